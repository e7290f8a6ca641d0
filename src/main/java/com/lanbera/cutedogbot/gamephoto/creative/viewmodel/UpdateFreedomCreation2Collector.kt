/*
 * Logs at error level and passes each emitted Int to re; a null emission throws
 * NullPointerException at !!.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

private class UpdateFreedomCreation2Collector(val re: (Int) -> Unit) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        XLog.e("更新单个动作")
        re.invoke(value!!)
    }

}
