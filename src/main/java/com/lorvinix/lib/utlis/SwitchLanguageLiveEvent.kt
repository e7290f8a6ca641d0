package com.lorvinix.lib.utlis

import com.lorvinix.lib.base.event.SingleLiveEvent

/**
 * 语言切换事件，同 [switchLanguageLiveEvent]
 */
fun getSwitchLanguageLiveEvent(): SingleLiveEvent<Boolean> = switchLanguageLiveEvent
