/*
 * Fetches robot info with a form POST that carries the session cookie and a language-tagged param.
 * On result code 0 it stores the robot SN in DeviceManagerUtils and the nickname in MMKV under
 * Config.robotName.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

internal suspend fun postRobotInfoRequest() {
    val param = ApiHelper.insetLanguage(null)
    val url = ApiUrl.newBaseUrl + "api/v1/robot/robotInfo"
    val await = RxHttp.postForm(url)
        .addHeader("Cookie", HttpManager.token)
        .add("param", param)
        .toParser(object : SimpleParser<PostRobotInfoBean>() {})
    // The request built above runs only when this flow is collected.
    flow { emit(await.await()) }
        .catch {
            it.message?.let { XLog.e(it) }
        }
        .collect {
            it?.let {
                if (it.code == 0) {
                    // Any non-zero code is ignored, and data is expected to be present when the
                    // code is 0.
                    DeviceManagerUtils.robotSN = it.data!!.robotSN
                    MmkvManager.encode(Config.robotName, it.data.nickname)
                }
            }
        }
}
