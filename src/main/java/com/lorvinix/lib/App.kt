/*
 * Sets up process-wide state when the application starts and keeps a shared network type current
 * afterwards. attachBaseContext stores the instance in the companion and starts logging, so both
 * exist before onCreate runs. onCreate records the starting network type, then sets up the HTTP
 * layer, key-value storage and language. It then registers with the network watcher, whose
 * callbacks push each later type into NetworkUtil.
 */
package com.lorvinix.lib

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import com.elvishew.xlog.XLog
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.response.BaseResponse
import com.lorvinix.lib.http.RxHttpManager
import com.lorvinix.lib.log.LogUtils
import com.lorvinix.lib.netlistener.NetworkStateObserver
import com.lorvinix.lib.netlistener.NetworkStateWatcher
import com.lorvinix.lib.netlistener.util.NetworkTypeEnum
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
open class App : Application(), NetworkStateObserver {


    var isBackGround = false
        set
    var service: Intent? = null
        set

    val instance: App
        get() = Companion.instance

    /**
     * 推送注册时上报的应用 topic（包名）
     */
    val topic: String
        get() = packageName


    override fun onCreate() {
        super.onCreate()
        NetworkUtil.currentNetChange(NetworkTypeUtils.getNetworkTypeEnum(this))
        Companion.instance = this
        RxHttpManager.init(this)
        println("mmkv root: " + MMKV.initialize(this))
        LanguageUtils.applyLanguage(this)
        // Registration comes after the starting type is recorded, so every later callback
        // overwrites that first value.
        NetworkStateWatcher.getDefault(this).register(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Companion.instance = this
        LogUtils.initXLog()
        MultiDex.install(this)
    }


    companion object{
        lateinit var instance:App

        @JvmName("getInstanceCall")
        fun getInstance(): App = instance
    }



    /**
     * 全局页面事件管理
     */
    val loginLiveEvent by lazy { SingleLiveEvent<BaseResponse<String>>() }

    override fun onNetworkStateChanged(type: NetworkTypeEnum?) {
        XLog.i("是否状态改变${type?.type} ")
        // The log line tolerates a null type through its safe call, but this force-unwrap throws
        // NullPointerException on null.
        NetworkUtil.currentNetChange(type!!)
    }

}
