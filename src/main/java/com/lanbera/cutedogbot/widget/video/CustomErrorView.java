/*
 * Adds nothing to the library ErrorView. Both constructors pass their arguments straight to the
 * parent, so the view looks and behaves like it.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videocontroller.component.ErrorView;

/**
 * 播放出错界面：显示出错提示，点击重试。
 */
public class CustomErrorView extends ErrorView {

    public CustomErrorView(Context context) {
        super(context);
    }

    public CustomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
