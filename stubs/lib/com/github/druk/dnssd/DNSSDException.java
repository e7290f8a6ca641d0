// Stand-in for the DNS-SD library's DNSSDException (library not served).
package com.github.druk.dnssd;

public class DNSSDException extends Exception {
    private final int errorCode;

    public DNSSDException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
