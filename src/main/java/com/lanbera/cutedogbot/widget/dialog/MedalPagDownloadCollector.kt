/*
 * Collects the result of a medal PAG download and, on each emission, hands the locally saved file
 * path to DialogFactory for the item's binding. The emitted value itself is ignored; the path
 * comes from the constructor.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.databinding.MedalDialogItemBinding

import kotlinx.coroutines.flow.FlowCollector

class MedalPagDownloadCollector(
    private val downLoadFile: String,
    private val medalDialogItemBinding: MedalDialogItemBinding
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val status = "下载完成"
        DialogFactory.setPagPath(downLoadFile, medalDialogItemBinding)

    }
}
