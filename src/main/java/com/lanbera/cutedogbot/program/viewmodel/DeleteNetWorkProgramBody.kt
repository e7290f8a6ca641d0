/*
 * Deletes a program on the server, then settles its local copy by the outcome. A form POST carries
 * the gui_id, and its awaited reply flows into either collect or catch. Success, or an error with
 * code 200, removes the local copy via deleteLocal. Any other failure marks the program and saves
 * it instead, and result is handed on to whichever path runs.
 */
package com.lanbera.cutedogbot.program.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 删除云端的程序
 */
fun ProgramHomeViewModel.deleteNetWorkProgramBody(program: GraphicalProgram, result: (Boolean) -> Unit) {
    var params = mutableMapOf<String, Any>()
    params["ids"] = program.gui_id
    isShowDialog(false)
    viewModelScope.launch {
        val param = ApiHelper.insetLanguage(params)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/graphical/deleteUserGui"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser(DeleteNetWorkProgramParser())
        // Awaiting inside the flow lets request or parse failures reach catch instead of escaping
        // the coroutine.
        flow { emit(await.await()) }
            .catch { value ->
                XLog.e("msg==" + value.errorMsg + "    code==" + value.errorCode + "    requestUrl==" + requestUrl)
                if (value.errorCode == 200) {
                    deleteLocal(program, result)
                } else {
                    // Runs in its own coroutine, so the dismiss calls below may run before this
                    // update ends.
                    viewModelScope.launch(Dispatchers.IO) {
                        var name = getFileName(program)
                        XLog.e(
                            "是否存在文件" + FileManager.isFileExist(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + name + ".zip")
                        )
                        program.syncState = 3//网络删除失败
                        // Seconds, not milliseconds: 1234567 ms becomes 1234.
                        program.gui_update_time = System.currentTimeMillis() / 1000
                        // Reports true only when the update touched at least one row.
                        updateLocalProgram(program) {
                            result.invoke(it > 0)
                        }
                    }
                }
            }
            .collect {
                deleteLocal(program, result)
            }
        dismissLoading()
        isCloseDialog(false)
    }
}
