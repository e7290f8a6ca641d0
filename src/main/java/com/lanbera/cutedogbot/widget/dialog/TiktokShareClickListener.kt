/*
 * Handles a click by passing AppDataManager's TIKTOK_SHAR_CLICK value to the result callback,
 * which decides what happens next.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.inter.MyOnClickListener

class TiktokShareClickListener(private val result: (result: Any?) -> Unit) :
    MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result.invoke(AppDataManager.intance.TIKTOK_SHAR_CLICK)
    }
}
