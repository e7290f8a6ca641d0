/*
 * Thickens the text slightly by both filling and stroking each glyph on the TextView's own paint,
 * set once at construction.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 中粗文字：介于常规与粗体之间，用描边加宽笔画。
 */
class ThirdTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // This is 0.6 raw pixels, not dp, so the added weight looks thinner on denser screens.
        paint.strokeWidth = 0.6f
    }
}
