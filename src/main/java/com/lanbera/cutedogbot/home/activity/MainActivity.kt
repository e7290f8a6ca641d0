package com.lanbera.cutedogbot.home.activity

import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.adapter.DecorAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.home.adapter.HomeExpandAdapter
import com.lanbera.cutedogbot.home.adapter.HomeNewAdapter
import com.lanbera.cutedogbot.home.adapter.HomePopAdapter
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.widget.GuideHollowOutView
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.Job
import org.libpag.PAGView
import xyz.doikki.videoplayer.player.VideoView
import java.util.ArrayList

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {
    /**
     * Bound to the main looper, so handleMessage can touch views directly.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == DANCE_GAME_WHAT) { //dance-game
                // The timeout toast shows only if control was not granted before the delay ran
                // out.
                if (!isAllowControl) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == COTION_GAME_WHAT) {
                if (!isContinueRacingGameControl) {
                    XLog.i("助手继续游戏断开超时")
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == FLUTTER_GAME_WHAT) {
                // This timeout has no state check, so the sender must remove FLUTTER_GAME_WHAT on
                // success or the failure toast still appears.
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            } else if (msg.what == LOONAWIFICLOSE_WHAT) {
                setLoonaWifiCloseImage?.visibility = View.VISIBLE
            } else if (msg.what == MEDAL_WHAT) {
                // Reschedules itself, so the medal and novice-task requests repeat every 30000 ms
                // until MEDAL_WHAT is removed.
                this.sendEmptyMessageDelayed(MEDAL_WHAT, 30000)
                mViewModel.postIsDisplay(3, mDatabinding.medalCount)
                postNoviceTaskList()//请求新手任务列表
            } else if (msg.what == VIDEO_RELEASE_WHAT) {
                val state = videoPreview?.currentPlayState
                val activity = ActivityUtils.getTopActivity()
                XLog.i("setOnProgressListener   activity==$activity    isPlaying==${videoPreview?.isPlaying}    currentPlayState==$state")
                // Polls once a second while MainActivity stays on top; the preview is released
                // only once it is playing and another activity has come to the front, which also
                // ends the loop.
                if (videoPreview?.isPlaying == true && activity !is MainActivity) {
                    videoPreview?.pause()
                    videoPreview?.release()
                    // The loop has already stopped, so a pending stop request is dropped.
                    this.removeMessages(STOP_VIDEO_RELEASE_WHAT)
                } else {
                    this.sendEmptyMessageDelayed(VIDEO_RELEASE_WHAT, 1000)
                }
            } else if (msg.what == STOP_VIDEO_RELEASE_WHAT) {
                // Cancels the pending poll, ending the video watch loop.
                this.removeMessages(VIDEO_RELEASE_WHAT)
            }
        }
    }
    var osType = 0

    private var delayTime: Job? = null

    //游戏模式
    private var currentMode = -1

    var loonaGrowth: LoonaGrowth? = null
    var loonaType = 0
    private var isAllowControl = false//是否可以操控机器人

    private var isAllowRacingControl = false

    /**
     * 允许继续游戏操作
     */
    private var isContinueRacingGameControl = false

    private var animation: Animation? = null
    private var voltageAnimation: Animation? = null
    private var setAnimation: AnimatorSet? = null

    private var assistManager: GridLayoutManager? = null
    private var homeManager: LinearLayoutManager? = null
    private var homePopDecorAdapter: DecorAdapter? = null
    private var mAdapterDetails: HomePopAdapter? = null

    private var mAssistAdapter: HomeExpandAdapter? = null
    var homeNewAdapter: HomeNewAdapter? = null

    //程序是否处于前后台的判断
    var onPause = false

    private val MONITOR_INTERVAL = 160L//监听的间隔时间 毫秒

    private var startControlIntranetActivity = false

    private var mStartFrameTIme: Long = 0//记录开始帧率的起始时间
    private var mFrameCount = 0//总帧数
    private var currentTab = 0 //初始显示第一个页签
    private var familyEmail = ""//当前Bot设备的亲友邮箱
    var tabBean1List: List<HomeNewBean> = mutableListOf()
    var tabBean0List: List<HomeNewBean> = mutableListOf()
    private var mainGameList: MutableList<HomeHeadBean> = mutableListOf()
    private var miniGameList: MutableList<HomeHeadBean> = mutableListOf()//小程序
    private var flutterGameList: MutableList<HomeHeadBean> = mutableListOf()//Flutter插件
    private var assistList: MutableList<HomeHeadBean> = mutableListOf()//助手
    /**
     * 5 * 1000 ms = 5 s.
     */
    private val overtime = 5 * 1000L
    var pagView: PAGView? = null
    var setLoonaWifiCloseImage: AppCompatImageView? = null
    var hollowTips: AppCompatTextView? = null//Tip的提示
    var hollowImage: AppCompatImageView? = null//点击区域提示图片
    var pageListener: PAGView.PAGViewListener? = null
    private var useAge = 0 //使用中的用户年龄
    var screenHeight = 0
    var rightViewWidth = 0 //右侧视图的宽度
    var guideHollowOutView: GuideHollowOutView? = null
    var handImage: AppCompatImageView? = null
    private var userAvatarUrl = ""//用户头像信息
    /**
     * The what codes must stay distinct, since handleMessage and removeMessages tell messages
     * apart only by this value.
     */
    val DANCE_GAME_WHAT = 1
    val COTION_GAME_WHAT = 3 //助手游戏断开时间检测
    val FLUTTER_GAME_WHAT = 5
    val LOONAWIFICLOSE_WHAT = 1000
    val MEDAL_WHAT = 1001 //获奖勋章信息
    val VIDEO_RELEASE_WHAT = 1005 //执行视频监听
    val STOP_VIDEO_RELEASE_WHAT = 1006 //取消视频监听

    private var screenWidth = 0//屏幕宽度
    private var videoPreview: VideoView? = null

    private var pagList = ArrayList<String>()
    private var currentRobotConnectStatus = -1//当前连接机器的状态

    private var oldFileName = ""

    private var currentPhotoCommand = -1//当前拍照指令
    private var launcherResult: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved bundle is withheld from the base class, so the framework restores no view or
        // fragment state; only osType and electricity are read back by hand below.
        super.onCreate(null)
        savedInstanceState?.let {
            osType = it.getInt("osType", 0)
            XLog.i("当前连接osType值==${osType}")
            // Electricity and the mode icon are restored only while the socket is still connected;
            // otherwise just osType is kept.
            if (SocketManager.getInstance().isConnect()){
                // Falls back to 0 when the bundle has no "electricity" key.
                SocketManager.getInstance().BRAIN_ELECTRICITY = it.getInt("electricity")
                mViewModel.showCurrentModelIcon(SocketManager.getInstance().BRAIN_MODEL, mDatabinding.ivGroup)
                connectSuccess()
            }
        }

    }

}
