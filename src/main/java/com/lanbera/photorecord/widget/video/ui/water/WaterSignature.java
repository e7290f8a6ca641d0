/*
 * Draws a list of watermark textures with a shader program built from the base vertex and fragment
 * asset shaders, choosing a viewport for each item by its fromType. Types 2 and 4 draw at a fixed
 * position. Type 3 grows from the centre of its max size over maxTime. Type 5 fills the max size
 * until maxTime passes and then empties the list. A 4x4 matrix, flipped by setCameraIdMatrix, is
 * uploaded in onSetExpandData, and onClear sets up alpha blending.
 */
package com.lanbera.photorecord.widget.video.ui.water;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import com.lanbera.photorecord.widget.camera.filters.AFilter;
import com.lanbera.photorecord.widget.camera.utils.MatrixUtils;

import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.List;

public class WaterSignature extends AFilter {
    private static final String TAG = "Filter";
    public static float[] OM = MatrixUtils.getOriginalMatrix();
    /**
     * A copy, so flips applied to this matrix leave the shared static OM unchanged.
     */
    private float[] matrix = Arrays.copyOf(OM, 16);
    protected Resources mRes;
    private int width;
    private int height;
    private int[] textures = new int[1];

    public WaterSignature(int all_type, Resources mRes) {
        super(mRes);
        this.mRes = mRes;
    }

    /**
     * Generates fFrame.length framebuffers but attaches an empty RGBA texture of width by height
     * only to fFrame[0]. It then unbinds the texture, framebuffer and renderbuffer so later
     * drawing goes to the default target.
     */
    public void crateBindBuffer(int width, int height, int[] fFrame, int[] fTexture, int[] fRender) {
        GLES30.glGenFramebuffers(fFrame.length, fFrame, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fFrame[0]);
        GLES30.glGenTextures(1, fTexture, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, fTexture[0]);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_NEAREST);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height,
                0, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null);
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D, fTexture[0], 0);
        GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, 0);
    }

    public void drawWaterList(List<WaterBean> mAllWater2) {

        // Read once, so every item in one pass is timed against the same instant.
        long wTime = System.currentTimeMillis();
        for (int i = 0; i < mAllWater2.size(); i++) {
            WaterBean bean = mAllWater2.get(i);
            if (bean.getFromType() == 3) {
                // A start time of 0 means the item has not been shown yet; its first pass stamps
                // the start.
                if (bean.getStartTime() == 0) {
                    width = bean.getMaxWidth();
                    height = bean.getMaxHeight();
                    bean.setStartTime(System.currentTimeMillis());
                }
                float time = wTime - bean.getStartTime();

                // Once the elapsed time exceeds maxTime, the item is drawn at full size from the
                // origin.
                if (wTime - bean.getStartTime() > bean.getMaxTime()) {
                    GLES30.glViewport(0, 0, bean.getMaxWidth(), bean.getMaxHeight());
                    draw(bean.getTextureId());
                } else {
                    // Size scales linearly with elapsed time. With maxWidth 400, maxTime 1000 and
                    // time 250, this is 400 / 4 = 100. The viewport x is then 200 - 50 = 150,
                    // keeping it centred. At time 0 the divisor is infinite, so the size is 0.
                    int tmpW = (int) (bean.getMaxWidth() / (bean.getMaxTime() / time));
                    int tmpH = (int) (bean.getMaxHeight() / (bean.getMaxTime() / time));
                    int offsetW = bean.getMaxWidth() / 2;
                    int offsetH = bean.getMaxHeight() / 2;
                    GLES30.glViewport(offsetW - (tmpW / 2), offsetH - (tmpH / 2), tmpW, tmpH);
                    draw(bean.getTextureId());
                }
            } else if (bean.getFromType() == 2) {
                width = bean.getMaxWidth();
                height = bean.getMaxHeight();
                // Types 2 and 4 are placed at their end coordinates at full max size.
                GLES30.glViewport(bean.getEndX(), bean.getEndY(), width, height);
                draw(bean.getTextureId());
            } else if (bean.getFromType() == 4) {
                width = bean.getMaxWidth();
                height = bean.getMaxHeight();
                GLES30.glViewport(bean.getEndX(), bean.getEndY(), width, height);
                draw(bean.getTextureId());
            } else if (bean.getFromType() == 5) {
                if (bean.getStartTime() == 0) {
                    width = bean.getMaxWidth();
                    height = bean.getMaxHeight();
                    bean.setStartTime(System.currentTimeMillis());
                }

                // After maxTime, the texture id is set to -1 and the whole list is cleared. The
                // loop then stops, because size() is read again, and the check below skips the
                // draw.
                if ((float) (wTime - bean.getStartTime()) > bean.getMaxTime()) {
                    if (mAllWater2.size() > 0) {
                        bean.setTextureId(-1);
                        mAllWater2.clear();
                    }
                }
                if (bean.getTextureId() != -1) {
                    GLES30.glViewport(0, 0, bean.getMaxWidth(), bean.getMaxHeight());
                    draw(bean.getTextureId());
                }
            }
        }
    }

    /**
     * Keeps the caller's array itself, so later flips change that array too.
     */
    public void setMatrixs(float[] matrix) {
        this.matrix = matrix;
    }

    public void setCameraIdMatrix() {
        // Flag 1 flips both axes; any other value flips only the vertical axis.
        if (getFlag() == 1) {
            MatrixUtils.flip(matrix, true, true);
        } else {
            MatrixUtils.flip(matrix, false, true);
        }
    }

    @Override
    public void setBuffer(FloatBuffer mVerBuffer, FloatBuffer mTexBuffer) {
        this.mVerBuffer = mVerBuffer;
        this.mTexBuffer = mTexBuffer;
    }

    /**
     * Re-uploads the bitmap into textureId on every call with linear filtering and edge clamping,
     * then draws it through texture unit 0.
     */
    public void draw(int textureId, Bitmap bitmap) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);//激活纹理单元0
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);//绑定纹理ID到纹理单元0
        GLES30.glUniform1i(mHTexture, 0);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR); //线性插值
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR); //线性插值
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);

        draw(textureId);
    }

    @Override
    protected void onCreate() {
        createProgramByAssetsFile("shader/base_vertex.sh", "shader/base_fragment.sh");
    }

    @Override
    protected void onClear() {
        // Clears to transparent. ONE / ONE_MINUS_SRC_ALPHA blending composites colours that are
        // already multiplied by alpha.
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_ONE, GLES30.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    protected void onSetExpandData() {
        // Sends the current matrix to the shader, so changes from setMatrixs or setCameraIdMatrix
        // show on the next draw.
        GLES30.glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
    }

    @Override
    protected void onSizeChanged(int width, int height) {
    }


}
