package com.lanbera.photorecord.widget.camera.filters;

import android.content.res.Resources;

/**
 * Screen filter: draws the finished frame with no effect.
 */
public class NoneFilter extends BaseFilter {

    public NoneFilter(Resources res) {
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
