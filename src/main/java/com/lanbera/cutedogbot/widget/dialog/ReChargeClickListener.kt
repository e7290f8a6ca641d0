/*
 * Handles a recharge tap in one of two ways. When the socket is connected, it shows loading, sends
 * the system command and schedules a delayed handler message. Otherwise it calls dismissDialog
 * with the SETTING_LOONA_AUTO_RECHAGE tag and routes to MainActivity2's tab 4.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

class ReChargeClickListener(
    private val activity: Activity,
    private val delayHandler: Handler
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        if (SocketManager.getInstance().isConnect) {
            (activity as BaseActivity<*, *>).showLoading("")
            CommDataFactory.sendLoonaSystemCommand()
            // The message has what 5 and is sent after 5000 ms (1000 × 5).
            delayHandler.sendEmptyMessageDelayed(5, 1000.toLong() * 5)
        } else {
            (activity as BaseActivity<*, *>).dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
            // Not connected: open the robot settings tab instead
            if (activity !is MainActivity2) {
                val intent = Intent(activity, MainActivity2::class.java)
                // The extras give selectIndex 4 and settingRobot 1, the same pair that
                // switchTabItem gets below.
                intent.putExtra("selectIndex", 4)
                intent.putExtra("settingRobot", 1)
                activity.startActivity(intent)
            } else {
                // Here activity is smart-cast to MainActivity2. The switch is skipped when tab 4
                // is already current.
                if (activity.lastCurrentIndex != 4) {
                    activity.switchTabItem(4, 1)
                }
            }
        }

    }
}
