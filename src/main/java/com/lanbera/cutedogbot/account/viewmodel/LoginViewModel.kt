/*
 * Handles login requests, a platform settings query and file downloads for the account screens,
 * and keeps the locally cached home background image and pag files in line with a user's appbg
 * data. Each request is launched in viewModelScope, with a dialog shown before launch. The login
 * result goes through a flow whose errors go to a handler and whose values go to a collector.
 * Every download streams to dirPath + fileName through an RxHttp flow that logs progress and
 * errors. downLoadHomeResource deletes stale files and downloads missing ones into a temp
 * directory, then renames them into place.
 */
package com.lanbera.cutedogbot.account.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.toParser
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

/**
 * @des 登录注册viewModel
 *
 */

open class LoginViewModel : BaseViewModel() {

    /**
     * Built on first access, with LoginSuccessFactory as the lazy initializer.
     */
    val loginSuccess: SingleLiveEvent<UserInfo> by lazy(LoginSuccessFactory)


    fun loginPwdRequest(mobile: String, password: String) {
        val map = HashMap<String, Any>()
        map["password"] = password
        // The mobile argument is sent under the "email" key.
        map["email"] = mobile

        isShowDialog(false)

        viewModelScope.launch {
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/login"
            // Building the Await sends nothing yet. It is handed into the flow, so an error thrown
            // when it is awaited there reaches catch instead of leaving the coroutine.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", ApiHelper.insetLanguage(map))
                .toParser(LoginPwdParser())
            flow { emitLoginPwdResult(await) }
                .catch { handleLoginPwdError(it, requestUrl, this@LoginViewModel) }
                .collect(LoginPwdCollector(this@LoginViewModel))
            // Runs only after collect returns, so the dialog stays up for the whole request.
            isCloseDialog(false)
        }
    }

    fun loginServer(email: String, password: String) {
        val map = HashMap<String, Any>()
        map["email"] = email
        // Shows both an empty-message loading indicator and the dialog before the request starts.
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            // The password is not sent here; the password login only runs if this call succeeds.
            loginServerRequest(this@LoginViewModel, false, map, this@LoginViewModel, email, password)
        }
    }

    fun blocklyApi(result: (SettingSystemBean) -> Unit) {
        val map = HashMap<String, String>()
        // The only parameter sent is plat=android; the result callback is passed to
        // BlocklyApiRequest unchanged.
        map["plat"] = "android"
        isShowDialog(false)
        viewModelScope.launch {
            BlocklyApiRequest(this@LoginViewModel, false, map, result).invokeSuspend()
        }
    }

    /**
     * Nothing is sent until the caller collects. The path is plain concatenation, so dirPath must
     * end with a separator: "/data/bg/" + "a.png" gives "/data/bg/a.png". An error is logged and
     * swallowed, so the flow completes without emitting.
     */
    fun downLoadFile(url: String, fileName: String, dirPath: String): Flow<String> =
        RxHttp.get(url)
            .addHeader("Cookie", HttpManager.getToken())
            .toFlow(FileOutputStreamFactory(dirPath + fileName),
                progress = { DownloadProgressLogger(fileName, dirPath, url).onProgress(it) })
            .catch { DownloadErrorLogger(fileName, dirPath, url).onError(it) }

    /**
     * The argument order differs from the other overloads (dirPath first). The download runs on
     * Dispatchers.IO, and each progress update is logged before it is passed to the caller.
     */
    fun downLoadFile(dirPath: String, fileName: String, url: String,
                     progress: (Progress) -> Unit, success: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            RxHttp.get(url)
                .addHeader("Cookie", HttpManager.getToken())
                .toFlow(FileOutputStreamFactory(dirPath + fileName), progress = {
                    DownloadProgressLogger(fileName, dirPath, url).onProgress(it)
                    progress(it)
                })
                .catch { DownloadErrorLogger(fileName, dirPath, url).onError(it) }
                .collect(DownloadSuccessCollector(success))
        }
    }

    /**
     * Suspends until the flow completes. success is crossinline because it is called inside the
     * collect lambda. After an error, success is never called.
     */
    suspend inline fun downLoadFile(url: String, fileName: String, dirPath: String, crossinline success: (Any) -> Unit) {
        val call = RxHttp.get(url)
            .addHeader("Cookie", HttpManager.getToken())
            .toFlow(FileOutputStreamFactory(dirPath + fileName)) {
                XLog.i("downLoadFile $dirPath$fileName progress==${it.progress}")
            }
            .catch { XLog.e("downLoadFile $url error==${it.message}") }
        call.collect { success(it) }
    }

    //home resource
    suspend inline fun downLoadHomeResource(it: UserInfo) {
        // No appbg means no custom home resources, so both cached directories are removed.
        if (it.appbg == null) {
            val homePagFile = File(Constant.USER_HOME_PAG_IMAGE_PATH)
            val homePagFileExit = homePagFile.exists()
            var homePagFileDelete = false
            if (homePagFileExit) {
                homePagFileDelete = FileTricks.deleteDir(homePagFile)
            }

            val homeImgBgFile = File(Constant.USER_HOME_BG_IMAGE_PATH)
            val homeImgBgFileExit = homeImgBgFile.exists()
            var homeImgBgFileDelete = false
            if (homeImgBgFileExit) {
                homeImgBgFileDelete = FileTricks.deleteDir(homeImgBgFile)
            }
            XLog.i("downLoadHomeResource     222222222   homePagFileExit==$homePagFileExit    homeImgBgFileExit==$homeImgBgFileExit     homeImgBgFileDelete==$homeImgBgFileDelete    homePagFileDelete==$homePagFileDelete")
            return
        }
        XLog.i("downLoadHomeResource     1111111111")
        val appindex_bgimg = it.appbg!!.appindex_bgimg
        if (!TextUtils.isEmpty(appindex_bgimg) && appindex_bgimg!!.contains("/")) {
            // Keeps the text after the last slash, e.g. "upload/home/bg1.png" gives "bg1.png".
            val fileName = appindex_bgimg.substring(appindex_bgimg.lastIndexOf("/") + 1, appindex_bgimg.length)
            val fileBaseDir = Constant.USER_HOME_BG_IMAGE_PATH
            val localImageFile = File("$fileBaseDir$fileName")
            // A file with that name already present is treated as current. Otherwise the whole
            // directory is cleared to drop old backgrounds, and the temp directory is cleared as
            // well.
            if (!localImageFile.exists()) {
                FileTricks.deleteDir(File(fileBaseDir))
                val tempBaseDir = Constant.USER_HOME_TEMP_PATH
                FileTricks.deleteDir(File(tempBaseDir))
                // Downloading into the temp directory and renaming means the final path appears
                // only once the download has finished.
                downLoadFile(ApiHelper.baseFileUrl + appindex_bgimg, fileName, tempBaseDir) {
                    // move the finished download from the temp dir into place
                    File(fileBaseDir).mkdirs()
                    File(tempBaseDir + fileName).renameTo(localImageFile)
                }
            }
        } else {
            // No usable image path, so any cached background image is removed.
            val homeImgBgFile = File(Constant.USER_HOME_BG_IMAGE_PATH)
            if (homeImgBgFile.exists()) {
                FileTricks.deleteDir(homeImgBgFile)
            }
        }
        val appindex_bgpag = it.appbg!!.appindex_bgpag
        if (!TextUtils.isEmpty(appindex_bgpag) && appindex_bgpag!!.contains("/")) {
            val fileName = appindex_bgpag.substring(appindex_bgpag.lastIndexOf("/") + 1, appindex_bgpag.length)
            val fileBaseDir = Constant.USER_HOME_PAG_IMAGE_PATH
            val localImageFile = File("$fileBaseDir$fileName")
            if (!localImageFile.exists()) {
                FileTricks.deleteDir(File(fileBaseDir))
                val tempBaseDir = Constant.USER_HOME_TEMP_PATH
                // Both downloads share the temp directory. This wipe is safe only because the
                // image download above has already suspended to completion and been moved.
                FileTricks.deleteDir(File(tempBaseDir))
                downLoadFile(ApiHelper.baseFileUrl + appindex_bgpag, fileName, tempBaseDir) {
                    // move the finished download from the temp dir into place
                    File(fileBaseDir).mkdirs()
                    File(tempBaseDir + fileName).renameTo(localImageFile)
                }
            }
        } else {
            // No usable pag path, so any cached pag files are removed.
            val homePagFile = File(Constant.USER_HOME_PAG_IMAGE_PATH)
            if (homePagFile.exists()) {
                FileTricks.deleteDir(homePagFile)
            }
        }
    }
}
