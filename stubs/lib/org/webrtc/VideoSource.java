// Stand-in for WebRTC's VideoSource (native in io.github.webrtc-sdk): captured frames are handed to
// the tracks made from it.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Capturer start and stop leave the source state unchanged here, unlike WebRTC, where they mark
 * the source live or ended.
 */
public class VideoSource extends MediaSource {
    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            for (VideoTrack track : tracks) {
                track.deliver(frame);
            }
        }
    };

    VideoSource() {
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    @Override
    public void dispose() {
        tracks.clear();
        super.dispose();
    }
}
