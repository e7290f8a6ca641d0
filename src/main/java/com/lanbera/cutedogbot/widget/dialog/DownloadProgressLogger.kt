/*
 * Receives a download Progress when invoked as a suspend function and writes its integer
 * percentage to the info log under the showMedalDialog tag.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog

import rxhttp.wrapper.entity.Progress

class DownloadProgressLogger {
    suspend operator fun invoke(progress: Progress) {
        val percent: Int = progress.progress // 获取主动设置的当前进度，99代表99%
        val currentSize: Long = progress.currentSize //当前已下载的字节大小
        val totalSize: Long = progress.totalSize     //要下载的总字节大小
        XLog.i("showMedalDialog   it==$percent")
    }
}
