/*
 * Declares what a camera backend offers: opening by id, configuration, sending its preview to a
 * SurfaceTexture, starting the preview, reporting preview and picture sizes, closing, and handing
 * raw preview frames to a callback.
 */
package com.lanbera.photorecord.widget.camera.ui.interfaces;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

/**
 * A camera that previews into a SurfaceTexture.
 */
public interface ICamera {

    void open(int cameraId);

    void setConfig(Config config);

    void setPreviewTexture(SurfaceTexture texture);

    void preview();

    Point getPreviewSize();

    Point getPictureSize();

    boolean close();

    void setOnPreviewFrameCallback(PreviewFrameCallback callback);

    class Config {
        // 宽高比
        public float rate;
        public int minPreviewWidth;
        public int minPictureWidth;
    }

    interface PreviewFrameCallback {
        void onPreviewFrame(byte[] bytes, int width, int height);
    }
}
