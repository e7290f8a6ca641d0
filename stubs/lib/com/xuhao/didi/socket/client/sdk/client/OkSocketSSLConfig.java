// Stand-in for OkSocket's OkSocketSSLConfig (library not served): the TLS socket factory to use.
package com.xuhao.didi.socket.client.sdk.client;

import javax.net.ssl.SSLSocketFactory;

public class OkSocketSSLConfig {
    private SSLSocketFactory customSSLFactory;

    public SSLSocketFactory getCustomSSLFactory() {
        return customSSLFactory;
    }

    public static class Builder {
        private final OkSocketSSLConfig config = new OkSocketSSLConfig();

        public Builder setCustomSSLFactory(SSLSocketFactory factory) {
            config.customSSLFactory = factory;
            return this;
        }

        public OkSocketSSLConfig build() {
            return config;
        }
    }
}
