/*
 * Logs the method, URL, status code and elapsed milliseconds of each call at debug level under the
 * tag http, once the rest of the chain has answered.
 */
package app.ui.net.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and how it was answered.
 */
public class DebugInterceptor implements Interceptor {
    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // An IOException from proceed skips the log line and propagates to the caller.
        Response response = chain.proceed(request);
        // Integer division gives whole milliseconds, so 2,499,999 ns logs as 2 ms.
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
