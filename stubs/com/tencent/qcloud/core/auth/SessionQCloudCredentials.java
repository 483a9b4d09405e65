/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry
 * here serves: an upload asks the credential provider for credentials and PUTs the file to
 * https://<bucket>.cos.<region>.myqcloud.com/<key> (through the "agent.server" setting, the local
 * stand-in storage of stubserver.AppServers), where a later GET finds it; accessUrl points there.
 */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    /** Times in seconds since the epoch. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime - 60 && now < expiredTime;
    }
}
