/*
 * Robot-list callback that switches the bound robot. It only acts when the chosen robot's number
 * is non-empty and differs from the stored MmkvManager.apSN. It then closes the dialog, saves the
 * robot's name and number, and starts a connection attempt.
 */
package com.lanbera.cutedogbot.home.fragment

import android.text.TextUtils
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.utils.device.DeviceUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog
import com.lorvinix.lib.mmkv.MmkvManager

class HomeFragmentLoonaBindListener(private val fragment: HomeFragment) :
    ConnectLoonaListDialog.ConnectLoonaListListener {
    override fun connectLoonaClick(item: UserRobotInfo, position: Int) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.robot_num)){
                // Choosing the robot already stored in apSN does nothing, and the dialog stays
                // open.
                if (!TextUtils.equals(item.robot_num, MmkvManager.apSN)){
                    fragment.dismissDialog("CONNECT_LOONA_LIST_DIALOG")
                    DeviceUtils.setLoonaBindInfo(item.robot_name,item.robot_num!!)
                    // first parameter keeps its default value
                    MonitorDeviceUtils.titleConnectBrainClick(1)
                }
            }
        }

    }
}
