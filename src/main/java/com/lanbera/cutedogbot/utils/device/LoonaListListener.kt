/*
 * Handles the two outcomes of the robot-list connection dialog. Closing the dialog cancels the
 * pending connection. A click first dismisses the dialog, then either cancels or saves the chosen
 * robot's name and number as bind info before connecting through the activity.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import android.text.TextUtils
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog
import com.lorvinix.lib.base.activity.BaseActivity

class LoonaListListener(private val activity: Activity) :ConnectLoonaListDialog.ConnectLoonaListListener {

    override fun connectLoonaCloseDialog() {
        MonitorDeviceUtils.cancelConnectLoona()
    }
    override fun connectLoonaClick(userRobotInfo: UserRobotInfo?, position: Int) {
        (activity as BaseActivity<*, *>).dismissDialog(null, "CONNECT_LOONA_LIST_DIALOG")
        // A null entry or an empty robot_num leaves nothing to bind, so the attempt is cancelled
        // rather than connected.
        if (userRobotInfo == null || TextUtils.isEmpty(userRobotInfo.robot_num)) {
            MonitorDeviceUtils.cancelConnectLoona()
        } else {
            DeviceUtils.setLoonaBindInfo(userRobotInfo.robot_name, userRobotInfo.robot_num!!)
            MonitorDeviceUtils.connectLoona(activity as BaseActivity<*, *>)
        }
    }
    
}
