// Stand-in for the Rx DNS-SD library's BonjourService (library not served): one found service.
package com.github.druk.rx2dnssd;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BonjourService {
    public static final int LOST = 1 << 8;

    private final int flags;
    private final int ifIndex;
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final Map<String, String> txtRecords;
    private final String hostname;
    private final int port;
    private final Inet4Address inet4Address;
    private final Inet6Address inet6Address;

    private BonjourService(Builder b) {
        flags = b.flags;
        ifIndex = b.ifIndex;
        serviceName = b.serviceName;
        regType = b.regType;
        domain = b.domain;
        txtRecords = Collections.unmodifiableMap(new HashMap<>(b.txtRecords));
        hostname = b.hostname;
        port = b.port;
        inet4Address = b.inet4Address;
        inet6Address = b.inet6Address;
    }

    public int getFlags() {
        return flags;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRegType() {
        return regType;
    }

    public String getDomain() {
        return domain;
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    public Inet6Address getInet6Address() {
        return inet6Address;
    }

    public boolean isLost() {
        return (flags & LOST) == LOST;
    }

    @Override
    public String toString() {
        return "BonjourService{name='" + serviceName + "', regType='" + regType + "', domain='" + domain
                + "', host='" + hostname + "', port=" + port + ", inet4=" + inet4Address + ", lost=" + isLost()
                + ", txt=" + txtRecords + "}";
    }

    public static class Builder {
        private int flags;
        private final int ifIndex;
        private final String serviceName;
        private final String regType;
        private final String domain;
        private final Map<String, String> txtRecords = new HashMap<>();
        private String hostname;
        private int port;
        private Inet4Address inet4Address;
        private Inet6Address inet6Address;

        public Builder(int flags, int ifIndex, String serviceName, String regType, String domain) {
            this.flags = flags;
            this.ifIndex = ifIndex;
            this.serviceName = serviceName;
            this.regType = regType;
            this.domain = domain;
        }

        public Builder(BonjourService s) {
            this(s.flags, s.ifIndex, s.serviceName, s.regType, s.domain);
            txtRecords.putAll(s.txtRecords);
            hostname = s.hostname;
            port = s.port;
            inet4Address = s.inet4Address;
            inet6Address = s.inet6Address;
        }

        public Builder lost() {
            flags |= LOST;
            return this;
        }

        public Builder dnsRecords(Map<String, String> records) {
            if (records != null) {
                txtRecords.putAll(records);
            }
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder hostname(String hostname) {
            this.hostname = hostname;
            return this;
        }

        public Builder inet4Address(Inet4Address address) {
            this.inet4Address = address;
            return this;
        }

        public Builder inet6Address(Inet6Address address) {
            this.inet6Address = address;
            return this;
        }

        public BonjourService build() {
            return new BonjourService(this);
        }
    }
}
