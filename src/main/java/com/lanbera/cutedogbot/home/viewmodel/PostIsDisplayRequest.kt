/*
 * Posts the stored serial number and the alert type to the isdisplay endpoint and passes the
 * string result to IsDisplayCollector. If the request fails, catch logs the error and the flow
 * ends without emitting, so the collector is skipped. isCloseDialog runs in both cases.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.text.TextUtils

import androidx.appcompat.widget.AppCompatTextView

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

suspend fun MainViewModel.postIsDisplayRequest(showDialog: Boolean, alertType: Int, medalCountView: AppCompatTextView, mainViewModel: MainViewModel) {
    val apSN = MmkvManager.apSN
    // TextUtils.isEmpty is true for both null and "", so a missing serial is sent as an empty sn.
    val sn = if (!TextUtils.isEmpty(apSN)) {
        apSN!!
    } else {
        ""
    }
    val map = mutableMapOf<String, Any>()
    map["sn"] = sn
    map["alert_type"] = alertType
    val paramStr = ApiHelper.insetLanguage(map)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/collect/isdisplay"
    val await: Await<String> = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", paramStr)
        .toParser(IsDisplayResponseParser())
    // catch only sees upstream errors; an exception thrown inside the collector propagates and
    // skips isCloseDialog.
    flow { emit(await.await()) }
        .catch {
            val msg = it.errorMsg
            val errCode = it.errorCode
            XLog.e("msg==" + msg + "    code==" + errCode + "    requestUrl==" + requestUrl)
            XLog.e("msg==" + msg + "    code==" + errCode)
        }
        .collect(IsDisplayCollector(medalCountView, mainViewModel))
    isCloseDialog(showDialog)
}
