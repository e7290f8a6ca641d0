/*
 * Consumes every touch on the view except those inside a given rectangle, which pass through to
 * views underneath.
 */
package com.lanbera.cutedogbot.home.activity

import android.view.MotionEvent
import android.view.View

internal class MainActivityGuideLoonaSettingWifiTouchListener(private val location: IntArray?) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // location is read as left, top, right, bottom with inclusive edges; a null location or
        // event means the touch is consumed.
        if (location!=null&&event != null&&(event.x>=location[0]&&event.x<=location[2]&&event.y>=location[1]&&event.y<=location[3])) {
            // 在指定区域内，不消费事件，交给下层处理
            return false

        }
        return true
    }
}
