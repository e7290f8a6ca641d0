/*
 * Lets the user choose between two behavior modes, shown as a left and a right panel each with a
 * switch, and saves the choice to the robot. initView sizes the panels to the screen, initData
 * reads the stored system info JSON and turns on the matching switch, and the switch clicks update
 * behaviorSettings. Saving sends the value through the view model and queues a 5-second timeout
 * message on the handler. The observer on behaviorSettingResult acts only while that message is
 * still queued, so a reply that arrives after the timeout is ignored. On success the bean is
 * stored and the screen closes; on failure or timeout the save button is restored.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityBehaviorSettingBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.BehaviorSettingViewModel
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class BehaviorSettingActivity: BaseCommonTitleActivity<ActivityBehaviorSettingBinding,BehaviorSettingViewModel>()
{
    /**
     * A value of 0 means the right switch is on and any other value means the left; the left
     * switch click sets 1.
     */
    var behaviorSettings = 0
    private var handler: Handler? = null
    /**
     * Parsed from storage in initData; the save click creates an empty one if parsing gave null,
     * so the choice can still be stored.
     */
    private var robotSystemInfoBean: RobotSystemInfoBean? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_behavior_setting
    }

    override fun initView() {
        super.initView()
        mDatabinding.leftImage.setImageResource(R.drawable.behavior_img_active)
        mDatabinding.rightImage.setImageResource(R.drawable.behavior_img_quiet)
        ViewLayoutUtils.setMovementMethod(mDatabinding.leftText2)
        ViewLayoutUtils.setMovementMethod(mDatabinding.rightText2)
        ViewLayoutUtils.setMovementMethod(mDatabinding.bottomTip)
        //图片的总间距
        val imageMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_14)
        //图片的总宽度
        val imageWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_700)
        //需要的总宽度
        var needWith = imageMargin + imageWidth
        //手机实际的宽度
        var realWidth = ViewLayoutUtils.getWidth()
        //左右边距
        val margin = ViewLayoutUtils.getMargin(this)
        // Default width of one panel; the text max widths below use it when the panels are not
        // shrunk.
        var singleWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_350)
        // Screen width left after the margin on each side.
        var realWith = realWidth -  2 * margin
        // If the panels don't fit, each gets half of what remains after the gap. For example, with
        // a gap of 14 and a usable width of 600, each panel becomes (600 - 14) / 2 = 293.
        if (realWith < needWith){
            needWith = realWith - imageMargin
            singleWidth = needWith / 2
            ViewLayoutUtils.setLayoutWidth(mDatabinding.leftRootView,singleWidth.toFloat())
            ViewLayoutUtils.setLayoutWidth(mDatabinding.rightRootView,singleWidth.toFloat())
        }
        val singleMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
        // Subtracting singleMargin keeps each text inside its panel.
        mDatabinding.leftText1.maxWidth =singleWidth - singleMargin
        mDatabinding.leftText2.maxWidth =singleWidth - singleMargin
        mDatabinding.rightText1.maxWidth =singleWidth - singleMargin
        mDatabinding.rightText2.maxWidth =singleWidth - singleMargin
        val needHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_44)   //标题高度
        // The bottom tip spans the whole screen width minus one dp_30.
        realWidth -= ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
        mDatabinding.bottomTip.maxWidth =realWidth
        val imageWidth2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_230)
        val imageMargin2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_60)  // 图片到顶部的和底部的高度
        // Height left for the panels after the title and the space above and below them; the
        // panels shrink to it only when it is below dp_230.
        val realHeight = ViewLayoutUtils.getHeight() - needHeight - imageMargin2 - imageMargin2
        if (realHeight < imageWidth2){
            ViewLayoutUtils.setLayoutHeight(mDatabinding.leftRootView,realHeight.toFloat())
            ViewLayoutUtils.setLayoutHeight(mDatabinding.rightRootView,realHeight.toFloat())
        }
    }


    override fun switchLanguage() {
        mDatabinding.bottomTip.text = LanguageUtils.getLanguageString(R.string.set_behavior_success_tips)
        mDatabinding.leftText1.text = LanguageUtils.getLanguageString(R.string.set_behavior_lively)
        mDatabinding.leftText2.text = LanguageUtils.getLanguageString(R.string.set_behavior_lively_tips)
        mDatabinding.rightText2.text = LanguageUtils.getLanguageString(R.string.set_behavior_quitely_tips)
        mDatabinding.rightText1.text = LanguageUtils.getLanguageString(R.string.set_behavior_quitely)
        mDatabinding.tvSave.text = LanguageUtils.getLanguageString(R.string.set_saved)
        titleText.text = LanguageUtils.getLanguageString(R.string.set_behavior_setting)
    }

    override fun initData() {
        mViewModel.disposableData()
        val loonaSystemData = MmkvManager.getLoonaSystemData()
        XLog.i("当前获取到的数据+$loonaSystemData")
        // If parsing fails, the bean stays null and behaviorSettings keeps 0, so the right switch
        // is shown as on.
        robotSystemInfoBean = JsonTricks.getSimpleObject(loonaSystemData, RobotSystemInfoBean::class.java)
        if (robotSystemInfoBean != null){
            behaviorSettings = robotSystemInfoBean!!.behavior_settings
        }
        // Only the switch that is on gets an image here; the other keeps the one set in the
        // layout.
        if (behaviorSettings == 0){
            mDatabinding.rightSwitch.contentDescription = LanguageUtils.getLanguageString(R.string.pb_open)
            mDatabinding.rightSwitch.setImageResource(R.drawable.switch_open)
        }else{
            mDatabinding.leftSwitch.setImageResource(R.drawable.switch_open)
            mDatabinding.leftSwitch.contentDescription = LanguageUtils.getLanguageString(R.string.pb_open)
        }
        // Sets the descriptions of both switches, including the one left untouched above.
        setSwitchContentDescription()
    }

    override fun initClick() {
        mDatabinding.saveSetting.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                // Shows progress, disables back and save, and dims the button so that a second
                // save cannot start while one is pending.
                mDatabinding.confirmProgressBar.visibility = View.VISIBLE
                titleBack.isEnabled = false
                mDatabinding.saveSetting.isEnabled = false
                mDatabinding.tvSave.setTextColor(ViewColorUtils.getColor(R.color.color_CDE3FF))
                ViewColorUtils.setShapeStore(mDatabinding.saveSetting,ViewColorUtils.getColor(R.color.color_96C3FF),ViewColorUtils.getColor(R.color.color_96C3FF),ViewLayoutUtils.getDimensionDp(R.dimen.dp_20))
                if (robotSystemInfoBean == null){
                    robotSystemInfoBean = RobotSystemInfoBean()
                }
                // The bean is only written to storage after a successful reply in createObserver.
                robotSystemInfoBean!!.behavior_settings = behaviorSettings
                mViewModel.sendBehaviorSetting(behaviorSettings)
                // Message 1 is the timeout. If no reply removes it within 5000 ms, the handler
                // reports failure.
                initHandler().sendEmptyMessageDelayed(1, 5000)
            }
        })
        mDatabinding.leftSwitch.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                mDatabinding.rightSwitch.setImageResource(R.drawable.switch_off)
                mDatabinding.leftSwitch.setImageResource(R.drawable.switch_open)
                behaviorSettings = 1
                setSwitchContentDescription()
            }
        })
        mDatabinding.rightSwitch.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                mDatabinding.rightSwitch.setImageResource(R.drawable.switch_open)
                mDatabinding.leftSwitch.setImageResource(R.drawable.switch_off)
                behaviorSettings = 0
                setSwitchContentDescription()
            }
        })
    }

    /**
     * Accessibility text that marks which of the two switches is on.
     */
    private fun setSwitchContentDescription(){
        if (behaviorSettings == 0){
            mDatabinding.rightSwitch.contentDescription = LanguageUtils.getLanguageString(R.string.pb_open)
            mDatabinding.leftSwitch.contentDescription = LanguageUtils.getLanguageString(R.string.pb_unopen)
        }else{
            mDatabinding.leftSwitch.contentDescription = LanguageUtils.getLanguageString(R.string.pb_open)
            mDatabinding.rightSwitch.contentDescription = LanguageUtils.getLanguageString(R.string.pb_unopen)
        }
    }

    override fun createObserver() {
        mViewModel.behaviorSettingResult.observe(this) {
            // A queued message 1 means a save is waiting and has not timed out. Removing the
            // message stops the timeout from also reporting failure.
            if (initHandler().hasMessages(1)) {
                initHandler().removeMessages(1)
                // A result of 0 is success; any other value is treated as failure.
                if (it == 0) {
                    ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                    MmkvManager.setLoonaSystemData(JsonTricks.getSimpleString(robotSystemInfoBean))
                    finish()
                }else{
                    setSaveDataFail()
                }
            }
        }
    }


        /**
         * Created lazily on the main looper. Every message it handles is treated as a failed save.
         */
        private fun initHandler(): Handler {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    setSaveDataFail()
                }
            }
        }
        return handler!!
    }

    /**
     * Reverses the waiting state that the save click set and lets the user retry.
     */
    private fun setSaveDataFail() {
        XLog.i("setSaveDataFail")
        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.loona_setting_lg_failed))
        titleBack.isEnabled = true
        mDatabinding.saveSetting.isEnabled = true
        mDatabinding.confirmProgressBar.visibility = View.GONE
        mDatabinding.tvSave.setTextColor(ViewColorUtils.getColor(R.color.white))
        mDatabinding.saveSetting.setBackgroundResource(R.drawable.currency_btn1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so that setSaveDataFail cannot run after the screen is
        // destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
