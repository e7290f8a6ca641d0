// Stand-in for WebRTC's SoftwareVideoDecoderFactory (native in io.github.webrtc-sdk): DefaultVideoDecoderFactory
// makes one when the video jobs build their peer connection factory; no media is decoded here, so it offers no
// software decoders.
package org.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
    public SoftwareVideoDecoderFactory() {
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[0];
    }
}
