/*
 * Serializes Message objects to JSON, reads them back as Event and checks that the matching parse
 * method returns the original SDP or ICE fields. It also feeds raw text to a SignalingListener's
 * message handler to see which callbacks fire. asEvent copies the parsed action into messageType,
 * so the events carry the type the assertions check.
 */
package com.lanbera.cutedogbot.game.control.signaling

import com.lorvinix.lib.App
import android.util.Base64
import com.lanbera.cutedogbot.game.control.signaling.model.Event
import com.lanbera.cutedogbot.game.control.signaling.model.Message
import com.lorvinix.lib.utlis.JsonTricks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.SessionDescription
import javax.websocket.CloseReason
import javax.websocket.MessageHandler
import javax.websocket.Session

/**
 * Signaling messages: what the app sends, parsed back as the peer's events (websocket form in
 * Base64, device-socket form in plain JSON), and the listener's dispatch of incoming text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignalingCodecTest {

    /**
     * A minimal SDP with CRLF line ends; every round trip must return it unchanged, character for
     * character.
     */
    private val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\n"

    /**
     * The !! fails the test at once if the JSON does not parse as an Event.
     */
    private fun asEvent(message: Message): Event =
        JsonTricks.getSimpleObject(JsonTricks.getSimpleString(message), Event::class.java)!!.apply { messageType = action }

    @Test
    fun offerAndAnswerRoundTrip() {
        val offer = asEvent(Message.createOfferMessage(SessionDescription(SessionDescription.Type.OFFER, sdp), "app-1"))
        assertEquals("SDP_OFFER", offer.messageType)
        assertEquals("app-1", offer.senderClientId)
        assertEquals(sdp, Event.parseOfferEvent(offer))
        // The answer goes through the Local constructor and the Local parser as a pair, while the
        // offer above uses the plain pair.
        val answer = asEvent(Message.createAnswerMessageLocal(SessionDescription(SessionDescription.Type.ANSWER, sdp), "robot"))
        assertEquals(sdp, Event.parseSdpEventLocal(answer))
    }

    @Test
    fun iceCandidateLocal() {
        val json = "{\"candidate\":\"candidate:1 1 udp 2122260223 10.0.0.2 50000 typ host\",\"sdpMid\":\"0\",\"sdpMLineIndex\":0}"
        // The candidate JSON rides as the payload with an empty second field; sdpMid "0" and line
        // index 0 must survive the round trip as string and int.
        val candidate = Event.parseIceCandidateLocal(asEvent(Message("ICE_CANDIDATE", "", "app-1", json)))!!
        assertEquals("0", candidate.sdpMid)
        assertEquals(0, candidate.sdpMLineIndex)
        assertEquals("candidate:1 1 udp 2122260223 10.0.0.2 50000 typ host", candidate.sdp)
    }

    @Test
    fun listenerDispatchesByMessageType() {
        val got = ArrayList<String>()
        val listener = object : SignalingListener() {
            override fun onClose(websocketInstance: Session?, reason: CloseReason?) {}
            override fun onException(message: String?) {}
            override fun onSdpOffer(event: Event) { got.add("offer:" + Event.parseOfferEvent(event)) }
            override fun onSdpAnswer(event: Event) { got.add("answer:" + Event.parseSdpEvent(event)) }
            override fun onIceCandidate(event: Event) { got.add("ice:" + Event.parseIceCandidate(event)?.sdpMid) }
        }
        // The cast assumes a whole-text handler; onMessage is then called directly with text as it
        // would arrive from the socket.
        @Suppress("UNCHECKED_CAST")
        val handler = listener.messageHandler as MessageHandler.Whole<String>
        val payload = Base64.encodeToString("{\"type\":\"answer\",\"sdp\":\"x\"}".toByteArray(), Base64.NO_WRAP)
        // The Base64 payload wraps a JSON answer whose sdp is x, so this message yields the single
        // "answer:x" entry. The empty-payload answer and the status-only message below add nothing
        // to got.
        handler.onMessage("{\"messageType\":\"SDP_ANSWER\",\"senderClientId\":\"r\",\"messagePayload\":\"$payload\"}")
        handler.onMessage("{\"messageType\":\"SDP_ANSWER\",\"messagePayload\":\"\"}")
        handler.onMessage("{\"statusResponse\":{}}")
        assertEquals(listOf("answer:x"), got)
    }
}
