/*
 * Touch filter that lets touches inside a rectangle reach the view and consumes all others.
 */
package com.lanbera.cutedogbot.home.fragment

import android.view.MotionEvent
import android.view.View

internal class HomeFragmentGuideWifiTouchListener(private val location: IntArray?) : View.OnTouchListener {
    override fun onTouch(v: View, motionEvent: MotionEvent?): Boolean {
        if (location != null&&motionEvent!=null) {
            val left = location[0]
            val top = location[1]
            val right = location[2]
            val bottom = location[3]

            val x = motionEvent.x
            val y = motionEvent.y
            // Index order is left, top, right, bottom. With [10,20,110,220], a touch at (50,100)
            // returns false and passes through, while (5,100) returns true and is consumed.
            return x < left || x > right || y < top || y > bottom
        }
        // If either the rectangle or the event is null, every touch is consumed.
        return true
    }
}
