/*
 * Coordinates the phone's link to the robot: it turns socket state and data streams into
 * main-thread handlers, runs the connect flow, compares app and robot versions, and shows the
 * status dialogs. A connect attempt starts in titleConnectBrainClick, which sets osTextStateChange
 * to OSTYPEONE and requests robot info. postRobotInfoCallback checks the returned info and either
 * ends the attempt with a dialog, a remote code and OSTYPETWO, or calls goConnect. goConnect
 * starts network service discovery and a 15 s timer; when the timer ends, ipConnectTcp tries the
 * stored local IP, and connectFail is the fallback when that IP is missing. The steps share
 * findServiceLoading, isAutoConnect, robotInfo and the timers, and every dialog goes to whatever
 * BaseActivity is on top at call time.
 */
package com.lanbera.cutedogbot.utils.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.bullfight.BullfightActivity
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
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
import com.lanbera.cutedogbot.guide.GuideAnimationActivity
import com.lanbera.cutedogbot.guide.GuideFirstActivity
import com.lanbera.cutedogbot.guide.GuideShareActivity
import com.lanbera.cutedogbot.guide.GuideTakePhotoActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.setting.account.bean.RobotInfoX
import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean
import com.lanbera.cutedogbot.setting.home.bean.AskVersionBean
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.socket.bean.SendDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.AppUpdateUtils
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.ConnectLoonaLoading
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.dialog.newdialog.BaseDialog2
import com.lorvinix.lib.App
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

/**
 * A process-wide singleton, so every flag and timer below is shared by all screens. A flag changed
 * by one screen, such as findServiceLoading or isAutoConnect, changes how a connect attempt
 * started on another screen behaves.
 */
@SuppressLint("CheckResult")
object MonitorDeviceUtils {

    internal var appUpdateUtils: AppUpdateUtils? = null

    /**
     * Backing field for handler; it stays null until the first read of handler.
     */
    private var mainHandler: Handler? = null

    /**
     * 主线程Handler，首次使用时创建
     */
    val handler: Handler
        get() {
            // Created on first read and bound to the main looper, so messages sent through it run
            // on the UI thread whatever thread posts them.
            if (mainHandler == null) {
                mainHandler = MonitorDeviceHandler(Looper.getMainLooper())
            }
            // The branch above has just assigned the field when it was null, so the non-null
            // assertion holds for a single-threaded caller.
            return mainHandler!!
        }

    /**
     * The last value given to postRobotInfoCallback, null included; ipConnectTcp later reads
     * last_local_ip from it, so it must be set before the discovery timer ends.
     */
    private var robotInfo: RobotInfoX? = null

    /**
     * 控制osText的显示状态
     */
    var osTextStateChange = MutableLiveData<Int>()

    /**
     * osTextStateChange 的取值
     */
    const val OSTYPEZERO = 0
    /**
     * Within this object, OSTYPEONE marks a connect attempt starting, OSTYPETWO marks an attempt
     * ending or failing, and OSTYPESEVEN is set just before OSTYPETWO when the stored SN is
     * cleared.
     */
    const val OSTYPEONE = 1
    const val OSTYPETWO = 2
    const val OSTYPETHREE = 3
    const val OSTYPEFOUR = 4
    const val OSTYPEFIVE = 5
    const val OSTYPESIX = 6
    const val OSTYPESEVEN = 7
    const val OSTYPEEIGHT = 8
    const val OSTYPENINE = 9
    const val OSTYPETEN = 10
    const val OSTYPEELEVEN = 11

    /**
     * Requested together by openNetPermissions; a denial leads to connect dialog type 11, and a
     * grant calls titleConnectBrainClick again.
     */
    private val manifestNet = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Receives the result codes from controlToOpenRemote, and only while ControlToOpenActivity is
     * on top: 101 means wifi or connection failure, 102 already connected, 103 robot updating, 104
     * SN cleared, and 105 robot-info request failed.
     */
    val remoteConnect by lazy { SingleLiveEvent<Int>() }

    fun monitorDeviceConnectState(): Flowable<Int> {
        // Each call builds a new chain on the socket state stream, with delivery moved to the main
        // thread so handlers can touch views and LiveData directly.
        return SocketManager.getSocketStateChangeEvent().observeOn(AndroidSchedulers.mainThread())
    }

    fun monitorDeviceData(): Flowable<ReceiveDataBean> {
        // Same as the state stream, but for received packets; each subscriber gets every packet on
        // the main thread.
        return SocketManager.getSocketReceiveDataEvent().observeOn(AndroidSchedulers.mainThread())
    }

    fun disposableConnectState(): Disposable {
        // Each call adds one more subscriber, so calling it twice runs the state handler twice per
        // change. The caller owns the returned Disposable and must dispose it to stop listening.
        return monitorDeviceConnectState().subscribe(
            { this.connectStateChanged(it) }, { this.connectStateError(it) }
        )
    }

    private fun connectStateChanged(connectState: Int) {
        XLog.i("connectState==$connectState")
        // The state is passed on by constructing MonitorDeviceUtilsConnectStateHandler; nothing
        // else here reacts to it.
        MonitorDeviceUtilsConnectStateHandler(connectState)
    }

    internal fun finishInnerWorld() {
        val activityList: MutableList<Activity>? = ActivityUtils.getActivityList()
        // forEach is inline, so the return below leaves finishInnerWorld itself. Every non-Main
        // activity met up to and including the first InnerWorldActivity is finished. For a list
        // [A, InnerWorld, B], A and InnerWorld close and B stays; with no InnerWorldActivity,
        // every non-Main activity closes.
        activityList?.forEach { activity ->
            if (activity !is MainActivity) {
                XLog.i("activityName==$activity")
                ActivityUtils.finishActivity(activity)
                if (activity is InnerWorldActivity) {
                    return
                }
            }
        }
    }

    /**
     * 连接状态监听报错日志
     * @param throwable Throwable
     */
    private fun connectStateError(throwable: Throwable) {
        // Only logged. After onError, RxJava ends the subscription, so no more state changes
        // arrive until disposableConnectState is called again.
        XLog.e("连接状态接口报错  error==${throwable.message}")
    }

    /**
     * 监听车端返回的数据
     */
    fun disposableData(): Disposable {
        // Same pattern as disposableConnectState: one subscriber per call, and an error ends the
        // stream after dataError logs it.
        return monitorDeviceData().subscribe({ this.dataReceived(it) }, {
            dataError(it)
        })
    }

    private fun dataReceived(receiveDataBean: ReceiveDataBean) {
        XLog.i("receiveData==$receiveDataBean")
        // The packet is passed on by constructing MonitorDeviceDisposableData.
        MonitorDeviceDisposableData(receiveDataBean)
    }

    private fun dataError(throwable: Throwable) {
        XLog.e("receiveData error==${throwable.message}")
    }

    fun backLoonaVersionData(byteArray: ByteArray) {
        val topActivity = ActivityUtils.getTopActivity()
        // The payload is JSON text sent by the robot, decoded as UTF-8.
        val info = String(byteArray, Charsets.UTF_8)
        XLog.i("HomeViewModel askVersionJson==%s ", info)
        val askVersionBean = JsonTricks.getSimpleObject(info, AskVersionBean::class.java)
        // A payload that does not parse clears the stored robot version JSON, so later readers see
        // an empty string and not stale data.
        if (askVersionBean == null) {
            MmkvManager.setRobotVersionJson("")
        } else {
            // When the top activity is not a BaseActivity, the parsed bean is dropped and the
            // stored JSON is left unchanged.
            if (topActivity is BaseActivity<*, *>) {
                // lifecycleScope cancels the coroutine if the activity is destroyed, so
                // backLoonaVersionDataCoroutine can stop partway through.
                val scope = topActivity.lifecycleScope
                scope.launch {
                    XLog.i("backLoonaVersionData  activity==${topActivity.javaClass.name}  askVersionBean==$askVersionBean")
                    backLoonaVersionDataCoroutine(askVersionBean, topActivity, askVersionBean)
                }

            }
        }
    }

    internal suspend fun getRotUpdateInfo(
        activity: BaseActivity<*, *>, version: String, pre_host: String
    ) {
        val hashMap: MutableMap<String, Any> = HashMap()
        hashMap["robot_version"] = version
        // The stored SN is asserted non-null; with no SN stored this throws before any request is
        // built.
        hashMap["sn"] = MmkvManager.getApSN()!!
        hashMap["pre_host"] = pre_host

        // The three values are packed into the single "param" form field sent below.
        val requestString: String = ApiHelper.insetLanguage(hashMap)
        val url = ApiUrl.getNewBaseUrl() + "api/v1/robot/versionInfo"
        // The anonymous SimpleParser subclass keeps RobotVersionInfoBean as its type argument at
        // runtime, which the parser needs to build the result type. The Cookie header carries the
        // login token.
        val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.getToken()).add("param", requestString)
            .toParser(object : SimpleParser<RobotVersionInfoBean>() {})
        // The flow emits the one awaited response. catch logs and swallows any failure, so on
        // error the collector receives nothing and the caller just returns. collect suspends the
        // caller until the request finishes.
        flow { emit(await.await()) }
            .catch { e ->
                XLog.e("RxHttp getRotUpdateInfo==${url}\ntrace==${e.stackTraceToString()}")
            }.collect(RotUpdateInfoCollector(version, activity))
    }

    internal fun isContrastVersion(
        activity: BaseActivity<*, *>, bean: RobotVersionInfoBean?, isClose: Boolean = false
    ): Boolean {
        try {
            // Reset first, so an early return or a caught exception never reports a prompt left
            // over from an earlier call.
            isGetUpdate = false
            // The checks run in a fixed order, and the first one that shows a dialog returns true.
            // The order is: missing data, robot alive flag 2, app version, empty robot version,
            // full update, minimum supported version, newest version.
            if (bean == null || bean.list == null) {
                return isGetUpdate
            }
            if (bean.list.newest_robot_is_alive == 2) {
                //系统升级不提示
                return isGetUpdate
            }
            // The app-version check runs only when low_google is set. An app prompt takes priority
            // and skips every robot check.
            if (!TextUtils.isEmpty(bean.list.low_google)) {
                val appVersionName = AppUtils.getAppVersionName(activity)
                var isUpdateApp =
                    AppUtils.checkVersionUpdate(bean.list.low_google, appVersionName)
                XLog.e("是否需要更新App$isUpdateApp")

                var newest_app_version =
                    if (bean.app == null) "" else StringUtils.isEmpty(bean.app.newest_app_version)
                var newest_app_desc =
                    if (bean.app == null) "" else StringUtils.isEmpty(bean.app.newest_app_desc)
                var app_url =
                    if (bean.app == null) "" else StringUtils.isEmpty(bean.app.app_url)

                if (isUpdateApp) {
                    // appUrl is set before the dialog is shown and replaces any URL from earlier
                    // calls.
                    appUrl = app_url
                    activity.showDialog(
                        DialogFactory.appUpdateDialog(
                            LanguageUtils.getLanguageString(
                                R.string.cr_app_update_tip, newest_app_version, newest_app_desc
                            ),
                            LanguageUtils.getLanguageString(R.string.cr_update),
                            true,
                            LanguageUtils.getLanguageString(R.string.cr_app_low_version)
                        ), "APP_UPADTE_DIALOG_CLOSE_TAG"
                    )
                    isGetUpdate = true
                    return isGetUpdate
                }
            }
            // With no robot version reported there is nothing to compare, so no robot prompt
            // appears.
            if (TextUtils.isEmpty(bean.list.robot_version)) {
                return isGetUpdate
            }

            // The newest robot version serves both as text in the dialog and as the target of the
            // comparison further down.
            var rebot_title =
                StringUtils.isEmpty(if (bean.list == null) "" else bean.list.newest_robot_version)
            var title_ =
                LanguageUtils.castLanguage(
                    if (bean.list == null) "" else bean.list.newest_robot_desc, "title_"
                )

            // A full update is always shown as a forced dialog, with no version comparison.
            if (bean.list.isIs_full()) {
                isGetUpdate = contrastUpdateLoona(
                    activity, true, LanguageUtils.getLanguageString(
                        R.string.robot_update_content, rebot_title, title_
                    ), LanguageUtils.getLanguageString(R.string.cn_system_newing)
                )
                return isGetUpdate
            }

            // The server value replaces the global Constant.appSupportLeastVersion, so it stays in
            // force for later calls and for other readers of Constant.
            if (bean.app != null && !TextUtils.isEmpty(bean.app.getRobot_version())) {
                Constant.appSupportLeastVersion = bean.app.getRobot_version()
            }
            var loonaVersionLowUpdate = AppUtils.checkVersionUpdate(
                Constant.appSupportLeastVersion, bean.list.robot_version
            )
            XLog.i("是否需要更新Loona   loonaVersionLowUpdate==${loonaVersionLowUpdate}")

            // When the minimum-version comparison is true, the forced dialog uses the low-version
            // title and not the "updating" title.
            if (loonaVersionLowUpdate) {
                //loona车版本过低
                isGetUpdate = contrastUpdateLoona(
                    activity, true, LanguageUtils.getLanguageString(
                        R.string.robot_update_content, rebot_title, title_
                    ), LanguageUtils.getLanguageString(R.string.cn_loona_low_version)
                )
                return isGetUpdate
            }

            var isUpdateLoona = AppUtils.checkVersionUpdate(
                rebot_title, bean.list.robot_version
            )
            XLog.i(
                "是否需要强制更新Loona==${bean.list.newest_robot_force}   isUpdateLoona==${isUpdateLoona}"
            )
            if (isUpdateLoona) {
                // A flag of 1 forces the dialog even when isClose is true. isClose only holds back
                // the optional prompt, and checkLoonaVersion passes true.
                if (bean.list.newest_robot_force == 1) {
                    //强制更新
                    isGetUpdate = contrastUpdateLoona(
                        activity, true, LanguageUtils.getLanguageString(
                            R.string.robot_update_content, rebot_title, title_
                        ), LanguageUtils.getLanguageString(R.string.cn_system_newing)
                    )
                } else if (!isClose) {
                    //不是强制更新，提示更新
                    isGetUpdate = contrastUpdateLoona(
                        activity, false, LanguageUtils.getLanguageString(
                            R.string.robot_update_content, rebot_title, title_
                        ), LanguageUtils.getLanguageString(R.string.cn_system_newing)
                    )
                }
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, and the method returns whatever isGetUpdate
            // held when it was thrown.
            e.printStackTrace()
            XLog.e("isContrastVersion    e.message==" + e.message)
        }
        return isGetUpdate
    }

    private fun contrastUpdateLoona(
        activity: BaseActivity<*, *>,
        force: Boolean,
        content: String,
        title: String
    ): Boolean {
        // A forced dialog has one button plus a warning line at the bottom. A suggested dialog has
        // cancel and update buttons and no bottom text.
        val baseDialog: BaseDialog<*> = if (force) {
            //必须更新Loona
            val cancelText = LanguageUtils.getLanguageString(R.string.cn_system_update_done)
            val decText = LanguageUtils.getLanguageString(R.string.cn_loona_low_tip)
            DialogFactory.createTopDrawableTitleCenterBtnDialog(
                title,
                content,
                cancelText,
                topIcon = R.mipmap.setting_robot_img_upgrade,
                dialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
                showBottomContent = decText,
                bottomTextRes = R.drawable.icon_dance_warn,
                bottomTextColor = ViewColorUtils.getColor(R.color.color_err)
            )
        } else {
            //建议更新loona
            DialogFactory.createTopDrawableTitleCenterBtnDialog(
                title,
                content,
                leftBtnText = LanguageUtils.getLanguageString(R.string.cr_cancel),
                rightBtnText = LanguageUtils.getLanguageString(R.string.cn_system_update_done),
                topIcon = R.mipmap.setting_robot_img_upgrade,
                dialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
                showBottomContent = ""
            )
        }
        // On the remote control screen a suggested update is dropped and false is returned. The
        // dialog is still built above but never shown.
        if (activity is ControlRemoteNewActivity) {
            if (!force) {
                XLog.i("远程且不是强制更新，不做更新处理")
                return false
            }
        }
        activity.showDialog(
            baseDialog, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
        )
        // True tells isContrastVersion that a prompt is on screen.
        return true
    }

    /**
     * 是否已弹出更新提示
     */
    var isGetUpdate: Boolean = false

    /**
     * App更新下载地址
     */
    var appUrl: String = ""

    /**
     * 搜索Loona的超时计时器
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * 更新指令的等待计时器
     */
    var updateCommandTimer: CountDownTimer? = null

    /**
     * 正在搜索连接中，防止多次触发
     */
    internal var findServiceLoading: Boolean = false

    /**
     * 连接方式标识，为1或在主页且为2时显示连接提示
     */
    var isAutoConnect = 1

    /**
     * IP连接的连接标识
     */
    var ipConnect = false

    /**
     * 鉴权状态
     */
    var jianquanState = true


    /**
     * Returns true only when a dialog is shown. With no BaseActivity on top, nothing happens and
     * the result is false.
     */
    fun showAppUpdateDialog(bean: SettingSystemBean.ListDTO.AppDTO): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity !is BaseActivity<*, *>) {
            return false
        }
        val answerAppVersion = bean.app_version

        val currentAppVersion = AppUtils.getAppVersionName(topActivity)
        // appUrl is stored only when the comparison says an update applies.
        if (AppUtils.checkVersionUpdate(answerAppVersion, currentAppVersion)) {
            appUrl = bean.app_url
            // The values depend on force. With force 1 the button text is cr_update and the third
            // argument is false. Any other value gives empty button text and true.
            topActivity.showDialog(
                DialogFactory.appUpdateDialog(
                    StringUtils.isEmpty(bean.app_desc),
                    if (bean.force == 1) LanguageUtils.getLanguageString(R.string.cr_update) else "",
                    bean.force != 1,
                    LanguageUtils.getLanguageString(R.string.set_app_version_title)
                ),
                "upDateDialog"
            )

            return true
        }
        return false
    }

    internal fun finishGuideActivity(topActivity: BaseActivity<*, *>, isShowBreakDialog: Boolean) {
        XLog.i("finishGuideActivity==")
        // The activity is first set as the value of its view model's activityFinish. The observer
        // added afterwards only logs, and LiveData detaches it when the activity is destroyed.
        // isShowBreakDialog appears only in that log.
        topActivity.getMViewModel().activityFinish.setValue(topActivity)
        topActivity.getMViewModel().activityFinish.observe(topActivity) {
            XLog.i("finishGuideActivity  isShowBreakDialog==$isShowBreakDialog")
        }
    }

    internal fun finishActivity(topActivity: BaseActivity<*, *>, executeNext: () -> Unit) {
        XLog.i("finishActivity==")
        // The observer is added before the value is set (the event takes no value set before it),
        // so executeNext runs as soon as the activity is active. The observer then removes itself,
        // so executeNext runs once per call.
        topActivity.getMViewModel().activityFinish.observe(topActivity, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // Removing the observer before invoking executeNext means a setValue made inside
                // executeNext cannot trigger it again.
                topActivity.getMViewModel().activityFinish.removeObserver(this)
                executeNext.invoke()
            }
        })
        topActivity.getMViewModel().activityFinish.setValue(topActivity)
    }

    /**
     * 车端返回的错误模式处理
     * @param mode Int
     */
    internal fun errorHandle(mode: Int) {
        // Each mode acts only when the top activity has the matching type. Other modes, or a top
        // activity of another type, end after this log.
        XLog.i("404错误结果$mode")
        val topActivity = ActivityUtils.getTopActivity()
        when (mode) {
            // Mode 64 only hides the dance action.
            64 -> {
                if (topActivity is DanceNewHomeActivity) {
                    topActivity.hideAction()
                }
            }
            // Modes 73 and 70 share the reset of HAND_CURRENT_MODE to -1 and the UI exit. Mode 73
            // then ends the game with autoEndGame, and mode 70 with speedEndGame.
            73 -> {
                if (topActivity is BaseCurrencyGameActivity<*, *>) {
                    topActivity.HAND_CURRENT_MODE = -1
                    topActivity.exitUi()
                    topActivity.autoEndGame()
                }
            }
            // Mode 10000 shows a toast on the graphical program screen only.
            10000 -> {
                if (topActivity is GraphicalProgramActivity) {
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_can_not_sleep_gui))
                }
            }
            // Mode 20000 shows a pick-up notice named after the current screen. A
            // BaseCurrencyGameActivity not listed here still gets closeDialog but no notice.
            // showPickUpDialog may also skip the notice when a break or charge dialog is already
            // up.
            20000 -> {
                XLog.e("当前拿起倒地游戏" + CommDataFactory.selectGameMode)
                if (topActivity is DanceNewHomeActivity) {
                    topActivity.hideAction()
                    topActivity.closeDialog()
                    showPickUpDialog(
                        LanguageUtils.getLanguageString(
                            R.string.game_can_not_game, LanguageUtils.getLanguageString(R.string.hm_dance)
                        )
                    )
                } else if (topActivity is GraphicalProgramActivity) {
                    topActivity.downPickUp()
                    showPickUpDialog(LanguageUtils.getLanguageString(R.string.gui_can_not_game))
                } else if (topActivity is BaseCurrencyGameActivity<*, *>) {
                    topActivity.closeDialog()
                    if (topActivity is ShellGameActivity) {
                        showPickUpDialog(
                            LanguageUtils.getLanguageString(
                                R.string.game_can_not_game, LanguageUtils.getLanguageString(R.string.hm_shellgame)
                            )
                        )
                    } else if (topActivity is TigerMachineActivity) {
                        showPickUpDialog(
                            LanguageUtils.getLanguageString(
                                R.string.game_can_not_game, LanguageUtils.getLanguageString(R.string.hm_slotmachine)
                            )
                        )
                    } else if (topActivity is PlayGuessActivity) {
                        showPickUpDialog(
                            LanguageUtils.getLanguageString(
                                R.string.game_can_not_game, LanguageUtils.getLanguageString(R.string.hm_playguess)
                            )
                        )
                    } else if (topActivity is FishingActivity) {
                        showPickUpDialog(
                            LanguageUtils.getLanguageString(
                                R.string.game_can_not_game, LanguageUtils.getLanguageString(R.string.hm_fishing)
                            )
                        )
                    } else if (topActivity is HamsterActivity) {
                        showPickUpDialog(
                            LanguageUtils.getLanguageString(
                                R.string.game_can_not_game, LanguageUtils.getLanguageString(R.string.hm_whackamole)
                            )
                        )
                    }
                }
            }
            70 -> {
                if (topActivity is BaseCurrencyGameActivity<*, *>) {
                    topActivity.HAND_CURRENT_MODE = -1
                    topActivity.exitUi()
                    topActivity.speedEndGame()
                }
            }
            // Mode 71: on game screens it shows the sleep prompt and resets the mode; the listed
            // games keep their screen, and the others exit their UI.
            71 -> {
                if (topActivity is BaseCurrencyGameActivity<*, *>) {
                    topActivity.sleepPrompt()
                    topActivity.HAND_CURRENT_MODE = -1
                    //这些游戏休眠时不退出界面
                    if (topActivity !is TigerMachineActivity
                        && topActivity !is PlayGuessActivity
                        && topActivity !is ShellGameActivity
                        && topActivity !is FishingActivity
                        && topActivity !is HamsterActivity
                    ) {
                        topActivity.exitUi()
                    }
                } else if (topActivity is DanceNewHomeActivity) {
                    ToastUtils.showFailedSpecial(
                        LanguageUtils.getLanguageString(
                            R.string.cr_dormancy_end_game, LanguageUtils.getLanguageString(R.string.hm_dance)
                        )
                    )
                    topActivity.finish()
                } else if (topActivity is ControlIntranetActivity) {
                    ToastUtils.showFailedSpecial(
                        LanguageUtils.getLanguageString(
                            R.string.cr_dormancy_end_game, LanguageUtils.getLanguageString(R.string.ct_funinter)
                        )
                    )
                    topActivity.finish()
                } else if (topActivity is PhotoRecordActivity) {
                    // The top activity is read again here; in a single main-thread pass it is the
                    // same PhotoRecordActivity as before.
                    val currentActivity = ActivityUtils.getTopActivity()
                    XLog.e("录制状态为休眠模式，当前顶部Activity = $currentActivity")
                    if (currentActivity != null && currentActivity is PhotoRecordActivity) {
                        currentActivity.exitUi()
                        ToastUtils.showFailedSpecial(LanguageUtils.getLanguageString(R.string.cr_os_power))
                        // Closes activities up to the inner-world screen, as finishInnerWorld
                        // does.
                        finishInnerWorld()
                    }
                }
                // This runs for mode 71 whatever the top activity is: an open socket is always
                // disconnected.
                val socketManager = SocketManager.getInstance()
                if (socketManager.isConnect) {
                    socketManager.disConnect()
                }
            }
        }
    }

    internal fun isDismissDialog(topActivity: Activity?): Boolean {
        // A null activity fails both type checks and gives false.
        return topActivity is DanceNewHomeActivity || topActivity is ControlIntranetActivity
    }

    /**
     * Returns the same answer as isDismissDialog, but on the dance screen it also hides the action
     * and closes its dialog.
     */
    internal fun isCurrentActivity(topActivity: Activity?): Boolean {
        val isDance = topActivity is DanceNewHomeActivity
        if (!isDance && topActivity !is ControlIntranetActivity) {
            return false
        }
        if (topActivity is DanceNewHomeActivity) {
            topActivity.hideAction()
            topActivity.closeDialog()
        }
        return true
    }

    internal fun isCurrentGameActivity(topActivity: Activity?): Boolean {
        // One type check for the six screens named here; null gives false.
        return topActivity is BullfightActivity || topActivity is ThugActivity
                || topActivity is LaserTrackActivity || topActivity is GameBallActivity
                || topActivity is GraphicalProgramActivity || topActivity is InnerWorldActivity
    }

    /**
     * wifi名称
     */
    var lastSsid: String? = ""

    /**
     * 配网状态
     */
    var CONFIGURE_WIFI_STATE: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Non-null once configureWifiObserve has subscribed; the check there uses it to allow a single
     * subscription.
     */
    var disposableConfigureWifi: Disposable? = null


    fun configureWifiObserve() {
        // Without this guard each call would add another subscriber, and every wifi change would
        // be handled several times.
        if (disposableConfigureWifi == null) {
            // LATEST keeps only the newest wifi state if the main thread falls behind. No error
            // callback is passed, so an error goes to RxJava's global error handler.
            // PublishSubject does not replay, so states sent before subscribing are lost.
            disposableConfigureWifi = CONFIGURE_WIFI_STATE.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ configureWifiHandler(it) })
        }

    }

    /**
     * 机器人绑定与连接状态，供 Flutter 页面读取
     */
    fun getLoonaState(): Map<String, Any> {
        // LinkedHashMap keeps the key order isBind, isConnect.
        val map = LinkedHashMap<String, Any>()
        // Bound means the stored SN is neither null nor empty.
        map["isBind"] = !MmkvManager.getApSN().isNullOrEmpty()
        map["isConnect"] = SocketManager.getInstance().isConnect
        return map
    }

    /**
     * 手机wifi状态变化时通知
     */
    fun changeWifiState() {
        // Reaches configureWifiHandler only after configureWifiObserve has subscribed; before that
        // the value is lost.
        CONFIGURE_WIFI_STATE.onNext(NetworkTypeUtils.isWifiConnected(App.instance))
    }

    private fun configureWifiHandler(wifiOpen: Boolean) {
        XLog.i("configureWifiState==$wifiOpen")
        // The state is passed on by constructing ConfigureWifiObserve.
        ConfigureWifiObserve(wifiOpen)
    }

    /**
     * 检查车端版本号信息
     */
    fun checkLoonaVersion(): Boolean {
        // Requires a BaseActivity on top and a cached version bean. isClose is true, so only
        // forced robot prompts and app prompts can appear.
        val activity = ActivityUtils.getTopActivity()
        if (activity == null || activity !is BaseActivity<*, *>) {
            return false
        }
        val appContrastVersion = AppDataManager.getIntance().appContrastVersion ?: return false
        if (isContrastVersion(activity, appContrastVersion, true)) {
            return true
        }
        return false
    }


    fun isHasGuide(type: Int = 0): Boolean {
        val activity = ActivityUtils.getTopActivity()
        // A version prompt takes precedence over every guide or first-run dialog.
        if (checkLoonaVersion()) {
            return true
        }
        val finishGuide = MmkvManager.getFinishGuide()
        if (activity is BaseActivity<*, *>) {
            // Guide progress 0 starts the guide. Values 1 to 99 offer to resume it. Anything else,
            // such as 100, falls through to the first-run dialogs. A true result means a guide
            // branch was taken, even if startGuide then sent nothing.
            if (finishGuide == 0) {
                startGuide(finishGuide, activity)
                return true
            }
            if (finishGuide in 1..99) {
                showGuideDialog(activity)
                return true

            }
        }
        // First-run dialogs need an open socket and type 1. With the default type 0 this branch
        // never runs.
        if ((SocketManager.getInstance().isConnect
                    && type == 1)
            && activity !is ControlToOpenActivity
            && activity !is ControlRemoteNewActivity
        ) {
            if (firstTypeDialog()) {
                return true
            }
        }
        return false
    }

    fun firstTypeDialog(): Boolean {
        // The auto-recharge dialog wins when both flags are set; the listen dialog shows only when
        // its flag equals exactly 1.
        val autoRechargeDialog = MmkvManager.getAutoRechargeDialogFirst()
        if (autoRechargeDialog) {
            showAutoReChargeDialog()
            return true
        } else if (MmkvManager.getListenDialogFirst() == 1) {
            showListenDialog()
            return true
        }
        return false
    }

    /**
     * 显示Loona语言设置对话框
     */
    fun showLoonaLanguageDialog(topActivity: BaseActivity<*, *>, type: Int = 0) {
        topActivity.showDialog(
            DialogFactory.createLoonaLanguageDialog(topActivity, type),
            "SETTING_LOONA_LANGUAGE"
        )
    }

    internal fun isGuideActivity(activity: BaseActivity<*, *>?): Boolean {
        // A null activity matches none of the four types and gives false.
        if (activity is GuideFirstActivity || activity is GuideAnimationActivity || activity is GuideShareActivity || activity is GuideTakePhotoActivity) {
            return true
        }
        return false
    }

    internal fun startGuide(finishGuide: Int, activity: BaseActivity<*, *>) {
        // Guards against starting a second guide on top of a running one.
        if (isGuideActivity(activity)) {
            XLog.i("已经在新手引导模式中")
            return
        }

        // Maps stored progress to a guide step number. For example, 3 and 4 both give 53, 5 and 30
        // both give 54, and 0 or any unlisted value gives 50.
        val guide = when (finishGuide) {
            2 -> 51
            3 -> 53
            4 -> 53
            5 -> 54
            30 -> 54
            6 -> 55
            7 -> 56
            else -> 50
        }
        //检测OS连接成功，下发新手引导教程
        val brainConnect = CommDataFactory.isBrainConnect()
        val model = SocketManager.getInstance().BRAIN_MODEL
        XLog.i("isBrainConnect==%b   当前模式model==%d", brainConnect, model)
        // When the brain is not connected nothing is sent or opened, and the caller gets no
        // signal.
        if (brainConnect) {
            // In model 18000 no command is sent; a toast is shown in its place.
            if (model != 18000) {
                // The command is sent before the screen opens. Progress 7 opens the animation
                // screen, and every other value opens the first guide screen.
                CommDataFactory.sendGuideCommand(100, guide)
                if (finishGuide == 7) {
                    activity.startActivity(Intent(activity, GuideAnimationActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, GuideFirstActivity::class.java))
                }
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gd_into_charge_tip))
            }
        }
    }

    private fun showGuideDialog(activity: BaseActivity<*, *>?) {
        if (isGuideActivity(activity)) {
            XLog.i("已在新手引导模式中  ${activity?.javaClass?.name}")
            return
        }
        // Built even when activity is null; the safe call below then shows nothing.
        val guideDialog = DialogFactory.createCommonTitleDialog(
            LanguageUtils.getLanguageString(R.string.gd_continue_guide),
            LanguageUtils.getLanguageString(R.string.gd_continue_tip),
            LanguageUtils.getLanguageString(R.string.gd_skip_next),
            LanguageUtils.getLanguageString(R.string.gd_continue_next)
        )
        activity?.showDialog(guideDialog, "GUIDE_DIALOG_TAG")
    }

    /**
     * Loona更新完成dialog
     */
    internal fun showLonaUpdateTipDialog(fromNet: Boolean? = false) {
        // fromNet is nullable and only true selects the two-button version, so null acts like
        // false.
        val baseDialog: BaseDialog<*>
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity != null && currentActivity is BaseActivity<*, *>) {
            if (fromNet == true) {
                baseDialog = DialogFactory.createTopDrawableTitleCenterBtnDialog(
                    LanguageUtils.getLanguageString(R.string.cn_robot_sys_updated),
                    LanguageUtils.getLanguageString(R.string.cn_robot_sys_updated_tip),
                    leftBtnText = LanguageUtils.getLanguageString(R.string.cn_go_setting),
                    rightBtnText = LanguageUtils.getLanguageString(R.string.game_dance_know),
                    topIcon = R.drawable.img_bg_upgrade,
                    dialogWidth = (ViewLayoutUtils.getDimensionDp(R.dimen.dp_233))
                )
            } else {
                baseDialog = DialogFactory.createTopDrawableTitleCenterBtnDialog(
                    LanguageUtils.getLanguageString(R.string.cn_robot_sys_updated),
                    LanguageUtils.getLanguageString(R.string.cn_robot_sys_updated_tip),
                    LanguageUtils.getLanguageString(R.string.game_dance_know),
                    topIcon = R.drawable.img_bg_upgrade,
                    dialogWidth = (ViewLayoutUtils.getDimensionDp(R.dimen.dp_233))
                )
            }
            currentActivity.showDialog(baseDialog, "lonaUpdateTipDialog")
        }
    }

    internal fun showChargeDialog(
        messageText: String,
        centerBtnText: String = LanguageUtils.getLanguageString(R.string.cr_end_playing),
        isGuide: Boolean = false
    ) {
        val currentActivity = ActivityUtils.getTopActivity()
        // Nothing is shown when the top activity is not a BaseActivity.
        if (currentActivity != null && currentActivity is BaseActivity<*, *>) {
            val baseDialog = DialogFactory.createTopDrawableNoTitleDialog(
                messageText,
                (ViewLayoutUtils.getDimensionDp(R.dimen.dp_222)),
                centerBtnText = centerBtnText,
                isGuide = isGuide,
                topIcon = R.drawable.top_charge,
                topIconWidth = (ViewLayoutUtils.getDimensionDp(R.dimen.dp_80)),
                topIconHeight = (ViewLayoutUtils.getDimensionDp(R.dimen.dp_120))
            )
            currentActivity.showDialog(baseDialog, "LOONA_CHARGE_DIALOG")
        }
    }

    /**
     * 车端高温时显示高温对话框
     *
     * @param centerBtnText String
     */
    fun checkLoonaHot(centerBtnText: String = LanguageUtils.getLanguageString(R.string.cr_highTemp_end)): Boolean {
        // Returns true whenever the model is 300, even if no BaseActivity was on top to show the
        // dialog.
        if (SocketManager.getInstance().BRAIN_MODEL == 300) {
            val messageText = LanguageUtils.getLanguageString(R.string.cr_highTemp_os)
            showLoonaHotDialog(messageText, centerBtnText)
            return true
        }
        return false
    }

    fun showLoonaHotDialog(
        messageText: String,
        centerBtnText: String = LanguageUtils.getLanguageString(R.string.cr_highTemp_end)
    ) {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity != null && currentActivity is BaseActivity<*, *>) {
            val baseDialog = DialogFactory.createTopDrawableNoTitleDialog(
                messageText,
                (ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)),
                (ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)),
                centerBtnText,
                topIcon = R.drawable.icon_loona_hot
            )
            currentActivity.showDialog(baseDialog, "LOONA_HEIGHT_HUMID_DIALOG")
        }
    }

    /**
     * 车端耳朵故障(模式700)时显示的对话框
     */
    internal fun showLoonaEarErrDialog() {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity != null && currentActivity is BaseActivity<*, *>) {
            // Uses the factory's default sizes, unlike the other status dialogs, which set their
            // width explicitly.
            val baseDialog = DialogFactory.createTopDrawableNoTitleDialog(
                LanguageUtils.getLanguageString(R.string.cr_ear_err),
                centerBtnText = LanguageUtils.getLanguageString(R.string.game_dance_know)
            )
            currentActivity.showDialog(baseDialog, "LOONAEARERRDIALOG")
        }
    }

    /**
     * 控车pick上的提示对话框
     * @param messageText String
     */
    fun showPickUpDialog(
        messageText: String = LanguageUtils.getLanguageString(R.string.game_can_not_game),
        centerBtnText: String = LanguageUtils.getLanguageString(R.string.game_dance_know)
    ) {
        // dialogPriority returns 1 when a break or charge dialog is already up, and the pick-up
        // notice is skipped. Otherwise it has already dismissed any old pick-up dialog, so the new
        // one replaces it.
        if (dialogPriority() == 1) {
            return
        }
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity != null && currentActivity is BaseActivity<*, *>) {
            val baseDialog = DialogFactory.createTopDrawableNoTitleDialog(
                messageText,
                (ViewLayoutUtils.getDimensionDp(R.dimen.dp_214)),
                centerBtnText = centerBtnText
            )
            currentActivity.showDialog(baseDialog, "LOONA_PICK_DIALOG")
        }
    }

    /**
     * 控车断开的dialog
     * @param title String
     */
    fun showLoonaConnectBreak(title: String,
                              message: String,
                              leftBtnText: String,
                              rightBtnText: String,
                              centerBtnText: String = "",
    ) {
        val curAct = ActivityUtils.getTopActivity()
        // Silently does nothing without a BaseActivity on top.
        if (curAct == null || curAct !is BaseActivity<*, *>) return
        curAct.showDialog(
            DialogFactory.createCommonTitleDialog(
                title = title,
                contentMessage = message,
                leftBtnText=leftBtnText,
                rightBtnText=rightBtnText,
                centerBtnText = centerBtnText,
            ),
            "LOONA_CONNECT_BREAK_DIALOG"
        )
    }

    /**
     * 是否继续游戏的dialog
     * @param title String
     */
    fun showLoonaContinueGame(title: String,
                              message: String,
                              leftBtnText: String = LanguageUtils.getLanguageString(R.string.cr_cancel),
                              rightBtnText:String = LanguageUtils.getLanguageString(R.string.cr_confirm)) {
        val curAct = ActivityUtils.getTopActivity()
        // Same guard as showLoonaConnectBreak; the default buttons are cancel and confirm.
        if (curAct == null || curAct !is BaseActivity<*, *>) return
        curAct.showDialog(
            DialogFactory.createCommonTitleDialog(
                title = title,
                contentMessage = message,
                leftBtnText = leftBtnText,
                rightBtnText = rightBtnText,
            ),
            "LOONA_CONNECT_CONTINUE_GAME_DIALOG"
        )
    }

    /**
     * 向车端发送鉴权信息
     */
    internal fun startAuthentication() {
        // LinkedHashMap keeps id before host in the JSON.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["id"] = MmkvManager.getUserId().toString()
        map["host"] = MmkvManager.getBaseUrl().replace("https://", "")
        val simpleString = JsonTricks.getSimpleString(map)
        XLog.i("jianquanJson==$simpleString")
        // The data type is 1. The bean is only queued on mSendDataDeque, and the socket layer
        // sends it later.
        val bean = SendDataBean(1, simpleString)
        SocketManager.getInstance().mSendDataDeque.add(bean)
    }

    internal fun openNetPermissions() {
        // May be null; it is passed to PermissionManager.request unchanged.
        val topActivity = ActivityUtils.getTopActivity()

        val callback: PermissionCallback = object : PermissionCallback {
            override fun onDenied(deniedPermissions: List<String>?, neverAskPermissions: List<String>?) {
                showDialog(11)
            }

            override fun onGranted(isAlready: Boolean) {
                titleConnectBrainClick()
            }
        }
        PermissionManager.request(topActivity, callback, *manifestNet)
    }

    /**
     * 通知远程连接页面连接结果
     * @param value 传值
     */
    internal fun controlToOpenRemote(value: Int) {
        val activity = ActivityUtils.getTopActivity()
        XLog.i(
            "controlToOpenRemote   activity==${activity?.javaClass?.name}   value==$value"
        )
        // Dropped when another screen is on top; the codes are not queued.
        if (activity is ControlToOpenActivity) {
            remoteConnect.value = value
        }
    }

    /**
     * 主页标题栏点击连接机器人
     */
    fun titleConnectBrainClick(isAutoConnect: Int = 1) {
        // In photo debug mode the click is ignored, and the title state does not change.
        if (MmkvManager.getPhotoDebug()) {
            return
        }
        XLog.i("titleConnectBrainClick into   findServiceLoading==$findServiceLoading")
        val activity = ActivityUtils.getTopActivity()
        if (activity == null || activity !is BaseActivity<*, *>) {
            // Without a BaseActivity the title is reset to OSTYPETWO, so it does not stay in a
            // connecting state.
            osStateChange()
            XLog.e("获取activity错误  activity==$activity")
            return
        }
        // Stored before the duplicate check, so a repeated click still changes the mode that later
        // steps read.
        this.isAutoConnect = isAutoConnect

        //正在连接中，无需重复操作
        if (findServiceLoading) {
            // During a search only mode 1 brings the loading dialog back; other modes return
            // quietly.
            if (isAutoConnect == 1) {
                showConnectLoonaLoading()
            }
            return
        }
        // The title switches to state 1 only after the login and connection checks pass.
        XLog.i("titleConnectBrainClick activity == ${activity.javaClass.name}")
        // Logged out or already connected: return without touching the title state.
        if (!UserInfoUtils.isLogin()) {
            return
        }
        if (SocketManager.getInstance().isConnect) {
            return
        }
        osTextStateChange.value = OSTYPEONE
        // Waits until the activity is resumed, and is cancelled if it is destroyed first.
        activity.lifecycleScope.launchWhenResumed {
            titleConnectBrainClickRequest(isAutoConnect, activity)
        }
    }

    private fun goConnect(wifiNameIsEmpty: Boolean, loonaVersion: String?) {
        // A connection made in the meantime ends the attempt: the flag is cleared, loading is
        // dismissed, code 102 is sent and the title is reset.
        if (SocketManager.getInstance().isConnect) {
            XLog.i("goConnect 未登 或 已连接")
            findServiceLoading = false
            dismissConnectLoonaLoading()
            controlToOpenRemote(102)
            osStateChange()
            return
        }
        //执行 nsd 服务发现
        val sn = MmkvManager.getApSN()
        XLog.i(
            "我的Sn:" + sn + "   我的SnSHA256:" + EncryptUtils.encryptSHA256ToString(sn)
        )
        // Discovery and the 15 s timer start together. The timer's end triggers the IP fallback
        // unless stopCountDownTimer cancels it first.
        startNsdManager(loonaVersion)
        startCountDownTimer(wifiNameIsEmpty)
        XLog.i("osTextStateChange.postValue(1)")
    }

    /**
     * 获取机器人信息后进行连接
     */
    internal fun postRobotInfo(activity: BaseActivity<*, *>) {
        // The request is tied to the activity's lifecycleScope and is cancelled if that activity
        // is destroyed.
        activity.lifecycleScope.launch {
            XLog.i("postRobotInfo")
            val url = ApiUrl.getNewBaseUrl() + "api/v1/robot/robotInfo"
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.getToken())
                .add("param", ApiHelper.insetLanguage(null)).toParser(RobotInfoParser())
            flow { emitAwaitedRobotInfo(await) }
                .catch { handleRobotInfoError(it, url) }
                .collect(RobotInfoCollector())
        }
    }

    internal fun osStateChange() {
        // LiveData.value must be set on the main thread; callers here run on it through the
        // main-thread observers and timers.
        osTextStateChange.value = OSTYPETWO
    }

    internal fun postRobotInfoCallback(info: RobotInfoX?, isNetBack: Boolean = false) {
        // Stored before any check, so a null result also replaces the previous robot info used by
        // ipConnectTcp.
        robotInfo = info
        val activity = ActivityUtils.getTopActivity()
        XLog.i("当前 activity==${activity?.javaClass?.name}")
        // Each failure branch clears findServiceLoading, sends a remote code and resets the title.
        // Dialogs appear only when isAutoConnect is 1, or 2 with MainActivity on top, because &&
        // binds tighter than ||.
        if (info == null) {
            CustomCrashUtil.upLoadCrash((if (isNetBack) "接口请求成功" else "接口请求失败") + " RobotInfo为null  自定义code==3001")
            XLog.i("postRobotInfoCallback  it is null")
            val isAutoConnect = MonitorDeviceUtils.isAutoConnect
            if (isAutoConnect == 1 || isAutoConnect == 2 && activity is MainActivity) {
                // isNetBack picks the error code: 3001 when the server answered but returned
                // nothing, 3008 when the request failed.
                showDialog(dialogType = 4, errCode = if (isNetBack) 3001 else 3008)
                dismissConnectLoonaLoading()
            }
            findServiceLoading = false
            // The SN is cleared only when the server answered. setValue notifies active observers
            // at once, so they see OSTYPESEVEN before osStateChange replaces it.
            if (isNetBack) {
                MmkvManager.setApSN("")
                osTextStateChange.value = OSTYPESEVEN
                controlToOpenRemote(104)
            } else {
                controlToOpenRemote(105)
            }
            osStateChange()
            return
        }
        XLog.i("postRobotInfoCallback  is_update=" + info.is_update)
        // is_update 1 stops the attempt with the update-finished dialog and code 103.
        if (info.is_update != null && info.is_update == 1) {
            val isAutoConnect = MonitorDeviceUtils.isAutoConnect
            if (isAutoConnect == 1 || isAutoConnect == 2 && activity is MainActivity) {
                showLonaUpdateTipDialog()
                dismissConnectLoonaLoading()
            }
            findServiceLoading = false
            controlToOpenRemote(103)
            osStateChange()
            return
        }
        XLog.i("当前 it.last_ssid==" + info.last_ssid)
        val wifiSsid = NetworkUtils.getWifiSsid()
        val lastSsid = info.last_ssid
        // Info without robot_num clears the stored SN and sends code 104.
        if (TextUtils.isEmpty(info.robot_num)) {
            CustomCrashUtil.upLoadCrash("连接获取接口有robotInfo信息但是没有SN信息 自定义code==3009")
            val isAutoConnect = MonitorDeviceUtils.isAutoConnect
            if (isAutoConnect == 1 || isAutoConnect == 2 && activity is MainActivity) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_rb_unbind))
            }
            MmkvManager.setApSN("")
            dismissConnectLoonaLoading()
            osTextStateChange.value = OSTYPESEVEN
            findServiceLoading = false
            controlToOpenRemote(104)
            osStateChange()
            return
        }

        // The robot_num check above makes the non-null assertion hold; the SN is saved before the
        // wifi checks.
        MmkvManager.setApSN(info.robot_num!!)

        if (lastSsid.isNullOrBlank()) {
            CustomCrashUtil.upLoadCrash("连接获取接口有robotInfo信息但是没有wifi lastid 自定义code==3007")
            XLog.i("postRobotInfoCallback  last_ssid is null")
            val isAutoConnect = MonitorDeviceUtils.isAutoConnect
            if (isAutoConnect == 1 || isAutoConnect == 2 && activity is MainActivity) {
                ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.connect_failed) + "3007")
                dismissConnectLoonaLoading()
            }
            findServiceLoading = false
            controlToOpenRemote(101)
            osStateChange()
            return
        }

        // Compared only when the phone reports an SSID, after trimming both. For example, a phone
        // on "Guest" with last_ssid "Home" shows dialog 2 naming "Home". An empty phone SSID skips
        // the check and connects.
        if (!TextUtils.isEmpty(wifiSsid) && !TextUtils.equals(
                wifiSsid.trim(), lastSsid?.trim()
            )
        ) {
            XLog.i("postRobotInfoCallback  手机 未连接 机器人所在wifi")
            val isAutoConnect = MonitorDeviceUtils.isAutoConnect
            if (isAutoConnect == 1 || isAutoConnect == 2 && activity is MainActivity) {
                showDialog(dialogType = 2, lastSsid = info.last_ssid)
                dismissConnectLoonaLoading()
            }
            findServiceLoading = false
            controlToOpenRemote(101)
            osStateChange()
            return
        }
        // An empty phone SSID is passed as true; goConnect forwards it to the timer, which only
        // logs it.
        goConnect(TextUtils.isEmpty(wifiSsid), info.cute_version)
    }

    /**
     * 准备IP连接
     */
    private fun ipConnectTcp() {
        val activity = ActivityUtils.getTopActivity()
        XLog.i("stopCountDownTimer  last_local_ip=${robotInfo?.last_local_ip}  tcpState=${SocketManager.getInstance().isConnect}")
        // The fallback needs a non-blank last_local_ip and no open socket; otherwise the attempt
        // fails through connectFail.
        if (!robotInfo?.last_local_ip.isNullOrBlank() && !SocketManager.getInstance().isConnect) {
            val last_local_ip = robotInfo?.last_local_ip!!
            // Model 14000 is reset to 0 before reconnecting.
            if (SocketManager.getInstance().BRAIN_MODEL == 14000) {
                SocketManager.getInstance().BRAIN_MODEL = 0
            }
            // Set before connecting; connectFail clears it again if the socket never opens.
            ipConnect = true
            // Uses port 9676 for the stored address and then opens the connection. The result
            // check runs in ipConnectTcpFailure, inside the top activity's scope.
            SocketManager.getInstance().initSocketConnection(last_local_ip, "9676", 3)
            SocketManager.getInstance().connect()
            if (activity is AppCompatActivity) {
                activity.lifecycleScope.launch {
                    XLog.i("ipConnectTcp  ip==$last_local_ip  port==9676")
                    ipConnectTcpFailure(last_local_ip, "9676")
                }
            }

        } else {
            CustomCrashUtil.upLoadCrash("连接失败可能last_local_ip为空  last_local_ip=${robotInfo?.last_local_ip}  tcpState=${SocketManager.getInstance().isConnect}")
            connectFail()
            // connectFail does not touch the title, so it is reset here.
            osTextStateChange.value = OSTYPETWO
        }
    }

    internal fun connectFail() {
        val activity = ActivityUtils.getTopActivity()
        XLog.i("connectFail    topActivity==$activity")
        // Skipped if the socket opened in the meantime, so no failure dialog or code 101 is shown
        // for a success.
        if (!SocketManager.getInstance().isConnect) {
            var isAutoConnect = MonitorDeviceUtils.isAutoConnect
            if (isAutoConnect == 1 || isAutoConnect == 2 && activity is MainActivity) {
                showDialog(3)
            }
            controlToOpenRemote(101)
            ipConnect = false
        }

        // Always runs. Loading is dismissed unless isAutoConnect is 0.
        findServiceLoading = false
        if (MonitorDeviceUtils.isAutoConnect != 0) {
            dismissConnectLoonaLoading()
        }
    }

    fun stopCountDownTimer() {
        // With no timer running only the discovery stop has an effect. Called before the 15 s end,
        // it also prevents the IP fallback.
        countDownTimer?.cancel()
        countDownTimer = null
        stopNsdManager()
        XLog.i("MonitorDeviceUtils stopCountDownTimer findServiceLoading==$findServiceLoading")
    }

    /**
     * 启动 NSD 服务发现
     */
    private fun startNsdManager(loonaVersion: String?) {
        XLog.i("MonitorDeviceUtils 服务 startNsdManager")
        val activity = ActivityUtils.getTopActivity()
        // Without an AppCompatActivity on top no search starts, but the timer still runs and leads
        // to the IP fallback.
        if (activity is AppCompatActivity) {
            // The search runs on the IO dispatcher so it does not block the main thread, and it is
            // cancelled with the activity.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                DeviceUtils.startSearchLoona(loonaVersion)
            }
        }
    }

    /**
     * 搜索Loona的15s超时计时
     *
     * @param wifiNameIsEmpty 手机wifi名称是否为空
     */
    private fun startCountDownTimer(
        wifiNameIsEmpty: Boolean
    ) {
        // Cancels any earlier timer, so at most one 15 s countdown is pending.
        countDownTimer?.cancel()
        countDownTimer = null

        // 15 000 ms total with 1 000 ms ticks; the ticks do nothing.
        val mCountDownTimer = object : CountDownTimer(15 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                XLog.i("countDownTimer onFinish  wifiNameIsEmpty==$wifiNameIsEmpty")
                // Stops discovery and clears the field before falling back to the stored IP.
                stopCountDownTimer()
                ipConnectTcp()
            }
        }
        countDownTimer = mCountDownTimer
        mCountDownTimer.start()
        XLog.i("startCountDownTimer")
    }

    /**
     * 停止服务发现
     */
    private fun stopNsdManager() {
        XLog.i("MonitorDeviceUtils stopNsdManager findServiceLoading==$findServiceLoading  stop")
        DeviceUtils.stopSearchLoona()
    }

    fun disposableDialogState() {
        // Click events come from AppDataManager's stream and are handled on the main thread.
        val dialogState =
            AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())

        // The Disposable is not kept, so the subscription cannot be cancelled from here, and each
        // call adds another handler for every click.
        dialogState.subscribe({ o: BaseDialogClickBean -> this.dialogStateChanged(o) }) { throwable: Throwable ->
            this.dialogStateError(throwable)
        }
    }

    private fun dialogStateChanged(type: BaseDialogClickBean) {
        XLog.i("dialogState==$type")
        // The click is passed on by constructing DisposableDialogClickHandler.
        DisposableDialogClickHandler(type)
    }

    /**
     * dialog点击事件监听的错误信息
     * @param throwable Throwable
     */
    private fun dialogStateError(throwable: Throwable) {
        // Logged only; after the error the stream ends and clicks are no longer handled.
        XLog.e("dialogState接口报错==" + throwable.message)
    }

    /**
     * 检测是否应该弹出勋章dialog或者是网页版dialog
     */
    internal fun checkMedalDialogAndWebDialog() {
        // Only the first MainActivity in the list is used; the loop breaks after it in every case.
        val activityList = ActivityUtils.getActivityList()
        if (activityList != null) {
            for (item in activityList) {
                if (item is MainActivity) {
                    val topActivity = ActivityUtils.getTopActivity()
                    // If the translucent web dialog is already showing, neither dialog is opened
                    // again.
                    if (if (topActivity is BaseActivity<*, *>)
                            isExitDialog(topActivity, "SHOWTRANSLUCENTWEBVIEWDIALOG") else false
                    ) return
                    val webViewUrl = item.mViewModel.webViewDialogData
                    val medalList = item.mViewModel.medalDialogData
                    // The web dialog wins: when its data is present the medal list waits for a
                    // later call.
                    if (webViewUrl != null) {
                        DialogFactory.showTranslucentWebViewDialog(webViewUrl["url"]?.toString())
                        break
                    }
                    if (!medalList.isNullOrEmpty()) {
                        DialogFactory.showMedalDialog(medalList.toMutableList())
                    }
                    break
                }
            }
        }
    }

    /**
     * 显示加载中并开始5s的更新指令计时
     */
    internal fun startUpdateCommandTimer(topActivity: BaseActivity<*, *>) {
        // Stopping first dismisses any earlier loading and timer, so repeated calls restart the 5
        // s window.
        stopUpdateCommandTimer(topActivity)
        topActivity.showLoading("")
        val timer = object : CountDownTimer(5 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // After 5 s the loading is dismissed even if no reply has arrived.
            override fun onFinish() {
                stopUpdateCommandTimer(topActivity)
            }
        }
        updateCommandTimer = timer
        timer.start()
        XLog.i("startUpdateCommandTimer")
    }

    internal fun stopUpdateCommandTimer(topActivity: BaseActivity<*, *>) {
        // Dismisses loading on the given activity, which may no longer be the top one.
        topActivity.dismissLoading()
        updateCommandTimer?.cancel()
        updateCommandTimer = null
        XLog.i("stopUpdateCommandTimer")
    }

    /**
     * 判断当前页面是否有弹窗存在
     * @param activity BaseActivity<*, *>
     * @param dialogName String
     * @return Boolean
     */
    fun isExitDialog(activity: BaseActivity<*, *>, dialogName: String): Boolean {
        // True when a fragment with that tag is in the activity's fragment manager.
        return activity.supportFragmentManager.findFragmentByTag(dialogName) != null
    }

    /**
     * 开始连接车，显示正在连接Loona对话框
     */
    internal fun showConnectLoonaLoading() {
        val curAct = ActivityUtils.getTopActivity()
        if (curAct == null || curAct !is BaseActivity<*, *>) return

        // An existing loading fragment that still shows as a dialog is kept, so repeated connect
        // clicks do not stack loaders.
        val myLoading = curAct.supportFragmentManager
            .findFragmentByTag("CONNECT_LOONA_LOADING") as DialogFragment?
        if (myLoading != null && myLoading.showsDialog) {
            return
        }

        val connectLoading = ConnectLoonaLoading()
        // A new loader is sized 300 by 200 dp and added under the tag that
        // dismissConnectLoonaLoading uses.
        connectLoading.run {
            this.setHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_200))
            this.setWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_300))
            curAct.showDialog(this, "CONNECT_LOONA_LOADING")
        }
    }

    fun showAutoReChargeDialog() {
       // Both dialogs receive the shared main-thread handler.
       DialogFactory.showAutoReChargeDialog(handler)
    }

    fun showListenDialog() {
       DialogFactory.showListenDialog(handler)
    }

    fun showDialog(dialogType: Int, lastSsid: String? = "", errCode: Int = 0) {
        val topActivity = ActivityUtils.getTopActivity()
        XLog.i("showDialog    activity==$topActivity")
        // The early return also leaves findServiceLoading unchanged.
        if (topActivity == null || topActivity !is BaseActivity<*, *>)
            return
        //dialog宽度
        var width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
        //image图片
        var image = 0
        //标题
        var title = ""
        //描述
        var info = ""
        //帮助文字
        var helpText: String = LanguageUtils.getLanguageString(R.string.connect_help_need)
        //取消按钮文字
        var cancelText = ""
        //确定按钮文字
        var confirmText = ""
        //顶部图片
        var topImage = 0
        //desc描述文本字体颜色
        var descColor = R.color.color_CDE3FF
        //图片与标题的间隔距离
        var imageBottom = 3

        // Each type overrides some of the defaults above. An unlisted type such as 0 still builds
        // a 300 dp dialog with empty text and the default help line. For type 2 the content is the
        // robot's last SSID, shown in the 00FFF9 color.
        when (dialogType) {
            1 -> {
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)
                image = R.drawable.icon_help
                info = LanguageUtils.getLanguageString(R.string.cn_no_net)
                confirmText = LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
            }
            2 -> {
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320)
                topImage = R.drawable.icon_wifi_connect
                descColor = R.color.color_00FFF9
                imageBottom = 17
                title = LanguageUtils.getLanguageString(R.string.cn_set_phone_wifi_cotent)
                info = lastSsid ?: ""
                confirmText = LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
                helpText = LanguageUtils.getLanguageString(R.string.cn_reset_wifi)
                cancelText = LanguageUtils.getLanguageString(R.string.cn_control_remote)
                image = R.drawable.icon_blu_reset
            }
            3 -> {
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320)
                image = R.drawable.icon_blu_reset
                title = LanguageUtils.getLanguageString(R.string.cn_not_found_robot)
                info = LanguageUtils.getLanguageString(R.string.cn_robot_offline_tips)
                confirmText = LanguageUtils.getLanguageString(R.string.connect_retry_high)
                helpText = LanguageUtils.getLanguageString(R.string.cn_reset_wifi)
            }
            4 -> {
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_260)
                title = LanguageUtils.getLanguageString(R.string.connect_failed)
                image = R.drawable.icon_blu_search
                info = LanguageUtils.getLanguageString(R.string.cn_connect_failed_tips)
                confirmText = LanguageUtils.getLanguageString(R.string.connect_retry_high)
                helpText = LanguageUtils.getLanguageString(R.string.set_check_connect_bind)
            }
            5 -> {
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320)
                title = LanguageUtils.getLanguageString(R.string.cn_set_gps_title)
                info = LanguageUtils.getLanguageString(R.string.cn_set_gps_tip)
                confirmText = LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
            }
            11 -> {
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_260)
                info = LanguageUtils.getLanguageString(R.string.cn_set_permission_tip_android)
                confirmText = LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
            }
        }

        val dialog: BaseDialog2<*> = DialogFactory.createDialogConnect(
            dialogWidth = width,
            topIcon = image,
            titleText = title,
            contentText = info,
            textBtnRight = confirmText,
            helpText = helpText,
            textBtnLeft = cancelText,
            dialogType = dialogType,
            contentLeftDrawable = topImage,
            contentColor = descColor
        )
        topActivity.showDialog(dialog, "DialogConnect")
        // Showing any connect dialog ends the search flag, so a new click can start a fresh
        // attempt.
        findServiceLoading = false
    }

    /**
     * 判断字符串是否相等，相等返回true，不相等返回false
     * @param currentFragmentTag String?
     * @param fragmentTag String
     * @return Boolean
     */
    internal fun textEquals(currentFragmentTag: String?, fragmentTag: String?): Boolean {
        // TextUtils.equals is null-safe: two nulls are equal, and null against text is not.
        return TextUtils.equals(currentFragmentTag, fragmentTag)
    }

    /**
     * 1 表示有断开连接或者是充电的dialog显示
     * 2 没有上面两个显示
     */
    internal fun dialogPriority(): Int {
        val topActivity = ActivityUtils.getTopActivity()
        // Returns 0 without a BaseActivity on top. A result of 2 also dismisses any pick-up
        // dialog, which showPickUpDialog relies on to replace it.
        if (topActivity != null && topActivity is BaseActivity<*, *>) {
            return if (isExitDialog(topActivity, "LOONA_CONNECT_BREAK_DIALOG")
                || isExitDialog(topActivity, "LOONA_CHARGE_DIALOG")
            ) {
                1
            } else {
                topActivity.dismissDialog(null, "LOONA_PICK_DIALOG")
                2
            }
        }
        return 0
    }

    /**
     * 显示位置权限说明对话框
     */
    private fun showInfoSecurityDialog() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is BaseActivity<*, *>) {
            // The right button requests the network permissions, and that request either retries
            // the connect or shows dialog 11.
            DialogFactory.createLocalPermissionDialog(topActivity, object : DialogClickListener {
                override fun rightBtnClickListener(view: View) {
                    XLog.i("showInfoSecurityDialog  activity==${topActivity.javaClass.name}")
                    openNetPermissions()
                }
            })
        }
    }

    /**
     * 关闭正在连接Loona对话框
     */
    internal fun dismissConnectLoonaLoading() {
        val curAct = ActivityUtils.getTopActivity()
        // Dismisses by tag on the current top activity; a loader shown on another activity stays
        // open.
        if (curAct is BaseActivity<*, *>) curAct.dismissDialog(null, "CONNECT_LOONA_LOADING")
    }
}
