/*
 * Sends form POST requests for quest and lock-task data, delivering replies either to an
 * observable single event or to a Flutter MethodChannel result, and gates quest actions behind
 * robot checks. Each request takes the same path: the param map gets language data from
 * ApiHelper.insetLanguage, is posted as the form field "param" with the token as a Cookie header,
 * and is parsed to a String inside a flow. The flow's catch logs, toasts and reports a fallback
 * value, while collect delivers the body. isShowDialog runs before the coroutine starts and
 * isCloseDialog runs inside it once the flow finishes.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.viewmodel.BaseMainGameViewModel
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class QuestViewModel : BaseMainGameViewModel() {

    /**
     * Receives the raw lock-task list body from postLockTaskList, or null when the request threw,
     * so observers must handle null.
     */
    val singleEvent = SingleLiveEvent<String?>()

    /**
     * category defaults to 2 and is the only field sent apart from whatever insetLanguage adds.
     */
    fun postLockTaskList(category: Int = 2) {
        val map = mutableMapOf<String, Any?>("category" to category)
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/locktask/locktasklist"
            val requestParam = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
            val requestBodyCall = requestParam.toParser<String>(object : ResponseParser<String>() {})
            flow {
                emit(requestBodyCall.await())
            }.catch { e: Throwable ->
                val msg = e.getErrorMsg()
                val code = e.getErrorCode()
                val requestError = "msg==" + msg + "    " + "code==" + code + "    requestUrl==" + requestUrl
                XLog.e(requestError)
                // Null marks a failed request, unlike an empty body, which still reaches observers
                // through collect.
                singleEvent.value = null
                ToastUtils.showFailed(msg)
            }.collect {
                singleEvent.value = it
                // An empty but successful body is still posted to singleEvent; only this toast
                // tells the user.
                if (TextUtils.isEmpty(it)) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
                }
            }

            // Reached after either branch, because catch consumes the upstream exception instead
            // of rethrowing it.
            isCloseDialog(true)
        }
    }

    /**
     * Answers result once per call: null for an empty url or an error, and a map on success; a
     * null isLoading counts as false.
     */
    fun posPostDataWithDic(
        isLoading: Boolean? = false,
        url: String?,
        param: Map<String, Any?>?,
        result: MethodChannel.Result
    ) {
        if (TextUtils.isEmpty(url)) {
            // Nothing to request: answer Flutter straight away
            result.success(null)
            return
        }
        // Keeping the flag in one value makes the open and close dialog calls match.
        val showDialog = isLoading == true
        isShowDialog(showDialog)
        viewModelScope.launch {
            val requestParamValue = ApiHelper.insetLanguage(param)
            // url is appended to newBaseUrl, so callers pass a relative path such as
            // "api/v1/locktask/cptlocktask".
            val requestUrl = ApiUrl.newBaseUrl + url!!
            val requestParam = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", requestParamValue)
            val requestBodyCall = requestParam.toParser<String>(object : ResponseParser<String>() {})
            flow {
                emit(requestBodyCall.await())
            }.catch { e: Throwable ->
                val msg = e.getErrorMsg()
                val code = e.getErrorCode()
                val requestError = "msg==" + msg + "    " + "code==" + code + "    requestUrl==" + requestUrl
                XLog.e(requestError)
                ToastUtils.showFailed(msg)
                result.success(null)
            }.collect {
                // Flutter receives {"data": body, "voice_language": stored language}, pairing the
                // reply with the saved voice language.
                val map = mutableMapOf<String, Any?>()
                map["data"] = it
                map["voice_language"] = MmkvManager.loonaSettingLanguage
                result.success(map)
            }

            isCloseDialog(showDialog)
        }
    }

    /**
     * Replies false on error but {"success": true} on success, so the Flutter side gets two
     * different types; the response body itself is discarded.
     */
    fun postCptlocktask(lock_id: Int, result: MethodChannel.Result) {
        // Passing false here matches the isLoading = false case of posPostDataWithDic.
        isShowDialog(false)
        viewModelScope.launch {
            val map = mutableMapOf<String, Any?>("lock_id" to lock_id)
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/locktask/cptlocktask"
            val requestParam = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
            val requestBodyCall = requestParam.toParser<String>(object : ResponseParser<String>() {})
            flow {
                emit(requestBodyCall.await())
            }.catch { e: Throwable ->
                val msg = e.getErrorMsg()
                val code = e.getErrorCode()
                val requestError = "msg==" + msg + "    " + "code==" + code + "    requestUrl==" + requestUrl
                XLog.e(requestError)
                ToastUtils.showFailed(msg)
                result.success(false)
            }.collect {
                val resultMap = mutableMapOf<String, Any?>()
                resultMap["success"] = true
                result.success(resultMap)
            }

            isCloseDialog(false)
        }
    }

    /**
     * 绑定、连接、版本、引导四步检测：1 通过，0 未通过（已弹出对应提示）
     */
    fun fourStepCheck(): Int {
        // Each check returns at the first failure, so later checks run only for a bound, connected
        // robot.
        if (!isBindLoona()) {
            return 0
        }
        if (!SocketManager.getInstance().isConnect()) {
            // On a lost connection, the connect prompt is triggered before 0 is returned.
            MonitorDeviceUtils.titleConnectBrainClick()
            return 0
        }
        if (MonitorDeviceUtils.checkLoonaVersion()) {
            return 0
        }
        if (MonitorDeviceUtils.isHasGuide()) {
            return 0
        }
        return 1
    }

    /**
     * 未绑定机器人时打开检测机器人状态页
     */
    fun isBindLoona(): Boolean {
        // A null or empty stored apSN counts as unbound, and opening the status screen is a side
        // effect of simply asking.
        if (MmkvManager.apSN.isNullOrEmpty()) {
            ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            return false
        }
        return true
    }

}
