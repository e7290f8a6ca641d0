// Stand-in for the DNS-SD library's ResolveListener (library not served).
package com.github.druk.dnssd;

import java.util.Map;

public interface ResolveListener extends BaseListener {
    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostname, int port, Map<String, String> txtRecord);
}
