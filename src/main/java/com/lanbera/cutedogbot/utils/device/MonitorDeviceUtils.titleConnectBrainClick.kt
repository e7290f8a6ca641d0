/*
 * Starts a connection from the phone to a bound robot and records an "app.connect" data point
 * first. Without wifi it cancels at once. Otherwise it takes one of three routes: when
 * isAutoConnect is 0 it reads the robot list cached in MmkvManager.userData; when
 * isSwitchLoonaConnect is 0 it fetches the robot list from the server and caches it; in any other
 * case it drops the socket and reconnects. The findServiceLoading and ipConnect fields on
 * MonitorDeviceUtils are shared state.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.bean.UserRobots
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 连接机器人：手机未连 wifi 时提示，否则按用户绑定的机器人信息连接
 * */
fun MonitorDeviceUtils.titleConnectBrainClick(isAutoConnect:Int,activity: Activity,isSwitchLoonaConnect:Int){
    // Sets both flags before any branch, so every route starts from the same state; in this
    // function only the request-failure path sets findServiceLoading back to false.
    findServiceLoading = true
    ipConnect = false

    XLog.i("titleConnectBrainClick isAutoConnect=$isAutoConnect")
    val params = mutableMapOf<String, Any>()
    params["event_id"] = "app.connect"
    AppDataManager.getIntance().appViewModel.postDataPointApp(params)

    // Without wifi, dialog 1 and hiding the loading view happen only when isAutoConnect is
    // nonzero. connectPoint(2) and the cancel run in both cases.
    if (!NetworkTypeUtils.isWifiConnected(activity)) {
        XLog.i("titleConnectBrainClick 手机 未连接 wifi")
        if (isAutoConnect != 0) {
            showDialog(1)
            dismissConnectLoonaLoading()
        }
        connectPoint(2)
        cancelConnectLoona()
        return
    }

    // This route makes no request. It connects only if the cached list has exactly one robot and
    // that robot has a non-empty robot_num. Zero robots, two or more, or a null entry cancel
    // instead.
    if (isAutoConnect == 0) {
        val userInfoX = JsonTricks.getSimpleObject(MmkvManager.userData, UserInfoX::class.java)
        val list = userInfoX?.robot_info
        if (list != null && list.size == 1) {
            val robotInfo = list[0]
            if (robotInfo != null && !TextUtils.isEmpty(robotInfo.robot_num)) {
                // The !! is safe to pass here because TextUtils.isEmpty returns true for null, so
                // robot_num cannot be null in this branch.
                DeviceUtils.setLoonaBindInfo(robotInfo.robot_name, robotInfo.robot_num!!)
                connectLoona((activity as BaseActivity))
            } else {
                cancelConnectLoona()
            }
        } else {
            cancelConnectLoona()
        }
    } else {
        // Any nonzero value skips the server request and reconnects using the binding that is
        // already stored.
        if (isSwitchLoonaConnect == 0) {
            showConnectLoonaLoading()
            (activity as LifecycleOwner).lifecycleScope.launch {
                val params = ApiHelper.insetLanguage(null)
                val url = ApiUrl.getNewBaseUrl() + "api/v1/robotinfo/userrobot"
                val await = RxHttp.postForm(url)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", params)
                    .toParser<UserRobots>()
                // Wrapping the await in flow lets catch handle a failed request. On failure the
                // loading view is hidden and the connection is cancelled.
                flow { emit(await.await()) }
                    .catch { // 记录上行错误
                        XLog.i("$url **Error**${it.message} ")
                        dismissConnectLoonaLoading()
                        cancelConnectLoona()
                        findServiceLoading = false
                    }
                    .collect {
                        val robotInfo = it.robot_info
                        // The server list replaces robot_info in the cached user data before any
                        // decision, so a later call with isAutoConnect 0 sees it. If no cached
                        // user exists, nothing is written.
                        val userInfoX =
                            JsonTricks.getSimpleObject(MmkvManager.userData, UserInfoX::class.java)
                        if (userInfoX != null) {
                            userInfoX.robot_info = robotInfo
                            MmkvManager.userData = JsonTricks.getSimpleString(userInfoX)
                        }
                        if (robotInfo != null && robotInfo.isNotEmpty()) {
                            // For example, three robots open a picker dialog whose listener
                            // handles the choice. One robot with a robot_num connects directly. An
                            // empty or null list clears the binding and opens the status-check
                            // screen.
                            if (robotInfo.size > 1) {
                                dismissConnectLoonaLoading()
                                DialogFactory.showConnectLoonaListDialog(activity as BaseActivity,
                                    robotInfo, connectLoonaListListener(activity))
                            } else {
                                val robotInfo2 = robotInfo[0]
                                if (robotInfo2 != null && !TextUtils.isEmpty(robotInfo2.robot_num)) {
                                    DeviceUtils.setLoonaBindInfo(robotInfo2.robot_name, robotInfo2.robot_num!!)
                                    connectLoona((activity as BaseActivity))
                                } else {
                                    // A single robot without a robot_num clears the binding and
                                    // cancels, without opening the status screen.
                                    DeviceUtils.clearDeviceBanding()
                                    cancelConnectLoona()
                                }
                            }
                        } else {
                            DeviceUtils.clearDeviceBanding()
                            startCheckRobotStatusActivity(activity as BaseActivity)
                        }
                    }
            }
        } else {
            SocketManager.getInstance().disConnect()
            connectLoona((activity as BaseActivity))
        }
    }
}
