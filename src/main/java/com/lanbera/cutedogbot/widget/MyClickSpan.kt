/*
 * Styles a span as a link in the TextView's link colour, with an optional underline, and on click
 * clears that TextView's highlight colour. The class is open so subclasses can add their own click
 * behaviour.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 可点击文字：以链接色显示，isUnderline 决定是否带下划线；点击后不留高亮底色。
 */
open class MyClickSpan(val context: Context, private val isUnderline: Boolean) : ClickableSpan() {

    override fun onClick(widget: View) {
        (widget as? TextView)?.highlightColor = Color.TRANSPARENT
    }

    override fun updateDrawState(ds: TextPaint) {
        // linkColor comes from the TextView's link text colour. super.updateDrawState is not
        // called, so only isUnderline decides the underline.
        ds.color = ds.linkColor
        ds.isUnderlineText = isUnderline
    }
}
