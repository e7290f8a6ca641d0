/*
 * On click, passes AppDataManager's TIKTOK_SHAR_CLICK value to the share callback, leaving all
 * further handling to it.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * tiktok分享
 */
class ShareTiktokClickListener(private val result:(a:Any?)->Unit):MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result.invoke(AppDataManager.intance.TIKTOK_SHAR_CLICK)
    }
}
