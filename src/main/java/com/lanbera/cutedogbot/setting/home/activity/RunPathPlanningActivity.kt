/*
 * Hosts a Flutter path-planning screen next to a WebRTC remote video view of the robot, and relays
 * data both ways: Flutter byte messages go straight to the socket command layer, and socket frames
 * with command 102900 go back to Flutter. Setup requests media permissions, and only a grant
 * creates the RunPathPlanningWebRtc session, starts the view model's video-load timer, installs
 * the delegate callbacks and sends video answer 0. Topics 2 and 201 of those socket frames drive
 * the quit-control-mode flow, which a 5-second handler timeout guards. Most teardown paths go
 * through releaseRobotCamera, which releases the session once and finishes the screen from the
 * release callback.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityRunpathPlanningBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.gamephoto.base.delegate.DelegateCallBack
import com.lanbera.cutedogbot.setting.RunPathPlanningWebRtc
import com.lanbera.cutedogbot.setting.home.viewmodel.RunPathPlanningViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

class RunPathPlanningActivity : BaseFlutterActivity<ActivityRunpathPlanningBinding, RunPathPlanningViewModel>() {

    /**
     * Stays null until permissions are granted and setControlType runs; until then
     * releaseRobotCamera changes nothing.
     */
    var insideControl: RunPathPlanningWebRtc? = null

    private var flutterRenderer: FlutterRenderer? = null
    /**
     * onFlutterUiDisplayed can fire again after the UI is shown anew, so this flag limits the
     * locale push to the first display.
     */
    private var isInitLoading = false
    /**
     * Set before release is called, so the many triggers (ICE loss, timer finish, robot error,
     * quit result, onDestroy) release the session only once. Nothing resets it, so a released
     * session is never restarted on this screen.
     */
    var isRelease = false
    var result : MethodChannel.Result?=null
    /**
     * Message code for the quit timeout: if no topic 2 reply removes it within 5000 ms, the
     * handler dismisses loading and shows a timeout toast.
     */
    private val quitState = 13

    /**
     * Runs on the main looper so the timeout UI work is on the main thread. A queued quitState
     * message also marks a quit request as pending, which the topic 2 branch checks with
     * hasMessages.
     */
    private val myHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == quitState) {
                mViewModel.dismissLoading()
                // The timeout only informs the user; it neither releases the session nor closes
                // the screen.
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }



    private val flutterUiDisplayListener: FlutterUiDisplayListener = object :
        FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==$isInitLoading")
            //只需要加载一次
            if (!isInitLoading){
                channelManager?.sendMethodChannel(
                    channelManager!!.locale,
                    LanguageUtils.getLanguage()
                )
                isInitLoading = true
            }

        }

        override fun onFlutterUiNoLongerDisplayed() {

        }

    }


    override fun initData() {
        // Both channels bind to the same engine messenger; if the engine or messenger is null,
        // neither channel is initialised.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let { binaryMessenger ->
            channelManager?.initMethodChannel(binaryMessenger)
            channelManager?.initBinaryMessage(binaryMessenger)
        }
    }

    override fun initView() {
        super.initView()
        // Outside photo debug mode, a lost socket means there is no robot to control, so release
        // is tried at once; it changes nothing while insideControl is still null.
        if (!MmkvManager.getPhotoDebug() && !SocketManager.getInstance().isConnect) {
            XLog.i("!BuildConfig.DEBUG && !SocketManager.getInstance().isConnect")
            releaseRobotCamera()
        }
        // Starts the permission request; the WebRTC session is only created from its grant
        // callback.
        openAlbum()
        //加载Flutter界面
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this,"pathPlanningEditMain")
        flutterRenderer =
            faceFlutterEngineManager?.flutterEngine?.renderer
        // Removed again in finishCurrentActivity, so the renderer does not keep calling into a
        // finished screen.
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.setChannelListener(object :
            FlutterMessageChannelManager.MessageChannelListener {
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
            }

            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                XLog.i("byteMessageChannel=====")
                // Raw bytes from Flutter are passed unchanged to the socket command layer, with 1
                // as the second argument.
                CommDataFactory.sendByteBufferCommand(message.array(),1)
            }
        })

        // flutterFragment!! throws if getFlutterFragment returned null.
        supportFragmentManager.beginTransaction()
            .add(mDatabinding.framLayout.id, flutterFragment!!).commit()
    }

    override fun initClick() {
        mDatabinding.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // In photo debug mode there is no control mode to leave, so back just finishes;
                // otherwise a quit request is sent and answered by the topic 2 branch or the 5 s
                // timeout.
                if (!MmkvManager.getPhotoDebug()){
                    mViewModel.showLoading()
                    mViewModel.quitControlMode()
                    myHandler.sendEmptyMessageDelayed(quitState, 5000)
                }else{
                    finish()
                }
            }

        })
    }

    private fun openSound() {
        insideControl?.isRemoteOpenAuto(true)
    }

    override fun createObserver() {
        // Fires when the video-load timer runs out before kvsLoadSuccess stops it, and then ends
        // the session.
        mViewModel.kvsTimerFinish.observe(this) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            XLog.i("mViewModel.kvsTimerFinish    insideControl==$insideControl       SocketManager.getInstance().isConnect==${SocketManager.getInstance().isConnect()}")
            releaseRobotCamera()
        }

        // Every 102900 frame is forwarded to Flutter as the 4-byte command followed by the body,
        // whatever its topic. The body's first 4 bytes hold the topic: a body of topic 2 then
        // result 0 ends the session.
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({
            val receiveDataBean: ReceiveDataBean = it
            XLog.i("MonitorDeviceUtils disposableData: ------> command == %s", receiveDataBean.command)
            if (receiveDataBean.command == 102900) {
                val topic = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                channelManager?.sendByteMessage( CommDataFactory.mergeBytes(ByteUtils.intToBytes(receiveDataBean.command), receiveDataBean.body))
                when (topic) {
                    2 -> {
                        // Acts only while a quit request is pending; a topic 2 frame with no
                        // queued timeout is just forwarded to Flutter.
                        if (myHandler.hasMessages(quitState)) {
                            mViewModel.dismissLoading()
                            myHandler.removeMessages(quitState)
                            //退出控制模式
                            val result = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                            if (result == 0) {
                                releaseRobotCamera()
                            } else {
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_game_return_fail))
                            }
                        }
                    }
                    201->{
                        // The body after the 4-byte topic is read as UTF-8 JSON; body!! throws if
                        // the frame has no body.
                        val json=String(
                            receiveDataBean.body!!, 4,
                            receiveDataBean.body.size - 4, StandardCharsets.UTF_8
                        )
                        val map=JsonTricks.jsonToMap(json,object : TypeToken<Map<*, *>>(){}.type)
                        val codeStr = map?.get("code")
                        XLog.i("result11111==${result}    json==${json}   codeStr==${codeStr}")
                        //游戏返回结果 直接退出界面
                        if ((codeStr as? Number)?.toInt() == 0){
                            mViewModel.showLoading()
                            mViewModel.quitControlMode()
                            myHandler.sendEmptyMessageDelayed(quitState, 5000)
                        }
                    }
                }
            }
        }, {
            XLog.e("${"MonitorDeviceUtils   throwable=="}${it.message}")
            it.printStackTrace()
        })
        addDisposable(disposable)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the session if the screen is destroyed without the quit flow; it does nothing if
        // the session was already released or never created.
        releaseRobotCamera()
        dismissDialog(null,"control_stand_up")
        // Clearing with null also drops a pending quit timeout, so its toast cannot show after
        // destruction.
        myHandler.removeCallbacksAndMessages(null) //清除所有的消息，可以避免内存的泄漏
    }

    private fun pursueOpera() {
        // The loading indicator stays until kvsLoadSuccess or the timer finish dismisses it.
        mViewModel.showLoading()
        insideControl?.setDelegateCallBack(object : DelegateCallBack {
            override fun remoteViewInit(rootEglBase: EglBase) {
                XLog.i(" DelegateCallBack Log: " + "remoteViewInit")
                // Delegate callbacks may arrive off the main thread, so view work is posted to the
                // UI thread.
                ThreadUtils.runOnUiThread {
                    mDatabinding.remoteView.init(
                        rootEglBase.eglBaseContext,
                        null
                    )
                }
            }

            override fun removeRemoteView() {
                XLog.i(" DelegateCallBack Log: " + "remove RemoteView")
                ThreadUtils.runOnUiThread { releaseView() }
            }

            override fun remoteVideoTrackAddSink(remoteVideoTrack: VideoTrack) {
                XLog.i(" DelegateCallBack Log: " + "remoteVideoTrack AddSink")
                try {
                    remoteVideoTrack.addSink(mDatabinding.remoteView as VideoSink)
                }catch (e : Exception){
                    // A failed sink is only logged; the timer keeps running and can still end the
                    // session.
                    XLog.e("e.message==${e.message}")
                }

            }

            override fun localErrorCallBack() {
                XLog.e(  "机器人异常情况")
                //机器人挂了 断开连接回退到上个界面
                ThreadUtils.runOnUiThread {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    releaseRobotCamera()
                }
            }


            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
                super.onIceConnectionChange(iceConnectionState)
                XLog.i("DelegateCallBack Log: onIceConnectionChange iceConnectionState == $iceConnectionState")
                // Disconnected, closed and failed all end the session at once; other ICE states
                // are only logged.
                if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED
                    || iceConnectionState == PeerConnection.IceConnectionState.CLOSED
                    || iceConnectionState == PeerConnection.IceConnectionState.FAILED
                ) {
                    releaseRobotCamera()
                }
            }

            override fun onAddStreamCallBack() {
                XLog.i(" DelegateCallBack Log: onAddStreamCallBack kvs视频加载成功 ")
                kvsLoadSuccess()
            }
        })
    }

    private fun releaseView() {
        // Sends video answer 2 to the session before releasing it; setControlType sends 0 when the
        // session starts.
        insideControl?.sendVideoAnswer(2)
        releaseRobotCamera()
    }

    private fun kvsLoadSuccess() {
        ThreadUtils.runOnUiThread {
            // Stopping the timer here keeps kvsTimerFinish from ending a session whose video has
            // already arrived.
            mViewModel.stopKvsDownTimer()
            mViewModel.dismissLoading()
            mDatabinding.remoteView.visibility = View.VISIBLE
            openSound()
        }
    }

    private fun releaseRobotCamera() {
        XLog.i("释放loon摄像头 releaseRobotCamera    isRelease==${isRelease}")
        if (isRelease){
            return
        }
        if (insideControl != null) {
            isRelease = true
            // Finishing and the view teardown run only when the release callback fires; with no
            // insideControl nothing changes.
            insideControl!!.release {
                finish()
                // Removes the fragment with commitAllowingStateLoss, which does not throw if the
                // release callback arrives after the activity state is saved.
                finishCurrentActivity()
                mDatabinding.remoteView.release()
                mDatabinding.remoteView.visibility = View.GONE
                mViewModel.dismissLoading()
            }
        }
    }

    private fun openAlbum() {
        // On Android 13 and up, granular media permissions take the place of the storage
        // permission; both lists ask for camera and microphone.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
        }
        PermissionManager.request(
            this,
            object : PermissionCallback {
                // Starts the session whether the grant is new or was already held.
                override fun onGranted(isAlready: Boolean) {
                    setControlType()
                }

                override fun onDenied(
                    deniedPermissions: MutableList<String>,
                    neverAskPermissions: MutableList<String>?
                ) {
                    XLog.i("deniedPermissions==${deniedPermissions}     neverAskPermissions==${neverAskPermissions}")
                    // After a denial, insideControl stays null, so no video session starts on this
                    // screen.
                    if (neverAskPermissions.isNullOrEmpty()) {
                        // Not need ask never again.
                        ToastUtils.showBottom("Can't enable the permission")
                    } else {
                        ToastUtils.showBottom("Denied permission without ask never again")
                    }
                }
            },
            *permissionList
        )
    }

    private fun setControlType() {
        // The timer starts before the callbacks and answer 0, so a session that never delivers a
        // stream is still ended by kvsTimerFinish.
        insideControl = RunPathPlanningWebRtc()
        insideControl?.registerAnalytics(this)
        mViewModel.startKvsDownTimer()
        pursueOpera()
        insideControl?.sendVideoAnswer(0)
    }

    private fun finishCurrentActivity() {
        supportFragmentManager.beginTransaction().remove(flutterFragment!!).commitAllowingStateLoss()
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        // After this, later calls through channelManager?. or faceFlutterEngineManager?. on this
        // screen do nothing.
        channelManager?.destroy()
        channelManager = null
        faceFlutterEngineManager = null
        finish()
    }

    override fun switchLanguage() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_runpath_planning
    }


}
