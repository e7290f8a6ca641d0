/*
 * Fetches the robot language list and passes the parsed result to a LoonaLanguageCollector. The
 * collector is built from the caller's list, views and Ref holders. The request is a form POST
 * that sends the session token as a Cookie header. The awaited response is wrapped in a one-item
 * flow, and any failure is sent to handleLanguageListError. After collection ends,
 * model.isCloseDialog(showDialog) runs.
 */
package com.lanbera.cutedogbot.widget.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaLexLgAdapter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun postLoonaLanguageList(
    model: BaseViewModel,
    showDialog: Boolean,
    topActivity: BaseActivity<*, *>,
    loonLanguageList: MutableList<LoonaSettingLanguage.LoonaLanguage>,
    lastLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage>,
    lastPosition: Ref.IntRef,
    loonaLexLgAdapter: Ref.ObjectRef<LoonaLexLgAdapter>,
    type: Int,
    selectLoonaSettingLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage>,
    close: AppCompatImageView,
    recyclerView: RecyclerView
) {
    val loonaLanguagePostBody = ApiHelper.insetLanguage(null)
    val url = ApiUrl.newBaseUrl + "api/v1/robot/languageListApi"
    // This only prepares the call, and the request is sent when await() is called inside the flow
    // below.
    val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token)
        .add("param", loonaLanguagePostBody).toParser(
            LoonaLanguageListParser()
        )
    // Emits the single parsed response of the request
    flow<LoonaSettingLanguage> { emit(await.await()) }.catch {
            // This handles exceptions from the request and from parsing. When one occurs nothing
            // is emitted, the collector never runs, and the flow still completes normally.
            // Exceptions thrown inside the collector are not caught here.
            handleLanguageListError(url, topActivity, type, close)
        }.collect(
            LoonaLanguageCollector(
                topActivity,
                loonLanguageList,
                lastLanguage,
                lastPosition,
                loonaLexLgAdapter,
                type,
                selectLoonaSettingLanguage,
                close,
                recyclerView,
            )
        )
    // This also runs after a caught request failure, because catch ends the flow normally.
    model.isCloseDialog(showDialog)
}
