/*
 * Animator listener that sets a view to the given visibility value when an animation ends; the
 * start, cancel and repeat callbacks do nothing.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.animation.Animator
import android.view.View

class ViewVisibilityAnimatorListener(
    private val view: View,
    private val hide: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the visibility is applied then too.
        view.visibility = hide;
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
