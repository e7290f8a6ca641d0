/*
 * Reuses ArcSeekBar's touch handling and drawing but moves the progress origin to the middle of
 * the arc. With the default 135° start and 270° sweep, that origin is 270°, straight up. Progress
 * starts at max / 2, which is 50 of 100. setProgressFirst writes the field directly, so it sends
 * no onProgressChanged.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 耳朵弧形拖动条：进度从圆弧中点开始，松手后由调用方回到中点（setProgressFirst）。
 * With an inverse direction the caller reads the progress as running the other way.
 */
public class ArcSeekBarEar extends ArcSeekBar {

    public interface OnChangeListener extends ArcSeekBar.OnChangeListener {
    }

    private boolean inverseDirection;

    public ArcSeekBarEar(Context context) {
        this(context, null);
    }

    public ArcSeekBarEar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcSeekBarEar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = max / 2f;
    }

    public boolean getInverseDirection() {
        return inverseDirection;
    }

    public void setInverseDirection(boolean inverse) {
        inverseDirection = inverse;
        invalidate();
    }

    /** 回到中点 */
    public void setProgressFirst() {
        progress = max / 2f;
        invalidate();
    }

    @Override
    protected float progressOriginAngle() {
        return startAngle + sweepAngle / 2f;
    }
}
