// Stand-in for WebRTCExtension's VideoEncoderSupportedCallback (JitPack only, not served): which
// hardware codecs createCustomVideoEncoderFactory may use.
package org.webrtc

import android.media.MediaCodecInfo

interface VideoEncoderSupportedCallback {
    fun isSupportedVp8(info: MediaCodecInfo): Boolean
    fun isSupportedVp9(info: MediaCodecInfo): Boolean
    fun isSupportedH264(info: MediaCodecInfo): Boolean
}
