/*
 * Runs the splash screen's startup work. It fetches a stop-service alert list, picks the next
 * launch image in rotation, downloads and unpacks a graphical resources zip, and performs an
 * auto-login. Each request is built with RxHttp, carries HttpManager's token as a Cookie header
 * and is wrapped in a Kotlin flow whose catch block logs the error and reports failure. Results
 * reach the UI through the SingleLiveEvent fields and the requestFailed member, which is not
 * declared in this class. After a successful auto-login, the user's home background image and pag
 * file are synced to local directories before autoLogin is posted.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.account.viewmodel.LoginViewModel
import com.lanbera.cutedogbot.home.bean.SplashAlertBean
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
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
 * Uses isShowDialog, isCloseDialog and requestFailed, which are not declared here and come through
 * LoginViewModel.
 */
class SplashViewModel : LoginViewModel() {
    /**
     * Posted only after a successful auto-login has saved the user, reported the login event and
     * synced the home resources, and always set on the main thread.
     */
    val autoLogin: SingleLiveEvent<UserInfo> by lazy {
        SingleLiveEvent<UserInfo>()
    }
    /**
     * Receives null when the alert request fails, so observers can tell a failure apart from a
     * delivered list.
     */
    val alertBeanList: SingleLiveEvent<ArrayList<StopServerBean>?> by lazy {
        SingleLiveEvent<ArrayList<StopServerBean>?>()
    }

    //查询停服公告
    fun postIndexAlertApi() {
        // Any cached stop-service JSON is wiped before asking again, so a stale value never
        // outlives a new request; the failure path wipes it a second time.
        var json = MmkvManager.getStopServerJson()
        if(!TextUtils.isEmpty(json)){
            MmkvManager.setStopServerJson("")
        }
        // The dialog opened here is closed once collection ends, whether through catch or collect,
        // because both run in sequence inside the same coroutine.
        isShowDialog(false)
        viewModelScope.launch {
            val parameter = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/Appalert/indexPrivacyAlertApi"
            // toParser only builds an awaitable request; the network call is made when await()
            // runs inside the flow below, so a failure surfaces to catch.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", parameter)
                .toParser(object : ResponseParser<SplashAlertBean>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")

                    MmkvManager.setStopServerJson("")
                    // Assigning value directly assumes the main thread, which viewModelScope's
                    // default dispatcher provides.
                    alertBeanList.value = null
                }
                .collect {
                    alertBeanList.value = it.list
                }
            isCloseDialog(false)
        }

    }

    /**
     * Rotates through the six launch drawables by keeping the last shown index in MMKV and
     * advancing it by one per call.
     */
    fun getLaunchImage(): Int {
        val launchList = arrayOf(
            R.drawable.launch_page_1,
            R.drawable.launch_page_2,
            R.drawable.launch_page_3,
            R.drawable.launch_page_4,
            R.drawable.launch_page_5,
            R.drawable.launch_page_6
        )
        val asList: MutableList<Int> = arrayListOf(*launchList)
        var launchRandom: Int = MmkvManager.getLaunchRandom()
        // Example: a stored 2 becomes 3 and returns launch_page_4; a stored 5 becomes 6, which the
        // next check wraps to 0, returning launch_page_1.
        if (launchRandom < asList.size) {
            launchRandom++
        }
        // Because the increment happens before the read, a fresh stored 0 first shows index 1, and
        // index 0 appears only after a wrap.
        if (launchRandom == asList.size) {
            launchRandom = 0
        }
        // Saved before returning so the next launch continues from this index even if the image is
        // never shown.
        MmkvManager.setLaunchRandom(launchRandom)
        return asList[launchRandom]
    }

    /**
     * Suspends in the caller's coroutine until the download and unzip finish; result is invoked
     * once, with false on either a download or an unzip error.
     */
    suspend fun downBlocklyZip(
        url: String,
        progress: (progress: Int) -> Unit,
        result: (isOk: Boolean) -> Unit
    ) {
        // The zip is streamed into GRAPHICAL_LOCAL_HOME as bac.zip, and each progress update is
        // forwarded to the progress callback.
        RxHttp.get(url)
            .addHeader("Cookie", HttpManager.getToken())
            .toFlow(FileOutputStreamFactory("${Constant.GRAPHICAL_LOCAL_HOME}bac.zip")) {
                progress.invoke(it.progress)
            }
            .catch {
                val msg = it.getErrorMsg()
                val code = it.getErrorCode()
                XLog.e("block检查图形化下载资源失败  msg==${msg}    code==${code}")
                result.invoke(false)
            }
            .collect {
                // Runs when the download completes. The target directory is created first, then
                // bac.zip is unpacked into that same directory and deleted.
                try {
                    //目录
                    val destFile = File(Constant.GRAPHICAL_LOCAL_HOME)
                    val makeDir = FileTricks.makeDir(destFile.path)
                    //解压到本地路径
                    val unzipFile =
                        ZipUtils.unzipFile(destFile.absolutePath + "/bac.zip", destFile.absolutePath)
                    XLog.e("block检查图形化资源下载资源并解压成功")
                    //删除本地zip
                    val delFile: Boolean = FileTricks.delFile(destFile.absolutePath + "/bac.zip")
                    // Reports success once unzipping has not thrown; the zip deletion result is
                    // not checked.
                    result.invoke(true)

                } catch (e: Exception) {
                    XLog.e("${url}block检查图形化资源解压失败$e")
                    result.invoke(false)
                }

            }
    }

    //自动登录
    fun postAutoLoginApi() {
        // The dialog shown here is closed after collect returns. Because the success work is
        // launched as a separate IO coroutine, the dialog can close before that work and autoLogin
        // finish.
        isShowDialog(false)
        viewModelScope.launch {
            val parameter = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/user/autologin"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", parameter)
                .toParser(object : ResponseParser<UserInfo>() {})
            // The request itself runs when await() executes; any failure is routed to catch below.
            flow { emit(await.await()) }
                .catch {
                    //发送错误
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
                    //自动登录失败，清空用户数据
                    UserInfoUtils.clearUserInfo()
                    // On failure the stored user data is cleared first and the error message goes
                    // to requestFailed, so autoLogin is never posted.
                    requestFailed.value = msg
                }
                .collect {
                    // File deletion, downloads and copies run on Dispatchers.IO. Inside this
                    // coroutine the image download is collected before the pag download starts, so
                    // the two run one after the other.
                    viewModelScope.launch(Dispatchers.IO) {
                        UserInfoUtils.saveUserInfo(it)
                        AppDataManager.getIntance().appViewModel.getLoonaApi()
                        //自动登录数据打点埋点
                        val map: MutableMap<String, Any> = LinkedHashMap()
                        map["event_id"] = "account.login.auto"
                        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                        // With no appbg in the response, both local home resource directories are
                        // removed, so no earlier user's background or animation remains.
                        if (it.appbg == null) {
                            val destFile = File(Constant.USER_HOME_PAG_IMAGE_PATH)
                            //删除用户本地pag
                            var homePagFileExit = destFile.exists()
                            val homePagFileDelete: Boolean? =
                                if (homePagFileExit) {
                                    FileTricks.deleteDir(destFile)
                                } else {
                                    false
                                }

                            //删除用户本地背景
                            val destFileBg = File(Constant.USER_HOME_BG_IMAGE_PATH)
                            var homeImgBgFileExit = destFileBg.exists()
                            val homeImgBgFileDelete =
                                if (homeImgBgFileExit) {
                                    FileTricks.deleteDir(destFileBg)
                                } else {
                                    false
                                }
                            XLog.i(
                                "downLoadHomeResource     222222222" +
                                        "   homePagFileExit==${homePagFileExit}" +
                                        "    homeImgBgFileExit==${homeImgBgFileExit}" +
                                        "     homeImgBgFileDelete==${homeImgBgFileDelete}" +
                                        "    homePagFileDelete==${homePagFileDelete}"
                            )
                        } else {
                            XLog.i("downLoadHomeResource     1111111111")
                            // The file name is the text after the last slash, e.g.
                            // "res/bg/home.png" gives "home.png"; the contains("/") check keeps
                            // that substring in range.
                            val homeImg = it.appbg!!.appindex_bgimg
                            if (homeImg != null && !TextUtils.isEmpty(homeImg) && homeImg.contains(
                                    "/"
                                )
                            ) {
                                val homeImgName = homeImg.substring(
                                    homeImg.lastIndexOf("/") + 1,
                                    homeImg.length
                                )
                                // An existing file with the same name counts as already
                                // downloaded, and the download is skipped.
                                val destFile = File(
                                    Constant.USER_HOME_BG_IMAGE_PATH.plus(homeImgName)
                                )
                                //判断本地有没有，没有下载
                                if (!destFile.exists()) {
                                    //删除用户本地背景
                                    FileTricks.deleteDir(File(Constant.USER_HOME_BG_IMAGE_PATH))

                                    //下载到暂存目录
                                    val tempPath = Constant.USER_HOME_TEMP_PATH
                                    //删除暂存目录所有文件
                                    val destFileTemp = File(tempPath)
                                    // The temp directory is emptied before downloading, so only
                                    // the new file is copied from it.
                                    FileTricks.deleteDir(destFileTemp)
                                    val url =
                                        ApiHelper.baseFileUrl + homeImg
                                    // The file is downloaded to the temp path first and copied to
                                    // the background directory only after the download completes,
                                    // so an interrupted download never leaves a partial file at
                                    // destFile.
                                    RxHttp.get(url)
                                        .addHeader("Cookie", HttpManager.getToken())
                                        .toFlow(FileOutputStreamFactory("${tempPath}${homeImgName}")) {
                                        }
                                        .catch {
                                            val msg = it.getErrorMsg()
                                            val code = it.getErrorCode()
                                            // A failed download is only logged. The background
                                            // directory has already been deleted and autoLogin is
                                            // still posted.
                                            XLog.e("msg==${msg}    code==${code}    url==${url}")
                                        }
                                        .collect {
                                            //创建目标文件夹
                                            FileTricks.makeDir(Constant.USER_HOME_BG_IMAGE_PATH)
                                            try {
                                                val copyFile = FileUtils.copy(
                                                    File("${tempPath}${homeImgName}"),
                                                    destFile
                                                )
                                                // The temp copy is removed only when the copy
                                                // succeeded, so after a failed copy the file stays
                                                // in the temp directory.
                                                if (copyFile) {
                                                    FileTricks.deleteDir(File("${tempPath}${homeImgName}"))
                                                }
                                            } catch (e: Exception) {
                                                XLog.e("首页背景资源文件复制失败")
                                            }

                                        }
                                }
                            } else {
                                // A missing image path, or one with no slash, clears the whole
                                // background directory.
                                val destFileBg = File(Constant.USER_HOME_BG_IMAGE_PATH)
                                if (destFileBg.exists()) {
                                    FileTricks.deleteDir(destFileBg)
                                }
                            }
                            // Follows the same steps as the background image: name after the last
                            // slash, skip if present, clear the directory and temp folder,
                            // download to temp, then copy into USER_HOME_PAG_IMAGE_PATH.
                            val homePag = it.appbg!!.appindex_bgpag
                            if (homePag != null && !TextUtils.isEmpty(homePag) && homePag.contains(
                                    "/"
                                )
                            ) {
                                val homePagName = homePag.substring(
                                    homePag.lastIndexOf("/") + 1,
                                    homePag.length
                                )
                                val destFile = File(
                                    Constant.USER_HOME_PAG_IMAGE_PATH.plus(homePagName)
                                )
                                //判断本地有没有，没有下载
                                if (!destFile.exists()) {
                                    //删除用户本地pag
                                    FileTricks.deleteDir(File(Constant.USER_HOME_PAG_IMAGE_PATH))
                                    //下载到暂存目录
                                    val tempPath = Constant.USER_HOME_TEMP_PATH
                                    //删除暂存目录所有文件
                                    val destFileTemp = File(tempPath)
                                    FileTricks.deleteDir(destFileTemp)
                                    val url =
                                        ApiHelper.baseFileUrl + homePag
                                    RxHttp.get(url)
                                        .addHeader("Cookie", HttpManager.getToken())
                                        .toFlow(FileOutputStreamFactory("${tempPath}${homePagName}")) {
                                        }
                                        .catch {
                                            val msg = it.getErrorMsg()
                                            val code = it.getErrorCode()
                                            // A download error is only logged; the pag directory
                                            // is already cleared and login continues.
                                            XLog.e("msg==${msg}    code==${code}    url==${url}")
                                        }
                                        .collect {
                                            //创建目标文件夹
                                            FileTricks.makeDir(Constant.USER_HOME_PAG_IMAGE_PATH)
                                            try {
                                                val copyFile = FileUtils.copy(
                                                    File("${tempPath}${homePagName}"),
                                                    destFile
                                                )
                                                if (copyFile) {
                                                    FileTricks.deleteDir(File("${tempPath}${homePagName}"))
                                                }
                                            } catch (e: Exception) {
                                                XLog.e("Pag动画资源文件复制失败")
                                            }

                                        }

                                }
                            } else {
                                // A missing pag path, or one with no slash, deletes the local pag
                                // directory.
                                val destFile = File(Constant.USER_HOME_PAG_IMAGE_PATH)
                                if (destFile.exists()) {
                                    FileTricks.deleteDir(destFile)
                                }
                            }
                        }
                        // Switched to Main because LiveData's value setter must run on the main
                        // thread; this runs only after both resource syncs have finished or
                        // failed.
                        withContext(Dispatchers.Main) {
                            autoLogin.value = it
                        }
                    }
                }
            isCloseDialog(false)
        }
    }
}
