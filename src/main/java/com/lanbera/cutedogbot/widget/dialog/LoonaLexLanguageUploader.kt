/*
 * Posts to the cutebindapp endpoint with the session token as Cookie and a language-wrapped
 * parameter built from a null map. A loading indicator is shown while the request runs. Because
 * upload suspends, the caller provides the coroutine, and the call returns only after the request
 * finishes. Errors are logged and swallowed, and the loading indicator is dismissed on both
 * success and failure.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoonaLexLanguageUploader(
    private val topActivity: BaseActivity<*, *>,
    private val loonaLanguage: LoonaSettingLanguage.LoonaLanguage
) {
    suspend fun upload() {
        topActivity.showLoading("")
        val param = ApiHelper.insetLanguage(null)
        val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/user/cutebindapp"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser(object : ResponseParser<Any>() {})
        // The response body is discarded, so only whether the request completed matters.
        flow { emit(await.await()) }
            .catch { e ->
                val msg = getErrorMsg(e)
                val code = getErrorCode(e)
                XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                topActivity.dismissLoading()
            }.collect {
                topActivity.dismissLoading()
            }
    }
}
