/*
 * Sets up a WebRTC call between this device and a peer, exchanging SDP offers, answers and ICE
 * candidates over one of two signaling paths chosen by isRemoteControl. When it is 1, a signed
 * WebSocket to the Kinesis Video signaling channel is built from intent extras. Any other value
 * sends JSON inside command 5 frames over the app socket and reads replies from the device data
 * stream. registerAnalytics must run first: it stores the activity and runs initView, which builds
 * the EGL context, audio module, factory and local tracks before any peer connection. ICE
 * candidates that arrive before SDP exchange with their sender is complete are queued per sender
 * id and flushed once an answer is set or sent. release tears everything down once on an IO
 * coroutine, then runs the caller's block on the main thread.
 */
package com.lanbera.cutedogbot.game.control.kvsimpl

import android.content.Context
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.text.TextUtils
import android.util.Base64
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSSessionCredentials
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
import com.lanbera.cutedogbot.game.control.bean.ControlRemoteBean
import com.lanbera.cutedogbot.game.control.bean.SendStartVideoBean
import com.lanbera.cutedogbot.game.control.signaling.SignalingListener
import com.lanbera.cutedogbot.game.control.signaling.model.Event
import com.lanbera.cutedogbot.game.control.signaling.model.Message
import com.lanbera.cutedogbot.game.control.signaling.tyrus.SignalingServiceWebSocketClient
import com.lanbera.cutedogbot.game.control.utils.AwsV4Signer
import com.lanbera.cutedogbot.game.control.webrtc.KinesisVideoPeerConnection
import com.lanbera.cutedogbot.game.control.webrtc.KinesisVideoSdpObserver
import com.lanbera.cutedogbot.game.control.webrtc.record.WebRTCVideoRecorder
import com.lanbera.cutedogbot.gamephoto.base.delegate.ControlDelegate
import com.lanbera.cutedogbot.gamephoto.base.delegate.DelegateCallBack
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.SendDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.xuhao.didi.core.utils.BytesUtils

import io.reactivex.disposables.Disposable

import java.net.URI
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import java.util.concurrent.Executors

import javax.websocket.CloseReason
import javax.websocket.Session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoEncoderSupportedCallback
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.createCustomVideoEncoderFactory
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.audio.setAudioTrackSamplesReadyCallback

/**
 * KVS连接peerConnection的工具类
 */
class KvsUtilsImpl : ControlDelegate, DefaultLifecycleObserver {

    private val TAG = "KvsUtilsImpl"
    private val TAG_KVS = "KVS LOG:"
    private val AudioTrackID = "KvsAudioTrack"
    private val VideoTrackID = "KvsVideoTrack"
    private val LOCAL_MEDIA_STREAM_LABEL = "KvsLocalMediaStream"
    /**
     * Capture settings passed to startCapture in playLocaleVideo, which asks the camera for
     * 600x450 frames at 30 fps.
     */
    private val VIDEO_SIZE_WIDTH = 600
    private val VIDEO_SIZE_HEIGHT = 450
    private val VIDEO_FPS = 30

    /**
     * ICE servers for the RTC configuration. createPeerConntion appends to this list and nothing
     * in this class clears it.
     */
    private val peerIceServers: MutableList<PeerConnection.IceServer> = ArrayList()

    /** controlRemote 请求成功回调的实体类  */
    private var controlRemote: ControlRemoteBean? = null

    /** 通道anr  */
    private var mChannelArn: String? = null

    /** 客户端id  */
    private var mClientId: String? = null

    /** 通道地址 反控使用的服务器地址，包含请求地址以及需要填充的请求参数  */
    private var mWssEndpoint: String? = null

    /** 通道所在区域  */
    private var mRegion: String? = null

    /** client和server的双向通信管道  */
    @Volatile
    private var client: SignalingServiceWebSocketClient? = null

    /**
     * peerConnection的代表，webrtc的主要用法，生成sdp，添加ice 打开数据通道，获取远端媒体信息进行播放等操作。其他的对象都是
     * 从这个对象衍生而出
     */
    private var peerConnection: PeerConnection? = null
    /**
     * Built in createPeerConnectionFactory. Every audio and video source, track and the peer
     * connection come from it, so release disposes it only after those objects.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null

    /** 远端视频轨道  */
    private var remoteVideoTrack: VideoTrack? = null

    /** 播放音频  */
    private var remoteAudioTrack: AudioTrack? = null

    /**
     * 本地视频轨道
     */
    private var localVideoTrack: VideoTrack? = null

    /**
     * 播放本地音频的
     */
    private var localAudioTrack: AudioTrack? = null
    /**
     * Shared EGL context created in initAudioCallBack. It feeds the encoder and decoder factories,
     * the capture texture helper, the view callbacks and the recorder, so it must exist before
     * createPeerConnectionFactory runs.
     */
    private var rootEglBase: EglBase? = null
    /**
     * Ordered channel made by createDataChannel. sendMessage writes binary frames to it, and it
     * stays null until a peer connection exists.
     */
    var dataChannel: DataChannel? = null

    /**
     * 对端的client id
     */
    private var recipientClientId: String? = null
    /**
     * Picks the front or back camera in createVideoSource. initView runs createVideoSource before
     * createPeerConntion reads the cameraFrontFacing extra, so the first camera choice uses this
     * initial true.
     */
    private var mCameraFacingFront = true
    private lateinit var activity: AppCompatActivity
    /**
     * Mode selector. 1 uses the WebSocket signaling path; any other value uses the socket path,
     * and 3 also requests video start during setup. The default 2 holds until registerAnalytics
     * sets it.
     */
    private var isRemoteControl = 2
    /**
     * Assigned in initAudioCallBack and handed to the factory. release calls release() on it
     * during teardown.
     */
    private lateinit var audioDeviceModule: JavaAudioDeviceModule
    var audioSource: AudioSource? = null
    private var localeVideoSource: VideoSource? = null
    private var localeVideoCapture: VideoCapturer? = null
    private var localSurfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * UI hooks for views and connection state. Each use goes through a null check or ?., so view
     * wiring is skipped while it is null.
     */
    private var delegateCallBack: DelegateCallBack? = null

    private val ENABLE_H264_HIGH_PROFILE = true
    /**
     * Passed to createCustomVideoEncoderFactory together with the H264 high profile flag above.
     */
    private var ENABLE_INTEL_VP8_ENCODER = false

    /**
     * Maps a sender client id to the peer connection once SDP exchange with that sender is done. A
     * present key means that sender's candidates go straight to addIceCandidate. Keys may be null.
     */
    private val peerConnectionFoundMap = HashMap<String?, PeerConnection?>()
    /**
     * Candidates that arrived before the key above existed, queued per sender in arrival order.
     * Both maps are read and written only inside synchronized(this).
     */
    private val pendingIceCandidatesMap = HashMap<String?, Queue<IceCandidate>>()
    /**
     * Audio routing saved before onAddStream switches to communication mode with speakerphone, so
     * that release can restore it.
     */
    private var originalAudioMode: Int? = null
    private var originalSpeakerphoneOn: Boolean? =null
    private var audioManager: AudioManager? =null

    /**
     * Subscription to the device data stream used by the socket signaling path. It is created once
     * in monitorDisposableData and cancelled in disposableDataCancel.
     */
    private var disposableData: Disposable? = null


    /**
     * Created by startRecord. It receives remote video as a sink and remote playback audio through
     * the track-start callback set in initAudioCallBack.
     */
    private var videoRecorder: WebRTCVideoRecorder? = null
    /**
     * Entry point that must run before any other method, because activity and audioDeviceModule
     * are lateinit. It registers this object as a lifecycle observer so that onDestroy triggers
     * release, stores the mode, then builds everything in initView.
     */
    override fun registerAnalytics(
        activity: AppCompatActivity,
        isRemoteControl: Int
    ) {
        this.activity = activity
        activity.lifecycle.addObserver(this)
        this.isRemoteControl = isRemoteControl
        initView()
    }

    /**
     * Controls two things separately: local microphone capture (isOpen) and remote playback
     * (soundIsOpen). The peer device is told through control command 10 with value 1 or 0, and
     * mode 1 uses the remote variant of the sender. An exception from the send skips the local
     * track and mute changes after it; the exception is only printed.
     */
    override fun isOpenAuto(isOpen: Boolean, soundIsOpen: Boolean) {
        try {
            remoteAudioTrack?.apply {
                setEnabled(soundIsOpen)
            }
            if (isRemoteControl == 1) {
                CommDataFactory.sendControlCommandRemote( 10, if (isOpen)1 else 0, this)
            } else {
                CommDataFactory.sendControlCommand( 10, if (isOpen)1 else 0)

            }
            localAudioTrack?.apply {
                setEnabled(isOpen)
            }

            // Mutes the system microphone as well as disabling the track. release clears this mute
            // again.
            audioManager?.setMicrophoneMute(!isOpen)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles only local playback of the peer's audio and sends nothing to the peer.
     */
    override fun isRemoteOpenAuto(isOpen: Boolean) {
        remoteAudioTrack?.apply {
            setEnabled(isOpen)
        }
    }



    override fun setDelegateCallBack(delegateCallBack: DelegateCallBack) {
        this.delegateCallBack = delegateCallBack
    }

    /**
     * Order matters here. The WebRTC library must be initialized before a factory is built.
     * initAudioCallBack creates rootEglBase and the audio module that the factory needs. Sources
     * and tracks need the factory.
     */
    private fun initView() {
        //使屏幕常亮
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initializeWebRtc()
        initAudioCallBack()
        createPeerConnectionFactory()
        createAudioSource()
        createVideoSource()
        // createPeerConntion reads the intent extras (endpoint, channel, client id, region,
        // credentials) that the URL and signer below depend on, so it must run before them.
        if (isRemoteControl == 1) {
            playLocaleVideo()
            createPeerConntion()
            //remote设备 通过wss和通道服务器建立联系
            val urlStr = "$mWssEndpoint?X-Amz-ChannelARN=$mChannelArn&X-Amz-ClientId=$mClientId"
            // The URL carries the channel and client id as query parameters. AwsV4Signer signs it
            // with these STS values, using an empty session token when the credentials are not
            // session credentials.
            val awsAccessKey: String? = controlRemote?.kvs?.sts?.accessKeyId
            val awsSecretKey: String? = controlRemote?.kvs?.sts?.secretAccessKey
            val sessionToken: String? = controlRemote?.kvs?.sts?.sessionToken
            val credentials: AWSCredentials? =
                AwsV4Signer.getSessionCredentials(awsAccessKey, awsSecretKey, sessionToken)
            val request: URI = AwsV4Signer.sign(
                URI.create(urlStr),
                credentials?.awsAccessKeyId, credentials?.awsSecretKey, if (credentials is AWSSessionCredentials) credentials.sessionToken else "",
                URI.create(mWssEndpoint),
                mRegion
            )

            // Callbacks for the WebSocket path. Each one replaces a blank sender id with a fixed
            // fallback id, so map keys and recipientClientId are not blank.
            val signalingListener = object : SignalingListener() {
                override fun onSdpOffer(offerEvent: Event) {

                    if (offerEvent.senderClientId.isNullOrBlank()) {
                        offerEvent.senderClientId = "bigTreeId"
                    }
                    // The remote offer is applied first and the sender becomes the recipient.
                    // createSdpAnswer registers the peer connection under that id only in its
                    // success callback, so this sender's candidates are queued until then.
                    val sdp: String = Event.parseOfferEvent(offerEvent)
                    XLog.i("$TAG_KVS onSdpOffer sdp==$sdp    offerEvent.getSenderClientId()==${offerEvent.senderClientId}")
                    peerConnection?.setRemoteDescription(
                        KinesisVideoSdpObserver(),
                        SessionDescription(SessionDescription.Type.OFFER, sdp)
                    )
                    recipientClientId = offerEvent.senderClientId
                    createSdpAnswer()
                }

                override fun onSdpAnswer(answerEvent: Event) {
                    XLog.i("$TAG_KVS onSdpAnswer answerEvent=" + JsonTricks.getSimpleString(answerEvent))
                    if (answerEvent.senderClientId.isNullOrBlank()) {
                        answerEvent.senderClientId = "bigTreeId"
                    }
                    val sdp: String? = Event.parseSdpEvent(answerEvent)
                    val sdpAnswer = SessionDescription(SessionDescription.Type.ANSWER, sdp)
                    XLog.i("$TAG_KVS onSdpAnswer sdpAnswer=" + JsonTricks.getSimpleString(sdpAnswer))
                    peerConnection?.setRemoteDescription(
                        KinesisVideoSdpObserver(),
                        sdpAnswer
                    )
                    // Registering the connection before draining means candidates that arrive
                    // during the drain go straight to addIceCandidate instead of into a queue that
                    // has already been removed.
                    synchronized(this@KvsUtilsImpl) { peerConnectionFoundMap[answerEvent.senderClientId] = peerConnection }
                    handlePendingIceCandidates(answerEvent.senderClientId)
                }

                override fun onIceCandidate(message: Event) {
                    XLog.i("$TAG_KVS onIceCandidate message=" + JsonTricks.getSimpleString(message))
                    if (message.senderClientId.isNullOrBlank()) {
                        message.senderClientId = "bigTreeId"
                    }
                    // A candidate that fails to parse is logged and dropped.
                    val iceCandidate: IceCandidate? = Event.parseIceCandidate(message)
                    if (null != iceCandidate) {
                        XLog.i("$TAG_KVS onIceCandidate iceCandidate=" + JsonTricks.getSimpleString(iceCandidate))
                        checkAndAddIceCandidate(message, iceCandidate)
                    } else {
                        XLog.i("$TAG_KVS onIceCandidate iceCandidate is null")
                    }
                }

                // Any transport error on the signaling socket is reported and the remote activity
                // is closed with finishAll(5).
                override fun onException(msg: String?) {
                    XLog.e("$TAG_KVS onException msg==$msg")
                    CustomCrashUtil.upLoadCrash("webSocket信令服务器传输过程中失败    msg==$msg")
                    finishRemoteActivity()
                }

                override fun onClose(session: Session?, closeReason: CloseReason?) {
                }
            }
            // The client is created on Dispatchers.IO, off the main thread. Handler message 2 is
            // queued for 20 s and removed once the client is open. Message 3 is queued for 30 s
            // and removed in onAddStream when remote media arrives.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Create Signaling Client
                    client = SignalingServiceWebSocketClient(request.toString(), signalingListener, Executors.newFixedThreadPool(10))
                    sendRemoteHandler( 2,20 * 1000L)
                    XLog.d("$TAG  Client connection " + if (client?.isOpen == true) "Successful" else "Failed")
                } catch (e: Exception) {
                    CustomCrashUtil.upLoadCrash("webSocket信令服务器初始化失败    e.message==" + e.message)
                    //连接服务器失败 返回控制页面
                    finishRemoteActivity()
                }
                // After connecting to signaling service channel check if the client is valid and then proceed further
                if (isValidClient()) {
                    // This side is the offerer on the WebSocket path. The offer is created only
                    // after the client is confirmed open, because createSdpOffer sends it through
                    // this client.
                    removeRemoteHandler(2)
                    XLog.d(TAG + "  Client connected to Signaling service " + client?.isOpen)
                    createSdpOffer()
                    sendRemoteHandler(3,30 * 1000L)
                } else {
                    CustomCrashUtil.upLoadCrash("webSocket信令服务器开启失败    client==$client      client?.isOpen==${client?.isOpen}")
                    finishRemoteActivity()
                    XLog.e("Error in connecting to signaling service")
                }
            }
        } else {
            //Loona设备需要和控制端建立socket连接
            monitorDisposableData()
            // The other modes listen on the device data stream for command 100900 replies. Mode 3
            // also asks the peer to start video by sending session type 0 through command 3.
            if (isRemoteControl == 3) {
                //请求打开webrtc
                sendVideoAnswer(0)
            }
        }
    }

    /**
     * Must run once before any PeerConnectionFactory is built. It enables WebRTC's internal
     * tracer.
     */
    private fun initializeWebRtc() {
        PeerConnectionFactory.initialize( PeerConnectionFactory.InitializationOptions.builder(activity.applicationContext).setEnableInternalTracer(true).createInitializationOptions())
    }

    /**
     * Creates the shared EGL context and the audio device module. The module's
     * SamplesReadyCallback is empty, so captured microphone samples are not used here.
     */
    private fun initAudioCallBack() {
        rootEglBase = EglBase.create()
        XLog.i("rootEglBase    initAudioCallBack==$rootEglBase")
        val audioTrackStateCallback =  object : JavaAudioDeviceModule.AudioTrackStateCallback {
            override fun onWebRtcAudioTrackStart() {
                // Installed when playback starts. The lambda reads videoRecorder for each batch,
                // so played audio reaches a recorder that startRecord creates later and is dropped
                // while the recorder is null.
                audioDeviceModule.setAudioTrackSamplesReadyCallback { audioSamples ->
                    videoRecorder?.onWebRtcAudioRecordSamplesReady(
                        audioSamples
                    )
                }
            }

            override fun onWebRtcAudioTrackStop() {}
        }
        val audioRecordSamplesReadyCallback = JavaAudioDeviceModule.SamplesReadyCallback {
        }

        audioDeviceModule =
            JavaAudioDeviceModule.builder(activity)

                .setAudioTrackStateCallback(audioTrackStateCallback)
                .setSamplesReadyCallback(audioRecordSamplesReadyCallback).createAudioDeviceModule()
    }

    //创建本地connect
    private fun createPeerConnectionFactory() {
        // The current audio mode and speakerphone state are saved here, before onAddStream changes
        // them, so release can put them back. mode is asserted non-null.
        audioManager =
            activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        originalAudioMode = audioManager?.mode!!
        originalSpeakerphoneOn = audioManager?.isSpeakerphoneOn == true

        // The support callback accepts every codec info for VP8, VP9 and H264. The hardware
        // encoders share rootEglBase's context with the decoder factory below.
        val encoderFactory = createCustomVideoEncoderFactory(
            rootEglBase?.eglBaseContext,
            ENABLE_INTEL_VP8_ENCODER,
            ENABLE_H264_HIGH_PROFILE,
            object : VideoEncoderSupportedCallback {
                override fun isSupportedVp8(info: MediaCodecInfo): Boolean = true

                override fun isSupportedVp9(info: MediaCodecInfo): Boolean = true

                override fun isSupportedH264(info: MediaCodecInfo): Boolean = true
            }
        )

        peerConnectionFactory = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(rootEglBase?.eglBaseContext))
            .setVideoEncoderFactory(encoderFactory)
            .setAudioDeviceModule(audioDeviceModule)
            .createPeerConnectionFactory()
    }

    /**
     * The microphone track starts disabled and stays silent until isOpenAuto enables it.
     */
    private fun createAudioSource() {
        // create an audio track
        val audioConstraints = MediaConstraints()
        audioSource = peerConnectionFactory?.createAudioSource(audioConstraints)
        localAudioTrack =  peerConnectionFactory?.createAudioTrack(AudioTrackID, audioSource)
        //取消本地音频
        localAudioTrack?.setEnabled(false)
    }

    /**
     * Each matching camera overwrites localeVideoCapture, so the last matching device name wins.
     * If none match, the capturer stays null and later capture calls are skipped by ?..
     * createVideoSource(false) marks the source as not a screencast.
     */
    private fun createVideoSource() {
        val enumerator: CameraEnumerator = Camera1Enumerator(false)
        //获取手机相机方向
        for (device in enumerator.deviceNames) {
            if (if (mCameraFacingFront) enumerator.isFrontFacing(device) else enumerator.isBackFacing(
                    device
                )
            ) {
                localeVideoCapture = enumerator.createCapturer(device, null)
            }
        }
        localeVideoSource = peerConnectionFactory?.createVideoSource(false)
        localVideoTrack = peerConnectionFactory?.createVideoTrack(VideoTrackID,localeVideoSource)
        //取消本地视频
        localVideoTrack?.setEnabled(false)
    }

    /**
     * Runs on the UI thread. The capturer must be initialized with the texture helper and the
     * source's observer before startCapture. The delegate hooks run in this order: local view
     * init, local sink, remote view init. rootEglBase and localVideoTrack are asserted non-null.
     */
    private fun playLocaleVideo() {
        activity.runOnUiThread {
            // SurfaceTextureHelper.create starts its own handler thread; here it reuses the UI
            // thread's name for it.
            val threadName = Thread.currentThread().name
            val surfaceTextureHelper =
                SurfaceTextureHelper.create(threadName, rootEglBase?.eglBaseContext)
            localSurfaceTextureHelper = surfaceTextureHelper
            localeVideoCapture?.initialize(
                surfaceTextureHelper,
                activity.applicationContext,
                localeVideoSource?.capturerObserver
            )
            localeVideoCapture?.startCapture(VIDEO_SIZE_WIDTH, VIDEO_SIZE_HEIGHT, VIDEO_FPS)
            if (null != delegateCallBack) {
                delegateCallBack!!.localViewInit(rootEglBase!!)
            }
            if (null != delegateCallBack) {
                delegateCallBack!!.localViewAddSink(localVideoTrack!!)
            }
            if (null != delegateCallBack) {
                delegateCallBack!!.remoteViewInit(rootEglBase!!)
            }
        }
    }

    /**
     * 创建peerConntion
     */
    private fun createPeerConntion() {
        // Creating local peer connection & local stream and initiate SDP exchange
        // 1. If you receive an offer, you initiate a local stream and add it
        // 2. If you send an offer, you also initiate a local stream
        val intent = activity.intent
        //返回远端源的json转化成的bean实体
        controlRemote = intent.getSerializableExtra("ControlRemote") as ControlRemoteBean?
        mChannelArn = intent.getStringExtra("channelArn")
        mWssEndpoint = intent.getStringExtra("wssEndpoint")
        mClientId = intent.getStringExtra("clientId")
        // A missing or blank clientId extra is replaced by a random UUID. This keeps the non-null
        // assertion on mClientId in createIceCandidateMessage valid after this method has run.
        if (mClientId.isNullOrBlank()) {
            mClientId = UUID.randomUUID().toString()
        }
        // The three ICE lists are read together by index. The URI list drives the loop, so the
        // username and password lists need at least as many entries, or indexing throws.
        val iceServerUserNameList: ArrayList<String>? =
            intent.getStringArrayListExtra("iceServerUserName")
        val iceServerPasswordList: ArrayList<String>? =
            intent.getStringArrayListExtra("iceServerPassword")
        val iceServerUriList: ArrayList<*>? =
            intent.getSerializableExtra("iceServerUri") as ArrayList<*>?
        mRegion = intent.getStringExtra("region")
        mCameraFacingFront =
            intent.getBooleanExtra("cameraFrontFacing", true)
        // Add a stun server to ICE by default
        if (!TextUtils.isEmpty(mRegion)) {
            // For example, region eu-west-1 gives
            // stun:stun.kinesisvideo.eu-west-1.amazonaws.com:443. It is added only when the region
            // extra is non-empty.
            val stunUrl = String.format("stun:stun.kinesisvideo.%s.amazonaws.com:443", mRegion)
            val iceServer = PeerConnection.IceServer.builder(stunUrl).createIceServer()
            peerIceServers.add(iceServer)
        }
        if ((iceServerUriList != null) && (iceServerUserNameList != null) && (iceServerPasswordList != null)) {
            for (i in iceServerUriList.indices) {
                // Each URI element is turned into a string with every '[' and ']' removed. An
                // element that prints as [turn:a, turns:b] becomes the single string turn:a,
                // turns:b.
                val iceServer = PeerConnection.IceServer.builder(iceServerUriList[i].toString().replace("[","").replace("]",""))
                    .setUsername(iceServerUserNameList[i])
                    .setPassword(iceServerPasswordList[i])
                    .createIceServer()
                XLog.d("$TAG  $TAG  IceServer details (TURN) = ${iceServer.urls}")
                peerIceServers.add(iceServer)
            }
        }
        // All candidate types are allowed, media is bundled on one transport with RTCP muxed,
        // unified-plan SDP is used with ECDSA certificates, and TCP candidates are not gathered.
        val rtcConfig = PeerConnection.RTCConfiguration(peerIceServers)
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        // With continual gathering, onIceCandidate can fire again after the first batch, and each
        // new candidate is signaled to the peer.
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED
        peerConnection = peerConnectionFactory?.createPeerConnection(
            rtcConfig,
            object : KinesisVideoPeerConnection() {
                override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
                    XLog.i("$TAG_KVS createLocalPeerConnection  onConnectionChange PeerConnectionState=$newState")
                }

                override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
                    super.onIceConnectionChange(iceConnectionState)
                    XLog.i("$TAG_KVS createLocalPeerConnection  onIceConnectionChange iceConnectionState=$iceConnectionState")
                    delegateCallBack?.onIceConnectionChange(iceConnectionState)
                }

                // Each locally gathered candidate goes out right away. In mode 1 it is sent
                // through the WebSocket client and nothing is sent while that client is null; in
                // other modes it goes through sendMsg over the socket.
                override fun onIceCandidate(iceCandidate: IceCandidate) {
                    super.onIceCandidate(iceCandidate)
                    val message: Message = createIceCandidateMessage(iceCandidate)
                    XLog.i("$TAG_KVS createLocalPeerConnection  onIceCandidate message=" + JsonTricks.getSimpleString(message))
                    if (isRemoteControl == 1) {
                        client?.sendIceCandidate(message)
                    } else {
                        XLog.i("$TAG_KVS  ice数据$message")
                        sendMsg(message)
                    }
                }

                // Only the first video and first audio track of the remote stream are kept.
                // Enabling remote audio also switches the system to communication mode with the
                // speakerphone on; release restores both.
                override fun onAddStream(mediaStream: MediaStream) {
                    XLog.i("$TAG_KVS createLocalPeerConnection  onAddStream mediaStream=" + JsonTricks.getDebugSimpleString(mediaStream))
                    remoteVideoTrack =if (!(mediaStream.videoTracks.isNullOrEmpty())) mediaStream.videoTracks[0] else null
                    remoteAudioTrack = if (!(mediaStream.audioTracks.isNullOrEmpty())) mediaStream.audioTracks[0] else null

                    remoteAudioTrack?.apply {
                        setEnabled(true)
                        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                        audioManager?.isSpeakerphoneOn = true
                        XLog.i("$TAG  remoteAudioTrack : audioManager?.isSpeakerphoneOn=${audioManager?.isSpeakerphoneOn}")
                    }

                    // apply returns the track itself, so the ?: log runs only when there is no
                    // remote video track. The sink is attached in a decorView post on the UI
                    // thread.
                    remoteVideoTrack?.apply {
                        activity.runOnUiThread {
                            try {
                                XLog.i("$TAG  remoteVideoTrackId=${remoteVideoTrack?.id()} videoTrackState=${remoteVideoTrack?.state()}" )
                                activity.window.decorView.post {
                                    delegateCallBack?.remoteVideoTrackAddSink(remoteVideoTrack!!)
                                }
                            } catch (e: Exception) {
                                XLog.e("Error in setting remote video view" + e)
                            }
                        }
                    } ?: XLog.e("Error in setting remote track")
                    // Remote media has arrived, so the 30 s handler message 3 queued after
                    // signaling connected is cancelled.
                    removeRemoteHandler(3)
                    delegateCallBack?.onAddStreamCallBack()
                }
            })
        // Create media stream that will be sent to remote peer
        val stream =  peerConnectionFactory?.createLocalMediaStream(LOCAL_MEDIA_STREAM_LABEL)
        // Both local tracks are added to the stream and then to the peer connection under the
        // stream's id. They stay disabled: the audio until isOpenAuto enables it, the video as set
        // in createVideoSource.
        stream?.apply {
            // Add video and audio if available
            addTrack(localVideoTrack)
            addTrack(localAudioTrack)
            if (videoTracks.size > 0) {
                peerConnection?.addTrack(videoTracks[0], listOf(stream.id))
            }
            if (audioTracks.size > 0) {
                peerConnection?.addTrack(audioTracks[0], listOf(stream.id))
                XLog.d(TAG + "  Sending audio track ")
            }
        }
        // The data channel is created before any offer or answer, so it is part of the first
        // negotiation.
        createDataChannel()
    }

    /**
     * The recorder is created only when rootEglBase exists, and it gets remote video only if the
     * remote track has already arrived. Audio reaches it through the playback callback installed
     * in initAudioCallBack.
     */
    fun startRecord(filePath:String){
        val fileStr = FileTricks.checkAndMakeDir(filePath)
        XLog.i("rootEglBase    startRecord==$rootEglBase")
        if (rootEglBase != null) {
            videoRecorder = WebRTCVideoRecorder(
                rootEglBase!!.eglBaseContext,
                true
            )
        }
        remoteVideoTrack?.addSink(videoRecorder)
        videoRecorder?.apply {
            setFilePath(fileStr)
            start()
        }
    }

    /**
     * Detaches the recorder from the remote video and stops it. videoRecorder itself stays set.
     */
    fun stopRecord(){
        remoteVideoTrack?.removeSink(videoRecorder)
        videoRecorder?.stop()

    }

    /**
     * These three helpers act only when the activity is a ControlRemoteNewActivity; with any other
     * activity they do nothing.
     */
    private fun finishRemoteActivity() {
        val fragmentActivity: AppCompatActivity = activity
        if (fragmentActivity is ControlRemoteNewActivity) {
            fragmentActivity.finishAll(5)
        }
    }
    private fun sendRemoteHandler(handByte:Int,delay:Long) {
        val fragmentActivity: AppCompatActivity = activity
        if (fragmentActivity is ControlRemoteNewActivity) {
            fragmentActivity.handler.sendEmptyMessageDelayed(handByte, delay)
        }
    }
    private fun removeRemoteHandler(handByte:Int) {
        val fragmentActivity: AppCompatActivity = activity
        if (fragmentActivity is ControlRemoteNewActivity) {
            fragmentActivity.handler.removeMessages(handByte)
        }
    }

    /**
     * 校验客户端是否已创建并处于连接状态
     */
    private fun isValidClient(): Boolean {
        // True only when the client exists and its socket reports open.
        return null != client && client!!.isOpen
    }

    /**
     * This drains the sender's queue in arrival order. Each candidate is removed after one attempt
     * whether or not addIceCandidate succeeded, so a failed candidate is never retried. The map
     * entry is dropped first, and later candidates from this sender go straight to the peer
     * connection.
     */
    private fun handlePendingIceCandidates(clientId: String?) {
        // The queue is taken out under the lock and drained outside it (see checkAndAddIceCandidate).
        val pendingIceCandidatesQueueByClientId: Queue<IceCandidate>?
        val peerConnectionFound: PeerConnection?
        synchronized(this) {
            pendingIceCandidatesQueueByClientId = pendingIceCandidatesMap.remove(clientId)
            peerConnectionFound = peerConnectionFoundMap[clientId]
        }

        XLog.i("$TAG_KVS handlePendingIceCandidates clientId=$clientId   pendingIceCandidatesQueueByClientId=$pendingIceCandidatesQueueByClientId")
        while (null != pendingIceCandidatesQueueByClientId && !pendingIceCandidatesQueueByClientId.isEmpty()) {
            val iceCandidate = pendingIceCandidatesQueueByClientId.peek()
            XLog.i("$TAG_KVS handlePendingIceCandidates iceCandidate=" + JsonTricks.getSimpleString(iceCandidate))
            // If no peer connection is registered for this id, the ?. call yields null and the log
            // says Failed. The candidate is still removed.
            val success = peerConnectionFound?.addIceCandidate(iceCandidate)
            XLog.i("$TAG  Added ice candidate after SDP exchange $iceCandidate ${if (success == true) "Successfully" else "Failed"}")
            pendingIceCandidatesQueueByClientId.remove()
        }
    }

    private fun checkAndAddIceCandidate(message: Event?, iceCandidate: IceCandidate) {
        // The lock covers the maps only. The candidate is added outside it, as addIceCandidate
        // waits for the WebRTC signaling thread, whose callbacks take the lock too.
        val peerConnectionFound = synchronized(this) {
            XLog.i("$TAG_KVS checkAndAddIceCandidate peerConnectionFoundMap.containsKey(message.getSenderClientId())=" + peerConnectionFoundMap.containsKey(message?.senderClientId))
            if (!peerConnectionFoundMap.containsKey(message?.senderClientId)) {
                XLog.d("$TAG  SDP exchange is not complete. Ice candidate $iceCandidate + added to pending queue")


                // The first early candidate from a sender creates a LinkedList queue, and later
                // ones are appended. Putting the same queue back stores the same object again. For
                // example, candidates A and B arriving before the answer give [A, B], which
                // handlePendingIceCandidates adds in that order.
                if (pendingIceCandidatesMap.containsKey(message?.senderClientId)) {
                    val pendingIceCandidatesQueueByClientId: Queue<IceCandidate> = pendingIceCandidatesMap[message?.senderClientId]!!
                    pendingIceCandidatesQueueByClientId.add(iceCandidate)
                    pendingIceCandidatesMap[message?.senderClientId] =pendingIceCandidatesQueueByClientId

                } else {
                    val pendingIceCandidatesQueueByClientId: Queue<IceCandidate> = LinkedList()
                    pendingIceCandidatesQueueByClientId.add(iceCandidate)
                    pendingIceCandidatesMap[message?.senderClientId] = pendingIceCandidatesQueueByClientId
                }
                // synchronized is inline, so this return leaves the whole function and releases
                // the lock.
                return
            }
            // The lock block evaluates to the registered connection for this sender.
            peerConnectionFoundMap[message?.senderClientId]
        }
        val success = peerConnectionFound?.addIceCandidate(iceCandidate)
        XLog.d("$TAG  Added ice candidate $iceCandidate ${if (success == true) "Successfully" else "Failed"}")
    }

    /**
     * The channel is labelled "dataChannel" and delivers in order. The observer only logs state
     * changes, and incoming messages are ignored.
     */
    private fun createDataChannel() {
        val init = DataChannel.Init()
        init.ordered = true
        dataChannel = peerConnection?.createDataChannel("dataChannel", init)
        dataChannel?.registerObserver(object : DataChannel.Observer {
            override fun onBufferedAmountChange(previousAmount: Long) {}

            override fun onStateChange() {
                XLog.i("$TAG_KVS dataChannel onStateChange state=${dataChannel?.state()}")
            }

            override fun onMessage(buffer: DataChannel.Buffer) {}
        })
    }

    /**
     * The JSON is built by string concatenation, without escaping. For example, sdp "candidate:1 1
     * udp x", sdpMid "0" and index 0 give {"candidate":"candidate:1 1 udp
     * x","sdpMid":"0","sdpMLineIndex":0}.
     */
    private fun createIceCandidateMessage(iceCandidate: IceCandidate): Message {
        val sdpMid = iceCandidate.sdpMid
        val sdpMLineIndex = iceCandidate.sdpMLineIndex
        // Mode 1 base64-encodes the payload as URL-safe text with no padding and no line breaks.
        // Other modes send the JSON text unchanged, since encoding it to UTF-8 bytes and decoding
        // them back gives the same string.
        val iceCandidateJson =
            "{\"candidate\":\"" + iceCandidate.sdp + "\",\"sdpMid\":\"" + sdpMid + "\",\"sdpMLineIndex\":" + sdpMLineIndex + "}"
        //mClientId 是本地的id
        val senderClientId: String = mClientId!!
        val message: Message
        if (isRemoteControl==1){
            message = Message(
                "ICE_CANDIDATE",
                recipientClientId,
                senderClientId,
                String(Base64.encode(iceCandidateJson.toByteArray(charset("utf-8")), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), charset("utf-8"))
            )

        }else{
            XLog.i("senderClientId===$senderClientId")
            message = Message(
                "ICE_CANDIDATE",
                StringUtils.isEmpty(recipientClientId),
                senderClientId,
                String(iceCandidateJson.toByteArray(charset("utf-8")), charset("utf-8"))
            )
        }

        return message
    }

    /**
     * Method to create SDP offer
     */
    private fun createSdpOffer() {
        // Create SDP constraints
        val sdpMediaConstraints = MediaConstraints()
        XLog.i("$TAG_KVS createSdpOffer createSdpOffer localPeer == null=" + (peerConnection == null) + "  sdpMediaConstraints==" + JsonTricks.getSimpleString(sdpMediaConstraints))
        // The offer asks to receive both video and audio from the peer.
        sdpMediaConstraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        sdpMediaConstraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        peerConnection?.createOffer(object : KinesisVideoSdpObserver() {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                XLog.i("$TAG_KVS createSdpOffer onCreateSuccess ="+sessionDescription.description +"    isValidClient ="+isValidClient())
                // Setting the local description starts ICE gathering, which leads to the
                // onIceCandidate callback in createPeerConntion. The socket path uses the Local
                // message builder and the WebSocket path uses the standard one.
                peerConnection?.setLocalDescription(KinesisVideoSdpObserver(), sessionDescription)

                val message: Message
                if (isRemoteControl != 1){
                    message = Message.createOfferMessageLocal(
                        sessionDescription,
                        mClientId
                    )

                }else{
                    message = Message.createOfferMessage(
                        sessionDescription,
                        mClientId
                    )
                }

                // In mode 1 the client is checked again at send time. If it is no longer open, the
                // failure path reports the error and closes the activity.
                if (isRemoteControl == 1) {
                    if (isValidClient()) {
                        client?.sendSdpOffer(message)
                    } else {
                        notifySignalingConnectionFailed()
                    }
                }else{
                    sendMsg(message)
                }
            }
        }, sdpMediaConstraints)
    }

    /**
     * Reports the failure, shows a toast, and closes the remote activity.
     */
    private fun notifySignalingConnectionFailed() {
        CustomCrashUtil.upLoadCrash("webSocket信令服务器建立失败    client==$client    client?.isOpen ==${client?.isOpen}")
        ToastUtils.showConnectFailed("Connection error to signaling")
        finishRemoteActivity()
    }

    /**
     * Method to create answer for SDP offer
     */
    private fun createSdpAnswer() {
        // Must follow setRemoteDescription of an offer. After the answer is sent, the peer
        // connection is registered under recipientClientId and that sender's queued candidates are
        // flushed.
        XLog.i("$TAG_KVS createSdpAnswer")
        peerConnection?.createAnswer(object :KinesisVideoSdpObserver() {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                XLog.i("$TAG_KVS createSdpAnswer onCreateSuccess     isRemoteControl==$isRemoteControl    sessionDescription=" + JsonTricks.getSimpleString(sessionDescription))
                peerConnection?.setLocalDescription(KinesisVideoSdpObserver(), sessionDescription)

                val message:Message
                if  (isRemoteControl != 1) {
                    message = Message.createAnswerMessageLocal(sessionDescription, recipientClientId)
                }else{
                    message = Message.createAnswerMessage(sessionDescription, recipientClientId)

                }

                if (isRemoteControl == 1) {
                    client?.sendSdpAnswer(message)
                } else {
                    sendMsg(message)
                }

                // Check if ICE candidates are available in local cache

                synchronized(this@KvsUtilsImpl) { peerConnectionFoundMap[recipientClientId] = peerConnection }
                handlePendingIceCandidates(recipientClientId)
            }
        }, MediaConstraints())
    }

    /**
     * Subscribes only once. Only command 100900 is handled: the first 4 bytes of the body are a
     * code and the rest is the payload. For example, a 10-byte body yields a 6-byte payload and a
     * 4-byte body an empty one. A body shorter than 4 bytes throws before dispatch, and the
     * exception is caught and printed.
     */
    private fun monitorDisposableData() {
        if (disposableData == null) {
            disposableData = MonitorDeviceUtils.monitorDeviceData()
                .subscribe({
                    try {
                    if (it.command == 100900) {
                        val intCode = ByteUtils.bytesToInt(it.body, 0)
                        val messageByteArray = ByteArray(it.body.size - 4)
                        if ((it.body.size - 4) > 0) {
                            System.arraycopy(it.body, 4, messageByteArray, 0, it.body.size - 4)
                        }
                        XLog.i("${intCode}发起视频消息")
                        when (intCode) {
                            // Code 3 is a video session reply. If session type 1 is accepted,
                            // capture, the peer connection and this side's offer are built only
                            // now. A payload that parses to null throws at !! and is caught below.
                            3 -> {
                                val videoBean: SendStartVideoBean =
                                    JsonTricks.getSimpleObject(
                                        String(messageByteArray, charset("utf-8")),
                                        SendStartVideoBean::class.java
                                    )!!
                                XLog.i("${videoBean.session_type}==发起视频消息${videoBean.result}  videoBean.webrtc_status =${videoBean.webrtc_status}")
                                if (videoBean.session_type == 1) {
                                    if (videoBean.result) {
                                        playLocaleVideo()
                                        createPeerConntion()
                                        createSdpOffer()
                                    } else {
                                        XLog.i("${intCode}loona应答发起视频消息 拒绝${videoBean}")
                                        delegateCallBack?.localErrorCallBack()
                                    }
                                } else if (videoBean.session_type == 3) {
                                    //loona应答关闭视频消息响应
                                    XLog.i("${intCode}loona关闭视频消息响应${videoBean}")
                                } else if (videoBean.session_type == 5) {
                                    XLog.i("${videoBean.session_type}当自己的webrtc建立后发送此消息给对方。告知webrtc正常建立${videoBean.webrtc_status}")
                                    if (videoBean.webrtc_status == 0) {
                                        delegateCallBack?.localErrorCallBack()
                                    }
                                }
                            }
                            // Code 5 carries signaling JSON. An offer that arrives before a peer
                            // connection exists throws at peerConnection!! in onSdpOffer and is
                            // caught below.
                            5 -> {
                                val signallingMessage: String = String(messageByteArray, charset("utf-8"))
                                receiveMsg(signallingMessage)
                            }
                            else -> {
                            }
                        }
                    }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Clearing the field lets monitorDisposableData subscribe again later.
     */
    private fun disposableDataCancel() {
        disposableData?.dispose()
        disposableData = null
    }

    /**
     * Signaling JSON goes out as control command 5. When the socket is not connected, the message
     * is logged and dropped without being queued.
     */
    private fun sendMsg(message: Message) {
        if (SocketManager.getInstance().isConnect) {
            XLog.i("sendMsg    JsonTricks.getSimpleString(message)==${JsonTricks.getSimpleString(message)}")
            CommDataFactory.sendControlCommand(5, JsonTricks.getSimpleString(message))
        } else {
            XLog.d("$TAG  SocketManager.getInstance().isNotConnect()")
        }
    }

    /**
     * Only text containing "messagePayload" is parsed. When action is present it overrides
     * messageType, and the type is matched without regard to case against the three handlers. An
     * empty payload is ignored.
     */
    private fun receiveMsg(message: String) {
        if (message.isNotEmpty() && message.contains("messagePayload")) {
            val offerEvent: Event? = JsonTricks.getSimpleObject(
                message,
                Event::class.java
            )
            if (null != offerEvent) {
                if (offerEvent.action != null) {
                    offerEvent.messageType = offerEvent.action
                }
                XLog.d(TAG + "  Offer received: SenderClientId=" + offerEvent.senderClientId)
                if (offerEvent.messageType != null && offerEvent.messagePayload.isNotEmpty()) {
                    if (offerEvent.messageType.equals("SDP_OFFER", ignoreCase = true)) {
                        onSdpOffer(offerEvent)
                    }
                    if (offerEvent.messageType.equals("SDP_ANSWER", ignoreCase = true)) {
                        onSdpAnswer(offerEvent)
                    }
                    if (offerEvent.messageType.equals(
                            "ICE_CANDIDATE",
                            ignoreCase = true
                        )
                    ) {
                        onIceCandidate(offerEvent)
                    }
                }
            } else {
                XLog.d("$TAG  Offer received: null")
            }
        } else {
            XLog.i("$TAG  Received message$message")
        }
    }

    /**
     * Socket-path counterpart of the listener's onSdpOffer. It uses the Local parser and has no
     * blank-id fallback, and peerConnection must already exist.
     */
    private fun onSdpOffer(offerEvent: Event) {
        XLog.d(TAG, "Received SDP Offer: " + "Setting Remote Description ")
        val sessionDescription: String = Event.parseOfferEventLocal(offerEvent)
        peerConnection!!.setRemoteDescription(KinesisVideoSdpObserver(), SessionDescription(SessionDescription.Type.OFFER, sessionDescription))
        // Create Answer
        recipientClientId = offerEvent.senderClientId
        XLog.d(
            TAG + "  Received SDP offer for client ID: "
                    + recipientClientId + ".Creating answer"
        )
        createSdpAnswer()
    }

    /**
     * Applies the answer, registers the connection under the sender id, then flushes that sender's
     * queued candidates.
     */
    private fun onSdpAnswer(answer: Event) {
        val sdpString: String = Event.parseSdpEventLocal(answer)
        val sessionDescription = SessionDescription(SessionDescription.Type.ANSWER, sdpString)
        peerConnection!!.setRemoteDescription(KinesisVideoSdpObserver(), sessionDescription)
        XLog.d(TAG, "Answer Client ID: " + answer.senderClientId)
        synchronized(this@KvsUtilsImpl) { peerConnectionFoundMap[answer.senderClientId] = peerConnection!! }
        handlePendingIceCandidates(answer.senderClientId)
    }

    /**
     * Candidates that fail to parse are logged and dropped; the rest are queued or added by
     * checkAndAddIceCandidate.
     */
    private fun onIceCandidate(message: Event) {
        XLog.d(TAG, "Received IceCandidate from remote ")
        val iceCandidate: IceCandidate? = Event.parseIceCandidateLocal(message)
        if (null != iceCandidate) {
            checkAndAddIceCandidate(message, iceCandidate)
        } else {
            XLog.e(TAG, "Invalid Ice candidate")
        }
    }

    /**
     * session_id is the current Unix time in whole seconds, so 1234567890123 ms becomes
     * "1234567890". The bean is sent as JSON through control command 3.
     */
    override fun sendVideoAnswer(sessionType: Int) {
        val sendStartVideo = SendStartVideoBean()
        sendStartVideo.session_id = (System.currentTimeMillis() / 1000).toString()
        sendStartVideo.session_type = sessionType

        CommDataFactory.sendControlCommand(3, JsonTricks.getSimpleString(sendStartVideo))
    }

    /**
     * parse() is used only for the hex log line, while parseByteBuffer is what goes out, as a
     * binary frame. Nothing is sent while dataChannel is null.
     */
    fun sendMessage(sendDataBean: SendDataBean) {
        val sendByte = sendDataBean.parse()
        val sendByteBuff = sendDataBean.parseByteBuffer()
        XLog.i("sendByte    toHexStringForLog==${BytesUtils.toHexStringForLog(sendByte)}")
        val sendData = DataChannel.Buffer(sendByteBuff, true)
        dataChannel?.send(sendData)
    }

    /**
     * Set before the asynchronous teardown starts, so a second call returns at once, even while
     * the first teardown is still running, and its block is never invoked.
     */
    var isRelease = false

    /**
     * The view is removed and the subscription cancelled on the caller's thread, then WebRTC
     * objects are torn down on IO. An exception in the first part still lets the finally block
     * run. An exception in the finally block skips its remaining steps, but the block passed in
     * still runs on the main thread.
     */
    override fun release(block: () -> Unit) {
        //防止多次调用
        XLog.i("ControlRemoteNewActivity finishAll rootEglBase==$rootEglBase    isRelease==$isRelease")
        if (isRelease) return
        delegateCallBack?.removeRemoteView()
        disposableDataCancel()
        isRelease = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
                XLog.i("ControlRemoteNewActivity finishAll finishState1010110")
                 dataChannel?.unregisterObserver()
                 dataChannel?.dispose()
                 dataChannel = null
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------11111")
                // The connection is closed before it is disposed, and the local tracks are
                // disposed after the connection that uses them.
                peerConnection?.close()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------222222")
                peerConnection?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------3333")

                localAudioTrack?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------444444")
                localVideoTrack?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------55555")

            } catch (e: Exception) {
                XLog.e("Failed to stop webrtc video capture. " + e.message)
            } finally {
                try {
                    XLog.i("ControlRemoteNewActivity finishAll finishState           ----------777777")
                    peerConnection = null
                    remoteAudioTrack = null
                    localAudioTrack = null
                    XLog.i("ControlRemoteNewActivity finishAll finishState55555555")
                    // The audio module is released after the peer connection. The saved audio mode
                    // and speakerphone state are then restored, and the mute set by isOpenAuto is
                    // cleared.
                    audioDeviceModule.release()
                    originalAudioMode?.let {
                        XLog.i("ControlRemoteNewActivity finishAll finishState66666")
                        // Restore the original audio mode
                        audioManager?.mode = it
                    }

                    originalSpeakerphoneOn?.let {
                        XLog.i("ControlRemoteNewActivity finishAll finishState77777")
                        audioManager?.isSpeakerphoneOn = it
                    }

                    // 关闭麦克风静音
                    audioManager?.setMicrophoneMute(false)

                    XLog.i("ControlRemoteNewActivity finishAll finishState888888")
                    // Capture is stopped before its source, the capturer and the texture helper
                    // are disposed.
                    localeVideoCapture?.stopCapture()
                    localeVideoSource?.dispose()
                    XLog.i("ControlRemoteNewActivity finishAll finishState1212121")
                    localeVideoSource = null
                    audioSource?.dispose()
                    XLog.i("ControlRemoteNewActivity finishAll finishState1313131313")
                    audioSource = null
                    XLog.i("ControlRemoteNewActivity finishAll finishState           ----------888888")
                    localeVideoCapture?.dispose()
                    XLog.i("ControlRemoteNewActivity finishAll finishState13131313")
                    localeVideoCapture = null
                    localSurfaceTextureHelper?.dispose()
                    localSurfaceTextureHelper = null
                    XLog.i("ControlRemoteNewActivity finishAll finishState           ----------999999999")
                    // The factory goes after everything created from it, and the EGL context after
                    // the helper and factories that used it.
                    peerConnectionFactory?.dispose()
                    XLog.i("ControlRemoteNewActivity finishAll finishState14141414")

                    rootEglBase?.release()
                    XLog.i("ControlRemoteNewActivity finishAll finishState999999")
                    rootEglBase = null
                    XLog.i("ControlRemoteNewActivity finishAll finishState15151515")

                    client?.disconnect()
                    client = null
                    // The maps are cleared under the same lock that the signaling callbacks use.
                    synchronized(this@KvsUtilsImpl) {
                        peerConnectionFoundMap.clear()
                        pendingIceCandidatesMap.clear()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    XLog.e("Failed to stop webrtc video capture22222222. " + e.message)
                }
            }
            // The caller's completion block runs on the main thread after all teardown steps.
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }
    /**
     * release is idempotent through isRelease. Once release has run, the extra cancel for non-1
     * modes finds disposableData already null.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        XLog.i("onDestroy(owner: LifecycleOwner)")
        release()
        if (isRemoteControl != 1) {
            disposableDataCancel()
        }
    }

}
