/*
 * Shows a Flutter-rendered guide for the AI talk feature on the shared Flutter engine, and links
 * Dart and native code through a method channel and a byte channel. initView attaches the Flutter
 * fragment, watches for the first frame and registers a listener that answers Dart calls: it
 * returns the language setting, returns the card position from MainActivity2, forwards POST
 * requests to the view model and closes the screen on back or skip. initData then binds both
 * channels to the engine's binary messenger. Byte messages from Dart go to the device through
 * CommDataFactory, and device packets with command 407 go back to Dart. finishCurrentActivity
 * takes everything down before finishing.
 */
package com.lanbera.cutedogbot.home.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityAiTakeGuideBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.home.viewmodel.VoiceCommandViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.DensityUtils
import com.lorvinix.lib.utlis.LanguageUtils

import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.nio.ByteBuffer

class AiTakeGuideActivity : BaseFlutterActivity<ActivityAiTakeGuideBinding, VoiceCommandViewModel>() {
    /**
     * Kept so that finishCurrentActivity can remove the same display listener it was added to.
     */
    private var flutterRenderer: FlutterRenderer? = null
    /**
     * Makes sure the locale is sent to Dart only on the first displayed frame of this activity
     * instance.
     */
    private var isInitLoading: Boolean = false
    var result: MethodChannel.Result? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API 26 and before super.onCreate, so the orientation is already cleared
        // when the base class creates the activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
    }

    override fun switchLanguage() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_ai_take_guide
    }

    override fun initView() {
        super<BaseFlutterActivity>.initView()
        // The result of let is assigned even when it is null, and the later add transaction would
        // then throw on flutterFragment!!.
        faceFlutterEngineManager?.getFlutterFragment(this@AiTakeGuideActivity, "aitalkGuideMain").let {
            flutterFragment = it
        }
        flutterRenderer = (faceFlutterEngineManager?.flutterEngine)?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.run {
            setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
                override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                    // Sends the Dart bytes to the device with a second argument of 1; no reply is
                    // sent back to Dart.
                    CommDataFactory.sendByteBufferCommand(message.array(), 1)
                }

                override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                    XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
                    // Each branch compares the method name with a name held by channelManager, and
                    // a call whose name matches no branch gets no answer.
                    if (TextUtils.equals(call.method, channelManager?.back_pop)) {
                        finishCurrentActivity()
                    } else if (TextUtils.equals(call.method, channelManager?.getCommonInitState)) {
                        val resultData = LinkedHashMap<String, Any?>()
                        // Dart reads the stored voice language under the key voice_language.
                        resultData["voice_language"] = MmkvManager.getLoonaSettingLanguage()
                        result.success(resultData)
                    } else if (TextUtils.equals(call.method, channelManager?.aitalk_guide_skip)) {
                        // Stores false for the guide-dialog flag before closing, which is what
                        // separates skip from back_pop.
                        MmkvManager.setAiTalkGuideDialog(false)
                        finishCurrentActivity()
                    } else if (TextUtils.equals(call.method, channelManager?.getIATalkGuideTargetPos)) {
                        val positionXY = LinkedHashMap<String, Any?>()
                        // Uses the first MainActivity2 in the activity stack and converts its
                        // card's x, y, width and height from px to dp, using 0 for any value that
                        // is missing; the return stops the search once the reply is sent.
                        ActivityUtils.getActivityList().forEach {
                            if (it is MainActivity2) {
                                val xy = it.aiFragment?.getCardLocalXY()
                                positionXY["x"] = DensityUtils.px2dip(this@AiTakeGuideActivity, xy?.get(0) ?: 0).toDouble()
                                positionXY["y"] = DensityUtils.px2dip(this@AiTakeGuideActivity, xy?.get(1) ?: 0).toDouble()
                                positionXY["w"] = DensityUtils.px2dip(this@AiTakeGuideActivity, xy?.get(2) ?: 0).toDouble()
                                positionXY["h"] = DensityUtils.px2dip(this@AiTakeGuideActivity, xy?.get(3) ?: 0).toDouble()
                                result.success(positionXY)
                                return
                            }
                        }
                    } else if (TextUtils.equals(call.method, channelManager?.getPostDataWithDic)) {
                        // Casts the arguments without checks, so missing keys become null; result
                        // is passed on so the view model can reply to Dart later.
                        val arguments = call.arguments as MutableMap<String, *>?
                        val apiUrl = arguments?.get("apiUrl") as String?
                        val parameters = arguments?.get("parameters") as MutableMap<String, *>?
                        val isLoading = arguments?.get("isLoading") as Boolean?
                        mViewModel.posPostDataWithDic(isLoading, apiUrl, parameters, result)
                    }
                }
            })
        }
        // Puts the Flutter fragment into the binding's framLayout container; this throws if the
        // binding or the fragment is null.
        supportFragmentManager.beginTransaction().add(mDatabinding?.framLayout?.id!!, flutterFragment!!).commit()
    }

    override fun initClick() {
    }

    override fun initData() {
        // Channels are set up only when the engine and its messenger exist.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let { binaryMessenger ->
            channelManager?.run {
                initMethodChannel(binaryMessenger)
                initBinaryMessage(binaryMessenger)
            }
        }
    }
    override fun createObserver() {
        addDisposable(
            MonitorDeviceUtils.monitorDeviceData().subscribe({ receiveDataBean ->
                if (receiveDataBean.command == 407 && receiveDataBean.body != null) {
                    channelManager?.sendByteMessage(CommDataFactory.mergeBytes(ByteUtils.intToBytes(receiveDataBean.command), receiveDataBean.body))
                }
            }, {
                // In RxJava, onError ends the stream, so no device data is forwarded after an
                // error.
                XLog.e("MonitorDeviceUtils   throwable==${it.message}")
                it.printStackTrace()
            })
        )
    }

    /**
     * Clears the activity's fixed screen orientation through reflection.
     */
    private fun fixOrientation(): Boolean {
        try {
            // Reads Activity's private mActivityInfo by reflection and sets its requested
            // orientation to unspecified.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field[this] as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns false when the reflection fails; onCreate ignores the result.
        return false
    }

    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==${isInitLoading}")
            if (!isInitLoading) {
                // 初始化加载完成
                channelManager?.sendMethodChannel(channelManager!!.locale, LanguageUtils.getLanguage())
                isInitLoading = true
            }
        }
        override fun onFlutterUiNoLongerDisplayed() {

        }
    }

    /**
     * Clears aiTakeGuideShow on MainActivity2, removes the fragment, detaches the listener and
     * destroys the channels. The references are set to null before finish, so channel calls made
     * through these fields afterwards do nothing.
     */
    private fun finishCurrentActivity() {
        ActivityUtils.getActivityList().forEach {
            if (it is MainActivity2) {
                it.aiFragment?.aiTakeGuideShow = false
            }
        }
        supportFragmentManager.beginTransaction().remove(flutterFragment!!).commit()
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.destroy()
        channelManager = null
        faceFlutterEngineManager = null
        finish()
    }
}
