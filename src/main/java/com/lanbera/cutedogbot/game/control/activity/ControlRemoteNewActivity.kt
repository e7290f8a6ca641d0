/*
 * Runs a robot remote-control screen over a live video session. It opens the session through
 * KvsUtilsImpl, or jumps straight to the loaded state when MmkvManager.getPhotoDebug() is set, and
 * routes video tracks into remoteView and localView through a DelegateCallBack. Movement, action,
 * resolution, stand-up and exit commands go out through ControlRemoteNewViewModel. A horizontal
 * action bar is backed by mSelectRecordList; each rebuild puts a blank FreedomAction at index 0 to
 * open ActionSelectFragment2, and fills the rest from view-model LiveData or Room. Exit paths
 * converge on finishAll, which isFinish limits to one run; it sends a last command, stops video,
 * releases the session and returns a result through goBackPage.
 */
package com.lanbera.cutedogbot.game.control.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityControlRemoteNewBinding
import com.lanbera.cutedogbot.databinding.RemoteExitLoonaDialogBinding
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.game.control.viewmodel.ControlRemoteNewViewModel
import com.lanbera.cutedogbot.gamephoto.base.BaseSteerWheelActivity
import com.lanbera.cutedogbot.gamephoto.base.delegate.DelegateCallBack
import com.lanbera.cutedogbot.gamephoto.creative.adapter.ActionSelectListAdapter
import com.lanbera.cutedogbot.gamephoto.creative.fragment.ActionSelectFragment2
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.freedomactiondao.RoomFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.ShareUtil
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.DialogShareClick
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack
import java.io.File

/**
 * Picker callbacks from ActionSelectFragment2 arrive through
 * ActionSelectFragment2.ActionSelectInterface. Dialog clicks arrive as AppDataManager events,
 * which are matched by fragment tag.
 */
class ControlRemoteNewActivity : BaseSteerWheelActivity<ActivityControlRemoteNewBinding, ControlRemoteNewViewModel>(),
    ActionSelectFragment2.ActionSelectInterface {

    val TAGG = "ControlRemoteNewActivity"
    /**
     * Read from the launching intent in initView and copied into the view model. It also picks the
     * second argument of registerAnalytics in openRemoteKvs: 3 when true, 1 when false.
     */
    var isConnectTcp = false
    /**
     * Also shows the loading indicator. It stays up from inflation until kvsLoadSuccess or a
     * finish path dismisses it.
     */
    override fun getLayoutId(): Int {
        showLoading("")
        return R.layout.activity_control_remote_new
    }

    /**
     * Puts LanguageUtils strings on every label that needs translated text, instead of relying on
     * the layout's static text.
     */
    override fun switchLanguage() {
        mDatabinding.tvRemoteRobotPower.text = LanguageUtils.getLanguageString(R.string.cr_loona_power_low)
        mDatabinding.baseSteerWheel.mikeTips.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_touch_speech)
        mDatabinding.baseSteerWheel.tvReationRobotReset.text = LanguageUtils.getLanguageString(R.string.cr_reset)
        mDatabinding.baseSteerWheel.tvReationRobotDown.text = LanguageUtils.getLanguageString(R.string.av_act_fuyang)
        mDatabinding.tvDeleteAction.text = LanguageUtils.getLanguageString(R.string.action_delete_common)
        mDatabinding.baseSteerWheel.tipsStartup.text = LanguageUtils.getLanguageString(R.string.control_standup_proceed)
        mDatabinding.baseSteerWheel.tvStartupTips.text = LanguageUtils.getLanguageString(R.string.control_standup_tips)
        mDatabinding.baseSteerWheel.cancelStartup.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDatabinding.baseSteerWheel.reationRobotStartupTitle.text =
            LanguageUtils.getLanguageString(R.string.ctrl_standup_title)
    }

    override fun initView() {
        // Closes dialogs still showing under the exit and share tags before the screen is set up
        // again.
        dismissDialog(null, "REMOTE_EXIT_LOONA_DIALOG")
        dismissDialog(null, "control_share")
        isConnectTcp = intent.getBooleanExtra("isConnectTcp", false)
        XLog.i(TAGG + " ControlRemoteNewActivity into")
        // The view model starts observing received data and gets isConnectTcp before the base
        // class initView runs.
        mViewModel.receiveDataObserve()
        mViewModel.isConnectTcp = isConnectTcp
        super.initView()


        // Clears the previous recordVideo.mp4, so the existence and size checks in saveVideoFile
        // can only pass for a file recorded during this session.
        deleteVideoFile()
        mDatabinding.controlSaveBg.setClickable(true)
        mDatabinding.baseSteerWheel.tvReationRobotSit.visibility = View.GONE
        // The microphone views change inside a posted runnable, so the change runs on a later
        // main-thread turn after initView returns. showMike then gets isMike, which starts as
        // true.
        mDatabinding.baseSteerWheel.mikeOpenBg.post {
            mDatabinding.baseSteerWheel.mikeOpenBg.visibility = View.GONE
            mDatabinding.baseSteerWheel.mikeWave.visibility = View.GONE
            showMike(isMike)
        }
        groupReationRobotSit.visibility = View.GONE
        ViewColorUtils.setShapeSolid(
            mDatabinding.vvBgSelectResolution,
            ViewColorUtils.getColor(R.color.color_card),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        )
        // Left margin of the timer label = the margin from getMargin plus dp_45.
        ViewLayoutUtils.setLeftMargen(
            mDatabinding.tvRemoteTime,
            ViewLayoutUtils.getMargin(this) + ViewLayoutUtils.getDimensionDp(R.dimen.dp_45)
        )
    }

    override fun finish() {
        XLog.i(TAGG + " ControlRemoteNewActivity finish")
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * timeInit and timeVideoStart feed the log lines in openRemoteKvs, which report how long it
     * took from initData to opening the session.
     */
    private var timeInit = 0L
    private var timeVideoStart = 0L
    private var timeVideoEnd = 0L

    /**
     * Shared by reference with actionAllAdapter, so every change must be followed by a notify
     * call. Each rebuild here adds a blank FreedomAction at index 0 first, so real actions start
     * at index 1.
     */
    val mSelectRecordList = mutableListOf<FreedomAction>()
    private var actionSelectFragment: ActionSelectFragment2? = null
    private var isDown = false
    /**
     * The bar action last tapped. steeringWheelAction uses it to decide whether to send the stop
     * command 0.
     */
    private var currentAction: FreedomAction? = null
    private var currentPosition = -1
    /**
     * Once set, later finishAll calls return at once. Nothing in this class sets it back to false.
     */
    private var isFinish = false
    var actionAllAdapter: ActionSelectListAdapter? = null
    private var isMike = true
    /**
     * Index of the long-pressed bar item, or -1 when none is highlighted or the delete popup is
     * closed.
     */
    var longClickPosition = -1
    private var mIsReplaceFragment = false


    /**
     * Builds the action bar before any data arrives, with only the placeholder in it. It then asks
     * for actions from the network or local storage, and either marks the session loaded (debug
     * flag) or opens it.
     */
    override fun initData() {
        timeInit = System.currentTimeMillis()
        rationActionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mSelectRecordList.add(FreedomAction())
        actionAllAdapter = ActionSelectListAdapter(mSelectRecordList, this, 2)
        rationActionList.adapter = actionAllAdapter
        actionAllAdapter?.setClick(object : ActionSelectListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, recordBean: FreedomAction) {
                hideLongClickBg()
                longClickPosition = -1
                hideSeverUsePop()
                // Position 0 is the placeholder. It opens the picker and calls
                // steeringWheelAction, which stops any bar action still running.
                if (position == 0) {
                    showSelectActionView()
                    steeringWheelAction()
                } else {
                    // Any other position becomes the current action and its act_index is sent.
                    // severeUseNum is incremented on the shared object and the change is saved
                    // through the view model.
                    currentAction = recordBean
                    currentPosition = position
                    mViewModel.sendActionCommandRemote(recordBean.act_index)
                    recordBean.severeUseNum++
                    mViewModel.updateFreedomCreation(recordBean) { }
                }
            }

            override fun onItemDeleteClick(position: Int, recordBean: FreedomAction) {

            }

            override fun onLongClick(position: Int) {
                super.onLongClick(position)
                // First removes the highlight from the previously long-pressed item, if that index
                // still exists in the list.
                if (mSelectRecordList.size > longClickPosition && longClickPosition != -1) {
                    mSelectRecordList[longClickPosition].isLongSelect = false
                    actionAllAdapter?.notifyItemChanged(longClickPosition)
                }
                // A long press on the placeholder only cancels the current selection and hides the
                // delete popup.
                if (position == 0) {
                    longClickPosition = -1
                    hideSeverUsePop()
                    return
                }
                if (mSelectRecordList.size < position) return
                longClickPosition = position
                mSelectRecordList[position].isLongSelect = true
                showSeverUsePop(position)
                actionAllAdapter?.notifyItemChanged(position)
            }
        })
        getNetData()
        if (MmkvManager.getPhotoDebug()) {
            kvsLoadSuccess()
        } else {
            openRemoteKvs()
            mViewModel.kvsUtilsImpl = insideControl
        }

    }

    /**
     * itemSize and viewSize are the bar item and delete popup widths, used to centre the popup
     * over an item. With 64 and 130, the popup starts (130 - 64) / 2 = 33 left of the item's x
     * plus the list's x.
     */
    private val itemSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_64).toFloat()
    private val viewSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_130).toFloat()
    /**
     * Places the delete popup above the long-pressed item; its bottom margin = item size + dp_18.
     * The popup is made visible first. If the item view is not laid out, findViewByPosition
     * returns null and the popup keeps its previous margins.
     */
    private fun showSeverUsePop(position: Int) {
        mDatabinding.vwDeleteAction.visibility = View.VISIBLE
        val view = (rationActionList.layoutManager as LinearLayoutManager).findViewByPosition(position) ?: return
        val params = mDatabinding.vwDeleteAction.layoutParams as ConstraintLayout.LayoutParams?
        params?.bottomMargin = ((itemSize + ViewLayoutUtils.getDimensionDp(R.dimen.dp_18))).toInt()
        params?.marginStart = (view.x + rationActionList.x - (viewSize - itemSize) / 2).toInt()
        mDatabinding.vwDeleteAction.layoutParams = params
    }

    /**
     * Index 0 is skipped because the placeholder is never highlighted. This does not reset
     * longClickPosition; the callers do that.
     */
    internal fun hideLongClickBg() {
        if (longClickPosition > 0) {
            if (mSelectRecordList.size <= longClickPosition) return
            mSelectRecordList[longClickPosition].isLongSelect = false
            actionAllAdapter?.notifyItemChanged(longClickPosition)
        }
    }

    internal fun hideSeverUsePop() {
        mDatabinding.vwDeleteAction.visibility = View.GONE
    }

    override fun initClick() {
        super.initClick()
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showExitLoonaDialog()
            }
        })
        tvRationActioned.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showSelectActionView()
            }
        })
        mDatabinding.ivRemoteVoice.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Flips isOpenSound, updates the icon and passes the new state to insideControl,
                // if one exists.
                isOpenSound = !isOpenSound
                mDatabinding.ivRemoteVoice.setImageResource(if (isOpenSound) R.drawable.icon_sound_on else R.drawable.icon_sound_off)
                insideControl?.isRemoteOpenAuto(isOpenSound)
            }
        })
        mDatabinding.ivRemoteResolution.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Shows or hides the resolution panel. Choosing an option or tapping the root or
                // video view hides it.
                if (mDatabinding.gpResolution.visibility != View.VISIBLE)
                    mDatabinding.gpResolution.visibility = View.VISIBLE
                else
                    mDatabinding.gpResolution.visibility = View.GONE
            }

        })
        mDatabinding.tvResolutionAuto.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Resolution codes 0, 1 and 2 match the auto, 360p and 720p icons that the
                // robotResolvingValue observer shows.
                mViewModel.sendResolvingCommandRemote(0)
                mDatabinding.gpResolution.visibility = View.GONE
            }
        })
        mDatabinding.tvResolution360.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mViewModel.sendResolvingCommandRemote(1)
                mDatabinding.gpResolution.visibility = View.GONE
            }
        })
        mDatabinding.tvResolution720.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mViewModel.sendResolvingCommandRemote(2)
                mDatabinding.gpResolution.visibility = View.GONE
            }
        })
        mDatabinding.clRoot.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.gpResolution.visibility = View.GONE
            }
        })
        mDatabinding.remoteView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.gpResolution.visibility = View.GONE
            }
        })
        mDatabinding.vwDeleteAction.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Removes the long-pressed action from the bar by zeroing actionAddTime and
                // severeUseNum and clearing isSeverUse. oldSelectNum keeps the list size from
                // before the removal.
                if (longClickPosition < 0) return
                oldSelectNum = mSelectRecordList.size
                val action = mSelectRecordList[longClickPosition].apply {
                    this.actionAddTime = 0
                    this.isSeverUse = false
                    this.severeUseNum = 0
                }
                // The Room update runs on the IO dispatcher. The list is then rebuilt on the UI
                // thread as the placeholder plus getSelectActionList, and the popup state is
                // reset.
                lifecycleScope.launch(Dispatchers.IO) {
                    RoomFactory.getInstance().roomInitFreedomAction()
                        .updateFreedomActionNoAnima(action)
                    actionAllAdapter?.cancelAnima()
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread {
                        mSelectRecordList.clear()
                        mSelectRecordList.add(FreedomAction())
                        mSelectRecordList.addAll(
                            RoomFactory.getInstance().roomInitFreedomAction().getSelectActionList()
                        )
                        longClickPosition = -1
                        hideSeverUsePop()
                        actionAllAdapter?.notifyDataSetChanged()
                    }
                }

            }
        })
        // Cancelling a stand-up clears standUpTimeOut, so a pending message 11 shows nothing. It
        // sends startup command 2 and arms downUpTimeOut for message 10. The start button comes
        // back, and the tip shows only if it has not yet been marked as seen.
        mDatabinding.baseSteerWheel.cancelStartup.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                standUpTimeOut = false
                mViewModel.sendActionStartupCommand(2)
                downUpTimeOut = true
                showStartUp(false)
                showStartUpBtn(true)
                if (MmkvManager.getControlRemoteStandUp()) mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                else mDatabinding.baseSteerWheel.llStartupTips.visibility = View.VISIBLE
            }

        })
        // Starts a stand-up with command 1 and arms standUpTimeOut. Message 11 is posted for 10000
        // ms later; if errorCode 50000 has not cleared the flag by then, the handler shows a
        // timeout toast. The first use also marks the tip as seen.
        mDatabinding.baseSteerWheel.reationRobotStartup.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                downUpTimeOut = false
                showStartUp(true)
                mViewModel.sendActionStartupCommand(1)
                standUpTimeOut = true
                handler.sendEmptyMessageDelayed(11, 10000)
                if (!MmkvManager.getControlRemoteStandUp()) {
                    mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                    MmkvManager.setControlRemoteStandUp(true)
                }
            }

        })
        // Closing the tip marks it as seen, so showStartUpBtn and the cancel handler keep it
        // hidden from then on.
        mDatabinding.baseSteerWheel.ivStartupTips.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                MmkvManager.setControlRemoteStandUp(true)
            }
        })
    }

    /**
     * Leaving the foreground ends the session with finish state 2. If finishAll has already run,
     * isFinish makes this call do nothing.
     */
    override fun onPause() {
        super.onPause()
        XLog.i("ControlRemoteNewActivity onPause finishAll")
        finishAll(2)
    }

    /**
     * Sends a final command, stops video, and 1000 ms later releases insideControl and goes back
     * in its callback, or goes back at once when there is no session. States 15, 16 and 17 come
     * from the exit dialog and add a second argument. For example, exitState 2 leads to
     * finishAll(16), which sends sendCommandRemote(2, 2). Every other state sends
     * sendCommandRemote(2).
     */
    fun finishAll(finishState: Int = -1) {
        XLog.i("ControlRemoteNewActivity finishAll finishState=$finishState   isFinish==$isFinish")
        if (isFinish) return
        isFinish = true
        showLoading("")
        when (finishState) {
            15 -> {
                mViewModel.sendCommandRemote(2, 1)
            }
            16 -> {
                mViewModel.sendCommandRemote(2, 2)
            }
            17 -> {
                mViewModel.sendCommandRemote(2, 3)
            }
            else -> {
                mViewModel.sendCommandRemote(2)
            }
        }
        mViewModel.offVideo()
        titleBack.postDelayed({
            if (insideControl == null) goBackPage(finishState)
            else insideControl!!.release {
                goBackPage(finishState)
            }
            dismissLoading()
        }, 1000)

    }

    /**
     * Tears down the session, then returns RESULT_OK with kvsFinish = true. kvsOpenState is added
     * only for a finishState of 0 or more, so the default -1 leaves it out.
     */
    fun goBackPage(finishState: Int) {
        onDestroyAll()
        val intent = Intent()
        intent.putExtra("kvsFinish", true)
        if (finishState >= 0) {
            intent.putExtra("kvsOpenState", finishState)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Each flag is armed when its command goes out and cleared when the robot answers or the user
     * cancels. Handler messages 10 and 11 show a toast only while their flag is still armed.
     */
    private var downUpTimeOut = false
    private var standUpTimeOut = false
    /**
     * Exit choice in the exit dialog: 0 nothing chosen, 1 ground option, 2 chart option, 3 sleep
     * option.
     */
    var exitState = 0
    override fun createObserver() {
        setDialogDisposable(
            AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Update-dialog clicks: close finishes with the default state. The centre
                    // button sends the update command only when BRAIN_ELECTRICITY is at least 50;
                    // at 49, a toast quoting 50 is shown instead. The dialog is closed in both
                    // cases.
                    if (TextUtils.equals(
                            it.fragmentTag,
                            "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
                        )
                    ) {
                        if (it != null) {
                            if (it.clickType == AppDataManager.getIntance().CLOSE_BUTTON_CLICK) {
                                finishAll()
                            } else if (it.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                                if (SocketManager.getInstance().BRAIN_ELECTRICITY < 50) {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_need_power, "50"))
                                } else mViewModel.sendUpdateCommand()
                            }
                        }
                        dismissDialog(null, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG")
                    } else if (TextUtils.equals(it.fragmentTag, "control_share")) {
                        if (it is DialogShareClick) {
                            when (it.shareClickType) {
                                AppDataManager.getIntance().INS_SHAR_CLICK -> share(ShareUtil.instagramPackageName)
                                AppDataManager.getIntance().TIKTOK_SHAR_CLICK -> share(ShareUtil.tikTokPackageName)
                                AppDataManager.getIntance().FACEBOOK_SHAR_CLICK -> share(ShareUtil.faceBookPackageName)
                                7 -> mViewModel.systemShare(recordWebRtcVideoPath, this)
                            }
                        }
                    }
                }) {
                    it.printStackTrace()
                }
        )
        // Each new list from the view model rebuilds the bar and closes the picker area.
        mViewModel.mSelectRecordList.observe(this, Observer {
            updateUiLayout(it)
        })
        // The connection timer firing ends the screen with state 5, the same state used for a
        // local error and for handler messages 2 and 3.
        mViewModel.kvsOverTimer.observe(this, Observer {
            dismissLoading()
            finishAll(5)
        })
        mViewModel.activityTimerFinish.observe(this, Observer {
            finishAll(9)
        })
        mViewModel.robotPowerValue.observe(this, Observer {
            if (it != null) powerIcon(it)
        })
        mViewModel.robotResolvingValue.observe(this, Observer {
            if (it != null) {
                when (it) {
                    0 -> GlideUtils.setImageUrl(R.drawable.robot_resolution_auto, mDatabinding.ivRemoteResolution)
                    1 -> GlideUtils.setImageUrl(R.drawable.robot_resolution_360p, mDatabinding.ivRemoteResolution)
                    2 -> GlideUtils.setImageUrl(R.drawable.robot_resolution_720p, mDatabinding.ivRemoteResolution)
                }
                mDatabinding.gpResolution.visibility = View.GONE
            }
        })
        // Error codes 1 to 7 each map to a finish state; code 4 uses the default, so no
        // kvsOpenState is returned. 40000 and 50000 drive the stand-up flow.
        mViewModel.errorCode.observe(this, Observer {
            when (it) {
                1 -> {
                    finishAll(3)
                }
                2 -> {
                    finishAll(10)
                }
                3 -> {
                    finishAll(11)
                }
                4 -> {
                    finishAll()
                }
                5 -> {
                    finishAll(7)
                }
                6 -> {
                    finishAll(13)
                }
                7 -> {
                    finishAll(12)
                }
                // isDown stops a repeated 40000 from opening the stand-up dialog again while the
                // robot is already marked as down.
                40000 -> {
                    XLog.e("一键站起40000")
                    if (isDown) return@Observer
                    isStartUp = false
                    showRobotDown()
                    downUpTimeOut = false
                    isDown = true
                }
                // 50000 is acted on only after a 40000 has set isDown. It clears standUpTimeOut,
                // so the pending timeout message stays silent, and hides the stand-up controls.
                50000 -> {
                    XLog.e("一键站起50000")
                    dismissDialog(null, "control_stand_up")
                    if (!isDown) return@Observer
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.control_standup_success))
                    isStartUp = true
                    showStartUp(false)
                    showStartUpBtn(false)
                    standUpTimeOut = false
                    mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                    isDown = false
                }
            }
        })

        // Second subscription to the same event stream, for the dialog opened by showRobotDown.
        // Left hides it and shows the start button. Right starts a stand-up with the same command
        // and 10000 ms timeout as the start button.
        setDialogDisposable(
            AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (TextUtils.equals(it.fragmentTag, "control_stand_up")) {
                        if (it.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                            dismissDialog(null, it.fragmentTag)
                            showStartUpBtn(true)
                        } else if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                            dismissDialog(null, it.fragmentTag)
                            showStartUp(true)
                            mViewModel.sendActionStartupCommand(1)
                            standUpTimeOut = true
                            handler.sendEmptyMessageDelayed(11, 10000)
                        }
                    }
                }, { it.printStackTrace() })
        )
    }

    /**
     * Drops pending handler messages, so no timeout toast or delayed finish runs after the
     * activity is gone.
     */
    override fun onDestroy() {
        XLog.i("$TAGG ControlRemoteNewActivity onDestroy")
        handler.removeCallbacksAndMessages(null)
        dismissDialog(null, "control_stand_up")
        super.onDestroy()
    }

    /**
     * Called from goBackPage before finish(). It stops both view-model timers, disposes the
     * receive subscription, releases both video renderers and clears the recorder and the action
     * list.
     */
    private fun onDestroyAll() {
        XLog.i("$TAGG ControlRemoteNewActivity onDestroyAll")
        mViewModel.stopKvsOverTimer()
        mViewModel.stopActivityDownTimer()
        mViewModel.receiveDataDisposable?.dispose()
        mViewModel.receiveDataDisposable = null
        actionAllAdapter?.cancelAnima()
        mSelectRecordList.clear()
        mDatabinding.remoteView.release()
        mDatabinding.localView.release()
        mDatabinding.webRtcRecord.clearData()
    }

    /**
     * Runs on the main looper. Messages 2 and 3 finish with state 5. Messages 10 and 11 show a
     * timeout toast once, and only while their flag is still set.
     */
    var handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2, 3 -> {
                    finishAll(5)
                }
                10 -> {
                    if (downUpTimeOut) {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        downUpTimeOut = false
                    }
                }
                11 -> {
                    if (standUpTimeOut) {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        standUpTimeOut = false
                    }
                }
            }
        }
    }

    private fun getData() {
        mViewModel.getLocalFreedomAction()
    }

    /**
     * Without a network, shows a toast and loads the locally stored actions. Otherwise asks the
     * view model for the network list.
     */
    private fun getNetData() {
        if (!NetworkUtil.isAvailable()) {
            ToastUtils.showFailed(R.string.cr_no_internet)
            getData()
        } else {
            mViewModel.getNetAction()
        }
    }

    /**
     * Hides the bar with INVISIBLE, so its space is kept. A new ActionSelectFragment2 of type 1
     * then replaces whatever is in programFv; a new instance is created on every call.
     */
    private fun showSelectActionView() {
        rationActionGroup.visibility = View.INVISIBLE
        programFv.visibility = View.VISIBLE
        fragmentBeginTransaction = getFragmentManager_2().beginTransaction()
        actionSelectFragment = ActionSelectFragment2().apply {
            setActivityType(1)
        }
        fragmentBeginTransaction?.replace(
            programFv.id, actionSelectFragment!!
        )
        fragmentBeginTransaction?.commit()
        fragmentBeginTransaction?.isAddToBackStackAllowed
    }

    /**
     * Shows the bar again and rebuilds it as placeholder plus the given actions. The prompt is
     * hidden only when at least one action arrived; with an empty list, its visibility is left as
     * it was.
     */
    private fun updateUiLayout(it: List<FreedomAction>) {
        rationActionGroup.visibility = View.VISIBLE
        programFv.visibility = View.GONE
        mSelectRecordList.clear()
        mSelectRecordList.add(FreedomAction())
        if (it.size > 0) {
            mSelectRecordList.addAll(it)
            tvRationActioned.visibility = View.GONE
        }
        actionAllAdapter?.notifyDataSetChanged()
    }

    /**
     * Called with the picker's list. It clears each isSelect and sets each userId to the current
     * user, saves the list and reloads local actions only when saving reports success. Then it
     * detaches the fragment and empties its container.
     */
    override fun popBackStack(mSelectRecordList: MutableList<FreedomAction>) {
        mIsReplaceFragment = false
        val userId = MmkvManager.getUserId()
        for (action in mSelectRecordList) {
            action.isSelect = false
            action.userId = userId.toLong()
        }
        mViewModel.updateFreedomAction(mSelectRecordList) { if (it) getData() }
        if (actionSelectFragment != null) {
            getFragmentManager_2().beginTransaction().detach(actionSelectFragment!!).commit()
            mDatabinding.baseSteerWheel.programFv.removeAllViews()
        }
    }

    /**
     * Updates the bar with the action and then sends its act_index to the robot.
     */
    override fun executeAction(action: FreedomAction) {
        updateSelectAction(action)
        mViewModel.sendActionCommandRemote(action.act_index)
    }

    override fun setSevereUse(action: FreedomAction) {
        updateSelectAction(action)
    }

    /**
     * While the list has entries, the view model updates the bar. Its callback then stops any
     * running bar action and runs the update task on the main dispatcher. With an empty list, the
     * bar is built with only this action after the placeholder.
     */
    private fun updateSelectAction(action: FreedomAction) {
        if (mSelectRecordList.size > 0)
            mViewModel.updateSelectActionList(
                action, mSelectRecordList
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    steeringWheelAction()
                    ControlRemoteNewActivityUpdateSelectActionTask(this@ControlRemoteNewActivity).run()
                }
            }
        else updateUiLayout(arrayListOf(action))
    }

    /**
     * After the base handling, if a bar action is still marked current, it is unmarked and command
     * 0 is sent. Without a current action nothing is sent.
     */
    override fun steeringWheelAction() {
        super.steeringWheelAction()
        if (currentAction != null) {
            currentAction!!.isSelect = false
            currentAction = null
            currentPosition = -1
            mViewModel.sendActionCommandRemote(0)
        }
    }

    /**
     * May be called from a session callback, so the body runs on the UI thread. The power warning
     * is checked only for a reading above 0. The recorder's limit is 120 * 1000 = 120000 ms. The
     * connection timer is swapped for the activity timer, isOpenSound is flipped and applied, and
     * the robot is asked for its version.
     */
    fun kvsLoadSuccess() {
        ThreadUtils.runOnUiThread {
            if (SocketManager.getInstance().BRAIN_ELECTRICITY > 0) {
                powerIcon(SocketManager.getInstance().BRAIN_ELECTRICITY)
            }
            mDatabinding.webRtcRecord.visibility = View.VISIBLE
            mDatabinding.webRtcRecord.setRecorderType(2)
            mDatabinding.webRtcRecord.setMaxTime(120 * 1000)
            mDatabinding.webRtcRecord.setOnShutterListener(ControlRemoteNewActivityShutterListener(this@ControlRemoteNewActivity))
            mViewModel.stopKvsOverTimer()
            dismissLoading()
            mViewModel.startActivityDownTimer()
            mDatabinding.remoteView.visibility = View.VISIBLE
            mDatabinding.gpBase.visibility = View.VISIBLE
            mDatabinding.gpRemoteTitle.visibility = View.VISIBLE
            isOpenSound = !isOpenSound
            mDatabinding.ivRemoteVoice.setImageResource(if (isOpenSound) R.drawable.icon_sound_on else R.drawable.icon_sound_off)
            insideControl?.isRemoteOpenAuto(isOpenSound)
            mViewModel.sendAskVersionCommand()
        }

    }

    /**
     * Stops recording, shows the save overlay and waits 1000 ms before checking and saving the
     * file.
     */
    internal fun recordVideoSuccess() {
        mDatabinding.recordTimeGroup.visibility = View.GONE
        insideControl?.stopRecord()
        mDatabinding.groupControlSave.visibility = View.VISIBLE
        mDatabinding.groupControlSave.postDelayed({
            saveVideoFile()
        }, 1000)
    }

    /**
     * Both renderers use the EglBase context passed in by the session. ICE states DISCONNECTED,
     * CLOSED and FAILED end the screen with state 11, the same state as errorCode 3.
     */
    private fun kvsCallBack() {
        insideControl?.setDelegateCallBack(object : DelegateCallBack {
            override fun localViewInit(rootEglBase: EglBase) {
                XLog.i(TAGG + " localView.init")
                mDatabinding.localView.init(rootEglBase.eglBaseContext, null)
                mDatabinding.localView.setEnableHardwareScaler(true)
            }

            override fun localViewAddSink(localVideoTrack: VideoTrack) {
                XLog.i(TAGG + " localVideoTrack.addSink")
                localVideoTrack.addSink(mDatabinding.localView)
            }

            override fun localErrorCallBack() {
                finishAll(5)
            }

            override fun remoteViewInit(rootEglBase: EglBase) {
                XLog.i(TAGG + " remoteView.init")
                mDatabinding.remoteView.init(rootEglBase.eglBaseContext, null)
            }

            override fun onAddStreamCallBack() {
                XLog.i(TAGG + "  onAddStreamCallBack kvs视频加载成功 ")
                kvsLoadSuccess()
            }

            override fun removeRemoteView() {
                XLog.i(TAGG + " remoteView.release")
                mDatabinding.remoteView.release()
                mDatabinding.localView.release()
            }

            override fun remoteVideoTrackAddSink(remoteVideoTrack: VideoTrack) {
                XLog.i(TAGG + " remoteVideoTrack.addSink")
                // A failure to attach the remote sink is only logged, so the screen stays open.
                try {
                    remoteVideoTrack.addSink(mDatabinding.remoteView)
                } catch (e: Exception) {
                    XLog.e("e.message==${e.message}")
                }
            }

            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
                super.onIceConnectionChange(iceConnectionState)
                XLog.i(TAGG + "  onIceConnectionChange iceConnectionState == " + iceConnectionState)
                if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED
                    || iceConnectionState == PeerConnection.IceConnectionState.CLOSED
                    || iceConnectionState == PeerConnection.IceConnectionState.FAILED
                ) {
                    finishAll(11)
                }
            }
        })
    }

    /**
     * One fixed file name: each recording replaces the last. initView deletes it, and
     * saveVideoFile and the share actions read it.
     */
    var recordWebRtcVideoPath = Constant.USER_MODEL_USER_SAVE_VIDEO_PATH + "recordVideo.mp4"

    var oldSelectNum = 0

    /**
     * Opens the session only when insideControl is null, so repeated calls do nothing. The
     * connection timer started here ends the screen with state 5 unless kvsLoadSuccess stops it
     * first.
     */
    private fun openRemoteKvs() {
        XLog.i(TAGG + " openRemoteKvs into")
        timeVideoStart = System.currentTimeMillis()
        XLog.i(" kvs open kvsTime video timeVideoStart =" + timeVideoStart)
        XLog.i(" kvs open kvsTime video time(init-->start) =" + (timeVideoStart - timeInit))
        if (insideControl == null) {
            insideControl = KvsUtilsImpl()
            kvsCallBack()
            XLog.i("openRemoteKvs     isConnectTcp==$isConnectTcp")
            insideControl?.registerAnalytics(
                this,
                if (isConnectTcp) 3 else 1
            )
            mViewModel.startKvsOverTimer()
        }
    }


    /**
     * Shows the low-power warning below 20: a reading of 19 shows it, 20 hides it.
     */
    private fun powerIcon(battery: Int) {
        if (battery < 20) mDatabinding.gpPower.visibility = View.VISIBLE
        else mDatabinding.gpPower.visibility = View.GONE
    }

    override fun hideFragment() {
        programFv.visibility = View.GONE
        rationActionGroup.visibility = View.VISIBLE
        // The list always holds the picker slot, so the prompt is hidden only when an action
        // follows it.
        if (mSelectRecordList.size > 1) {
            tvRationActioned.visibility = View.GONE
        }
        if (actionSelectFragment != null) {
            getFragmentManager_2().beginTransaction().detach(actionSelectFragment!!).commit()
            programFv.removeAllViews()
        }
    }

    /**
     * Cleared when the robot reports 40000 and set again on 50000.
     */
    private var isStartUp = true
    /**
     * Whatever the button state, the tip follows the stored flag: hidden once marked as seen,
     * shown otherwise.
     */
    private fun showStartUpBtn(isVisible: Boolean) {
        mDatabinding.baseSteerWheel.gpStartup.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (MmkvManager.getControlRemoteStandUp()) mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
        else mDatabinding.baseSteerWheel.llStartupTips.visibility = View.VISIBLE
    }

    private fun showStartUp(isVisible: Boolean) {
        mDatabinding.baseSteerWheel.startupBg.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Opened under the tag "control_stand_up", which the second dialog subscription in
     * createObserver matches. onDestroy and the 50000 handler close it under the same tag.
     */
    private fun showRobotDown() {
        showDialog(
            DialogFactory.createTopDrawableTitleCenterBtnDialog(
                LanguageUtils.getLanguageString(R.string.control_click_standup_hint),
                "",
                dialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
                rightBtnText = LanguageUtils.getLanguageString(R.string.control_click_standup),
                leftBtnText = LanguageUtils.getLanguageString(R.string.cr_cancel),
                topIcon = R.drawable.control_standup_tips
            ), "control_stand_up"
        )
    }

    /**
     * Each of the three options sets exitState, draws a stroke around itself and clears the other
     * two backgrounds. Confirm with nothing chosen shows a toast and keeps the dialog open.
     * Otherwise choice 1, 2 or 3 becomes finishAll(15), finishAll(16) or finishAll(17). Cancel and
     * close reset exitState to 0.
     */
    private fun showExitLoonaDialog() {
        val remoteNewBinding = RemoteExitLoonaDialogBinding.inflate(layoutInflater).apply {
            this.chartText.text = LanguageUtils.getLanguageString(R.string.dg_remote_exit_auto_chart)
            this.titleHint.text = LanguageUtils.getLanguageString(R.string.dg_remote_exit_hit)
            this.groundText.text = LanguageUtils.getLanguageString(R.string.dg_remote_exit_ground)
            this.sleepText.text = LanguageUtils.getLanguageString(R.string.dg_remote_exit_sleep)
        }

        remoteNewBinding.groundView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                exitState = 1
                ViewColorUtils.setShapeStore(
                    remoteNewBinding.groundView,
                    ViewColorUtils.getColor(R.color.transparent),
                    ViewColorUtils.getColor(R.color.color_00FFF9),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_16),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                )
                remoteNewBinding.sleepView.background = null
                remoteNewBinding.chartView.background = null

            }
        })

        remoteNewBinding.sleepView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                exitState = 3
                ViewColorUtils.setShapeStore(
                    remoteNewBinding.sleepView,
                    ViewColorUtils.getColor(R.color.transparent),
                    ViewColorUtils.getColor(R.color.color_00FFF9),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_16),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                )
                remoteNewBinding.groundView.background = null
                remoteNewBinding.chartView.background = null
            }
        })

        remoteNewBinding.chartView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                exitState = 2
                ViewColorUtils.setShapeStore(
                    remoteNewBinding.chartView,
                    ViewColorUtils.getColor(R.color.transparent),
                    ViewColorUtils.getColor(R.color.color_00FFF9),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_16),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                )
                remoteNewBinding.sleepView.background = null
                remoteNewBinding.groundView.background = null
            }
        })

        showDialog(
            DialogFactory.createCommentCustomDialog(
                remoteNewBinding.root,
                LanguageUtils.getLanguageString(R.string.dg_remote_exit_title),
                object : DialogClickListener {
                    override fun leftBtnClickListener(view: View) {
                        exitState = 0
                        dismissDialog(null, "REMOTE_EXIT_LOONA_DIALOG")
                    }

                    override fun rightBtnClickListener(view: View) {
                        if (exitState == 0) ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(R.string.dg_remote_exit_select_model)
                        )
                        else {
                            if (exitState == 1) finishAll(15)
                            else if (exitState == 2) finishAll(16)
                            else if (exitState == 3) finishAll(17)
                            dismissDialog(null, "REMOTE_EXIT_LOONA_DIALOG")
                        }
                    }

                    override fun closeImageClickListener(view: View) {
                        exitState = 0
                        dismissDialog(null, "REMOTE_EXIT_LOONA_DIALOG")
                    }
                },
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                LanguageUtils.getLanguageString(R.string.cr_confirm_yes),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_260),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_480)
            ), "REMOTE_EXIT_LOONA_DIALOG"
        )
    }

    /**
     * Opened under the tag "control_share", which the first dialog subscription uses to route
     * share clicks.
     */
    private fun showShareDialog() {
        showDialog(
            DialogFactory.createControlShare(
                LanguageUtils.getLanguageString(R.string.cr_save_success)
            ), "control_share"
        )
    }

    private fun share(packageName: String) {
        ShareUtil().shareVideo(this, packageName, recordWebRtcVideoPath)
    }

    /**
     * The existence check runs on the caller's thread; only the deletion runs on the IO
     * dispatcher.
     */
    private fun deleteVideoFile() {
        if (FileTricks.isFileExist(recordWebRtcVideoPath)) lifecycleScope.launch(Dispatchers.IO) {
            FileTricks.delFile(recordWebRtcVideoPath)
        }
    }

    /**
     * A missing or empty file hides the overlay and shows a failure toast without calling the view
     * model. Otherwise the save result picks the share dialog or the failure toast, and the
     * overlay is hidden either way.
     */
    private fun saveVideoFile() {
        val file = File(recordWebRtcVideoPath)
        val exists = file.exists()
        XLog.i("文件是否存在${exists}    文件大小==${file.length()}")
        if (!exists || file.length() <= 0) {
            mDatabinding.groupControlSave.visibility = View.GONE
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))
            return
        }
        mViewModel.saveVideo(recordWebRtcVideoPath) {
            if (it) {
                showShareDialog()
            } else {
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))
            }
            mDatabinding.groupControlSave.visibility = View.GONE
        }
    }
}
