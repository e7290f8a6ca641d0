/*
 * Renders each camera preview frame with OpenGL ES and, while recording is on, passes the
 * processed frame to a video encoder. On every frame, the external camera texture is drawn through
 * a rotation filter into an offscreen framebuffer. Watermark bitmaps are drawn on top, the result
 * optionally goes through a group filter chain, and the final texture is drawn to the screen.
 * Recording runs as a state machine held in the static recordingStatus: callers only set flags or
 * request states, and recording() acts on them on the GL thread during onDrawFrame. setTexture
 * must supply the SurfaceTexture, and setPreviewSize the camera size, before the first frame,
 * because onSurfaceChanged builds the framebuffer and display matrix from them.
 */
package com.lanbera.photorecord.widget.camera.draw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;

import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.widget.camera.encoder.TextureMovieEncoder;
import com.lanbera.photorecord.widget.camera.filters.AFilter;
import com.lanbera.photorecord.widget.camera.filters.BaseFilter;
import com.lanbera.photorecord.widget.camera.filters.GroupFilter;
import com.lanbera.photorecord.widget.camera.filters.NoneFilter;
import com.lanbera.photorecord.widget.camera.filters.WaterMarkFilter;
import com.lanbera.photorecord.widget.camera.filters.gpuFilters.utils.OpenGlUtils;
import com.lanbera.photorecord.widget.camera.filters.innerword.InnerWroldWaterMarkFilter;
import com.lanbera.photorecord.widget.camera.utils.EasyGlUtils;
import com.lanbera.photorecord.widget.camera.utils.MatrixUtils;
import com.lanbera.photorecord.widget.video.filter.RotationOESFilter;
import com.lanbera.photorecord.widget.video.ui.water.WaterBean;
import com.lanbera.photorecord.widget.video.ui.water.WaterSignature;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * As a GLSurfaceView.Renderer, its on* callbacks run on the GL thread with a current context, so
 * GL work such as watermark uploads and encoder start is done inside onDrawFrame rather than in
 * the setters.
 */
public class CameraDrawer implements GLSurfaceView.Renderer {
	
	private int textureID;
	private SurfaceTexture mSurfaceTexture;
	private BaseFilter showFilter;
	private GroupFilter mBeFilter;
	private int mPreviewWidth = 0;
	private int mPreviewHeight = 0;
	private int width = 0;
	private int height= 0;
	/**
	 * Offscreen framebuffer and its color texture, filled by crateBindBuffer in onSurfaceChanged;
	 * destroyFrameBuffer sets both to null, which makes onDrawFrame return early.
	 */
	private int[] fFrame = new int[1];
	private int[] fTexture = new int[1];

	private final int[] vbo = new int[1];

	/**
	 * Vertically flipped identity matrix used by showFilter until setCameraId replaces it.
	 */
	private final float[] originalMatrix;
	/**
	 * Filled in onSurfaceChanged from the preview size and the surface size, then given to
	 * mPreFilter.
	 */
	private final float[] showMatrix = new float[16];
	private RotationOESFilter mPreFilter;
	// 新水印
	private List<WaterBean> mWaterList = new ArrayList<>();
	/**
	 * Set through setNewData; the next frame uploads the watermark bitmaps as textures and then
	 * clears it.
	 */
	private boolean isSetData = false;
	/**
	 * GL texture ids of the uploaded watermark bitmaps, indexed by their position in mWaterList.
	 */
	private final int[] waterTextureIds = new int[3];
	private boolean rationAngle = false;
	/**
	 * Set by addInnerWordWaterMarkFilter2; a positive value makes onDrawFrame remove a filter and
	 * draw the chain with 1 instead of maxTime.
	 */
	private int type=0;
	private final WaterSignature mWaterSign;
	private final int maxTime = 3000;
	private String savePath;

	// 录制视的参数
	private int cameraId=0;

	// 录制状态常量
	private static final int RECORDING_OFF = 0;
	private static final int RECORDING_ON = 1;
	private static final int RECORDING_RESUMED = 2;
	/**
	 * Static, so every CameraDrawer instance shares the same recording state.
	 */
	public static int recordingStatus;
	private static final int RECORDING_PAUSE=3;
	private static final int RECORDING_RESUME=4;
	private static final int RECORDING_PAUSED=5;

	private boolean recordingEnabled;

	/**
	 * Second gate: frames reach the encoder only when this and recordingEnabled are both true.
	 */
	private boolean recordingEnabledDelay;
	private TextureMovieEncoder videoEncoder;

	public void setRationAngle(boolean rationAngle) {
		this.rationAngle = rationAngle;
	}

	/**
	 * Only builds filter objects here; their GL resources are created later in onSurfaceCreated,
	 * when a context exists.
	 */
	public CameraDrawer(Resources res) {
		showFilter = new NoneFilter(res);
		mBeFilter = new GroupFilter(res);
		originalMatrix = MatrixUtils.getOriginalMatrix();
		MatrixUtils.flip(originalMatrix,false,true);//camera矩阵翻转
		showFilter.setMatrix(originalMatrix);
		mPreFilter = new RotationOESFilter(res);
		mWaterSign = new WaterSignature(1, res);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		showFilter.create();
		mBeFilter.create();
		mPreFilter.create();
		mWaterSign.create();

		// If recording was already enabled when the surface is recreated, RESUMED makes
		// recording() give the existing encoder the new EGL context instead of starting a new
		// encoder.
		if (recordingEnabled) {
			recordingStatus = RECORDING_RESUMED;
		} else {
			recordingStatus = RECORDING_OFF;
		}
	}


	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;

		// Frees the previous framebuffer and texture before new ones are made at the new surface
		// size.
		GLES30.glDeleteFramebuffers(1, fFrame, 0);
		GLES30.glDeleteTextures(1, fTexture, 0);
		mWaterSign.crateBindBuffer(width, height, fFrame, fTexture, vbo);
		mBeFilter.setSize(width, height);
		MatrixUtils.getShowMatrixs(showMatrix, mPreviewWidth, mPreviewHeight, width, height, rationAngle);// 设置宽高比  //--这里处理视频比例变形
		mPreFilter.setMatrix(showMatrix);

	}


	@Override
	public void onDrawFrame(GL10 gl) {


		if (fFrame == null || fTexture == null) {
			return;
		}

		int beFilterId;
		// Latches the newest camera frame into the external texture; mSurfaceTexture must already
		// be set.
		mSurfaceTexture.updateTexImage();
		GLES30.glViewport(0, 0, width, height);
		// 绑定的纹理
		EasyGlUtils.bindFrameTexture(fFrame[0], fTexture[0]);
		mPreFilter.draw();

		if (mWaterList.size() > 0) {

			// Uploads only when new data was flagged and the first bean has no texture yet. For
			// example, after setWaterData and setNewData(true), one frame loads each non-recycled
			// bitmap, stores its id in the array and in the bean, and clears the flag, so later
			// frames reuse those textures.
			if (isSetData && mWaterList.get(0).getTextureId() == 0) {
				// Deletes the textures from the previous upload before new ones are created.
				GLES30.glDeleteTextures(3, waterTextureIds, 0);
				for (int i = 0; i < mWaterList.size(); i++) {
					WaterBean bean = mWaterList.get(i);
					if (!bean.getBitmap().isRecycled()) {
						int textureId = OpenGlUtils.loadTextureRes(bean.getBitmap());
						waterTextureIds[i] = textureId;
						bean.setTextureId(textureId);
					}
				}
				isSetData = false;
			}

			mWaterSign.drawWaterList(mWaterList);
		}

		EasyGlUtils.unBindFrameBuffers();

		if (null != mBeFilter && mBeFilter.getFilterAll().size() > 0) {

			// The chain reads the offscreen texture and renders to its own output, which replaces
			// the offscreen texture for display and recording.
			mBeFilter.setTextureId(fTexture[0]);
            if (type>0){
            	mBeFilter.removeFilter();
				mBeFilter.draw(1);

            }else {
				mBeFilter.draw(maxTime);
			}


			EasyGlUtils.unBindFrameBuffers();
			beFilterId = mBeFilter.getOutputTexture();

		} else {
			// With no filters in the chain, the offscreen texture is shown and encoded directly.
			beFilterId = fTexture[0];
		}

		// Called here, on the GL thread, so the encoder can be created or updated with the context
		// that is current right now.
		recording();

		// 第二次绑定的纹理(没有进行任何操作的)
		GLES30.glViewport(0, 0, width, height);
		showFilter.setTextureId(beFilterId);
		showFilter.draw();
		EasyGlUtils.unBindFrameBuffers();

		// ----------------------------------------------
        //录制
		if(videoEncoder != null && recordingEnabled) {
			// The encoder gets the same texture as the screen, but only in the ON state.
			if (recordingStatus == RECORDING_ON&&recordingEnabledDelay) {
				// 要录制的东
				videoEncoder.setTextureId(beFilterId);
				// 通知编码器频，可用,表明有新的帧将要进入视频编码
				videoEncoder.frameAvailable(mSurfaceTexture);
			}
		}

	}

	/**
	 * Advances the recording state one step per frame. Example: startRecord leaves OFF, so the
	 * next frame creates an encoder at the preview size and moves to ON. onPause(false) changes ON
	 * to PAUSE, and the next frame pauses the encoder and sets PAUSED. onResume changes PAUSED to
	 * RESUME, and the next frame resumes and sets ON. stopRecord makes any state other than OFF
	 * stop the encoder and return to OFF.
	 */
	private void recording() {
		if (recordingEnabled) {
			switch (recordingStatus) {
				case RECORDING_OFF:
					videoEncoder = new TextureMovieEncoder(cameraId);
					videoEncoder.setPreviewSize(mPreviewWidth,mPreviewHeight);
					videoEncoder.startRecording(new TextureMovieEncoder.EncoderConfig(savePath,
							mPreviewWidth, mPreviewHeight, 3500000, EGL14.eglGetCurrentContext(),null));
					recordingStatus = RECORDING_ON;

					break;
				case RECORDING_RESUME:
					videoEncoder.resumeRecording();
					recordingStatus = RECORDING_ON;
					break;
				case RECORDING_RESUMED:
					videoEncoder.updateSharedContext(EGL14.eglGetCurrentContext());
					videoEncoder.resumeRecording();
					recordingStatus = RECORDING_ON;
					break;
				case RECORDING_PAUSE:
					videoEncoder.pauseRecording();
					recordingStatus = RECORDING_PAUSED;
					break;
				case RECORDING_ON:
				case RECORDING_PAUSED:
					break;
				default:
					throw new RuntimeException("unknown recording status " + recordingStatus);
			}
		} else {
			switch (recordingStatus) {
				// Falls through: every active or paused state is stopped the same way.
				case RECORDING_ON:
					// 开始停止录制
				case RECORDING_RESUMED:
				case RECORDING_PAUSED:
				case RECORDING_PAUSE:
				case RECORDING_RESUME:
					XLog.e("暂停录制");
					videoEncoder.stopRecording();
					recordingStatus = RECORDING_OFF;
					break;
				case RECORDING_OFF:
					break;
				default:
					throw new RuntimeException("unknown recording status " + recordingStatus);
			}
		}
	}

	/**
	 * Stores the size swapped. For example, setPreviewSize(1920, 1080) gives mPreviewWidth 1080
	 * and mPreviewHeight 1920; the fields are written only when they differ.
	 */
	public void setPreviewSize(int width, int height){//保存 camera宽高
		if(mPreviewWidth != height || mPreviewHeight != width){
			mPreviewWidth = height;
			mPreviewHeight = width;
		}
	}

    public int getWidth(){
    	return mPreviewWidth;
	}

	public int getHeight(){
    	return mPreviewHeight;
	}

	/**
	 * Builds a fresh matrix that is always flipped vertically and, for id 1, also horizontally,
	 * and applies it to both the display filter and the watermark drawer.
	 */
	public void setCameraId(int id){
		float[] originalMatrix = MatrixUtils.getOriginalMatrix();
		MatrixUtils.flip(originalMatrix,id == 1,true);
		showFilter.setMatrix(originalMatrix);
		showFilter.setFlag(id);

		mWaterSign.setMatrixs(originalMatrix);

		if(videoEncoder != null)
		   videoEncoder.setCameraId(id);

        cameraId = id;
	}

	public void startRecord(){
		recordingEnabled = true;
	}
	public void startRecord1(){
		recordingEnabledDelay = true;
	}

	/**
	 * Only clears the flags; the encoder is stopped on the next frame by recording(). The
	 * watermark bitmaps are recycled right away.
	 */
	public void stopRecord(){
		recordingEnabledDelay = false;
		recordingEnabled = false;
		clearWaterDatas();
	}

	public void setSavePath(String path){
		savePath = path;
	}

	public SurfaceTexture getTexture(){
		return mSurfaceTexture;
	}

	public void setTexture(SurfaceTexture st){
		mSurfaceTexture = st;
	}

	public void setTextureId(int id){
		textureID = id;
	}

	/**
	 * With release, the encoder is paused at once and ON becomes PAUSED; without it, ON becomes
	 * PAUSE and recording() does the pausing on the next frame.
	 */
	public void onPause(boolean release) {
		if(release){
			if(null != videoEncoder) videoEncoder.pauseRecording();
			if (recordingStatus == RECORDING_ON){
				recordingStatus = RECORDING_PAUSED;
			}
		}else {
			if(recordingStatus==RECORDING_ON) {
				recordingStatus=RECORDING_PAUSE;
			}
		}

	}

	/**
	 * Both branches turn PAUSED into RESUME; a PAUSE that recording() has not yet handled is left
	 * unchanged.
	 */
	public void onResume(boolean release){
		if(release){
			if(recordingStatus==RECORDING_PAUSED){
				recordingStatus=RECORDING_RESUME;
			}
		}else {
			if (recordingStatus==RECORDING_PAUSED){
				recordingStatus=RECORDING_RESUME;
			}
		}

	}


	// 普通水印
	public void addWaterMarkFilter(Resources mRes,int id,int screenWidth, int screenHeight) {
		WaterMarkFilter filter = new WaterMarkFilter(mRes,true,id,0);
		filter.setPosition(screenWidth,screenHeight,0,0);
		filter.setRecord(1);
		if (null != mBeFilter) {
			mBeFilter.addFilter(filter);
		}
	}

	// 图片水印
	public void addWaterMarkFilter(Resources mRes,Bitmap bitmap,int screenWidth, int screenHeight) {
		WaterMarkFilter filter = new WaterMarkFilter(mRes,false,0,0);
		filter.setWaterMark(bitmap);
		// Centers the bitmap on the surface. For example, a 1080x1920 surface and a 200x100 bitmap
		// give x = 440 and y = 910.
		int x = width/2 - bitmap.getWidth()/2;
		int y = height/2 - bitmap.getHeight()/2;
		filter.setPosition(x,y,bitmap.getWidth(),bitmap.getHeight());
		filter.setRecord(3);
		if (null != mBeFilter) {
			mBeFilter.addFilter(filter);
		}
	}

	public void addInnerWordWaterMarkFilter2(InnerWroldWaterMarkFilter filter, int type) {
		if (null != mBeFilter) {
			mBeFilter.addFilter(filter);
			mBeFilter.updateFilter();
		}
       this.type=type;
	}


	public ArrayList<AFilter> getFilterAll() {
		if (null != mBeFilter) {
			return mBeFilter.getFilterAll();
		}

		return null;
	}


	/**
	 * Marks only the first inner-word filter whose stop status is 0 as stopped, with show time
	 * maxTime.
	 */
	public void updateWaterMarkFilter() {
		if (null != mBeFilter && null != mBeFilter.getFilter()) {
			ArrayList<AFilter> mFilterList = mBeFilter.getFilterAll();
			if (null != mFilterList && mFilterList.size() > 0) {
				for (AFilter filter : mFilterList) {
					// Filters other than InnerWroldWaterMarkFilter are skipped.
					if (!(filter instanceof InnerWroldWaterMarkFilter)) {
						continue;
					}
					InnerWroldWaterMarkFilter markFilter = (InnerWroldWaterMarkFilter)filter;
					if (markFilter.getStopStatus() != 0) {
						continue;
					}

					markFilter.setStopStatus(1);
					markFilter.setShowTime(maxTime);
					break;
				}
			}
		}
	}

	/**
	 * Same as updateWaterMarkFilter, but uses a show time of 500.
	 */
	public void updateWaterBookMarkFilter() {
		if (null != mBeFilter) {
			if (null == mBeFilter.getFilter()) {
				XLog.i("Os处理==  updateWaterBookMarkFilter   mBeFilter.getFilter() == null========");
				return;
			}
			ArrayList<AFilter> mFilterList = mBeFilter.getFilterAll();
			if (null != mFilterList && mFilterList.size() > 0) {
				for (AFilter filter : mFilterList) {
					if (!(filter instanceof InnerWroldWaterMarkFilter)) {
						continue;
					}
					InnerWroldWaterMarkFilter markFilter = (InnerWroldWaterMarkFilter)filter;
					if (markFilter.getStopStatus() != 0) {
						continue;
					}
					XLog.i("Os处理==  updateWaterBookMarkFilter========");
					markFilter.setStopStatus(1);
					markFilter.setShowTime(500);
					break;
				}
			}
		} else {
			XLog.i("Os处理==  updateWaterBookMarkFilter   mBeFilter==null========");
		}
	}

	public void removeInnerWordFilter() {
		if (null != mBeFilter ) {
			mBeFilter.removerAll();
		}
	}

	public void removeInnerWordFilter(int mPosition) {
		if (null != mBeFilter ) {
			mBeFilter.removeFilter(mPosition);
		}
	}

	public void release() {
		if (null != mBeFilter) {
			mBeFilter.release();
		}

		if (null != showFilter) {
			showFilter.release();
			showFilter = null;
		}

		if (null != mPreFilter) {
			mPreFilter.release();
			mPreFilter = null;
		}

		destroyFrameBuffer();
	}


	public void clearBeFilter() {
		if (null != mBeFilter) {
			// Returns at the first null filter, which also skips the removerAll below.
			for(int i=0; i<mBeFilter.getFilterLength(); i++) {
				if (null == mBeFilter.getFiler(i)) {
					return;
				}

				AFilter mFilter = mBeFilter.getFiler(i);
				if (mFilter instanceof WaterMarkFilter) {
					((WaterMarkFilter)mFilter).clearBitmap();
				} else if(mFilter instanceof InnerWroldWaterMarkFilter) {
					((InnerWroldWaterMarkFilter)mFilter).clearBitmap();
				}
			}
			
			if (null != mBeFilter) {
				mBeFilter.removerAll();
			}
		}
	}
	
	/**
	 * Recycles each bitmap before clearing the list, so beans held elsewhere keep recycled
	 * bitmaps, and onDrawFrame skips them when uploading.
	 */
	public void clearWaterDatas() {
		if (null != mWaterList && mWaterList.size() > 0) {
			for (int i=0; i<mWaterList.size(); i++) {
				if (mWaterList.size() == 0) {
					break;
				}
				WaterBean bean = mWaterList.get(i);
				if (null != bean && null != bean.getBitmap()) {
					bean.getBitmap().recycle();
				}
			}

			mWaterList.clear();
		}
	}
	
	public void setWaterData(WaterBean bean,int tag) {
		if (null == mWaterList) {
			mWaterList = new ArrayList<WaterBean>();
		}
		// Inserts at index tag, shifting later beans; ArrayList throws if tag is greater than the
		// list size.
		mWaterList.add(tag,bean);
	}
	
	public void setWaterData(List<WaterBean> beanList) {
		if (null == mWaterList) {
			mWaterList = new ArrayList<WaterBean>();
		}
		mWaterList.addAll(beanList);
	}
	
	/**
	 * Pass true after changing the watermark list so the next frame uploads its bitmaps.
	 */
	public void setNewData(boolean isSetData) {
		this.isSetData = isSetData;
	}
	
	public List<WaterBean> getWaterData() {
		if (null == mWaterList) {
			mWaterList = new ArrayList<WaterBean>();
		}
		return this.mWaterList;
	}

	/**
	 * After this, onDrawFrame returns early until the arrays are set again. The preview size
	 * becomes -1, so the next setPreviewSize always stores its values.
	 */
	public void destroyFrameBuffer() {
		if (null != fTexture) {
			GLES30.glDeleteTextures(1, fTexture, 0);
			fTexture = null;
		}

		if (null != fFrame) {
			GLES30.glDeleteFramebuffers(1, fFrame, 0);
			fFrame = null;
		}
		
	   mPreviewWidth = -1;
	   mPreviewHeight = -1;
}

}
