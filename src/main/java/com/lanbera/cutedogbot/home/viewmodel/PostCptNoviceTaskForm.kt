/*
 * Sends a finished novice task to the server and publishes the parsed reply on MainViewModel's
 * cptNoviceTaskEvent. The task id and type are put in a map, passed through
 * ApiHelper.insetLanguage, and posted as one "param" form field with HttpManager.token as the
 * Cookie header. The awaited call is wrapped in a flow, so a request failure is logged and nothing
 * is emitted. After a success, or after a logged request failure, showDialog is passed to
 * model.isCloseDialog.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//新手任务-完成任务
suspend fun MainViewModel.postCptNoviceTaskForm(
    model: BaseViewModel,
    showDialog: Boolean,
    taskId: Int,
    type: Int,
) {
    //请求参数
    val param = mutableMapOf<String, Any>()
    param["task_id"] = taskId
    param["type"] = type
    val requestParam = ApiHelper.insetLanguage(param)
    val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/novicetask/cptnovicetask"

    val requestEntity = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.token)
        .add("param", requestParam)
    val await = requestEntity.toParser<String>(object : ResponseParser<String>() {})
    flow { emit(await.await()) }
        .catch {
            val msg = getErrorMsg(it)
            val code = getErrorCode(it)
            XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        }.collect {
            // 接口请求成功回调
            val result = JsonTricks.jsonToMap(it, object : TypeToken<Map<*, *>>() {}.type) as MutableMap<*, *>
            // This is only reached on success, so a failed request leaves the event's previous
            // value in place.
            cptNoviceTaskEvent.value = result
        }
    model.isCloseDialog(showDialog)
}
