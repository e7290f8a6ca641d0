/*
 * Renders an external OES texture with a shader program loaded from two asset files. The base
 * class drives creation, sizing and drawing; this subclass supplies the shaders, ignores size
 * changes and binds the texture in its bind hook.
 */
package com.lanbera.photorecord.widget.video.filter;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;

import com.lanbera.photorecord.widget.camera.filters.AFilter;

/**
 * Draws the camera's external (OES) texture through the show matrix, which crops and turns it.
 */
public class RotationOESFilter extends AFilter {

    public RotationOESFilter(Resources mRes) {
        super(mRes);
    }

    @Override
    protected void onCreate() {
        createProgramByAssetsFile("shader/oes_base_vertex.sh", "shader/oes_base_fragment.sh");
    }

    @Override
    protected void onSizeChanged(int width, int height) {
    }

    @Override
    protected void onBindTexture() {
        // The index from getTextureType picks the texture unit and is also written to the sampler
        // uniform. The two must stay equal, or the shader samples a different unit than the one
        // bound here.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + getTextureType());
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, getTextureId());
        GLES30.glUniform1i(mHTexture, getTextureType());
    }
}
