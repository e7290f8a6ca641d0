/*
 * Logs download progress for the medal dialog; only the progress value reaches the log.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import rxhttp.wrapper.entity.Progress

class GetPagDataProgressHandler {
    suspend fun handle(progress: Progress) {
        val p = progress.progress
        val current = progress.currentSize    //当前已下载的字节大小
        val total = progress.totalSize        //要下载的总字节大小
        XLog.i("showMedalDialog   it==$p")
    }
}
