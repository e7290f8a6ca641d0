/*
 * Draws the text twice per frame: first as a thick outline in strokeColor, then filled in the
 * normal text colour on top, so each glyph gets a border. Changing either property triggers a
 * redraw. drawingStroke silences invalidate while onDraw swaps colours.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 描边文字：先用描边色画一遍加粗的文字，再按原文字颜色画在上面。
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Defaults to 2 dp in pixels. The stroke is centred on the glyph edge, so about half of it
     * shows outside the fill.
     */
    var strokeWidth: Float = 2 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    private var drawingStroke = false

    override fun onDraw(canvas: Canvas) {
        // Captured before the swap so that the fill pass gets back the colour the caller set.
        val textColor = currentTextColor
        drawingStroke = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(textColor)
        drawingStroke = false
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // setTextColor during onDraw would otherwise redraw again and again
        if (!drawingStroke) super.invalidate()
    }
}
