package app.plugin.net;

import okhttp3.Interceptor;

/**
 * The interceptor that the app hands to the Flutter net channel's client, if any.
 */
public final class InterceptorProvider {
    /**
     * Volatile, so a reader on any thread sees the last assignment; null means no interceptor.
     */
    private static volatile Interceptor interceptor;

    private InterceptorProvider() {
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }
}
