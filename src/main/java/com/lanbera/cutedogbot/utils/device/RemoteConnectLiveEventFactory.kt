/*
 * Creates a new SingleLiveEvent<Int> on every call, for use as a factory.
 */
package com.lanbera.cutedogbot.utils.device

import com.lorvinix.lib.base.event.SingleLiveEvent

internal object RemoteConnectLiveEventFactory : Function0<SingleLiveEvent<Int>> {
    override fun invoke(): SingleLiveEvent<Int> = SingleLiveEvent()
}
