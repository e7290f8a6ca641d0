package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.bean.GraphicalProgramList
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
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
        // A failed request still reports true, the same as an empty list.
        result(true)
    }.collect {
        // Only a non-empty list reaches contrastList, which is handed result instead of it being
        // called here.
        if (null != it.list && it.list.size >0){
            viewModel.contrastList(it.list,progressAction,result)
        }else{
            result(true)
        }
    }
}
