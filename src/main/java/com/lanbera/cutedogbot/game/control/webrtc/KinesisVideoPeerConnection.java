/*
 * Gives every PeerConnection.Observer callback a body, so an anonymous subclass overrides only the
 * ones it handles. Changes in signaling state, ICE connection state and gathering state are logged
 * at debug level, as are new candidates, added streams and new data channels. The other five
 * callbacks do nothing.
 */
package com.lanbera.cutedogbot.game.control.webrtc;

import com.elvishew.xlog.XLog;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

/**
 * PeerConnection.Observer that only logs; callers override what they need.
 */
public class KinesisVideoPeerConnection implements PeerConnection.Observer {

    private static final String TAG = "KinesisVideoPeerConnection";

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        XLog.d(TAG + " onSignalingChange " + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        XLog.d(TAG + " onIceConnectionChange " + iceConnectionState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        XLog.d(TAG + " onIceGatheringChange " + iceGatheringState);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        // Candidates are only logged here; nothing sends them to the remote peer.
        XLog.d(TAG + " onIceCandidate " + iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        XLog.d(TAG + " onAddStream " + mediaStream);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        // Logs only the channel's label, not its state.
        XLog.d(TAG + " onDataChannel " + dataChannel.label());
    }

    /**
     * Renegotiation requests are ignored, so no new offer starts from here.
     */
    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }
}
