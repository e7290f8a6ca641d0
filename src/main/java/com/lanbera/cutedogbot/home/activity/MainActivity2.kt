/*
 * Hosts the app's main screen: five tab fragments behind a right-hand navigation bar, two Flutter
 * fragments that get lifecycle callbacks forwarded, and an audio player that Flutter code drives
 * through a MethodChannel result. initView builds tabItemBindingList, and initClick,
 * switchLanguage and switchTabItem all index into it, so those need initView to have run first.
 * lastCurrentIndex is the selected tab; it is saved in onSaveInstanceState and read back in
 * onCreate. Stored guide progress and registration data from MmkvManager decide whether
 * postIsDisplay shows the age prompt, the home guide or another dialog. The launcher result, the
 * age dialog and the user-info observer work together to store the user's age.
 */
package com.lanbera.cutedogbot.home.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.RegStatus
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.guardian.GuardianActivity
import com.lanbera.cutedogbot.databinding.ActivityMain2Binding
import com.lanbera.cutedogbot.databinding.HomeTabItemBinding
import com.lanbera.cutedogbot.debug.DeBugAllActivity
import com.lanbera.cutedogbot.home.bean.TabItemBean
import com.lanbera.cutedogbot.home.fragment.AiFragment
import com.lanbera.cutedogbot.home.fragment.AppsFragment
import com.lanbera.cutedogbot.home.fragment.HomeFragment
import com.lanbera.cutedogbot.home.fragment.QuestFragment
import com.lanbera.cutedogbot.home.fragment.SettingFragment
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.ResourcesUtil
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.tencent.bugly.crashreport.CrashReport
import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.MethodChannel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

class MainActivity2 : BaseActivity<ActivityMain2Binding, MainViewModel>() {
    /**
     * Other callbacks (onNewIntent, createObserver, postIsDisplay) reach specific tabs through
     * these references; they stay null until initView creates the fragments, which is why callers
     * use safe calls.
     */
    var homeFragment: HomeFragment? = null
    var aiFragment: AiFragment? = null
    var questFragment: QuestFragment? = null
    var settingFragment: SettingFragment? = null

    /**
     * 当前选中的 tab，重建时从 savedInstanceState 恢复
     */
    var lastCurrentIndex: Int = 0

    /**
     * Holds one entry per tab, added in order 0..4, so a list index equals the tab index used by
     * switchTabItem and by the resource and file names built from it (home_tab_$index,
     * hm_tab_$index).
     */
    private val tabItemBindingList = ArrayList<TabItemBean>()
    /**
     * Filled from the guardian screen's result and sent with the age in postUpdateUserInfo; it
     * stays empty until that result arrives.
     */
    private var familyEmail: String = ""
    private var launcherResult: ActivityResultLauncher<Intent>? = null

    /**
     * Lifecycle, permission, intent and back-press callbacks below are forwarded to these; while
     * they are null the safe calls do nothing.
     */
    var homeTaskFlutterFragment: FlutterFragment? = null
    var homeLoonaFlutterFragment: FlutterFragment? = null
    override fun getLayoutId() = R.layout.activity_main2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of the saved bundle keeps the FragmentManager from restoring the
        // old tab fragments, so initView always builds a fresh set and switchTabItem finds no
        // stale fragments under the same tags.
        super.onCreate(null)
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, which falls back to the first tab.
            lastCurrentIndex = savedInstanceState.getInt("lastCurrentIndex")
        } else {
            MonitorDeviceUtils.titleConnectBrainClick(0)
        }
    }

    override fun onStart() {
        super.onStart()
        val finishGuide = MmkvManager.getFinishGuide()
        val guideUpdateServerSuccess = MmkvManager.getGuideUpdateServerSuccess()
        // Reports guide progress only while it is between 50 and 100 inclusive and the server has
        // not yet confirmed it; for example 75 with the flag false posts 75, while 30 or an
        // already confirmed 100 posts nothing.
        if (finishGuide in 50..100) {
            if (!guideUpdateServerSuccess) {
                mViewModel.postGuideUpdateUser(finishGuide)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards the new intent to both Flutter fragments before this activity reads its own
        // extras.
        homeLoonaFlutterFragment?.onNewIntent(intent)
        homeTaskFlutterFragment?.onNewIntent(intent)
        val fromType = intent.getIntExtra(Constant.MAINFROMTYPE, 0)
        // -1 is the "not given" value for both extras: no tab switch, and no change to the
        // settings sub-page.
        val selectIndex = intent.getIntExtra("selectIndex", -1)
        val settingRobot = intent.getIntExtra("settingRobot", -1)
        // Runs on every new intent so the age prompt and guide dialogs reflect state changed by
        // the screen that launched this one.
        postIsDisplay()
        if (selectIndex != -1) {
            switchTabItem(selectIndex, settingRobot)
        }
        if (fromType == Constant.GUIDEFROMTYPE) {
            questFragment?.sendBindLoonaState()
        } else if (fromType == Constant.LOGINFROMTYPE) {
            // Any exception from the quest fragment's view model call is logged instead of
            // propagated, so a login return cannot crash the screen.
            try {
                questFragment?.mViewModel?.postLockTaskList(1)
            } catch (e: java.lang.Exception) {
                XLog.e("e.message==" + e.message)
            }
        }
    }
    
    override fun switchLanguage() {
        // Relabels every tab from the string resource named home_tab_<index>, translated through
        // LanguageUtils; the !! throws if a tab entry has no binding.
        val size = tabItemBindingList.size
        for (index in 0 until size) {
            tabItemBindingList[index].tabName =
                LanguageUtils.getLanguageString(ResourcesUtil.getString(this, "home_tab_$index"))
            tabItemBindingList[index].homeTabItemBinding!!.homeTabItemText.text =
                tabItemBindingList[index].tabName
        }
    }

    override fun createObserver() {
        // The age dialog is dismissed whatever the response is, but age and user info are stored
        // only when the nested user_info is present.
        mViewModel.userInfo.observe(this) { userInfo ->
            dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
            if (userInfo?.user_info != null) {
                MmkvManager.setUseAge(userInfo.user_info.user_age)
                UserInfoUtils.saveUserInfo(userInfo)
            }
        }
        mViewModel.singleLiveEvent.observe(this) {
            // Dropped when the home fragment has not been created yet.
            homeFragment?.sendShowIcon(it)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so a recreated activity reopens the same tab.
        outState.putInt("lastCurrentIndex", lastCurrentIndex)
    }


    override fun initView() {
        askNotificationPermission()
        initHomeBg()
        // Caps the bar height at the dp_350 dimension: a getHeight value at or above it is
        // replaced by it, and a smaller value is used as is.
        var cutIndex = ViewLayoutUtils.getHeight()
        val dimensionDp = ViewLayoutUtils.getDimensionDp(R.dimen.dp_350)
        // 高度不超过 dp_350
        if (cutIndex >= dimensionDp) {
            cutIndex = dimensionDp
        }
        // 控制右侧导航栏高度
        ViewLayoutUtils.setLayoutHeight(mDatabinding.rightTapLayout, cutIndex)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.rightTapLayout, this)
        // An optional downloaded bar background is decoded on the IO dispatcher and set on the
        // main thread; if the file is missing or decoding gives null, the layout keeps its default
        // image.
        val imgBg = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_big_bg.png")
        if (imgBg.exists()) {
            XLog.i("file.exists()====")
            lifecycleScope.launch(Dispatchers.IO) {
                val drawable = GlideUtils.loadDian9Tu(this@MainActivity2, imgBg)
                drawable?.let {
                    withContext(Dispatchers.Main) {
                        XLog.i("file.exists()====222222")
                        mDatabinding.rightTapLayout.setImageDrawable(drawable)
                    }
                }
            }
        }


        // Positions 0..4 map to home, apps, AI, quest and settings. The else branch is never
        // reached for this range but lets the compiler see backgroundColorResId assigned on every
        // path.
        for (position in 0..4) {
            var tabItemBinding: HomeTabItemBinding? = null
            var fragment: Fragment? = null
            val backgroundColorResId: Int
            when (position) {
                0 -> {
                    tabItemBinding = mDatabinding.homeTab
                    homeFragment = HomeFragment()
                    fragment = homeFragment
                    backgroundColorResId = R.color.transparent
                }

                1 -> {
                    tabItemBinding = mDatabinding.appsTab
                    fragment = AppsFragment()
                    backgroundColorResId = R.color.black_translucent_80
                }

                2 -> {
                    tabItemBinding = mDatabinding.aiTab
                    aiFragment = AiFragment()
                    fragment = aiFragment
                    backgroundColorResId = R.color.black_translucent_80

                }

                3 -> {
                    tabItemBinding = mDatabinding.questsTab
                    questFragment = QuestFragment()
                    fragment = questFragment
                    backgroundColorResId = R.color.black_translucent_20


                }

                4 -> {
                    tabItemBinding = mDatabinding.settingTab
                    settingFragment = SettingFragment()
                    fragment = settingFragment
                    backgroundColorResId = R.color.black_translucent_80

                }

                else -> {
                    backgroundColorResId = R.color.transparent
                }
            }
            val tabItemBean = TabItemBean()
            tabItemBean.apply {
                this.homeTabItemBinding = tabItemBinding
                this.fragment = fragment
                // Uses the class name as the tag; the five fragment classes differ, so each tag
                // finds exactly one tab in switchTabItem.
                fragmentTag = fragment!!.javaClass.name
                this.bgColor = backgroundColorResId
            }

            tabItemBindingList.add(tabItemBean)
        }
        // Shows the restored or default tab once every entry exists.
        switchTabItem(lastCurrentIndex)
        // Playback state drives the pending Flutter reply: completion answers finished=true, an
        // error answers finished=false, and the other states are only logged.
        mDatabinding.audioPlay.addOnStateChangeListener(
            object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                    /**
                     * VideoView.PLAYER_FULL_SCREEN - 全屏
                     * VideoView.PLAYER_NORMAL - 正常模式
                     * VideoView.PLAYER_TINY_SCREEN - 小屏模式
                     */
                }

                override fun onPlayStateChanged(playState: Int) {
                    /**
                     * VideoView.STATE_ERROR - 播放错误
                     * VideoView.STATE_IDLE - 播放未开始
                     * VideoView.STATE_PLAYING - 播放中
                     * VideoView.STATE_PAUSED - 暂停播放
                     * VideoView.STATE_PREPARED - 准备就绪
                     * VideoView.STATE_BUFFERING - 正在缓冲
                     * VideoView.STATE_BUFFERED - 缓冲完成
                     * VideoView.STATE_PLAYBACK_COMPLETED - 播放完成
                     */
                    when (playState) {
                        BaseVideoView.STATE_PLAYING -> {
                            XLog.i("onPlayStateChanged    STATE_PLAYING")
                        }

                        BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                            XLog.i("onPlayStateChanged    STATE_PLAYBACK_COMPLETED")
                            flutterFinish(true)
                        }

                        BaseVideoView.STATE_ERROR -> {
                            XLog.i("onPlayStateChanged    STATE_ERROR")
                            flutterFinish()
                        }

                        BaseVideoView.STATE_PREPARED -> {
                            XLog.i("onPlayStateChanged    STATE_PREPARED")
                        }
                    }
                }

            }
        )
    }

    override fun initData() {
        // The JPush registration ID is stored before postSdDeviceToken is called.
        val registrationID = JPushInterface.getRegistrationID(this)
        XLog.i("registrationID====" + registrationID)
        MmkvManager.setNewPushToken(registrationID)
        mViewModel.postSdDeviceToken()
        // Runs the app data post on the IO dispatcher so it stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            AppDataManager.getIntance().appViewModel.postAppDataPointJson(1)
        }
        // Tags crash reports with the stored user ID.
        CrashReport.setUserId(MmkvManager.getUserId().toString())
        postIsDisplay()
    }

    override fun initClick() {
        val size = tabItemBindingList.size
        // Each listener captures its own index, so tapping tab 2 always calls switchTabItem(2).
        for (index in 0 until size) {
            tabItemBindingList[index].homeTabItemBinding!!.tabRoot.setOnClickListener {
                switchTabItem(index)
            }
        }
        /**
         * 调试开发信息
         */
        mDatabinding.debug.setOnClickListener {
            startActivity(Intent(this, DeBugAllActivity::class.java))
        }
    }

    override fun initActivityResultLauncher() {
        // Only result code 124 is handled; other codes are ignored. The cached user JSON gets the
        // returned family email and age, and if that JSON does not parse, only the age is stored.
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 124) {
                familyEmail = result.data?.getStringExtra("family_email") ?: ""
                val useAge = result.data?.getIntExtra("useAge", 0) ?: 0
                MmkvManager.setUseAge(useAge)
                val userInfoX = JsonTricks.getSimpleObject(MmkvManager.getUserData(), UserInfoX::class.java)
                if (userInfoX != null) {
                    userInfoX.family_email = familyEmail
                    userInfoX.user_age = useAge
                    val userData = JsonTricks.getSimpleString(userInfoX)
                    MmkvManager.setUserData(userData)
                }
                // Same tag as the dialog shown in showSelectAgeDialog.
                dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
            }
        }

    }

    /**
     * Remembered only for logging in the audio methods.
     */
    var audioName = ""

    /**
     * 切换 fragment
     */
    fun switchTabItem(currentIndex: Int, settingRobot: Int = -1,isEnterTaskDetail:Int = 0 ) {
        lastCurrentIndex = currentIndex
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val size = tabItemBindingList.size
        /**
         * hm_tab_s_bg  hm_tab_s_0  hm_tab_s_1  hm_tab_s_2  hm_tab_s_3  hm_tab_s_4
         * hm_tab_0    hm_tab_1    hm_tab_2    hm_tab_3    hm_tab_4
         */
        for (index in 0 until size) {
            val tabItemBean = tabItemBindingList[index]
            val fragment =
                supportFragmentManager.findFragmentByTag(tabItemBindingList[index].fragmentTag)
            if (currentIndex == index) {
                // The content area takes the selected tab's background colour from its entry.
                mDatabinding.frameLayout.setBackgroundColor(ViewColorUtils.getColor(tabItemBean.bgColor))
                val imgOnBg = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_s_bg.png")
                tabItemBean.homeTabItemBinding!!.tabBg.visibility = View.VISIBLE
                if (imgOnBg.exists()) {
                    GlideUtils.setImageUrlNoErr(
                        imgOnBg.path,
                        tabItemBean.homeTabItemBinding!!.tabBg
                    )
                } else {
                    tabItemBean.homeTabItemBinding!!.tabBg.setImageResource(R.drawable.home_tab_select_16)
                }
                tabItemBean.homeTabItemBinding!!.homeTabItemText.setTextColor(
                    ViewColorUtils.getColor(
                        tabItemBean.selectColor
                    )
                )
                val imgMenuOn = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_s_" + index + ".png")
                if (imgMenuOn.exists()) {
                    GlideUtils.setImageUrlNoErr(
                        imgMenuOn.path,
                        tabItemBean.homeTabItemBinding!!.homeTabItemImage
                    )
                } else {
                    tabItemBean.homeTabItemBinding!!.homeTabItemImage.setImageResource(
                        ResourcesUtil.getDrawable(
                            this, "icon_home_tab_on_" + index
                        )
                    )
                }
                val isSettingFragment = tabItemBean.fragment is SettingFragment
                // Set on the tab's own instance before it is added, so a newly added settings
                // fragment can read the requested sub-page.
                if (isSettingFragment && settingRobot != -1) {
                    (tabItemBean.fragment as SettingFragment).currentIndex = settingRobot
                }
                if (fragment == null) {
                    transaction.add(
                        R.id.frameLayout, tabItemBean.fragment!!, tabItemBean.fragmentTag
                    )

                } else {
                    transaction.show(fragment)
                    // An already added settings fragment is told directly to open the robot
                    // sub-page, because it will not be created again.
                    if (isSettingFragment && settingRobot != -1) {
                        (fragment as SettingFragment).showSettingRobotFragment()
                    }
                }
                val questFragment =  tabItemBean.fragment
                 // Every selection of the quest tab resets isEnterDetail to the passed value and
                 // lets the fragment check it.
                 if(questFragment is QuestFragment){
                     questFragment.isEnterDetail = isEnterTaskDetail
                     questFragment.checkEnterDetail()
                 }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment)
                }

                tabItemBean.homeTabItemBinding!!.tabBg.visibility = View.GONE
                val imgMenu = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_" + index + ".png")
                if (imgMenu.exists()) {
                    GlideUtils.setImageUrlNoErr(
                        imgMenu.path,
                        tabItemBean.homeTabItemBinding!!.homeTabItemImage
                    )
                } else {
                    tabItemBean.homeTabItemBinding!!.homeTabItemImage.setImageResource(
                        ResourcesUtil.getDrawable(
                            this, "icon_home_tab_off_" + index
                        )
                    )
                }
                tabItemBean.homeTabItemBinding!!.homeTabItemText.setTextColor(
                    ViewColorUtils.getColor(
                        tabItemBean.noSelectColor
                    )
                )
            }
        }
        // 提交事务
        transaction.commitAllowingStateLoss()
    }


    /**
     * Uses the first name returned by listing the background folder; File.list gives no fixed
     * order. It falls back to home_bg2 when the folder is missing or empty.
     */
    private fun initHomeBg() {
        val imgBg: AppCompatImageView = findViewById(R.id.home_root_bg)
        val folder = File(Constant.USER_HOME_BG_IMAGE_PATH)
        var files = ""
        if (folder.exists() && folder.isDirectory) {
            if (folder.list() != null && folder.list()?.isNotEmpty() == true) {
                files = folder.list()?.get(0) ?: ""
            }
        }
        if (TextUtils.isEmpty(files)) {
            GlideUtils.setImageResNoMemoryCache(R.drawable.home_bg2, imgBg)
        } else {
            GlideUtils.setImagePathNoMemoryCache(folder.path + File.separator + files, imgBg)
        }
    }

    private fun postIsDisplay() {
        // The age prompt is skipped when AppUtils.isChainMark() is true.
        if (!AppUtils.isChainMark()) {
            authorAndGuide()
        }
        val finishGuide = MmkvManager.getFinishGuide()
        // Display mode 1 is requested while the guide is unfinished (below 100), and 2 otherwise.
        if (finishGuide < 100) {
            mViewModel.postIsDisplay(1)
        } else {
            mViewModel.postIsDisplay(2)
        }
        val connected = SocketManager.getInstance().isConnect()
        // Runs only with an open socket and a finished guide. A registration status whose
        // home_guide_state is 0 shows the home guide; a non-zero state or unparsable status shows
        // firstTypeDialog. For example, finishGuide 100, connected, state 1 leads to
        // firstTypeDialog.
        if (connected) {
            if (finishGuide >= 100) {
                val regStatus = JsonTricks.getSimpleObject(MmkvManager.getRegStatus(), RegStatus::class.java)

                if (regStatus != null && regStatus.home_guide_state == 0) {
                    homeFragment?.showHomeGuide()
                } else {
                    MonitorDeviceUtils.firstTypeDialog()
                }
            }
        }
    }

    private fun authorAndGuide() {
        // Prompts only logged-in users whose stored age is still 0.
        if (!UserInfoUtils.isLogin()) return
        if (MmkvManager.getUseAge() == 0) {
            showSelectAgeDialog()
        }
    }

    private fun showSelectAgeDialog() {
        val confirm_yes = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
        // Choice 1 opens the guardian screen with from_type 124, and its result is handled by the
        // launcher; choice 2 sends the age straight away; 0 and other values do nothing. The
        // dialog stays open until one of the dismiss calls with the same tag runs.
        showDialog(
            DialogFactory.showSelectAgeDialog(
                this, confirm_yes
            ) { age ->
                when (age) {
                    0 -> {}
                    1 -> {
                        val intent = Intent(this, GuardianActivity::class.java)
                        intent.putExtra("from_type", 124)
                        startActivityResult(intent)
                    }

                    2 -> {
                        postUpdateUserInfo(age)
                    }

                    else -> {}
                }
            },
            "REGISTER_SELECT_AGE_DIALOG"
        )
    }

    private fun startActivityResult(intent: Intent) {
        // Does nothing while launcherResult is null, i.e. before initActivityResultLauncher has
        // registered it.
        launcherResult?.launch(intent)
    }

    private fun postUpdateUserInfo(age: Int) {
        mViewModel.postUpdateUserInfo(age, familyEmail)
    }

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older
        // versions skip the request. Both outcomes are only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionManager.request(
                this,
                object : PermissionCallback {
                    override fun onGranted(isAlready: Boolean) {
                        XLog.i("通知权限已经授予")
                    }

                    override fun onDenied(deniedPermissions: MutableList<String>, neverAskPermissions: MutableList<String>?) {
                        XLog.i("拒绝通知权限")
                    }
                },
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Forwards the callback to whichever Flutter fragments exist.
        homeLoonaFlutterFragment?.onPostResume()
        homeTaskFlutterFragment?.onPostResume()
    }

    override fun onBackPressed() {
        // Back presses go only to the Flutter fragments.
        homeLoonaFlutterFragment?.onBackPressed()
        homeTaskFlutterFragment?.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // The activity's own handling runs first, then both Flutter fragments get the same
        // arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        homeLoonaFlutterFragment?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        homeTaskFlutterFragment?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onUserLeaveHint() {
        homeLoonaFlutterFragment?.onUserLeaveHint()
        homeTaskFlutterFragment?.onUserLeaveHint()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        homeLoonaFlutterFragment?.onTrimMemory(level)
        homeTaskFlutterFragment?.onTrimMemory(level)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed.
        mDatabinding.audioPlay.release()
    }


    /**
     * Pending reply to a Flutter caller of playAudio; there is at most one at a time, and it is
     * cleared after it is answered.
     */
    var result: MethodChannel.Result? = null
    fun playAudio(audioName: String, result: MethodChannel.Result? = null) {
        try {
            // Any earlier pending reply is answered with finished=false before the new one is
            // stored.
            flutterFinish()
            this.result = result
            this.audioName = audioName
            // A name equal to "locktask_" + language + "0" (for language "en", "locktask_en0")
            // stops playback and answers the new reply at once with finished=false.
            if (TextUtils.equals(audioName, "locktask_" + LanguageUtils.getLanguage() + "0")) {
                flutterFinish()
                this.stopAudioPlay()
                return
            }
            if (mDatabinding.audioPlay.visibility == View.GONE) {
                mDatabinding.audioPlay.visibility = View.VISIBLE
            }
            val currentPlayerFactory =
                Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.audioPlay)
            // Frees the previous source before a new URL is set.
            mDatabinding.audioPlay.release()
            // The URL is set only when the view uses the Exo player factory. The local file under
            // the language folder is used when present, and otherwise the server path under
            // public/guide_audio.
            if (currentPlayerFactory is ExoMediaPlayerFactory) {
                var url =
                    Constant.USER_HOME_AUDIO_PATH + LanguageUtils.getLanguage() + "/$audioName.mp3"
                val file = File(url)
                if (!file.exists()) {
                    // 本地没有音频时使用服务器地址
                    url = ApiHelper.baseFileUrl + "public/guide_audio/$audioName.mp3"
                }
                XLog.i("playAudio=====  audioName==${audioName}    url==${url}")
                mDatabinding.audioPlay.setUrl(url)
            }
            // The player is told not to take audio focus before it starts.
            mDatabinding.audioPlay.setEnableAudioFocus(false)
            mDatabinding.audioPlay.start()

        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    private fun flutterFinish(finished: Boolean = false) {
        // Replies with a map holding "finished"; result is then cleared so the same reply is never
        // answered twice.
        if (result != null) {
            XLog.i("playAudio===1111111111    audioName==${audioName}")
            result?.success(mutableMapOf("finished" to finished))
        }
        result = null
    }

    /**
     * Hides and frees the player without answering a pending Flutter reply.
     */
    fun stopAudioPlay() {
        XLog.i("stopAudioPlay    audioName==$audioName")
        if (mDatabinding.audioPlay.visibility == View.VISIBLE) {
            mDatabinding.audioPlay.visibility = View.GONE
        }
        mDatabinding.audioPlay.release()
    }


    fun muteAudio(mute: Boolean) {
        // Toggles mute on the current player without stopping it.
        mDatabinding.audioPlay.setMute(mute)
    }


}
