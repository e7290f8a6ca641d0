/*
 * A collector that drops every Boolean, for flows run only for their side effects.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal object IgnoreBooleanCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = Unit
}
