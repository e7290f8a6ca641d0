// Stand-in for Agora RTM 1.x RtmClient (io.agora.rtm, not served; Agora's service is not rebuilt):
// an in-process peer-to-peer hub. Clients of one app id that log in with a user id can message each
// other (for example the app and a robot stand-in in the same process); a message to a peer that is
// not logged in fails as unreachable. Connection states: 1 disconnected, 3 connected.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    private static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    private static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    private static final int LOGOUT_ERR_NOT_LOGGED_IN = 3;
    private static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    private static final int PEER_MESSAGE_ERR_NOT_LOGGED_IN = 102;

    private static final Map<String, RtmClient> ONLINE = new HashMap<>();

    private final String appId;
    private final RtmClientListener listener;
    private String userId;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(appId, listener);
    }

    /**
     * The token is not checked and the callbacks run at once on the calling thread, whereas the
     * real SDK authenticates with Agora's service and answers asynchronously.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "invalid user id"));
            }
            return;
        }
        synchronized (ONLINE) {
            this.userId = userId;
            ONLINE.put(appId + "/" + userId, this);
        }
        if (listener != null) {
            // Only the connected state is reported, without the connecting state that the real SDK
            // reports first.
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        boolean wasOnline;
        synchronized (ONLINE) {
            wasOnline = userId != null && ONLINE.remove(appId + "/" + userId) == this;
            userId = null;
        }
        if (!wasOnline) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(LOGOUT_ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /**
     * The options are ignored, so this stub does no offline messaging.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        RtmClient peer;
        String from;
        synchronized (ONLINE) {
            from = userId;
            peer = ONLINE.get(appId + "/" + peerId);
        }
        if (from == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        if (peer == null || message == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer unreachable"));
            }
            return;
        }
        RtmMessage copy = new RtmMessage();
        copy.setRawMessage(message.getRawMessage() == null ? null : message.getRawMessage().clone());
        if (peer.listener != null) {
            peer.listener.onMessageReceived(copy, from);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void release() {
        logout(null);
    }
}
