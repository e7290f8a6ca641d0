/*
 * Hosts a Flutter fragment from a shared engine and bridges it to the device socket layer.
 * initView attaches the fragment and registers a listener that sends the current language once the
 * Flutter UI first shows. It also handles method calls: the faces request is answered with the
 * face list parsed from stored system data, and back_pop tears everything down and finishes.
 * Binary messages from Flutter go to CommDataFactory.sendByteBufferCommand, while createObserver
 * forwards matching device frames back to Flutter. initData binds the channels to the engine's
 * messenger, which any of this traffic needs.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityFaceHomeBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer

class FaceHomeActivity : BaseFlutterActivity<ActivityFaceHomeBinding, BaseViewModel>() {

    /**
     * Guards so the locale is sent on the first displayed frame only; later display events leave
     * it untouched.
     */
    private var isInitLoading = false
    /**
     * Kept so back_pop can remove the same listener that initView added.
     */
    private var flutterRenderer: FlutterRenderer?=null

    private val flutterUiDisplayListener=  object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成=="+isInitLoading)
            if (!isInitLoading){
                channelManager?.sendMethodChannel(channelManager!!.locale,LanguageUtils.getLanguage())
                isInitLoading=true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_face_home

    override fun initView() {
        super.initView()
        // Fragment comes from the engine manager under the tag "faceMain"; initView later adds it
        // to the layout container.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(activity = this, engineTag = "faceMain")

        flutterRenderer=faceFlutterEngineManager?.flutterEngine?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel=="+call.method+"    call.arguments=="+call.arguments)
                if (TextUtils.equals(call.method,channelManager?.getFaces)){
                    val loonaSystemData = MmkvManager.getLoonaSystemData()
                    // An empty stored string yields a null map, so the reply falls back to an
                    // empty list instead of parsing.
                    val  dataMap:MutableMap<String, Any> ?= if(TextUtils.isEmpty(loonaSystemData)){
                        null
                    }else{
                        JsonTricks.jsonToMap(loonaSystemData,object : TypeToken<Map<String,Any>>() {}.type)
                    }
                    // A missing map or missing "face_array" key both give a new empty list; a
                    // present value is cast unchecked to a list of maps.
                    val dataList=dataMap?.get("face_array") as MutableList<Map<String,Any>>? ?:  ArrayList()
                    XLog.i("loonaSystemData=="+loonaSystemData+"    dataList=="+dataList)
                    channelManager?.sendMethodChannel(channelManager?.getFaces!!,dataList)
                }else if (TextUtils.equals(call.method,channelManager?.back_pop)){
                    // Teardown order: remove the fragment, detach the display listener, destroy
                    // the channel and drop both references, then finish.
                    supportFragmentManager
                            .beginTransaction()
                            .remove(flutterFragment!!)
                            .commit()
                    flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)

                    channelManager?.destroy()
                    channelManager = null
                    faceFlutterEngineManager = null
                    finish()
                }
            }

            override fun byteMessageChannel(
                    message: ByteBuffer,
                    reply: BasicMessageChannel.Reply<ByteBuffer>,
            ) {
                // The buffer's backing array is passed on with a second argument of 1; the reply
                // is never used.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }
        })

        // Both listeners are registered before this commit, so they are already in place when the
        // fragment starts.
        supportFragmentManager
                .beginTransaction()
                .add(mDatabinding.framLayout.id,flutterFragment!!)
                .commit()
    }

    override fun initData() {

        // With no messenger available neither channel is initialized, so Flutter calls and binary
        // messages get no handling.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initMethodChannel(it)
            channelManager?.initBinaryMessage(it)
        }
    }


    override fun switchLanguage() {

    }

    override fun createObserver() {
        val receiveDisposable = MonitorDeviceUtils.monitorDeviceData()
                .subscribe({ receiveDataBean: ReceiveDataBean? ->
                    // forward system setting data (command 100600) to Flutter
                    if (receiveDataBean != null && receiveDataBean.command == 100600) {
                        // Logs the ints read at body offsets 0 and 4.
                        XLog.i("SYSTEM_SETTING  parameter==" + ByteUtils.bytesToInt(receiveDataBean.body, 0)+"     parameter2=="+ByteUtils.bytesToInt(receiveDataBean.body, 4))
                        channelManager?.let {
                            // Puts the command's bytes ahead of the body, so Flutter gets the
                            // command and its data in one binary message.
                            val bs = CommDataFactory.mergeBytes(ByteUtils.intToBytes(receiveDataBean.command), receiveDataBean.body)
                            it.sendByteMessage(bs)
                        }
                    }
                }) { throwable: Throwable ->
                    XLog.e("FaceHomeActivity   throwable==" + throwable.message)
                    throwable.printStackTrace()
                }
        // Registered so this subscription is disposed along with the activity's other disposables.
        addDisposable(receiveDisposable)
    }

    override fun initClick() {

    }


}
