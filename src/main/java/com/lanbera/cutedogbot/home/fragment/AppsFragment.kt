/*
 * Shows the home grid of game and feature cards and starts each one, either by opening an activity
 * directly or by sending a start command to the robot over the socket and waiting for its reply. A
 * tap stores the card's gameModel in currentGameModel, and that value later decides how robot
 * replies from MonitorDeviceUtils.monitorDeviceData and dialog-button events are handled. Each
 * command path first posts a timeout message on delayHandler, and the matching reply handler acts
 * only while that message is still pending, removing it so the timeout toast never fires.
 * Game-state reports from the robot mark one card as running, tracked by lastGameIngPosition, and
 * switchLanguage rebuilds the whole card list in the current language.
 */
package com.lanbera.cutedogbot.home.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.databinding.FragmentAppsBinding
import com.lanbera.cutedogbot.databinding.RemoteBannerDialogItemBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.game.bullfight.BullfightActivity
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.game.fishing.FishingActivity
import com.lanbera.cutedogbot.game.gameball.GameBallActivity
import com.lanbera.cutedogbot.game.hamster.HamsterActivity
import com.lanbera.cutedogbot.game.laser.LaserTrackActivity
import com.lanbera.cutedogbot.game.playguess.PlayGuessActivity
import com.lanbera.cutedogbot.game.shell.ShellGameActivity
import com.lanbera.cutedogbot.game.thug.ThugActivity
import com.lanbera.cutedogbot.game.tigermachine.TigerMachineActivity
import com.lanbera.cutedogbot.gamephoto.RunPathPlanningDemoActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.home.activity.LoonasActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.adapter.AppsAdapter
import com.lanbera.cutedogbot.home.bean.AppsBean
import com.lanbera.cutedogbot.home.viewmodel.AppsViewModel
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramHomeActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.DeviceUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.CustomGridBuilder
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import xyz.doikki.videoplayer.player.VideoView

/**
 * mDataBinding and mViewModel come from BaseFragment; appGamesList is the one backing list shared
 * by the adapters, the span lookup, click handling and the running-card markers, so positions in
 * it must stay consistent across all of them.
 */
class AppsFragment : BaseFragment<FragmentAppsBinding, AppsViewModel>() {

    /**
     * The RecyclerView is given decorAdapter, so clicks and full refreshes go through it, while
     * single-item refreshes go through appsAdapter directly.
     */
    var appsAdapter: AppsAdapter? = null
    var decorAdapter: DecorAdapter? = null
    /**
     * Holds the title (viewItemType 1), section headers (2), game cards and a trailing filler (3);
     * cards are built without a viewItemType, and only items whose viewItemType is 0 react to taps
     * or take a single grid cell.
     */
    private val appGamesList = mutableListOf<AppsBean>()

    /**
     * Created anew each time the local-control tip dialog opens; the lifecycle callbacks below
     * pause and resume whichever instance is current.
     */
    private var videoPreview: VideoView? = null
    /**
     * -1 means no game is pending; every tap overwrites it, and startArGame resets it to -1 after
     * handing it to the launched activity.
     */
    private var currentGameModel = -1
    /**
     * VIDEO_RELEASE_WHAT drives a once-per-second poll that releases the dialog video, and
     * STOP_VIDEO_RELEASE_WHAT ends that poll.
     */
    private val VIDEO_RELEASE_WHAT = 1005
    val STOP_VIDEO_RELEASE_WHAT = 1006

    /**
     * Set true once the robot reports dance mode; while true, tapping any dance card sends the
     * exit command instead of the start command.
     */
    private var danceIsPlay = false

    /**
     * Message codes for the command timeouts: FLUTTER for the photo games, COTION for local
     * control, DANCE for both dance steps, RUNPATHPLANNING for model 102800. Each one fires the
     * same timeout toast if no reply removes it first.
     */
    val FLUTTER_GAME_WHAT = 5
    val COTION_GAME_WHAT = 3
    val DANCE_GAME_WHAT = 1
    val RUNPATHPLANNING_WHAT = 6
    /**
     * Timeout in milliseconds for every command path, so a command with no reply shows the failure
     * toast 5 seconds after it is sent.
     */
    private val overtime = 5000L

    /**
     * Index in appGamesList of the card currently shown as running, or -1; stopGameState clears
     * the card at this index before another card is marked.
     */
    private var lastGameIngPosition = -1//当前正在游戏的position

    /**
     * Page of the two-step dance tip overlay that is on screen: 1 for the first page, 2 for the
     * second, which decides what the shared button does.
     */
    private var showTipsType = 1

    /**
     * Kept in a field because it is registered with observeForever, which is not bound to the
     * fragment lifecycle, so onDestroy must remove this exact instance.
     */
    private var osTextStateObserver: Observer<Int?>? = null

    /**
     * Runs on the main looper so timeout handlers can touch the UI; reply handlers call
     * hasMessages to tell whether a reply came in time, and removeMessages to cancel the pending
     * timeout.
     */
    private val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Local-control start got no reply within overtime: drop the loading state and show
            // the timeout toast.
            if (msg.what == COTION_GAME_WHAT) {
                XLog.i("助手继续游戏断开超时")
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            } else if (msg.what == FLUTTER_GAME_WHAT) {
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))

            } else if (msg.what == RUNPATHPLANNING_WHAT) {
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))

            } else if (msg.what == VIDEO_RELEASE_WHAT) {
                // Release poll: it re-posts itself every 1000 ms until the video is playing while
                // some activity other than MainActivity2 is on top; only then is the player paused
                // and released.
                val currentPlayState = videoPreview?.currentPlayState
                val topActivity = ActivityUtils.getTopActivity()
                val isPlaying = videoPreview?.isPlaying
                XLog.i("setOnProgressListener   activity==$topActivity    isPlaying==$isPlaying    currentPlayState==$currentPlayState")
                if (isPlaying == true && topActivity !is MainActivity2) {
                    videoPreview?.pause()
                    videoPreview?.release()
                    // The video is already released, so the pending stop message is no longer
                    // needed.
                    removeMessages(STOP_VIDEO_RELEASE_WHAT)
                } else {
                    // Video is not playing or MainActivity2 is still on top, so check again in one
                    // second.
                    sendEmptyMessageDelayed(VIDEO_RELEASE_WHAT, 1000)
                }
            } else if (msg.what == STOP_VIDEO_RELEASE_WHAT) {
                // Posted 20000 ms after the tip dialog closes, which caps the release poll at
                // about 20 checks.
                removeMessages(VIDEO_RELEASE_WHAT)

            } else if (msg.what == DANCE_GAME_WHAT) {

                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }

        }
    }


    /**
     * The right margin is the common margin plus dp_96 and dp_8, keeping the grid clear of the
     * area on the right.
     */
    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(mDataBinding.recyclerView, baseActivity)
        ViewLayoutUtils.setRightMargen(
            mDataBinding.recyclerView,
            ViewLayoutUtils.getMargin(baseActivity) + ViewLayoutUtils.getDimensionDp(R.dimen.dp_96) + ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_8
            )
        )
        // Dismisses the three dialog tags this fragment shows, so none of them stays open when the
        // view is set up.
        closeAllDialog()
    }

    override fun initData() {
        // Columns = (screen width − dp_107) / dp_176 with integer division; for example width
        // 2000, dp_107 = 300 and dp_176 = 500 give 1700 / 500 = 3 columns. GridLayoutManager
        // rejects a span count below 1, so the width must be at least dp_107 plus dp_176.
        val spanCount: Int =
            ((ViewLayoutUtils.getWidth() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_107)) / ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_176
            ))
        mDataBinding.recyclerView.apply {
            val gridLayoutManager = GridLayoutManager(fragmentContext, spanCount)
            layoutManager = gridLayoutManager
            // Both adapters are built over the same list object, so rebuilding appGamesList in
            // switchLanguage only needs a notify, not a new adapter.
            appsAdapter = AppsAdapter(appGamesList)
            decorAdapter = DecorAdapter(appsAdapter!!)


            val build = CustomGridBuilder(context)
                .setSpace(20f).build()

            addItemDecoration(build)

            adapter = decorAdapter

            // Game cards (view type 0) take one cell; titles, section headers, the filler and any
            // position with a null adapter take the whole row, so each section starts on a new
            // line.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = appsAdapter?.getItemViewType(position)
                    return if (itemViewType != null && itemViewType == 0) 1 //普通的view设置为1 占用一个格子
                    else gridLayoutManager.spanCount //其他的view 占用剩余的所有格数
                }

            }
        }
    }

    /**
     * Rebuilds the full card list in the current language; positions depend on this order, so
     * inserting or removing a card shifts lastGameIngPosition and the positions seen by the click
     * handler. The notify and changeGameState at the end restore the running mark on the new
     * beans.
     */
    override fun switchLanguage() {
        appGamesList.clear()
        // viewItemType 1 is the page title and 2 a section header; neither carries a gameModel
        // that any branch in initClick handles.
        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.home_tab_1), viewItemType = 1))
        //---------------------------------------拟真情感

        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_loonas_title), viewItemType = 2))

        // gameModel 123456 opens LoonasActivity directly in initClick.
        appGamesList.add(
            AppsBean(
                gameName = LanguageUtils.getLanguageString(R.string.hm_loonas),
                gameModel = 123456,
                gameTips = LanguageUtils.getLanguageString(R.string.hm_loona_tips),
                gameImageRes = R.drawable.home_pop_loonas,
            )
        )
        //---------------------------------------互动游戏
        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_maingames), viewItemType = 2))

        // Cards 912, 7, 8 and 70 each open their game activity directly, without any robot
        // command.
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_gameball_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_gameball),
                gameImageRes = R.drawable.home_pop_card_maingames_gameball,
                gameModel = 912,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_bullfighting_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_bullfight),
                gameImageRes = R.drawable.home_pop_card_maingames_bullfight,
                gameModel = 7,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_handslap_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_handgame),
                gameImageRes = R.drawable.home_pop_card_maingames_handslap,
                gameModel = 8,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_laserchase_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_laser),
                gameImageRes = R.drawable.home_pop_card_maingames_laser,
                gameModel = 70,
            )
        )
        //---------------------------------------智能助手
        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_assist), viewItemType = 2))

        // 100900 goes through the tip dialog and the local-control command; 100901 goes through
        // the remote-control flow and may first fetch the user's robot list.
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_driving_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_driving),
                gameImageRes = R.drawable.home_card_assistant_racing,
                gameModel = 100900,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_conversation_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_conversation),
                gameImageRes = R.drawable.home_card_assistant_remote,
                gameModel = 100901,
            )
        )

        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_virtualgames), viewItemType = 2))

        // These five models (102100, 102200, 102500, 100800, 102000) are the ones isArGame
        // accepts; they send a start command and open PhotoRecordActivity once the robot answers
        // with 1.
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.cr_os_feed_tips),
                gameName = LanguageUtils.getLanguageString(R.string.cr_os_feed),
                gameImageRes = R.drawable.icon_innerworld_feed,
                gameModel = 102100,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.cr_os_magic_tips),
                gameName = LanguageUtils.getLanguageString(R.string.cr_os_magic),
                gameImageRes = R.drawable.icon_innerworld_skill_magic,
                gameModel = 102200,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.cr_os_slingshot_tips),
                gameName = LanguageUtils.getLanguageString(R.string.cr_os_slingshot),
                gameImageRes = R.drawable.icon_dangong,
                gameModel = 102500,
            )
        )

        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.cr_os_today_tips),
                gameName = LanguageUtils.getLanguageString(R.string.cr_os_today),
                gameImageRes = R.drawable.icon_innerworld_skill_today,
                gameModel = 100800,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.cr_os_prop_tips),
                gameName = LanguageUtils.getLanguageString(R.string.cr_os_prop),
                gameImageRes = R.drawable.icon_innerworld_skill_prop,
                gameModel = 102000,
            )
        )
        //---------------------------------------小游戏
        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_minigames), viewItemType = 2))

        // Mini-game cards open their activities directly in initClick.
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_slotmachine_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_slotmachine),
                gameImageRes = R.drawable.home_pop_card_minigames_slot,
                gameModel = 101500,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_fishing_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_fishing),
                gameImageRes = R.drawable.home_pop_card_minigames_finish,
                gameModel = 102300,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_shellgame_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_shellgame),
                gameImageRes = R.drawable.home_pop_card_minigames_shellgame,
                gameModel = 101700,
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_whackamole_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_whackamole),
                gameImageRes = R.drawable.home_pop_card_minigames_dishu,
                gameModel = 102400,
            )
        )
        //---------------------------------------舞蹈
        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_dance), viewItemType = 2))

        // Only the four dance cards set gameIngTip; their gameModel values 201, 101, 401 and 301
        // are also sent as the second dance command by enterDanceCommand2.
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.dance_sing_tips),
                gameName = LanguageUtils.getLanguageString(R.string.dance_sing),
                gameImageRes = R.drawable.dance_sing,
                gameModel = 201,
                gameIngTip = LanguageUtils.getLanguageString(R.string.dance_singing)
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.cr_dance_tips),
                gameName = LanguageUtils.getLanguageString(R.string.cr_dance),
                gameImageRes = R.drawable.dance_dance,
                gameModel = 101,
                gameIngTip = LanguageUtils.getLanguageString(R.string.dance_dancing)
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.dance_library_tips),
                gameName = LanguageUtils.getLanguageString(R.string.dance_library),
                gameImageRes = R.drawable.dance_library,
                gameModel = 401,
                gameIngTip = LanguageUtils.getLanguageString(R.string.dance_bboxing)
            )
        )
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.dance_perform_tips),
                gameName = LanguageUtils.getLanguageString(R.string.dance_perform),
                gameImageRes = R.drawable.dance_act,
                gameModel = 301,
                gameIngTip = LanguageUtils.getLanguageString(R.string.dance_performing)
            )
        )

        //---------------------------------------创作
        appGamesList.add(AppsBean(gameName = LanguageUtils.getLanguageString(R.string.hm_create), viewItemType = 2))

        // 101200 opens GraphicalProgramHomeActivity directly.
        appGamesList.add(
            AppsBean(
                gameTips = LanguageUtils.getLanguageString(R.string.hm_code_tips),
                gameName = LanguageUtils.getLanguageString(R.string.hm_code),
                gameImageRes = R.drawable.home_card_assistant_program,
                gameModel = 101200,
            )
        )
        //-------------------------------------占位条目
        appGamesList.add(AppsBean(viewItemType = 3))
        //刷新数据
        decorAdapter?.notifyDataSetChanged()

        // With no argument this uses SocketManager's BRAIN_MODEL, so the card matching the robot's
        // last known model is marked again on the fresh beans.
        changeGameState()

    }


    /**
     * Registers four inputs: dialog button events, robot data pushes, OS-state changes and the
     * user robot list. All of them read or update currentGameModel and the running-card mark.
     */
    override fun createObserver() {

        // Acts only on events from "LOONA_CONNECT_CONTINUE_GAME_DIALOG" while MainActivity2 is on
        // top and currentGameModel is 100900, 102800, 100000 or a photo game; the right button
        // re-sends the start command for that model, and any button then closes the dialog.
        setDialogDisposable(AppDataManager.intance.dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    if (TextUtils.equals(it.fragmentTag, "LOONA_CONNECT_CONTINUE_GAME_DIALOG")
                        && it != null && (currentGameModel == 100900 || currentGameModel == 102800 || currentGameModel == 100000 || isArGame()) && ActivityUtils.getTopActivity() is MainActivity2
                    ) {
                        val topActivity = ActivityUtils.getTopActivity()
                        if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK && topActivity is MainActivity2) {
                            // Model 100000 restarts the two-step dance sequence, but only if the
                            // view model recognises BRAIN_MODEL.
                            if (currentGameModel == 100000) {
                                if (mViewModel.containsModel(SocketManager.getInstance().BRAIN_MODEL) && currentGameModel != -1) {
                                    enterDanceCommand()
                                }
                            } else if (isArGame()) {
                                sendFlutterCommand()
                            } else if (currentGameModel == 100900) {
                                // The timeout is posted before the command is sent, so a quick
                                // 100900 reply already finds COTION_GAME_WHAT pending and is
                                // accepted.
                                mViewModel.showLoading()
                                delayHandler.sendEmptyMessageDelayed(COTION_GAME_WHAT, overtime)
                                mViewModel.sendSwitchGameModel(currentGameModel)
                            } else if (currentGameModel == 102800) {
                                // Model 102800 uses the fragment's own showLoading and a one-int
                                // command body of 1; its reply arrives on command 102800 below.
                                showLoading("")
                                delayHandler.sendEmptyMessageDelayed(RUNPATHPLANNING_WHAT, overtime)
                                CommDataFactory.sendCommand(currentGameModel, CommDataFactory.assembleOneIntCommand(1))
                            }
                        }
                        dismissDialog(it.fragmentTag)
                    }
                }, { it.printStackTrace() }
            )
        )



        // Dispatches robot pushes on their command number; each body is read as ints, at offset 0
        // for the first value and offset 4 for the second.
        addDisposable(MonitorDeviceUtils.monitorDeviceData().subscribe({
            when (it.command) {
                //游戏状态
                4 -> {
                    // Command 4 reports the robot's current game type. Type 100000 marks the dance
                    // card taken from currentGameModel; any other type clears danceIsPlay and
                    // marks the card whose gameModel equals the reported type. A null body is
                    // ignored.
                    if (it.body != null) {
                        val gameType = ByteUtils.bytesToInt(it.body, 0)
                        if (gameType == 100000) {
                            changeDanceGameState()
                        } else {
                            danceIsPlay = false
                            changeGameState(gameType)
                        }
                    }
                }

                // Command 404 only matters while MainActivity2 is on top: 20000 clears the loading
                // state and shows the pick-up dialog with the hm_driving name filled in, and 60000
                // only clears the loading state.
                404 -> {
                    val parameter: Int = ByteUtils.bytesToInt(it.body, 0)
                    val isTop =
                        ActivityUtils.getTopActivity() is MainActivity2
                    if (isTop && parameter == 20000) {//判断在不在首页
                        mViewModel.dismissLoading()
                        //拿起到底了弹framgent
                        XLog.i("当前拿起到底弹框22222")
                        val tips = LanguageUtils.getLanguageString(
                            R.string.function_can_not_game,
                            LanguageUtils.getLanguageString(R.string.hm_driving)
                        )
                        MonitorDeviceUtils.showPickUpDialog(tips)
                    } else if (isTop && parameter == 60000) {
                        mViewModel.dismissLoading()

                    }

                }

                //跳舞模式
                100000 -> {
                    // Dance replies carry a step value and a result, where 0 means success. They
                    // are handled only while DANCE_GAME_WHAT is pending, and that message is
                    // removed first so the timeout cannot also fire.
                    val parameter: Int = ByteUtils.bytesToInt(it.body, 0)
                    val parameter2: Int = ByteUtils.bytesToInt(it.body, 4)
                    XLog.i("跳舞模式==" + currentGameModel + "   parameter==" + parameter + "     parameter2==" + parameter2)
                    if (delayHandler.hasMessages(DANCE_GAME_WHAT)) {
                        delayHandler.removeMessages(DANCE_GAME_WHAT)
                        when (parameter) {
                            // Step 3 answers exitDanceCommand; on success dance is no longer
                            // playing and the running mark falls back to the robot's BRAIN_MODEL.
                            3 -> {
                                mViewModel.dismissLoading()
                                if (parameter2 == 0) {
                                    danceIsPlay = false
                                    changeGameState()
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                                }
                            }

                            // Steps 101, 301, 401 and 201 answer enterDanceCommand2, which sent
                            // currentGameModel; on success that dance card is marked as running.
                            101 -> {
                                mViewModel.dismissLoading()
                                if (parameter2 == 0) {
                                    changeDanceGameState()
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                                }
                            }

                            301 -> {
                                mViewModel.dismissLoading()
                                if (parameter2 == 0) {
                                    changeDanceGameState()
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                                }
                            }

                            401 -> {
                                mViewModel.dismissLoading()
                                if (parameter2 == 0) {
                                    changeDanceGameState()
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                                }
                            }

                            201 -> {
                                mViewModel.dismissLoading()
                                if (parameter2 == 0) {
                                    changeDanceGameState()
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                                }
                            }

                            // Step 1 answers enterDanceCommand. On success the second command is
                            // sent and loading stays visible. Example: tap card 201, send 1, reply
                            // (1, 0), send 201, reply (201, 0), card 201 is marked and loading is
                            // dismissed.
                            1 -> {
                                if (parameter2 == 0) {
                                    enterDanceCommand2()
                                } else {
                                    mViewModel.dismissLoading()
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                                }
                            }
                        }
                    }
                }
                // Photo-game replies always clear loading, but are ignored once currentGameModel
                // is negative, for example after startArGame has reset it to -1. A value of 1
                // opens the game, and any other value gives the timeout toast.
                100800, 102000, 102100, 102200, 102500 -> {
                    mViewModel.dismissLoading()
                    if(currentGameModel < 0){
                        return@subscribe
                    }
                    val isStartGameVal = ByteUtils.bytesToInt(it.body, 0)
                    XLog.i("当前游戏模式==$currentGameModel  是否开始游戏==$isStartGameVal")
                    if (delayHandler.hasMessages(FLUTTER_GAME_WHAT)) {
                        delayHandler.removeMessages(FLUTTER_GAME_WHAT)
                        if (isStartGameVal == 1) {
                            switchActivity(currentGameModel)
                        } else if (currentGameModel > 0){
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        }
                    }
                }
                // Local-control reply, used only while 100900 is the current model; the body needs
                // at least two ints. First value 1 with the timeout still pending is the answer: 0
                // opens ControlIntranetActivity unless it is already on top, and loading is
                // cleared either way.
                100900 -> {
                    if (currentGameModel == 100900) {
                        val intList = ByteUtils.bytes2Ints(it.body)
                        if (intList == null || intList.size < 2) return@subscribe
                        XLog.d("局域网操作: ${intList[0]} 数据2 == ${intList[1]}")
                        //1只有为开始才关闭弹框
                        if (intList[0] == 1 && delayHandler.hasMessages(COTION_GAME_WHAT)) {
                            delayHandler.removeMessages(COTION_GAME_WHAT)
                            if (intList[1] == 0) {
                                //跳转下一页面
                                if(ActivityUtils.getTopActivity() !is ControlIntranetActivity){
                                    startActivity(Intent(baseActivity, ControlIntranetActivity::class.java))
                                }
                            }
                            mViewModel.dismissLoading()
                        }
                    }
                }

                // Same pattern for 102800: first value 1 with the timeout pending is the answer,
                // second value 0 opens RunPathPlanningDemoActivity unless it is already on top,
                // and any other value shows the try-again toast.
                102800 -> {
                    if(currentGameModel == 102800){
                        val control = ByteUtils.bytesToInt(it.body, 0)
                        val control2 = ByteUtils.bytesToInt(it.body, 4)
                        XLog.d("CONTROL_DRIVE_MODEL3 局域网操作: command==$control    command2==${control2}")
                        if(control == 1 && delayHandler.hasMessages(RUNPATHPLANNING_WHAT)){
                            delayHandler.removeMessages(RUNPATHPLANNING_WHAT)
                            if(control2 == 0){ //跳转界面
                                if(ActivityUtils.getTopActivity() !is RunPathPlanningDemoActivity){
                                    startActivity(Intent(fragmentContext, RunPathPlanningDemoActivity::class.java))
                                }
                            }else{
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
                            }
                            mViewModel.dismissLoading()
                        }
                    }
                }
            }

        }, { it.printStackTrace() }))




        // When the OS state becomes OSTYPEZERO, the running mark is refreshed from BRAIN_MODEL
        // while the socket is connected and cleared otherwise; updates that arrive while the
        // fragment is not added are dropped.
        osTextStateObserver = Observer<Int?> {
            //未添加到fragment控制
            if (!isAdded) {
                return@Observer
            }
            val state: Int = MonitorDeviceUtils.OSTYPEZERO
            if (it != null && it == state) {
                if (SocketManager.getInstance().isConnect()) {
                    changeGameState()
                } else {
                    stopGameState()
                }
            }
        }
        // observeForever keeps this observer active whatever the fragment's state, which is why
        // onDestroy removes it by reference.
        MonitorDeviceUtils.osTextStateChange.observeForever(osTextStateObserver!!)

        val liveData = MonitorDeviceUtils.osTextStateChange
        LiveDataStickinessFixUtils.fixStickiness(liveData)



        // Saves the received robot list into the stored user data, then branches: no robots clears
        // the binding and goes to jumpRemoteControlActivity, several robots show a picker dialog,
        // and exactly one is bound through clickRemote.
        mViewModel.userDataRobotEvent.observe(this) {
            val robotList = it?.robot_info

            // If the stored user data does not parse, the save is skipped, but the branching below
            // still runs on the received list.
            JsonTricks.getSimpleObject(MmkvManager.getUserData(), UserInfoX::class.java)?.let { userInfo ->
                userInfo.robot_info = robotList
                MmkvManager.setUserData(JsonTricks.getSimpleString(userInfo))
            }

            if (robotList.isNullOrEmpty()) {
                DeviceUtils.clearDeviceBanding()
                jumpRemoteControlActivity()
            } else {
                if (robotList.size > 1) {
                    //远程弹出多SP
                    DialogFactory.showConnectLoonaListDialog(baseActivity as BaseActivity<*, *>, robotList,
                        AppsFragmentConnectLoonaListListener(this@AppsFragment))
                } else {
                    val robotInfo = robotList[0]
                    clickRemote(robotInfo)
                }
            }

        }
    }


    /**
     * The bounds check guards taps on positions past the list. currentGameModel is set before the
     * view-type check, so even a header tap overwrites it.
     */
    override fun initClick() {

        decorAdapter?.setOnItemClickListener { _, position ->
            if (appGamesList.size > position) {
                val data = appGamesList[position]
                currentGameModel = data.gameModel
                if (data.viewItemType == 0) {
                    when (data.gameModel) {



                        7 -> {
                            startActivity(Intent(fragmentContext, BullfightActivity::class.java))
                        }

                        8 -> {
                            startActivity(Intent(fragmentContext, ThugActivity::class.java))
                        }

                        70 -> {
                            startActivity(Intent(fragmentContext, LaserTrackActivity::class.java))
                        }

                        // All four dance cards share showDanceTips; currentGameModel remembers
                        // which card was tapped so the second dance command can send it.
                        101 -> {
                            showDanceTips()
                        }

                        201 -> {
                            showDanceTips()
                        }

                        301 -> {
                            showDanceTips()
                        }

                        401 -> {
                            showDanceTips()
                        }

                        912 -> {
                            startActivity(Intent(fragmentContext, GameBallActivity::class.java))
                        }

                        // Photo games go through switchPhotoActivity, which opens the game
                        // directly in debug mode and otherwise sends the start command.
                        100800, 102000, 102100, 102200, 102500 -> {
                            switchPhotoActivity(currentGameModel)
                        }

                        // In photoDebug mode the command path is skipped. Otherwise the tip dialog
                        // is shown unless the user chose not to be reminded, in which case the
                        // local-control command is sent at once.
                        100900 -> {
                            if (MmkvManager.photoDebug) {
                                startActivity(Intent(fragmentContext, ControlIntranetActivity::class.java))
                                return@setOnItemClickListener
                            }
                            //弹框出来
                            if (!MmkvManager.localControlRemind) {
                                val title = LanguageUtils.getLanguageString(R.string.ct_funinter)

                                val contentStr = LanguageUtils.getLanguageString(R.string.ct_funinter_text)

                                val continueStr = LanguageUtils.getLanguageString((R.string.ct_funinter_go))
                                showControllTipDialog(title, contentStr, continueStr)
                            } else {
                                isJumpControlActivity()
                            }
                        }

                        // When already connected, the flow continues straight to the remote tip or
                        // the jump; otherwise the robot list is requested and the
                        // userDataRobotEvent observer continues the flow.
                        100901 -> {
                            if (MmkvManager.photoDebug) {
                                startActivity(Intent(fragmentContext, ControlToOpenActivity::class.java))
                                return@setOnItemClickListener
                            }
                            //如果是连接状态
                            if (SocketManager.getInstance().isConnect()) {
                                nextRemoteControlActivity()
                            } else {
                                mViewModel.postUserRobot()
                            }
                        }

                        101200 -> {
                            startActivity(Intent(fragmentContext, GraphicalProgramHomeActivity::class.java))
                        }

                        101500 -> {
                            startActivity(Intent(fragmentContext, TigerMachineActivity::class.java))
                        }

                        101600 -> {
                            startActivity(Intent(fragmentContext, PlayGuessActivity::class.java))
                        }

                        101700 -> {
                            startActivity(Intent(fragmentContext, ShellGameActivity::class.java))
                        }

                        102300 -> {
                            startActivity(Intent(fragmentContext, FishingActivity::class.java))
                        }

                        102400 -> {
                            startActivity(Intent(fragmentContext, HamsterActivity::class.java))
                        }

                        102800 -> {
                            if (MmkvManager.photoDebug) {
                                startActivity(Intent(fragmentContext, RunPathPlanningDemoActivity::class.java))
                                return@setOnItemClickListener
                            }
                            // Loading, the timeout and the command are started only when the
                            // connection check returns 1.
                            if (mViewModel.showConnectErrorDialog(currentGameModel) == 1) {
                                showLoading("")
                                delayHandler.sendEmptyMessageDelayed(RUNPATHPLANNING_WHAT, overtime)
                                CommDataFactory.sendCommand(currentGameModel, CommDataFactory.assembleOneIntCommand(1))
                            }
                        }

                        //Loona
                        123456 -> {
                            startActivity(Intent(fragmentContext, LoonasActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the FLUTTER timeout, then sends currentGameModel with value 1; the reply is handled in
     * the photo-game command branch.
     */
    private fun sendFlutterCommand() {
        mViewModel.showLoading()
        delayHandler.sendEmptyMessageDelayed(FLUTTER_GAME_WHAT, overtime)
        mViewModel.sendCommand(currentGameModel, 1)
    }

    //进入拍照页面
    private fun switchPhotoActivity(type: Int) {
        // The connection check is made with model 111300, while the command that follows is sent
        // for currentGameModel.
        if (MmkvManager.photoDebug) {
            switchActivity(type)
            return
        }
        if (mViewModel.showConnectErrorDialog(111300) == 1) {
            sendFlutterCommand()
        }
    }

    /**
     * First dance step: sends 1 under a 5-second timeout. Skipped in photoDebug mode or when the
     * connection check does not return 1.
     */
    private fun enterDanceCommand() {
        if (!MmkvManager.photoDebug && mViewModel.showConnectErrorDialog(100000) == 1) {
            mViewModel.showLoading()
            delayHandler.sendEmptyMessageDelayed(DANCE_GAME_WHAT, overtime)
            CommDataFactory.sendDanceCommand(1)
        }
    }

    /**
     * Sends step 3 under the same DANCE timeout; the reply with step 3 clears danceIsPlay.
     */
    private fun exitDanceCommand() {
        if (!MmkvManager.photoDebug && mViewModel.showConnectErrorDialog(100000) == 1) {
            mViewModel.showLoading()
            delayHandler.sendEmptyMessageDelayed(DANCE_GAME_WHAT, overtime)
            CommDataFactory.sendDanceCommand(3)
        }
    }

    /**
     * Second dance step; it does not show loading again because the loading from step one is still
     * visible, but it re-arms the timeout for the second reply.
     */
    private fun enterDanceCommand2() {
        if (!MmkvManager.photoDebug) {
            delayHandler.sendEmptyMessageDelayed(DANCE_GAME_WHAT, overtime)
            CommDataFactory.sendDanceCommand(currentGameModel)
        }
    }

    /**
     * Each of the five photo models opens PhotoRecordActivity with the model as fromType; any
     * other value does nothing.
     */
    private fun switchActivity(type: Int) {
        when (type) {
            //今日在史
            100800 -> {
                startArGame(PhotoRecordActivity::class.java, type)
            }
            //道具
            102000 -> {
                startArGame(PhotoRecordActivity::class.java, type)
            }
            //喂食
            102100 -> {
                startArGame(PhotoRecordActivity::class.java, type)
            }
            //Magic
            102200 -> {
                startArGame(PhotoRecordActivity::class.java, type)
            }

            //弹弓
            102500 -> {
                startArGame(PhotoRecordActivity::class.java, type)
            }

        }
    }

    /**
     * The permission set depends on the API level: from Android 13 (TIRAMISU) media read
     * permissions replace WRITE_EXTERNAL_STORAGE; camera and audio are requested on both.
     */
    private fun startArGame(clazz: Class<*>, fromType: Int = 0) {
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        }else{
            arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        )
        }

        PermissionManager.request(baseActivity, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                // The model is put into the intent before currentGameModel is reset to -1, so the
                // new activity still receives it while later photo replies are ignored here.
                val intent = Intent(fragmentContext, clazz)
                intent.putExtra("fromType", fromType)
                intent.putExtra("gameModel", currentGameModel)
                currentGameModel = -1
                startActivity(intent)
            }

            override fun onDenied(deniedPermissions: MutableList<String>, neverAskPermissions: MutableList<String>?) {
                XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                // A non-empty never-ask list means the system will not prompt again, which gets a
                // different toast from a plain denial.
                if (!neverAskPermissions.isNullOrEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again")
                } else {
                    ToastUtils.showBottom("Can't enable the permission")
                }
            }

        }, *permissionList)
    }

    /**
     * True for the five photo models; the continue-game dialog uses it to choose
     * sendFlutterCommand.
     */
    private fun isArGame(): Boolean {
       return currentGameModel == 102100 || currentGameModel == 100800 || currentGameModel == 102000 ||
       currentGameModel == 102200 || currentGameModel == 102500
    }

    /**
     * After a connection check returning 1, shows loading, asks the view model to start local
     * control and arms the COTION timeout; the reply arrives on command 100900.
     */
    private fun isJumpControlActivity() {
        if (mViewModel.showConnectErrorDialog(currentGameModel) == 1) {
            mViewModel.showLoading()
            mViewModel.intLocalControl()
            delayHandler.sendEmptyMessageDelayed(COTION_GAME_WHAT, overtime)
        }
    }

    override fun onResume() {
        super.onResume()
        videoPreview?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoPreview?.pause()
    }

    /**
     * Hiding or showing a fragment does not call onPause or onResume, so the video is paused and
     * resumed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            videoPreview?.pause()
        } else {
            videoPreview?.resume()
        }
    }

    /**
     * Removing every pending message stops any timeout toast or video poll from running after
     * destroy; the forever observer must be removed separately because removeObservers(this) only
     * covers lifecycle-bound ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPreview?.release()
        delayHandler.removeCallbacksAndMessages(null)
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)
        osTextStateObserver?.let { MonitorDeviceUtils.osTextStateChange.removeObserver(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_apps
    }

    /**
     * A fresh VideoView is made for each dialog, and pending release polls are cleared first so a
     * poll left from an earlier dialog cannot release the new player.
     */
    private fun showControllTipDialog(title: String, content: String, btnText: String) {
        if (baseActivity is BaseActivity<*, *>) {


            videoPreview = VideoView(baseActivity)
            delayHandler.removeMessages(VIDEO_RELEASE_WHAT)
            delayHandler.removeMessages(STOP_VIDEO_RELEASE_WHAT)
            (baseActivity as BaseActivity<*, *>).showDialog(
                DialogFactory.showControllTipDialog(
                    baseActivity as BaseActivity<*, *>,
                    videoPreview!!, title, content, btnText
                ) { code, cbState ->
                    if (code == 1) {
                        // Code 1 is the continue button: the checkbox state is saved as
                        // localControlRemind, so a checked box skips this dialog next time, and
                        // the command is sent.
                        MmkvManager.localControlRemind = cbState
                        //跳转下一页面
                        isJumpControlActivity()
                    }
                    // Any button closes the dialog, releases the player and restarts the release
                    // poll at 1000 ms, with the stop message 20000 ms later.
                    dismissDialog("TAG_CONTROL_INNERCONTROL")
                    videoPreview?.pause()
                    videoPreview?.release()
                    delayHandler.removeMessages(VIDEO_RELEASE_WHAT)
                    delayHandler.removeMessages(STOP_VIDEO_RELEASE_WHAT)
                    delayHandler.sendEmptyMessageDelayed(VIDEO_RELEASE_WHAT, 1000)
                    delayHandler.sendEmptyMessageDelayed(STOP_VIDEO_RELEASE_WHAT, 20000)

                }, "TAG_CONTROL_INNERCONTROL"
            )
        }
    }

    /**
     * Three outcomes: with no stored apSN the status check screen is opened from the top activity;
     * with finishGuide below 100 (for example 99) only a toast is shown; otherwise
     * ControlToOpenActivity opens.
     */
    private fun jumpRemoteControlActivity() {
        val finishGuide = MmkvManager.finishGuide
        if (MmkvManager.apSN.isNullOrEmpty()) {
            ActivityUtils.getTopActivity()?.run {
                this.startActivity(Intent(this, CheckRobotStatusActivity::class.java))
            }
        } else if (finishGuide < 100) {
            ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.ctrl_need_guide))
        } else {
            startActivity(Intent(fragmentContext, ControlToOpenActivity::class.java))
        }
    }

    /**
     * Builds three banner pages from the same item layout; only the third has the no-reminder
     * toggle, and the dialog's callback goes on to jumpRemoteControlActivity.
     */
    private fun showRemoteTipDialog() {
        if (baseActivity is BaseActivity<*, *>) {
            val viewList: MutableList<View> = ArrayList<View>()
            val tabList = arrayListOf(
                LanguageUtils.getLanguageString(R.string.hm_conversation),
                LanguageUtils.getLanguageString(R.string.hm_conversation),
                LanguageUtils.getLanguageString(R.string.hm_conversation)
            )
            // Local to this dialog, so every new dialog starts with the toggle unchecked while the
            // stored setting keeps its previous value.
            var selectNoRemind = false
            for (i in 0..2) {
                val binding = RemoteBannerDialogItemBinding.inflate(layoutInflater)
                val tips: String
                var drawableId = 0
                when (i) {
                    0 -> {
                        tips = LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips1)
                        drawableId = R.drawable.assistant_remote_pop_img_1
                    }

                    1 -> {
                        tips = LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips2)
                        drawableId = R.drawable.assistant_remote_pop_img_2
                    }

                    else -> {
                        tips = LanguageUtils.getLanguageString(R.string.ct_funinter_waring_remote)
                        drawableId = R.drawable.assistant_remote_pop_img_3
                        binding.nextNoRemind.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
                        binding.nextNoRemind.visibility = View.VISIBLE
                        binding.nextNoRemind.setOnClickListener {
                            // The icon is chosen from the state before the flip: unchecked (false)
                            // switches to cb_pressed, and the stored remindControlRemote becomes
                            // false, so nextRemoteControlActivity skips this dialog next time.
                            val drawableLeft = if (selectNoRemind) {
                                R.drawable.cb_normal
                            } else {
                                R.drawable.cb_pressed
                            }
                            ViewLayoutUtils.setDrawableLeft(binding.nextNoRemind, drawableLeft)
                            selectNoRemind = !selectNoRemind
                            XLog.i("showRemoteTipDialog  selectNoRemind==" + selectNoRemind)
                            MmkvManager.remindControlRemote = !selectNoRemind
                        }
                    }
                }

                binding.tvTips.text = tips
                ViewLayoutUtils.setMovementMethod(binding.tvTips)
                GlideUtils.setImageResNoMemoryCache(drawableId, binding.image)
                viewList.add(binding.root)
            }

            (baseActivity as BaseActivity<*, *>).showDialog(
                DialogFactory.createRemoteBannerDialog(baseActivity as BaseActivity<*, *>, viewList, tabList) {
                    jumpRemoteControlActivity()
                }, "controlRemoteDialog"
            )
        }
    }

    /**
     * 切换游戏状态
     */
    private fun changeGameState(model: Int = SocketManager.getInstance().BRAIN_MODEL) {
        // Clears the old mark, then marks the first card whose gameModel equals model, but only if
        // the view model recognises model. Example: model 912 marks the game-ball card. If nothing
        // matches, lastGameIngPosition keeps the old index, whose state is already 0.
        XLog.i("changeGameState==" + model + "   lastGameIngPosition==" + lastGameIngPosition)
        stopGameState()

        for (position in 0 until appGamesList.size) {
            val appBean = appGamesList[position]
            if (mViewModel.containsModel(model) && model == appBean.gameModel) {
                appBean.gameState = 1
                appsAdapter?.notifyItemChanged(position)
                lastGameIngPosition = position
                break
            }
        }
    }

    /**
     * 切换游戏状态
     */
    private fun changeDanceGameState() {
        // Marks the card for currentGameModel rather than a reported type, and sets danceIsPlay
        // even when no card matches.
        danceIsPlay = true
        XLog.i("lastGameIngPosition==" + lastGameIngPosition)
        stopGameState()

        for (position in 0 until appGamesList.size) {
            val appBean = appGamesList[position]
            if (currentGameModel == appBean.gameModel) {
                appBean.gameState = 1
                appsAdapter?.notifyItemChanged(position)
                lastGameIngPosition = position
                break
            }
        }
    }


    private fun stopGameState() {
        // The size check guards against an index left over from before switchLanguage rebuilt the
        // list; lastGameIngPosition itself is not reset here.
        if (lastGameIngPosition >= 0 && appGamesList.size > lastGameIngPosition) {
            appGamesList[lastGameIngPosition].gameState = 0
            appsAdapter?.notifyItemChanged(lastGameIngPosition)
        }
    }

    /**
     * Dismisses by tag through the host activity; does nothing if the host is not a BaseActivity.
     */
    fun dismissDialog(tag: String) {
        if (baseActivity is BaseActivity<*, *>) {
            (baseActivity as BaseActivity<*, *>).dismissDialog(null, tag)
        }
    }

    private fun closeAllDialog() {
        dismissDialog("LOONA_CONNECT_CONTINUE_GAME_DIALOG")
        dismissDialog("TAG_CONTROL_INNERCONTROL")
        dismissDialog("controlRemoteDialog")
    }


    private fun showDanceTips() {
        // While a dance is playing, a tap on any dance card exits dance mode instead of starting
        // another.
        if (danceIsPlay) {
            exitDanceCommand()
            return
        }
        // Unless the user opted out, the in-layout overlay walks through two pages before the
        // start command; the listeners are set again on each call, replacing the earlier ones.
        if (!MmkvManager.danceTips) {
            mDataBinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.cr_next)
            mDataBinding.clDialog.visibility = View.VISIBLE
            mDataBinding.clDialogTranse.visibility = View.VISIBLE

            showDanceTip1()
            mDataBinding.renameBtn.setOnClickListener {
                // On page 2 the button hides the overlay and starts dancing; on page 1 it moves to
                // page 2.
                if (showTipsType == 2) {
                    goneSwitchTips1()
                    enterDanceCommand()
                } else {
                    showDanceTips2()
                }
            }

            mDataBinding.imgCancel.setOnClickListener {
                goneSwitchTips1()
            }
            // The checkbox writes danceTips directly, so checking it makes later taps skip the
            // overlay.
            mDataBinding.osCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                MmkvManager.danceTips = isChecked
            }
        } else {
            enterDanceCommand()
        }
    }


    /**
     * Hides only the overlay views; the dance tip page state in showTipsType is left as it is.
     */
    private fun goneSwitchTips1() {
        mDataBinding.clDialog.visibility = View.GONE
        mDataBinding.clDialogTranse.visibility = View.GONE
    }

    private fun showDanceTip1() {
        showTipsType = 1
        mDataBinding.ivDanceTips.setImageResource(R.drawable.dance_tips_bg1)
        mDataBinding.tvDanceTipsDialog.text = LanguageUtils.getLanguageString(R.string.dances_top_tis_1)
        mDataBinding.osCheckbox.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
        mDataBinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.cr_next)
    }

    private fun showDanceTips2() {
        showTipsType = 2
        mDataBinding.ivDanceTips.setImageResource(R.drawable.dance_tips_bg2)
        mDataBinding.tvDanceTipsDialog.text = LanguageUtils.getLanguageString(R.string.dances_top_tis_2)
        mDataBinding.osCheckbox.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
        mDataBinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.dances_tis_start)
    }

    /**
     * A missing robot or empty robot_num clears the binding instead of storing it; the flow
     * continues to nextRemoteControlActivity in both cases.
     */
    fun clickRemote(robotInfo: UserRobotInfo?) {
        if (robotInfo == null || TextUtils.isEmpty(robotInfo.robot_num)) {
            DeviceUtils.clearDeviceBanding()
            XLog.i("clickRemote   robotInfo==null")
        } else {
            DeviceUtils.setLoonaBindInfo(robotInfo.robot_name, robotInfo.robot_num!!)
        }
        nextRemoteControlActivity()
    }

    private fun nextRemoteControlActivity() {
        // remindControlRemote true shows the remote tip banner first, whose callback then jumps;
        // false jumps straight away.
        if (!MmkvManager.remindControlRemote) {
            jumpRemoteControlActivity()
        } else {
            showRemoteTipDialog()
        }
    }
}
