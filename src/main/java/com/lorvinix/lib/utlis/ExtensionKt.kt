/*
 * Kotlin extensions shared across the library: a lazily created language-switch event, a
 * result-launcher helper, and two click helpers that route clicks through MyOnClickListener's
 * one-second filter.
 */
@file:JvmName("ExtensionKt")

package com.lorvinix.lib.utlis

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.inter.MyOnClickListener

val switchLanguageLiveEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }


/**
 * startActivityForResult方法已经被遗弃
 * resultCode 类别码
 * result 回调的结果
 */
fun ComponentActivity.registerActivitResult(resultCode: Int, result: (Intent) -> Any): ActivityResultLauncher<Intent> {
    // registerForActivityResult must be called before the activity reaches STARTED, so call this
    // during creation and keep the returned launcher to start activities later.
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Non-OK results are dropped. An OK result without data is passed as an empty Intent.
            val intent = activityResult.data ?: Intent()
            result(intent)
        }
    }
    return startForResult
}



/**
 * Each call makes a new MyOnClickListener, so the timer belongs to this view alone. This variant
 * drops the view, while setOnClickListener3 passes it on.
 */
fun View.setOnClickListener2(myOnClickListener: () -> Unit) {
    setOnClickListener(object : MyOnClickListener() {
        override fun onNoDoubleClick(view: View) {
            myOnClickListener()
        }
    })
}

fun View.setOnClickListener3(myOnClickListener: (View) -> Unit) {
    setOnClickListener(object : MyOnClickListener() {
        override fun onNoDoubleClick(view: View) {
            myOnClickListener(view)
        }
    })
}
