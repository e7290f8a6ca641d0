// Stand-in for WebRTCExtension's setAudioTrackSamplesReadyCallback (JitPack only, not served): puts
// the callback into the built module's playback track (the served webrtc-sdk takes it only through
// its Builder), so remote audio samples reach it.
package org.webrtc.audio

fun JavaAudioDeviceModule.setAudioTrackSamplesReadyCallback(callback: JavaAudioDeviceModule.SamplesReadyCallback) {
    runCatching {
        val field = audioOutput.javaClass.getDeclaredField("audioSamplesReadyCallback")
        field.isAccessible = true
        field.set(audioOutput, JavaAudioDeviceModule.PlaybackSamplesReadyCallback { callback.onWebRtcAudioRecordSamplesReady(it) })
    }
}
