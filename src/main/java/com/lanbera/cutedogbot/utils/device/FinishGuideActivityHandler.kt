/*
 * Lets a caller pass a guide-closing action wherever a BaseActivity callback is expected. The
 * choice between the two follow-up dialogs is fixed when the handler is constructed, not when it
 * runs.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils

//关闭指导 Activity Handler，关闭后 isShowBreakDialog 为 true 时弹出断连弹窗，否则弹出充电弹窗
internal class FinishGuideActivityHandler(private val isShowBreakDialog: Boolean) :
    (BaseActivity<*, *>) -> Unit {
    override fun invoke(activity: BaseActivity<*, *>) {
        // The activity is told to finish before the follow-up dialog is requested. Android does
        // not destroy it at once, so the request is made while the activity is still closing.
        activity.finish()
        if (isShowBreakDialog) {
            // Four localized strings go in this order: the disconnect title, the tip, and then the
            // skip-next and reconnect labels.
            MonitorDeviceUtils.showLoonaConnectBreak(
                LanguageUtils.getLanguageString(R.string.gd_disconnect),
                LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                LanguageUtils.getLanguageString(R.string.gd_skip_next),
                LanguageUtils.getLanguageString(R.string.gd_reconnect)
            )
        } else {
            // The charge dialog gets two localized strings and the flag true.
            MonitorDeviceUtils.showChargeDialog(
                LanguageUtils.getLanguageString(R.string.gd_into_charge),
                LanguageUtils.getLanguageString(R.string.gd_end_playing),
                true
            )
        }
    }
}
