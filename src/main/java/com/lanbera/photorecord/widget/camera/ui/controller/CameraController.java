/*
 * Adapts Camera2Provider to the ICamera interface and owns the external OES texture and
 * SurfaceTexture that the preview is drawn into. The constructor makes the texture, so it must run
 * on a thread with a current GL context. open then hands the texture and camera id to the
 * provider, and preview starts the camera. close releases the provider and the texture and nulls
 * the provider, after which only the null-checked methods may be called.
 */
package com.lanbera.photorecord.widget.camera.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.util.Size;
import android.view.SurfaceHolder;

import com.lanbera.photorecord.widget.camera.ui.interfaces.ICamera;

import javax.microedition.khronos.opengles.GL10;

public class CameraController implements ICamera {
    private Camera2Provider mCamera2Provider;
    private ICamera.Config mConfig;
    private SurfaceTexture texture;
    private int mTextureId;
    private int cameraId;
    private Point mPreSize;
    private Point mPicSize;

    private SurfaceHolder surfaceHolder;

    /**
     * The context must be an Activity, because the provider takes one. This config stays local;
     * the provider keeps its own defaults until setConfig passes a ratio on.
     */
    public CameraController(Context context) {
        mConfig = new Config();
        mConfig.minPreviewWidth = 720;
        mConfig.minPictureWidth = 720;
        mConfig.rate = 1.778f;
        this.mCamera2Provider = new Camera2Provider((Activity) context);
        initTexture();
    }

    public void initTexture() {
        // Needs a current GL context on this thread, as glGenTextures does.
        mTextureId = getOESTextureId();
        texture = new SurfaceTexture(mTextureId);
    }

    public void setOnCameraFrameListener(Camera2Provider.OnCameraFrameListener listener) {
        mCamera2Provider.setOnCameraFrameListener(listener);
    }

    public void setGetFrameListener(Camera2Provider.OnGetBitmapInterface getFrameListener) {
        mCamera2Provider.setOnGetBitmapInterface(getFrameListener);
    }

    public int getTextureId() {
        return mTextureId;
    }

    @Override
    public void open(int cameraId) {
        // Passes the holder set by getHoldr, which is null if that was not called first; the
        // camera itself opens only in preview.
        this.cameraId = cameraId;
        mCamera2Provider.getHolder(surfaceHolder);
        mCamera2Provider.initTexture(texture, cameraId);
    }

    /**
     * Stores the preview size with width and height swapped, so 1920x1080 becomes Point(1080,
     * 1920). It requires the provider to have a preview size, which preview() sets, and
     * getPreviewSize returns null until this runs.
     */
    public void getPreSize() {
        Size pre = mCamera2Provider.getPreSize();
        mPreSize = new Point(pre.getHeight(), pre.getWidth());
    }

    public void getHoldr(SurfaceHolder qHolder) {
        this.surfaceHolder = qHolder;
    }

    public SurfaceTexture getSurface() {
        return texture;
    }

    @Override
    public void setConfig(ICamera.Config config) {
        // Only the ratio from config reaches the provider; the minimum widths stay local.
        mConfig = config;
        if (mCamera2Provider != null) {
            mCamera2Provider.setConfig(config);
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
    }

    @Override
    public void preview() {
        // openCamera chooses preSize, and setPreviewSurface then applies it to the texture's
        // buffer size.
        mCamera2Provider.openCamera();
        mCamera2Provider.setPreviewSurface(texture);
    }

    @Override
    public Point getPreviewSize() {
        return mPreSize;
    }

    @Override
    public Point getPictureSize() {
        return mPicSize;
    }

    @Override
    public boolean close() {
        // Stops the repeating request, releases the device and thread, then frees the texture; the
        // return value is always false.
        if (this.mCamera2Provider != null) {
            this.mCamera2Provider.stopPreview();
            this.mCamera2Provider.releaseCamera();
            mCamera2Provider = null;
            texture.release();
        }
        return false;
    }

    @Override
    public void setOnPreviewFrameCallback(ICamera.PreviewFrameCallback callback) {
    }

    public void switchCamera(int cameraId) {
        if (mCamera2Provider != null) {
            mCamera2Provider.switchCamera(cameraId);
        }
    }


    public void releaseCamera() {
        if (mCamera2Provider != null) {
            mCamera2Provider.releaseCamera();
        }
    }

    public CameraDevice getCameraDevice() {
        if (mCamera2Provider != null) {
            return mCamera2Provider.getmCameraDevice();
        } else {
            return null;
        }
    }

    /**
     * Generates one texture bound to GL_TEXTURE_EXTERNAL_OES, the target a SurfaceTexture writes
     * camera frames into. It uses linear filtering and clamp-to-edge wrapping and leaves the
     * texture bound.
     */
    public static int getOESTextureId() {
        int[] textureId = new int[1];
        GLES30.glGenTextures(1, textureId, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId[0]);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER,
                GL10.GL_LINEAR);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S,
                GL10.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T,
                GL10.GL_CLAMP_TO_EDGE);
        return textureId[0];
    }


    /**
     * Builds a texture with the same settings as getOESTextureId.
     */
    private int createTextureID() {
        int[] texture = new int[1];
        GLES30.glGenTextures(1, texture, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        return texture[0];
    }


    /**
     * Requires the provider, so calling this after close throws.
     */
    public void takePhoto() {
        mCamera2Provider.setTakePhoto(true);
    }


    public void startPreview() {
        mCamera2Provider.startPreview();
    }

    public void stopPreview() {
        mCamera2Provider.stopPreview();
    }

    public void setOpenCvIsOpen(boolean isOpen) {
        if (mCamera2Provider != null) {
            mCamera2Provider.setOpenCvIsOpen(isOpen);
        }
    }

    public void closeDevice(){
        mCamera2Provider.closeDevice();
    }

}
