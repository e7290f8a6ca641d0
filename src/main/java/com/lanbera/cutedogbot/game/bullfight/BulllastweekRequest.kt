/*
 * Posts the caller's params to the bullperiod lastweek endpoint and returns the parsed JSON map to
 * Flutter. The request is built as an Await, wrapped in a single-value flow and collected, so that
 * success and failure each reply exactly once on the MethodChannel result.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.JsonTricks
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BulllastweekRequest(
    private val viewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val params: Map<String, Any?>,
    private val result: MethodChannel.Result
) {

    suspend fun run() {
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/bullperiod/bulllastweek"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", ApiHelper.insetLanguage(params))
            .toParser<String>(BulllastweekParser())
        // catch swallows upstream failures, so collect returns normally and the dialog call below
        // still runs; parsing errors thrown inside collect are not caught here.
        flow { emit(await.await()) }
            .catch { e ->
                XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                result.success(null)
            }
            .collect { value ->
                result.success(
                    JsonTricks.jsonToMap(value, BulllastweekMapType().type) as MutableMap<*, *>?
                )
            }
        viewModel.isCloseDialog(showDialog)
    }
}
