/*
 * Fetches the novice task list, sending only the language parameter, and publishes a non-empty
 * result on mainViewModel.noviceTaskListEvent. Failures are logged and swallowed by catch, which
 * leaves the event untouched. isCloseDialog runs after the flow completes.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

suspend fun MainViewModel.postNoviceTaskListRequest(showDialog: Boolean, mainViewModel: MainViewModel) {
    val paramStr = ApiHelper.insetLanguage(null)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/novicetask/novicetasklistV2"
    val await: Await<MutableList<LoonaChangeBean>> = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", paramStr)
        .toParser(NoviceTaskListResponseParser())
    flow { emit(await.await()) }
        .catch {
            val msg = it.errorMsg
            val errCode = it.errorCode
            XLog.e("msg==" + msg + "    code==" + errCode + "    requestUrl==" + requestUrl)
            XLog.e("msg==" + msg + "    code==" + errCode)
        }
        .collect {
            // A null or empty list is dropped, so observers keep whatever value the event already
            // held.
            if (it != null && it.isNotEmpty()) {
                mainViewModel.noviceTaskListEvent.value = it
            }
        }
    // Reached after a success and after a caught failure alike, with showDialog passed through
    // unchanged.
    isCloseDialog(showDialog)
}
