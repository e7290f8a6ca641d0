/*
 * Hosts a Flutter voice-command screen inside a native activity and bridges messages between
 * Flutter and the device connection. initView attaches the Flutter fragment, registers a display
 * listener and installs a channel listener that answers each Flutter method call by name. initData
 * binds the method and binary channels to the engine's messenger, and createObserver pushes
 * selected device frames and connection changes back to Flutter. A language request keeps its
 * Flutter reply in result until setLoonaLanguage answers it. finishCurrentActivity tears down the
 * fragment, listener and channel before finishing.
 */
package com.lanbera.cutedogbot.home.activity

import android.text.TextUtils
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityVoiceCommandBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.home.viewmodel.VoiceCommandViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import java.nio.ByteBuffer

class VoiceCommandActivity : BaseFlutterActivity<ActivityVoiceCommandBinding, VoiceCommandViewModel>() {

    /**
     * Kept so that finishCurrentActivity can remove the same listener it was added to.
     */
    private var flutterRenderer: FlutterRenderer? = null
    /**
     * Ensures the locale is sent to Flutter only on the first display, even if the UI is displayed
     * again.
     */
    private var isInitLoading = false
    /**
     * Pending Flutter reply for a language request; null when no request is waiting.
     */
    var result: MethodChannel.Result? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_command
    }

    override fun initView() {
        super.initView()
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.titleBack, this)
        // Added to the container at the end of initView with !!, so a null engine manager throws
        // there.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this, "aitalkCommandMain", RenderMode.texture)
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)

        channelManager?.setChannelListener(object  : FlutterMessageChannelManager.MessageChannelListener{
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==" + call.method + "    call.arguments==" + call.arguments)
                // Flutter's back request uses the same teardown as the title back button.
                if (TextUtils.equals(call.method, channelManager?.back_pop)) {
                    finishCurrentActivity()
                } else if (TextUtils.equals(
                        call.method,
                        channelManager?.getCommonInitState
                    )
                ) {
                    // One reply carries the connection flag, the file server base URL and the
                    // saved voice language.
                    val reslut = mutableMapOf<String, Any>()
                    reslut["loona_connect"] = SocketManager.getInstance().isConnect
                    reslut["cos_server"] = ApiHelper.getNewBaseFileUrl2()
                    reslut["voice_language"] = MmkvManager.getLoonaSettingLanguage()
                    result.success(reslut)
                } else if (TextUtils.equals(call.method, channelManager?.openConnectLoona)) {
                    // Passes 1 when the socket is connected and 0 otherwise; Flutter gets
                    // success(null) either way.
                    val connectLoona =
                        if (SocketManager.getInstance().isConnect) 1 else 0
                    MonitorDeviceUtils.titleConnectBrainClick(
                        connectLoona
                    )
                    result.success(null)
                } else if(TextUtils.equals(call.method, channelManager?.getPostDataWithDic)) {
                    // Arguments are read as a map with apiUrl, parameters and isLoading; any
                    // missing key arrives as null, and the view model receives result so it can
                    // answer later.
                    @Suppress("UNCHECKED_CAST")
                    val paramsMap =
                        call.arguments as MutableMap<String, Any?>?
                    val apiUrl = paramsMap?.get("apiUrl") as String?

                    @Suppress("UNCHECKED_CAST")
                    val parameters: MutableMap<String, Any?>? =
                        paramsMap?.get("parameters") as MutableMap<String, Any?>?
                    val isLoading = paramsMap?.get("isLoading") as Boolean?

                    mViewModel.posPostDataWithDic(isLoading, apiUrl,parameters,result)
                } else if (TextUtils.equals(call.method, channelManager?.getSetActionTypeDic)) {
                    @Suppress("UNCHECKED_CAST")
                    val actionTypeDic = call.arguments as MutableMap<String, Any?>?
                    if (actionTypeDic != null &&  actionTypeDic.get("parameters") is  MutableMap<*, *>){
                        // language and mark are copied only when they are strings; any other type
                        // leaves the default values.
                        val language = LoonaSettingLanguage.LoonaLanguage()
                        @Suppress("UNCHECKED_CAST")
                        val linkMap = actionTypeDic["parameters"] as MutableMap<String, Any?>
                        val lan: Any? = linkMap["language"]
                        val mark: Any?  = linkMap["mark"]
                        if (lan is String) {
                            language.language = lan
                        }
                        if (mark is String) {
                            language.mark = mark
                        }
                        // The reply is kept, not answered here; setLoonaLanguage answers it later.
                        // An earlier reply still pending is answered as unsuccessful first.
                        this@VoiceCommandActivity.result?.success(mutableMapOf<String, Any>("success" to false))
                        this@VoiceCommandActivity.result = result
                        DialogFactory.setLoonaLexLanguage(this@VoiceCommandActivity, language)
                    } else {
                        // Without a parameters map no dialog runs, so the reply is answered now.
                        result.success(mutableMapOf<String, Any>("success" to false))
                    }
                }
            }

            override fun byteMessageChannel(message: ByteBuffer,reply: BasicMessageChannel.Reply<ByteBuffer>) {
                // The message's whole backing array is passed to the device command sender, with 1
                // as the second argument.
                CommDataFactory.sendByteBufferCommand(message.array(),1)
            }
        })
        supportFragmentManager.beginTransaction().add(mDatabinding.framLayout.id, flutterFragment!!).commit()
    }

    override fun initData() {
        // If the engine, executor or messenger is null, neither channel is initialised.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initMethodChannel(it)
            channelManager?.initBinaryMessage(it)
        }
    }
    override fun initClick() {
        mDatabinding.titleBack.setOnClickListener { view: View? -> finishCurrentActivity()
        }
    }

    override fun createObserver() {
        val disposable = MonitorDeviceUtils.monitorDeviceData()
            .subscribe(Consumer {
                when (it.command) {
                    // Only commands 407 and 101300 with a body are relayed; the frame sent to
                    // Flutter is the command's bytes from ByteUtils.intToBytes, followed by the
                    // body.
                    407, 101300 -> if (it.body != null) {
                        channelManager?.sendByteMessage(
                            CommDataFactory.mergeBytes(
                                ByteUtils.intToBytes(it.command),
                                it.body
                            )
                        )
                    }
                }
            }, Consumer { throwable ->
                XLog.e("createObserver   throwable==" + throwable.message)
                // An error ends this subscription, so no further device data is relayed after it.
                throwable.printStackTrace() })

        // Handed to addDisposable so the subscription can be released together with the activity.
        addDisposable(disposable)

        val disposableConnectState = MonitorDeviceUtils.monitorDeviceConnectState()
            .subscribe(Consumer { deviceState ->
                XLog.d("createObserver disposableConnectState: ------> deviceState == %s",deviceState)
                // A state of 1 becomes loona_connect true and any other value false; the !! throws
                // if channelManager is already null.
                channelManager?.sendMethodChannel(channelManager?.loonaUpdateState!!, mutableMapOf<String, Any>().also { it["loona_connect"] = deviceState == 1 })
            }, Consumer { throwable ->
                XLog.e("createObserver   throwable==" + throwable.message)
                throwable.printStackTrace() })

        addDisposable(disposableConnectState)
    }

    /**
     * Language switching does nothing here; the locale reaches Flutter only through the display
     * listener.
     */
    override fun switchLanguage() {}

    private val flutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==$isInitLoading")
            if (!isInitLoading) {
                // Sends the app's current language as soon as Flutter first draws.
                channelManager?.sendMethodChannel(channelManager?.locale!!, LanguageUtils.getLanguage())
                isInitLoading = true
            }
        }
        override fun onFlutterUiNoLongerDisplayed() {}
    }

    private fun finishCurrentActivity() {
        // After this runs channelManager is null, so later callbacks that reach it through ?. do
        // nothing; flutterFragment must still be non-null here or !! throws.
        supportFragmentManager.beginTransaction().remove(flutterFragment!!).commit()
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.destroy()
        channelManager = null
        faceFlutterEngineManager = null
        finish()
    }

    /**
     * Answers the pending language request, so setLoonaLanguage(true) sends {"success": true};
     * clearing result prevents a second reply, and the call does nothing when no request is
     * pending.
     */
    fun setLoonaLanguage(success: Boolean) {
        val resultMap = mutableMapOf<String, Any>()
        resultMap["success"] = success
        result?.success(resultMap)
        result = null
    }
}
