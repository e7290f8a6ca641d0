// Stand-in for Tencent COS's CosXmlServiceConfig (library not served): region, scheme and the storage host.
// Here the host is the file store the app is pointed at (the backend stand-in's file store).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String region;
    final String host;
    final boolean https;

    private CosXmlServiceConfig(Builder b) {
        region = b.region;
        host = b.host;
        https = b.https;
    }

    public String getRegion() { return region; }

    public static class Builder {
        private String region = "";
        private String host = "";
        private boolean https = true;

        public Builder setRegion(String region) { this.region = region; return this; }

        /** Host (may carry a port), or a full base URL whose scheme then wins over {@link #isHttps}. */
        public Builder setHost(String host) { this.host = host; return this; }

        public Builder isHttps(boolean https) { this.https = https; return this; }

        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(this); }
    }
}
