/*
 * Shows the camera preview through OpenGL ES 2 and places text and image overlays on it. init
 * builds a CameraController and a CameraDrawer and passes the controller's texture id and
 * SurfaceTexture to the drawer. Each new camera frame calls requestRender, and onDrawFrame draws
 * through the drawer once the first onSurfaceCreated has opened the camera and read a positive
 * preview size. Captured photos are flipped or rotated according to the camera id and rationAngle
 * before they reach the listener. Overlay positions are given in screen coordinates and scaled to
 * the drawer's size. Work that touches drawer state mostly goes through queueEvent onto the GL
 * thread, while two text methods render their bitmaps on a three-thread pool.
 */
package com.lanbera.photorecord.widget.camera.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.R;
import com.lanbera.photorecord.widget.camera.beans.Camera2Frame;
import com.lanbera.photorecord.widget.camera.draw.CameraDrawer;
import com.lanbera.photorecord.widget.camera.filters.AFilter;
import com.lanbera.photorecord.widget.camera.filters.innerword.InnerWroldWaterMarkFilter;
import com.lanbera.photorecord.widget.camera.filters.innerword.LocationBean;
import com.lanbera.photorecord.widget.camera.ui.controller.Camera2Provider;
import com.lanbera.photorecord.widget.camera.ui.controller.CameraController;
import com.lanbera.photorecord.widget.camera.ui.controller.Constants;
import com.lanbera.photorecord.widget.camera.ui.interfaces.ICamera;
import com.lanbera.photorecord.widget.video.ui.DrawText;
import com.lanbera.photorecord.widget.video.ui.water.WaterBean;
import com.lorvinix.lib.utlis.BitmapUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Toggled between 0 and 1 by switchCamera and starts at 0; id 1 mirrors captured photos and
     * overlay X positions.
     */
    private int cameraId;

    private final Context mContext;

    private CameraController mCameraController;

    public CameraDrawer mCameraDrawer;

    /**
     * Obtained from the controller in init and shared with the drawer; open registers this view as
     * its frame listener.
     */
    private SurfaceTexture texture;

    private DrawText drawText;

    /**
     * The text bitmap drawn most recently; computeX subtracts its width for camera 1, and
     * cancelShowTime and onDestroy recycle it.
     */
    private Bitmap bitmap;

    public SurfaceHolder surfaceHolder;

    private GetTakePhotoListener getTakePhotoListener;

    /**
     * Preview width read once from the controller in the first onSurfaceCreated; stickerInit needs
     * it and dataHeight to be positive.
     */
    private int dataWidth = 0;

    /**
     * Drawer width divided by screen width, computed in onSurfaceCreated; text bitmaps are scaled
     * by this and radioHeight, which are 0 before that call.
     */
    private float radioWidth;

    private float radioHeight;

    private int dataHeight = 0;

    /**
     * Stays false until a positive preview size has been read; onDrawFrame draws nothing while
     * false, and onResume reopens the camera only when true.
     */
    private boolean isSetParam = false;

    /**
     * Runs the bitmap rendering of setBitmap and setText2Bitmap; onDestroy cancels it and sets it
     * to null.
     */
    private ExecutorService executorService = ThreadUtils.getFixedPool(3);

    /**
     * When true, takePhoto adds a 180 degree turn to captured photos.
     */
    private boolean rationAngle = false;

    /**
     * The listener goes to the current controller only; this class does not register it again on
     * the controller that a later init creates.
     */
    public void setOnCameraFrameListener(Camera2Provider.OnCameraFrameListener onCameraFrameListener) {
        this.mCameraController.setOnCameraFrameListener(onCameraFrameListener);
    }

    public CameraView(Context context) {
        this(context, null);
    }

    /**
     * Render mode WHEN_DIRTY means a frame is drawn only when requestRender is called, which
     * onFrameAvailable does for each camera frame.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        init();
    }

    /**
     * Runs init again, which closes the current controller and replaces both controller and
     * drawer.
     */
    public void showInit(){
        init();
    }

    /**
     * Ignored while no drawer exists; the flag is also read when a photo is taken.
     */
    public void setRationAngle(boolean angle){
        if (mCameraDrawer == null){
            return;
        }
        rationAngle = angle;
        mCameraDrawer.setRationAngle(rationAngle);
    }

    /**
     * Closes the old controller before creating a new one, then gives the new controller's texture
     * id and SurfaceTexture to the drawer so that both use the same texture.
     */
    public void init() {
        drawText = new DrawText(getResources());
        this.setPreserveEGLContextOnPause(true);
        setCameraDistance(50);
        mCameraDrawer = new CameraDrawer(getResources());
        if (mCameraController != null) {
            mCameraController.close();
        }
        mCameraController = new CameraController(mContext);
        mCameraController.getHoldr(getHolder());
        int textureId = mCameraController.getTextureId();
        mCameraDrawer.setTextureId(textureId);
        texture = mCameraController.getSurface();
        mCameraDrawer.setTexture(texture);
        surfaceHolder = getHolder();
        mCameraController.setGetFrameListener(new Camera2Provider.OnGetBitmapInterface() {
            @Override
            public void getABitmap(Camera2Frame frame) {
                // Raw frames are forwarded only when a listener has been set.
                if (getTakePhotoListener == null) {
                    return;
                }
                getTakePhotoListener.getFrame(frame);
            }

            @Override
            public void takePhoto(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                // Camera 1: scale(-1,1) flips horizontally, mapping (x,y) to (-x,y); the extra 180
                // degree turn then gives (x,-y), so with rationAngle the net effect is a vertical
                // flip.
                if (cameraId == 1) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);
                    if (rationAngle){
                        matrix.postRotate(180);
                    }
                    // createBitmap with a matrix returns a new transformed bitmap, so the source
                    // is recycled and only the copy is delivered.
                    Bitmap bitmaps = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    getTakePhotoListener.onCameraViewStarted(bitmaps);
                } else {
                    if (rationAngle){
                        Matrix matrix = new Matrix();
                        // scale(-1,-1) maps (x,y) to (-x,-y), which is the same as a 180 degree
                        // turn.
                        matrix.postScale(-1, -1);
                        Bitmap bitmaps = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        bitmap.recycle();
                        getTakePhotoListener.onCameraViewStarted(bitmaps);
                    }else {
                        getTakePhotoListener.onCameraViewStarted(bitmap);
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread. The camera is opened and its preview size read only while
        // isSetParam is false; the ratios are recomputed on every surface creation.
        mCameraDrawer.onSurfaceCreated(gl, config);
        if (!isSetParam) {
            open(cameraId);
            Point point = mCameraController.getPreviewSize();
            dataWidth = point.x;
            dataHeight = point.y;
            stickerInit();
        }
        mCameraDrawer.setPreviewSize(dataWidth,dataHeight);
        radioWidth = ratioWidth();
        radioHeight = ratioHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so the camera is opened by onSurfaceCreated
        // rather than here.
        if (isSetParam) {
            open(cameraId);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mCameraDrawer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing is drawn until stickerInit has accepted a positive preview size.
        if (!isSetParam) {
            return;
        }

        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.onDrawFrame(gl);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording is stopped through a queued GL event each time the view pauses.
        stopRecord();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Triggers one render for each new camera frame.
        requestRender();
    }

    /**
     * The previous camera is released first so that reopening on resume does not hold the old
     * device; the frame listener is set before preview starts so the first frame triggers a draw.
     */
    private void open(int cameraId) {
        mCameraController.releaseCamera();
        mCameraController.open(cameraId);
        mCameraDrawer.setCameraId(cameraId);
        texture.setOnFrameAvailableListener(this);
        mCameraController.setPreviewTexture(texture);
        mCameraController.getHoldr(getHolder());
        mCameraController.preview();
        mCameraController.getPreSize();
    }

    public void switchCamera() {
        int id;
        // Any id other than 0 becomes 0, and 0 becomes 1.
        if (cameraId == 0) {
            id = 1;
        } else {
            id = 0;
        }
        cameraId = id;
        mCameraController.switchCamera(cameraId);
        mCameraDrawer.setCameraId(cameraId);
    }

    public CameraDevice getCameraDevice(){
        if (mCameraController != null){
            return mCameraController.getCameraDevice();
        }
        return null;
    }

    /**
     * After this reset, the next onSurfaceCreated opens the camera and reads the preview size
     * again.
     */
    public void setSetParam() {
        isSetParam = false;
    }

    /**
     * Releases controller, text renderer, bitmap, drawer and pool, and nulls each one. Methods
     * with null checks then return early, while takePhoto, closeDevice, switchCamera,
     * setBitmapWater and cancelShowTime expect them to still exist.
     */
    public void onDestroy() {
        if (mCameraController != null) {
            mCameraController.close();
            mCameraController = null;
        }

        if (drawText != null) {
            drawText.onDestroy();
            drawText = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (mCameraDrawer != null) {
            mCameraDrawer.release();
            mCameraDrawer.clearBeFilter();
            mCameraDrawer = null;
        }

        if (executorService != null){
            ThreadUtils.cancel(executorService);
            executorService = null;
        }
    }

    public void clearWaterList() {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.clearWaterDatas();
        mCameraDrawer.clearBeFilter();
    }

    public void destroyFrameBuffer() {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.destroyFrameBuffer();
    }

    public void clearBeFilter() {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.clearBeFilter();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }

    public void startRecord() {
        // Queued so that the recording call runs on the GL thread.
        queueEvent(() -> mCameraDrawer.startRecord());
    }

    public void startRecordDelay() {
        queueEvent(() -> mCameraDrawer.startRecord1());
    }

    public void stopRecord() {
        // The drawer may be gone by the time the event runs, so it is checked inside the event.
        queueEvent(() -> {
            if (mCameraDrawer == null) {
                return;
            }
            mCameraDrawer.stopRecord();
            mCameraDrawer.onPause(true);
        });
    }

    public void setSavePath(String path) {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.setSavePath(path);
    }

    public void resume(boolean isClear) {
        queueEvent(() -> {
            if (mCameraDrawer == null) {
                return;
            }
            mCameraDrawer.onResume(isClear);
        });
    }

    public void pause(boolean isClear) {
        queueEvent(() -> mCameraDrawer.onPause(isClear));
    }

    /**
     * Sets isSetParam only once, and only for a positive width and height; with a size of 0
     * drawing stays off.
     */
    private void stickerInit() {
        if (isSetParam) {
            return;
        }

        if (dataWidth <= 0 || dataHeight <= 0) {
            return;
        }
        isSetParam = true;
    }

    public void takePhoto() {
        mCameraController.takePhoto();
    }

    /**
     * onCameraViewStarted receives the final, transformed photo; getFrame receives each raw frame.
     */
    public interface GetTakePhotoListener {
        void onCameraViewStarted(Bitmap bitmap);

        void getFrame(Camera2Frame byteData);
    }

    public void setCameraLister(GetTakePhotoListener getTakePhotoListener) {
        this.getTakePhotoListener = getTakePhotoListener;
    }

    public void setCameraRatio(ICamera.Config config) {
        if (mCameraController != null) {
            mCameraController.setConfig(config);
        }
    }

    public void startPreview() {
        if (mCameraController != null) {
            mCameraController.startPreview();
        }
    }

    public void stopPreview() {
        if (mCameraController != null) {
            mCameraController.stopPreview();
        }
    }

    /**
     * Draws the text in style 1, places it at the mapped (x,y) and inserts it at index 0. Entries
     * at index 1 and 2 are then redrawn in styles 2 and 3 at fixed screen points; on a 1080x1920
     * screen these are (720,1280) and (360,640) before mapping.
     */
    public void setOsBitmap(String content, int x, int y) {
        queueEvent(() -> {
            if (mCameraDrawer == null) {
                return;
            }
            WaterBean waterBean = new WaterBean();
            waterBean.setFromType(2);
            waterBean.setContent(content);
            if (waterBean.getBitmap() != null && !waterBean.getBitmap().isRecycled()) {
                waterBean.getBitmap().recycle();
            }
            // The field is set before computeX is called, so for camera 1 the mirrored X is offset
            // by this bitmap's width.
            bitmap = drawText.drawBitmapText(content, 1);
            bitmap = computeScaleText(bitmap, radioWidth, radioHeight);
            waterBean.setBitmap(bitmap);
            waterBean.setEndX(computeX(x, true));
            waterBean.setEndY(computeY(y));
            waterBean.setTextureId(0);
            waterBean.setMaxWidth(bitmap.getWidth());
            waterBean.setMaxHeight(bitmap.getHeight());
            mCameraDrawer.setWaterData(waterBean, 0);

            if (mCameraDrawer.getWaterData().size() > 1) {
                List<WaterBean> waterBeans = mCameraDrawer.getWaterData();
                // When more than three entries exist, one entry is removed from the end and its
                // bitmap is recycled.
                if (waterBeans.size() > 3) {
                    WaterBean waterBean1 = waterBeans.get(waterBeans.size() - 1);
                    waterBean1.getBitmap().recycle();
                    waterBeans.remove(waterBeans.size() - 1);
                }
                for (int i = 0; i < waterBeans.size(); i++) {
                    WaterBean waterBean1 = waterBeans.get(i);
                    if (i == 1) {
                        waterBean1.getBitmap().recycle();
                        bitmap = drawText.drawBitmapText(waterBean1.getContent(), 2);
                        bitmap = computeScaleText(bitmap, radioWidth, radioHeight);
                        waterBean1.setFromType(2);
                        waterBean1.setBitmap(bitmap);
                        // Integer division comes first: 1080/3 = 360, times 2 = 720.
                        waterBean1.setEndX(computeX((Constants.currentScreenWidth / 3) * 2, true));
                        waterBean1.setEndY(computeY((Constants.currentScreenHeight / 3) * 2));
                        waterBean1.setMaxWidth(bitmap.getWidth());
                        waterBean1.setMaxHeight(bitmap.getHeight());
                    } else if (i == 2) {
                        waterBean1.setFromType(2);
                        waterBean1.getBitmap().recycle();
                        bitmap = drawText.drawBitmapText(waterBean1.getContent(), 3);
                        bitmap = computeScaleText(bitmap, radioWidth, radioHeight);
                        waterBean1.setBitmap(bitmap);
                        waterBean1.setEndX(computeX((Constants.currentScreenWidth / 3), true));
                        waterBean1.setEndY(computeY(Constants.currentScreenHeight / 3));
                        waterBean1.setMaxWidth(bitmap.getWidth());
                        waterBean1.setMaxHeight(bitmap.getHeight());
                    }
                }
            }
            mCameraDrawer.setNewData(true);
        });
    }

    public void setInnerWordBitmaps(Bitmap bitmap, int fromType, LocationBean point) {
        queueEvent(() -> {
            if (mCameraDrawer == null) {
                return;
            }
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            InnerWroldWaterMarkFilter beautyFilter = new InnerWroldWaterMarkFilter(getResources());
            beautyFilter.setWaterMark(bitmap);
            // How far the overlay's bottom extends past the height from
            // ViewLayoutUtils.getHeight(). Example: y 1800, bitmap height 300, height 1920 gives
            // 180; with cropHeight 100 the surplus is 80, so y becomes 1720. The caller's
            // LocationBean is changed in place.
            int curScreenHeight = (int) (point.y + bitmap.getHeight() - ViewLayoutUtils.getHeight());
            int surplus = curScreenHeight - point.cropHeight;
            if (surplus > 0){
                point.y -= surplus;
            }
            XLog.i("screenSurplus=="+surplus + "    当前设置新位置" + (int) point.y);

            beautyFilter.setPosition((int) point.x, (int) point.y, bitmap.getWidth(), bitmap.getHeight());
            beautyFilter.setRecord(3);
            beautyFilter.setLocationBean(point);
            mCameraDrawer.addInnerWordWaterMarkFilter2(beautyFilter,fromType);
        });
    }

    /**
     * Same placement as setInnerWordBitmaps, without the log line.
     */
    public void setBooksOsBitmaps(Bitmap bitmap, int fromType, LocationBean point) {
        queueEvent(() -> {
            if (mCameraDrawer == null) {
                return;
            }
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            InnerWroldWaterMarkFilter beautyFilter = new InnerWroldWaterMarkFilter(getResources());
            beautyFilter.setWaterMark(bitmap);
            int curScreenHeight = (int) (point.y + bitmap.getHeight() - ViewLayoutUtils.getHeight());
            int surplus = curScreenHeight - point.cropHeight;
            if (surplus > 0){
                point.y -= surplus;
            }
            beautyFilter.setPosition((int) point.x, (int) point.y, bitmap.getWidth(), bitmap.getHeight());
            beautyFilter.setRecord(3);
            beautyFilter.setLocationBean(point);
            mCameraDrawer.addInnerWordWaterMarkFilter2(beautyFilter,fromType);
        });

    }

    /**
     * Returns an empty list when no drawer exists, so callers can iterate without a null check.
     */
    public ArrayList<AFilter> getInnerWordWaterMarkFilter(){
        if (mCameraDrawer == null){
            return new ArrayList<>();
        }
        return mCameraDrawer.getFilterAll();
    }

    public void setStopFirstOs() {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.updateWaterMarkFilter();
    }

    public void setStopBookFirstOs() {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.updateWaterBookMarkFilter();
    }

    public void removeInnerOs(){
        if (mCameraDrawer == null){
            return;
        }
        mCameraDrawer.removeInnerWordFilter();
    }

    public void removeInnerOs(int from){
        if (mCameraDrawer == null){
            return;
        }
        mCameraDrawer.removeInnerWordFilter(from);
    }

    /**
     * Marks the data as new before adding the overlay, on the caller's thread.
     */
    public void setBookBitmap(WaterBean bitmap, int fromType) {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.setNewData(true);
        mCameraDrawer.setWaterData(bitmap, fromType);
    }

    public void setBookBitmap(List<WaterBean> chapterBeans) {
        if (mCameraDrawer == null) {
            return;
        }
        mCameraDrawer.setNewData(true);
        mCameraDrawer.setWaterData(chapterBeans);
    }

    /**
     * Runs on the caller's thread. Removes the first overlay, if there is one, and inserts this
     * bitmap at the origin in its place.
     */
    public void setShowTimeBitmap(Bitmap bitmap) {
        if (mCameraDrawer == null) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        WaterBean waterBean = new WaterBean();
        waterBean.setEndX(0);
        waterBean.setEndY(0);
        waterBean.setFromType(4);
        waterBean.setTextureId(0);
        waterBean.setMaxTime(3000);
        waterBean.setBitmap(bitmap);
        waterBean.setTextureId(0);
        waterBean.setMaxWidth(bitmap.getWidth());
        waterBean.setMaxHeight(bitmap.getHeight());
        mCameraDrawer.setNewData(true);
        if (mCameraDrawer.getWaterData().size() > 0) {
            mCameraDrawer.getWaterData().remove(0);
        }
        mCameraDrawer.setWaterData(waterBean, 0);
    }

    /**
     * Renders on the pool and adds the result in onSuccess. X is centred on posX: posX 540 with a
     * 200-wide bitmap gives 440 before mapping.
     */
    public void setBitmap(final String message, final int posX, final int posY) {
        if (mCameraDrawer == null) {
            return;
        }
        ThreadUtils.Task<WaterBean> task = new ThreadUtils.Task<WaterBean>() {
            @Override
            public WaterBean doInBackground() throws Throwable {
                final WaterBean waterBean = new WaterBean();
                waterBean.setFromType(4);
                waterBean.setTextureId(0);
                // The field holds only the most recent text bitmap; the previous one stays with its
                // watermark, which recycles it when the list is cleared.
                bitmap = drawText.drawBitmapText(message);
                bitmap = computeScaleText(bitmap, radioWidth, radioHeight);
                waterBean.setMaxTime(3000);
                waterBean.setBitmap(bitmap);
                waterBean.setTextureId(0);
                waterBean.setEndX(computeX(posX - bitmap.getWidth() / 2, true));
                waterBean.setEndY(computeY(posY));
                waterBean.setMaxWidth(bitmap.getWidth());
                waterBean.setMaxHeight(bitmap.getHeight());
                return waterBean;
            }

            @Override
            public void onSuccess(WaterBean result) {
                mCameraDrawer.setNewData(true);
                mCameraDrawer.setWaterData(result, 0);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        };
        executorService.execute(task);
    }

    /**
     * Uses a local bitmap and leaves the field alone; posX and posY are stored without
     * screen-to-drawer mapping.
     */
    public void setText2Bitmap(final String message, final int posX, final int posY) {
        if (mCameraDrawer == null) {
            return;
        }
        ThreadUtils.Task<WaterBean> task = new ThreadUtils.Task<WaterBean>() {
            @Override
            public WaterBean doInBackground() throws Throwable {
                final WaterBean waterBean = new WaterBean();
                waterBean.setFromType(5);
                waterBean.setTextureId(0);
                Bitmap bitmap = drawText.drawBitmapText2(message);
                bitmap = computeScaleText(bitmap, radioWidth, radioHeight);
                waterBean.setMaxTime(2000);
                waterBean.setBitmap(bitmap);
                waterBean.setTextureId(0);
                waterBean.setEndX(posX);
                waterBean.setEndY(posY);
                waterBean.setMaxWidth(bitmap.getWidth());
                waterBean.setMaxHeight(bitmap.getHeight());
                return waterBean;
            }

            @Override
            public void onSuccess(WaterBean result) {
                mCameraDrawer.setNewData(true);
                mCameraDrawer.setWaterData(result, 0);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        };
        executorService.execute(task);
    }

    public void setGif() {
        queueEvent(() -> {
            if (mCameraDrawer == null) {
                return;
            }
            // The fixed screen point (500,500) is mapped to drawer coordinates before the filter
            // is added.
            mCameraDrawer.addWaterMarkFilter(getResources(), R.raw.buyue, computeX(500, false), computeY(500));
        });

    }

    public void setBitmapWater(){
        // Runs on the caller's thread; the position (200,100) is passed without mapping.
        mCameraDrawer.addWaterMarkFilter(getResources(),
                computeScaleText(drawText.drawBitmapText("测试测试测试"), radioWidth, radioHeight), 200, 100);
    }

    /**
     * Clears overlays and filters, marks the data as not new, then recycles the last text bitmap
     * if it is still live.
     */
    public void cancelShowTime() {
        clearWaterList();
        mCameraDrawer.setNewData(false);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Maps a screen X to drawer X as x/screenWidth*drawerWidth; with screen 1080 and drawer 720, x
     * 540 gives 360. Camera 1 mirrors the result: x 270 maps to 180, giving 720-180 = 540, or
     * |180-720| - 100 = 440 when the field bitmap is 100 wide.
     */
    private int computeX(int x, boolean cutter) {
        // front camera: mirror the horizontal position
        if (cameraId == 1) {
            if (bitmap != null) {
                return (int) (Math.abs(((x) * 1.0f) / (Constants.currentScreenWidth * 1.0f) * mCameraDrawer.getWidth() - mCameraDrawer.getWidth()) - bitmap.getWidth());
            }
            return (int) (mCameraDrawer.getWidth() - (((x) * 1.0f) / (Constants.currentScreenWidth * 1.0f) * mCameraDrawer.getWidth()));
        } else {
            return (int) (((x) * 1.0f) / (Constants.currentScreenWidth * 1.0f) * mCameraDrawer.getWidth());
        }
    }

    private int computeY(int y) {
        // Same proportion vertically: with screen 1920 and drawer 1280, y 960 gives 640.
        return (int) (((y) * 1.0f) / (Constants.currentScreenHeight * 1.0f) * mCameraDrawer.getHeight());
    }

    private Bitmap computeScale(Bitmap bitmap, float widthRatio, float heightRatio) {
        return BitmapUtils.bitmapScales(bitmap, widthRatio, heightRatio);
    }

    public Bitmap computeScale2(Bitmap bitmap) {
        // Logs both ratios, then scales by 1.0 in each direction.
        XLog.e(ratioWidth() + "computeScale2" + ratioHeight());
        return BitmapUtils.bitmapScales(bitmap, 1.0f, 1.0f);
    }

    private float ratioWidth() {
        // Float division, so a screen width of 0 gives Infinity or NaN rather than an exception.
        return (mCameraDrawer.getWidth()) / (Constants.currentScreenWidth * 1.0f);
    }

    private float ratioHeight() {
        return mCameraDrawer.getHeight() * 1.0f / (Constants.currentScreenHeight * 1.0f);
    }

    private Bitmap computeScaleText(Bitmap bitmap, float widthRatio, float heightRatio) {
        return BitmapUtils.bitmapScales(bitmap, widthRatio, heightRatio);
    }

    /**
     * Does nothing when the text renderer is already gone.
     */
    public void initBubble(int from) {
        if (drawText != null) {
            drawText.showView(from);
        }
    }

    public void setOpenCvIsOpen(boolean isOpenCv) {
        if (mCameraController != null) {
            mCameraController.setOpenCvIsOpen(isOpenCv);
        }
    }

    public void closeDevice() {
        // Needs a controller; it is not checked for null here.
        mCameraController.closeDevice();
    }

    public void setGifResource(int video, int mWidth, int mHeight) {
    }
}
