/*
 * Turns connection-result message codes into UI feedback on the top activity. Because the handler
 * is bound to the looper given at construction, handleMessage runs on that looper's thread. Codes
 * 5 and 6, 10, and 1 each dismiss the loading indicator of a top BaseActivity and show a failure
 * toast. Any other code is only logged.
 */
package com.lanbera.cutedogbot.utils.device

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

/**
 * des: 连接Loona 结果处理类
 */
class MonitorDeviceHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val what = msg.what
        XLog.i("MonitorDeviceUtils initHandler what==$what")
        when (what) {
            // For 5 or 6, the retry toast shows only when the top activity is a BaseActivity;
            // otherwise nothing is shown.
            5, 6 -> {
                val topActivity = ActivityUtils.getTopActivity()
                XLog.i("activity==$topActivity")
                if (topActivity is BaseActivity<*, *>) {
                    topActivity.dismissLoading()
                    ToastUtils.showFailed(R.string.set_try_again)
                }
            }
            10 -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity is BaseActivity<*, *>) {
                    topActivity.dismissLoading()
                }
                // Unlike codes 5 and 6, the timeout toast shows whatever the top activity is, even
                // when none exists.
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
            1 -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity is BaseActivity<*, *>) {
                    topActivity.dismissLoading()
                    if (topActivity is SkillHomeActivity) {
                        // Also resets the language hint to 0 when the top screen is
                        // SkillHomeActivity.
                        topActivity.setLoonaLanguageHit(0)
                    }
                }
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }
}
