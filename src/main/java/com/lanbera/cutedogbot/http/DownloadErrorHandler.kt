/*
 * Extracts the message and code from a download failure and forwards them to the error callback,
 * without logging anything.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

/**
 * 下载错误处理器
 */
class DownloadErrorHandler(private val error: (String, Int) -> Unit) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        error(msg, code)
    }
}
