/*
 * Handles a failed language request: it logs the error message, code and request URL, hides the
 * loading indicator and shows the message as a failure toast. For type 1 it also reveals the close
 * button so the dialog can still be left.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class LoonaLanguageErrorHandler(
    private val requestUrl: String,
    private val topActivity: BaseActivity<*,*>,
    private val type: Int,
    private val close:AppCompatImageView

) {

    suspend operator fun invoke(collector: FlowCollector<LoonaSettingLanguage>, e: Throwable) {
        val errorMsg = e.errorMsg
        val errorCode = e.errorCode
        XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
        topActivity.dismissLoading()
        XLog.e("msg==${errorMsg}    code==${errorCode}")
        ToastUtils.showFailed(errorMsg)
        // For type 0 the close button keeps its current visibility.
        if (type==1){
            close.visibility = View.VISIBLE
        }
    }
}
