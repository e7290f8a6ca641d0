/*
 * Loads the language list from the server and passes the parsed result to LoonaLanguageCollector.
 * The collector gets the same shared Ref holders as LoonaLanguageSelectListener, so both work on
 * one selection state. If the request fails, the error is logged, loading is dismissed and a toast
 * is shown, and the error goes no further. When collection ends either way, the view model is told
 * whether to close the dialog.
 */
package com.lanbera.cutedogbot.widget.dialog

import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaLexLgAdapter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Must be called from a coroutine. It suspends until the response is parsed or the failure is
 * handled.
 */
suspend fun  postLanguageListRequest(
    model: BaseViewModel,
    showDialog: Boolean,
    topActivity: BaseActivity<*, *>,
    loonLanguageList:List<LoonaSettingLanguage.LoonaLanguage>,
    lastLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage?>,
    lastPosition: Ref.IntRef,
    loonaLexLgAdapter: Ref.ObjectRef<LoonaLexLgAdapter?>,
    selectLoonaSettingLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage?>,
    recyclerView: RecyclerView
):Unit {
    //语言列表
    val insetLanguage = ApiHelper.insetLanguage(null)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/robot/languageListApi"
    val await = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", insetLanguage)
        .toParser<LoonaSettingLanguage>(object : ResponseParser<LoonaSettingLanguage>() {})
    // Awaiting inside the flow builder lets the catch operator below receive any request or
    // parsing error instead of letting it reach the caller.
    flow { emit(await.await()) }
        .catch { throwable ->
            val msg = throwable.getErrorMsg()
            val code = throwable.getErrorCode()
            XLog.e("msg==" + msg.toString() + "    code==" + code + "    requestUrl==" + requestUrl)
            topActivity.dismissLoading()
            XLog.e("msg==" + msg.toString() + "    code==" + code)
            ToastUtils.showFailed(msg)
        }
        .collect(
            LoonaLanguageCollector(
                loonaSettingTVAttentionFollowDialog = topActivity,
                loonLanguageList = loonLanguageList,
                lastLanguage = lastLanguage,
                lastPosition = lastPosition,
                loonaLexLgAdapter = loonaLexLgAdapter,
                selectLoonaSettingLanguage = selectLoonaSettingLanguage,
                recyclerView = recyclerView
            )
        )
    // Runs after success and after failure alike, because catch consumes the error.
    model.isCloseDialog(showDialog)
}
