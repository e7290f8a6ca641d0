/*
 * Function object that returns a new, empty SingleLiveEvent for UserInfo on every call.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lorvinix.lib.base.event.SingleLiveEvent

internal object LoginSuccessFactory : () -> SingleLiveEvent<UserInfo> {
    override fun invoke(): SingleLiveEvent<UserInfo> = SingleLiveEvent()
}
