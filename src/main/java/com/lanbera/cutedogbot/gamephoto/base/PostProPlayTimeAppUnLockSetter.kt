/*
 * Callback that ignores its argument and stores Long.MAX_VALUE as pro play time.
 */
package com.lanbera.cutedogbot.gamephoto.base

import com.lorvinix.lib.mmkv.MmkvManager

internal val postProPlayTimeAppUnLockSetter: (Any) -> Unit = {
    MmkvManager.setProPlayTime(Long.MAX_VALUE)
}
