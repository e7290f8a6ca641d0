/*
 * Drives a steering-wheel remote-control screen for a robot. Subclasses supply the layout and a
 * BaseSteerWheelViewModel. The joystick, the pitch up/down buttons and the reset button turn
 * touches into the shared speed, angle and pitch fields, and sendCommand pushes those fields to
 * the view model. The sit button sends its own start-up command instead. While the joystick or a
 * pitch button is held, a mutex scheme greys out and disables the action list, sit, reset and back
 * controls. Releases are tracked in currentControl, so a lock is only lifted once no other control
 * still holds it. initView must run before initClick, because initClick uses the views that
 * initView looks up.
 */
package com.lanbera.cutedogbot.gamephoto.base

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.game.control.viewmodel.ControlRemoteNewViewModel
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseSteerWheelViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.ControlLongImageView
import com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.util.LinkedHashMap
import kotlin.math.roundToInt

/**
 * Subclasses hook into presses and releases through the open no-op methods at the end of the
 * class: switchSoundUi, steeringWheelAction, hideFragment and pursueOpera.
 */
abstract class BaseSteerWheelActivity<VB : ViewDataBinding, VM : BaseSteerWheelViewModel> :
    BaseActivity<VB, VM>() {
    lateinit var titleBack: ImageView
    private lateinit var mikeOpenBg: ImageView
    private var controlOs: TextView? = null
    private lateinit var mikeWave: ImageView
    private lateinit var mikeLocal: ImageView
    private lateinit var mikeLocalBg: ImageView
    private lateinit var mikeGroup: Group
    private lateinit var mikeTips: TextView
    /**
     * Copied from MMKV once in initView. Pressing the mike later updates only the stored flag, so
     * showMike keeps reading this value until the screen is initialised again.
     */
    var controlMikeHide = false
    lateinit var vSteeringWheel: SteeringWheelLayout
    private var createDeleteClip: ImageView? = null
    lateinit var createPro: ImageView

    //重置
    private lateinit var createRobotResetBg: ImageView
    lateinit var createRobotReset: ImageView
    lateinit var tvCreateRobotReset: TextView

    //坐下
    private lateinit var createRobotSitBg: ImageView
    lateinit var createRobotSit: ImageView

    //上仰
    lateinit var createRobotBg: ImageView
    lateinit var createRobotUp: ControlLongImageView
    private lateinit var createRobotUpBg: ImageView

    //低头
    lateinit var createRobotDown: ControlLongImageView
    private lateinit var createRobotDownBg: ImageView
    lateinit var tvReationRobotDown: TextView

    lateinit var programFv: FragmentContainerView

    //动作列表
    lateinit var rationActionList: RecyclerView
    lateinit var rationActionListBg: View
    lateinit var tvRationActioned: TextView
    lateinit var rationActionGroup: Group
    /**
     * Null until a subclass assigns it. The mike touch handler calls isOpenAuto on it only when it
     * is non-null.
     */
    var insideControl: KvsUtilsImpl? = null
    var isOpenCamera: Boolean = false
    var isOpenSound: Boolean = false
    private lateinit var rationActionBg: View
    private var robotUp: Boolean = false
    private var robotDown: Boolean = false
    private var robotReset: Boolean = false
    private var robotSit: Boolean = false
    private var isPress: Boolean = false
    private var lastTimeStamp: Long = 0L

    //站立关联的view
    lateinit var groupReationRobotSit: Group
    private lateinit var createRobotSitTv: TextView

    //俯仰已到极限，避免重复提示
    private var stopTurn: Boolean = false
    private var switchView1: Group? = null

    /**
     * Not read anywhere in this class; it is public state for subclasses.
     */
    var robotPro: Boolean = false
    var videoFileName: String? = null

    /**
     * 置灰和正常状态的透明度
     */
    private val alphaMin = 0.5f
    private val alphaMax = 1.0f

    /**
     * 点头角度锁
     */
    private var currentPitch = 40
    private val defaultPitch = 40
    /**
     * Step for each long-press repeat; pitchChange2 is the step for a single tap.
     */
    private val pitchChange = 1
    private val pitchChange2 = 2
    private val pitchMin = 10
    private val pitchMax = 75

    private val defaultLeg = 120
    private val minLeg = 60
    private val maxLeg = 240
    var margin: Int = 0


    /**
     * Both waist values are forced to 0 by sendCommand before each send.
     */
    private var leftWaist = 0
    private var rightWaist = 0
    /**
     * Both ear values are 0 until initClick sets them to 1200. Nothing in this class changes them
     * after that.
     */
    private var leftEar = 0
    private var rightEar = 0
    /**
     * Heading sent to the robot. The joystick listener derives it while dragging and on release.
     */
    private var angle1 = 0
    private var speed = 0
    /**
     * Ids of the controls now held down that impose a mutex: the steering wheel and the pitch
     * buttons. againMutex uses it to rebuild the locks when one of them is released. An id is
     * added at most once.
     */
    var currentControl: ArrayList<Int?> = ArrayList()


    var fragmentBeginTransaction: FragmentTransaction? = null
    /**
     * Taken from supportFragmentManager when the activity object is built. setFragmentManager can
     * replace it for later callers of getFragmentManager_2.
     */
    private var fragmentManager: FragmentManager = supportFragmentManager


    /**
     * 互斥key和其需要互斥的组件
     */
    private var btnMutexSteeringArray = ArrayMap<Int, IntArray?>()

    //方向盘
    private var steeWheel: IntArray? = null

    //抬头
    private var upPitch: IntArray? = null
    fun getFragmentManager_2(): FragmentManager {
        return fragmentManager
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Reads the mike-tip flag and the screen margin before looking up views, because
     * setLeftWheelView uses margin and the mike setup depends on those views.
     */
    override fun initView() {
        controlMikeHide = MmkvManager.controlMikeTipHide
        XLog.i("controlMikeHide:" + controlMikeHide)
        margin = ViewLayoutUtils.getMargin(this)
        initFindViewById()
        vSteeringWheel.setState(1)
        vSteeringWheel.bindMotion2CenterKey(R.drawable.icon_role_bic)
        setLeftWheelView()
        ViewLayoutUtils.setLeftMargen(titleBack, margin)
    }

    /**
     * Every lateinit view is assigned here. initRecyclerView must run before initMutexArray,
     * because the mutex id arrays read rationActionList and tvRationActioned.
     */
    private fun initFindViewById() {
        titleBack = findViewById(R.id.title_back)
        vSteeringWheel = findViewById(R.id.v_steering_wheel)

        //连接右边的抬头低头
        createRobotBg = findViewById(R.id.reation_robot_bg)

        //坐下站立
        groupReationRobotSit = findViewById(R.id.group_reation_robot_sit)
        createRobotSit = findViewById(R.id.reation_robot_sit)
        createRobotSitTv = findViewById(R.id.tv_reation_robot_sit)
        createRobotDownBg = findViewById(R.id.reation_robot_down_bg)
        createRobotResetBg = findViewById(R.id.reation_robot_reset_bg)


        createRobotUpBg = findViewById(R.id.reation_robot_up_bg)
        createRobotUp = findViewById(R.id.reation_robot_up)
        createRobotReset = findViewById(R.id.reation_robot_reset)
        createRobotDown = findViewById(R.id.reation_robot_down)
        createRobotSitBg = findViewById(R.id.reation_robot_sit_bg)
        tvCreateRobotReset = findViewById(R.id.tv_reation_robot_reset)
        tvReationRobotDown = findViewById(R.id.tv_reation_robot_down)

        tvCreateRobotReset.setText(LanguageUtils.getLanguageString(R.string.cr_reset))
        tvReationRobotDown.setText(LanguageUtils.getLanguageString(R.string.av_act_fuyang))
        initRecyclerView()
        initMike()
        initMutexArray()
        // The sit highlight starts hidden and is only shown while the sit button is pressed.
        createRobotSitBg.setVisibility(View.GONE)
    }


    /**
     * Both arrays hold the same five ids: sit, reset, action list, add-action text and back.
     * Holding either the joystick or a pitch button therefore locks the same set of controls. Only
     * the order differs, which just changes the order in which the lock steps run.
     */
    private fun initMutexArray() {
        upPitch = intArrayOf(
            createRobotSit.getId(),
            createRobotReset.getId(),
            rationActionList.getId(),
            tvRationActioned.getId(),
            titleBack.getId()
        )
        steeWheel = intArrayOf(
            tvRationActioned.getId(),
            rationActionList.getId(),
            createRobotReset.getId(),
            createRobotSit.getId(),
            titleBack.getId()
        )
    }


    /**
     * Sets up the push-to-talk mike. Pressing opens voice input and greys the action list.
     * Releasing closes it and restores the sound state from isOpenSound.
     */
    private fun initMike() {
        mikeLocalBg = findViewById(R.id.mike_local_bg)
        mikeOpenBg = findViewById(R.id.mike_open_bg)
        mikeLocal = findViewById(R.id.mike_local)
        mikeWave = findViewById(R.id.mike_wave)
        mikeGroup = findViewById(R.id.mike_group)
        mikeTips = findViewById(R.id.mike_tips)
        mikeTips.setText(LanguageUtils.getLanguageString(R.string.ctrl_remote_touch_speech))
        ViewLayoutUtils.setRightMargen(mikeLocalBg, ViewLayoutUtils.getMargin(this))
        // The listener returns true for every event, so the mike view consumes the whole gesture
        // and never receives click callbacks.
        mikeLocalBg.setOnTouchListener { v: View?, event: MotionEvent ->
            XLog.i("controlMikeHide:ACTION_UP" + event.action)
            when (event.action) {
                // CANCEL is handled like UP, so a gesture interrupted by the system still closes
                // the voice input.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    XLog.i("controlMikeHide:ACTION_UP")
                    mikeOpenBg.setVisibility(View.GONE)
                    mikeWave.setVisibility(View.GONE)
                    ashAction(false)
                    if (insideControl != null) {
                        // On release the second argument passes isOpenSound back, while on press
                        // it is always false. Sound is muted only for as long as the mike is held.
                        insideControl!!.isOpenAuto(false, isOpenSound)
                    }
                    switchSoundUi(isOpenSound)
                    // Records a usage event each time the mike is released.
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map["event_id"] = "remoteControl.voice"
                    AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                }

                MotionEvent.ACTION_DOWN -> {
                    ashAction(true)
                    steeringWheelAction()
                    if (insideControl != null) {
                        insideControl!!.isOpenAuto(true, false)
                    }
                    switchSoundUi(false)
                    mikeTips.setVisibility(View.GONE)
                    XLog.i("controlMikeHide:$controlMikeHide ACTION_DOWN")
                    // Writes the hide flag to MMKV only the first time, so the tip stops appearing
                    // after the next initView.
                    if (!controlMikeHide) {
                        MmkvManager.controlMikeTipHide = true
                    }
                    mikeOpenBg.setVisibility(View.VISIBLE)
                    mikeWave.setVisibility(View.VISIBLE)
                }
            }
            true
        }
    }


    private fun initRecyclerView() {
        rationActionList = findViewById(R.id.reation_action_list)
        rationActionListBg = findViewById(R.id.vw_click)
        rationActionBg = findViewById(R.id.reation_action_bg)
        tvRationActioned = findViewById(R.id.tv_reation_actionadd)
        rationActionGroup = findViewById(R.id.reation_action_group)
        programFv = findViewById(R.id.program_fv)
    }


    /**
     * The joystick gets half the screen margin on the left, and the pitch panel gets the full
     * margin on the right.
     */
    private fun setLeftWheelView() {
        ViewLayoutUtils.setLeftMargen(vSteeringWheel, margin / 2)
        ViewLayoutUtils.setRightMargen(createRobotBg, margin)
        ViewColorUtils.setShapeStore(
            rationActionList,
            ViewColorUtils.getColor(R.color.black_translucent_20),
            ViewColorUtils.getColor(R.color.black_translucent_20),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
        )
        ViewLayoutUtils.setLeftMargen(rationActionBg, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(rationActionBg, ViewLayoutUtils.getMargin(this))
    }

    override fun initClick() {
        // Both ear values are set before the joystick listener is attached, so any command it
        // sends already carries 1200 for the ears.
        rightEar = 1200
        leftEar = 1200
        setSteeringWheel()
        initRobotClick()
    }

    private fun initRobotClick() {
        // While the sit button is disabled by a mutex, touches are swallowed. This stops a sit
        // command from firing during joystick or pitch use.
        createRobotSit.setOnTouchListener { view: View?, event: MotionEvent? ->
            if (!createRobotSit.isClickable()
            ) {
                return@setOnTouchListener true
            }
            if (event?.action == MotionEvent.ACTION_DOWN) {
                createRobotSitBg.setVisibility(View.VISIBLE)
                steeringWheelAction()
                ashAction(true)
                // On press, back and the action list are locked so that nothing can leave or start
                // an action mid-gesture.
                backOperation(false)
            } else if (event?.action == MotionEvent.ACTION_UP) {
                createRobotSitBg.setVisibility(View.GONE)
                // Sends 1 when robotSit is false and 0 when it is true. The command is only sent
                // when the view model is a ControlRemoteNewViewModel, but switchWheel still flips
                // robotSit on every UP.
                if (!robotSit) {
                    if (getMViewModel() is ControlRemoteNewViewModel) {
                        (getMViewModel() as ControlRemoteNewViewModel).sendStartUpCommand(1)
                    }
                } else {
                    if (getMViewModel() is ControlRemoteNewViewModel) {
                        (getMViewModel() as ControlRemoteNewViewModel).sendStartUpCommand(0)
                    }
                }
                ashAction(false)
                backOperation(true)
                switchWheel()
            } else if (event?.action == MotionEvent.ACTION_CANCEL) {
                // A cancelled touch restores the UI without sending a command or flipping
                // robotSit.
                createRobotSitBg.setVisibility(View.GONE)
                ashAction(false)
                backOperation(true)
            }
            true
        }

        // Tap and long-press both raise the pitch. On release, onUpClick clears the mutex,
        // re-enables the down button and resets the limit toast.
        createRobotUp.addClickListener(object : ControlLongImageView.ClickListener {
            override fun onUpClick() {
                if (!createRobotUp.isClickable()
                ) {
                    return
                }
                createRobotUpBg.setVisibility(View.GONE)
                // Passing true removes this button's id from currentControl and rebuilds the
                // remaining locks.
                patchMutex(createRobotUp, true)
                createRobotDown.setClickable(true)
                stopTurn = false
            }

            override fun onClick() {
                if (!createRobotUp.isClickable()
                ) {
                    return
                }
                // The down button is disabled while up is being pressed, so the two pitch
                // directions can't be used at once.
                patchMutex(createRobotUp, false)
                createRobotDown.setClickable(false)
                createRobotUpBg.setVisibility(View.VISIBLE)
                if (currentPitch < pitchMax) {
                    // Snaps to the limit before stepping. For example, 73 or 74 becomes 75 and is
                    // sent here. The step below then gives 77, which is not sent and is clamped
                    // back to 75, so only one command goes out. From 71 this check fails, the step
                    // gives 73, and that value is sent.
                    if (pitchMax - (currentPitch + pitchChange2) <= 0) {
                        currentPitch = pitchMax
                        sendCommand()
                    }
                }
                currentPitch += pitchChange2
                if (currentPitch <= pitchMax) {
                    sendCommand()
                }
                if (currentPitch >= pitchMax) {
                    currentPitch = pitchMax
                }
                // The toast shows once when the limit is reached. stopTurn suppresses repeats
                // until a release or a step that lands below the limit.
                if (currentPitch >= pitchMax) {
                    if (!stopTurn) {
                        stopTurn = true
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_pitch_limit))
                    }
                } else {
                    stopTurn = false
                }
            }

            // Each long-press repeat adds 1 and clamps at 75. For example, from 74 one repeat
            // sends 75, and later repeats send nothing.
            override fun onLongClick() {
                if (!createRobotUp.isClickable()) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotDown.setClickable(false)
                createRobotUpBg.setVisibility(View.VISIBLE)
                val previousPitch = currentPitch
                currentPitch += pitchChange
                if (currentPitch >= pitchMax) {
                    currentPitch = pitchMax
                }
                // A long-press step is sent only when the clamped pitch changes. Once
                // the limit is hit, the toast is shown once until stopTurn is cleared by a release
                // or by a step away from the limit.
                if (currentPitch != previousPitch) {
                    sendCommand()
                }
                if (currentPitch == pitchMax) {
                    if (!stopTurn) {
                        stopTurn = true
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_pitch_limit))
                    }
                } else {
                    stopTurn = false
                }
            }
        })


        // The reset button's icon follows robotSit through switchSit. The button itself always
        // drives the pitch back to defaultPitch.
        createRobotReset.setOnTouchListener { view: View?, event: MotionEvent? ->
            if (!createRobotReset.isClickable()
            ) {
                return@setOnTouchListener true
            }
            // The listener consumes every action, including ones not handled here, so the reset
            // view never sees click events.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    createRobotResetBg.setVisibility(View.VISIBLE)
                    backOperation(false)
                    ashAction(true)
                    steeringWheelAction()
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    createRobotResetBg.setVisibility(View.GONE)
                    // Only the pitch is reset. Speed and angle1 keep their last values and are
                    // resent along with it.
                    currentPitch = defaultPitch
                    sendCommand()
                    backOperation(true)
                    ashAction(false)
                    return@setOnTouchListener true
                }

                // CANCEL does exactly what UP does, so the pitch is reset even if the gesture is
                // interrupted.
                MotionEvent.ACTION_CANCEL -> {
                    XLog.e("重置是否关闭")
                    createRobotResetBg.setVisibility(View.GONE)
                    currentPitch = defaultPitch
                    sendCommand()
                    backOperation(true)
                    ashAction(false)
                    return@setOnTouchListener true
                }

                else -> return@setOnTouchListener true
            }
        }


        // Mirrors the up button, but lowers the pitch toward pitchMin.
        createRobotDown.addClickListener(object : ControlLongImageView.ClickListener {
            override fun onUpClick() {
                if (!createRobotDown.isClickable()
                ) {
                    return
                }
                createRobotDownBg.setVisibility(View.GONE)
                // The mutex is registered and released under createRobotUp's id for both pitch
                // buttons, so either button uses the same currentControl entry.
                patchMutex(createRobotUp, true)
                createRobotUp.setClickable(true)
                stopTurn = false
            }

            override fun onClick() {
                if (!createRobotDown.isClickable()
                ) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotUp.setClickable(false)
                createRobotDownBg.setVisibility(View.VISIBLE)
                // Snaps down only when a full step would pass the limit. For example, 11 becomes
                // 10 and is sent, then the step gives 8, which is not sent and is clamped to 10.
                // From 12 the step gives 10, which is sent by the check below.
                if (currentPitch > pitchMin) {
                    if (currentPitch - pitchChange2 < pitchMin) {
                        currentPitch = pitchMin
                        sendCommand()
                    }
                }
                currentPitch -= pitchChange2
                if (currentPitch >= pitchMin) {
                    sendCommand()
                }
                if (currentPitch <= pitchMin) {
                    currentPitch = pitchMin
                }
                if (currentPitch <= pitchMin) {
                    if (!stopTurn) {
                        stopTurn = true
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_pitch_limit))
                    }
                } else {
                    stopTurn = false
                }
            }

            override fun onLongClick() {
                if (!createRobotDown.isClickable()
                ) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotUp.setClickable(false)
                createRobotDownBg.setVisibility(View.VISIBLE)
                val previousPitch = currentPitch
                // Each long-press repeat subtracts 1 and clamps at 10. A repeat that leaves the
                // pitch unchanged sends nothing.
                currentPitch -= pitchChange
                if (currentPitch <= pitchMin) {
                    currentPitch = pitchMin
                }
                // A long-press step is sent only when the clamped pitch changes. At the
                // limit the toast is shown once per press, because stopTurn is set.
                if (currentPitch != previousPitch) {
                    sendCommand()
                }
                if (currentPitch == pitchMin) {
                    if (!stopTurn) {
                        stopTurn = true
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_pitch_limit))
                    }
                } else {
                    stopTurn = false
                }
            }
        })


    }


    /**
     * Mode 0 and state 1 are library settings of SteeringWheelLayout, applied each time the
     * joystick listener is attached.
     */
    private fun setSteeringWheel() {
        vSteeringWheel.setMode(0)
        vSteeringWheel.setState(1)
        vSteeringWheel.setOperationListener(object : SteeringWheelLayout.OperationListener {
            override fun onBoundKeyDragging(direction: Int, power: Int, angle: Double) {
                val angle = angle.toInt()
                // The heading is 360 minus the reported angle. For example, angle 90 gives 270. An
                // exact 180 is never sent while dragging: direction 1 turns it into 181, and any
                // other direction turns it into 179.
                if (direction == 1) {
                    angle1 = 360 - angle
                    if (angle1 == 180) {
                        angle1 = 181
                    }
                } else {
                    // Outside direction 1, angle 0 gives 360, which is folded to 0 so the value
                    // stays within 0..359.
                    angle1 = 360 - angle
                    if (angle1 == 360) {
                        angle1 = 0
                    }
                    if (angle1 == 180) {
                        angle1 = 179
                    }
                }
                XLog.e("角度%s 方向%s 速度%s", angle1, direction, power)
                // Speed grows with the square of power: power 50 gives 25, power 100 gives 100,
                // and power 10 gives 1.
                speed = (power / 100f * (power / 100f) * 100).toInt()
                sendCommand()
            }

            // Grabbing the joystick applies its lock set to the other controls.
            override fun onStartOperate(direction: Int, power: Int, angle: Double) {
                steerWheelMutex(vSteeringWheel, false)
            }

            override fun onStopOperate(direction: Int, power: Int, angle: Double) {
                steerWheelMutex(vSteeringWheel, true)
                // On release the raw angle is rounded and sent, not 360 minus the angle, together
                // with zero speed. The true argument passes isNoTime through to the view model.
                angle1 = angle.roundToInt()
                speed = 0
                XLog.e("${angle1}方向盘停止$speed")
                sendCommand(true)
            }
        })
    }

    /**
     * Registers the wheel's lock set the first time the wheel is used, then greys each control
     * listed in it. isDelete set to true instead drops the wheel from currentControl and rebuilds
     * the remaining locks.
     */
    private fun steerWheelMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.getId())) {
                btnMutexSteeringArray.put(view.getId(), steeWheel)
            }
            if (!currentControl.contains(view.getId())) {
                currentControl.add(view.getId())
            }
            if (btnMutexSteeringArray.containsKey(view.getId())) {
                val mutexKeys = btnMutexSteeringArray.get(view.getId())
                if (mutexKeys != null) {
                    if (mutexKeys.size >= 1) {
                        // rationActionList and tvRationActioned both match the first branch, so
                        // rationActionListSet, and with it steeringWheelAction, runs twice per
                        // lock.
                        for (key in mutexKeys) {
                            if (rationActionList.getId() == key || tvRationActioned.getId() == key) {
                                rationActionListSet()
                            } else if (createRobotSit.getId() == key) {
                                createRobotSitSet()
                            } else if (createRobotReset.getId() == key) {
                                createRobotResetSet()
                            } else if (titleBack.getId() == key) {
                                backOperation(false)
                            }
                        }
                    }
                }
            }
        } else {
            againMutex(view)
        }
    }


    /**
     * Same flow as steerWheelMutex, but it uses the upPitch lock set for the pitch buttons.
     */
    private fun patchMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.getId())) {
                btnMutexSteeringArray.put(view.getId(), upPitch)
            }
            if (!currentControl.contains(view.getId())) {
                currentControl.add(view.getId())
            }
            if (btnMutexSteeringArray.containsKey(view.getId())) {
                val mutexKeys = btnMutexSteeringArray.get(view.getId())
                if (mutexKeys != null) {
                    if (mutexKeys.size >= 1) {
                        for (key in mutexKeys) {
                            if (rationActionList.getId() == key || tvRationActioned.getId() == key) {
                                rationActionListSet()
                            } else if (createRobotSit.getId() == key) {
                                createRobotSitSet()
                            } else if (createRobotReset.getId() == key) {
                                createRobotResetSet()
                            } else if (titleBack.getId() == key) {
                                backOperation(false)
                            }
                        }
                    }
                }
            }
        } else {
            againMutex(view)
        }
    }

    /**
     * Releases one control. Everything is unlocked first, and then the locks of every control
     * still held are applied again, so a lock stays on while any holder remains.
     */
    private fun againMutex(view: View) {
        if (currentControl.contains(view.getId())) {
            currentControl.remove(view.getId())
        }
        releaseAllMutex()
        // The loop calls back into steerWheelMutex and patchMutex. Their contains checks add
        // nothing, because each key is already in currentControl, so the list is not changed while
        // it is being iterated.
        if (currentControl.isNotEmpty()) {
            for (key in currentControl) {
                if (key == vSteeringWheel.getId()) {
                    steerWheelMutex(vSteeringWheel, false)
                } else if (key == createRobotUp.getId()) {
                    patchMutex(createRobotUp, false)
                } else if (key == createRobotDown.getId()) {
                    patchMutex(createRobotDown, false)
                }
            }
        }
    }

    /**
     * Greys the action list and the add-action text, shows the click-blocking overlay vw_click,
     * and fires the subclass hook.
     */
    private fun rationActionListSet() {
        rationActionListBg.setVisibility(View.VISIBLE)
        rationActionList.setClickable(false)
        rationActionList.setAlpha(alphaMin)
        tvRationActioned.setClickable(false)
        tvRationActioned.setAlpha(alphaMin)
        steeringWheelAction()
    }


    /**
     * The reset highlight is hidden too, so a press already in progress doesn't stay highlighted
     * after the button is locked.
     */
    private fun createRobotResetSet() {
        createRobotReset.setClickable(false)
        createRobotReset.setAlpha(alphaMin)
        createRobotResetBg.setVisibility(View.GONE)
    }

    private fun createRobotSitSet() {
        createRobotSit.setClickable(false)
        createRobotSit.setAlpha(alphaMin)
    }

    /**
     * Restores every lockable control at once, including the pitch buttons, the joystick and back.
     * Callers such as againMutex must then apply the locks of any control still held.
     */
    private fun releaseAllMutex() {
        rationActionListBg.setVisibility(View.GONE)
        rationActionList.setClickable(true)
        rationActionList.setAlpha(alphaMax)
        tvRationActioned.setClickable(true)
        tvRationActioned.setAlpha(alphaMax)

        createRobotUp.setClickable(true)
        createRobotUp.setAlpha(alphaMax)

        createRobotReset.setClickable(true)
        createRobotReset.setAlpha(alphaMax)
        createRobotDown.setAlpha(alphaMax)
        createRobotDown.setClickable(true)

        createRobotSit.setAlpha(alphaMax)
        createRobotSit.setClickable(true)

        vSteeringWheel.setAlpha(alphaMax)
        vSteeringWheel.setClickable(true)
        vSteeringWheel.isOperation(true)
        backOperation(true)
    }


    /**
     * Called on each sit release. It toggles the state and swaps the icons; robotSit decides which
     * start-up command the next release sends.
     */
    private fun switchWheel() {
        robotSit = !robotSit
        switchSit()
    }

    private fun switchSit() {
        if (robotSit) {
            createRobotSit.setImageResource(R.drawable.icon_robot_stand)
            createRobotReset.setImageResource(R.drawable.icon_robot_stand)
        } else {
            createRobotSit.setImageResource(R.drawable.icon_robot_sit)
            createRobotReset.setImageResource(R.drawable.icon_robot_reset)
        }
    }

    /**
     * Shows or hides the mike controls. rationActionBg's end constraint is attached to the mike
     * background when the mike is shown, and to the parent (id 0) when it is hidden, so the action
     * panel shrinks or extends to match.
     */
    fun showMike(isOpenSound: Boolean) {
        XLog.e("释放loona摄像头showMike")
        val params = rationActionBg.getLayoutParams() as ConstraintLayout.LayoutParams

        if (isOpenSound) {
            mikeGroup.setVisibility(View.VISIBLE)
            mikeWave.setVisibility(View.GONE)
            XLog.i("controlMikeHide:$controlMikeHide showMike")
            // The tip appears only while the copied controlMikeHide flag is still false.
            if (!controlMikeHide) {
                mikeTips.setVisibility(View.VISIBLE)
            } else {
                mikeTips.setVisibility(View.GONE)
            }
            mikeOpenBg.setVisibility(View.GONE)
            params.endToStart = mikeLocalBg.getId()
        } else {
            mikeGroup.setVisibility(View.GONE)
            params.endToEnd = 0
        }
        rationActionBg.setLayoutParams(params)
    }

    /**
     * 发送消息
     */
    private fun sendCommand(isNoTime: Boolean = false) {
        // The waist values are zeroed on every send, so the view model always receives 0 for both.
        leftWaist = 0
        rightWaist = 0
        // Throws if the view model is not set. Every command carries the full state: speed,
        // heading, waists, ears and pitch.
        getMViewModel()!!.sendControlCommand(
            speed,
            angle1,
            leftWaist,
            rightWaist,
            leftEar,
            rightEar,
            currentPitch,
            isNoTime
        )
    }


    /**
     * 动作素材
     */
    private fun ashAction(isAsh: Boolean) {
        // Greys or restores the action list and the add-action text together, with the vw_click
        // overlay blocking touches while greyed.
        XLog.e("动作素材$isAsh")
        rationActionListBg.setVisibility(if (isAsh) View.VISIBLE else View.GONE)
        rationActionList.setAlpha(if (isAsh) alphaMin else alphaMax)
        rationActionList.setClickable(!isAsh)
        tvRationActioned.setAlpha(if (isAsh) alphaMin else alphaMax)
        tvRationActioned.setClickable(!isAsh)
    }


    /**
     * 返回
     */
    private fun backOperation(isOperation: Boolean) {
        // Only clickability changes. The back view's appearance stays the same while it is locked.
        titleBack.setClickable(isOperation)
    }

    /**
     * 舵机方向盘
     */
    private fun operationProhibitSteer(isOperation: Boolean) {
        vSteeringWheel.setAlpha(if (isOperation) alphaMax else alphaMin)
        vSteeringWheel.isOperation(isOperation)
    }

    /**
     * Clears the lock-set map when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        btnMutexSteeringArray.clear()
    }

    /**
     * 切换声音的UI
     *
     * @param closeSound 是开启声音还是关闭声音
     */
    open fun switchSoundUi(closeSound: Boolean) {}


    /**
     * 运控的UI
     */
    open fun steeringWheelAction() {}


    open fun hideFragment() {}

    /**
     * isRelease :true 释放
     * 追踪&操控
     */
    open fun pursueOpera(isRelease: Boolean) {}
}
