// Stand-in for Tencent QCloud's credentials types (library not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
