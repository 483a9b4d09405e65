/*
 * Makes OkHttp builders and Gson instances with fixed settings; each call returns a fresh object.
 */
package com.zenvotia.lanvotix.report.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client and Gson of the event-log and config-centre APIs.
 */
public final class OKHttpHelper {
    private OKHttpHelper() {
    }

    /**
     * Connect, read and write each time out after 15 seconds. The builder is returned unbuilt, so
     * callers can add more settings.
     */
    public static OkHttpClient.Builder createOkhttpBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
    }

    public static Gson createGson() {
        // With serializeNulls, null fields are written as JSON null instead of being left out.
        return new GsonBuilder().serializeNulls().create();
    }
}
