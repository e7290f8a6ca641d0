/*
 * Sends the chosen voice locale to the setvoicelanguage endpoint and records it in MMKV. The
 * locale is stored first, then encoded into a single "param" form field with the login cookie
 * attached. The response is parsed by SetVoiceLanguageParser, and any display name it returns is
 * saved as well. Finally, isCloseDialog runs whether or not the request succeeded.
 */
package com.lanbera.cutedogbot.utils.device

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun BaseViewModel.setVoiceLanguage(
    showDialog: Boolean,
    body: RobotSystemInfoBean.VoiceBean
) {
    val params = HashMap<String, Any>()

    params["voice_language"] = body.locale
    // This is saved before the request, so the local setting changes even if the call fails.
    MmkvManager.setLoonaSettingLanguage(body.locale)
    val encodeParamsStr = ApiHelper.insetLanguage(params)
    val requestUrl = "${ApiUrl.getNewBaseUrl()}api/v1/robot/setvoicelanguage"
    val await = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.getToken())
        .add("param", encodeParamsStr)
        .toParser<Map<String, Any>>(SetVoiceLanguageParser())
    // The POST runs only when this flow is collected, and the function suspends until it finishes.
    flow { emit(await.await()) }
        .catch {
            XLog.e("msg==${it.getErrorMsg()}    code==${it.getErrorCode()}    requestUrl==$requestUrl")
        }
        .collect {
            // The server returns the display name of the chosen language under "mark"
            val mark = it["mark"]
            if (mark is String && !TextUtils.isEmpty(mark)) {
                MmkvManager.setLoonaSettingLanguageName(mark)
            }
        }
    isCloseDialog(showDialog)
}
