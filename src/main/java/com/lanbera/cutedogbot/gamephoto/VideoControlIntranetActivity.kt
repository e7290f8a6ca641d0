/*
 * Runs a robot video-control screen that shows a Flutter UI above two WebRTC video views. On start
 * it finishes if there is no socket connection and photoDebug is off. It then asks for media,
 * camera and audio permissions, and only after they are granted does setControlType create the
 * KvsUtilsImpl, start the view-model timer and install the delegate through pursueOpera(false).
 * Delegate callbacks attach video tracks to the views and show the remote view once a stream
 * arrives. Leaving goes either through the back button's quit request, which waits up to 5 seconds
 * for monitor command 100900, or through Flutter channel calls that tear down the Flutter parts.
 */
package com.lanbera.cutedogbot.gamephoto

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityVideoControlIntranetBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.gamephoto.base.delegate.DelegateCallBack
import com.lanbera.cutedogbot.gamephoto.creative.viewmodel.ControlIntranetViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack
import java.lang.reflect.Field
import java.nio.ByteBuffer

class VideoControlIntranetActivity :
    BaseFlutterActivity<ActivityVideoControlIntranetBinding, ControlIntranetViewModel>() {
    /**
     * Stays null until permissions are granted, so every use is null-safe; a new instance is
     * created on each grant.
     */
    var insideControl: KvsUtilsImpl? = null  //内网控制实例
    var result: MethodChannel.Result? = null
    /**
     * Makes sure the locale is sent to Flutter only once per activity instance, however often the
     * UI is reported as displayed.
     */
    private var isInitLoading = false
    private var flutterRenderer: FlutterRenderer? = null   //flutter监听
    /**
     * Message code for the pending quit timeout; the monitor subscriber checks
     * hasMessages(quitState) to tell whether a quit request is still waiting for its reply.
     */
    private val quitState = 13
    /**
     * Runs on the main looper and handles only message 13, which arrives when no quit reply has
     * cancelled it within the 5000 ms delay set in initClick.
     */
    val myHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == quitState) {
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies only when the API level is exactly 26, and runs before super.onCreate so the
        // orientation is already unspecified when the base class sets up.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
    }


    override fun createObserver() {
        // Fires when the timer started in setControlType runs out before kvsLoadSuccess stops it;
        // the video session is then released.
        mViewModel.kvsTimerFinish.observe(this) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            XLog.i("mViewModel.kvsTimerFinish    insideControl==$insideControl       SocketManager.getInstance().isConnect==${SocketManager.getInstance().isConnect()}")
            insideControl?.release()
        }
        //订阅事件
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({
            XLog.i("MonitorDeviceUtils disposableData: ------> command == %s", it.command)
            // Reply to the quit request: int at offset 0 equal to 2 with a pending timeout counts
            // as an acknowledgement; any other first value, or no pending timeout, shows the
            // failure toast. Example: body 2,0 while pending dismisses loading, cancels the
            // timeout and finishes; body 2,1 dismisses loading but keeps the screen open.
            if (it.command == 100900) {
                if (ByteUtils.bytesToInt(
                        it.body,
                        0
                    ) == 2 && myHandler.hasMessages(quitState)
                ) {
                    mViewModel.dismissLoading()
                    // Removing the message keeps the 5-second timeout toast from appearing after a
                    // reply has been received.
                    myHandler.removeMessages(quitState)
                    if (ByteUtils.bytesToInt(it.body, 4) == 0) {
                        finish()
                    }
                } else {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_game_return_fail))
                }
            }
        }, {
            XLog.e("MonitorDeviceUtils   throwable==${it.message}")
            it.printStackTrace()
        })

        // Registering the subscription with the base class ties its disposal to that class's
        // cleanup.
        addDisposable(disposable)
    }


    override fun initView() {
        super.initView()
        if (!MmkvManager.photoDebug && !SocketManager.getInstance().isConnect()) {
            XLog.i("!BuildConfig.DEBUG && !SocketManager.getInstance().isConnect")
            finish()
        }
        // Video setup starts only from the permission grant callback, not directly from initView.
        openAlbum()
        // The fragment is required further down (the !! at the add transaction), so a null engine
        // manager would throw there.
        flutterFragment =
            faceFlutterEngineManager?.getFlutterFragment(this, "videoControlIntranetMain")
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.setChannelListener(object :
            FlutterMessageChannelManager.MessageChannelListener {
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
                val method = call.method
                // Both back_pop and reconnect tear down the Flutter parts and finish; reconnect
                // also starts a brain connection using isAutoConnect. Other method names are only
                // logged, and result is never answered.
                if (TextUtils.equals(method, channelManager?.back_pop)) {
                    finishCurrentActivity()
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                } else if (TextUtils.equals(method, channelManager?.reconnect)) {
                    finishCurrentActivity()
                    MonitorDeviceUtils.titleConnectBrainClick(MonitorDeviceUtils.isAutoConnect)
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                }
            }


            override fun jsonMessageChannel(
                call: Any,
                result: BasicMessageChannel.Reply<Any?>
            ) {
                super.jsonMessageChannel(call, result)
            }

            override fun byteMessageChannel(
                message: ByteBuffer,
                reply: BasicMessageChannel.Reply<ByteBuffer>
            ) {
                XLog.i("byteMessageChannel=====")
                // Forwards the raw bytes with argument 1; ByteBuffer.array() works only for
                // array-backed buffers and returns the whole backing array regardless of position.
                // The reply is never sent.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }
        })
        supportFragmentManager.beginTransaction().add(mDatabinding.framLayout.id, flutterFragment!!)
            .commit()
    }

    private val flutterUiDisplayListener: FlutterUiDisplayListener =
        object : FlutterUiDisplayListener {
            override fun onFlutterUiDisplayed() {
                XLog.i("是否加载完成==$isInitLoading")
                // The first display is the earliest point at which the channel is known to reach a
                // running UI, so the locale is pushed here.
                if (!isInitLoading) {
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
        // Channels are initialised only when the whole chain down to the binary messenger is
        // non-null; otherwise this step is skipped without any message.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.apply {
                initMethodChannel(it)
                initBinaryMessage(it)
            }
        }
    }

    override fun initClick() {
        mDatabinding.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Outside photoDebug, the quit goes through the view model and a 5000 ms timeout
                // is posted, which command 100900 cancels; in photoDebug the screen simply closes.
                if (!MmkvManager.photoDebug) {
                    mViewModel.showLoading()
                    mViewModel.quitControlMode()
                    myHandler.sendEmptyMessageDelayed(quitState, 5000)
                } else {
                    finish()
                }
            }
        })
    }


    /**
     * 默认开启声音
     */
    private fun openSound() {
        insideControl?.isRemoteOpenAuto(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the session and then resets the delegate and both renderers through
        // pursueOpera(true).
        releaseRobotCamera()
        dismissDialog(null, "control_stand_up")
        // Clearing all messages keeps a pending quit timeout from showing a toast after
        // destruction.
        myHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 实例化KVS直播参数操作事项
     */
    fun pursueOpera(isRelease: Boolean) {
        // Loading is shown before the delegate is installed; setDelegateCallBack is skipped when
        // insideControl is null. Renderer init is posted to the UI thread, while addSink runs on
        // whatever thread calls the delegate.
        mViewModel.showLoading()
        insideControl?.setDelegateCallBack(object : DelegateCallBack {
            override fun localViewInit(rootEglBase: EglBase) {
                ThreadUtils.runOnUiThread {
                    mDatabinding.localView.init(rootEglBase.eglBaseContext, null)
                    mDatabinding.localView.setEnableHardwareScaler(true)
                }
            }

            override fun localViewAddSink(localVideoTrack: VideoTrack) {
                localVideoTrack.addSink(mDatabinding.localView)
            }

            override fun onAddStreamCallBack() {
                XLog.i(" DelegateCallBack Log: onAddStreamCallBack kvs视频加载成功 ")
                kvsLoadSuccess()
            }

            override fun removeRemoteView() {
                XLog.i(" DelegateCallBack Log: remove RemoteView")
                ThreadUtils.runOnUiThread { releaseView() }

            }

            override fun remoteVideoTrackAddSink(remoteVideoTrack: VideoTrack) {
                XLog.i(" DelegateCallBack Log: remoteVideoTrack AddSink")
                remoteVideoTrack.addSink(mDatabinding.remoteView)
            }


            override fun remoteViewInit(rootEglBase: EglBase) {
                XLog.i(" DelegateCallBack Log: remoteViewInit")
                ThreadUtils.runOnUiThread {
                    mDatabinding.remoteView.init(rootEglBase.eglBaseContext, null)
                }
            }

            override fun localErrorCallBack() {
                XLog.e("机器人异常情况")
                ThreadUtils.runOnUiThread {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    insideControl?.release()
                }
            }

            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
                super.onIceConnectionChange(iceConnectionState)
                XLog.i("DelegateCallBack Log: onIceConnectionChange iceConnectionState == $iceConnectionState")
                // Any of DISCONNECTED, CLOSED or FAILED releases the session, but only FAILED
                // shows the camera-closed toast.
                if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED
                    || iceConnectionState == PeerConnection.IceConnectionState.CLOSED
                    || iceConnectionState == PeerConnection.IceConnectionState.FAILED
                ) {
                    insideControl?.release()
                    runOnUiThread {
                        if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.ctrl_open_camera_close))
                        }
                    }
                }
            }
        })

        // With true (the destroy path), both renderers are released and the remote view is hidden
        // right after the delegate is replaced.
        if (isRelease) {
            mDatabinding.remoteView.release()
            mDatabinding.localView.release()
            mDatabinding.remoteView.visibility = View.GONE
            mViewModel.dismissLoading()
        }
    }


    /**
     * Reached through removeRemoteView on the UI thread; the renderers are released first, then
     * answer 2 is sent, while setControlType sends 0 when starting.
     */
    private fun releaseView() {
        mDatabinding.remoteView.release()
        mDatabinding.localView.release()
        mDatabinding.remoteView.visibility = View.GONE
        mViewModel.dismissLoading()
        insideControl?.sendVideoAnswer(2)
    }

    /**
     * kvs视频加载成功，显示远端画面
     */
    private fun kvsLoadSuccess() {
        // Stopping the timer here keeps kvsTimerFinish from releasing a session that has already
        // loaded; the remote view becomes visible, and sound is turned on through
        // isRemoteOpenAuto(true).
        ThreadUtils.runOnUiThread {
            mViewModel.stopKvsDownTimer()
            mViewModel.dismissLoading()
            mDatabinding.remoteView.visibility = View.VISIBLE
            openSound()
        }
    }

    /**
     * 釋放摄像头
     */
    private fun releaseRobotCamera() {
        XLog.i("释放loon摄像头 releaseRobotCamera")
        // The release comes before pursueOpera(true), so the renderers are torn down only after
        // the session has stopped.
        insideControl?.release()
        pursueOpera(true)
    }

    fun openAlbum() {
        // From API 33 the media read permissions replace write access to external storage; both
        // sets include camera and audio recording.
        var permission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO
            )
        }
        PermissionManager.request(
            this@VideoControlIntranetActivity,
            object : PermissionCallback {
                override fun onGranted(isAlready: Boolean) {
                    setControlType()
                }

                override fun onDenied(
                    deniedPermissions: MutableList<String>,
                    neverAskPermissions: MutableList<String>?
                ) {
                    XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                    // Either way no video setup happens, and the screen stays open without a
                    // session.
                    if (!neverAskPermissions.isNullOrEmpty()) {
                        ToastUtils.showBottom("Denied permission without ask never again")
                    } else {
                        ToastUtils.showBottom("Can't enable the permission")
                    }
                }
            },
            *permission
        )
    }

    /**
     * 设置控制类型相关信息 内网或者外网控制
     */
    private fun setControlType() {
        // The instance is stored before the timer starts, so a timeout can release it. The
        // delegate is installed before answer 0 is sent, so callbacks triggered by that answer
        // have a receiver.
        KvsUtilsImpl().also { insideControl = it }.registerAnalytics(this)
        mViewModel.startKvsDownTimer()
        pursueOpera(false)
        insideControl?.sendVideoAnswer(0)
    }

    private fun fixOrientation(): Boolean {
        try {
            // Sets the private mActivityInfo field through reflection; any exception (field
            // missing or not accessible) is caught and gives false, and onCreate ignores the
            // result.
            val field: Field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.setAccessible(true)
            val o: ActivityInfo = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.setAccessible(false)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_control_intranet
    }

    private fun finishCurrentActivity() {
        // The steps run in this order: remove the fragment, detach the display listener, destroy
        // the channel manager, clear the manager fields, then finish. The !! throws if no fragment
        // was created.
        supportFragmentManager.beginTransaction().remove(flutterFragment!!).commit()
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.destroy()
        channelManager = null
        faceFlutterEngineManager = null
        finish()
    }

    /**
     * Empty on purpose in the code as shown: this screen does nothing when the language is
     * switched.
     */
    override fun switchLanguage() {

    }


}
