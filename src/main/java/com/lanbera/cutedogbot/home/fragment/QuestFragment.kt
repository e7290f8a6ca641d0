/*
 * Hosts a Flutter task screen inside MainActivity2 and bridges it to native code. initView
 * attaches the Flutter fragment and one channel listener, which dispatches Flutter method calls by
 * name to view-model requests, device commands, dialogs and activity audio. Deferred calls keep
 * their MethodChannel.Result in a field (result, loonaStateResult, setGPTAuthorizedResult) until a
 * view-model event, an OS-state change, a device reply or a 5-second handler timeout completes it.
 * createObserver pushes device events and OS-state changes to Flutter. Language and task-detail
 * messages wait for the first displayed Flutter frame, and onDestroy releases the channels, the
 * engine, the forever observer and audio.
 */
package com.lanbera.cutedogbot.home.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.RegStatus
import com.lanbera.cutedogbot.databinding.FragmentQuestBinding
import com.lanbera.cutedogbot.flutter.FaceFlutterEngineManager
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.home.activity.LoonaMediaActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.activity.VoiceCommandActivity
import com.lanbera.cutedogbot.home.viewmodel.QuestViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Most behaviour depends on baseActivity being MainActivity2. With any other host, the Flutter
 * fragment, renderer listener and channel listener are never set up.
 */
class QuestFragment : BaseFragment<FragmentQuestBinding, QuestViewModel>() {

    /**
     * Both managers are created in initView and stay null before it, so each use goes through a
     * safe call or a not-null assertion.
     */
    var flutterEngineManager: FaceFlutterEngineManager?=null
    var channelManager: FlutterMessageChannelManager?=null

    /**
     * This one pending reply is shared by getLockTaskList and setActionTypeDic. The singleEvent
     * observer or setLoonaLanguage completes it and then clears it.
     */
    var result: MethodChannel.Result?=null
    /**
     * A value of 1 asks Flutter to open the task detail. This class only reads the flag and resets
     * it to 0 in checkEnterDetail.
     */
    var isEnterDetail=0

    /**
     * This holds a canEnterGame reply while a connection attempt runs. The OS-state observer
     * answers it when the state becomes OSTYPEZERO.
     */
    var loonaStateResult: MethodChannel.Result?=null
    /**
     * This is completed either by a device reply to command 100600 or by the handler timeout,
     * whichever comes first.
     */
    var setGPTAuthorizedResult: MethodChannel.Result?=null
    private var flutterRenderer: FlutterRenderer? = null
    /**
     * The observer is kept in a field because observeForever is not tied to the fragment
     * lifecycle, so it must be removed by reference.
     */
    private var osTextObserver: Observer<Int?>? = null
    /**
     * This turns true once the first Flutter frame is displayed. Until then, language and
     * enterTaskDetail messages are held back.
     */
    var isInitLoading=false
    /**
     * Holds 1 or 0, taken from the "open" argument of setGPTAuthorized. It is written into the
     * stored system data when the device confirms.
     */
    var settingCommand:Int=0

    /**
     * Set when enterAiTalk launches VoiceCommandActivity. onResume clears it, unmutes audio and
     * resends the language once.
     */
    var isWebView: Boolean = false

    /**
     * The handler binds to the looper of the thread that first touches it. The not-null assertion
     * means that first access must happen on a thread that has a Looper.
     */
    val handler: Handler by lazy {
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Messages 1 and 2 are the 5000 ms timeouts posted by setGPTAuthorized. Reaching
                // this code means no matching device reply removed them in time, so Flutter gets
                // result false and the stored reply is dropped.
                if (msg.what == 1) {
                    val map = mutableMapOf<String, Any>()
                    map["result"] = false
                    setGPTAuthorizedResult?.success(map)
                    setGPTAuthorizedResult = null
                } else if (msg.what == 2) {
                    val map = mutableMapOf<String, Any>()
                    map["result"] = false
                    setGPTAuthorizedResult?.success(map)
                    setGPTAuthorizedResult = null
                }
            }
        }
    }
    /**
     * Registered on the Flutter engine renderer in initView.
     */
    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==$isInitLoading")
            // Only the first display does any work. Later displays are ignored because
            // isInitLoading stays true from then on.
            if (!isInitLoading){
                XLog.i("111111111111112222222222")
                channelManager?.sendMethodChannel(channelManager!!.locale ,LanguageUtils.getLanguage())
                isInitLoading=true
                // A task-detail request flagged before Flutter was ready is delivered here, now
                // that isInitLoading is true.
                checkEnterDetail()
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {
        }
    }

    /**
     * Flutter is only told about the language after its first frame. Before that, the display
     * listener sends the language itself.
     */
    override fun switchLanguage() {
        mDataBinding.mediaText.text = LanguageUtils.getLanguageString(R.string.hm_medal)
        if (isInitLoading){
            channelManager?.sendMethodChannel(channelManager!!.locale ,LanguageUtils.getLanguage())
        }
    }


    /**
     * The message is sent only when both conditions hold. Example: with isEnterDetail=1 and
     * isInitLoading=false nothing happens; after the first frame it sends {enterTaskDetail: 1} and
     * resets the flag to 0, so the detail opens once.
     */
    fun checkEnterDetail(){
        XLog.i("isEnterDetail==$isEnterDetail      isInitLoading==$isInitLoading")
        if (isEnterDetail==1&&isInitLoading){
            val map= mutableMapOf<String, Any>()
            map["enterTaskDetail"]=isEnterDetail
            channelManager?.sendMethodChannel(channelManager!!.enterTaskDetail,map)
            isEnterDetail=0
        }
    }

    override fun createObserver() {
        // singleEvent carries task data as a string.
        mViewModel.singleEvent.observe(this, { it:String?->
            val map= mutableMapOf<String, Any?>()
            map["tasktData"]=it
            // With no pending getLockTaskList call, the task data is pushed to Flutter unprompted;
            // otherwise it answers the waiting call.
            if (result==null){
                channelManager?.sendMethodChannel(channelManager!!.getLockTaskList,map)
            }else{
                result?.success(map)
                result=null
            }
        })

        // The subscription is handed to addDisposable, which keeps it alongside the fragment's
        // other disposables.
        val disposable = MonitorDeviceUtils.monitorDeviceData()
            .subscribe(Consumer { receiveDataBean ->
                if (ActivityUtils.getTopActivity() is MainActivity2) {
                    XLog.i("MonitorDeviceUtils disposableData: ------> command == %s", receiveDataBean.command)
                    when (receiveDataBean.command) {
                        4 -> {
                            val key: ByteArray? = receiveDataBean.body
                            if (key != null) {
                                // The body is read as an int from offset 0 and pushed to Flutter
                                // as loonaMode. A null body is ignored.
                                val modle: Int = ByteUtils.bytesToInt(key, 0)
                                val map = mutableMapOf<String, Any>()
                                map["loonaMode"] = modle
                                channelManager?.sendMethodChannel(channelManager?.loonaModeChange!!, map)
                            }
                        }
                        100600 -> {
                            val data=receiveDataBean.body
                            val typeValue = ByteUtils.bytesToInt(data, 0)
                            XLog.i("GptSettingViewModel  Gpt设置 monitorDeviceData: ------> typeValue== %s", typeValue)
                            // Type 14 only counts while timeout 1 is still queued. Removing that
                            // timeout stops it from also answering false. The stored auto_gpt is
                            // updated to settingCommand before Flutter gets true. If the timeout
                            // already fired, the reply is ignored.
                            if (typeValue==14&&handler.hasMessages(1)){
                                handler.removeMessages(1)
                                val map = mutableMapOf<String, Any>()
                                map["result"] = true
                                val systemInfo: RobotSystemInfoBean? =
                                    JsonTricks.getSimpleObject(MmkvManager.getLoonaSystemData(), RobotSystemInfoBean::class.java)
                                systemInfo?.let {
                                    it.auto_gpt=settingCommand
                                    MmkvManager.setLoonaSystemData(JsonTricks.getSimpleString(it))
                                }
                                setGPTAuthorizedResult?.success(map)
                                setGPTAuthorizedResult = null
                            }else if (typeValue==18&&handler.hasMessages(2)){
                                handler.removeMessages(2)
                                val map = mutableMapOf<String, Any>()
                                map["result"] = true
                                setGPTAuthorizedResult?.success(map)
                                setGPTAuthorizedResult = null
                                val systemInfo: RobotSystemInfoBean? =
                                    JsonTricks.getSimpleObject(MmkvManager.getLoonaSystemData(), RobotSystemInfoBean::class.java)
                                systemInfo?.let {
                                    it.image_text=settingCommand
                                    MmkvManager.setLoonaSystemData(JsonTricks.getSimpleString(it))
                                }
                            }
                        }
                        404 -> {
                            // For commands 404 and 407, the command id is turned into bytes and
                            // prepended to the body, so the Flutter side receives the command
                            // number ahead of its payload.
                            if (null != receiveDataBean.body) {
                                //提交到flutter
                                channelManager?.sendByteMessage(CommDataFactory.mergeBytes(ByteUtils.intToBytes(receiveDataBean.command),receiveDataBean.body))
                            }
                        }
                        407 -> {
                            if (null != receiveDataBean.body) {
                                //提交到flutter
                                channelManager?.sendByteMessage(CommDataFactory.mergeBytes(ByteUtils.intToBytes(receiveDataBean.command),receiveDataBean.body))
                            }
                        }
                        else -> {
                        }
                    }
                }
            }, Consumer { throwable ->
                XLog.e("MonitorDeviceUtils   throwable==" + throwable.message)
                throwable.printStackTrace()
            })
        addDisposable(disposable)
        // Removing any earlier observer first keeps repeated createObserver calls from stacking
        // several forever-observers.
        osTextObserver?.let { MonitorDeviceUtils.osTextStateChange.removeObserver(it) }
        osTextObserver = Observer<Int?> {
            // observeForever keeps delivering while the fragment is detached, so isAdded guards
            // every action.
            if (isAdded){
                when (it) {
                    MonitorDeviceUtils.OSTYPESEVEN -> {
                        sendBindLoonaState()
                    }
                    MonitorDeviceUtils.OSTYPENINE -> {
                        sendBindLoonaState()
                    }
                }
                // If a canEnterGame reply is waiting, it receives enter = the current socket
                // state. Otherwise, a lost connection pushes BRAIN_MODEL to Flutter as
                // loonaModeChange.
                if (it == MonitorDeviceUtils.OSTYPEZERO) {
                    val connect=SocketManager.getInstance().isConnect
                    if (loonaStateResult!=null){
                        val map= mutableMapOf<String, Any>()
                        map["enter"]=connect
                        loonaStateResult?.success(map)
                        loonaStateResult=null
                    }else{
                        if (!connect){
                            val map= mutableMapOf<String, Any>()
                            map["loonaMode"]=SocketManager.getInstance().BRAIN_MODEL
                            channelManager?.sendMethodChannel(channelManager?.loonaModeChange!!,map)
                        }
                    }
                }
            }
        }
        MonitorDeviceUtils.osTextStateChange.observeForever(osTextObserver!!)
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)

       }

    override fun initView() {
        var ism: InputStream? = null
        try {
            // The background comes from a bundled Flutter asset. Any failure is swallowed and
            // leaves the image empty, and the stream is closed in finally whether or not loading
            // worked.
            ism = activity?.assets?.open("flutter_assets/assets/images/home/task/taskBg.jpg")
            GlideUtils.setImageResNoMemoryCache(Drawable.createFromStream(ism, null), mDataBinding.imageBg)
        } catch (e: Exception) {
        } finally {
            ism?.close()
        }

        channelManager=FlutterMessageChannelManager()
        flutterEngineManager =FaceFlutterEngineManager()
        val baseAct=baseActivity
        if (baseAct is MainActivity2) {
            // The Flutter fragment is created on the "homeTaskMain" entry with texture rendering
            // and stored on the activity, which owns the reference.
            baseAct.homeTaskFlutterFragment=flutterEngineManager?.getFlutterFragment(baseAct,"homeTaskMain", RenderMode.texture)
            flutterRenderer = flutterEngineManager?.flutterEngine?.renderer
            flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
            channelManager?.setChannelListener(object: FlutterMessageChannelManager.MessageChannelListener{
                // Bytes from Flutter go straight to the device through sendByteBufferCommand with
                // argument 1. The reply object is never used.
                override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                    CommDataFactory.sendByteBufferCommand(message.array(),1)
                }

                override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                    XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
                    // Calls are matched by method name against the channel manager's names. An
                    // unmatched method gets no reply, and neither do canEnter, muteAudio,
                    // eventData or enterAiTalk.
                    if (TextUtils.equals(call.method,channelManager?.getLockTaskList)){
                        // The reply is stored, and the singleEvent observer answers it when the
                        // task list arrives.
                        mViewModel.postLockTaskList(1)
                        this@QuestFragment.result=result
                    }else if (TextUtils.equals(call.method,channelManager?.canEnterGame)){
                        // When an SN is stored but the socket is down, a connection attempt starts
                        // and the answer is deferred to the OS-state observer.
                        if (!TextUtils.isEmpty(MmkvManager.getApSN())&&!SocketManager.getInstance().isConnect){
                            this@QuestFragment.loonaStateResult=result
                            MonitorDeviceUtils.titleConnectBrainClick(1)
                            return
                        }
                        // fourStepCheck must return exactly 1 for enter=true; any other value
                        // gives false.
                        if (mViewModel.fourStepCheck()==1){
                            val map= mutableMapOf<String, Any>()
                            map["enter"]=true
                            result.success(map)
                        }else{
                            val map= mutableMapOf<String, Any>()
                            map["enter"]=false
                            result.success(map)
                        }

                    }else if (TextUtils.equals(call.method,channelManager?.getGPTAuthorized)){

                        val map= mutableMapOf<String, Any>()
                        val systemData: String? = MmkvManager.getLoonaSystemData()
                        XLog.i("当前获取到的数据+$systemData")
                        val callType= call.arguments<MutableMap<String, Any>>()
                        var type=1
                        // type defaults to 1, and a missing or non-Int type keeps 1.
                        if (callType!=null&& callType["type"] is Int){
                            type=callType["type"] as Int
                        }
                        val bean: RobotSystemInfoBean? =
                            JsonTricks.getSimpleObject(systemData, RobotSystemInfoBean::class.java)
                        // Type 1 reads auto_gpt and any other type reads image_text. The result is
                        // true only when that field equals 1, and stored data that is missing or
                        // unparsable gives false.
                        if (bean!=null){
                            if (type==1){
                                map["result"]=bean.auto_gpt==1
                            } else {
                                map["result"]=bean.image_text==1
                            }
                            result.success(map)
                        } else {
                            map["result"]=false
                            result.success(map)
                        }
                    } else if (TextUtils.equals(call.method,channelManager?.getLeftRightSpace)){
                        val map= mutableMapOf<String, Any>()
                        map["lrSpace"]=ViewLayoutUtils.isNotchScreen(baseActivity)
                        result.success(map)
                    } else if (TextUtils.equals(call.method,channelManager?.setGPTAuthorized)){
                        // Storing the reply replaces any earlier pending one. With null arguments
                        // the reply is only stored, and no command or timeout is issued.
                        setGPTAuthorizedResult=result
                        val map= call.arguments<MutableMap<String, Any>>()
                        if (map!=null){
                            var type=1
                            if (map["type"] is Int){
                                type=map["type"] as Int
                            }
                            // Example: open=true and type=2, with stored image_text_chat=1, sends
                            // a vision map {image_text: 1, image_text_chat: 1} and posts timeout
                            // 2.
                            settingCommand=if (map["open"] as Boolean)1 else 0
                            if (type==1){
                                CommDataFactory.sendGptSettingCommand(settingCommand)
                                handler.sendEmptyMessageDelayed(1, 5000L)
                            } else {
                                val visionMap= mutableMapOf<String, Any?>()
                                visionMap["image_text"] = settingCommand
                                val systemInfo= JsonTricks.getSimpleObject(MmkvManager.getLoonaSystemData(),RobotSystemInfoBean::class.java)
                                if (systemInfo!=null){
                                    visionMap["image_text_chat"] = systemInfo.image_text_chat
                                }else{
                                    // With no stored system data, image_text_chat falls back to 0.
                                    visionMap["image_text_chat"] = 0
                                }
                                CommDataFactory.sendLoonaVisionCommand(JsonTricks.getSimpleString(visionMap))
                                handler.sendEmptyMessageDelayed(2, 5000L)
                            }
                        }

                    } else if (TextUtils.equals(call.method,channelManager?.canEnter)){
                        // Only triggers the view model's bind check. The reply object is not kept.
                        mViewModel.isBindLoona()

                    } else if (TextUtils.equals(call.method,channelManager?.getServerInfo)){
                        val map= mutableMapOf<String, Any>()
                        map["cos_server"]= ApiHelper.getNewBaseFileUrl2()
                        result.success(map)

                    } else if (TextUtils.equals(call.method,channelManager?.user_loona_stata)) {
                        result.success(MonitorDeviceUtils.getLoonaState())

                    } else if (TextUtils.equals(call.method,channelManager?.taskPlayAudio)) {
                        val map= call.arguments<MutableMap<String, Any>>()
                        if (map!=null){
                            // The id is stringified and becomes part of an audio resource name in
                            // playAudio.
                            playAudio(map["id"].toString(),result)
                        }
                    } else if (TextUtils.equals(call.method,channelManager?.upLoadLockId)) {
                        val map= call.arguments<MutableMap<String, Any>>()
                        if (map!=null){
                            // The view model receives the reply and answers it itself. lock_id is
                            // cast to Int.
                            mViewModel.postCptlocktask(map["lock_id"] as Int,result)
                        }
                    } else if (TextUtils.equals(call.method,channelManager?.setActionTypeDic)) {
                        val map= call.arguments<MutableMap<String, Any>>()
                        if (map!=null){
                            val parameters=map["parameters"]
                            if (parameters is MutableMap<*,*>){
                                val loonaLanguage=LoonaSettingLanguage.LoonaLanguage()
                                val language=parameters["language"]
                                val mark=parameters["mark"]
                                if (language is String){
                                    loonaLanguage.language=language
                                }
                                if (mark is String){
                                    loonaLanguage.mark=mark
                                }
                                // The language dialog's outcome is returned through setLoonaLanguage,
                                // which consumes this stored reply. An earlier reply still pending
                                // is answered as unsuccessful first.
                                this@QuestFragment.result?.success(mutableMapOf<String, Any>("success" to false))
                                this@QuestFragment.result=result
                                // The dialog requires a MainActivity2 host, since baseActivity is
                                // cast without a check.
                                DialogFactory.setLoonaLexLanguage(baseActivity as MainActivity2,loonaLanguage)
                                return
                            }
                        }
                        // Without a parameters map no dialog runs, so the reply is answered now.
                        result.success(mutableMapOf<String, Any>("success" to false))
                    } else if (TextUtils.equals(call.method,channelManager?.getPostDataWithDic)) {
                        val map= call.arguments<MutableMap<String, Any>>()
                        // Arguments are read leniently, so missing keys pass nulls on to
                        // posPostDataWithDic, which answers the reply. saveLanguageFirst(1) always
                        // runs first.
                        val apiUrl: String? =map?.get("apiUrl") as String?
                        val parameters: MutableMap<String, Any>? =map?.get("parameters") as MutableMap<String, Any>?
                        val isLoading: Boolean? =if (map!=null) map["isLoading"] as Boolean? else null
                        DialogFactory.saveLanguageFirst(1)

                        mViewModel.posPostDataWithDic(isLoading, apiUrl, parameters, result)
                    } else if (TextUtils.equals(call.method,channelManager?.getCommonInitState)){

                        val map= mutableMapOf<String, Any>()
                        val bean: RegStatus? =
                            JsonTricks.getSimpleObject(MmkvManager.getRegStatus(), RegStatus::class.java)
                        // Without stored registration status, isLanPop is 0. Without a stored
                        // language, voice_language is an empty string.
                        map["isLanPop"]=bean?.loona_language_state ?: 0
                        val language=MmkvManager.getLoonaSettingLanguage()
                        map["voice_language"]=language?:""
                        result.success(map)
                    } else if (TextUtils.equals(call.method,channelManager?.showTabUi)) {
                        var map= call.arguments<MutableMap<String, Any>>()
                        // isShow defaults to false. Showing the tabs also stops audio, while
                        // hiding them sets the media views and the activity's tab group to GONE.
                        // The reply echoes isShow.
                        val isShow=map?.get("isShow")?:false
                        val showTab=isShow as Boolean
                        var visibility= View.VISIBLE
                        if (showTab){
                            stopAudioPlay()
                        }else{
                            visibility=View.GONE
                        }
                        mDataBinding.mediaBg.visibility=visibility
                        mDataBinding.mediaText.visibility=visibility

                        val activity=activity
                        if(activity is MainActivity2){
                            activity.mDatabinding.homeTabGroup.visibility=visibility
                        }
                        map= mutableMapOf<String, Any>()
                        map["isShow"]=showTab
                        result.success(map)
                    } else if (TextUtils.equals(call.method,channelManager?.getLoonaMode)){
                        val map= mutableMapOf<String, Any>()
                        map["loonaMode"]=SocketManager.getInstance().BRAIN_MODEL
                        result.success(map)

                    } else if (TextUtils.equals(call.method,channelManager?.muteAudio)){
                        val map= call.arguments<MutableMap<String, Any>?>()
                        // state defaults to false when absent, and true mutes.
                        val canPlay=map?.get("state")?:false
                        muteAudio(canPlay as Boolean)
                    } else if (TextUtils.equals(call.method,channelManager?.eventData)){
                        val map= call.arguments<MutableMap<String, Any>>()
                        if (map!=null){
                            // Flutter event maps are passed unchanged to the app view model's
                            // data-point call.
                            AppDataManager.getIntance().getAppViewModel().postDataPointApp(map)
                        }
                    }
                    else if (TextUtils.equals(call.method,channelManager?.enterAiTalk)){
                        // Audio is muted and isWebView is set before the launch, so onResume can
                        // undo both on return.
                        muteAudio(true)
                        isWebView = true
                        startActivity(Intent(activity, VoiceCommandActivity::class.java))
                    }
                }
            })
            // The fragment is added into flutterLayout first. Both channels are then bound to the
            // engine's binary messenger, and if the engine or messenger is null, no channel is set
            // up.
            childFragmentManager.beginTransaction()
                .add(mDataBinding.flutterLayout.id, baseAct.homeTaskFlutterFragment!!)
                .commit()
            flutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
                channelManager?.initMethodChannel(it)
                channelManager?.initBinaryMessage(it)
            }
        }
    }

    override fun initData() {

    }

    override fun initClick() {
        mDataBinding.mediaBg.setOnClickListener {
            startActivity(Intent(fragmentContext, LoonaMediaActivity::class.java))
        }
    }

    /**
     * removeObservers(this) only removes lifecycle-bound observers, so the forever observer has to
     * be removed explicitly by reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        channelManager?.destroy()
        flutterEngineManager?.destroy()
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)
        osTextObserver?.let { MonitorDeviceUtils.osTextStateChange.removeObserver(it) }
        osTextObserver = null
        stopAudioPlay()
    }

    /**
     * Completes whichever reply is held in result, normally the one stored by setActionTypeDic,
     * then clears it. With nothing stored it does nothing.
     */
    fun setLoonaLanguage(success:Boolean) {
        val map= mutableMapOf<String, Any>()
        map["success"]=success
        result?.success(map)
        result=null
    }

    /**
     * Example: if getLanguage returned "xx" and the id were "3", the name would be "locktask_xx3".
     * With another host the reply is never answered.
     */
    private fun playAudio(audioName:String,result: MethodChannel.Result){
        if (baseActivity is MainActivity2){
            val act=baseActivity as MainActivity2
            act.playAudio("locktask_${LanguageUtils.getLanguage()}${audioName}",result)
        }
    }

    /**
     * Does nothing unless the host is MainActivity2; muteAudio below follows the same rule.
     */
    private fun stopAudioPlay(){
        if (baseActivity is MainActivity2){
            val act=baseActivity as MainActivity2
            act.stopAudioPlay()
        }
    }

    private fun muteAudio(mute:Boolean){
        if (baseActivity is MainActivity2){
            val act=baseActivity as MainActivity2
            act.muteAudio(mute)
        }
    }

    /**
     * Pushes the state unprompted, used by the OS-state observer for OSTYPESEVEN and OSTYPENINE.
     */
    fun sendBindLoonaState(){
        channelManager?.sendMethodChannel(channelManager!!.user_loona_stata,MonitorDeviceUtils.getLoonaState())
    }

    override fun onResume() {
        super.onResume()
        // This runs only on the first resume after enterAiTalk. It unmutes audio and sends Flutter
        // the current stored language as changeLoonaLanguage.
        if (isWebView) {
            isWebView = false
            muteAudio(false)
            val map = mutableMapOf<String, Any?>()
            val languageModel = MmkvManager.getLoonaSettingLanguage()
            map["voice_language"] = languageModel
            channelManager?.sendMethodChannel(channelManager!!.changeLoonaLanguage, map)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_quest
}
