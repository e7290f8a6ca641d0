/*
 * Runs a two-way WebRTC session with a device whose signaling travels over the app's existing
 * socket rather than over a separate signaling connection. registerAnalytics builds the WebRTC
 * factory, EGL context, audio device module and a muted local audio track, then subscribes to
 * device data. A 102900 command whose inner type 3 carries an accepted start request makes this
 * side build a peer connection and send an SDP offer, while inner type 5 carries signaling JSON
 * (offers, answers, ICE candidates) that receiveMsg dispatches. Remote ICE candidates wait per
 * sender in pendingIceCandidatesMap until the SDP exchange registers that sender in
 * peerConnectionFoundMap, and both maps are guarded by locking peerConnectionFoundMap.
 * Data-channel frames are split into a 4-byte command and a body and republished on the socket
 * receive stream, and release tears everything down once on an IO coroutine before restoring audio
 * settings and calling back on the main thread.
 */
package com.lanbera.cutedogbot.setting

import android.content.Context
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
import com.lanbera.cutedogbot.game.control.bean.ControlRemoteBean
import com.lanbera.cutedogbot.game.control.bean.SendStartVideoBean
import com.lanbera.cutedogbot.game.control.signaling.model.Event
import com.lanbera.cutedogbot.game.control.signaling.model.Message
import com.lanbera.cutedogbot.game.control.signaling.tyrus.SignalingServiceWebSocketClient
import com.lanbera.cutedogbot.game.control.webrtc.KinesisVideoPeerConnection
import com.lanbera.cutedogbot.game.control.webrtc.KinesisVideoSdpObserver
import com.lanbera.cutedogbot.game.control.webrtc.record.WebRTCVideoRecorder
import com.lanbera.cutedogbot.gamephoto.base.delegate.ControlDelegate
import com.lanbera.cutedogbot.gamephoto.base.delegate.DelegateCallBack
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.StringUtils
import com.xuhao.didi.core.utils.BytesUtils
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.BundlePolicy
import org.webrtc.PeerConnection.ContinualGatheringPolicy
import org.webrtc.PeerConnection.IceServer
import org.webrtc.PeerConnection.IceTransportsType
import org.webrtc.PeerConnection.KeyType
import org.webrtc.PeerConnection.RTCConfiguration
import org.webrtc.PeerConnection.RtcpMuxPolicy
import org.webrtc.PeerConnection.SdpSemantics
import org.webrtc.PeerConnection.TcpCandidatePolicy
import org.webrtc.PeerConnectionFactory
import org.webrtc.PeerConnectionFactory.InitializationOptions
import org.webrtc.SessionDescription
import org.webrtc.VideoEncoderSupportedCallback
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.audio.setAudioTrackSamplesReadyCallback
import org.webrtc.createCustomVideoEncoderFactory

/**
 * Acts as the ControlDelegate for a host activity and observes that activity's lifecycle, so
 * destruction of the activity triggers release. Most state is set up in a fixed order by initView
 * and createPeerConntion and is later read from WebRTC observer callbacks.
 */
class RunPathPlanningWebRtc:ControlDelegate,
    DefaultLifecycleObserver {
    private val TAG = "RunPathPlanningWebRtc"
    /**
     * Log prefix for the signaling and peer-connection trace lines, kept separate from TAG.
     */
    private val TAG_KVS = "RunPathPlanningWebRtcG:"
    /**
     * Set only in registerAnalytics; the setup, peer-connection and release paths all read it, so
     * none of them may run before registration.
     */
    private lateinit var activity: AppCompatActivity

    /**
     * Non-null means monitorDisposableData has already subscribed and will not subscribe again;
     * disposableDataCancel disposes it and resets it to null.
     */
    private var disposableData: Disposable? = null
    /**
     * Id given to the microphone track created in createAudioSource.
     */
    private val AudioTrackID = "KvsAudioTrack"
    /**
     * Label of the local stream whose id is attached when the microphone track is added to the
     * connection.
     */
    private val LOCAL_MEDIA_STREAM_LABEL = "KvsLocalMediaStream"

    /**
     * Both encoder flags are passed unchanged to createCustomVideoEncoderFactory in
     * createPeerConnectionFactory.
     */
    private val ENABLE_H264_HIGH_PROFILE = true
    private var ENABLE_INTEL_VP8_ENCODER = false

    // KinesisVideo Signaling Service Dependencies
    private var mChannelArn: String? = null
    private var mWssEndpoint: String? = null
    /**
     * This side's signaling identity: taken from the intent, or a random UUID when that extra is
     * null or blank, and used as the sender of offers and ICE candidate messages.
     */
    private var mClientId: String? = null
    /**
     * Only decides whether a STUN entry is added; an empty region means no STUN server is
     * configured.
     */
    private var mRegion: String? = null


    /**
     * Disconnected and cleared in release; isValidClient reports whether it exists and is open.
     */
    @Volatile
    private var client: SignalingServiceWebSocketClient? = null

    /**
     * Read from the "cameraFrontFacing" extra, defaulting to true when absent.
     */
    private var mCameraFacingFront = true
    /**
     * Guard set at the start of release so any later release call returns at once; it is public so
     * callers can see that teardown has begun.
     */
    var isRelease = false
    /**
     * Deserialized again from the "ControlRemote" extra on every createPeerConntion call.
     */
    private var controlRemote: ControlRemoteBean? = null


    /**
     * Audio settings captured in createPeerConnectionFactory, before onAddStream switches to
     * communication mode with speakerphone, and restored by release's cleanup; null means they
     * were never captured.
     */
    private var originalAudioMode: Int? = null
    private var originalSpeakerphoneOn: Boolean? = null
    // IceServers
    private val peerIceServers = ArrayList<IceServer>()

    // Peer Connection
    private var peerConnectionFactory: PeerConnectionFactory? = null
    /**
     * Shared EGL context created in initAudioCallBack and used by the decoder and encoder
     * factories, the remote view and the recorder; release frees it and sets it to null.
     */
    private var rootEglBase: EglBase? = null

    /**
     * lateinit, built in initAudioCallBack, which must run before createPeerConnectionFactory
     * hands it to the factory builder; release calls release on it.
     */
    private lateinit var audioDeviceModule: JavaAudioDeviceModule

    /**
     * The single active connection; createPeerConntion closes and disposes any previous one before
     * creating a new one.
     */
    private var peerConnection: PeerConnection? = null
    /**
     * Maps a remote client id to the connection once the SDP exchange with it has reached the
     * point where candidates can be applied (answer sent, or answer received). The map is also the
     * lock object for itself and for pendingIceCandidatesMap.
     */
    private val peerConnectionFoundMap = HashMap<String?, PeerConnection?>()
    /**
     * Remote ICE candidates that arrived before their sender appeared in peerConnectionFoundMap,
     * queued in arrival order per sender id.
     */
    private val pendingIceCandidatesMap = HashMap<String?, Queue<IceCandidate>>()
    /**
     * This is the recipient for which current client is trying to find a peer connection.
     * This variable is used during SDP offer/answer to know which is the correct peerConnection to associate
     * with the target
     */
    private var recipientClientId: String? = null

    /**
     * Microphone track, created disabled; isOpenAuto switches it on and off.
     */
    private var localAudioTrack: AudioTrack? = null

    /**
     * First remote video and audio tracks of the latest remote stream, set in onAddStream; null
     * when the stream had no track of that kind.
     */
    private var remoteVideoTrack: VideoTrack? = null
    private var remoteAudioTrack: AudioTrack? = null

    var audioSource: AudioSource? = null

    /**
     * Ordered data channel recreated with every peer connection; its incoming frames are
     * republished as socket receive data.
     */
    var dataChannel: DataChannel? = null

    /**
     * Obtained in createPeerConnectionFactory; before that the null-safe calls in isOpenAuto skip
     * the microphone mute.
     */
    private var audioManager:AudioManager?=null

    /**
     * Every use is null-safe, so view, connection and error events raised before
     * setDelegateCallBack are silently dropped.
     */
    private var delegateCallBack:DelegateCallBack?=null

    /**
     * Stores the activity, registers this object as its lifecycle observer so onDestroy triggers
     * release, then runs initView. isRemoteControl is not read here.
     */
    override fun registerAnalytics(activity: AppCompatActivity, isRemoteControl: Int) {
        this.activity=activity
        activity.lifecycle.addObserver(this)
        initView()
    }




    /**
     * The remote track follows soundIsOpen, while the local track and the microphone mute follow
     * isOpen. Command 102900 tells the device the choice as the pair (10, 1) when open or (10, 0)
     * when closed. Any exception is printed and swallowed, so a partly applied change can remain.
     */
    override fun isOpenAuto(isOpen: Boolean, soundIsOpen: Boolean) {
        try {
            remoteAudioTrack?.setEnabled(soundIsOpen)
            localAudioTrack?.setEnabled(isOpen)
            audioManager?.setMicrophoneMute(!isOpen)
            CommDataFactory.sendCommand(102900, CommDataFactory.assembleTwoIntCommand(10, if (isOpen) 1 else 0))

        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Only toggles the remote audio track; it does nothing until onAddStream has set that track.
     */
    override fun isRemoteOpenAuto(isOpen: Boolean) {
        remoteAudioTrack?.setEnabled(isOpen)
    }

    override fun setDelegateCallBack(delegateCallBack: DelegateCallBack) {
        this.delegateCallBack=delegateCallBack
    }

    /**
     * Order matters: WebRTC must be initialized before the factory is built, initAudioCallBack
     * creates the EGL context and audio device module the factory needs, and createAudioSource
     * needs the factory. Subscribing to device data last means no start or signaling message is
     * handled before these objects exist.
     */
    private fun initView() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initializeWebRtc()
        initAudioCallBack()
        createPeerConnectionFactory()
        createAudioSource()

        monitorDisposableData()
    }

    /**
     * Process-wide initialization with the internal tracer enabled; PeerConnectionFactory.builder
     * must not be used before it.
     */
    private fun initializeWebRtc() {
        PeerConnectionFactory.initialize(
            InitializationOptions.builder(activity.applicationContext)
                .setEnableInternalTracer(true).createInitializationOptions()
        )
    }


    /**
     * Creates the shared EGL context as well as the audio device module.
     */
    private fun initAudioCallBack() {
        rootEglBase = EglBase.create()
         XLog.i("rootEglBase    initAudioCallBack=="+rootEglBase)

        audioDeviceModule = JavaAudioDeviceModule.builder(activity)
            .setAudioTrackStateCallback(object : JavaAudioDeviceModule.AudioTrackStateCallback {
                // When playback starts, a samples callback is installed that forwards each batch
                // to videoRecorder, so a recording begun with startRecord also gets remote audio;
                // with no recorder the null-safe call drops the samples.
                override fun onWebRtcAudioTrackStart() {
                    audioDeviceModule.setAudioTrackSamplesReadyCallback { audioSamples ->
                        videoRecorder?.onWebRtcAudioRecordSamplesReady(
                            audioSamples
                        )
                    }
                }

                override fun onWebRtcAudioTrackStop() {
                }
            }).setSamplesReadyCallback {
            }.createAudioDeviceModule()
    }

    /**
     * Saves the current audio mode and speakerphone state so release can restore them, then builds
     * the factory from the shared EGL context and the audio device module.
     */
    private fun createPeerConnectionFactory() {
        audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager


        originalAudioMode = audioManager?.getMode()!!;
        originalSpeakerphoneOn = audioManager?.isSpeakerphoneOn() == true;


        // The support callback answers false for every VP8 and VP9 codec and true for every H264
        // codec.
        val encoderFactory = createCustomVideoEncoderFactory(
            rootEglBase?.getEglBaseContext(),
            ENABLE_INTEL_VP8_ENCODER,
            ENABLE_H264_HIGH_PROFILE,
            object:VideoEncoderSupportedCallback{
                override fun isSupportedVp8(info: MediaCodecInfo): Boolean {
                    return false
                }

                override fun isSupportedVp9(info: MediaCodecInfo): Boolean {
                    return false
                }

                override fun isSupportedH264(info: MediaCodecInfo): Boolean {
                    return true
                }

            })

        peerConnectionFactory = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(
                DefaultVideoDecoderFactory(
                    rootEglBase?.getEglBaseContext()
                )
            )
            .setVideoEncoderFactory(encoderFactory)
            .setAudioDeviceModule(audioDeviceModule)
            .createPeerConnectionFactory()
    }

    /**
     * Uses empty constraints. The track starts disabled, so no microphone audio is sent until
     * isOpenAuto(true, ...) enables it.
     */
    private fun createAudioSource() {
        //Create a new AudioSource
        val audioConstraints = MediaConstraints()

        audioSource = peerConnectionFactory?.createAudioSource(audioConstraints)
        //Create a AudioTrack
        localAudioTrack = peerConnectionFactory?.createAudioTrack(AudioTrackID, audioSource)
        localAudioTrack?.setEnabled(false)

    }

    /**
     * Gives the EGL context to the delegate on the UI thread so it can prepare the remote video
     * view; rootEglBase must still be non-null when the runnable runs, which holds until release
     * sets it to null.
     */
    private fun remoteViewInit() {
        activity.runOnUiThread(Runnable {
            delegateCallBack?.remoteViewInit(rootEglBase!!)//设置远程视频view
        })
    }

    /**
     * 创建peerConnection。
     */
    private fun createPeerConntion() {
        // Each call re-reads the intent extras and rebuilds the ICE server list, and discards the
        // previous data channel, connection and both candidate maps, so a repeated start does not
        // mix state from two sessions.
        val intent = activity.intent
        controlRemote = intent.getSerializableExtra("ControlRemote") as ControlRemoteBean?
        mChannelArn = intent.getStringExtra("channelArn")
        mWssEndpoint = intent.getStringExtra("wssEndpoint")
        mClientId = intent.getStringExtra("clientId")
        // isNullOrBlank covers both a missing extra and whitespace-only text.
        if (mClientId.isNullOrBlank()){
            mClientId = UUID.randomUUID().toString()
        }

        // The three TURN lists are read separately; TURN servers are added only when all three are
        // present.
        val iceServerUserNamesList =
            intent.getStringArrayListExtra("iceServerUserName")
        val iceServerPasswordsList =
            intent.getStringArrayListExtra("iceServerPassword")
        val iceServerUrisList =
            intent.getSerializableExtra("iceServerUri") as ArrayList<*>?


        mRegion = intent.getStringExtra("region")
        mCameraFacingFront = intent.getBooleanExtra("cameraFrontFacing", true)
        // // Create the ice servers list - usernames, passwords, List<urls> which are all Strings
        // Create the Stun server separately as it does not need user or password
        peerIceServers.clear()
        dataChannel?.unregisterObserver()
        dataChannel?.dispose()
        peerConnection?.close()
        peerConnection?.dispose()
        synchronized(peerConnectionFoundMap) {
            peerConnectionFoundMap.clear()
            pendingIceCandidatesMap.clear()
        }

        // The STUN entry is built from the region and needs no credentials.
        if (!TextUtils.isEmpty(mRegion)) {
            val stunServerUrl =
                String.format("stun:stun.kinesisvideo.%s.amazonaws.com:443", mRegion)
            val stunServer = IceServer.builder(stunServerUrl).createIceServer()
            peerIceServers.add(stunServer)
        }

        // Create the TURN servers
        if (iceServerUrisList != null && iceServerUserNamesList != null && iceServerPasswordsList != null) {
            // Entries are paired by index, so the username and password lists must have at least
            // as many entries as the URI list. Each URI entry is turned into text with toString
            // and has every square bracket removed before use.
            for (i in iceServerUrisList.indices) {
                val turnServer =
                    IceServer.builder(iceServerUrisList[i].toString().replace("[", "")
                        .replace("]", ""))
                        .setUsername(iceServerUserNamesList[i])
                        .setPassword(iceServerPasswordsList[i])
                        .createIceServer()
                XLog.d(TAG+"  "+"$TAG  IceServer details (TURN) = ${turnServer.urls}")

                peerIceServers.add(turnServer)
            }
        }
        // Unified Plan with max bundle and required RTCP mux puts all media on one transport;
        // gathering continues after the first pass, and local TCP candidates are not gathered.
        val rtcConfig = RTCConfiguration(peerIceServers)

        rtcConfig.iceTransportsType = IceTransportsType.ALL
        rtcConfig.bundlePolicy = BundlePolicy.MAXBUNDLE
        rtcConfig.sdpSemantics = SdpSemantics.UNIFIED_PLAN
        rtcConfig.continualGatheringPolicy = ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.keyType = KeyType.ECDSA
        rtcConfig.rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE
        rtcConfig.tcpCandidatePolicy = TcpCandidatePolicy.DISABLED
        peerConnection = peerConnectionFactory?.createPeerConnection(
            rtcConfig,
            object : KinesisVideoPeerConnection() {

                override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
                    XLog.i(TAG_KVS+"  onConnectionChange PeerConnectionState="+newState)
                }
                override fun onIceConnectionChange (iceConnectionState: PeerConnection.IceConnectionState){
                    super.onIceConnectionChange(iceConnectionState)
                    XLog.i(TAG_KVS+"  onIceConnectionChange iceConnectionState="+iceConnectionState)
                    // Forwarding the ICE state lets the delegate react to connection,
                    // disconnection and failure.
                    delegateCallBack?.onIceConnectionChange(iceConnectionState)
                }

                override fun onIceCandidate(iceCandidate: IceCandidate) {
                    super.onIceCandidate(iceCandidate)

                    // Each locally gathered candidate is sent at once through the socket rather
                    // than batched.
                    val message = createIceCandidateMessage(iceCandidate)
                    XLog.i(TAG_KVS+"  onIceCandidate message="+JsonTricks.getSimpleString(message)+"     message22=="+message)
                    sendMsg(message)
                }
                override fun onAddStream(mediaStream: MediaStream) {
                    XLog.i(TAG_KVS+"   onAddStream mediaStream="+JsonTricks.getDebugSimpleString(mediaStream))
                    // Only the first track of each kind is used; a stream without one leaves the
                    // field null.
                    remoteVideoTrack = if (mediaStream.videoTracks != null && mediaStream.videoTracks.size > 0) {
                        mediaStream.videoTracks[0]
                    } else {
                        null
                    }

                    remoteAudioTrack = if (mediaStream.audioTracks != null && mediaStream.audioTracks.size > 0) {
                        mediaStream.audioTracks[0]
                    } else {
                        null
                    }

                    // Remote audio switches the phone to communication mode with speakerphone on;
                    // release later restores the saved mode and speaker state.
                    if (remoteAudioTrack != null){
                        remoteAudioTrack?.setEnabled(true)


                        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION;
                        audioManager?.isSpeakerphoneOn = true;
                        XLog.i(TAG+"  "+"remoteAudioTrack : audioManager?.isSpeakerphoneOn="+audioManager?.isSpeakerphoneOn)
                    }

                    // The sink is attached from a runnable posted to the decor view after moving
                    // to the UI thread, which queues it behind work already waiting on that
                    // thread.
                    if (remoteVideoTrack != null){
                        activity.runOnUiThread(Runnable {
                            try {
                                XLog.i(TAG+"  remoteVideoTrackId="+remoteVideoTrack?.id()+" videoTrackState="+remoteVideoTrack?.state())
                                activity.window.decorView.post(kotlinx.coroutines.Runnable { delegateCallBack?.remoteVideoTrackAddSink(remoteVideoTrack!!) })
                            }catch (e: java.lang.Exception){
                                XLog.e("Error in setting remote video view"+e)
                            }
                        })
                    }else{
                        XLog.e("Error in setting remote track")
                    }
                    // Cancels any pending message 3 on the host's handler now that media has
                    // arrived, then notifies the delegate.
                    removeRemoteHandler(3)
                    delegateCallBack?.onAddStreamCallBack()
                }

            })
        // The microphone track is wrapped in a local stream so the stream id is attached when the
        // track is added; this puts an audio sender in the offer even while the track is still
        // disabled.
        val localMediaStream =
            peerConnectionFactory?.createLocalMediaStream(LOCAL_MEDIA_STREAM_LABEL)

        // Add audio track to local media stream as input from MIC
        if (localMediaStream != null) {
            localMediaStream.addTrack(localAudioTrack)
            if (localMediaStream.audioTracks.size > 0) {
                peerConnection?.addTrack(
                    localMediaStream.audioTracks[0],
                    listOf(localMediaStream.id)
                )
                XLog.d(TAG+"  "+"Sending audio track ")
            }
        }
        // The data channel is created before createSdpOffer runs, which lets the offer include it.
        createDataChannel()
    }

    private var videoRecorder: WebRTCVideoRecorder? = null
    /**
     * Makes sure the target directory exists, creates a fresh recorder on the shared EGL context
     * when that context exists, attaches it to the remote video track and starts it. It should be
     * called after onAddStream; before that there is no remote video track to attach to.
     */
    fun startRecord(filePath: String) {
        val file = FileTricks.checkAndMakeDir(filePath)
        XLog.i("rootEglBase    startRecord=="+rootEglBase)
        if(rootEglBase!=null){
            videoRecorder = WebRTCVideoRecorder(rootEglBase!!.eglBaseContext, true)
        }
        remoteVideoTrack?.addSink(videoRecorder)
        videoRecorder?.filePath = file
        videoRecorder?.start()
    }


    /**
     * Detaches the recorder from the remote video before stopping it so frames stop arriving
     * first; the videoRecorder field stays set.
     */
    fun stopRecord() {
        remoteVideoTrack?.removeSink(videoRecorder)
        videoRecorder?.stop()
    }

    /**
     * Has an effect only when the host activity is a ControlRemoteNewActivity; any other host
     * ignores the request.
     */
    private fun removeRemoteHandler(what: Int) {
        if (activity is ControlRemoteNewActivity) (activity as ControlRemoteNewActivity).handler.removeMessages(
            what
        )
    }



    /**
     * Not thread safe. This should be called from other synchronized methods.
     *
     * @return true if there is an open connection to KVS
     */
    private fun isValidClient(): Boolean {
        // createSdpOffer only logs this value.
        return client != null && client?.isOpen == true
    }



    /**
     * Not thread safe. This should be called from other synchronized methods.
     *
     * @param clientId
     */
    private fun handlePendingIceCandidates(clientId: String?) {
        // Must be called while holding the peerConnectionFoundMap lock and after the sender's
        // connection has been put into that map; otherwise each add targets a null connection, is
        // logged as Failed, and the candidate is still removed.
        val pendingIceCandidatesQueueByClientId =
            pendingIceCandidatesMap[clientId]
        XLog.i(TAG_KVS+" handlePendingIceCandidates clientId="+clientId+"   pendingIceCandidatesQueueByClientId="+pendingIceCandidatesQueueByClientId)
        // peek then remove drains the queue oldest first, one candidate at a time; a missing queue
        // skips the loop.
        while (pendingIceCandidatesQueueByClientId != null && !pendingIceCandidatesQueueByClientId.isEmpty()) {
            val iceCandidate = pendingIceCandidatesQueueByClientId.peek()
            XLog.i(TAG_KVS+" handlePendingIceCandidates iceCandidate="+JsonTricks.getSimpleString(iceCandidate))
            val isAdded =
                peerConnectionFoundMap[clientId]?.addIceCandidate(iceCandidate)
            XLog.i(
                "$TAG  Added ice candidate after SDP exchange $iceCandidate ${if (isAdded == true) "Successfully" else "Failed"}"
            )
            pendingIceCandidatesQueueByClientId.remove()
        }
        // Drops the now empty entry; later candidates from this sender take the direct path
        // because the sender is already in peerConnectionFoundMap.
        pendingIceCandidatesMap.remove(clientId)
    }

    /**
     * Caller holds the map lock. Example: two candidates from sender A arriving before A's SDP
     * exchange completes form a two-element queue for A, which handlePendingIceCandidates replays
     * once A is mapped; a third arriving afterwards is applied directly.
     */
    private fun checkAndAddIceCandidate(message: Event, iceCandidate: IceCandidate) {
        XLog.i(TAG_KVS+" checkAndAddIceCandidate peerConnectionFoundMap.containsKey(message.getSenderClientId())="+peerConnectionFoundMap.containsKey(
            message.getSenderClientId()
        ))
        if (!peerConnectionFoundMap.containsKey(message.getSenderClientId())) {
            XLog.d(
                "$TAG  SDP exchange is not complete. Ice candidate $iceCandidate + added to pending queue"
            )
            // SDP exchange is not complete.
            // Enqueue the received ice candidates.
            if (pendingIceCandidatesMap.containsKey(message.getSenderClientId())) {
                val pendingIceCandidatesQueue =
                    pendingIceCandidatesMap[message.getSenderClientId()]
                pendingIceCandidatesQueue!!.add(iceCandidate)
                pendingIceCandidatesMap[message.getSenderClientId()] = pendingIceCandidatesQueue
            } else {
                val pendingIceCandidatesQueue: Queue<IceCandidate> =
                    LinkedList()
                pendingIceCandidatesQueue.add(iceCandidate)
                pendingIceCandidatesMap[message.getSenderClientId()] = pendingIceCandidatesQueue
            }
        } else {
            val isAdded = peerConnectionFoundMap[message.getSenderClientId()]
                ?.addIceCandidate(iceCandidate)
            XLog.d(
                "$TAG  Added ice candidate $iceCandidate ${if (isAdded == true) "Successfully" else "Failed"}"
            )
        }
    }


    /**
     * Ordered delivery keeps command frames in the order they were sent.
     */
    private fun createDataChannel() {
        val init: DataChannel.Init = DataChannel.Init()
        init.ordered = true
        dataChannel =
            peerConnection?.createDataChannel("dataChannel",init)
        dataChannel?.registerObserver(object : DataChannel.Observer {
            override fun onBufferedAmountChange(previousAmount: Long) {
            }

            override fun onStateChange() {
            }

            override fun onMessage(buffer: DataChannel.Buffer) {

            // Frame layout is a 4-byte command header followed by the body. Example: a 10-byte
            // message gives a 4-byte header and a 6-byte body, a 4-byte message gives an empty
            // body, and anything shorter is logged and dropped.
            val data = buffer.data
            val length     = data.remaining()
            if (length < 4) {
                XLog.e("createDataChannel  onMessage   invalid length==$length")
                return
            }
            val byteDatas = ByteArray(length)//数据长度

            data.get(byteDatas)
            val header     = ByteArray(4)//数据头

            System.arraycopy(byteDatas,0,header,0,4)


            val bodyBytes  = length - 4
            val body       = ByteArray(bodyBytes)//数据放入结构体

            // ByteUtils.bytesToInt decides the byte order of the command value.
            val command    = ByteUtils.bytesToInt(header, 0)//得到command
            XLog.i("createDataChannel  onMessage   toHexStringForLog==" + BytesUtils.toHexStringForLog(byteDatas)+"    command=="+command)
            System.arraycopy(byteDatas,4,body,0,body.size)

            val receiveDataBean = ReceiveDataBean(command, body)
            // Each frame is published as a ReceiveDataBean on
            // SocketManager.EVENT_SOCKET_RECEIVE_DATA; nothing is published while that subject is
            // null.
            SocketManager.EVENT_SOCKET_RECEIVE_DATA?.onNext(receiveDataBean)


            }

        })


    }



    /**
     * Builds the candidate JSON by string templating, with the line index as an unquoted number.
     * It reads mClientId with !!, which createPeerConntion always sets, so it must not run before
     * that. The second Message argument is whether recipientClientId is empty according to
     * StringUtils.isEmpty.
     */
    private fun createIceCandidateMessage(iceCandidate: IceCandidate): Message {
        val sdp = iceCandidate.sdp
        val sdpMid = iceCandidate.sdpMid
        val sdpMLineIndex = iceCandidate.sdpMLineIndex
        val candidateMessage =
            "{\"candidate\":\"$sdp\",\"sdpMid\":\"$sdpMid\",\"sdpMLineIndex\":$sdpMLineIndex}"

        val senderClientId = mClientId!!
        XLog.i("senderClientId===$senderClientId")


        val message = Message(
            "ICE_CANDIDATE", StringUtils.isEmpty(recipientClientId), senderClientId, candidateMessage.toByteArray(
                Charsets.UTF_8
            )
                .toString(Charsets.UTF_8)
        )
        return message
    }

    /**
     * Called right after createPeerConntion when the device accepts; the mandatory constraints ask
     * to receive both video and audio. On success the offer becomes the local description and is
     * sent with mClientId as sender, and the answer later comes back through receiveMsg into
     * onSdpAnswer.
     */
    private fun createSdpOffer() {
        val sdpMediaConstraints = MediaConstraints()
        XLog.i("$TAG_KVS createSdpOffer createSdpOffer peerConnection == null=" + (peerConnection == null)+"  sdpMediaConstraints=="+JsonTricks.getSimpleString(sdpMediaConstraints))
        sdpMediaConstraints.mandatory.add(
            MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true")
        )
        sdpMediaConstraints.mandatory.add(
            MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")
        )
        peerConnection?.createOffer(object : KinesisVideoSdpObserver() {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {

                XLog.i("$TAG_KVS createSdpOffer onCreateSuccess =" + sessionDescription.description+"    isValidClient ="+isValidClient())
                // The outcome of setLocalDescription is not observed; the offer is sent right
                // after the call.
                peerConnection?.setLocalDescription(
                    object : KinesisVideoSdpObserver() {},
                    sessionDescription
                )
                val message = Message.createOfferMessageLocal(sessionDescription, mClientId)
                 sendMsg(message)
            }
        }, sdpMediaConstraints)
    }



    /**
     * Runs after onSdpOffer has stored the sender in recipientClientId. The answer is sent to that
     * id, and only then is the connection mapped for it and its queued candidates replayed, all
     * under the map lock.
     */
    private fun createSdpAnswer() {
        XLog.i("$TAG_KVS createSdpAnswer")
            peerConnection?.createAnswer(object : KinesisVideoSdpObserver() {
                override fun onCreateSuccess(sessionDescription: SessionDescription) {
                    XLog.i("$TAG_KVS createSdpAnswer onCreateSuccess       sessionDescription="+JsonTricks.getSimpleString(sessionDescription))

                    peerConnection?.setLocalDescription(
                        object : KinesisVideoSdpObserver() {},
                        sessionDescription
                    )
                    val message =
                        Message.createAnswerMessageLocal(sessionDescription, recipientClientId)

                    sendMsg(message)

                    synchronized(peerConnectionFoundMap) {
                        peerConnectionFoundMap.put(recipientClientId, peerConnection)
                        handlePendingIceCandidates(recipientClientId)
                    }
                }

                // Creation failures and set failures post the same analytics data point: event
                // remoteControl.error2 with property id 14.
                override fun onCreateFailure(error: String?) {
                    super.onCreateFailure(error)

                    val map:MutableMap<String, Any> = mutableMapOf()
                    map["event_id"]="remoteControl.error2"
                    val propertyMap:MutableMap<String, Any> = mutableMapOf()
                    propertyMap["id"]=14
                    map["property"]=propertyMap
                    AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                }

                override fun onSetFailure(error: String?) {
                    super.onSetFailure(error)
                    val map:MutableMap<String, Any> = mutableMapOf()
                    map["event_id"]="remoteControl.error2"
                    val propertyMap:MutableMap<String, Any> = mutableMapOf()
                    propertyMap["id"]=14
                    map["property"]=propertyMap
                    AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                }
            }, MediaConstraints())
    }


    /**
     * 观察socket所有传回的数据
     */
    private fun monitorDisposableData() {
        // The null check means repeated calls subscribe only once.
        if (disposableData == null){
            disposableData = MonitorDeviceUtils.monitorDeviceData()
                .subscribe(
                    { bean ->
                        when (bean.command) {

                            // The 102900 body is a 4-byte session type followed by a payload.
                            // Example: a 20-byte body gives the type from bytes 0 to 3 and a
                            // 16-byte payload.
                            102900->{
                                val session_type = ByteUtils.bytesToInt(bean.body, 0)
                                val body=ByteArray(bean.body.size-4)
                                //清除掉头部4个字节
                                if (bean.body.size - 4 > 0) {
                                    System.arraycopy(bean.body, 4, body, 0, body.size)
                                }

                                XLog.i("${session_type}发起视频消息")


                                when(session_type){
                                    // The type 3 payload is SendStartVideoBean JSON, and that
                                    // bean's own session_type selects the action.
                                    3->{
                                        val startVideoBean = JsonTricks.getSimpleObject(
                                            String(
                                                body,
                                                Charsets.UTF_8
                                            ), SendStartVideoBean::class.java
                                        )
                                        XLog.i("${startVideoBean.session_type}==发起视频消息${startVideoBean.result}  videoBean.webrtc_status =${startVideoBean.webrtc_status}")

                                        if (startVideoBean.session_type==1){//loona询问是否愿意接受视频
                                            // Accepted: prepare the remote view, build the
                                            // connection, then send the offer; the offer needs the
                                            // connection created on the line before it.
                                            if(startVideoBean.result){//开始准备webrtc，并且发送其他_5视频消息

                                                remoteViewInit()
                                                createPeerConntion()
                                                createSdpOffer()


                                            }else{
                                                // Declined: the delegate is told to release the
                                                // device.
                                                XLog.i("$session_type" + "loona应答发起视频消息 拒绝" + startVideoBean)

                                                delegateCallBack?.localErrorCallBack()//释放设备。

                                            }

                                        }else if (startVideoBean.session_type==3){//客户端发送后，loona的响应
                                            XLog.i("$session_type"+"loona关闭视频消息响应"+startVideoBean)
                                        }else if (startVideoBean.session_type==5){//失败消息
                                            XLog.i("${startVideoBean.session_type}当自己的webrtc建立后发送此消息给对方。告知webrtc正常建立${startVideoBean.webrtc_status}")
                                            // A webrtc_status of 0 means release is required, so
                                            // the delegate releases the device; any other status
                                            // is only logged.
                                            if (startVideoBean.webrtc_status==0){//需要释放
                                                delegateCallBack?.localErrorCallBack()//释放设备。
                                            }
                                        }

                                    }

                                    // The type 5 payload is signaling JSON text and goes straight
                                    // to receiveMsg.
                                    5->{//发送sdp offer等基本数据。
                                        receiveMsg(String(body, Charsets.UTF_8))


                                    }
                                }



                            }
                        }

                    },
                    { throwable ->
                        XLog.e("KvsUtilsImpl   throwable=="+throwable.message)
                        // RxJava ends the subscription after an error while disposableData stays
                        // non-null, so monitorDisposableData will not subscribe again until
                        // disposableDataCancel has run.
                        throwable.printStackTrace()
                    })
        }

    }

    /**
     * Resetting to null is what allows monitorDisposableData to subscribe again.
     */
    private fun disposableDataCancel() {
        disposableData?.dispose()
        disposableData=null
    }

    /**
     * Outgoing signaling is sent as run-path-planning command type 5 carrying the message JSON.
     * When the socket is not connected the message is logged and dropped, not queued.
     */
    private fun sendMsg(message: Message) {
        if (SocketManager.getInstance().isConnect()) {
            XLog.i("sendMsg    JsonTricks.getSimpleString(message)=="+JsonTricks.getSimpleString(message))
            CommDataFactory.sendRunPathPlanningCommand(
                5,
                JsonTricks.getSimpleString(message)
            )
        } else {
            XLog.d(TAG+"  "+"SocketManager.getInstance().isNotConnect()")
        }

    }


    /**
     * Only text containing messagePayload is parsed as an Event. A non-null action overrides the
     * message type, and a null type or an empty payload is ignored.
     */
    private fun receiveMsg(message:String) {
        if (message.length>0&&message.contains("messagePayload")){

            val  messageObject = JsonTricks.getSimpleObject(message, Event::class.java)

            if (messageObject != null) {
                if (messageObject.getAction() != null) {
                    messageObject.setMessageType(messageObject.getAction())
                }
                XLog.d(
                    "$TAG  Offer received: SenderClientId=" + messageObject
                        .senderClientId
                )
                if (messageObject!!.getMessageType() != null) {
                    val messagePayload = messageObject.getMessagePayload()
                    if (messagePayload.length > 0) {
                        // // The below conditions should be if-if instead of if-else.
                        // a message can have both SDP and ICE candidate
                        if (messageObject.getMessageType().equals("SDP_OFFER", ignoreCase = true)) {
                            onSdpOffer(messageObject)
                        }
                        if (messageObject.getMessageType().equals("SDP_ANSWER", ignoreCase = true)) {
                            onSdpAnswer(messageObject)
                        }
                        if (messageObject.getMessageType().equals(
                                "ICE_CANDIDATE",
                                ignoreCase = true
                            )
                        ) {
                            onIceCandidate(messageObject)
                        }
                    }
                }
            } else {
                XLog.d(TAG+"  "+"Offer received: null")
            }
        }else{
            XLog.i(TAG+"  "+"Received message"+message)
        }

    }

    /**
     * Requires createPeerConntion to have run, because peerConnection is dereferenced with !!. The
     * sender is stored in recipientClientId before createSdpAnswer reads it.
     */
    private fun onSdpOffer(offerEvent:Event) {
        XLog.d(TAG, "Received SDP Offer: Setting Remote Description ")

        val sd = Event.parseOfferEventLocal(offerEvent)

        peerConnection!!.setRemoteDescription(
            object : KinesisVideoSdpObserver() {},
            SessionDescription(SessionDescription.Type.OFFER, sd)
        )
        recipientClientId = offerEvent.senderClientId
        XLog.d(
            "$TAG  Received SDP offer for client ID: " + recipientClientId
                    + ".Creating answer"
        )
        createSdpAnswer()
    }

    /**
     * sdp answer回来，设置
     *
     * @param answerEvent
     */
    private fun onSdpAnswer(answerEvent:Event) {
        // Requires an existing peerConnection. The answering sender is mapped to the current
        // connection and its queued candidates are replayed under the map lock.
        val sd = Event.parseSdpEventLocal(answerEvent)
        val answer = SessionDescription(SessionDescription.Type.ANSWER, sd)
        peerConnection!!.setRemoteDescription(object : KinesisVideoSdpObserver() {}, answer)
        XLog.d(TAG, "Answer Client ID: " + answerEvent.senderClientId)
        synchronized(peerConnectionFoundMap) {
            peerConnectionFoundMap.put(answerEvent.senderClientId, peerConnection!!)
            handlePendingIceCandidates(answerEvent.senderClientId)
        }
    }

    /**
     * ice回来，设置
     *
     * @param message
     */
    private fun onIceCandidate(message:Event)     {
        // A candidate that parses to null is logged and dropped; otherwise it is routed under the
        // map lock.
        XLog.d(TAG, "Received IceCandidate from remote ")
        val iceCandidate = Event.parseIceCandidateLocal(message)
        if (iceCandidate != null) {
            synchronized(peerConnectionFoundMap) {
                checkAndAddIceCandidate(message, iceCandidate)
            }
        } else {
            XLog.e(TAG, "Invalid Ice candidate")
        }
    }

    /**
     * Sends a start-video message as command type 3. session_id is the current time in whole
     * seconds, for example 1234567 ms becomes "1234".
     */
    override fun sendVideoAnswer(sessionType: Int) {

        val startVideoBean = SendStartVideoBean()
        startVideoBean.session_id = (System.currentTimeMillis()/1000).toString()
        startVideoBean.session_type = sessionType
        CommDataFactory.sendRunPathPlanningCommand(
            3,
            JsonTricks.getSimpleString(startVideoBean)
        )
    }

    /**
     * Idempotent through isRelease. The delegate removes its view and the device-data subscription
     * ends on the calling thread, and the rest runs on an IO coroutine. A destroyed activity's
     * lifecycleScope is already cancelled, so a standalone IO scope is used in that case. block
     * runs on the main thread after teardown even when a step threw, because both phases catch
     * their exceptions.
     */
    override fun release(block:() -> Unit) {
        //释放webrtc
        XLog.i("ControlRemoteNewActivity finishAll rootEglBase=="+rootEglBase+"    isRelease=="+isRelease)
        if (isRelease){
            return
        }
        isRelease = true//防止重复调用
        delegateCallBack?.removeRemoteView()
        disposableDataCancel()
        val scope = if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) CoroutineScope(Dispatchers.IO) else activity.lifecycleScope
        scope.launch(Dispatchers.IO) {

            // Runs from finally, so audio settings are restored and the factory and EGL context
            // are freed even when closing the connection failed.
            fun cleanup() {

                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------777777")
                peerConnection = null
                remoteAudioTrack = null
                localAudioTrack = null
                XLog.i("ControlRemoteNewActivity finishAll finishState55555555")
                audioDeviceModule.release()

                if (originalAudioMode != null) {
                    XLog.i("ControlRemoteNewActivity finishAll finishState66666")
                    audioManager?.mode = originalAudioMode!!
                }
                if (originalSpeakerphoneOn != null) {
                    XLog.i("ControlRemoteNewActivity finishAll finishState77777")
                    audioManager?.isSpeakerphoneOn = originalSpeakerphoneOn!!
                }
                // The microphone is unmuted whether or not isOpenAuto ever muted it.
                audioManager?.isMicrophoneMute = false
                XLog.i("ControlRemoteNewActivity finishAll finishState888888")

                audioSource?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState1313131313")
                audioSource = null

                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------999999999")

                // The factory is disposed only after the connection, tracks and source created
                // from it.
                peerConnectionFactory?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState14141414")
                rootEglBase?.release()
                XLog.i("ControlRemoteNewActivity finishAll finishState999999")
                rootEglBase = null
                XLog.i("ControlRemoteNewActivity finishAll finishState15151515")

                client?.disconnect()
                client = null

                // Both maps are cleared under the same lock that guards them elsewhere.
                synchronized(peerConnectionFoundMap) {
                    peerConnectionFoundMap.clear()
                    pendingIceCandidatesMap.clear()
                }
            }

            // Connection-level objects go first: the data channel, then close and dispose of the
            // connection, then the local track.
            try {
                XLog.i("ControlRemoteNewActivity finishAll finishState1010110")

                dataChannel?.unregisterObserver()
                dataChannel?.dispose()
                dataChannel = null
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------11111")

                peerConnection?.close()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------222222")
                peerConnection?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------3333")

                localAudioTrack?.dispose()
                XLog.i("ControlRemoteNewActivity finishAll finishState           ----------55555")
            } catch (e: Exception) {
                XLog.e("Failed to stop webrtc video capture. " + e.message)
            } finally {
                try {
                    cleanup()
                }catch (e:Exception){
                    e.printStackTrace()
                    XLog.e("Failed to stop webrtc video capture22222222. " + e.message)
                }
            }

            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    /**
     * Triggers release when the host is destroyed; if release already ran, isRelease makes it
     * return at once, and disposableDataCancel here still ends any subscription.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        XLog.i("onDestroy(owner: LifecycleOwner)")
        release()
        disposableDataCancel()
    }

}
