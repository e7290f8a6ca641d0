/*
 * Lets a caller pass finish-then-continue behaviour wherever a BaseActivity callback is expected.
 */
package com.lanbera.cutedogbot.utils.device

import com.lorvinix.lib.base.activity.BaseActivity

//普通关闭 Activity Handler，关闭后执行 next 中的回调
internal class FinishActivityHandler(private val next: () -> Unit) :
    (BaseActivity<*, *>) -> Unit {
    override fun invoke(activity: BaseActivity<*, *>) {
        activity.finish()
        // finish() only asks Android to close the activity, so next runs before it is destroyed.
        next()
    }
}
