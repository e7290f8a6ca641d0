/*
 * Callback for the robot list dialog on the apps screen: a tap closes that dialog by its tag, then
 * passes the chosen robot to the fragment's clickRemote.
 */
package com.lanbera.cutedogbot.home.fragment

import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog

class AppsFragmentConnectLoonaListListener(private val fragment: AppsFragment) :
    ConnectLoonaListDialog.ConnectLoonaListListener {
    override fun connectLoonaClick(item: UserRobotInfo, position: Int) {
        fragment.dismissDialog("CONNECT_LOONA_LIST_DIALOG")
        fragment.clickRemote(item)
    }
}
