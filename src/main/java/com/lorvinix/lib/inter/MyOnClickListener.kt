/*
 * Forwards a click to onNoDoubleClick only if over 1000 ms have passed since the last click,
 * whether that click was suppressed or not.
 */
package com.lorvinix.lib.inter

import android.view.View

abstract class MyOnClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    private val MIN_CLICK_DELAY_TIME = 1000//防止连点


    override fun onClick(v: View) {
        //判断是否防止重复点击
        val currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onNoDoubleClick(v)
        }
        // This is set on suppressed clicks too, so steady taps 700 ms apart let only the first one
        // through.
        lastClickTime = currentTime
    }

    /**
     *
     * 不可连续点击
     *
     */
    public abstract fun onNoDoubleClick(view: View)

}
