/*
 * On a click, opens the stop-server dialog with the title and description carried by the bean.
 */
package com.lanbera.cutedogbot.home.activity

import android.view.View
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils

internal class MainActivityInitViewClickListener(
    private val stopServerBean: StopServerBean?,
    private val activity: MainActivity
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        // A null bean means the click does nothing.
        stopServerBean?.run {
            // These locals shadow the bean's title and descript, so the dialog receives whatever
            // StringUtils.isEmpty returns.
            val title=StringUtils.isEmpty(title)
            val descript=StringUtils.isEmpty(descript)
            activity.showStopServerDialog(title,descript)

        }

    }
}
