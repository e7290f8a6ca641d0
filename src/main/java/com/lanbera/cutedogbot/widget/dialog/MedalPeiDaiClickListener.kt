package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.view.View

import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * Closes the dialog tagged "MEDALDIALPEIDAIOGITEM". The activity must be a BaseActivity, or the
 * cast throws.
 */
class MedalPeiDaiClickListener(private val activity: Activity) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        (activity as BaseActivity).dismissDialog(null, "MEDALDIALPEIDAIOGITEM")
    }
}
