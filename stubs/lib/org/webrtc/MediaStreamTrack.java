// Stand-in for WebRTC's MediaStreamTrack (io.github.webrtc-sdk, native under the hood): its native
// library can't load under Robolectric, so the track's state is kept here; no media flows.
package org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public State state() {
        return disposed ? State.ENDED : State.LIVE;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
