/*
 * Builds a preconfigured OkHttp client builder: createOkhttp sets connect, read and write
 * timeouts, then calls verifySSL to install an SSL socket factory backed by the platform's default
 * X509 trust manager. If that setup throws, the stack trace is printed and the builder is returned
 * with OkHttp's default TLS settings. Callers get a Builder rather than a client, so they can add
 * more options before build().
 */
package com.zenvotia.sdhttp.okhttp;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SDOkHttp {

    /**
     * 连接超时时长
     */
    public static final long CONNECT_TIMEOUT = 100000;
    /**
     * 读取超时时长
     */
    public static final long READ_TIMEOUT = 100000;
    /**
     * 写入的超时的时长
     */
    public static final long WRITE_TIMEOUT = 100000;



    /**
     * 创建Okhttp
     * @return
     */
    public static OkHttpClient.Builder createOkhttp(){
        final OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
        okhttpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        okhttpClient.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        okhttpClient.writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        // A failure here only leaves out the custom socket factory; the timeouts set above stay on
        // the builder.
        try {
            verifySSL(okhttpClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return okhttpClient;
    }

    public static void verifySSL(OkHttpClient.Builder okhttpClient) throws KeyManagementException, NoSuchAlgorithmException {
        // Use the platform's default certificate checks
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        X509TrustManager trustManager = null;
        // Takes the first X509 manager, the type OkHttp's sslSocketFactory overload requires
        // alongside the factory.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (trustManager == null) {
            // Keep OkHttp's own default
            return;
        }
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        okhttpClient.sslSocketFactory(sslSocketFactory, trustManager);
    }

}
