/*
 * Shows a loading dialog with a scan tip and a cancel button while a connection is attempted.
 * Cancelling resets the auto-connect flag in MonitorDeviceUtils and then dismisses the dialog.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ConnectLoonaLoadingBinding
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ConnectLoonaLoading  : BaseDialog<ConnectLoonaLoadingBinding> () {
    override fun getLayoutId(): Int {
        return R.layout.connect_loona_loading
    }

    override fun initView() {
        var vbase = mDataBinding.baseVv
        setBgDrawable(vbase);
        ViewLayoutUtils.setMovementMethod(mDataBinding.loadingMessage)
        mDataBinding.loadingMessage.text = LanguageUtils.getLanguageString(R.string.cn_scan_connect_tip)
        mDataBinding.tvCancalBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)

        mDataBinding.tvCancalBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Resetting isAutoConnect to 0 before dismiss means cancelling clears the shared
                // auto-connect state held in MonitorDeviceUtils, not only the dialog on screen.
                MonitorDeviceUtils.isAutoConnect = 0
                dismiss()
            }
        })
    }

    override fun initData() {

    }

    override fun switchLanguage() {

    }
}
