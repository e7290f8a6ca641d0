/*
 * Lets a row slide sideways to reveal menu views by scrolling its own content. onMeasure sizes the
 * first child as the row and sums the other children into menuWidth, and onLayout places those
 * beside it. Touch handling scrolls between 0 and ±menuWidth. OverScroller animations are stepped
 * in computeScroll. A static openMenu field shared by every instance records the row last
 * expanded, so a touch down on any other row closes that one first.
 */
package com.lanbera.cutedogbot.widget.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * 侧滑菜单布局：第一个子控件是内容，其余子控件是菜单，排在内容右侧（setLeftSwipe(false) 时在左侧）。
 * 横向滑动露出菜单，松手时滑过菜单宽度一半则展开，否则收起。ios 模式下，已有菜单展开时，
 * 触摸任何一行都只会先把它收起。
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Shared by all instances; set by smoothExpand and cleared by the closing methods and on
     * detach, only when it still refers to this row.
     */
    private static SwipeMenuLayout openMenu;

    private final int touchSlop;
    private final OverScroller scroller;
    /**
     * When true, a down on another row while one is open swallows that whole gesture; when false
     * the gesture goes on normally after the close starts.
     */
    private boolean ios = true;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Decided per gesture on ACTION_DOWN in dispatchTouchEvent and then applied to every later
     * event of that gesture.
     */
    private boolean blocked;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        // Menus change sides, so layout must run again.
        requestLayout();
        return this;
    }

    public SwipeMenuLayout setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        return this;
    }

    public boolean isMenuOpen() {
        // Any nonzero scroll counts, including a row left part way or still animating.
        return getScrollX() != 0;
    }

    public void smoothExpand() {
        openMenu = this;
        // A positive scroll reveals menus laid out to the right of the content, a negative one
        // those laid out to the left.
        smoothTo(leftSwipe ? menuWidth : -menuWidth);
    }

    public void smoothClose() {
        if (openMenu == this) {
            openMenu = null;
        }
        smoothTo(0);
    }

    public void quickClose() {
        if (openMenu == this) {
            openMenu = null;
        }
        // Stopping the scroller first keeps computeScroll from moving the row back out after the
        // jump to 0.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private void smoothTo(int x) {
        // Always 250 ms whatever the distance; computeScroll applies each step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the frame loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Menus get the content's measured height exactly, when it is known, and any width
                // they want. Content of 360×72 with two menus 80 wide gives menuWidth 160 and
                // height 72. The row itself stays 360 wide, so the menus sit outside the visible
                // area until scrolled in.
                int hSpec = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), hSpec);
                menuWidth += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left;
        int menuLeft = left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With leftSwipe, menus follow each other to the right of the content; otherwise each
            // is placed further left at negative x. For content at 0..360 and menus 80 and 60
            // wide, this gives 360..440 and 440..500, or -80..0 and -140..-80.
            if (i == 0) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                right = left + child.getMeasuredWidth();
                menuLeft = left;
            } else if (leftSwipe) {
                child.layout(right, top, right + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                right += child.getMeasuredWidth();
            } else {
                menuLeft -= child.getMeasuredWidth();
                child.layout(menuLeft, top, menuLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            blocked = false;
            // smoothClose on the other row also clears openMenu.
            if (openMenu != null && openMenu != this) {
                openMenu.smoothClose();
                blocked = ios;
            }
        }
        if (blocked) {
            // Skipping super keeps both the children and onTouchEvent from seeing the blocked
            // gesture.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Intercepting the down sends the gesture to onTouchEvent; with no drag, its up
                // then closes the row.
                if (isMenuOpen() && isOnContent(ev.getX())) {
                    // a tap on the content of an open row closes its menu
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a horizontal move past the system touch slop that also exceeds the vertical
                // move takes the gesture from the children. Disallowing the parent's intercept
                // stops a scrolling parent such as a list from taking it back.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isOnContent(float x) {
        View content = getChildAt(0);
        // x is in view coordinates; adding getScrollX converts it to the scrolled coordinates in
        // which the content was laid out.
        return content != null && x + getScrollX() >= content.getLeft() && x + getScrollX() < content.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down makes this view receive the rest of the gesture when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Moving the finger left scrolls toward the right-side menus. scrollX 50, lastX
                // 300 and x 260 give target 90, which is then clamped to 0..menuWidth or
                // -menuWidth..0.
                int target = getScrollX() + (int) (lastX - ev.getX());
                int min = leftSwipe ? 0 : -menuWidth;
                int max = leftSwipe ? menuWidth : 0;
                scrollTo(Math.max(min, Math.min(max, target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The threshold is integer half the menu width: with menuWidth 160, release at 81
                // expands and release at 80 closes. A tap without a drag always closes.
                if (dragging && Math.abs(getScrollX()) > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the static reference means a detached row is not closed later from another row
        // and is not kept reachable through the field.
        if (openMenu == this) {
            openMenu = null;
        }
        super.onDetachedFromWindow();
    }
}
