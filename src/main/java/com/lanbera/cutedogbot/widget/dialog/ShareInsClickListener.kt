/*
 * On click, passes AppDataManager's INS_SHAR_CLICK value to the share callback, leaving all
 * further handling to it.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * 启动ins分享
 */
class ShareInsClickListener(private val result:(a:Any?)->Unit):MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result.invoke(AppDataManager.intance.INS_SHAR_CLICK)
    }
}
