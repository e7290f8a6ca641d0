/*
 * Gives guide screens a shared start-up check: when photo debug is off and the socket reports no
 * connection, initView closes the screen and shows the connection-break dialog with four localized
 * strings.
 */
package com.lanbera.cutedogbot.guide

import androidx.databinding.ViewDataBinding

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils

/**
 * Subclasses that override initView need to call this version to keep the connection check.
 */
abstract class BaseGuideActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {
    
    override fun initView() {
        // Without photo debug, a lost device connection closes the guide and shows the reconnect dialog
        if(!MmkvManager.photoDebug){
            if (!SocketManager.getInstance().isConnect) {
                XLog.i("initView==finish()")
                // finish() only schedules the close, so the dialog call below still runs.
                finish()
                MonitorDeviceUtils.showLoonaConnectBreak(
                    LanguageUtils.getLanguageString(R.string.gd_disconnect),
                    LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                    LanguageUtils.getLanguageString(R.string.gd_skip_next),
                    LanguageUtils.getLanguageString(R.string.gd_reconnect)
                )
            }
        }
    }
}
