/*
 * Finds the robot on the local network and opens the shared socket connection to it.
 * startSearchLoona picks one of two modes from AppUtils.checkVersionUpdate against "1.1.7". One
 * mode is UDP multicast, whose listener connects straight away. The other runs NSD and DNS-SD
 * browsing. NSD results become DeviceInfo objects in addDeviceAndTxtRecord and are deduplicated by
 * host in hostList and mList. goDecideConnectLona then connects only when the TXT "did" equals the
 * SHA-256 of the stored serial number. The isSearching and useMutlicast flags tie each start to
 * its stop, so stopSearchLoona must run before a new search can begin.
 */
package com.lanbera.cutedogbot.utils.device

import android.content.Context
import android.net.nsd.NsdServiceInfo
import com.blankj.utilcode.util.EncryptUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.device.bean.DeviceInfo
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UdpMultiCastManager
import com.lorvinix.lib.App
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import java.nio.charset.StandardCharsets
import java.util.concurrent.CopyOnWriteArrayList

object DeviceUtils {
    const val TAG = "DeviceUtils"

    /**
     * Devices accepted from NSD callbacks, in discovery order; a CopyOnWriteArrayList lets
     * getMList callers iterate while callbacks add entries.
     */
    private val mList = CopyOnWriteArrayList<DeviceInfo>()

    /**
     * Used as a seen-set of hosts (key and value are the same host) to drop repeated resolutions
     * of one device.
     */
    private val hostList: MutableMap<String, String> = mutableMapOf()

    private var nsdManagerUtil: NsdManagerUtil? = null

    private var rxDnssdUtil: RxDnssdUtil? = null

    /**
     * Snapshot of MmkvManager.apSN, set only in startNsdManager and hashed by goDecideConnectLona.
     */
    var sn: String? = null

    /**
     * Guards startSearchLoona so repeated starts are ignored until stopSearchLoona clears it.
     */
    private var isSearching = false

    /**
     * 证书结果 字符串转对象
     */
    fun formatCertificationBean(body: ByteArray?): CertificationBean? {
        // Returns null when body is null; otherwise fields come from ChangeJson lookups of "res",
        // "SN" and "model" in the text decoded with the default charset.
        var certificationBean: CertificationBean? = null
        if (body != null) {
            val resultStr = String(body)
            val resSt = ChangeJson.getString(resultStr, "res")
            val snStr = ChangeJson.getString(resultStr, "SN")
            val modelStr = ChangeJson.getString(resultStr, "model")
            // toBoolean gives true only for the text "true" in any case; any other value yields
            // false rather than throwing.
            val result = resSt.toBoolean()
            certificationBean = CertificationBean().also {
                it.res = result
                it.sn = snStr
                it.model = modelStr
            }
        }
        return certificationBean
    }

    fun clearDeviceBanding() {
        // With apSN empty, the next NSD search captures an empty sn, and goDecideConnectLona then
        // refuses every device.
        MmkvManager.apSN = ""
    }

    /**
     * 设置要连接的脑仔：序列号和昵称
     */
    fun setLoonaBindInfo(loonaName: String?, loonaSn: String) {
        // startNsdManager reads this serial back into sn, so it must be set before a search starts
        // in order to take effect.
        MmkvManager.apSN = loonaSn
        AppDataManager.getIntance().loonaName = loonaName ?: ""
    }

    /**
     * Copies the service fields into a new DeviceInfo and turns non-empty TXT attributes into a
     * UTF-8 string map.
     */
    private fun addDeviceAndTxtRecord(nsdServiceInfo: NsdServiceInfo): DeviceInfo {
        XLog.i("addDeviceAndTxtRecord nsdServiceInfo.host ${nsdServiceInfo}")
        val deviceInfo = DeviceInfo()
        deviceInfo.serviceName = nsdServiceInfo.serviceName //服务名称
        deviceInfo.serviceType = nsdServiceInfo.serviceType //服务类型
        deviceInfo.serviceHost = nsdServiceInfo.host?.hostName //服务主机IP
        deviceInfo.servicePort = nsdServiceInfo.port.toString()//服务端口号

        //TXT记录
        if (nsdServiceInfo.attributes != null && nsdServiceInfo.attributes.isNotEmpty()) {
            val entry = nsdServiceInfo.attributes.entries
            val record = HashMap<String, String>()
            if (entry.isNotEmpty()) {
                for ((key, value) in entry) {
                    // Keys with null or zero-length values are left out, so a bare "did" key reads
                    // as missing.
                    if (value != null && value.isNotEmpty()) {
                        record[key] = String(value, StandardCharsets.UTF_8)
                    }
                }
                // A non-empty advertised "ipv4" entry replaces the resolved host, so the socket
                // uses the address the device reports.
                if (record.containsKey("ipv4") && !TextUtils.isEmpty(record["ipv4"])) {
                    deviceInfo.serviceHost = record["ipv4"]
                }
                deviceInfo.mTxtRecord = record
            }
        }
        return deviceInfo
    }

    /**
     * Returns the backing list itself, so holders see later additions and the clear done by each
     * startNsdManager.
     */
    fun getMList(): List<DeviceInfo> {
        return mList
    }

    /**
     * Records which mode the last start chose, so stopSearchLoona tears down the same one.
     */
    var useMutlicast: Boolean = false

    var udpMultiCastManager: UdpMultiCastManager? = null

    /**
     * 开始寻找机器人
     * @param loonaVersion LOONA 的版本
     */
    fun startSearchLoona(loonaVersion: String?) {
        if (isSearching) {
            XLog.i("发现服务 DeviceUtils startNsdManager is finding...")
            return
        }
        val result = AppUtils.checkVersionUpdate(loonaVersion, "1.1.7")
        useMutlicast = result
        XLog.i("startSearchLoona   useMutlicast==$useMutlicast    loonaVersion==$loonaVersion")
        // Set before any browser starts, so a second call made during startup is ignored.
        isSearching = true
        if (useMutlicast) {
            udpMultiCastManager = UdpMultiCastManager()
            // Multicast results go straight to connectSocket and skip the did/sn check in
            // goDecideConnectLona.
            udpMultiCastManager?.setSearchLoonaHostListener { deviceInfo ->
                connectSocket(deviceInfo)
            }

            udpMultiCastManager?.initUdp()
            udpMultiCastManager?.startMultiCast()
        } else {
            // Both browsers run. Only NSD results pass through this object's filter, because
            // initDnssdUtil gets no callback from here.
            startNsdManager(App.instance)
            startDnssd(App.instance)
        }
    }

    fun stopSearchLoona() {
        isSearching = false
        if (useMutlicast) {
            udpMultiCastManager?.stopMultiCast()
            udpMultiCastManager = null
        } else {
            stopNsdManager()
            stopDnssd()
        }

    }

    fun startNsdManager(mContext: Context) {
        XLog.i("发现服务 DeviceUtils startNsdManager")
        sn = MmkvManager.apSN
        //防止重复连接
        mList.clear()
        hostList.clear()
        nsdManagerUtil = NsdManagerUtil()
        nsdManagerUtil?.initNsdManager(mContext) {
            val deviceInfo: DeviceInfo = addDeviceAndTxtRecord(it)
            // Services whose host could not be resolved, and that have no ipv4 TXT entry, are
            // skipped.
            if (TextUtils.isEmpty(deviceInfo.serviceHost)) {
                XLog.i("解析出来的ip为空了  deviceInfo.serviceHost==${deviceInfo.serviceHost}")
                return@initNsdManager
            }
            val isContainsKey = hostList.containsKey(deviceInfo.serviceHost!!)
            XLog.i(
                TAG,
                "it.hostName==${deviceInfo.serviceHost}   isContainsKey==$isContainsKey    " +
                        "hostList.size==${hostList.size}     " +
                        "mList.size==${mList.size}" +
                        "   Thread==${Thread.currentThread().hashCode()}"
            )
            // Only the first resolution per host is recorded and evaluated.
            if (!isContainsKey) {
                hostList[deviceInfo.serviceHost!!] = deviceInfo.serviceHost!!
                XLog.i(TAG, "it.hostName==${deviceInfo.serviceHost}   isContainsKey2==${hostList.containsKey(deviceInfo.serviceHost)}}")
                mList.add(deviceInfo)

                goDecideConnectLona(deviceInfo)
            }
        }

    }

    fun stopNsdManager() {
        XLog.d("发现服务 DeviceUtils stopNsdManager")
        nsdManagerUtil?.stop()
        // Nulling the helper means the next start builds a fresh one.
        nsdManagerUtil = null
    }

    /**
     * Each failed precondition uploads a message with code 1021 and returns without connecting.
     */
    private fun goDecideConnectLona(bean: DeviceInfo) {
        if (sn.isNullOrEmpty()) {
            val msg = "搜索服务搜索到内容sn为空  自定义Code==1021"
            CustomCrashUtil.upLoadCrash(msg)
            return
        }
        if (bean.mTxtRecord == null || bean.mTxtRecord!!.isEmpty()) {
            val msg = "搜索服务搜索到内容 bean.mTxtRecord==NULL  自定义Code==1021"
            CustomCrashUtil.upLoadCrash(msg)
            return
        }
        // Any exception from the lookup becomes null, which the following check rejects.
        val did = try {
            bean.mTxtRecord!!["did"]
        } catch (e: Exception) {
            val msg = "搜索服务搜索到内容 did解析失败  e.message==${e.message}   自定义Code==1021"
            CustomCrashUtil.upLoadCrash(msg)
            XLog.e("DeviceUtils goConnect  Exception: ${e.message}")
            null
        }
        if (did.isNullOrEmpty()) {
            val msg = "搜索服务搜索到内容 did=NULL   自定义Code==1021"
            CustomCrashUtil.upLoadCrash(msg)
            return
        }

        XLog.i(
            "DeviceUtils goConnect   did==$did" +
                    "   serviceHost?.hostName==${bean.serviceHost}" +
                    "   servicePort==${bean.servicePort}"
        )
        // Matching is an exact string compare, so the advertised did must equal EncryptUtils' hex
        // text character for character, including case.
        val encryptSHA256ToString = EncryptUtils.encryptSHA256ToString(sn)
        var isSameAp = (encryptSHA256ToString == did)
        val isConnect = SocketManager.getInstance().isConnect()
        // NSD is stopped before connecting so no further callback starts a second attempt. DNS-SD
        // keeps running and isSearching stays true, so stopSearchLoona is still needed.
        if (isSameAp && !isConnect) {
            stopNsdManager()
            XLog.i(
                "DeviceUtils  我的 goConnect  did==${did}" +
                        "   serviceHost?.hostName==${bean.serviceHost}" +
                        "   servicePort==${bean.servicePort}"
            )
            connectSocket(bean)
        }
    }

    private fun connectSocket(bean: DeviceInfo) {
        val serviceHost = bean.serviceHost
        val servicePort = bean.servicePort
        // Missing host or port is reported and the connection attempt is abandoned.
        if (TextUtils.isEmpty(serviceHost) || TextUtils.isEmpty(servicePort)) {
            val msg = "搜索服务搜索到内容 ip或者端口号为空" +
                    "  host==${serviceHost}   port==${servicePort}   自定义Code==1021"
            CustomCrashUtil.upLoadCrash(msg)
            return
        }
        // A BRAIN_MODEL of 14000 is reset to 0 before a new connection; any other value is left
        // unchanged.
        if (SocketManager.getInstance().BRAIN_MODEL == 14000) {
            SocketManager.getInstance().BRAIN_MODEL = 0
        }
        MonitorDeviceUtils.stopCountDownTimer()
        SocketManager.getInstance().initSocketConnection(serviceHost, servicePort, 10)
        // connect is skipped when a connection is already up, so the new host and port only take
        // effect on a later connect.
        if (!SocketManager.getInstance().isConnect()) {
            SocketManager.getInstance().connect()
        }
    }

    fun startDnssd(mContext: Context) {
        // An already running DNS-SD browser is kept; a second call only logs.
        if (rxDnssdUtil != null) {
            XLog.i("发现服务 DeviceUtils startDnssd is finding...")
            return
        }
        if (rxDnssdUtil == null) {
            rxDnssdUtil = RxDnssdUtil()
        }
        XLog.i("DeviceUtils startDnssd")
        rxDnssdUtil?.initDnssdUtil(mContext)
    }

    fun stopDnssd() {
        XLog.i("发现服务 DeviceUtils stopDnssd")
        rxDnssdUtil?.stopBrowse()
        // Clearing the field lets the next startDnssd create a new browser.
        rxDnssdUtil = null
    }

}
