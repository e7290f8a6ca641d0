/*
 * Reports true to re for every emitted Int, ignoring the value, so even 0 reports true.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class UpdateFreedomActionCollector(val re: (Boolean) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        re.invoke(true)
    }

}
