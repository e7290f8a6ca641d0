/*
 * Runs network diagnostics and reports each outcome as an integer code on netState for an observer
 * to act on. Ping checks run on the IO dispatcher and post their codes. The two HTTP checks run on
 * the view model's main scope, set their codes directly and show a loading dialog around the
 * request. The robot-info request reuses codes 1 and 2, so an observer cannot tell its result
 * apart from a server ping result.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.util.ShellUtil
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class NetworkEnvironmentDiagnosisViewModel : BaseViewModel() {

    // 1/2: server reachable or not, 3: route ping done, 4/5: index test succeeded or failed
    val netState: SingleLiveEvent<Int> = SingleLiveEvent()
    private fun pingServer() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ShellUtil.isAvailableByPing(MmkvManager.baseUrl.replace("https://",""))
            if (result) {
                netState.postValue(1)
            } else {
                netState.postValue(2)
            }
        }
    }

    /**
     * The ping result is discarded, so 3 only signals that the ping to the given address finished,
     * whether or not it answered.
     */
    fun pingRouteIp(routeIp: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ShellUtil.isAvailableByPing(routeIp)
            netState.postValue(3)
        }
    }

    fun getRobotInfo() {
        isShowDialog(false)
        // viewModelScope launches on the main dispatcher, which is why the codes below can be set
        // with value instead of postValue.
        viewModelScope.launch {
            val hashMap = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/robot/robotInfo"
            // The request carries the stored token as a Cookie header and the language map as the
            // form field param, and it is awaited inside the flow so that catch sees any failure.
            val await =
                RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", hashMap).toParser(object : ResponseParser<RobotInfo>() {})
            flow {
                emit(await.await())
            }.catch {
                XLog.e("msg==${it.getErrorMsg()}    code==${it.getErrorCode()}    requestUrl==${requestUrl}")
                this@NetworkEnvironmentDiagnosisViewModel.netState.value = 2
            }.collect {
                this@NetworkEnvironmentDiagnosisViewModel.netState.value = 1
            }
            // catch swallows the failure, so the dialog is closed after both success and failure.
            isCloseDialog(false)
        }
    }

    fun postIndexTest() {
        isShowDialog(false)
        viewModelScope.launch {
            val hashMap = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/index/test"
            val await =
                RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", hashMap).toParser(object : ResponseParser<Any>() {})
            // Any response that parses counts as success, and only a thrown error yields 5.
            flow {
                emit(await.await())
            }.catch {
                XLog.e("msg==${it.getErrorMsg()}    code==${it.getErrorCode()}    requestUrl==${requestUrl}")
                this@NetworkEnvironmentDiagnosisViewModel.netState.value = 5
                XLog.e("postIndexTest  msg==${it.getErrorMsg()}    code==${it.getErrorCode()}")

            }.collect {
                this@NetworkEnvironmentDiagnosisViewModel.netState.value = 4

            }
            isCloseDialog(false)
        }
    }
}
