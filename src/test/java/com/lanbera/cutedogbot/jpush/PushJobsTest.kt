/*
 * Opens a push notification whose extras hold a JSON string with a url and type "2". It then looks
 * through the activities the application started for the one aimed at WebViewActivity and builds
 * that screen. The web view must have loaded the url with a lan= query added, and the loaded
 * string must equal the intent's webUrl extra.
 */
package com.lanbera.cutedogbot.jpush

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.NotificationMessage
import com.lanbera.cutedogbot.web.WebViewActivity
import com.lorvinix.lib.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A notification that carries a whole web address (type 2) opens that address in the app's web screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PushJobsTest {
    @Test
    fun notificationOpensItsWholeAddressInTheWebScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PushMessageService().onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationExtras = """{"url":"https://news.example.org/story","type":"2"}"""
        })
        // generateSequence keeps taking started intents until one targets WebViewActivity. When
        // none are left the sequence ends at null, and first throws.
        val web = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WebViewActivity::class.java.name }
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, Intent(web)).setup().get()
        val loaded = shadowOf(screen.mDatabinding.webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://news.example.org/story?lan="))
        assertEquals(web.getStringExtra("webUrl"), loaded)
    }
}
