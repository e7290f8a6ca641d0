/*
 * Turns taps on the field's compound drawables into icon clicks. onTouchEvent checks each finger
 * lift, iconAt maps the lift point to a drawable slot, and a hit goes to the listener instead of
 * the normal text handling.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

/**
 * 图标可点击的输入框：点中左、上、右、下的 compound drawable 时回调 OnIconClickListener，
 * 参数依次为 0、1、2、3（与 compoundDrawables 的下标相同）。
 */
class ClickIconEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnIconClickListener {
        fun onIconClick(view: View, index: Int)
    }

    private var onIconClickListener: OnIconClickListener? = null

    fun setOnIconClickListener(listener: OnIconClickListener?) {
        onIconClickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the lift is checked, and only while a listener is set, so down and move events
        // always reach super; a lift that hits an icon is consumed and never reaches super.
        if (event.action == MotionEvent.ACTION_UP && onIconClickListener != null) {
            val index = iconAt(event.x.toInt(), event.y.toInt())
            if (index >= 0) {
                onIconClickListener?.onIconClick(this, index)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun iconAt(x: Int, y: Int): Int {
        val d = compoundDrawables
        // Each icon owns a strip along its edge: with paddingLeft 16 and a 48px drawable, x ≤ 64
        // hits slot 0. Left and right are tested before top and bottom, so a corner tap goes to
        // the side icon.
        d[0]?.let { if (x <= paddingLeft + it.bounds.width()) return 0 }
        d[2]?.let { if (x >= width - paddingRight - it.bounds.width()) return 2 }
        d[1]?.let { if (y <= paddingTop + it.bounds.height()) return 1 }
        d[3]?.let { if (y >= height - paddingBottom - it.bounds.height()) return 3 }
        return -1
    }
}
