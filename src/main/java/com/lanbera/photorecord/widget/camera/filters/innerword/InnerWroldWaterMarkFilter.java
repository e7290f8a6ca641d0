/*
 * Overlays a watermark bitmap on each camera frame while the record state is 3. The inner base
 * filter first draws the incoming texture full-screen, then this filter's own program draws the
 * bitmap texture into a viewport sized to the bitmap at (x, y), blended by alpha. setShowTime
 * starts a fade clock that lowers alpha and, once it runs out, sets alpha to zero and stopStatus
 * to 2. A LocationBean chooses between a fixed placement and a slide whose y grows to residueY
 * over maxTime milliseconds.
 */
package com.lanbera.photorecord.widget.camera.filters.innerword;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.widget.camera.filters.NoFilter;
import com.lanbera.photorecord.widget.camera.utils.MatrixUtils;

import javax.microedition.khronos.opengles.GL10;

public class InnerWroldWaterMarkFilter extends NoFilter {

    /**
     * Owned here: setWaterMark recycles the previous bitmap before replacing it.
     */
    private Bitmap mBitmap;
    private int[] texture;
    private int vTextureAlpha;
    private NoFilter mBaseFilter;
    /**
     * Wall-clock time of the last setShowTime call; the fade is measured from it.
     */
    private long bitMapTime = 0;
    /**
     * Only the value 3 makes draw render anything.
     */
    private int isRecord = -1;
    /**
     * Fade length in ms; 0 means no fade, and draw resets it to 0 once it expires.
     */
    private int showTime = 0;  //显示时间
    private int stopStatus = 0;
    private LocationBean locationBean;
    /**
     * Written to the vTextureAlpha uniform on each bind.
     */
    private float alpha = 1.0f;
    private int width;
    private int height;
    private long currentTimeDifference;
    /**
     * Final viewport y of the slide-in; setPosition starts it equal to y.
     */
    private int residueY;
    private int x;
    private int y;

    public InnerWroldWaterMarkFilter(Resources mRes) {
        super(mRes);
        mBaseFilter = new NoFilter(mRes);
    }

    public void setRecord(int mIsRecord){
        this.isRecord = mIsRecord;
    }
    public void setLocationBean(LocationBean mLocationBean){
        this.locationBean = mLocationBean;
    }
    public LocationBean getLocationBean(){
        return locationBean;
    }
    public void setPosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.residueY = y;
    }
    public void clearBitmap(){
    }

    @Override
    public void release() {
        super.release();
        mBaseFilter.release();
        // Zeroing the id stops a second release from deleting it again.
        if (texture != null && texture[0] != 0) {
            GLES30.glDeleteTextures(1, texture, 0);
            texture[0] = 0;
        }
    }

    @Override
    protected void onCreate() {
        // The program must exist before the uniform lookup. The bitmap is uploaded only here, so
        // it must be set before create; without it texture[0] stays 0.
        createProgramByAssetsFile("shader/pkm_mul.vert", "shader/pkm_mul.frag");
        texture = new int[1];
        createEtcTexture(texture);
        setTextureId(texture[0]);
        vTextureAlpha = GLES30.glGetUniformLocation(mProgram, "vTextureAlpha");
        mBaseFilter.create();

    }

    public void setWaterMark(Bitmap bitmap) {
        if(mBitmap != null && !mBitmap.isRecycled()){
            this.mBitmap.recycle();
        }
        this.mBitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        // width and height are kept so the full-frame viewport can be restored after each overlay.
        mBaseFilter.setSize(width, height);
    }

    @Override
    public float[] getMatrix() {
        // Callers get the base filter's matrix; the matrix flipped in createEtcTexture stays with
        // this filter's own draw.
        return mBaseFilter.getMatrix();
    }

    @Override
    protected void onClear() {

    }

    @Override
    protected void onBindTexture() {
        GLES30.glUniform1f(vTextureAlpha, alpha);
        onSetExpandData();
        // The texture unit and the sampler uniform both come from getTextureType, so they name the
        // same unit.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + getTextureType());
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture[0]);
        GLES30.glUniform1i(mHTexture, getTextureType());
    }

    @Override
    public void draw(long t) {
        if(isRecord == 3 ){
            if(mBitmap == null){
                return;
            }
            // Example: showTime 2000 with 500 ms elapsed gives alpha 1 - 500/2000 = 0.75. Past
            // 2000 ms alpha is pinned to 0 and showTime cleared, so the fade step below no longer
            // overwrites it.
            currentTimeDifference = System.currentTimeMillis() - bitMapTime;
            if(currentTimeDifference > showTime && showTime > 0 ){ // 消失时间到
                alpha = 0.0f;
                stopStatus = 2;
                showTime = 0;
                XLog.i("Os处理==  draw   currentTimeDifference > showTime && showTime > 0========");
            }
            if(mBitmap == null){
                return;
            }
            if(showTime > 0){// 随时间淡出
                alpha = 1- currentTimeDifference*1.0f/showTime;
            }
            if( getTextureId()!= 0){
                mBaseFilter.setTextureId(getTextureId());
                mBaseFilter.draw();
            }
            // Type 0 draws at a fixed (x, y); any other type slides in.
            if(locationBean.showOsType == 0){
                GLES30.glViewport(x, y, mBitmap.getWidth(), mBitmap.getHeight());
                GLES30.glEnable(GLES30.GL_BLEND);
                GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
                super.draw();
                GLES30.glViewport(0, 0, width, height);

            }else{
                long endTime = System.currentTimeMillis();
                // Two animation clocks: twoStartTime when isShowAnimation is set or isShowOne is
                // not, otherwise startTime. Each is latched on its first frame, with 0 meaning not
                // yet started.
                if(locationBean.isShowAnimation || !locationBean.isShowOne){
                    if(locationBean.twoStartTime == 0){
                        locationBean.twoStartTime = System.currentTimeMillis();
                    }
                    float v = (endTime - locationBean.twoStartTime);
                    if(v < locationBean.maxTime){
                        if(residueY > 0){
                            // Example: residueY 300, maxTime 500 and 250 ms elapsed give y1 = 150.
                            // At or after maxTime the viewport sits at residueY, and a
                            // non-positive residueY skips the slide.
                            float v1 = v / locationBean.maxTime;
                            int y1 = (int) (residueY * v1);
                            GLES30.glViewport(x, y1, mBitmap.getWidth(), mBitmap.getHeight());
                        }else{
                            GLES30.glViewport(x, residueY, mBitmap.getWidth(), mBitmap.getHeight());
                        }
                    }else{
                        GLES30.glViewport(x, residueY, mBitmap.getWidth(), mBitmap.getHeight());
                    }

                }else{
                    if(locationBean.startTime == 0L){
                        locationBean.startTime = System.currentTimeMillis();
                    }
                    float v =  (endTime - locationBean.startTime);
                    if(v < locationBean.maxTime){
                        if(residueY > 0){
                            float v1 = v / locationBean.maxTime;
                            int y1 = (int) (residueY * v1);
                            GLES30.glViewport(x, y1, mBitmap.getWidth(), mBitmap.getHeight());
                        }else{
                            GLES30.glViewport(x, residueY, mBitmap.getWidth(), mBitmap.getHeight());
                        }
                    }else{
                        GLES30.glViewport(x, residueY, mBitmap.getWidth(), mBitmap.getHeight());
                    }

                }
                GLES30.glEnable(GLES30.GL_BLEND);
                GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
                super.draw();
                // Restoring the full-frame viewport keeps later drawing from being clipped to the
                // watermark's box.
                GLES30.glViewport(0, 0, width, height);
            }
        }

    }

    private void createEtcTexture(int[] textures) {
        // Without a usable bitmap no texture is generated, and the matrix flip below is skipped
        // too.
        if(mBitmap == null || mBitmap.isRecycled()){
            return;
        }
        GLES30.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
        GLES30.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES30.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES30.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        if(mBitmap != null && !mBitmap.isRecycled()){
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
        }
        // Flips this filter's own matrix, not the base filter's matrix that getMatrix returns.
        MatrixUtils.flip(super.getMatrix(), false, true);
    }
    public int getStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(int mStopStatus) {
        this.stopStatus = mStopStatus;
    }

    public void setShowTime(int mShowTime) {
        // Restarts the fade clock even when mShowTime is 0.
        this.showTime = mShowTime;
        bitMapTime = System.currentTimeMillis();
    }


    public int getResidueY() {
        return residueY;
    }

    public void setResidueY(int mResidueY) {
        this.residueY = mResidueY;
    }




}
