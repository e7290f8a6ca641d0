/*
 * Runs the home screen. It embeds a Flutter fragment in homePagLayout, sends it locale, battery,
 * connection, OS and guide-step messages through channelManager, and handles the taps Flutter
 * reports back. RxJava streams and LiveData from HomeViewModel and MonitorDeviceUtils drive the
 * connect label, the tip bubbles and a set of tagged dialogs. A tap-driven guide adds overlay
 * views to constraintLayout, advances through guideStep and ends with a highlight of the help
 * button. initView must run before initData, because it creates the managers whose engine
 * messenger initData binds. Guide steps wait for the first Flutter frame, tracked by
 * homeLoonaisInitLoading.
 */
package com.lanbera.cutedogbot.home.fragment

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.RegStatus
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.databinding.FragmentHomeBinding
import com.lanbera.cutedogbot.databinding.HomeGuideOstipsLayoutBinding
import com.lanbera.cutedogbot.databinding.LoonaWifiDialogItemBinding
import com.lanbera.cutedogbot.databinding.RemoteBannerDialogItemBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.flutter.FaceFlutterEngineManager
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.help.activity.NewHelpAndSupportActivity
import com.lanbera.cutedogbot.home.activity.LoonasActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lanbera.cutedogbot.home.bean.TabItemBean
import com.lanbera.cutedogbot.home.viewmodel.HomeViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.utils.ResourcesUtil
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.DeviceUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.widget.GuideHollowOutView
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.dialog.newdialog.BaseDialog2
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.LoonasWifiListDialog
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**首页*/
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {


    /**
     * Created in initView only when the host is MainActivity2, otherwise null. In calls written as
     * channelManager?.sendMethodChannel(channelManager!!.x, …), Kotlin skips evaluating the
     * arguments when the receiver is null, so the !! is reached only on a non-null value.
     */
    var channelManager: FlutterMessageChannelManager? = null
    /**
     * Supplies the Flutter fragment and engine. initView reads the engine's renderer, initData
     * reads its binaryMessenger, and onDestroy destroys it.
     */
    var flutterEngineManager: FaceFlutterEngineManager? = null

    /**
     * Filled by initGuideTab with five beans in order 0..4. switchTabItem treats the position in
     * this list as the tab index. The list is only ever appended to, never cleared.
     */
    private val tabItemBindingList = ArrayList<TabItemBean>()

    /**
     * Both screen sizes are read once in initView. screenHeight later sizes the character area and
     * the guide tip.
     */
    private var screenWidth:Int = 0
    var screenHeight:Int = 0
    /**
     * Side of the character area: the smaller of dp_500 and screenHeight minus dp_120. It is used
     * for the OS label's margins and its maximum width.
     */
    var pagWidth:Int = 0

    /**
     * Set by click handlers (1 remote control, 2 switch, 3 Wi-Fi reset) and read later by the
     * userDataRobotEvent observer to choose which dialog answers the robot list. It keeps its
     * value after the reply is handled.
     */
    var connectloonalistType = 0
    /**
     * Last non-null value from osTextStateChange. showConnectStatus passes it to the view model.
     */
    private var osType = 0

    /**
     * Set only when the host activity is MainActivity2. initView returns early when it stays null,
     * which leaves the managers and the Flutter fragment uncreated.
     */
    var mainActivity2: MainActivity2? = null

    /**
     * Views for the guide and the Wi-Fi overlay. They are created on demand, so every use goes
     * through null checks.
     */
    var guide0sTipZhanWei:View? = null
    var guide0sTipLayout: ConstraintLayout? = null
    var guideHollowOutView:GuideHollowOutView?=null
    var setLoonaWifiCloseImage:AppCompatImageView?=null
    var handImage:AppCompatImageView?=null
    var hollowImage:AppCompatImageView? = null
    var helpTipFrameLayout:FrameLayout? = null
    var touchView:View? = null

    /**
     * What codes for delayHandler. LOONAWIFICLOSE_WHAT reveals the close button of the Wi-Fi
     * overlay, and GUIDE_END_WHIT switches from the step guide to the help highlight.
     */
    val LOONAWIFICLOSE_WHAT = 1000
    val GUIDE_END_WHIT = 1

    /**
     * Set true by device command 404 with body 30006 and false by 30007 or by a disconnect.
     * showLoonasTip reads it to pick between the two tip bubbles.
     */
    var isShowLoonasTip = false

    /**
     * Skip label added at guide step 1. Its click jumps straight to step 8.
     */
    var skipGuide: AppCompatTextView? = null
    /**
     * Set when showHomeGuide is called before the first Flutter frame. onFlutterUiDisplayed then
     * starts the guide.
     */
    var isShowGuide = false
    /**
     * Current guide step. Each tap on touchView pre-increments it and sends the new value.
     * helpGuide resets it to 0.
     */
    var guideStep = 0


    /**
     * Bound to the main looper, so both delayed actions touch views on the UI thread.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == LOONAWIFICLOSE_WHAT) {
                setLoonaWifiCloseImage?.visibility = View.VISIBLE
            } else if (msg.what == GUIDE_END_WHIT) {
                helpGuide()
            }
        }
    }

    /**
     * Animation of the spinner drawable started while connecting. It is stopped before the connect
     * drawable is replaced, so the old animation does not keep running.
     */
    var whiteAnimatable: Animatable? = null

    /**
     * Kept in a field because observeForever is not tied to a lifecycle. createObserver and
     * onDestroy must remove this exact instance.
     */
    private var osTextObserver: Observer<Int?>? = null

    /**
     * The engine's renderer. flutterUiDisplayListener is registered on it in initView.
     */
    private var flutterRenderer: FlutterRenderer? = null

    /**
     * 标志 Flutter 的加载状态
     */
    private var homeLoonaisInitLoading = false

    /**
     * 当 Flutter 渲染完成后，初始化一些状态
     */
    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {

        // The one-time setup can run only while the flag is false, so later display callbacks do
        // nothing. It sends the current language, then the battery level (only if the socket is
        // connected), and then starts a guide that was deferred.
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==$homeLoonaisInitLoading")
            if (!homeLoonaisInitLoading) {
                channelManager?.sendMethodChannel(
                    channelManager!!.locale,
                    LanguageUtils.getLanguage()
                )
                sendLoonaBattery()
                //注意这里设置为 true
                homeLoonaisInitLoading = true
                // The flag is set true just above, so showHomeGuide now takes its send branch with
                // step 1 instead of deferring again. Swapping these two steps would leave the
                // guide pending forever.
                if (isShowGuide) {
                    showHomeGuide()
                }
            }

        }

        override fun onFlutterUiNoLongerDisplayed() {

        }
    }


    /**
     * When the view is rebuilt from saved state, the battery level is pushed to Flutter again.
     * sendLoonaBattery still sends nothing while the socket is disconnected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //页面重建时重新发送电量
        if (savedInstanceState != null) {
            sendLoonaBattery()
        }
    }

    /**
     * Registers the subscriptions this screen needs. Rx subscriptions go through
     * setDialogDisposable and addDisposable. LiveData observers use this fragment as owner, except
     * the OS-text observer, which is removed and re-added so that repeated calls keep only one.
     */
    override fun createObserver() {

        // Dialog clicks are routed by fragmentTag. For "stop_server", only the center button
        // dismisses. For the recharge dialog, close dismisses. Its other button sends a system
        // command while the socket is connected, and otherwise dismisses the dialog and moves the
        // host to tab 4.
        setDialogDisposable(AppDataManager.getIntance().getDialogClickChangeEvent().observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(Consumer {
            if (TextUtils.equals(it!!.fragmentTag, "stop_server")) {
                if (it.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                    dismissDialog(it.fragmentTag)
                }
            } else if (TextUtils.equals(it!!.fragmentTag, "AUTO_RECHARGE_GUIHUA_DIALOG")) {
                if (it != null) {
                    if (it.clickType == AppDataManager.getIntance().CLOSE_BUTTON_CLICK) {
                        dismissDialog("AUTO_RECHARGE_GUIHUA_DIALOG")
                    } else {
                        // The connected path keeps the dialog open, shows a loading state and
                        // queues what 5 on MonitorDeviceUtils.handler after 5000 ms. What that
                        // message does is defined in MonitorDeviceUtils.
                        if (SocketManager.getInstance().isConnect) {
                            showLoading("")
                            CommDataFactory.sendLoonaSystemCommand()
                            MonitorDeviceUtils.handler.sendEmptyMessageDelayed(5, 5000)
                        } else {
                            dismissDialog("AUTO_RECHARGE_GUIHUA_DIALOG")
                            val activity = baseActivity
                            // Switches only when the host's current index is not already 4, so a
                            // repeated tap does not re-enter the same tab.
                            if (activity is MainActivity2 && activity.lastCurrentIndex != 4) {
                                activity.switchTabItem(4, 1)
                            }
                        }
                    }
                }
            }

        }, Consumer { it.printStackTrace() }))


        // Device messages, split by command. Command 3 carries the battery level and command 404
        // carries an interaction flag in a 4-byte int. Any other command or body value is ignored.
        val monitorDeviceData = MonitorDeviceUtils.monitorDeviceData().subscribe(Consumer {
                if (it != null) {
                    when (it.command) {
                        //获取当前电量
                        3 -> {
                            // Reads the first two body bytes as a short, in whatever byte order
                            // ByteUtils uses. The value is stored on SocketManager before sending,
                            // so later sendLoonaBattery calls reuse it.
                            val electricity: Short = ByteUtils.bytesToShort(it.body, 0)
                            XLog.i("当前电量==${electricity.toInt()}")
                            SocketManager.getInstance().BRAIN_ELECTRICITY = electricity.toInt()
                            sendLoonaBattery()
                        }
                        // 可以交互
                        404-> {
                            // Only 30006 and 30007 change the tip. Any other int leaves
                            // isShowLoonasTip as it was.
                            val bytesToInt = ByteUtils.bytesToInt(it.body, 0)
                            when (bytesToInt) {
                                30006 -> {
                                    //可交互
                                    isShowLoonasTip = true
                                    showLoonasTip()
                                }
                                30007 -> {
                                    //不可交互
                                    isShowLoonasTip = false
                                    showLoonasTip()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }, Consumer { it.printStackTrace() })
            // Registers the subscription with the fragment's disposables so it ends with them.
            addDisposable(monitorDeviceData)


        // Searches dto lists and their son lists in order. The first son whose is_lock is not 3
        // supplies the quests tip title, and the search then returns. With sons [[3,3],[3,1]] it
        // picks the second son of the second dto. A null list leaves the tip untouched.
        getMViewModel().singleEvent.observe(this@HomeFragment){
            if (it?.list != null){
                for (dto in it.list){
                    if (dto?.son_list != null){
                        //拿到 第一个没有解锁的任务 的 任务名称
                        for (son in dto.son_list){

                            // Only an is_lock of exactly 3 is skipped. Every other value,
                            // including 0, selects the son.
                            if (son.is_lock!=3){
                                mDataBinding.questsTip.text =
                                    LanguageUtils.getLanguageString(R.string.hm_growth_pop_tips,son.title)
                                showLoonasTip()
                                return@observe
                            }
                        }
                    }
                }
                // No qualifying son was found, so a visible quests tip is cleared and hidden.
                if (mDataBinding.questsTip.visibility == View.VISIBLE) {
                    mDataBinding.questsTip.text = ""
                    mDataBinding.questsTip.visibility = View.GONE
                }
            }
        }


        // A non-empty SSID equal to the phone's current Wi-Fi opens the reset dialog with showType
        // 0. That includes the reset-tips text. An empty or different SSID opens
        // CheckRobotStatusActivity from whatever activity is on top.
        getMViewModel().wifiInfoEvent.observe(this, Observer {
            val wifiSsid = NetworkUtils.getWifiSsid()
            if (!TextUtils.isEmpty(it) && TextUtils.equals(wifiSsid,it)){
                showConnectWifiDialog(it, showType = 0)
            }else{
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.startActivity(Intent(topActivity, CheckRobotStatusActivity::class.java))
            }
        })

        // Writes the fresh robot list into the cached user JSON before branching, including a null
        // list. isShowRemote and showLoonasTip read that cache later. The branch then follows
        // connectloonalistType.
        getMViewModel().userDataRobotEvent.observe(this, Observer {
            val robot_info: List<UserRobotInfo>? = it?.robot_info
            var userData = JsonTricks.getSimpleObject(
                MmkvManager.getUserData(),
                UserInfoX::class.java
            )
            if (userData!=null){
                userData!!.robot_info = robot_info
                MmkvManager.setUserData(JsonTricks.getSimpleString(userData))
            }
            // An empty or null list clears the stored binding and runs the remote-control checks.
            // Those checks then route by the stored AP SN and the guide progress.
            if (robot_info != null && robot_info.isNotEmpty()) {
                // Type 1 (remote control): several robots open a picker, while exactly one is
                // bound directly through clickRemote.
                if (connectloonalistType == 1) {
                    if (robot_info.size > 1) {
                        DialogFactory.showConnectLoonaListDialog(
                            baseActivity as BaseActivity<*, *>,
                            robot_info,
                            HomeFragmentConnectLoonaListListener(this@HomeFragment)
                        )
                    } else {
                        clickRemote(robot_info[0])
                    }
                }else if (connectloonalistType == 3) {
                    // Type 3 (Wi-Fi reset): several robots open the Wi-Fi picker, while exactly
                    // one opens the reset dialog with that robot's ssid and showType 1.
                    if (robot_info.size > 1) {
                        DialogFactory.showLoonasWifiListDialog(
                            baseActivity as BaseActivity<*, *>,
                            robot_info,
                            HomeFragmentLoonasWifiListListener(this@HomeFragment))
                    } else {
                        showConnectWifiDialog(robot_info[0]?.ssid,1)
                    }
                } else {
                    // Any other type, 2 from the switch button or the initial 0, always opens the
                    // bind-switch picker, even for a single robot.
                    DialogFactory.showConnectLoonaListDialog(
                        baseActivity as BaseActivity<*, *>,
                        robot_info,
                        // 切换绑定的 Loona
                        HomeFragmentLoonaBindListener(this@HomeFragment), 1
                    )
                }
            } else {
                DeviceUtils.clearDeviceBanding()
                jumpRemoteControlActivity()
            }
        })

        // Drops the observer from an earlier createObserver call before creating a new one, so
        // OS-state changes are not handled twice.
        osTextObserver?.let { MonitorDeviceUtils.osTextStateChange.removeObserver(it) }
        osTextObserver = Observer<Int?> {someClass->
            if (!isAdded) {
                return@Observer
            }
            // Null values are ignored. Otherwise the state is refreshed, and a disconnected socket
            // also hides the interaction tip.
            if (someClass!=null) {
                osType = someClass
                showConnectStatus()
                if (!SocketManager.getInstance().isConnect()){
                    isShowLoonasTip = false
                    showLoonasTip()
                }
            }
        }
        MonitorDeviceUtils.osTextStateChange.observeForever(osTextObserver!!)


        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)


    }

    /**
     * A null robot or an empty robot_num clears the stored binding. Otherwise the name and number
     * are saved. Both paths then continue into the remote-control flow.
     */
    internal fun clickRemote(robotInfo: UserRobotInfo?) {
        if (robotInfo==null||TextUtils.isEmpty(robotInfo.robot_num)){
            DeviceUtils.clearDeviceBanding()
            XLog.i("clickRemote   robotInfo==null")
        }else{
            DeviceUtils.setLoonaBindInfo(robotInfo.robot_name,robotInfo.robot_num!!)
        }
        nextRemoteControlActivity()
    }

    /**
     * The flag is written by the "no reminder" checkbox in showRemoteTipDialog. While it is true
     * the three-page tip dialog comes first, and its confirm leads to the same jump.
     */
    private fun nextRemoteControlActivity() {
        val remindControlRemote = MmkvManager.getRemindControlRemote()
        if (!remindControlRemote){
            jumpRemoteControlActivity()
        }else{
            showRemoteTipDialog()
        }
    }

    /**
     * The view model reports a state code, and each code maps to a Flutter state: 1 and 2 send 0
     * with a fixed icon, 3 sends 1 with a spinner, and 4 sends 2. Codes 5 and 6 send only the OS
     * flag. Other codes skip straight to isShowRemote.
     */
    private fun showConnectStatus() {
        getMViewModel().observeMonitorDeviceUtils(mDataBinding,osType) {
            when (it) {
                1 -> {
                    sendLoonaState(0)
                    setConnectLoonaDrawable(R.drawable.icon_home_connect1)
                }
                2 -> {
                    sendLoonaState(0)
                    setConnectLoonaDrawable(R.drawable.icon_home_connect2)
                }
                //正在连接
                3 -> {
                    sendLoonaState(1)
                    startConnectLoonaIngAnimatable()
                }
                //连接成功
                4 -> {
                    // A stale "connected" report while the socket is down returns from the lambda,
                    // which also skips the isShowRemote refresh below.
                    if (!SocketManager.getInstance().isConnect) {
                        return@observeMonitorDeviceUtils
                    }
                    sendLoonaState(2)
                    isShowConnectLoona()

                }
                5 -> {
                    setOsTextMaxWidth()
                    sendLoonaOsState(true)
                }
                6 -> {
                    sendLoonaOsState(false)
                }
                else -> {}
            }
            // Runs after every handled code except the early return above, so the remote and
            // switch buttons follow each state change.
            isShowRemote()
        }


    }

    /**
     * Needs a MainActivity2 host. Otherwise nothing below runs, and initData then finds no engine.
     */
    override fun initView() {
        if (baseActivity is MainActivity2){
            mainActivity2 = baseActivity as MainActivity2
        }
        if (mainActivity2==null)return
        channelManager = FlutterMessageChannelManager()
        flutterEngineManager = FaceFlutterEngineManager()
        // The Flutter fragment is created in texture render mode under the name "loonaMain". It is
        // stored on the activity, which the commit below reads back.
        mainActivity2?.homeLoonaFlutterFragment = flutterEngineManager?.getFlutterFragment(
            mainActivity2!!,
            "loonaMain",
            RenderMode.texture
        )

        // Registering the listener on the renderer means the first displayed frame triggers the
        // one-time locale, battery and guide setup.
        flutterRenderer = flutterEngineManager?.flutterEngine?.getRenderer()
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)


        //设置方法通道监听
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {

            // Compares call.method with the method names exposed by channelManager. Each matched
            // branch answers result.success. A method matching none of the four branches gets no
            // reply from this listener.
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
                if (TextUtils.equals(call.method, channelManager?.tap_loona)) {
                    XLog.i("clickRobotJumpInnerWord   messageChannel")
                    // Replies before navigating, so the Flutter side gets its answer even though
                    // an activity start follows.
                    result.success(null)
                    clickRobotJumpInnerWord()
                } else if (TextUtils.equals(call.method, channelManager?.getLeftRightSpace)) {
                    // 获取双侧边距
                    val hashMap: MutableMap<String, Any> = LinkedHashMap()
                    // Answers with a one-entry map {"lrSpace": value}, taken from
                    // ViewLayoutUtils.isNotchScreen for the host activity.
                    val lrSpace = ViewLayoutUtils.isNotchScreen(baseActivity)
                    hashMap["lrSpace"] = lrSpace
                    result.success(hashMap)
                } else if (TextUtils.equals(call.method, channelManager?.tap_event)) {
                    if (activity is MainActivity2){
                        (activity as MainActivity2).mViewModel.postCodeIcon()
                    }
                    result.success(null)
                } else if (TextUtils.equals(call.method, channelManager?.tapRecharge)) {
                    //弹框提示用户去设置充电规划
                    if (activity is MainActivity2){
                        // Shows the recharge-path dialog under the tag
                        // "AUTO_RECHARGE_GUIHUA_DIALOG". The dialog click stream in createObserver
                        // matches that tag to dismiss it or send the system command.
                        val title = LanguageUtils.getLanguageString(R.string.hm_recharge_path)
                        val hm_recharge_path_tips = LanguageUtils.getLanguageString(R.string.hm_recharge_path_tips)
                        val dialog = DialogFactory.createNewCommonTitleDialog(
                            title,
                            hm_recharge_path_tips,
                            null,
                            null,
                            ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
                            ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
                            LanguageUtils.getLanguageString(R.string.hm_gosetting)
                        )
                        (activity as MainActivity2).showDialog(dialog as DialogFragment,
                            "AUTO_RECHARGE_GUIHUA_DIALOG")


                    }
                    result.success(null)
                }
            }


            // Binary messages from Flutter are accepted and ignored.
            override fun byteMessageChannel(
                byteBuffer: ByteBuffer,
                reply: BasicMessageChannel.Reply<ByteBuffer>,
            ) {

            }

        })

       // The !! holds because initView already returned when mainActivity2 is null.
       childFragmentManager.beginTransaction()
            .add(mDataBinding.homePagLayout.id, mainActivity2?.homeLoonaFlutterFragment!!).commit()


        screenHeight = ViewLayoutUtils.getHeight()
        screenWidth = ViewLayoutUtils.getWidth()
        val leftRightSpace = ViewLayoutUtils.getMargin(baseActivity)
        // A non-empty stored stop-server JSON shows the stopServer banner. Its click listener
        // receives the parsed bean and this fragment.
        val stopServerJson = MmkvManager.getStopServerJson()
        if (!TextUtils.isEmpty(stopServerJson)){
            mDataBinding.stopServer.visibility = View.VISIBLE
            val stopServerBean = JsonTricks.getSimpleObject(stopServerJson, StopServerBean::class.java)
            mDataBinding.stopServer.setOnClickListener(HomeFragmentStopServerClickListener(stopServerBean, this))
        }


        ViewLayoutUtils.setLeftMargen(mDataBinding.homeCommunity,leftRightSpace)


        // Example: with screenHeight 1000 px, dp_120 = 240 and dp_500 = 1000, the test 1000 < 760
        // fails, so pagWidth = 760 and the area fits between the reserved bands.
        val dimensionDp = ViewLayoutUtils.getDimensionDp(R.dimen.dp_120)
        val pagMaxHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_500)
        pagWidth = if (pagMaxHeight<screenHeight-dimensionDp){
            pagMaxHeight
        }else{
            screenHeight - dimensionDp
        }
        // Posted so the layout has had a pass before margins are set. The character square is
        // vertically centered with a gap of (screenHeight - pagWidth) / 2 above and below. With
        // 1000 and 760 that gap is 120: connectLoona sits 120 px from the bottom, and llConnectOs
        // 120 + 760 - dp_40 from it.
        mDataBinding.homePagLayout.post {
            if (mDataBinding.llConnectOs == null) return@post
            val top = (screenHeight - pagWidth) / 2 + ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
            XLog.i("top==$top     pagWidth==$pagWidth      pagMaxHeight==$pagMaxHeight")
            // The OS label may grow only up to the space above the square, which is top minus
            // dp_46. Its minimum sizes keep it tappable when the text is short.
            mDataBinding.ivRobotOs.maxHeight = top-ViewLayoutUtils.getDimensionDp(R.dimen.dp_46)
            mDataBinding.ivRobotOs.minHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
            mDataBinding.ivRobotOs.minWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_70)
            val dimensionDp40 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
            ViewLayoutUtils.setBottompMargen(mDataBinding.llConnectOs,(screenHeight - pagWidth) / 2 + pagWidth - dimensionDp40)
            ViewLayoutUtils.setBottompMargen(mDataBinding.connectLoona,(screenHeight - pagWidth) / 2)

            setOsTextMaxWidth()

            ViewLayoutUtils.setMovementMethod(mDataBinding.ivRobotOs)

            // The Wi-Fi overlay starts only when no AP SN is stored and the home-setting flag is
            // 1. changeGuideHollowOutView writes 0, so the overlay stops appearing once closed.
            if (TextUtils.isEmpty(MmkvManager.getApSN())&&MmkvManager.getHomeSettingLoonaWifi()==1){
                guideLoonaSettingWifi()
            }
        }


        // Dismisses any dialog left open under the three tags this fragment uses when its view is
        // built.
        closeDialog()


        // The right margins of both tips are fixed dp offsets plus the side margin reported for
        // the activity.
        ViewLayoutUtils.setRightMargen(mDataBinding.questsTip,ViewLayoutUtils.getDimensionDp(R.dimen.dp_96)+ViewLayoutUtils.getMargin(activity))
        ViewLayoutUtils.setRightMargen(mDataBinding.loonasTip,ViewLayoutUtils.getDimensionDp(R.dimen.dp_102)+ViewLayoutUtils.getMargin(activity))

    }

    /**
     * Binds the method and binary channels to the engine's messenger. There is no engine when
     * initView returned early, and then nothing is bound.
     */
    override fun initData() {
        val messenger = flutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger
        if (messenger != null) {
            channelManager?.initMethodChannel(messenger)
            channelManager?.initBinaryMessage(messenger)
        }

    }


    /**
     * Stops the spinner, sets the left drawable (0 clears it), then recomputes which of
     * connectLoona and llConnectOs is visible.
     */
    private fun setConnectLoonaDrawable(@DrawableRes leftDrawable: Int = 0) {
        whiteAnimatable?.stop()
        var drawable: Drawable? = null
        if (leftDrawable!=0){
             drawable = ContextCompat.getDrawable(fragmentContext,leftDrawable)
        }
        mDataBinding.connectLoona.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        isShowConnectLoona()
    }

    override fun initClick() {

        mDataBinding.apply {
            homeCommunity.setOnClickListener(object :MyOnClickListener(){
                override fun onNoDoubleClick(v: View) {
                    startActivity(Intent(fragmentContext, CommunityHomeActivity::class.java))
                }
            })

            homeHelp.setOnClickListener(object :MyOnClickListener(){
                override fun onNoDoubleClick(v: View) {
                    startHelpActivity()
                }
            })

            // Type 1 goes through postUserRobot. When already connected it skips the robot list
            // and enters the remote-control flow at once.
            connectRemote.setOnClickListener {
                connectloonalistType = 1
                postUserRobot()
            }

            // When connected this opens the status screen. Otherwise it fetches the robot list for
            // the Wi-Fi reset picker, calling the view model directly rather than through
            // postUserRobot.
            wifiName.setOnClickListener(object :MyOnClickListener(){
                override fun onNoDoubleClick(v: View) {
                    XLog.i("mDataBinding.wifiName   mDataBinding.wifiName")
                    if (SocketManager.getInstance().isConnect){
                        startActivity(Intent(fragmentContext, CheckRobotStatusActivity::class.java))
                    }else{
                        connectloonalistType = 3
                        getMViewModel().postUserRobot()
                    }
                }
            })

            llConnectOs.setOnClickListener(object :MyOnClickListener(){
                override fun onNoDoubleClick(v: View) {
                    XLog.i("clickRobotJumpInnerWord   mDataBinding.llConnectOs")
                    clickRobotJumpInnerWord()
                }
            })

            // Tapping the connect label also dismisses the Wi-Fi overlay and cancels its pending
            // close-button reveal, then follows the same path as a tap on the character.
            connectLoona.setOnClickListener(object :MyOnClickListener(){
                override fun onNoDoubleClick(v: View) {
                    XLog.i("clickRobotJumpInnerWord   mDataBinding.connectLoona")
                    goneGuideHollowOutView()
                }
            })

            // Sends the host to its tab 3, passing the extra arguments 0 and 1.
            questsTip.setOnClickListener {
                if (baseActivity is MainActivity2){
                    (baseActivity as MainActivity2).switchTabItem(3,0,1)
                }
            }

            // Type 2 never takes the connected shortcut in postUserRobot, so the list is always
            // fetched and ends in the bind-switch picker.
            switchLoona.setOnClickListener {
                connectloonalistType = 2
                postUserRobot()
            }

            loonasTip.setOnClickListener {
                startActivity(Intent(fragmentContext,LoonasActivity::class.java))
            }
        }
    }



    /**
     * Only type 1 with a live socket skips the network request. Every other case waits for
     * userDataRobotEvent.
     */
    private fun postUserRobot() {
        if (SocketManager.getInstance().isConnect&&connectloonalistType == 1) {
            nextRemoteControlActivity()
        } else {
            getMViewModel().postUserRobot()
        }
    }


    private fun startHelpActivity() {
        startActivity(Intent(fragmentContext, NewHelpAndSupportActivity::class.java))
    }




    /**
     * Checks run in order. With no stored AP SN, the status check opens. A finishGuide below 100,
     * for example 99, only shows a toast. Otherwise the control screen opens.
     */
    private fun jumpRemoteControlActivity() {

        val finishGuide = MmkvManager.getFinishGuide()
        val apSN = MmkvManager.getApSN()
        if (apSN == null || apSN.isEmpty()){
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(Intent(topActivity, CheckRobotStatusActivity::class.java))
        }else if (finishGuide<100){
            ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.ctrl_need_guide))
        }else{
            startActivity(Intent(fragmentContext, ControlToOpenActivity::class.java))
        }
    }


    /**
     * Builds three pages that all carry the same tag string. Only the third page has the "no
     * reminder" toggle, and confirming the dialog runs jumpRemoteControlActivity.
     */
    private fun showRemoteTipDialog() {
        if (baseActivity is BaseActivity<*,*>){

            val bgDrawableList = ArrayList<View>()
            val tags=  arrayListOf<String>(
                LanguageUtils.getLanguageString(R.string.hm_conversation),
                LanguageUtils.getLanguageString(R.string.hm_conversation),
                LanguageUtils.getLanguageString(R.string.hm_conversation))
            // A local shared by the toggle's click listener. It starts false each time the dialog
            // is built, whatever was stored before.
            var selectNoRemind = false
            for (type in  0 until 3){
                val binding = RemoteBannerDialogItemBinding.inflate(layoutInflater)
                var imageRes = 0
                var tipsText = ""
                when(type){
                    0->{
                        tipsText = LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips1)
                        imageRes = R.drawable.assistant_remote_pop_img_1
                    }
                    1->{
                        tipsText = LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips2)
                        imageRes = R.drawable.assistant_remote_pop_img_2
                    }
                    else->{
                        tipsText = LanguageUtils.getLanguageString(R.string.ct_funinter_waring_remote)
                        imageRes = R.drawable.assistant_remote_pop_img_3
                        binding.nextNoRemind.text =   LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
                        binding.nextNoRemind.visibility = View.VISIBLE
                        // The drawable is chosen from the value before the flip, so the first tap
                        // shows cb_pressed. The flag is then flipped and remind is stored as its
                        // inverse, so the first tap saves false and the dialog is skipped next
                        // time.
                        binding.nextNoRemind.setOnClickListener {
                            ViewLayoutUtils.setDrawableLeft(binding.nextNoRemind,if (selectNoRemind) R.drawable.cb_normal else R.drawable.cb_pressed)
                            selectNoRemind = !selectNoRemind
                            XLog.i("showRemoteTipDialog  selectNoRemind==$selectNoRemind")
                            MmkvManager.setRemindControlRemote(!selectNoRemind)
                        }
                    }
                }
                binding.tvTips.text = tipsText
                ViewLayoutUtils.setMovementMethod(binding.tvTips)
                GlideUtils.setImageResNoMemoryCache(imageRes,binding.image)
                bgDrawableList.add(binding.root)
            }
            (baseActivity as BaseActivity<*,*>).showDialog(DialogFactory.createRemoteBannerDialog(baseActivity as BaseActivity<*,*>,bgDrawableList,tags){
                jumpRemoteControlActivity()
            }, "controlRemoteDialog")
        }
    }

    /**
     * A photo-debug flag opens InnerWorldActivity no matter the connection. When disconnected, the
     * tap starts a connect with isAutoConnect, 2 by default. When connected, the screen opens only
     * if MonitorDeviceUtils.isHasGuide() is false.
     */
    private fun clickRobotJumpInnerWord(isAutoConnect:Int = 2) {
        XLog.i("clickRobotJumpInnerWord")
        if (MmkvManager.getPhotoDebug()) {
            startActivity(Intent(fragmentContext, InnerWorldActivity::class.java))
        } else if (!SocketManager.getInstance().isConnect) {
            MonitorDeviceUtils.titleConnectBrainClick(isAutoConnect)
        } else {
            if (MonitorDeviceUtils.isHasGuide())return
            startActivity(Intent(fragmentContext, InnerWorldActivity::class.java))
        }
    }

    /**
     * Relabels the static texts, resends the locale to Flutter, re-runs the connection display and
     * asks the view model for the task list again.
     */
    override fun switchLanguage() {
        mDataBinding.homeCommunity.text =
            LanguageUtils.getLanguageString(R.string.hm_community)
        mDataBinding.connectRemote.text =
            LanguageUtils.getLanguageString(R.string.ct_funinter_remote)
        mDataBinding.homeHelp.text =
            LanguageUtils.getLanguageString(R.string.hm_home_help)
        mDataBinding.wifiName.text =
            LanguageUtils.getLanguageString(R.string.cn_cf_wifi_reset)
        mDataBinding.switchLoona.text =
            LanguageUtils.getLanguageString(R.string.hm_switch_loona)
        mDataBinding.nextLook.text =
            LanguageUtils.getLanguageString(R.string.hm_loonas_interaction_next)

        channelManager?.sendMethodChannel(
            channelManager!!.locale,
            LanguageUtils.getLanguage()
        )

        showConnectStatus()
        getMViewModel().postLockTaskList()


    }

    /**
     * 显示正在连接的加载动画
     */
    private fun startConnectLoonaIngAnimatable() {
        // If the connect label is hidden it is shown; otherwise the OS label is hidden. Either way
        // the spinner ends up on the visible label.
        if (mDataBinding.connectLoona.visibility == View.GONE) {
            mDataBinding.connectLoona.visibility = View.VISIBLE
        }else{
            mDataBinding.llConnectOs.visibility = View.GONE
        }
        whiteAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(mDataBinding.connectLoona,R.drawable.animal_progress_loading)

        // The cast needs animal_progress_loading to produce an Animatable. Any other drawable type
        // there would throw a ClassCastException.
        val drawable = mDataBinding.connectLoona.compoundDrawables[0]
        whiteAnimatable = drawable as Animatable
        whiteAnimatable?.start()

    }

    /**
     * 根据连接状态显示遥控与切换按钮
     */
    private fun isShowRemote() {
        // The remote button appears only when an AP SN is stored, the socket is disconnected and
        // finishGuide is at least 100.
        val emptyApWifi = TextUtils.isEmpty(MmkvManager.getApSN())
        val isConnect = SocketManager.getInstance().isConnect
        if (!emptyApWifi && !isConnect&&MmkvManager.getFinishGuide()>=100){
            mDataBinding.connectRemote.visibility = View.VISIBLE
        }else{
            mDataBinding.connectRemote.visibility = View.GONE
        }

        // The switch button is reset to hidden first. It is shown again only when connected and
        // the cached user data holds more than one robot.
        mDataBinding.switchLoona.visibility = View.GONE
        if (isConnect&&mDataBinding.switchLoona.visibility == View.GONE){
            val userData = JsonTricks.getSimpleObject(
                MmkvManager.getUserData(),
                UserInfoX::class.java
            )
            if (userData!=null&&userData!!.robot_info!=null&&userData!!.robot_info!!.size>1){
                mDataBinding.switchLoona.visibility = View.VISIBLE
            }
        }
    }


    /**
     * When connected, connectLoona is hidden and llConnectOs is left as it is. When disconnected,
     * the OS label is hidden and the connect label shown.
     */
    private fun isShowConnectLoona() {
        if (SocketManager.getInstance().isConnect) {
            mDataBinding.connectLoona.visibility = View.GONE
        } else {
            mDataBinding.llConnectOs.visibility = View.GONE
            mDataBinding.connectLoona.visibility = View.VISIBLE
        }
    }


    /**
     * Shown under the tag "stop_server", which the dialog click stream matches to dismiss it on
     * the center button.
     */
    internal fun showStopServerDialog(title:String,content:String) {
        val createDialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
        val createDialogHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
        val dialog = DialogFactory.createCommonTitleDialog(
            title,
            content,
            "",
            "",
            createDialogWidth,
            createDialogHeight,
            LanguageUtils.getLanguageString(R.string.game_dance_know)
        )
        showDialog(dialog, "stop_server")
    }


    /**
     * No-op when the host is not a BaseActivity. The tag must be non-null because of the !!.
     */
    internal fun dismissDialog(tag: String?) {
        val activity = baseActivity
        if (activity is BaseActivity<*,*>) {
            val baseActivity: BaseActivity<*, *>? = activity as BaseActivity<*, *>
            baseActivity?.dismissDialog(null, tag!!)
        }
    }

    /**
     * Both show helpers pass the tag through to the host, so later dismissDialog calls must use
     * the same string.
     */
    private fun showDialog(baseDialog: BaseDialog<*>, tag: String) {
        val activity = baseActivity
        if (activity is BaseActivity<*,*>) {
            val baseActivity: BaseActivity<*, *>? = activity as BaseActivity<*, *>
            baseActivity?.showDialog(baseDialog, tag)
        }
    }


    private fun showDialog2(baseDialog: BaseDialog2<*>, tag: String) {
        val activity = baseActivity
        if (activity is BaseActivity<*,*>) {
            val baseActivity: BaseActivity<*, *>? = activity as BaseActivity<*, *>
            baseActivity?.showDialog(baseDialog, tag)
        }
    }

    /**
     * Runs inside the post in initView, so connectLoona already has its size. A highlight image is
     * added, dp_50 wider and dp_32 taller than connectLoona and centered on it by constraining all
     * four sides.
     */
    private fun guideLoonaSettingWifi() {

        val dimensionDp32 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)
        XLog.i("mDataBinding.connectLoona.left==${mDataBinding.connectLoona.left}" +
                "    mDataBinding.connectLoona.top==${mDataBinding.connectLoona.top}       " +
                "mDataBinding.connectLoona.height==${mDataBinding.connectLoona.height}      " +
                "mDataBinding.connectLoona.width==${mDataBinding.connectLoona.width}")

        hollowImage = AppCompatImageView(fragmentContext).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
        //常规视图使用LayoutParam
        val params = ConstraintLayout.LayoutParams(
            mDataBinding.connectLoona.width + ViewLayoutUtils.getDimensionDp(R.dimen.dp_50),
            mDataBinding.connectLoona.height + dimensionDp32
        )
        GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_image, hollowImage)

        hollowImage?.layoutParams = params
        hollowImage?.id = View.generateViewId()//生成一个id
       params.startToStart = mDataBinding.connectLoona.id
        params.endToEnd = mDataBinding.connectLoona.id
        params.bottomToBottom = mDataBinding.connectLoona.id
        params.topToTop = mDataBinding.connectLoona.id
        mDataBinding.constraintLayout.addView(hollowImage)

        // Waits for the highlight image's own layout pass so its bounds are known. Those bounds
        // become the hole of a dim overlay that fills constraintLayout.
        hollowImage?.post {
            if (hollowImage!=null){
                guideHollowOutView = GuideHollowOutView(fragmentContext).apply {
                    setBackgroundColor(ViewColorUtils.getColor(R.color.black_translucent_70))
                }
                val location = IntArray(4)
                location[0] = hollowImage!!.left
                location[1] = hollowImage!!.top
                location[2] = hollowImage!!.right
                location[3] = hollowImage!!.bottom
                // Bounds and touch positions share the parent's coordinates because the overlay
                // fills constraintLayout. Returning false inside the hole lets taps reach
                // connectLoona underneath, while taps elsewhere are consumed.
                guideHollowOutView?.setLocation(location)
                // 镂空区域内的触摸向下传递，其余区域拦截
                guideHollowOutView!!.setOnTouchListener { _, event ->
                    !(event.x >= location[0] && event.x <= location[2]
                            && event.y >= location[1] && event.y <= location[3])
                }
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The overlay is added after the highlight, and the hand and close button after
                // the overlay. Later children draw on top, so those two stay above the dim.
                mDataBinding.constraintLayout.addView(guideHollowOutView, params)

                handImage = AppCompatImageView(fragmentContext).apply {
                    id = View.generateViewId()
                }

                val params2 = ConstraintLayout.LayoutParams(
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_108),
                    dimensionDp32+ dimensionDp32
                )
                handImage?.layoutParams = params2
                params2.startToEnd = hollowImage!!.id
                params2.bottomToBottom = hollowImage!!.id
                params2.marginStart = -ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
                GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_hand_image, handImage)
                mDataBinding.constraintLayout.addView(handImage)


                // The close button is pinned above the hand image's end edge and starts hidden. It
                // appears after 5 * 1000 ms through delayHandler, unless goneGuideHollowOutView
                // removes the message first.
                val setWifiCloseLayoutWH = ViewLayoutUtils.getDimensionDp(R.dimen.dp_22)
                setLoonaWifiCloseImage = AppCompatImageView(fragmentContext)
                val params3 = ConstraintLayout.LayoutParams(
                    setWifiCloseLayoutWH,
                    setWifiCloseLayoutWH)
                params3.endToEnd = handImage!!.id
                params3.bottomToTop = handImage!!.id
                setLoonaWifiCloseImage?.layoutParams = params3
                setLoonaWifiCloseImage?.setImageResource(R.drawable.icon_photo_close)
                mDataBinding.constraintLayout.addView(setLoonaWifiCloseImage,params3)
                setLoonaWifiCloseImage?.setOnClickListener {
                    changeGuideHollowOutView()
                }
                setLoonaWifiCloseImage?.visibility = View.GONE
                delayHandler.sendEmptyMessageDelayed(LOONAWIFICLOSE_WHAT,5*1000)
            }
        }


    }

    /**
     * Writes 0 for the home-setting flag, so the overlay is not offered again, then applies one
     * visibility to the four overlay views. A view that was never created is skipped by the null
     * checks.
     */
    private fun changeGuideHollowOutView(visibility:Int = View.GONE) {
        XLog.i("changeGuideHollowOutView    visibility==$visibility     setLoonaWifiCloseImage==$setLoonaWifiCloseImage" +
                "    handImage==$handImage    hollowImage==$hollowImage    guideHollowOutView==$guideHollowOutView")
        MmkvManager.setHomeSettingLoonaWifi(0)
        setLoonaWifiCloseImage?.visibility = visibility
        handImage?.visibility = visibility
        hollowImage?.visibility = visibility
        guideHollowOutView?.visibility = visibility
    }


    /**
     * Keeps the OS text dp_32 narrower than the character area. It is reapplied when the OS state
     * turns on.
     */
    private fun setOsTextMaxWidth(){
        mDataBinding.ivRobotOs.maxWidth = pagWidth-ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)
    }

    private fun closeDialog(){
        dismissDialog("stop_server")
        dismissDialog("controlRemoteDialog")
        dismissDialog("RESERTWIFI")
    }


    /**
     * Cancels the delayed close-button reveal only if it is still queued, hides the overlay, then
     * acts like a tap on the character.
     */
    private fun goneGuideHollowOutView() {
        if (delayHandler.hasMessages(LOONAWIFICLOSE_WHAT))delayHandler.removeMessages(LOONAWIFICLOSE_WHAT)
        changeGuideHollowOutView(View.GONE)
        clickRobotJumpInnerWord()
    }

    /**
     * Sends nothing while disconnected. The level is sent as a Double, for example {"battery":
     * 87.0} for a stored 87.
     */
    private fun sendLoonaBattery(){
        if (SocketManager.getInstance().isConnect){
            val hashMap: MutableMap<String, Any> = LinkedHashMap()
            hashMap["battery"] = SocketManager.getInstance().BRAIN_ELECTRICITY.toDouble()
            channelManager?.sendMethodChannel(channelManager!!.sendLoonaBattery, hashMap)
        }
    }

    /**
     * Wraps the state in a one-key map, for example {"state": 2} when connected.
     */
    private fun sendLoonaState(state:Int){
        val hashMap: MutableMap<String, Any> = LinkedHashMap()
        hashMap["state"] = state
        channelManager?.sendMethodChannel(channelManager!!.sendLoonaState, hashMap)
    }


    private fun sendLoonaOsState(state:Boolean){
        val hashMap: MutableMap<String, Any> = LinkedHashMap()
        hashMap["os"] = state
        channelManager?.sendMethodChannel(channelManager!!.sendLoonaOsState, hashMap)
    }


    /**
     * Each call sends {"guideType": n} to Flutter at the end. Step 1 builds the overlay, steps 2–7
     * move the highlight and play a clip, and step 8 schedules helpGuide. Values with no branch,
     * such as 0 from helpGuide or a tap past 8, only update Flutter.
     */
    private fun sendLoonaGuide(guideType:Int){
        XLog.i("sendLoonaGuide    guideType==$guideType    mainActivity2?.channelManager==${channelManager}")
        when(guideType){
            1->{
                    // Removing and re-adding homePagLayout puts it last in z-order, so the
                    // character draws above the other home views during the guide.
                    mDataBinding.constraintLayout.removeView(mDataBinding.homePagLayout)
                    mDataBinding.constraintLayout.addView(mDataBinding.homePagLayout)

                    skipGuide = AppCompatTextView(fragmentContext).apply {
                        text = LanguageUtils.getLanguageString(R.string.hm_guide_skip)
                    }
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.marginStart = ViewLayoutUtils.getMargin(baseActivity)
                    params.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    skipGuide?.layoutParams = params
                    skipGuide?.setTextColor(ViewColorUtils.getColor(R.color.white))
                    ViewLayoutUtils.setTextSize(fragmentContext,skipGuide,R.dimen.sp_14)
                    mainActivity2?.getMDatabinding()?.homeTabGroup?.visibility = View.GONE

                    // A full-screen click catcher is added over the character. Every tap advances
                    // to the next step.
                    touchView = View(fragmentContext)
                    touchView?.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    mDataBinding.constraintLayout.addView(touchView)

                    touchView!!.setOnClickListener {
                        sendLoonaGuide(++guideStep)
                    }


                    skipGuide!!.setOnClickListener {
                        guideStep = 8
                        sendLoonaGuide(8)
                    }


                    initGuideTab()
                    OsTipGuide()
                    // The skip label is added after the click catcher and the tip views, so it
                    // sits on top and receives its own taps.
                    mDataBinding.constraintLayout.addView(skipGuide)
                    playAudio("1")


            }
            2->{
                mDataBinding.llConnectOs.elevation = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2).toFloat()
                playAudio("2")
            }
            // Raising elevation by dp_2 lifts the tab column and its items above siblings at zero
            // elevation. helpGuide sets all of them back to 0.
            3->{
                mDataBinding.llConnectOs.elevation = 0f
                mDataBinding.rightTabLayout.elevation = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2).toFloat()
                tabItemBindingList.forEach {
                    it.homeTabItemBinding?.root?.elevation = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2).toFloat()
                }
                switchTabItem(1)
                playAudio("3")

            }
            4->{
                switchTabItem(2)
                playAudio("4")
            }
            // Step numbers and clip names do not match one-to-one: step 7 plays "5", step 5 plays
            // "6" and step 6 plays "7".
            7->{
                switchTabItem(4)
                playAudio("5")

            }
            5->{
                switchTabItem(3)
                playAudio("6")

            }
            6->{
                playAudio("7")
            }

            // A 200 ms delay before ending the guide. Taps in that window still raise guideStep
            // past 8.
            8->{
                delayHandler.sendEmptyMessageDelayed(GUIDE_END_WHIT, 1 * 200L)
            }
        }
        // Steps 1–7 load the text from the resource named home_guide_os_tips plus the step number
        // and reset the scroll to the top. The tip is then placed once its new height is known.
        if (guideType in 1..7){
            guide0sTipLayout!!.findViewById<AppCompatTextView>(R.id.os_tips)?.scrollY = 0
            guide0sTipLayout!!.findViewById<AppCompatTextView>(R.id.os_tips)?.text = LanguageUtils.getLanguageString(
                ResourcesUtil.getString(fragmentContext, "home_guide_os_tips$guideType"))
            // If tip height plus dp_250 reaches screenHeight minus dp_40, the tip is pinned dp_40
            // from the top; otherwise it stays dp_250 above the bottom. Example with screenHeight
            // 1000, dp_40 = 80 and dp_250 = 500: a 450 px tip gives 950 ≥ 920, so it is pinned to
            // the top.
            guide0sTipLayout!!.post {
                if (guide0sTipLayout!=null){
                    val height = guide0sTipLayout!!.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_250)
                    val dimensionDp40 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
                    val endHeight = screenHeight - dimensionDp40
                    val params = guide0sTipLayout!!.layoutParams as ConstraintLayout.LayoutParams
                    if (height>=endHeight){
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        params.bottomMargin = 0
                        params.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
                    }else{
                        params.topToTop = ConstraintLayout.LayoutParams.UNSET
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_250)
                        params.topMargin = 0
                    }
                    guide0sTipLayout!!.layoutParams = params
                }

            }
        }
        val hashMap: MutableMap<String, Any> = LinkedHashMap()
        hashMap["guideType"] = guideType
        channelManager?.sendMethodChannel(channelManager!!.sendLoonaGuide, hashMap)
    }

    /**
     * Sends the given path to Flutter in a one-key map under "show".
     */
    fun sendShowIcon(rivePath:String){
        val hashMap: MutableMap<String, Any> = LinkedHashMap()
        hashMap["show"] = rivePath
        channelManager?.sendMethodChannel(channelManager!!.sendEventShow, hashMap)
    }

    /**
     * Builds the clip name from the current language and the step name, for example "locktask_" +
     * "en" + "3" gives "locktask_en3". Nothing plays when the host is not MainActivity2.
     */
    private fun playAudio(originPlayName:String) {
        if (baseActivity is MainActivity2){
            (baseActivity as MainActivity2).playAudio("locktask_${LanguageUtils.getLanguage()}${originPlayName}")
        }
    }

    private fun stopAudioPlay() {
        if (baseActivity is MainActivity2){
            (baseActivity as MainActivity2).stopAudioPlay()
        }
    }


    /**
     * The tab column's height is the smaller of the screen height and dp_350. A downloaded
     * background, if present, is decoded on the IO dispatcher and applied on Main.
     */
    private fun initGuideTab(){
        val homeLayoutHeight = ViewLayoutUtils.getHeight()
        val homeLayoutMaxHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_350)
        val min = if (homeLayoutHeight<homeLayoutMaxHeight){
            homeLayoutHeight
        }else{
            homeLayoutMaxHeight
        }
        ViewLayoutUtils.setLayoutHeight(mDataBinding.rightTabLayout,min)
        ViewLayoutUtils.setCommRightMargen(mDataBinding.rightTabLayout,baseActivity)


        val tab_bg_file = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_big_bg.png")
        if (tab_bg_file.exists()) {
            XLog.i("file.exists()====")
            lifecycleScope.launch(Dispatchers.IO) {
                val dian9Tu = GlideUtils.loadDian9Tu(fragmentContext, tab_bg_file)
                if (dian9Tu != null) {
                    withContext(Dispatchers.Main){
                        mDataBinding.rightTabLayout.background = dian9Tu
                    }
                }
            }
        }


        // Binds the five tab views in fixed order, with names from resources home_tab_0 to
        // home_tab_4. Every call appends five more beans to tabItemBindingList.
        for (tabIndex in 0..4){
            val binding = when (tabIndex) {
                0 -> {
                    mDataBinding.homeTab
                }
                1 -> {
                    mDataBinding.appsTab
                }
                2 -> {
                    mDataBinding.aiTab
                }
                3 -> {
                    mDataBinding.questsTab
                }
                4 -> {
                    mDataBinding.settingTab
                }
                else -> { null }
            }
            val bean = TabItemBean()
            bean.homeTabItemBinding = binding
            bean.tabName = LanguageUtils.getLanguageString(ResourcesUtil.getString(fragmentContext, "home_tab_${tabIndex}"))
            bean.homeTabItemBinding!!.homeTabItemText.text = bean.tabName
            tabItemBindingList.add(bean)
        }

        mDataBinding.homeTabGroup.visibility = View.VISIBLE
        switchTabItem(0)


    }

    /**
     * Only the tab at currentIndex gets the selected background, color and icon; all others get
     * the unselected ones. An index outside the list leaves every tab unselected.
     */
    private fun switchTabItem(currentIndex:Int){
        for ( index in 0 until tabItemBindingList.size){
            val tabBean = tabItemBindingList[index]
            val binding = tabBean.homeTabItemBinding!!
            if (currentIndex == index){

                // Downloaded images are preferred when the file exists. Otherwise a bundled
                // drawable is used, named by index, such as icon_home_tab_on_2.
                val tab_bg_file = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_s_bg.png")
                binding.tabBg.visibility = View.VISIBLE
                if (tab_bg_file.exists()) {
                    val absolutePath = tab_bg_file.path
                    GlideUtils.setImageUrlNoErr(absolutePath,binding.tabBg)
                }else{
                    binding.tabBg.setImageResource(R.drawable.home_tab_select_16)
                }
                binding.homeTabItemText.setTextColor(ViewColorUtils.getColor(tabBean.selectColor))
                val home_tab = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_s_${index}.png")
                if (home_tab.exists()){
                    val absolutePath = home_tab.path
                    GlideUtils.setImageUrlNoErr(absolutePath,binding.homeTabItemImage)
                }else{
                    binding.homeTabItemImage.setImageResource(ResourcesUtil.getDrawable(fragmentContext, "icon_home_tab_on_${index}"))
                }
            }else{
                binding.tabBg.visibility = View.GONE
                val home_tab = File(Constant.USER_HOME_PAG_IMAGE_PATH + "hm_tab_${index}.png")
                if (home_tab.exists()){
                    val absolutePath = home_tab.path
                    GlideUtils.setImageUrlNoErr(absolutePath,binding.homeTabItemImage)
                }else{
                    binding.homeTabItemImage.setImageResource(ResourcesUtil.getDrawable(fragmentContext, "icon_home_tab_off_${index}"))
                }
                binding.homeTabItemText.setTextColor(ViewColorUtils.getColor(tabBean.noSelectColor))
            }
        }
    }

    /**
     * Inflates the step tip and caps it at dp_250 wide and screenHeight minus dp_40 tall. The text
     * is capped at screenHeight minus dp_80 and made scrollable, so long steps scroll instead of
     * overflowing.
     */
    private fun OsTipGuide(){
        val inflate = HomeGuideOstipsLayoutBinding.inflate(layoutInflater)
        inflate.osNext.text = LanguageUtils.getLanguageString(R.string.cr_next)
        val dimensionDp250 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_250)
        guide0sTipLayout = inflate.guide0sTipLayout
        mDataBinding.constraintLayout.addView(guide0sTipLayout)
        guide0sTipLayout?.maxWidth = dimensionDp250
        guide0sTipLayout?.maxHeight = screenHeight-ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        inflate.osTips.maxHeight = screenHeight-ViewLayoutUtils.getDimensionDp(R.dimen.dp_80)

        // An invisible anchor dp_250 wide at the side margin. Constraining the tip's start and end
        // to it centers the tip horizontally over that column.
        guide0sTipZhanWei = View(fragmentContext)
        guide0sTipZhanWei?.id = View.generateViewId()//生成一个id
        val dimensionDp50 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_50)

        val params = ConstraintLayout.LayoutParams(
            dimensionDp250,
            dimensionDp50
        )
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.marginStart = ViewLayoutUtils.getMargin(baseActivity)
        guide0sTipZhanWei?.layoutParams = params
        // The initial bottom margin of dp_250 is only a starting value. sendLoonaGuide rewrites
        // the vertical constraints on every step 1–7.
        val params2 = guide0sTipLayout?.layoutParams as ConstraintLayout.LayoutParams
        params2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params2.bottomMargin = dimensionDp250
        params2.startToStart = guide0sTipZhanWei!!.id
        params2.endToEnd = guide0sTipZhanWei!!.id
        guide0sTipLayout?.layoutParams = params2
        ViewLayoutUtils.setMovementMethod(inflate.osTips)

        mDataBinding.constraintLayout.addView(guide0sTipZhanWei)
    }



    /**
     * Marks home_guide_state as 1 in the stored registration status and posts it, only if the
     * stored JSON parses. It then undoes the guide's elevations and z-order and tells Flutter step
     * 0.
     */
    private fun helpGuide(){
        val apJson = MmkvManager.getRegStatus()
        val regStatus = JsonTricks.getSimpleObject(apJson, RegStatus::class.java)
        if (regStatus!=null){
            regStatus.home_guide_state = 1
            val json = JsonTricks.getSimpleString(regStatus)
            MmkvManager.setRegStatus(json)
            AppDataManager.getIntance().getAppViewModel().postUpDregStatus(json)
        }
        mDataBinding.rightTabLayout.elevation = 0f
        tabItemBindingList.forEach {
            it.homeTabItemBinding?.root?.elevation = 0f
        }
        guideStep = 0
        sendLoonaGuide(0)
        // Re-inserting the Flutter container at index 0 moves it back to the bottom of the layout,
        // reversing the move made at step 1.
        mDataBinding.constraintLayout.removeView(mDataBinding.homePagLayout)
        mDataBinding.constraintLayout.addView(mDataBinding.homePagLayout,0)


        touchView?.visibility = View.GONE
        skipGuide?.visibility = View.GONE
        guide0sTipLayout?.visibility = View.GONE
        guide0sTipZhanWei?.visibility = View.GONE
        guideHollowOutView?.visibility = View.GONE

        // The step-guide views are hidden and removed, along with any earlier dim overlay. A fresh
        // overlay is built below for the help button.
        mDataBinding.constraintLayout.removeView(guide0sTipZhanWei)
        mDataBinding.constraintLayout.removeView(touchView)
        mDataBinding.constraintLayout.removeView(skipGuide)
        mDataBinding.constraintLayout.removeView(guide0sTipLayout)
        mDataBinding.constraintLayout.removeView(guideHollowOutView)

        guideHollowOutView = GuideHollowOutView(fragmentContext!!).apply {
            setBackgroundColor(ViewColorUtils.getColor(R.color.black_translucent_70))
        }
        // The hole is homeHelp's bounds grown by dx on each side. If dx is 20 px and homeHelp
        // spans 40..140 horizontally, the hole spans 20..160.
        val dx = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        val location = intArrayOf(
            mDataBinding.homeHelp.left-dx,
            mDataBinding.homeHelp.top-dx,
            mDataBinding.homeHelp.right + dx,
            mDataBinding.homeHelp.bottom + dx
        )
        guideHollowOutView?.setLocation(location)

        // Uses a click listener, not a pass-through touch listener, so a tap anywhere, including
        // inside the hole, closes the highlight. The tap removes the views, restores the host's
        // tab group, and offers MonitorDeviceUtils.firstTypeDialog when connected and finishGuide
        // is at least 100.
        guideHollowOutView!!.setOnClickListener {
            //关闭帮助引导
            if (guideHollowOutView != null) {
                stopAudioPlay()
                hollowImage?.visibility = View.GONE
                guideHollowOutView?.visibility = View.GONE
                helpTipFrameLayout?.visibility = View.GONE

                mDataBinding.constraintLayout.removeView(hollowImage)
                mDataBinding.constraintLayout.removeView(guideHollowOutView)
                mDataBinding.constraintLayout.removeView(helpTipFrameLayout)
                helpTipFrameLayout = null
                hollowImage = null
                guideHollowOutView = null
            }
            mDataBinding.homeTabGroup.visibility = View.GONE

            mainActivity2?.getMDatabinding()?.homeTabGroup?.visibility = View.VISIBLE
            if (SocketManager.getInstance().isConnect&&MmkvManager.getFinishGuide()>=100){
                MonitorDeviceUtils.firstTypeDialog()
            }
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The overlay is added before the highlight image and the bubble, so both draw above the
        // dim.
        mDataBinding.constraintLayout.addView(guideHollowOutView, params)



       // Assigns a new highlight image over the field. A highlight left from the Wi-Fi overlay
       // stays in the layout; only this new one is removed by the close tap.
       hollowImage = AppCompatImageView(fragmentContext).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
        //常规视图使用LayoutParam
        val params2 = ConstraintLayout.LayoutParams(
            mDataBinding.homeHelp.width + dx*2,
            mDataBinding.homeHelp.height + dx*2
        )
        GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_image, hollowImage)

        hollowImage?.layoutParams = params2
        hollowImage?.id = View.generateViewId()//生成一个id
        params2.startToStart = mDataBinding.homeHelp.id
        params2.endToEnd = mDataBinding.homeHelp.id
        params2.bottomToBottom = mDataBinding.homeHelp.id
        params2.topToTop = mDataBinding.homeHelp.id
        mDataBinding.constraintLayout.addView(hollowImage)
        // The bubble sits to the end of homeHelp, vertically centered on it and dp_10 away. Its
        // text view is capped at dp_250 wide so long translations wrap.
        helpTipFrameLayout = FrameLayout(fragmentContext)
        val params3 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params3.startToEnd = mDataBinding.homeHelp.id
        params3.topToTop = mDataBinding.homeHelp.id
        params3.bottomToBottom = mDataBinding.homeHelp.id
        params3.marginStart = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        helpTipFrameLayout!!.layoutParams = params3
        val helpTipTv = AppCompatTextView(fragmentContext).apply {
            setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            ViewLayoutUtils.setTextSize(fragmentContext,this,R.dimen.sp_14)
        }

        val bubbleMaxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_250)
        helpTipFrameLayout!!.background = ViewLayoutUtils.getDrawable(fragmentContext,R.drawable.guide_bubble_bg)
        helpTipTv.maxWidth = bubbleMaxWidth
        val params4 =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
        helpTipTv.setPadding(dx, dx, ViewLayoutUtils.getDimensionDp(R.dimen.dp_10), dx)
        helpTipTv.layoutParams = params4
        helpTipFrameLayout!!.addView(helpTipTv)
        mDataBinding.constraintLayout.addView(helpTipFrameLayout)
        helpTipTv.text =
            LanguageUtils.getLanguageString(R.string.home_guide_os_tips8)
        // Clip "8" goes with the help highlight. stopAudioPlay in the close tap ends it early.
        playAudio("8")

    }


    /**
     * Entry point for starting the guide. Before the first Flutter frame the request is only
     * remembered; after it, the guide advances to step 1 from 0.
     */
    fun showHomeGuide() {
        if (homeLoonaisInitLoading){
            isShowGuide = false
            sendLoonaGuide(++guideStep)
        }else{
            isShowGuide = true
        }
    }

    /**
     * Each time the fragment is shown again, connection state and the task list are refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden){
            showConnectStatus()
            getMViewModel().postLockTaskList()
        }
        XLog.i("onHiddenChanged    onHiddenChanged    hidden==$hidden")

    }


    /**
     * Releases both Flutter managers, removes lifecycle observers owned by this fragment and the
     * forever observer, and stops any guide audio.
     */
    override fun onDestroy() {
        super.onDestroy()
        channelManager?.destroy()
        flutterEngineManager?.destroy()
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)
        osTextObserver?.let { MonitorDeviceUtils.osTextStateChange.removeObserver(it) }
        osTextObserver = null
        stopAudioPlay()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }


    /**
     *
     * @param showType Int 显示类型 1 显示 Loona 昵称，其他显示重置 WIFI 提示
     */
    internal fun showConnectWifiDialog(wifiName:String?=null, showType:Int = 1) {

        // The SSID text goes through StringUtils.isEmpty before display. Both buttons dismiss by
        // the "RESERTWIFI" tag, which closeDialog also dismisses, and the right button then opens
        // the status check.
        val loonaWifiDialogItemBinding = LoonaWifiDialogItemBinding.inflate(layoutInflater)
        loonaWifiDialogItemBinding.wifiName.text = StringUtils.isEmpty(wifiName)
        ViewColorUtils.setShapeSolid(loonaWifiDialogItemBinding.wifiName,ViewColorUtils.getColor(R.color.color_f6f1d3),ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
        if (showType==1){
            val loonaNiCheng = AppDataManager.getIntance().getLoonaNiCheng()
            loonaWifiDialogItemBinding.loonaName.text = loonaNiCheng
        }else{
            loonaWifiDialogItemBinding.loonaName.text = LanguageUtils.getLanguageString(R.string.hm_wifi_reset_tips)
        }

        val bindContentView = loonaWifiDialogItemBinding.root
        showDialog2(
            DialogFactory.createNewDIYContentViewDialog(
            bindContentView,
            LanguageUtils.getLanguageString(R.string.cn_cf_wifi_title),
            object : DialogClickListener {
                override fun leftBtnClickListener(view: View) {
                    dismissDialog("RESERTWIFI")
                }

                override fun rightBtnClickListener(view: View) {
                    dismissDialog("RESERTWIFI")
                    startActivity(Intent(fragmentContext,CheckRobotStatusActivity::class.java))
                }
            },
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                LanguageUtils.getLanguageString(R.string.cn_cf_wifi_reset),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_440),
                false
        ), "RESERTWIFI")
    }

    /**
     * With the flag set, this looks up the group_id of the robot whose robot_num equals the stored
     * AP SN. It then looks for another robot in that group with a different number. In both loops
     * the last match wins. An empty name falls back to Utils.getSplitLoonaSn of the number.
     */
    private fun showLoonasTip(){
        if (isShowLoonasTip){
            val userInfoX = JsonTricks.getSimpleObject(
                MmkvManager.getUserData(),
                UserInfoX::class.java
            )

            if (userInfoX!=null&&userInfoX.robot_info!=null){
                val loonaNiCheng = AppDataManager.getIntance().getLoonaNiCheng()
                val robotInfoList = userInfoX!!.robot_info!!
                var groupId  :String? = null
                var remoteLoonaNiCheng:String? = null
                for (i in robotInfoList.indices){
                    val robotInfo = robotInfoList[i]
                    if (robotInfo!=null&& TextUtils.equals(MmkvManager.getApSN(),robotInfo.robot_num)){
                        groupId = robotInfo.group_id
                    }
                }
                if (!TextUtils.isEmpty(groupId)){
                    for (i in robotInfoList.indices){
                        val robotInfo = robotInfoList[i]
                        if (robotInfo!=null&& TextUtils.equals(groupId,robotInfo.group_id)&&!TextUtils.equals(MmkvManager.getApSN(),robotInfo.robot_num)){
                            remoteLoonaNiCheng =  if (TextUtils.isEmpty(robotInfo.robot_name)) {
                                Utils.getSplitLoonaSn(robotInfo.robot_num)
                            } else {
                                robotInfo.robot_name
                            }
                        }
                    }
                }
                // The bubble changes only when both names are non-empty. Otherwise the current tip
                // views stay exactly as they were.
                if (!TextUtils.isEmpty(loonaNiCheng)&&!TextUtils.isEmpty(remoteLoonaNiCheng)){
                    val formatStr = LanguageUtils.getLanguageString(
                        R.string.hm_loonas_interaction_tips,
                        loonaNiCheng,
                        remoteLoonaNiCheng
                    )
                    val builder = SpannableStringBuilder(formatStr)
                    // indexOf bolds the first occurrence of each name in the formatted text. The
                    // !! holds because both names were checked non-empty above.
                    val loonaNiChengStart = formatStr.indexOf(loonaNiCheng!!)
                    val remoteLoonaNiChengStart = formatStr.indexOf(remoteLoonaNiCheng!!)
                    builder.setSpan(StyleSpan(Typeface.BOLD), loonaNiChengStart, loonaNiChengStart+loonaNiCheng.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(StyleSpan(Typeface.BOLD), remoteLoonaNiChengStart, remoteLoonaNiChengStart+remoteLoonaNiCheng.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mDataBinding.tips.text = builder
                    mDataBinding.loonasTip.visibility = View.VISIBLE
                    mDataBinding.loonasImage.visibility = View.VISIBLE
                    mDataBinding.questsTip.visibility = View.GONE
                }
            }

        }else{
            // Hides the interaction tip. If the quests tip has text it is shown instead. When it
            // was hidden, its top is first aligned with the host's quests tab: a tab at screen y
            // 600 and height 100 gives a top margin of 550.
            mDataBinding.loonasTip.visibility = View.GONE
            mDataBinding.loonasImage.visibility = View.GONE

            if (!TextUtils.isEmpty(mDataBinding.questsTip.text)){
                if (mDataBinding.questsTip.visibility == View.GONE){
                    val activity = baseActivity
                    if (activity is MainActivity2){
                        val location = IntArray(2)
                        activity.getMDatabinding().questsTab.tabRoot.getLocationOnScreen(location)
                        ViewLayoutUtils.setTopMargen(mDataBinding.questsTip,location[1]-activity.getMDatabinding().questsTab.tabRoot.height/2)
                    }
                }
                mDataBinding.questsTip.visibility = View.VISIBLE
            }
        }
    }

}
