/*
 * Guides the user to join the robot's own Wi-Fi hotspot, whose name is read from
 * MmkvManager.apSSID, and then moves on to RobotNetworkingActivity. The screen sends the user to
 * the system Wi-Fi or location settings. On return, onResume, network-change callbacks and the
 * permission grant all lead into reComparedApSsid, which compares the phone's current SSID with
 * the stored hotspot name. The Int startSettingWifi gates that comparison: 0 means idle, 1 is set
 * just before leaving for a settings screen, and 2 is set in onResume so checks may run. Help
 * dialogs, a GPS prompt and a location-permission prompt cover the case where the SSID comes back
 * empty.
 */
package com.lanbera.cutedogbot.device.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.view.BannerViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityConnectLoonaWifiBinding
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogChildItemBinding
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogItem2Binding
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogItemBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.FieldUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.GpsUtil
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.luck.picture.lib.permissions.PermissionUtil
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.NetworkStateObserver
import com.lorvinix.lib.netlistener.NetworkStateWatcher
import com.lorvinix.lib.netlistener.util.NetworkTypeEnum
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Registers itself as a NetworkStateObserver in initView and unregisters in onDestroy, so network
 * changes reach reComparedApSsid while the screen is alive. After the first return from settings,
 * startSettingWifi stays at 2 until goRobotNetworkingActivity resets it to 0. Every later network
 * change therefore re-runs the comparison, while at 0 or 1 those callbacks do nothing.
 */
class ConnectLoonaWifiActivity : BaseCommonTitleActivity<ActivityConnectLoonaWifiBinding, BaseViewModel>(),
    NetworkStateObserver {

    //去设置Wifi
    var startSettingWifi = 0

    /**
     * The saved flag is restored before super.onCreate, so it already holds its value when the
     * base class runs its setup. Only 1 is ever saved (see onSaveInstanceState). A recreated
     * screen therefore either resumes with 1 and re-checks in onResume, or starts at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            startSettingWifi = savedInstanceState.getInt("startSettingWifi")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Closes any dialog already shown under the three tags this screen uses, so setup starts
        // with none of them open.
        dismissDialog(null, "CONNECTLOONAHELPDIALOG")
        dismissDialog(null, "CONNECTLOONAHELPDIALOG2")
        dismissDialog(null, "infoSecurityDialog")

        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.rootBg)
        GlideUtils.setImageUrl(R.drawable.img_connect_step3_pop_setwifi, mDatabinding.loonaWifiNameImage)
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_loona_wifi_transfer)

        // The hotspot name may be empty, in which case the tip text is set without any
        // highlighting.
        val apStrTip = MmkvManager.apSSID
        val apStr = LanguageUtils.getLanguageString(R.string.cn_ap_name_tip, apStrTip)
        if (!TextUtils.isEmpty(apStrTip)) {
            // Highlighting is attempted only when the formatted string really contains the name. A
            // translation that changes or drops the placeholder falls back to plain text.
            if (apStr.contains(apStrTip)) {
                try {
                    //着色范围包含热点名前后各一个字符
                    val startIndex = apStr.indexOf(apStrTip) - 1
                    // The highlighted range covers the name plus one character on each side, with
                    // the end clamped to the text length. Example: the name "Loona-1" (7 chars)
                    // found at index 12 gives start 11 and end 11+7+2 = 20. Any exception from the
                    // styling call lands in the catch, which sets the text without colour.
                    var endIndex = startIndex + apStrTip.length + 2
                    if (endIndex > apStr.length) {
                        endIndex = apStr.length
                    }
                    mDatabinding.tvApTip.text = StringUtils.setSpanColor(
                        apStr, startIndex, endIndex, ViewColorUtils.getColor(R.color.white)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLog.e("ConnectLoonaWifiActivity  e.message==" + e.message)
                    mDatabinding.tvApTip.text = StringUtils.isEmpty(apStr)
                }
            } else {
                mDatabinding.tvApTip.text = StringUtils.isEmpty(apStr)
            }
        } else {
            mDatabinding.tvApTip.text = StringUtils.isEmpty(apStr)
        }

        //无法连接%s
        mDatabinding.tvUnableConnectAp.text = LanguageUtils.getLanguageString(
            R.string.cn_unenable_link_ap,
            apStrTip
        )
        mDatabinding.robotConfirm.text = LanguageUtils.getLanguageString(R.string.cn_go_setup_wifi)
        NetworkStateWatcher.getDefault(this@ConnectLoonaWifiActivity).register(this)
    }

    override fun initData() {
    }

    override fun initClick() {
        // Sets the flag to 1 before opening Wi-Fi settings, so the next onResume knows the user
        // came back from there and runs the SSID check.
        mDatabinding.robotConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startSettingWifi = 1
                NetworkUtils.startWifiActivity(this@ConnectLoonaWifiActivity)
            }
        })

        mDatabinding.tvUnableConnectAp.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showConnectLoonaHelpDialog()
            }
        })

        // This link is made visible by reComparedApSsid when the SSID came back empty. It lets the
        // user continue without a match, but goRobotNetworkingActivity still requires a non-empty
        // apIP.
        mDatabinding.tvConnectLoonaWifi.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                goRobotNetworkingActivity()
            }
        })
    }

    /**
     * Dialog button clicks arrive on a shared event stream from AppDataManager, so each event is
     * filtered by fragment tag and only the GPS prompt from showGpsTipDialog is handled. Its right
     * or centre button sets the flag to 1 and opens location settings with gpsOpenRequestCode.
     * Both onActivityResult and the following onResume then react to the user coming back.
     */
    override fun createObserver() {
        setDialogDisposable(AppDataManager.getIntance().dialogClickChangeEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseDialogClickBean: BaseDialogClickBean? ->
                    //提示没有打开GPS
                    if (TextUtils.equals(
                            baseDialogClickBean!!.fragmentTag,
                            "showLocationTipDialog"
                        )
                    ) {
                        if ((baseDialogClickBean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK)
                            || baseDialogClickBean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK
                        ) {
                            startSettingWifi = 1
                            GpsUtil.openGpsSettings(
                                this@ConnectLoonaWifiActivity,
                                FieldUtils.gpsOpenRequestCode
                            )
                        }
                    }
                }) { throwable: Throwable -> XLog.e("ConnectLoonaWifiActivity  dialogDisposable error : " + throwable.message) })
    }

    /**
     * Builds three pages, each with its own image, image size and tip string; only page 0 shows
     * the underlined link that opens showConnectLoonaHelpDialog2. The views are created fresh on
     * each call and served by position from viewList. The adapter's count and the indicator's page
     * size both equal viewList.size, which is 3.
     */
    fun showConnectLoonaHelpDialog() {
        val viewList: MutableList<View> = ArrayList()
        for (i in 0..2) {
            val binding = CnLoonaWifiHelpDialogChildItemBinding.inflate(layoutInflater, null, false)
            var view = binding.root

            viewList.add(view)

            // The size is written into the image's existing layout params, which are reassigned at
            // the end of the loop so the new width and height take effect.
            var layoutParams = binding.imageView.layoutParams
            ViewLayoutUtils.setMovementMethod(binding.textTip)
            if (i == 0) {
                GlideUtils.setImageUrl(R.drawable.img_connect_step4_help1, binding.imageView)
                layoutParams.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_132)
                layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
                binding.textTip.text = LanguageUtils.getLanguageString(R.string.lo_in_config_wifi_tip)
                binding.textHelp.text = LanguageUtils.getLanguageString(R.string.lo_not_in_config_wifi)
                binding.textHelp.visibility = View.VISIBLE
                ViewLayoutUtils.setTextViewUnderline(binding.textHelp)
                binding.textHelp.setOnClickListener(object : MyOnClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        showConnectLoonaHelpDialog2()
                    }
                })
            } else if (i == 1) {
                GlideUtils.setImageUrl(R.drawable.img_connect_step4_help2, binding.imageView)
                layoutParams.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_150)
                layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
                binding.textTip.text = LanguageUtils.getLanguageString(R.string.cn_phone_link_5g)
                binding.textHelp.visibility = View.GONE
            } else {
                GlideUtils.setImageUrl(R.drawable.img_connect_step4_help3, binding.imageView)
                layoutParams.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_150)
                layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
                binding.textTip.text = LanguageUtils.getLanguageString(R.string.cn_restart_loona_tip)
                binding.textHelp.visibility = View.GONE
            }
            binding.imageView.layoutParams = layoutParams
        }

        val loonaWifiHelpDialogItemBinding =
            CnLoonaWifiHelpDialogItemBinding.inflate(layoutInflater, null, false)
        val bannerView = loonaWifiHelpDialogItemBinding.bannerView
        val indicatorView = loonaWifiHelpDialogItemBinding.indicatorView
        // The pager forwards scroll offsets and page selection to the indicator so the slider
        // follows the visible page.
        bannerView.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                XLog.i(
                    "onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d",
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==%d  ", position)
                indicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val bannerPagerAdapter: BannerPagerAdapter = object : BannerPagerAdapter(false) {
            override fun getItem(container: ViewGroup, position: Int): View? {
                return viewList[position]
            }

            override fun getTruthCount(): Int {
                return viewList.size
            }
        }
        indicatorView.setSliderColor(ViewColorUtils.getColor(R.color.black), ViewColorUtils.getColor(R.color.color_FF961C))
        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        indicatorView.setSliderWidth(
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_14)
        )
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        // The indicator's page count must match the adapter's item count. notifyDataChanged is
        // called after all slider settings so they are applied together.
        indicatorView.setPageSize(viewList.size)
        indicatorView.notifyDataChanged()

        bannerView.setAdapter(bannerPagerAdapter)
        // Shown under the tag CONNECTLOONAHELPDIALOG, the same tag that the close icon and
        // initView use to dismiss it.
        showDialog(
                DialogFactory.createCommonDIYHasTitleDialog(
                    loonaWifiHelpDialogItemBinding.root,
                    object : DialogClickListener {
                        override fun closeImageClickListener(view: View) {
                            dismissDialog(null, "CONNECTLOONAHELPDIALOG")
                        }
                    },
                    LanguageUtils.getLanguageString(R.string.cn_title_unable_link_ap),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
                ), "CONNECTLOONAHELPDIALOG"
        )
    }


    /**
     * Opened from page 0 of the first help dialog under its own tag. The centre button and the
     * close icon both dismiss only this tag, so the first help dialog stays open underneath.
     */
    private fun showConnectLoonaHelpDialog2() {
        val binding =  CnLoonaWifiHelpDialogItem2Binding.inflate(layoutInflater, null, false)
        binding.textTip.text = LanguageUtils.getLanguageString(R.string.cn_set_state_1)
        GlideUtils.setImageUrl(R.drawable.img_connect_step4_help1_1, binding.imageView)

        showDialog(

                DialogFactory.createCommentCustomDialog(
                    binding.root,
                    LanguageUtils.getLanguageString(R.string.cn_title_unable_link_ap),
                    object : DialogClickListener {
                        override fun centerBtnClickListener(view: View) {
                            dismissDialog(null, "CONNECTLOONAHELPDIALOG2")
                        }

                        override fun closeImageClickListener(view: View) {
                            dismissDialog(null, "CONNECTLOONAHELPDIALOG2")
                        }
                    }, "", "",
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
                    false, LanguageUtils.getLanguageString(R.string.cr_i_know)
                ), "CONNECTLOONAHELPDIALOG2"
        )
    }

    /**
     * Moving the flag from 1 to 2 makes the check run once per return from settings. A later
     * onResume with the flag already at 2 skips it, leaving further checks to network callbacks
     * and the permission grant.
     */
    override fun onResume() {
        super.onResume()
        XLog.i("ConnectLoonaWifiActivity  onResume  startSettingWifi==" + startSettingWifi)
        if (startSettingWifi == 1) {
            startSettingWifi = 2
            reComparedApSsid()
        }
    }


    /**
     * Acts only when the flag is 2, so network changes before the user has visited settings are
     * ignored. A match between the current SSID and the stored hotspot name moves on at once. An
     * empty SSID may mean no Wi-Fi or no right to read it, so location or permission prompts are
     * offered and the manual-continue link is shown. A different, non-empty SSID changes nothing,
     * and the flag stays 2 for the next callback.
     */
    private fun reComparedApSsid() {
        XLog.i("ConnectLoonaWifiActivity  reComparedApSsid   startSettingWifi==" + startSettingWifi)
        if (startSettingWifi == 2) {
            //进入wifi设置界面了  再验证一下
            var wifiSsid = NetworkUtils.getWifiSsid()
            var apSsid = MmkvManager.apSSID
            XLog.i("ConnectLoonaWifiActivity  reComparedApSsid wifiSsid2=$wifiSsid  apSsid2=$apSsid")
            if (TextUtils.equals(wifiSsid, apSsid)) {
                goRobotNetworkingActivity()
            }else if(TextUtils.isEmpty(wifiSsid)){
                //还没连上Wi-Fi呀
                //是否需要提示开启定位服务
                if (checkGpsOpen()) {
                    if (!checkPermission()) {
                        showInfoSecurityDialog()
                    }

                }
                mDatabinding.tvConnectLoonaWifi.text = LanguageUtils.getLanguageString(R.string.connect_loona_wifi_not_next, MmkvManager.apSSID)
                mDatabinding.tvConnectLoonaWifi.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Handles the return from location settings opened by the GPS prompt. If location is now on, a
     * missing permission brings up the permission dialog; if it is still off, checkGpsOpen shows
     * the GPS prompt again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //从定位服务设置页面返回
        if (requestCode == FieldUtils.gpsOpenRequestCode) {
            //检查是否打开GPS
            //已打开GPS了
            if (checkGpsOpen()) {
                //接着检查定位权限哟
                if (!checkPermission()) {
                    showInfoSecurityDialog()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Continues only when MmkvManager.apIP is non-empty. Otherwise it logs, reports through
     * CustomCrashUtil, and leaves the user on this screen with the flag unchanged. On success the
     * flag returns to 0 so the flag-gated checks no longer fire before finish takes effect.
     */
    private fun goRobotNetworkingActivity() {
        var ipStr = MmkvManager.apIP
        XLog.i("ConnectLoonaWifiActivity  goRobotNetworkingActivity  apIP=$ipStr")
        if (!ipStr.isNullOrEmpty()) {
            startSettingWifi = 0
            startActivity(Intent(this, RobotNetworkingActivity::class.java))
            //跳转后，关闭此页面
            val activities = ActivityUtils.getActivityList()
            // The loop stops at the first SetRobotWifiActivity it finds, so only one such instance
            // is finished.
            for (i in activities.indices) {
                var activity = activities[i]
                //关闭掉Wi-Fi输入密码界面
                if (activity is SetRobotWifiActivity) {
                    XLog.i("我关闭了   SetRobotWifiActivity")
                    activity.finish()
                    break
                }
            }

            finish()
        } else {
            XLog.i("ConnectLoonaWifiActivity   MmkvManager.getApIP()==$ipStr")
            CustomCrashUtil.upLoadCrash("ConnectLoonaWifiActivity   MmkvManager.getApIP()==$ipStr")
        }

    }

    /**
     * When location is off, this also shows the GPS prompt before returning false, so callers need
     * no separate dialog call.
     */
    private fun checkGpsOpen(): Boolean {
        if (!GpsUtil.isOpenGps(this)) {
            showGpsTipDialog()
            return false
        }
        return true

    }

    /**
     * The tag showLocationTipDialog is what createObserver matches to send this dialog's button
     * clicks to location settings.
     */
    private fun showGpsTipDialog() {
        showDialog(
            DialogFactory.createTopIconDialog(
                null, 0, 0, R.drawable.top_icon, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240), 2,
                0, null,
                LanguageUtils.getLanguageString(R.string.cn_set_gps_title),
                LanguageUtils.getLanguageString(R.string.cn_set_gps_tip),
                LanguageUtils.getLanguageString(R.string.cr_i_know),
                LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
            ), "showLocationTipDialog"
        )
    }

    /**
     * 提示定位权限
     */
    private fun showInfoSecurityDialog() {
        // The right button closes the prompt and then requests permissions, while the left button
        // only closes it. Both dismiss by the tag infoSecurityDialog, which initView also clears.
        DialogFactory.createLocalPermissionDialog(
            this,
            object : DialogClickListener {
                override fun leftBtnClickListener(view: View) {
                    dismissDialog(null, "infoSecurityDialog")
                }

                override fun rightBtnClickListener(view: View) {
                    dismissDialog(null, "infoSecurityDialog")
                    requestPermissionLocation()
                }
            })
    }

    /**
     * 请求定位权限
     */
    private fun requestPermissionLocation() {
        // A grant re-runs the SSID check, which does nothing unless the flag is 2. A denial opens
        // the app's permission settings only when some permission was marked never-ask-again; an
        // ordinary denial leaves the screen as it is.
        PermissionManager.request(this, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                XLog.i("requestPermissionLocation   isAutoGetWifiSSid")
                //授予了权限  那么去验证一下
                reComparedApSsid()
            }

            override fun onDenied(
                deniedPermissions: List<String>,
                neverAskPermissions: List<String>?
            ) {
                if (neverAskPermissions != null && neverAskPermissions.isNotEmpty()) {
                    //永久拒绝了，跳转到设置界面
                    GpsUtil.startPermissionActivity(this@ConnectLoonaWifiActivity)
                }
            }
        }, *arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_FINE_LOCATION"
        ))
    }

    /**
     * 检查权限
     */
    private fun checkPermission(): Boolean {
        // Checks the same three permissions that requestPermissionLocation asks for.
        return PermissionUtil.hasPermissions(
            this, "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    /**
     * Called for every network type change while registered. reComparedApSsid's own flag test
     * decides whether anything happens.
     */
    override fun onNetworkStateChanged(type: NetworkTypeEnum) {
        XLog.i(
            "ConnectLoonaWifiActivity  mViewModel.readyToRobotNetworkingActivity   startSettingWifi==" + startSettingWifi
        )
        reComparedApSsid()
    }

    /**
     * Only 1 is stored, so a pending return from settings survives recreation and onResume still
     * runs the check. A flag of 2 is not kept, and the recreated screen starts at 0. After that,
     * network changes trigger no checks until a settings button sets the flag again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (startSettingWifi == 1) {
            outState.putInt("startSettingWifi", startSettingWifi)
        }
    }

    override fun switchLanguage() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_connect_loona_wifi
    }


    /**
     * Removes the observer added in initView so the destroyed activity stops receiving network
     * callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetworkStateWatcher.getDefault(this@ConnectLoonaWifiActivity).unRegister(this)
    }
}
