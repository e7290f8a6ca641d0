/*
 * Drives a PeerConnection through the app's KinesisVideoPeerConnection and KinesisVideoSdpObserver
 * subclasses, using latches that wait up to five seconds for each callback. The connection offers
 * audio, video and a data channel. The offer is wrapped as a local Message, serialized and parsed
 * back as an Event. Its SDP is then applied as the remote answer, so the connection completes
 * negotiation with itself. The test expects ICE candidates, a remote stream with one video track,
 * an open channel and the sent bytes recorded, then disposes the connection before the factory.
 */
package com.lanbera.cutedogbot.game.control.webrtc

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.game.control.signaling.model.Event
import com.lanbera.cutedogbot.game.control.signaling.model.Message
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.JsonTricks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.DataChannel
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * What the video jobs rest on, with WebRTC's native side replaced by its stand-in: the app's
 * observers see an offer, an answer relayed as the device-socket message, local ICE, the remote
 * stream and an open data channel that takes the drive bytes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PeerConnectionStandInTest {

    @Test
    fun offerAnswerOpensDataChannel() {
        // initialize has to run before the builder below creates the factory.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(ApplicationProvider.getApplicationContext<Application>())
                .setEnableInternalTracer(true).createInitializationOptions()
        )
        val factory = PeerConnectionFactory.builder().createPeerConnectionFactory()
        val candidates = CountDownLatch(1)
        val stream = CountDownLatch(1)
        var remote: MediaStream? = null
        // Empty ICE server list. remote is written on the callback thread and read only after
        // stream.await returns.
        val pc = factory.createPeerConnection(PeerConnection.RTCConfiguration(ArrayList()), object : KinesisVideoPeerConnection() {
            override fun onIceCandidate(iceCandidate: org.webrtc.IceCandidate) = candidates.countDown()
            override fun onAddStream(mediaStream: MediaStream) {
                remote = mediaStream
                stream.countDown()
            }
        })!!
        pc.addTrack(factory.createAudioTrack("a", factory.createAudioSource(MediaConstraints())), listOf("s"))
        pc.addTrack(factory.createVideoTrack("v", factory.createVideoSource(false)), listOf("s"))
        // The channel is created before createOffer so the offer includes the m=application
        // section checked below.
        val channel = pc.createDataChannel("dataChannel", DataChannel.Init())
        val open = CountDownLatch(1)
        channel.registerObserver(object : DataChannel.Observer {
            override fun onBufferedAmountChange(previousAmount: Long) {}
            // Only the transition to OPEN releases the latch; other states are ignored.
            override fun onStateChange() { if (channel.state() == DataChannel.State.OPEN) open.countDown() }
            override fun onMessage(buffer: DataChannel.Buffer) {}
        })

        val offered = CountDownLatch(1)
        var offerJson = ""
        pc.createOffer(object : KinesisVideoSdpObserver() {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                // The local description is set inside the success callback, before the offer is
                // released to the test thread.
                pc.setLocalDescription(KinesisVideoSdpObserver(), sessionDescription)
                offerJson = JsonTricks.getSimpleString(Message.createOfferMessageLocal(sessionDescription, "app"))
                offered.countDown()
            }
        }, MediaConstraints())
        assertTrue(offered.await(5, TimeUnit.SECONDS))
        val offerSdp = Event.parseOfferEventLocal(JsonTricks.getSimpleObject(offerJson, Event::class.java)!!)
        assertTrue(offerSdp.contains("m=audio") && offerSdp.contains("m=video") && offerSdp.contains("m=application"))

        // Reusing the offer SDP, typed as ANSWER, completes negotiation without a second peer and
        // triggers ICE, the stream and the channel opening.
        pc.setRemoteDescription(KinesisVideoSdpObserver(), SessionDescription(SessionDescription.Type.ANSWER, offerSdp))
        assertTrue(candidates.await(5, TimeUnit.SECONDS))
        assertTrue(stream.await(5, TimeUnit.SECONDS))
        assertEquals(1, remote!!.videoTracks.size)
        assertTrue(open.await(5, TimeUnit.SECONDS))
        // The true flag marks the buffer as binary. The sent list holds each buffer passed to
        // send, so the four bytes can be read back as ints.
        assertTrue(channel.send(DataChannel.Buffer(ByteBuffer.wrap(byteArrayOf(1, 2, 3, 4)), true)))
        assertEquals(listOf(1, 2, 3, 4), channel.sent.single().map { it.toInt() })
        pc.dispose()
        factory.dispose()
    }
}
