/*
 * Handles the two buttons of the dialog tagged "infoSecurityDialog": both dismiss it through the
 * hosting BaseActivity, and the right one then opens network permissions.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

internal class InfoSecurityDialogClickListener(private val activity: Activity) : DialogClickListener {
    /**
     * The activity must be a BaseActivity, or the cast fails.
     */
    override fun leftBtnClickListener(v: View) {
        (activity as BaseActivity<*, *>).dismissDialog(null, "infoSecurityDialog")
    }

    override fun rightBtnClickListener(v: View) {
        (activity as BaseActivity<*, *>).dismissDialog(null, "infoSecurityDialog")
        MonitorDeviceUtils.openNetPermissions()
    }
}
