/*
 * Handles a failed thumb request by logging the message, code and URL, dismissing loading and
 * showing a failure toast.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils
import com.lanbera.cutedogbot.community.bean.ThumbBean
import kotlinx.coroutines.flow.FlowCollector

internal fun ChatGptDetailViewModel.handleThumbError(requestUrl: String, e: Throwable) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    dismissLoading()
    ToastUtils.showFailed(msg)
}

/**
 * Wraps handleThumbError as a suspend catch-style lambda for a ThumbBean flow, with the URL and
 * view model bound in advance.
 */
internal fun postThumbApiErrorHandler(
    requestUrl: String,
    viewModel: ChatGptDetailViewModel
): suspend FlowCollector<ThumbBean>.(Throwable) -> Unit = { viewModel.handleThumbError(requestUrl, it) }
