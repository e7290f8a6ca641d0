// Stand-in for WebRTC's AudioTrack (native in io.github.webrtc-sdk): a track whose volume is kept;
// no audio flows.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume = 1;

    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
