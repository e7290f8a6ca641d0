package com.lanbera.cutedogbot.game.control.signaling;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.game.control.signaling.model.Event;
import com.lorvinix.lib.utlis.JsonTricks;

import javax.websocket.MessageHandler;

/**
 * Turns raw websocket text into typed callbacks. Subclasses supply the Signaling handlers.
 */
public abstract class SignalingListener implements Signaling {

    private String TAG_KVS = "KVS LOG:";

    /**
     * Each message is sent from one peer to another via the signaling service and can be one of the
     * following three types:
     *
     * <p>Offer: Contains an Session Description Protocol (SDP) object encoded in JSON that the sender
     * wants to share with a new peer to help establish an audio/video connection.
     *
     * <p>Answer: Contains an SDP object encoded in JSON that the sender wants to share with a peer that
     * has already offered to establish an audio/video connection.
     *
     * <p>ICE Candidate: Contains an Interactive Connectivity Establishment (ICE) agent object encoded
     * in JSON that the sender wants to share with the peer to establish an audio/video connection.
     */
    private final MessageHandler messageHandler =
            new MessageHandler.Whole<String>() {
                @Override
                public void onMessage(String rawMessage) {
                    XLog.i(TAG_KVS + " SignalingListener onMessage message==" + rawMessage);
                    // Only non-empty text containing messagePayload is parsed. Any other frame is
                    // dropped without a callback.
                    if (!TextUtils.isEmpty(rawMessage) && rawMessage.contains("messagePayload")) {
                        Event event = JsonTricks.getSimpleObject(rawMessage, Event.class);
                        // Events with no type or an empty payload stop here, and no handler runs.
                        if (event == null || event.getMessageType() == null
                                || event.getMessagePayload().isEmpty()) {
                            return;
                        }

                        // Type matching ignores case. A type other than these three triggers no
                        // callback.
                        if (event.getMessageType().equalsIgnoreCase("SDP_OFFER")) {
                            onSdpOffer(event);
                        }

                        if (event.getMessageType().equalsIgnoreCase("SDP_ANSWER")) {
                            onSdpAnswer(event);
                        }

                        if (event.getMessageType().equalsIgnoreCase("ICE_CANDIDATE")) {
                            onIceCandidate(event);
                        }
                    }
                }
            };

    /**
     * Returns the one handler created with this listener.
     */
    public MessageHandler getMessageHandler() {
        return messageHandler;
    }
}
