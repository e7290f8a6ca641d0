/*
 * Loads the base vertex and fragment shaders from assets; size changes need no work, so drawing
 * runs exactly as AFilter defines it.
 */
package com.lanbera.photorecord.widget.camera.filters;

import android.content.res.Resources;

/**
 * Draws a 2D texture as it is.
 */
public class NoFilter extends AFilter {

    public NoFilter(Resources res) {
        super(res);
    }

    @Override
    protected void onCreate() {
        createProgramByAssetsFile("shader/base_vertex.sh", "shader/base_fragment.sh");
    }

    @Override
    protected void onSizeChanged(int width, int height) {
    }
}
