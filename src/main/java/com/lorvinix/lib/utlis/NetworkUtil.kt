/*
 * Tracks whether the device can reach the network. A type change sets isAvailable at once from the
 * type, then a background ping overwrites it with the ping's result.
 */
package com.lorvinix.lib.utlis

import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lorvinix.lib.netlistener.util.NetworkTypeEnum
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils

object NetworkUtil {

    /**
     * 当前是否连接网络
     */
    var isAvailable: Boolean = false

    /**
     * Renamed on the JVM because the isAvailable property already generates an isAvailable()
     * getter.
     */
    @JvmName("isAvailableCall")
    fun isAvailable(): Boolean = isAvailable


    /**
     * 网络状态改变
     */
    fun currentNetChange(type: NetworkTypeEnum){
        isAvailable = true
        if (type == NetworkTypeEnum.NETWORK_NO) {
            isAvailable = false
        }

        isSuccessPing()
    }



    /**
     * ping一下
     */
    fun isSuccessPing() {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {

            @Throws(Throwable::class)
            override fun doInBackground(): Boolean {
                NetworkTypeUtils.exitPing()
                return NetworkTypeUtils.ping()
            }

            override fun onSuccess(result: Boolean) {
                isAvailable = result
                XLog.e("当前网络是否改变是否可以联网$isAvailable")
            }

            override fun onCancel() {}
            // A ping that throws counts as offline, the same as one that returns false.
            override fun onFail(t: Throwable) {
                isAvailable = false
                XLog.e("网络异常==当前网络是否改变是否可以联网$isAvailable")
            }
        })
    }


}
