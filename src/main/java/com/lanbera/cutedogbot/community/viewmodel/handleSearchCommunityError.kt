/*
 * Logs a failed community request's message, code and URL, then posts the message to the view
 * model's requestFailed so observers learn of the failure.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handleSearchCommunityError(
    e: Throwable,
    requestUrl: String,
    model: CommunityDetailViewModel
) {
    val errorMsg = e.getErrorMsg()
    val errorCode = e.getErrorCode()
    XLog.e("msg==" + errorMsg + "    code==" + errorCode + "    requestUrl==" + requestUrl)
    model.requestFailed.postValue(errorMsg)
    XLog.d( "getCommunityHomeList err code==" + errorCode + "  msg==" + errorMsg)
}
