package app.net.constant;

/**
 * Where the app's servers are: the hosts that the code names, unless the "agent.server" setting (a
 * system property, e.g. http://127.0.0.1:8080) points every one of them at a single server, such as
 * the local stand-in that the tests and the start command run.
 */
public final class ServerHost {
    public static final String SETTING = "agent.server";

    private ServerHost() {
    }

    public static String of(String host) {
        String server = System.getProperty(SETTING);
        return server == null || server.isEmpty() ? host : server;
    }
}
