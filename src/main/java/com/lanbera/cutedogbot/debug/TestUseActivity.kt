/*
 * Debug screen that shows the stored blockly version and offers two actions: resetting the stored
 * data and sharing the current log file. The reset button only opens a confirmation dialog tagged
 * "rest_data". The answer arrives later through AppDataManager's dialog click stream, subscribed
 * in createObserver, which matches on that tag and on the button type. Confirming clears all MMKV
 * data and ends the process. The log button builds the file path from LogUtils, wraps it in a
 * FileProvider content URI and opens a share chooser.
 */
package com.lanbera.cutedogbot.debug

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityTestUseBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.App
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.log.LogUtils
import com.lorvinix.lib.mmkv.MmkvManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class TestUseActivity : BaseActivity<ActivityTestUseBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_test_use

    override fun initView() {
        GlideUtils.setImageUrl(R.drawable.home_bg,mDatabinding.ivBg)
        mDatabinding.blockly.text = "blocky版本号：${MmkvManager.getBlockVersion()}"
    }

    override fun initData() {

    }

    override fun switchLanguage() {

    }

    override fun initClick() {
        mDatabinding.ivClose.setOnClickListener {
            finish()
        }
        mDatabinding.resetBtn.setOnClickListener {
            // The "rest_data" tag must match the tag checked in createObserver. Otherwise the
            // click is never acted on.
            showDialog(DialogFactory.createCommonTitleDialog("重置注册表","重置注册表需要重启app","取消",
                "确认")
                ,"rest_data")
        }

        mDatabinding.logcatBtn.setOnClickListener {
            // With no log directory there is nothing to share, so the click silently does nothing.
            if (TextUtils.isEmpty(LogUtils.getSaveFilePath())){
                return@setOnClickListener
            }
            try {
                var file = File(LogUtils.getSaveFilePath()+File.separator+LogUtils.getFileName())
                // The authority must equal the FileProvider authority declared for the app.
                // getUriForFile throws if it does not match or if the file lies outside the
                // provider's configured paths. That exception is only printed below.
                val contentUri: Uri = FileProvider.getUriForFile(
                    this,
                    App.instance.packageName + ".fileprovider",
                    file
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // The grant lets the receiving app read the content URI, which it could not open
                // otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(
                    Intent.createChooser(shareIntent, "日志分享")
                )
            }catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    override fun createObserver() {
        setDialogDisposable(
            AppDataManager.getIntance().dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The click stream carries events from any dialog, so only events tagged
                // "rest_data" are handled here.
                if (TextUtils.equals(it.fragmentTag,"rest_data")) {
                    if (it.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                        // The left button is the cancel choice and only closes the dialog.
                        dismissDialog(null, it.fragmentTag)
                    } else if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                        dismissDialog(null, it.fragmentTag)
                        MmkvManager.clearAllData()
                        // The process is killed right after clearing, so nothing still running
                        // keeps using values that were just wiped. The app then has to be started
                        // again, as the dialog text says.
                        System.exit(0);
                    }
                }

            })
    }
}
