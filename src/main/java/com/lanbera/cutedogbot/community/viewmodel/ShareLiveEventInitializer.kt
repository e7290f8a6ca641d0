/*
 * Supplies a new, empty SingleLiveEvent for CommunitySharBean each time it is invoked.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.CommunitySharBean
import com.lorvinix.lib.base.event.SingleLiveEvent

internal object ShareLiveEventInitializer : () -> SingleLiveEvent<CommunitySharBean> {
    override fun invoke(): SingleLiveEvent<CommunitySharBean> = SingleLiveEvent()
}
