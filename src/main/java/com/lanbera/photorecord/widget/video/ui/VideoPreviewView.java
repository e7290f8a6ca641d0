package com.lanbera.photorecord.widget.video.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Surface on which a recorded video is previewed while being edited.
 */
public class VideoPreviewView extends GLSurfaceView {

    public VideoPreviewView(Context context) {
        super(context);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
