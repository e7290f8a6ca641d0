package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.bean.GraphicalProgramList
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun ProgramHomeViewModel.requestLocalProgramList(
    map: HashMap<String, Any>, viewModel: ProgramHomeViewModel,
    progressAction: (succeed: Int, failure: Int) -> Unit,
    result: (success: Boolean) -> Unit
) {
    // 提交的参数
    val param = ApiHelper.insetLanguage(map)
    val url = ApiUrl.newBaseUrl+"api/v1/graphical/userGuiList"
    val api = RxHttp.postForm(url)
        .addHeader("Cookie", HttpManager.token)
        .add("param", param)
        .toParser(object : ResponseParser<GraphicalProgramList>() {})
    // The request is awaited once; any error is handled by catch, so collect only sees a parsed
    // response.
    flow {
        emit(api.await())
    }.catch { e ->
        XLog.e("msg==" + e.errorMsg + "    code==" + e.errorCode + "    requestUrl==" + url)
        // A failed request reports false, unlike an empty list.
        result(false)
    }.collect {
        // The server's list, even an empty one, is compared with the local list: programs new on
        // the phone go up, the server's come down, and the home list reloads before result.
        viewModel.mDataManager.getGraphicalProgramList()
            .flatMapConcat(ContrastListFlowBuilder(viewModel, it.list ?: emptyList(), progressAction)::invoke)
            .flowOn(Dispatchers.IO)
            .catch { e -> ContrastListErrorHandler()(this, e) }
            .collect(ContrastListCollector(viewModel, result))
    }
}
