/*
 * Makes ConstraintLayout measure its height under the same constraint it gets for its width, which
 * keeps the layout square when the width is fixed.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 正方形布局：高度始终等于宽度。
 */
class SquareConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a width spec of EXACTLY 300 px also becomes the height spec, so the height is
        // 300 px; the incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
