/*
 * Records the touch-down point, then on each move compares the distance travelled along each axis
 * since that point, deciding event by event whether the list may take the gesture.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * 社区详情的纵向列表：子视图横向滑动时不拦截，纵向拖动才由列表处理。
 */
class ExtendRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: android.view.MotionEvent): Boolean {
        when (e.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                // A mostly sideways drag belongs to the child (an image pager, a seek bar).
                if (Math.abs(e.x - downX) > Math.abs(e.y - downY)) {
                    // Example: 30 px across and 10 px down returns false, while 10 across and 30
                    // down, or an exact tie, goes to RecyclerView's own check.
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
