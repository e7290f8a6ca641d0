/*
 * Logs the failed timbre request's message, code and URL, then hides the loading indicator so the
 * screen is not left blocked.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

fun handleLoonaTimbreListError(e: Throwable, requestUrl: String, activity: BaseActivity<*, *>) {
    XLog.e("msg==" + e.errorMsg + "    code==" + e.errorCode + "    requestUrl==${requestUrl}")
    activity.dismissLoading()
}
