/*
 * Lets horizontal swipes reach the children by declining to intercept once a move is clearly
 * sideways; every other decision is left to SwipeRefreshLayout. The start point and the
 * horizontalDrag flag last from one ACTION_DOWN to the next.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 只响应纵向下拉的刷新布局：横向滑动交给子视图，不会误触发刷新。
 */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a drag is judged sideways, the rest of the gesture skips super, so a
                // refresh pull cannot start partway through it.
                if (horizontalDrag) return false
                val dx = Math.abs(ev.x - startX)
                val dy = Math.abs(ev.y - startY)
                // Example with a slop of 8: dx 20 and dy 5 mark a horizontal drag, while dx 20 and
                // dy 30 go to super.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> horizontalDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
