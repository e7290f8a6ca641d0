/*
 * Collects device data pushed over the socket into a growing list, and fetches a list of voice
 * strings from the language control endpoint, exposing each result to the UI through a
 * SingleLiveEvent. monitorSocketReceiveData subscribes to MonitorDeviceUtils.monitorDeviceData and
 * hands the subscription to addDisposable. postLanguageControlApi runs in viewModelScope, builds a
 * form request from the stored language, and brackets the call with isShowDialog and
 * isCloseDialog.
 */
package com.lanbera.cutedogbot.game.innerworld

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.util.ArrayList
import java.util.HashMap

class InnerWorldViewModel : BaseGameViewModel() {
    /**
     * Never cleared, so every item received since subscribing stays in it, and the same instance
     * is reposted on each update.
     */
    private val receiveDataList = ArrayList<ReceiveDataBean>()

    val receiveDataLiveData by lazy {
        SingleLiveEvent<ArrayList<ReceiveDataBean>>()
    }
    val voiceListUiBean by lazy {
        SingleLiveEvent<List<String>>()
    }

    fun monitorSocketReceiveData() {
        MonitorDeviceUtils.monitorDeviceData()
            .subscribe({ deviceDataBean ->
                receiveDataList.add(deviceDataBean)
                // Observers get the whole accumulated list, not only the new item.
                receiveDataLiveData.value = receiveDataList
            }, { throwable ->
                XLog.e("InnerWorldViewModel   throwable==" + throwable.message)
                throwable.printStackTrace()
            })
            .apply {
                addDisposable(this)
            }
    }

    fun postLanguageControlApi() {
        isShowDialog(false)
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            var language = MmkvManager.getLoonaSettingLanguage()
            // isEmpty is true for null as well as an empty string, so either case falls back to
            // en_US.
            if (TextUtils.isEmpty(language)) {
                language = "en_US"
            }
            param["language"] = language
            param["is_recommend"] = 1
            val languageParam = ApiHelper.insetLanguage(param)
            val url = ApiUrl.getNewBaseUrl() + "api/v1/boxtricks/languageControlApi"
            val httpParam = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", languageParam)
            val await = httpParam.toParser<VoiceUiBean>(object : ResponseParser<VoiceUiBean>() {})
            // catch swallows the failure, so on error nothing is collected, voiceListUiBean keeps
            // its old value, and the code still reaches isCloseDialog.
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = e.getErrorMsg() //错误信息
                    val errorCode = e.getErrorCode() //错误码
                    XLog.e("msg==" + msg + "    code==" + errorCode + "    requestUrl==" + url)
                    XLog.i("msg==" + msg + "    code==" + errorCode)
                }
                .collect { response ->
                    if (response.list != null) {
                        voiceListUiBean.value = response.list
                    }
                }
            isCloseDialog(false)
        }
    }
}
