/*
 * Opens the app's store listing, or a link the caller supplies, through a system chooser started
 * from the given activity.
 */
package com.lanbera.cutedogbot.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.AppUtils
import java.lang.ref.WeakReference

/**
 * 升级版本  打开应用商城
 */
class AppUpdateUtils {


    fun downloadNewApk(activity: Activity, downAppUrl: String) {
        var intent: Intent? = null
        val activityWeakReference: WeakReference<Activity?> = WeakReference<Activity?>(activity)
        if (activityWeakReference.get() == null) {
            return
        }
        // The build flavor picks the store URL: the "yingyongbao" flavor gets an alternative store
        // page, and any other flavor keeps the Google Play listing. Both URLs end with
        // App.instance's package name.
        val app_flavor_name = AppUtils.getAppFlavorName(activityWeakReference.get()!!)
        try {
            var marketUrl = "https://play.google.com/store/apps/details?id=" + App.instance.packageName
            if (TextUtils.equals("yingyongbao", app_flavor_name)) {
                marketUrl = "https://sj.qq.com/appdetail/" + App.instance.packageName
            } else if (TextUtils.equals("xiaomi", app_flavor_name)) {
            }
            // A non-empty downAppUrl replaces whichever store URL was chosen.
            marketUrl = if (TextUtils.isEmpty(downAppUrl)) marketUrl else downAppUrl
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
            //选择栏样式类型
            activityWeakReference.get()!!.startActivity(
                Intent.createChooser(
                    intent, ""
                )
            )
            XLog.d("版本更新弹窗 浏览器 ")
        } catch (e: Exception) {
            // Any exception from parsing or launching is logged, such as when no app can handle
            // the intent, and nothing is shown.
            XLog.d("GoogleMarket Intent not found");
        }
    }


}
