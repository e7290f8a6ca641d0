/*
 * Drives a guide screen: it reports the reached guide step to the server, collects selected device
 * socket messages into a growing list, saves images to storage, sends a face master name payload
 * over the socket, and fetches a voice list for the current language. Both network calls run in
 * viewModelScope, show a dialog first and close it afterwards, and log failures instead of
 * rethrowing them. Results reach the UI through SingleLiveEvent fields. receiveDataLiveData only
 * emits after monitorSocketReceiveData has been called.
 */
package com.lanbera.cutedogbot.guide.viewmodel

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.innerworld.VoiceUiBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GuideFirstViewModel : BaseViewModel() {

    /**
     * Holds every accepted socket message for the life of the view model and is never cleared
     * here; the same list instance is posted each time, so observers see all messages received so
     * far.
     */
    private val receiveDataList = ArrayList<ReceiveDataBean>()

    val receiveDataLiveData: SingleLiveEvent<ArrayList<ReceiveDataBean>> by lazy {
        SingleLiveEvent()
    }

    val saveImageDefaultLocal: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    val voiceListUiBean: SingleLiveEvent<List<String>> by lazy {
        SingleLiveEvent()
    }

    public fun postGuideUpdateUser(guideStep: Int) {
        // When photoDebug is set, nothing is stored locally and nothing is sent.
        if (!MmkvManager.photoDebug) {
            MmkvManager.finishGuide = guideStep
            // The step is stored before the request and the success flag is reset to false, so it
            // stays false if the request fails; only the collect block sets it back to true.
            MmkvManager.guideUpdateServerSuccess = false
            isShowDialog(false)
            viewModelScope.launch {
                val paramsMap: MutableMap<String, Any> = LinkedHashMap()
                paramsMap["finish_guide"] = guideStep
                val params = ApiHelper.insetLanguage(paramsMap)
                val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/user/updateUserGuide"
                val await = RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.getToken())
                    .add("param", params)
                    .toParser(object : ResponseParser<Any>() {})
                // catch consumes any failure so the flow completes without emitting, which lets
                // isCloseDialog run on both success and failure.
                flow { emit(await.await()) }
                    .catch { e ->
                        val errorCode = e.errorCode
                        val errorMsg = e.errorMsg
                        XLog.e("msg==" + errorMsg + "    code==" + errorCode + "    requestUrl==" + requestUrl)
                        XLog.e(errorMsg + "code==" + errorCode)
                    }
                    .collect {
                        XLog.i("guideStep==%d", guideStep)
                        MmkvManager.guideUpdateServerSuccess = true
                    }
                isCloseDialog(false)
            }
        }
    }

    fun monitorSocketReceiveData() {
        val flowable = MonitorDeviceUtils.monitorDeviceData()
        // Each call makes a new subscription, so calling this twice adds each matching message to
        // the list twice.
        val disposable = flowable.subscribe({
            if (it.body != null) {
                val action = it.command
                // Only commands 5, 404, 100400 and 100600 with a non-null body are kept; all other
                // messages are dropped without notice.
                if (action == 5 ||
                    action == 404 ||
                    action == 100400 ||
                    action == 100600
                ) {
                    receiveDataList.add(it)
                    receiveDataLiveData.value = receiveDataList
                }
            }
        }, {
            XLog.e("GuideFirstViewModel   throwable==" + it.message)
            it.printStackTrace()
        })

        // Registering the subscription with the base class ties its disposal to the view model
        // rather than to the caller.
        this.addDisposable(disposable)
    }


    //保存图片
    fun saveImage(imageFilePath: String) {
        // The file write runs on the IO dispatcher; only the toast switches back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val isSuccess = FileTricks.saveImageFile(imageFilePath)
            withContext(Dispatchers.Main) {
                if (isSuccess) {
                    ToastUtils.showSuccess(R.string.cr_save_success)
                } else {
                    ToastUtils.showFailed(R.string.cr_save_error)
                }
            }
        }
    }

    fun saveImageToLocal(imageView: ImageView) {
        val path = Constant.USER_MODEL_USER_SAVE_IMAGE_PATH
        val filePath = path + "guide_share_default" + ".png"
        val file = File(filePath)
        // An existing file is reused as is, so later changes to the ImageView's drawable never
        // replace the cached image.
        if (file.exists()) {
            saveImageDefaultLocal.value = filePath
        }
        else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A drawable that is not a BitmapDrawable throws here; the catch below turns
                    // that into the failure toast.
                    val bitmapDrawable = imageView.drawable as BitmapDrawable
                    val bitmap = bitmapDrawable.bitmap
                    val finalPath = FileTricks.saveBitmap(bitmap, path, "guide_share_default.png")
                    val file = File(finalPath)
                    withContext(Dispatchers.Main) {
                        // Success is judged by whether a file exists at the returned path, not by
                        // the return value itself.
                        if (file.exists()){
                            saveImageDefaultLocal.value = finalPath
                        }
                        else {
                            ToastUtils.showFailed(R.string.cr_save_error)
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showFailed(R.string.cr_save_error)
                    }
                }
            }
        }
    }


    fun sendFaceMasterName(mutableMap: MutableMap<String, Any>) {
        // These keys overwrite any values the caller put in for them, and the caller's own map is
        // changed; likeColor is an empty Object, so it serialises as an empty JSON object.
        mutableMap["index"] = 0
        mutableMap["myName"] = ""
        mutableMap["birthday"] = ""
        mutableMap["gender"] = ""
        mutableMap["likeColor"] = Object()
        mutableMap["luckyNum"] = ""
        mutableMap["otherInfo"] = ""
        val json = JsonTricks.getSimpleString(mutableMap)
        CommDataFactory.sendFaceMasterName(json)
    }


    fun postLanguageControlApi() {
        isShowDialog(false)
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            val language: String = MmkvManager.getLoonaSettingLanguage()
            // An empty language setting falls back to en_US.
            map["language"] = if (TextUtils.isEmpty(language)) "en_US" else language
            map["is_recommend"] = 2
            val params = ApiHelper.insetLanguage(map)
            val requestUrl: String =
                ApiUrl.newBaseUrl + "api/v1/boxtricks/languageControlApi"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", params)
                .toParser(object : ResponseParser<VoiceUiBean>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    val errorCode = e.errorCode
                    val errorMsg = e.errorMsg
                    XLog.e("msg==" + errorMsg + "    code==" + errorCode + "    requestUrl==" + requestUrl)
                    XLog.i("msg==" + errorMsg + "    code==" + errorCode)
                }
                .collect {
                    // A null list leaves voiceListUiBean unchanged, so observers get no event for
                    // that response.
                    if (it.list != null) {
                        voiceListUiBean.value = it.list
                    }
                }
            isCloseDialog(false)
        }
    }


}
