/*
 * Hosts the Flutter "updateMain" screen in a fragment and answers its channel messages. initView
 * reads the update extras from the intent, attaches the fragment and a display listener, and
 * registers a channel listener, while initData binds the method and binary channels to the
 * engine's messenger. The first time Flutter reports its UI displayed, the current language is
 * sent once. Byte messages are forwarded as device commands; method calls either return the update
 * info or close the screen through finishCurrentActivity, which tears down the fragment, listener
 * and channel manager.
 */
package com.lanbera.cutedogbot.app

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityTranslucentFlutterBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils

import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.nio.ByteBuffer
import java.util.ArrayList

class TranslucentFlutterActivity :
    BaseFlutterActivity<ActivityTranslucentFlutterBinding, BaseViewModel>() {

    /**
     * Guards the one-time language send; it is never reset, so later redisplays of the Flutter UI
     * send nothing.
     */
    private var isInitLoading: Boolean = false
    var result: MethodChannel.Result? = null
    private var flutterRenderer: FlutterRenderer? = null

    private val flutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==$isInitLoading")
            if (!isInitLoading) {
                //发送相关信息给flutter模块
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied only on API level 26 exactly, and before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // is_update falls back to 1 when the extra is absent; version and update_desc may be null.
        val isUpdate = intent.getIntExtra("is_update", 1)
        val version = intent.getStringExtra("version")
        // API 33 and later use the typed overload, older versions the untyped one, so updateDesc
        // is a nullable Serializable either way.
        val updateDesc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("update_desc", ArrayList::class.java)
        } else {
            intent.getSerializableExtra("update_desc")
        }
        // If the engine manager is null, flutterFragment stays null, and the commit at the end of
        // this method requires a non-null fragment.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this, "updateMain")
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        // The renderer is kept so this listener can be removed again in finishCurrentActivity.
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)

        channelManager?.setChannelListener(object :
            FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(
                message: ByteBuffer,
                reply: BasicMessageChannel.Reply<ByteBuffer>
            ) {
                // array() needs an array-backed, writable buffer; the whole backing array is sent
                // with argument 1.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
                // Method names come from channelManager; once it is nulled, each comparison is
                // against null and no branch matches.
                if (TextUtils.equals(call.method, channelManager?.back_pop)) {
                    this@TranslucentFlutterActivity.finishCurrentActivity()
                    //返回首页并检查是否弹奖励对话框
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                } else if (TextUtils.equals(call.method, channelManager?.getUpdateInfo)) {
                    // A missing or empty version is normalised so it is never sent as null, while
                    // update_desc is passed on exactly as read.
                    val map = mutableMapOf<String, Any?>()
                    map["is_update"] = isUpdate
                    map["version"] = if (TextUtils.isEmpty(version)) "" else version
                    map["update_desc"] = updateDesc
                    map["CRFileHost"] = ApiHelper.getNewBaseFileUrl2()
                    result.success(map)
                } else if (TextUtils.equals(call.method, channelManager?.reconnect)) {
                    // Closes this screen first, then connects with the current auto-connect flag
                    // and runs the same dialog check as the back branch.
                    this@TranslucentFlutterActivity.finishCurrentActivity()
                    //连接机器人
                    MonitorDeviceUtils.titleConnectBrainClick(MonitorDeviceUtils.isAutoConnect)
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()

                }
            }
        })
        supportFragmentManager.beginTransaction()
            .add(mDatabinding.framLayout.id, flutterFragment!!).commit()
    }

    override fun initData() {
        // Both channels are bound only when the engine and its messenger exist; otherwise neither
        // is initialised.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initMethodChannel(it)
            channelManager?.initBinaryMessage(it)
        }
    }

    override fun initClick() {
    }

    override fun createObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_translucent_flutter
    }

    override fun switchLanguage() {
    }

    /**
     * Order: remove the fragment, detach the display listener, destroy and drop the channel
     * manager, clear the engine manager, then finish. Afterwards the null-safe calls elsewhere on
     * these references do nothing.
     */
    private fun finishCurrentActivity() {
        supportFragmentManager.beginTransaction().remove(flutterFragment!!).commit()
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.destroy()
        channelManager = null
        faceFlutterEngineManager = null
        finish()
    }

    // Resets the activity's requested orientation through reflection
    private fun fixOrientation(): Boolean {
        try {
            // A missing or inaccessible field throws here; the catch below prints it and the
            // method returns false.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // Accessibility is restored only on success; an exception thrown earlier leaves it
            // set.
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
