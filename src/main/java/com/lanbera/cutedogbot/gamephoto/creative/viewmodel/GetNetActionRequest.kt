/*
 * Fetches the action list from the server and hands it to FreedomCreationViewModel, falling back
 * to locally stored actions when the request fails or returns no actions. run posts the language
 * parameter with the cookie token, parses the reply as ActionListBean, then reconciles the server
 * list or loads local data, and stores any non-empty type list. The dialog is closed last.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.gamephoto.creative.bean.ActionListBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GetNetActionRequest(private val baseViewModel: BaseViewModel, private val showDialog: Boolean, private val viewModel: FreedomCreationViewModel) {
    suspend fun  run() {
        val param = ApiHelper.insetLanguage(null)
        val url = ApiUrl.newBaseUrl + "api/v1/Action/actionList"
        val await = RxHttp.postForm(url)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser(object : ResponseParser<ActionListBean>() {})
        // catch only covers the awaited request; an exception thrown inside collect propagates out
        // of run and skips closing the dialog.
        flow { emit(await.await()) }
            .catch {
                XLog.e("msg==${it.errorMsg}    code==${it.errorCode}    requestUrl==${url}")
                XLog.e("获取数据失败")
                viewModel.getLocalFreedomAction()
            }
            .collect {
                if (it.list != null){
                    if (it.list != null && it.list.size >0 ){
                        viewModel.contrastList(it.list)
                    }else{
                        viewModel.getLocalFreedomAction()
                    }
                    // Type lists are stored only when list is non-null; e.g. an empty list with
                    // three types loads local actions and still inserts all three.
                    if (it.type_list != null && it.type_list.size>0){
                        viewModel.insertFreedomTypeAction(it.type_list)
                    }
                }else{
                    viewModel.getLocalFreedomAction()
                }
            }
        baseViewModel.isCloseDialog(showDialog)
    }
}
