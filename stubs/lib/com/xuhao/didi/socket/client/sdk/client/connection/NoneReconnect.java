// Stand-in for OkSocket's NoneReconnect (library not served): never reconnects by itself.
package com.xuhao.didi.socket.client.sdk.client.connection;

public class NoneReconnect extends AbsReconnectionManager {
    @Override
    public boolean shouldReconnect() {
        return false;
    }
}
