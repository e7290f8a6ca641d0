/*
 * Handles a successful response: whatever value arrives, it hides the loading indicator, sets
 * deleteResult to true and shows a localized success toast.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class PostDeleteCommunityCollector(
    private val viewModel: MyChatGptGamViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.dismissLoading()
        viewModel.deleteResult.value = true
        ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cm_delete_success))
    }
}
