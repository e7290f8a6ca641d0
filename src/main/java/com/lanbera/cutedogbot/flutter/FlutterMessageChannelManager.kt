/*
 * Sets up three Flutter platform channels on one BinaryMessenger and forwards every incoming
 * message to a single MessageChannelListener: a MethodChannel, a JSON BasicMessageChannel and a
 * binary BasicMessageChannel. The string fields are method names, argument keys and route paths
 * that must match the Dart side exactly. Run the init methods before sending anything; until then
 * the channel fields are null and sends are silently dropped. The handlers read channelListener at
 * the time each message arrives, so a listener set after init still receives later messages.
 */
package com.lanbera.cutedogbot.flutter

import com.elvishew.xlog.XLog

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryCodec
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.nio.ByteBuffer
import java.nio.ByteOrder

class FlutterMessageChannelManager {

    /**
     * This and the next value are channel names passed to BasicMessageChannel, not codecs; the
     * codec is chosen separately in each init method.
     */
    private var jsonMessageCodec = "JSONMessageCodec"
    private var byteMessageCodec = "BinaryCodec"
    /**
     * Channel name of the MethodChannel; IWFlutterEngineManager uses the same name to push the
     * locale.
     */
    private var eventMessageCodec = "com.loona.MethodChannel"


    var locale = "setLocalLanguage"

    val methodName = "navPop"

    val messageType = "messageType"

    val plusLoction = "loona_location"

    //关于loona 路由地址
    var featherRoute = "/router/feather"
    var dangongRoute = "/router/slingshot"
    var dailyRoute = "/router/daily"
    var eatRoute = "/router/eat"
    var magicRoute = "/router/magic"

    var routeNameTag = "routeName"

    //路由
    var jumpOneRoute = "navPush"
    //引导页方法名称
    var guideMethodName = "guide"
    var guideName = "isGuide"//参数

    var backStateMethodName = "backState"
    var backStateName = "canBack"

    var backSuccess = "navPopCallback"

    //flutter设置背包数据
    var getBullets = "getBullets"

    //重置背包数据
    var back_pop = "back_pop"

    //通知flutter同步最新表情包状态
    var getFaces = "getFaces"

    //同步原生最新的背包数据到flutter
    var updateBullets = "updateBullets"

    //拍全身照
    var takePhoto = "takePhoto"

    //loona flutter视图层级控制
    var flutterSetLayer = "flutterSetLayer"

    //事件采集
    var eventTracking = "eventTracking"

    //loona 模式切换
    var loonaModeChange = "loonaModeChange"

    //loona 获取狗机器人当前的模式
    var getLoonaMode = "getLoonaMode"

    var receiveHeartOSInfo = "receiveHeartOSInfo"

    var canEnterGame = "canEnterGame"

    //获取成长数据
    var getGrowthModel = "getGrowthModel"
    //设置成长数据
    var setGrowthModel = "setGrowthModel"
    //打开网页地址
    var openUrl = "openUrl"

    var getUpdateInfo = "getUpdateInfo"
    var reconnect = "reconnect"
    var getLoonas = "getLoonas"
    var openConnectLoona = "openConnectLoona"
    var updateNickName = "updateNickName"
    var bindLoona = "bindLoona"
    var setInteractLoona = "setInteractLoona"
    var getCommonInitState = "getCommonInitState"
    var receiveSlaveHeartOSInfo = "receiveSlaveHeartOSInfo"
    var tap_loona = "tap_loona"
    var tap_event = "tap_event"
    var tapRecharge = "tapRecharge"
    var getLeftRightSpace = "getLeftRightSpace"
    var sendLoonaBattery = "sendLoonaBattery"
    var sendLoonaState = "sendLoonaState"
    var sendLoonaOsState = "sendLoonaOsState"
    var sendLoonaGuide = "sendLoonaGuide"
    var sendEventShow = "sendEventShow"
    var getLockTaskList = "getLockTaskList"
    var upLoadLockId = "upLoadLockId"
    var taskPlayAudio = "taskPlayAudio"
    var muteAudio = "muteAudio"
    var getGPTAuthorized = "getGPTAuthorized"
    var setGPTAuthorized = "setGPTAuthorized"
    var getServerInfo = "getServerInfo"
    var enterAiTalk = "enterAiTalk"
    var canEnter = "canEnter"
    var eventData = "eventData"
    var showTabUi = "showTabUi"
    var user_loona_stata = "user_loona_stata"
    var enterTaskDetail = "enterTaskDetail"
    var changeLoonaLanguage = "changeLoonaLanguage"
    var setActionTypeDic = "setActionTypeDic"
    var getSetActionTypeDic = "getSetActionTypeDic"
    var getPostDataWithDic = "getPostDataWithDic"
    var loonaUpdateState = "loonaUpdateState"
    var aitalk_guide_skip = "aitalk_guide_skip"
    var getIATalkGuideTargetPos = "getIATalkGuideTargetPos"

    //消息通道
    private var eventChannel: MethodChannel? = null
    //json数据消息通道
    private var basicJsonMessageChannel: BasicMessageChannel<Any>? = null
    //二进制数据消息通道
    private var basicByteBufferChannel: BasicMessageChannel<ByteBuffer>? = null

    /**
     * 映射数据接收监听
     */
    private var channelListener: MessageChannelListener? = null

    /**
     * Empty default bodies let an implementer override only the channels it uses. Any override
     * that handles a message must call result or reply itself, because nothing here answers the
     * Dart side.
     */
    interface MessageChannelListener {
        fun messageChannel(call: MethodCall, result: MethodChannel.Result){}
        fun jsonMessageChannel(message: Any, reply: BasicMessageChannel.Reply<Any?>){}
        fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>){}
    }

    fun initMethodChannel(binaryMessenger: BinaryMessenger) {
        eventChannel = MethodChannel(binaryMessenger, eventMessageCodec)
        // If no listener has been set, the call is only logged and gets no result.
        eventChannel?.setMethodCallHandler { call, result ->
            XLog.i("收到引导指令==" + call.method)
            channelListener?.messageChannel(call,result)
        }
    }

    fun initJsonMessage(binaryMessenger: BinaryMessenger){
        basicJsonMessageChannel = BasicMessageChannel(binaryMessenger, jsonMessageCodec, JSONMessageCodec.INSTANCE)
        basicJsonMessageChannel?.setMessageHandler { message, reply ->
            XLog.i("initJsonMessage" + "   message==" + message.toString() + "    reply==" + reply.toString())
            // A null JSON message is dropped and never answered.
            message?.let {
                channelListener?.jsonMessageChannel(message,reply)
            }
        }
    }

    fun initBinaryMessage(binaryMessenger: BinaryMessenger){
        basicByteBufferChannel = BasicMessageChannel(binaryMessenger, byteMessageCodec, BinaryCodec.INSTANCE)
        basicByteBufferChannel?.setMessageHandler { message, reply ->
            XLog.i("收到flutter 消息==" + message.toString())
            // As with the JSON channel, a null binary message is not forwarded and gets no reply.
            message?.let {
                channelListener?.byteMessageChannel(message,reply)
            }
        }
    }

    fun sendMethodChannel(method: String){
        // The call passes no result callback, so any value Dart returns is discarded.
        eventChannel?.invokeMethod(method,null)
    }

    fun sendMethodChannel(method: String, message: Map<String, Any>){
        eventChannel?.invokeMethod(method,message)
    }

    fun sendMethodChannel(method: String, message: Any){
        eventChannel?.invokeMethod(method,message)
    }

    fun sendJsonMessage(message: Map<String, Any>){
        basicJsonMessageChannel?.send(message)
    }

    fun sendByteMessage(byteData: ByteArray){
        // A direct buffer is allocated because Flutter's BinaryMessenger expects direct
        // ByteBuffers for binary sends.
        val byteBuffer: ByteBuffer = ByteBuffer.allocateDirect(byteData.size)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)//设置小端序
        byteBuffer.put(byteData)
        basicByteBufferChannel?.send(byteBuffer)
    }



    fun setChannelListener(channelListener: MessageChannelListener){
        // Only one listener is kept, and each call replaces the previous one.
        this.channelListener = channelListener
    }

    fun destroy(){
        // Clears the handlers so incoming messages stop reaching the listener; the channel objects
        // stay, so send calls still go out afterwards.
        eventChannel?.setMethodCallHandler(null)
        basicByteBufferChannel?.setMessageHandler(null)
        basicJsonMessageChannel?.setMessageHandler(null)
    }
}
