/*
 * Prepares and launches a remote-control session with the robot: it requests camera, audio and
 * media permissions, then asks the view model either for the device state or for session data. It
 * validates the credentials that come back, then resolves an Amazon Kinesis Video Streams
 * signaling channel (ARN, WSS and HTTPS endpoints, ICE servers) on an IO coroutine. After that it
 * starts ControlRemoteNewActivity with those values as extras. Failures at each step become a
 * numeric state code that setWaitFailUi turns into a tip image, a tip text and an analytics event.
 * mChannelArn, mEndpointList and mIceServerList are reset by updateSignalingChannelInfo, filled by
 * doInBackground and read by setExtras, so the launch has to come after the background lookup.
 */
package com.lanbera.cutedogbot.game.control.activity

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.amazonaws.regions.Region
import com.amazonaws.services.kinesisvideo.AWSKinesisVideoClient
import com.amazonaws.services.kinesisvideo.model.ChannelRole
import com.amazonaws.services.kinesisvideo.model.CreateSignalingChannelRequest
import com.amazonaws.services.kinesisvideo.model.DescribeSignalingChannelRequest
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointRequest
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointResult
import com.amazonaws.services.kinesisvideo.model.ResourceEndpointListItem
import com.amazonaws.services.kinesisvideo.model.ResourceNotFoundException
import com.amazonaws.services.kinesisvideo.model.SingleMasterChannelEndpointConfiguration
import com.amazonaws.services.kinesisvideosignaling.AWSKinesisVideoSignalingClient
import com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigRequest
import com.amazonaws.services.kinesisvideosignaling.model.IceServer
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityControlToOpenBinding
import com.lanbera.cutedogbot.databinding.RemoteBannerDialogItemBinding
import com.lanbera.cutedogbot.game.control.bean.ControlRemoteBean
import com.lanbera.cutedogbot.game.control.utils.AwsV4Signer
import com.lanbera.cutedogbot.game.control.viewmodel.ControlToOpenViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen shown before remote control starts; it stays open behind the remote screen and receives
 * that screen's result through launcherResult.
 */
class ControlToOpenActivity : BaseActivity<ActivityControlToOpenBinding, ControlToOpenViewModel>() {
    /**
     * Last session bean received from the view model; loadControlLoginData, setExtras and both
     * client builders read from it, so it is set before any of them runs.
     */
    private var controlRemote: ControlRemoteBean? = null
    /**
     * Stays null until doInBackground resolves or creates the channel;
     * updateSignalingChannelInfoTaskNew uses it as the success flag and doOnUiCode refuses the
     * channel launch while it is null.
     */
    private var mChannelArn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("ControlToOpenActivity    savedInstanceState==$savedInstanceState")
        // Only a fresh start posts the enter event, so a recreated activity that gets a saved
        // state does not count the visit twice.
        if (savedInstanceState == null) {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["event_id"] = "remoteControl.enter"
            AppDataManager.intance.appViewModel.postDataPointApp(map)
        }
    }

    override fun switchLanguage() {
        mDatabinding.enableRemoteControl.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_restart)
        mDatabinding.help.text = LanguageUtils.getLanguageString(R.string.hs_home_title)
    }

    override fun initView() {
        ViewLayoutUtils.setCommMargen(mDatabinding.titleBack, this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.help, this)

    }

    private fun updateSignalingChannelInfo(region: String, channelName: String, role: ChannelRole) {
        // Clearing before each lookup matters because the retry button runs the whole flow again:
        // without it endpoints and ICE servers would be appended twice, and a stale ARN from an
        // earlier attempt would pass the success check.
        mEndpointList.clear()
        mIceServerList.clear()
        mChannelArn = null
        updateSignalingChannelInfoTaskNew(region, channelName, role)
    }

    override fun initActivityResultLauncher() {
        // The result comes from ControlRemoteNewActivity, which doOnUiCode starts through this
        // launcher; results other than RESULT_OK are ignored.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // -1 stands for a missing extra, and a missing data intent gives null, so both
                // fall to the kvsFinish branch below.
                val checkStateEvent = it.data?.getIntExtra("kvsOpenState", -1)
                val kvsFinish = it.data?.getBooleanExtra("kvsFinish", false) == true
                XLog.i("ControlToOpenActivity checkStateEvent=$checkStateEvent   kvsFinish=$kvsFinish")
                // A state code takes priority over kvsFinish: kvsOpenState = 6 with kvsFinish =
                // true shows the camera-failure tip, while an absent code with kvsFinish = true
                // closes this screen.
                if (checkStateEvent != null && checkStateEvent > -1) {
                    when (checkStateEvent) {
                        // These three codes close this screen instead of showing a tip;
                        // setWaitFailUi has no branch of its own for them.
                        15, 16, 17 -> {
                            finishAll()
                        }

                        else -> {
                            setWaitFailUi(checkStateEvent)
                        }
                    }
                } else {
                    if (kvsFinish) {
                        finishAll()
                    }
                }
            }
        }
    }

    override fun initData() {
        XLog.i("ControlToOpenActivity initData init MqttUtils")
        // With the debug flag set, permissions and the IoT checks are skipped and the remote
        // screen opens on the TCP path without channel extras.
        if (MmkvManager.photoDebug) {
            doOnUiCode(true)
            return
        }
        // startIot requests permissions first; the remaining steps run only in its grant callback.
        startIot()
    }

    private fun openNetPermissions(activity: BaseActivity<*, *>, result: (Boolean) -> Unit) {
        // From Android 13 the granular media permissions replace WRITE_EXTERNAL_STORAGE; camera
        // and audio are requested on every version.
        val ss: Array<out String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                permission.READ_MEDIA_IMAGES,
                permission.READ_MEDIA_VIDEO,
                permission.RECORD_AUDIO,
                permission.CAMERA
            )
        } else {
            arrayOf(
                permission.RECORD_AUDIO,
                permission.CAMERA,
                permission.WRITE_EXTERNAL_STORAGE
            )
        }
        PermissionManager.request(
            activity,
            object : PermissionCallback {
                // Only a grant invokes result, so on denial the rest of startIot never runs.
                override fun onGranted(isAlready: Boolean) {
                    result(true)
                }

                override fun onDenied(
                    deniedPermissions: MutableList<String>,
                    neverAskPermissions: MutableList<String>?
                ) {
                    // On denial the tip group is made visible and dialog 11 is shown; the user can
                    // retry with the enable button, which requests the permissions again.
                    mDatabinding.gpTip.visibility = View.VISIBLE
                    MonitorDeviceUtils.showDialog(11)

                }
            }, *ss
        )
    }

    override fun initClick() {
        mDatabinding.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finishAll()
            }
        })
        mDatabinding.help.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showRemoteTipDialog()
            }
        })
        // The retry button runs the full startIot flow again, including the permission request and
        // the view model calls.
        mDatabinding.enableRemoteControl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("ControlToOpenActivity enableRemoteControl.setOnClickListener2 init MqttUtils")
                startIot()
            }
        })

    }

    private fun showRemoteTipDialog() {
        val viewList: MutableList<View> = ArrayList()
        // Both page titles use the same string; the list has one title for each of the two pages
        // built below.
        val titleList: MutableList<String> = arrayListOf<String>(LanguageUtils.getLanguageString(R.string.hm_conversation), LanguageUtils.getLanguageString(R.string.hm_conversation)
        )
        // Builds exactly two pages: index 0 pairs tip text 1 with image 2, and index 1 pairs tip
        // text 2 with image 3.
        for (index in 0 until 2) {
            val tipViewBinding = RemoteBannerDialogItemBinding.inflate(layoutInflater)
            val stringText: String
            val resId: Int
            if (index == 0) {
                stringText = LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips1)
                resId = R.drawable.assistant_remote_pop_img_2
            } else {
                stringText = LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips2)
                resId = R.drawable.assistant_remote_pop_img_3
            }
            tipViewBinding.tvTips.text = stringText
            // Applies the helper's movement method to the tip text view.
            ViewLayoutUtils.setMovementMethod(tipViewBinding.tvTips)
            GlideUtils.setImageResNoMemoryCache(resId, tipViewBinding.image)
            viewList.add(tipViewBinding.root)
        }
        // The built pages and titles are handed to the dialog factory, and the dialog is shown
        // under the tag "controlRemoteDialog".
        showDialog(DialogFactory.createRemoteBannerDialog(this, viewList, titleList, 1, {}) as DialogFragment,"controlRemoteDialog")
    }

    private fun startIot() {
        XLog.i("是否华为: " + RomUtils.isHuawei() + "   获取设备厂商: " + JsonTricks.getSimpleString(RomUtils.getRomInfo()))
        // Any earlier failure tip is hidden before the retry, so a new state code replaces it
        // instead of staying on screen behind the loading view.
        ThreadUtils.runOnUiThread {
            mDatabinding.gpTip.visibility = View.GONE
        }
        openNetPermissions(this) {
            // A connected socket with BRAIN_MODEL 300 goes straight to state 12. Other models show
            // loading and call disposableData. Without a connection the view model checks the
            // state through getCheckState, and the result comes back on checkStateEvent or
            // controlRemoteBean.
            if (SocketManager.getInstance().isConnect) {
                if (SocketManager.getInstance().BRAIN_MODEL == 300) {
                    setWaitFailUi(12)
                } else {
                    showLoading("")
                    mViewModel.disposableData()
                }
            } else {
                mViewModel.getCheckState()
            }
        }
    }

    /**
     * The loading dialog is dismissed before finishing so it does not outlive the screen.
     */
    private fun finishAll() {
        dismissLoading()
        finish()
    }

    /**
     * These timestamps time the signaling lookup, from loadControlLoginData to the end of
     * doInBackground, and are only used for logging.
     */
    var timeStart: Long = 0
    var timeEnd: Long = 0
    /**
     * Filled by doInBackground with the WSS and HTTPS endpoints; setExtras picks the WSS one and
     * doInBackground picks the HTTPS one for the ICE request.
     */
    private val mEndpointList: MutableList<ResourceEndpointListItem> = ArrayList()
    /**
     * ICE servers returned for the channel; setExtras splits them into parallel lists.
     */
    private val mIceServerList: MutableList<IceServer> = ArrayList()
    /**
     * Stays null until initActivityResultLauncher runs; doOnUiCode calls it with a safe call, so
     * nothing launches while it is null.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    override fun createObserver() {
        // Value 1 launches the remote screen with the channel extras, which needs mChannelArn;
        // value 2 takes the TCP path without them. Other values are ignored.
        mViewModel.startRemoteActivity.observe(this, Observer {
            when (it) {
                1 -> {
                    doOnUiCode()
                }

                2 -> {
                    doOnUiCode(true)
                }
            }
        })

        mViewModel.checkStateEvent.observe(this, Observer {
            setWaitFailUi(it)
        })
        // The checks here read the iot section, while loadControlLoginData and the client builders
        // read the kvs section. Passing these checks therefore does not ensure the kvs fields are
        // present; loadControlLoginData checks those separately.
        mViewModel.controlRemoteBean.observe(this) {
            if (it != null) {
                controlRemote = it
                val accessKeyID = controlRemote?.iot?.sts?.accessKeyId
                val secretAccessKey = controlRemote?.iot?.sts?.secretAccessKey
                val sessionToken = controlRemote?.iot?.sts?.sessionToken
                val clientID = controlRemote?.iot?.client_id
                val region = controlRemote?.iot?.region
                val accountid = controlRemote?.iot?.accountid
                val thing_name = controlRemote?.iot?.thing_name
                // Missing STS credentials are reported and turned into state 5. For example, a
                // blank sessionToken shows the "unconnected" tip and no network lookup starts.
                if (accessKeyID.isNullOrBlank() || secretAccessKey.isNullOrBlank() || sessionToken.isNullOrBlank()) {
                    val sts = controlRemote?.iot?.sts
                    // Credential values are masked so that only their absence is reported
                    CustomCrashUtil.upLoadCrash("postVideoVerify kvs信息参数校验失败     controlRemote?.iot==" + controlRemote?.iot + "     sts==" + sts + "    sts?.AccessKeyId==" + sts?.accessKeyId + "    sts?.SecretAccessKey==" + (if (sts?.secretAccessKey.isNullOrBlank()) sts?.secretAccessKey else "***") + "    sts?.SessionToken==" + (if (sts?.sessionToken.isNullOrBlank()) sts?.sessionToken else "***"))
                    mViewModel.checkStateEvent.postValue(5)
                } else if (clientID.isNullOrBlank() || region.isNullOrBlank() || accountid.isNullOrBlank() || thing_name.isNullOrBlank()) {
                    val iot = controlRemote?.iot
                    CustomCrashUtil.upLoadCrash("postVideoVerify kvs信息参数校验失败     iot==" + iot + "     iot?.client_id==" + iot?.client_id + "    iot?.region==" + iot?.region + "    iot?.accountid==" + iot?.accountid + "    iot?.thing_name==" + iot?.thing_name)
                    mViewModel.checkStateEvent.postValue(5)
                } else {
                    // Only a bean that passes both checks goes on to the signaling lookup.
                    loadControlLoginData()
                }
            }
        }
    }

    /**
     * Turns a state code into the failure tip and posts one remoteControl.exit event whose id
     * property differs from the code: code 3 sends id 4, and codes 5, 14 and any unknown code all
     * send id 3. A null code does nothing.
     */
    fun setWaitFailUi(it: Int?) {
        if (it != null) {
            XLog.i("$TAG createObserver checkStateEvent == $it")
            dismissLoading()
            mDatabinding.gpTip.visibility = View.VISIBLE
            val lp = mDatabinding.ivStateTip.layoutParams
            // Code 7 gets a wide 300 by 120 image; every other code uses a 150 by 150 square.
            if (7 == it) {
                lp.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
                lp.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_120)
            } else {
                lp.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_150)
                lp.height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_150)
            }
            mDatabinding.ivStateTip.layoutParams = lp
            val map: MutableMap<String, Any?> = LinkedHashMap()
            // Each branch sets the image, the text and the analytics id together, so a new code
            // needs all three or it falls to the else branch.
            when (it) {
                1 -> {
                    map["id"] = 1
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_mobile_net_err)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)
                }

                2 -> {
                    map["id"] = 2
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_loona_connect_err)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_loona_shutdown)
                }

                3 -> {
                    map["id"] = 4
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_bg_charge)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_charging)
                }

                4 -> {
                    map["id"] = 6
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_bg_upgrade)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_update)
                }

                5 -> {
                    map["id"] = 3
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_loona_connect_err)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_unconnect)
                }

                6 -> {
                    map["id"] = 8
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_open_loona_camera_err)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_open_camera_failed)
                }

                7 -> {
                    map["id"] = 9
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_bg_ground)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_abnormal)
                }

                9 -> {
                    map["id"] = 7
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_long_time)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_no_action)
                }

                10 -> {
                    map["id"] = 12
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_bg_sleep)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_need_sleep)
                }

                11 -> {
                    map["id"] = 11
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_loona_connect_break)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_disconnected)
                }

                12 -> {
                    map["id"] = 13
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.icon_loona_hot)
                    // The high-temperature text is formatted with the conversation string as its
                    // argument.
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.cr_highTemp_game, LanguageUtils.getLanguageString(R.string.hm_conversation))
                }

                13 -> {
                    map["id"] = 5
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_bg_charge2)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_charge_2)
                }

                14 -> {
                    // Code 14 comes from updateSignalingChannelInfoTaskNew when no channel ARN was
                    // obtained; it shows the same UI as code 5.
                    map["id"] = 3
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_loona_connect_err)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_unconnect)
                }

                else -> {
                    // Any code without its own branch, including 8, is shown as the "unconnected"
                    // state.
                    map["id"] = 3
                    mDatabinding.ivStateTip.setBackgroundResource(R.drawable.img_loona_connect_err)
                    mDatabinding.tvStateTip.text = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_unconnect)
                }
            }
            // onDestroy posts the same event id without the property, so a failure followed by
            // leaving the screen records two exit events.
            val eventMap: MutableMap<String, Any> = LinkedHashMap()
            eventMap["event_id"] = "remoteControl.exit"
            eventMap["property"] = map
            AppDataManager.intance.appViewModel.postDataPointApp(eventMap)
        }
    }

    /**
     * Builds the extras for ControlRemoteNewActivity from the session bean and from the channel
     * data that doInBackground gathered; the key names are the ones that screen receives.
     */
    private fun setExtras(): Bundle {
        val extras = Bundle()
        extras.putSerializable("ControlRemote", controlRemote as Serializable?)

        extras.putBoolean("isRemoteControl", true)
        extras.putString("channelName", controlRemote?.kvs?.channel_name)
        extras.putString("clientId", controlRemote?.kvs?.client_id)
        extras.putString("region", controlRemote?.kvs?.region)
        extras.putString("channelArn", mChannelArn)

        // The four lists are parallel: index i in each describes the same ICE server, so two
        // servers give four lists of length 2.
        if (mIceServerList.size > 0) {
            val iceServerUserName: MutableList<String?> = ArrayList(mIceServerList.size)
            val iceServerPassword: MutableList<String?> = ArrayList(mIceServerList.size)
            val iceServerTTL: MutableList<Int?> = ArrayList(mIceServerList.size)
            // Each element is the list of URIs of one server, so this is a list of lists.
            val iceServerUri: MutableList<Any?> = ArrayList()
            for (iceServer in mIceServerList) {
                if (iceServer != null) {
                    iceServerUserName.add(iceServer.username)
                    iceServerPassword.add(iceServer.password)
                    iceServerTTL.add(iceServer.ttl)
                    iceServerUri.add(iceServer.uris)
                }
            }
            extras.putStringArrayList("iceServerUserName", iceServerUserName as ArrayList<String>)
            extras.putStringArrayList("iceServerPassword", iceServerPassword as ArrayList<String>)
            extras.putIntegerArrayList("iceServerTTL", iceServerTTL as ArrayList<Int>)
            extras.putSerializable("iceServerUri", iceServerUri as ArrayList<String>)
        } else {
            extras.putStringArrayList("iceServerUserName", null)
            extras.putStringArrayList("iceServerPassword", null)
            extras.putIntegerArrayList("iceServerTTL", null)
            extras.putSerializable("iceServerUri", null)
        }

        // When several WSS endpoints are returned, the last one wins because putString overwrites
        // the key.
        for (endpoint in mEndpointList) {
            if (endpoint.protocol == "WSS") {
                extras.putString("wssEndpoint", endpoint.resourceEndpoint)
            }
        }

        extras.putBoolean("cameraFrontFacing", true)

        return extras
    }

    private fun loadControlLoginData() {
        // The start time is taken before the lookup begins; updateSignalingChannelInfoTaskNew logs
        // the elapsed time against it.
        timeStart = System.currentTimeMillis()
        XLog.i("$TAG kvs open kvsTime params startTime =$timeStart")
        if (controlRemote != null) {
            // Only non-secret channel data is logged; the bean carries session credentials
            XLog.i("$TAG loadControlLoginData channelName=" + controlRemote?.kvs?.channel_name + " region=" + controlRemote?.kvs?.region)
            val kvsRegion = controlRemote?.kvs?.region
            val kvsChannelName = controlRemote?.kvs?.channel_name
            val kvsRole = controlRemote?.kvs?.role
            // Any missing kvs field stops the flow with state 5 before any network call is made.
            if (kvsRegion == null || kvsChannelName == null || kvsRole == null) {
                CustomCrashUtil.upLoadCrash("loadControlLoginData kvs信息参数校验失败     kvs?.region==$kvsRegion    kvs?.channel_name==$kvsChannelName    kvs?.role==$kvsRole")
                mViewModel.checkStateEvent.postValue(5)
                return
            }
            updateSignalingChannelInfo(
                kvsRegion, kvsChannelName, kvsRole
            )
        } else {
            // With no bean at all the screen closes instead of showing a tip.
            CustomCrashUtil.upLoadCrash("获取kvs参数  loadControlLoginData     controlRemote==$controlRemote")
            finishAll()
            XLog.i("$TAG loadControlLoginData controlRemote is null")
        }
    }

    private fun updateSignalingChannelInfoTaskNew(region: String, channelName: String, role: ChannelRole) {
        // The lookup runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity is destroyed, and the network calls never block the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val s = doInBackground(region, channelName, role)
            // Success is judged by the ARN and not by the returned message. If the endpoint or ICE
            // step failed after the ARN was found, the flow still goes on and only reports the
            // message.
            if (mChannelArn != null) {
                XLog.i("$TAG doInBackgroundStr : $s")
                if (!TextUtils.isEmpty(s)) {
                    CustomCrashUtil.upLoadCrash("kvs获取参数可能失败 doInBackgroundStr==$s")
                }
                timeEnd = System.currentTimeMillis()
                XLog.i("$TAG kvs open kvsTime params endTime =$timeEnd")
                val allTime = timeEnd - timeStart
                XLog.i("$TAG kvs open kvsTime params allTime =$allTime")
                // This hands over to the view model; the remote screen opens later, when
                // startRemoteActivity emits 1 and doOnUiCode reads the fields filled here.
                mViewModel.postVideoVerifyWakeres()
            } else {
                // This coroutine runs on IO, so the tip update has to switch to Main before
                // touching views.
                withContext(Dispatchers.Main) {
                    setWaitFailUi(14)
                }
                CustomCrashUtil.upLoadCrash("kvs获取参数失败    doInBackgroundStr==$s    mChannelArn == null")
            }
        }
    }

    /**
     * Two launch paths: the TCP path launches right away, while the default path needs the channel
     * data gathered by doInBackground.
     */
    private fun doOnUiCode(isConnectTcp: Boolean = false) {
        XLog.i("$TAG start ControlRemoteNewActivity mChannelArn=$mChannelArn")
        val intent = Intent(this, ControlRemoteNewActivity::class.java)
        intent.putExtra("isConnectTcp", isConnectTcp)

        if (isConnectTcp) {
            launcherResult?.launch(intent)
            // Zero animation ids turn off the transition animation for both paths.
            overridePendingTransition(0, 0)
            return
        }

        // Without an ARN the default path returns without launching anything and without showing a
        // tip.
        if (mChannelArn == null) return
        intent.putExtras(setExtras())
        launcherResult?.launch(intent)
        overridePendingTransition(0, 0)

    }

    /**
     * Returns null when every step succeeds, or a message naming the first step that failed.
     * Results go into the activity's fields through the weak reference. The steps are: build the
     * client, describe the channel (or create it when it is missing and the role is MASTER), fetch
     * the WSS and HTTPS endpoints, then fetch the ICE config from the HTTPS endpoint.
     */
    private fun doInBackground(region: String, channelName: String, role: ChannelRole): String? {
        val activityRef = WeakReference(this)
        var awsKinesisVideoClient: AWSKinesisVideoClient? = null
        try {
            // When the credentials are null, the builder finishes the activity and returns null.
            // All later calls then go through the null client, so the ARN stays null, the endpoint
            // list stays empty and null is returned; the caller then shows state 14.
            awsKinesisVideoClient = activityRef.get()?.getAwsKinesisVideoClient(region)
        } catch (e: Exception) {
            XLog.e("$TAG doInBackground awsKinesisVideoClient Exception : " + e.localizedMessage)
            return "Create client failed with " + e.localizedMessage
        }
        try {
            val describeSignalingChannelResult = awsKinesisVideoClient?.describeSignalingChannel(DescribeSignalingChannelRequest().withChannelName(channelName))
            XLog.i("$TAG Channel ARN is " + describeSignalingChannelResult?.channelInfo?.channelARN)
            activityRef.get()?.mChannelArn = describeSignalingChannelResult?.channelInfo?.channelARN

        } catch (e: ResourceNotFoundException) {
            XLog.e("$TAG doInBackground ResourceNotFoundException : " + e.localizedMessage)
            // Only a MASTER may create a missing channel; other roles return a message and leave
            // the ARN null.
            if (role != ChannelRole.MASTER) return "Signaling Channel $channelName doesn't exist!"
            try {
                val createSignalChannelResult = awsKinesisVideoClient?.createSignalingChannel(CreateSignalingChannelRequest().withChannelName(channelName))
                activityRef.get()?.mChannelArn = createSignalChannelResult?.channelARN
            } catch (ex: Exception) {
                return "Create Signaling Channel failed with Exception " + ex.localizedMessage
            }
        } catch (e: Exception) {
            XLog.e("$TAG doInBackground Exception : " + e.localizedMessage)
            return "Describe Signaling Channel failed with Exception " + e.localizedMessage
        }

        // Get the signaling channel endpoints
        var getSignalingChannelEndpointResult: GetSignalingChannelEndpointResult? = null
        try {
            // Both protocols are requested for this role: WSS is passed on to the remote screen
            // and HTTPS is used below for the ICE request.
            getSignalingChannelEndpointResult = awsKinesisVideoClient?.getSignalingChannelEndpoint(
                GetSignalingChannelEndpointRequest().withChannelARN(activityRef.get()?.mChannelArn)
                    .withSingleMasterChannelEndpointConfiguration(
                        SingleMasterChannelEndpointConfiguration()
                            .withProtocols("WSS", "HTTPS")
                            .withRole(role)
                    )
            )
            XLog.i("$TAG Endpoints getSignalingChannelEndpointResult bean =$getSignalingChannelEndpointResult")
            if (getSignalingChannelEndpointResult != null) {
                activityRef.get()?.mEndpointList?.addAll(getSignalingChannelEndpointResult.resourceEndpointList)
            }

        } catch (e: Exception) {
            XLog.e("$TAG  doInBackground getSignalingChannelEndpointResult Exception : " + e.localizedMessage)
            return "Get Signaling Endpoint failed with Exception " + e.localizedMessage
        }
        var dataEndpoint: String? = null
        // When several HTTPS endpoints are present, the last one in the list is used.
        for (endpoint in activityRef.get()?.mEndpointList!!) {
            if (endpoint.protocol == "HTTPS") {
                dataEndpoint = endpoint.resourceEndpoint
            }
        }

        // Create AWSKinesisVideoSignalingClient from the credentials and data endpoint
        if (dataEndpoint != null) {
            // Without an HTTPS endpoint the ICE request is skipped, the ICE list stays empty and
            // setExtras puts nulls for the ICE keys.
            try {
                val awsKinesisVideoSignalingClient = activityRef.get()!!.getAwsKinesisVideoSignalingClient(region, dataEndpoint)
                val getIceServerConfigResult = awsKinesisVideoSignalingClient?.getIceServerConfig(
                    GetIceServerConfigRequest().withChannelARN(activityRef.get()!!.mChannelArn).withClientId(role.name))
                if (getIceServerConfigResult?.iceServerList != null) {
                    activityRef.get()!!.mIceServerList.addAll(getIceServerConfigResult.iceServerList)
                }
            } catch (e: Exception) {
                XLog.e("$TAG  doInBackground dataEndpoint Exception : " + e.localizedMessage)
                return "Get Ice Server Config failed with Exception " + e.localizedMessage
            }
        }
        return null
    }

    /**
     * Builds the control-plane client from the kvs STS session credentials and sets both the
     * request region and the signing region to the same value. When getSessionCredentials returns
     * null it finishes the activity and returns null.
     */
    private fun getAwsKinesisVideoClient(region: String): AWSKinesisVideoClient? {
        val AccessKeyID = controlRemote?.kvs?.sts?.accessKeyId
        val SecretAccessKey = controlRemote?.kvs?.sts?.secretAccessKey
        val SessionToken = controlRemote?.kvs?.sts?.sessionToken

        val awsCredentials = AwsV4Signer.getSessionCredentials(AccessKeyID, SecretAccessKey, SessionToken)

        if (awsCredentials != null) {
            val awsKinesisVideoClient = AWSKinesisVideoClient(awsCredentials)
            awsKinesisVideoClient.setRegion(Region.getRegion(region))
            awsKinesisVideoClient.setSignerRegionOverride(region)
            awsKinesisVideoClient.setServiceNameIntern("kinesisvideo")
            return awsKinesisVideoClient
        } else {
            XLog.i("$TAG getAwsKinesisVideoClient awsCredentials == null finish")
            // This is called from the IO coroutine, so the screen is finished from a background
            // thread.
            finish()
        }

        return null
    }

    /**
     * Same credential setup as getAwsKinesisVideoClient, but the endpoint is set to the channel's
     * HTTPS data endpoint so the ICE request goes to that channel's endpoint.
     */
    private fun getAwsKinesisVideoSignalingClient(region: String, dataEndpoint: String?): AWSKinesisVideoSignalingClient? {
        val AccessKeyID = controlRemote?.kvs?.sts?.accessKeyId
        val SecretAccessKey = controlRemote?.kvs?.sts?.secretAccessKey
        val SessionToken = controlRemote?.kvs?.sts?.sessionToken

        val awsCredentials = AwsV4Signer.getSessionCredentials(AccessKeyID, SecretAccessKey, SessionToken)

        if (awsCredentials != null) {
            val awsKinesisVideoSignalingClient = AWSKinesisVideoSignalingClient(awsCredentials)
            awsKinesisVideoSignalingClient.setRegion(Region.getRegion(region))
            awsKinesisVideoSignalingClient.setSignerRegionOverride(region)
            awsKinesisVideoSignalingClient.setServiceNameIntern("kinesisvideo")
            awsKinesisVideoSignalingClient.setEndpoint(dataEndpoint)
            return awsKinesisVideoSignalingClient
        } else {
            XLog.i("$TAG getAwsKinesisVideoSignalingClient awsCredentials == null finish")
            finish()
        }

        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the exit event on every destroy, including destroys after a failure tip has
        // already posted one.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["event_id"] = "remoteControl.exit"
        AppDataManager.intance.appViewModel.postDataPointApp(map)

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_control_to_open
    }

    /**
     * Instance property used as the prefix of this class's log lines.
     */
    val TAG = "ControlToOpenActivity"
}
