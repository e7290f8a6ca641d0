// Stand-in for OkSocket's AbsReconnectionManager (library not served): decides whether to reconnect.
package com.xuhao.didi.socket.client.sdk.client.connection;

public abstract class AbsReconnectionManager {
    public abstract boolean shouldReconnect();
}
