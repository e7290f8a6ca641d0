// Stand-in for WebRTCExtension's createCustomVideoEncoderFactory (JitPack only, not served): the
// served HardwareVideoEncoderFactory, its codecs filtered by the callback, with the software
// encoders as fallback (created on first use, as they are native).
package org.webrtc

import android.media.MediaCodecInfo

fun createCustomVideoEncoderFactory(
    eglContext: EglBase.Context?,
    enableIntelVp8Encoder: Boolean,
    enableH264HighProfile: Boolean,
    videoEncoderSupportedCallback: VideoEncoderSupportedCallback?
): VideoEncoderFactory {
    val hardware = HardwareVideoEncoderFactory(eglContext, enableIntelVp8Encoder, enableH264HighProfile,
        videoEncoderSupportedCallback?.let { callback -> Predicate<MediaCodecInfo> { info -> isAllowed(info, callback) } })
    return object : VideoEncoderFactory {
        private val software by lazy { SoftwareVideoEncoderFactory() }

        override fun createEncoder(info: VideoCodecInfo): VideoEncoder? {
            val hardwareEncoder = hardware.createEncoder(info)
            val softwareEncoder = software.createEncoder(info)
            return if (hardwareEncoder != null && softwareEncoder != null) {
                VideoEncoderFallback(softwareEncoder, hardwareEncoder)
            } else hardwareEncoder ?: softwareEncoder
        }

        override fun getSupportedCodecs(): Array<VideoCodecInfo> =
            LinkedHashSet(software.supportedCodecs.asList() + hardware.supportedCodecs.asList()).toTypedArray()
    }
}

private fun isAllowed(info: MediaCodecInfo, callback: VideoEncoderSupportedCallback): Boolean =
    info.supportedTypes.any { type ->
        when (type) {
            "video/x-vnd.on2.vp8" -> callback.isSupportedVp8(info)
            "video/x-vnd.on2.vp9" -> callback.isSupportedVp9(info)
            "video/avc" -> callback.isSupportedH264(info)
            else -> true
        }
    }
