/*
 * Streams a GET response, sent with the token cookie, into one file. A failure reaches error
 * instead of being thrown, and each emitted value reaches success.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.flow.catch
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

/**
 * 下载文件到 dirPath + fileName：进度、失败、成功分别回调（挂起直到下载结束）
 */
suspend fun download(
    url: String,
    dirPath: String,
    fileName: String,
    progress: suspend (Progress) -> Unit,
    error: (Throwable) -> Unit,
    success: (String) -> Any?
) {
    // The path is plain concatenation, so dirPath needs a trailing separator: "/a/b" and "c.mp4"
    // give "/a/bc.mp4".
    RxHttp.get(url)
        .addHeader("Cookie", HttpManager.getToken())
        .toFlow(FileOutputStreamFactory(dirPath + fileName), progress = progress)
        .catch { error(it) }
        .collect { success(it) }
}
