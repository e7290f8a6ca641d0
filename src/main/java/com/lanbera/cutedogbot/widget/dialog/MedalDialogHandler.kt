/*
 * Runs medal-dialog UI steps on the given looper, against whatever binding DialogFactory currently
 * holds. Message 1 reveals the medal and starts its scale and translation animations. Message 2
 * shows the "next" button with the continue text. Any other message value is ignored.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

class MedalDialogHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> {
                DialogFactory.dialogItemBinding?.getMedal?.visibility = View.VISIBLE
                // Message 1 needs dialogItemBinding to be set when it is handled, because the
                // animator calls use !!. Message 2 just does nothing if the binding is null.
                DialogFactory.medalgetScaleAnimator(DialogFactory.dialogItemBinding?.getMedal!!)
                DialogFactory.medalgetTranslationAnimator(DialogFactory.dialogItemBinding?.getMedal!!)
            }

            2 -> {
                DialogFactory.dialogItemBinding?.nextPag?.visibility = View.VISIBLE
                DialogFactory.dialogItemBinding?.nextPag?.text = LanguageUtils.getLanguageString(
                    R.string.hm_medal_guide_continue
                )
            }
        }
    }
}
