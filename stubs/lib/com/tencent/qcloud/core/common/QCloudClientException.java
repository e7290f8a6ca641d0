// Stand-in for Tencent QCloud's QCloudClientException (library not served): a client-side failure.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) { super(message); }
    public QCloudClientException(Throwable cause) { super(cause == null ? null : cause.getMessage(), cause); }
    public QCloudClientException(String message, Throwable cause) {
        super(cause == null ? message : message + ": " + cause.getMessage(), cause);
    }
}
