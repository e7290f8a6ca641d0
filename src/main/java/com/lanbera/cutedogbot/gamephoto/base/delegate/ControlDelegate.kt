/*
 * Contract for a control session object: it answers a video session by type, accepts a
 * DelegateCallBack, switches auto mode locally or remotely, registers analytics and releases
 * resources.
 */
package com.lanbera.cutedogbot.gamephoto.base.delegate

import androidx.appcompat.app.AppCompatActivity

interface ControlDelegate {
    fun sendVideoAnswer(sessionType: Int)
    fun setDelegateCallBack(delegateCallBack: DelegateCallBack)

    /**
     * The block defaults to a no-op, so callers may omit it.
     */
    fun release(block: () -> Unit = {})

    // 远程本地控制自动开关
    fun isOpenAuto(isOpen: Boolean, soundIsOpen: Boolean)
    fun isRemoteOpenAuto(isOpen: Boolean)

    /**
     * 注册统计
     *
     * @param activity
     * @param isRemoteControl 控制类型，默认 2
     */
    fun registerAnalytics(activity: AppCompatActivity, isRemoteControl: Int = 2)
}
