package com.lanbera.cutedogbot.guide

import android.animation.Animator
import android.view.View

/**
 * Teardown runs only when isEnd is true; with false, both end and cancel do nothing.
 */
class BubbleBgAnimatorListener(
    private val isEnd: Boolean, private val activity: NewGuideFirstActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (isEnd) {
            activity.removeScrollViews()
            activity.mDatabinding.guideButtonNext.visibility = View.GONE
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
            activity.mDatabinding.guideTopTitle.visibility = View.GONE
        }
    }

    /**
     * Same teardown as onAnimationEnd, so the guide views are still hidden when the animation is
     * cancelled.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (isEnd) {
            activity.removeScrollViews()
            activity.mDatabinding.guideButtonNext.visibility = View.GONE
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
            activity.mDatabinding.guideTopTitle.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
