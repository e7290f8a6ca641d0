/*
 * Relays device messages and reports or uploads device logs for a problem-report screen.
 * monitorDeviceData subscribes to the shared device stream and republishes only command 10
 * messages through receiveDataSingleLive. postLoonaLogApi sends the map as a form POST while a
 * dialog is shown, and shows a success or failure toast either way. uploadLoonLog uploads a byte
 * array to a per-user path on the IO dispatcher and reports the outcome to an
 * UploadProgressListener. It also stores that path in the caller's map under "log_path".
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.inter.UploadProgressListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoonaProblemViewModel : BaseViewModel() {

    /**
     * Carries only messages whose command is 10; every other command is dropped in the subscriber.
     */
    val receiveDataSingleLive = SingleLiveEvent<ReceiveDataBean>()
    fun monitorDeviceData() {
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({ receiveDataBean ->
            if (receiveDataBean.command == 10) {
                XLog.i("LoonaProblemViewModel  monitorDeviceData  receiveDataBean.command==${receiveDataBean.command}")
                receiveDataSingleLive.value = receiveDataBean
            }
        }, { t ->
            XLog.e("LoonaProblemViewModel  message==${t.message}")
            t.printStackTrace()
        })
        // Passes the subscription to addDisposable in BaseViewModel. Each call to
        // monitorDeviceData adds one more subscription.
        addDisposable(disposable)
    }

    /**
     * 上報 Loona日志
     */
    fun postLoonaLogApi(mutableMap: MutableMap<String, Any>) {
        XLog.e("LoonaProblemViewModel  postLoonaLogApi==")
        // The matching isCloseDialog runs after the flow finishes. Because catch absorbs the
        // request error, it runs on both success and failure.
        isShowDialog(false)
        viewModelScope.launch {
            val lowCode = ApiHelper.insetLanguage(mutableMap)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Loonalog/loonaLogApi"
            // Builds the awaitable request; the network call itself happens when await() runs
            // inside the flow below.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", lowCode)
                .toParser(object : ResponseParser<Any>() {})
            // Wrapping the await in a flow lets catch handle request errors. Both branches then
            // dismiss loading and show exactly one toast.
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = e.getErrorMsg()
                    val code = e.getErrorCode()
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    dismissLoading()
                    XLog.e("LoonaProblemViewModel   postLoonaLogApi  msg==$msg    code==$code")
                    ToastUtils.showDownFailed(R.string.cn_log_failed)
                }
                .collect {
                    dismissLoading()
                    ToastUtils.showSuccess(R.string.cn_log_success)
                }
            isCloseDialog(false)
        }
    }

    fun uploadLoonLog(data: ByteArray, mutableMap: MutableMap<String, Any>, listener: UploadProgressListener) {
        XLog.i("LoonaProblemViewModel   uploadLoonLog==")
        viewModelScope.launch(Dispatchers.IO) {
            // Calls the private overload below, which runs synchronously inside this IO coroutine;
            // a null result means success.
            val exception = uploadLoonLog(data, mutableMap)
            if (null != exception) {
                val msg = exception.message
                // Errors whose message contains "again login" skip the failure callback and are
                // only logged. A null message still reports failure.
                if (msg == null || !msg.contains("again login")) {
                    listener.onUpLoadFileFail(LanguageUtils.getLanguageString(R.string.cm_upload_fail), 0)
                }
                XLog.i("Exception==${msg}")
            } else {
                listener.onUpLoadFileSuccess("")
            }
        }
    }

    /**
     * Builds the storage path: userId 42 and random name "ab12" give
     * upload/userinfo/42/loonalog/ab12.tar.gz.
     */
    private fun uploadLoonLog(data: ByteArray, params: MutableMap<String, Any>): Exception? {
        val userId = MmkvManager.getUserId()
        val fileName = FileManager.createRandomName()
        val realPath = "upload/userinfo/${userId}/loonalog/${fileName}.tar.gz"
        XLog.i("LoonaProblemViewModel  uploadLoonLog==${realPath}")
        // Mutates the caller's map, so the path stays visible to the caller after the upload.
        params["log_path"] = realPath
        return ApiHelper.cosUploadSyncData(realPath, data, 0, null)
    }
}
