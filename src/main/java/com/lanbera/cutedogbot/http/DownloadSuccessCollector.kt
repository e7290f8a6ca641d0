/*
 * Signals completion: the emitted string is ignored, and the success callback always receives the
 * fixed text 下载完成.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载成功回调收集器
 */
class DownloadSuccessCollector(private val success: (Any?) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        success("下载完成")
    }
}
