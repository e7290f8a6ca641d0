/*
 * Drives a robot's "inner world" screen: it plays looping asset videos, shows text sent by the
 * robot, and switches UI panels as the robot's mode and status change. Socket data reaches the
 * screen through the view model's receive list and through MonitorDeviceUtils.osTextStateChange.
 * Both paths set the string stepNumber and then call executeNext(). executeNext() first hides
 * nearly every child of the root ConstraintLayout, then shows the panels for the current step, so
 * any new view must be restored there or it stays hidden. Video changes go through playVideo(),
 * which fades the player out, loads the new asset, and fades it back in once playback reports the
 * playing state.
 */
package com.lanbera.cutedogbot.game.innerworld

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityInnerWorldBinding
import com.lanbera.cutedogbot.flutter.IWFlutterEngineManager
import com.lanbera.cutedogbot.gamephoto.innerword.InnerWoldGameFragment
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.utils.os.OsBean
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.utils.os.VoiceFileUtils
import com.lanbera.cutedogbot.widget.CircularProgressBar
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.DensityUtils
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.plugin.common.MethodChannel
import java.util.LinkedHashMap
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class InnerWorldActivity : BaseActivity<ActivityInnerWorldBinding, InnerWorldViewModel>() {
    /**
     * Instruction texts that are actually shown as bubbles; filled from qequestZhilingList when
     * that is non-empty, otherwise from the built-in JSON in getZhiLingList().
     */
    private var zhilingList: List<String>? = null
    /**
     * Latest instruction list delivered by the view model's voiceListUiBean; it only takes effect
     * the next time createZhiLingOs() runs.
     */
    private var qequestZhilingList: List<String>? = null
    /**
     * Created lazily the first time a 101300 message with parameter 1 and a payload longer than
     * four bytes arrives.
     */
    var voiceFileUtils: VoiceFileUtils? = null

    private val guide_6_0_0: String = "guide/guide_6_0_0.mp4"
    private val innerworld_lose: String = "innerworld/lose.mp4"
    private val innerworld_anger: String = "innerworld/anger.mp4"
    private val innerworld_fear: String = "innerworld/fear.mp4"
    private val innerworld_excitement: String = "innerworld/excitement.mp4"
    private val innerworld_gpt_listen: String = "innerworld/innerworld_gpt_listen.mp4"
    private val innerworld_gpt_analysis: String = "innerworld/innerworld_gpt_analysis.mp4"
    private val innerworld_gpt_answer: String = "innerworld/innerworld_gpt_answer.mp4"
    /**
     * Either restored by the FragmentManager after recreation or created once in
     * initGameFragment(); it gets every received socket bean before this activity handles it.
     */
    private var gameFragment: InnerWoldGameFragment? = null
    /**
     * Only holds the transaction used to add the game fragment; it is not reused after the commit.
     */
    private var transaction: FragmentTransaction? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_inner_world
    }

    /**
     * finish() only schedules closing, so when there is no socket connection and photo debug is
     * off, the rest of onCreate and the base class setup still run. The enter event is posted only
     * on a fresh start, not when the activity is recreated from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("InnerWorldActivity   savedInstanceState==" + savedInstanceState)
        if (!SocketManager.getInstance().isConnect && !MmkvManager.photoDebug) {
            finish()
        }
        if (savedInstanceState == null) {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["event_id"] = "innerWorld.enter"
            AppDataManager.getIntance().appViewModel.postDataPointApp(map)
        }
    }

    /**
     * The order below matters: the listener must be registered before the first playVideo() so the
     * fade-in on the playing state happens. switchModel() then picks the step for the robot's
     * current mode and lays out the panels, and showOs() and showGptMessage() may replace the text
     * and video that the step chose.
     */
    override fun initView() {
        ViewLayoutUtils.setCommMargen(mDatabinding.innerWorldBack, this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.openCamera, this)
        mDatabinding.lookTitle.maxHeight =
            ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_100)
        mDatabinding.lookTitle.maxWidth =
            ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) * 2
        mDatabinding.guideBottomMessage.maxWidth =
            ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) * 2
        mDatabinding.videoView.setScreenScaleType(5)
        ViewColorUtils.setShape180(mDatabinding.openCamera, ViewColorUtils.getColor(R.color.black_translucent_30))
        GlideUtils.setImageUrl(R.drawable.innerword_bg, mDatabinding.innerworldBg)
        val intent: Intent? = getIntent()
        if (intent != null) {
            // fromType defaults to 0 when the extra is absent; only the value 10 triggers the
            // success toast.
            fromType = intent.getIntExtra("fromType", 0)
            if (fromType == 10) {
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.gpt_enter_success))
            }
            XLog.i("当前来自==$fromType")
        }
        // Playback states arrive as raw ints; the log text next to each branch names the state.
        mDatabinding.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    0 -> XLog.i("loopPlayer STATE_IDLE")
                    4 -> XLog.i("loopPlayer STATE_PAUSED")
                    7 -> XLog.i("loopPlayer STATE_BUFFERED")
                    // A video becomes visible only here: playVideo() fades the view to alpha 0
                    // before loading, and this fade back to 1 runs once frames are playing. The
                    // retry counter is cleared so a later error gets a fresh three attempts.
                    3 -> {
                        XLog.i("loopPlayer STATE_PLAYING")
                        rePlayCount = 0
                        animatorAlpha(0f, 1f, mDatabinding.videoView)
                    }

                    -1 -> {
                        XLog.i(
                            "loopPlayer STATE_ERROR   rePlayCount==" + rePlayCount + "    lastVideoName==" + lastVideoName
                        )
                        // Up to three reloads of lastVideoName are tried in a row; isPlayErr=true
                        // bypasses the same-name check in playVideo(). Because PREPARED and
                        // PLAYING reset rePlayCount, the limit only counts consecutive failures.
                        if (rePlayCount < 3) {
                            rePlayCount++
                            playVideo(lastVideoName, isPlayVideo, true)
                        }
                        // A crash report is uploaded on every error, including the ones that are
                        // retried.
                        CustomCrashUtil.upLoadCrash("InnerWorld视频播放失败  stepNumber==" + stepNumber + "    getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo())
                    }

                    1 -> XLog.i("loopPlayer STATE_PREPARING")
                    2 -> {
                        XLog.i("loopPlayer STATE_PREPARED")
                        rePlayCount = 0
                    }

                    6 -> XLog.i("loopPlayer STATE_BUFFERING")
                }
            }
        })
        // lastVideoName starts empty, so this first call always goes through the fade-and-load
        // path.
        playVideo(guide_6_0_0)
        ViewLayoutUtils.setMovementMethod(mDatabinding.lookTitle)
        switchModel(SocketManager.getInstance().BRAIN_MODEL)
        showOs(SocketManager.getInstance().BRAIN_OS_ID)
        showGptMessage()
        initGameFragment()
    }

    /**
     * 初始化小游戏
     */
    private fun initGameFragment() {
        // After a configuration change the FragmentManager has already re-added the fragment to
        // fvContainer; reusing it here avoids stacking a second copy on top.
        val restored = supportFragmentManager.findFragmentById(mDatabinding.fvContainer.id)
        if (restored is InnerWoldGameFragment) {
            gameFragment = restored
            return
        }
        gameFragment = InnerWoldGameFragment()
        transaction = supportFragmentManager.beginTransaction()
        if (transaction != null) {
            transaction?.add(mDatabinding.fvContainer.id, gameFragment!!)
            // commitAllowingStateLoss lets the add go through even if the state was already saved;
            // in that case the add can be lost on restore, and the lookup above will then find
            // nothing and create a new fragment.
            transaction?.commitAllowingStateLoss()
        }
    }

    /**
     * Starts socket monitoring and the language request in the view model, then hands the current
     * locale to the Flutter side.
     */
    override fun initData() {
        mViewModel.monitorSocketReceiveData()
        mViewModel.postLanguageControlApi()
        cacheFragment()
    }

    override fun initClick() {
        mDatabinding.innerWorldBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mDatabinding.replaceVoice.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showZhiLingUI()
            }
        })
        mDatabinding.openCamera.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                openAlbum(PhotoRecordActivity::class.java);
            }
        })
        // Reads the connection flag without using the result.
        SocketManager.getInstance().isConnect
    }

    /**
     * Two socket-driven inputs feed the step machine: osTextStateChange values 3 to 8 control the
     * top text and the answer options, and receiveDataLiveData carries raw command beans.
     */
    override fun createObserver() {
        // Value 3 reloads the OS text and 5 reloads the GPT text; 4 and 6 clear the text. Each of
        // these four also hides the answer options, which stops the countdown. Value 8 moves to
        // step 8.1 to show the options. Null and any other value are ignored.
        MonitorDeviceUtils.osTextStateChange.observe(this) { integer: Int? ->
            if (integer != null && integer == 3) {
                showOs(SocketManager.getInstance().BRAIN_OS_ID)
                visibleABC(View.GONE)
            } else if (integer != null && integer == 4) {
                XLog.i("InnerWorldActivity 停止显示OS文案")
                mDatabinding.lookTitle.text = ""
                visibleABC(View.GONE)
            } else if (integer != null && integer == 5) {
                showGptMessage()
                visibleABC(View.GONE)
            } else if (integer != null && integer == 6) {
                XLog.i("InnerWorldActivity 停止显示gpt文案")
                mDatabinding.lookTitle.text = ""
                visibleABC(View.GONE)
            } else if (integer != null && integer == 8) {
                XLog.i("InnerWorldActivity 收到Loona chatGpt消息显示abc选项")
                stepNumber = "8.1"
                executeNext()
            }
        }
        // Called after observe() has been registered for this activity.
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)

        mViewModel.receiveDataLiveData.observe(this) { mutableList ->
            val mutableIterator: MutableIterator<ReceiveDataBean> = mutableList.iterator()
            // Beans are consumed in place: each one is removed from the list object after
            // handling, so the same bean is not processed again if that list is delivered again.
            while (mutableIterator.hasNext()) {
                val bean: ReceiveDataBean = mutableIterator.next()
                val command = bean.command
                // The game fragment sees every command, including those this activity also reacts
                // to below.
                gameFragment?.commandBody(bean)
                when (command) {
                    // The first four bytes of the body are read as an int status code; each known
                    // code picks a warning or instruction step, and unknown codes are ignored. For
                    // example, body bytes decoding to 5200 set step 4.4 and show the low-network
                    // warning.
                    404 -> {
                        bean.body?.let {
                            val parameter = ByteUtils.bytesToInt(it, 0)
                            XLog.i("InnerWorldActivity  command==%d   parameter==%d", command, parameter)
                            when (parameter) {
                                5100 -> {
                                    stepNumber = "4.3"
                                    executeNext()
                                }

                                5600 -> {
                                    //没有Hollowness 空腔
                                    stepNumber = "4.6"
                                    executeNext()
                                }

                                580 -> {
                                    stepNumber = "4.2"
                                    executeNext()
                                }

                                5200 -> {
                                    stepNumber = "4.4"
                                    executeNext()
                                }

                                5300 -> {
                                    stepNumber = "4.5"
                                    executeNext()
                                }

                                5700 -> {
                                    //连接超时
                                    stepNumber = "4.7"
                                    executeNext()
                                }
                            }
                        }
                    }

                    // A mode change from the robot restarts the step machine through
                    // switchModel(), the same way initView() does with the cached mode.
                    4 -> {
                        XLog.i("InnerWorldActivity  command==%d", command)
                        bean.body?.let {
                            val model = ByteUtils.bytesToInt(it, 0)
                            switchModel(model)
                        }
                    }

                    // Only parameter 1 with more than the four header bytes is handled; the
                    // payload is processed on the IO dispatcher so the main thread is not blocked,
                    // and the coroutine is cancelled with the activity's lifecycle.
                    101300 -> {
                        bean.body?.let {
                            val parameter = ByteUtils.bytesToInt(it, 0)
                            XLog.i("InnerWorldActivity  command==%d   parameter==%d ", command, parameter)
                            if (parameter == 1) {
                                if (it.size > 4) {
                                    if (voiceFileUtils == null) {
                                        voiceFileUtils = VoiceFileUtils()
                                    }
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        loadVoiceInstruct(it)
                                    }
                                }
                            }
                        }

                    }
                }
                mutableIterator.remove()
            }
        }
        // Stored only; it is picked up the next time the instruction bubbles are built.
        mViewModel.voiceListUiBean.observe(this) { bean -> qequestZhilingList = bean }
    }

    private fun createObserverVoiceTask(activity: InnerWorldActivity, bytes: ByteArray) {
    }

    /**
     * 隐藏小游戏
     */
    private fun hideGameMode() {
        // Runs at the end of every goneAllView(), after fvContainer has just been made visible.
        XLog.i("hideGameMode     SocketManager.getInstance().BRAIN_MODEL==" + SocketManager.getInstance().BRAIN_MODEL)
        // In modes 8000 and 4 the game container is hidden and the fragment is told to show its
        // list and end button; every other mode shows the container again.
        if (SocketManager.getInstance().BRAIN_MODEL == 8000 || SocketManager.getInstance().BRAIN_MODEL == 4) {
            mDatabinding.fvContainer.visibility = View.GONE
            gameFragment?.showGameList()
            gameFragment?.showEndGameBtn()
        } else {
            mDatabinding.fvContainer.visibility = View.VISIBLE
        }
    }

    /**
     * GPT_MESSAGE is a byte array whose first four bytes are skipped and whose remainder is UTF-8
     * text. For example, a 10-byte array gives a 6-byte string. Arrays of four bytes or fewer, or
     * null, leave the screen unchanged.
     */
    private fun showGptMessage() {
        val gptByte: ByteArray? = SocketManager.getInstance().GPT_MESSAGE
        XLog.i("InnerWorldActivity   gptByte?.size==" + gptByte?.size)
        if (gptByte != null && gptByte.size > 4) {
            mDatabinding.guideBottomMessage.visibility = View.GONE
            mDatabinding.innerworldBg.setImageResource(R.color.black)
            val gptMessageByte = ByteArray(gptByte.size - 4)
            System.arraycopy(gptByte, 4, gptMessageByte, 0, gptMessageByte.size)
            val gptMessage = String(gptMessageByte, Charsets.UTF_8)
            XLog.i("InnerWorldActivity  gptMessageByte==" + gptMessageByte.size + "   gptMessage==" + gptMessage)
            // lifecycleScope runs on the main thread and is cancelled on destroy; the 20 ms delay
            // lets the text view settle before it is scrolled to the top and filled.
            lifecycleScope.launch {
                delay(20)
                mDatabinding.lookTitle.scrollTo(0, 0)
                mDatabinding.lookTitle.text = gptMessage
            }
            // GPT text uses a smaller size (sp_18) than OS text (sp_34), and each path sets its
            // own size because both write into lookTitle.
            ViewLayoutUtils.setTextSize(this, mDatabinding.lookTitle, R.dimen.sp_18)
            playVideo(innerworld_gpt_answer)
        }
    }

    /**
     * 加载os文案
     */
    private fun showOs(osId: String?) {
        // Needs a live connection and a non-empty id; otherwise the current text and video stay as
        // they are. The text is cleared and scrolled to the top before the load so no old content
        // shows while it arrives.
        if (SocketManager.getInstance().isConnect && !TextUtils.isEmpty(osId)) {
            mDatabinding.lookTitle.text = ""
            mDatabinding.lookTitle.scrollTo(0, 0)
            OsUtils.osLoadById(osId, mDatabinding.lookTitle) { bean: OsBean? ->
                ViewLayoutUtils.setTextSize(this, mDatabinding.lookTitle, R.dimen.sp_34)
                // A missing bean gives type 0, which setVideoData() maps to the default guide
                // video.
                val osType: Int = bean?.os_type ?: 0
                XLog.i("InnerWorldActivity    executeNext   OS文案来了")
                setVideoData(osType)
            }
        }
    }

    /**
     * Current step of the screen's state machine, compared as a string in executeNext(). Mode
     * switches, socket status codes and osTextStateChange all set it, and each of them then calls
     * executeNext() to redraw.
     */
    var stepNumber = "1.0"

    // 根据机器人模式切换步骤
    private fun switchModel(model: Int) {
        // Maps a robot mode to a base step. Two mappings are not one-to-one: mode 70 gives step
        // 5.0 and mode 8 gives 6.0. An unknown mode keeps the previous step, and executeNext()
        // still redraws it.
        XLog.i("switchModel==$model")
        when (model) {
            4 -> {
                stepNumber = "4.0"
            }

            8000 -> {
                stepNumber = "8.0"
            }

            2 -> {
                stepNumber = "2.0"
            }

            3 -> {
                stepNumber = "3.0"
            }

            // Mode 16000 shows a failure toast and closes the screen; the return skips
            // executeNext() so no panels are rebuilt on a finishing activity.
            16000 -> {
                ToastUtils.showFailedSpecial(LanguageUtils.getLanguageString(R.string.cr_os_power))
                finish()
                return
            }

            1 -> {
                stepNumber = "1.0"
            }

            70 -> {
                stepNumber = "5.0"
            }

            7 -> {
                stepNumber = "7.0"
            }

            8 -> {
                stepNumber = "6.0"
            }
        }
        executeNext()
    }

    /**
     * Cycles through every step in a fixed order and wraps from 8.1 back to 1.0, then plays a
     * random OS video.
     */
    private fun debugSkip() {
        if (TextUtils.equals(stepNumber, "1.0")) {
            stepNumber = "2.0"
        } else if (TextUtils.equals(stepNumber, "2.0")) {
            stepNumber = "3.0"
        } else if (TextUtils.equals(stepNumber, "3.0")) {
            stepNumber = "4.0"
        } else if (TextUtils.equals(stepNumber, "4.0")) {
            stepNumber = "4.1"
        } else if (TextUtils.equals(stepNumber, "4.1")) {
            stepNumber = "4.2"
        } else if (TextUtils.equals(stepNumber, "4.2")) {
            stepNumber = "4.3"
        } else if (TextUtils.equals(stepNumber, "4.3")) {
            stepNumber = "4.4"
        } else if (TextUtils.equals(stepNumber, "4.4")) {
            stepNumber = "4.5"
        } else if (TextUtils.equals(stepNumber, "4.5")) {
            stepNumber = "4.6"
        } else if (TextUtils.equals(stepNumber, "4.6")) {
            stepNumber = "4.7"
        } else if (TextUtils.equals(stepNumber, "4.7")) {
            stepNumber = "5.0"
        } else if (TextUtils.equals(stepNumber, "5.0")) {
            stepNumber = "6.0"
        } else if (TextUtils.equals(stepNumber, "6.0")) {
            stepNumber = "7.0"
        } else if (TextUtils.equals(stepNumber, "7.0")) {
            stepNumber = "8.0"
        } else if (TextUtils.equals(stepNumber, "8.0")) {
            stepNumber = "8.1"
        } else if (TextUtils.equals(stepNumber, "8.1")) {
            stepNumber = "1.0"
        }
        executeNext()
        // nextInt(13) yields 0 to 12, so types 1 to 4, 11 and 12 can come up, and the others fall
        // into the default branch.
        setVideoData(Random().nextInt(13))
    }

    /**
     * 根据OS类型播放对应视频
     */
    private fun setVideoData(osType: Int) {
        // Types 1 to 4 keep the default background image; types 11 to 13 switch it to black for
        // the GPT videos. Any other value, including 0, plays the guide video.
        XLog.i("osType==" + osType)
        when (osType) {
            1 ->  //excitement动画 --- innerworld_excitement
            {
                GlideUtils.setImageUrl(R.drawable.innerword_bg, mDatabinding.innerworldBg)
                playVideo(innerworld_excitement)
            }

            2 -> { //lose动画 --- innerworld_lose
                GlideUtils.setImageUrl(R.drawable.innerword_bg, mDatabinding.innerworldBg)
                playVideo(innerworld_lose)
            }

            3 -> {
                //anger恼怒动画--- innerworld_anger
                GlideUtils.setImageUrl(R.drawable.innerword_bg, mDatabinding.innerworldBg)
                playVideo(innerworld_anger)
            }

            4 ->   //fear恐惧动画     innerworld_fear
            {
                GlideUtils.setImageUrl(R.drawable.innerword_bg, mDatabinding.innerworldBg)
                playVideo(innerworld_fear)
            }

            // Type 11 also redraws the screen as step 8.0, which shows the GPT language and exit
            // hint before the listen video starts.
            11 -> {
                //gpt内心世界聆听
                stepNumber = "8.0"
                executeNext()
                mDatabinding.innerworldBg.setImageResource(R.color.black)
                playVideo(innerworld_gpt_listen)
            }

            12 -> {
                //gpt内心世界思考动画
                mDatabinding.guideBottomMessage.visibility = View.GONE
                mDatabinding.innerworldBg.setImageResource(R.color.black)
                playVideo(innerworld_gpt_analysis)
            }

            13 -> {
                //gpt内心世界内容显示
                mDatabinding.guideBottomMessage.visibility = View.GONE
                mDatabinding.innerworldBg.setImageResource(R.color.black)
                playVideo(innerworld_gpt_answer)
            }

            else -> {
                //默认动画
                GlideUtils.setImageUrl(R.drawable.innerword_bg, mDatabinding.innerworldBg)
                playVideo(guide_6_0_0)
            }
        }
    }

    /**
     * Redraws the whole overlay for stepNumber. It first removes the instruction bubbles and hides
     * the other views, then shows only what the step needs. Steps without a branch here, such as
     * 1.0 to 4.0 and 5.0 to 7.0, show just the base views that goneAllView() keeps.
     */
    internal fun executeNext() {
        XLog.i("executeNext   stepNumber==" + stepNumber)
        // Must run before goneAllView() so the lookTitle constraints are reset before any step
        // rebuilds them.
        goneGuideVoiceUI()
        // This also hides the lazily created option buttons, the countdown ring and lookMessage,
        // because they are children of the same layout; steps 4.2 and 8.1 show them again.
        goneAllView()
        // executeInstructContent is empty unless something else sets it, so step 4.1 can show an
        // empty message.
        if (TextUtils.equals(stepNumber, "4.1")) {
            mDatabinding.executeVoiceMessage2.visibility = View.VISIBLE
            mDatabinding.executeVoiceMessage2.text = executeInstructContent
        } else if (TextUtils.equals(stepNumber, "4.2")) {
            mDatabinding.replaceVoice.visibility = View.VISIBLE
            //更换新指令按钮
            mDatabinding.replaceVoice.text = LanguageUtils.getLanguageString(R.string.gd_5_refresh)
            ViewLayoutUtils.setDrawableLeft(mDatabinding.replaceVoice, R.drawable.ap_refresh)
            // Step 4.2 shows the refresh button and a fresh random set of six instruction bubbles;
            // tapping the button calls showZhiLingUI() again for another draw.
            showZhiLingUI()
        } else if (TextUtils.equals(stepNumber, "4.3")) {
            mDatabinding.guideBottomMessage.visibility = View.VISIBLE
            mDatabinding.guideBottomMessage.text = LanguageUtils.getLanguageString(R.string.gd_5_unknow)
            ViewLayoutUtils.setDrawableLeft(mDatabinding.guideBottomMessage, R.drawable.icon_dance_guide_warn)
            mDatabinding.innerWorldImage.visibility = View.GONE
        } else if (TextUtils.equals(stepNumber, "4.4")) {
            //网络不稳定
            mDatabinding.guideBottomMessage.visibility = View.VISIBLE
            mDatabinding.guideBottomMessage.text = LanguageUtils.getLanguageString(R.string.gd_net_low)
            ViewLayoutUtils.setDrawableLeft(mDatabinding.guideBottomMessage, R.drawable.icon_dance_guide_warn)
        } else if (TextUtils.equals(stepNumber, "4.5")) {
            //背包已满
            mDatabinding.guideBottomMessage.visibility = View.VISIBLE
            mDatabinding.guideBottomMessage.text = LanguageUtils.getLanguageString(R.string.gd_5_nospack)
            ViewLayoutUtils.setDrawableLeft(mDatabinding.guideBottomMessage, R.drawable.icon_dance_guide_warn)
        } else if (TextUtils.equals(stepNumber, "4.6")) {
            mDatabinding.executeVoiceMessage2.visibility = View.GONE
            mDatabinding.guideBottomMessage.visibility = View.VISIBLE
            mDatabinding.guideBottomMessage.text = LanguageUtils.getLanguageString(R.string.rb_hollowness_undo)
            ViewLayoutUtils.setDrawableLeft(mDatabinding.guideBottomMessage, R.drawable.icon_dance_guide_warn)
        } else if (TextUtils.equals(stepNumber, "4.7")) {
            //连接超时
            mDatabinding.guideBottomMessage.visibility = View.VISIBLE
            mDatabinding.guideBottomMessage.text = LanguageUtils.getLanguageString(R.string.gd_net_timeout)
            ViewLayoutUtils.setDrawableLeft(mDatabinding.guideBottomMessage, R.drawable.icon_dance_guide_warn)
        } else if (TextUtils.equals(stepNumber, "8.0")) {
            setGptSpeakLanage()
        } else if (TextUtils.equals(stepNumber, "8.1")) {
            // Options are shown only when the current text contains the characters 1, 2 and 3
            // somewhere in it. Otherwise step 8.1 shows just the base views.
            val text = mDatabinding.lookTitle.text.toString()
            if (text.contains("1") && text.contains("2") && text.contains("3")) {
                setGptSpeakLanage()
                // The ring and the three option buttons are created once and reused; later visits
                // only make them visible again through visibleABC().
                if (circleProgress == null) {
                    circleProgress = CircularProgressBar(this)
                    circleProgress!!.id = R.id.inner_world_circleProgress
                    val dimensionDp30 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
                    // The ring is centred horizontally and aligned vertically with the back
                    // button.
                    val cpParams = ConstraintLayout.LayoutParams(dimensionDp30, dimensionDp30)
                    cpParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    cpParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    cpParams.topToTop = R.id.inner_world_back
                    cpParams.bottomToBottom = R.id.inner_world_back
                    cpParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
                    circleProgress!!.layoutParams = cpParams
                    mDatabinding.constraintLayout.addView(circleProgress)

                    //abc显示
                    val dimensionDp40 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
                    val dimensionDp100 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_100)

                    // Each button shows its number and sends that number (1, 2 or 3) as the chosen
                    // answer; hiding the options first stops the countdown.
                    textA = AppCompatTextView(this)
                    textA!!.gravity = Gravity.CENTER
                    textA!!.id = R.id.inner_world_textA
                    textB = AppCompatTextView(this)
                    textB!!.gravity = Gravity.CENTER
                    textB!!.id = R.id.inner_world_textB
                    textC = AppCompatTextView(this)
                    textC!!.gravity = Gravity.CENTER
                    textC!!.id = R.id.inner_world_textC
                    ViewLayoutUtils.setTextSize(this, textA, R.dimen.sp_16)
                    textA!!.setTextColor(ViewColorUtils.getColor(R.color.white))
                    textA!!.text = "1"
                    textA!!.background = ContextCompat.getDrawable(this, R.drawable.currency_btn2)
                    ViewLayoutUtils.setTextSize(this, textB, R.dimen.sp_16)
                    textB!!.setTextColor(ViewColorUtils.getColor(R.color.white))
                    textB!!.text = "2"
                    textB!!.background = ContextCompat.getDrawable(this, R.drawable.currency_btn2)
                    ViewLayoutUtils.setTextSize(this, textC, R.dimen.sp_16)
                    textC!!.setTextColor(ViewColorUtils.getColor(R.color.white))
                    textC!!.text = "3"
                    textC!!.background = ContextCompat.getDrawable(this, R.drawable.currency_btn2)

                    mDatabinding.constraintLayout.addView(textA)
                    mDatabinding.constraintLayout.addView(textB)
                    mDatabinding.constraintLayout.addView(textC)
                    textA!!.setOnClickListener(object : MyOnClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            visibleABC(View.GONE)
                            //发送选中的下标
                            CommDataFactory.sendChatGptAnswerCommand(1)
                        }
                    })
                    textB!!.setOnClickListener(object : MyOnClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            visibleABC(View.GONE)
                            //发送选中的下标
                            CommDataFactory.sendChatGptAnswerCommand(2)
                        }
                    })
                    textC!!.setOnClickListener(object : MyOnClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            visibleABC(View.GONE)
                            //发送选中的下标
                            CommDataFactory.sendChatGptAnswerCommand(3)
                        }
                    })
                    // A, B and C form a packed horizontal chain: A sits between the parent start
                    // and B, C between B and the parent end, with 40 dp gaps. A is placed between
                    // the bottom of lookTitle and the top of guideBottomMessage, and B and C align
                    // to A.
                    val ap1 = ConstraintLayout.LayoutParams(dimensionDp100, dimensionDp40)
                    ap1.marginEnd = dimensionDp40
                    ap1.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    ap1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    ap1.endToStart = R.id.inner_world_textB
                    ap1.topToBottom = mDatabinding.lookTitle.id
                    ap1.bottomToTop = mDatabinding.guideBottomMessage.id
                    textA!!.layoutParams = ap1
                    val ap2 = ConstraintLayout.LayoutParams(dimensionDp100, dimensionDp40)
                    ap2.marginEnd = dimensionDp40
                    ap2.marginStart = dimensionDp40
                    ap2.startToEnd = R.id.inner_world_textA
                    ap2.endToStart = R.id.inner_world_textC
                    ap2.topToTop = R.id.inner_world_textA
                    ap2.bottomToBottom = R.id.inner_world_textA
                    textB!!.layoutParams = ap2
                    val ap3 = ConstraintLayout.LayoutParams(dimensionDp100, dimensionDp40)
                    ap3.marginStart = dimensionDp40
                    ap3.startToEnd = R.id.inner_world_textB
                    ap3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    ap3.topToTop = R.id.inner_world_textA
                    ap3.bottomToBottom = R.id.inner_world_textA
                    textC!!.layoutParams = ap3
                } else {
                    visibleABC(View.VISIBLE)
                }
                // The extra space reserved (dp_220 instead of dp_100) leaves room for the option
                // row, matching what visibleABC(View.VISIBLE) sets.
                mDatabinding.lookTitle.maxHeight =
                    ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_220)
                // getHeight() is the size from the last layout pass. If the text is taller, it is
                // scrolled so its end is visible; for example, 900 px of content in a 600 px view
                // scrolls by 300.
                val contentHeight: Int = ViewLayoutUtils.getTextViewContentHeight(mDatabinding.lookTitle)
                val lookTitleHeight: Int = mDatabinding.lookTitle.getHeight()
                if (contentHeight > lookTitleHeight) {
                    mDatabinding.lookTitle.scrollTo(0, contentHeight - lookTitleHeight)
                }
                // This starts the 10-second countdown shown in the ring. Each tick in the handler
                // (InnerWorldHandler) reschedules the next one.
                handler.sendEmptyMessageDelayed(1, 1000)
                // The ring starts at the top (270 degrees) and shows 10, matching the timeOver
                // value that visibleABC() resets.
                circleProgress?.textColor = ViewColorUtils.getColor(R.color.white)
                circleProgress?.textSize = DensityUtils.sp2px(this, 12)
                circleProgress?.text = 10.toString()
                circleProgress?.setStartAngle(270)
                circleProgress?.setProgress(-100f)
            }
        }
    }

    /**
     * Exit phrases per language code; the map, exitGpt and lexLanguage are filled on the first
     * call only, so a later language change is not reflected on this screen. A code not in the map
     * leaves exitGpt null.
     */
    var gptLanguageMap: MutableMap<String, String>? = null
    var exitGpt: String? = null
    var lexLanguage: String? = null
    private fun setGptSpeakLanage() {
        mDatabinding.guideBottomMessage.visibility = View.VISIBLE
        if (gptLanguageMap == null) {
            gptLanguageMap = LinkedHashMap()
            gptLanguageMap!!["en_US"] = "End the conversation"
            gptLanguageMap!!["zh_CN"] = "结束聊天"
            gptLanguageMap!!["ja_JP"] = "チャットを終了する"
            gptLanguageMap!!["de_DE"] = "Dialog beenden"
            gptLanguageMap!!["fr_FR"] = "Quitter le chat"
            gptLanguageMap!!["es_ES"] = "Salir del chat"
            gptLanguageMap!!["ko_KR"] = "채팅 종료"
            gptLanguageMap!!["it_IT"] = "Esci dalla chat"
            exitGpt = gptLanguageMap!![MmkvManager.getLoonaSettingLanguage()]
            lexLanguage = MmkvManager.getLoonaSettingLanguageName()
        }
        // The hint combines the robot's language name and the exit phrase; the left icon is
        // removed because the warning steps set one on the same view.
        mDatabinding.guideBottomMessage.text = LanguageUtils.getLanguageString(
            R.string.gpt_speak_lan_tips,
            lexLanguage, exitGpt
        )
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideBottomMessage, 0)
    }

    /**
     * These four views are added to the layout in step 8.1 and stay null until then, so
     * visibleABC() may be called before they exist.
     */
    var circleProgress: CircularProgressBar? = null
    var textA: AppCompatTextView? = null
    var textB: AppCompatTextView? = null
    var textC: AppCompatTextView? = null
    /**
     * Shows or hides the answer options and always stops the countdown: pending tick messages are
     * removed and timeOver returns to 10. Showing them reserves dp_220 below lookTitle, and hiding
     * them restores dp_100.
     */
    fun visibleABC(visible: Int) {
        handler.removeMessages(1)
        timeOver = 10
        circleProgress?.visibility = visible
        textA?.visibility = visible
        textB?.visibility = visible
        textC?.visibility = visible
        if (visible == View.GONE) {
            mDatabinding.lookTitle.maxHeight = ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_100)
        } else {
            mDatabinding.lookTitle.maxHeight = ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_220)
        }
    }

    /**
     * Hides every child except the video player, then shows the back button, camera button,
     * background, text and game container again. hideGameMode() runs last and can hide the game
     * container again for game modes.
     */
    private fun goneAllView() {
        for (i in 0 until mDatabinding.constraintLayout.childCount) {
            val childAt = mDatabinding.constraintLayout.getChildAt(i)
            if (childAt !is VideoView) {
                childAt.visibility = View.GONE
            }
        }
        mDatabinding.innerWorldBack.visibility = View.VISIBLE
        mDatabinding.openCamera.visibility = View.VISIBLE
        mDatabinding.innerworldBg.visibility = View.VISIBLE
        mDatabinding.lookTitle.visibility = View.VISIBLE
        mDatabinding.fvContainer.visibility = View.VISIBLE
        hideGameMode()
    }

    /**
     * Name of the asset that is loaded (or being loaded); it is used to skip repeat requests and
     * to reload after a playback error.
     */
    var lastVideoName: String = ""
    /**
     * Consecutive playback errors; cleared on the prepared and playing states.
     */
    var rePlayCount: Int = 0
    /**
     * True while the loaded video is the one requested, false from the start of a fade-out until
     * its end callback loads the new asset; the error retry passes it back to choose between
     * reloading right away and fading again.
     */
    var isPlayVideo: Boolean = false
    private var fromType: Int = 0
    /**
     * Two-phase switch: a call with the defaults only starts a fade-out. The fade's end callback
     * calls back with isPlayVideo=true, which releases the player, loads the asset and records
     * lastVideoName. Asking for the video already loaded does nothing unless isPlayErr is set.
     */
    private fun playVideo(videoName: String, isPlayVideo: Boolean = false, isPlayErr: Boolean = false) {
        try {
            if (!TextUtils.equals(videoName, lastVideoName) || isPlayErr) {
                this.isPlayVideo = isPlayVideo
                if (isPlayVideo) {
                    val currentPlayerFactory =
                        Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
                    mDatabinding.videoView.release()
                    // The ExoPlayer factory is given an android_asset URL; other player factories
                    // get an AssetFileDescriptor opened from assets. openFd throws if the asset is
                    // missing, and the catch below only logs it.
                    if (currentPlayerFactory is ExoMediaPlayerFactory) {
                        mDatabinding.videoView.setUrl("file:///android_asset/$videoName")
                    } else {
                        val assetFileDescriptor = resources.assets.openFd(videoName)
                        mDatabinding.videoView.setAssetFileDescriptor(assetFileDescriptor)
                    }
                    // Videos loop until another one is requested; alpha is still 0 here and is
                    // raised when the playing state arrives.
                    mDatabinding.videoView.setLooping(true)
                    mDatabinding.videoView.start()
                    lastVideoName = videoName
                } else {
                    // Cancelling a running fade-out still fires its end callback, so a quick
                    // second request first loads the earlier video before the new fade starts.
                    animatorAlpha(1.0f, 0.0f, mDatabinding.videoView, videoName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e("playVideo     e.message==" + e.message)
        }
    }

    /**
     * Instruction bubbles currently added to the layout; they are removed from the layout and the
     * list is cleared before each rebuild and on every executeNext().
     */
    private val osList = ArrayList<View>()
    /**
     * Subtitle created once next to the refresh button; goneGuideVoiceUI() only hides it, and
     * createZhiLingOs() shows it again.
     */
    var lookMessage: AppCompatTextView? = null

    /**
     * Undoes the bubble layout: removes the bubbles and anchors lookTitle back to the parent
     * bottom so it is no longer chained above lookMessage.
     */
    private fun goneGuideVoiceUI() {
        for (lookTextView in osList) {
            mDatabinding.constraintLayout.removeView(lookTextView)
        }
        osList.clear()
        val ap1 = mDatabinding.lookTitle.layoutParams as ConstraintLayout.LayoutParams
        ap1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ap1.topMargin = 0
        ap1.bottomMargin = 0
        ap1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        ap1.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        mDatabinding.lookTitle.layoutParams = ap1
        if (lookMessage != null) {
            lookMessage!!.visibility = View.GONE
        }
    }

    private fun showZhiLingUI() {
        createZhiLingOs()
    }

    /**
     * Text for step 4.1; it starts empty.
     */
    var executeInstructContent = ""
    /**
     * Builds the instruction panel: the subtitle with the refresh button to its right under
     * lookTitle, and six random instruction bubbles placed around the screen.
     */
    private fun createZhiLingOs() {
        // The refresh button is re-anchored to the subtitle only once, when the subtitle is
        // created; its constraints stay that way afterwards.
        if (lookMessage == null) {
            lookMessage = AppCompatTextView(this)
            lookMessage!!.setTextColor(ViewColorUtils.getColor(R.color.white))
            ViewLayoutUtils.setTextSize(this, lookMessage, R.dimen.sp_16)
            lookMessage!!.id = View.generateViewId()
            val ap1 = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ap1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            ap1.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            ap1.endToStart = mDatabinding.replaceVoice.id
            ap1.topToBottom = mDatabinding.lookTitle.id
            ap1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            ap1.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
            lookMessage!!.layoutParams = ap1
            lookMessage!!.text = LanguageUtils.getLanguageString(R.string.gd_5_subTip)
            mDatabinding.constraintLayout.addView(lookMessage)

            val layoutParams = mDatabinding.replaceVoice.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                val params = layoutParams
                params.topToTop = lookMessage!!.id
                params.bottomToBottom = lookMessage!!.id
                params.startToEnd = lookMessage!!.id
                params.marginStart = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
                mDatabinding.replaceVoice.layoutParams = params
            }
        }
        lookMessage!!.visibility = View.VISIBLE
        // lookTitle is chained above the subtitle while the panel is up; goneGuideVoiceUI()
        // reverts this.
        val ap1 = mDatabinding.lookTitle.layoutParams as ConstraintLayout.LayoutParams
        ap1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ap1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        ap1.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        ap1.bottomToTop = lookMessage!!.id
        mDatabinding.lookTitle.layoutParams = ap1
        for (lookTextView in osList) {
            mDatabinding.constraintLayout.removeView(lookTextView)
        }
        osList.clear()
        // The server list wins when it has entries; otherwise the list already held, or the
        // built-in one, is used.
        if (qequestZhilingList != null && !qequestZhilingList!!.isEmpty()) {
            zhilingList = qequestZhilingList
        }
        getZhiLingList()
        if (zhilingList != null) {
            // Six independent draws with replacement, one per slot 0 to 5, so the same instruction
            // can appear more than once. An empty entry leaves its slot without a bubble.
            for (i in 0..5) {
                val random = Random()
                var index = random.nextInt(zhilingList!!.size)
                if (index >= zhilingList!!.size - 1) {
                    index = zhilingList!!.size - 1
                }
                XLog.i("createZhiLingOs    index==$index")
                val s: String = zhilingList!![index]
                if (!TextUtils.isEmpty(s)) {
                    setZhilingUIData(i, s)
                }
            }
        }
    }

    /**
     * Creates one bubble and places it by slot. With centre constraints on all four sides, the
     * biases put slot 0 near the top centre and slot 3 near the bottom centre. Slots 1 and 2 sit
     * at the right (0.87) and slots 4 and 5 at the left (0.123), at 27% and 73% of the height.
     */
    private fun setZhilingUIData(i: Int, s: String) {
        val lookTextView = AppCompatTextView(this)
        lookTextView.id = View.generateViewId()
        lookTextView.text= s
        lookTextView.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        ViewLayoutUtils.setTextSize(this, lookTextView, R.dimen.sp_16)
        lookTextView.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_4)
        lookTextView.minHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_44)
        lookTextView.gravity = Gravity.CENTER
        ViewLayoutUtils.setDrawableLeft(lookTextView, R.drawable.icon_guide_people)
        // Tracked so the next rebuild or executeNext() can remove it from the layout.
        osList.add(lookTextView)
        val gp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        gp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        gp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        gp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        XLog.i("i==$i")
        lookTextView.background = ContextCompat.getDrawable(this, R.drawable.guide_os_bg2)
        when (i) {
            0 -> {
                gp.verticalBias = 0.11f
            }
            1 -> {
                gp.verticalBias = 0.27f
                gp.horizontalBias = 0.87f
            }
            2 -> {
                gp.verticalBias = 0.73f
                gp.horizontalBias = 0.87f
            }
            3 -> {
                gp.verticalBias = 0.89f
            }
            4 -> {
                gp.verticalBias = 0.73f
                gp.horizontalBias = 0.123f
            }
            5 -> {
                gp.verticalBias = 0.27f
                gp.horizontalBias = 0.123f
            }
        }
        lookTextView.layoutParams = gp
        mDatabinding.constraintLayout.addView(lookTextView)
    }


    /**
     * Parses the built-in lists only when no list is held yet, so a list from the server is never
     * overwritten. The built-in JSON has lists for zh_CN, en_US and ja_JP.
     */
    private fun getZhiLingList() {
        if (zhilingList == null || zhilingList!!.isEmpty()) {
            val jsonobj =
                "{\"zh_CN\":[\"学猫叫\",\"学狗叫\",\"模仿小猪\",\"模仿树懒\",\"大熊猫\",\"模仿鸭子\",\"碰拳\",\"打招呼\",\"飞吻\",\"卖萌\",\"干杯\",\"生日快乐\",\"头顶有光\",\"下雪了\",\"下雨了\",\"着火了\",\"闪电\",\"雾\",\"刮风了\",\"木头\",\"龟派气功\",\"你中枪了\",\"放屁\",\"夏天来了\",\"立正\",\"抬头\",\"低头\",\"转圈\",\"动动耳朵\",\"往前冲\",\"才艺表演\",\"唱歌\",\"B-BOX\",\"表演海盗\",\"西部牛仔\",\"特工\"],\"en_US\":[\"Act like a cat\",\"Act like a dog \",\"Be a pig \",\"Act like a sloth\",\"Act like a panda\",\"Act like a duck\",\"fist bump\",\"Say hello\",\"Give me a kiss\",\"Cute face\",\"Congratulation\",\"Birthday Time\",\"Light\",\"It's snowing\",\"It's raining\",\"Fire\",\"Thunder\",\"fog is coming\",\"Heavy wind\",\"Wood\",\"Kamehameha\",\"Play dead\",\"Pass Gas\",\"It's so hot\",\"Stand still\",\"Look up\",\"Look down\",\"Turn around\",\"Move your ear\",\"Hurry Up\",\"Talent show\",\"Sing for me\",\"BBOX\",\"Pirate\",\"Cowboy\",\"Special Agent\"],\"ja_JP\":[\"猫のように振る舞って\",\"ワンワンして\",\"豚の真似して\",\"ナマケモノ\",\"パンダは何を食べるの？\",\"カエルみたいに鳴いて\",\"グータッチ\",\"Hi （ハイ\",\"キスして\",\"可愛い顔\",\"乾杯\",\"お誕生日おめでとう\",\"ライト\",\"大雪だよ\",\"大雨だよ\",\"火事\",\"電気ショック\",\"霧（きり\",\"風が吹く\",\"ヌンチャク\",\"かめはめ波\",\"死んだふり\",\"おなら\",\"急に暑くなった\",\"じっと立って\",\"上を見て\",\"見下ろす\",\"ぐるぐるして\",\"耳を動かして\",\"いけいけいけ\",\"何かやってみて\",\"歌って\",\"ボイスパーカッション\",\"海賊\",\"カウボーイ\",\"連邦捜査局\"]}"
            val resultMap = JsonTricks.getSimpleObject(
                jsonobj, MutableMap::class.java
            ) as MutableMap<String, List<String>?>
            // An empty language setting, or a language without its own list, falls back to the
            // en_US list.
            var key = MmkvManager.getLoonaSettingLanguage()
            key = if (TextUtils.isEmpty(key)) "en_US" else key
            zhilingList = resultMap[key]
            if (zhilingList == null || zhilingList!!.isEmpty()) {
                zhilingList = resultMap["en_US"] //默认英文
            }
        }
    }

    /**
     * Requests media, camera and microphone permissions before opening clazz. Android 13 and later
     * use the per-media read permissions, and older versions use external storage write. On
     * success the screen is opened with fromType 0.
     */
    fun openAlbum(clazz: Class<*>) {
        val per = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }
        PermissionManager.request(this, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                val map: MutableMap<String, Any> = LinkedHashMap()
                map["event_id"] = "innerWorld.camare.open"
                AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                val intent = Intent(this@InnerWorldActivity, clazz)
                intent.putExtra("fromType", 0)
                startActivity(intent)
            }

            override fun onDenied(deniedPermissions: List<String>, neverAskPermissions: List<String>?) {
                XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions)
                // A non-empty never-ask list gets a different toast from a plain denial.
                if (neverAskPermissions != null && !neverAskPermissions.isEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again")
                } else {
                    ToastUtils.showBottom("Can't enable the permission")
                }
            }
        }, *per)
    }

    /**
     * The single fade animator; each new fade cancels the previous one.
     */
    var alphaAnimator: ObjectAnimator? = null
    /**
     * Countdown value for the answer options; reset to 10 whenever the options are shown or
     * hidden.
     */
    var timeOver = 10

    // 选项倒计时
    val handler: Handler by lazy { InnerWorldHandler(this, Looper.getMainLooper()) }

    // videoName 为下一个播放的视频，在淡出动画结束后播放
    private fun animatorAlpha(start: Float, end: Float, videoView: View, videoName: String = "") {
        // Fades the video view over 500 ms. Only a fade-out (start 1) gets a listener, and its end
        // callback loads videoName, which completes the switch begun in playVideo(). A fade-in
        // ends with no further action.
        if (null != alphaAnimator) {
            alphaAnimator!!.cancel()
        }
        alphaAnimator = ObjectAnimator.ofFloat(videoView, "alpha", start, end)
        alphaAnimator!!.duration = 500
        if (start == 1f) {
            alphaAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    playVideo(videoName, true)
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }
        alphaAnimator?.start()
    }

    override fun switchLanguage() {

    }

    /**
     * Removes the text-state observers, releases the player, stops any fade, and drops pending
     * countdown messages so no tick reaches a destroyed activity; the Flutter engine held by
     * IWFlutterEngineManager is destroyed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["event_id"] = "innerWorld.exit"
        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)
        mDatabinding.videoView.release()
        if (alphaAnimator != null) alphaAnimator!!.cancel()
        handler.removeCallbacksAndMessages(null)
        IWFlutterEngineManager.destroy()
    }

    /**
     * Pausing here and resuming in onResume keeps the looping video from playing while the screen
     * is in the background.
     */
    override fun onPause() {
        super.onPause()
        mDatabinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mDatabinding.videoView.resume()
    }

    /**
     * The locale is sent over a method channel only when the manager holds an engine with a
     * messenger; otherwise nothing is sent.
     */
    private fun cacheFragment() {
        IWFlutterEngineManager.cacheFragment(this)
        IWFlutterEngineManager.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            val methodChannel = MethodChannel(it, IWFlutterEngineManager.eventMessageCodec)
            methodChannel.invokeMethod(IWFlutterEngineManager.locale, LanguageUtils.getLanguage())
        }
    }
}
