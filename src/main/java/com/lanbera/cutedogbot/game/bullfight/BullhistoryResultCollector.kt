/*
 * Acts as the terminal flow collector: each emitted JSON string is parsed into a map via
 * BullhistoryMapType's type and returned as the Flutter call's success result.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.lorvinix.lib.utlis.JsonTricks
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.FlowCollector

class BullhistoryResultCollector(
    private val result: MethodChannel.Result
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        result.success(
            JsonTricks.jsonToMap(value, BullhistoryMapType().type) as MutableMap<*, *>?
        )
    }
}
