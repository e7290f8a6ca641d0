/*
 * Discards every emitted List<Long>, letting a flow be collected purely for its upstream side
 * effects.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private object InsertFreedomTypeActionNoOpCollector : FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        // noop
    }
}
