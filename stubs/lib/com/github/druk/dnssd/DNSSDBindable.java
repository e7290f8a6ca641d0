// Stand-in for the DNS-SD library's DNSSDBindable (library not served): DNSSD on the stand-in's own mDNS client.
package com.github.druk.dnssd;

import android.content.Context;

public class DNSSDBindable extends DNSSD {
    public DNSSDBindable(Context context) {
    }
}
