/*
 * ConstraintLayout whose touch interception a caller can force on through a flag; otherwise the
 * default interception logic decides.
 */
package com.lanbera.cutedogbot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class OnInterceptConstraintLayout : ConstraintLayout {



    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var isOnIntercept=false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the flag is true, the touched child receives ACTION_CANCEL and the rest of the
        // gesture goes to this layout's onTouchEvent.
        return if (isOnIntercept) isOnIntercept else super.onInterceptTouchEvent(ev)
    }

}
