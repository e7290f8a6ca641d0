/*
 * The handler body is empty, so it neither logs nor emits anything.
 */
package com.lanbera.cutedogbot.utils

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.newGraphicalProgramIdError(e: Throwable){

}
