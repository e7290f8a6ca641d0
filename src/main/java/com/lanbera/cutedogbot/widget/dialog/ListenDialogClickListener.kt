/*
 * Handles a click in the listen dialog. With no socket connection, it closes the dialog and takes
 * the user to index 2 of SettingActivity. When connected, it shows loading, sends a system command
 * and posts message 6 to delayHandler five seconds later.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

class ListenDialogClickListener(
    private val activity: Activity,
    private val delayHandler: Handler
) : MyOnClickListener() {

    override fun onNoDoubleClick(v: View) {
        if (!SocketManager.getInstance().isConnect) {
            (activity as BaseActivity<*, *>).dismissDialog(
                null,
                "SETTING_LOONA_LISTEN"
            )
            if (activity !is SettingActivity) {
                val intent = Intent(activity, SettingActivity::class.java)
                intent.putExtra("selectIndex", 2)
                activity.startActivity(intent)
            } else {
                // Inside SettingActivity no new screen is started; it only switches fragments, and
                // skips even that when index 2 is already current.
                if (activity.currentIndex != 2) {
                    activity.showHideFragment(2)
                }
            }
        } else {
            (activity as BaseActivity<*, *>).showLoading("")
            CommDataFactory.sendLoonaSystemCommand()
            delayHandler.sendEmptyMessageDelayed(6, 5000L)
        }
    }
}
