/*
 * Provides a full-screen, non-cancelable dialog that covers the status bar, hides the navigation
 * bar and does not take focus. Content must be set through setContentItemView, which applies these
 * window settings after setContentView. Touches the dialog does not consume are passed to the host
 * activity when the context is an Activity.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.notchtools.NotchTools
import com.lorvinix.lib.utlis.NavigationBarUtil
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 适配刘海屏
 *
 */
class InnerWorldRecordDialog(context: Context) : Dialog(context,
    R.style.inner_world_record_dialog) {
    /**
     * This is null when the context is not an Activity, and passThrough then returns false.
     */
    private val activity: Activity? = context as? Activity

    init {
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
    }

    fun setContentItemView(view: View) {
        setContentView(view)
        // 将状态栏的部分也作为APP界面
        NotchTools.getFullScreenTools().fullScreenUseStatus(getWindow())
        // 隐藏底部虚拟导航键
        NavigationBarUtil.hideNavigationBar(getWindow())
        // 设置窗口不获取焦点，也就不会调用onfocus(hasfocues)相关方法
        NavigationBarUtil.clearFocusNotAle(getWindow())
        val window = getWindow() ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val lp = window.attributes
        // Width and height come from ViewLayoutUtils rather than match-parent, so the window is
        // sized to those reported dimensions.
        lp.width = ViewLayoutUtils.getWidth()
        lp.height = ViewLayoutUtils.getHeight()
        window.attributes = lp
    }

    // Touches not consumed by the dialog are forwarded to the host activity
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev) || passThrough(ev)
    }

    private fun passThrough(ev: MotionEvent): Boolean {
        return if (null != activity) activity.dispatchTouchEvent(ev) else false
    }
}
