/*
 * Supplies a new, empty Boolean SingleLiveEvent on each invocation.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lorvinix.lib.base.event.SingleLiveEvent

internal object ThumbResponseInitializer : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
