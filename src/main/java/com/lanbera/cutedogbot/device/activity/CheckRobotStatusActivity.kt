/*
 * Walks the user through the checks needed before binding a robot: GPS must be on, camera
 * permission must be granted, then location and Wi-Fi state permissions, after which
 * SetRobotWifiActivity is started. The next button starts the chain with checkGpsOpen and a camera
 * request. onRequestPermissionsResult branches on the camera result to either the info-security
 * dialog or the location request, whose grant callback checks GPS again before moving on. Tip
 * dialogs are shown with fixed fragment tags, and createObserver matches those same tags on the
 * shared dialog-click event stream to send the user to GPS or app permission settings. Returning
 * from GPS settings re-enters the chain through onActivityResult.
 */
package com.lanbera.cutedogbot.device.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseDeviceTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityCheckRobotStatusBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.FieldUtils
import com.lanbera.cutedogbot.utils.GpsUtil
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.luck.picture.lib.permissions.PermissionUtil
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @Description: 检查机器人状态界面
 */
class CheckRobotStatusActivity : BaseDeviceTitleActivity<ActivityCheckRobotStatusBinding, BaseViewModel>() {

    /**
     * Holds the most recent GPS tip dialog; showGpsTipDialog drops the old one before building a
     * new instance, so at most one is referenced here.
     */
    private var gpsTipDialog: BaseDialog<*>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_check_robot_status
    }

    override fun switchLanguage() {
        deviceConnectTipTv.text = LanguageUtils.getLanguageString(R.string.cn_set_check_robot_state)
        mDatabinding.stateOneTipTv.text = LanguageUtils.getLanguageString(R.string.cn_set_state_1)
        mDatabinding.robotRightBtn.text = LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_next)
    }

    override fun initData() {
        // Clears the saved access-point and Wi-Fi values so that values stored by an earlier run
        // do not carry into this binding flow.
        MmkvManager.apSSID = ""
        MmkvManager.apIP = ""
        MmkvManager.apBindToken = ""
        MmkvManager.apBindTimestamp = ""
        MmkvManager.wifiPw = ""
        MmkvManager.wifiName = ""
        dismissDialog(null, "infoSecurityDialog")
        deviceConnectTipTv.text = LanguageUtils.getLanguageString(R.string.cn_set_check_robot_state)
        // With no network, the normal content group is hidden and a disconnect notice is added to
        // the root layout instead.
        if(!NetworkUtil.isAvailable()){
            mDatabinding.gpUi.visibility = View.GONE
            mDatabinding.clBg.addView(ViewLayoutUtils.getNetDisconnectView(mDatabinding.clBg,LanguageUtils.getLanguageString(
                com.lanbera.cutedogbot.R.string.cr_check_mobile_network)))
        }
    }

    override fun initClick() {
        mDatabinding.robotRightBtn.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(v: View) {
                // GPS is checked before any permission request; when it is off the tip dialog is
                // shown, and the camera request waits until onActivityResult sees GPS turned on.
                if(checkGpsOpen()){
                    requestPermissionCamera()
                }
            }
        })
    }

    override fun createObserver() {
        // The subscription is handed to setDialogDisposable and delivers on the main thread, since
        // the handlers start activities. Events are told apart only by the fragment tag used when
        // the dialog was shown, so these strings must stay equal to those in showGpsTipDialog and
        // showCameraTipDialog.
        setDialogDisposable(AppDataManager.intance.getDialogClickChangeEvent().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: BaseDialogClickBean? ->
                if (TextUtils.equals(model?.fragmentTag, "showLocationTipDialog") && model != null) {
                   // The right or center button on the GPS tip opens location settings with
                   // gpsOpenRequestCode, which onActivityResult watches for.
                   if(model.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK || model.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK){
                        GpsUtil.openGpsSettings(this, FieldUtils.gpsOpenRequestCode)
                   }
                } else if (TextUtils.equals(model?.fragmentTag, "CameraPermissionTipDialog") && model != null) {
                    if(model.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK || model.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK){
                        // For the camera tip, the same buttons open the app's permission settings
                        // instead.
                        GpsUtil.startPermissionActivity(this)
                    }
                }
            }) { throwable -> XLog.e(throwable.message) })
    }

    /**
     * Uses the platform request, so the answer arrives in onRequestPermissionsResult under
     * permissionCameraRequestCode.
     */
    private fun requestPermissionCamera() {
        ActivityCompat.requestPermissions(this,
            arrayOf(
                Manifest.permission.CAMERA
            ),
            FieldUtils.permissionCameraRequestCode
        )
    }
    private fun requestPermissionLocation() {
        // Coarse location, Wi-Fi state and fine location are requested together, and the callback
        // below decides the next step.
        PermissionManager.request(
            this,object :PermissionCallback{
                override fun onGranted(isAlready: Boolean) {
                    // GPS is checked again here because it may have been switched off while the
                    // prompt was up; only then is the Wi-Fi setup screen opened.
                    if(checkGpsOpen()){
                        startDefinedActivity()
                    }
                }

                override fun onDenied(deniedPermissions: MutableList<String>, hasNeverAsk: MutableList<String>?) {
                    // Permissions denied once are left alone; only when some are marked
                    // never-ask-again does it jump to the app's permission settings, since no
                    // prompt would be shown again.
                    if (hasNeverAsk != null) {
                        if (hasNeverAsk.isNotEmpty()){
                            //拒绝并且不在询问
                            GpsUtil.startPermissionActivity(this@CheckRobotStatusActivity)
                        }
                    }
                }

            },java.lang.String.valueOf(Manifest.permission.ACCESS_COARSE_LOCATION),java.lang.String.valueOf(
            Manifest.permission.ACCESS_WIFI_STATE),java.lang.String.valueOf(
            Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled; other codes get nothing beyond the superclass
        // call above.
        if (requestCode == FieldUtils.permissionCameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If any of the three location and Wi-Fi permissions is missing, an explanatory
                // dialog is shown first and its right button makes the request. When all are held,
                // the request is made directly, so the same callback continues the flow.
                if (!PermissionUtil.hasPermissions(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION )
                ) {
                    showInfoSecurityDialog()
                }else{
                    requestPermissionLocation()
                }
            } else {
                // An empty result or a denial shows the camera tip, whose buttons are handled in
                // createObserver.
                showCameraTipDialog()
            }
        }
    }

    /**
     * 检查手机GPS是否打开
     */
    private fun checkGpsOpen(): Boolean {
        // Returns false after showing the GPS tip, so callers stop and wait for the user to come
        // back from settings.
        if (!GpsUtil.isOpenGps(this)) {
            showGpsTipDialog()
            return false
        }
        return true
    }

    private fun startDefinedActivity(){
        XLog.d("CheckRobotStatusActivity isWifiAvailable SetRobotWifiActivity")
        // Records a bind.enter data point through the shared app view model before opening
        // SetRobotWifiActivity; finish is not called, so this screen stays on the back stack.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["event_id"] = "bind.enter"
        AppDataManager.intance.appViewModel.postDataPointApp(map)
        startActivity(Intent(this@CheckRobotStatusActivity, SetRobotWifiActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from GPS settings, the chain restarts at the camera request if GPS is now on;
        // if it is still off, checkGpsOpen shows the tip again.
        if (requestCode == FieldUtils.gpsOpenRequestCode) {
            if (checkGpsOpen()) {
               requestPermissionCamera()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showCameraTipDialog() {
        val title = LanguageUtils.getLanguageString(R.string.cr_set_camera_permission)
        // The content string is formatted with the cr_lovely text as its argument.
        val content = LanguageUtils.getLanguageString(R.string.cn_set_permission_tip,LanguageUtils.getLanguageString(R.string.cr_lovely))
        val cancel = LanguageUtils.getLanguageString(R.string.cr_i_know)
        val sure = LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
        val dialog = DialogFactory.createTopIconDialog(
            topIcon = R.drawable.top_icon,
            titleText = title,
            contentText = content,
            textBtnLeft = cancel,
            textBtnRight = sure
        )
        // Shown with the tag createObserver matches on, so its button clicks arrive through the
        // dialog-click event stream rather than a listener.
        dialog.show(supportFragmentManager, "CameraPermissionTipDialog")
    }


    private fun showInfoSecurityDialog(){
        // Unlike the tip dialogs, this one takes a direct listener. Both buttons close it by the
        // infoSecurityDialog tag, which initData also dismisses, and only the right button goes on
        // to request location.
        DialogFactory.createLocalPermissionDialog(
            this, object : DialogClickListener {
                override fun leftBtnClickListener(v: View) {
                    dismissDialog(null, "infoSecurityDialog")
                }

                override fun rightBtnClickListener(v: View) {
                    dismissDialog(null, "infoSecurityDialog")
                    requestPermissionLocation()
                }

            })
    }
    private fun showGpsTipDialog() {
        // Any GPS tip already showing is dismissed and the field cleared first, so repeated checks
        // do not stack dialogs.
        dismissDialog(null, "showLocationTipDialog")
        gpsTipDialog = null
        val title = LanguageUtils.getLanguageString(R.string.cn_set_gps_title)
        val content = LanguageUtils.getLanguageString(R.string.cn_set_gps_tip)
        val cancel = LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_i_know)
        val sure = LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
        // The value held in rightColor is a dimension read from dp_240 and is passed as the dialog
        // width.
        val rightColor = ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)
        gpsTipDialog = DialogFactory.createTopIconDialog(
            dialogWidth = rightColor,
            topIcon = R.drawable.top_icon,
            titleText = title,
            contentText = content,
            textBtnLeft = cancel,
            textBtnRight = sure
        )
        // Uses the same showLocationTipDialog tag that createObserver listens for.
        showDialog(gpsTipDialog as DialogFragment,"showLocationTipDialog")
    }
}
