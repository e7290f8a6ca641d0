/*
 * Handles a device version reply in three stages. It records in MmkvManager.robotVersionJson
 * whether local_version is empty, and asks MonitorDeviceUtils for update info when a version
 * exists. It then refreshes the robot fragment if SettingActivity shows index 2. Only when
 * MonitorDeviceUtils.isGetUpdate is false does it adjust finishGuide and run the guide check.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.setting.home.bean.AskVersionBean
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.StringUtils

/**
 * versionBean drives storage, the update query and the guide reset, while bean is the object
 * handed to the fragment.
 */
suspend fun backLoonaVersionDataCoroutine(
    versionBean: AskVersionBean,
    topActivity: Activity?,
    bean: AskVersionBean,
    ) {
    MmkvManager.robotVersionJson = StringUtils.isEmpty(versionBean.local_version)
    /*************************** 处理版本号、智脑升级 *******************************/
    if (!TextUtils.isEmpty(versionBean.local_version)) {
        // topActivity must be a BaseActivity here, or the cast throws.
        MonitorDeviceUtils.getRotUpdateInfo(
            topActivity as BaseActivity<*, *>,
            versionBean.local_version,
            versionBean.pre_host
        )

    }
    XLog.i("isGetUpdate ==%s ", MonitorDeviceUtils.isGetUpdate)
    if (topActivity is SettingActivity) {
        if (topActivity.currentIndex == 2) {
            val robotFragment = topActivity.roBotFragment
            // After a user-started update check, stop the polling timer and report the result;
            // otherwise only redisplay the version.
            if (robotFragment?.mViewModel?.isClickUpdateLona == true) {
                robotFragment?.mViewModel?.stopAskLonaVersionTimer()
                robotFragment?.askVersionBack(bean, MonitorDeviceUtils.isGetUpdate)
            } else if (topActivity.currentIndex == 2) {
                robotFragment?.lonaVersionShow(bean)

            }
        }
    }
    // A pending update skips the guide handling below.
    if (MonitorDeviceUtils.isGetUpdate) {
        return
    }
    // Example: face false and a step of 5 becomes 2, while 100 is left unchanged.
    val oldFinishGuide: Int = MmkvManager.finishGuide
    // without face, a guide step between 3 and 99 falls back to 2
    if (!versionBean.face && oldFinishGuide in 3..99) {
        MmkvManager.finishGuide = 2

    }
    MonitorDeviceUtils.isHasGuide(1)
}
