/*
 * Fetches box-trick skill categories over HTTP and publishes the parsed bean through a single live
 * event. It also sends a voice intent to the device and waits for the reply on a socket stream.
 * sendLoonaVoiceIntent posts message 1 to a lazily created main-looper handler as a 5-second
 * timeout. monitorDeviceData must already be subscribed so that a matching reply can cancel that
 * message. onCleared discards pending messages and the handler.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.home.bean.SkillDataBean
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import io.reactivex.Flowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SkillViewModel : BaseViewModel() {

    val singleLiveEvent = SingleLiveEvent<SkillDataBean>()

    fun postBoxCategory(skill_id: String) {
        isShowDialog(true)

        viewModelScope.launch {
            val map = LinkedHashMap<String, Any>()
            val loonaSettingLanguage = MmkvManager.loonaSettingLanguage
            // An empty stored language falls back to en_US.
            map["opt_lan"] = if (TextUtils.isEmpty(loonaSettingLanguage)) "en_US" else loonaSettingLanguage
            // An empty skill_id is left out of the form rather than sent blank.
            if (!TextUtils.isEmpty(skill_id)) {
                map["skill_id"] = skill_id
            }
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/boxtricks/boxcategoryV3"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<SkillDataBean>() {})
            // Wrapping the await in a flow lets catch absorb request errors. On failure, collect
            // never runs, so singleLiveEvent keeps its old value and only the loading state is
            // dismissed.
            flow { emit(await.await()) }.catch {
                val msg = it.getErrorMsg()
                val code = it.getErrorCode()
                XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                dismissLoading()
                XLog.i("msg==%s   code==%d", msg, code)
            }.collect {
                dismissLoading()
                singleLiveEvent.value = it
            }

            // Runs on success and failure alike, because catch swallows the error and the flow
            // then completes normally.
            isCloseDialog(true)
        }
    }


    /**
     * Listens for the device's reply to a voice intent and reports the result.
     */
    fun monitorDeviceData() {
        val flowable: Flowable<ReceiveDataBean> = MonitorDeviceUtils.monitorDeviceData()
        val disposableData = flowable.subscribe({
            // Only frames with command 101300 are inspected; the body holds an int at offset 0 and
            // another at offset 4.
            if (it.command == 101300) {
                val command1 = ByteUtils.bytesToInt(it.body, 0)
                val hasMessages = initHandler().hasMessages(1)
                XLog.i("monitorDeviceData   command1==$command1    hasMessages==$hasMessages")
                // A reply counts only while timeout message 1 is still pending. For example, a
                // sub-command 2 reply at 3 s cancels the timeout and shows a toast. At 6 s the
                // message has already fired, so the reply is ignored.
                if (command1 == 2 && hasMessages) {
                    val result = ByteUtils.bytesToInt(it.body, 4)
                    initHandler().removeMessages(1)
                    dismissLoading()
                    // A result of 0 shows the success tip; any other value asks the user to try
                    // again.
                    if (result == 0) {
                        ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.game_mini_toast_tips))
                    } else {
                        ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.set_try_again))
                    }
                }
            }
        }, {
            XLog.e("SkillActivity   throwable==" + it.message)
            it.printStackTrace()
        })
        addDisposable(disposableData)
    }

    fun sendLoonaVoiceIntent(intent: String?) {
        showLoading("")
        // Message 1 acts as the reply timeout
        initHandler().sendEmptyMessageDelayed(1, 5000L)
        CommDataFactory.sendLoonaVoiceIntent(intent)
    }

    private var handler: Handler? = null

    /**
     * The handler is built on first use and then cached in handler. It runs on the main looper, so
     * toasts and loading changes happen on the UI thread. Every message it handles is treated as a
     * timeout.
     */
    private fun initHandler() = handler ?: object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            dismissLoading()
            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
        }
    }.also { handler = it }

    override fun onCleared() {
        super.onCleared()
        // Prevents a pending timeout from firing after the ViewModel is gone. Nulling the field
        // makes a later initHandler call create a fresh handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
