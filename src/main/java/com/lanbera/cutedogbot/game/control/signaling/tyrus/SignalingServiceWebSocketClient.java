/*
 * Opens an OkHttp websocket to the given URI and blocks the constructing thread until the socket
 * opens, fails or 10 seconds pass. The open and failure callbacks release a latch and update the
 * shared open flag. Incoming text frames go to the listener's handler on the supplied executor,
 * while close and failure reach the listener directly. Offers, answers and candidates all leave
 * through one send path, and disconnect closes the socket and shuts the executor down.
 */
package com.lanbera.cutedogbot.game.control.signaling.tyrus;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.game.control.signaling.SignalingListener;
import com.lanbera.cutedogbot.game.control.signaling.model.Message;
import com.lorvinix.lib.utlis.JsonTricks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.websocket.CloseReason;
import javax.websocket.MessageHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Websocket to the signaling channel (a signed wss URL). The constructor waits until the socket is
 * open or has failed; incoming text goes to the listener's message handler on the executor.
 */
public class SignalingServiceWebSocketClient {

    private static final String TAG = "SignalingServiceWebSocketClient";

    private final SignalingListener signalingListener;

    private final ExecutorService executorService;

    private final WebSocket webSocket;

    /**
     * OkHttp's callback thread writes this flag and callers read it, so it is volatile.
     */
    private volatile boolean open = false;

    public SignalingServiceWebSocketClient(String uri, SignalingListener signalingListener, ExecutorService executorService) {
        this.signalingListener = signalingListener;
        this.executorService = executorService;
        CountDownLatch latch = new CountDownLatch(1);
        // The listener's handler must be a MessageHandler.Whole, or this cast throws inside the
        // constructor.
        @SuppressWarnings("unchecked")
        MessageHandler.Whole<String> handler = (MessageHandler.Whole<String>) signalingListener.getMessageHandler();
        // OkHttp sends a ping every 30 seconds and fails the socket if a pong does not come back.
        OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
        webSocket = client.newWebSocket(new Request.Builder().url(uri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open = true;
                latch.countDown();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // The handler runs on the executor, so a slow handler does not hold up OkHttp's
                // reader thread.
                executorService.submit(() -> handler.onMessage(text));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                open = false;
                signalingListener.onClose(null, new CloseReason(CloseReason.CloseCodes.getCloseCode(code), reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open = false;
                latch.countDown();
                signalingListener.onException(t.getMessage());
            }
        });
        try {
            // If the wait times out, the constructor returns anyway with open still false, and
            // isOpen() reports that.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the constructor then returns without
            // waiting any longer.
            Thread.currentThread().interrupt();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void sendSdpOffer(final Message offer) {
        send(offer);
    }

    public void sendSdpAnswer(final Message answer) {
        send(answer);
    }

    public void sendIceCandidate(final Message candidate) {
        send(candidate);
    }

    public void disconnect() {
        open = false;
        // Code 1000 is the normal-closure status; onClosed reports it to the listener once the
        // close completes.
        webSocket.close(1000, "disconnect");
        // shutdown lets tasks already queued finish but takes no new ones.
        executorService.shutdown();
    }

    private void send(Message message) {
        String json = JsonTricks.getSimpleString(message);
        XLog.i(TAG + " send " + json);
        webSocket.send(json);
    }
}
