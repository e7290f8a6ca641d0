/*
 * Confirms and performs a factory reset of the bound robot. The cancel button closes the screen,
 * and the restore button opens a dialog whose button clicks come back through AppDataManager's
 * shared dialog click stream instead of a callback. A matching click reads the stored AP serial
 * number, checks the battery level and asks the view model to unbind. The view model reports back
 * through two LiveData values: a successful unbind sends the restore command, and the success
 * signal clears the local binding and closes the screen.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityRestoreFactorySettingsBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.RestoreFactorySettingViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.device.DeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *description :恢复出厂设置
 */
class RestoreFactorySettingsActivity : BaseCommonTitleActivity<ActivityRestoreFactorySettingsBinding, RestoreFactorySettingViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_restore_factory_settings
    }

    override fun initView() {
        super.initView()
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_restore_title)
    }

    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_restore_title)
        mDatabinding.settingRestoreContentTv.text = LanguageUtils.getLanguageString(R.string.cn_restore_tips)
        mDatabinding.settingRestoreRightBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDatabinding.settingRestoreLeftBtn.text = LanguageUtils.getLanguageString(R.string.cn_restore_title)
    }

    override fun initData() {
        mViewModel.disposableData()
    }


    override fun initClick() {
        mDatabinding.settingRestoreRightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
            finish()
            }
        })
        //点击恢复出厂设置
        mDatabinding.settingRestoreLeftBtn.setOnClickListener(object :MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showMyDialog()
            }
        })
    }

    /**
     * Disposes the view model's disposableData subscription and clears the reference before the
     * base teardown runs, so it stops once the screen is destroyed.
     */
    override fun onDestroy() {
        mViewModel.disposableData?.dispose()
        mViewModel.disposableData = null
        super.onDestroy()
    }

    override fun createObserver() {
        //监听恢复出厂设置
        mViewModel.unBandingRobot.observe(this) {
            // Only a true result sends the restore command, with arguments 1, -1 and 0. A false
            // result leaves the robot bound and only shows and logs the failure message.
            if (it){//成功后发送恢复出厂设置指令
                mViewModel.sendSettingCommand(1, -1, 0)
            }else{
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_change_bind_failed_tip))
                XLog.d("RestoreFactorySettingsActivity unBandingRobot ${LanguageUtils.getLanguageString(R.string.cn_change_bind_failed_tip)}")
            }
        }

        //监听解绑成功
        mViewModel.unBandingRobotSuccess.observe(this){
            DeviceUtils.clearDeviceBanding()//清空本地绑定信息
            finish()
        }

        // Dialog clicks from any screen arrive on this shared stream and are handled on the main
        // thread. The subscription is kept in dialogDisposable, and stream errors are only logged.
        dialogDisposable = AppDataManager.intance.dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({
            val clickBean = it
            // Only events carrying the tag set in showMyDialog belong to this screen, so clicks
            // from other dialogs are ignored.
            if (clickBean.fragmentTag == "RESTORE_FACTORY_DIALOG"){//恢复出厂设置弹框
                if (clickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK || clickBean.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK){
                   var apSN = MmkvManager.getApSN()
                   // Without a stored AP serial number there is nothing to unbind, so the click is
                   // only logged and no request is sent.
                   if (apSN.isNullOrBlank()){
                       XLog.d("RestoreFactorySettingViewModel MmkvManager.getApSN() is isNullOrBlank")
                   } else  {
                       // The battery level must be at least 20. A level of 19 shows the low-power
                       // toast with 20 filled into the message, while 20 or more posts the unbind
                       // request.
                       if (SocketManager.getInstance().BRAIN_ELECTRICITY < 20) {
                           ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_need_power,"20"))
                       } else {
                           mViewModel.postUnbindRobot(apSN)
                       }
                   }

                }
            }
        },{
            XLog.e(it)
        })
    }

    /**
     * 恢复出厂设置弹框
     */
    private fun showMyDialog() {
        val content = ViewLayoutUtils.getDimensionDp(R.dimen.dp_195)
        val rightBtnStr = LanguageUtils.getLanguageString(R.string.cn_restore_makesure)
        val centerBtnStr = LanguageUtils.getLanguageString(R.string.cn_restore_nownot)
        val leftBtnStr = LanguageUtils.getLanguageString(R.string.cn_restore_do)
        val myDialog = DialogFactory.createTopIconDialog(
            null,
            -1,
            0,
            0,
            content,
            3,
            0,
            null,
            "",
            rightBtnStr,
            centerBtnStr,
            leftBtnStr,
            "",
            false,
            0
        )
        // The click handler in createObserver compares against this tag, so the two strings must
        // stay identical.
        myDialog.show(supportFragmentManager, "RESTORE_FACTORY_DIALOG")
    }
}
