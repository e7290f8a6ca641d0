/*
 * Handles a successful response: for any emitted value it hides the loading indicator, sets
 * deleteResult to true and shows a success toast.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class PostThumbApiCollector(
    private val viewModel: MyChatGptGamViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.dismissLoading()
        viewModel.deleteResult.value = true
        // The two localized strings are joined directly, with no separator between them.
        ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cancel) + LanguageUtils.getLanguageString(R.string.my_like_ok))
    }
}
