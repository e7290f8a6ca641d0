package com.lanbera.cutedogbot.guide

import android.animation.Animator
import android.view.View

/**
 * isEnd false: the bubble is being shown and stays visible. isEnd true: the bubble collapses and
 * the guide views are torn down when the animation ends or is cancelled.
 */
class BubbleBgAnimatorListener(
    private val isEnd: Boolean, private val activity: NewGuideFirstActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (!isEnd) {
            activity.mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (isEnd) {
            activity.removeScrollViews()
            activity.mDatabinding.guideButtonNext.visibility = View.GONE
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
            activity.mDatabinding.guideTopTitle.visibility = View.GONE
        } else {
            activity.mDatabinding.guideBubbleBg.visibility = View.VISIBLE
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
