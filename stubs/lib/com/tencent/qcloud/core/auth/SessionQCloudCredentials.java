// Stand-in for Tencent QCloud's SessionQCloudCredentials (library not served): temporary id, key and token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId, secretKey, token;
    private final long startTime, expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this(secretId, secretKey, token, System.currentTimeMillis() / 1000, expiredTime);
    }

    @Override public String getSecretId() { return secretId; }
    @Override public String getSecretKey() { return secretKey; }
    public String getToken() { return token; }
    public long getStartTime() { return startTime; }
    @Override public long getExpiredTime() { return expiredTime; }
}
