/*
 * Downloads a community program: it posts the community id to the download API and turns the
 * parsed reply into a new local GraphicalProgram. The detail view model then fetches the program's
 * zip under a fresh random name and stores the program locally. A failure at either stage
 * dismisses loading and reports false through result; on a successful download, reporting is left
 * to updateLocalProgram.
 */
package com.lanbera.cutedogbot.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.DownProgramBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 下载程序
 *
 * @param viewModel             社区详情页的 viewModel（用于下载、更新本地程序及 dismiss ）
 * @param result                下载结果
 */
internal suspend inline fun downProgramRequest(
    baseViewModel: BaseViewModel,
    showDialog: Boolean,
    comId: Int,
    viewModel: CommunityDetailViewModel,
    noinline result: (Boolean) -> Unit
) {
    val params = mutableMapOf<String, Any>()
    params["com_id"] = comId
    // The id map is passed through ApiHelper.insetLanguage and sent as one form field named param,
    // not as separate fields.
    val param = ApiHelper.insetLanguage(params)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/graphical/downloadGuiApi"
    val request = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", param)
        .toParser(object : ResponseParser<DownProgramBean>() {})
    // Wrapping the awaited call in a flow lets catch turn any request or parse error into a logged
    // false result instead of a thrown exception.
    flow {
        emit(request.await())
    }
        .catch { error ->
            XLog.e("msg==${error.errorMsg}    code==${error.errorCode}    requestUrl==${requestUrl}")
            viewModel.dismissLoading()
            result(false)
        }
        .collect(object : FlowCollector<DownProgramBean> {
            override suspend fun emit(value: DownProgramBean) {
                val downProgram = value.list
                // Only comId comes from the caller. The gui id, source path and name come from the
                // reply, and the owner is the current user id held in MmkvManager.
                val program = GraphicalProgram().apply {
                    this.from_com_id = comId
                    this.from_gui_id = downProgram.com_gui_id.toInt()
                    this.syncState = 1
                    this.user_id = MmkvManager.userId.toLong()
                    this.source_path = downProgram.source_path
                    this.gui_name = downProgram.gui_name
                    // Creation time is stored in whole seconds, not milliseconds.
                    this.gui_create_time = System.currentTimeMillis() / 1000
                    this.come_from = 2
                    this.come_user_id = 0
                }
                // A random file name keeps the local zip from reusing the server's file name;
                // source_path is pointed at it only after the download succeeds.
                val newZipName = FileManager.createRandomName() + ".zip"
                viewModel.downZipFile(program, newZipName) {
                    if (it) {
                        // Keeps the directory part of the server path and swaps in the new file
                        // name. For example, a/b/old.zip with new name x.zip becomes a/b/x.zip;
                        // with no slash, lastIndexOf gives -1 and only x.zip remains.
                        program.source_path = "${program.source_path?.substring(0,program.source_path!!.lastIndexOf("/") + 1)}$newZipName"
                        viewModel.updateLocalProgram(program, result)
                    } else {
                        // The failure path switches to the main dispatcher before dismissing
                        // loading and calling result.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            viewModel.dismissLoading()
                            result(false)
                        }
                    }
                }
            }
        })
    // Runs after collect returns, including when catch has handled a request error.
    baseViewModel.isCloseDialog(showDialog)
}
