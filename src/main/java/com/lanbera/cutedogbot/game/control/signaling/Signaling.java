/*
 * Callbacks for a signaling connection: socket closure and errors, plus delivery of SDP offers,
 * SDP answers and ICE candidates as parsed events.
 */
package com.lanbera.cutedogbot.game.control.signaling;

import com.lanbera.cutedogbot.game.control.signaling.model.Event;

import javax.websocket.CloseReason;
import javax.websocket.Session;

public interface Signaling {

    void onClose(final Session websocketInstance, final CloseReason reason);

    void onException(String message);

    void onSdpOffer(final Event event);

    void onSdpAnswer(final Event event);

    void onIceCandidate(final Event event);
}
