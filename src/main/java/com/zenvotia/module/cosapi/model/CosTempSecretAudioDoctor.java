/*
 * Holds a temporary credential response whose id, key and token sit in a nested CredentialsBean.
 * It also has an expiration string, boxed start and expiry times, a request id and a domain. Like
 * the other holders, its fields are public and it exposes getters only.
 */
package com.zenvotia.module.cosapi.model;

public class CosTempSecretAudioDoctor {

    public CredentialsBean credentials;
    public String expiration;
    public String requestId;
    /**
     * The times are boxed Integer values, so an absent value stays null; unboxing a null into an
     * int throws NullPointerException.
     */
    public Integer expiredTime;
    public Integer startTime;
    public String domain;

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public String getDomain() {
        return domain;
    }

    public String getExpiration() {
        return expiration;
    }

    public Integer getExpiredTime() {
        return expiredTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getStartTime() {
        return startTime;
    }



    /**
     * This nested type is separate from the CredentialsBean in CosTempSecretSdbao even though its
     * three fields are the same, so the two cannot be assigned to each other.
     */
    public static class CredentialsBean {

        public String sessionToken;
        public String tmpSecretId;
        public String tmpSecretKey;

        public String getSessionToken() {
            return sessionToken;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }
    }
}
