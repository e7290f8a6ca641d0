// Stand-in for OkSocket's ISocketActionListener (library not served): connection events.
package com.xuhao.didi.socket.client.sdk.client.action;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

/**
 * Unlike OkSocket's listener, this stub has no IO-thread start or shutdown callbacks.
 */
public interface ISocketActionListener {
    void onSocketConnectionSuccess(ConnectionInfo info, String action);

    void onSocketDisconnection(ConnectionInfo info, String action, Exception e);

    void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e);

    void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data);

    void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data);

    void onPulseSend(ConnectionInfo info, IPulseSendable data);
}
