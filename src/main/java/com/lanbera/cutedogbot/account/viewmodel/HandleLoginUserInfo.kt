/*
 * Saves the logged-in user, brings the home background image and pag archive in line with the
 * user's appbg settings, and then publishes the user on the main thread. For each resource, a
 * missing or slash-free path deletes the local folder. A path whose last segment is not yet on
 * disk clears that folder and the shared temp folder, downloads into the temp folder and hands the
 * result to a collector. Each collect suspends until its download ends, so the image download
 * finishes before the pag step clears the same temp folder.
 */
package com.lanbera.cutedogbot.account.viewmodel

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

suspend fun LoginViewModel.handleLoginUserInfo(userInfo: UserInfo){
    UserInfoUtils.saveUserInfo(userInfo)
    val appBg = userInfo.appbg
    // With no appbg at all, both cached resources are removed.
    if(null == appBg){
        val homePagFile = File(Constant.USER_HOME_PAG_IMAGE_PATH)
        var homePagFileExit = homePagFile.exists()
        val homePagFileDelete = if(homePagFileExit) FileTricks.deleteDir(homePagFile) else false

        val homeImgBgFile = File(Constant.USER_HOME_BG_IMAGE_PATH)
        val homeImgBgFileExit = homeImgBgFile.exists()
        val homeImgBgFileDelete = if(homeImgBgFileExit) FileTricks.deleteDir(homeImgBgFile) else false
        XLog.i("downLoadHomeResource     222222222   homePagFileExit==$homePagFileExit    homeImgBgFileExit==$homeImgBgFileExit     homeImgBgFileDelete==$homeImgBgFileDelete    homePagFileDelete==$homePagFileDelete")
    }else{
        XLog.i("downLoadHomeResource     1111111111")
        val appIndexBjImg = appBg.appindex_bgimg
        // The file name is the text after the last slash: "upload/bg/a.png" gives index 9 and name
        // "a.png". A value without a slash is treated like an empty one.
        if(!TextUtils.isEmpty(appIndexBjImg) && appIndexBjImg!!.contains("/")){
            val index = appIndexBjImg.lastIndexOf("/")
            val imgbgFileName =  appIndexBjImg.substring(index + 1, appIndexBjImg.length)
            val bgImgFile = File(Constant.USER_HOME_BG_IMAGE_PATH+imgbgFileName)
            // The file name acts as the cache key, so the same name on a later login skips the
            // download.
            if(!bgImgFile.exists()) {
                FileTricks.deleteDir(File(Constant.USER_HOME_BG_IMAGE_PATH))

                val tempPath = Constant.USER_HOME_TEMP_PATH
                FileTricks.deleteDir(File(tempPath))

                val url = ApiHelper.baseFileUrl + appIndexBjImg
                // Failures are logged by downloadError and end the flow without a value, so the
                // collector does not run for that download.
                RxHttp.get(url)
                    .addHeader("Cookie", HttpManager.token)
                    .toFlow(FileOutputStreamFactory(tempPath+imgbgFileName),
                        progress = { XLog.i("download fileName==$imgbgFileName    progress==$it") })
                    .catch(downloadError(url,imgbgFileName))
                    .collect(HomeResourceCollector(tempPath,imgbgFileName,bgImgFile,
                        Constant.USER_HOME_BG_IMAGE_PATH))
            }
        }else{
            val bgImgFile = File(Constant.USER_HOME_BG_IMAGE_PATH)
            if(bgImgFile.exists()) { FileTricks.deleteDir(bgImgFile) }
        }

        val appIndexBjPag = appBg.appindex_bgpag
        if(!TextUtils.isEmpty(appIndexBjPag) && appIndexBjPag!!.contains("/")){
            val index = appIndexBjPag.lastIndexOf("/")
            val pagbgFileName =  appIndexBjPag.substring(index + 1, appIndexBjPag.length)
            val pagFile = File(Constant.USER_HOME_PAG_IMAGE_PATH+pagbgFileName)
            // The pag archive follows the same rule: it is downloaded only when no file with this
            // name exists in the pag folder.
            if(!pagFile.exists()) {
                FileTricks.deleteDir(File(Constant.USER_HOME_PAG_IMAGE_PATH))

                val tempPath = Constant.USER_HOME_TEMP_PATH
                FileTricks.deleteDir(File(tempPath))

                val url = ApiHelper.baseFileUrl + appIndexBjPag
                RxHttp.get(url)
                    .addHeader("Cookie", HttpManager.token)
                    .toFlow(FileOutputStreamFactory(tempPath+pagbgFileName),
                        progress = { XLog.i("download fileName==$pagbgFileName    progress==$it") })
                    .catch(downloadError(url, pagbgFileName))
                    .collect(DownLoadHomeResourceCollector(tempPath,pagbgFileName, pagFile,
                        Constant.USER_HOME_PAG_IMAGE_PATH))
            }
        }else{
            val pagFile = File(Constant.USER_HOME_PAG_IMAGE_PATH)
            if (pagFile.exists()){ FileTricks.deleteDir(pagFile) }
        }
    }
    // This runs after both resource steps, whether the downloads succeeded or not. It is switched
    // to Main because loginPwdFormRequest runs this function on the IO dispatcher.
    withContext(Dispatchers.Main) {
        loginSuccess.value = userInfo
    }
}

/**
 * Only logs the error, so a failed download does not stop the next resource step or the
 * loginSuccess update.
 */
private fun LoginViewModel.downloadError(url:String?, fileName:String):(suspend FlowCollector<String?>.(cause: Throwable) -> kotlin.Unit){
    return { cause ->
        XLog.e("downloadError fileName==$fileName    cause===$cause    url==$url")
    }
}
