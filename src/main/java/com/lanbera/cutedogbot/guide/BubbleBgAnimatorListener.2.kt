package com.lanbera.cutedogbot.guide

import android.animation.Animator
import android.view.View

/**
 * onAnimationCancel does nothing, so any cleanup depends on onAnimationEnd, which also fires after
 * cancel().
 */
class BubbleBgAnimatorListener(private val isStart: Boolean, val activity: NewGuideFirstActivity) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (isStart) {
            activity.stopFinishAudio()
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
        } else {
            activity.mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (isStart) {
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
            activity.finish()
        } else {
            activity.mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
