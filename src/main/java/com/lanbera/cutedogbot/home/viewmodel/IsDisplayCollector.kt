/*
 * Parses the response string into a loose map and shows its medal count in the supplied text view.
 * It then either shows a translucent web view dialog and a medal dialog or parks their data on
 * MainViewModel. Both are held back while the top BaseActivity has either update-dialog tag. The
 * web dialog takes precedence, so when flag is 1 the medal list is only stored.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.JsonTricks

import kotlinx.coroutines.flow.FlowCollector

class IsDisplayCollector(private val medalCountView: AppCompatTextView, private val mainViewModel: MainViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // reMap may be null, so later reads use safe calls, except where flag equal to 1 already
        // proves it is non-null.
        val reMap = JsonTricks.jsonToMap(
            value,
            MapTypeToken().type
        )
        val flag = reMap?.get("flag")
        val medalCount = reMap?.get("medal_count")
        // Only an Int value is displayed; a missing key, a null map or any other type displays
        // "0".
        if (medalCount is Int) {
            medalCountView.text = medalCount.toString()
        } else {
            medalCountView.text = "0"
        }
        if (flag == 1) {
            //弹出活动弹窗
            val url = reMap!!["url"]?.toString()
            val topActivity = ActivityUtils.getTopActivity()
            // A null or non-BaseActivity top activity skips the tag check and shows the dialog at
            // once.
            if (topActivity is BaseActivity<*, *>) {
                if (!MonitorDeviceUtils.isExitDialog(
                        topActivity,
                        "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
                    ) &&
                    !MonitorDeviceUtils.isExitDialog(
                        topActivity,
                        "APP_UPADTE_DIALOG_CLOSE_TAG"
                    )
                ) {
                    DialogFactory.showTranslucentWebViewDialog(url)
                } else {
                    // The whole map, url included, is kept on the view model instead of opening
                    // the dialog.
                    mainViewModel.webViewDialogData = reMap
                }
            } else {
                DialogFactory.showTranslucentWebViewDialog(url)
            }
        }
        val list = reMap?.get("list")
        if (list != null) {
            // The list value is serialized back to JSON and parsed again to get typed
            // MedalBean.ListDTO items.
            val json = JsonTricks.getSimpleObject<MutableList<MedalBean.ListDTO>>(
                JsonTricks.getSimpleString(list),
                MedalListTypeToken().type
            )

            //弹窗弹出
            if (flag != 1) {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is BaseActivity<*, *>) {
                    if (!MonitorDeviceUtils.isExitDialog(
                            topActivity,
                            "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
                        ) &&
                        !MonitorDeviceUtils.isExitDialog(
                            topActivity,
                            "APP_UPADTE_DIALOG_CLOSE_TAG"
                        )
                    ) {
                        DialogFactory.showMedalDialog(json)
                    } else {
                        mainViewModel.medalDialogData = json
                    }
                } else {
                    DialogFactory.showMedalDialog(json)
                }
            } else {
                // With flag 1 the web dialog path already ran above, so the medal list is stored
                // and not shown from this emission.
                mainViewModel.medalDialogData = json
            }
        }
        XLog.i("flag==" + flag)
    }
}
