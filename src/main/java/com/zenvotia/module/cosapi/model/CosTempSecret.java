/*
 * Plain holder for one set of temporary credentials (id, key and session token), their start and
 * expiry times, a request id and an image host. The fields are public and set directly; the class
 * only has getters.
 */
package com.zenvotia.module.cosapi.model;

public class CosTempSecret {

    public String tmpSecretId;
    public String tmpSecretKey;
    public String sessionToken;
    /**
     * Times are stored as strings, and nothing here parses them or fixes their format.
     */
    public String startTime;
    public String expiredTime;
    public String requestId;
    public String cfImagHost;

    public String getCfImagHost() {
        return cfImagHost;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }
}
