/*
 * Sets sendCode to "2" each time the code-check flow emits, ignoring the emitted value.
 */
package com.lanbera.cutedogbot.account.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class PostCodeCheckCollector(
    private val viewModel: RegisterViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.sendCode.value = "2"
    }
}
