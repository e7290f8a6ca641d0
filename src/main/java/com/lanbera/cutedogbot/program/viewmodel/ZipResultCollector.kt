/*
 * Turns a zip result into a UI action: false shows a try-again toast, and true passes
 * compressZipSrcPath to the callback. The path is read when emit is called, so compressFileZip
 * must set it before it emits.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ZipResultCollector(
    private val zipResult: (Boolean, String) -> Unit,
    private val viewModel: GraphicalProgramViewModel
) : FlowCollector<Boolean> {
    // zip 压缩结果
    override suspend fun emit(value: Boolean) {
        if (!value) {
            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.set_try_again))
        } else {
            zipResult(value, viewModel.compressZipSrcPath)
        }
    }
}
