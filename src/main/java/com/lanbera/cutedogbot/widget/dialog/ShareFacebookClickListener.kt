/*
 * On click, passes AppDataManager's FACEBOOK_SHAR_CLICK value to the share callback, leaving all
 * further handling to it.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * 启动facebook分享
 */
class ShareFacebookClickListener(private val result:(a:Any?)->Unit):MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result.invoke(AppDataManager.intance.FACEBOOK_SHAR_CLICK)
    }
}
