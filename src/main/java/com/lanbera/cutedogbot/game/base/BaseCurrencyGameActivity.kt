/*
 * Base for the robot game screens: it shows whether this screen's game is running, switches the
 * start/stop button between its two looks, and asks subclasses to send the mode requests through
 * jumpMode and exitMode. Each request shows loading and posts a delayed message to delayHandler (1
 * start, 2 continue, 3 end) that fires after overtime. A reply from gameReceiveData whose command
 * equals gameMode() sets the matching flags, removes all three messages and hands the body to
 * commandResult. If no reply arrives first, the handler shows a timeout toast. On every resume,
 * gameStatus compares the robot's current model with this screen's mode and calls startUi or
 * exitUi.
 */
package com.lanbera.cutedogbot.game.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.aliya.view.banner.view.BannerViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainConnectActivity
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.databinding.DialogCentertextBinding
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.widget.ThirdTextView
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 基础对象
 *  需要继承
 */
abstract class BaseCurrencyGameActivity<VB : ViewDataBinding, VM : BaseGameViewModel> :
    BaseBrainConnectActivity<VB, VM>() {
    /**
     * Mode this screen last saw running; it is set to gameMode() when gameStatus finds the robot
     * in that mode, starts at -1, and is kept across recreation.
     */
    var HAND_CURRENT_MODE: Int = -1
    private var headTitleTips: ThirdTextView? = null
    private var headTitleTipsIv: ImageView? = null
    /**
     * True while the UI shows the game running; the start button reads it to choose between
     * sending a start request and asking to stop.
     */
    var gameState = false
    /**
     * Delay in milliseconds for all three timeout messages posted to delayHandler.
     */
    private val overtime = 5000L
    var isCloseActivity = false
    /**
     * Set true by closeDialog and by a matching reply, and cleared when the continue-game dialog's
     * right button is pressed; timeout message 2 only toasts while it is still false.
     */
    var isContinueGameControl = false
    /**
     * Cleared before exitMode and set by a matching reply; timeout message 3 checks it.
     */
    var isAllowExit = false
    /**
     * Cleared before a start request and set by a matching reply; timeout message 1 checks it.
     */
    var isAllowCancel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, dialogs with these two tags are dismissed, then the
        // fields written in onSaveInstanceState are restored.
        if (savedInstanceState != null) {//重建
            dismissDialog(null, "lasertrack_end_game")
            dismissDialog(null, "BANNER_DIALOG")
            HAND_CURRENT_MODE = savedInstanceState.getInt("HAND_CURRENT_MODE", HAND_CURRENT_MODE)
            gameState = savedInstanceState.getBoolean("gameState")
            isAllowCancel = savedInstanceState.getBoolean("isAllowCancel")
            isAllowExit = savedInstanceState.getBoolean("isAllowExit")
        }
    }

    var tvLaserStart: TextView? = null
    var tvLaserContent: TextView? = null
    var ivLaserTips: ImageView? = null


    override fun initData() {}

    override fun initView() {
        super.initView()
        tvLaserStart = findViewById(R.id.tv_laser_start)
        tvLaserContent = findViewById(R.id.tv_laser_content)
        ivLaserTips = findViewById(R.id.iv_laser_tips)
        headTitleTips = findViewById(R.id.head_item_tips)
        headTitleTipsIv = findViewById(R.id.head_item_tips_iv)
        setDifferentGame()
        ViewLayoutUtils.setLeftMargen(titleBack, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setLeftMargen(tvLaserContent, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(tvLaserContent, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(tvLaserStart, ViewLayoutUtils.getMargin(this))
        // The tips image is sized as a fixed fraction of the screen width and height.
        ViewLayoutUtils.setLayoutWidth(ivLaserTips, ViewLayoutUtils.getWidth() * 0.4679803f)
        ViewLayoutUtils.setLayoutHeight(ivLaserTips, ViewLayoutUtils.getHeight() * 0.6586667f)
        // Keeps the screen on while this screen is in the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The button starts in its start look; onResume then corrects it through gameStatus.
        exitBtnUi()
        headTitleTips?.text = getGameTips()
    }

    /**
     * Finds the index of BRAIN_MODEL in gameModelList and reads useGameModelList at the same
     * index. The game counts as running only when that entry equals gameMode(). For example, if
     * the entry is 101400, a screen whose gameMode() is 101400 calls startUi(0) and every other
     * screen calls exitUi.
     */
    private fun gameStatus() {
        if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
            val indexOf = CommDataFactory.gameModelList.indexOf(SocketManager.getInstance().BRAIN_MODEL)
            val integer = CommDataFactory.useGameModelList[indexOf]
            if (integer == null || integer != gameMode()) {
                headTitleTips?.visibility = View.GONE
                headTitleTipsIv?.visibility = View.GONE
                exitUi()
            } else {
                headTitleTips?.visibility = View.VISIBLE
                headTitleTipsIv?.visibility = View.VISIBLE
                HAND_CURRENT_MODE = gameMode()
                XLog.i("当前游戏状态:" + SocketManager.getInstance().BRAIN_MODEL)
                // Type 0 restores the running UI without opening InnerWorldActivity again.
                startUi(0)
            }
        } else {
            headTitleTips?.visibility = View.GONE
            headTitleTipsIv?.visibility = View.GONE
            exitUi()
        }
    }

    /**
     * Runs on every resume, so returning from another screen picks up mode changes made meanwhile.
     */
    override fun onResume() {
        super.onResume()
        gameStatus()
    }


    /**
     * 显示游戏中心状态
     */
    private fun showGameCenter() {
        // For modes in the view model's mini game list, the status text is left as it is.
        if (isAllowClose()) {
            tvLaserContent?.setTextColor(ViewColorUtils.getColor(R.color.white))
            tvLaserContent?.text = startGameTips()
        }
    }


    /**
     * 显示暂停状态
     */
    private fun showGameNoStart() {
        if (isAllowClose()) {
            tvLaserContent?.setTextColor(ViewColorUtils.getColor(R.color.color_text_lv2))
            tvLaserContent?.text = stopGameTips()
        }
    }

    private var tvFastStart: TextView? = null
    private var ivFastStart: ImageView? = null
    private var ivFastTips: ImageView? = null
    private var tvFastTips1: TextView? = null
    private var tvFastTips2: TextView? = null

    /**
     * 根据不同根游戏内容设置不同界面
     */

    private fun setDifferentGame() {
        tvFastStart = findViewById(R.id.tv_fast_start)
        ivFastStart = findViewById(R.id.iv_fast_start)
        ivFastTips = findViewById(R.id.iv_fast_tips)
        tvFastTips1 = findViewById(R.id.tv_fast_tips1)
        tvFastTips2 = findViewById(R.id.tv_fast_tips2)
        tvFastStart?.text = LanguageUtils.getLanguageString(R.string.game_quick_start_tips)
        ViewLayoutUtils.setLeftMargen(ivFastStart, ViewLayoutUtils.getMargin(this))
    }

    override fun initClick() {
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })


        tvLaserStart?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // In photoDebug mode the button only switches the UI locally and sends no request.
                if (MmkvManager.photoDebug) {
                    if (!gameState) {
                        startUi(0)
                    } else {
                        exitUi()
                    }
                    return
                }
                // Not running sends a start request; running opens the confirm dialog tagged
                // lasertrack_end_game, whose right button sends the exit request.
                if (!gameState) {
                    isSockConnect()
                } else {
                    isCloseActivity = false
                    showDialog(LanguageUtils.getLanguageString(R.string.cr_game_stop, LanguageUtils.getLanguageString(getGameName())))
                }
            }
        })
        tvFastStart?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showUseHelpDialog()
            }
        })

        ivFastStart?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showUseHelpDialog()
            }
        })

        // Dialog clicks arrive on one app-wide stream, so each event is matched by its fragment
        // tag before it is acted on.
        setDialogDisposable(AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (TextUtils.equals(it.fragmentTag, "lasertrack_end_game") && it != null) {
                if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                    // Confirming the end shows loading, clears isAllowExit, sends exitMode and
                    // posts timeout 3; a matching reply removes it.
                    mViewModel.showLoading()
                    isAllowExit = false
                    exitMode()
                    delayHandler.sendEmptyMessageDelayed(3, overtime)
                }
            } else if (TextUtils.equals(it.fragmentTag, "LOONA_CONNECT_CONTINUE_GAME_DIALOG") && it != null) {
                // Several game screens may listen for the continue dialog, so only the one on top
                // of the stack handles it.
                val topActivity = ActivityUtils.getTopActivity()
                val componentName = topActivity.componentName
                val currentComponentName = this@BaseCurrencyGameActivity.componentName
                XLog.i("栈顶activity == ${componentName}当前activity ==$currentComponentName")
                if (componentName != currentComponentName) {
                    return@subscribe
                }
                if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                    isContinueGameControl = false
                    // Continuing needs the robot to be in a known game model and a game mode to
                    // have been chosen before.
                    if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL) && CommDataFactory.selectGameMode != -1
                    ) {
                        mViewModel.showLoading()
                        delayHandler.sendEmptyMessageDelayed(2, overtime)
                        jumpMode()
                    }
                }
                // The dialog is closed whichever button was pressed.
                dismissDialog(null, it.fragmentTag)
            }
        }, { throwable: Throwable? ->
            XLog.e(
                throwable
            )
        }))
    }

    var useHelpList: MutableList<View> = ArrayList()
    var useHelpTitleList = arrayListOf(LanguageUtils.getLanguageString(R.string.game_help_start_title),
        LanguageUtils.getLanguageString(R.string.game_help_play_title), LanguageUtils.getLanguageString(R.string.game_help_end_title))

    /**
     * The help pages are reused each time the dialog opens. Each one is first removed from its old
     * BannerViewPager, because Android does not let a view that still has a parent be added to
     * another.
     */
    fun showUseHelpDialog() {
        // Subclasses fill useHelpList; with no pages, no dialog is shown.
        if (useHelpList.size == 0) {
            return
        }
        for (view in useHelpList) {
            if (view.parent != null) {
                if (view.parent is BannerViewPager) {
                    (view.parent as BannerViewPager).removeView(view)
                }
            }
        }
        showDialog(DialogFactory.createBannerDialog(this, useHelpList, useHelpTitleList), "BANNER_DIALOG")
    }

    private var mWakeLock: PowerManager.WakeLock? = null
    private var pm: PowerManager? = null
    /**
     * The default type 1 also opens InnerWorldActivity, but only while a game screen is on top;
     * gameStatus passes 0 to skip that.
     */
    fun startUi(type: Int = 1) {
        XLog.d("game ball成功ui:")
        headTitleTips?.visibility = View.VISIBLE
        headTitleTipsIv?.visibility = View.VISIBLE
        tvLaserStart?.setBackgroundResource(R.drawable.currency_btn2)
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.cr_game_stop)
        gameState = true
        showGameNoStart()
        // A start request confirmed while another screen is on top changes only this screen's UI.
        if (type == 1 && ActivityUtils.getTopActivity() is BaseCurrencyGameActivity<*, *>){
                val intent = Intent(this, InnerWorldActivity::class.java)
                startActivity(intent)
        }
    }

    fun exitUi() {
        XLog.d("game ball退出ui:")
        // closeDialog also marks the continue request as handled and hides loading before the UI
        // switches back to start.
        closeDialog()
        exitBtnUi()
        gameState = false
        headTitleTips?.visibility = View.GONE
        headTitleTipsIv?.visibility = View.GONE
        showGameCenter()
    }

    open fun exitBtnUi() {
        tvLaserStart?.setBackgroundResource(R.drawable.currency_btn1)
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.cr_game_start)
    }

    /**
     * Names the game in selectGameMode when one is set, otherwise this screen's game, inside the
     * sleep message.
     */
    fun sleepPrompt() {
        val gameStr: Int
        gameStr = if (CommDataFactory.selectGameMode != -1) getGameName(CommDataFactory.selectGameMode) else getGameName(
            gameMode()
        )
        ToastUtils.showDownFailed(
            LanguageUtils.getLanguageString(
                R.string.cr_dormancy_end_game,
                LanguageUtils.getLanguageString(gameStr)
            )
        )
    }


    /**
     * 自动结束游戏时的回调，默认不处理
     */
    open fun autoEndGame() {}

    /**
     * 返回command指令
     */
    open fun commandResult(modelAll: ByteArray) {}

    /**
     * 跳转指定模式
     * 请求后台 切模式
     */
    abstract fun jumpMode()
    /**
     * Sends the request to leave this game; timeout message 3 waits for a reply whose command
     * equals gameMode().
     */
    abstract fun exitMode()
    /**
     * Mode code that replies are matched against and that picks the game name, the tips and the
     * mini game check.
     */
    abstract fun gameMode(): Int
    /**
     * Shows the auto-end toast only for modes outside the mini game list.
     */
    fun speedEndGame() {
        if (!mViewModel.getMiniGameModelList().contains(gameMode())) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.game_speechcontrol_auto_end))
        }
    }

    open fun startGameTips(): String? {
        return ""
    }

    open fun stopGameTips(): String? {
        return ""
    }


    fun closeDialog() {
        isContinueGameControl = true
        mViewModel.dismissLoading()
        dismissDialog(null, "lasertrack_end_game")
    }

    /**
     * Without a network it only shows a toast. Otherwise it records this mode as selectGameMode
     * and goes on only when showConnectErrorDialog(false, gameMode()) returns true. It then shows
     * loading, clears isAllowCancel, sends jumpMode and posts timeout 1.
     */
    fun isSockConnect() {
        if (MmkvManager.photoDebug) {
            tvLaserStart?.setBackgroundResource(R.drawable.currency_btn1)
            tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.cr_game_start)
        } else {
            if (!NetworkUtil.isAvailable()) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_no_internet))
                return
            }
            CommDataFactory.selectGameMode = gameMode()
            if (mViewModel.showConnectErrorDialog(false, gameMode())) {
                mViewModel.showLoading()
                isAllowCancel = false
                jumpMode()
                delayHandler.sendEmptyMessageDelayed(1, overtime)
            }
        }
    }

    /**
     * The title names the game being stopped and the body text is fixed. The tag
     * lasertrack_end_game is what the click subscription in initClick and the timeout for message
     * 3 match on.
     */
    private fun showDialog(title: String) {
        val contentBinding =
            DialogCentertextBinding.inflate(LayoutInflater.from(this), null, true)
        contentBinding.contentTv.text = LanguageUtils.getLanguageString(R.string.set_interrupting_game)
        showDialog(
            DialogFactory.createBullfightGame(contentBinding.root, title, ViewLayoutUtils
                .getDimensionDp(R.dimen.dp_200),
                R.drawable.currency_btn1, R.drawable.currency_btn2),
            "lasertrack_end_game"
        )
    }





    /**
     * 根据游戏模式返回游戏名称字符串资源
     */
    private fun getGameName(model: Int = gameMode()): Int {
        // Maps each known mode code to its name resource, and any other code to hm_home. For
        // example, sleepPrompt with selectGameMode 101000 shows hm_bullfight.
        when (model) {
            100500 -> return R.string.hm_laser
            101000 -> return R.string.hm_bullfight
            101100 -> return R.string.hm_handgame
            101400 -> return R.string.hm_gameball
            101700 -> return R.string.hm_shellgame
            else -> return R.string.hm_home
        }
    }



    /**
     * Uses the same mode codes as getGameName, but returns an empty string for unknown modes
     * instead of a fallback name.
     */
    private fun getGameTips(): String {
        if (gameMode() == 101000) {
            return LanguageUtils.getLanguageString(R.string.game_execute,
                LanguageUtils.getLanguageString(R.string.hm_bullfight))
        } else if (gameMode() == 101100) {
            return LanguageUtils.getLanguageString(R.string.game_execute,
                LanguageUtils.getLanguageString(R.string.hm_handgame))
        } else if (gameMode() == 100500) {
            return LanguageUtils.getLanguageString(R.string.game_execute,
                LanguageUtils.getLanguageString(R.string.hm_laser))
        } else if (gameMode() == 101700) {
            return LanguageUtils.getLanguageString(R.string.game_execute,
                LanguageUtils.getLanguageString(R.string.hm_shellgame))
        } else if (gameMode() == 101400) {
            return LanguageUtils.getLanguageString(R.string.game_execute,
                LanguageUtils.getLanguageString(R.string.hm_gameball))
        }
        return ""
    }

    var miniGameTime = 2000

    /**
     * These four values are read back in onCreate when savedInstanceState is present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("HAND_CURRENT_MODE", HAND_CURRENT_MODE)
        outState.putBoolean("gameState", gameState)
        outState.putBoolean("isAllowCancel", isAllowCancel)
        outState.putBoolean("isAllowExit", isAllowExit)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timeouts, so none of them fires a toast or touches the view model
        // after destroy.
        delayHandler.removeCallbacksAndMessages(null)
    }


    /**
     * 超时处理：1 开始游戏，2 继续游戏，3 结束游戏
     */
    val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each branch hides loading and shows the timeout toast only if a matching reply has not
        // yet set that request's flag.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg!!.what == 2) {
                XLog.e("当前游戏" + gameMode())
                if (!isContinueGameControl) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 1) {
                if (!isAllowCancel) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 3) {
                if (!isAllowExit){
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    // A timed-out end request also closes the end-game confirm dialog.
                    dismissDialog(null,"lasertrack_end_game")
                }
            }
        }
    }

    override fun createObserver() {
        gameReceiveData.observe(this) { receiveDataBean ->
            if (receiveDataBean.command == gameMode()) {
                isContinueGameControl = true
                isAllowExit = true
                isAllowCancel = true
                delayHandler.removeMessages(2)
                delayHandler.removeMessages(1)
                delayHandler.removeMessages(3)
                commandResult(receiveDataBean.body)
            }else if (receiveDataBean.command == 404){
                //失败
                val errorCode = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                // Command 404 carries an int error code read from the start of the body. Only code
                // 60000, while a game screen is on top, hides loading and removes the start
                // timeout.
                if (errorCode == 60000 && ActivityUtils.getTopActivity() is BaseCurrencyGameActivity<*, *>){
                    mViewModel.dismissLoading()
                    delayHandler.removeMessages(1)
                }
            }
        }
    }

    private fun isAllowClose(): Boolean {
        // True for modes outside the mini game list; only for those do the status text helpers
        // change tvLaserContent.
        return !mViewModel.getMiniGameModelList().contains(gameMode())
    }
}
