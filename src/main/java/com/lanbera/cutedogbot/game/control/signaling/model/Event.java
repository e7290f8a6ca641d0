package com.lanbera.cutedogbot.game.control.signaling.model;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.webrtc.IceCandidate;

import java.nio.charset.StandardCharsets;

/**
 * A signaling message received from the peer. On the websocket the payload is Base64 JSON, on the
 * device socket ("Local") it is plain JSON.
 */
public class Event {

    private String senderClientId;

    private String messageType;

    private String action;

    private String messagePayload;

    public String getSenderClientId() {
        return senderClientId;
    }

    public void setSenderClientId(String senderClientId) {
        this.senderClientId = senderClientId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAction() {
        return action;
    }

    public String getMessagePayload() {
        return messagePayload == null ? "" : messagePayload;
    }

    public static String parseOfferEvent(Event offerEvent) {
        return sdpOf(decode(offerEvent.getMessagePayload()));
    }

    public static String parseSdpEvent(Event answerEvent) {
        return sdpOf(decode(answerEvent.getMessagePayload()));
    }

    public static IceCandidate parseIceCandidate(Event event) {
        return candidateOf(decode(event.getMessagePayload()));
    }

    public static String parseOfferEventLocal(Event offerEvent) {
        return sdpOf(offerEvent.getMessagePayload());
    }

    public static String parseSdpEventLocal(Event answerEvent) {
        return sdpOf(answerEvent.getMessagePayload());
    }

    public static IceCandidate parseIceCandidateLocal(Event event) {
        return candidateOf(event.getMessagePayload());
    }

    private static String decode(String payload) {
        return new String(Base64.decode(payload.replace('-', '+').replace('_', '/'), Base64.DEFAULT),
                StandardCharsets.UTF_8);
    }

    private static String sdpOf(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        return object.has("sdp") ? object.get("sdp").getAsString() : "";
    }

    private static IceCandidate candidateOf(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        if (!object.has("candidate") || TextUtils.isEmpty(object.get("candidate").getAsString())) {
            return null;
        }
        String sdpMid = object.has("sdpMid") ? object.get("sdpMid").getAsString() : "";
        int sdpMLineIndex = object.has("sdpMLineIndex") ? object.get("sdpMLineIndex").getAsInt() : 0;
        return new IceCandidate(sdpMid, sdpMLineIndex, object.get("candidate").getAsString());
    }
}
