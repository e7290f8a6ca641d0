// Stand-in for WebRTC's AudioSource (native in io.github.webrtc-sdk).
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {
    }
}
