/*
 * Posts a task_id and type pair to the novicetask cptnovicetaskV2 endpoint and parses the JSON
 * response into a map. Failures are logged with URL, message and code, and either way the dialog
 * flag is passed to the view model once the flow completes.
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CptNoviceTaskRequest(
    private val viewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val taskId: Int,
    private val type: Int,
    private val bullfightViewModel: BullfightViewModel
) {

    suspend fun run() {
        // LinkedHashMap keeps task_id ahead of type in the sent param field.
        val params = LinkedHashMap<String, Any?>().apply {
            put("task_id", taskId)
            put("type", type)
        }
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/novicetask/cptnovicetaskV2"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", ApiHelper.insetLanguage(params))
            .toParser<String>(CptNoviceTaskParser())
        // catch consumes the request error without rethrowing, so execution reaches the dialog
        // call on success and on failure.
        flow { emit(await.await()) }
            .catch { e ->
                XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
            }
            .collect { value ->
                JsonTricks.jsonToMap(value, CptNoviceTaskMapType().type)
            }
        viewModel.isCloseDialog(showDialog)
    }
}
