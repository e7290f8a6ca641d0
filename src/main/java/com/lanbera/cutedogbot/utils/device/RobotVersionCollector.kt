/*
 * Collects version beans: each bean gets the locally known robot version, is compared against the
 * activity, and is saved to AppDataManager.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.activity.BaseActivity

import kotlinx.coroutines.flow.FlowCollector

class RobotVersionCollector(
    private val version: String,
    private val activity: BaseActivity<*, *>
) : FlowCollector<RobotVersionInfoBean> {
    override suspend fun emit(value: RobotVersionInfoBean) {
        value.let {
            // If list is null no version is written, but the bean is still compared and saved.
            it?.list?.robot_version = version
            MonitorDeviceUtils.isContrastVersion(activity, it)
            AppDataManager.getIntance().setAppContrastVersion(it)
        }
    }
}
