/*
 * Turns a save result into user feedback. On success it may post an analytics event; in every case
 * it shows a toast and stores and posts the result through the view model.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class SaveDataCollector(private val viewModel: GraphicalProgramViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        XLog.e("保存过程99999" + value)
        var message: String?
        if (value) {

            // The event is posted only when edit mode is 0 and the save succeeded; other modes
            // post nothing.
            if (viewModel.mEditMode == 0) {
                // 数据埋点
                val eventMap = LinkedHashMap<String, Any>()
                eventMap["event_id"] = "code.create"
                AppDataManager.getIntance()
                    .appViewModel.postDataPointApp(eventMap)
            }

            message =
                LanguageUtils.getLanguageString(R.string.cr_save_success)
        } else {
            message = LanguageUtils.getLanguageString(R.string.set_try_again)
        }
        // Both outcomes go through showSuccess, so the retry message uses the same toast style as
        // the success message.
        ToastUtils.showSuccess(message)
        viewModel.isSave = value
        viewModel.saveData.postValue(viewModel.isSave)
    }

}
