/*
 * Runs the robot remote-control screen over the local network. It keeps a horizontal strip of
 * saved actions that the user taps to send action commands, and opens an action-picker fragment
 * whose results are written back through the view model. It can open either the phone camera or a
 * WebRTC stream from the robot, then record, save and share the video. Index 0 of
 * mSelectRecordList holds a blank FreedomAction that opens the picker. Real actions start at index
 * 1. Recording ends through FreedomMyHandler message 1, which calls compress. Stand-up and quit
 * requests post delayed handler messages, and commandControlResult cancels them when the robot's
 * reply arrives.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityControlIntranetBinding
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.gamephoto.base.BaseSteerWheelIntranetActivity
import com.lanbera.cutedogbot.gamephoto.base.delegate.DelegateCallBack
import com.lanbera.cutedogbot.gamephoto.creative.adapter.ActionSelectListAdapter
import com.lanbera.cutedogbot.gamephoto.creative.fragment.ActionSelectFragment2
import com.lanbera.cutedogbot.gamephoto.creative.viewmodel.ControlIntranetViewModel
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.ShareUtil
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.DialogShareClick
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack
import org.webrtc.EglBase
import java.lang.ref.WeakReference

/**
 * Receives picker results through overrides such as executeAction, setSevereUse and popBackStack,
 * and handles socket replies in commandControlResult.
 */
class ControlIntranetActivity : BaseSteerWheelIntranetActivity<ActivityControlIntranetBinding, ControlIntranetViewModel>(), ActionSelectFragment2.ActionSelectInterface {


    /**
     * Built while the activity is constructed, so it binds to that thread's Looper. Message 1
     * finishes a phone-camera recording, message quitState times out a quit request, and message
     * 11 is posted after a stand-up request and removed when a fall or stand-up reply arrives.
     */
    private val mMyHandler = FreedomMyHandler(this)

    /**
     * Path of the last recording handed to compress. The share paths read it, and
     * onSaveInstanceState keeps it across recreation.
     */
    private var videoPath: String? = null


    /**
     * The list action last sent to the robot. steeringWheelAction clears it together with
     * currentPosition.
     */
    private var currentAction: FreedomAction? = null

    var actionAllAdapter: ActionSelectListAdapter? = null

    /**
     * Backing list for actionAllAdapter. updateUiLayout rebuilds it with the blank picker entry
     * first, so adapter positions and list indexes match.
     */
    val mSelectRecordList = mutableListOf<FreedomAction>()
    private var currentPosition = -1

    /**
     * Bundle key for videoPath, used by both onSaveInstanceState and onCreate.
     */
    private val saveVideo = "save_video"

    /**
     * Toggled when the robot camera opens and reset to false when it is released, then passed to
     * showMike.
     */
    private var isMike = false
    /**
     * 0 means no camera, 1 the phone camera, 2 the robot stream and 3 a phone camera closed
     * mid-recording. openAlbum branches on this value, so callers set it before calling openAlbum.
     */
    private var selectCameraType = 0

    private var actionSelectFragment: ActionSelectFragment2? = null

    /**
     * Index of the long-pressed item, or -1 when there is none. The delete button acts on this
     * index.
     */
    var longClickPosition = -1
    private var mIsReplaceFragment = false

    /**
     * isStartUp and isDown track the fall state reported by result code 404. isDown drops repeated
     * fall reports and ignores stand-up reports while the robot is not down.
     */
    private var isStartUp = true

    private var isDown = false

    /**
     * Set true when a stand-up command 1 is sent and false on cancel or on a stand-up reply.
     */
    private var standUpTimeOut = false

    /**
     * Set true when the cancel button sends command 2, and false when stand-up starts or a fall is
     * reported.
     */
    private var downUpTimeOut = false

    /**
     * what code for the quit timeout posted from the back button. Code 1 and code 11 are used for
     * other messages.
     */
    private val quitState = 13

    /**
     * True only while a quit request is waiting for its 100900 reply. The timeout message checks
     * it so that a late timeout does nothing.
     */
    private var isQuitState = false


    /**
     * Output file for the robot-stream recording. initView deletes any old copy, and
     * recordVideoSuccess hands the path to compress.
     */
    var recordWebRtcVideoPath =
        Constant.USER_MODEL_USER_SAVE_VIDEO_PATH + "recordVideo.mp4"

    /**
     * List size taken just before a delete and passed to the view model with the action.
     */
    var oldSelectNum = 0

    /**
     * itemSize and viewSize are the widths showSeverUsePop uses to center the delete popup over an
     * item.
     */
    private val itemSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_64).toFloat()

    private val viewSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_130).toFloat()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("ControlIntranetActivity    savedInstanceState==$savedInstanceState")
        // A non-null bundle means the activity is being recreated. A restored stand-up dialog from
        // before is dismissed, and the enter event is posted only on first creation, so rotation
        // does not count it twice.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString(saveVideo)
            dismissDialog(null, "control_stand_up")
        } else {
            val map = mutableMapOf<String, Any>()
            map["event_id"] = "funControl.enter"
            AppDataManager.intance.appViewModel.postDataPointApp(map)
        }
    }

    /**
     * Sets up a horizontal list with the blank picker entry already in place, then starts the
     * network load. Its result arrives through mSelectRecordList LiveData in createObserver.
     */
    override fun initData() {
        rationActionList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mSelectRecordList.add(FreedomAction())
        actionAllAdapter = ActionSelectListAdapter(
            mSelectRecordList,
            this,
            2
        )
        rationActionList.adapter = actionAllAdapter
        actionAllAdapter?.setClick(object : ActionSelectListAdapter.OnItemClickListener {
            // Every tap first clears any long-press highlight and the delete popup.
            override fun onItemClick(position: Int, recordBean: FreedomAction) {
                hideLongClickBg()
                longClickPosition = -1
                hideSeverUsePop()
                // Position 0 opens the picker and stops the running action. Any other position
                // sends its act_index and stores one more use of that action.
                if (position == 0) {
                    showSelectActionView()
                    steeringWheelAction()
                } else {
                    currentAction = recordBean
                    currentPosition = position
                    mViewModel.sendActionCommand(recordBean.act_index)
                    // The counter goes up before updateFreedomCreation, so the saved record
                    // already counts this use.
                    recordBean.severeUseNum++
                    mViewModel.updateFreedomCreation(recordBean) { }
                }

            }

            override fun onLongClick(position: Int) {
                super.onLongClick(position)
                // Clears the highlight of the previous long-pressed item before anything else,
                // even when the new press is on position 0.
                if (mSelectRecordList.size > longClickPosition && longClickPosition != -1) {
                    mSelectRecordList[longClickPosition].isLongSelect = false
                    actionAllAdapter?.notifyItemChanged(longClickPosition)
                }

                if (position == 0) {
                    longClickPosition = -1
                    hideSeverUsePop()
                    return
                }
                // Ignores positions past the end. For example, a press reported at position 3 in a
                // 3-entry list returns here with longClickPosition left at -1.
                if (mSelectRecordList.size <= position) {
                    return
                }

                longClickPosition = position
                mSelectRecordList[longClickPosition].isLongSelect = true
                showSeverUsePop(position)
                actionAllAdapter?.notifyItemChanged(position)

            }

            override fun onItemDeleteClick(position: Int, recordBean: FreedomAction) {
                //不需要实现
            }
        })
        getNetData()
    }


    /**
     * Uses > 0 rather than >= 0 because the picker entry at index 0 is never highlighted.
     */
    fun hideLongClickBg() {
        if (longClickPosition > 0 && mSelectRecordList.size > longClickPosition) {
            mSelectRecordList[longClickPosition].isLongSelect = false
            actionAllAdapter?.notifyItemChanged(longClickPosition)
        }
    }

    /**
     * Reloads locally stored actions after the picker saves. The result comes back through the
     * same LiveData as the network load.
     */
    private fun getData() {
        //从本地获取已经编辑的了数据
        mViewModel.getLocalFreedomAction()
    }

    private fun getNetData() {
        mViewModel.getNetAction()
    }

    override fun initView() {
        isSelectPhotoCamera = false
        super.initView()
        // Removes a stale robot recording so an old file is never taken for a new one.
        deleteVideoFile()
        ViewColorUtils.setShapeSolid(
            mDatabinding.llSelectCamera,
            ViewColorUtils.getColor(R.color.color_card),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        )
        ViewLayoutUtils.setRightMargen(
            mDatabinding.llSwitchBg,
            margin
        )
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        mDatabinding.recordCiclerbtn.isShowDownTime(isShowDownTime())
        ViewColorUtils.setShapeStore(
            mDatabinding.vwDeleteAction, ViewColorUtils.getColor(R.color.black_translucent_40),
            ViewColorUtils.getColor(R.color.black_translucent_70),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_22)
        )
        // Without a socket connection, and outside photoDebug mode, the screen closes straight
        // away.
        if (!MmkvManager.photoDebug && !SocketManager.getInstance().isConnect) {
            XLog.i("!BuildConfig.DEBUG && !SocketManager.getInstance().isConnect")
            finish()
        }
    }


    private fun showOtherView() {
        titleBack?.visibility = View.VISIBLE
        switchCamera?.visibility = View.GONE

    }

    /**
     * While recording, hides navigation and save controls and makes the record button unclickable
     * so a second tap cannot disturb the session. Otherwise it restores them through
     * showOtherView.
     */
    private fun alterStatus() {
        if (isRecording) {
            titleBack?.visibility = View.GONE
            switchCamera?.visibility = View.GONE
            createPro.visibility = View.GONE
            recordCircleBtn?.isClickable = false
            recordSaveBtn?.visibility = View.GONE
        } else {
            recordCircleBtn?.isClickable = true
            showOtherView()
        }

    }


    override fun downTimeCallback() {
        super.downTimeCallback()
        createPro.visibility = View.GONE
        recordSaveBtn?.visibility = View.GONE
    }

    /**
     * Camera start is delayed 150 through the activity handler, so onDestroy's
     * removeCallbacksAndMessages also cancels a start that is still pending. The controls are
     * hidden at once.
     */
    override fun onStartRecordCallback() {
        super.onStartRecordCallback()
        mMyHandler.postDelayed({
            recordCameraView?.startRecordDelay()
            startRecord()
        }, 150)


        alterStatus()
    }

    /**
     * Stops the UI timer now and finishes the recording one second later through message 1. A
     * loading indicator covers that wait.
     */
    override fun onStopRecordCallback() {
        super.onStopRecordCallback()
        mViewModel.showLoading()
        stopRecord()
        mMyHandler.sendEmptyMessageDelayed(1, 1000)
        alterStatus()
    }

    override fun switchLanguage() {
        mDatabinding.tvOpenPhotoCamera.text =
            LanguageUtils.getLanguageString(R.string.ctrl_open_iphone_camera)
        mDatabinding.tvOpenRobotCamera.text =
            LanguageUtils.getLanguageString(R.string.ctrl_open_Loona_camera)
        mDatabinding.loadingMessage.text = LanguageUtils.getLanguageString(R.string.av_save_title)
        mDatabinding.tvDeleteAction.text =
            LanguageUtils.getLanguageString(R.string.action_delete_common)
        mDatabinding.baseSteerWheel.tipsStartup.text =
            LanguageUtils.getLanguageString(R.string.control_standup_proceed)
        mDatabinding.baseSteerWheel.tvStartupTips.text =
            LanguageUtils.getLanguageString(R.string.control_standup_tips)
        mDatabinding.baseSteerWheel.cancelStartup.text =
            LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDatabinding.baseSteerWheel.tvReationRobotUp.text =
            LanguageUtils.getLanguageString(R.string.ctr_long_up)
        mDatabinding.baseSteerWheel.tvReationRobotDown.text =
            LanguageUtils.getLanguageString(R.string.ctr_long_down)
        mDatabinding.baseSteerWheel.reationRobotStartupTitle.text =
            LanguageUtils.getLanguageString(R.string.ctrl_standup_title)

    }

    override fun initClick() {
        super.initClick()
        initSwitchView2()
        tvRationActioned.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showSelectActionView()
            }
        })
        // Runs only after a long press has set longClickPosition. The action object is reset in
        // place in the list, and the delete then runs on the IO dispatcher so storage work stays
        // off the main thread.
        mDatabinding.vwDeleteAction.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (longClickPosition >= 0) {
                    oldSelectNum = mSelectRecordList.size
                    val action = mSelectRecordList[longClickPosition].apply {
                        actionAddTime = 0L
                        isSeverUse = false
                        severeUseNum = 0
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        mViewModel.deleteAction(
                            action,
                            oldSelectNum,
                            this@ControlIntranetActivity
                        )
                    }
                }
            }

        })
        // Cancels a stand-up by sending startup command 2. It hides the overlay, shows the
        // stand-up button again and shows the tips unless they were dismissed before.
        mDatabinding.baseSteerWheel.cancelStartup.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                standUpTimeOut = false
                mViewModel.sendActionStartupCommand(2)
                downUpTimeOut = true
                showStartUp(false)
                showStartUpBtn(true)
                if (MmkvManager.controlStandUp) {
                    mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                } else {
                    mDatabinding.baseSteerWheel.llStartupTips.visibility = View.VISIBLE
                }
            }
        })
        // Sends startup command 1 and shows the overlay. The first use also hides the tips and
        // stores controlStandUp, so the tips never come back.
        mDatabinding.baseSteerWheel.reationRobotStartup.setOnClickListener(object :
            MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                downUpTimeOut = false
                showStartUp(true)
                mViewModel.sendActionStartupCommand(1)
                standUpTimeOut = true
                if (!MmkvManager.controlStandUp) {
                    mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                    MmkvManager.controlStandUp = true
                }
            }
        })
        mDatabinding.baseSteerWheel.ivStartupTips.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                MmkvManager.controlStandUp = true
            }
        })
        // Before leaving, a stored play time of at least 10 is posted. Outside debug mode the
        // activity then asks the robot to quit and waits up to 5000 for the 100900 reply. In debug
        // mode it tears down at once.
        titleBack?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                val oldProPlayTime = MmkvManager.proPlayTime
                XLog.i("oldProPlayTime==$oldProPlayTime")
                // For example, an oldProPlayTime of 9 is skipped and 10 is posted.
                if (oldProPlayTime < Long.MAX_VALUE && oldProPlayTime >= 10) {
                    postProPlayTimeAppUnLock(oldProPlayTime)
                }
                jiSuanProPlayTime()
                if (!MmkvManager.photoDebug) {
                    isQuitState = true
                    mViewModel.showLoading()
                    mViewModel.quitControlMode()
                    mMyHandler.sendEmptyMessageDelayed(quitState, 5000)
                } else {
                    destroyState()
                }
            }
        })
    }

    private fun initSwitchView2() {
        mDatabinding.ivSelectCamera2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // selectCameraType values: 0 means no camera, 1 the phone camera, 2 the robot stream,
                // and 3 the phone camera closed during recording. With no camera, this button
                // toggles the camera chooser. Otherwise it closes the active camera.
                if (selectCameraType == 0) {
                    mDatabinding.llSelectCamera.visibility =
                        if (mDatabinding.llSelectCamera.visibility == View.GONE) View.VISIBLE else View.GONE
                    isGoneSelectCameraBg(false)
                } else {
                    closeCameraMode()
                }
            }
        })
        mDatabinding.ivSelectPro2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                switchPro(mDatabinding.ivSelectPro2)
            }
        })
        // The phone camera only opens when recordCameraView exists. selectCameraType is still set
        // to 1 either way.
        mDatabinding.tvOpenPhotoCamera.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                isGoneSelectCameraBg(true)
                selectCameraType = 1
                if (recordCameraView != null) {
                    openAlbum()
                }
            }
        })
        // Sets type 2 before openAlbum, so the permission callback takes the robot-stream branch.
        mDatabinding.tvOpenRobotCamera.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                selectCameraType = 2
                openAlbum()
            }
        })
        mDatabinding.ivSelectVoice2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                openSound()
            }
        })
        // Tapping the dim background closes the camera chooser and hides the background itself.
        mDatabinding.llSelectCameraBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.llSelectCamera.visibility = View.GONE
                isGoneSelectCameraBg(true)
            }

        })
    }

    private fun isGoneSelectCameraBg(isGone: Boolean) {
        mDatabinding.llSelectCameraBg.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new fragment on every call and replaces whatever programFv held. The list is made
     * INVISIBLE rather than GONE, so the strip keeps its space.
     */
    private fun showSelectActionView() {
        rationActionGroup.visibility = View.INVISIBLE
        programFv.visibility = View.VISIBLE
        fragmentBeginTransaction = fragmentManager.beginTransaction()
        actionSelectFragment = ActionSelectFragment2().also {
            it.setActivityType(0)
        }

        fragmentBeginTransaction?.replace(
            programFv.id, actionSelectFragment!!
        )?.commit()
        fragmentBeginTransaction?.isAddToBackStackAllowed
    }


    /**
     * Flips isOpenSound, updates the icon and forwards the new state to the robot stream if one
     * exists.
     */
    private fun openSound() {
        isOpenSound = !isOpenSound
        mDatabinding.ivSelectVoice2.setImageResource(if (isOpenSound) R.drawable.icon_sound_on else R.drawable.icon_sound_off)
        insideControl?.isRemoteOpenAuto(isOpenSound)
    }

    override fun switchSoundUi(closeSound: Boolean) {
        super.switchSoundUi(closeSound)
        mDatabinding.ivSelectVoice2.setImageResource(if (closeSound) R.drawable.icon_sound_on else R.drawable.icon_sound_off)
    }

    override fun createObserver() {
        // Every new action list from the view model rebuilds the strip through updateUiLayout.
        mViewModel.mSelectRecordList.observe(this) {
            val list = it as List<FreedomAction>
            updateUiLayout(list)
        }

        // Dialog button clicks arrive on a shared event stream observed on the main thread, and
        // the fragmentTag picks the handler. Disposal is handed to setDialogDisposable.
        setDialogDisposable(AppDataManager.intance.dialogClickChangeEvent.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ bean ->
            if (TextUtils.equals(
                    bean.fragmentTag,
                    "control_share"
                ) && bean is DialogShareClick
            ) {
                val shareClickType = bean.shareClickType
                // Share clicks map to one of three app package names. Click type 7 goes to the
                // system share sheet with the saved video path.
                if (shareClickType == AppDataManager.intance.INS_SHAR_CLICK) {
                    val instagram = ShareUtil.instagramPackageName
                    share(instagram)
                } else if (shareClickType == AppDataManager.intance.TIKTOK_SHAR_CLICK) {
                    val tiktok = ShareUtil.tikTokPackageName
                    share(tiktok)
                } else if (shareClickType == AppDataManager.intance.FACEBOOK_SHAR_CLICK) {
                    val facebook = ShareUtil.faceBookPackageName
                    share(facebook)
                }else if (shareClickType == 7) {
                    if (!StringUtils.isEmpty(videoPath) .equals("")) {
                        mViewModel.systemShare(videoPath!!,this@ControlIntranetActivity)
                    }
                }
            }else if (TextUtils.equals(bean.fragmentTag,"control_stand_up")){
                // On the stand-up dialog, the left button only shows the stand-up button. The
                // right button sends command 1 and posts message 11 after 10000. A 404 reply
                // removes that message.
                if (bean.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK){
                    dismissDialog(null, bean.fragmentTag!!)
                    showStartUpBtn(true)
                }else if (bean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK){
                    dismissDialog(null, bean.fragmentTag!!)
                    showStartUp(true)
                    mViewModel.sendActionStartupCommand(1)
                    standUpTimeOut = true
                    mMyHandler.sendEmptyMessageDelayed(
                        11,
                        10000
                    )
                }

            }

        }, { it.printStackTrace() }))

        // Fires when the timer started in setControlType runs out before kvsLoadSuccess stops it.
        // The stream is released with a timeout toast.
        mViewModel.kvsTimerFinish.observe(this) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            XLog.i("mViewModel.kvsTimerFinish    insideControl==${insideControl}       SocketManager.getInstance().isConnect==${SocketManager.getInstance().isConnect}")
            insideControl?.release()
        }

    }


    /**
     * The tag control_share is what routes this dialog's clicks to the share branch in
     * createObserver.
     */
    private fun showDialog() {
        val dataStr = LanguageUtils.getLanguageString(R.string.cr_save_success)
        DialogFactory.createControlShare(dataStr).show(
            supportFragmentManager,
            "control_share"
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pending messages go first, so a recording finish or quit timeout cannot run against a
        // destroyed screen. releaseRobotCamera only acts when the robot stream is the current
        // camera.
        mMyHandler.removeCallbacksAndMessages(null)
        releaseRobotCamera()
        actionAllAdapter?.cancelAnima()
        actionAllAdapter?.stopAnimatorSet()
        mSelectRecordList.clear()
        dismissDialog(null,"control_stand_up")
        mDatabinding.webRtcRecord.clearData()
        val map = mutableMapOf<String, Any>()
        map["event_id"] = "funControl.exit"
        AppDataManager.intance.appViewModel.postDataPointApp(map)
    }


    /**
     * The existence check runs on the main thread and the delete on the IO dispatcher.
     */
    private fun deleteVideoFile() {
        if (FileTricks.isFileExist(recordWebRtcVideoPath)) {
            lifecycleScope.launch(Dispatchers.IO) {
                FileTricks.delFile(recordWebRtcVideoPath)
            }
        }
    }

    override fun setRecordType(): Int {
        return RECORD_VIDEO
    }

    /**
     * Posts to the UI thread because the delayed start can run from the handler. mRecordTimer must
     * already exist, since it is dereferenced with !!.
     */
    private fun startRecord() {
        PictureThreadUtils.runOnUiThread {
            recordCurrentTime?.setText("0")
            mDatabinding.recordDeleteClip.visibility = View.GONE
            mDatabinding.recordCiclerbtn.addSplitView()
            isGonePhotoUI(true)
            mRecordTimer!!.start()
        }
    }

    /**
     * Undoes startRecord on the UI thread: cancels the timer, resets the time and progress, and
     * shows the photo controls again.
     */
    private fun stopRecord() {
        PictureThreadUtils.runOnUiThread {
            mRecordTimer!!.cancel()
            recordCurrentTime?.setText("0")//归零处理
            mDatabinding.recordCiclerbtn.closeButton2()
            mDatabinding.recordCiclerbtn.setProgress(0)
            mDatabinding.recordCiclerbtn.isShowDownTime(isShowDownTime())
            isGonePhotoUI(false)
        }
    }

    /**
     * While recording, the camera button and divider are hidden, the switch background gets the
     * dp_180 radius and the sound button's start margin drops to 0. Otherwise the dp_20 radius and
     * dp_16 margin return.
     */
    private fun isGonePhotoUI(isGone: Boolean) {
        mDatabinding.ivSelectCamera2.visibility = if (isGone) View.GONE else View.VISIBLE
        mDatabinding.switchLine.visibility = if (!isGone) View.VISIBLE else View.GONE
        val params = mDatabinding.ivSelectPro2.layoutParams as LinearLayout.LayoutParams
        if (isGone) {
            ViewColorUtils.setShapeSolid(
                mDatabinding.llSwitchBg,
                ViewColorUtils.getColor(R.color.black_translucent_30),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
            )
            params.marginStart = 0
        } else {
            ViewColorUtils.setShapeSolid(
                mDatabinding.llSwitchBg,
                ViewColorUtils.getColor(R.color.black_translucent_30),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            )
            params.marginStart = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        }
        mDatabinding.ivSelectPro2.layoutParams = params
    }

    /**
     * Installs the WebRTC callbacks on insideControl. With isRelease true it also releases both
     * renderers and hides the remote view.
     */
    override fun pursueOpera(isRelease: Boolean) {
        super.pursueOpera(isRelease)
        mViewModel.showLoading()
        insideControl?.setDelegateCallBack(object : DelegateCallBack {

            // The first remote stream means the connection succeeded.
            override fun onAddStreamCallBack() {
                XLog.i(" DelegateCallBack Log: onAddStreamCallBack kvs视频加载成功 ")
                kvsLoadSuccess()

            }

            override fun remoteVideoTrackAddSink(remoteVideoTrack: VideoTrack) {
                XLog.i(" DelegateCallBack Log: remoteVideoTrack AddSink")
                remoteVideoTrack.addSink(mDatabinding.remoteView)
            }

            // Renderer init and release run on the UI thread because WebRTC callbacks can arrive
            // on other threads.
            override fun remoteViewInit(rootEglBase: EglBase) {
                XLog.i(" DelegateCallBack Log: remoteViewInit")
                ThreadUtils.runOnUiThread {
                    mDatabinding.remoteView.init(rootEglBase.eglBaseContext, null)
                }

            }

            override fun localViewInit(rootEglBase: EglBase) {
                ThreadUtils.runOnUiThread {
                    mDatabinding.localView.init(rootEglBase.eglBaseContext, null)
                    mDatabinding.localView.setEnableHardwareScaler(true)
                }
            }

            override fun localViewAddSink(localVideoTrack: VideoTrack) {
                localVideoTrack.addSink(mDatabinding.localView)
            }

            override fun removeRemoteView() {
                XLog.i(" DelegateCallBack Log: remove RemoteView")
                ThreadUtils.runOnUiThread {
                    releaseView()
                }
            }

            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
                super.onIceConnectionChange(iceConnectionState)
                XLog.i("DelegateCallBack Log: onIceConnectionChange iceConnectionState == $iceConnectionState")
                // DISCONNECTED, CLOSED and FAILED all release the stream, but only FAILED shows a
                // toast.
                if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED || iceConnectionState == PeerConnection.IceConnectionState.CLOSED || iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                    insideControl?.release()
                    runOnUiThread {
                        if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                            ToastUtils.showFailed(
                                LanguageUtils.getLanguageString(
                                    R.string.ctrl_open_camera_close
                                )
                            )
                        }
                    }

                }
            }

            // Any local error shows the timeout toast and releases the stream on the UI thread.
            override fun localErrorCallBack() {
                XLog.e("机器人异常情况")
                ThreadUtils.runOnUiThread {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    insideControl?.release()
                }
            }

        })
        if (isRelease) {
            mDatabinding.remoteView.release()
            mDatabinding.localView.release()
            mDatabinding.remoteView.visibility = View.GONE
            mViewModel.dismissLoading()
        }
    }

    /**
     * Runs when the remote view is removed. It stops an active stream recording, releases the
     * renderers, resets selectCameraType to 0 along with the sound and mic state, then sends video
     * answer 2 to the robot.
     */
    private fun releaseView() {
        mDatabinding.webRtcRecord.visibility = View.GONE
        mDatabinding.recordTimeGroup.visibility = View.GONE
        if (mDatabinding.webRtcRecord.isRecording) mDatabinding.webRtcRecord.stopRecord()
        mDatabinding.remoteView.release()
        mDatabinding.localView.release()
        mDatabinding.remoteView.visibility = View.GONE
        mViewModel.dismissLoading()
        selectCameraType = 0
        mDatabinding.ivSelectVoice2.visibility = View.GONE
        mDatabinding.switchLines.visibility = View.GONE
        mDatabinding.ivSelectCamera2.setImageResource(R.drawable.icon_photo_camera_off)
        mDatabinding.llSwitchBg.setBackgroundResource(R.drawable.currency_btn2)
        isOpenSound = false
        isMike = false
        showMike(false)
        insideControl?.sendVideoAnswer(2)
    }

    /**
     * Shows the stream recorder with type 2 and a limit of 120000. It stops the connection timer
     * and shows the remote view. Both release paths set isOpenSound false, so the openSound toggle
     * here turns sound on after a release.
     */
    private fun kvsLoadSuccess() {
        ThreadUtils.runOnUiThread {
            mDatabinding.webRtcRecord.visibility = View.VISIBLE
            mDatabinding.webRtcRecord.setRecorderType(2)
            mDatabinding.webRtcRecord.setMaxTime(120000)
            mDatabinding.webRtcRecord.setOnShutterListener(RecordShutterListener(this@ControlIntranetActivity))
            mViewModel.stopKvsDownTimer()
            mViewModel.dismissLoading()
            mDatabinding.remoteView.visibility = View.VISIBLE
            openSound()
        }
    }

    override fun setMaxTime(): Int {
        return 120000
    }

    /**
     * Finishes a stream recording. It stops recording on insideControl, shows the saving group and
     * calls compress on recordWebRtcVideoPath after 1000 through a view post.
     */
    fun recordVideoSuccess() {
        mDatabinding.recordTimeGroup.visibility = View.GONE
        insideControl?.stopRecord()
        XLog.i("onEncodingStop   onEncodingStop111111")
        mDatabinding.groupControlSave.visibility = View.VISIBLE
        val activity = this
        mDatabinding.recordTimeGroup.postDelayed({
            activity.compress(recordWebRtcVideoPath)
        }, 1000)
    }


    /**
     * The phone camera (type 1) hides the sound button and its divider. The robot stream shows
     * them.
     */
    private fun selectCameraShowView(srcId: Int, selectType: Int) {
        selectCameraType = selectType
        mDatabinding.ivSelectVoice2.visibility = if (selectCameraType == 1) View.GONE else View.VISIBLE
        mDatabinding.switchLines.visibility = if (selectCameraType == 1) View.GONE else View.VISIBLE
        mDatabinding.ivSelectCamera2.setImageResource(srcId)
        mDatabinding.llSelectCamera.visibility = View.GONE
        ViewColorUtils.setShapeSolid(
            mDatabinding.llSwitchBg,
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        )
    }

    /**
     * A phone camera closed while recording becomes type 3, so message 1 later stops the recording
     * without saving it. Otherwise it goes back to 0. Other types go through releaseRobotCamera,
     * which only acts for type 2.
     */
    private fun closeCameraMode() {
        mDatabinding.ivSelectCamera2.setImageResource(R.drawable.icon_photo_camera_off)
        mDatabinding.llSwitchBg.setBackgroundResource(R.drawable.currency_btn2)
        if (selectCameraType == 1) {
            showCameraView(false)
            if (isRecording) {
                selectCameraType = 3
                stopCameraUi()
            } else {
                selectCameraType = 0
                stopCameraUi()
            }
        } else {
            releaseRobotCamera()
        }
    }

    private fun stopCameraUi() {
        recordCircleBtn?.stopRecord()
        recordCameraView?.stopPreview()
    }

    /**
     * Returns unless the robot stream is active. It resets the sound and mic state, releases the
     * stream, and calls pursueOpera(true) to release the renderers and hide the loading indicator.
     */
    private fun releaseRobotCamera() {
        XLog.e("释放loon摄像头$selectCameraType")
        if (selectCameraType != 2) return
        selectCameraType = 0
        mDatabinding.ivSelectVoice2.visibility = View.GONE
        mDatabinding.switchLines.visibility = View.GONE
        mDatabinding.ivSelectVoice2.setImageResource(R.drawable.icon_sound_off)
        isOpenSound = false
        isMike = false
        showMike(false)
        insideControl?.release()
        pursueOpera(true)
    }

    /**
     * On API 33 and above, the media read permissions replace the storage write permission. CAMERA
     * and RECORD_AUDIO are asked for in both cases.
     */
    fun openAlbum() {
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
            ) else arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )

        PermissionManager.request(this, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                // For type 2, the grant creates a new stream connection and hides the phone record
                // button. Otherwise the phone camera opens: a new camera view when no device is
                // open yet, or the existing preview restarted when one is.
                if (selectCameraType == 2) {
                    val map = mutableMapOf<String, Any>()
                    map["event_id"] = "funControl.camare.loona.open"
                    AppDataManager.intance.appViewModel.postDataPointApp(map)
                    selectCameraShowView(R.drawable.icon_photo_robot_on, 2)
                    setControlType()
                    isMike = !isMike
                    showMike(isMike)
                    isGoneSelectCameraBg(true)
                    mDatabinding.recordCiclerbtn.visibility = View.INVISIBLE
                } else {
                    if (recordCameraView?.cameraDevice == null) {
                        showCameraView(true)
                    } else {
                        recordCameraView?.visibility = View.VISIBLE
                        recordCircleBtn?.visibility = View.VISIBLE
                        recordCameraView?.startPreview()
                    }
                    val map = mutableMapOf<String, Any>()
                    map["event_id"] = "funControl.camare.phone.open"
                    AppDataManager.intance.appViewModel.postDataPointApp(map)
                    selectCameraShowView(R.drawable.icon_photo_camera_on, 1)
                }
            }

            override fun onDenied(
                deniedPermissions: List<String>,
                neverAskPermissions: List<String>?
            ) {
                XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                // A non-empty never-ask list means the user refused for good, so a different
                // message is shown.
                if (neverAskPermissions?.isNotEmpty() == true) { //前台弹窗二次确认后 拒绝权限
                    ToastUtils.showBottom("Denied permission without ask never again")
                } else {
                    ToastUtils.showBottom("Can't enable the permission")
                }
            }
        }, *permissions)
    }

    /**
     * Each call creates a new KvsUtilsImpl. The timeout timer starts before pursueOpera and the
     * video answer 0, so the whole connection attempt is covered.
     */
    private fun setControlType() {
        insideControl = KvsUtilsImpl()
        insideControl?.apply { registerAnalytics(this@ControlIntranetActivity) }
        mViewModel.startKvsDownTimer()
        pursueOpera(false)
        insideControl?.sendVideoAnswer(0)


    }

    private fun compress(mVideoPath: String) {
        if (!StringUtils.isEmpty(mVideoPath).equals("")) {
            videoPath = mVideoPath
            mDatabinding.groupControlSave.visibility = View.VISIBLE
            // The saving group stays visible until saveVideo's callback reports the result.
            // Success opens the share dialog and failure shows a toast.
            mViewModel.saveVideo(mVideoPath) { result ->
                if (result) {
                    showDialog()
                } else {
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))
                }
                mDatabinding.groupControlSave.visibility = View.GONE
            }
        } else {
            mDatabinding.groupControlSave.visibility = View.GONE
        }
    }


    private fun share(packageName: String) {
        val mShareUtil = ShareUtil()
        if (!StringUtils.isEmpty(videoPath).equals("")) {
            mShareUtil.shareVideo(this, packageName, videoPath)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!StringUtils.isEmpty(videoPath).equals("")) {
            outState.putString(saveVideo, videoPath)
        }
    }

    /**
     * Names each recording by the current time in milliseconds.
     */
    override fun createFileName(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Centers the popup over the item. With itemSize 64 and viewSize 130, an item at x 100 in a
     * list at x 20 gives marginStart 100 + 20 - (130 - 64) / 2 = 87. bottomMargin is 64 plus
     * dp_18. When the item view is not laid out, the popup is shown but its margins are left
     * unchanged.
     */
    private fun showSeverUsePop(position: Int) {
        mDatabinding.vwDeleteAction.visibility = View.VISIBLE
        val linearLayoutManager = rationActionList.layoutManager as LinearLayoutManager

        val firstItemView = linearLayoutManager.findViewByPosition(position) ?: return
        val lp =
            mDatabinding.vwDeleteAction.layoutParams as ConstraintLayout.LayoutParams?
        lp?.bottomMargin = (itemSize + ViewLayoutUtils.getDimensionDp(R.dimen.dp_18)).toInt()
        lp?.marginStart = (firstItemView.x + rationActionList.x - (viewSize - itemSize) / 2).toInt()
        mDatabinding.vwDeleteAction.layoutParams = lp
    }

    fun hideSeverUsePop() {
        mDatabinding.vwDeleteAction.visibility = View.GONE
    }

    /**
     * The parameter shadows the field, so this works on the picker's list. It clears selection,
     * stamps the current user id and saves. On success getData reloads, and the reload reaches the
     * strip through LiveData. The fragment is then detached and its views removed.
     */
    override fun popBackStack(mSelectRecordList: MutableList<FreedomAction>) {
        mIsReplaceFragment = false
        val userId = MmkvManager.userId
        mSelectRecordList.forEach {
            it.isSelect = false
            it.userId = userId.toLong()
        }
        mViewModel.updateFreedomAction(mSelectRecordList) {
            if (it) getData()
        }

        if (actionSelectFragment != null) {
            fragmentManager.beginTransaction().detach(actionSelectFragment!!).commit()
            mDatabinding.baseSteerWheel.programFv.removeAllViews()
        }
    }

    /**
     * Updates the strip first, then sends the chosen action's act_index.
     */
    override fun executeAction(action: FreedomAction) {
        updateSelectAction(action)
        mViewModel.sendActionCommand(action.act_index)
    }

    override fun setSevereUse(action: FreedomAction) {
        updateSelectAction(action)
    }

    /**
     * A non-empty list already holds the picker entry, so the view model merges the action into
     * it. The UI update is launched on the Main dispatcher so it runs on the main thread whatever
     * thread the callback uses.
     */
    private fun updateSelectAction(action: FreedomAction) {
        if (mSelectRecordList.size > 0) {
            mViewModel.updateSelectActionList(action, mSelectRecordList) {
                lifecycleScope.launch(Dispatchers.Main) {
                    rationActionGroup.visibility = View.VISIBLE
                    programFv.visibility = View.GONE
                    tvRationActioned.visibility = View.GONE
                    actionAllAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            updateUiLayout(arrayListOf(action))
        }

    }

    /**
     * The parameter shadows the field, hence the this@ qualifier. For example, three actions give
     * four entries with the real ones at indexes 1 to 3. The tip is hidden only when at least one
     * action arrived.
     */
    private fun updateUiLayout(mSelectRecordList: List<FreedomAction>) {
        rationActionGroup.visibility = View.VISIBLE
        programFv.visibility = View.GONE

        this@ControlIntranetActivity.mSelectRecordList.clear()
        this@ControlIntranetActivity.mSelectRecordList.add(FreedomAction())
        if (mSelectRecordList.isNotEmpty()) {
            this@ControlIntranetActivity.mSelectRecordList.addAll(mSelectRecordList)
            tvRationActioned.visibility = View.GONE
        }
        actionAllAdapter?.notifyDataSetChanged()
    }


    /**
     * Runs when the user takes over steering. If a list action is running it is deselected and
     * command 0 is sent.
     */
    override fun steeringWheelAction() {
        super.steeringWheelAction()
        if (currentAction != null) {
            currentAction!!.isSelect = false
            currentAction = null
            currentPosition = -1
            mViewModel.sendActionCommand(0)
        }

    }

    /**
     * A size above 1 means at least one real action besides the picker entry, so the tip is
     * hidden.
     */
    override fun hideFragment() {
        programFv.visibility = View.GONE
        rationActionGroup.visibility = View.VISIBLE
        if (mSelectRecordList.size > 1) {
            tvRationActioned.visibility = View.GONE
        }

        if (actionSelectFragment != null) {
            fragmentManager.beginTransaction().detach(actionSelectFragment!!).commit()
            programFv.removeAllViews()
        }

    }

    override fun isShowDownTime(): Boolean {
        return true
    }

    override fun isAllowPause(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_control_intranet
    }

    override fun layoutDisplay() {

    }

    /**
     * Both replies carry an int at body offset 0. For 404, that int is the fall or stand-up code,
     * and pending messages 10 and 11 are dropped as soon as it arrives.
     */
    override fun commandControlResult(receiveDataBean: ReceiveDataBean) {
        super.commandControlResult(receiveDataBean)
        if (receiveDataBean.command == 404) {
            val isOk = ByteUtils.bytesToInt(receiveDataBean.body, 0)
            XLog.i("局域网回调结果==$isOk")
            mMyHandler.removeMessages(11)
            mMyHandler.removeMessages(10)
            when (isOk) {
                // robot has fallen over
                40000 -> {
                    XLog.i("局域网回调倒地拿起==$isOk")
                    if (isDown) {
                        return
                    }
                    // The fall dialog opens only once per fall, because isDown blocks repeats
                    // until a stand-up reply clears it.
                    isStartUp = false
                    showRobotDown()
                    downUpTimeOut = false
                    isDown = true

                }
                // robot stood up again
                50000 -> {
                    XLog.e("局域网回调Loona成功站起==$isOk")
                    dismissDialog(null, "control_stand_up")
                    // The stand-up dialog is dismissed on every stand-up reply, but the success
                    // toast and state reset only run if a fall was recorded.
                    if (!isDown) {
                        return
                    }
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.control_standup_success))
                    isStartUp = true
                    showStartUp(false)
                    showStartUpBtn(false)
                    standUpTimeOut = false
                    mDatabinding.baseSteerWheel.llStartupTips.visibility = View.GONE
                    isDown = false
                }
            }
        } else if (receiveDataBean.command == 100900) {
            val isOk = ByteUtils.bytesToInt(receiveDataBean.body, 0)
            // A first int other than 2 is ignored. The second int, at offset 4, is the quit
            // result: 0 tears the screen down and anything else shows a failure toast.
            if (isOk != 2) return
            mViewModel.dismissLoading()
            isQuitState = false
            mMyHandler.removeMessages(quitState)
            val result = ByteUtils.bytesToInt(receiveDataBean.body, 4)
            if (result == 0) {
                destroyState()
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_game_return_fail))
            }
        }
    }

    /**
     * Holds the activity only through a WeakReference, so queued delayed messages do not keep a
     * finished activity in memory. Messages that arrive after it is collected are dropped.
     */
    private class FreedomMyHandler(videoRecordActivity: ControlIntranetActivity) :
        Handler(Looper.myLooper()!!) {
        private val mVideoRecordActivity: WeakReference<ControlIntranetActivity> =
            WeakReference(videoRecordActivity)

        override fun handleMessage(msg: Message) {
            val videoRecordActivity = mVideoRecordActivity.get()
            if (videoRecordActivity != null) {
                // Message 1 finishes a phone-camera recording. It returns early when there is no
                // media object or the record button reports an error stop.
                if (msg.what == 1) {
                    videoRecordActivity.mViewModel?.dismissLoading()
                    videoRecordActivity.showOtherView()
                    if (videoRecordActivity.mMediaObject == null || videoRecordActivity.recordCircleBtn?.errorStop!!) return
                    videoRecordActivity.mMediaObject!!.stopRecord(
                        videoRecordActivity,
                        videoRecordActivity.mMediaObject
                    )
                    // selectCameraType 3 means the phone camera was closed while still recording. The
                    // recording is stopped but not saved, and the state goes back to 0.
                    if (videoRecordActivity.selectCameraType == 3) {
                        videoRecordActivity.selectCameraType = 0
                        return
                    }

                    // A missing output file counts as a failed save.
                    val isExists =
                        videoRecordActivity.mMediaObject?.mMediaPart?.mediaPath?.let { FileTricks.isFileExist(it) } ?: false
                    XLog.e("文件是否存在$isExists")
                    if (!isExists) {
                        ToastUtils.showDownFailed(
                            LanguageUtils.getLanguageString(
                                R.string.av_record_save_false
                            )
                        )
                        return
                    }

                    // 防止录制没有
                    if (videoRecordActivity.mMediaObject == null || videoRecordActivity.mMediaObject
                            ?.currentPart == null || videoRecordActivity.mMediaObject?.currentPart?.mediaPath == null
                    ) {
                        ToastUtils.showDownFailed(
                            LanguageUtils.getLanguageString(
                                R.string.av_record_save_false
                            )
                        )
                        return
                    }
                    videoRecordActivity.compress(videoRecordActivity.mMediaObject?.currentPart?.mediaPath!!)
                } else if (msg.what != 10 && msg.what != 11 && msg.what == videoRecordActivity.quitState) {
                    if (videoRecordActivity.isQuitState) {
                        videoRecordActivity.isQuitState = false
                        videoRecordActivity.mViewModel.dismissLoading()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                }
            }
        }
    }

    private fun showStartUpBtn(isVisible: Boolean) {
        mDatabinding.baseSteerWheel.gpStartup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    private fun showStartUp(isVisible: Boolean) {
        mDatabinding.baseSteerWheel.startupBg.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    /**
     * Shown when a fall is reported. Its tag control_stand_up routes the button clicks to the
     * stand-up branch in createObserver.
     */
    private fun showRobotDown() {
        val dataStr = LanguageUtils.getLanguageString(R.string.control_click_standup_hint)
        val ok = LanguageUtils.getLanguageString(R.string.control_click_standup)
        val cancel = LanguageUtils.getLanguageString(R.string.cr_cancel)
        val dialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
        showDialog(
            DialogFactory.createTopDrawableTitleCenterBtnDialog(
                dataStr, "", null, cancel, ok, R.drawable.control_standup_tips, 0,
                dialogWidth, false
            ),
            "control_stand_up"
        )
    }

}
