/*
 * Lets filters draw into textures instead of the screen: genTexturesWithParameter gives textures
 * empty storage, bindFrameTexture sends later draws into one, and unBindFrameBuffers restores
 * drawing to the default frame buffer.
 */
package com.lanbera.photorecord.widget.camera.utils;

import android.opengl.GLES30;

/**
 * Frame buffer binding for off-screen drawing.
 */
public class EasyGlUtils {

    /**
     * Later draws go into textureId through frameBufferId.
     */
    public static void bindFrameTexture(int frameBufferId, int textureId) {
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, frameBufferId);
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D, textureId, 0);
    }

    public static void unBindFrameBuffers() {
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    /**
     * Makes count RGBA textures of width x height for frame buffers.
     */
    public static void genTexturesWithParameter(int count, int[] textures, int start, int width, int height) {
        GLES30.glGenTextures(count, textures, start);
        for (int i = 0; i < count; i++) {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[start + i]);
            // Null data allocates storage without contents, ready to be a frame buffer's colour
            // attachment.
            GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height,
                    0, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        }
        // Leaves no texture bound on the active unit.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    }
}
