/*
 * Application class that starts a FlutterEngineGroup, counts started activities to spot moves
 * between foreground and background, and posts a data point for each move when a user is logged
 * in. Every activity extending BaseActivity observes loginLiveEvent when created and reacts to the
 * response code: 100 opens LoginActivity, 9999 shows a stop-service dialog or a web view dialog.
 * After the callbacks are registered, it sets up crash reporting with the stored device UUID and
 * user id, sets the video player to the Exo core and starts the device monitor subscriptions.
 */
package com.lanbera.cutedogbot

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.App
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.response.BaseResponse
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

import io.flutter.embedding.engine.FlutterEngineGroup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class MyApplication : App() {


    override fun onCreate() {
        super.onCreate()

        // Created once per process here and held in the lateinit field; reading
        // flutterGroupEngineGroup before this line runs throws
        // UninitializedPropertyAccessException.
        flutterGroupEngineGroup = FlutterEngineGroup(this)
        XLog.i("MyApplication    onCreate   getCurrentProcessNameByApplication==" + getCurrentProcessNameByApplication())

        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                // Going from activity A to activity B starts B before A is stopped, so the count
                // goes 1, 2, 1 and never reaches 0, which keeps moves inside the app from counting
                // as a trip to the background.
                activityCount++
                XLog.i("onActivityStarted==%s  activityCount==%d   isBackGround==%b", activity.localClassName, activityCount, isBackGround)

                // The isBackGround check makes the active report fire once per
                // background-to-foreground move rather than on every first start.
                if (activityCount == 1) {
                    //应用回到前台
                    if (isBackGround) {
                        isBackGround = false
                        if (UserInfoUtils.isLogin()) {
                            //app上报
                            val map: MutableMap<String, Any> = LinkedHashMap()
                            map["event_id"] = "app.active"
                            // Logged-out users produce no event; the payload carries only the
                            // event_id key.
                            AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                XLog.i("onActivityResumed==%s", activity.localClassName)
                // A re-check happens only while the cached flag says offline: if the device
                // reports a connection, the ping call is made.
                if (!NetworkUtil.isAvailable()) {
                    //网络连接上，用ping判断可不可用
                    if (NetworkUtils.isNetworkConnected(activity)) {
                        NetworkUtil.isSuccessPing()
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                activityCount--

                XLog.i("onActivityStopped==%s    activityCount==%d   isBackGround==%b", activity.localClassName, activityCount, isBackGround)
                // Using <= 0 instead of == 0 still detects the background state if the count drops
                // below zero; isBackGround keeps the deactive report to once until the next
                // foreground move.
                if (activityCount <= 0) {
                    if (!isBackGround) {
                        //应用进入后台
                        isBackGround = true
                        if (UserInfoUtils.isLogin()) {
                            //app退出上报
                            val map: MutableMap<String, Any> = LinkedHashMap()
                            map["event_id"] = "app.deactive"
                            AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                        }
                    }
                }
            }

            override fun onActivityCreated(activity: Activity) {
                super.onActivityCreated(activity)
                XLog.i("onActivityCreated==%s", activity.localClassName)
                //token过期，弹框，跳转登录界面
                if (activity is BaseActivity<*, *>) {
                    // Each created BaseActivity registers its own observer with itself as owner;
                    // the cast allows null, and a null response is ignored below.
                    loginLiveEvent.observe(activity) {
                        val response = it as BaseResponse<String>?
                        activity.runOnUiThread {
                            if (response != null) {
                                if (response.result == 100) {
                                    // The login screen is looked up by class name at runtime, so
                                    // Class.forName throws ClassNotFoundException if that class is
                                    // renamed or moved.
                                    val loginActivity = Class.forName("com.lanbera.cutedogbot.account.login.LoginActivity")
                                    val intent = Intent(activity, loginActivity)
                                    activity.startActivity(intent)
                                } else if (response.result == 9999) {
                                    //设备暂停服务
                                    activity.apply {
                                        // A new click subscription is added to the activity's
                                        // disposables each time a 9999 response arrives.
                                        addDisposable(AppDataManager.getIntance().dialogClickChangeEvent
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(Consumer {
                                                // Only a center-button click from the dialog tagged
                                                // stop_servering closes it; the tag must match the
                                                // one passed in showStopServerDialog.
                                                if (TextUtils.equals(it.fragmentTag, "stop_servering")) {
                                                    if (it.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                                                        dismissDialog(null, it.fragmentTag)
                                                    }
                                                }
                                            }, Consumer {
                                                XLog.e("loginLiveEvent.observe   it.message==" + it.message)
                                            })
                                        )

                                        // An empty url falls back to the native dialog; otherwise
                                        // the url is shown in a translucent web view dialog.
                                        if (TextUtils.isEmpty(response.url)) {
                                            showStopServerDialog(this, StringUtils.isEmpty(response.title), StringUtils.isEmpty(response.msg))
                                        } else {
                                            DialogFactory.showTranslucentWebViewDialog(response.url)
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                XLog.i("onActivityDestroyed==%s", activity.localClassName)
                ActivityUtils.removeActivityLifecycleCallbacks(activity)
            }
        })

        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(applicationContext)
        // The device id is set on the strategy before init and set again directly after init.
        strategy.setDeviceID(MmkvManager.getDeviceUUID())

        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setDeviceId(applicationContext, MmkvManager.getDeviceUUID())
        CrashReport.setDeviceModel(applicationContext, "品牌：" + Build.BRAND + "型号:" + Build.MODEL)
        // The user id is read from MMKV once, while the application is being created.
        CrashReport.setUserId(MmkvManager.getUserId().toString())

        // The cache size passed is 30 * 1024 = 30720.
        BuglyLog.setCache(30 * 1024)

        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setAdaptCutout(false)//设置是否适配刘海屏
                .setPlayerFactory(ExoMediaPlayerFactory.create())//使用Exo播放核心
                .build()
        )
        // The monitor subscriptions start only after crash reporting and the player config are set
        // up.
        MonitorDeviceUtils.disposableConnectState()
        MonitorDeviceUtils.disposableData()
        MonitorDeviceUtils.configureWifiObserve()

        MonitorDeviceUtils.disposableDialogState()
    }


    /**
     * Application.getProcessName exists only from API 28 (P), so on older devices the onCreate log
     * shows nothing after the equals signs.
     */
    fun getCurrentProcessNameByApplication(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        //低于API 28时返回空字符串
        return ""
    }

    lateinit var flutterGroupEngineGroup:FlutterEngineGroup


    /**
     * Only delegates to super; the base context is not wrapped here.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }


    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; starting at 0 means the first
     * started activity brings it to 1.
     */
    var activityCount = 0




    /**
     * Shows the dialog under tag stop_servering at 300 by 400 dp from dimension resources, with
     * empty strings for the two middle text arguments and a button label from
     * R.string.game_dance_know.
     */
    private fun showStopServerDialog(activity: BaseActivity<*, *>, title: String, content: String) {
        activity.showDialog(
            DialogFactory.createCommonTitleDialog(
                title, content, "", "",
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_300),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_400), LanguageUtils.getLanguageString(R.string.game_dance_know),
            ),
            "stop_servering"
        )
    }




}
