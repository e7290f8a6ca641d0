/*
 * Receives robot version info and writes the known robot version into it. It then runs the version
 * comparison against the top activity and caches the bean in AppDataManager.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.activity.BaseActivity

import kotlinx.coroutines.flow.FlowCollector

class RotUpdateInfoCollector(private val version: String, private val topActivity: BaseActivity<*, *>) :
    FlowCollector<RobotVersionInfoBean> {
    override suspend fun emit(value: RobotVersionInfoBean) {
        value.also { robotVersion ->
            robotVersion.list?.let {
                // Replaces the returned robot version with the constructor's version; this is
                // skipped when list is null.
                it.robot_version = version
            }
            MonitorDeviceUtils.isContrastVersion(topActivity, robotVersion)
            AppDataManager.getIntance().appContrastVersion = robotVersion
        }
    }
}
