/*
 * Registers and logs in an account, has the backend test server unlock medal category 2, then
 * opens the old home. The home is expected to show a medal pop-up with that medal's title and a
 * real picture. A tap on the dialog closes it, and a second home opened afterwards must show no
 * pop-up, so the unlock is shown only once. The dialog is found by the DialogFactory tag, and its
 * views are read through DialogFactory.dialogItemBinding.
 */
package com.lanbera.cutedogbot.home

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanbera.cutedogbot.MyApplication
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.time.Duration

/** A medal unlocked since the home last asked pops up on the home screen, once, and a tap closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class) // the home screen runs its Flutter pages on the app's engine group
class MedalPopupJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
    }

    @After
    fun tearDown() {
        server.stop()
        // The robot SN stored by the test is reset so it does not carry over.
        MmkvManager.setApSN("")
    }

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        runBlocking { HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
        return result ?: throw AssertionError("$api failed")
    }

    /**
     * Polls up to 200 times, idling the main looper with a 25 ms sleep between tries. Returns the
     * first non-null value, or null after about 5 s; callers turn null into an AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun unlockedMedalPopsUpOnTheHomeOnce() {
        val email = "fan@example.org"
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        UserInfoUtils.saveUserInfo(post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1")))
        MmkvManager.setApSN("SN0001")
        MmkvManager.setFinishGuide(100)
        MmkvManager.setLoonaMedalGuideFirst(false)
        // Unlocks a medal of category 2 for this account on the server before the home first asks
        // for medals.
        post<Any>("api/v1/medal/appunlock", mapOf("category" to 2))

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val popup = waitFor { home.supportFragmentManager.findFragmentByTag(DialogFactory.MEDALDIALOGITEM) as DialogFragment? }
            ?: throw AssertionError("no medal pop-up")
        assertEquals("Photographer", popup.requireView().findViewById<TextView>(R.id.item_title).text.toString())
        // Advances the main looper's clock by 3 s, the delay after which the hint to go on is
        // expected to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val card = DialogFactory.dialogItemBinding!!
        val picture = waitFor { (card.itemImage.drawable as? BitmapDrawable)?.bitmap } ?: throw AssertionError("no medal picture")
        val error = BitmapFactory.decodeResource(home.resources, R.drawable.image_loaderr) // the load-error picture
        // The centre pixel must differ from the load-error drawable's centre pixel, which shows
        // the medal image loaded rather than the fallback.
        assertNotEquals(error.getPixel(error.width / 2, error.height / 2), picture.getPixel(picture.width / 2, picture.height / 2))
        assertEquals(View.VISIBLE, card.nextPag.visibility) // after 3 s it says how to go on, and a tap closes it
        GameStage.tap(card.root) // on the dialog's window
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.supportFragmentManager.findFragmentByTag(DialogFactory.MEDALDIALOGITEM))

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Half a second of real time lets the second home's background requests return before the
        // looper is idled. The pop-up must not show again.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag(DialogFactory.MEDALDIALOGITEM))
    }
}
