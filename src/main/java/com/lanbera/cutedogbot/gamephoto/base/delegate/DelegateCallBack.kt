/*
 * Events a control delegate reports to its view layer: EGL renderer setup, attaching WebRTC video
 * tracks, stream and ICE changes, and local errors.
 */
package com.lanbera.cutedogbot.gamephoto.base.delegate

import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack

interface DelegateCallBack {
    fun localErrorCallBack()
    fun remoteViewInit(rootEglBase: EglBase)
    /**
     * An empty default body makes overriding this optional.
     */
    fun localViewInit(rootEglBase: EglBase){}
    fun localViewAddSink(localVideoTrack: VideoTrack){}
    fun remoteVideoTrackAddSink(remoteVideoTrack: VideoTrack)
    fun removeRemoteView()
    fun onAddStreamCallBack()
    fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?){}
}
