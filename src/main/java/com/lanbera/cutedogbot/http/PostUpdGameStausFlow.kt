/*
 * Suspends until the awaited request finishes, then emits its result downstream.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any>.postUpdGameStausFlow(await: Await<Any>) = emit(await.await())
