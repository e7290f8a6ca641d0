/*
 * Receives the parsed FAQ map from the flow and stores it in the register view model's emailFaq
 * holder.
 */
package com.lanbera.cutedogbot.account.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class EmailFaqCollector(
    private val viewModel: RegisterViewModel
) : FlowCollector<Map<String, Any>> {
    override suspend fun emit(value: Map<String, Any>) {
        viewModel.emailFaq.value = value
    }
}
