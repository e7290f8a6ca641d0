/*
 * Title view that adds a scale change to the parent's color transition. Entering grows it toward
 * full size, and leaving shrinks it toward mMinScale in step with the scroll percent.
 */
package com.lanbera.cutedogbot.widget.indicator.titles;

import android.content.Context;

/**
 * 颜色渐变并缩放的标题：选中时原大小，未选中时缩到 minScale。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Runs the parent's color change first; then with minScale 0.75 and enterPercent 0.4 the
        // scale is 0.85, reaching 1 at full enter.
        float scale = mMinScale + (1f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.4 gives 0.9, and full leave gives exactly mMinScale.
        float scale = 1f + (mMinScale - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
