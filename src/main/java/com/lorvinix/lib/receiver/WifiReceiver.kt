/*
 * Logs Wi-Fi signal, connection and on/off broadcasts. Each connection change or on/off change is
 * signalled through wifiChange, while signal-strength changes are only logged.
 */
package com.lorvinix.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog

/**
 * 网络改变的监听
 */
open class WifiReceiver : BroadcastReceiver() {

    private val TAG = "WifiReceiver"
    /**
     * Only ever posted true, so the value carries no state and only marks that a change happened.
     */
    var wifiChange: MutableLiveData<Boolean> = MutableLiveData()

    override fun onReceive(context: Context?, intent: Intent?) {

        // wifi信号强度变化的广播
        if (intent?.action == WifiManager.RSSI_CHANGED_ACTION) {
            XLog.i(TAG + " wifi信号强度变化")
        }

        /**
         * 当wifi连接上或者断开连接时该广播就会被接收到
         */
        if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            // A missing extra gives null, so neither branch below logs, but the change is still
            // posted.
            val parcelableExtra =
                intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            //获取联网状态的NetWorkInfo对象
            if (parcelableExtra?.state == NetworkInfo.State.DISCONNECTED) {
                XLog.i(TAG + " wifi断开")
            } else if (parcelableExtra?.state == NetworkInfo.State.CONNECTED) {
                val wm = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wm.connectionInfo
                XLog.i(TAG + " 连接到网络 " + wifiInfo.ssid)
            }

            wifiChange.postValue(true)
        }

        /**
         * wifi打开与关闭的的广播
         */
        if (intent?.action ?: null == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            // When the extra is absent the state defaults to disabled. Enabling, disabling and
            // unknown states are not logged but still post a change.
            val wifiState = intent!!.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)

            when (wifiState) {

                WifiManager.WIFI_STATE_DISABLED -> {

                    XLog.i(TAG + " 系统关闭wifi")

                }

                WifiManager.WIFI_STATE_ENABLED -> {

                    XLog.i(TAG + " 系统开启wifi")

                }

            }
            wifiChange.postValue(true)
        }
    }
}
