// Stand-in for the DNS-SD library's BaseListener (library not served).
package com.github.druk.dnssd;

public interface BaseListener {
    void operationFailed(DNSSDService service, int errorCode);
}
