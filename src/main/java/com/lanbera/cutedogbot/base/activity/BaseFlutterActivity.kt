/*
 * Hosts an optional FlutterFragment and forwards activity callbacks (post-resume, new intent,
 * back, permission results, leave hint, memory trimming) to it. Each forward is skipped while
 * flutterFragment is null, so subclasses must set it for Flutter to receive them. initView creates
 * a message channel manager and a face engine manager, and onDestroy destroys both; the null
 * checks there cover an activity destroyed before initView ran.
 */
package com.lanbera.cutedogbot.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.flutter.FaceFlutterEngineManager
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import io.flutter.embedding.android.FlutterFragment

abstract class BaseFlutterActivity<VB : ViewDataBinding, VM : BaseViewModel> :
    BaseActivity<VB, VM>() {
    /**
     * Null until a subclass assigns it; this class never creates, attaches or clears it.
     */
    var flutterFragment: FlutterFragment? = null
    var channelManager: FlutterMessageChannelManager? = null
    var faceFlutterEngineManager: FaceFlutterEngineManager? = null
    /**
     * Starts at -1 and is neither read nor written elsewhere in this class.
     */
    var gameType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved instance state is deliberately not passed on to the superclass.
        super.onCreate(null)
    }

    override fun initView() {
        channelManager = FlutterMessageChannelManager()
        faceFlutterEngineManager = FaceFlutterEngineManager()
    }

    protected override fun onPostResume() {
        super.onPostResume()
        if (flutterFragment != null) {
            flutterFragment!!.onPostResume()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (flutterFragment != null) {
            flutterFragment!!.onNewIntent(intent)
        }
    }

    /**
     * The superclass is not called, so back press is handed only to the fragment and does nothing
     * when none is set.
     */
    override fun onBackPressed() {
        if (flutterFragment != null) {
            flutterFragment!!.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (flutterFragment != null) {
            flutterFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onUserLeaveHint() {
        if (flutterFragment != null) {
            flutterFragment!!.onUserLeaveHint()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (flutterFragment != null) {
            flutterFragment!!.onTrimMemory(level)
        }
    }

    /**
     * Only the two managers are released here; flutterFragment is left to the fragment manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (channelManager != null) {
            channelManager!!.destroy()
        }
        if (faceFlutterEngineManager != null) {
            faceFlutterEngineManager!!.destroy()
        }
    }
}
