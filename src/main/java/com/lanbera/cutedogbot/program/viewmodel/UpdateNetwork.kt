/*
 * Sends a graphical program to the server and mirrors the outcome in the local record. The record
 * is first stored with syncState 102, then its file is uploaded. An upload failure stores
 * syncState 2 locally at once. After a successful upload a form request is sent, and its parsed
 * reply either sets syncState 0 and inserts the record with server fields, or stores a failure
 * state. Each path passes the program to the result callback once the local write completes.
 */
package com.lanbera.cutedogbot.program.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal fun ProgramHomeViewModel.updateNetwork(program: GraphicalProgram, result: (GraphicalProgram) -> Unit) {

    val dataMap = LinkedHashMap<String, Any>()
    dataMap["gui_name"] = program.gui_name
    // source_path goes out empty; on success the value kept locally comes from the server reply.
    dataMap["source_path"] = ""
    dataMap["gui_id"] = program.gui_id
    dataMap["come_from"] = program.come_from
    dataMap["internal_gui"] = program.internal_gui

    //更新本地数据，同步状态设置为  上传中
    program.syncState = 102
    mDataManager.updateGraphicalProgramsOfLocal(program)
    //直接上传文件
    val exception = ossUploadGraphicalProgramFile(program, dataMap)
    if (exception != null) {
        XLog.e("上传异常" + exception.message)
        program.syncState = 2
        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        program.gui_update_time = System.currentTimeMillis() / 1000
        //再同步本地数据
        updateLocalProgram(program, {
            result.invoke(program)
        })
    } else {
        isShowDialog(false)
        viewModelScope.launch {
            val data = ApiHelper.insetLanguage(dataMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/graphical/updateUserGui"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", data)
                .toParser<GraphicalProgramBean>(UpdateGraphicalParser())
            // Wrapping the awaited reply in a flow lets catch handle request and parse errors
            // separately from collect.
            flow { emit(await.await()) }
                .catch {
                    XLog.e("msg==${it.errorMsg}    code==${it.errorCode}    requestUrl==${requestUrl}")
                    // A syncState already at 1 is kept; any other value becomes 2.
                    if (program.syncState != 1) {
                        program.syncState = 2
                    }
                    program.gui_update_time = System.currentTimeMillis() / 1000
                    //同步数据
                    updateLocalProgram(program, {
                        result.invoke(program)
                    })
                    ToastUtils.showFailed(it.errorMsg)
                }.collect {
                    program.syncState = 0
                    program.source_path = it.list.source_path
                    program.gui_update_time = it.list.gui_update_time
                    program.gui_id = it.list.gui_id
                    insertLocalProgram(program, {
                        result.invoke(program)
                    })
                }
            // Reached after either catch or collect, since catch consumes the error.
            isCloseDialog(false)
        }
    }
}
