/*
 * Adapts a flow collector so each emitted value goes to the success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

internal class DelMessageSuccessCollector<T : Any>(private val onSuccess: (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) = onSuccess.invoke(value)

}
