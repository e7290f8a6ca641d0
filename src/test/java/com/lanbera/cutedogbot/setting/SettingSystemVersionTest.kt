/*
 * Checks that SettingSystemViewModel's release query delivers the version a local BackendServer
 * reports, starting with an empty request token and observing settingSystemBeanY while idling the
 * main looper.
 */
package com.lanbera.cutedogbot.setting

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lanbera.cutedogbot.setting.home.viewmodel.SettingSystemViewModel
import com.lorvinix.lib.App
import com.lorvinix.lib.mmkv.MmkvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Settings › System asks the backend for the newest app release (api/v1/Appindex/appblocklyApi)
 * through its own view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingSystemVersionTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
        // An empty token, so the query runs without a logged-in session.
        MmkvManager.setRequestToken("")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun versionCheckReportsTheNewestRelease() {
        // The backend will report this release as the newest.
        server.backend.latestAppVersion = "9.9.9"
        val viewModel = SettingSystemViewModel()
        var app: SettingSystemBean.ListDTO.AppDTO? = null
        // observeForever needs no lifecycle owner, so the reply's app entry is captured here.
        viewModel.settingSystemBeanY.observeForever { app = it }
        viewModel.postAppBlocklyApi()
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms for up to 10 s so the LiveData update is delivered; on
        // timeout app stays null and the assert fails.
        while (app == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("9.9.9", app?.version_num)
    }
}
