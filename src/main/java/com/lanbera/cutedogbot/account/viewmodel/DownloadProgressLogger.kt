/*
 * Logs each download progress update at info level. Each line carries the file name, the target
 * directory, the URL and the name of the calling thread.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import rxhttp.wrapper.entity.Progress

/**
 * Logs the progress of a file download.
 */
class DownloadProgressLogger(
    private val fileName: String,
    private val dirPath: String,
    private val url: String
) {
    fun onProgress(progress: Progress) {
        val p = progress.progress        //当前进度 0-100
        val currentSize = progress.currentSize  //当前已下载的字节大小
        val totalSize = progress.totalSize     //要下载的总字节大小
        // Only the percentage goes into the log line; for example, a Progress of 50 shows as
        // progress==50.
        XLog.i("downLoad  progress==$p" +
                "    fileName==$fileName" +
                "    dirPath==$dirPath" +
                "   Thread.currentThread()==${Thread.currentThread().name}" +
                "  url==$url"
        )
    }
}
