package com.lanbera.cutedogbot.home.activity

import android.Manifest
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.game.bullfight.BullfightActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptActivity
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.game.dance.activity.DanceNewHomeActivity
import com.lanbera.cutedogbot.game.fishing.FishingActivity
import com.lanbera.cutedogbot.game.gameball.GameBallActivity
import com.lanbera.cutedogbot.game.hamster.HamsterActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.game.laser.LaserTrackActivity
import com.lanbera.cutedogbot.game.playguess.PlayGuessActivity
import com.lanbera.cutedogbot.game.shell.ShellGameActivity
import com.lanbera.cutedogbot.game.thug.ThugActivity
import com.lanbera.cutedogbot.game.tigermachine.TigerMachineActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.help.activity.HelpAndSupportActivity
import com.lanbera.cutedogbot.home.adapter.HomePopAdapter
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramHomeActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.web.WebViewActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import android.content.Intent
import kotlin.math.min

// This file holds one part of the MainActivity class: the home screen's game
// dispatch, photo and album routing, and the view setup that sizes the home layout.
// Members declared in other parts and used here:
//   private fun guideLoonaSettingWifi()
//   private fun initHomeBg()
//   private fun closeDialog()
//   private fun initPagReadyGo()
//   private fun clickRobotJumpInnerWord(isAutoConnect: Int)
//   private fun showControllTipDialog(title: String, content: String, btnText: String)
//   private fun showRemoteTipDialog()
//   private fun isJumpControlActivity()
//   private fun jumpRemoteControlActivity()
class MainActivity : BaseBrainActivity<MainActivityBinding?, MainViewModel>() {

    override fun initView() {
        mViewModel.getRobotConnectStatus(pagList)
        screenHeight = ViewLayoutUtils.getHeight()
        screenWidth = ViewLayoutUtils.getWidth()
        val mSceenEdgeHadlerWidth = ViewLayoutUtils.getMargin(this)

        initHomeBg()

        // The stop-server banner and its click handler are set up only when a non-empty JSON is
        // stored.
        val stopServer = MmkvManager.getStopServerJson()
        if (!TextUtils.isEmpty(stopServer)) {
            mDatabinding!!.stopServer.visibility = View.VISIBLE
            val mBean = JsonTricks.getSimpleObject(stopServer, StopServerBean::class.java)
            mDatabinding!!.stopServer.setOnClickListener(
                StopServerClickListener(
                    mBean,
                    this
                )
            )
        }

        //初始化底部机器人信息的显示框颜色
        ViewColorUtils.setShapeSolid(
            mDatabinding!!.userHeaderBg, ViewColorUtils.getColor(
                R.color.color_A8591F
            ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
        )

        ViewLayoutUtils.setCommRightMargen(mDatabinding!!.vwRightBg, this)

        ViewLayoutUtils.setLeftMargen(mDatabinding!!.userHeaderBg, mSceenEdgeHadlerWidth)
        ViewLayoutUtils.setLeftMargen(mDatabinding!!.homeCommunity, mSceenEdgeHadlerWidth)

        //初始化连接不同问题的按钮边框
        ViewColorUtils.setShapeSolid(
            mDatabinding!!.llConnectStatus3, ViewColorUtils.getColor(
                R.color.black_translucent_30
            ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_130)
        )
        ViewColorUtils.setShapeSolid(
            mDatabinding!!.llConnectStatus4, ViewColorUtils.getColor(
                R.color.black_translucent_30
            ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_130)
        )

        // Each half of the screen gets half the width. For example, with screenWidth 2000 and an
        // edge margin of 80, rightViewWidth starts at 920, before the dp_360 cap.
        val PagMaxSize = screenWidth / 2
        val marginHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)


        //设置右边区域的最大宽高
        rightViewWidth = PagMaxSize - mSceenEdgeHadlerWidth
        var rightViewHeight = screenHeight - marginHeight
        val maxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
        val maxHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_480)
        // Both sides are clamped to their maxima, the same as min(value, max).
        rightViewHeight = if (rightViewHeight >= maxHeight) maxHeight else rightViewHeight
        rightViewWidth = if (rightViewWidth >= maxWidth) maxWidth else rightViewWidth

        ViewLayoutUtils.setLayoutWidhtAndHeight(
            mDatabinding!!.vwRightBg,
            rightViewHeight,
            rightViewWidth
        )


        val bottom = ViewLayoutUtils.getDimensionDp(R.dimen.dp_120)

        //根据竖向和横向中间区域的空间计算动画的大小宽高,超过规定的最大宽高就使用最大的宽高
        val maxPagSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_400)
        // The animation width is what is left of the half screen after the bottom band, the edge
        // margin and dp_40. For example, with a half width of 1000, dp_120 as 240, margin 80 and
        // dp_40 as 80, vWidth = 1000 - 240 - 80 - 80 = 600.
        val vWidth = PagMaxSize - bottom - mSceenEdgeHadlerWidth - ViewLayoutUtils.getDimensionDp(
            R.dimen.dp_40
        )
        val vHeight = screenHeight - bottom
        // The animation is square. Its side is the smaller of the two spaces, capped at dp_400.
        var pagWidthHeight = min(vWidth, vHeight)
        pagWidthHeight =
            if (pagWidthHeight >= maxPagSize) maxPagSize else pagWidthHeight
        ViewLayoutUtils.setLayoutWidhtAndHeight(
            mDatabinding!!.homePagLayout,
            pagWidthHeight,
            pagWidthHeight
        )
        // post defers this until after layout, so homePagLayout.top and width hold measured values
        // rather than 0.
        mDatabinding!!.homePagLayout.post(
            Runnable {
                if (mDatabinding!!.llConnectOs == null) {
                    return@Runnable
                }
                val pagbottom = mDatabinding!!.homePagLayout.top
                val bottom2 =
                    pagbottom + ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
                XLog.i("top==" + bottom2 + "     pagWidth==" + pagWidthHeight + "    rightViewWidth==" + rightViewWidth)
                // ivRobotOs may grow to the animation's top plus dp_30, less dp_46. This keeps it
                // within the space above the animation.
                mDatabinding!!.ivRobotOs.maxHeight =
                    bottom2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_46)
                mDatabinding!!.ivRobotOs.minHeight =
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
                mDatabinding!!.ivRobotOs.minWidth =
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_70)
                mDatabinding!!.ivRobotOs.maxWidth =
                    pagWidthHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)
                ViewLayoutUtils.setMovementMethod(mDatabinding!!.ivRobotOs)

                // The status text is limited to half the measured animation width, less dp_40.
                mDatabinding!!.tvConnectStatus.maxWidth =
                    mDatabinding!!.homePagLayout.width / 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)

                // The Wi-Fi setup guide opens only when no apSN is stored and homeSettingLoonaWifi
                // is 1. loonaType is reset to 0 first.
                if (TextUtils.isEmpty(MmkvManager.apSN) &&
                    MmkvManager.homeSettingLoonaWifi == 1
                ) {
                    loonaType = 0
                    guideLoonaSettingWifi()
                }
            }
        )

        // The debug entry is shown only when AppUtils.isDebugRelease returns true.
        if (AppUtils.isDebugRelease(this)) {
            mDatabinding!!.debug.visibility = View.VISIBLE
        }

        initPagReadyGo()

        closeDialog()

        MonitorDeviceUtils.titleConnectBrainClick(0)
    }

    private var mAdapterDetails: HomePopAdapter? = null
    private var rightViewWidth = 0
    private var screenHeight = 0
    private var screenWidth = 0

    private var startControlIntranetActivity = false

    // assigned when the activity is constructed
    private val FLUTTER_GAME_WHAT: Int
    private val DANCE_GAME_WHAT: Int
    private val overtime: Long
    private val delayHandler: Handler

    fun setWifiName() {
        // This can be called before the binding exists, so it returns without touching views.
        if (mDatabinding == null) {
            return
        }
        // The last SSID reported by MonitorDeviceUtils takes priority. The stored wifiName is used
        // only when that SSID is empty.
        if (TextUtils.isEmpty(MonitorDeviceUtils.getLastSsid())) {
            mDatabinding!!.tvConnectStatus.text =
                MmkvManager.wifiName
        } else {
            mDatabinding!!.tvConnectStatus.text =
                MonitorDeviceUtils.getLastSsid()
        }
    }

    //点击游戏
    private fun itemClick(gameBean: HomeHeadBean, position: Int) {
        // Reset on every click. Only gameId 21 sets it back to true.
        startControlIntranetActivity = false
        // Photo games (gameType 2) map gameId 1 to 5 to command codes. Any other gameId does
        // nothing, and the return keeps photo ids out of the general dispatch below, where gameId
        // 1 would open the web view.
        if (gameBean.gameType == 2) {  //拍照游戏类型
            when (gameBean.gameId) {
                1 -> {
                    // The field is set before switchPhotoActivity because sendFlutterCommand reads
                    // currentPhotoCommand, not the type argument. The same order holds in each
                    // branch below.
                    currentPhotoCommand = 102100
                    switchPhotoActivity(102100)
                }
                2 -> {
                    currentPhotoCommand = 100800
                    switchPhotoActivity(100800)
                }
                3 -> {
                    currentPhotoCommand = 102000
                    switchPhotoActivity(102000)
                }
                4 -> {
                    currentPhotoCommand = 102200
                    switchPhotoActivity(102200)
                }
                5 -> {
                    currentPhotoCommand = 102500
                    switchPhotoActivity(102500)
                }
            }
            return
        }
        when (gameBean.gameId) {
            1 ->
                startActivity(
                    Intent(
                        this,
                        WebViewActivity::class.java
                    ).putExtra(
                        "webUrl",
                        "web/Boxoftricks/index?first=" + MmkvManager.getBoxTricksFirst()
                    )
                        .putExtra("showTile", false)
                )

            3 -> startActivity(Intent(this, BullfightActivity::class.java))
            4 -> startActivity(Intent(this, ThugActivity::class.java))
            5 -> {
                startActivity(Intent(this, LaserTrackActivity::class.java))
            }
            6 -> {
                // selectGameMode is set before the connection check. With photoDebug on, the check
                // is skipped and the activity opens directly.
                CommDataFactory.selectGameMode = 111300
                if (!MmkvManager.photoDebug) {
                    if (mViewModel.showConnectErrorDialog(
                            false,
                            111300,
                            false,
                            false
                        )
                    ) {
                        startActivity(
                            Intent(
                                this,
                                InnerWorldActivity::class.java
                            )
                        )
                    }
                } else {
                    startActivity(Intent(this, InnerWorldActivity::class.java))
                }
            }
            7 -> {
                startActivity(
                    Intent(
                        this,
                        TigerMachineActivity::class.java
                    )
                )
            }
            8 -> startActivity(Intent(this, PlayGuessActivity::class.java))
            9 -> startActivity(Intent(this, ShellGameActivity::class.java))
            10 -> {
                startActivity(
                    Intent(
                        this,
                        SkillHomeActivity::class.java
                    )
                )
            }
            11 -> {
                startActivity(
                    Intent(
                        this,
                        GameBallActivity::class.java
                    ).putExtra(
                        "is_display",
                        loonaGrowth?.getGameBallIsDisplay()
                    )
                )
            }
            13 -> {
                startActivity(
                    Intent(
                        this,
                        WebViewActivity::class.java
                    )
                        .putExtra(
                            "webUrl",
                            "web/skill/skillguide.html?first=" + MmkvManager.getSkillH5GuideFirst()
                        )
                        .putExtra("showTile", false)
                )
            }
            // 15 opens FishingActivity and 16 opens HamsterActivity. Each has its own persisted
            // first-play flag.
            15, 16 -> {

                startActivity(
                    Intent(
                        this,
                        if (gameBean.gameId == 15) FishingActivity::class.java else HamsterActivity::class.java
                    )
                )
                // The persisted first-play flag is cleared before the in-memory badge, so the
                // "new" label stays off after a restart.
                if (gameBean.isNewGame) {
                    if (gameBean.gameId == 15) {
                        MmkvManager.setFishGameFirst()
                    } else {
                        MmkvManager.setWhackamoleGameFirst()
                    }
                    miniGameUpdateNewGame(gameBean, position)
                }
            }
            14 -> {
                XLog.i("clickRobotJumpInnerWord   14")
                clickRobotJumpInnerWord(1)
            }
            21 -> {
                startControlIntranetActivity = true
                if (MmkvManager.photoDebug) {
                    startActivity(
                        Intent(
                            this,
                            ControlIntranetActivity::class.java
                        )
                    )
                } else {
                    // A false localControlRemind shows the tip dialog first. Once it is true, the
                    // jump goes straight through.
                    if (!MmkvManager.localControlRemind) {
                        showControllTipDialog(
                            LanguageUtils.getLanguageString(R.string.ct_funinter),
                            LanguageUtils.getLanguageString(R.string.ct_funinter_text),
                            LanguageUtils.getLanguageString(R.string.ct_funinter_go)
                        )
                    } else {
                        isJumpControlActivity()
                    }
                }
            }
            22 -> if (MmkvManager.photoDebug) {
                startActivity(
                    Intent(
                        this,
                        ControlToOpenActivity::class.java
                    )
                )
            } else {
                // This runs the opposite way from gameId 21: a false remindControlRemote jumps
                // directly, and a true one shows the tip dialog.
                if (!MmkvManager.remindControlRemote) {
                    jumpRemoteControlActivity()
                } else {
                    showRemoteTipDialog()
                }
            }

            23 -> startActivity(Intent(this, GraphicalProgramHomeActivity::class.java))
            24 -> startActivity(
                Intent(
                    this@MainActivity,
                    HelpAndSupportActivity::class.java
                )
            )
            104 -> {
                if (MmkvManager.photoDebug) {
                    startActivity(
                        Intent(
                            this,
                            DanceNewHomeActivity::class.java
                        )
                    )
                } else {
                    CommDataFactory.selectGameMode = 100000
                    // Dance mode is entered only after the connection check passes. isAllowControl
                    // stays false while loading, and a DANCE_GAME_WHAT message is queued after
                    // overtime ms.
                    if (mViewModel.showConnectErrorDialog(false, 100000)) {
                        mViewModel.showLoading()
                        isAllowControl = false
                        mViewModel.intoDanceModel()
                        delayHandler.sendEmptyMessageDelayed(DANCE_GAME_WHAT, overtime)
                    }
                }
            }
            103 -> startActivity(
                Intent(
                    this@MainActivity, ChatGptActivity::class.java
                )
            )
        }
    }

    private var currentPhotoCommand = 0
    fun switchPhotoActivity(type: Int) {
        if (MmkvManager.photoDebug) {
            switchActivity(type)
        } else {
            // Outside photoDebug, the album is not opened here. The robot is sent
            // currentPhotoCommand instead, once the connection check passes.
            if (mViewModel.showConnectErrorDialog(selectGameMode = 111300)) {
                sendFlutterCommand()
            }
        }
    }

    /**
     * Every listed type opens PhotoRecordActivity with the type as fromType. Unlisted types open
     * nothing.
     */
    private fun switchActivity(type: Int) {
        when (type) {
            2 -> openAlbum(PhotoRecordActivity::class.java, type)
            100800 -> openAlbum(PhotoRecordActivity::class.java,
                type
            )
            102000 -> openAlbum(PhotoRecordActivity::class.java,
                type
            )
            102100 -> openAlbum(PhotoRecordActivity::class.java, type)
            102200 -> openAlbum(PhotoRecordActivity::class.java, type)
            102500 -> openAlbum(PhotoRecordActivity::class.java,
                type
            )
        }
    }

    private fun sendFlutterCommand() {
        mViewModel.showLoading()
        // The delayed message is queued before the command is sent, so it fires 5000 ms later
        // whether or not a reply arrives.
        delayHandler.sendEmptyMessageDelayed(FLUTTER_GAME_WHAT, 5000)
        mViewModel.sendCommand(currentPhotoCommand, 1)
    }


    private var pagList: ArrayList<String>? = null

    private var isAllowControl = false
    private var loonaType = 0
    private var loonaGrowth: LoonaGrowth? = null

    /**
     * 选择图片
     * @param clazz
     * @param fromType 文件夹的不同功能
     */
    fun openAlbum(clazz: Class<*>, fromType: Int = 0) {
        //先判断权限
        val permissions: Array<String>
        // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are requested.
        // Earlier versions use WRITE_EXTERNAL_STORAGE.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }
        PermissionManager.request(
            this, object : PermissionCallback {
                override fun onGranted(isAlready: Boolean) {
                    val intent = Intent(this@MainActivity, clazz)
                    intent.putExtra("fromType", fromType)
                    intent.putExtra("gameModel", currentPhotoCommand)
                    // The command is copied into the intent above and then reset to -1, so each
                    // selection is used once. A later album open with no new selection passes -1
                    // as gameModel.
                    currentPhotoCommand = -1
                    startActivity(intent)
                }

                override fun onDenied(deniedPermissions: List<String>, neverAskPermissions: List<String>?) {
                    XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                    // A non-empty never-ask list means at least one permission is permanently
                    // denied, so a different message is shown.
                    if (neverAskPermissions != null && !neverAskPermissions.isEmpty()) {
                        ToastUtils.showBottom("Denied permission without ask never again")
                    } else {
                        ToastUtils.showBottom("Can't enable the permission")
                    }
                }
            }, *permissions
        )
    }

    private fun miniGameUpdateNewGame(gameBean: HomeHeadBean, position: Int) {
        //移除NewGame标签
        if (gameBean.isNewGame) {
            gameBean.isNewGame = false
            // notifyItemChanged runs only for a position inside the adapter's list.
            if (mAdapterDetails?.baseList?.size!! > position) {
                mAdapterDetails?.notifyItemChanged(position)
            }
        }
    }


}
