/*
 * Kept as an (Any) -> Unit object so it can be passed directly as a success callback; the argument
 * is ignored.
 */
package com.lanbera.cutedogbot.gamephoto.base

import com.lorvinix.lib.mmkv.MmkvManager

/**
 * 解锁成功后将 Pro 播放时长设为最大值
 *
 */
internal object ProPlayTimeAppUnLockAction : (Any) -> Unit {
    override fun invoke(it: Any) {
        MmkvManager.setProPlayTime(Long.MAX_VALUE)
    }
}
