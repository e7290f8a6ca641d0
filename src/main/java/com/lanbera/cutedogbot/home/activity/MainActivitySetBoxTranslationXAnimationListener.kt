/*
 * Swaps two views when an animation ends: showView becomes visible and exitView is hidden.
 */
package com.lanbera.cutedogbot.home.activity

import android.animation.Animator
import android.view.View

internal class MainActivitySetBoxTranslationXAnimationListener(
    private val showView: View,
    private val exitView: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        showView.visibility = View.VISIBLE
        // GONE rather than INVISIBLE also releases the space exitView took in the layout.
        exitView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
