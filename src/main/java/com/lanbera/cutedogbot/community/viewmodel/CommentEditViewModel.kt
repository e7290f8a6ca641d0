/*
 * Submits a new comment to the server and reports the outcome to the UI. uploadComment shows a
 * loading state, then inside viewModelScope gathers the request fields, has ApiHelper turn them
 * into the "param" form value, and posts it with the session cookie. A parsed Comment goes out
 * through uploadCommentSuccess, a single-delivery LiveData event, along with a success toast. Any
 * error is logged with its code and URL and shown as a failure toast instead. The loading state is
 * dismissed on both paths before isCloseDialog runs.
 */
package com.lanbera.cutedogbot.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.Comment
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommentEditViewModel: BaseViewModel() {
    val uploadCommentSuccess by lazy { SingleLiveEvent<Comment>() }
    fun uploadComment(catagory: Int, com_id: Int, parentId: Int,
                      level_id: Int, par_user_id: Int, par_nick_name: String, content: String,
                      ref_com_id: Int, com_pic_path: String, ref_com_title: String) {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            // Insertion-ordered map, so the fields reach ApiHelper in the order they are added
            // below.
            val map = linkedMapOf<String, Any>()
            map["com_id"] = com_id
            map["catagory"] = catagory
            map["parent_id"] = parentId
            map["level_id"] = level_id
            map["par_nick_name"] = par_nick_name
            map["content"] = content
            map["par_user_id"] = par_user_id
            val json = ApiHelper.insetLanguage(map)
            val url = ApiUrl.newBaseUrl + "api/v1/Comment/uploadCommentApi"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", json)
                .toParser(object : ResponseParser<Comment>() {})
            flow<Comment> {
                // Suspends until the response is parsed into a Comment by the anonymous
                // ResponseParser subclass.
                emit(await.await())
            }.catch {
                val msg = it.getErrorMsg()
                val code = it.getErrorCode()
                XLog.e("msg==$msg"+"    code==$code"+"    requestUrl=="+"$url")
                //更新ui
                dismissLoading()
                ToastUtils.showFailed(msg)
            }.collect {
                // Setting value directly needs the main thread, which viewModelScope uses by
                // default.
                uploadCommentSuccess.value = it
                dismissLoading()
                ToastUtils.showSuccess(R.string.cm_upload_success)
            }
            // Runs after both success and failure, because catch absorbs the exception and lets
            // the flow finish normally.
            isCloseDialog(false)
        }
    }
}
