/*
 * Deletes the graphical temp source folder and the send_tmp folder under the local home. It emits
 * true if both deletions return, or false if either one throws.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.clearOnExitTempFiles() {
    try {
        FileManager.delAllFile(Constant.GRAPHICAL_TMP_SOURCE)
        FileManager.delAllFile(Constant.GRAPHICAL_LOCAL_HOME + "send_tmp")
        emit(true)
    } catch (e: Exception) {
        // 任何异常都返回false，而不是让流崩溃
        emit(false)
    }
}
