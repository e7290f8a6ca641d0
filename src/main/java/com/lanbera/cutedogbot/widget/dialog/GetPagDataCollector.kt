/*
 * Collects a download flow's emission by pointing the dialog binding at the file path given at
 * construction, not the emitted string.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.databinding.MedalDialogItemBinding
import kotlinx.coroutines.flow.FlowCollector

class GetPagDataCollector(
    private val downLoadFile: String,
    private val binding: MedalDialogItemBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        DialogFactory.setPagPath(downLoadFile, binding)
    }
}
