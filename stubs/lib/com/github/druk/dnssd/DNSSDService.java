// Stand-in for the DNS-SD library's DNSSDService (library not served): a running operation.
package com.github.druk.dnssd;

public interface DNSSDService {
    void stop();
}
