/*
 * Reacts to each DisPlayBean emitted into it by turning it into UI work on MainViewModel. A type
 * 12 bean publishes a full rive file URL through singleLiveEvent. A flag 1 bean opens a
 * translucent web view dialog. Any user medal list and per-robot medal lists are merged into one
 * list for the medal dialog. While either update dialog is showing on the top BaseActivity, the
 * URL and medals are parked in webViewDialogUrl and medalDialogData instead of being shown.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.home.bean.DisPlayBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.StringUtils
import kotlinx.coroutines.flow.FlowCollector

class DisplayCollector<T>(private val model: MainViewModel) : FlowCollector<DisPlayBean> {

    override suspend fun emit(value: DisPlayBean) {
        val flag = value.flag
        // An empty rive_path yields "" rather than the bare base file URL, so observers of
        // singleLiveEvent can tell that no file exists.
        if (value.type == 12) {
            val rivePath: String =
                if (TextUtils.isEmpty(value.rive_path)) "" else ApiHelper.getBaseFileUrl() + value.rive_path
            model.singleLiveEvent.value = rivePath
        }
        // Flag 1 carries a web page URL; if the top activity is not a BaseActivity, that URL is
        // neither shown nor stored.
        if (flag == 1){
            val url = value.url
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is BaseActivity<*, *>) {
                // Defer the dialog while an update dialog is still open
                val isMonitorDeviceDialog =
                    MonitorDeviceUtils.isExitDialog(topActivity, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG") ||
                            MonitorDeviceUtils.isExitDialog(topActivity, "APP_UPADTE_DIALOG_CLOSE_TAG")

                if (isMonitorDeviceDialog) {
                    model.webViewDialogUrl = url
                } else {
                    DialogFactory.showTranslucentWebViewDialog(url)
                }
            }
        }
        val user_list = value.user_list
        val robot_list = value.robot_list
        // Either list alone is enough to build the medal list; user medals come first, followed by
        // robot medals in the map's iteration order.
        if (user_list != null || robot_list != null) {
            val list: ArrayList<MedalBean.ListDTO> = ArrayList<MedalBean.ListDTO>()
            if (user_list !=null){
                list.addAll(user_list!!)
            }
            if (robot_list!=null){
                for ( entry in robot_list.entries) {
                    // Robot entries with a null or empty list are skipped, so they add nothing to
                    // the merged list.
                    if (entry.value != null && !entry.value.isEmpty()) {
                        val size: Int = entry.value.size
                        for (i in 0 until size) {
                            val dto: MedalBean.ListDTO? = entry.value[i]
                            // Each robot medal gets loonaName derived from its map key, which is
                            // the robot whose medals these are.
                            if (dto != null) {
                                dto.loonaName = StringUtils.isEmpty(Utils.getSplitLoonaSn(entry.key))
                            }
                        }
                        list.addAll(entry.value)
                    }
                }
            }
            // With flag 1 the web view dialog takes priority, so the medals are only stored in
            // medalDialogData and are not shown now.
            if (flag != 1){
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is BaseActivity<*, *>){
                    val isMonitorDeviceDialog = MonitorDeviceUtils.isExitDialog(
                        topActivity,
                        "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
                    ) || MonitorDeviceUtils.isExitDialog(
                        topActivity,
                        "APP_UPADTE_DIALOG_CLOSE_TAG"
                    )
                    if (isMonitorDeviceDialog){
                        model.medalDialogData = list
                    }else{
                        DialogFactory.showMedalDialog(list)
                    }
                }else{
                    // Without a BaseActivity on top there is no way to check for the update
                    // dialogs, so the medal dialog is shown straight away.
                    DialogFactory.showMedalDialog(list);
                }
            }else{
                model.medalDialogData = list;
            }

        }
        XLog.i("flag=="+flag)
    }
}
