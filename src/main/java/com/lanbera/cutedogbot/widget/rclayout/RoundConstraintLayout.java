/*
 * ConstraintLayout whose content is clipped to a rounded outline, 16dp by default. The outline
 * provider reads radius each time the outline is requested, and setClipToOutline makes the
 * children clip too. When intercept mode is on, onTouchEvent, which is reached only for events no
 * child consumed, claims the whole gesture. It also calls the listener once on its down.
 */
package com.lanbera.cutedogbot.widget.rclayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 圆角布局：内容按 radius 裁成圆角。setOnIntercept(true) 后，子控件不接的触摸由本布局接下，
 * 并回调 OnInterceptTouchEventListen；子控件（返回、列表项）照常点击。
 */
public class RoundConstraintLayout extends ConstraintLayout {

    public interface OnInterceptTouchEventListen {
        void onInterceptTouchEvent();
    }

    private float radius;
    private boolean isOnIntercept;
    private OnInterceptTouchEventListen interceptListen;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline spans the full current size, so it follows resizes without extra
                // code.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The outline is cached, so it must be invalidated for the new radius to be applied.
        invalidateOutline();
    }

    public void setOnIntercept(boolean onIntercept) {
        isOnIntercept = onIntercept;
    }

    public void setOnInterceptTouchEventListen(OnInterceptTouchEventListen listen) {
        interceptListen = listen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isOnIntercept) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && interceptListen != null) {
                interceptListen.onInterceptTouchEvent();
            }
            // Returning true for the down makes this layout receive the rest of that gesture, and
            // every later event of it is swallowed here too.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
