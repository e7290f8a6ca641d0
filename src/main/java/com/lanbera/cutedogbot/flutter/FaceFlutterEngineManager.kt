/*
 * Builds a Flutter engine from the application's shared engine group for a caller-chosen Dart
 * entrypoint and stores it in FlutterEngineCache under that tag. It then returns a FlutterFragment
 * bound to that cached engine. getFlutterFragment calls initFlutterEngine first, so the cache
 * entry exists before withCachedEngine looks it up.
 */
package com.lanbera.cutedogbot.flutter

import com.lanbera.cutedogbot.MyApplication
import com.lorvinix.lib.base.activity.BaseActivity

import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * Flutter引擎管理
 */
class FaceFlutterEngineManager {

    var flutterEngine: FlutterEngine? = null

    /**
     * Function form of flutterEngine, for callers that use call syntax.
     */
    @JvmName("getFlutterEngineCall")
    fun getFlutterEngine(): FlutterEngine? = flutterEngine

    var flutterTag: String = ""


    fun initFlutterEngine(activity: BaseActivity<*,*>,engineTag:String){
        flutterTag = engineTag
        val entrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            flutterTag
        )
        // The tag is also the entrypoint function name, so it picks which Dart function runs; the
        // cast fails with ClassCastException if the application is not MyApplication.
        flutterEngine = (activity.application as MyApplication).flutterGroupEngineGroup.createAndRunEngine(activity,entrypoint)
        flutterEngine?.let {
            FlutterEngineCache.getInstance().put(flutterTag, it)
        }
    }


    fun getFlutterFragment(
        activity: BaseActivity<*,*>,
        engineTag:String,
        renderMode: RenderMode = RenderMode.surface
    ): FlutterFragment {
        flutterTag = engineTag
        // Every call creates and caches a new engine, replacing any engine already cached under
        // the same tag.
        initFlutterEngine(activity,engineTag)

        val flutterFragment: FlutterFragment = FlutterFragment.withCachedEngine(flutterTag)
            .renderMode(renderMode)
            .destroyEngineWithFragment(true)
            .build()
        return flutterFragment
    }

    fun destroy() {
    }
}
