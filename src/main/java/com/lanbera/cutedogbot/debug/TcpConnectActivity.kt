/*
 * Runs a debug screen that starts one of several service-discovery tools and lists each service
 * they report. Each start button launches a tool on the IO dispatcher with a BonjourInfoCallBack
 * that feeds disp. disp turns the NsdServiceInfo into a DeviceInfo off the main thread, then
 * goDecideConnectLona appends it to the shared stringBuilder on the main thread and redraws
 * snList. The tools live in nullable fields that are created on first use and reused, and
 * stopAllSearch stops whichever of them exist, both from the stop button and in onDestroy.
 */
package com.lanbera.cutedogbot.debug

import android.net.nsd.NsdServiceInfo
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityTcpConnectBinding
import com.lanbera.cutedogbot.device.bean.DeviceInfo
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.device.BonjourInfoCallBack
import com.lorvinix.lib.App
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import java.nio.charset.StandardCharsets
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TcpConnectActivity :
    BaseCommonTitleActivity<ActivityTcpConnectBinding, BaseViewModel>() {
    override fun getLayoutId() = com.lanbera.cutedogbot.R.layout.activity_tcp_connect
    override fun initData() {
    }

    override fun switchLanguage() {
    }

    /**
     * Tool instances stay null until their button is first pressed; stopAllSearch uses safe calls,
     * so a tool that was never created is skipped.
     */
    var rxDnssdUtil: DebugRxDnssdUtil? = null
    var findBonjourTool: DebugNsdManagerUtil? = null
    /**
     * Shared by startDns2 and startDns4: the same instance is reused, and its domain is rewritten
     * before each init.
     */
    var debugRxDnssdUtil2: DebugRxDnssdUtil2? = null
    /**
     * Collects the text for every reported service until a start or clear button empties it;
     * snList is set to its whole contents after each append.
     */
    var stringBuilder: StringBuilder = StringBuilder()
    override fun createObserver() {
    }

    override fun initClick() {

        mDatabinding.startDns2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The list is emptied before the search restarts, so it starts empty for the new
                // search.
                stringBuilder.clear()
                mDatabinding.snList.setText("")
                lifecycleScope.launch(Dispatchers.IO) {
                    // Stops any existing tools before starting, so this search runs on its own.
                    stopAllSearch()
                    if (debugRxDnssdUtil2 == null) {
                        debugRxDnssdUtil2 = DebugRxDnssdUtil2()
                    }
                    // Searches the fixed "local." domain; startDns4 differs only in taking the
                    // domain from AppDataManager.
                    debugRxDnssdUtil2!!.domain = "local."
                    debugRxDnssdUtil2!!.initRxDnssdUtil(
                        App.instance,
                        object : BonjourInfoCallBack {
                            override fun msgCallback(info: NsdServiceInfo) {
                                disp(info)
                            }

                        })
                }
            }

        })
        mDatabinding.startDns4.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                stringBuilder.clear()
                mDatabinding.snList.setText("")
                lifecycleScope.launch(Dispatchers.IO) {
                    stopAllSearch()
                    if (debugRxDnssdUtil2 == null) {
                        debugRxDnssdUtil2= DebugRxDnssdUtil2()
                    }
                    debugRxDnssdUtil2!!.domain = AppDataManager.intance.getDnssdDomain()
                    debugRxDnssdUtil2!!.initRxDnssdUtil(
                        App.instance,
                        object : BonjourInfoCallBack {
                            override fun msgCallback(info: NsdServiceInfo) {
                                disp(info)
                            }

                        })
                }
            }

        })
        mDatabinding.startDns3.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Unlike the other start buttons, this one neither clears the list nor stops other
                // tools, and initDnssdUtil gets no callback, so nothing started here goes through
                // disp.
                if (rxDnssdUtil == null) {
                    rxDnssdUtil = DebugRxDnssdUtil()
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    rxDnssdUtil?.initDnssdUtil(App.instance)
                }
            }

        })
        mDatabinding.startDns.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                stringBuilder.clear()
                mDatabinding.snList.setText("")
                lifecycleScope.launch(Dispatchers.IO) {
                    // Skips stopAllSearch, so this tool can run alongside one started by another
                    // button.
                    if (findBonjourTool == null) {
                        findBonjourTool = DebugNsdManagerUtil()
                    }
                    findBonjourTool?.initNsdManager(App.instance, object : BonjourInfoCallBack {
                        override fun msgCallback(info: NsdServiceInfo) {
                            disp(info)
                        }

                    })
                }
            }

        })
        mDatabinding.stopDns.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Stops the tools but keeps the listed text on screen.
                stopAllSearch()
            }

        })
        mDatabinding.clearSn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                stringBuilder.clear()
                mDatabinding.snList.setText("")
            }

        })
    }

    /**
     * Called from tool callbacks on whatever thread they use; the DeviceInfo is built on IO and
     * display switches to Main.
     */
    fun disp(nsdServiceInfo: NsdServiceInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val deviceInfo: DeviceInfo = addDeviceAndTxtRecord(nsdServiceInfo)
            // Entries whose host came out empty are only logged, not listed. A service with
            // neither a resolved host nor a non-empty ipv4 attribute ends here.
            if (!TextUtils.isEmpty(deviceInfo.serviceHost)) {
                withContext(Dispatchers.Main) {
                    goDecideConnectLona(deviceInfo)
                }
            } else {
                XLog.i("解析出来的ip为空了  deviceInfo.serviceHost==" + deviceInfo.serviceHost)
            }
        }
    }


    private fun goDecideConnectLona(bean: DeviceInfo) {
        // An absent or empty TXT map is only logged; the entry is still listed below.
        if (bean.mTxtRecord == null || bean.mTxtRecord!!.isEmpty()) {
            XLog.e("DebugDeviceUtils.TAG 搜索服务搜索到内容 bean.mTxtRecord==NULL")
        }
        var did: String? = null
        try {
            if (bean.mTxtRecord != null) {
                did = bean.mTxtRecord!!["did"]
                stringBuilder.append(did + "     " + bean.serviceName)
                stringBuilder.append("\n")
                stringBuilder.append(bean.serviceHost + "    " + bean.servicePort)
            } else {
                // Without a TXT map only one line is written, name then host, and the port is left
                // out.
                stringBuilder.append(bean.serviceName + "     " + bean.serviceHost)
            }
            stringBuilder.append("\n")
            // Appends happen on the main thread; the text view is only set from the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                mDatabinding.snList.setText(stringBuilder)
            }
        } catch (e: Exception) {
            XLog.e("DebugDeviceUtils.TAG goConnect  Exception: " + e.message)
        }
        val didLength = if (did != null) did.length else 0
        XLog.i(
            "DebugDeviceUtils.TAG goConnect   did==" + did + "   serviceHost?.hostName==" + bean.serviceHost
                    + "   servicePort==" + bean.servicePort + "     bean.serviceName==" + bean.serviceName
        )
    }

    /**
     * Copies name, type and port from the NsdServiceInfo and picks the host. TXT attribute values
     * are decoded as UTF-8 into a map, and a non-empty ipv4 attribute overrides the resolved host.
     */
    private fun addDeviceAndTxtRecord(nsdServiceInfo: NsdServiceInfo): DeviceInfo {
        XLog.i("addDeviceAndTxtRecord nsdServiceInfo== " + nsdServiceInfo)
        val deviceInfo = DeviceInfo()
        deviceInfo.serviceName = nsdServiceInfo.serviceName
        // When the service type carries either of these two marker texts, the type text itself
        // becomes serviceHost. It is therefore non-empty, and disp still shows the entry instead
        // of dropping it.
        if (nsdServiceInfo.serviceType.contains("解析失败")) {
            deviceInfo.serviceHost=nsdServiceInfo.serviceType
        } else if (nsdServiceInfo.serviceType.contains("服务被关闭了")) {
            deviceInfo.serviceHost=nsdServiceInfo.serviceType
        } else {
            // host may be null here, which leaves serviceHost null unless an ipv4 attribute
            // supplies one.
            deviceInfo.serviceHost = nsdServiceInfo.host?.hostName
        }
        deviceInfo.serviceType = nsdServiceInfo.serviceType
        deviceInfo.servicePort = nsdServiceInfo.port.toString()
        val attributes = nsdServiceInfo.attributes
        if (attributes != null && !attributes.isEmpty()) {
            val entries = attributes.entries
            if (!entries.isEmpty()) {
                val deviceMap = HashMap<String, String>()
                for ((key, value) in entries) {
                    // Keys with null or empty values are dropped, so the map can end up empty yet
                    // is still stored.
                    if (value == null || value.isEmpty()) {
                        continue
                    }
                    val aString: String = String(value, StandardCharsets.UTF_8)
                    deviceMap[key] = aString
                }
                if (deviceMap.containsKey("ipv4")) {
                    if (!TextUtils.isEmpty(deviceMap["ipv4"])) {
                        deviceInfo.serviceHost = deviceMap["ipv4"]
                    }
                }

                // When attributes are null or empty, mTxtRecord is not assigned here.
                deviceInfo.mTxtRecord = deviceMap
            }
        }
        return deviceInfo
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so each tool that was created is stopped once the screen is
        // destroyed.
        stopAllSearch()
    }

    /**
     * Called on both threads: the start buttons call it inside their IO coroutine, while the stop
     * button and onDestroy call it on the main thread.
     */
    fun stopAllSearch() {
        debugRxDnssdUtil2?.stopRxBrowse()
        findBonjourTool?.stop()
        rxDnssdUtil?.stopBrowse()
    }
}
