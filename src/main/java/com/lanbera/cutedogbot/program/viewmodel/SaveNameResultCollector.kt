/*
 * Reports a rename's save result with a success or retry toast, then stores and posts it through
 * the view model. It does this like SaveDataCollector, but without any analytics event.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class SaveNameResultCollector(private val viewModel: GraphicalProgramViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        var message: String?
        if (value) {
            message =
                LanguageUtils.getLanguageString(R.string.cr_save_success)
        } else {
            message = LanguageUtils.getLanguageString(R.string.set_try_again)
        }
        // showSuccess is used for both outcomes.
        ToastUtils.showSuccess(message)
        viewModel.isSave = value
        viewModel.saveData.postValue(viewModel.isSave)
    }

}
