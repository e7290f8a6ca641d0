// Stand-in for Tencent QCloud's QCloudAuthenticationException (library not served): credentials not had.
package com.tencent.qcloud.core.common;

public class QCloudAuthenticationException extends Exception {
    public QCloudAuthenticationException(String message) { super(message); }
}
