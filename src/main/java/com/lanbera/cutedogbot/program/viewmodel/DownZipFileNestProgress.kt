/*
 * Reads the current download progress together with the downloaded and total byte counts.
 */
package com.lanbera.cutedogbot.program.viewmodel

import rxhttp.wrapper.entity.Progress

/**
 * 下载网络图形化资源文件
 */
internal suspend inline fun Progress.downZipFileNestProgress() {
    val progress = this.progress // 当前进度
    val currentSize = this.currentSize // 当前已下载的字节大小
    val totalSize = this.totalSize // 要下载的总字节大小
}
