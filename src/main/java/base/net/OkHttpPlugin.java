package base.net;

import okhttp3.OkHttpClient;

/**
 * One hook that shapes every OkHttp client the app builds (e.g. its cookie jar).
 */
public final class OkHttpPlugin {

    public interface Configurator {
        void configure(OkHttpClient.Builder builder);
    }

    /**
     * Volatile, so a configurator set on one thread reaches builders made on another.
     */
    private static volatile Configurator configurator;

    private OkHttpPlugin() {
    }

    public static void setConfigurator(Configurator value) {
        // Only builders made after this call get the configurator; clients built earlier keep what
        // they had.
        configurator = value;
    }

    /** Applies the configurator, when one is set, to a client being built. */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        // Read once into a local, so a concurrent set cannot make the null check and the call see
        // different values.
        Configurator current = configurator;
        if (current != null) {
            current.configure(builder);
        }
        return builder;
    }
}
