/*
 * Mutable holder whose public fields callers set and clear directly.
 */
package com.lanbera.cutedogbot.widget.photo.manipulation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 一个水滴视图及其正在运行的位移动画（没有动画时为 null）。
 */
public class TranslationBean {
    public View drop;
    public ValueAnimator valueAnimator;
}
