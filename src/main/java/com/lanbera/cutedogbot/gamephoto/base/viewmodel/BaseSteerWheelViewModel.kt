/*
 * Base view model for steering-wheel recording screens that turns arc seek bar gestures into
 * callbacks and remote-control input into robot commands. The screen reacts to the listeners' drag
 * state and calls sendControlCommand, which derives per-side waist values from pitch and waist
 * difference, logs them and hands them to the subclass's sendAllCommand or sendRightAllCommand.
 * While MmkvManager.photoDebug is set, nothing reaches CommDataFactory.
 */
package com.lanbera.cutedogbot.gamephoto.base.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.ArcSeekBar
import com.lanbera.cutedogbot.widget.ArcSeekBarEar
import com.lorvinix.lib.mmkv.MmkvManager
import kotlin.math.min

/**
 * 方向盘拍摄相关ViewModel想要包含的方法
 */
abstract class BaseSteerWheelViewModel : BaseRecordViewModel() {

    /**
     * Reports true on every progress change and false when the touch ends; touch start and single
     * taps are ignored.
     */
    fun arcSeekBarChangeListener(startAction: (isCanChange: Boolean) -> Unit): ArcSeekBar.OnChangeListener {
        return object : ArcSeekBar.OnChangeListener {
            override fun onStartTrackingTouch(isCanDrag: Boolean) {
            }

            override fun onProgressChanged(
                progress: Float,
                max: Float,
                fromUser: Boolean
            ) {
                startAction(true)
            }

            override fun onStopTrackingTouch(isCanDrag: Boolean) {
                startAction(false)
            }

            override fun onSingleTapUp() {
            }
        }
    }

    /**
     * Unlike the plain seek bar listener, startAction only ever receives true, at touch start; the
     * end of a drag is signalled through progressAction with false and zeroed progress and max.
     */
    fun arcSeekBarEarChangeListener(
        startAction: (isCanChange: Boolean) -> Unit,
        progressAction: (isCanChange: Boolean, progress: Float, max: Float) -> Unit
    ): ArcSeekBarEar.OnChangeListener {
        return object : ArcSeekBarEar.OnChangeListener {
            override fun onStartTrackingTouch(isCanDrag: Boolean) {
                startAction(true)
            }

            override fun onProgressChanged(
                progress: Float,
                max: Float,
                fromUser: Boolean
            ) {
                progressAction(true, progress, max)
            }

            override fun onStopTrackingTouch(isCanDrag: Boolean) {
                progressAction(false, 0.0f, 0.0f)
            }

            override fun onSingleTapUp() {
            }
        }
    }

    /**
     * 取消摇控模式
     */
    fun quitControlMode() {
        // Sends control command code 2 with no extra argument.
        CommDataFactory.sendControlCommand(2)
    }

    /**
     * 发送摇控相关指令
     * @param speed 速度
     * @param angle 弧度
     * @param leftWaist 左腰
     * @param rightWaist 右腰
     * @param leftEar 左耳
     * @param rightEar 右耳
     * @param currentPitch 俯仰角度，两腰差值越大，较高一侧的腰俯仰角减小越多（最多减40）
     */
    fun sendControlCommand(
        speed: Int,
        angle: Int,
        leftWaist: Int,
        rightWaist: Int,
        leftEar: Int,
        rightEar: Int,
        currentPitch: Int,
        isNoTime: Boolean = false,
        isRightControl: Boolean = false
    ) {
        // The incoming waist values only set the direction and size of the difference; the values
        // sent are derived from currentPitch times 10.
        var mCurrentPitch = currentPitch
        var mLeftWaist: Int = leftWaist
        var mRightWaist: Int = rightWaist
        // Example: left 80, right 30, pitch 50 gives progressX 0.5 and a cut of min(25, 40) = 25,
        // so left becomes 250 and right 500. The side with the larger waist input gets the reduced
        // pitch.
        if (leftWaist > rightWaist) {
            val progressX: Float = (leftWaist - rightWaist) / 100.0f
            // The cut is capped at 40, so pitch 100 with a difference of 60 drops only to 60.
            mCurrentPitch -=
                min((mCurrentPitch * 1.0f * progressX).toInt(),
                    40)
            mLeftWaist = (mCurrentPitch * 1.0f * 10).toInt()
            mRightWaist = (currentPitch * 1.0f * 10).toInt()
        } else if (leftWaist < rightWaist) {
            val progressX: Float = (rightWaist - leftWaist) / 100.0f
            mCurrentPitch -=
                min((mCurrentPitch * 1.0f * progressX).toInt(),
                    40)
            mLeftWaist = (currentPitch * 1.0f * 10).toInt()
            mRightWaist = (mCurrentPitch * 1.0f * 10).toInt()
        } else {
            mLeftWaist = (currentPitch * 1.0f * 10).toInt()
            mRightWaist = mLeftWaist
        }
        // Logs the original pitch, not the reduced one.
        XLog.i(
            "速度==%s  弧度==%s  左腰==%s  右腰==%s  左耳==%s  右耳==%s  俯仰角度==%s",
            speed,
            angle,
            mLeftWaist,
            mRightWaist,
            leftEar,
            rightEar,
            currentPitch
        )
        if (MmkvManager.photoDebug) {
            //调试模式不发送控制指令
            return
        }
        // The default sendRightAllCommand does nothing, so right-side control has no effect unless
        // a subclass overrides it.
        if (isRightControl) {
            sendRightAllCommand(speed,
                angle,
                mLeftWaist,
                mRightWaist,
                leftEar,
                rightEar,
                isNoTime)
        } else {
            sendAllCommand(speed, angle, mLeftWaist, mRightWaist, leftEar, rightEar, isNoTime)
        }
    }

    abstract fun sendAllCommand(
        speed: Int,
        radian: Int,
        leftWaist: Int,
        rightWaist: Int,
        leftEar: Int,
        rightEar: Int,
        isNoTime: Boolean = false
    )

    open fun sendRightAllCommand(
        speed: Int,
        radian: Int,
        leftWaist: Int,
        rightWaist: Int,
        leftEar: Int,
        rightEar: Int,
        isNoTime: Boolean = false
    ) {
    }

    /**
     * The tracking event is posted before the debug check, so actions are recorded even when no
     * command is sent.
     */
    fun sendActionCommand(actionNumber: Int) {
        //数据埋点播放指定动作
        val externalMap: MutableMap<String, Any> = mutableMapOf()
        externalMap["event_id"] = "funControl.action"
        val property: MutableMap<String, Any> = mutableMapOf()
        property["id"] = actionNumber
        externalMap["property"] = property
        AppDataManager.getIntance().appViewModel.postDataPointApp(externalMap)
        if (MmkvManager.photoDebug) {
            //调试模式不发送控制指令
            return
        }
        //播放指定动作指令
        CommDataFactory.sendControlCommand(102, actionNumber)
    }
}
