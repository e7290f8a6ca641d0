/*
 * Runs an encoder thread with its own Looper. startRecording starts the thread, blocks until the
 * Handler exists, then posts the start message; every later call posts a message, so encoder,
 * muxer and EGL work happen only on that thread. Each frame message drains pending output, draws
 * the current texture through EncoderFilter onto MediaCodec's input surface, and swaps with a
 * presentation time reduced by the total paused time. stopRecording queues stop and then quit, and
 * run clears the running state once the loop ends, so a new recording can start.
 */
package com.lanbera.photorecord.widget.camera.encoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.widget.camera.filters.AFilter;
import com.lanbera.photorecord.widget.camera.utils.MatrixUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes a GL texture to an H.264 mp4 on its own thread. The encoder's EGL context shares
 * textures with the caller's, so the texture the camera drawer renders can be drawn again into
 * MediaCodec's input surface. Frames arriving while paused are dropped and the paused time is
 * left out of the timestamps.
 */
public class TextureMovieEncoder implements Runnable {
    private static final String MIME_TYPE = "video/avc";
    private static final int FRAME_RATE = 30;
    private static final int IFRAME_INTERVAL = 1;
    /**
     * The EGL_ANDROID_recordable attribute, which EGL14 has no constant for; setUpEgl uses it so
     * the chosen config can render into the encoder's input surface.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /**
     * Message codes, all handled on the encoder thread in handleMessage.
     */
    private static final int MSG_START_RECORDING = 0;
    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_TEXTURE_ID = 3;
    private static final int MSG_UPDATE_SHARED_CONTEXT = 4;
    private static final int MSG_QUIT = 5;

    /**
     * Guards mReady, mRunning and the hand-off of mHandler between the calling thread and the
     * encoder thread.
     */
    private final Object mReadyFence = new Object();
    /**
     * Volatile so callers can read it without the lock; it is null before the thread starts and
     * after its loop ends.
     */
    private volatile Handler mHandler;
    private boolean mReady;
    private boolean mRunning;

    private int mCameraId;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mTextureId;
    private float[] mMatrix;

    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig mEglConfig;
    private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
    private MediaCodec mEncoder;
    private Surface mInputSurface;
    private MediaMuxer mMuxer;
    private int mTrackIndex = -1;
    private boolean mMuxerStarted;
    private MediaCodec.BufferInfo mBufferInfo;
    private AFilter mFilter;

    private volatile boolean mPaused;
    /**
     * Start of the current pause in System.nanoTime, or -1 when not paused. mPausedTotal adds up
     * the paused spans in ns and is subtracted from every frame time.
     */
    private long mPauseStart = -1;
    private long mPausedTotal = 0;

    public TextureMovieEncoder(int cameraId) {
        mCameraId = cameraId;
    }

    /**
     * Sent as the start message's payload; a width or height of 0 or less means the preview size
     * is used.
     */
    public static class EncoderConfig {
        final String mOutputFile;
        final int mWidth;
        final int mHeight;
        final int mBitRate;
        final EGLContext mEglContext;
        // draw matrix; null draws the frame as the screen shows it
        final float[] mMatrix;

        public EncoderConfig(String outputFile, int width, int height, int bitRate,
                             EGLContext sharedEglContext, float[] matrix) {
            mOutputFile = outputFile;
            mWidth = width;
            mHeight = height;
            mBitRate = bitRate;
            mEglContext = sharedEglContext;
            mMatrix = matrix;
        }
    }

    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void setCameraId(int id) {
        mCameraId = id;
    }

    public void startRecording(EncoderConfig config) {
        synchronized (mReadyFence) {
            // A second start while running is ignored, along with its config.
            if (mRunning) {
                return;
            }
            mRunning = true;
            mPaused = false;
            mPauseStart = -1;
            mPausedTotal = 0;
            new Thread(this, "TextureMovieEncoder").start();
            // Waits until run has created the handler, so the start message below never meets a
            // null handler; an interrupt is swallowed and the wait goes on.
            while (!mReady) {
                try {
                    mReadyFence.wait();
                } catch (InterruptedException ie) {
                    // keep waiting
                }
            }
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_START_RECORDING, config));
    }

    public void stopRecording() {
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING));
        // Quit is queued behind stop, so the encoder drains and releases before the looper ends.
        handler.sendMessage(handler.obtainMessage(MSG_QUIT));
    }

    public void pauseRecording() {
        if (!mPaused) {
            mPaused = true;
            // Only flags change here. Frames already queued before the flag was set are still
            // dropped, because handleFrameAvailable checks it too.
            mPauseStart = System.nanoTime();
        }
    }

    public void resumeRecording() {
        if (mPaused) {
            if (mPauseStart > 0) {
                // Example: a pause from 5.0 s to 7.5 s adds 2.5 s, so later frames are stamped 2.5
                // s earlier and the video has no gap.
                mPausedTotal += System.nanoTime() - mPauseStart;
            }
            mPauseStart = -1;
            mPaused = false;
        }
    }

    public boolean isRecording() {
        synchronized (mReadyFence) {
            return mRunning;
        }
    }

    public void updateSharedContext(EGLContext sharedContext) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_UPDATE_SHARED_CONTEXT, sharedContext));
        }
    }

    public void frameAvailable(SurfaceTexture st) {
        Handler handler = mHandler;
        if (handler == null || mPaused) {
            return;
        }
        long timestamp = st.getTimestamp();
        // A zero SurfaceTexture timestamp is replaced with the current System.nanoTime value.
        if (timestamp == 0) {
            timestamp = System.nanoTime();
        }
        // The 64-bit nanosecond time is split into high and low ints to fit the message's two int
        // arguments, and handleMessage rebuilds it.
        handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE,
                (int) (timestamp >> 32), (int) timestamp));
    }

    public void setTextureId(int id) {
        Handler handler = mHandler;
        if (handler != null) {
            // The texture id goes through the queue, so it takes effect in order with the frames
            // around it.
            handler.sendMessage(handler.obtainMessage(MSG_SET_TEXTURE_ID, id, 0));
        }
    }

    @Override
    public void run() {
        // The looper must be prepared before a Handler is built on it; the handler is then
        // published under the lock and startRecording is woken.
        Looper.prepare();
        synchronized (mReadyFence) {
            mHandler = new Handler(Looper.myLooper(), this::handleMessage);
            mReady = true;
            mReadyFence.notifyAll();
        }
        Looper.loop();
        // Reached after quit; clearing these lets startRecording launch a fresh thread.
        synchronized (mReadyFence) {
            mReady = mRunning = false;
            mHandler = null;
        }
    }

    private boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_START_RECORDING:
                    try {
                        // A failed start releases whatever was created and quits the looper, so
                        // run clears mRunning. The rethrown exception is caught and logged below.
                        handleStartRecording((EncoderConfig) msg.obj);
                    } catch (Exception e) {
                        try {
                            releaseEncoder();
                        } finally {
                            Looper.myLooper().quit();
                        }
                        throw e;
                    }
                    break;
                case MSG_STOP_RECORDING:
                    handleStopRecording();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // Masking the low half stops sign extension: a low int of -1 must become
                    // 0xffffffff, not 64 set bits.
                    long timestamp = (((long) msg.arg1) << 32) | (((long) msg.arg2) & 0xffffffffL);
                    handleFrameAvailable(timestamp);
                    break;
                case MSG_SET_TEXTURE_ID:
                    mTextureId = msg.arg1;
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    handleUpdateSharedContext((EGLContext) msg.obj);
                    break;
                case MSG_QUIT:
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An error in any message is logged and the loop keeps running, unless a failed start
            // has already quit it.
            XLog.e("TextureMovieEncoder " + e.getMessage());
        }
        return true;
    }

    private void handleStartRecording(EncoderConfig config) throws IOException {
        // Sizes of 0 or less fall back to the size from setPreviewSize.
        int width = config.mWidth > 0 ? config.mWidth : mPreviewWidth;
        int height = config.mHeight > 0 ? config.mHeight : mPreviewHeight;
        // the encoder wants even sizes
        width -= width % 2;
        // Example: 721×1281 becomes 720×1280.
        height -= height % 2;
        mMatrix = config.mMatrix;
        mBufferInfo = new MediaCodec.BufferInfo();
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec needs the input surface created after configure and before start.
        mInputSurface = mEncoder.createInputSurface();
        mEncoder.start();
        mMuxer = new MediaMuxer(config.mOutputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // The muxer starts later, in drainEncoder, once the encoder reports its output format.
        mTrackIndex = -1;
        mMuxerStarted = false;
        // EGL is set up last because its window surface wraps the encoder's input surface; the
        // viewport uses the even size.
        setUpEgl(config.mEglContext);
        GLES30.glViewport(0, 0, width, height);
    }

    private void handleFrameAvailable(long timestampNanos) {
        // Frames that come before start, after stop or during a pause are ignored.
        if (mEncoder == null || mPaused) {
            return;
        }
        // Collects output that is already finished before adding a frame, so the encoder's output
        // buffers are handed back.
        drainEncoder(false);
        mFilter.setTextureId(mTextureId);
        mFilter.draw();
        EGLExt.eglPresentationTimeANDROID(mEglDisplay, mEglSurface, timestampNanos - mPausedTotal);
        EGL14.eglSwapBuffers(mEglDisplay, mEglSurface);
    }

    private void handleStopRecording() {
        if (mEncoder == null) {
            return;
        }
        // Signals end of input, then drains until the end-of-stream buffer, so the last frames are
        // written before the muxer stops.
        drainEncoder(true);
        releaseEncoder();
    }

    private void handleUpdateSharedContext(EGLContext newSharedContext) {
        if (mEncoder == null) {
            return;
        }
        // The EGL context, surface and filter are rebuilt against the new shared context; the
        // encoder and muxer are kept.
        releaseEgl();
        setUpEgl(newSharedContext);
    }

    private void setUpEgl(EGLContext sharedContext) {
        mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(mEglDisplay, version, 0, version, 1);
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(mEglDisplay, attribList, 0, configs, 0, 1, numConfigs, 0);
        mEglConfig = configs[0];
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        mEglContext = EGL14.eglCreateContext(mEglDisplay, mEglConfig,
                sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext, contextAttribs, 0);
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, mEglConfig, mInputSurface, surfaceAttribs, 0);
        EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
        mFilter = new EncoderFilter();
        mFilter.create();
        // by default the frame is drawn as the screen shows it: upright, mirrored for the front camera
        float[] matrix = mMatrix != null ? mMatrix
                : MatrixUtils.flip(MatrixUtils.getOriginalMatrix(), mCameraId == 1, true);
        mFilter.setMatrix(matrix);
    }

    private void releaseEgl() {
        if (mFilter != null) {
            mFilter.release();
            mFilter = null;
        }
        if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
            // Unbinds first so the surface and context are no longer current when they are
            // destroyed.
            EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
            EGL14.eglDestroyContext(mEglDisplay, mEglContext);
        }
        mEglDisplay = EGL14.EGL_NO_DISPLAY;
        mEglContext = EGL14.EGL_NO_CONTEXT;
        mEglSurface = EGL14.EGL_NO_SURFACE;
    }

    private void releaseEncoder() {
        // EGL goes first, so nothing is drawn into the input surface after the codec stops.
        releaseEgl();
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        if (mMuxer != null) {
            try {
                // Only a muxer that was started is stopped; release runs either way.
                if (mMuxerStarted) {
                    mMuxer.stop();
                }
            } finally {
                mMuxer.release();
                mMuxer = null;
            }
        }
    }

    /**
     * Moves the encoded output to the muxer; at the end of the stream it waits for the last frame.
     */
    private void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            // Tells the surface-input codec that no more frames will come.
            mEncoder.signalEndOfInputStream();
        }
        while (true) {
            // Waits up to 10 ms for an output buffer.
            int status = mEncoder.dequeueOutputBuffer(mBufferInfo, 10000);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // At end of stream the loop keeps waiting until the end-of-stream buffer arrives;
                // otherwise it stops as soon as nothing is ready.
                if (!endOfStream) {
                    break;
                }
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // A format change after the muxer has started ends this drain without adding a
                // second track.
                if (mMuxerStarted) {
                    break;
                }
                // The track takes the encoder's output format, which carries the codec setup, so
                // codec-config buffers are not written as samples.
                mTrackIndex = mMuxer.addTrack(mEncoder.getOutputFormat());
                mMuxer.start();
                mMuxerStarted = true;
            } else if (status >= 0) {
                ByteBuffer data = mEncoder.getOutputBuffer(status);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // A zero size keeps codec-config buffers out of the muxer.
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0 && mMuxerStarted && data != null) {
                    // Limits the buffer to its valid bytes before writing.
                    data.position(mBufferInfo.offset);
                    data.limit(mBufferInfo.offset + mBufferInfo.size);
                    mMuxer.writeSampleData(mTrackIndex, data, mBufferInfo);
                }
                // Each dequeued buffer is handed back, written or not.
                mEncoder.releaseOutputBuffer(status, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            } else {
                // Any other negative status ends this drain.
                break;
            }
        }
    }

    /**
     * Draws the shared 2D texture full frame; its shaders are inline, so it needs no assets.
     */
    private static class EncoderFilter extends AFilter {
        /**
         * Passes each vertex through vMatrix and samples an ordinary 2D texture, so the shared
         * texture must be a 2D texture.
         */
        private static final String VERTEX = "attribute vec4 vPosition;\n"
                + "attribute vec2 vCoord;\n"
                + "uniform mat4 vMatrix;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main(){\n"
                + "    gl_Position = vMatrix * vPosition;\n"
                + "    textureCoordinate = vCoord;\n"
                + "}\n";
        private static final String FRAGMENT = "precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D vTexture;\n"
                + "void main(){\n"
                + "    gl_FragColor = texture2D(vTexture, textureCoordinate);\n"
                + "}\n";

        EncoderFilter() {
            super(null);
        }

        @Override
        protected void onCreate() {
            createProgram(VERTEX, FRAGMENT);
        }

        @Override
        protected void onSizeChanged(int width, int height) {
        }
    }
}
