// Stand-in for Tencent QCloud's QCloudLifecycleCredentials (library not served): credentials with a lifetime.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    /** Seconds since the epoch after which the credentials are no longer good. */
    long getExpiredTime();

    default boolean isValid() { return System.currentTimeMillis() / 1000 < getExpiredTime() - 30; }
}
