/*
 * Implements every PAGView listener callback with an empty body, so it reacts to no animation
 * event.
 */
package com.lanbera.cutedogbot.guide

import org.libpag.PAGView

class SaHuaPagListener : PAGView.PAGViewListener {
    override fun onAnimationCancel(pagView: PAGView?) {
    }

    override fun onAnimationEnd(pagView: PAGView?) {
    }

    override fun onAnimationRepeat(pagView: PAGView?) {
    }

    override fun onAnimationStart(pagView: PAGView?) {
    }

    override fun onAnimationUpdate(pagView: PAGView?) {
    }
}
