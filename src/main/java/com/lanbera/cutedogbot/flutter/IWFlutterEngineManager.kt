/*
 * Singleton that keeps one Flutter engine running the "main" Dart entrypoint, cached in
 * FlutterEngineCache under that tag so fragments can reuse it. getFlutterFragment reuses the
 * cached engine when it exists. Otherwise it creates the engine through cacheFragment and right
 * away sends the native language to Dart, so the language sync runs only once per new engine.
 */
package com.lanbera.cutedogbot.flutter

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.MyApplication
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils

import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter引擎管理
 */
object IWFlutterEngineManager {

    var flutterEngine: FlutterEngine? = null

    /**
     * Function form of flutterEngine, for callers that use call syntax.
     */
    @JvmName("getFlutterEngineCall")
    fun getFlutterEngine(): FlutterEngine? = flutterEngine

    const val flutterTag = "main"

    var locale = "setLocalLanguage"

    var eventMessageCodec = "com.loona.MethodChannel"


    /**
     * 新建引擎并缓存
     */
    fun cacheFragment(activity: BaseActivity<*,*>){
        val entrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            flutterTag
        )

        // Creating the engine through the application's FlutterEngineGroup lets it share resources
        // with other engines from that group; the cast assumes the application is MyApplication.
        flutterEngine = (activity.application as MyApplication).flutterGroupEngineGroup.createAndRunEngine(activity,entrypoint)
        flutterEngine?.let {
            FlutterEngineCache.getInstance().put(flutterTag, it)
        }
    }


   fun getFlutterFragment(activity: BaseActivity<*,*>): FlutterFragment {
        XLog.i("FlutterEngineCache是否为空==" + FlutterEngineCache.getInstance().get(flutterTag) + "     flutterEngine==" + IWFlutterEngineManager.flutterEngine)
        // The check uses the cache, not the flutterEngine field, so any engine cached under "main"
        // by other code is reused as it is.
        if (FlutterEngineCache.getInstance().get(flutterTag) != null){
            XLog.i("是否走缓存")
            return FlutterFragment.withCachedEngine(flutterTag).build()
        }else{
            XLog.i("flutter 缓存为空，新建")
            cacheFragment(activity)
            //为新建引擎通知flutter
            IWFlutterEngineManager.flutterEngine?.dartExecutor?.binaryMessenger?.let {
                //同步flutter本地设置语言和原生语言
                MethodChannel(it, eventMessageCodec).invokeMethod(locale, LanguageUtils.getLanguage())
            }
            // withCachedEngine leaves destroyEngineWithFragment at its default of false, so the
            // engine outlives the fragment and later calls take the cached branch.
            return FlutterFragment.withCachedEngine(flutterTag).build()
        }
    }

    fun destroy() {
    }

}
