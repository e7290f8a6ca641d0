/*
 * Logs download progress for the medal dialog as a percentage; the byte counts are read alongside
 * but not logged.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import rxhttp.wrapper.entity.Progress

     fun onDownloadProgress(progress: Progress) {
        val percent = progress.progress//当前进度 0-100
        val currentSize = progress.currentSize//当前已下载的字节大小
        val totalSize = progress.totalSize//要下载的总字节大小
        // Only the 0-100 percentage reaches the log.
        XLog.i("showMedalDialog   it==$percent")
    }
