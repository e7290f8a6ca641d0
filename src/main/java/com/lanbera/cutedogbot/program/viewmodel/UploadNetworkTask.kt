/*
 * Uploads one local graphical program in two stages. First it marks the program as uploading and
 * saves it, then runs the file upload through the view model. If that succeeds, it posts the
 * program's metadata to the uploadUserGui endpoint. Each outcome ends in model.updateMaybeInsert
 * with the given type and result callback, after syncState is set to 1 on failure, or to 0 with
 * the server-assigned id, times and source path on success. The file upload runs on the caller's
 * thread before any coroutine starts, while the HTTP post runs in viewModelScope.
 */
package com.lanbera.cutedogbot.program.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal class UploadNetworkTask(
    private val program: GraphicalProgram,
    private val model: ProgramHomeViewModel,
    private val type: Int,
    private val result: (GraphicalProgram) -> Unit
) {
    operator fun invoke() {
        val language = mutableMapOf<String, Any>()
        language["gui_name"] = program.gui_name
        // Sent empty; on success the source_path returned by the server replaces the program's
        // value.
        language["source_path"] = ""
        language["come_from"] = program.come_from
        language["internal_gui"] = program.internal_gui
        // state while the upload is running
        program.syncState = 102
        model.mDataManager.updateGraphicalProgramsOfLocal(program)
        // A non-null return means the file upload failed, and the HTTP post is then skipped
        // entirely.
        val error = model.ossUploadGraphicalProgramFile(program, language)
        if (error != null) {
            XLog.e("上传异常" + error.message)
            // upload failed
            program.syncState = 1
            model.updateMaybeInsert(type, program, result)
        } else {
            model.isShowDialog(false)
            model.viewModelScope.launch {
                val param = ApiHelper.insetLanguage(language)
                val url: String = ApiUrl.newBaseUrl + "api/v1/graphical/uploadUserGui"
                val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token)
                    .add("param", param).toParser(object : ResponseParser<GraphicalProgramBean>() {})
                // Exceptions thrown while awaiting the response are handled in catch, which toasts
                // the error message and saves the program as failed.
                UploadNestGraphicalFlow(await).toFlow()
                    .catch {
                        val msg = it.getErrorMsg()
                        XLog.e("msg==" + msg + "    code==" + it.getErrorCode() + "    requestUrl==" + url)
                        ToastUtils.showFailed(msg)
                        // upload failed
                        program.syncState = 1
                        model.updateMaybeInsert(type, program, result);
                    }
                    .collect { it ->
                        it.list?.let {
                            XLog.i("当前上传资源路径" + it.source_path)
                            program.gui_create_time = it.gui_create_time
                            program.gui_update_time = it.gui_update_time
                            program.gui_id = it.gui_id
                            // synced with the server
                            program.syncState = 0
                            program.source_path = it.source_path
                        } ?: run {
                            // upload failed
                            program.syncState = 1
                        }
                        model.updateMaybeInsert(type, program, result)
                    }
                // Runs after the flow finishes on both the catch and collect paths, since catch
                // does not rethrow.
                model.isCloseDialog(false)
            }
        }
    }
}
