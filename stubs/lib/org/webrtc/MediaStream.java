// Stand-in for WebRTC's MediaStream (native in io.github.webrtc-sdk): a labelled list of tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks are kept in plain lists, and dispose only empties them, unlike WebRTC, where dispose also
 * disposes each track.
 */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public boolean addTrack(AudioTrack track) {
        return track != null && audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return track != null && videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }

    public void dispose() {
        audioTracks.clear();
        videoTracks.clear();
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
