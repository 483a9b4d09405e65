/*
 * Passes a fresh OkHttp builder through OkHttpPlugin so that any configurator set there shapes it.
 * The builder then goes to buildRetrofit, which builds the client that Retrofit uses.
 */
package app.main.base.http;

import base.net.OkHttpPlugin;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OkHttp clients shaped by OkHttpPlugin, and Retrofit on them with Gson and RxJava 2.
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    /**
     * OkHttpPlugin.apply returns the builder it was given, so callers can still add interceptors
     * to the result before building it.
     */
    public static OkHttpClient.Builder newClientBuilder() {
        return OkHttpPlugin.apply(new OkHttpClient.Builder());
    }

    /**
     * The builder is built here, so anything added to it afterwards has no effect on this
     * Retrofit. Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    public static Retrofit buildRetrofit(String baseUrl, OkHttpClient.Builder builder) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
