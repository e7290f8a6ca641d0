/*
 * Forwards the progress value of each Progress update it is invoked with to the onProgress
 * callback.
 */
package com.lanbera.cutedogbot.http

import rxhttp.wrapper.entity.Progress

/**
 * 下载进度收集器
 *
 * 仅负责转发进度信息。
 */
class DownloadProgressCollector(private val onProgress: (Int) -> Unit) {
    operator fun invoke(p: Progress) {
        val progress = p.progress
        p.currentSize
        p.totalSize
        onProgress(progress)
    }
}
