/*
 * Handles a failed user info update: reads the message and code from the throwable, logs both with
 * the request URL, hides loading, and shows the message as a failure toast.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

class PostUpdateUserInfoErrorHandler(
    private val viewModel: MainViewModel,
    private val requestUrl: String
) {

    fun onError(throwable: Throwable) {
        val errorMessage = throwable.getErrorMsg()
        val errorCode = throwable.getErrorCode()
        XLog.e("msg==$errorMessage    code==$errorCode    requestUrl==$requestUrl")
        // Loading is dismissed here so the indicator does not stay visible after an error.
        viewModel.dismissLoading()
        ToastUtils.showFailed(errorMessage)
        XLog.d("getCommunityHomeList err code==$errorCode  msg==$errorMessage")
    }
}
