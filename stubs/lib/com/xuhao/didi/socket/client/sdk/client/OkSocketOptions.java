// Stand-in for OkSocket's OkSocketOptions (library not served): connection settings.
package com.xuhao.didi.socket.client.sdk.client;

import android.content.Context;

import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.client.connection.AbsReconnectionManager;

import java.nio.ByteOrder;

public class OkSocketOptions {
    public Context application;
    /**
     * This stays null by default, and this stub's connection manager never reads it, so no
     * reconnection happens; OkSocket uses it to reconnect after a failure or disconnection.
     */
    public AbsReconnectionManager reconnectionManager;
    public IReaderProtocol readerProtocol;
    public OkSocketSSLConfig sslConfig;
    public ByteOrder readByteOrder = ByteOrder.BIG_ENDIAN;
    public long pulseFrequency = 5000;
    public int pulseFeedLoseTimes = 5;
    public int writePackageBytes = 100;
    public int readPackageBytes = 50;
    public int maxReadDataMB = 5;
    public int connectTimeoutSecond = 3;

    public static class Builder {
        private final OkSocketOptions o = new OkSocketOptions();

        public Builder setReconnectionManager(AbsReconnectionManager manager) {
            o.reconnectionManager = manager;
            return this;
        }

        public Builder setReaderProtocol(IReaderProtocol protocol) {
            o.readerProtocol = protocol;
            return this;
        }

        public Builder setSSLConfig(OkSocketSSLConfig config) {
            o.sslConfig = config;
            return this;
        }

        public Builder setReadByteOrder(ByteOrder order) {
            o.readByteOrder = order;
            return this;
        }

        public Builder setPulseFrequency(long millis) {
            o.pulseFrequency = millis;
            return this;
        }

        public Builder setPulseFeedLoseTimes(int times) {
            o.pulseFeedLoseTimes = times;
            return this;
        }

        public Builder setWritePackageBytes(int bytes) {
            o.writePackageBytes = bytes;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            o.readPackageBytes = bytes;
            return this;
        }

        public Builder setMaxReadDataMB(int mb) {
            o.maxReadDataMB = mb;
            return this;
        }

        public Builder setConnectTimeoutSecond(int seconds) {
            o.connectTimeoutSecond = seconds;
            return this;
        }

        public OkSocketOptions build() {
            return o;
        }
    }
}
