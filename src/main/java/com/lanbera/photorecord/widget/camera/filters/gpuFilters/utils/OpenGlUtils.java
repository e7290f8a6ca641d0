/*
 * Uploads a bitmap into a new linear-filtered, edge-clamped 2D texture on the current GL context.
 */
package com.lanbera.photorecord.widget.camera.filters.gpuFilters.utils;

import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLUtils;

/**
 * Texture helpers.
 */
public class OpenGlUtils {

    /**
     * Texture names from GL are never -1, so callers can test for a value above 0.
     */
    public static final int NO_TEXTURE = -1;

    /**
     * Uploads the bitmap into a new 2D texture and returns its id, or NO_TEXTURE for no bitmap.
     */
    public static int loadTextureRes(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return NO_TEXTURE;
        }
        int[] textures = new int[1];
        GLES30.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        // The new texture stays bound on the active unit, and the bitmap is left for the caller to
        // recycle.
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }
}
