/*
 * Lets the user choose the Wi-Fi network and password the robot should use, then passes them on to
 * a device-setup screen. The SSID is read from the phone's current connection at start, after each
 * network change and on return from the Wi-Fi settings page. When it cannot be read, GPS and
 * location-permission prompts appear and a manual-entry dialog becomes available. Next rejects
 * names containing either hotspot marker, asks for confirmation when the password has edge spaces,
 * and then calls the view model's bind request. Dialog clicks arrive through a shared event stream
 * keyed by fragment tag, and a valid bind reply is saved in MMKV before DefinedActivity starts.
 */
package com.lanbera.cutedogbot.device.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivitySetRobotWifiBinding
import com.lanbera.cutedogbot.databinding.CheckLoonaWifiDialogBinding
import com.lanbera.cutedogbot.databinding.InputWifiNameDialogBinding
import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lanbera.cutedogbot.device.huawei.DefinedActivity
import com.lanbera.cutedogbot.device.viewmodel.SetRobotWifiViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.FieldUtils
import com.lanbera.cutedogbot.utils.GlideUtils.setImageUrl
import com.lanbera.cutedogbot.utils.GpsUtil
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.utils.NetworkUtils.getWifiEnabled
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.luck.picture.lib.permissions.PermissionUtil.hasPermissions
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.NetworkStateObserver
import com.lorvinix.lib.netlistener.NetworkStateWatcher
import com.lorvinix.lib.netlistener.util.NetworkTypeEnum
import com.lorvinix.lib.utlis.LanguageUtils.getLanguageString
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils.getDimensionDp
import com.lorvinix.lib.utlis.ViewLayoutUtils.getHeight
import com.lorvinix.lib.utlis.ViewLayoutUtils.getWidth
import com.lorvinix.lib.utlis.ViewLayoutUtils.setMovementMethod
import com.lorvinix.lib.utlis.ViewLayoutUtils.setTextViewUnderline
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lanbera.cutedogbot.R

/**
 * desc   :设置Cute的wifi
 */
class SetRobotWifiActivity :
    BaseCommonTitleActivity<ActivitySetRobotWifiBinding, SetRobotWifiViewModel>(),
    NetworkStateObserver {
    /**
     * onResume reads this. A value of 1 is set just before opening Wi-Fi settings, so the SSID is
     * re-read once on return and the value becomes 2. Later resumes without a new trip to settings
     * do not re-read it.
     */
    var startSettingWifi = 0 //0-原始状态，1-用户已经去设置页面，重新获取wifi信息, 2-已重新获取
    /**
     * 是否隐藏密码
     */
    private var isHiddenPassword = true

    /**
     * 切换语言
     */
    override fun switchLanguage() {
        // titleText is force-unwrapped, so this needs the base class to have created the title
        // view before the language switch runs.
        titleText!!.text = getLanguageString(R.string.cn_sel_work_wifi)
        mDatabinding.wifiName.hint =
            getLanguageString(R.string.cn_set_unconnected_wifi)
        mDatabinding.connectWifiTip.text =
            getLanguageString(R.string.cn_wifi_work_tip)
        mDatabinding.wifiPassEt.hint =
            getLanguageString(R.string.lg_input_pwd_hint)
        mDatabinding.nextPtv.text =
            getLanguageString(R.string.cr_next)
    }

    override fun initView() {
        super.initView()
        // Closes the three tagged dialogs this screen can show, so none of them is still open when
        // the view is set up again. Each tag must match the one passed to showDialog.
        dismissDialog(null, "infoSecurityDialog")
        dismissDialog(null, "INPUTWIFINAMEDIALOG")
        dismissDialog(null, "checkApConnectIsError")
        //连接此路由器有下划线
        setTextViewUnderline(mDatabinding.connectWifi)

        //设置跳转webview
        setMovementMethod(mDatabinding.connectWifiTip)

        //背景图片
        setImageUrl(R.drawable.home_bg, mDatabinding.rootBg)
        // Makes onNetworkStateChanged fire for this activity. It is paired with unRegister in
        // onDestroy, so the watcher does not keep calling a destroyed activity.
        NetworkStateWatcher.getDefault(this).register(this)

        //底部按钮宽度
        mDatabinding.nextPtv.setMaxWidth(getDimensionDp(R.dimen.dp_360) - getDimensionDp(R.dimen.dp_80))

    }

    override fun initData() {
        // The first SSID read is posted on the wifiName view's queue, so it runs on the main
        // thread 300 ms after initData rather than inside it.
        mDatabinding.wifiName.postDelayed({
            getCurrentWifiSsid()
        }, 300)

    }

    override fun initClick() {
        //手动输入WiFi信息
        mDatabinding.connectWifi.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The link text shows which mode the screen is in, because getCurrentWifiSsid and
                // the manual dialog set it. "Rechoose" and "go link" open system Wi-Fi settings.
                // Any other label, meaning hand input or edit, opens the manual-entry dialog.
                val strTv = mDatabinding.connectWifi.text.toString()
                if (TextUtils.equals(
                        strTv,
                        getLanguageString(R.string.cn_wifi_rechoose)
                    )
                    || TextUtils.equals(
                        strTv,
                        getLanguageString(R.string.cn_wifi_golink)
                    )
                ) {
                    //去连接其他wifi
                    startSettingWifi = 1
                    // startSettingWifi is set to 1 first, so the onResume that follows this trip
                    // will refresh the SSID.
                    NetworkUtils.startWifiActivity(this@SetRobotWifiActivity)
                } else {
                    //输入Wifi名称+密码
                    showInputWifiNameDialog()

                }

            }
        })

        //密码显示/隐藏切换
        mDatabinding.passRightIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //隐藏时inputType=129，显示时inputType=145
                if (isHiddenPassword) {
                    // The flag flips before the view changes, so each click alternates between the
                    // visible and the hidden state.
                    isHiddenPassword = false
                    mDatabinding.passRightIv.setBackgroundResource(R.drawable.icon_password_show)
                    // 145 = TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144). Typeface is set
                    // again because switching inputType to a password variation changes the font
                    // to monospace.
                    mDatabinding.wifiPassEt.inputType = 145 //密码可见
                    mDatabinding.wifiPassEt.typeface = Typeface.DEFAULT
                } else {
                    isHiddenPassword = true
                    mDatabinding.passRightIv.setBackgroundResource(R.drawable.icon_password_hide)
                    // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), which masks
                    // the characters again. The typeface is reset on the next line for the same
                    // reason as in the visible branch.
                    mDatabinding.wifiPassEt.inputType = 129 //密码隐藏
                    mDatabinding.wifiPassEt.typeface = Typeface.DEFAULT
                }
            }
        })

        //下一步
        mDatabinding.nextPtv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //不允许把机器人的热点当作工作WiFi
                val wifiName = mDatabinding.wifiName.text.toString()
                // The check runs on the shown name, whether it came from the connection or the
                // manual dialog. A name containing either marker is never sent to the bind
                // request.
                if (wifiName.contains(
                        FieldUtils.QRNAMECONTAINS
                    ) || wifiName.contains(
                        FieldUtils.OLDQRNAMECONTAINS
                    )
                ) {
                    showCheckLoonaWifiDialog()
                } else {
                    val strEt = mDatabinding.wifiPassEt.text.toString()
                    // The log prints true when no edge spaces exist.
                    XLog.i("前后是否包含空格：${strEt == strEt.trim()}")
                    // trim removes only leading and trailing whitespace. "ab c" equals its trim
                    // and goes straight to the bind request, while " abc" does not and opens the
                    // confirmation dialog. An empty password also matches its trim and proceeds.
                    if (strEt == strEt.trim()) {
                        mViewModel.postCuteBindApp()
                    } else {
                        // The tag "checkPassContainsNull" is what createObserver matches. Only a
                        // left-button click on this dialog goes on with the bind request.
                        showDialog(
                            DialogFactory.createCommonNoTitleDialog(
                                contentText = getLanguageString(
                                    R.string.cn_wifi_check_space
                                ),
                                btnLeft = getLanguageString(R.string.cn_wifi_password_withspace),
                                rightBtnText = getLanguageString(R.string.cr_next)
                            ), "checkPassContainsNull"
                        )
                    }
                }
            }
        })
    }

    /**
     * 输入WiFi名称+密码 弹窗
     */

    private fun showInputWifiNameDialog() {
        //弹出输入框提示你设置的机器人WiFi信息
        val inputWifiNameDialogBinding = InputWifiNameDialogBinding.inflate(layoutInflater, null, false)

        // The dialog view is inflated fresh on each call, so the input starts empty every time.
        inputWifiNameDialogBinding.wifinameHit.text =
            getLanguageString(R.string.connect_input_wifi_hit)
        inputWifiNameDialogBinding.inputName.hint =
            getLanguageString(R.string.connect_input_wifiname)
        setMovementMethod(inputWifiNameDialogBinding.wifinameHit)

        showDialog(
            DialogFactory.createCommentCustomDialog(
                inputWifiNameDialogBinding.root,
                getLanguageString(R.string.connect_input_wifiname),
                object : DialogClickListener {
                    override fun leftBtnClickListener(view: View) {
                        dismissDialog(null, "INPUTWIFINAMEDIALOG")
                    }

                    override fun rightBtnClickListener(view: View) {
                        val wifiName = inputWifiNameDialogBinding.inputName.text
                        // An empty entry shows a toast and returns before dismissing, so the
                        // dialog stays open for another try.
                        if (TextUtils.isEmpty(wifiName)) {
                            ToastUtils.showFailed(R.string.connect_input_wifiname)
                            return
                        }
                        // Marks the Wi-Fi as usable without a live connection. The link label is
                        // set to "edit", so the next link click reopens this dialog instead of
                        // Wi-Fi settings.
                        mDatabinding.wifiName.setText(wifiName)
                        mDatabinding.connectWifi.text =
                            getLanguageString(R.string.connect_input_edit)
                        mDatabinding.wifiConnectStateIv.setImageResource(R.drawable.icon_wifi_connectsuccess)
                        // Next is enabled here even if getCurrentWifiSsid had disabled it.
                        mDatabinding.nextPtv.isEnabled = true
                        mDatabinding.nextPtv.setBackgroundResource(R.drawable.currency_btn1)
                        dismissDialog(null, "INPUTWIFINAMEDIALOG")
                    }

                    override fun closeImageClickListener(view: View) {
                        dismissDialog(null, "INPUTWIFINAMEDIALOG")
                    }
                },
                getLanguageString(R.string.cr_cancel), getLanguageString(
                    R.string.cr_confirm_yes
                ), getDimensionDp(R.dimen.dp_240)
            ), "INPUTWIFINAMEDIALOG"
        )
    }


    /**
     * 不允许手动输入招财喵的WiFi名称的弹窗
     */
    private fun showCheckLoonaWifiDialog() {
        // Used when Next finds a hotspot marker in the name. The dialog only explains the problem;
        // the single button closes it and leaves the name unchanged.
        val checkLoonaWifiDialogBinding =
            CheckLoonaWifiDialogBinding.inflate(layoutInflater, null, false)

        checkLoonaWifiDialogBinding.text.text =
            getLanguageString(R.string.cn_alert_work_wifi_error)
        setMovementMethod(checkLoonaWifiDialogBinding.text)

        setImageUrl(R.drawable.img_open_wifi_connection, checkLoonaWifiDialogBinding.image)
        checkLoonaWifiDialogBinding.iKnow.text =
            getLanguageString(R.string.cr_i_know)
        checkLoonaWifiDialogBinding.iKnow
            .setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    dismissDialog(null, "checkApConnectIsError")
                }
            })

        showDialog(
            DialogFactory.createCustomDialog(
                checkLoonaWifiDialogBinding.root,
                getHeight(), getWidth(), true, true
            ), "checkApConnectIsError"
        )
    }



    /**
     * Sets up two listeners: dialog button events from the shared stream, and the bind reply
     * LiveData.
     */
    override fun createObserver() {

        //接受dialog点击传递过来的事件对象
        setDialogDisposable(
            AppDataManager.intance.getDialogClickChangeEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseDialogClickBean: BaseDialogClickBean? ->
                    //这里也不只是处理这一个弹窗的点击事件
                    if (TextUtils.equals(
                            baseDialogClickBean!!.fragmentTag,
                            "checkPassContainsNull"
                        ) && baseDialogClickBean != null
                    ) {
                        //WiFi密码前或者后存在空格，也需要给予提示“您输入的密码前或者后存在空格”
                        if (baseDialogClickBean.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                            // The left button is the "keep the spaces" choice, so the untrimmed
                            // password is sent and later stored as typed.
                            mViewModel.postCuteBindApp()
                        }

                    } else if (TextUtils.equals(
                            baseDialogClickBean.fragmentTag,
                            "showLocationTipDialog"
                        ) && baseDialogClickBean != null
                    ) {
                        //显示GPS开关的弹窗
                        if (baseDialogClickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK
                            || baseDialogClickBean.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK
                        ) {
                            //打开GPS设置
                            GpsUtil.openGpsSettings(
                                this@SetRobotWifiActivity,
                                FieldUtils.gpsOpenRequestCode
                            )
                        }
                    }
                }) { throwable: Throwable ->
                    XLog.e("SetRobotWifiActivity  dialogDisposable error : " + throwable.message)
                })


        // A reply counts as valid only when it is non-null and both bind_token and timestamp are
        // non-empty. The else branch covers a null reply as well as an empty field.
        mViewModel.cuteBindApp.observe(this, Observer { appBean: CuteBindApp? ->
            if (appBean != null && !TextUtils.isEmpty(appBean.bind_token) && !TextUtils.isEmpty(
                    appBean.timestamp
                )
            ) {
                //保存配网信息timestamp、bind_token、wifiName、wifiPw
                MmkvManager.setApBindTimestamp(appBean.timestamp!!)
                // The name and password are read from the views at reply time, so an edit made
                // after pressing Next would be the one stored.
                MmkvManager.setApBindToken(appBean.bind_token!!)
                MmkvManager.setWifiName(mDatabinding.wifiName.text.toString())
                MmkvManager.setWifiPw(mDatabinding.wifiPassEt.text.toString())

                //并且跳转到新的Activity去处理
                XLog.i("SetRobotWifiActivity  mViewModel.readyToRobotNetworkingActivity 3")
                // This activity is not finished, so back navigation returns here with the fields
                // still filled in.
                startActivity(Intent(this@SetRobotWifiActivity, DefinedActivity::class.java))

            } else {
                XLog.i("SetRobotWifiActivity  mViewModel.readyToRobotNetworkingActivity 4")
                // A failure keeps the user on this screen with the inputs unchanged, so pressing
                // Next again repeats the request.
                ToastUtils.showDownFailed(getLanguageString(R.string.cr_wifi_no_connection))
            }

        })
    }

    /**
     * 获取当前的WiFi名称
     */
    private fun getCurrentWifiSsid() {
        //检查WiFi是否打开，如果没有打开就直接提示未连接Wifi
        if (!getWifiEnabled()) {
            // With Wi-Fi off, the link reads "go link", so a click opens Wi-Fi settings. Next is
            // disabled and tinted with the lv3 colour.
            mDatabinding.wifiConnectStateIv.setImageResource(R.drawable.icon_wifi_disconnect)
            mDatabinding.wifiName.setText("")
            mDatabinding.wifiName.hint =
                getLanguageString(R.string.cn_set_unconnected_wifi)
            mDatabinding.connectWifi.text =
                getLanguageString(R.string.cn_wifi_golink)
            mDatabinding.nextPtv.isEnabled = false
            ViewColorUtils.setShape180(
                mDatabinding.nextPtv, ViewColorUtils.getColor(R.color.color_text_lv3)
            )
        } else {
            // A null or blank SSID goes to the not-found branch. checkGpsOpen shows the GPS dialog
            // when GPS is off. Only when GPS is on is the permission checked, and the permission
            // dialog shown if it is missing.
            val ssid = NetworkUtils.getWifiSsid()
            if (ssid.isNullOrBlank()) {
                if (checkGpsOpen()) {
                    //如果GPS服务已开启，那么检查权限是不是有问题
                    if (!checkPermission()) {
                        //弹窗：需要打开位置信息权限，用来获取WIFI热点列表
                        showInfoSecurityDialog()
                    }
                }
                // Whatever prompts appeared above, the field is cleared and Next disabled. The
                // link switches to hand input, which opens the manual dialog.
                mDatabinding.wifiConnectStateIv.setImageResource(R.drawable.icon_wifi_disconnect)
                mDatabinding.wifiName.setText("")
                mDatabinding.wifiName.hint =
                    getLanguageString(R.string.connect_wifi_notfind)
                mDatabinding.connectWifi.text =
                    getLanguageString(R.string.connect_hand_input)
                mDatabinding.nextPtv.isEnabled = false
                ViewColorUtils.setShape180(
                    mDatabinding.nextPtv, ViewColorUtils.getColor(R.color.color_text_lv3)
                )
            } else {
                // A readable SSID fills the field and enables Next. The link reads "rechoose", so
                // a click leads to Wi-Fi settings.
                mDatabinding.wifiConnectStateIv.setImageResource(R.drawable.icon_wifi_connectsuccess)
                mDatabinding.wifiName.setText(ssid)
                mDatabinding.connectWifi.text =
                    getLanguageString(R.string.cn_wifi_rechoose)
                mDatabinding.nextPtv.isEnabled = true
                mDatabinding.nextPtv.setBackgroundResource(R.drawable.currency_btn1)
            }
        }
    }



    /**
     * 检查位置权限
     */
    private fun checkPermission(): Boolean {
        //获取WiFi信息需要“位置”权限
        return hasPermissions(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }


    /**
     * 获取地址信息权限的弹窗
     */
    private fun showInfoSecurityDialog() {
        // Both buttons dismiss the "infoSecurityDialog" tag. Only the right button goes on to
        // request the permissions.
        DialogFactory.createLocalPermissionDialog(this as BaseActivity<*, *>,
            object : DialogClickListener {
                override fun leftBtnClickListener(view: View) {
                    dismissDialog(null, "infoSecurityDialog")

                }

                override fun rightBtnClickListener(view: View) {
                    //去获取权限
                    dismissDialog(null, "infoSecurityDialog")
                    requestPermissionLocation()

                }

            })

    }

    /**
     * 申请位置权限
     */
    private fun requestPermissionLocation() {
        // The request asks for the same three permissions that checkPermission tests.
        PermissionManager.request(this as Activity?, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                //获取位置权限后重新刷新WiFi信息
                XLog.i("requestPermissionLocation   isAutoGetWifiSSid")
                // Once the permissions are granted, the SSID is read again so the field can fill
                // without leaving the screen.
                getCurrentWifiSsid()
            }

            override fun onDenied(
                deniedPermissions: List<String>,
                neverAskPermissions: List<String>?
            ) {
                //有权限被拒绝不再询问的权限
                if (neverAskPermissions != null && neverAskPermissions.isNotEmpty()) {
                    // When any permission is marked never-ask-again, the system dialog cannot
                    // appear any more, so a settings page is opened. A plain denial does nothing
                    // further.
                    GpsUtil.startPermissionActivity(this@SetRobotWifiActivity)
                }
            }
        },
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION

        )
    }

    /**
     * 从GPS设置页返回后再检查GPS并提示位置权限
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from GPS settings, checkGpsOpen shows the GPS dialog again if GPS is still
        // off. If it is on, the permission dialog is shown, even when the permission is already
        // held.
        if (requestCode == FieldUtils.gpsOpenRequestCode){
            if (checkGpsOpen()) {
                showInfoSecurityDialog()
            }
        }

        // The base class still receives every result, including this request code.
        super.onActivityResult(requestCode, resultCode, data)
    }


    //检查GPS是否开启
    private fun checkGpsOpen(): Boolean {
        // Besides returning the state, this shows the GPS dialog whenever GPS is off. Callers
        // therefore never show that dialog themselves.
        return if (!GpsUtil.isOpenGps(this)) {
            //显示GPS开关的弹窗
            showGpsTipDialog()
            false
        } else {
            true
        }
    }

    /**
     * 显示GPS开关的弹窗
     */
    private fun showGpsTipDialog() {
        val titleText = getLanguageString(R.string.cn_set_gps_title)
        val contentText = getLanguageString(R.string.cn_set_gps_tip)
        // The tag "showLocationTipDialog" is matched in createObserver. A right or centre click
        // opens GPS settings with gpsOpenRequestCode, and the result comes back to
        // onActivityResult.
        showDialog(
            DialogFactory.createTopIconDialog(
                topIcon = R.drawable.top_icon,
                dialogWidth = getDimensionDp(R.dimen.dp_240),
                titleText = titleText,
                contentText = contentText,
                textBtnLeft = getLanguageString(R.string.cr_i_know),
                textBtnRight = getLanguageString(R.string.cn_set_permission_set)
            ), "showLocationTipDialog"
        )
    }

    override fun onResume() {
        super.onResume()
        // Only the value 1 triggers a refresh, so ordinary resumes, such as after a dialog or
        // another activity, do not re-read the SSID.
        if (startSettingWifi == 1) {
            //去的WiFi设置界面，重新返回，需要重新获取WiFi信息
            startSettingWifi = 2
            getCurrentWifiSsid()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Every change of network type re-reads the SSID. This replaces whatever name is in the field,
     * including one typed in the manual dialog.
     */
    override fun onNetworkStateChanged(type: NetworkTypeEnum?) {
        XLog.i("SetRobotWifiActivity  mViewModel.readyToRobotNetworkingActivity")
        getCurrentWifiSsid()
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs before the observer is removed from the watcher.
        NetworkStateWatcher.getDefault(this).unRegister(this)
    }

    override fun getLayoutId() = R.layout.activity_set_robot_wifi

}
