/*
 * Title view whose text color is blended between the inherited normal and selected colors as a
 * swipe progresses, optionally switching to bold, with ArgbEvaluatorHolder doing the blend.
 */
package com.lanbera.cutedogbot.widget.indicator.titles;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 标题颜色渐变指示器title，颜色渐变加上粗体文字
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 实现颜色渐变
        // enterPercent 0 gives mNormalColor and 1 gives mSelectedColor; when bold is set, the bold
        // face is applied as soon as entering starts.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        if (bold){
            //粗体
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 实现颜色渐变
        // The reverse blend, so leavePercent 1 yields mNormalColor again.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        if (bold){
            //取消粗体
            setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * In this class the look is driven only by onEnter and onLeave, so the selection callbacks do
     * nothing.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
