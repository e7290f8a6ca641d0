package com.lanbera.cutedogbot

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.home.activity.SplashActivity
import com.lorvinix.lib.mmkv.MmkvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app starts from its launcher activity: the splash screen, which first asks for privacy consent. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    @Test
    fun launcherShowsSplashAskingForConsent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        MmkvManager.privacy = false // a new install: consent not given yet
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals(splash.getString(R.string.cr_agree), splash.mDatabinding.securityAgree.text.toString())
    }
}
