/*
 * Reports a failed community request by logging the error message and code with the request URL
 * and posting the message to the view model's requestFailed.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

class OtherUserCommunityErrorHandler(private val requestUrl:String,private val viewModel: ChatGptDetailViewModel){

    operator fun invoke( collector: FlowCollector<MyGptGameBean>,e: Throwable) {
        val msg=e.getErrorMsg()
        val code=e.getErrorCode()
        XLog.e("msg=="+msg+"    code=="+code+"    requestUrl=="+requestUrl)
        // postValue lets this report the failure from a background coroutine.
        viewModel.requestFailed.postValue(msg)
        XLog.d("getCommunityHomeList err code=="+code+"  msg=="+msg)
    }
}
