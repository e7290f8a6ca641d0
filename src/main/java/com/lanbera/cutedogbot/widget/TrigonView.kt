/*
 * Fills a triangle whose base runs along the top edge and whose apex sits at the bottom centre, in
 * white by default or the colour given to setColor. The default size is 12 by 8 dp. The path is
 * rebuilt from the current size on every draw.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 三角形：底边在上、尖角朝下，填满视图；用作气泡的小尖角。
 */
class TrigonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val path = Path()

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // resolveSize keeps the default unless the parent gives an exact size or a smaller
        // maximum. At density 2 the requested size is 24 by 16 px, which is cut to 10 px wide
        // under AT_MOST 10.
        setMeasuredDimension(
            resolveSize((12 * density).toInt(), widthMeasureSpec),
            resolveSize((8 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
