/*
 * Runs a live-video session and a peer-to-peer message channel for a remote-control activity.
 * initAgora stores the activity, the two containers and the AgoraBean, creates the engine and
 * joins the channel. When a remote user joins and the remote container is empty, the event handler
 * adds a SurfaceView to that container, then creates the message client and logs it in. Incoming
 * messages are split into a 4-byte command id and a payload and pushed into SocketManager's
 * receive stream; rtmSendMessage sends raw bytes the other way. Most failure paths upload a crash
 * message, post a data point with its own id and call finishAll(5), and onDestroy tears down
 * messaging before video.
 */
package com.lanbera.cutedogbot.game.control.agora

import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
import com.lanbera.cutedogbot.game.control.bean.AgoraBean
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.tencent.bugly.crashreport.BuglyLog
import com.xuhao.didi.core.utils.BytesUtils

import io.agora.rtc2.AgoraMediaRecorder
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IMediaRecorderCallback
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RecorderInfo
import io.agora.rtc2.RecorderStreamInfo
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

import java.util.LinkedHashMap

/**
 * @Description: 声网Rtc管理工具
 */
class AgoraManager {

    /**
     * Created on the main looper. SDK callbacks post through it, so view changes, finishAll and
     * kvsLoadSuccess run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Null until initAgora creates it and again after onDestroy. joinChannel and
     * startRemoteMediaRecorder dereference it with !!, so they need it to be set.
     */
    private var engine: RtcEngine? = null

    private var remoteView: ConstraintLayout? = null
    private var localView: ConstraintLayout? = null
    private var agoraBean: AgoraBean? = null
    private var context: ControlRemoteNewActivity? = null

    /**
     * Holds the uid from the most recent onUserJoined and stays 0 until then.
     * startRemoteMediaRecorder records the stream of this uid.
     */
    var remoteUid: Int = 0

    /**
     * Non-null only between startRemoteMediaRecorder and stopRemoteMediaRecorder.
     */
    var mediaRecorder: AgoraMediaRecorder? = null

    /**
     * Assigned at the end of initRtmClient, even when its try block failed. Sends made before then
     * pass null options.
     */
    private var mSendMsgOptions: SendMessageOptions? = null
    var mClientListener: RtmClientListener? = null
    /**
     * Created only after the first remote user has joined. Until then rtmSendMessage does nothing,
     * because every call on it is null-safe.
     */
    private var rtmClient: RtmClient? = null


    /**
     * Must be called before the other methods, because it stores the activity, containers and bean
     * that the callbacks and the messaging setup read later. An exception from engine creation or
     * setup lands in the catch and reports data-point id 18. A nonzero join result is handled
     * inside joinChannel instead.
     */
    fun initAgora(
        context: ControlRemoteNewActivity,
        remoteView: ConstraintLayout,
        localView: ConstraintLayout,
        agoraBean: AgoraBean
    ) {
        remoteView.visibility = View.VISIBLE
        localView.visibility = View.VISIBLE
        this.context = context
        this.remoteView = remoteView
        this.localView = localView
        this.agoraBean = agoraBean
        try {
            val config = RtcEngineConfig()
            /**
             * The RTC SDK's context, to which you are passing an Activity or Service object.
             */
            config.mContext = context
            /**
             * The app ID of the RTC app.
             */
            config.mAppId = agoraBean.app_id
            /**
             * Sets the channel profile.
             */
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            /**
             * IRtcEngineEventHandler is an abstract class providing default implementation.
             * The SDK uses this class to report to the app on SDK runtime events.
             */
            config.mEventHandler = iRtcEngineEventHandler

            config.mAudioScenario = Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT)
            config.mAreaCode = RtcEngineConfig.AreaCode.AREA_CODE_GLOB

            // The event handler is attached before create, so errors raised during or right after
            // creation reach onError.
            engine = RtcEngine.create(config)


            // setParameters takes a JSON string; this one turns on hardware video decoding. Its
            // return value is ignored.
            engine?.setParameters("{\"engine.video.enable_hw_decoder\":true}")

            // The video join uses channel, user_id and token. The messaging login later uses the
            // separate fields rtm_token and rtm_uid_app.
            joinChannel(agoraBean.channel, agoraBean.user_id, agoraBean.token)

        } catch (e: Exception) {
            e.printStackTrace()
            CustomCrashUtil.upLoadCrash(
                "声网初始化发生错误    msg==${e.message}"
            )
            //上报坐标点
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["event_id"] = "remoteControl.error2"
            val props: MutableMap<String, Any?> = LinkedHashMap()
            props["id"] =  18
            params["property"] = props
            AppDataManager.intance.appViewModel.postDataPointApp(params)

            // Runs directly on the thread that called initAgora, not through handler.
            this.context?.finishAll(5)
        }

    }


    /**
     * Joins the RTC channel as a broadcaster with the given channel, user ID and token.
     * On failure the error is reported and the activity is closed.
     */
    private fun joinChannel(channelId: String, userId: Int, token: String) {

        // Set before joining so that the speaker is the default audio route. The return code is
        // only logged.
        XLog.i("defaultToSpeaker==${engine!!.setDefaultAudioRoutetoSpeakerphone(true)}")

        engine!!.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        // Publishing starts with the recorded microphone signal muted, even though the microphone
        // track is published below. The public muteRecordingSignal can lift the mute later.
        muteRecordingSignal(true)
        // 启用音频模块。
        engine!!.enableAudio()
        // 设置本地视频配置。
        engine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_960x540,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            )
        )

        // The session subscribes to remote audio and video automatically and publishes the
        // microphone and camera tracks.
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        options.publishMicrophoneTrack = true
        options.publishCameraTrack = true

        // A nonzero result means the join was rejected at once. An accepted join is confirmed
        // later through onJoinChannelSuccess.
        val res = engine!!.joinChannel(token, channelId, userId, options)

        if (res != 0) {
            // Error codes come back negative, so the absolute value is looked up. For example, res
            // = -2 looks up the description for 2.
            XLog.i("RtcEngine.getErrorDescription(Math.abs(res))==${RtcEngine.getErrorDescription(Math.abs(res))}")
            CustomCrashUtil.upLoadCrash(
                "声网Rtc加入频道错误    res==${res}"
            )

            //上报坐标点
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["event_id"] = "remoteControl.error2"
            val props: MutableMap<String, Any?> = LinkedHashMap()
            props["id"] =  19
            params["property"] = props
            AppDataManager.intance.appViewModel.postDataPointApp(params)

            // Closes the activity at once; no join callback is waited for.
            context?.finishAll(5)
        }
    }

    /**
     * IRtcEngineEventHandler is an abstract class providing default implementation.
     * The SDK uses this class to report to the app on SDK runtime events.
     */
    private val iRtcEngineEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {

        // Every reported error, whatever its code, reports data-point id 17 and closes the
        // activity. Nothing here tries to recover.
        override fun onError(err: Int) {
            super.onError(err)
            XLog.e("err===$err    RtcEngine.getErrorDescription(err)==${RtcEngine.getErrorDescription(err)}")
            CustomCrashUtil.upLoadCrash(
                "声网Rtc发生错误    err==${err}"
            )
            //上报坐标点
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["event_id"] = "remoteControl.error2"
            val props: MutableMap<String, Any?> = LinkedHashMap()
            props["id"] =  17
            params["property"] = props
            AppDataManager.intance.appViewModel.postDataPointApp(params)

            // Posted because this callback arrives off the main thread, and finishAll must run on
            // the main thread.
            handler.post {
                context?.finishAll(5)
            }
        }

        /**
         * 本地用户离开频道回调。
         * @param stats 通话相关的统计信息
         */
        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
            XLog.i("local user onLeaveChannel====")
        }

        /**
         * 本地用户成功加入频道回调。
         * @param channel   频道名称。
         * @param uid   用户ID。
         * @param elapsed   从调用 joinChannel 到此回调触发的时间（毫秒）。
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            XLog.i("onJoinChannelSuccess====     context==${context}    uid==${uid}    channel==${channel}")
        }

        override fun onRemoteAudioStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)

        }

        override fun onRemoteVideoStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }

        /**
         * 远端用户/主播加入当前频道回调。
         */
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)

            XLog.i("remote onUserJoined    uid==${uid}")

            // Updated for every joining user, even when the view below is skipped. A later join
            // therefore changes the recording target while the displayed stream stays the first
            // one.
            remoteUid = uid
            // Only a user who joins while the remote container is empty gets a view and triggers
            // messaging setup. Users who join while a view is shown skip both steps.
            if (remoteView != null && remoteView?.childCount == 0) {
                handler.post {
                    // onDestroy may clear the engine before this posted block runs; in that case
                    // no view is created.
                    if (engine == null) return@post
                    /**Display remote video stream */
                    val surfaceView = SurfaceView(context)
                    // Places this surface above other SurfaceViews in the window so the remote
                    // picture is not hidden.
                    surfaceView.setZOrderMediaOverlay(true)
                    // Add to the remote container
                    remoteView!!.addView(surfaceView, FrameLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT))
                    // Setup remote video to render
                    engine!!.setupRemoteVideo(
                        VideoCanvas(
                        surfaceView,
                        Constants.RENDER_MODE_HIDDEN,
                        uid)
                    )

                    // Created inside the post, so the messaging client is built and logged in on
                    // the main thread, and only once a remote user exists.
                    initRtmClient()
                }
            }
        }

        /**
         * 远端用户/主播离开当前频道回调。
         * 移除远端画面并关闭遥控页面。
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            // Any remote user going offline clears the remote view and closes the activity,
            // whatever the uid or reason.
            val msg = String.format("onUserOffline    user %d offline! reason:%d", uid, reason)
            XLog.i(msg)
            handler.post {
                if (remoteView != null) {
                    remoteView?.removeAllViews()
                    // A canvas with a null view unbinds rendering for that uid before the
                    // container is closed.
                    engine?.setupRemoteVideo(
                        VideoCanvas(
                            null, Constants.RENDER_MODE_HIDDEN,
                            uid
                        )
                    )
                }

                context?.finishAll(5)
            }

        }

        // These overrides only call super and add no behavior.
        override fun onLocalAudioStats(stats: LocalAudioStats) {
            super.onLocalAudioStats(stats)
        }

        override fun onRemoteAudioStats(stats: RemoteAudioStats) {
            super.onRemoteAudioStats(stats)
        }

        override fun onLocalVideoStats(source: Constants.VideoSourceType?, stats: LocalVideoStats) {
            super.onLocalVideoStats(source, stats)
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats) {
            super.onRemoteVideoStats(stats)
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        }

    }

    /**
     * Builds the listener, creates the client with the stored activity and app_id, then logs in. A
     * thrown exception reports data-point id 22 and closes the activity.
     */
    private fun initRtmClient() {
        try {
            mClientListener = object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    XLog.i("onConnectionStateChanged    state==$state    reason==$reason")
                    BuglyLog.i("initRtmClient", "onConnectionStateChanged    state==$state    reason==$reason")
                    // Only states 1 and 5 are acted on. State 1 only uploads a crash message and
                    // keeps the activity open; state 5 also reports id 20 and closes it.
                    when (state) {
                        // 连接已断开
                        1 ->
                            handler.post {
                                CustomCrashUtil.upLoadCrash(
                                    "声网Rtm断连    reason==$reason"
                                )
                            }
                        // 连接被中止
                        5 ->
                            handler.post {
                                CustomCrashUtil.upLoadCrash(
                                    "声网Rtm连接异常断开    reason==$reason"
                                )

                                //上报坐标点
                                val params: MutableMap<String, Any> = LinkedHashMap()
                                params["event_id"] = "remoteControl.error2"
                                val props: MutableMap<String, Any?> = LinkedHashMap()
                                props["id"] =  20
                                params["property"] = props
                                AppDataManager.intance.appViewModel.postDataPointApp(params)

                                context?.finishAll(5)
                            }
                        else -> {}
                    }
                }

                override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                    val messageData = message?.rawMessage
                    if (messageData != null && messageData.size >= 4) {
                        // 前4个字节为命令号，其余为数据
                        var bytes = ByteArray(4)
                        System.arraycopy(messageData, 0, bytes, 0, 4)
                        // ByteUtils.bytesToInt reads the command id from offset 0 of the 4-byte
                        // copy.
                        val commandId: Int = ByteUtils.bytesToInt(bytes, 0)

                        // The payload is every byte after the command id. A 10-byte message gives
                        // a 6-byte payload; a 4-byte message gives an empty one.
                        bytes = ByteArray(messageData.size - 4)
                        XLog.i("createDataChannel  onMessage   toHexStringForLog==${BytesUtils.toHexStringForLog(messageData)}")
                        System.arraycopy(messageData, 4, bytes, 0, bytes.size)
                        val receiveDataBean = ReceiveDataBean(commandId, bytes)

                        // Received messages go into the same stream as socket data. If
                        // SocketManager.EVENT_SOCKET_RECEIVE_DATA is null, the message is dropped.
                        SocketManager.EVENT_SOCKET_RECEIVE_DATA?.onNext(receiveDataBean)
                    }
                    XLog.i("onMessageEvent    record==$message")
                }

                // Expiry reports data-point id 21 and closes the activity. No token is renewed.
                override fun onTokenExpired() {
                    XLog.i("onTokenExpired")
                    handler.post {
                        CustomCrashUtil.upLoadCrash("声网Rtm token过期断开")
                        //上报坐标点
                        val params: MutableMap<String, Any> = LinkedHashMap()
                        params["event_id"] = "remoteControl.error2"
                        val props: MutableMap<String, Any?> = LinkedHashMap()
                        props["id"] =  21
                        params["property"] = props
                        AppDataManager.intance.appViewModel.postDataPointApp(params)

                        context?.finishAll(5)
                    }

                }

                // Only logged; no new token is requested before expiry.
                override fun onTokenPrivilegeWillExpire() {
                    XLog.i("onTokenPrivilegeWillExpire")
                }

                override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) {
                    XLog.i("onPeersOnlineStatusChanged")
                }
            }

            rtmClient = RtmClient.createInstance(
                context,
                agoraBean?.app_id,
                mClientListener
            )
            // Login is asynchronous, so initRtmClient returns before its result arrives.
            rtmLogin(agoraBean)
        } catch (e: Exception) {
            XLog.e("e.message==" + e.message)
            CustomCrashUtil.upLoadCrash(
                "声网Rtm初始化错误   e.message==${e.message}"
            )

            //上报坐标点
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["event_id"] = "remoteControl.error2"
            val props: MutableMap<String, Any?> = LinkedHashMap()
            props["id"] =  22
            params["property"] = props
            AppDataManager.intance.appViewModel.postDataPointApp(params)

            context?.finishAll(5)
        }

        // Runs after the try/catch, so it executes even when setup failed and finishAll has
        // already been called.
        mSendMsgOptions = SendMessageOptions()
    }

    /**
     * Uses rtm_token and rtm_uid_app from the bean. Success posts kvsLoadSuccess to the activity
     * on the main thread. Failure reports data-point id 23 and closes the activity.
     */
    private fun rtmLogin(agoraBean: AgoraBean?) {
        rtmClient?.login(
            agoraBean?.rtm_token,
            agoraBean?.rtm_uid_app,
            object : ResultCallback<Void> {
                override fun onSuccess(responseInfo: Void?) {
                    XLog.i("login success!")
                    handler.post {
                        context?.kvsLoadSuccess()
                    }
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    XLog.i("login fail!    errorInfo.toString()===$errorInfo")
                    handler.post {

                        CustomCrashUtil.upLoadCrash(
                            "声网Rtm登录失败   errorInfo.toString()===$errorInfo"
                        )

                        //上报坐标点
                        val params: MutableMap<String, Any> = LinkedHashMap()
                        params["event_id"] = "remoteControl.error2"
                        val props: MutableMap<String, Any?> = LinkedHashMap()
                        props["id"] =  23
                        params["property"] = props
                        AppDataManager.intance.appViewModel.postDataPointApp(params)

                        context?.finishAll(5)
                    }
                }
            })
    }

    private fun rtmLogout() {
        // Logout is asynchronous and its outcome is only logged. onDestroy releases the client
        // right after making this call and does not wait for it.
        rtmClient?.logout(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                XLog.i("logout success!")
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                XLog.i("logout fail! errorInfo==$errorInfo")
            }
        })
    }

    private fun rtmLeave() {

    }

    /**
     * Sends the given bytes unchanged as a raw message to the peer rtm_uid_loona. Nothing happens
     * while rtmClient is null, and a failed send is only logged.
     */
    fun rtmSendMessage(array: ByteArray) {
        val message = rtmClient?.createMessage()
        message?.rawMessage = array
        rtmClient?.sendMessageToPeer(
            agoraBean?.rtm_uid_loona,
            message, mSendMsgOptions, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    XLog.i("rtmSendMessage   success!")
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    val errorCode = errorInfo.errorCode
                    XLog.i("rtmSendMessage   fail!    errorInfo==$errorInfo")
                }
            })
    }


    /**
     * Logs out of RTM and releases the client, then leaves the RTC channel. RtcEngine.destroy is posted so it runs after
     * work already queued on the main looper. engine is cleared at once, so later engine?. calls
     * do nothing.
     */
    fun onDestroy() {
        rtmLeave()
        // The logout result is not awaited before release on the next line.
        rtmLogout()
        rtmClient?.release()
        rtmClient = null

        if (engine != null) {
            engine!!.leaveChannel()
            handler.post { RtcEngine.destroy() }
            engine = null
        }
    }

    /**
     * Needs a live engine, because of the !! dereference. It records remoteUid in the bean's
     * channel, which means uid 0 when no remote user has joined yet.
     */
    fun startRemoteMediaRecorder(filePath: String) {

        mediaRecorder = engine!!.createMediaRecorder(RecorderStreamInfo(agoraBean?.channel, remoteUid))
        mediaRecorder!!.setMediaRecorderObserver(object : IMediaRecorderCallback{
            override fun onRecorderStateChanged(
                channelId: String?,
                uid: Int,
                state: Int,
                error: Int
            ) {
                XLog.i("RemoteMediaRecorder -- onRecorderStateChanged " +
                        "channelId=$channelId, uid=$uid, state=$state, error=$error")
                // States 2 and 3 trigger nothing. In the error state, only error 4 stops and
                // destroys the recorder on the main thread; other errors are only logged.
                when(state) {
                    // 录制开始
                    2 -> {

                    }
                    // 录制停止
                    3 ->{

                    }
                    // 录制出错
                    -1 -> {
                        when(error) {
                            4 -> {
                                handler.post {
                                    stopRemoteMediaRecorder()
                                }
                            }
                        }
                    }
                }
            }

            override fun onRecorderInfoUpdated(
                channelId: String?,
                uid: Int,
                info: RecorderInfo?
            ) {
                XLog.i("RemoteMediaRecorder -- onRecorderInfoUpdated " +
                        "channelId=$channelId, uid=$uid, fileName=${info?.fileName}, " +
                        "durationMs=${info?.durationMs}, fileSize=${info?.fileSize}")
            }
        })

        // The maximum duration is 2 * 60 * 1000 = 120000 ms, which is two minutes.
        var config = AgoraMediaRecorder.MediaRecorderConfiguration(
            /** Recording file path. */
            filePath,
            /** Recording file type. */
            1,
            /** Recorder stream type. */
            3,
            /** The maximum recording duration in ms. */
            2 * 60 * 1000,
            /** The interval of file information updating; 0 means no updates.*/
            0
        )
        // A nonzero result is only logged, and mediaRecorder stays assigned, so
        // stopRemoteMediaRecorder can still be called afterwards.
        var ret = mediaRecorder!!.startRecording(config)
        XLog.i("StartRecording ret=$ret    remoteUid==$remoteUid    agoraBean?.channel==${agoraBean?.channel}")
        if(ret != 0)
            XLog.i("RtcEngine.getErrorDescription(Math.abs(res))==${RtcEngine.getErrorDescription(Math.abs(ret))}")
    }

    /**
     * Stops recording, detaches the observer, asks the engine to destroy the recorder and clears
     * the field. A second call does nothing. If the engine is already null, the destroy call is
     * skipped but the field is still cleared.
     */
    fun stopRemoteMediaRecorder() {

        if(mediaRecorder != null) {
            var ret = mediaRecorder?.stopRecording()
            XLog.i("stopRemoteMediaRecorder ret==$ret    mediaRecorder==$mediaRecorder")

            mediaRecorder?.setMediaRecorderObserver(null)

            engine?.destroyMediaRecorder(mediaRecorder)
            mediaRecorder = null
        }
    }

    /**
     * Does nothing when the engine has not been created or has been destroyed.
     */
    fun muteAllRemoteAudioStreams(mute: Boolean) {
        engine?.muteAllRemoteAudioStreams(mute)
    }

    /**
     * Mutes or unmutes the recorded microphone signal while the track stays published. Does
     * nothing without an engine.
     */
    fun muteRecordingSignal(mute: Boolean) {
        engine?.muteRecordingSignal(mute)
    }
}
