/*
 * Sends the bind-app request and routes its result. It shows a loading indicator, then builds a
 * form POST with the token as a Cookie header and the language-inserted body as the param field.
 * The request runs through CuteBindAppFlow, with CuteBindAppErrorHandler on failure and
 * CuteBindAppCollector on success. The dialog close check comes last, after either path.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CuteBindAppRequest(
    private val model: BaseViewModel,
    private val showDialog: Boolean,
    private val topActivity: BaseActivity<*, *>,
    private val lexLanguage: String,
    private val ttsVoice: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        topActivity.showLoading("")
        val insertedBody = ApiHelper.insetLanguage(null)
        val requestUrl = ApiUrl.newBaseUrl.plus("api/v1/user/cutebindapp")
        val await = RxHttp
            .postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", insertedBody)
            .toParser(CuteBindAppParser())

        flow {
            CuteBindAppFlow(await).invoke(this)
        }.catch {
            CuteBindAppErrorHandler(requestUrl, topActivity).invoke(this, it)
        }.collect(
            CuteBindAppCollector(
                lexLanguage,
                ttsVoice
            )
        )
        // Runs after both success and failure, because the catch step consumes the error instead
        // of rethrowing it.
        model.isCloseDialog(showDialog)
    }
}
