package com.lanbera.cutedogbot.center.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.bean.GptDIYImageBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toFlow
import rxhttp.toParser
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

/**
 * 生成的图片
 */
class PersonalDIYViewModel : BaseViewModel() {


    val imageListLiveData = SingleLiveEvent<GptDIYImageBean?>()
    val deleteGptImage = SingleLiveEvent<Any?>()


    /**
     * Builds the image address from ApiHelper.baseFileUrl plus picUrl and streams it into
     * Constant.USER_MODEL_USER_DOWN_IMAGE_PATH. It then passes the written file to
     * FileTricks.saveImageFile. Whatever happens, the loading indicator is dismissed and a toast
     * is shown.
     */
    fun downLoadBitmap(picUrl: String) {
        showLoading("")
        // Stays false unless the download flow reaches collect, so a short picUrl, an existing
        // path or a download error all end in the failure toast.
        var isSuccess = false
        viewModelScope.launch(Dispatchers.IO) {
            // A picUrl of zero or one characters skips the download entirely.
            if (picUrl.length > 1) {
                val imageUrl = ApiHelper.baseFileUrl + picUrl
                val file = File(imageUrl)
                if (!file.exists()) {
                    // For "host/dir/cat.png", lastIndexOf gives the index of the final slash and
                    // the substring yields "cat.png".
                    val i = imageUrl.lastIndexOf("/")
                    val imageName = imageUrl.substring(i + 1, imageUrl.length)
                    val downFilePath = Constant.USER_MODEL_USER_DOWN_IMAGE_PATH
                    XLog.i(
                        "imageUrl==${imageUrl}  lastIndexOf==${i}   imageName==${imageName}   imageDir==$downFilePath"
                    )
                    // Plain concatenation, so the directory constant has to end with a path
                    // separator.
                    val filePath = downFilePath+ imageName
                    RxHttp.get(imageUrl)
                        .addHeader("Cookie", HttpManager.token)
                        .toFlow(FileOutputStreamFactory(filePath)) {
                            // The progress callback only logs and does not drive any UI.
                            XLog.i("progress==${it.progress}   Thread.currentThread().name==${Thread.currentThread().name}")
                        }
                        .catch {
                            val errorMsg = it.errorMsg
                            XLog.e("msg=="+it.errorCode+"   it==${errorMsg}")
                        }
                        .collect {
                            // Runs once the response body is fully written to filePath, and the
                            // save result alone decides which toast appears.
                            isSuccess = FileTricks.saveImageFile(filePath)
                        }
                }
            }
            // The loading dialog and the toasts are UI calls, so this part runs on the main thread
            // after the IO work.
            withContext(Dispatchers.Main) {
                dismissLoading()
                if (isSuccess)
                    ToastUtils.showSuccess(R.string.cr_save_success)
                else ToastUtils.showFailed(R.string.cr_save_error)
            }
        }
    }

    /**
     * 查看图片列表
     */
    fun postGptimglist(page:Int,length:Int) {
        // Sends page and length, wrapped by ApiHelper.insetLanguage, as the single form field
        // "param", with the session token sent as a Cookie header.
        isShowDialog(false)
        viewModelScope.launch {
            val map: MutableMap<String, Any?> = mutableMapOf()
            map["page"] = page
            map["length"] = length
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/gptcrtimg/gptimglist"
            val param = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", ApiHelper.insetLanguage(map))
            flow {
                // await suspends until the body is parsed into GptDIYImageBean, and any network or
                // parse error is routed to catch.
                emit(param.toParser(object : ResponseParser<GptDIYImageBean>() {}).await())
            }
                .catch {
                    XLog.e("msg==" + it.errorMsg + "    code==" + it.errorCode + "    requestUrl=="+requestUrl)
                    dismissLoading()
                    // Posting null tells observers that the load failed. Setting value directly
                    // works because viewModelScope launches on the main dispatcher.
                    imageListLiveData.value = null
                }
                .collect {
                    dismissLoading()
                    imageListLiveData.value = it
                }
            // Reached after either branch, because catch consumes the error instead of rethrowing
            // it.
            isCloseDialog(false)
        }

    }



    /**
     * 删除图片
     */
    fun postDelGptImg(gptCrtIds:Int) {
        isShowDialog(false)
        viewModelScope.launch {
            val map: MutableMap<String, Any?> = mutableMapOf()
            // Only one id is sent, under the key "gptcrt_ids".
            map["gptcrt_ids"] = gptCrtIds
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/gptcrtimg/delgptimg"
            val param = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", ApiHelper.insetLanguage(map))
            flow {
                // Parsed as Any, so observers get only success or a null failure signal, not a
                // typed result.
                emit(param.toParser(object : ResponseParser<Any>() {}).await())
            }
                .catch {
                    XLog.e("msg==" + it.errorMsg + "    code==" + it.errorCode + "    requestUrl=="+requestUrl)
                    dismissLoading()
                    deleteGptImage.value = null
                }
                .collect {
                    dismissLoading()
                    deleteGptImage.value = it
                }
            isCloseDialog(false)
        }

    }
}
