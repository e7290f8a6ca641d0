/*
 * Gathers local image files for a list of relative picture paths and hands them to the detail view
 * model as an image share request. Each entry is joined to ApiHelper.baseFileUrl. An entry whose
 * joined path already exists on disk is used directly; any other entry is downloaded into
 * Constant.USER_MODEL_USER_DOWN_IMAGE_PATH. Each collect suspends until its download ends, so the
 * downloads run one after another and the list is complete before the main-thread step posts the
 * share.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.CommunitySharBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.utlis.Constant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

/**
 * des:下载图片
 * 多张图片下载
 */
suspend fun downloadBitmap(comPicList: List<String>, model: CommunityDetailViewModel, packageName: String) {
    val bitmaps = mutableListOf<String>()
    comPicList.indices.forEach {
        val currentItem = comPicList[it]
        // Entries of length 0 or 1 are skipped, so they never reach the share list.
        if (currentItem != null && currentItem.length > 1) {
            val url = ApiHelper.baseFileUrl + currentItem
            if (File(url).exists()) {
                bitmaps.add(url)
            } else {
                // The file name is everything after the last slash, so a URL ending in
                // "pics/a.png" gives "a.png"; two entries with the same name write to the same
                // local file.
                val index = url.lastIndexOf("/")
                val imageName = url.substring(index + 1, url.length)
                val imageDir = Constant.USER_MODEL_USER_DOWN_IMAGE_PATH
                XLog.i("imageUrl==$url  lastIndexOf==$index   imageName==$imageName   imageDir==$imageDir")
                RxHttp.get(url)
                    .addHeader("Cookie", HttpManager.token)//这里是请求头
                    .toFlow(FileOutputStreamFactory(imageDir + imageName)) {
                    }
                    .catch {
                    }
                    .collect {
                        val localUrl = imageDir + imageName
                        // The empty catch swallows a failed download, so a path is added only when
                        // its file is actually on disk.
                        if (File(localUrl).exists()) {
                            bitmaps.add(localUrl)
                            XLog.i("localUrl==$localUrl")
                        }
                    }
            }
        }
    }
    withContext(Dispatchers.Main){
        onBitmapsDownloaded(model, bitmaps, packageName)
    }
}

/**
 * Shares the saved images, as downLoadBitmap does; nothing is shared when none was saved.
 */
private fun onBitmapsDownloaded(model: CommunityDetailViewModel, paths: List<String>, packageName: String) {
    if (paths.isNotEmpty()) {
        model.shareLiveEvent.value = CommunitySharBean().apply {
            shareType = 1
            imagePaths = paths
            this.packageName = packageName
        }
    }
}
