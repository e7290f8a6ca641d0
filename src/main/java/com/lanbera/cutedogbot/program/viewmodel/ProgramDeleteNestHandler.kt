/*
 * Emits false for any throwable without logging it, unlike ProgramDeleteErrorHandler.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ProgramDeleteNestHandler {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, t: Throwable) {
        collector.emit(false)
    }
}
