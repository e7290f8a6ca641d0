/*
 * Posts a program update to the server and hands the program back through result. The request runs
 * inside a flow. A successful response goes to UpdateGraphicalCollector. Any upstream error is
 * caught instead: the program is marked, saved locally through model1, and the error message is
 * shown. showDialog is passed to model.isCloseDialog once collection returns.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun postUpdateGraphicalRequest(
    model: BaseViewModel,
    showDialog: Boolean,
    paramMap: Map<*, *>,
    program: GraphicalProgram,
    model1: ProgramHomeViewModel,
    result: (it: GraphicalProgram) -> Unit,
) {
    val base64Param: String = ApiHelper.insetLanguage(paramMap)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/graphical/updateUserGui"
    // The token travels as a Cookie header, and the request is only sent when await() runs inside
    // the flow.
    val await = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.token).add("param", base64Param)
        .toParser<GraphicalProgramBean>(object : ResponseParser<GraphicalProgramBean>() {})
    flow { emit(await.await()) }
        .catch {
            val msg = it.getErrorMsg()
            XLog.e("msg==" + msg + "    code==" + it.getErrorCode() + "    requestUrl==" + requestUrl)
            // On failure the program gets syncState 2 and the current time in seconds before it is
            // saved, and result runs from the save callback.
            program.syncState = 2
            program.gui_update_time = System.currentTimeMillis()/1000
            model1.updateLocalProgram(program) { result(program) }
            ToastUtils.showFailed(msg)
        }.collect(UpdateGraphicalCollector(program, model1, result))
    model.isCloseDialog(showDialog)
}
