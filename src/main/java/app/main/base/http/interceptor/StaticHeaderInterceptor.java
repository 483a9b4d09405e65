package app.main.base.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the headers that are the same on every broker request.
 */
public class StaticHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already on the request, where addHeader would add a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
