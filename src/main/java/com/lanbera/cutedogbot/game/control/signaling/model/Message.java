/*
 * Builds the SDP offer and answer messages and exposes their four fields read-only. Each factory
 * turns the session description into a small JSON object holding its type and SDP text. The Local
 * variants send that JSON as the payload as is, while the others Base64-encode it first. Offers
 * fill in the sender id and leave the recipient empty; answers do the reverse.
 */
package com.lanbera.cutedogbot.game.control.signaling.model;

import android.util.Base64;

import com.google.gson.JsonObject;

import org.webrtc.SessionDescription;

import java.nio.charset.StandardCharsets;

/**
 * A signaling message sent to the peer: SDP offer, SDP answer or ICE candidate. The websocket
 * versions carry the payload in Base64, the "Local" ones (device socket) as plain JSON.
 */
public class Message {

    /**
     * The factories in this class set this only to "SDP_OFFER" or "SDP_ANSWER".
     */
    private String action;

    private String recipientClientId;

    private String senderClientId;

    /**
     * Holds either the SDP JSON itself or its Base64 form, depending on which factory built the
     * message.
     */
    private String messagePayload;

    public Message(String action, String recipientClientId, String senderClientId, String messagePayload) {
        this.action = action;
        this.recipientClientId = recipientClientId;
        this.senderClientId = senderClientId;
        this.messagePayload = messagePayload;
    }

    public String getAction() {
        return action;
    }

    public String getRecipientClientId() {
        return recipientClientId;
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    public static Message createOfferMessage(SessionDescription sessionDescription, String clientId) {
        return new Message("SDP_OFFER", "", clientId, encode(sdpJson(sessionDescription)));
    }

    public static Message createAnswerMessage(SessionDescription sessionDescription, String recipientClientId) {
        return new Message("SDP_ANSWER", recipientClientId, "", encode(sdpJson(sessionDescription)));
    }

    public static Message createOfferMessageLocal(SessionDescription sessionDescription, String clientId) {
        return new Message("SDP_OFFER", "", clientId, sdpJson(sessionDescription));
    }

    public static Message createAnswerMessageLocal(SessionDescription sessionDescription, String recipientClientId) {
        return new Message("SDP_ANSWER", recipientClientId, "", sdpJson(sessionDescription));
    }

    private static String sdpJson(SessionDescription sessionDescription) {
        JsonObject object = new JsonObject();
        // canonicalForm gives the lower-case type name, such as "offer" or "answer".
        object.addProperty("type", sessionDescription.type.canonicalForm());
        object.addProperty("sdp", sessionDescription.description);
        return object.toString();
    }

    /**
     * The URL-safe alphabet replaces '+' and '/' with '-' and '_'. With no padding or line breaks,
     * a 5-byte input gives 7 characters instead of 8 ending in "=".
     */
    private static String encode(String json) {
        return new String(Base64.encode(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
