/*
 * Runs the launch sequence: consent screens, server-pushed notice dialogs, auto-login, an update
 * check, a sync of downloadable resource files, and then a hand-off to MainActivity or
 * LoginActivity. initData starts it by showing the inline privacy panel until consent is stored,
 * or by requesting alerts straight away. SplashViewModel LiveData results and dialog-click events
 * from AppDataManager drive each later step, so the steps run in order through callbacks rather
 * than in one method. Alerts are consumed one at a time through listDialogIterator. The app-update
 * dialog can pause the chain until the user either updates or skips. updateBlockly runs on an IO
 * coroutine, checks the OS file, then the voice file, then the block files, and always ends by
 * leaving the screen.
 */
package com.lanbera.cutedogbot.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.account.policy.PrivacyAgreementActivity
import com.lanbera.cutedogbot.databinding.ActivitySplashBinding
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lanbera.cutedogbot.home.viewmodel.LoginStatus
import com.lanbera.cutedogbot.home.viewmodel.SplashViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.AppUpdateUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.MyClickSpan
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Set only when the first-launch consent panel is shown, so that a type-2 privacy alert
     * arriving later in the same launch records its version without asking again.
     */
    var isShowPrivacyDialog = false            //是否显示隐私弹窗
    /**
     * Holds the alert list currently being walked by nextDialog. Each served item is removed from
     * the list as it is shown.
     */
    var listDialogIterator: MutableListIterator<StopServerBean>? = null
    /**
     * Shared size for the inline privacy background and for the common dialogs built in
     * showSplashDialog.
     */
    var dialogHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
    var dialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_400)
    private var appUpdateUtils: AppUpdateUtils? = null

    /**
     * Filled only when the update response carries app info, so that skipping the update dialog
     * can still continue with the same data.
     */
    var beanList: SettingSystemBean.ListDTO? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {

        ViewLayoutUtils.setLeftMargen(mDatabinding.logo, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(mDatabinding.syncProgress, ViewLayoutUtils.getMargin(this))

        mDatabinding.syncProgressLength.text = LanguageUtils.getLanguageString(R.string.hm_sync)

        // Closes any dialog still registered under the update tag before the launch flow starts.
        dismissDialog(null, "upDateDialog")

        // Reports an "app.launch" analytics event once per initView.
        val params: MutableMap<String, Any> = mutableMapOf()                //打点使用
        params["event_id"] = "app.launch"
        AppDataManager.intance.appViewModel.postDataPointApp(params)
    }

    override fun initClick() {
    }

    override fun createObserver() {

        // Any auto-login result continues to the update check, whether or not login succeeded.
        mViewModel.autoLogin.observe(this) {               //自动登录
            getUpdateShow()
        }

        // A failed request also continues to the update check, so one network error does not stop
        // startup.
        mViewModel.requestFailed.observe(this) {
            getUpdateShow()
        }

        // An empty or null alert list skips straight to autoLogin. Otherwise the alerts are walked
        // one by one, and autoLogin runs once the iterator is exhausted.
        mViewModel.alertBeanList.observe(this) {     //弹窗
            if (!it.isNullOrEmpty()) {                //显示弹窗
                listDialogIterator = it.listIterator()
                nextDialog()
            } else {
                autoLogin()
            }
        }


        // One subscription handles clicks from both splash notice dialogs and the update dialog,
        // told apart by fragment tag. It is handed to setDialogDisposable and observed on the main
        // thread because the handlers touch views.
        setDialogDisposable(AppDataManager.intance.dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (TextUtils.equals(it.fragmentTag, "DIALOG_SPLASH")) {
                // Only the centre button of a notice dialog advances the queue. Other click types
                // leave the dialog in place.
                if (it.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {     //i know按钮
                    dismissDialog(null, it.fragmentTag)
                    nextDialog()
                }
            } else if (TextUtils.equals(it.fragmentTag, "upDateDialog")) {
                // Close or left on the update dialog means skip the update and go on with the
                // resource sync. If beanList is null, the update info is fetched again.
                if (it.clickType == AppDataManager.intance.CLOSE_BUTTON_CLICK || it.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                    dismissDialog(null, it.fragmentTag)
                    if (beanList != null) {
                        updateBlockly(beanList)
                    } else {
                        XLog.e("版本更新信息为空")
                        getUpdateShow()
                    }
                } else if (it.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK || it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {      //立即更新

                    XLog.i("app更新url地址==" + MonitorDeviceUtils.appUrl)
                    // Created lazily and kept, so repeated taps on update reuse one instance.
                    if (appUpdateUtils == null) {
                        appUpdateUtils = AppUpdateUtils()
                    }
                    appUpdateUtils?.downloadNewApk(this, MonitorDeviceUtils.appUrl)
                }
            }
        })
    }

    /**
     * Shows the next alert, if any, and returns. Progress resumes from the dialog-click handler or
     * the privacy agree button. When the queue is empty or the iterator is null, it falls through
     * to autoLogin. Type 2 means a privacy-version alert, type 1 is stored as stop-server JSON,
     * and every other type is shown as a notice.
     */
    private fun nextDialog() {
        if (listDialogIterator != null && listDialogIterator!!.hasNext()) {
            val stopServerBean = listDialogIterator?.next()
            if (stopServerBean != null) {
                listDialogIterator?.remove()
                if (stopServerBean.type == 2) {
                    val newestVersion = stopServerBean.privacy_version
                    // Example: a stored value of 3 with a server value of 4 shows the update
                    // variant of the privacy panel. A stored value of 4 skips it and moves on
                    // recursively.
                    if (!isShowPrivacyDialog && MmkvManager.newPrivacy < newestVersion) {
                        showPrivacyDialog(true, newestVersion)
                    } else {
                        if (isShowPrivacyDialog) {
                            // Consent was given earlier in this same launch, so the newer version
                            // is simply recorded.
                            MmkvManager.newPrivacy = newestVersion
                        }
                        nextDialog()
                    }
                } else {
                    if (stopServerBean.type == 1) {
                        MmkvManager.setStopServerJson(JsonTricks.getSimpleString(stopServerBean))
                    }
                    // Posting puts the dialog creation on the main-thread queue after the current
                    // work.
                    mDatabinding.root.post {
                        showSplashDialog(StringUtils.isEmpty(stopServerBean.title), StringUtils.isEmpty(stopServerBean.descript))
                    }
                }
                return
            }
        }
        autoLogin()
    }

    /**
     * Asks the view model for version data. If updateApp reports that the app-update dialog was
     * shown, the flow stops here and waits for the update-dialog click handler. Otherwise it goes
     * straight on to updateBlockly with the same list, which may be null.
     */
    private fun getUpdateInfo() {

        mViewModel.blocklyApi {
            XLog.i("版本更新$it")
            if (it.list != null && it.list!!.app != null) {
                beanList = it.list
                if (updateApp(it.list!!.app!!)) return@blocklyApi
            }
           updateBlockly(it.list)
        }
    }

    /**
     * Resets the progress bar text to 0% and then runs the file checks in order on Dispatchers.IO.
     * Each collect suspends until its download flow finishes, so the OS file is done before the
     * voice check and both are done before the block check. Every branch ends in startActivityUI
     * or startActivity.
     */
    private fun updateBlockly(listDto: SettingSystemBean.ListDTO?) {
        mDatabinding.syncProgressLayout.visibility = View.VISIBLE
        mDatabinding.syncProgressLength.text = LanguageUtils.getLanguageString(R.string.hm_sync) + " " + 0 + "%"

        lifecycleScope.launch(Dispatchers.IO) {

            if (listDto != null) {
                var oldOsVersion = MmkvManager.osJsonVersion
                val osVersion = listDto.os_version_v2                  //OS版本
                // When this check returns true, the stored version is read again, so oldOsVersion
                // matches whatever the check left in storage.
                if (AppDataManager.intance.checkLocalOsVersion(oldOsVersion)) {         //小于内置版本   用内置版本
                    oldOsVersion = MmkvManager.osJsonVersion
                }
                val osTip = listDto.ostip_v2               //OS文案地址

                XLog.i("OS文案内置是否有升级  " + "oldOsVersion==$oldOsVersion" + "    Constant.OS_VERSION==1716435066    osTip==$osTip    osVersion==${osVersion}")

                // Downloads only when a file path exists and the server version is strictly
                // greater. For example, stored 100 and server 120 downloads; equal values skip it.
                if (!TextUtils.isEmpty(osTip) && osVersion > oldOsVersion) {    //比内置os版本高才更新
                    val fileName = "os.json"
                    val osFile = File(Constant.OS_LOCAL_HOME + fileName)
                    // The old file is deleted first so that the exists check after the download
                    // reflects this download and not a stale copy. This way the version is only
                    // advanced when a new file actually landed.
                    if (osFile.exists()) {
                        osFile.delete()
                    }
                    val downLoadFileUrl = ApiHelper.baseFileUrl + osTip
                    mViewModel.downLoadFile(downLoadFileUrl, fileName, Constant.OS_LOCAL_HOME).collect {
                        val osFileExists = File(Constant.OS_LOCAL_HOME + fileName).exists()     //文件是否已存在
                        if (osFileExists) {
                            // OsUtils's map is set to null each time a new OS file is present,
                            // alongside storing the new version.
                            OsUtils.setOsMutableMap(null)           //每次重新赋值
                            MmkvManager.osJsonVersion = osVersion
                        }
                        XLog.i("downLoadFileSuccess fileName==${fileName}    dirPath==" + Constant.OS_LOCAL_HOME + "   osFileExists==$osFileExists")
                    }
                }
            } else {
                // With no list there is nothing to check, so the method goes straight to the 100%
                // state and leaves the screen.
                startActivityUI()
                return@launch
            }

            // Same pattern as the OS file: adopt any value the built-in check stores, and download
            // only for a strictly newer version with a non-empty path.
            var oldVoiceVersion = MmkvManager.voiceJsonVersion
            val voiceVersion = listDto.conname_version              //版本
            if (AppDataManager.intance.checkLocalVoiceVersion(oldVoiceVersion)) {         //小于内置版本   用内置版本
                oldVoiceVersion = MmkvManager.voiceJsonVersion
            }

            XLog.i("Voice文案内置是否有升级  " + "oldVoiceVersion==$oldVoiceVersion" + "    Constant.VOICE_VERSION==1711101540    listDto.conname==${listDto.conname}    voiceVersion==${voiceVersion}")

            if (!TextUtils.isEmpty(listDto.conname) && voiceVersion > oldVoiceVersion) {
                val fileName = "voice.json"
                val voiceFile = File(Constant.OS_LOCAL_HOME + fileName)
                if (voiceFile.exists()) {
                    voiceFile.delete()
                }
                val downLoadFileUrl = ApiHelper.baseFileUrl + listDto.conname
                mViewModel.downLoadFile(downLoadFileUrl, fileName, Constant.OS_LOCAL_HOME).collect {
                    val voiceFileExists = File(Constant.OS_LOCAL_HOME + fileName).exists()

                    if (voiceFileExists) {
                        MmkvManager.voiceJsonVersion = voiceVersion
                    }
                    XLog.i("downLoadFileSuccess fileName==${fileName}    dirPath==" + Constant.OS_LOCAL_HOME + "     voiceFileExists==$voiceFileExists")
                }
            }

            val blockly = listDto.blockly           //block

            if (blockly == null) {
                startActivityUI()
                return@launch
            } else {          //graphicalprogram 文件夹资源  检查是否需要更新（内置的图形化版本文件）
                // Going by the code's own remark, checkVersionUpdate(a, b) is true when a is newer
                // than b. The bundled "3.0.7" package is unpacked when it is newer than the stored
                // version, or when none is stored yet. For example, a stored "" unpacks the bundle
                // and stores "3.0.7", while a stored "3.0.8" skips it.
                var oldBlockVersion = MmkvManager.blockVersion
                val builtVersionUpdate = AppUtils.checkVersionUpdate("3.0.7", oldBlockVersion)    //内置版本比旧版本高 需要升级
                if (builtVersionUpdate || TextUtils.isEmpty(oldBlockVersion)) {
                    XLog.i("block检查内置是否有升级  " + "oldBlockVersion==$oldBlockVersion" + "    Constant.BAC_VERSION==3.0.7     builtVersionUpdate==$builtVersionUpdate")
                    try {
                        FileManager.copyAssetsFiles2SD(
                            this@SplashActivity,
                            "graphicalprogram/bac.zip",
                            Constant.GRAPHICAL_LOCAL_HOME + "bac.zip"
                        )
                        ZipUtils.unzipFile(
                            Constant.GRAPHICAL_LOCAL_HOME + "bac.zip",
                            Constant.GRAPHICAL_LOCAL_HOME
                        )
                        //删除压缩包
                        val file = File(Constant.GRAPHICAL_LOCAL_HOME + "bac.zip")
                        // The copied archive is removed once unpacked. Only the extracted files
                        // stay under GRAPHICAL_LOCAL_HOME.
                        file.delete()
                        XLog.e("block检查解压内置图形化版本成功")
                        MmkvManager.blockVersion = "3.0.7"
                        oldBlockVersion = "3.0.7"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        XLog.e("block检查解压内置图形化版本失败   e.message==${e.message}")
                    }
                }

                // The comparison uses oldBlockVersion, which is "3.0.7" if the bundle was just
                // unpacked. For example, online "3.0.8" against "3.0.7" triggers a download, and
                // "3.0.7" against "3.0.7" does not.
                val checkOnLineVersionUpdate = AppUtils.checkVersionUpdate(blockly.blockly_version, oldBlockVersion)                //线上版本比当前版本高 需要更新
                XLog.i("block检查线上是否有升级  " + "oldBlockVersion==$oldBlockVersion" + "    blocklyVersion==${blockly.blockly_version}    Constant.BAC_VERSION==3.0.7     checkOnLineVersionUpdate==$checkOnLineVersionUpdate    builtVersionUpdate==$builtVersionUpdate")

                if (checkOnLineVersionUpdate) {
                    val downLoadUrlBlock = ApiHelper.baseFileUrl + blockly.blockly_url
                    mViewModel.downBlocklyZip(downLoadUrlBlock, { progress ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            mDatabinding.syncProgressLength.text = LanguageUtils.getLanguageString(R.string.hm_sync) + " " + progress + "%"
                            mDatabinding.syncProgress.progress = progress
                        }
                    }, {
                        // The stored block version advances only on a successful download. The
                        // screen is left in either case, so a failed download retries on the next
                        // launch.
                        if (it) {
                            MmkvManager.blockVersion = blockly.blockly_version
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            startActivity()
                        }
                    })
                } else {            //block不需要更新
                    startActivityUI()
                }
            }
        }
    }

    /**
     * Switches to the main thread to show 100%, then leaves the screen after a 1200 ms pause so
     * the full bar is visible.
     */
    private suspend fun startActivityUI() {
        withContext(Dispatchers.Main) {
            mDatabinding.syncProgressLength.text = LanguageUtils.getLanguageString(R.string.hm_sync) + "100%"
            mDatabinding.syncProgress.progress = 100
            mDatabinding.syncProgress.postDelayed({ startActivity() }, 1200)
        }
    }

    /**
     * This is an overload with no arguments, separate from Activity.startActivity(Intent). It
     * chooses the destination by login state and finishes the splash either way, so Back does not
     * return here.
     */
    private fun startActivity() {
        //登陆状态查询
        if (UserInfoUtils.isLogin()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            mDatabinding.syncProgressLayout.visibility = View.GONE
            // Called only on the logged-in path, after MainActivity has been started.
            LoginStatus.loginSuccessSyncProgram()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * 自动登录
     */
    private fun autoLogin() {
        // A logged-in user with a network connection gets an auto-login request, whose result
        // comes back through the autoLogin observer. A logged-in user without a network is sent to
        // LoginActivity with a toast, skipping the update check and resource sync. Anyone not
        // logged in goes straight to the update check.
        if (UserInfoUtils.isLogin()) {
            if (NetworkUtils.isConnected()) {             //网络连接
                mViewModel.postAutoLoginApi()
            } else {
                ToastUtils.showBottom(LanguageUtils.getLanguageString(R.string.cr_no_internet))
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        } else {
            getUpdateShow()
        }
    }

    /**
     * Fills the inline consent panel. With isUpdataDialog false it is the first-launch consent,
     * and agreeing leads to a second information panel. With it true it is a privacy-version
     * update, and agreeing records newestVersion and resumes the alert queue.
     */
    private fun showPrivacyDialog(isUpdataDialog: Boolean = false, newestVersion: Int = 0) {                  //隐私政策

        ViewLayoutUtils.setLayoutHeight(mDatabinding.ivDialogBg, dialogHeight)
        ViewLayoutUtils.setLayoutWidth(mDatabinding.ivDialogBg, dialogWidth)

        mDatabinding.securityAgree.text = LanguageUtils.getLanguageString(R.string.cr_agree)
        mDatabinding.securityNoAgree.text = LanguageUtils.getLanguageString(R.string.cr_disagree)
        mDatabinding.securityContent.text = LanguageUtils.getLanguageString(
            R.string.lg_auth_user,
            LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy),
            LanguageUtils.getLanguageString(R.string.lg_userinfo_register)
        )
        // Without this movement method, the click spans added below would not receive taps.
        mDatabinding.securityContent.movementMethod = LinkMovementMethod.getInstance()
        // The spans are set on a copy of the formatted text, and the copy is assigned back
        // afterwards.
        val spannableBuilder = SpannableStringBuilder(mDatabinding.securityContent.text)

        // The index is only used inside the contains check below, so a -1 result from indexOf
        // never reaches setSpan. Each link covers only the first occurrence of its phrase.
        val firstPrivacy: Int = mDatabinding.securityContent.text.indexOf(LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy))

        if (mDatabinding.securityContent.text.contains(LanguageUtils.getLanguageString(R.string.lg_userinfo_register))) {
            val firstUser: Int = mDatabinding.securityContent.text.indexOf(LanguageUtils.getLanguageString(R.string.lg_userinfo_register))
            spannableBuilder.setSpan(object : MyClickSpan(this, false) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val intent = Intent(this@SplashActivity, PrivacyAgreementActivity::class.java)
                    // Type 1 opens the registration agreement link and type 2 the privacy link, in
                    // the same PrivacyAgreementActivity.
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            }, firstUser, firstUser + LanguageUtils.getLanguageString(R.string.lg_userinfo_register).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (mDatabinding.securityContent.text.contains(LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy))) {
            spannableBuilder.setSpan(object : MyClickSpan(this, false) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val intent = Intent(this@SplashActivity, PrivacyAgreementActivity::class.java)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
            }, firstPrivacy, firstPrivacy + LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mDatabinding.securityContent.text = spannableBuilder

        mDatabinding.securityTitle.text = if (isUpdataDialog) {
            LanguageUtils.getLanguageString(
                R.string.cr_warm_tips2,
                LanguageUtils.getLanguageString(R.string.set_user_privacy),
                LanguageUtils.getLanguageString(R.string.set_user_register)
            )
        } else LanguageUtils.getLanguageString(R.string.cr_warm_tips)

        mDatabinding.securityAgree.text = LanguageUtils.getLanguageString(R.string.cr_agree)
        mDatabinding.securityNoAgree.text = LanguageUtils.getLanguageString(R.string.cr_disagree)
        mDatabinding.clBg.setVisibility(View.VISIBLE)

        mDatabinding.securityAgree.setOnClickListener(object : MyOnClickListener() {        //同意
            override fun onNoDoubleClick(v: View) {
                mDatabinding.clBg.setVisibility(View.GONE)
                if (isUpdataDialog) {
                    MmkvManager.newPrivacy = newestVersion
                    nextDialog()
                } else {
                    showInfoSecurityDialog()
                }
            }
        })

        // Refusing only shows a toast. The panel stays up and startup cannot go on until the user
        // agrees.
        mDatabinding.securityNoAgree.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                ToastUtils.showFailed(
                    LanguageUtils.getLanguageString(
                        R.string.lg_auth_user_need,
                        LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy),
                        LanguageUtils.getLanguageString(R.string.lg_userinfo_register)
                    )
                )
            }
        })
    }


    /**
     * Passing an empty cancel text leaves only the centre confirm button. The "DIALOG_SPLASH" tag
     * is what the click subscription matches to advance the queue.
     */
    private fun showSplashDialog(title: String, content: String) {
        val cancel = ""
        val confirm = LanguageUtils.getLanguageString(R.string.game_dance_know)
        showDialog(DialogFactory.createCommonTitleDialog(title, content, cancel, "", dialogHeight, dialogWidth, confirm), "DIALOG_SPLASH")
    }

    /**
     * Second consent step, reusing the same panel views. Consent is saved only here, so leaving
     * after the first panel shows both panels again on the next launch.
     */
    private fun showInfoSecurityDialog() {

        mDatabinding.securityTitle.text = LanguageUtils.getLanguageString(R.string.lg_info_tips)
        mDatabinding.securityContent.text = LanguageUtils.getLanguageString(R.string.lg_info_user)
        mDatabinding.securityContent.movementMethod = LinkMovementMethod.getInstance()

        mDatabinding.securityAgree.text = LanguageUtils.getLanguageString(R.string.cr_agree)
        mDatabinding.securityNoAgree.text = LanguageUtils.getLanguageString(R.string.cr_disagree)
        mDatabinding.clBg.setVisibility(View.VISIBLE)
        mDatabinding.securityAgree.setOnClickListener(object : MyOnClickListener() {        //同意
            override fun onNoDoubleClick(v: View) {
                mDatabinding.clBg.setVisibility(View.GONE)
                MmkvManager.privacy = true
                // Alerts are requested only after consent, which restarts the normal flow through
                // the alertBeanList observer.
                mViewModel.postIndexAlertApi()
            }
        })

        mDatabinding.securityNoAgree.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_info_user_need))
            }
        })
    }

    private fun getUpdateShow() {
        getUpdateInfo()
    }

    /**
     * A true result means the app-update dialog took over, and getUpdateInfo then stops and waits
     * for its click handler.
     */
    private fun updateApp(bean: SettingSystemBean.ListDTO.AppDTO): Boolean {
        return MonitorDeviceUtils.showAppUpdateDialog(bean)
    }

    override fun initData() {
        // Entry point of the flow. The launch image is loaded without memory caching before the
        // consent check.
        GlideUtils.setImageResNoMemoryCache(mViewModel.getLaunchImage(), mDatabinding.ivLanunch)                 //加载背景图

        if (!MmkvManager.privacy) {                 //隐私协议需要点击同意
            isShowPrivacyDialog = true
            showPrivacyDialog()
        } else {
            mViewModel.postIndexAlertApi()
        }
    }

    override fun switchLanguage() {

    }
}
