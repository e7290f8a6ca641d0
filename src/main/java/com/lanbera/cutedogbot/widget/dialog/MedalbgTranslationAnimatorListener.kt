/*
 * Watches a medal background animation and, if isExit is true, calls
 * DialogFactory.medalbgTranslationAnimator on the same view when it ends; other callbacks do
 * nothing.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.animation.Animator
import android.view.View

class MedalbgTranslationAnimatorListener(private val isExit: Boolean, private val view: View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (isExit) {
            DialogFactory.medalbgTranslationAnimator(view)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
