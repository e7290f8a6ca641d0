/*
 * Supplies a new SingleLiveEvent<Boolean> each time it is invoked as a no-argument function.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lorvinix.lib.base.event.SingleLiveEvent

private object PlayListLiveEventFactory : Function0<SingleLiveEvent<Boolean>> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
