/*
 * Text view that starts with the platform's default bold typeface.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class BoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Runs after the superclass has applied XML attributes, so it replaces any font they set.
        typeface = Typeface.defaultFromStyle(Typeface.BOLD);
    }
}
