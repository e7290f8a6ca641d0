/*
 * Draws the incoming frame unchanged through an inner NoFilter, then blends a picture over part of
 * it with this filter's own program. onCreate builds both programs, uploads the picture to
 * markTexture and takes its size when none was set; draw swaps markTexture in for one pass and
 * restores the input id after. The picture pass runs only once setRecord gives 0 or more and a
 * texture was loaded.
 */
package com.lanbera.photorecord.widget.camera.filters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;

import com.lanbera.photorecord.widget.camera.filters.gpuFilters.utils.OpenGlUtils;
import com.lanbera.photorecord.widget.camera.utils.MatrixUtils;

/**
 * Draws the input frame, then a picture watermark at (x, y). The picture is a bitmap given with
 * setWaterMark, or, when fromRes is set, the drawable resource resId.
 */
public class WaterMarkFilter extends NoFilter {

    /**
     * Draws the input frame; this filter's own program draws only the picture.
     */
    private final NoFilter mBaseFilter;
    private final boolean fromRes;
    private final int resId;
    private Bitmap mBitmap;
    private int markTexture = 0;
    private int x;
    private int y;
    private int w;
    private int h;
    private int width;
    private int height;
    /**
     * Below 0, the default, draw shows only the frame.
     */
    private int isRecord = -1;

    public WaterMarkFilter(Resources res, boolean fromRes, int resId, int type) {
        super(res);
        this.fromRes = fromRes;
        this.resId = resId;
        mBaseFilter = new NoFilter(res);
    }

    /**
     * Recycles the previous bitmap unless it is the same object; only onCreate uploads it, so set
     * it before create.
     */
    public void setWaterMark(Bitmap bitmap) {
        if (mBitmap != null && !mBitmap.isRecycled() && mBitmap != bitmap) {
            mBitmap.recycle();
        }
        mBitmap = bitmap;
    }

    /**
     * Width or height 0 takes the picture's own size.
     */
    public void setPosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.w = width;
        this.h = height;
    }

    public void setRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public void clearBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBaseFilter.create();
        if (fromRes && mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(mRes, resId);
        }
        if (mBitmap != null) {
            markTexture = OpenGlUtils.loadTextureRes(mBitmap);
            if (w == 0 || h == 0) {
                w = mBitmap.getWidth();
                h = mBitmap.getHeight();
            }
        }
        // Mirrors the picture vertically in this filter's matrix only; the inner NoFilter keeps
        // its identity matrix.
        MatrixUtils.flip(super.getMatrix(), false, true);
    }

    @Override
    protected void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        mBaseFilter.setSize(width, height);
    }

    /**
     * Empty so the picture pass does not wipe the frame just drawn.
     */
    @Override
    protected void onClear() {
    }

    @Override
    public void draw(long t) {
        mBaseFilter.setTextureId(getTextureId());
        mBaseFilter.draw();
        // markTexture stays 0 without a bitmap and is -1 when loadTextureRes had none to upload,
        // so both skip the picture.
        if (isRecord < 0 || markTexture <= 0) {
            return;
        }
        // Limits the pass to the w by h box at (x, y) and blends by the picture's alpha so its
        // transparent parts leave the frame visible; the full viewport is restored after.
        GLES30.glViewport(x, y, w, h);
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        int input = getTextureId();
        setTextureId(markTexture);
        super.draw();
        setTextureId(input);
        GLES30.glDisable(GLES30.GL_BLEND);
        GLES30.glViewport(0, 0, width, height);
    }

    @Override
    public void release() {
        super.release();
        mBaseFilter.release();
        if (markTexture > 0) {
            GLES30.glDeleteTextures(1, new int[]{markTexture}, 0);
            markTexture = 0;
        }
    }
}
