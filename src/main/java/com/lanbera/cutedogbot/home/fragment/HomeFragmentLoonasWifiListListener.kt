/*
 * Callback for the robots' Wi-Fi list dialog. It always closes the dialog first. If the chosen
 * robot has a non-empty SSID equal to the phone's current Wi-Fi SSID, it shows the fragment's
 * Wi-Fi connect dialog with that SSID and 0. Otherwise it opens CheckRobotStatusActivity from the
 * top activity.
 */
package com.lanbera.cutedogbot.home.fragment

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.widget.dialog.newdialog.LoonasWifiListDialog

class HomeFragmentLoonasWifiListListener(private val fragment: HomeFragment) :
    LoonasWifiListDialog.LoonasWifiListListener {
    override fun connectLoonaClick(item: UserRobotInfo, position: Int) {
        fragment.dismissDialog("LOONAS_WIFI_LIST_DIALOG")

        val currentWifiSsid = NetworkUtils.getWifiSsid()
        if (!TextUtils.isEmpty(item?.ssid) && TextUtils.equals(currentWifiSsid,item?.ssid)){
            fragment.showConnectWifiDialog(item?.ssid,0)
        }else{
            // If there is no top activity, nothing is started.
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it,
                CheckRobotStatusActivity::class.java)) }
        }
    }
}
