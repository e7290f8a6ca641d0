/*
 * Drives a robot from a landscape control screen with two joysticks, leg and ear arc seek bars, a
 * two-way ear bar, pitch up/down/reset buttons, a sit toggle and a push-to-talk mic, plus
 * multi-segment recording from the base class. Every input writes into shared fields (speed,
 * angle1, leftEar, rightEar, currentPitch) and then calls sendCommand, which reads the leg bars
 * and hands the whole set to the view model at once. While a control is held, a lock table dims
 * and disables the controls it conflicts with. On release, againMutex clears all locks and
 * re-applies the locks of controls still held. In pro mode, touches on certain controls and
 * accumulated minutes are persisted in MMKV and reported through postAppUnLock. Listeners set in
 * initClick use views bound in initView.
 */
package com.lanbera.cutedogbot.gamephoto.base

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseSteerWheelViewModel
import com.lanbera.cutedogbot.gamephoto.creative.viewmodel.ControlIntranetViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.ArcSeekBar
import com.lanbera.cutedogbot.widget.ArcSeekBarEar
import com.lanbera.cutedogbot.widget.ControlLongImageView
import com.lanbera.cutedogbot.widget.photo.MiddleTwoWayProgressBar
import com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout
import com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout2
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Generic over the binding and a BaseSteerWheelViewModel. The subclass layout must contain every
 * id looked up here, and subclasses may override the empty open hooks near the end to react to
 * presses.
 */
abstract class BaseSteerWheelIntranetActivity<VB : ViewDataBinding, VM : BaseSteerWheelViewModel> :
    BaseRecordActivity<VB, VM>() {
    lateinit var groupReationRobotSit: Group
    lateinit var createArcSeekBarLeftEar: ArcSeekBarEar
    lateinit var createArcSeekBarRightEar: ArcSeekBarEar
    lateinit var createRobotBg: ImageView
    lateinit var createArcSeekBarLeftLeg: ArcSeekBar
    lateinit var createArcSeekBarRightLeg: ArcSeekBar
    lateinit var createPro: ImageView
    lateinit var middleProgress: MiddleTwoWayProgressBar
    lateinit var createRobotSit: ImageView
    private lateinit var createRobotSitTv: TextView
    private lateinit var createRobotSitBg: ImageView
    private lateinit var createDeleteClip: ImageView
    private lateinit var switchView1: Group
    lateinit var createRobotUp: ControlLongImageView
    private lateinit var createRobotUpBg: ImageView
    lateinit var createRobotDown: ControlLongImageView
    private lateinit var createRobotDownBg: ImageView
    lateinit var createRobotReset: ImageView
    private lateinit var createRobotResetBg: ImageView
    lateinit var vSteeringWheel: SteeringWheelLayout;
    private lateinit var rightSteerWheel: IntArray
    lateinit var vSteeringWheelRight: SteeringWheelLayout2
    /**
     * Drive value passed in every command. The left wheel sets it from the squared power, the
     * right wheel from the horizontal offset (up to ±500), and every wheel stop resets it to 0.
     */
    private var speed: Int = 0
    private lateinit var bgControlPopSelected: Drawable
    private lateinit var bgControlPopNor: Drawable
    private lateinit var showxyView: AppCompatTextView
    private lateinit var robotProView: Group;
    /**
     * Turn value passed in every command. The left wheel stores 360 minus the reported angle; the
     * right wheel stores a vertical offset between -100 and 100.
     */
    private var angle1: Int = 0
    lateinit var tvCreateRobotReset: TextView
    lateinit var tvReationRobotDown: TextView
    private lateinit var controlOs: TextView
    private var robotReset = false
    /**
     * Sit state, flipped by switchWheel after each completed sit press. While it is true the leg
     * seek bars stay disabled, and againMutex re-applies that after clearing the locks.
     */
    private var robotSit = false
    private var robotUp = false
    private var robotDown = false
    private var isPress = false
    private lateinit var reationRobotDownNoBg: ImageView
    private lateinit var reationRobotUpNoBg: ImageView
    /**
     * Copies of the leg bar progress, refreshed from the bars inside every sendCommand call.
     */
    private var leftWaist: Int = 0
    private var rightWaist: Int = 0
    /**
     * Ear values are sent scaled by 10: the rest value defaultLeg 120 goes out as 1200, and the
     * range 60..240 becomes 600..2400.
     */
    private var leftEar: Int = 0
    private var rightEar: Int = 0
    lateinit var rationActionList: RecyclerView
    lateinit var rationActionListBg: View
    private lateinit var rationActionBg: View
    lateinit var tvRationActioned: TextView

    /**
     * Maps a control's view id to the id list it locks while held. An entry is added on first use
     * and kept until onDestroy, so each control always locks the same list.
     */
    private val btnMutexSteeringArray: ArrayMap<Int, IntArray> = ArrayMap()
    /**
     * Dimmed and full alpha, used to show a control as disabled or enabled.
     */
    private val alphaMin = 0.5f
    private val alphaMax = 1f

    /**
     * Lock lists built from view ids in initMutexArray: upPitch for the pitch buttons, steeWheel
     * for the left wheel, earControl for the ear bars, legControl for the leg bars,
     * earCenterControl for the middle bar, and rightSteerWheel (above) for the right wheel.
     */
    private lateinit var upPitch: IntArray
    private lateinit var steeWheel: IntArray
    private lateinit var earControl: IntArray
    private lateinit var legControl: IntArray
    private lateinit var earCenterControl: IntArray
    lateinit var rationActionGroup: Group
    lateinit var programFv: FragmentContainerView
    var fragmentManager: FragmentManager = supportFragmentManager
    var fragmentBeginTransaction: FragmentTransaction? = null
    /**
     * Optional stream helper. The mic touch handler toggles audio through isOpenAuto, and with the
     * safe call nothing happens while it is null.
     */
    var insideControl: KvsUtilsImpl? = null
    var videoFileName: String? = null
    /**
     * Pro mode flag toggled by switchPro. It drives the right wheel's start animator and gates the
     * touch tracking in postProClickAppUnLock.
     */
    var robotPro = false
    private lateinit var mikeGroup: Group;
    private lateinit var mikeTips: TextView;

    private lateinit var mikeLocal: ImageView;
    private lateinit var mikeWave: ImageView;
    private lateinit var mikeLocalBg: ImageView;
    private lateinit var mikeOpenBg: ImageView;


    override fun initView() {
        super.initView()
        // The two popup backgrounds are loaded once. onShowDataChange can then compare the current
        // background by reference and skip setting the same one again.
        bgControlPopSelected =
            ContextCompat.getDrawable(this, R.drawable.bg_control_pop_selected)!!
        bgControlPopNor =
            ContextCompat.getDrawable(this, R.drawable.bg_control_pop_nor)!!
        // Persisted flag saying whether the mic tip was already dismissed. showMike and the mic
        // touch handler both read it, and the touch handler also updates it.
        controlMikeHide = MmkvManager.getControlMikeTipHide()
        XLog.i("controlMikeHide:${controlMikeHide}")
        margin = ViewLayoutUtils.getMargin(this)
        // Must run before the wheel calls below, because they use the views it binds.
        initFindViewById()
        vSteeringWheel.setState(1)
        vSteeringWheel.bindMotion2CenterKey(R.drawable.icon_role_bic)
        vSteeringWheelRight.setState(1)
        vSteeringWheelRight.bindMotion2CenterKey(R.drawable.icon_role_bic)
        showxyView = findViewById(R.id.showxyView)
        vSteeringWheelRight.setStartAnimator(robotPro)
        setLeftWheelView()

        // Bar width is screen width minus dp_530 plus both side margins, capped at dp_260. If the
        // sum is 300 and dp_260 resolves to 260, the bar gets 260; any smaller sum is used as it
        // is.
        val tempProgressBarWidth =
            ViewLayoutUtils.getWidth() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_530) + ViewLayoutUtils.getMargin(
                this
            ) * 2
        val layoutParams = middleProgress.layoutParams as ConstraintLayout.LayoutParams
        if (tempProgressBarWidth > ViewLayoutUtils.getDimensionDp(R.dimen.dp_260)) {
            layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_260)
        } else {
            layoutParams.width = tempProgressBarWidth
        }
        middleProgress.layoutParams = layoutParams

        // The delete and pro buttons and the switch group are bound only inside this branch. When
        // recording is not allowed, createDeleteClip and createPro stay unset lateinit fields. The
        // base class recording widgets are reached through safe calls.
        if (isAllowRecord()) {
            ViewLayoutUtils.setRightMargen(recordSaveBtn, margin)
            createDeleteClip = findViewById(R.id.record_delete_clip)
            switchView1 = findViewById(R.id.switch_view_1)
            createPro = findViewById(R.id.reation_pro);
            switchView1.visibility = View.GONE
            selectRatio()
            ViewColorUtils.setShapeSolid(
                recordTimeBg,
                ViewColorUtils.getColor(R.color.black_translucent_60),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
            )
            recordCurrentTime?.text = "0"
            // The total is setMaxTime() divided by 1000 with integer division, so a maximum of
            // 60000 reads as 60s and 61500 also reads as 61s only after a whole second is reached.
            recordAllTime?.text = "s /" + setMaxTime() / 1000 + "s"
            ViewLayoutUtils.setRightMargen(recordCircleBtn, 0)
            createPro.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(v: View) {
                    switchPro(createPro)
                }
            })
            createDeleteClip.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(v: View) {
                    onDeleteClip(false)
                }
            })
        }
    }

    /**
     * initMutexArray runs after initRecyclerView and the lookups above, because it reads the ids
     * of those views. Calling it earlier would read unset lateinit fields.
     */
    private fun initFindViewById() {
        vSteeringWheel = findViewById<SteeringWheelLayout>(R.id.v_steering_wheel)
        vSteeringWheelRight = findViewById<SteeringWheelLayout2>(R.id.v_steering_wheel_right)
        middleProgress = findViewById<MiddleTwoWayProgressBar>(R.id.middle_progress)
        createRobotBg = findViewById<ImageView>(R.id.reation_robot_bg)
        groupReationRobotSit = findViewById<Group>(R.id.group_reation_robot_sit)
        createArcSeekBarLeftLeg = findViewById<ArcSeekBar>(R.id.reation_arcSeekBar_left_leg)
        createArcSeekBarRightLeg = findViewById<ArcSeekBar>(R.id.reation_arcSeekBar_right_leg)
        createArcSeekBarLeftEar = findViewById<ArcSeekBarEar>(R.id.reation_arcSeekBar_left_ear)
        createArcSeekBarRightEar = findViewById<ArcSeekBarEar>(R.id.reation_arcSeekBar_right_ear)
        createRobotSit = findViewById<ImageView>(R.id.reation_robot_sit)
        createRobotSitTv = findViewById<TextView>(R.id.tv_reation_robot_sit)
        createRobotDownBg = findViewById<ImageView>(R.id.reation_robot_down_bg)
        createRobotResetBg = findViewById<ImageView>(R.id.reation_robot_reset_bg)
        createRobotUpBg = findViewById<ImageView>(R.id.reation_robot_up_bg)
        createRobotUp = findViewById<ControlLongImageView>(R.id.reation_robot_up)
        createRobotReset = findViewById<ImageView>(R.id.reation_robot_reset)
        createRobotDown = findViewById<ControlLongImageView>(R.id.reation_robot_down)

        robotProView = findViewById<Group>(R.id.robot_pro)
        createRobotSitBg = findViewById<ImageView>(R.id.reation_robot_sit_bg)

        tvCreateRobotReset = findViewById<TextView>(R.id.tv_reation_robot_reset)
        tvReationRobotDown = findViewById<TextView>(R.id.tv_reation_robot_down)
        tvCreateRobotReset.setText(LanguageUtils.getLanguageString(R.string.cr_reset))
        tvReationRobotDown.setText(LanguageUtils.getLanguageString(R.string.av_act_fuyang))
        initRecyclerView()
        initMike()

        initMutexArray()
        createRobotSitBg.visibility = View.GONE
    }

    /**
     * Each array lists the view ids that a control disables while it is held. The *Mutex functions
     * match ids from these arrays to decide what to dim. titleBack comes from the base class and
     * is asserted non-null here.
     */
    private fun initMutexArray() {
        upPitch = intArrayOf(
            createRobotSit.id,
            createRobotReset.id,
            createArcSeekBarLeftLeg.id,
            createArcSeekBarRightLeg.id,
            rationActionList.id,
            tvRationActioned.id,
            titleBack!!.id,
            vSteeringWheelRight.id
        )
        steeWheel = intArrayOf(
            tvRationActioned.id,
            rationActionList.id,
            createRobotReset.id,
            createRobotSit.id,
            titleBack!!.id,
            vSteeringWheelRight.id
        )
        earControl =
            intArrayOf(rationActionList.id, tvRationActioned.id, middleProgress.id)
        legControl = intArrayOf(
            tvRationActioned.id,
            rationActionList.id,
            createRobotReset.id,
            createRobotSit.id,
            createRobotUp.id,
            createRobotDown.id
        )
        earCenterControl =
            intArrayOf(
                tvRationActioned.id, rationActionList.id, createArcSeekBarLeftEar.id,
                createArcSeekBarRightEar.id
            )
        rightSteerWheel = intArrayOf(
            vSteeringWheel.id,
            tvRationActioned.id,
            rationActionList.id,
            createRobotReset.id,
            createRobotSit.id,
            createRobotUp.id,
            createRobotDown.id,
            titleBack!!.id
        )
    }

    private fun initMike() {
        mikeLocalBg = findViewById<ImageView>(R.id.mike_local_bg)
        mikeOpenBg = findViewById<ImageView>(R.id.mike_open_bg)
        mikeLocal = findViewById<ImageView>(R.id.mike_local);
        mikeWave = findViewById<ImageView>(R.id.mike_wave);
        mikeGroup = findViewById<Group>(R.id.mike_group);
        mikeTips = findViewById<TextView>(R.id.mike_tips);
        mikeTips.setText(LanguageUtils.getLanguageString(R.string.ctrl_remote_touch_speech))
        // Push-to-talk. Pressing opens the mic, greys the action list and hides the tip. UP or
        // CANCEL closes the mic and restores the sound state held in isOpenSound, through both
        // isOpenAuto and switchSoundUi.
        mikeLocalBg.setOnTouchListener { v, event ->
            XLog.i("controlMikeHide:ACTION_UP" + event.action)

            when (event.action) {
                // The tip is dismissed for good on the first press: the flag is written to MMKV
                // and kept in memory, so showMike no longer shows it.
                MotionEvent.ACTION_DOWN -> {
                    ashAction(true)
                    steeringWheelAction()
                    insideControl?.isOpenAuto(true, false)
                    switchSoundUi(false)
                    mikeTips.visibility = View.GONE;
                    XLog.i("controlMikeHide:${controlMikeHide}" + " ACTION_DOWN")
                    // The tip-hidden flag is persisted, and controlMikeHide is updated with it.
                    if (!controlMikeHide) {
                        MmkvManager.setControlMikeTipHide(true)
                        controlMikeHide = true
                    }
                    mikeOpenBg.visibility = View.VISIBLE
                    mikeWave.visibility = View.VISIBLE
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    XLog.i("controlMikeHide:ACTION_UP")
                    mikeOpenBg.visibility = View.GONE
                    mikeWave.visibility = View.GONE
                    ashAction(false)
                    insideControl?.isOpenAuto(false, isOpenSound)
                    switchSoundUi(isOpenSound)
                }
            }
            // Returning true consumes the gesture, so this view keeps getting the UP or CANCEL
            // that closes the mic.
            true
        }
    }


    private fun initRecyclerView() {
        rationActionList = findViewById(R.id.reation_action_list)
        rationActionListBg = findViewById(R.id.vw_click)
        rationActionBg = findViewById(R.id.reation_action_bg)
        reationRobotDownNoBg = findViewById(R.id.reation_robot_down_no_bg)
        reationRobotUpNoBg = findViewById(R.id.reation_robot_up_no_bg)
        tvRationActioned = findViewById(R.id.tv_reation_actionadd)

        rationActionGroup = findViewById(R.id.reation_action_group);
        programFv = findViewById(R.id.program_fv);
    }

    /**
     * Side margin read in initView. The wheels use half of it; the robot image, the record save
     * button and the action backdrop use the full value.
     */
    var margin = 0
    var isOpenCamera: Boolean = false;
    var isOpenSound: Boolean = false;
    var controlMikeHide: Boolean = false;

    /**
     * Places the wheels half a margin from the screen edges and the action backdrop and pitch
     * images a full margin in. It also re-applies the right wheel state and centre icon already
     * set in initView.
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
        vSteeringWheelRight.setState(1)
        vSteeringWheelRight.bindMotion2CenterKey(R.drawable.icon_role_bic)
        ViewLayoutUtils.setRightMargen(vSteeringWheelRight, margin / 2)
        ViewLayoutUtils.setLeftMargen(reationRobotDownNoBg, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(reationRobotUpNoBg, ViewLayoutUtils.getMargin(this))
    }

    /**
     * Wires every control. Each listener writes the shared fields and calls sendCommand.
     */
    override fun initClick() {
        super.initClick()
        initListener()
        setSteeringWheel()
        initRobotClick()
        initProgressListener()
        initCenterProgressListener()
        rightSetSteeringWheel()
    }

    private fun initCenterProgressListener() {
        // Moving the middle bar tilts both ears in opposite directions. A drag start registers the
        // pro touch and locks the ear seek bars and the action list.
        middleProgress.setProgressListener(object : MiddleTwoWayProgressBar.OnProgressListener {
            override fun moveStartProgress(dur: Float) {
                postProClickAppUnLock(middleProgressKey)
                centerEarMutex(middleProgress, false)
            }

            // 50 is the rest point. Below 50 the left ear falls toward minLeg at 1.2 per step and
            // the right rises toward maxLeg at 2.4 per step: dur 25 gives left 90 and right 180,
            // sent as 900 and 1800, and dur 0 reaches 60 and 240. Above 50 the roles swap: dur 75
            // gives left 180 and right 90. The clamps keep both ears within 60..240.
            override fun durProgressChange(dur: Float) {
                if (dur < 50f) {
                    leftEar = ((defaultLeg)
                            - ((defaultLeg.toFloat() - minLeg.toFloat()) / 50f) * (50 - dur)).toInt()
                    rightEar = ((defaultLeg)
                            + (maxLeg.toFloat() - defaultLeg.toFloat()) / 50 * (50 - dur)).toInt()
                    if (leftEar < minLeg) {
                        leftEar = minLeg
                    }
                    if (rightEar > maxLeg) {
                        rightEar = maxLeg
                    }
                } else if (dur == 50f) {//回归原位
                    leftEar = defaultLeg
                    rightEar = defaultLeg
                } else {
                    leftEar = ((defaultLeg)
                            + (maxLeg.toFloat() - defaultLeg.toFloat()) / 50 * (dur - 50f)).toInt()
                    rightEar = ((defaultLeg)
                            - (defaultLeg.toFloat() - minLeg.toFloat()) / 50 * (dur - 50f)).toInt()
                    if (rightEar < minLeg) {
                        rightEar = minLeg
                    }
                    if (leftEar > maxLeg) {
                        leftEar = maxLeg
                    }
                }
                // Scaling by 10 happens after clamping, so it matches the 1200 rest value used by
                // the ear bars.
                leftEar *= 10
                rightEar *= 10
                XLog.i("当前进度=$dur" + "转换进度leftEar =$leftEar  rightEar=$rightEar")
                sendCommand()
            }

            // Release returns both ears to defaultLeg (1200 after scaling), lifts the middle bar's
            // locks and sends a final command with isNoTime true.
            override fun moveStopProgress(dur: Float) {
                XLog.e("停止进度=$dur")
                rightEar = defaultLeg * 10
                leftEar = defaultLeg * 10
                centerEarMutex(middleProgress, true)
                sendCommand(true)
            }

        })
    }

    private fun initProgressListener() {
        // While the bar is operated, the leg locks apply and each change is sent. On release the
        // bar snaps back to 0, the locks lift and a final command with isNoTime true goes out
        // carrying that 0. setCenterXDrag on the right wheel follows the same press and release.
        createArcSeekBarLeftLeg.setOnChangeListener(mViewModel.arcSeekBarChangeListener { isOperation ->
            postProClickAppUnLock(leftLegKey)
            XLog.i("进度" + createArcSeekBarLeftLeg.progress)
            if (isOperation) {
                legMutex(createArcSeekBarLeftLeg, false)
                sendCommand()
                vSteeringWheelRight.setCenterXDrag(true)
            } else {
                createArcSeekBarLeftLeg.setProgress(0)
                legMutex(createArcSeekBarLeftLeg, true)
                sendCommand(true)
                vSteeringWheelRight.setCenterXDrag(false)
            }
        })
        createArcSeekBarRightLeg.setOnChangeListener(mViewModel.arcSeekBarChangeListener { isOperation ->
            postProClickAppUnLock(rightLegKey)
            if (isOperation) {
                legMutex(createArcSeekBarRightLeg, false)
                sendCommand()
                vSteeringWheelRight.setCenterXDrag(true)
            } else {
                createArcSeekBarRightLeg.setProgress(0)
                legMutex(createArcSeekBarRightLeg, true)
                sendCommand(true)
                vSteeringWheelRight.setCenterXDrag(false)
            }
        })
        // Ears start at defaultLeg*10, so the first command from any control sends them at rest.
        rightEar = 1200
        leftEar = 1200
        // The first callback only applies the ear locks. The second callback converts progress to
        // an ear value, or resets the ear when not operating.
        createArcSeekBarLeftEar.setOnChangeListener(mViewModel.arcSeekBarEarChangeListener(
            { isOperation ->
                earMutex(createArcSeekBarLeftEar, false)
            }, { isOperation, progress, maxProgress ->
                postProClickAppUnLock(leftEarKey)
                if (isOperation) {
                    // Progress is centred on half the maximum. With max 100 and progress 75, the
                    // normal direction gives 120 + 25*(120/50) = 180 and the inverse direction
                    // gives 120 - 25*(60/50) = 90. coerceIn keeps the result within 60..240 before
                    // scaling by 10.
                    val halfProgress = maxProgress / 2
                    val earAngle = if (createArcSeekBarLeftEar.getInverseDirection()) {
                        defaultLeg - (progress - halfProgress) * ((defaultLeg - minLeg) * 1f / halfProgress)
                    } else {
                        defaultLeg + (progress - halfProgress) * ((maxLeg - defaultLeg) * 1f / halfProgress)
                    }
                    leftEar = (earAngle.coerceIn(minLeg.toFloat(), maxLeg.toFloat()) * 10).toInt()
                    XLog.i("${progress}左耳角度" + leftEar)
                    sendCommand()
                } else {
                    // Release puts the bar back at its first position, sets the left ear to rest
                    // (1200), lifts the ear locks and sends with isNoTime true.
                    createArcSeekBarLeftEar.setProgressFirst()
                    leftEar = 1200
                    earMutex(createArcSeekBarLeftEar, true)
                    sendCommand(true)
                }
            })
        )
        createArcSeekBarRightEar.setOnChangeListener(mViewModel.arcSeekBarEarChangeListener({ isOperation ->
            earMutex(createArcSeekBarRightEar, false)
        }, { isOperation, progress, maxProgress ->
            postProClickAppUnLock(rightEarKey)
            if (isOperation) {
                // Mirror of the left ear: here the normal direction subtracts. Progress 75 of 100
                // gives 90, sent as 900; the inverse direction gives 180, sent as 1800.
                val halfProgress = maxProgress / 2
                val earAngle = if (createArcSeekBarRightEar.getInverseDirection()) {
                    defaultLeg + (progress - halfProgress) * ((maxLeg - defaultLeg) * 1f / halfProgress)
                } else {
                    defaultLeg - (progress - halfProgress) * ((defaultLeg - minLeg) * 1f / halfProgress)
                }
                rightEar = (earAngle.coerceIn(minLeg.toFloat(), maxLeg.toFloat()) * 10).toInt()
                sendCommand()
            } else {
                createArcSeekBarRightEar.setProgressFirst()
                earMutex(createArcSeekBarRightEar, true)
                rightEar = 1200
                sendCommand(true)
            }
        }))
    }

    private var lastTimeStamp: Long = 0L
    /**
     * Set once the pitch-limit toast has been shown, so stepping again at the limit does not
     * repeat it. It is cleared on button release, or when a step leaves the limit.
     */
    private var stopTurn = false
    /**
     * The buttons move currentPitch within pitchMin..pitchMax (10..130) and reset it to
     * defaultPitch 40. The right wheel maps it within pitchMin2..pitchMax2 (40..100) around
     * defaultPitch2 70. The leg-named constants bound the ear values (60..240, rest 120).
     */
    private val pitchMin: Int = 10;
    private val pitchMax: Int = 130;
    private val minLeg: Int = 60;
    private val maxLeg: Int = 240;
    private val defaultLeg: Int = 120;
    private val defaultPitch: Int = 40
    private val defaultPitch2: Int = 70
    private val pitchMax2: Int = 100
    private val pitchMin2: Int = 40
    private fun initRobotClick() {
        // A button made unclickable by the lock table consumes the touch without acting. A press
        // shows the highlight, dims the action list, blocks back and keeps the legs disabled.
        createRobotSit.setOnTouchListener(View.OnTouchListener { v, event ->
            if (!createRobotSit.isClickable) {
                return@OnTouchListener true
            }
            when {
                event?.action == MotionEvent.ACTION_DOWN -> {
                    createRobotSitBg.visibility = View.VISIBLE
                    steeringWheelAction()
                    ashAction(true)
                    backOperation(false)
                    prohibitLegOperation(false)
                }
                event?.action == MotionEvent.ACTION_UP -> {
                    createRobotSitBg.visibility = View.GONE
                    // robotSit still holds the state from before this press. When it is false,
                    // sendStartUpCommand(1) is sent and the legs stay disabled; when it is true, 0
                    // is sent and the legs are re-enabled. The command goes out only when the view
                    // model is a ControlIntranetViewModel. switchWheel then flips robotSit and
                    // swaps the icons.
                    if (!robotSit) {
                        prohibitLegOperation(false)
                        if (mViewModel is ControlIntranetViewModel) {
                            (mViewModel as ControlIntranetViewModel).sendStartUpCommand(1)
                        }
                    } else {
                        prohibitLegOperation(true)
                        if (mViewModel is ControlIntranetViewModel) {
                            (mViewModel as ControlIntranetViewModel).sendStartUpCommand(0)
                        }
                    }
                    ashAction(false)
                    backOperation(true)
                    switchWheel()
                }
                // Cancel does not toggle the sit state. The legs are re-enabled only when the
                // robot is not sitting.
                event?.action == MotionEvent.ACTION_CANCEL -> {
                    createRobotSitBg.visibility = View.GONE
                    prohibitLegOperation(!robotSit)
                    ashAction(false)
                    backOperation(true)
                }
            }
            true
        })
        // A tap steps pitch by pitchChange2 (2), and each long-click callback steps it by
        // pitchChange (1). Pressing registers the up button's lock and disables the down button;
        // release lifts both.
        createRobotUp.addClickListener(object : ControlLongImageView.ClickListener {
            override fun onUpClick() {
                if (!createRobotUp.isClickable) {
                    return
                }
                createRobotUpBg.visibility = View.GONE
                patchMutex(createRobotUp, true)
                createRobotDown.isClickable = true
                createRobotDown.alpha = alphaMax
                stopTurn = false
            }

            override fun onClick() {
                if (!createRobotUp.isClickable) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotDown.isClickable = false
                createRobotDown.alpha = alphaMin
                createRobotUpBg.visibility = View.VISIBLE
                // Near the limit: from 129 the pitch is set to 130 and sent, then +2 gives 132,
                // which is not sent and is clamped back to 130. From 128 the +2 lands on 130 and
                // is sent once. Either way, reaching 130 shows the limit toast once until stopTurn
                // is cleared.
                if (currentPitch < pitchMax && currentPitch + pitchChange2 >= pitchMax) {
                    currentPitch = pitchMax
                    sendCommand()
                }
                currentPitch += pitchChange2
                if (currentPitch <= pitchMax) {
                    sendCommand()
                }

                if (currentPitch >= pitchMax) {
                    currentPitch = pitchMax;
                }
                if (currentPitch >= pitchMax) {
                    if (!stopTurn) {
                        stopTurn = true
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_pitch_limit))
                    }
                } else {
                    stopTurn = false
                }
            }

            // The value is clamped before sending, and nothing is sent when it equals pitchMax. So
            // from 129 the step to 130 is not sent, and the last command still carries 129.
            // Further steps at the limit send nothing and toast only once.
            override fun onLongClick() {
                if (!createRobotUp.isClickable) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotDown.isClickable = false
                createRobotDown.alpha = alphaMin
                createRobotUpBg.visibility = View.VISIBLE
                currentPitch += pitchChange
                if (currentPitch >= pitchMax) {
                    currentPitch = pitchMax;
                }
                if (currentPitch != pitchMax) {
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
        // Reset button. A press blocks back and dims the action list. UP and CANCEL both set pitch
        // to defaultPitch 40 and send it, so a cancelled gesture still resets.
        createRobotReset.setOnTouchListener(View.OnTouchListener { v, event ->
            if (!createRobotReset.isClickable) {
                return@OnTouchListener true
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    createRobotResetBg.visibility = View.VISIBLE
                    backOperation(false)
                    ashAction(true)
                    steeringWheelAction()
                }
                MotionEvent.ACTION_UP -> {
                    createRobotResetBg.visibility = View.GONE
                    currentPitch = defaultPitch;
                    sendCommand()
                    backOperation(true)
                    ashAction(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    XLog.e("重置是否关闭")
                    createRobotResetBg.visibility = View.GONE
                    currentPitch = defaultPitch;
                    sendCommand()
                    backOperation(true)
                    ashAction(false)
                }
            }
            true
        })
        createRobotDown.addClickListener(object : ControlLongImageView.ClickListener {
            override fun onUpClick() {
                if (!createRobotDown.isClickable) {
                    return
                }
                createRobotDownBg.visibility = View.GONE
                // The down button registers and releases its lock under createRobotUp's id, as
                // onClick and onLongClick do too, so up and down share one entry in
                // currentControl.
                patchMutex(createRobotUp, true)
                createRobotUp.isClickable = true
                createRobotUp.alpha = alphaMax
                stopTurn = false
            }

            override fun onClick() {
                if (!createRobotDown.isClickable) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotUp.isClickable = false
                createRobotUp.alpha = alphaMin
                createRobotDownBg.visibility = View.VISIBLE
                // Near the floor: from 11 the pitch is set to 10 and sent, then -2 gives 8, which
                // is not sent and is clamped to 10. From 12 the -2 lands on 10 and is sent. The
                // toast shows once on reaching 10.
                if (currentPitch > pitchMin && currentPitch - pitchChange2 < pitchMin) {
                    currentPitch = pitchMin
                    sendCommand()
                }
                currentPitch -= pitchChange2
                if (currentPitch >= pitchMin) {
                    sendCommand()
                }
                if (currentPitch <= pitchMin) {
                    currentPitch = pitchMin;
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

            // Like the up long-click: each step is -1, the clamped value is not sent when it
            // equals pitchMin, and the limit toast shows only once.
            override fun onLongClick() {
                if (!createRobotDown.isClickable) {
                    return
                }
                patchMutex(createRobotUp, false)
                createRobotUp.isClickable = false
                createRobotUp.alpha = alphaMin
                createRobotDownBg.visibility = View.VISIBLE
                currentPitch -= pitchChange
                if (currentPitch <= pitchMin) {
                    currentPitch = pitchMin;
                }
                if (currentPitch != pitchMin) {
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
     * Ids of controls currently held, in press order, with no duplicates. againMutex replays their
     * locks after clearing everything.
     */
    var currentControl: ArrayList<Int> = arrayListOf();
    private fun setSteeringWheel() {
        vSteeringWheel.setMode(0)
        vSteeringWheel.setState(1)
        vSteeringWheel.setOperationListener(object : SteeringWheelLayout.OperationListener {
            // The heading is 360 minus the reported angle, so 90 becomes 270. With direction 1, a
            // result of 180 becomes 181. Otherwise 360 becomes 0 and 180 becomes 179, so 180
            // itself is never sent while dragging.
            override fun onBoundKeyDragging(direction: Int, power: Int, angle: Double) {
                if (direction == 1) {
                    angle1 = 360 - angle.toInt()
                    if (angle1 == 180) {
                        angle1 = 181
                    }
                } else {
                    angle1 = 360 - angle.toInt()
                    if (angle1 == 360) {
                        angle1 = 0
                    }
                    if (angle1 == 180) {
                        angle1 = 179
                    }
                }
                XLog.e("角度%s 方向%s 速度%s", angle1, direction, power)
                // Speed is the square of power/100, times 100: power 50 gives 25 and power 100
                // gives 100, so small deflections move slowly.
                speed = ((power.toFloat() / 100) * (power.toFloat() / 100) * 100).toInt()
                sendCommand()
            }

            override fun onStartOperate(direction: Int, power: Int, angle: Double) {
                steerWheelMutex(vSteeringWheel, false)
            }

            // Stop sends the rounded raw angle (not 360 minus it) with speed 0 and isNoTime true,
            // after lifting the left wheel's locks.
            override fun onStopOperate(direction: Int, power: Int, angle: Double) {
                steerWheelMutex(vSteeringWheel, true)
                angle1 = angle.roundToInt()
                speed = 0
                XLog.e("${angle1}方向盘停止${speed}")
                sendCommand(true)
            }
        })
    }

    private fun rightSetSteeringWheel() {
        vSteeringWheelRight.setMode(0)
        vSteeringWheelRight.setState(1)
        vSteeringWheelRight.setOperationListener(object :
            SteeringWheelLayout2.OperationListener {
            override fun onBoundKeyDragging(
                direction: Int,
                power: Int,
                angle: Double,
                x: Float,
                y: Float
            ) {
                val centerX: Float = vSteeringWheelRight.getCenterX()
                val centerY: Float = vSteeringWheelRight.getCenterY()

                // 速度
                // x -> [-500, 500]
                if (x <= centerX) {
                    // Within 180 units of the centre, speed is linear up to ±100: x 90 right of
                    // centre gives 50, and 90 left gives -50. At 180 or more it jumps to ±500.
                    speed = if (centerX - 180 >= x) {
                        -500
                    } else {
                        (-100 / 180f * (centerX - x)).toInt()
                    }
                } else {
                    speed = if (centerX + 180 <= x) {
                        500
                    } else {
                        (100f / 180f * (x - centerX)).toInt()
                    }
                }
                // 角度
                angle1 = 0
                // y -> [-100, 100]
                if (y <= centerY) {
                    // Turn is positive above the centre: 90 above gives 50, and 180 or more gives
                    // 100. Pitch moves with it from 70: 90 above gives 70 + 0.5*30 = 85, up to
                    // pitchMax2 100. 90 below gives turn -50 and pitch 55, down to pitchMin2 40.
                    angle1 += if (centerY - 180 >= y) {
                        100
                    } else {
                        ((centerY - y) / 180f * 100).toInt()
                    }
                    // 俯仰角
                    currentPitch = if (centerY - 180 >= y) {
                        pitchMax2
                    } else {
                        defaultPitch2 + ((centerY - y) / 180f * (pitchMax2 - defaultPitch2)).toInt()
                    }
                } else {
                    angle1 -= if (centerY + 180 <= y) {
                        100
                    } else {
                        ((y - centerY) / 180f * 100).toInt()
                    }
                    // 俯仰角
                    currentPitch = if (centerY + 180 <= y) {
                        pitchMin2
                    } else {
                        defaultPitch2 - ((y - centerY) / 180f * (defaultPitch2 - pitchMin2)).toInt()
                    }
                }

                // Only right-wheel drags pass isRightControl true.
                sendCommand(false, true)
                XLog.e(
                    "当前x轴 ==$x"
                            + "当前Y轴==$y"
                            + "  当前中心点 == $centerX,$centerY"
                            + "  当前半径==" + vSteeringWheelRight.getRadius()
                            + "当前速度==" + speed
                            + "  当前角度==" + angle1
                            + "俯仰角度=" + currentPitch

                )
            }

            override fun onStartOperate(
                direction: Int,
                power: Int,
                angle: Double,
                x: Float,
                y: Float
            ) {
                rightSteerWheelMutex(vSteeringWheelRight, false)
            }

            override fun onStopOperate(
                direction: Int,
                power: Int,
                angle: Double,
                x: Float,
                y: Float
            ) {
                // Release returns to turn 0, pitch defaultPitch2 70 and speed 0, hides the
                // coordinate popup and sends with isNoTime true. Pitch ends at 70 here, not at the
                // buttons' reset value of 40.
                rightSteerWheelMutex(vSteeringWheelRight, true)
                showxyView.setVisibility(View.GONE)
                angle1 = 0
                currentPitch = defaultPitch2
                speed = 0
                XLog.e("${angle1}方向盘停止${speed}")
                sendCommand(true)
            }

            // Shows the wheel's x,y value in a popup. Its start margin is locations[0] minus the
            // popup width, and its top margin is locations[1] plus one popup height. The
            // highlighted or normal background is set only when it differs from the current one.
            override fun onShowDataChange(x: Int, y: Int, locations: IntArray, isHighlight: Boolean) {
                val drawable = showxyView.getBackground()
                showxyView.setText("${x},  ${y}")
                if (isHighlight) {
                    if (drawable != bgControlPopSelected) {
                        showxyView.setBackground(bgControlPopSelected)
                    }
                } else {
                    if (drawable != bgControlPopNor) {
                        showxyView.setBackground(bgControlPopNor)
                    }
                }
                val layoutParams = showxyView.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams.setMarginStart(
                    locations[0] - showxyView.getWidth()
                )
                layoutParams.topMargin = (locations[1] + showxyView.getHeight())
                showxyView.setLayoutParams(layoutParams)
                showxyView.setVisibility(View.VISIBLE)
            }

        })
    }

    /**
     * Middle-bar lock: while held, it disables the action list and both ear seek bars. Release
     * defers to againMutex.
     */
    private fun centerEarMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.id)) {
                btnMutexSteeringArray[view.id] = earCenterControl
            }
            if (!currentControl.contains(view.id)) {
                currentControl.add(view.id)
            }
            btnMutexSteeringArray[view.id]?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        if (rationActionList.id == it || tvRationActioned.id == it) {
                            rationActionListSet()
                        } else if (createArcSeekBarLeftEar.id == it || createArcSeekBarRightEar.id == it) {
                            prohibitEarOperation(false)
                        }
                    }
                }
            }
        } else {
            againMutex(view)
        }
    }

    /**
     * Turns input on both ear seek bars on or off. The second argument is always true here.
     */
    private fun prohibitEarOperation(isOperation: Boolean) {
        createArcSeekBarLeftEar.isOperation(isOperation, true)
        createArcSeekBarRightEar.isOperation(isOperation, true)
    }

    /**
     * Ear bar lock: while held, it disables the action list and the middle bar.
     */
    private fun earMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.id)) {
                btnMutexSteeringArray[view.id] = earControl
            }
            if (!currentControl.contains(view.id)) {
                currentControl.add(view.id)
            }
            btnMutexSteeringArray[view.id]?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        when (it) {
                            rationActionList.id, tvRationActioned.id -> {
                                rationActionListSet()
                            }
                            middleProgress.id -> {
                                middleProgress(true)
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
     * Leg bar lock: while held, it disables the action list, reset, sit and both pitch buttons,
     * using the ids in legControl.
     */
    private fun legMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.id)) {
                btnMutexSteeringArray[view.id] = legControl
            }
            if (!currentControl.contains(view.id)) {
                currentControl.add(view.id)
            }
            btnMutexSteeringArray[view.id]?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        when (it) {
                            rationActionList.id, tvRationActioned.id -> {
                                rationActionListSet()
                            }
                            createRobotReset.id -> {
                                createRobotResetSet()
                            }
                            createRobotSit.id -> {
                                createRobotSitSet()
                            }
                            createRobotUp.id -> {
                                createRobotUp.isClickable = false;
                                createRobotUp.alpha = alphaMin
                            }
                            createRobotDown.id -> {
                                createRobotDown.isClickable = false;
                                createRobotDown.alpha = alphaMin
                            }
                            vSteeringWheelRight.id -> {
                                vSteeringWheelRight.isClickable = false
                                vSteeringWheelRight.alpha = alphaMin
                                vSteeringWheelRight.isOperation(false)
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
     * Left wheel lock: it disables the action list, sit, reset, both leg bars, the right wheel and
     * back. Each id matches one branch only.
     */
    private fun steerWheelMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.id)) {
                btnMutexSteeringArray[view.id] = steeWheel
            }
            if (!currentControl.contains(view.id)) {
                currentControl.add(view.id)
            }
            btnMutexSteeringArray[view.id]?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        if (rationActionList.id == it || tvRationActioned.id == it) {
                            rationActionListSet()
                        } else if (createRobotSit.id == it) {
                            createRobotSitSet()
                        } else if (createRobotReset.id == it) {
                            createRobotResetSet()
                        } else if (createArcSeekBarLeftLeg.id == it) {
                            prohibitLegOperation(false)
                        } else if (createArcSeekBarRightLeg.id == it) {
                            prohibitLegOperation(false)
                        } else if (vSteeringWheelRight.id == it) {
                            operationProhibitSteerRight(false)
                        } else if (titleBack?.id == it) {
                            backOperation(false)
                        }
                    }
                }
            }
        } else {
            againMutex(view)
        }

    }

    /**
     * Right wheel lock: it disables the action list, sit, reset, both leg bars, both pitch
     * buttons, the left wheel and back.
     */
    private fun rightSteerWheelMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.id)) {
                btnMutexSteeringArray[view.id] = rightSteerWheel
            }
            if (!currentControl.contains(view.id)) {
                currentControl.add(view.id)
            }
            btnMutexSteeringArray[view.id]?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        if (rationActionList.id == it || tvRationActioned.id == it) {
                            rationActionListSet()
                        } else if (createRobotSit.id == it) {
                            createRobotSitSet()
                        } else if (createRobotReset.id == it) {
                            createRobotResetSet()
                        } else if (createArcSeekBarLeftLeg.id == it) {
                            prohibitLegOperation(false)
                        } else if (createArcSeekBarRightLeg.id == it) {
                            prohibitLegOperation(false)
                        } else if (createRobotUp.id == it) {
                            createRobotUp.isClickable = false;
                            createRobotUp.alpha = alphaMin
                        } else if (createRobotDown.id == it) {
                            createRobotDown.isClickable = false;
                            createRobotDown.alpha = alphaMin
                        } else if (vSteeringWheel.id == it) {
                            operationProhibitSteer(false)
                        } else if (titleBack?.id == it) {
                            backOperation(false)
                        }
                    }
                }
            }
        } else {
            againMutex(view)
        }
    }

    /**
     * Pitch button lock: it disables the action list, sit, reset, both leg bars, back and the
     * right wheel.
     */
    private fun patchMutex(view: View, isDelete: Boolean) {
        if (!isDelete) {
            if (!btnMutexSteeringArray.containsKey(view.id)) {
                btnMutexSteeringArray[view.id] = upPitch
            }
            if (!currentControl.contains(view.id)) {
                currentControl.add(view.id)
            }
            btnMutexSteeringArray[view.id]?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        if (rationActionList.id == it || tvRationActioned.id == it) {
                            rationActionListSet()
                        } else if (createRobotSit.id == it) {
                            createRobotSitSet()
                        } else if (createRobotReset.id == it) {
                            createRobotResetSet()
                        } else if (createArcSeekBarLeftLeg.id == it) {
                            prohibitLegOperation(false)
                        } else if (createArcSeekBarRightLeg.id == it) {
                            prohibitLegOperation(false)
                        } else if (titleBack?.id == it) {
                            backOperation(false)
                        } else if (vSteeringWheelRight.id == it) {
                            operationProhibitSteerRight(false)
                        }
                    }
                }
            }
        } else {
            againMutex(view)
        }
    }


    /**
     * Releases one control's lock. It drops the id from currentControl, re-enables every lockable
     * view, then re-applies the locks of the controls still held, so a view stays disabled while
     * any active control lists it. The two wheels, the pitch buttons, the middle bar and the leg
     * and ear seek bars are re-applied here.
     */
    private fun againMutex(view: View) {
        if (currentControl.contains(view.id)) {
            currentControl.remove(view.id)
        }
        releaseAllMutex()
        if (currentControl.isNotEmpty()) {
            currentControl.forEach() {
                if (it == vSteeringWheel.id) {
                    steerWheelMutex(vSteeringWheel, false)
                } else if (it == createRobotUp.id) {
                    patchMutex(createRobotUp, false)
                } else if (it == createRobotDown.id) {
                    patchMutex(createRobotDown, false)
                } else if (it == middleProgress.id) {
                    centerEarMutex(middleProgress, false)
                } else if (it == vSteeringWheelRight.id) {
                    rightSteerWheelMutex(vSteeringWheelRight, false)
                } else if (it == createArcSeekBarLeftLeg.id) {
                    legMutex(createArcSeekBarLeftLeg, false)
                } else if (it == createArcSeekBarRightLeg.id) {
                    legMutex(createArcSeekBarRightLeg, false)
                } else if (it == createArcSeekBarLeftEar.id) {
                    earMutex(createArcSeekBarLeftEar, false)
                } else if (it == createArcSeekBarRightEar.id) {
                    earMutex(createArcSeekBarRightEar, false)
                }
            }
        }


        // Sitting keeps the legs disabled even after every lock has been released.
        if (robotSit) {
            prohibitLegOperation(false)
        }

    }

    /**
     * Also calls steeringWheelAction, so a subclass is told each time the action list gets locked.
     */
    private fun rationActionListSet() {
        rationActionListBg.visibility = View.VISIBLE
        rationActionList.isClickable = false
        rationActionList.alpha = alphaMin
        tvRationActioned.isClickable = false
        tvRationActioned.alpha = alphaMin
        steeringWheelAction()
    }

    /**
     * true dims and blocks the middle bar; false restores it.
     */
    private fun middleProgress(isAlpha: Boolean) {
        if (isAlpha) {
            middleProgress.isClickable = false
            middleProgress.alpha = alphaMin
            middleProgress.isOperation(false)
        } else {
            middleProgress.isClickable = true;
            middleProgress.alpha = alphaMax
            middleProgress.isOperation(true)
        }
    }

    /**
     * Besides dimming, this hides the reset press highlight.
     */
    private fun createRobotResetSet() {
        createRobotReset.isClickable = false;
        createRobotReset.alpha = alphaMin
        createRobotResetBg.visibility = View.GONE
    }

    private fun createRobotSitSet() {
        createRobotSit.isClickable = false;
        createRobotSit.alpha = alphaMin
    }

    /**
     * Re-enables every lockable view without conditions, legs included even when sitting.
     * againMutex relies on this and re-applies the sit rule and the active locks afterwards.
     */
    private fun releaseAllMutex() {
        rationActionListBg.visibility = View.GONE
        rationActionList.isClickable = true;
        rationActionList.alpha = alphaMax
        tvRationActioned.isClickable = true;
        tvRationActioned.alpha = alphaMax
        createRobotUp.isClickable = true;
        createRobotUp.alpha = alphaMax
        createRobotReset.isClickable = true;
        createRobotReset.alpha = alphaMax
        createRobotDown.alpha = alphaMax
        createRobotDown.isClickable = true;
        createRobotSit.alpha = alphaMax
        createRobotSit.isClickable = true;
        vSteeringWheel.alpha = alphaMax
        vSteeringWheel.isClickable = true
        vSteeringWheel.isOperation(true)
        vSteeringWheelRight.alpha = alphaMax
        vSteeringWheelRight.isClickable = true
        vSteeringWheelRight.isOperation(true)
        backOperation(true)
        prohibitLegOperation(true)
        prohibitEarOperation(true)
        middleProgress(false)
    }

    private fun switchWheel() {
        robotSit = !robotSit
        switchSit()
    }


    /**
     * Sitting shows the stand icon on both the sit and reset buttons; standing restores the sit
     * and reset icons.
     */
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
     * Takes the sound state as a parameter. When sound is open, it shows the mic group with the
     * wave and open background hidden, and shows the tip only if it was not yet dismissed. When
     * sound is closed, it hides the mic group.
     */
    fun showMike(isOpenSound: Boolean) {
        XLog.i("释放loona摄像头showMike");
        val layoutParams = rationActionBg.getLayoutParams() as ConstraintLayout.LayoutParams
        if (isOpenSound) {
            mikeGroup.visibility = View.VISIBLE
            mikeWave.visibility = View.GONE
            XLog.i("controlMikeHide:${controlMikeHide}" + " showMike")
            if (!controlMikeHide) {
                mikeTips.visibility = View.VISIBLE;
            } else {
                mikeTips.visibility = View.GONE;
            }
            mikeOpenBg.visibility = View.GONE
        } else {
            mikeGroup.visibility = View.GONE
            layoutParams.endToEnd = 0
        }
    }

    /**
     * Single exit for all controls: it reads the leg bars' current progress, then passes the full
     * state to the view model. Releases pass isNoTime true; only right-wheel drags pass
     * isRightControl true.
     */
    private fun sendCommand(
        isNoTime: Boolean = false,
        isRightControl: Boolean = false
    ) {
        leftWaist = createArcSeekBarLeftLeg.progress
        rightWaist = createArcSeekBarRightLeg.progress
        mViewModel.sendControlCommand(
            speed,
            angle1,
            leftWaist,
            rightWaist,
            leftEar,
            rightEar,
            currentPitch,
            isNoTime,
            isRightControl
        )
    }
    /**
     * Two taps are needed. The first only switches the record button into delete mode. The next
     * removes the current part and its split marker, then moves the shutter to the end of the last
     * remaining part. isClearAll true clears all markers instead; this file passes false.
     */
    private fun onDeleteClip(isClearAll: Boolean) {
        if (recordCircleBtn?.isDeleteMode()!!) {
            if (isClearAll) {
                recordCircleBtn?.cleanSplitView()
            } else {
                removePart()
                recordCircleBtn?.deleteSplitView()

                // Time of the last remaining part, or "0" when none remain; with 2 parts it reads
                // index 1. The string is rounded, so "4500.6" becomes 4501.
                val str =
                    if (mMediaObject?.medaParts?.size!! > 0) mMediaObject?.medaParts?.get(
                        ((mMediaObject?.listCount)!! - 1)
                    )?.time
                            ?: "0" else "0"
                setShutterTime(str.toFloat().roundToLong(), mMediaObject?.listCount ?: 0)
            }
        } else {
            recordCircleBtn?.setDeleteMode(true)
        }
    }

    /**
     * Removes only the media object's current part, and only when both the object and the part
     * exist.
     */
    private fun removePart() {
        if (mMediaObject != null) {
            val part = mMediaObject!!.currentPart
            if (part != null) {
                mMediaObject?.removePart(part, true)
            }
        }
    }

    /**
     * The text shows duration/1000, so 4500 shows 4. With no clips left, the time group and the
     * delete and save buttons are hidden.
     */
    private fun setShutterTime(duration: Long, clipCount: Int) {
        recordCircleBtn?.setProgress(duration.toFloat(), true)
        if (clipCount > 0) {
            recordCurrentTime?.text = "${duration / 1000}"
            createDeleteClip.visibility = View.VISIBLE
        } else {
            recordCurrentTime?.text = "0"
            recordTimeGroup?.visibility = View.GONE
            createDeleteClip.visibility = View.GONE
            recordSaveBtn?.visibility = View.GONE
        }
    }

    override fun setRecordType(): Int {
        return RECORD_MULTISEGMENT_VIDEO
    }

    /**
     * Greys and disables the action list and its label and shows the overlay while a press is
     * active; false restores them. It does not touch the lock table or currentControl.
     */
    private fun ashAction(isAsh: Boolean) {
        XLog.e("动作素材$isAsh")
        rationActionListBg.visibility = if (isAsh) View.VISIBLE else View.GONE
        rationActionList.alpha = if (isAsh) alphaMin else alphaMax
        rationActionList.isClickable = !isAsh;
        tvRationActioned.alpha = if (isAsh) alphaMin else alphaMax
        tvRationActioned.isClickable = !isAsh;
    }

    /**
     * Changes only the clickability of the base class back button, and does nothing when titleBack
     * is null.
     */
    private fun backOperation(isOperation: Boolean) {
        titleBack?.isClickable = isOperation;
    }

    /**
     * false blocks both leg bars and true allows them. The second argument is always true here.
     */
    private fun prohibitLegOperation(isOperation: Boolean) {
        createArcSeekBarLeftLeg.isOperation(isOperation, true)
        createArcSeekBarRightLeg.isOperation(isOperation, true)
    }

    /**
     * Dims and blocks the left wheel without changing its clickable flag; releaseAllMutex restores
     * all three. The right-wheel variant below works the same way.
     */
    private fun operationProhibitSteer(isOperation: Boolean) {
        vSteeringWheel.alpha = if (isOperation) alphaMax else alphaMin
        vSteeringWheel.isOperation(isOperation)
    }

    private fun operationProhibitSteerRight(isOperation: Boolean) {
        vSteeringWheelRight.alpha = if (isOperation) alphaMax else alphaMin
        vSteeringWheelRight.isOperation(isOperation)
    }

    private fun initListener() {}

    /**
     * Empty hooks for subclasses. steeringWheelAction runs on sit, reset and mic presses and
     * whenever the action list gets locked. switchSoundUi gets false on a mic press and
     * isOpenSound on release.
     */
    open fun pursueOpera(isRelease: Boolean) {

    }

    open fun steeringWheelAction() {

    }

    open fun hideFragment() {

    }

    open fun switchSoundUi(closeSound: Boolean) {

    }

    /**
     * Pitch shared by the buttons, reset and the right wheel, starting at defaultPitch 40. Each
     * source clamps it to its own range.
     */
    private var currentPitch: Int = defaultPitch;
    private val pitchChange: Int = 1;
    private val pitchChange2: Int = 2;
    var startProTime: Long = 0L;
    /**
     * Which pro controls have been touched. It is loaded lazily from MMKV as JSON, and its keys
     * are the five control keys below plus isProClickEndKey.
     */
    var proClickMap: MutableMap<String, Boolean>? = null;
    /**
     * Set true before the unlock post and cleared only on failure, so it blocks further tracking
     * while a post is pending or after one succeeded.
     */
    var proClickSuccess: Boolean = false
    val isProClickEndKey = "isProClickEnd"
    val leftEarKey = "LeftEar"
    val leftLegKey = "LeftLeg"
    val rightEarKey = "RightEar"
    val rightLegKey = "RightLeg"
    val middleProgressKey = "middleProgress"

    /**
     * The icon and the pro group use robotPro from before the flip, so switching on shows the pro
     * icon and group. Turning on records the start time; turning off adds the elapsed minutes
     * through jiSuanProPlayTime.
     */
    fun switchPro(view: ImageView) {
        view.setImageResource(if (robotPro) R.drawable.icon_pro_off else R.drawable.icon_pro_on)
        robotProView.visibility = if (robotPro) View.GONE else View.VISIBLE
        robotPro = !robotPro;
        if (robotPro) {
            startProTime = System.currentTimeMillis()
        } else {
            jiSuanProPlayTime()
        }
        vSteeringWheelRight.setStartAnimator(robotPro)
    }

    fun jiSuanProPlayTime() {
        var oldProPlayTime = MmkvManager.getProPlayTime();
        // Long.MAX_VALUE marks the play-time reward as already posted; from then on nothing is
        // counted. Nor is anything counted while no pro time has started (startProTime is 0).
        if (oldProPlayTime == Long.MAX_VALUE || startProTime == 0L) {
            XLog.i("jiSuanProPlayTime   oldProPlayTime==" + oldProPlayTime + "     startProTime==" + startProTime)
            return
        }
        //当前时间
        var currentTime = System.currentTimeMillis()
        var playTime = currentTime - startProTime
        //两个时间戳转化为分钟
        var minTime = playTime / 60000;
        // Minutes are whole numbers: 150000 ms gives 2, and a stored 9 plus 2 makes 11, which is
        // posted. Any part of a minute is dropped each time.
        oldProPlayTime += minTime
        XLog.i("jiSuanProPlayTime   currentTime==" + currentTime + "    playTime==" + playTime + "      minTime==" + minTime + "   startProTime==" + startProTime + "   oldProPlayTime==" + oldProPlayTime)
        // At 10 minutes or more the total is posted. Success stores Long.MAX_VALUE; failure
        // stores the total.
        if (oldProPlayTime >= 10) {
            postProPlayTimeAppUnLock(oldProPlayTime)
        } else {
            MmkvManager.setProPlayTime(oldProPlayTime)
        }
        // Cleared so a second call without a new start from switchPro counts nothing.
        startProTime = 0L;
    }

    /**
     * Posts category 73 with the minutes as a string. After a failure the stored total stays below
     * Long.MAX_VALUE, so later sessions keep adding to it and retry.
     */
    fun postProPlayTimeAppUnLock(play_duration: Long) {
        val paramsMap: MutableMap<String, Any?> = LinkedHashMap()
        paramsMap["category"] = 73
        paramsMap["play_duration"] = play_duration.toString()
        AppDataManager.getIntance().getAppViewModel()
            .postAppUnLock(paramsMap, {
                MmkvManager.setProPlayTime(Long.MAX_VALUE)
            }, { err: String, errCode: Int ->
                XLog.i("jiSuanProPlayTime     err==" + err + " errCode==" + errCode)
                MmkvManager.setProPlayTime(play_duration)
            })
    }

    /**
     * Tracks pro touches only while robotPro is on. It marks this control as touched. Once all
     * five controls are touched it posts category 74; otherwise it persists the updated map.
     */
    private fun postProClickAppUnLock(proClickKey: String) {
        if (robotPro) {
            if (proClickMap == null) {
                proClickMap = JsonTricks.getSimpleObject<MutableMap<String, Boolean>>(
                    MmkvManager.getProClickCount(),
                    object : TypeToken<MutableMap<String?, Boolean?>?>() {}.getType()
                )
            }

            // With nothing stored, or a value that could not be read, every key starts false.
            if (proClickMap == null) {
                proClickMap = mutableMapOf<String, Boolean>()
                proClickMap!!.put(leftEarKey, false)
                proClickMap!!.put(leftLegKey, false)
                proClickMap!!.put(rightEarKey, false)
                proClickMap!!.put(rightLegKey, false)
                proClickMap!!.put(middleProgressKey, false)
                proClickMap!!.put(isProClickEndKey, false)
            }
            val isProClickEnd = proClickMap!!.get(isProClickEndKey)
            // Returns early once the end flag is stored or a post is pending or done, so the map
            // is neither changed nor posted again.
            if (isProClickEnd == true || proClickSuccess) {
                XLog.i("postProClickAppUnLock   isProClickEndKey==" + isProClickEnd + "    proClickSuccess==" + proClickSuccess)
                return;
            }

            val currentProClick = proClickMap!!.get(proClickKey)
            proClickMap!!.put(proClickKey, true)
            // Becomes false if any key other than the end flag is still false. With four keys
            // already true and this one newly set, it stays true and the post goes out.
            proClickSuccess = true
            proClickMap!!.forEach { (key, value) ->
                if (!TextUtils.equals(key, isProClickEndKey) && !value) {
                    proClickSuccess = false
                }
                XLog.i(
                    "postProClickAppUnLock" +
                            "    " + "key==" + key + "  value==" + value + "    isProClickEndKey==" + isProClickEnd + "    isProClickEnd==" + proClickSuccess + "    keyValue==" + currentProClick + "     clickKey==" + proClickKey
                )
            }

            if (proClickSuccess) {
                val paramsMap: MutableMap<String, Any?> = LinkedHashMap()
                paramsMap["category"] = 74
                AppDataManager.getIntance().getAppViewModel()
                    .postAppUnLock(paramsMap, {
                        // On success the map is persisted with the end flag true, so later
                        // sessions return at the check above.
                        proClickMap!!.put(isProClickEndKey, proClickSuccess)
                        var proClickCount = JsonTricks.getSimpleString(proClickMap);
                        MmkvManager.setProClickCount(proClickCount)
                    }, { err: String, errCode: Int ->
                        proClickSuccess = false
                        XLog.e("postProClickAppUnLock   err==" + err)
                    })
            } else {
                // A control already marked true changes nothing, so the stored map is not
                // rewritten.
                if (currentProClick == true) {
                    return
                }
                var proClickCount = JsonTricks.getSimpleString(proClickMap);
                MmkvManager.setProClickCount(proClickCount)
            }
        }


    }


    /**
     * Clears the lock table; currentControl is left as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        btnMutexSteeringArray.clear()
    }
}
