/*
 * Writes one error log line for a failed download. The line holds the throwable's errorMsg and
 * errorCode, the file name, the target directory, the URL and the name of the calling thread.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

/**
 * Logs errors raised while downloading a file.
 */
class DownloadErrorLogger(
    private val fileName: String,
    private val dirPath: String,
    private val url: String
) {
    fun onError(e: Throwable) {
        XLog.e("downLoadFile  msg==${e.errorMsg}" +
                "   code==${e.errorCode}" +
                "   fileName==$fileName" +
                "    dirPath==$dirPath" +
                "   Thread.currentThread()==${Thread.currentThread().name}" +
                "   url==$url")
    }
}
