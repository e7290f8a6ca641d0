/*
 * Error callback for socket receiving that logs the throwable's message and prints its stack
 * trace.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog

internal object SocketReceiveErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        XLog.e("ChatGptDetailViewModel   throwable==${throwable.message}")
        throwable.printStackTrace()
    }
}
