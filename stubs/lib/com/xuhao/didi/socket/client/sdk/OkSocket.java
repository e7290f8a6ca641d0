// Stand-in for OkSocket's entry point (library not served): one connection manager per address.
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.ConnectionManagerImpl;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.util.HashMap;
import java.util.Map;

public class OkSocket {
    private static final Map<String, IConnectionManager> MANAGERS = new HashMap<>();

    public static synchronized IConnectionManager open(ConnectionInfo info) {
        String key = info.getIp() + ":" + info.getPort();
        IConnectionManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new ConnectionManagerImpl(info);
            MANAGERS.put(key, manager);
        }
        return manager;
    }
}
