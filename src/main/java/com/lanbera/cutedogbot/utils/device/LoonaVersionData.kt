/*
 * Handles a board version reply. It saves the version and requests update info when local_version
 * is set. It then refreshes the robot page in MainActivity2. Unless MonitorDeviceUtils.isGetUpdate
 * is set, it adjusts the saved guide progress and calls isHasGuide(1). versionBean drives the
 * saving and update logic, while bean is the object passed to the UI.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.setting.home.bean.AskVersionBean
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.StringUtils

/**
 * 处理返回的母板信息
 */
suspend fun handleLoonaVersionData(
    versionBean: AskVersionBean, topActivity:
    Activity, bean: AskVersionBean
) {
    //如果返回的本地大包版本号不为空 那就取本地大板返回的版本号，否则就取板子新系统的版本
    var version = if (!TextUtils.isEmpty(versionBean.local_version_real)) versionBean.local_version_real else versionBean.local_version;
    //保存板子版本号
    MmkvManager.setRobotVersionJson( StringUtils.isEmpty(version)
    )

    // The update request uses local_version only, never local_version_real, and casting
    // topActivity throws ClassCastException if it is not a BaseActivity.
    if (!TextUtils.isEmpty(versionBean.local_version)) {
        //获取升级信息
        MonitorDeviceUtils.getRotUpdateInfo(
            topActivity as BaseActivity<*, *>,
            versionBean.local_version, versionBean.pre_host
        )
    }

    XLog.i("isGetUpdate ==%s ", MonitorDeviceUtils.isGetUpdate)


    if (topActivity is MainActivity2) {
        // Tab 4 with isClickUpdateLona set stops the version polling timer and returns the reply.
        // Otherwise, settings index 1 only shows the version.
        if (topActivity.lastCurrentIndex == 4 && topActivity.settingFragment?.roBotFragment?.mViewModel!=null&&topActivity.settingFragment?.roBotFragment?.mViewModel!!.isClickUpdateLona) {
            topActivity.settingFragment?.roBotFragment?.mViewModel?.stopAskLonaVersionTimer(
            )
            topActivity.settingFragment?.roBotFragment?.askVersionBack(bean, MonitorDeviceUtils.isGetUpdate)
        } else if (topActivity.settingFragment?.currentIndex == 1) {
            topActivity.settingFragment?.roBotFragment?.lonaVersionShow(bean)
        }
    }

    if (MonitorDeviceUtils.isGetUpdate) return


    var sn = MmkvManager.getApSN()
    var lastLonaSn = MmkvManager.getLastConnectLoonaSn()
    var finish = MmkvManager.getFinishGuide()
    // 100 means the guide is done and is left alone. Example: with finish 80 and face false, it
    // becomes 60. With finish 30, face false and a different SN, the first branch fails because 30
    // is not above 50, so it resets to 0.
    if (!versionBean.face && finish > 50 && finish < 100) {
        MmkvManager.setFinishGuide(60)
    } else if (!TextUtils.equals(sn, lastLonaSn) && finish < 100) {
        if (finish > 50) {
            MmkvManager.setFinishGuide(60)
        } else {
            MmkvManager.setFinishGuide(0)
        }
    }

    MonitorDeviceUtils.isHasGuide(1)
}
