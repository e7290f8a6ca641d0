/*
 * Drives one Camera2 device for a preview. openCamera picks preview and picture sizes from the
 * camera's stream map, creates a YUV ImageReader and opens the device on a private handler thread.
 * The device callback then builds a session that streams into both the SurfaceTexture and the
 * reader. Each reader frame may be turned into a photo bitmap and is handed to the frame listener.
 * Still captures reuse the session and reader, and releaseCamera tears everything down, so
 * initTexture must supply the texture and camera id before openCamera is called.
 */
package com.lanbera.photorecord.widget.camera.ui.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.widget.camera.beans.Camera2Frame;
import com.lanbera.photorecord.widget.camera.ui.interfaces.ICamera;
import com.lanbera.photorecord.widget.camera.utils.CameraUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Comparator;

public class Camera2Provider {
    private final Activity mContext;
    private CameraManager cameraManager;
    private String mCameraId;
    private SurfaceTexture surfaceTexture;
    /**
     * preSize sizes both the reader and the texture buffers; picSize is chosen in openCamera and
     * only stored.
     */
    private Size preSize, picSize;

    private SurfaceHolder surfaceHolder;
    /**
     * Latest raw degrees from the orientation listener, 0 to 359 or ORIENTATION_UNKNOWN, read when
     * a still capture sets its JPEG orientation.
     */
    private int mDeviceOrientation;

    private OnGetBitmapInterface mOnGetBitmapInterface;
    private OrientationEventListener mOrientationEventListener;

    private OnCameraFrameListener onCameraFrameListener;

    private ICamera.Config mConfig;
    /**
     * Fallback size used when the stream map gives no preview size, or when setPreviewSurface runs
     * before openCamera has chosen one.
     */
    private int defaultWidth = 1920, defaultHeight = 1080;

    /**
     * With this true, which is the default, frames skip the bitmap conversion and only go to the
     * frame listener; setOpenCvIsOpen(false) enables photos through takePhoto.
     */
    private boolean isOpenOpenCV = true;
    /**
     * Set by setTakePhoto and cleared after the first frame that is converted, so one request
     * yields at most one bitmap.
     */
    private boolean isTakePhoto = false;

    public void setOnGetBitmapInterface(OnGetBitmapInterface getBitmapListener) {
        mOnGetBitmapInterface = getBitmapListener;
    }

    public void setOnCameraFrameListener(OnCameraFrameListener listener) {
        onCameraFrameListener = listener;
    }

    public void getHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    /**
     * The minimums are in pixels and are compared against a size's height in the selectors below;
     * the ratio is read from the shared, mutable Constants.rate when this runs.
     */
    private void initSize() {
        mConfig = new ICamera.Config();
        mConfig.minPreviewWidth = 1080;
        mConfig.minPictureWidth = 1080;
        mConfig.rate = Constants.rate;
    }

    /**
     * Only the ratio is copied from the given config; the minimum widths keep the values set by
     * initSize.
     */
    public void setConfig(ICamera.Config mConfig) {
        if (this.mConfig == null) {
            initSize();
        }
        this.mConfig.rate = mConfig.rate;
    }

    /**
     * Must run before openCamera, which reads both the id and the texture's class for the output
     * size query.
     */
    public void initTexture(SurfaceTexture surfaceTexture, int cameraId) {
        mCameraId = String.valueOf(cameraId);
        this.surfaceTexture = surfaceTexture;
    }

    /**
     * Sizing the texture's default buffer to the preview size makes the camera output land at that
     * resolution; initPreviewRequest later wraps the same texture in a new Surface.
     */
    public void setPreviewSurface(SurfaceTexture surfaceTexture) {
        if (preSize == null) {
            preSize = new Size(defaultWidth, defaultHeight);

        }
        surfaceTexture.setDefaultBufferSize(preSize.getWidth(), preSize.getHeight());
        mPreviewSurface = new Surface(surfaceTexture);
    }

    private final int mScale = 0;

    /**
     * The orientation listener is created here but enabled only in openCamera and disabled in
     * releaseCamera.
     */
    public Camera2Provider(Activity context) {
        mContext = context;
        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        initSize();
        mOrientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                mDeviceOrientation = orientation;
            }
        };
    }


    /**
     * The thread is started first because the reader listener and the device state callback both
     * run on mCameraHandler.
     */
    public void openCamera() {
        startBackgroundThread();
        mOrientationEventListener.enable();
        try {
            // When the property reports the camera service disabled, the method returns after the
            // thread and listener have already been started.
            if (getCameraServiceDisabled()) {
                return;
            }
            mCameraCharacteristics = cameraManager.getCameraCharacteristics(mCameraId);
            StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                // Preview sizes are queried for the SurfaceTexture class and picture sizes for the
                // JPEG format.
                Size[] preSizes = map.getOutputSizes(surfaceTexture.getClass());
                Size[] picSize = map.getOutputSizes(ImageFormat.JPEG);
                preSize = getPropreSize(preSizes, mConfig.rate, mConfig.minPreviewWidth);
                this.picSize = getPropPictureSize(picSize, mConfig.rate, mConfig.minPictureWidth);

            }
            if (preSize == null) {
                preSize = new Size(defaultWidth, defaultHeight);
            }

            // The reader holds at most two images, so each acquired image must be closed, by the
            // listener below or by its receiver, or new frames cannot be acquired.
            mImageReader = ImageReader.newInstance(preSize.getWidth(), preSize.getHeight(), ImageFormat.YUV_420_888, 2);
            mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mCameraHandler);
            // Without the camera permission the method returns quietly, so mStateCallback never
            // fires and no preview starts.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Opening is asynchronous; the preview is set up later in mStateCallback.onOpened on
            // the camera thread.
            cameraManager.openCamera(mCameraId, mStateCallback, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("openCamera   e.getMessage==" + e.getMessage());
        }
    }


    // Reads the hidden system property that disables the camera service
    private boolean getCameraServiceDisabled() {
        Class<?> systemProp = null;
        try {
            systemProp = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Calls SystemProperties.getBoolean reflectively with a default of false; a failed
            // method lookup or invocation also yields false.
            return (boolean) systemProp.getMethod("getBoolean", new Class[]{String.class, boolean.class}).invoke(systemProp, new Object[]{"config.disable_cameraservice", false});
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Size getPreSize() {
        return preSize;
    }

    /**
     * Orders sizes by ascending height only. Sizes with equal heights compare as equal and,
     * because Arrays.sort on objects is stable, keep the order the map returned.
     */
    private final Comparator<Size> sizeComparator = (o1, o2) -> {
        if (o1.getHeight() == o2.getHeight()) {
            return 0;
        }
        return o1.getHeight() > o2.getHeight() ? 1 : -1;
    };

    /**
     * Returns the smallest-height JPEG size that reaches the minimum height and matches the ratio,
     * or the smallest size of all when none qualifies; the input array is sorted in place.
     */
    private Size getPropPictureSize(Size[] size, float rate, int minWidth) {
        Arrays.sort(size, sizeComparator);
        int i = 0;
        for (Size s : size) {
            if (s.getHeight() >= minWidth && equalRate(s, rate)) {
                break;
            }
            i++;
        }
        if (i == size.length) {
            i = 0;
        }
        return size[i];
    }

    /**
     * Applies the same rule to preview sizes. With rate 1.778 and minimum 1080, from 640x480,
     * 1280x720 and 1920x1080 the first two fail the height test and 1920x1080 is returned; with no
     * match, index 0 (640x480) is the fallback.
     */
    private Size getPropreSize(Size[] list, float th, int minWidth) {
        Arrays.sort(list, sizeComparator);
        int i = 0;
        for (Size s : list) {
            if (s.getHeight() >= minWidth && equalRate(s, th)) {
                break;
            }
            i++;
        }
        if (i == list.length) {
            i = 0;
        }
        return list[i];
    }

    /**
     * Matches when width over height is within 0.03 of the target. 1920x1080 gives 1.7778, only
     * 0.0002 from 1.778, so it matches; 1440x1080 gives 1.333 and does not.
     */
    private static boolean equalRate(Size s, float rate) {
        float r = (float) s.getWidth() / (float) s.getHeight();
        return Math.abs(r - rate) <= 0.03;
    }

    /**
     * Assumes data is NV21 at the current preview size. It compresses to JPEG at quality 90,
     * decodes back at full size, and returns null if decoding throws.
     */
    private Bitmap convertBitmap(byte[] data) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, preSize.getWidth(), preSize.getHeight(), null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, preSize.getWidth(), preSize.getHeight()), 90, stream);
        byte[] bytes = stream.toByteArray();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies only the first plane, which for YUV_420_888 images is the luminance plane; after the
     * copy the buffer's position sits at its limit.
     */
    public static byte[] getByteFromReader(Image mImage) {
        ByteBuffer buffer = mImage.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }


    /**
     * Runs on the camera thread. acquireLatestImage drops older queued frames and returns null
     * when none is ready.
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = reader -> {
        try {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            image.getPlanes();

            // The photo bitmap is made before the frame is handed on, because the image passes to
            // the frame listener right after.
            if (!isOpenOpenCV && isTakePhoto && mOnGetBitmapInterface != null) {
                Bitmap bitmap = CameraUtil.getBitmap(image);
                mOnGetBitmapInterface.takePhoto(bitmap);
                isTakePhoto = false;
            }

            // When a frame listener is set, it takes ownership and must close the image; otherwise
            // the image is closed here to free a reader slot.
            if (onCameraFrameListener != null) {
                onCameraFrameListener.onFrame(image);
            } else {
                image.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("ImageReader.OnImageAvailableListener   e.getMessage()==" + e.getMessage());
        }

    };
    /**
     * Runs on mCameraHandler. A disconnect or error releases everything, including the handler
     * thread, so openCamera is needed to recover.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            XLog.i("CameraView ==onDisconnected");
            // Stored before initPreviewRequest, which builds its request and session from it.
            mCameraDevice = camera;
            initPreviewRequest();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            XLog.i("CameraView ==onDisconnected");
            releaseCamera();
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            XLog.e("CameraView   onError    error==" + error);
            releaseCamera();
        }

        @Override
        public void onClosed(CameraDevice camera) {
            super.onClosed(camera);
            XLog.i("CameraView摄像头关闭");
        }

    };
    private CameraDevice mCameraDevice;
    private ImageReader mImageReader;
    private CaptureRequest.Builder mPreviewBuilder;
    private Surface mPreviewSurface;
    private CameraCharacteristics mCameraCharacteristics;
    private CaptureRequest mPreviewRequestBuilder;
    private Handler mCameraHandler;
    private HandlerThread mBackgroundThread;
    private CameraCaptureSession mCaptureSession;

    /**
     * Both surfaces must be listed when the session is created, since a request may only target
     * session outputs. The previous preview Surface is released and replaced with a fresh one over
     * the same texture.
     */
    private void initPreviewRequest() {
        try {
            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            if (mPreviewSurface != null) {
                mPreviewSurface.release();
            }
            mPreviewSurface = new Surface(surfaceTexture);
            mPreviewBuilder.addTarget(mImageReader.getSurface());
            mPreviewBuilder.addTarget(mPreviewSurface);
            mCameraDevice.createCaptureSession(Arrays.asList(mPreviewSurface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    mCaptureSession = session;

                    // Continuous-picture autofocus is set only once the session exists. The built
                    // request is kept for startPreview and for copying the crop region in
                    // takeCapture.
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    mPreviewRequestBuilder = mPreviewBuilder.build();
                    startPreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    XLog.e("是否关闭拍照111");
                }

                @Override
                public void onClosed(@NonNull CameraCaptureSession session) {
                    super.onClosed(session);
                    XLog.i("是否关闭拍照");
                }
            }, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing until the session is configured and the preview request is built, so calls made
     * before onConfigured have no effect; onConfigured calls it itself.
     */
    public void startPreview() {
        if (mCaptureSession == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }
        try {
            // With a null capture callback, preview results are not observed, and frames reach
            // consumers only through the two surfaces.
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder, null, mCameraHandler);
        } catch (CameraAccessException e) {
            XLog.e("相机异常", e);
            e.printStackTrace();
         }catch (Exception e) {
            XLog.e("相机异常", e);
            e.printStackTrace();
        }
    }

    /**
     * Stops the repeating request but keeps the session, so startPreview can resume it.
     */
    public void stopPreview() {
        if (mCaptureSession == null || mPreviewRequestBuilder == null) {
            return;
        }
        try {
            if (mCameraDevice != null) {
                mCaptureSession.stopRepeating();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public CameraDevice getmCameraDevice() {
        return mCameraDevice;
    }

    /**
     * Closes in the order session, device, reader, preview surface. Fields are nulled, so repeated
     * calls skip whatever is already released.
     */
    public void releaseCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }

        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        // The listener and the thread are stopped here too, so a later openCamera starts fresh
        // ones.
        mOrientationEventListener.disable();
        stopBackgroundThread();
    }

    /**
     * A new thread is created when either the thread or its handler is missing, so after
     * stopBackgroundThread both are rebuilt.
     */
    private void startBackgroundThread() {
        if (mBackgroundThread == null || mCameraHandler == null) {
            HandlerThread thread = new HandlerThread("camera");
            thread.start();
            mBackgroundThread = thread;
            mCameraHandler = new Handler(thread.getLooper());
        }
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread != null) {
            // quitSafely lets messages already queued run before the looper ends.
            mBackgroundThread.quitSafely();
            try {
                // A release from a camera callback runs on this thread, which cannot wait for itself.
                if (Thread.currentThread() != mBackgroundThread) {
                    mBackgroundThread.join();
                }
                mBackgroundThread = null;
                mCameraHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards a frame to the bitmap interface; it does nothing when none is set.
     */
    protected void deliverAndDrawFrame(Camera2Frame frame) {
        if (mOnGetBitmapInterface != null) {
            mOnGetBitmapInterface.getABitmap(frame);
        }
    }

    /**
     * getABitmap receives frames through deliverAndDrawFrame; takePhoto receives the bitmap built
     * on the camera thread after a photo request.
     */
    public interface OnGetBitmapInterface {
        void getABitmap(Camera2Frame frame);
        void takePhoto(Bitmap bitmap);
    }

    /**
     * Called on the camera thread with an open Image that the receiver must close.
     */
    public interface OnCameraFrameListener {
        void onFrame(Image image);
    }

    public void getSize() {
    }

    /**
     * Sends one still request into the reader surface, so its result arrives through
     * mOnImageAvailableListener like a preview frame. It needs an open device and a configured
     * session.
     */
    public void takeCapture() {
        try {
            if (mCameraDevice != null) {
                final CaptureRequest.Builder captureBuilder =
                        mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                captureBuilder.addTarget(mImageReader.getSurface());
                // Use the same AF mode as the preview.
                captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION,
                        getJpegOrientation(mDeviceOrientation));
                // Copying the preview crop region keeps the still at the same zoom as the preview;
                // the value is null when the preview request sets none.
                Rect zoomRect = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
                if (zoomRect != null) {
                    captureBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
                }
                CameraCaptureSession.CaptureCallback CaptureCallback
                        = new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                                   TotalCaptureResult result) {


                    }
                };
                mCaptureSession.capture(captureBuilder.build(), CaptureCallback, mCameraHandler);
            }
        } catch (IllegalStateException e) {
            releaseCamera();
            openCamera();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void stopRepeat() {
        if (mCaptureSession != null) {
            try {
                mCaptureSession.stopRepeating();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releasing first removes the old device, session and thread; the new id takes effect in
     * openCamera.
     */
    public void switchCamera(int cameraId) {
        mCameraId = String.valueOf(cameraId);
        releaseCamera();
        openCamera();
    }

    /**
     * Converts the device orientation into a JPEG rotation. With sensor 90 and device 100, the
     * quadrant is (100 + 45) / 90 * 90 = 90. A back camera then yields (90 + 90 + 360) % 360 =
     * 180, while a front camera negates the quadrant and yields (90 - 90 + 360) % 360 = 0. A
     * device reading of 350 rounds to 360, giving 90 on the back camera.
     */
    private int getJpegOrientation(int deviceOrientation) {
        // While the orientation is unknown (-1), no rotation is applied.
        if (deviceOrientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return 0;
        }
        int jpegOrientation = (mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION));
        // Round device orientation to a multiple of 90
        int quadrant = (deviceOrientation + 45) / 90 * 90;
        boolean mPersistentMirroredImage = mCameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
        if (mPersistentMirroredImage) {
            quadrant = -quadrant;
        }
        return (jpegOrientation + quadrant + 360) % 360;
    }

    /**
     * Sets the flag and starts the still capture at once; the flag produces a bitmap only when
     * isOpenOpenCV is false.
     */
    public void setTakePhoto(boolean isTakePhoto) {
        this.isTakePhoto = isTakePhoto;
        takeCapture();
    }

    public void setOpenCvIsOpen(boolean isOpenOpenCV) {
        this.isOpenOpenCV = isOpenOpenCV;
    }

    /**
     * Closes only the device and needs one to be open; the session, reader, surface and handler
     * thread are left for releaseCamera.
     */
    public void closeDevice(){
        mCameraDevice.close();
    }

}
