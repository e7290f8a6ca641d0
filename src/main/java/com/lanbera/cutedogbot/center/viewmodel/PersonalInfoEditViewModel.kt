/*
 * A ViewModel that edits the user's profile by posting a JSON "param" form to the updateUserInfo
 * endpoint. The public postUpdateUserInfo checks the fields, sends them, then publishes the
 * returned user_info to userInfo and saves the result. For a new avatar, postUpDataUserPortrait
 * uploads the image synchronously on the IO dispatcher. On success, the listener passes the stored
 * object key to the private postUpdateUserInfo, which saves the result and emits it once through
 * userInfoChange. Upload and avatar-update failures go through upLoadFileFail, which shows a toast
 * and dismisses loading on the main thread.
 */
package com.lanbera.cutedogbot.center.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.UserInfoUtils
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
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 个人信息编辑界面数据处理
 *
 * @constructor Create empty Personal info edit view model
 */
class PersonalInfoEditViewModel : BaseViewModel() {


    //用户信息
    var userInfo = MutableLiveData<UserInfoX>()

    //用户信息变化
    var userInfoChange = SingleLiveEvent<UserInfo>()

    /**
     * Post update user info
     *
     * @param avatar
     * @param gender
     * @param nick_name
     * @param birthday
     * @param familyEmail
     * @param useAge
     */
    fun postUpdateUserInfo(
        avatar: String?,
        gender: String?,
        nick_name: String?,
        birthday: Long,
        familyEmail: String = "",
        useAge: Int = 0
    ) {
        // The map only holds values that are present. Avatar is optional, while gender and
        // nick_name are required. If either is empty, a toast is shown and the method returns
        // before any dialog or request starts.
        val map = HashMap<String, Any>()
        if (avatar.isNullOrEmpty().not()) {
            map["avatar"] = avatar!!
        }
        if (gender.isNullOrEmpty()) {
            ToastUtils.showBottom(LanguageUtils.getLanguageString(R.string.my_sex_empty_tip))

            return
        } else {
            map["gender"] = gender
        }
        if (nick_name.isNullOrEmpty()) {
            ToastUtils.showBottom(LanguageUtils.getLanguageString(R.string.my_nick_empty_tip))

            return
        }
        map["nick_name"] = nick_name
        // user_age and family_email are sent only as a pair, when the email is non-empty and
        // useAge is exactly 1. For example, useAge 2 with an email sends neither field.
        if (familyEmail.isNotEmpty() && useAge == 1) {
            map["user_age"] = useAge
            map["family_email"] = familyEmail

        }
        //生日
        map["birthday"] = birthday
        // The matching isCloseDialog(true) comes after collect. It runs on success and on failure,
        // because catch consumes the error and the flow then completes normally.
        isShowDialog(true)
        viewModelScope.launch {
            val requestString = JsonTricks.getRequestString(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/updateUserInfo"
            // The request is a form post carrying the token as a Cookie header and one "param"
            // field holding the language-tagged JSON. The parsed UserInfo is wrapped in a
            // one-element flow so that catch and collect handle the outcome.
            RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", ApiHelper.insetLanguage(requestString))
                .toParser(object : ResponseParser<UserInfo>() {})
                .let { await -> flow { emit(await.await()) } }
                .catch {
                    // A failure is logged, loading is dismissed, the message is posted to
                    // requestFailed, and a failure toast is shown.
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    kotlin.run {
                        dismissLoading()
                        requestFailed.postValue(msg)
                        ToastUtils.showFailed(msg)
                        XLog.d("getCommunityHomeList err code==$code  msg==$msg");
                    }
                }.collect {
                    //修改结果通过
                    dismissLoading()
                    XLog.d("postUpdateUserInfo")
                    // userInfo receives only the nested user_info, while the whole UserInfo
                    // response is saved locally.
                    userInfo.postValue(it.user_info)
                    UserInfoUtils.saveUserInfo(it)
                }
            isCloseDialog(true)
        }

    }

    /**
     * 上传头像
     *
     * @param portrait_url
     */
    fun postUpDataUserPortrait(portrait_url: String) {

        // An empty path does nothing: no loading is shown and no upload starts.
        if (!TextUtils.isEmpty(portrait_url)) {
            showLoading()
            // 没有扩展名时后缀为空，下面会使用默认的 .png
            val dotIndex = portrait_url.lastIndexOf(".")
            // The suffix keeps the dot. For example, "/a/photo.jpg" gives ".jpg", while "/a/photo"
            // gives "", which then becomes ".png".
            var suffix = if (dotIndex >= 0) portrait_url.substring(dotIndex) else ""
            suffix = if (TextUtils.isEmpty(suffix)) {
                ".png"
            } else {
                suffix
            }
            val portrait_file_name = FileManager.createRandomName() + suffix
            // upDataUserPortrait blocks until the upload ends, so it runs on IO, and its listener
            // callbacks run on that IO thread.
            viewModelScope.launch(Dispatchers.IO) {

                upDataUserPortrait(portrait_file_name, portrait_url, object : UploadProgressListener {
                    override fun onProgress(bytesUploaded: Long, totalBytes: Long) {

                    }

                    override fun onUpLoadFileSuccess(param: String) {
                        isShowDialog(false)
                        // A new viewModelScope coroutine is needed to call the suspend update from
                        // this non-suspend callback.
                        viewModelScope.launch {
                            postUpdateUserInfo(param)
                            isCloseDialog(false)
                        }
                    }

                    override fun onUpLoadFileFail(msg: String, code: Int) {

                        upLoadFileFail(msg)
                    }
                })
            }
        }
    }


    /**
     * 同步方式调用
     *
     * @param portrait_file_name 上传后的的文件名
     * @param portrait_file_path 需要上传的文件路径 例：D:/Download/1.png
     * @param listener 上传回调
     */
    private fun upDataUserPortrait(portrait_file_name: String, portrait_file_path: String, listener: UploadProgressListener) {

        // The object key is "upload/userpublic/<user id>/head_img/<random name><suffix>".
        val objectKey = "upload/userpublic/${MmkvManager.getUserId()}/head_img/$portrait_file_name"
        XLog.d("objectKey : %s ，portrait_file_path : %s", objectKey, portrait_file_path)
        val e = ApiHelper.cosUploadSync(objectKey, portrait_file_path, 1, null)
        XLog.d("头像上传执行到这里")
        if (e != null) {
            // If the error message contains "again login", the failure listener is not called and
            // the error is only logged. Any other error reports the generic cm_upload_fail text
            // with code 0.
            if (e.message?.contains("again login") != true) {
                listener.onUpLoadFileFail(LanguageUtils.getLanguageString(R.string.cm_upload_fail), 0)
            }
            XLog.d("Exception==" + e.message)
        } else {
            // The success param is JSON with oss "1" and avatar set to the object key rather than
            // a local path.
            var map: MutableMap<String, String> = mutableMapOf()
            map.put("oss", "1")
            map.put("avatar", objectKey)
            listener.onUpLoadFileSuccess(JsonTricks.getRequestString(map))
        }
    }

    /**
     * Post update user info
     *
     * @param param
     */
    private suspend fun postUpdateUserInfo(param: String) {
        // This hits the same endpoint as the public overload but takes an already-built param. On
        // success it saves the response, emits userInfoChange, shows the avatar-success toast and
        // dismisses loading.
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/updateUserInfo"
        RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", ApiHelper.insetLanguage(param))
            .toParser(object : ResponseParser<UserInfo>() {})
            .let { await -> flow { emit(await.await()) } }
            .catch { e ->
                val msg = e.getErrorMsg()
                val code = e.getErrorCode()
                XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                upLoadFileFail(msg)
            }.collect {
                //修改结果通过
                UserInfoUtils.saveUserInfo(it)
                userInfoChange.postValue(it)
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.my_avatar_updat_success))
                dismissLoading()
            }
    }

    /**
     * Up load file fail
     *
     */
    private fun upLoadFileFail(msg: String) {
        // The switch to Main is needed because callers such as onUpLoadFileFail arrive on the IO
        // upload thread, and the toast and loading state are UI work.
        viewModelScope.launch(Dispatchers.Main) {
            ToastUtils.showFailed(msg)
            dismissLoading()
        }

    }
}
