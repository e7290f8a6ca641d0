/*
 * Runs a screen recording through a fixed order of calls. startService launches the system capture
 * consent, and the launcher's result is passed to createVirtualDisplay, which turns it into a
 * MediaProjection. startMediaRecorder then sets up a MediaRecorder whose input surface is filled
 * by a virtual display mirroring the screen. stopMediaRecorder finishes the file and reports it
 * through the stored MediaRecorderCallback; stopService also stops the projection. All state lives
 * in the fields of the shared instance, and the audio and video flags given to
 * createVirtualDisplay are read later by startMediaRecorder.
 */
package com.lanbera.cutedogbot.screen_record.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import androidx.activity.result.ActivityResultLauncher;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.screen_record.interfaces.MediaRecorderCallback;
import com.lanbera.cutedogbot.screen_record.interfaces.NotificationEngine;
import com.lanbera.cutedogbot.screen_record.interfaces.ScreenStartCallback;
import com.lorvinix.lib.App;

import java.io.File;

/**
 * Records the screen into an mp4: asks the user for screen capture, then runs a MediaRecorder fed
 * by a virtual display of the screen. One recording at a time.
 */
public class MediaProjectionHelper {
    /**
     * Shared by showNotification and releaseRecorder, so the cancel removes the same notification
     * that was posted.
     */
    private static final int NOTIFICATION_ID = 10086;
    /**
     * volatile makes a thread that skips the lock in getInstance see a fully built object.
     */
    private static volatile MediaProjectionHelper instance;

    /**
     * Set by startService from the activity, or fetched from the app context in
     * createVirtualDisplay when still null; stopService clears it.
     */
    private MediaProjectionManager mediaProjectionManager;
    /**
     * Non-null only after a granted capture; startMediaRecorder refuses to record without it.
     */
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private MediaRecorder mediaRecorder;
    /**
     * Stored by startMediaRecorder so stopMediaRecorder can report the outcome later.
     */
    private MediaRecorderCallback recorderCallback;
    private NotificationEngine notificationEngine;
    private File recordFile;
    /**
     * isAudio adds a microphone track with AAC; isVideo false makes startMediaRecorder fail at
     * once.
     */
    private boolean isAudio;
    private boolean isVideo;

    public static MediaProjectionHelper getInstance() {
        if (instance == null) {
            synchronized (MediaProjectionHelper.class) {
                if (instance == null) {
                    instance = new MediaProjectionHelper();
                }
            }
        }
        return instance;
    }

    public void setNotificationEngine(NotificationEngine engine) {
        notificationEngine = engine;
    }

    public MediaProjectionManager getMediaProjectionManager() {
        return mediaProjectionManager;
    }

    public MediaProjection getMediaProjection() {
        return mediaProjection;
    }

    /**
     * Asks the user to allow screen capture; the answer comes back to the launcher's callback.
     */
    public void startService(Activity activity, ActivityResultLauncher<Intent> launcher) {
        // Missing activity or launcher returns silently, with no consent screen and no signal to
        // the caller.
        if (activity == null || launcher == null) {
            return;
        }
        mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager == null) {
            return;
        }
        // The result code and data Intent from this consent screen are what createVirtualDisplay
        // turns into a projection.
        launcher.launch(mediaProjectionManager.createScreenCaptureIntent());
    }

    /**
     * Takes the granted capture (resultCode and data from the permission screen). isAudio also
     * records the microphone; isVideo must be set for startMediaRecorder to record.
     */
    public void createVirtualDisplay(int requestCode, int resultCode, Intent data, boolean isAudio,
                                     boolean isVideo, ScreenStartCallback callback) {
        this.isAudio = isAudio;
        this.isVideo = isVideo;
        // Covers a call without a prior startService on this instance, or after stopService
        // cleared the manager.
        if (mediaProjectionManager == null) {
            mediaProjectionManager = (MediaProjectionManager) App.Companion.getInstance()
                    .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        // With null data the previous projection, if any, is kept, so the callback can still
        // report success.
        if (mediaProjectionManager != null && data != null) {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        }
        if (callback == null) {
            return;
        }
        if (mediaProjection != null) {
            callback.onSuccess();
        } else {
            callback.onFail();
        }
    }

    public void startMediaRecorder(MediaRecorderCallback callback, String path) {
        // Stored even on the failure path below, which reports onFail directly.
        recorderCallback = callback;
        // Fails at once when there is no granted projection, when isVideo is false, or when the
        // path is null.
        if (mediaProjection == null || !isVideo || path == null) {
            if (callback != null) callback.onFail();
            return;
        }
        Context context = App.Companion.getInstance();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // the encoder wants even sizes
        int width = metrics.widthPixels / 2 * 2;
        // Integer division then doubling drops an odd last pixel: 1081x2340 becomes 1080x2340.
        int height = metrics.heightPixels / 2 * 2;
        recordFile = new File(path);
        try {
            // MediaRecorder needs this order (sources, output format, output file, size and
            // encoders, then prepare); calling a setter out of order throws IllegalStateException.
            mediaRecorder = new MediaRecorder();
            if (isAudio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (isAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            // Bit rate is 5 × width × height bits per second; for 1080x2340 that is 12,636,000.
            mediaRecorder.setVideoEncodingBitRate(5 * width * height);
            mediaRecorder.setVideoFrameRate(30);
            // prepare() must run first, or getSurface() has no input surface to hand to the
            // virtual display.
            mediaRecorder.prepare();
            // The auto-mirror display draws the screen into the recorder's surface at the screen's
            // density.
            virtualDisplay = mediaProjection.createVirtualDisplay("screen_record", width, height,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
            // Recording starts only after the surface has its source attached.
            mediaRecorder.start();
            showNotification(context);
            if (callback != null) callback.startRecord();
        } catch (Exception e) {
            XLog.e("startMediaRecorder " + e.getMessage());
            // Frees whatever was created and cancels the notification; recorderCallback stays set,
            // but a later stop returns early because mediaRecorder is null.
            releaseRecorder();
            if (callback != null) callback.onFail();
        }
    }

    public void stopMediaRecorder() {
        // No recorder is running, so no callback fires.
        if (mediaRecorder == null) {
            return;
        }
        boolean ok = true;
        try {
            // stop() throws when no valid data was written, which turns the report into onFail.
            mediaRecorder.stop();
        } catch (Exception e) {
            // stop right after start leaves no valid file
            ok = false;
        }
        // The display, recorder and notification are freed before the callback runs.
        releaseRecorder();
        // Taken and cleared before calling, so a callback that starts a new recording keeps its
        // own newly stored callback.
        MediaRecorderCallback callback = recorderCallback;
        recorderCallback = null;
        if (callback == null) {
            return;
        }
        // Success needs a clean stop and an existing file at the path.
        if (ok && recordFile != null && recordFile.exists()) {
            callback.onSuccess(recordFile);
        } else {
            callback.onFail();
        }
    }

    public void stopService(Context context) {
        // Ends any recording first, so its callback fires before the projection goes away.
        stopMediaRecorder();
        if (mediaProjection != null) {
            mediaProjection.stop();
            // After this, recording needs a new consent and a new createVirtualDisplay call.
            mediaProjection = null;
        }
        mediaProjectionManager = null;
    }

    private void releaseRecorder() {
        // The display is released before the recorder, so it stops drawing before the recorder's
        // surface is freed.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        NotificationManager manager = (NotificationManager) App.Companion.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancelling an id that was never posted does nothing, so this also runs after a
            // failed start.
            manager.cancel(NOTIFICATION_ID);
        }
    }

    private void showNotification(Context context) {
        // Without an engine, recording runs with no notification.
        if (notificationEngine == null) {
            return;
        }
        Notification notification = notificationEngine.getNotification();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }
}
