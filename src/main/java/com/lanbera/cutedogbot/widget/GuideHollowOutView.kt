/*
 * Draws a full-size overlay from the view's own background and then erases a pill-shaped hole in
 * it, so whatever lies beneath shows through. setLocation stores the hole rectangle in this view's
 * own coordinates and asks for a redraw. draw renders the background and content into an offscreen
 * layer and clears the hole inside that layer only.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 引导蒙层：整面铺背景色，在 setLocation 给出的矩形 (left, top, right, bottom) 处镂空，露出下面的控件。
 */
class GuideHollowOutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val hollow = RectF()
    private var hasHollow = false

    init {
        // Renders this view in software, so its saved layer is a bitmap that the CLEAR paint can
        // erase.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setLocation(location: IntArray) {
        // An array shorter than four is ignored and any earlier hole stays as it was; entries
        // after the fourth are ignored.
        if (location.size >= 4) {
            hollow.set(location[0].toFloat(), location[1].toFloat(), location[2].toFloat(), location[3].toFloat())
            hasHollow = true
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        // The layer confines CLEAR to the pixels this view draws, and restoreToCount then
        // composites the holed layer onto the canvas.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.draw(canvas)
        if (hasHollow) {
            // Half the height fully rounds the short ends: a 100 by 40 hole gets radius 20, which
            // makes a pill shape.
            val radius = hollow.height() / 2
            canvas.drawRoundRect(hollow, radius, radius, clearPaint)
        }
        canvas.restoreToCount(layer)
    }
}
