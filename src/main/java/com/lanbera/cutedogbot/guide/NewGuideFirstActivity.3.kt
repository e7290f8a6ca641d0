package com.lanbera.cutedogbot.guide

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Handler
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NewGuideFirstActivity :
    BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {

    private lateinit var mHandler: Handler

    var bottomHitAnimatable: Animatable? = null

    override fun createObserver() {
        // 消息处理
        mViewModel.receiveDataLiveData.observe(this) {
            // Each bean is removed after handling, so a later delivery of the same list object
            // finds it empty and no message is acted on twice.
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val receiveDataBean = iterator.next()
                when (receiveDataBean.command) {
                    100400 -> {
     
                        receiveDataBean.body?.let { listen ->
                            val parameter = ByteUtils.bytesToInt(listen, 0)
                            XLog.i("GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s", receiveDataBean.command, parameter, stepNumber)
                            // A reply counts only while its matching message is still queued in
                            // mHandler. Removing that message first means a reply arriving after
                            // it has run or been removed is dropped.
                            if (parameter == 2 && mHandler.hasMessages(guideXingGequeRenWhat)) {
                                // 确认性格
                                mHandler.removeMessages(guideXingGequeRenWhat)
                                // A body of 4 bytes or fewer still clears the queued message but
                                // leaves stepNumber unchanged.
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "9.0"
                                        executeNext()
                                    } else {
                                        // Stopping the next-button animation lets the user retry
                                        // from the same step.
                                        stopAnimatableNextButton()
                                        ToastUtils.showFailed(R.string.set_try_again)
                                    }
                                }
                            } else if (parameter == 3 && mHandler.hasMessages(guideXingGeWhat)) {
                                // 选择性格
                                mHandler.removeMessages(guideXingGeWhat)
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "7.0"
                                        executeNext()
                                    } else {
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        // Unlike the other requests, a failed personality
                                        // selection still moves on, to step "8.0".
                                        stepNumber = "8.0"
                                        executeNext()
                                    }
                                }

                            } else if (parameter == 4 && mHandler.hasMessages(guideFirstShuoWhat)) {
                                // 说，打招呼 (给狗说：你好，我是xxx)
                                mHandler.removeMessages(guideFirstShuoWhat)
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "11.0"
                                        executeNext()
                                    } else {
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stepNumber = "12.0"
                                        executeNext()
                                    }
                                }

                            } else if (parameter == 5 && mHandler.hasMessages(guideSettingFaceWhat)) {
                                // 设置人脸
                                mHandler.removeMessages(guideSettingFaceWhat)
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        ToastUtils.showSuccess(R.string.gd_face_record_ok)
                                        stepNumber = "16.0"
                                        executeNext()
                                        //人脸录入成功
                                        upLoadFacePoint(0)
                                    } else {
                                        ToastUtils.showFailed(R.string.gd_face_record_error)
                                        stopAnimatableNextButton()
                                        // Failure goes to the retry step "15.0.2". The running
                                        // failure count is reported, so the third failure uploads
                                        // 3, while success uploads 0.
                                        stepNumber = "15.0.2"
                                        executeNext()
                                        faceErrCount++
                                        //人脸录入失败
                                        upLoadFacePoint(faceErrCount)
                                    }
                                }

                            } else if (parameter == 7 && mHandler.hasMessages(guideZhilingWhat)) {
                                // 执行一个指令
                                mHandler.removeMessages(guideZhilingWhat)
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "22.0"
                                        executeNext()
                                    }else{
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stopAnimatableNextButton()
                                    }
                                }

                            } else if (parameter == 8 && mHandler.hasMessages(guideTakePotoWhat)) {
                                // 结束资料录入
                                mHandler.removeMessages(guideTakePotoWhat)
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        // finish() removes this screen, so going back from the
                                        // photo screen does not return to the guide.
                                        startActivity(Intent(this, GuideTakePhotoActivity::class.java))
                                        finish()
                                    }else{
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stopAnimatableNextButton()
                                    }
                                }
                            }
                        }
                    }
                    // Command 404 carries events pushed by the device rather than replies to a
                    // request, so no queued message is checked here.
                    404 -> {
                        receiveDataBean.body?.let { answer ->

                            val parameter = ByteUtils.bytesToInt(answer, 0)
                            XLog.i("GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s", receiveDataBean.command, parameter, stepNumber)
                            when (parameter) {
                                51 -> {
                                    // Steps are strings compared exactly, not by number. The guard
                                    // keeps a repeated 51 from rerunning step "17.0".
                                    if (stepNumber != "17.0") {
                                        stepNumber = "17.0"
                                        executeNext()
                                    }
                                }

                                // 510, 520 and 530 have no guard, so every repeat runs
                                // executeNext() again.
                                510 -> {
                                    stepNumber = "23.0"
                                    executeNext()
                                }

                                520 -> {
                                    stepNumber = "24.0"
                                    executeNext()
                                }

                                530 -> {
                                    stepNumber = "25.0"
                                    executeNext()
                                }

                                10000 -> {
                                    ToastUtils.showSuccess(R.string.gd_can_not_sleep)
                                }

                                53 -> {
                                    if (stepNumber != "19.0") {
                                        stepNumber = "19.0"
                                        executeNext()
                                    }
                                }

                                54 -> {
                                    // 54 is ignored while in "20.0" or any "21.0" sub-step, so it
                                    // cannot pull the guide back out of step 21.
                                    if (stepNumber != "20.0" && stepNumber != "21.0" && stepNumber != "21.0.1" &&
                                        stepNumber != "21.0.2"
                                    ) {
                                        stepNumber = "20.0"
                                        executeNext()
                                    }
                                }

                                57 -> {
                                    // 57 and 58 only switch between the "21.0" sub-steps and are
                                    // ignored anywhere else.
                                    if (stepNumber == "21.0" || stepNumber == "21.0.1" || stepNumber == "21.0.2") {
                                        stepNumber = "21.0.1"
                                        executeNext()
                                    }
                                }

                                58 -> {
                                    if (stepNumber == "21.0" || stepNumber == "21.0.1" || stepNumber == "21.0.2") {
                                        stepNumber = "21.0.2"
                                        executeNext()
                                    }
                                }

                                59 -> {
                                    playNiChengAudio("flutter_assets/assets/rives/games/bullfighting/combo-1513535.mp3")
                                }

                                551 -> {
                                    // Any running hint animation is stopped before the text is
                                    // replaced, so the old animation does not keep playing over
                                    // the new hint.
                                    bottomHitAnimatable?.stop()
                                    mDatabinding.bottomHit.visibility = View.VISIBLE
                                    mDatabinding.bottomHit.setText(LanguageUtils.getLanguageString(R.string.gd_up))
                                    ViewLayoutUtils.setDrawableLeft(mDatabinding.bottomHit, R.drawable.icon_photo_caution)
                                }

                                552 -> {
                                    bottomHitAnimatable?.stop()
                                    mDatabinding.bottomHit.visibility = View.VISIBLE
                                    mDatabinding.bottomHit.setText(LanguageUtils.getLanguageString(R.string.gd_down))
                                    ViewLayoutUtils.setDrawableLeft(mDatabinding.bottomHit, R.drawable.icon_photo_caution)
                                }

                                553 -> {
                                    bottomHitAnimatable?.stop()
                                    // GONE rather than INVISIBLE lets the surrounding layout
                                    // reclaim the hint's space.
                                    mDatabinding.bottomHit.visibility = View.GONE
                                }

                                554 -> {
                                    // 554 is ignored in "18.0" and in every "21.0" sub-step.
                                    if (stepNumber != "18.0" && stepNumber != "21.0"
                                        && stepNumber != "21.0.1" && stepNumber != "21.0.2"
                                    ) {
                                        stepNumber = "18.0"
                                        executeNext()
                                    }
                                }
                            }
                        }
                    }
                }
                iterator.remove()
            }
        }


    }
}
