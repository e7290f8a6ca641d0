/*
 * A reusable function object whose every call returns a new SingleLiveEvent<Boolean>.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lorvinix.lib.base.event.SingleLiveEvent

internal object ThumbResponseInitializer : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
