/*
 * Runs the home screen that shows a robot's connection and battery state, lists games under three
 * tabs and starts each game once the robot agrees. Connection changes arrive through
 * MonitorDeviceUtils.osTextStateChange, which updates osType. The view model then turns osType
 * into a status from 1 to 4, and showConnectStatus draws that status and picks a PAG animation for
 * it. A game click sends a command through the view model or CommDataFactory and starts a timeout,
 * either as a delayHandler message or a coroutine. The robot's reply arrives on gameReceiveData,
 * clears that timeout and opens the game screen. State shared across these steps is held in
 * activity fields: the pending-request flags, currentPhotoCommand, currentTab and the adapters
 * whose lists are swapped on each tab change.
 */
package com.lanbera.cutedogbot.home.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.GridBuilder
import com.aliya.adapter.divider.ListBuilder
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.guardian.GuardianActivity
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.constant.AppConstant
import com.lanbera.cutedogbot.databinding.HomeWifiConnectDialogBinding
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.databinding.RemoteBannerDialogItemBinding
import com.lanbera.cutedogbot.debug.DeBugAllActivity
import com.lanbera.cutedogbot.debug.TestUseActivity
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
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
import com.lanbera.cutedogbot.home.adapter.HomeExpandAdapter
import com.lanbera.cutedogbot.home.adapter.HomeNewAdapter
import com.lanbera.cutedogbot.home.adapter.HomePopAdapter
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.jetty.JettyServer
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramHomeActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.web.WebViewActivity
import com.lanbera.cutedogbot.widget.GuideHollowOutView
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import org.libpag.PAGView
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {
    /**
     * Main-looper handler used for timeouts and polling, keyed by the *_WHAT codes declared below.
     * A request posts a delayed message; the reply handler in createObserver removes it. If the
     * message still fires, no reply came in time. onDestroy clears every pending message.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Dance timeout, posted `overtime` (5000 ms) after a dance or continue-dance request.
            // It reports failure only if no 100000 reply has set isAllowControl in the meantime.
            if (msg.what == DANCE_GAME_WHAT) { //dance-game
                if (!isAllowControl) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == COTION_GAME_WHAT) {
                // Continue-game timeout for mode 100900, posted by the continue-game dialog. The
                // 100900 reply handler sets isContinueRacingGameControl to true; while it is still
                // false, firing means no answer came back.
                if (!isContinueRacingGameControl) {
                    XLog.i("助手继续游戏断开超时")
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == FLUTTER_GAME_WHAT) {
                // Photo-game timeout posted by sendFlutterCommand. The reply handler removes this
                // message before it can fire, so reaching here always means a timeout, with no
                // flag to check.
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            } else if (msg.what == LOONAWIFICLOSE_WHAT) {
                // Posted 5000 ms after the loonaType 0 guide opens. It only reveals the close
                // button; the overlay itself stays until the user taps.
                setLoonaWifiCloseImage?.visibility = View.VISIBLE
            } else if (msg.what == MEDAL_WHAT) {
                // Reposts itself before doing its work, so while the screen is resumed medal
                // display and novice tasks are refreshed every 30000 ms. onResume starts the loop
                // and onPause removes it.
                this.sendEmptyMessageDelayed(MEDAL_WHAT, 30000)
                mViewModel.postIsDisplay(3, mDatabinding.medalCount)
                postNoviceTaskList()//请求新手任务列表
            } else if (msg.what == VIDEO_RELEASE_WHAT) {
                // Checks once per second after the local-control tip dialog closes. The video is
                // paused and released only while it is still playing and a different activity is
                // on top. Releasing also cancels the stop message; otherwise the check is posted
                // again one second later.
                val state = videoPreview?.currentPlayState
                val activity = ActivityUtils.getTopActivity()
                XLog.i("setOnProgressListener   activity==$activity    isPlaying==${videoPreview?.isPlaying}    currentPlayState==$state")
                if (videoPreview?.isPlaying == true && activity !is MainActivity) {
                    videoPreview?.pause()
                    videoPreview?.release()
                    this.removeMessages(STOP_VIDEO_RELEASE_WHAT)
                } else {
                    this.sendEmptyMessageDelayed(VIDEO_RELEASE_WHAT, 1000)
                }
            } else if (msg.what == STOP_VIDEO_RELEASE_WHAT) {
                // Posted 20000 ms after the tip dialog closes. It ends the one-second
                // VIDEO_RELEASE check loop if that loop has not already released the video.
                this.removeMessages(VIDEO_RELEASE_WHAT)
            }
        }
    }
    //os系统
    @JvmField
    var osType = 0

    /**
     * Coroutine that times out a local-control request, started in isJumpControlActivity. It is
     * cancelled when a 100900 or 404 reply answers the request.
     */
    private var delayTime: Job? = null

    /**
     * Kept so that onDestroy can remove it; it is attached with observeForever, so it is not tied
     * to this activity's lifecycle.
     */
    private var osTextObserver: Observer<Int?>? = null

    //游戏模式
    private var currentMode = -1

    /**
     * Created lazily by the first novice-task-list event. Until then it is null, which is why
     * every call on it in this activity uses a safe call.
     */
    var loonaGrowth: LoonaGrowth? = null
    //0  设置页  1 连接页
    var loonaType = 0
    /**
     * Cleared before a dance or local-control request is sent. The 100000 reply handler sets it to
     * true. Both the DANCE_GAME_WHAT timeout and the coroutine in isJumpControlActivity report a
     * timeout while it is still false.
     */
    private var isAllowControl = false//是否可以操控机器人

    //局域网拿起确认后弹窗
    private var isAllowRacingControl = false

    /**
     * 允许继续游戏操作
     */
    private var isContinueRacingGameControl = false

    /**
     * Spinner animation for ivGroup while connecting. It is loaded once and reused;
     * cancelAnimation stops it when any new status is drawn.
     */
    private var animation: Animation? = null
    /**
     * Battery-icon spinner, separate from `animation` so that each can be cancelled on its own.
     * cancelVoltageAnimation sets it back to null, so the next start loads a fresh copy.
     */
    private var voltageAnimation: Animation? = null
    /**
     * Slide animation between the right-hand panels. It is rebuilt on every
     * setBoxTranslationXAnimation call and cancelled in onDestroy.
     */
    private var setAnimation: AnimatorSet? = null

    /**
     * Two-column grid layout manager, used by rvPlay only on the assistant tab (currentTab 2).
     */
    private var assistManager: GridLayoutManager? = null
    /**
     * Single-column layout manager that rvPlay uses on tabs 0 and 1. It is shared, because both
     * tabs reuse homeNewAdapter with different lists.
     */
    private var homeManager: LinearLayoutManager? = null//一整列
    /**
     * Wraps mAdapterDetails and adds one header view. Positions seen by mainGameRecyclerview are
     * therefore the list index plus one.
     */
    private var homePopDecorAdapter: DecorAdapter? = null
    /**
     * One adapter shared by the main, mini and flutter game lists. tabItemClick replaces its
     * baseList and refreshes it, and mainGameTopTitle records which list is showing.
     */
    private var mAdapterDetails: HomePopAdapter? = null

    /**
     * Adapter for the assistant tab. It is built in initData but attached to rvPlay only when the
     * assistant tab button is tapped.
     */
    private var mAssistAdapter: HomeExpandAdapter? = null
    /**
     * Shared by tabs 0 and 1; selectOne and selectTabZero swap its homeBeanList between
     * tabBean1List and tabBean0List.
     */
    var homeNewAdapter: HomeNewAdapter? = null

    //程序是否处于前后台的判断
    var onPause = false

    /**
     * Length of one FPS sampling window in getFps, in milliseconds. A frame count is turned into
     * FPS once the elapsed time passes this value.
     */
    private val MONITOR_INTERVAL = 160L//监听的间隔时间 毫秒

    //是否进入局域网游戏--（局域网游戏和（跳舞，体感在一个方法里面无法区分））
    private var startControlIntranetActivity = false

    /**
     * Timestamp in nanoseconds of the current getFps window. Zero means no window is open yet, and
     * the next frame starts one.
     */
    private var mStartFrameTIme: Long = 0//记录开始帧率的起始时间
    private var mFrameCount = 0//总帧数
    // 0 互动  1 游戏  2 助手
    private var currentTab = 0 //初始显示第一个页签
    /**
     * Filled from the guardian screen's result and sent with postUpdateUserInfo. The result
     * handler also writes it into the stored user JSON.
     */
    private var familyEmail = ""//当前Bot设备的亲友邮箱
    /**
     * Rows for tab 1, filled by mViewModel.getTab1ListData. onChildItemClick indexes this list by
     * parentId.
     */
    var tabBean1List: MutableList<HomeNewBean> = mutableListOf()
    /**
     * Rows for tab 0, which is the list homeNewAdapter starts with.
     */
    var tabBean0List: MutableList<HomeNewBean> = mutableListOf()
    /**
     * Main games shown in the side list. Their gameState is set to 1 for the bean whose model
     * matches the robot's current mode.
     */
    private var mainGameList: MutableList<HomeHeadBean> = mutableListOf()
    private var miniGameList: MutableList<HomeHeadBean> = mutableListOf()//小程序
    private var flutterGameList: MutableList<HomeHeadBean> = mutableListOf()//Flutter插件
    private var assistList: MutableList<HomeHeadBean> = mutableListOf()//助手
    /**
     * Timeout in milliseconds for the dance and continue-game requests, which is 5 s.
     */
    private val overtime = 5 * 1000L
    var pagView: PAGView? = null
    var setLoonaWifiCloseImage: AppCompatImageView? = null
    var hollowTips: AppCompatTextView? = null//Tip的提示
    var hollowImage: AppCompatImageView? = null//点击区域提示图片
    var pageListener: PAGView.PAGViewListener? = null
    /**
     * Age choice from the age dialog: 1 leads to the guardian screen and 2 posts the update
     * directly. The guardian result can overwrite it.
     */
    private var useAge = 0 //使用中的用户年龄
    var screenHeight = 0
    /**
     * Width of the right-hand panel, computed in initView and capped at dp_360.
     * setBoxTranslationXAnimation derives its slide distances from it.
     */
    var rightViewWidth = 0 //右侧视图的宽度
    //引导操作相关
    var guideHollowOutView: GuideHollowOutView? = null
    /**
     * Pointer image placed below hollowTips; it is shown and hidden together with the other guide
     * views.
     */
    var handImage: AppCompatImageView? = null
    private var userAvatarUrl = ""//用户头像信息
    /**
     * Message codes for delayHandler. They must stay distinct, because handleMessage dispatches on
     * `what` alone.
     */
    val DANCE_GAME_WHAT = 1
    val COTION_GAME_WHAT = 3 //助手游戏断开时间检测
    val FLUTTER_GAME_WHAT = 5
    val LOONAWIFICLOSE_WHAT = 1000
    val MEDAL_WHAT = 1001 //获奖勋章信息
    val VIDEO_RELEASE_WHAT = 1005 //执行视频监听
    val STOP_VIDEO_RELEASE_WHAT = 1006 //取消视频监听

    private var screenWidth = 0//屏幕宽度
    /**
     * A new VideoView is created for each local-control tip dialog. It is released either by the
     * VIDEO_RELEASE_WHAT check or in onDestroy.
     */
    private var videoPreview: VideoView? = null

    /**
     * PAG file names filled by mViewModel.getRobotConnectStatus. switchPag reads them by index, so
     * that call must run before any status is drawn.
     */
    private var pagList = ArrayList<String>()
    /**
     * Last status drawn, from 1 to 4. connectSuccess sets it to 4 directly, and the
     * llConnectStatus3 click acts only on 2 or 4.
     */
    private var currentRobotConnectStatus = -1//当前连接机器的状态

    /**
     * Name of the PAG file currently loaded. switchPag skips the reload when asked for the same
     * file again.
     */
    private var oldFileName = ""

    /**
     * Command code of a pending photo game, or -1 when none is pending. It is also used as a
     * `when` branch in the reply observer, so only replies with this exact code reach the photo
     * handler. openAlbum resets it after launching.
     */
    private var currentPhotoCommand = -1//当前拍照指令
    /**
     * Registered in initActivityResultLauncher; startActivityResult launches through it, and the
     * guardian screen's result arrives in that callback.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    /**
     * Kept in a field so the listener passed to SocketManager.addDeviceListener stays referenced
     * by this activity.
     */
    private var deviceListener: SocketManager.DeviceListener? = null
    /**
     * Cleared when the device listener reports a disconnect.
     */
    private var currentWifiSsid = ""

    /**
     * Restores only the connection values kept by onSaveInstanceState; everything else is rebuilt
     * by the normal setup methods.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of the bundle stops the framework from restoring saved fragment
        // state. The bundle is then read by hand below.
        super.onCreate(null)
        savedInstanceState?.let {
            osType = it.getInt("osType", 0)
            XLog.i("当前连接osType值==${osType}")
            // The saved battery level is applied and the connected view redrawn only if the socket
            // is still connected. Otherwise the normal connection-status flow redraws the screen.
            if (SocketManager.getInstance().isConnect()){
                SocketManager.getInstance().BRAIN_ELECTRICITY = it.getInt("electricity")
                mViewModel.showCurrentModelIcon(SocketManager.getInstance().BRAIN_MODEL, mDatabinding.ivGroup)
                connectSuccess()
            }
        }

    }


    /**
     * Registers every observer: dialog button clicks, user and task events from the view model,
     * robot replies on gameReceiveData, and connection and Wi-Fi changes.
     */
    @SuppressLint("CheckResult")
    override fun createObserver() {
        // Button clicks from dialogs shown anywhere arrive here tagged with the dialog's fragment
        // tag, and each tag is handled separately below.
        dialogDisposable = (
            AppDataManager.intance.getDialogClickChangeEvent().observeOn(AndroidSchedulers.mainThread()).subscribe({ baseDialogClickBean ->
                if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "stop_server"
                    )
                ) {
                    // The stop-server dialog has only a center button, which just closes it.
                    if (baseDialogClickBean.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                        dismissDialog(null, baseDialogClickBean.fragmentTag)
                    }
                } else if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "rest_data"
                    )
                ) {
                    // Reset-data dialog: the left button closes it. The right button wipes all
                    // MMKV data and then ends the process with System.exit(0), so nothing after
                    // that call runs.
                    if (baseDialogClickBean.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                        dismissDialog(null, baseDialogClickBean.fragmentTag)
                    } else if (baseDialogClickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {
                        //确认退出
                        dismissDialog(null, baseDialogClickBean.fragmentTag)
                        MmkvManager.clearAllData()
                        System.exit(0)
                    }
                } else if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "LOONA_CONNECT_CONTINUE_GAME_DIALOG"
                    )
                ) {
                    // The continue-game dialog is handled only while the pending mode is 100000 or
                    // 100900 and this activity is on top. Any button dismisses it, but only the
                    // right button resends the request.
                    if (baseDialogClickBean != null && (CommDataFactory.selectGameMode == 100900 || CommDataFactory.selectGameMode == 100000) && ActivityUtils.getTopActivity() is MainActivity) {
                        val topActivity: Activity = ActivityUtils.getTopActivity()
                        if (baseDialogClickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {
                            if (topActivity is MainActivity) {
                                // The right button resends the continue command with payload
                                // assembleOneIntCommand(1). It only does so if the robot's current
                                // model is in gameModelList, and it starts the timeout that
                                // matches the mode.
                                if (CommDataFactory.selectGameMode == 100000) {
                                    if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
                                        if (CommDataFactory.selectGameMode != -1) {
                                            mViewModel.showLoading()
                                            // The timeout is posted before the command is sent, so
                                            // a reply that never arrives still ends the loading
                                            // state after `overtime`.
                                            delayHandler.sendEmptyMessageDelayed(DANCE_GAME_WHAT, overtime)
                                            CommDataFactory.sendContinueCommand(CommDataFactory.selectGameMode,
                                                    CommDataFactory.assembleOneIntCommand(1))
                                        }
                                    }
                                } else if (CommDataFactory.selectGameMode == 100900) {
                                    if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
                                        if (CommDataFactory.selectGameMode != -1) {
                                            mViewModel.showLoading()
                                            // Mode 100900 uses its own timeout code, because its
                                            // reply sets isContinueRacingGameControl rather than
                                            // isAllowControl.
                                            delayHandler.sendEmptyMessageDelayed(COTION_GAME_WHAT, overtime)
                                            CommDataFactory.sendContinueCommand(CommDataFactory.selectGameMode,
                                                    CommDataFactory.assembleOneIntCommand(1))
                                        }
                                    }
                                }
                            }
                        }
                        // The dialog is dismissed through whatever activity is on top, provided it
                        // extends BaseActivity, whichever button was pressed.
                        if (topActivity is BaseActivity<*, *>) {
                            topActivity.dismissDialog(null, baseDialogClickBean.fragmentTag)
                        }
                    }
                }
            }, { throwable: Throwable -> throwable.printStackTrace() })
        )
        // Every user-info update closes the age dialog. Age and user info are stored only when
        // both the info and its user_info are present.
        mViewModel.userInfo.observe(this,{ info ->
            dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
            if (info == null || info.user_info == null) {
                return@observe
            }
            MmkvManager.setUseAge(info.user_info.user_age)
            UserInfoUtils.saveUserInfo(info)
        })
        // Creates LoonaGrowth on the first task list, using the root layout and screenHeight, and
        // hands each list to it.
        mViewModel.noviceTaskListEvent.observe(this,{ loonaChangeBeans ->
            if (loonaGrowth == null) {
                loonaGrowth = LoonaGrowth(this@MainActivity, mDatabinding.constraintLayout, screenHeight)
            }
            if (loonaGrowth != null) {
                loonaGrowth?.noviceTaskListEvent(loonaChangeBeans)
            }
        })
        // A completed task tells LoonaGrowth first. If the payload carries a "medal" value that is
        // not a list, it is parsed as a single medal, shown in a dialog, and the medal count goes
        // up by one.
        mViewModel.cptNoviceTaskEvent.observe(this,{ loonaChangeBeans ->
            if (loonaGrowth != null) {
                loonaGrowth?.cptNoviceTaskEventChange()
            }
            if (loonaChangeBeans != null) {
                val medal = loonaChangeBeans["medal"]
                // A missing medal, or a medal sent as a list, ends the handler here; only a single
                // medal object is parsed.
                if (medal == null || medal is MutableList<*>) {
                    return@observe
                }
                val medalBean = JsonTricks.getSimpleObject(JsonTricks.getSimpleString(medal), MedalBean.ListDTO::class.java)
                if (medalBean != null) {
                    val list: MutableList<MedalBean.ListDTO> = ArrayList<MedalBean.ListDTO>()
                    list.add(medalBean)
                    DialogFactory.showMedalDialog(list)
                    // medalCount is expected to hold a plain integer string. For example, "3" is
                    // parsed to 3 and written back as "4".
                    val count = mDatabinding.medalCount.text.toString().toInt() + 1
                    mDatabinding.medalCount.setText(count.toString() + "")
                }
            }
        })
        // Observed with observeForever, not with this activity as owner, so robot replies are
        // handled even while the screen is not resumed. Each reply is routed by its command code.
        gameReceiveData.observeForever{ receiveDataBean: ReceiveDataBean? ->
            if (receiveDataBean != null) {
                when (receiveDataBean.command) {
                    // Command 4 reports a mode change: the mode is the int at body offset 0. It is
                    // forwarded to the Flutter channel, then used to mark the running game and
                    // update the mode icon.
                    4 -> {
                        if (receiveDataBean.body != null) {
                            val loonaMode: Int = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                            // The Flutter side receives the mode as a one-entry map under the key
                            // "loonaMode"; nothing is sent when LoonaGrowth or its channel is
                            // absent.
                            map["loonaMode"] = loonaMode
                            if (loonaGrowth != null && loonaGrowth?.channelManager != null) {
                                loonaGrowth?.channelManager?.sendMethodChannel(loonaGrowth?.channelManager?.loonaModeChange!!,
                                        map)
                            }
                            isGameStatus(loonaMode)
                            mViewModel.showCurrentModelIcon(loonaMode, mDatabinding.ivGroup)
                        }
                    }
                    // Reply to a dance request. It acts only when the first int is 1 and a dance
                    // timeout is still pending, so late or unrequested replies are ignored. The
                    // body must decode to at least two ints.
                    100000 -> {
                        XLog.i("跳舞模式进入 --> " + ByteUtils.bytesToInt(receiveDataBean.body, 0))
                        val modelAll: IntArray? = ByteUtils.bytes2Ints(receiveDataBean.body)
                        XLog.i("DanceHomeViewModel dispatchHomeData  modelAll[0] --> " + modelAll!![0] + "  modelAll[1] --> " + modelAll[1])
                        if (modelAll[0] == 1) {
                            if (delayHandler.hasMessages(DANCE_GAME_WHAT)) {
                                // A second value of 0 opens the dance screen, unless it is already
                                // on top. Any other value shows the pick-up dialog instead.
                                if (modelAll[1] == 0) {
                                    if (ActivityUtils.getTopActivity() !is DanceNewHomeActivity) {
                                        //跳舞模式可进入
                                        startActivity(Intent(this, DanceNewHomeActivity::class.java))
                                    }
                                } else {
                                    //判断是否拿起
                                    MonitorDeviceUtils
                                            .showPickUpDialog(LanguageUtils.getLanguageString(R.string.game_can_not_game,
                                                    LanguageUtils.getLanguageString(R.string.hm_dance)))
                                }
                                // In both cases the request counts as answered: control is
                                // allowed, the timeout is removed and the loading indicator is
                                // closed.
                                isAllowControl = true
                                delayHandler.removeMessages(DANCE_GAME_WHAT)
                                mViewModel.dismissLoading()
                            }
                        }
                    }
                    // Command 3 carries the battery level as a short at body offset 0. It is
                    // stored in SocketManager, and showPower redraws the icon and stops the
                    // loading spinner.
                    3 -> {
                        val power: Short = ByteUtils.bytesToShort(receiveDataBean.body, 0)
                        XLog.i("当前电量==$power")
                        SocketManager.getInstance().BRAIN_ELECTRICITY = power.toInt()
                        showPower()
                    }
                    // Reply to a local-control request, handled only while
                    // startControlIntranetActivity marks a request as pending. The body must
                    // decode to at least two ints, otherwise the reply is dropped.
                    100900 -> {
                        if (startControlIntranetActivity) {
                            val phoneData: IntArray? = ByteUtils.bytes2Ints(receiveDataBean.body)
                            if (phoneData == null || phoneData.size < 2) return@observeForever
                            XLog.d("局域网操作: " + phoneData[0] + " 数据2 == " + phoneData[1])
                            // A first value of 1 ends the request: the timeout coroutine is
                            // cancelled, the loading indicator is closed and the pending flag is
                            // cleared, so further 100900 replies are ignored.
                            if (phoneData[0] == 1) {
                                XLog.i("局域网值$receiveDataBean")
                                if (delayTime != null) {
                                    delayTime?.cancel()
                                }
                                isAllowRacingControl = true
                                // A second value of 0 closes the tip dialog and opens the control
                                // screen, unless it is already on top.
                                if (phoneData[1] == 0) {
                                    //可进入游戏
                                    dismissDialog(null, "TAG_CONTROL_INNERCONTROL")
                                    if (ActivityUtils.getTopActivity() !is ControlIntranetActivity) {
                                        startActivity(Intent(this, ControlIntranetActivity::class.java))
                                    }
                                }
                                mViewModel.dismissLoading()
                                // Marks the continue-game request as answered, so a pending
                                // COTION_GAME_WHAT timeout stays silent.
                                isContinueRacingGameControl = true
                                startControlIntranetActivity = false
                            }
                        }
                    }
                    // Command 404 carries an int status at body offset 0. Only 60000 and 20000 are
                    // handled, and only while this activity is on top.
                    404 -> {
                        //当前设备拿起到底弹框
                        val isCanPlay: Int = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                        // The top activity is looked up once here and reused by every branch
                        // below.
                        val topActivity: Activity = ActivityUtils.getTopActivity()
                        // The first branch handles 60000 with this screen on top when no intranet
                        // request is pending. It only clears loading and the dance timeout.
                        if (isCanPlay == 60000 && topActivity is MainActivity && !startControlIntranetActivity) {
                            mViewModel.dismissLoading()
                            delayHandler.removeMessages(DANCE_GAME_WHAT)
                        } else if (startControlIntranetActivity && topActivity is MainActivity && isCanPlay == 20000) {
                            // Status 20000 with a local-control request pending: the timeout is
                            // cancelled and the pick-up dialog is shown, with the driving label
                            // filled in. startControlIntranetActivity is left set here.
                            if (delayTime != null) {
                                delayTime?.cancel()
                            }
                            isAllowRacingControl = true
                            mViewModel.dismissLoading()
                            XLog.i("当前拿起到底弹框22222")
                            MonitorDeviceUtils
                                    .showPickUpDialog(LanguageUtils.getLanguageString(R.string.function_can_not_game,
                                            LanguageUtils.getLanguageString(R.string.hm_driving)))
                        } else if (startControlIntranetActivity && topActivity is MainActivity && isCanPlay == 60000) {
                            //返回当前游戏可用或者不可用
                            if (delayTime != null) {
                                // Status 60000 with a request pending only stops the timeout and
                                // closes the loading indicator; no screen is opened from this
                                // branch.
                                delayTime?.cancel()
                            }
                            isAllowRacingControl = true
                            mViewModel.dismissLoading()
                        }
                    }
                    // Reached only when the reply code equals the pending photo command. Loading
                    // is closed first, so it ends even if the handler returns early below.
                    currentPhotoCommand -> {
                        mViewModel.dismissLoading()
                        if (currentPhotoCommand < 0) {
                            return@observeForever
                        }
                        // The reply counts only while the FLUTTER_GAME_WHAT timeout is still
                        // pending. A value of 1 opens the album screen for that code; any other
                        // value shows the timeout toast.
                        val isStart = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                        XLog.i("当前游戏模式==$currentPhotoCommand  是否开始游戏==$isStart")
                        if (delayHandler.hasMessages(FLUTTER_GAME_WHAT)) {
                            delayHandler.removeMessages(FLUTTER_GAME_WHAT)
                            if (isStart == 1) {
                                //进入游戏
                                switchActivity(currentPhotoCommand)
                            } else if (currentPhotoCommand > 0) {
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                            }
                        }
                    }
                    // Command 12 is passed to LoonaGrowth unchanged, and is dropped if LoonaGrowth
                    // has not been created yet.
                    12 -> {
                        //养成模式状态变化
                        if (loonaGrowth != null) {
                            loonaGrowth?.loonaDataChange(receiveDataBean)
                        }
                    }
                }
            }
        }
        // Connection and Wi-Fi observers are registered last, from a separate method.
        observeMonitorDeviceUtils()
    }

    /**
     * Each osType change triggers a full redraw of the connection status. Wi-Fi name events open
     * the reset-Wi-Fi dialog.
     */
    private fun observeMonitorDeviceUtils() {
        // Null values are ignored; only non-null values update osType and redraw.
        osTextObserver = Observer<Int?> { s ->
            s?.let {
                osType = it
                showConnectStatus()
            }
        }
        // Attached with observeForever, so onDestroy must remove it through the stored
        // osTextObserver.
        MonitorDeviceUtils.osTextStateChange.observeForever(osTextObserver!!)
        //解决重复订阅问题、
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)
        // This observer is bound to the lifecycle, unlike the one above, so it needs no manual
        // removal.
        mViewModel.wifiInfoEvent.observe(this@MainActivity) { wifiName ->
            showConnectWifiDialog(wifiName)
        }
    }



    /**
     * Any status other than 1 counts as a disconnect. It then clears running-game marks (only on
     * tab 1), resets the mode, and slides llConnectOs through the view model.
     */
    private fun devicesConnectStatus(status: Int) {
        if (1 != status) {
            //断开连接
            if (currentTab == 1) {
                // Running-game marks are cleared only when the game tab is showing; stopGameStatus
                // also checks that the main-game title is showing.
                disconnectStopStatus()
            }
            //初始化模式为-1
            mViewModel.currentMode = -1
            // Resetting currentMode to -1 above also disables the mode dialog, because the
            // llConnectStatus4 click opens it only when currentMode is not -1.
            mViewModel.setBoxTranslationXAnimation(mDatabinding.llConnectOs, 0f, 1f,
                200, 0)
        }
    }
    /*
 连接状态
 */
    private fun showConnectStatus() {
        // The view model turns osType into a status from 1 to 4 and calls back. Any running
        // spinner is stopped first, so each status starts from a clean icon.
        mViewModel.observeMonitorDeviceUtils(mDatabinding, osType) { status ->
            currentRobotConnectStatus = status
            cancelAnimation()
            when (status) {
                1 -> {
                    connectStatus1()
                    // Statuses 1 and 2 both use PAG index 0. If index 0 is already loaded,
                    // switchPag returns early and the animation keeps playing.
                    switchPag(0)
                }
                2 -> {
                    connectStatus2()
                    switchPag(0)
                    ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
                    //机器人、os处于断开连接状态
                    devicesConnectStatus(2)
                }
                3 -> {
                    connectStatus3()
                    // Status 3 loads PAG index 1 with count 1 and type 2; statuses 1 and 2 use the
                    // defaults.
                    switchPag(1, 1, 2)
                }
                4 -> {
                    // Status 4 is drawn by connectSuccess, which also sets the battery, the Wi-Fi
                    // name and PAG index 3.
                    connectSuccess()
                }
            }
        }
    }

    //引导遮罩：设置页提示设置wifi，连接页提示连接
    private fun guideLoonaSettingWifi() {
        // Builds a tip bubble with a pointer pointing at llConnectOs. For loonaType 0 it also adds
        // a dimming overlay with a touch hole over the box, and a close button that appears 5 s
        // later. Views are created on the first call only and reused after that.
        val paddingSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)

        //提示框高度
        val connectOsHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_60)
        //剩余高度
        val residueHeight = screenHeight - (screenHeight - mDatabinding.llConnectOs.top)
        XLog.i("residueHeight==$residueHeight" + "   dp60==" + connectOsHeight+"    loonaType=="+loonaType)
        // The overlay and its frame image exist only for loonaType 0, and they are built once. The
        // hole location is fixed at the box's position when this first runs.
        if(loonaType == 0){
            if (guideHollowOutView == null) {
                guideHollowOutView = GuideHollowOutView(this@MainActivity).apply {
                    this.setBackgroundColor(ViewColorUtils.getColor(R.color.black_translucent_50))
                }
                val padding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                //计算字体控件区域、为了可以穿透
                val location = intArrayOf(
                    mDatabinding.llConnectOs.left - padding, mDatabinding.llConnectOs.top - padding ,
                    mDatabinding.llConnectOs.right + padding, mDatabinding.llConnectOs.bottom)
                guideHollowOutView?.setLocation(location)
                //当引导布局时 被穿透区域
                guideHollowOutView!!.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        //穿透区域内不拦截触摸
                        return !(x >= location[0] && x <= location[2] && y >= location[1] && y <= location[3])
                    }
                })

                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Added as a full-size child of the root layout, drawn above the views that
                // already exist.
                mDatabinding.constraintLayout.addView(guideHollowOutView, params)
                hollowImage = AppCompatImageView(this@MainActivity).apply {
                    setScaleType(ImageView.ScaleType.FIT_XY)
                }


                //初始化镂空图片所在位置
                val imageParams = ConstraintLayout.LayoutParams(
                    mDatabinding.llConnectOs.width + paddingSize,
                    mDatabinding.llConnectOs.getHeight() + padding
                )
                //悬浮布局框 填充图片显示
                GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_image, hollowImage)
                // The frame is the box width plus 32 dp and the box height plus 16 dp. It is
                // aligned to the box's start, end and bottom.
                hollowImage?.setLayoutParams(imageParams)
                hollowImage?.setId(View.generateViewId())
                //对齐被穿透布局
                imageParams.startToStart = mDatabinding.llConnectOs.id
                imageParams.endToEnd = mDatabinding.llConnectOs.id
                imageParams.bottomToBottom = mDatabinding.llConnectOs.id
                mDatabinding.constraintLayout.addView(hollowImage)
            }

        }



        // The bubble, pointer and close button are created once. Later calls only make them
        // visible again through changeGuideHollowOutView(View.VISIBLE).
        if (hollowTips == null) {
            //初始化提示文案
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, connectOsHeight)
            hollowTips = AppCompatTextView(this@MainActivity).apply {
                setBackground( ViewLayoutUtils.getDrawable(this@MainActivity, R.drawable.home_loona_os_bg))
            }
            hollowTips?.setId(View.generateViewId())
            hollowTips?.setGravity(Gravity.CENTER)
            hollowTips?.setPadding(paddingSize,0,paddingSize,
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
            ViewLayoutUtils.setTextSize(this,hollowTips ,R.dimen.sp_12)
            hollowTips?.setTextColor(ViewColorUtils.getColor(R.color.color_284AB8))
            hollowTips?.setLayoutParams(params)
            mDatabinding.constraintLayout.addView(hollowTips)

            //手掌控件
            handImage = AppCompatImageView(this@MainActivity)
            // The pointer is 108 dp wide and twice paddingSize (64 dp) tall, centered below the
            // bubble.
            val handParams = ConstraintLayout.LayoutParams( ViewLayoutUtils.getDimensionDp(R.dimen.dp_108), paddingSize+paddingSize)
            handImage?.setLayoutParams(handParams)
            handParams.startToStart = hollowTips!!.id
            handParams.endToEnd = hollowTips!!.id
            handParams.topToBottom = hollowTips!!.id
            GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_hand_image, handImage)
            mDatabinding.constraintLayout.addView(handImage)

            //关闭控件
            val  closeSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_22)
            setLoonaWifiCloseImage = AppCompatImageView(this@MainActivity)
            // Constraining the 22 dp button's start and end to the bubble's end, and its top and
            // bottom to the bubble's top, centers it on the bubble's top-right corner.
            val closeParams = ConstraintLayout.LayoutParams( closeSize, closeSize)
            closeParams.startToEnd = hollowTips!!.id
            closeParams.endToEnd = hollowTips!!.id
            closeParams.bottomToTop = hollowTips!!.id
            closeParams.topToTop = hollowTips!!.id
            setLoonaWifiCloseImage?.setLayoutParams(closeParams);
            setLoonaWifiCloseImage?.setImageResource(R.drawable.icon_photo_close);
            mDatabinding.constraintLayout.addView(setLoonaWifiCloseImage);
            // A tap hides every guide view; for loonaType 0 it also stores the flag that stops
            // initView from showing this guide again.
            setLoonaWifiCloseImage?.setOnClickListener {
                changeGuideHollowOutView();
            }

        }else{
            // Views already exist, so they are made visible again. For loonaType 0 this call also
            // stores homeSettingLoonaWifi as 0.
            changeGuideHollowOutView(View.VISIBLE)
        }

        // The bubble's params are edited in place below and reassigned at the end, so that the
        // constraint changes take effect.
        val hollowParams = hollowTips?.getLayoutParams()

        //判断masker的位置
        if(loonaType == 0){
            //重新添加，使提示控件位于最上层
            mDatabinding.constraintLayout.removeView(hollowTips)
            // Removing and re-adding the three views puts them last in the child order, so they
            // draw above the overlay and frame image added earlier.
            mDatabinding.constraintLayout.removeView(handImage)
            mDatabinding.constraintLayout.removeView(setLoonaWifiCloseImage)
            mDatabinding.constraintLayout.addView(hollowTips)
            mDatabinding.constraintLayout.addView(handImage)
            mDatabinding.constraintLayout.addView(setLoonaWifiCloseImage)
            //默认距离
            var paddingInt = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
            //剩余距离不够,自动调盾距离
            if(residueHeight<connectOsHeight){
                //加上需要调盾的距离
                paddingInt = paddingInt+(connectOsHeight-residueHeight)
            }
            // Worked example: with the default 40 dp margin, llConnectOs.top of 50 and a tip
            // height of 60, the shortfall of 10 is added, giving a margin of 50. The negative
            // bottom margin moves the bubble down by that amount.
            guideHollowOutView?.setVisibility(View.VISIBLE)
            hollowImage?.setVisibility(View.VISIBLE)
            hollowTips?.setText(LanguageUtils.getLanguageString(R.string.hm_loonawifi_tips))
            if (hollowParams is ConstraintLayout.LayoutParams) {
                val lp = hollowParams
                lp.startToEnd = hollowImage!!.id
                lp.bottomToTop = hollowImage!!.id
                lp.bottomMargin = -paddingInt
                lp.marginStart = -ViewLayoutUtils.getDimensionDp(R.dimen.dp_25)
            }
            // The close button starts hidden; the LOONAWIFICLOSE_WHAT message shows it after 5 s.
            // Tapping the box removes that message.
            setLoonaWifiCloseImage?.setVisibility(View.GONE)
            /**
             * 5秒后自动关闭提示遮罩
             */
            delayHandler.sendEmptyMessageDelayed(LOONAWIFICLOSE_WHAT,5000)
        }else{
            // loonaType 1 shows only the bubble and pointer, anchored to llConnectOs with a 20 dp
            // default margin. There is no overlay, so the rest of the screen stays usable.
            hollowTips?.setText(LanguageUtils.getLanguageString(R.string.hm_connect_tips))
            guideHollowOutView?.setVisibility(View.GONE)
            hollowImage?.setVisibility(View.GONE)
            //默认距离
            var paddingInt = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            //剩余距离不够,自动调盾距离
            if(residueHeight<connectOsHeight){
                //加上需要调盾的距离
                paddingInt = paddingInt+(connectOsHeight-residueHeight)
            }
            if (hollowParams is ConstraintLayout.LayoutParams) {
                val lp = hollowParams
                lp.startToEnd = mDatabinding.llConnectOs.id
                lp.bottomToTop = mDatabinding.llConnectOs.id
                lp.bottomMargin = -paddingInt
                lp.marginStart = -ViewLayoutUtils.getDimensionDp(R.dimen.dp_13)
            }
        }
        // Reassigning the edited params makes the new constraints and margins take effect on the
        // next layout.
        hollowTips?.setLayoutParams(hollowParams);




    }

    //关闭镂空层
    private fun changeGuideHollowOutView(visibility:Int=View.GONE){
        // Shows or hides every guide view together. For loonaType 0, every call, including the
        // VISIBLE one, stores 0 in homeSettingLoonaWifi; initView shows the guide only while that
        // value is 1.
        XLog.i("changeGuideHollowOutView    visibility=="+visibility)
        if(loonaType == 0){
            MmkvManager.setHomeSettingLoonaWifi(0)
        }
        setLoonaWifiCloseImage?.setVisibility(visibility)
        handImage?.setVisibility(visibility)
        hollowImage?.setVisibility(visibility)
        hollowTips?.setVisibility(visibility)
        guideHollowOutView?.setVisibility(visibility)
    }
    //引导连接Loona
    fun guideConnectLoona(){
        // Must be set before building, because guideLoonaSettingWifi reads loonaType to choose the
        // layout and tip text.
        loonaType = 1
        guideLoonaSettingWifi()
    }


    /**
     * Draws the connected state. It does nothing unless the socket reports a connection, which
     * makes it safe to call from restore and status callbacks.
     */
    private fun connectSuccess() {
        if(!SocketManager.getInstance().isConnect){
            return
        }
        // The guide is no longer needed once connected, so it is closed, and for loonaType 0 it is
        // not shown again.
        changeGuideHollowOutView()
        isShowVoltage(View.VISIBLE)
        val barinElectricity = SocketManager.getInstance().BRAIN_ELECTRICITY
        XLog.i("连接成功后当前电量$barinElectricity")
        //动画显示电量
        if(barinElectricity!=0){
            // A battery value of 0 is treated as not yet received. A spinning loading icon is
            // shown instead, until a command 3 reply calls showPower.
            mViewModel.powerIcon(barinElectricity,mDatabinding.ivVoltage)
        }else{
            mDatabinding.ivVoltage.setImageResource(R.drawable.icon_home_loading)
            startVoltageAnimation(mDatabinding.ivVoltage)
        }
        mDatabinding.tvConnectStatus.setText(if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.getWifiName() else MonitorDeviceUtils.lastSsid)
        connectStatus4()
        // PAG index 3 is loaded with count 1 and type 3, and the status is recorded as 4 here,
        // because this method can run without the view-model callback.
        switchPag(3, 1, 3)
        currentRobotConnectStatus = 4
        //机器人、Loona处于连接状态
        devicesConnectStatus(1)
    }

    /**
     * Sizes the panels from the screen size, applies stored settings, and adds the PAG view. It
     * also shows the Wi-Fi guide once layout is known.
     */
    override fun initView() {
        // pagList must be filled before any status is drawn, because switchPag indexes into it.
        mViewModel.getRobotConnectStatus(pagList)
        screenHeight = ViewLayoutUtils.getHeight()
        screenWidth = ViewLayoutUtils.getWidth()
        val mSceenEdgeHadlerWidth = ViewLayoutUtils.getMargin(this)

        initHomeBg()

        // The stop-server entry is shown only when a notice JSON is stored; the parsed bean is
        // handed to the click listener.
        val stopServer = MmkvManager.getStopServerJson()
        if (!TextUtils.isEmpty(stopServer)) {
            mDatabinding!!.stopServer.visibility = View.VISIBLE
            val mBean = JsonTricks.getSimpleObject(stopServer, StopServerBean::class.java)
            mDatabinding!!.stopServer.setOnClickListener(
                MainActivityInitViewClickListener(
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

        // The right panel is half the screen width minus the edge margin, and the screen height
        // minus 16 dp. Width is capped at dp_360 and height at dp_480.
        val PagMaxSize = screenWidth / 2
        val marginHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)


        //设置右边区域的最大宽高
        rightViewWidth = PagMaxSize - mSceenEdgeHadlerWidth
        var rightViewHeight = screenHeight - marginHeight
        val maxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
        val maxHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_480)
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
        // The PAG square's side is the smaller of two values, capped at dp_400. Example with 1200
        // px of half-width, an 80 px edge, dp_120 = 300 and dp_40 = 100: width 720, height 1080 -
        // 300 = 780, so the side is 720.
        val vWidth = PagMaxSize - bottom - mSceenEdgeHadlerWidth - ViewLayoutUtils.getDimensionDp(
            R.dimen.dp_40
        )
        val vHeight = screenHeight - bottom
        var pagWidthHeight = min(vWidth, vHeight)
        pagWidthHeight =
            if (pagWidthHeight >= maxPagSize) maxPagSize else pagWidthHeight
        ViewLayoutUtils.setLayoutWidhtAndHeight(
            mDatabinding!!.homePagLayout,
            pagWidthHeight,
            pagWidthHeight
        )
        // Posted so that it runs after layout, when homePagLayout.top has a real value. The robot
        // text's size limits are derived from that position.
        mDatabinding!!.homePagLayout.post(
            Runnable {
                if (mDatabinding!!.llConnectOs == null) {
                    return@Runnable
                }
                val pagbottom = mDatabinding!!.homePagLayout.top
                val bottom2 =
                    pagbottom + ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
                XLog.i("top==" + bottom2 + "     pagWidth==" + pagWidthHeight + "    rightViewWidth==" + rightViewWidth)
                mDatabinding!!.ivRobotOs.maxHeight =
                    bottom2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_46)
                mDatabinding!!.ivRobotOs.minHeight =
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
                mDatabinding!!.ivRobotOs.minWidth =
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_70)
                mDatabinding!!.ivRobotOs.maxWidth =
                    pagWidthHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)
                ViewLayoutUtils.setMovementMethod(mDatabinding!!.ivRobotOs)

                mDatabinding!!.tvConnectStatus.maxWidth =
                    mDatabinding!!.homePagLayout.width / 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)

                // The Wi-Fi guide appears only when no device serial number is stored and the
                // stored flag is 1. Closing the guide sets the flag to 0.
                if (TextUtils.isEmpty(MmkvManager.apSN) &&
                    MmkvManager.homeSettingLoonaWifi == 1
                ) {
                    loonaType = 0
                    guideLoonaSettingWifi()
                }
            }
        )

        // The debug entry is shown only when AppUtils reports a debug build.
        if (AppUtils.isDebugRelease(this)) {
            mDatabinding!!.debug.visibility = View.VISIBLE
        }

        initPagReadyGo()

        // Closes dialogs, by tag, that may remain from an earlier instance of this screen.
        closeDialog()

        // Starts the connection flow with argument 0, while clickRobotJumpInnerWord passes 1 or 2.
        MonitorDeviceUtils.titleConnectBrainClick(0)
    }

    /**
     * Shows the last seen SSID, or the stored Wi-Fi name when none has been seen. It returns early
     * if the binding is not ready.
     */
    fun setWifiName() {
        if (mDatabinding == null) {
            return
        }
        if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) {
            mDatabinding!!.tvConnectStatus.text =
                MmkvManager.wifiName
        } else {
            mDatabinding!!.tvConnectStatus.text =
                MonitorDeviceUtils.lastSsid
        }
    }

    //点击游戏
    private fun itemClick(gameBean: HomeHeadBean, position: Int) {
        // Any click clears the pending local-control flag, so stale 100900 or 404 replies are
        // ignored; only gameId 21 sets it again.
        startControlIntranetActivity = false
        // Photo games map gameId 1 to 5 onto a command code, stored in currentPhotoCommand before
        // switchPhotoActivity. Other ids do nothing and return.
        if (gameBean.gameType == 2) {  //拍照游戏类型
            when (gameBean.gameId) {
                1 -> {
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
            // Opens the web page with the stored first-visit value appended to its query string
            // and the title bar hidden.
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
                // The mode is set before the connection check, which reads it. With photoDebug on,
                // the check is skipped.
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
            // The flag comes from LoonaGrowth and is null when LoonaGrowth does not exist yet.
            11 -> {
                startActivity(
                    Intent(
                        this,
                        GameBallActivity::class.java
                    ).putExtra(
                        "is_display",
                        loonaGrowth?.gameBallIsDisplay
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
            15, 16 -> {

                startActivity(
                    Intent(
                        this,
                        if (gameBean.gameId == 15) FishingActivity::class.java else HamsterActivity::class.java
                    )
                )
                // The new-game badge is cleared only once: the stored first-play flag is set and
                // the row is refreshed.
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
                // Marks a local-control request as pending, which enables the 100900 and 404 reply
                // handlers.
                startControlIntranetActivity = true
                if (MmkvManager.photoDebug) {
                    startActivity(
                        Intent(
                            this,
                            ControlIntranetActivity::class.java
                        )
                    )
                } else {
                    // The tip dialog is shown until the user ticks "don't remind"; after that the
                    // request is sent directly.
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
                // With the reminder setting false, the tip slides are skipped and the remote
                // screen opens directly.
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
                    // The dance screen is not opened here. The 100000 reply opens it, and the
                    // timeout posted below reports a failure if no reply comes.
                    CommDataFactory.selectGameMode = 100000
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

    /**
     * photoDebug opens the album screen straight away. Otherwise the start command is sent only
     * after the connection check (with model 111300) passes.
     */
    fun switchPhotoActivity(type: Int) {
        if (MmkvManager.photoDebug) {
            switchActivity(type)
        } else {
            if (mViewModel.showConnectErrorDialog(model = 111300)) {
                sendFlutterCommand()
            }
        }
    }

    private fun switchActivity(type: Int) {
        // Every listed code opens PhotoRecordActivity with that code as fromType. Codes not listed
        // do nothing.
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

    /**
     * The timeout is posted before the command is sent. The reply handler requires this message to
     * be pending, and removes it when it accepts the reply.
     */
    private fun sendFlutterCommand() {
        mViewModel.showLoading()
        delayHandler.sendEmptyMessageDelayed(FLUTTER_GAME_WHAT, 5000)
        mViewModel.sendCommand(currentPhotoCommand, 1)
    }

    /**
     * 选择图片
     * @param clazz
     * @param fromType 文件夹的不同功能
     */
    fun openAlbum(clazz: Class<*>, fromType: Int = 0) {
        //先判断权限
        val permissions: Array<String>
        // From API 33 the media-specific read permissions replace the storage permission. Camera
        // and audio are requested in both cases.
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
                    // The pending code is passed on and then reset to -1, so later replies with
                    // that code no longer reach the photo handler.
                    intent.putExtra("gameModel", currentPhotoCommand)
                    currentPhotoCommand = -1
                    startActivity(intent)
                }

                override fun onDenied(deniedPermissions: List<String>, neverAskPermissions: List<String>?) {
                    XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                    // A non-empty "never ask again" list chooses the first message; any other
                    // denial gets the second.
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
            // The row is refreshed only when the position exists in the adapter's current list.
            if (mAdapterDetails?.baseList?.size!! > position) {
                mAdapterDetails?.notifyItemChanged(position)
            }
        }
    }

    private fun initHomeBg(){
        val ivBg = findViewById<AppCompatImageView>(R.id.iv_bg)

        // Uses the first name returned by File.list for the custom background; File.list does not
        // guarantee any order. If the folder is missing or empty, the built-in background is used.
        val bgDir = File(Constant.USER_HOME_BG_IMAGE_PATH)
        var userBgPicPath = ""
        bgDir.list()?.let {
            if (bgDir.exists() && bgDir.isDirectory && it.isNotEmpty()){
                userBgPicPath = it[0]
            }
        }

        if (TextUtils.isEmpty(userBgPicPath)){
            GlideUtils.setImageResNoMemoryCache(R.drawable.home_new_bg, ivBg)
        }else{
            GlideUtils.setImagePathNoMemoryCache(bgDir.path + File.separator + userBgPicPath, ivBg)
        }
    }

    /**
     * Dismisses, by tag, every dialog this screen can show.
     */
    private fun closeDialog() {
        dismissDialog(null, "stop_server")
        dismissDialog(null, "rest_data")
        dismissDialog(null, "TAG_CONTROL_INNERCONTROL")
        dismissDialog(null, "controlRemoteDialog")
        dismissDialog(null, "LOONA_CONNECT_CONTINUE_GAME_DIALOG")

        dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
        dismissDialog(null, "SETTING_LOONA_LISTEN")
        dismissDialog(null, "RESERTWIFI")
        dismissDialog(null, "HOME_MODEL_STATUS")
    }

    override fun initData() {
        // The device listener is registered, and data points are posted, on an IO coroutine tied
        // to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            deviceListener = SocketManager.DeviceListener {
                // On a disconnect, the IP of the best search result is cleared if one is set.
                if (SocketManager.getInstance().isDeviceConnect == SocketManager.DEVICE_DISCONNECT
                        && null != JettyServer.bestSearchResult
                        && !JettyServer.bestSearchResult.ip.isNullOrEmpty()
                ) {
                    JettyServer.bestSearchResult.ip = ""
                }
                // Each state change becomes an EventBus message: connected, disconnected, or the
                // Wi-Fi code for any other state.
                val data = Message.obtain()
                if (SocketManager.getInstance()
                                .isDeviceConnect == SocketManager.DEVICE_CONNECTED
                ) {
                    data.what = AppConstant.BROADCAST_DEVICE_CONNECTED
                } else if (SocketManager.getInstance().isDeviceConnect == SocketManager
                                .DEVICE_DISCONNECT
                ) {
                    data.what = AppConstant.BROADCAST_DEVICE_DISCONNECT
                    // A disconnect also clears the cached SSID and calls
                    // MonitorDeviceUtils.changeWifiState.
                    currentWifiSsid = ""
                    MonitorDeviceUtils.changeWifiState()
                } else {
                    data.what = AppConstant.BROADCAST_DEVICE_WIFI
                }
                EventBus.getDefault().post(data)
            }
            SocketManager.getInstance().addDeviceListener(deviceListener)
            postAppDataPoints()
        }

        CrashReport.setUserId(MmkvManager.userId.toString())
        // The lists are requested before the adapters below are built around them.
        setAllList()

        mViewModel.getTab1ListData(tabBean1List)
        mViewModel.setAssistList(assistList)
        homeNewAdapter = HomeNewAdapter(tabBean0List, this, object : HomeNewAdapter.OnOperateListener {
            override fun onItemClick(position: Int) {
                // On tab 1 a row click goes to tabItemClick, which opens a side list; on any other
                // tab it goes straight to itemClick.
                val gameBean = if (homeNewAdapter != null && homeNewAdapter?.homeBeanList != null) {
                    homeNewAdapter?.homeBeanList!![position]
                } else null
                gameBean?.oneBean?.let {
                    if (currentTab == 1) {
                        tabItemClick(it ,position)
                    } else {
                        itemClick(it, position)
                    }
                }
            }

            // Child clicks exist only on tab 1. They index tabBean1List by parentId and check the
            // child position against the row's second list.
            override fun onChildItemClick(parentId: Int, position: Int) {
                if (currentTab == 1) {
                    tabBean1List!![parentId].twoBean?.let {
                        if (it.size > position) itemClick(it[position], position)
                    }
                }
            }

            override fun onLongItemClick(parentId: Int, childPosition: Int) {

            }
        })
        homeManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDatabinding.rvPlay.layoutManager = homeManager
        mDatabinding.rvPlay.adapter = homeNewAdapter
        mDatabinding.rvPlay.addItemDecoration(
            ListBuilder(this)
                .setSpace(16f)
                .setMarginLeft(0f)
                .setMarginRight(0f)
                .build()
        )
        mAdapterDetails = HomePopAdapter( true,mainGameList, object : HomeNewAdapter.OnOperateListener{
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
            }

            override fun onLongItemClick(parentId: Int, childPosition: Int) {
                super.onLongItemClick(parentId, childPosition)
            }

            override fun onChildItemClick(parentId: Int, position: Int) {
                // Clicks beyond the end of the current list are ignored; the click handler indexes
                // baseList directly by position.
                if (mAdapterDetails?.baseList != null  && mAdapterDetails?.baseList?.size!! <= position)return
                     val bean = mAdapterDetails?.baseList!![position]
                     itemClick(bean!!, position)
            }

        })
        mDatabinding.mainGameRecyclerview.layoutManager = GridLayoutManager(this, 2)
        homePopDecorAdapter = DecorAdapter(mAdapterDetails)
        val height =  ViewLayoutUtils.getDimensionDp(R.dimen.dp_44)
        // Empty header view that spaces the top of the game list
        val view = View(this)
        val layoutParams = ViewGroup.LayoutParams(height, height)
        view.layoutParams = layoutParams
        // One header view is added, so every game's position in mainGameRecyclerview is its list
        // index plus one.
        homePopDecorAdapter?.addHeaderView(view)
        mDatabinding.mainGameRecyclerview.adapter = homePopDecorAdapter
        mDatabinding.mainGameRecyclerview.scrollTo(0, 120)
        mDatabinding.mainGameRecyclerview.addItemDecoration(
            GridBuilder(this)
                .setSpace(8f)
                .build()
        )
        mAssistAdapter = HomeExpandAdapter(assistList, this, object : HomeNewAdapter.OnOperateListener {

            override fun onChildItemClick(parentId: Int, position: Int) {
                super.onChildItemClick(parentId, position)
            }

            override fun onLongItemClick(parentId: Int, childPosition: Int) {
                super.onLongItemClick(parentId, childPosition)
            }

            override fun onItemClick(position: Int) {
               // Clicks beyond the end of the assistant list are ignored.
               mAssistAdapter!!.baseList.let{list ->
                   if (list.size > position) {
                       val gameBean = list[position]
                       gameBean?.let {
                           itemClick(it, position)
                       }
                   }
               }
            }
        })
        assistManager = GridLayoutManager(this, 2)
        // Runs the same display checks that onNewIntent repeats on each new intent.
        postIsDisplay()
    }

    private fun tabItemClick(homeNewBean: HomeHeadBean, position: Int){
        // Only ids 100, 102 and 105 open the side list, each with its own list and title. Other
        // ids do nothing.
        if (homeNewBean.gameId == 100 ||
            homeNewBean.gameId == 102 ||
            homeNewBean.gameId == 105) {
            if (mAdapterDetails != null){
                when(homeNewBean.gameId){
                    100 -> {
                        // Marks the main game whose model matches the robot's current mode as
                        // running (gameState 1) and clears the mark on every other game.
                        currentMode = SocketManager.getInstance().BRAIN_MODEL
                        mainGameList?.forEach {
                            if (it!= null){
                                if (it.model == currentMode){
                                    it.gameState = 1
                                }else{
                                    it.gameState = 0
                                }
                            }

                        }
                        mAdapterDetails?.baseList = mainGameList
                        // The title text doubles as a marker: isGameStatus and stopGameStatus
                        // update marks only while it shows the main-game title.
                        mDatabinding.mainGameTopTitle.text = LanguageUtils.getLanguageString(R.string.hm_maingames)
                    }
                    102 ->{
                        mAdapterDetails?.baseList = miniGameList
                        mDatabinding.mainGameTopTitle.text = LanguageUtils.getLanguageString(R.string.hm_minigames)
                        // Opening the mini-game list clears its new badge once and stores that it
                        // has been seen.
                        if (homeNewBean.isNewGame){
                            homeNewBean.isNewGame = false
                            MmkvManager.setHomeNewGameFirst(1)
                            homeNewAdapter?.notifyItemChanged(position)
                        }
                    }
                    105 ->{
                        mAdapterDetails?.baseList = flutterGameList
                        mDatabinding.mainGameTopTitle.text = LanguageUtils.getLanguageString(R.string.hm_virtualgames)
                    }
                }
                mAdapterDetails?.notifyDataSetChanged()
                // rvPlay slides out and the side game list slides in over 300 ms.
                setBoxTranslationXAnimation(mDatabinding.rvPlay, 300, mDatabinding.gameListLayout)
            }

        }
    }
    /**
     * Statuses 1 and 2 give ivRobotOs a gradient with 20 dp corner radius; statuses 3 and 4 remove
     * that background.
     */
    private fun connectStatus1() {
        val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20).toFloat()
        ViewColorUtils.setGradientRadii(mDatabinding.ivRobotOs,
                intArrayOf(ViewColorUtils.getColor(R.color.color_71B1FF), ViewColorUtils.getColor(R.color.color_4885FF)),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))

        mDatabinding.llVoltage.visibility = View.GONE
        isShowVoltage(View.GONE)
        setRobotOsDrawable(R.drawable.icon_home_connect1)
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
    }

    /**
     * Offline state: the unlinked mode icon and offline text are shown, and the battery spinner is
     * stopped.
     */
    private fun connectStatus2() {
        val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20).toFloat()
        ViewColorUtils.setGradientRadii(mDatabinding.ivRobotOs,
                intArrayOf(ViewColorUtils.getColor(R.color.color_71B1FF), ViewColorUtils.getColor(R.color.color_4885FF)),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))

        mDatabinding.tvVoltage.visibility = View.VISIBLE
        isShowVoltage(View.GONE)
        mDatabinding.llVoltage.visibility = View.VISIBLE
        setRobotOsDrawable(R.drawable.icon_home_connect2)
        showBottomWifiIcon()
        mDatabinding.tvConnectStatus.text = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.wifiName else MonitorDeviceUtils.lastSsid
        mDatabinding.ivGroup.setImageResource(R.drawable.home_loona_bar_icon_unlink)
        mDatabinding.tvVoltage.text = LanguageUtils.getLanguageString(R.string.cn_connect_offline)
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
        cancelVoltageAnimation()
    }

    /**
     * Connecting state: the robot text has no icon, and a spinner runs on ivGroup until
     * cancelAnimation is called for the next status.
     */
    private fun connectStatus3() {
        mDatabinding.ivRobotOs.background = null
        mDatabinding.tvVoltage.visibility = View.VISIBLE
        mDatabinding.llVoltage.visibility = View.VISIBLE
        setRobotOsDrawable()
        showBottomWifiIcon()
        mDatabinding.tvConnectStatus.text = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.wifiName else MonitorDeviceUtils.lastSsid
        isShowVoltage(View.GONE)
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
        mDatabinding.tvVoltage.text = LanguageUtils.getLanguageString(R.string.connect_linking)
        mDatabinding.ivGroup.setImageResource(R.drawable.icon_home_loading)
        startAnimation(mDatabinding.ivGroup)
        mDatabinding.tvVoltage.text = LanguageUtils.getLanguageString(R.string.connect_linking)
    }

    /**
     * Connected state. It sets a default mode, which showModeStatusDialog uses for its text and
     * icon.
     */
    private fun connectStatus4() {
        mDatabinding.ivRobotOs.background = null
        mDatabinding.llVoltage.visibility = View.VISIBLE
        setRobotOsDrawable(rightDrawable = R.drawable.icon_home_loona_os_1)
        showBottomWifiIcon()
        mDatabinding.tvConnectStatus.text = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.wifiName else MonitorDeviceUtils.lastSsid
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
        mDatabinding.tvVoltage.visibility = View.GONE
        mDatabinding.ivGroup.setImageResource(R.drawable.icon_home_loona_mode_1)
        // currentMode holds a string resource id here; showModeStatusDialog passes it to
        // getLanguageString.
        mViewModel.currentMode = R.string.cn_mode_name_ground
        mViewModel.currentModeRes = R.drawable.icon_home_big_loona_mode_1
    }

    /**
     * A value of 0 means no drawable on that side, so calling it with no arguments clears both
     * sides.
     */
    private fun setRobotOsDrawable(leftDrawable: Int = 0, rightDrawable: Int = 0) {
        val leftDrawablei = if (leftDrawable != 0) ContextCompat.getDrawable(this, leftDrawable) else null
        val rightDrawablei = if (rightDrawable != 0) ContextCompat.getDrawable(this, rightDrawable) else null
        mDatabinding.ivRobotOs.setCompoundDrawablesWithIntrinsicBounds(leftDrawablei, null, rightDrawablei, null)
    }

    private fun startAnimation(view: View) {
        // Loaded once and reused; a view-based Animation restarts on each startAnimation call.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.home_animal_loading)
            animation?.interpolator = LinearInterpolator()
        }
        view.startAnimation(animation)
    }

    private fun cancelAnimation() {
        animation?.cancel()
        mDatabinding.ivGroup.clearAnimation()
    }

    /**
     * 电量加载动画
     */
    private fun startVoltageAnimation(view: View) {
        // Recreated after each cancel, because cancelVoltageAnimation sets the field to null.
        if (voltageAnimation==null) {
            voltageAnimation =
                AnimationUtils.loadAnimation(this, R.anim.home_animal_loading)
            voltageAnimation?.interpolator = LinearInterpolator()
        }
        view.startAnimation(voltageAnimation)
    }

    private fun cancelVoltageAnimation() {
        if (voltageAnimation != null) {
            voltageAnimation?.cancel()
            mDatabinding.ivVoltage.clearAnimation()
            // Setting it to null makes the next start load a fresh animation.
            voltageAnimation = null
        }
    }

    /**
     * 显示底部 wifi图标
     */
    private fun showBottomWifiIcon(icon: Int = R.drawable.home_connect_status4) {
        // Shows a Wi-Fi icon; home_connect_status4 is the default when no icon is passed.
        mDatabinding.ivConnectStatus.setImageResource(icon)
    }

    /**
     * The battery icon and its separator line are always shown or hidden together.
     */
    private fun isShowVoltage(isShow: Int) {
        mDatabinding.ivVoltage.visibility = isShow
        mDatabinding.line.visibility = isShow
    }

    /**
     * Draws the stored battery level and stops the spinner that connectSuccess starts for a zero
     * level.
     */
    private fun showPower() {
        mViewModel.powerIcon(
            SocketManager.getInstance().BRAIN_ELECTRICITY, mDatabinding.ivVoltage
        )
        cancelVoltageAnimation()
    }

    private fun initText() {
        mDatabinding.homeCommunity.text = LanguageUtils.getLanguageString(R.string.hm_community)
        // Japanese uses a 10 sp label for the interaction tab; every other language uses 12 sp.
        if (TextUtils.equals(LanguageUtils.getLanguage(), "ja")) {
            ViewLayoutUtils.setTextSize(
                this,
                mDatabinding.homeRightInteraction,
                R.dimen.sp_10
            )

        } else {
            ViewLayoutUtils.setTextSize(
                this,
                mDatabinding.homeRightInteraction,
                R.dimen.sp_12
            )
        }
        mDatabinding.homeRightInteraction.text = LanguageUtils.getLanguageString(R.string.hm_interaction)
        mDatabinding.homeRightAssistant.text = LanguageUtils.getLanguageString(R.string.hm_assist)
        mDatabinding.homeRightGame.text = LanguageUtils.getLanguageString(R.string.hm_home)
    }

    /**
     * One PAGView is created and reused; switchPag swaps its files in and out.
     */
    private fun initPagReadyGo() {
        pagView = PAGView(this)
        mDatabinding.homePagLayout.addView(pagView)
        XLog.i("是否初始化动画$pagView")
    }

    fun switchPag(index: Int, count: Int = -1, type: Int = 0) {
        XLog.i("连接动画 === $index   type = $type  pagView=$pagView")
        // An index past the end of pagList, an empty name, or the file that is already loaded all
        // return without touching the view.
        if(pagList.size<=index){
            return
        }
        val newFileName = pagList[index]
        if (TextUtils.isEmpty(newFileName) || TextUtils.equals(oldFileName, newFileName)) {
            XLog.i("新动画和旧动画一致，新的文件$newFileName  旧的文件$oldFileName")
            return
        }
        this.oldFileName = newFileName
        // The current animation is stopped and its cache freed before the new file loads.
        if (pagView != null) {
            pagView!!.stop()
            pagView!!.freeCache()
        }
        //开协程去执行切换动画
        lifecycleScope.launch {
            // Loading runs in a coroutine tied to this activity's lifecycle, so it is dropped when
            // the activity is destroyed.
            loadSwitchPag(newFileName, this@MainActivity, count, type)
        }
    }

    /**
     * Marks which main game is running, based on the robot's mode. It returns early when the mode
     * has not changed, or when the main-game list is empty.
     */
    private fun isGameStatus(model: Int = SocketManager.getInstance().BRAIN_MODEL) {
        XLog.i("model======$model      currentMode=====$currentMode     ")
        if(currentMode == model) return
        currentMode = model
        if (mainGameList.size == 0) {
            return
        }
        //主要在首页
        if (TextUtils.equals(mDatabinding.mainGameTopTitle.text, LanguageUtils.getLanguageString(R.string.hm_maingames))) {
            // A mode found in gameModelList marks its game; any other mode clears every mark.
            if(CommDataFactory.gameModelList.contains(currentMode)){
                //更新ui
                var index=0
                for (bean in mainGameList) {
                    // The index is increased before use, so the notified position is the list
                    // index plus one, matching the header view ahead of these items.
                    index++
                    bean?.let {
                        if(bean.model == currentMode){
                            bean.gameState = 1
                            mDatabinding.mainGameRecyclerview.adapter?.notifyItemChanged(index)
                        }else{
                            if(bean.gameState == 1){
                                bean.gameState = 0
                                mDatabinding.mainGameRecyclerview.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }else{
                stopGameStatus()
            }
        }
    }

    // 停止显示游戏中的ui
    private fun disconnectStopStatus() {
        // Nothing to clear while the main-game list is empty.
        if (mainGameList.size == 0) {
            return
        }
        stopGameStatus()
    }

    /**
     * Clears every running mark, only while the main-game title is showing; the positions include
     * the header offset described in isGameStatus.
     */
    private fun stopGameStatus() {
        XLog.i("首页停止显示游戏中ui")
        //主要在首页
        if (TextUtils.equals(mDatabinding.mainGameTopTitle.text, LanguageUtils.getLanguageString(R.string.hm_maingames))) {
            XLog.i("hhhhhhhhhhhhhhhhhhhhhhhhhhhhh    ")
            var index=0
            for (bean in mainGameList) {
                index++
                bean?.let {
                    if (bean.gameState == 1) {
                        XLog.i("hhhhhhhhhhhhhhhhhhhhhhhhhhhhh    index==${index - 1}")
                        bean.gameState = 0
                        //更新ui
                        mDatabinding.mainGameRecyclerview.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    /**
     * 设置用户年龄
     */
    private fun setUseAge() {
        // An age of 0 means none has been chosen, so the age dialog is shown.
        if (MmkvManager.useAge == 0) {
            showSelectAgeDialog()
        }
    }

    /**
     * Fills tab 0 and all three side lists through the view model.
     */
    private fun setAllList() {
        //拉取首页 列表数据
        mViewModel.getTab0ListData(tabBean0List)
        mViewModel.mainGameList(mainGameList,1)
        mViewModel.miniGameList(miniGameList,1)
        mViewModel.flutterGameList(flutterGameList)
    }


    /**
     *  已登录时设置用户年龄
     */
    private fun authorAndGuide() {
        // The age check runs only for a logged-in user.
        if (!UserInfoUtils.isLogin()) return
        setUseAge()
    }


    /**
     * The onPause flag makes onResume refresh medals and tasks when the user returns.
     */
    override fun onPause() {
        super.onPause()
        onPause = true
        // Stops the 30-second medal loop, which onResume starts again.
        delayHandler.removeMessages(MEDAL_WHAT)
        if (pagView != null) {
            if (pagView!!.isPlaying) {
                pagView!!.stop()
            }
        }
        videoPreview?.pause()
    }

    override fun initClick() {
        mDatabinding.debug.setOnClickListener {
            startActivity(Intent(this, DeBugAllActivity::class.java))
        }

        // Opens the test screen; MyOnClickListener routes the tap through onNoDoubleClick.
        mDatabinding.resetData.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, TestUseActivity::class.java))
            }
        })
        mDatabinding.usermedalBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                val intent = Intent(this@MainActivity, NewPersonalCenterActivity::class.java)
                intent.putExtra("isxunzhang", true)
                startActivity(intent)
            }
        })
        mDatabinding.homeCommunity.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, CommunityHomeActivity::class.java))
            }
        })
        mDatabinding.homeRightAssistant.setOnClickListener {
            XLog.i("mDatabinding.homeRightAssistant  currentTab==$currentTab")

            // Assistant tab: rvPlay switches to the two-column grid with its own spacing and
            // adapter, and slides back only if the side game list is open.
            if (currentTab == 2) return@setOnClickListener
            currentTab = 2
            mDatabinding.homeRightGame.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            mDatabinding.homeRightAssistant.setTextColor(ViewColorUtils.getColor(R.color.white))
            mDatabinding.homeRightInteraction.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            mDatabinding.homeRightGame.setBackgroundResource(R.drawable.home_right_game_nomor)
            mDatabinding.homeRightAssistant.setBackgroundResource(R.drawable.home_right_game_select)
            mDatabinding.homeRightInteraction.setBackgroundResource(R.drawable.home_right_game_nomor)
            mDatabinding.rvPlay.layoutManager = assistManager
            // Decorations are removed from the last to the first, so the indices still to be
            // removed stay valid.
            for (i in mDatabinding.rvPlay.itemDecorationCount - 1 downTo 0) {
                mDatabinding.rvPlay.removeItemDecorationAt(i)
            }
            mDatabinding.rvPlay.addItemDecoration(
                GridBuilder(this@MainActivity)
                    .setSpace(8f)
                    .setIncludeEdge(true).build()
            )
            mAssistAdapter?.baseList = assistList
            mDatabinding.rvPlay.adapter = mAssistAdapter
            if (mDatabinding.gameListLayout.visibility == View.VISIBLE) {
                setBoxTranslationXAnimation(mDatabinding.gameListLayout, 300, mDatabinding.rvPlay)
            }
        }
        // Game and interaction tabs go through selectOne and selectTabZero, which do nothing when
        // already selected.
        mDatabinding.homeRightGame.setOnClickListener {
            XLog.i("mDatabinding.homeRightGame   currentTab==$currentTab")

            if (currentTab == 1) return@setOnClickListener
            selectOne()
        }
        mDatabinding.homeRightInteraction.setOnClickListener {
            XLog.i("mDatabinding.homeRightInteraction   currentTab==$currentTab")

            if (currentTab == 0) return@setOnClickListener
            selectTabZero()
        }
        mDatabinding.mainGameBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                setBoxTranslationXAnimation(
                    mDatabinding.gameListLayout,
                    300,
                    mDatabinding.rvPlay
                )
            }
        })
        mDatabinding.userHeader.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, NewPersonalCenterActivity::class.java))
            }
        })
        mDatabinding.usernameBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, NewPersonalCenterActivity::class.java))
            }
        })

        // Tapping the box or the robot text removes the delayed close-button message, closes the
        // guide, and then runs the robot-tap action.
        mDatabinding.llConnectOs.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                XLog.i("clickRobotJumpInnerWord   mDatabinding.llConnectOs")
                goneGuideHollowOutView()
            }
        })
        mDatabinding.ivRobotOs.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                XLog.i("clickRobotJumpInnerWord   mDatabinding.ivRobotOs")

                goneGuideHollowOutView()
            }
        })
        mDatabinding.homePagLayout.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                XLog.i("clickRobotJumpInnerWord   mDatabinding.homePagLayout")

                clickRobotJumpInnerWord()
            }
        })
        mDatabinding.llConnectStatus3.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Only statuses 2 and 4 post robot info; any other status ignores the tap.
                when (currentRobotConnectStatus) {
                    2 -> mViewModel.postRobotInfo()

                    4 -> mViewModel.postRobotInfo()
                }
            }
        })
        mDatabinding.llConnectStatus4.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // When not connected the tap starts the connect flow; when connected it opens the
                // mode dialog, but only if a mode is set.
                if (!SocketManager.getInstance().isConnect) {
                    XLog.i("clickRobotJumpInnerWord   mDatabinding.llConnectStatus4")

                    clickRobotJumpInnerWord()
                } else {
                    if (mViewModel.currentMode != -1) {
                        showModeStatusDialog()
                    }
                }
            }
        })
        //拦截gameListLayout的触摸事件，触摸时收起列表
        mDatabinding.gameListLayout.setOnIntercept(true)
        // Any intercepted touch on the side list slides it away and brings rvPlay back.
        mDatabinding.gameListLayout.setOnInterceptTouchEventListen {
            setBoxTranslationXAnimation(mDatabinding.gameListLayout, 300, mDatabinding.rvPlay)
        }
    }

    /**
     * 去除引导机器人操作，并点击机器人跳转
     */
    private fun goneGuideHollowOutView() {
        // Removes the message that would reveal the close button, so it cannot show after the
        // guide is gone.
        if (delayHandler.hasMessages(LOONAWIFICLOSE_WHAT)) {
            delayHandler.removeMessages(LOONAWIFICLOSE_WHAT)
        }
        changeGuideHollowOutView()
        clickRobotJumpInnerWord()
    }

    /**
     * The argument is passed to the connect flow when not connected: the default is 2 and item 14
     * passes 1. photoDebug opens the screen directly.
     */
    private fun clickRobotJumpInnerWord(isAutoConnect: Int = 2) {
        XLog.i("clickRobotJumpInnerWord")

        if (MmkvManager.getPhotoDebug()) {
            startActivity(Intent(this, InnerWorldActivity::class.java))
        } else {
            if (!SocketManager.getInstance().isConnect) {
                MonitorDeviceUtils.titleConnectBrainClick(isAutoConnect)
            } else {
                // When connected, a pending guide from MonitorDeviceUtils takes priority and the
                // screen does not open.
                if (MonitorDeviceUtils.isHasGuide()) {
                    return
                }
                startActivity(Intent(this, InnerWorldActivity::class.java))
            }
        }
    }

    /**
     * Game tab: tab 1's list goes into homeNewAdapter, and the side list is hidden at once,
     * without the slide animation.
     */
    private fun selectOne() {
        currentTab = 1
        mDatabinding.homeRightGame.setTextColor(ViewColorUtils.getColor(R.color.white))
        mDatabinding.homeRightAssistant.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightInteraction.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightGame.setBackgroundResource(R.drawable.home_right_game_select)
        mDatabinding.homeRightAssistant.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.homeRightInteraction.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.rvPlay.layoutManager = homeManager
        for (i in mDatabinding.rvPlay.itemDecorationCount - 1 downTo 0) {
            mDatabinding.rvPlay.removeItemDecorationAt(i)
        }
        mDatabinding.rvPlay.addItemDecoration(
            ListBuilder(this@MainActivity)
                .setSpace(16f)
                .setMarginLeft(0f)
                .setMarginRight(0f).build()
        )
        homeNewAdapter?.homeBeanList = tabBean1List

        mDatabinding.rvPlay.adapter = homeNewAdapter
        mDatabinding.gameListLayout.visibility = View.GONE
        mDatabinding.rvPlay.visibility = View.VISIBLE
    }

    private fun selectTabZero() {
        currentTab = 0
        mDatabinding.homeRightGame.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightAssistant.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightInteraction.setTextColor(ViewColorUtils.getColor(R.color.white))
        mDatabinding.homeRightGame.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.homeRightAssistant.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.homeRightInteraction.setBackgroundResource(R.drawable.home_right_game_select)

        mDatabinding.rvPlay.layoutManager = homeManager
        for (i in mDatabinding.rvPlay.itemDecorationCount - 1 downTo 0) {
            mDatabinding.rvPlay.removeItemDecorationAt(i)
        }
        mDatabinding.rvPlay.addItemDecoration(
            ListBuilder(this@MainActivity)
                .setSpace(16f)
                .setMarginLeft(0f)
                .setMarginRight(0f).build()
        )
        homeNewAdapter?.homeBeanList = tabBean0List
        mDatabinding.rvPlay.adapter = homeNewAdapter
        // Clears the stored mode so the next mode report is not treated as unchanged by
        // isGameStatus.
        currentMode = -1

        // Slides back only when the side list is showing.
        if (mDatabinding.gameListLayout.visibility == View.VISIBLE) {
            setBoxTranslationXAnimation(mDatabinding.gameListLayout, 300, mDatabinding.rvPlay)
        }

    }

    /**
     * Reloads every visible label in the new language; the tip text follows loonaType.
     */
    override fun switchLanguage() {
        initText()
        homeNewAdapter?.notifyDataSetChanged()
        mAdapterDetails?.notifyDataSetChanged()
        mAssistAdapter?.notifyDataSetChanged()
        if (loonaType == 0) {
            hollowTips?.text =
                LanguageUtils.getLanguageString(R.string.hm_loonawifi_tips)
        } else {
            hollowTips?.text =
                LanguageUtils.getLanguageString(R.string.hm_connect_tips)
        }
    }


    /**
     * The guardian screen returns result code 124 with an email and an age. Both are stored,
     * merged into the saved user JSON, and the age dialog is closed.
     */
    override fun initActivityResultLauncher() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result?.resultCode == 124) {
                    familyEmail = result.data?.getStringExtra("family_email") ?: ""
                    useAge = result?.data?.getIntExtra("useAge",0) ?: 0
                    MmkvManager.setUseAge(useAge)
                    // The user JSON is updated only when it parses; otherwise only the age setting
                    // is saved.
                    var user =
                        JsonTricks.getSimpleObject(MmkvManager.getUserData(), UserInfoX::class.java)
                    if (user != null) {
                        user.family_email = familyEmail
                        user.user_age = useAge
                        MmkvManager.setUserData(JsonTricks.getSimpleString(user))
                    }

                    dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
                }
            }
    }

    private fun startActivityResult(intent: Intent) {
        launcherResult?.launch(intent)
    }


    override fun onStart() {
        super.onStart()
        val finishGuide = MmkvManager.getFinishGuide()
        val success = MmkvManager.getGuideUpdateServerSuccess()
        // A guide stage from 1 to 100 that the server has not yet confirmed is sent again on each
        // start.
        if (finishGuide in 1..100) {
            if (!success) {
                mViewModel.postGuideUpdateUser(finishGuide)
            }
        }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwarded to the Flutter fragment, and LoonaGrowth's flag map is cleared first, so the
        // display checks below start fresh.
        loonaGrowth?.flutterFragment?.onNewIntent(intent)
        loonaGrowth?.clearAllFlagMap()
        // fromType 111 resets the screen to tab 0 and reloads the background image.
        if (intent.getIntExtra("fromType", 0) == 111) {
            selectTabZero()
            initHomeBg()
        }
        postIsDisplay()
    }

    private fun postIsDisplay() {
        authorAndGuide()
        val isTrue = MmkvManager.getAutoRechargeDialogFirst()
        val listenDialog = MmkvManager.getListenDialogFirst()
        val finishGuide = MmkvManager.getFinishGuide()
        // Mode 2 is requested once the guide is done, the auto-recharge dialog flag is false and
        // the listen flag is not 1; otherwise mode 1 is requested. onResume and the MEDAL_WHAT
        // loop request mode 3.
        if (finishGuide >= 100 && !isTrue && listenDialog != 1){
            mViewModel.postIsDisplay(2, mDatabinding.medalCount)
        }else{
            mViewModel.postIsDisplay(1, mDatabinding.medalCount)
        }
        // The first-type dialog is requested only when connected and the guide is complete.
        if (SocketManager.getInstance().isConnect() && finishGuide >= 100){
            MonitorDeviceUtils.firstTypeDialog()
        }
        postNoviceTaskList()
    }

    private fun postNoviceTaskList(){
        val finishGuide = MmkvManager.getFinishGuide()
        // The task list is requested only with a stored serial number and a completed guide. It is
        // requested when LoonaGrowth is absent or its flag map is not empty; an empty map removes
        // the guide view instead.
        if (!MmkvManager.getApSN().isNullOrEmpty() && finishGuide >= 100){
            if (loonaGrowth?.allFlagMap == null || loonaGrowth?.allFlagMap!!.isNotEmpty() ){
                mViewModel.postNoviceTaskList()
            }else{
                loonaGrowth?.removeLoonaChangeGuideView()
            }
        }else{
            loonaGrowth?.removeLoonaChangeGuideView()
        }
    }



    override fun onResume() {
        super.onResume()
        // The avatar reloads only when its full URL has changed, so returning to this screen does
        // not refetch the same image.
        if (userAvatarUrl != (ApiHelper.baseFileUrl + UserInfoUtils.getUserAvatar())) {
            userAvatarUrl = (ApiHelper.baseFileUrl + UserInfoUtils.getUserAvatar())
            GlideUtils.setPortraitImageUrl(
                (ApiHelper.baseFileUrl + UserInfoUtils.getUserAvatar()),
                mDatabinding.userHeader
            )
        }
        mDatabinding.titleName.text = UserInfoUtils.getNickName()
        if (pagView != null && !pagView!!.isPlaying) {
            pagView?.play()
        }
        videoPreview?.resume()
        showConnectStatus()
        // The medal and task refresh runs only when coming back from onPause, not on the first
        // resume.
        if (onPause) {
            onPause = false
            mViewModel.postIsDisplay(3, mDatabinding.medalCount)
            postNoviceTaskList()
        }
        // Starts the 30-second medal loop, which onPause removes.
        delayHandler.sendEmptyMessageDelayed(MEDAL_WHAT,30000)
    }


    private fun showSelectAgeDialog() {
        showDialog(
            DialogFactory.showSelectAgeDialog(
                this,
                LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
            ) { type: Int ->
                when(type){
                    // Choice 1 opens the guardian screen with from_type 124 and waits for its
                    // result; choice 2 posts the age right away.
                    1 -> {
                        useAge = 1
                        Intent(this, GuardianActivity::class.java).apply {
                            putExtra("from_type", 124)
                            startActivityResult(this)
                        }
                    }
                    2 -> {
                        useAge = 2
                        postUpdateUserInfo()
                    }
                }
            }, "REGISTER_SELECT_AGE_DIALOG"
        )
    }

    private fun postUpdateUserInfo(){
        mViewModel.postUpdateUserInfo(useAge,familyEmail)
    }



    /**
     * Shows the stop-server notice with a single button; its click comes back through the
     * "stop_server" tag in createObserver.
     */
    fun showStopServerDialog(title:String, content:String) {
        showDialog(
            DialogFactory.createCommonTitleDialog(
                title,
                content,
                "",
                "",
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_300),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
                LanguageUtils.getLanguageString(R.string.game_dance_know)
            ), "stop_server")

    }

    private fun showControllTipDialog(title:String, content:String, btnText:String) {
        // A new VideoView is created for each dialog, and any earlier release checks are cancelled
        // so they cannot act on it.
        videoPreview = VideoView(this)
        delayHandler.removeMessages(VIDEO_RELEASE_WHAT)
        delayHandler.removeMessages(STOP_VIDEO_RELEASE_WHAT)
        showDialog(
            DialogFactory.showControllTipDialog(
                this, videoPreview!!, title, content,
                btnText
            ) { type: Int, isCheck: Boolean ->
                if (type == 1) {
                    // The "don't remind" choice is saved before the request, so the next tap on
                    // item 21 skips this dialog.
                    MmkvManager.setLocalControlRemind(isCheck)
                    isJumpControlActivity()
                }
                dismissDialog(null, "TAG_CONTROL_INNERCONTROL")
                // After any button, the video is paused and released. The one-second release check
                // then runs for at most 20 s.
                videoPreview?.pause()
                videoPreview?.release()
                delayHandler.removeMessages(VIDEO_RELEASE_WHAT)
                delayHandler.removeMessages(STOP_VIDEO_RELEASE_WHAT)
                delayHandler.sendEmptyMessageDelayed(VIDEO_RELEASE_WHAT,1000)
                delayHandler.sendEmptyMessageDelayed(STOP_VIDEO_RELEASE_WHAT,20000)
            }, "TAG_CONTROL_INNERCONTROL"
        )
    }

    private fun showRemoteTipDialog() {
        val views: MutableList<View> = ArrayList()
        // Three slides share one title string. The third slide alone has the "don't remind again"
        // toggle.
        val tipTitles: MutableList<String> = arrayListOf(LanguageUtils.getLanguageString(R.string.hm_conversation), LanguageUtils.getLanguageString(R.string.hm_conversation),LanguageUtils.getLanguageString(R.string.hm_conversation))
        for ( i in 0 until  3) {
            val binding: RemoteBannerDialogItemBinding = RemoteBannerDialogItemBinding.inflate(layoutInflater)
            // Each slide has its own local flag, so only the third slide's toggle uses it.
            var selectNoRemind:Boolean = false
            when(i){
                0 -> {
                    binding.tvTips.text =  LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips1)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.assistant_remote_pop_img_1, binding.image)
                }

                1 -> {
                    binding.tvTips.text =  LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips2)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.assistant_remote_pop_img_2, binding.image)
                }

                2 -> {
                    binding.tvTips.text =  LanguageUtils.getLanguageString(R.string.gd_0_hello1)
                    binding.nextNoRemind.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
                    binding.nextNoRemind.visibility = View.VISIBLE
                    binding.nextNoRemind.setOnClickListener {
                        // The icon follows the old value, then the flag is flipped and its
                        // opposite is saved. For example, the first tap shows the ticked box and
                        // stores false, so item 22 then opens the remote screen directly.
                        ViewLayoutUtils.setDrawableLeft(binding.nextNoRemind, if (selectNoRemind) R.drawable.cb_normal else R.drawable.cb_pressed
                        )
                        selectNoRemind = !selectNoRemind
                        XLog.i("showRemoteTipDialog  selectNoRemind=="+selectNoRemind)
                        MmkvManager.setRemindControlRemote(!selectNoRemind)
                    }
                    GlideUtils.setImageResNoMemoryCache(R.drawable.assistant_remote_pop_img_3, binding.image)
                }
            }
            ViewLayoutUtils.setMovementMethod(binding.tvTips)

            val root = binding.root

            views.add(root)
        }
        // The dialog's confirm action leads to jumpRemoteControlActivity.
        showDialog(
            DialogFactory.createRemoteBannerDialog(
                this, views, tipTitles
            ) {jumpRemoteControlActivity()}, "controlRemoteDialog")
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }


    private fun isJumpControlActivity() {
        // The mode is set before the connection check, which reads it. If the check fails, no
        // request is sent and no timeout starts.
        CommDataFactory.selectGameMode = 100900
        if (mViewModel.showConnectErrorDialog(false, 100900)) {
            isAllowControl = false
            mViewModel.showLoading()
            mViewModel.intLocalControl()
            // Without control permission after 5 s, give up and report a timeout
            delayTime = lifecycleScope.launch {
                // After 5000 ms without isAllowControl, loading closes, the mode is reset to -1
                // and a timeout is shown. A 100900 or 404 reply cancels this job first.
                delay(5000L)
                if (!isAllowControl) {
                    mViewModel.dismissLoading()
                    CommDataFactory.selectGameMode = -1
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }

    private fun jumpRemoteControlActivity() {
        val bindStatus = MmkvManager.getFinishGuide()
        val string = MmkvManager.getApSN()
        // Without a stored serial number the status-check screen opens instead. With a guide stage
        // below 100 a toast is shown.
        if (string == null || string.isEmpty()){
            ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            return
        }
        if (bindStatus < 100) {
            ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.ctrl_need_guide))
            return
        }
        startActivity(Intent(this, ControlToOpenActivity::class.java))
    }


    private fun showConnectWifiDialog(wifiName: String) {
        val dialogBinding = HomeWifiConnectDialogBinding.inflate(layoutInflater, null, false)
        dialogBinding.tvContent.text = StringUtils.isEmpty(wifiName)
        val sureBtn = LanguageUtils.getLanguageString(R.string.cn_cf_wifi_reset)
        val canBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        showDialog(DialogFactory.createCommentCustomDialog(dialogBinding.root,LanguageUtils.getLanguageString(R.string.cn_cf_wifi_title),object : DialogClickListener{
            override fun leftBtnClickListener(view: View) {
                super.leftBtnClickListener(view)
                dismissDialog(null, "RESERTWIFI")
            }

            // The right button opens the robot status screen; both buttons close the dialog by its
            // tag.
            override fun rightBtnClickListener(view: View) {
                super.rightBtnClickListener(view)
                startActivity(Intent(this@MainActivity, CheckRobotStatusActivity::class.java))
                dismissDialog(null, "RESERTWIFI")
            }

        }, canBtn, sureBtn, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240), ViewLayoutUtils.getDimensionDp(R.dimen.dp_360), false), "RESERTWIFI")
    }


    override fun onDestroy() {
        super.onDestroy()
        pagView?.stop()
        videoPreview?.release()
        // Passing null removes every pending message, so no timeout or check fires after the
        // screen is gone.
        delayHandler.removeCallbacksAndMessages(null)
        // Removes the observer that was attached with observeForever.
        osTextObserver?.let { MonitorDeviceUtils.osTextStateChange.removeObserver(it) }
        setAnimation?.cancel()
        voltageAnimation?.cancel()
        loonaGrowth?.channelManager?.destroy()
        loonaGrowth?.faceFlutterEngineManager?.destroy()
    }

    /**
     * Slides bOutView out and inView in together, choosing direction from whether the side game
     * list is visible at the start. At the end only inView stays visible.
     */
    private fun setBoxTranslationXAnimation(bOutView: View, duration: Int, inView: View) {
        // With rightViewWidth 900, dp_12 = 30 and dp_6 = 15, inView starts 870 px away and
        // bOutView travels 885 px.
        var right =
            rightViewWidth.toFloat() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
        if (setAnimation == null) {
            setAnimation = AnimatorSet()
        }
        var top = rightViewWidth.toFloat() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
        val isShowGameList = mDatabinding.gameListLayout.isVisible
        // Both views are made visible for the duration of the slide; the end listener hides
        // bOutView.
        bOutView.visibility = View.VISIBLE
        inView.visibility = View.VISIBLE
        // Cancel any running slide and start a fresh AnimatorSet for the new pair of views.
        setAnimation?.removeAllListeners()
        // Listeners are removed before cancel, because cancel triggers the old set's end callback,
        // which would hide a view from the previous slide.
        setAnimation?.cancel()
        setAnimation = AnimatorSet()
        // When closing the side list, the outgoing view moves right; otherwise it moves left.
        // inView comes in from the opposite side.
        val bOutAnimator = ObjectAnimator.ofFloat(
            bOutView,
            "translationX",
            0f,
            if (isShowGameList) top else -top
        )
        val inViewAnimator = ObjectAnimator.ofFloat(
            inView,
            "translationX",
            if (isShowGameList) -right else right,
            0f
        )
        setAnimation?.play(bOutAnimator)?.with(inViewAnimator)
        setAnimation?.duration = duration.toLong()
        // The end callback runs only for this set, because listeners are stripped before any later
        // cancel.
        setAnimation?.addListener(onEnd = {
            inView.visibility = View.VISIBLE
            bOutView.visibility = View.GONE
        })
        setAnimation?.start()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        val wifiName = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.getWifiName() else MonitorDeviceUtils.lastSsid
        // onCreate reads osType and electricity back; the Wi-Fi name is saved too.
        savedInstanceState.putInt("osType", osType)
        savedInstanceState.putInt("electricity", SocketManager.getInstance().BRAIN_ELECTRICITY)
        savedInstanceState.putString("wifiName", wifiName)
    }


    /**
     * Shows the current mode's name and icon. The Do button opens the skill guide page with the
     * robot's mode added to its query.
     */
    private fun showModeStatusDialog() {

        val dialogBinding = HomeWifiConnectDialogBinding.inflate(layoutInflater, null, false)
        if (mViewModel.currentMode != -1) dialogBinding.tvContent.text =
            LanguageUtils.getLanguageString(mViewModel.currentMode)
        if (mViewModel.currentModeRes != -1) dialogBinding.ivIcon.setImageResource(mViewModel.currentModeRes)
        val sps = dialogBinding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        sps.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        sps.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        dialogBinding.ivIcon.layoutParams = sps

        val sureBtn = LanguageUtils.getLanguageString(R.string.cn_mode_btn_do)
        val cancelBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        var canBtn = ""

        // The center button gets a label only when the robot's current model is in gameModelList;
        // otherwise the label is empty.
        if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
            canBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        }

        showDialog(DialogFactory.createCommentCustomDialog(dialogBinding.root,LanguageUtils.getLanguageString(R.string.cn_mode_title),object : DialogClickListener{
            override fun leftBtnClickListener(view: View) {
                super.leftBtnClickListener(view)
                dismissDialog(null, "HOME_MODEL_STATUS")
            }

            override fun centerBtnClickListener(view: View) {
                super.centerBtnClickListener(view)
                dismissDialog(null, "HOME_MODEL_STATUS")
            }

            // The page URL carries the first-visit flag and the robot's current mode as query
            // values.
            override fun rightBtnClickListener(view: View) {
                super.rightBtnClickListener(view)
                var intent = Intent(this@MainActivity, WebViewActivity::class.java)
                intent.putExtra(
                    "webUrl",
                    "web/skill/skillguide.html?first=" + MmkvManager.getSkillH5GuideFirst() + "&mode=" + SocketManager.getInstance().BRAIN_MODEL
                )
                intent.putExtra("showTile",false)
                startActivity(intent)

            }

        }, cancelBtn, sureBtn, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240), ViewLayoutUtils.getDimensionDp(R.dimen.dp_360), false, canBtn, centerRes = R.drawable.currency_btn2), "HOME_MODEL_STATUS")
    }


    /**
     * Counts frames over windows longer than MONITOR_INTERVAL and logs the rate. For example, 10
     * frames in 166.7 ms gives 60 fps.
     */
    private fun getFps() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // A zero start marks the beginning of a new window; frameTimeNanos is in
                // nanoseconds, so dividing by 1,000,000 gives milliseconds.
                if (mStartFrameTIme == 0L) {
                    mStartFrameTIme = frameTimeNanos
                }
                val interval = (frameTimeNanos - mStartFrameTIme) / 1000000f
                if (interval > MONITOR_INTERVAL) {
                    val fps = mFrameCount * 1000.0 / interval
                    mFrameCount = 0
                    mStartFrameTIme = 0L
                    //在这里得到Fps
                    Log.e("fps====", "fps====:$fps")
                } else {
                    ++mFrameCount
                }
                // Registers itself again for the next frame, because Choreographer callbacks run
                // only once.
                Choreographer.getInstance().postFrameCallback(this)
            }

        })
    }


    /**
     * Lifecycle and system calls are forwarded to the Flutter fragment inside LoonaGrowth when it
     * exists.
     */
    override fun onPostResume() {
        super.onPostResume()
        loonaGrowth?.flutterFragment?.onPostResume()
    }


    /**
     * super is not called, so Back is handled only by the Flutter fragment, and only when
     * LoonaGrowth exists.
     */
    override fun onBackPressed() {
        loonaGrowth?.flutterFragment?.onBackPressed()
    }


    /**
     * Results are passed to super first, then to the Flutter fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        loonaGrowth?.flutterFragment?.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }


    override fun onUserLeaveHint() {
        loonaGrowth?.flutterFragment?.onUserLeaveHint()
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        loonaGrowth?.flutterFragment?.onTrimMemory(level)
    }
}
