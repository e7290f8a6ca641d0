/*
 * Hosts a Flutter help screen inside this activity and connects its channel calls to native
 * actions. initView reports an entry event and gets a Flutter fragment for the "helpMain" route
 * from the engine manager. It then registers a UI-displayed listener and a channel listener before
 * adding the fragment to the frame layout. initData binds the method and binary channels to the
 * engine's messenger. Flutter calls then answer layout queries, send POST requests through the
 * view model, open native or browser pages, or tear everything down and finish.
 */
package com.lanbera.cutedogbot.help.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityNewHelpAndSupportBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.help.viewmodel.NewHelpAndSupportViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer

class NewHelpAndSupportActivity : BaseFlutterActivity<ActivityNewHelpAndSupportBinding, NewHelpAndSupportViewModel>() {


    /**
     * Kept so that the same listener registered in initView can be removed again when Flutter asks
     * to pop.
     */
    private var flutterRenderer: FlutterRenderer? = null
    /**
     * Set after the first display so the locale is pushed to Dart only once, even if the displayed
     * callback fires again.
     */
    private var isInitLoading = false
    override fun getLayoutId(): Int {
        return R.layout.activity_new_help_and_support
    }

    override fun initView() {
        //智能帮助页
        super.initView()
        val report = mutableMapOf<String, Any>()
        report["event_id"] = "help.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(report)
        // The fragment is later added with a non-null assertion, so a missing engine manager or
        // fragment throws at that point.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this, "helpMain")
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {

            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                //处理 Flutter 端发来的调用
                XLog.i("messageChannel==${call.method}    call.arguments==${call.arguments}")
                // Replies with a map whose lrSpace entry is true on a notch screen, so the Flutter
                // layout can adjust its side spacing.
                if (TextUtils.equals(call.method, channelManager?.getCommonInitState)) {
                    val map = mutableMapOf<String, Any>()
                    map["lrSpace"] = ViewLayoutUtils.isNotchScreen(this@NewHelpAndSupportActivity)
                    result.success(map)
                } else if (TextUtils.equals(call.method, channelManager?.getPostDataWithDic)) {
                    // Missing keys become nulls passed on to the view model, which also gets the
                    // result to reply with later; arguments that are not a map throw here.
                    val argumentsMap = call.arguments as MutableMap<String, Any?>?
                    val url = argumentsMap?.get("apiUrl") as String?
                    val parameters = argumentsMap?.get("parameters") as Map<String, Any>?
                    val isLoading = argumentsMap?.get("isLoading") as Boolean?
                    mViewModel.posPostDataWithDic(isLoading, url, parameters, result)
                } else if (TextUtils.equals(call.method, channelManager?.setActionTypeDic)) {
                    val argumentsMap = call.arguments as MutableMap<String, Any?>?
                    if (argumentsMap != null) {
                        // Type 3 opens a browser, 0 opens the problem list, and 1 or 2 open a
                        // detail page; any other value does nothing but still gets the reply
                        // below.
                        when (argumentsMap["type"]) {
                            3 -> {
                                // The URL is the base web URL, the path from "url", then a fixed
                                // query; for example "faq" gives baseWebUrl +
                                // "faq?lan=...&app_version=...&plat=android&issue_plat=...&user_id=...&sn=...".
                                // Any exception while building or launching is logged and
                                // swallowed.
                                try {
                                    //                              参数参考：checkUrl?user_id=xx&lan=xx&sn=xx&plat=android
                                    val webUrl = ApiHelper.baseWebUrl + argumentsMap["url"] + "?lan=" + LanguageUtils.getLanguage() +
                                            "&app_version=" + AppUtils.getAppVersionName(this@NewHelpAndSupportActivity) + "&plat=android" +
                                            "&issue_plat=" + ApiHelper.issuePlat() +
                                            "&user_id=" + UserInfoUtils.getUserId() +
                                            "&sn=" + MmkvManager.apSN
                                    val action = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                                    // A chooser with an empty title lets the user pick which app
                                    // handles the link.
                                    startActivity(Intent.createChooser(action, ""))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    XLog.e("e.message==${e.message}")
                                }
                            }
                            0 -> startActivity(Intent(this@NewHelpAndSupportActivity, AllProblemActivity::class.java))
                            1, 2 -> { //详情页
                                val paramsObj = argumentsMap["parameters"]
                                // The detail page needs a parameters map whose title and
                                // feishu_link are strings and whose pro_id is an Int; other types
                                // or nulls throw here, because no try covers this branch.
                                if (paramsObj != null && paramsObj is MutableMap<*, *>) {
                                    val intent = Intent(this@NewHelpAndSupportActivity, ProblemDetailActivity::class.java)
                                    val params = paramsObj as MutableMap<String, Any?>
                                    intent.putExtra("title", params["title"] as String)
                                    intent.putExtra("webUrl", params["feishu_link"] as String)
                                    intent.putExtra("pro_id", params["pro_id"] as Int)
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                    // Replies null for every setActionTypeDic call, including null arguments and
                    // unknown types, so the Dart call always completes.
                    result.success(null)
                } else if (TextUtils.equals(call.method, channelManager?.back_pop)) {
                    // Order matters: the fragment is removed and the listener detached before the
                    // channel is destroyed and the managers are cleared. No reply is sent to this
                    // call.
                    val ft = supportFragmentManager.beginTransaction()//开始事务
                    ft.remove(flutterFragment!!).commit()//从当前frameLayout中移除fragment
                    flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
                    channelManager?.destroy()
                    channelManager = null
                    faceFlutterEngineManager = null
                    finish()
                }
            }
        })
        // The channel listener is already registered by the time the fragment is attached.
        val ft = supportFragmentManager.beginTransaction()//开启事务
        ft.add(mDatabinding.framLayout.id, flutterFragment!!)//添加到frameLayout
        ft.commit()//提交
    }

    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==${isInitLoading}")
            if (!isInitLoading) {
                // Sends the current language code on the locale method once the Flutter UI is
                // first shown.
                channelManager?.sendMethodChannel(channelManager!!.locale, LanguageUtils.getLanguage())
                isInitLoading = true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {}
    }



    override fun initData() {
        // If the engine or its messenger is null, neither channel is initialised, and no Flutter
        // calls reach this activity.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initMethodChannel(it)
            channelManager?.initBinaryMessage(it)
        }
    }

    override fun switchLanguage() {
    }

    /**
     * 界面退出上报
     */
    override fun onDestroy() {
        super.onDestroy()
        // The count is kept by the view model and reported under property id only when it is
        // positive; the super call runs first.
        if (mViewModel.duihuaCount > 0) {
            val report = mutableMapOf<String, Any>()
            report["event_id"] = "help.faqcount"
            val property = mutableMapOf<String, Any>()
            property["id"] = mViewModel.duihuaCount
            report["property"] = property
            AppDataManager.getIntance().appViewModel.postDataPointApp(report)
        }
    }
    override fun initClick() {
    }

    override fun createObserver() {

    }
}
