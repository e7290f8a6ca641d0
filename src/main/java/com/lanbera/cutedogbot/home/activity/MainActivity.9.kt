package com.lanbera.cutedogbot.home.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.databinding.HomeWifiConnectDialogBinding
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.web.WebViewActivity
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView
import xyz.doikki.videoplayer.player.VideoView

// Main screen: the control-mode jump with its connection timeout, the Wi-Fi and mode status
// dialogs, teardown on destroy, the box slide animation, frame-rate sampling, and forwarding of
// lifecycle and permission callbacks to the Flutter fragment.
class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {
    private var loonaGrowth: LoonaGrowth? = null
    private var setAnimation: AnimatorSet? = null
    private var delayTime: Job? = null
    private var mStartFrameTIme: Long = 0
    private val MONITOR_INTERVAL: Long
    private var mFrameCount = 0

    var osType = 0

    var pagView: PAGView? = null

    private var videoPreview: VideoView? = null
    private var voltageAnimation: Animation? = null
    private var isAllowControl: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }


    private fun isJumpControlActivity() {
        // The mode is set before the connection check, and it stays set even when the check
        // returns false.
        CommDataFactory.selectGameMode = 100900
        if (mViewModel.showConnectErrorDialog(false, 100900)) {
            // Reset before each attempt so that a grant from an earlier attempt cannot suppress
            // this attempt's timeout.
            isAllowControl = false
            mViewModel.showLoading()
            mViewModel.intLocalControl()
            // Without control permission after 5 s, give up and report a timeout
            delayTime = lifecycleScope.launch {
                delay(5000L)
                if (!isAllowControl) {
                    mViewModel.dismissLoading()
                    CommDataFactory.selectGameMode = -1
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }

    private fun jumpRemoteControlActivity() {
        val bindStatus = MmkvManager.getFinishGuide()
        val string = MmkvManager.getApSN()
        // A missing or empty SN sends the user to the robot status check before the guide status
        // is looked at.
        if (string == null || string.isEmpty()){
            ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            return
        }
        // A guide value below 100 means the guide is unfinished, so control is refused.
        if (bindStatus < 100) {
            ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.ctrl_need_guide))
            return
        }
        startActivity(Intent(this, ControlToOpenActivity::class.java))
    }


    private fun showConnectWifiDialog(wifiName: String) {
        val dialogBinding = HomeWifiConnectDialogBinding.inflate(layoutInflater, null, false)
        dialogBinding.tvContent.text = StringUtils.isEmpty(wifiName)
        val sureBtn = LanguageUtils.getLanguageString(R.string.cn_cf_wifi_reset)
        val canBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        showDialog(DialogFactory.createCommentCustomDialog(dialogBinding.root,LanguageUtils.getLanguageString(R.string.cn_cf_wifi_title),object : DialogClickListener{
            override fun leftBtnClickListener(view: View) {
                super.leftBtnClickListener(view)
                // The tag must match the one passed to showDialog, or the dialog is not dismissed.
                dismissDialog(null, "RESERTWIFI")
            }

            override fun rightBtnClickListener(view: View) {
                super.rightBtnClickListener(view)
                startActivity(Intent(this@MainActivity, CheckRobotStatusActivity::class.java))
                dismissDialog(null, "RESERTWIFI")
            }

        }, canBtn, sureBtn, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240), ViewLayoutUtils.getDimensionDp(R.dimen.dp_360), false), "RESERTWIFI")
    }


    override fun onDestroy() {
        super.onDestroy()
        pagView?.stop()
        videoPreview?.release()
        setAnimation?.cancel()
        voltageAnimation?.cancel()
        // The channel manager is destroyed before the Flutter engine it belongs to.
        loonaGrowth?.channelManager?.destroy()
        loonaGrowth?.faceFlutterEngineManager?.destroy()
    }

    private var rightViewWidth = 0
    private fun setBoxTranslationXAnimation(bOutView: View, duration: Int, inView: View) {
        var right =
            rightViewWidth.toFloat() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
        if (setAnimation == null) {
            setAnimation = AnimatorSet()
        }
        var top = rightViewWidth.toFloat() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
        val isShowGameList = mDatabinding.gameListLayout.isVisible
        // Both views are visible while the slide runs. The outgoing view is hidden only when it
        // ends.
        bOutView.visibility = View.VISIBLE
        inView.visibility = View.VISIBLE
        // Cancel any running slide before reusing the same AnimatorSet for the new pair of views.
        setAnimation?.cancel()
        // Direction depends on the game list. When the list is visible, the outgoing view moves
        // right and the incoming view enters from the left. For example, with rightViewWidth 300
        // and dp_6 resolving to 18 px, the outgoing view ends at 282.
        val bOutAnimator = ObjectAnimator.ofFloat(
            bOutView,
            "translationX",
            0f,
            if (isShowGameList) top else -top
        )
        val inViewAnimator = ObjectAnimator.ofFloat(
            inView,
            "translationX",
            if (isShowGameList) -right else right,
            0f
        )
        setAnimation?.play(bOutAnimator)?.with(inViewAnimator)
        setAnimation?.duration = duration.toLong()
        setAnimation?.addListener(onEnd = {
            inView.visibility = View.VISIBLE
            bOutView.visibility = View.GONE
        })
        setAnimation?.start()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Prefer the last seen SSID and fall back to the stored Wi-Fi name when it is empty.
        val wifiName = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.getWifiName() else MonitorDeviceUtils.lastSsid
        savedInstanceState.putInt("osType", osType)
        savedInstanceState.putInt("electricity", SocketManager.getInstance().BRAIN_ELECTRICITY)
        savedInstanceState.putString("wifiName", wifiName)
    }


    private fun showModeStatusDialog() {

        val dialogBinding = HomeWifiConnectDialogBinding.inflate(layoutInflater, null, false)
        // -1 marks an unset mode text or icon, and the dialog keeps its default for that part.
        if (mViewModel.currentMode != -1) dialogBinding.tvContent.text =
            LanguageUtils.getLanguageString(mViewModel.currentMode)
        if (mViewModel.currentModeRes != -1) dialogBinding.ivIcon.setImageResource(mViewModel.currentModeRes)
        val sps = dialogBinding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        sps.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        sps.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        dialogBinding.ivIcon.layoutParams = sps

        val sureBtn = LanguageUtils.getLanguageString(R.string.cn_mode_btn_do)
        val cancelBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        var canBtn = ""

        // The centre button gets a label only when the current brain model is one of the game
        // modes. Otherwise it stays empty.
        if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
            canBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        }

        showDialog(DialogFactory.createCommentCustomDialog(dialogBinding.root,LanguageUtils.getLanguageString(R.string.cn_mode_title),object : DialogClickListener{
            override fun leftBtnClickListener(view: View) {
                super.leftBtnClickListener(view)
                dismissDialog(null, "HOME_MODEL_STATUS")
            }

            override fun centerBtnClickListener(view: View) {
                super.centerBtnClickListener(view)
                dismissDialog(null, "HOME_MODEL_STATUS")
            }

            override fun rightBtnClickListener(view: View) {
                super.rightBtnClickListener(view)
                var intent = Intent(this@MainActivity, WebViewActivity::class.java)
                intent.putExtra(
                    "webUrl",
                    "web/skill/skillguide.html?first=" + MmkvManager.getSkillH5GuideFirst() + "&mode=" + SocketManager.getInstance().BRAIN_MODEL
                )
                intent.putExtra("showTile",false)
                startActivity(intent)

            }

        }, cancelBtn, sureBtn, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240), ViewLayoutUtils.getDimensionDp(R.dimen.dp_360), false, canBtn, img = R.drawable.currency_btn2), "HOME_MODEL_STATUS")
    }


    private fun getFps() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // A start time of 0 means no window is open, so this frame opens one. That frame
                // is not counted.
                if (mStartFrameTIme == 0L) {
                    mStartFrameTIme = frameTimeNanos
                }
                // Frame times are in nanoseconds, so dividing by 1,000,000 gives milliseconds
                // since the window started.
                val interval = (frameTimeNanos - mStartFrameTIme) / 1000000f
                if (interval > MONITOR_INTERVAL) {
                    // Frames per second from the count over the elapsed milliseconds. For example,
                    // 60 frames over 1000.5 ms gives about 59.97.
                    val fps = mFrameCount * 1000.0 / interval
                    mFrameCount = 0
                    mStartFrameTIme = 0L
                    //在这里得到Fps
                    Log.e("fps====", "fps====:$fps")
                } else {
                    ++mFrameCount
                }
                // The callback re-posts itself, so sampling continues on every following frame.
                Choreographer.getInstance().postFrameCallback(this)
            }

        })
    }


    override fun onPostResume() {
        super.onPostResume()
        loonaGrowth?.flutterFragment?.onPostResume()
    }


    /**
     * super is not called, so back handling is left entirely to the Flutter fragment. With no
     * fragment, back does nothing.
     */
    override fun onBackPressed() {
        loonaGrowth?.flutterFragment?.onBackPressed()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        loonaGrowth?.flutterFragment?.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }


    /**
     * super is not called here either, so only the Flutter fragment receives this hint.
     */
    override fun onUserLeaveHint() {
        loonaGrowth?.flutterFragment?.onUserLeaveHint()
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        loonaGrowth?.flutterFragment?.onTrimMemory(level)
    }



}
