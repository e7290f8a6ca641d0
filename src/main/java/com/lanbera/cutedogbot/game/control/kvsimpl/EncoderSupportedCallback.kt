/*
 * Limits WebRTC encoder selection to H.264: each MediaCodecInfo is accepted for H.264 and rejected
 * for VP8 and VP9, whatever codec it describes.
 */
package com.lanbera.cutedogbot.game.control.kvsimpl

import android.media.MediaCodecInfo

import org.webrtc.VideoEncoderSupportedCallback

/**
 *    desc   : 使其仅支持h264编码
 */
class EncoderSupportedCallback : VideoEncoderSupportedCallback {
    override fun isSupportedH264(info: MediaCodecInfo): Boolean {
        return true
    }

    override fun isSupportedVp8(info: MediaCodecInfo): Boolean {
        return false
    }

    override fun isSupportedVp9(info: MediaCodecInfo): Boolean {
        return false
    }
}
