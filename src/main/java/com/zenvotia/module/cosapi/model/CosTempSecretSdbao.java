/*
 * Holds a temporary credential response with a nested CredentialsBean, an expiration string, an
 * int expiry time and a request id. Unlike the other two holders, it has both a getter and a
 * setter for every field, including those of the nested bean.
 */
package com.zenvotia.module.cosapi.model;

public class CosTempSecretSdbao {

    public CredentialsBean credentials;
    public String expiration;
    /**
     * This is a primitive int, so it reads 0 when never set; it can't be told apart from a real
     * zero.
     */
    public int expiredTime;
    public String requestId;

    public CredentialsBean getCredentials() {
        return credentials;
    }

    /**
     * Stores the reference as given without copying it, so later changes to the bean are seen
     * through this object.
     */
    public void setCredentials(CredentialsBean credentials) {
        this.credentials = credentials;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * The nested bean carries the session token, secret id and secret key that make up one
     * credential, each with its own getter and setter.
     */
    public static class CredentialsBean {

        public String sessionToken;
        public String tmpSecretId;
        public String tmpSecretKey;

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }
    }
}
