// Stand-in for the DNS-SD library's DNSSD (library not served): browse, resolve and record queries sent as
// multicast DNS questions to 224.0.0.251:5353 from an ephemeral port, so responders answer by unicast.
package com.github.druk.dnssd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs browse, resolve and record queries on the Mdns client in this package, not on the native
 * DNS-SD daemon that the library wraps, and passes flags 0 to every callback instead of the
 * daemon's flags.
 */
public abstract class DNSSD {
    public static final int T_A = 1;
    public static final int T_PTR = 12;
    public static final int T_TXT = 16;
    public static final int T_SRV = 33;

    public DNSSDService browse(String regType, BrowseListener listener) throws DNSSDException {
        return browse(0, 0, regType, "", listener);
    }

    /**
     * flags is ignored and ifIndex is only passed back to the listener, whereas the library hands
     * both to the daemon.
     */
    public DNSSDService browse(int flags, int ifIndex, String regType, String domain, BrowseListener listener) throws DNSSDException {
        final String type = fqdn(regType, domain);
        final Set<String> found = new HashSet<>();
        return Mdns.start(listener, new String[]{type}, new int[]{T_PTR}, (service, record, message) -> {
            if (record.type != T_PTR || !record.name.equalsIgnoreCase(type)) {
                return;
            }
            String instance = Mdns.readName(message, record.rdataOffset);
            String name = instance.length() > type.length() ? instance.substring(0, instance.length() - type.length() - 1) : instance;
            if (record.ttl == 0) {
                if (found.remove(name)) {
                    listener.serviceLost(service, 0, ifIndex, name, regType, domainOf(domain));
                }
            } else if (found.add(name)) {
                listener.serviceFound(service, 0, ifIndex, name, regType, domainOf(domain));
            }
        });
    }

    public DNSSDService resolve(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) throws DNSSDException {
        final String fullName = serviceName + "." + fqdn(regType, domain);
        final Map<String, String> txt = new HashMap<>();
        final Set<String> reported = new HashSet<>();
        return Mdns.start(listener, new String[]{fullName, fullName}, new int[]{T_SRV, T_TXT}, (service, record, message) -> {
            if (!record.name.equalsIgnoreCase(fullName)) {
                return;
            }
            if (record.type == T_TXT) {
                txt.putAll(Mdns.readTxt(message, record.rdataOffset, record.rdataLength));
            } else if (record.type == T_SRV) {
                int port = ((message[record.rdataOffset + 4] & 0xFF) << 8) | (message[record.rdataOffset + 5] & 0xFF);
                String host = Mdns.readName(message, record.rdataOffset + 6);
                if (reported.add(host + ":" + port)) {
                    listener.serviceResolved(service, 0, ifIndex, fullName, host, port, new HashMap<>(txt));
                }
            }
        });
    }

    /**
     * The rrclass argument is ignored, since Mdns.query always asks for class 1, while the library
     * sends the class it is given.
     */
    public DNSSDService queryRecord(int flags, int ifIndex, String fullName, int rrtype, int rrclass, QueryListener listener) throws DNSSDException {
        final String name = fullName.endsWith(".") ? fullName : fullName + ".";
        final Set<String> reported = new HashSet<>();
        return Mdns.start(listener, new String[]{name}, new int[]{rrtype}, (service, record, message) -> {
            if (record.type != rrtype || !record.name.equalsIgnoreCase(name)) {
                return;
            }
            byte[] rdata = Arrays.copyOfRange(message, record.rdataOffset, record.rdataOffset + record.rdataLength);
            if (reported.add(Arrays.toString(rdata))) {
                listener.queryAnswered(service, 0, ifIndex, name, record.type, record.rrclass, rdata, record.ttl);
            }
        });
    }

    private static String domainOf(String domain) {
        return domain == null || domain.isEmpty() ? "local." : domain;
    }

    private static String fqdn(String regType, String domain) {
        String type = regType.endsWith(".") ? regType : regType + ".";
        String d = domainOf(domain);
        return type + (d.endsWith(".") ? d : d + ".");
    }
}
