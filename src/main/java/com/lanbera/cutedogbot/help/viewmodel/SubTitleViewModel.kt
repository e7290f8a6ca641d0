/*
 * Gets an .srt subtitle file for a video URL, reusing a copy on disk when there is one, then
 * parses it and publishes the entries through srtLiveData. With no cached copy, the file is
 * downloaded with the session cookie while a dialog shows. A failed download deletes its partial
 * file. Parsing runs on IO, and the result is set on Main.
 */
package com.lanbera.cutedogbot.help.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.srt.SRTBean
import com.lanbera.cutedogbot.srt.SRTParserUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.Constant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

class SubTitleViewModel : BaseViewModel() {

    /**
     * Set with the parsed entries after each cached or downloaded file is parsed.
     */
    val srtLiveData = SingleLiveEvent<List<SRTBean>>()

    fun downLoadVideoSrt(url: String) {
        XLog.i("downLoadVideoSrt   url==" + url)
        // URLs that are empty or lack ".srt" are dropped silently, and observers get no value.
        if (!TextUtils.isEmpty(url) && url.contains(".srt")) {
            // The leading slash is kept, so ".../a/ep1.srt" yields "/ep1.srt", which is joined
            // straight onto the save directory.
            val videoSrtName = url.substring(url.lastIndexOf("/"))
            val videoSrtPath = Constant.USER_MODEL_USER_SAVE_VIDEO_SRT_PATH + videoSrtName

            val videoSrt = File(videoSrtPath)
            if (videoSrt.exists()) {
                XLog.i("downLoadVideoSrt   文件已经存在")
                parseSrt(videoSrt.path)
            } else {
                isShowDialog(false)
                viewModelScope.launch {
                    RxHttp.get(url).addHeader(
                        "Cookie", HttpManager.token
                    )
                        .toFlow(FileOutputStreamFactory(videoSrtPath)) {
                            it.progress
                            it.currentSize
                            it.totalSize
                        }.onCompletion { cause ->
                            if (cause != null) videoSrt.delete()
                        }.catch {
                            // onCompletion sits upstream of this catch, so the partial file is
                            // already deleted. The error is only logged, collect gets nothing, and
                            // the dialog still closes.
                            XLog.e("srt下载失败   msg==${it.getErrorMsg()}   code==${it.getErrorCode()}")
                        }
                        .collect {
                            with(videoSrt) {
                                parseSrt(path)
                            }
                        }
                    isCloseDialog(false)
                }
            }
        }
    }

    private fun parseSrt(videoPath: String) {
        // The file is read on IO, and the value is set only after switching back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val srtData = SRTParserUtils.parseSrt(videoPath)
            withContext(Dispatchers.Main) {
                srtLiveData.value = srtData
            }
        }
    }
}
