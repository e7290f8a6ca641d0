/*
 * Only forwards both constructors to the player library's CompleteView and adds no behaviour, so
 * layouts can name it under this package.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 播放完成界面：点击重播；全屏时可退出全屏。
 */
public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView {

    public CompleteView(Context context) {
        super(context);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
