/*
 * Runs the temp-file cleanup once as a flow on the IO dispatcher. It logs any error that escapes
 * and throws away the true/false result.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun GraphicalProgramViewModel.clearOnExitGraphicalProgram() {
    flow<Boolean> {
        clearOnExitTempFiles()
    }
        .flowOn(Dispatchers.IO)
        .catch { e -> logClearOnExitError(e) }
        .collect(IgnoreBooleanCollector)
}
