/*
 * Two suspend extensions on BaseViewModel fetch robot settings lists from the server: the robot
 * languages, and the voice timbres for the stored language and serial. Each posts a form with the
 * login token as a Cookie header and a param built by ApiHelper.insetLanguage, then awaits the
 * parsed body. It refills the caller's list in place and reports success or failure through
 * result.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 机器人语言列表：成功时用结果替换 infos 并回调 true；失败时提示并回调 false。
 */
suspend fun BaseViewModel.getLoonaLanguageList(
    tag: String,
    infos: MutableList<LoonaSettingLanguage.LoonaLanguage>,
    result: (Boolean) -> Unit
) {
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/robot/languageListApi"
    try {
        // await throws on a failed request or parse, so infos is left as it was and control goes
        // straight to the catch.
        val data = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", ApiHelper.insetLanguage(null))
            .toParser(object : ResponseParser<LoonaSettingLanguage>() {})
            .await()
        // Clearing first makes the list hold exactly the server's entries; a null list leaves it
        // empty while result still gets true.
        infos.clear()
        data.list?.let { infos.addAll(it) }
        result(true)
    } catch (e: Throwable) {
        XLog.e("$tag msg==${e.getErrorMsg()}    code==${e.getErrorCode()}    requestUrl==$requestUrl")
        ToastUtils.showFailed(e.getErrorMsg())
        result(false)
    } finally {
        // This runs after both outcomes, once the callback has been called.
        isCloseDialog(true)
    }
}

/**
 * 机器人音色列表（当前机器人语言下）：成功时用结果替换 infos 并回调 true；失败时提示并回调 false。
 */
suspend fun BaseViewModel.getTimbre(
    tag: String,
    infos: MutableList<LoonaTimbreBean.ListDTO>,
    result: (Boolean) -> Unit
) {
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/robot/voicetimbrelist"
    try {
        val param = mutableMapOf<String, Any>()
        // A missing serial is sent as an empty string rather than left out.
        param["sn"] = MmkvManager.getApSN() ?: ""
        param["voice_language"] = MmkvManager.getLoonaSettingLanguage()
        val data = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", ApiHelper.insetLanguage(param))
            .toParser(object : ResponseParser<LoonaTimbreBean>() {})
            .await()
        infos.clear()
        data.list?.let { infos.addAll(it) }
        result(true)
    } catch (e: Throwable) {
        XLog.e("$tag msg==${e.getErrorMsg()}    code==${e.getErrorCode()}    requestUrl==$requestUrl")
        ToastUtils.showFailed(e.getErrorMsg())
        result(false)
    }
}
