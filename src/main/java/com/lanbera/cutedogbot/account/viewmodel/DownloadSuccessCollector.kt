package com.lanbera.cutedogbot.account.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a finished download to the success callback.
 */
class DownloadSuccessCollector(
    private val success: (String) -> Unit
) : FlowCollector<String> {
    /**
     * The emitted value is ignored. Every emission sends the same fixed message.
     */
    override suspend fun emit(value: String) {
        success.invoke("下载完成")
    }
}
