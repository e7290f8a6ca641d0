/*
 * Posts a form request to the blockly endpoint and always reports back through the result
 * callback. invokeSuspend builds the param from paramMap and sends the token as a Cookie header.
 * It awaits the call inside a flow, then calls model.isCloseDialog with showDialog.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Builds and executes the blockly api request and hands the parsed result to [result].
 * On failure an empty [SettingSystemBean] is delivered instead.
 */
class BlocklyApiRequest(
    private val model: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: Map<*, *>,
    private val result: (SettingSystemBean) -> Unit
) {
    suspend fun invokeSuspend() {
        val param = ApiHelper.insetLanguage(paramMap)
        val url = ApiUrl.newBaseUrl + "api/v1/Appindex/appblocklyApi"
        val await = RxHttp.postForm(url)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser(BlocklyApiParser())
        // await() runs inside the flow, so a network or parse error thrown here reaches catch
        // instead of leaving invokeSuspend.
        flow { emit(await.await()) }
            .catch {
                XLog.e("msg==${it.errorMsg}" +
                        "    code==${it.errorCode}" +
                        "    requestUrl==$url")
                // On an upstream error the caller still gets a callback, with a newly built
                // SettingSystemBean.
                result.invoke(SettingSystemBean())
            }.collect {
                result.invoke(it)
            }
        // Reached after collection ends, on both the success path and the error path.
        model.isCloseDialog(showDialog)
    }
}
