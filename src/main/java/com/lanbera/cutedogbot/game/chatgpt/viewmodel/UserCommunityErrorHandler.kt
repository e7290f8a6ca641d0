/*
 * Reports a failed user-community request by logging message, code and URL, then posting the
 * message to requestFailed; unlike the thumb handler, it neither dismisses loading nor toasts.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

internal fun ChatGptDetailViewModel.handleUserCommunityError(requestUrl: String, e: Throwable) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    requestFailed.postValue(msg)
    XLog.d("getCommunityHomeList err code==$code  msg==$msg")
}
