package com.zenvotia.module.webapi.helper.rescache.load;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a web resource from the network for the resource cache.
 */
public class NetLoader {

    public OkHttpClient mClient = new OkHttpClient();

    /**
     * A synchronous GET of the url's bytes; null when the request fails or the server answers an
     * error.
     */
    public byte[] load(String url) {
        // Blocks the calling thread, so call it off the main thread; try-with-resources closes the
        // response.
        try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // Reads the whole body into memory.
            return response.body().bytes();
        } catch (Exception e) {
            return null;
        }
    }
}
