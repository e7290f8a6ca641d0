/*
 * Runs a four-row network check on screen, one row at a time: location and camera permissions,
 * then Wi-Fi connectivity, then a server check and a robot-info fetch through the view model, then
 * a route-IP ping and a UDP multicast search. Each row starts a spinning loading icon and posts a
 * delayed message to the main-thread handler; the handler or the view model's netState observer
 * then marks the row done or failed and either starts the next row or shows a help dialog. A
 * single shared animator means only the current row spins. A failure stops the chain, and full
 * success finishes the activity three seconds later.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.NetworkUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityNetworkEnvironmentDiagnosisBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.NetworkEnvironmentDiagnosisViewModel
import com.lanbera.cutedogbot.utils.UdpMultiCastManager
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.luck.picture.lib.permissions.PermissionUtil
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils
import com.lorvinix.lib.utlis.DensityUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 网络环境检测
 */
class NetworkEnvironmentDiagnosisActivity : BaseCommonTitleActivity<ActivityNetworkEnvironmentDiagnosisBinding, NetworkEnvironmentDiagnosisViewModel>(){

    /**
     * 动画
     */
    var animator: ObjectAnimator? = null
    /**
     * Set true between onPause and onResume, so the permission screen is not launched while this
     * activity is in the background.
     */
    var onPause = false
    /**
     * Records that the permission check failed while paused; onResume reads and clears it to open
     * the permission screen on return.
     */
    var step1Err = false
    /**
     * Created on first use in searchUdpCast and reused on later searches; stopped in onDestroy.
     */
    var udpMultiCastManager: UdpMultiCastManager? = null

    /**
     * Every step's delay and the final finish go through this main-looper handler, keyed by
     * msg.what 1 to 6.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1){
                // All three permissions must be granted; missing any one of them fails row one.
                if (PermissionUtil.hasPermissions(this@NetworkEnvironmentDiagnosisActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)){
                    step2()
                } else {
                    animatorStop()
                    mDatabinding.image1.setImageResource(R.drawable.ap_error)
                    //权限没开
                    if (onPause){
                        // Opening the permission screen is deferred to onResume.
                        step1Err = true
                    } else {
                        startActivity(Intent(this@NetworkEnvironmentDiagnosisActivity, LoonaNetworkPermissionActivity::class.java))
                    }
                }
            } else if (msg.what == 2){
                // Wi-Fi must be enabled, Wi-Fi must be the connected network, and the network must
                // be available; otherwise row two fails without calling the view model.
                if (NetworkUtils.getWifiEnabled() && NetworkTypeUtils.isWifiConnected(this@NetworkEnvironmentDiagnosisActivity) && NetworkUtil.isAvailable()){
                    // The result comes back through netState: 4 moves to row three, 5 fails row
                    // two.
                    mViewModel.postIndexTest()
                } else {
                    //断网了
                    animatorStop()
                    mDatabinding.image2.setImageResource(R.drawable.ap_error)
                    showStep2Dialog()
                }
            } else if (msg.what == 3){
                // netState 1 means success and 2 means a weak result.
                mViewModel.getRobotInfo()
            } else if (msg.what == 4){
                // netState 3 leads to the UDP search; the code handles no other ping result.
                mViewModel.pingRouteIp(com.lanbera.cutedogbot.utils.NetworkUtils.getRouteIp())
            } else if (msg.what == 5){
                // Message 5 is the search timeout: it only runs if no host answered within six
                // seconds, and it marks row four as failed.
                testDone(true)
                udpMultiCastManager?.stopMultiCast()
            } else if (msg.what == 6){
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        // The chain starts as soon as the view is set up, with no user action.
        step1()
        // Closes any help dialog already shown under this tag.
        dismissDialog(null, "NETWORKENVIRONMENT_DIALOG")
    }

    override fun switchLanguage() {
        titleText.setText(LanguageUtils.getLanguageString(R.string.cr_check_ing))
        mDatabinding.text1.setText(LanguageUtils.getLanguageString(R.string.cr_check_auth))
        mDatabinding.text2.setText(LanguageUtils.getLanguageString(R.string.cr_check_net))
        mDatabinding.text3.setText(LanguageUtils.getLanguageString(R.string.cr_check_server))
        mDatabinding.text4.setText(LanguageUtils.getLanguageString(R.string.cr_check_route))
        mDatabinding.networkHit.setText(LanguageUtils.getLanguageString(R.string.cr_check_notback))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_network_environment_diagnosis
    }

    override fun onResume() {
        super.onResume()
        onPause = false
        // Clearing the flag before launching means the permission screen opens once per failed
        // check.
        if (step1Err){
            step1Err = false
            startActivity(Intent(this, LoonaNetworkPermissionActivity::class.java))
        }
    }

    override fun initData() {

    }

    override fun initClick() {
        // Only in this debug mode do the row labels open their help dialogs by tap.
        if (MmkvManager.photoDebug) {
            mDatabinding.text2.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    //设备所连接的 Wi-Fi 不稳定
                    showStep2Dialog()
                }
            })

            mDatabinding.text3.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    //设备网络弱
                    showStep3Dialog()
                }
            })

            mDatabinding.text4.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    //网络诊断异常
                    showStep4Dialog()
                }
            })
        }
    }

    override fun createObserver() {
        // Maps the view model's result codes to the next step or to a failed row; the codes come
        // from both the Wi-Fi step and the ping step.
        mViewModel.netState.observe(this) {
            when (it) {
                1 -> { // 成功
                    step4()
                }
                2 -> {
                    animatorStop()
                    mDatabinding.image3.setImageResource(R.drawable.ap_error)
                    // 弱
                    showStep3Dialog()
                }
                // A passed ping leads to robot discovery.
                3 -> { // 正常
                    searchUdpCast()
                }
                4 -> {
                    step3()
                }
                5 -> {
                    animatorStop()
                    //设备网络弱
                    mDatabinding.image2.setImageResource(R.drawable.ap_error)
                    showStep2Dialog()
                }
            }
        }
    }

    /**
     * 步骤1 权限检测
     */
    private fun step1(){
        // Row one has no async work; its result comes from the handler five seconds later.
        XLog.i("step1")
        //权限检测
        mDatabinding.image1.setImageResource(R.drawable.icon_home_loading)
        startRotationAnimatorInfinite(mDatabinding.image1)
        // The fixed five-second wait is spent spinning before the permissions are read.
        handler.sendEmptyMessageDelayed(1, 5000L)
    }

    /**
     * 步骤2是现在手机连接的wifi和入网wifi网络环境检测
     */
    private fun step2(){
        XLog.i("step2")
        mDatabinding.image1.setImageResource(R.drawable.ap_done)
        mDatabinding.text1.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        startRotationAnimatorInfinite(mDatabinding.image2)
        mDatabinding.image2.setImageResource(R.drawable.icon_home_loading)
        // Each step follows the same pattern: mark the previous row done, move the spinner to the
        // next row, then schedule its check five seconds later.
        handler.sendEmptyMessageDelayed(2, 5000L)
    }

    /**
     * 步骤3是当前网络服务器是否反馈正常
     */
    private fun step3(){
        XLog.i("step3")
        mDatabinding.image2.setImageResource(R.drawable.ap_done)
        mDatabinding.text2.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        startRotationAnimatorInfinite(mDatabinding.image3)
        mDatabinding.image3.setImageResource(R.drawable.icon_home_loading)
        handler.sendEmptyMessageDelayed(3, 5000L)
    }

    /**
     * 步骤4 ping 路由器丢包率
     */
    private fun step4(){
        XLog.i("step4")
        mDatabinding.image3.setImageResource(R.drawable.ap_done)
        mDatabinding.text3.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        startRotationAnimatorInfinite(mDatabinding.image4)
        mDatabinding.image4.setImageResource(R.drawable.icon_home_loading)
        handler.sendEmptyMessageDelayed(4, 5000L)
    }

    /**
     * 步骤4 发现机器人
     */
    private fun searchUdpCast(){
        // The listener and initUdp are set up only once per activity, while startMultiCast runs on
        // every call.
        if (udpMultiCastManager == null) {
            udpMultiCastManager = UdpMultiCastManager()
            // Runs when the multicast finds a host, possibly off the main thread, so it posts its
            // work to the handler.
            udpMultiCastManager!!.setSearchTestHostListener {
                udpMultiCastManager!!.stopMultiCast()
                handler.post {
                    // Whichever comes first wins: if the timeout is still pending the answer
                    // counts as success, and if the timeout already fired, a late answer is
                    // ignored.
                    if (handler.hasMessages(5)){
                        handler.removeMessages(5)
                        testDone(false)
                    }
                }
            }
            udpMultiCastManager!!.initUdp()
        }
        XLog.i("searchUdpCast")
        udpMultiCastManager!!.startMultiCast()
        // Six-second window for a host to answer before message 5 marks the row failed.
        handler.sendEmptyMessageDelayed(5, 6000L)
    }

    /**
     * Despite its default, isErr is true for the timeout path and false when a host answered.
     */
    private fun testDone(isErr : Boolean = false){
        // Posted to the UI thread so callers on other threads can touch views.
        runOnUiThread {
            XLog.i("testDone")
            // The if-expression both picks the drawable and runs a side effect: the error branch
            // opens the row-four dialog, and the success branch colors the label.
            mDatabinding.image4.setImageResource(if (isErr) {
                showStep4Dialog()
                R.drawable.ap_error
            } else {
                mDatabinding.text4.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
                R.drawable.ap_done
            })
            animatorStop()
            if (!isErr){
                ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.cr_check_ok))
                // Finishes the activity three seconds after the success toast through message 6.
                handler.sendEmptyMessageDelayed(6, 3000L)
            }
        }
    }

    /**
     * Builds two tip blocks, each a headline line plus a sub-line, and makes only the headlines
     * white at 16sp.
     */
    private fun showStep2Dialog(){
        //设备所连接的 Wi-Fi 不稳定（您可以咨询你的网络服务商）
        val title = LanguageUtils.getLanguageString(R.string.cr_net_low_title)
        val tip1Str1 = LanguageUtils.getLanguageString(R.string.cr_net_low_tips1)
        val tip2Str1 = LanguageUtils.getLanguageString(R.string.cr_net_low_tips2)
        val str = ("${tip1Str1}\n${LanguageUtils.getLanguageString(R.string.cr_net_low_tips1_sub)}" +
                "\n\n${tip2Str1}\n${LanguageUtils.getLanguageString(R.string.cr_net_low_tips2_sub)}")
        val color: Int = ViewColorUtils.getColor(R.color.white)
        val size = DensityUtils.sp2px(this, 16)
        // The second headline is found with the first occurrence of its text; with tip1 of 10
        // chars and its sub-line of 20, it starts at 10 + 1 + 20 + 2 = 33.
        val index: Int = str.indexOf(tip2Str1)
        val stringCharSequence = SpannableString(str)
        // Spans cover only the headline: for a 10-char tip1, indices 0 to 10, so the sub-line
        // keeps the dialog's default color and size.
        stringCharSequence.setSpan(ForegroundColorSpan(color), 0, tip1Str1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringCharSequence.setSpan(AbsoluteSizeSpan(size), 0, tip1Str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringCharSequence.setSpan(ForegroundColorSpan(color), index, index + tip2Str1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringCharSequence.setSpan(AbsoluteSizeSpan(size), index, index + tip2Str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        showHelpDialog(title, stringCharSequence)
    }

    /**
     * Same single-block layout as showStep4Dialog: white 16sp headline, then a sub-line in default
     * style.
     */
    private fun showStep3Dialog(){
        // 设备网络弱
        val title = LanguageUtils.getLanguageString(R.string.cr_server_low_title)
        val tip1Str1 = LanguageUtils.getLanguageString(R.string.cr_server_low_tips)
        val str = ("${tip1Str1}\n${LanguageUtils.getLanguageString(R.string.cr_server_low_tips_sub)}")
        val color: Int = ViewColorUtils.getColor(R.color.white)
        val size = DensityUtils.sp2px(this, 16)
        val stringCharSequence = SpannableString(str)
        stringCharSequence.setSpan(ForegroundColorSpan(color), 0, tip1Str1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringCharSequence.setSpan(AbsoluteSizeSpan(size), 0, tip1Str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        showHelpDialog(title, stringCharSequence)
    }

    private fun showStep4Dialog(){
        val title = LanguageUtils.getLanguageString(R.string.cr_route_low_title)
        val tip1Str1 = LanguageUtils.getLanguageString(R.string.cr_route_low_tips)
        val str = ("${tip1Str1}\n${LanguageUtils.getLanguageString(R.string.cr_route_low_tips_sub)}")
        val color: Int = ViewColorUtils.getColor(R.color.white)
        val size = DensityUtils.sp2px(this, 16)
        val stringCharSequence = SpannableString(str)
        stringCharSequence.setSpan(ForegroundColorSpan(color), 0, tip1Str1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringCharSequence.setSpan(AbsoluteSizeSpan(size), 0, tip1Str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        showHelpDialog(title, stringCharSequence)
    }

    /**
     * Ends the previous animation before creating a new one, since all rows share one animator
     * field; the new spin turns counterclockwise, one full turn per second, until ended.
     */
    fun startRotationAnimatorInfinite(view: View?) {
        animatorStop()
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -360f) // 旋转360度
        animator?.interpolator = LinearInterpolator() // 设置匀速插值器
        animator?.repeatCount = ValueAnimator.INFINITE // 无限循环
        animator?.duration = 1000 // 设置单次动画的持续时间（这里是 1000 毫秒即 1 秒）
        animator?.start()
        XLog.i("startRotationAnimatorInfinite")
    }


    /**
     * Ends the current spin, if any; the field keeps the ended animator until the next start
     * replaces it.
     */
    private fun animatorStop(){
        if (animator != null){
            animator?.end()
        }
    }

    /**
     * The message goes in a text view padded 8dp on each side, inside a titled dialog about 520dp
     * wide and 300dp high, shown under the same tag that the close button and initView dismiss.
     */
    private fun showHelpDialog(msgTitle: String, msgStr: SpannableString?) {
        val titleTextView = AppCompatTextView(this)
        titleTextView.setText(msgStr)
        titleTextView.setTextColor(ViewColorUtils.getColor(R.color.color_CDE3FF))
        ViewLayoutUtils.setTextSize(this, titleTextView, R.dimen.sp_14)
        // Set on the message view, presumably so tappable spans in the text can respond.
        ViewLayoutUtils.setMovementMethod(titleTextView)
        val margin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        titleTextView.setPadding(margin, margin, margin, margin)
        val clickListener: DialogClickListener = object : DialogClickListener {
            override fun closeImageClickListener(v: View) {
                dismissDialog(null, "NETWORKENVIRONMENT_DIALOG")
            }
        }
        val screenWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_520)
        val screenHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
        val dialog = DialogFactory.createCommonDIYHasTitleDialog(titleTextView, clickListener, msgTitle, screenHeight, screenWidth)
        showDialog(dialog, "NETWORKENVIRONMENT_DIALOG")
    }

    /**
     * Calls the superclass first, then marks the activity paused for the permission check.
     */
    override fun onPause() {
        super.onPause()
        onPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending step, timeout and finish message, so none runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
        udpMultiCastManager?.stopMultiCast()
        animatorStop()
    }

}
