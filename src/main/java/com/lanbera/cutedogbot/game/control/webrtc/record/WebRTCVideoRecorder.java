/*
 * Works as a WebRTC VideoSink. Once start() raises the recording flag, each frame's I420 planes
 * are copied into an H.264 encoder, and the finished output is drained into an MPEG-4 muxer at
 * filePath. The first frame creates the video encoder and the muxer, and an AAC encoder is added
 * later from the first audio samples. The muxer starts once each track it waits for has reported
 * its format, and stop() releases everything and resets the state. Frame, audio and stop calls
 * share the codecs, muxer and time base, so they are synchronized.
 */
package com.lanbera.cutedogbot.game.control.webrtc.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.elvishew.xlog.XLog;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.audio.JavaAudioDeviceModule;

import java.nio.ByteBuffer;

/**
 * Records the remote video track (and, when withAudio, the remote audio samples) into an MP4 file:
 * frames are H.264-encoded, samples AAC-encoded, both written with MediaMuxer. The encoders start
 * on the first frame, so the frame size is known; audio that starts after the file did is left out.
 */
public class WebRTCVideoRecorder implements VideoSink {

    private static final String TAG = "WebRTCVideoRecorder";
    private static final int FRAME_RATE = 30;

    private final EglBase.Context eglBaseContext;
    private final boolean withAudio;
    private String filePath;
    /**
     * start() is not synchronized, so the flag is volatile for the synchronized callbacks that
     * read it.
     */
    private volatile boolean recording = false;

    private MediaMuxer muxer;
    private MediaCodec videoEncoder;
    private MediaCodec audioEncoder;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted = false;
    /**
     * Timestamp of the first recorded frame in nanoseconds; it stays -1 until that frame arrives
     * and is the base for every presentation time.
     */
    private long startNs = -1;
    /**
     * drain reuses this one BufferInfo for both codecs; every caller of drain holds the object
     * lock.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public WebRTCVideoRecorder(EglBase.Context eglBaseContext, boolean withAudio) {
        this.eglBaseContext = eglBaseContext;
        this.withAudio = withAudio;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Only raises the flag. The next frame builds the encoder and the muxer, so filePath must be
     * set before that frame arrives.
     */
    public void start() {
        recording = true;
    }

    public synchronized void stop() {
        recording = false;
        // Each resource is stopped and released in its own try, so a failing stop still releases
        // that resource and the later resources are still handled.
        try {
            if (videoEncoder != null) {
                try {
                    videoEncoder.stop();
                } finally {
                    videoEncoder.release();
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " stop " + e.getMessage());
        }
        try {
            if (audioEncoder != null) {
                try {
                    audioEncoder.stop();
                } finally {
                    audioEncoder.release();
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " stop " + e.getMessage());
        }
        try {
            if (muxer != null) {
                try {
                    // MediaMuxer.stop throws if the muxer never started, for example when no video
                    // format arrived.
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } finally {
                    muxer.release();
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " stop " + e.getMessage());
        }
        videoEncoder = null;
        audioEncoder = null;
        muxer = null;
        muxerStarted = false;
        videoTrack = -1;
        audioTrack = -1;
        startNs = -1;
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (!recording) {
            return;
        }
        // toI420 returns a buffer that must be released, which the finally block does.
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        try {
            // Clearing the low bit rounds odd sizes down for the half-size 4:2:0 chroma planes:
            // 641 x 481 becomes 640 x 480, with 320 x 240 chroma planes.
            int width = i420.getWidth() & ~1;
            int height = i420.getHeight() & ~1;
            if (videoEncoder == null) {
                // The size of the first frame configures the encoder for the whole recording.
                open(width, height);
            }
            if (startNs < 0) {
                startNs = frame.getTimestampNs();
            }
            // Waits at most 10 ms for an input buffer. If none is free, the frame is dropped, but
            // pending output is still drained.
            int index = videoEncoder.dequeueInputBuffer(10_000);
            if (index >= 0) {
                ByteBuffer input = videoEncoder.getInputBuffer(index);
                input.clear();
                // The planes go in Y, U, V order with no padding, so 640 x 480 fills 307200 +
                // 76800 + 76800 = 460800 bytes.
                copyPlane(i420.getDataY(), i420.getStrideY(), width, height, input);
                copyPlane(i420.getDataU(), i420.getStrideU(), width / 2, height / 2, input);
                copyPlane(i420.getDataV(), i420.getStrideV(), width / 2, height / 2, input);
                // The presentation time is in microseconds since the first frame: a frame
                // 33,333,333 ns later gets 33,333.
                videoEncoder.queueInputBuffer(index, 0, input.position(), (frame.getTimestampNs() - startNs) / 1000, 0);
            }
            drain(videoEncoder, true);
        } catch (Exception e) {
            XLog.e(TAG + " onFrame " + e.getMessage());
        } finally {
            i420.release();
        }
    }

    public synchronized void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        // Audio is accepted only while recording and after the first frame has started video. It
        // is refused once the muxer has started without an audio track, because a started muxer
        // cannot take a new track.
        if (!recording || !withAudio || videoEncoder == null || startNs < 0 || (muxerStarted && audioTrack < 0)) {
            return;
        }
        try {
            if (audioEncoder == null) {
                MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                        samples.getSampleRate(), samples.getChannelCount());
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                format.setInteger(MediaFormat.KEY_BIT_RATE, 64_000);
                audioEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                audioEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
            }
            int index = audioEncoder.dequeueInputBuffer(10_000);
            if (index >= 0) {
                ByteBuffer input = audioEncoder.getInputBuffer(index);
                input.clear();
                byte[] data = samples.getData();
                // Samples larger than the free input space are cut to fit.
                int length = Math.min(data.length, input.remaining());
                input.put(data, 0, length);
                audioEncoder.queueInputBuffer(index, 0, length, (System.nanoTime() - startNs) / 1000, 0);
            }
            drain(audioEncoder, false);
        } catch (Exception e) {
            XLog.e(TAG + " audio " + e.getMessage());
        }
    }

    private void open(int width, int height) throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
        // The bit rate is width x height x 4 bits per second, so 640 x 480 gives 1,228,800.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        videoEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        videoEncoder.start();
        // The muxer is created here, but drain starts it only after the track formats are known.
        muxer = new MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    private void drain(MediaCodec codec, boolean video) {
        int index;
        // Polls with no wait and loops until the codec has nothing more ready; any other status
        // code just goes round the loop again.
        while ((index = codec.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (video) {
                    // The output format, including the codec config, is known only at this event,
                    // so the track is added here.
                    videoTrack = muxer.addTrack(codec.getOutputFormat());
                } else {
                    audioTrack = muxer.addTrack(codec.getOutputFormat());
                }
                // The muxer starts without waiting for audio when audio is off or its encoder does
                // not exist yet. If the audio encoder does exist, the muxer waits for its format
                // as well.
                if (!muxerStarted && videoTrack >= 0 && (!withAudio || audioTrack >= 0 || audioEncoder == null)) {
                    muxer.start();
                    muxerStarted = true;
                }
            } else if (index >= 0) {
                // Output that arrives before the muxer starts is dropped. Codec-config buffers are
                // skipped because the track format already carries them.
                if (muxerStarted && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0) {
                    muxer.writeSampleData(video ? videoTrack : audioTrack, codec.getOutputBuffer(index), bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
            }
        }
    }

    /**
     * Copies height rows of width bytes from a plane whose rows lie stride bytes apart, skipping
     * each row's padding. Working on a duplicate leaves the source buffer's position and limit
     * untouched.
     */
    private static void copyPlane(ByteBuffer plane, int stride, int width, int height, ByteBuffer out) {
        for (int row = 0; row < height; row++) {
            ByteBuffer line = plane.duplicate();
            line.position(row * stride);
            line.limit(row * stride + width);
            out.put(line);
        }
    }
}
