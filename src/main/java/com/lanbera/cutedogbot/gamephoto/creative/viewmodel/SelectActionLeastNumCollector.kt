/*
 * Logs each emitted FreedomAction list's size, then forwards the list to re unchanged; a null list
 * logs as null and is still forwarded.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

private class SelectActionLeastNumCollector(val re: (List<FreedomAction>?) -> Unit) : FlowCollector<List<FreedomAction>?>{
    override suspend fun emit(value: List<FreedomAction>?) {
        XLog.e("获取所有最新num${value?.size}")
        re.invoke(value)
    }

}
