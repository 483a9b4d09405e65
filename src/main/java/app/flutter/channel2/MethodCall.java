/*
 * Pairs a method name with a typed argument value, the type ChannelHandler.addResult accepts.
 */
package app.flutter.channel2;

public class MethodCall<T> {
    public String method;
    public T arguments;

    public MethodCall(String method, T arguments) {
        this.method = method;
        this.arguments = arguments;
    }
    public String getMethod() {
        return method;
    }
    public T getArguments() {
        return arguments;
    }
}
