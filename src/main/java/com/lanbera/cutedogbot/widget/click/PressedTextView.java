/*
 * Dims the whole text view to 60% opacity while it is pressed and restores full opacity otherwise.
 */
package com.lanbera.cutedogbot.widget.click;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下时变半透明的文字按钮。
 */
public class PressedTextView extends AppCompatTextView {
    private static final float PRESSED_ALPHA = 0.6f;

    public PressedTextView(Context context) {
        super(context);
    }

    public PressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change, so any alpha set from outside is replaced by 1 at
        // the next change.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
