/*
 * Skip handler: hides the skip button, drops pending message 5, queues the guide_4_0_0 loop video
 * and jumps the guide to step "1.13".
 */
package com.lanbera.cutedogbot.guide

import android.view.View

internal class GuideFirstSkipClick(private val activity: GuideFirstActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mDatabinding.skipStep1.visibility = View.GONE
        activity.mHandler?.removeMessages(5)

        activity.preparedLoopVideoResource(activity.guide_4_0_0)
        activity.stepNumber = "1.13"
        activity.executeNext()
    }
}
