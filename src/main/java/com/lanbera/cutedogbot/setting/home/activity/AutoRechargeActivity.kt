/*
 * Lets the user view and edit the robot's automatic recharge and automatic drive-out settings,
 * then send them to the robot. initData parses the cached system JSON into a RobotSystemInfoBean.
 * It copies the values into display strings and 0/1 flags held on the activity. The set* methods
 * paint those fields into the views, and every picker, switch and dialog writes back into the same
 * fields. Saving parses the strings back to integers, sends them as a JSON map through the view
 * model and starts a five-second timeout on a main-thread handler. createObserver settles the
 * outcome: a 0 result that arrives while the timeout is pending caches the bean and closes the
 * screen, and every other path restores the save button and reports failure.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityAutoRechargeBinding
import com.lanbera.cutedogbot.databinding.AutoRechargeWheelItemBinding
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogItemBinding
import com.lanbera.cutedogbot.databinding.RechargeHelpDialogChildItemBinding
import com.lanbera.cutedogbot.setting.home.adapter.AutoRechargeAdapter
import com.lanbera.cutedogbot.setting.home.bean.RechargeBean
import com.lanbera.cutedogbot.setting.home.viewmodel.AutoRechargeViewModel
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Settings live in this activity's fields as display strings until save, so the views, the pickers
 * and the save handler must agree on their formats. Battery values end in "%", minutes end in
 * "min", and hours and minutes are two-digit strings.
 */
class AutoRechargeActivity : BaseCommonTitleActivity<ActivityAutoRechargeBinding, AutoRechargeViewModel>() {

    /**
     * Created lazily by initHandler and used only for the save timeout; onDestroy clears it and
     * drops it.
     */
    private var handler: Handler? = null
    /**
     * Bean parsed from the cached JSON; stays null when the parse gives nothing, in which case the
     * save handler creates a fresh one.
     */
    private var robotSystemInfoBean: RobotSystemInfoBean? = null
    /**
     * 1 turns the drive-out switch on and 0 turns it off; the other switch flags below use the
     * same 1/0 scheme.
     */
    private var is_auto_drive_out: Int = 0
    var is_hello_auto_drive_out: Int = 0
    /**
     * Screen height read in initView and used to size the help dialog.
     */
    private var screeHeight = 0

    /**
     * Rows of the value popup; cleared and rebuilt on every open by showRecyclerView.
     */
    private val settingLoonaListData = ArrayList<RechargeBean>()
    /**
     * Defaults kept when no cached data is parsed; they equal the values initData treats as
     * untouched legacy settings.
     */
    private var recharge_battery = "20%"
    private var recharge_minutes = "35min"
    private var auto_exit_charge_max_battery = "100%"
    private var hello_auto_exit_charge_max_battery = "70%"
    /**
     * Drive-out window shown as start-end; initData fills these with the stored quiet-time end and
     * start, swapped.
     */
    private var startTimeHour = "09"
    private var startTimeMin = "00"
    private var endTimeHour = "21"
    private var endTimeMin = "00"
    /**
     * Which value popup is open: 0 low-battery level, 1 no-interaction minutes, 2 drive-out
     * battery, 3 hello drive-out battery, -1 none.
     */
    private var index = -1
    private var is_auto_recharge = 1
    var is_no_inter_auto_recharge = 1
    /**
     * Fill colours of the selected and the unselected tab in switchModel.
     */
    val selectColor = ViewColorUtils.getColor(R.color.color_3E6ADE)
    val nomorColor = ViewColorUtils.getColor(R.color.color_223f8d)
    val dp16: Float = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16).toFloat()
    /**
     * 1 draws the game-end checkbox as checked; its click handler toggles the value between 1 and
     * 2.
     */
    var rechargePriority = 1
    val color_284AB8= ViewColorUtils.getColor(R.color.color_284AB8)
    val color_3D69DE = ViewColorUtils.getColor(R.color.color_3D69DE)
    val color_ffa400 = ViewColorUtils.getColor(R.color.color_ffa400)

    override fun initView() {
        super.initView()
        screeHeight = ViewLayoutUtils.getHeight()
        // Any touch on this backdrop closes the tip bubble and the value popup and clears the open
        // row's highlight. Returning false leaves the touch unconsumed, so the view still handles
        // it normally.
        mDatabinding.zhanwei.setOnTouchListener { v, event ->
            if (mDatabinding.vwToast.visibility == View.VISIBLE) {
                mDatabinding.vwToast.visibility = View.GONE
            }
            if (mDatabinding.settingLoonaCard.visibility == View.VISIBLE) {
                mDatabinding.settingLoonaCard.visibility = View.GONE
                hideSelectBg(index, View.GONE)
                // Reset so that no row counts as open once the popup is gone.
                index = -1
            }
            false
        }
        // 适配左右间距
        ViewLayoutUtils.setRightMargen(mDatabinding.rechargeConnectQuesTv, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(mDatabinding.rightLayout, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setLeftMargen(
            mDatabinding.leftAutoRechargeLayout, ViewLayoutUtils.getMargin(
                this
            )
        )
        // Closes anything already shown under the two dialog tags this screen uses, before the
        // screen may open them again.
        dismissDialog(null, "AUTO_RECHARAGE_TIME_DIALOG")
        dismissDialog(null, "RECHARGE_HELP_DALOG")


        ViewColorUtils.setShapeSolid(mDatabinding.vwToast, color_3D69DE
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        ViewLayoutUtils.setMovementMethod(mDatabinding.tvToast)


        ViewColorUtils.setShapeSolid(mDatabinding.settingLoonaRecyclerView, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_16))
        ViewColorUtils.setShapeSolid(mDatabinding.autoRechargeBg1, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )
        ViewColorUtils.setShapeSolid(mDatabinding.autoRechargeBg2, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )

        // Only the two recharge value rows show a help icon; their clicks open the tip bubble.
        mDatabinding.autoRechargeDimianInclude.imageHelp1.visibility = View.VISIBLE
        mDatabinding.autoRechargeDimianMinInclude.imageHelp1.visibility = View.VISIBLE
        ViewColorUtils.setShapeSolid(mDatabinding.autoRechargeDimianInclude.numberLayoutBg, color_3D69DE
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        ViewColorUtils.setShapeSolid(mDatabinding.autoRechargeDimianMinInclude.numberLayoutBg, color_3D69DE
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        ViewLayoutUtils.setDrawableLeft(
            mDatabinding.autoRechargeDimianMinInclude.tvNumber, R.drawable.community_search_icon_history
        )


        ViewColorUtils.setShapeSolid(mDatabinding.autoShichuChargeInclude.numberLayoutBg, color_3D69DE
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        ViewColorUtils.setShapeSolid(mDatabinding.autoShichuHelloHitInclude.numberLayoutBg, color_3D69DE
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )


        ViewColorUtils.setShapeSolid(mDatabinding.autoShichuWuraoInclude.numberLayoutBg, color_3D69DE
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        ViewLayoutUtils.setDrawableLeft(
            mDatabinding.autoShichuWuraoInclude.tvNumber, R.drawable.community_search_icon_history
        )

        ViewLayoutUtils.setLayoutWidth(mDatabinding.autoShichuWuraoInclude.numberLayoutBg,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_140)
        )


        ViewColorUtils.setShapeSolid(mDatabinding.autoShichuBg1, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )
        ViewColorUtils.setShapeSolid(mDatabinding.autoShichuBg2, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )

        // Orange-stroked copy of each value box; hideSelectBg makes it visible while that row's
        // popup is open.
        ViewColorUtils.setShapeStore(mDatabinding.autoRechargeDimianInclude.numberLayoutSelectBg, color_3D69DE, color_ffa400, ViewLayoutUtils.getDimensionDp(R.dimen.dp_10), ViewLayoutUtils.getDimensionDp(R.dimen.dp_2))
        ViewColorUtils.setShapeStore(mDatabinding.autoRechargeDimianMinInclude.numberLayoutSelectBg, color_3D69DE, color_ffa400, ViewLayoutUtils.getDimensionDp(R.dimen.dp_10), ViewLayoutUtils.getDimensionDp(R.dimen.dp_2))
        ViewColorUtils.setShapeStore(mDatabinding.autoShichuChargeInclude.numberLayoutSelectBg, color_3D69DE, color_ffa400, ViewLayoutUtils.getDimensionDp(R.dimen.dp_10), ViewLayoutUtils.getDimensionDp(R.dimen.dp_2))
        ViewColorUtils.setShapeStore(mDatabinding.autoShichuHelloHitInclude.numberLayoutSelectBg, color_3D69DE, color_ffa400, ViewLayoutUtils.getDimensionDp(R.dimen.dp_10), ViewLayoutUtils.getDimensionDp(R.dimen.dp_2))

        // The recharge tab is shown first; the help guide opens by itself until the user has
        // closed it once.
        switchModel()
        if (MmkvManager.getRechargeFirst()) {
            showRechargeHelpDialog()
        }
    }

    /**
     * Sets the fixed texts in the current language; the value sentences are localised separately
     * by their set* methods.
     */
    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.set_auto_recharge)
        mDatabinding.tvSave.text = LanguageUtils.getLanguageString(R.string.set_saved)//保存修改
        mDatabinding.rechargeConnectQuesTv.text = LanguageUtils.getLanguageString(R.string.hs_home_title)
        mDatabinding.autoRechargeLowInclude.autoRechargeLowHit.text = LanguageUtils.getLanguageString(R.string.set_ar_low_battery)//电量低于时自动回充
        mDatabinding.autoRechargeGameHit.text = LanguageUtils.getLanguageString(R.string.set_ar_low_game_end)
        mDatabinding.autoRechargeNohudongInclude.autoRechargeLowHit.text = LanguageUtils.getLanguageString(R.string.set_ar_until_no_interaction)//无互动回充
        //自动回充
        mDatabinding.leftAutoRechargeSwitch.text = LanguageUtils.getLanguageString(R.string.set_auto_recharge)
        //自动出床
        mDatabinding.leftAutoShichuSwitch.text = LanguageUtils.getLanguageString(R.string.set_auto_driveout)
        // 主动出床
        mDatabinding.autoShichuSwitchInclude.autoRechargeLowHit.text = LanguageUtils.getLanguageString(R.string.set_active_driveout)
        // “hello Luna”唤醒后出床
        mDatabinding.autoShichuHelloSwitchInclude.autoRechargeLowHit.text = LanguageUtils.getLanguageString(R.string.set_hello_driveout)
    }

    override fun initData() {
        mViewModel.disposableData()
        // Cached robot settings JSON; if parsing gives null, the let block below is skipped and
        // the field defaults stay.
        val loonaSystemData = MmkvManager.getLoonaSystemData()
        XLog.i("当前获取到的数据+$loonaSystemData")
        robotSystemInfoBean = JsonTricks.getSimpleObject(loonaSystemData, RobotSystemInfoBean::class.java)
        robotSystemInfoBean?.let {
            recharge_battery = "${it.recharge_battery}%"
            recharge_minutes = "${it.recharge_minutes}min"
            auto_exit_charge_max_battery = "${it.auto_exit_charge_max_battery}%"
            hello_auto_exit_charge_max_battery = "${it.hello_exit_charge_max_battery}%"
            // Stored times are seconds after midnight: 34200 gives 34200/3600 = 9, shown as "09",
            // and 34200%3600/60 = 30, shown as "30".
            startTimeHour = String.format("%02d", it.not_disturb_start_time / 3600)
            startTimeMin = String.format("%02d", it.not_disturb_start_time % 3600 / 60)
            endTimeHour = String.format("%02d", it.not_disturb_end_time / 3600)
            endTimeMin = String.format("%02d", it.not_disturb_end_time % 3600 / 60)
            // Data without an is_auto_drive_out key has no stored drive-out flag, so one is
            // inferred. The defaults (quiet time 21:00 to 09:00 and the default levels) mean off,
            // and so does a zero-length window; anything else means on.
            if (!loonaSystemData?.contains("is_auto_drive_out")!!) {
                XLog.i("autoChargeData1=$recharge_battery  autoChargeData2=$recharge_minutes  autoChargeData1=$auto_exit_charge_max_battery  autoChargeData4=$hello_auto_exit_charge_max_battery  开始时间小时 = $startTimeHour 开始时间分$startTimeMin  结束时间小时 = $endTimeHour 结束时间分$endTimeMin")
                if (recharge_battery == "20%" && recharge_minutes == "35min" && auto_exit_charge_max_battery == "100%" && hello_auto_exit_charge_max_battery == "70%" && startTimeHour == "21" && startTimeMin == "00" && endTimeHour == "09" && endTimeMin == "00") {
                    is_auto_drive_out = 0
                    XLog.i("不显示自动回充")
                } else if (startTimeHour == endTimeHour && startTimeMin == endTimeMin) {
                    is_auto_drive_out = 0
                    XLog.i("开始和结束时间一致，自动回充是关闭的")
                } else {
                    is_auto_drive_out = 1
                    XLog.i("显示自动回充   开始时间小时 = $startTimeHour 开始时间分$startTimeMin  结束时间小时 = $endTimeHour 结束时间分$endTimeMin")
                }
            } else {
                XLog.i("新版显示自动回充")
                is_auto_drive_out = it.is_auto_drive_out
            }
            //调换开始和结束时间
            val finalEndTimeHour = endTimeHour
            val finalEndTimeMin = endTimeMin
            endTimeHour = startTimeHour
            endTimeMin = startTimeMin
            startTimeHour = finalEndTimeHour
            startTimeMin = finalEndTimeMin

            is_auto_recharge = it.is_auto_recharge
            // Keys missing from older data fall back to the related flag: no-interaction recharge
            // copies is_auto_recharge, and hello drive-out copies is_auto_drive_out.
            is_no_inter_auto_recharge = if (!loonaSystemData.contains("is_no_inter_auto_recharge")){
                is_auto_recharge
            }else{
                it.is_no_inter_auto_recharge
            }
            is_hello_auto_drive_out = if (!loonaSystemData.contains("is_hello_auto_drive_out")){
                is_auto_drive_out
            }else{
                it.is_hello_auto_drive_out
            }
            rechargePriority = it.recharge_priority
        }
        // Paint every row from the fields, whether or not cached data was parsed.
        setDiMianChargeData()
        setDiMianChargeSwitch()
        setNoHudongChargeSwitch()
        setNoHudongMinData()
        setShichuWuraoTimeData()
        setShichuHightChargeData()
        setShichuHelloLoonaHightChargeData()
        setGameRechargePriority()
        setShiChuDiMianChargeSwitch()
        setShiChuHelloLoonaSwitch()
    }

    /**
     * Wires the save button, the help icons, the tabs, the value boxes, the time row, the game
     * checkbox and the four switches; every handler edits only the activity fields and the views.
     */
    override fun initClick() {
        mDatabinding.saveSetting.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Locks the back and save buttons and greys the save button; only setSaveDataFail
                // unlocks them, or finish closes the screen.
                mDatabinding.confirmProgressBar.visibility = View.VISIBLE
                titleBack.isEnabled = false
                mDatabinding.saveSetting.isEnabled = false
                mDatabinding.tvSave.setTextColor(ViewColorUtils.getColor(R.color.color_CDE3FF))
                ViewColorUtils.setShapeStore(mDatabinding.saveSetting,ViewColorUtils.getColor(R.color.color_96C3FF),
                        ViewColorUtils.getColor(R.color.color_96C3FF),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                        )
                // Without a parsed bean a fresh one is created, so there is an object to fill and
                // to cache on success.
                if (robotSystemInfoBean == null){
                    robotSystemInfoBean = RobotSystemInfoBean()
                }
                val map = mutableMapOf<String,Any>()
                // Strip the units to get integers: "35min" becomes 35 and "20%" becomes 20.
                robotSystemInfoBean!!.recharge_battery = recharge_battery.replace("%", "").toInt()
                robotSystemInfoBean!!.recharge_minutes = recharge_minutes.replace("min", "").toInt()
                robotSystemInfoBean!!.auto_exit_charge_max_battery =auto_exit_charge_max_battery.replace("%", "").toInt()
                robotSystemInfoBean!!.hello_exit_charge_max_battery =hello_auto_exit_charge_max_battery.replace("%", "").toInt()
                // Swap back from display order: the shown end time becomes not_disturb_start_time.
                // For example, end 21:00 gives 21*3600 + 0*60 = 75600.
                robotSystemInfoBean!!.not_disturb_start_time = endTimeHour.toInt() * 3600 + endTimeMin.toInt() * 60
                robotSystemInfoBean!!.not_disturb_end_time = startTimeHour.toInt() * 3600 + startTimeMin.toInt() * 60
                robotSystemInfoBean!!.is_auto_drive_out =is_auto_drive_out
                robotSystemInfoBean!!.is_auto_recharge =is_auto_recharge
                robotSystemInfoBean!!.recharge_priority =rechargePriority
                robotSystemInfoBean!!.is_no_inter_auto_recharge = is_no_inter_auto_recharge
                robotSystemInfoBean!!.is_hello_auto_drive_out = is_hello_auto_drive_out
                 // The command carries these eleven keys, each mirroring the bean field just set.
                 map["recharge_battery"] = robotSystemInfoBean!!.recharge_battery
                 map["recharge_minutes"] = robotSystemInfoBean!!.recharge_minutes
                 map["auto_exit_charge_max_battery"] = robotSystemInfoBean!!.auto_exit_charge_max_battery
                 map["hello_exit_charge_max_battery"] = robotSystemInfoBean!!.hello_exit_charge_max_battery
                 map["not_disturb_start_time"] = robotSystemInfoBean!!.not_disturb_start_time
                 map["not_disturb_end_time"] = robotSystemInfoBean!!.not_disturb_end_time
                 map["is_auto_drive_out"] = robotSystemInfoBean!!.is_auto_drive_out
                 map["recharge_priority"] = robotSystemInfoBean!!.recharge_priority
                 map["is_auto_recharge"] = robotSystemInfoBean!!.is_auto_recharge
                 map["is_no_inter_auto_recharge"] = robotSystemInfoBean!!.is_no_inter_auto_recharge
                        map["is_hello_auto_drive_out"] = robotSystemInfoBean!!.is_hello_auto_drive_out
                // Photo-debug mode posts 0 straight to the result with no timeout queued, so
                // createObserver takes its no-pending-message branch and calls setSaveDataFail.
                if (MmkvManager.getPhotoDebug()) {
                    mViewModel.rechargeResult.value = 0
                } else {
                    // The timeout is queued before the command is sent, so a result that comes
                    // back at any point afterwards finds message 1 pending.
                    initHandler().sendEmptyMessageDelayed(1, 5000)
                    mViewModel.sendRechargeCommand( JsonTricks.getSimpleString(map))
                }
            }
        })


        // Both help icons share one bubble: set its text, then move it next to the tapped icon.
        mDatabinding.autoRechargeDimianInclude.imageHelp1.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.tvToast.text = LanguageUtils.getLanguageString(R.string.set_ar_tips1)
                countToastLocation(mDatabinding.autoRechargeDimianInclude.imageHelp1)
            }
        })

        mDatabinding.autoRechargeDimianMinInclude.imageHelp1.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.tvToast.text = LanguageUtils.getLanguageString(R.string.set_ar_tips2)
                countToastLocation(mDatabinding.autoRechargeDimianMinInclude.imageHelp1)
            }
        })

        mDatabinding.ivToastCancel.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mDatabinding.vwToast.visibility = View.GONE
            }
        })

        mDatabinding.rechargeConnectQuesTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showRechargeHelpDialog()
            }
        })



        // The left column switches between the recharge tab and the drive-out tab.
        mDatabinding.leftAutoRechargeLayout.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                switchModel(true)
            }
        })

        mDatabinding.leftAutoShichuLayout.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                switchModel(false)
            }
        })

        // Each value box records its row in index, shows its highlight and opens the popup preset
        // to the box's current text. These numbers must match the cases in hideSelectBg and
        // showRecyclerView.
        mDatabinding.autoRechargeDimianMinInclude.numberLayoutBg.setOnClickListener {
            index =1
            hideSelectBg(1, View.VISIBLE)
            showRecyclerView(index, mDatabinding.autoRechargeDimianMinInclude.tvNumber.text.toString(), mDatabinding.autoRechargeDimianMinInclude.numberLayoutBg)
        }

        mDatabinding.autoRechargeDimianInclude.numberLayoutBg.setOnClickListener {
            index =0
            hideSelectBg(0, View.VISIBLE)
            showRecyclerView(index, mDatabinding.autoRechargeDimianInclude.tvNumber.text.toString(), mDatabinding.autoRechargeDimianInclude.numberLayoutBg)
        }
        mDatabinding.autoShichuHelloHitInclude.numberLayoutBg.setOnClickListener {
            index =3
            hideSelectBg(3, View.VISIBLE)
            showRecyclerView(index, mDatabinding.autoShichuHelloHitInclude.tvNumber.text.toString(), mDatabinding.autoShichuHelloHitInclude.numberLayoutBg)
        }
        mDatabinding.autoShichuChargeInclude.numberLayoutBg.setOnClickListener {
            index =2
            hideSelectBg(2, View.VISIBLE)
            showRecyclerView(index, mDatabinding.autoShichuChargeInclude.tvNumber.text.toString(), mDatabinding.autoShichuChargeInclude.numberLayoutBg)
        }


        // The drive-out window opens the wheel dialog instead of the list popup, so index is left
        // unchanged.
        mDatabinding.autoShichuWuraoInclude.numberLayoutBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showTimeDialog()
            }
        })

        // Toggles rechargePriority between 1 and 2, sets the matching accessibility description
        // and redraws the checkbox image.
        mDatabinding.autoRechargeGameCheck.setOnClickListener {
              var toastString = ""
              if (rechargePriority ==1){
                 rechargePriority =2
                  toastString = LanguageUtils.getLanguageString(R.string.pb_unopen)
              }else{
                 rechargePriority =1
                  toastString = LanguageUtils.getLanguageString(R.string.pb_open)
              }
            mDatabinding.autoRechargeGameCheck.contentDescription = toastString
            setGameRechargePriority()
        }


        // Each switch stores 1 or 0 in its flag and calls its setter, which writes back the same
        // checked state. CompoundButton only notifies on a real change, so this does not loop.
        mDatabinding.autoRechargeLowInclude.autoRechargeLowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            is_auto_recharge = if(isChecked){
                1
            }else{
                0
            }
            setDiMianChargeSwitch()
        }

        mDatabinding.autoRechargeNohudongInclude.autoRechargeLowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            is_no_inter_auto_recharge = if(isChecked){
                1
            }else{
                0
            }
            setNoHudongChargeSwitch()
        }

        mDatabinding.autoShichuSwitchInclude.autoRechargeLowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            is_auto_drive_out = if(isChecked){
                1
            }else{
                0
            }
            setShiChuDiMianChargeSwitch()
        }

        mDatabinding.autoShichuHelloSwitchInclude.autoRechargeLowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            is_hello_auto_drive_out = if(isChecked){
                1
            }else{
                0
            }
            setShiChuHelloLoonaSwitch()
        }
    }

    /**
     * Shows or hides the highlight of the value box for a popup index; -1 or any other value
     * outside 0..3 changes nothing.
     */
    private fun hideSelectBg(index: Int, visibility: Int) {
        when (index) {
            0 -> {
                mDatabinding.autoRechargeDimianInclude.numberLayoutSelectBg.visibility = visibility
            }
            1 -> {
                mDatabinding.autoRechargeDimianMinInclude.numberLayoutSelectBg.visibility = visibility
            }
            2 -> {
                mDatabinding.autoShichuChargeInclude.numberLayoutSelectBg.visibility = visibility
            }
            3 -> {
                mDatabinding.autoShichuHelloHitInclude.numberLayoutSelectBg.visibility = visibility
            }
        }
    }

    /**
     * 根据帮助图标计算提示Toast的位置
     */
    private fun countToastLocation(ivHelp: AppCompatImageView) {
        // Screen position of the help icon: the bubble is placed dp_202 left of the icon's left
        // edge, with its top level with the icon's top.
        val location = IntArray(2)
        ivHelp.getLocationOnScreen(location)
        mDatabinding.vwToast.x = location[0].toFloat() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_202)
        // Kept invisible while the new text lays out; the post runs after that pass and then sets
        // y and shows the bubble.
        mDatabinding.vwToast.visibility = View.INVISIBLE
        mDatabinding.tvToast.post {
            if (mDatabinding.vwToast == null) {
                return@post
            }
            mDatabinding.vwToast.y = location[1].toFloat()
            mDatabinding.vwToast.visibility = View.VISIBLE
        }
    }

    /**
     * Lazily creates the main-looper handler; any message it handles counts as a save timeout.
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
     * Acts on each value the view model posts to rechargeResult, including the 0 set directly in
     * photo-debug mode.
     */
    override fun createObserver() {
        mViewModel.rechargeResult.observe(this){
            // A result counts only while the timeout is still pending; removing the message first
            // also stops the timeout from firing.
            if (initHandler().hasMessages(1)) {
                initHandler().removeMessages(1)
                // 0 means success: cache the bean with the new values as JSON and close the
                // screen. Null or any other code is a failure.
                if (it != null && it == 0) {
                    ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                    XLog.i("当前数据${robotSystemInfoBean?.is_auto_drive_out}")
                    MmkvManager.setLoonaSystemData(JsonTricks.getSimpleString(robotSystemInfoBean))
                    finish()
                } else {
                    setSaveDataFail()
                }
            }else{
                // With no pending timeout the result is ignored, except in photo-debug mode.
                if (MmkvManager.getPhotoDebug()){
                    setSaveDataFail()
                }
            }
        }
    }

    /**
     * Undoes the save lock: shows the failure toast and re-enables and repaints the save button.
     * Reached from the timeout, a non-zero result or photo-debug mode.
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


    /**
     * Opens the wheel dialog for the drive-out window with hours 00-23 and minutes 00-59, each
     * wheel preset to the current field value.
     */
    private fun showTimeDialog() {
        val hourList = ArrayList<String>()
        val minuteList = ArrayList<String>()
        val binding = AutoRechargeWheelItemBinding.inflate(layoutInflater, null, false)
        for (i in 0 until 24) {
            hourList.add(String.format("%02d", i))
        }
        for (i in 0 until 60) {
            minuteList.add(String.format("%02d", i))
        }
        binding.centerZhanwei.text = LanguageUtils.getLanguageString(R.string.set_ar_btn_set_dnd_hit)
        ViewColorUtils.setShapeSolid(binding.startBg, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        ViewColorUtils.setShapeSolid(binding.endBg, color_284AB8
            , ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        binding.startHour.setEntries(hourList)
        binding.startMin.setEntries(minuteList)
        binding.endHour.setEntries(hourList)
        binding.endMin.setEntries(minuteList)
        // Preselect by matching the two-digit text; a field value not found in the list leaves
        // that wheel at its default position.
        for(i in 0 until 60){
            val timeString = String.format("%02d", i)
            if(TextUtils.equals(timeString, startTimeMin)){
                binding.startMin.setCurrentIndex(i)
            }
            if (TextUtils.equals(timeString, endTimeMin)){
                binding.endMin.setCurrentIndex(i)
            }
        }
        for(i in 0 until 24){
            val timeString = String.format("%02d", i)
            if(TextUtils.equals(timeString, startTimeHour)){
                binding.startHour.setCurrentIndex(i)
            }
            if (TextUtils.equals(timeString, endTimeHour)){
                binding.endHour.setCurrentIndex(i)
            }
        }

        // The wheels write straight into the fields as they turn, so a new time applies before
        // confirm is pressed. Confirm only closes the dialog and redraws the row text.
        binding.startHour.setOnWheelChangedListener { picker, oldIndex, newIndex -> startTimeHour = "${picker.getItem(newIndex)}" }
        binding.startMin.setOnWheelChangedListener { picker, oldIndex, newIndex -> startTimeMin = "${picker.getItem(newIndex)}" }
        binding.endHour.setOnWheelChangedListener { picker, oldIndex, newIndex -> endTimeHour = "${picker.getItem(newIndex)}" }
        binding.endMin.setOnWheelChangedListener { picker, oldIndex, newIndex -> endTimeMin = "${picker.getItem(newIndex)}" }
        val dialog = DialogFactory.createCommentCustomDialog(
            binding.root,
            LanguageUtils.getLanguageString(R.string.set_ad_alert_title),
            object : DialogClickListener {
                override fun centerBtnClickListener(view: View) {
                    dismissDialog(null, "AUTO_RECHARAGE_TIME_DIALOG")
                    setShichuWuraoTimeData()
                }
            },
            "",
            "",
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_360), false,
            LanguageUtils.getLanguageString(R.string.cr_confirm_yes), null, 0
        )
        showDialog(dialog, "AUTO_RECHARAGE_TIME_DIALOG")
    }

    /**
     * Builds the choice list for one value row, marks the entry equal to the row's current text
     * and opens the popup card beside the row.
     */
    private fun showRecyclerView(index: Int, number: String, viewBg: View) {
        settingLoonaListData.clear()
        var selectIndex = 0
        var min = 0
        var max = 0
        // Ranges per row: 0 is 20..45%, 1 is 30..90 min, 2 is 70..100%, 3 is 50..100%. Any other
        // index leaves min and max at 0 and gives a single "00%" entry.
        when (index) {
            //低电量
            0 -> {
                min = 20
                max = 45
            }
            // 无互动
            1 -> {
                min = 30
                max = 90
            }
            // 自动出床最大电量
            2 -> {
                min = 70
                max = 100
            }
            // Hey Loon出床最大电量
            3 -> {
                min = 50
                max = 100
            }
        }
        // Entry text uses the same format as the fields so it can match the current value. For
        // index 1 with current "35min", i=35 matches and selectIndex = 35-30 = 5; with no match,
        // selectIndex stays 0.
        for (i in min..max) {
            var item = RechargeBean()
            if (index == 1) {
                item.num = String.format("%02d", i) + "min"
            } else {
                item.num = String.format("%02d", i) + "%"
            }
            if (TextUtils.equals(number, item.num)) {
                item.select = true
                selectIndex = i - min
            } else {
                item.select = false
            }
            settingLoonaListData.add(item)
        }
        mDatabinding.settingLoonaCard.visibility = View.VISIBLE
        // A new adapter and layout manager are set on every open, over the rebuilt list.
        val autoRechargeAdapter = AutoRechargeAdapter(settingLoonaListData)
        mDatabinding.settingLoonaRecyclerView.layoutManager = LinearLayoutManager(this)
        val location = IntArray(2)
        viewBg.getLocationOnScreen(location)
        val y = location[1].toFloat()
        // The card opens dp_143 left of the row. It sits level with the row when more than dp_240
        // of screen remains below; otherwise its top is placed dp_250 above the screen bottom.
        mDatabinding.settingLoonaCard.x = location[0].toFloat() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_143)
        val screeHeight = ViewLayoutUtils.getHeight()
        if (screeHeight - y > ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)) {
            mDatabinding.settingLoonaCard.y = y
        } else {
            mDatabinding.settingLoonaCard.y = (screeHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_250)).toFloat()
        }
        mDatabinding.settingLoonaRecyclerView.adapter = autoRechargeAdapter
        // Tapping a different entry stores its text in the row's field and redraws that row. In
        // every case the old selection is then cleared, the card closed and the highlight removed.
        // this.index here is the activity field, not the parameter.
        autoRechargeAdapter.setOnItemClickListener { view, position ->
            if (selectIndex != position) {
                val num = settingLoonaListData.get(position).num
                settingLoonaListData.get(position).select = true
                autoRechargeAdapter.notifyItemChanged(position)
                when (index) {
                    0 ->{
                        recharge_battery = num
                        setDiMianChargeData()
                    }
                    1 ->{
                        recharge_minutes = num
                        setNoHudongMinData()
                    }
                    2 ->{
                        auto_exit_charge_max_battery = num
                        setShichuHightChargeData()
                    }
                    3 ->{
                        hello_auto_exit_charge_max_battery = num
                        setShichuHelloLoonaHightChargeData()
                    }
                }
            }
            // This also runs when the tapped entry was already selected, which leaves it unmarked;
            // the next open rebuilds the list from the field.
            settingLoonaListData.get(selectIndex).select = false
            autoRechargeAdapter.notifyItemChanged(selectIndex)
            mDatabinding.settingLoonaCard.visibility = View.GONE
            hideSelectBg(this.index, View.GONE)
        }
        // Scroll after the adapter has laid out, so the current value is in view.
        mDatabinding.settingLoonaRecyclerView.post {
            mDatabinding.settingLoonaRecyclerView.smoothScrollToPosition(selectIndex)
        }
    }

    /**
     * Shows the low-battery level in its box and highlights the same text inside the sentence.
     */
    private fun setDiMianChargeData() {
        mDatabinding.autoRechargeDimianInclude.tvNumber.text = recharge_battery
        setPlaceColor(
            mDatabinding.autoRechargeDimianInclude.autoRechargeDimianHit,
            LanguageUtils.getLanguageString(R.string.set_ar_title1, recharge_battery),
            recharge_battery, color_ffa400
        )
    }

    /**
     * The switch mirrors is_auto_recharge; any value other than 1 shows it off.
     */
    private fun setDiMianChargeSwitch() {
        XLog.i("setDiMianChargeSwitch    is_auto_recharge==$is_auto_recharge")
        mDatabinding.autoRechargeLowInclude.autoRechargeLowSwitch.isChecked = is_auto_recharge == 1
    }

    /**
     *  无互动开关方法
     */
    private fun setNoHudongChargeSwitch() {
        XLog.i("setNoHudongChargeSwitch    is_no_inter_auto_recharge==$is_no_inter_auto_recharge")
        mDatabinding.autoRechargeNohudongInclude.autoRechargeLowSwitch.isChecked = is_no_inter_auto_recharge == 1
    }

    /**
     * Shows the no-interaction minutes in their box and highlights them in the sentence.
     */
    private fun setNoHudongMinData() {
        mDatabinding.autoRechargeDimianMinInclude.tvNumber.text = recharge_minutes
        setPlaceColor(
            mDatabinding.autoRechargeDimianMinInclude.autoRechargeDimianHit,
            LanguageUtils.getLanguageString(R.string.set_ar_title2, recharge_minutes),
            recharge_minutes, color_ffa400
        )

    }

    /**
     * Row text is "HH:MM-HH:MM", such as "09:00-21:00". The caption starts with the title in bold
     * white, then the time in orange, then the tip.
     */
    private fun setShichuWuraoTimeData() {
        val timeTextNumber = "${startTimeHour}:${startTimeMin}-${endTimeHour}:${endTimeMin}"
        val title1 = LanguageUtils.getLanguageString(R.string.set_ad_driveout_time)
        val title2 = LanguageUtils.getLanguageString(R.string.set_ad_driveout_time_tips)
        val title = "${title1}${timeTextNumber}  ${title2}"
        mDatabinding.autoShichuWuraoInclude.tvNumber.text = timeTextNumber
        var spanTitle: SpannableString? = null
        // Because title is built from these pieces, both checks pass when they are found. The
        // fallback SpannableString covers the case where title1 is missing.
        if (title.contains(title1)) {
            val start = title.indexOf(title1)
            spanTitle = StringUtils.setSpanTextSize(
                title, start, start + title1.length,
                ViewLayoutUtils.getDimensionDp(R.dimen.sp_14)
            )
            spanTitle.setSpan(StyleSpan(Typeface.BOLD), start, start + title1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTitle.setSpan(ForegroundColorSpan(ViewColorUtils.getColor(R.color.white)), start, start + title1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (title.contains(timeTextNumber)) {
            val start = title.indexOf(timeTextNumber)
            if (spanTitle == null) {
                spanTitle = SpannableString(title)
            }
            spanTitle.setSpan(ForegroundColorSpan(color_ffa400), start, start + timeTextNumber.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mDatabinding.autoShichuWuraoInclude.autoRechargeDimianHit.text = spanTitle
    }


    /**
     * Picks the checked or unchecked checkbox image from rechargePriority; only 1 counts as
     * checked.
     */
    private fun setGameRechargePriority() {
        XLog.i("setGameRechargePriority    rechargePriority==$rechargePriority")
        if (rechargePriority ==1){
            mDatabinding.autoRechargeGameCheck.setImageResource(R.drawable.cb_pressed)
        }else{
            mDatabinding.autoRechargeGameCheck.setImageResource(R.drawable.cb_normal)
        }
    }

    //自动出床最大电量
    private fun setShichuHightChargeData() {
        // Shows the drive-out battery limit in its box and highlights it in the sentence.
        mDatabinding.autoShichuChargeInclude.tvNumber.text = auto_exit_charge_max_battery
        setPlaceColor(
            mDatabinding.autoShichuChargeInclude.autoRechargeDimianHit,
            LanguageUtils.getLanguageString(R.string.set_ar_title3, auto_exit_charge_max_battery),
            auto_exit_charge_max_battery, color_ffa400
        )
    }

    //Hey Loon出床最大电量
    private fun setShichuHelloLoonaHightChargeData() {
        // Shows the hello drive-out battery limit in its box and highlights it in the sentence.
        mDatabinding.autoShichuHelloHitInclude.tvNumber.text = hello_auto_exit_charge_max_battery
        setPlaceColor(
            mDatabinding.autoShichuHelloHitInclude.autoRechargeDimianHit,
            LanguageUtils.getLanguageString(R.string.set_ar_title4, hello_auto_exit_charge_max_battery),
            hello_auto_exit_charge_max_battery, color_ffa400
        )
    }

    private fun setShiChuDiMianChargeSwitch() {
        XLog.i("setShiChuDiMianChargeSwitch    is_auto_drive_out==$is_auto_drive_out")
        // The switch mirrors is_auto_drive_out; only 1 shows it on.
        mDatabinding.autoShichuSwitchInclude.autoRechargeLowSwitch.isChecked = is_auto_drive_out == 1
    }

    /**
     *  “hello Luna”唤醒后出床
     */
    private fun setShiChuHelloLoonaSwitch() {
        XLog.i("setShiChuHelloLoonaSwitch    is_hello_auto_drive_out==$is_hello_auto_drive_out")
        // The switch mirrors is_hello_auto_drive_out; only 1 shows it on.
        mDatabinding.autoShichuHelloSwitchInclude.autoRechargeLowSwitch.isChecked = is_hello_auto_drive_out == 1
    }

    /**
     * Shows one settings group and hides the other. Both tab backgrounds keep the same corner
     * radii and only swap between the selected and the normal colour.
     */
    private fun switchModel(isRecharge: Boolean = true) {
        if (isRecharge) {
            mDatabinding.autoRechargeGroup.visibility = View.VISIBLE
            mDatabinding.autoShichuGroup.visibility = View.GONE
            ViewColorUtils.setGradientRadii(
                mDatabinding.leftAutoRechargeLayout,
                intArrayOf(selectColor, selectColor), floatArrayOf(dp16, dp16, 0f, 0f, 0f, 0f, dp16, dp16)
            )
            ViewColorUtils.setGradientRadii(
                mDatabinding.leftAutoShichuLayout,
                intArrayOf(nomorColor, nomorColor), floatArrayOf(dp16, dp16, 0f, 0f, 0f, 0f, dp16, dp16)
            )
        } else {
            mDatabinding.autoRechargeGroup.visibility = View.GONE
            mDatabinding.autoShichuGroup.visibility = View.VISIBLE
            ViewColorUtils.setGradientRadii(
                mDatabinding.leftAutoRechargeLayout, intArrayOf(nomorColor, nomorColor),
                floatArrayOf(dp16, dp16, 0f, 0f, 0f, 0f, dp16, dp16)
            )
            ViewColorUtils.setGradientRadii(
                mDatabinding.leftAutoShichuLayout,
                intArrayOf(selectColor, selectColor), floatArrayOf(dp16, dp16, 0f, 0f, 0f, 0f, dp16, dp16)
            )
        }
    }

    /**
     * Sets the localised sentence, then colours the first place the value occurs. For "20%" in a
     * sentence ending "below 20%", that span turns orange; if the translation lacks the value, the
     * text stays plain.
     */
    private fun setPlaceColor(contentTv: AppCompatTextView, content: String, placeContent: String, color: Int) {
        contentTv.text = content
        val text = contentTv.text
        XLog.i("autoTime内容=$text 包含内容=$placeContent")
        if (!text.contains(placeContent)) {
            return
        }
        val indexOf = text.toString().indexOf(placeContent)
        contentTv.text = StringUtils.setSpanColor(
            text.toString(), indexOf, indexOf + placeContent.length,
            color
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_auto_recharge

    /**
     * Builds a three-page help pager, each page an image with a tip, inside a titled dialog; shown
     * on first visit and from the help link.
     */
    private fun showRechargeHelpDialog() {
        val viewList = ArrayList<View>()
        for (i in 0 until 3) {
            val itemView = RechargeHelpDialogChildItemBinding.inflate(layoutInflater, null, false)
            viewList.add(itemView.root)
            ViewLayoutUtils.setMovementMethod(itemView.textTip)
            when (i) {
                0 -> {
                    GlideUtils.setImageResNoMemoryCache(R.drawable.recharge_help_1, itemView.imageView)
                    itemView.textTip.text = LanguageUtils.getLanguageString(R.string.set_ar_guide_tip1)
                }
                1 -> {
                    GlideUtils.setImageResNoMemoryCache(R.drawable.recharge_help_2, itemView.imageView)
                    itemView.textTip.text = LanguageUtils.getLanguageString(R.string.set_ar_guide_tip2)
                }
                else -> {
                    GlideUtils.setImageResNoMemoryCache(R.drawable.recharge_help_3, itemView.imageView)
                    itemView.textTip.text = LanguageUtils.getLanguageString(R.string.set_ar_guide_tip3)
                }
            }
        }
        val cnLoonaWifiHelpDialogItemBinding = CnLoonaWifiHelpDialogItemBinding.inflate(layoutInflater, null, false)
        val bannerLayout = cnLoonaWifiHelpDialogItemBinding.bannerView
        val indicatorView = cnLoonaWifiHelpDialogItemBinding.indicatorView
        val imageHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_400)
        // Dialog height is dp_400 when the screen is taller than that; otherwise it is the screen
        // height minus dp_30.
        val dialogHeight = if (screeHeight > imageHeight) {
            imageHeight
        } else {
            (screeHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_30))
        }
        val dialog = DialogFactory.createCommonDIYHasTitleDialog(
            cnLoonaWifiHelpDialogItemBinding.root,
            object : DialogClickListener {
                // Closing the dialog clears the first-run flag, so initView no longer opens it by
                // itself.
                override fun closeImageClickListener(view: View) {
                    if (MmkvManager.getRechargeFirst()) {
                        MmkvManager.setRechargeFirst(false)
                    }
                    dismissDialog(null, "RECHARGE_HELP_DALOG")
                }
            },
            LanguageUtils.getLanguageString(R.string.set_ar_guide_title1),
            dialogHeight,
            ViewLayoutUtils.getDimensionDp(com.lanbera.cutedogbot.R.dimen.dp_420)
        )
        // Forwards every pager movement to the dot indicator so it follows swipes.
        bannerLayout.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicatorView.onPageScrollStateChanged(state)
            }
        })
        // Pages are the views built above; instantiateItem attaches a page and returns it as its
        // own key, which isViewFromObject compares by identity.
        val rechargeHelpPagerAdapter = object : BannerPagerAdapter() {
            override fun getCount(): Int = viewList.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pageView = viewList[position]
                container.addView(pageView)
                return pageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        indicatorView.setSliderColor(
            ViewColorUtils.getColor(R.color.black),
            ViewColorUtils.getColor(R.color.color_FF961C)
        )
        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        indicatorView.setSliderWidth(
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_14)
        )
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        // The indicator's page count must equal the adapter's getCount, here the three help pages.
        indicatorView.setPageSize(viewList.size)
        indicatorView.notifyDataChanged()
        bannerLayout.setAdapter(rechargeHelpPagerAdapter)
        showDialog(dialog, "RECHARGE_HELP_DALOG")
    }

    /**
     * Drops any pending timeout so setSaveDataFail cannot run after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
