package com.lanbera.cutedogbot

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.account.register.RegisterActivity
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.AppDataBase
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.io.File
import java.time.Duration

/**
 * The walk from the start on a phone of 360x740 dp held landscape, by a finger's touches: the consent, Login and
 * what its controls open, then the home after logging in, its tabs and what its controls open. On each screen
 * every shown control (a view that takes clicks) and every shown text has a size, lies in the window (or in a
 * scrolling parent), and a touch at a control's centre reaches it. `-Dwalk.shots=<dir>` draws each screen there
 * and prints its views' places.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w740dp-h360dp-land-xhdpi")
class ScreenWalkTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer(0).start()
    private val faults = mutableListOf<String>()
    private val shots = System.getProperty("walk.shots")

    @After
    fun tearDown() = server.stop()

    @Test
    fun everyScreenNearTheStartIsUsableByTouch() {
        MmkvManager.clearAllData()
        runBlocking(Dispatchers.IO) { AppDataBase.getInstance().clearAllTables() }
        Utils.init(app)
        server.pointAppHere()
        NetworkUtil.isSuccessPing()
        waitFor("the network check") { NetworkUtil.isAvailable }
        val email = "walker@example.org" // a user who registered before
        runBlocking {
            HttpManager.postFormRequest<Any>("api/v1/user/sendCode", ApiHelper.insetLanguage(mapOf("email" to email, "code_type" to 1)), {}, { _, _ -> })
            HttpManager.postFormRequest<Any>("api/v1/user/register", ApiHelper.insetLanguage(mapOf("email" to email, "password" to "walk1234",
                "code" to server.backend.codes[email to 1], "server_id" to 1, "user_region" to "eu")), {}, { _, _ -> })
        }
        MmkvManager.setRequestToken("")

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = show(Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get())
        look(splash, "consent")
        repeat(2) { touch(splash.findViewById(R.id.security_agree)) } // the policy, then the use of personal information
        val login = opened(splash)
        look(login, "login")
        for ((id, name) in listOf(R.id.login_forget_pwd to "forgetpwd", R.id.login_register_btn to "register", R.id.guardian_btn to "guardian")) {
            touch(login.findViewById(id))
            val screen = opened(login)
            look(screen, name)
            if (screen is RegisterActivity) {
                touch(screen.findViewById(R.id.vw_register_area))
                look(dialog(screen, "REGISTER_SELECT_COUNTRY_DIALOG"), "register-country", screen)
            }
            screen.finish()
        }
        login.findViewById<View>(R.id.login_phone_et).findViewById<EditText>(R.id.common_et).setText(email)
        login.findViewById<View>(R.id.login_pwd_et).findViewById<EditText>(R.id.password_et).setText("walk1234")
        val agree = login.findViewById<android.widget.CompoundButton>(R.id.login_agreement_tv)
        touch(agree, agree.buttonDrawable!!.intrinsicWidth / 2f) // its box: the text beside it holds the policies' links
        touch(login.findViewById(R.id.login_btn))
        val home = opened(login) as MainActivity
        // a user who gave no age is asked first
        val age = dialog(home, "REGISTER_SELECT_AGE_DIALOG")
        look(age, "home-age", home)
        touch(age.findViewById(R.id.greater_age))
        touch(age.findViewById(R.id.center_btn))
        waitFor("the age dialog to close") { home.supportFragmentManager.findFragmentByTag("REGISTER_SELECT_AGE_DIALOG") == null }
        // a first start points at the robot set-up; its close button shows after 5 s
        waitFor("the set-up guide's close button") { home.setLoonaWifiCloseImage?.isShown == true }
        touch(home.setLoonaWifiCloseImage!!)
        look(home, "home")
        for ((id, name) in listOf(R.id.home_right_assistant to "home-assistant", R.id.home_right_interaction to "home-interaction",
                R.id.home_right_game to "home-games")) {
            touch(home.findViewById(id))
            look(home, name)
        }
        // the list: a kind of game opens its games, and a game its screen
        touch(home.findViewById<RecyclerView>(R.id.rv_play).getChildAt(0).findViewById(R.id.vw_bg))
        look(home, "home-list")
        val games = home.findViewById<RecyclerView>(R.id.main_game_recyclerview)
        games.scrollBy(0, games.height / 2) // a finger's scroll brings the second row up
        settle()
        touch(control(games.findViewHolderForAdapterPosition(3)!!.itemView)!!) // the laser chase (row 0 is the list's top space)
        val game = opened(home)
        look(game, "game")
        game.finish()
        touch(home.findViewById(R.id.main_game_back))
        for ((id, name) in listOf(R.id.user_header to "personal-centre", R.id.home_community to "community")) {
            touch(home.findViewById(id))
            val screen = opened(home, if (name == "community") CommunityHomeActivity::class.java else NewPersonalCenterActivity::class.java)
            look(screen, name)
            screen.finish()
        }
        assertTrue(faults.size.toString() + " faults:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** [view] if it takes clicks, else the first control inside it. */
    private fun control(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { control(group.getChildAt(it)) } }

    private fun <T : Activity> show(activity: T): T = activity.also { settle() }

    /** The next screen [from] started, made as Android would and shown. */
    private fun opened(from: Activity, type: Class<*>? = null): Activity {
        var intent: android.content.Intent? = null
        waitFor("a screen from ${from.javaClass.simpleName}") {
            intent = generateSequence { shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { type == null || it.component?.className == type.name }
            intent != null
        }
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return show(Robolectric.buildActivity(cls, intent).setup().visible().get())
    }

    private fun dialog(screen: FragmentActivity, tag: String): View {
        waitFor("dialog $tag") { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        settle()
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
    }

    /** A finger's touch at [view]'s centre (or [x] from its left) on its window; the app's listeners drop a second tap within a second. */
    private fun touch(view: View, x: Float = view.width / 2f) {
        Thread.sleep(1100)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at[0] + x, at[1] + view.height / 2f, 0))
        }
        settle()
    }

    private fun look(screen: Activity, name: String) = look(screen.window.decorView, name, screen)

    /** Checks each shown control and text of [root]; with -Dwalk.shots, draws it and prints its views. */
    private fun look(root: View, name: String, screen: Activity) {
        settle()
        val window = Rect(0, 0, screen.window.decorView.width, screen.window.decorView.height)
        val controls = mutableListOf<View>()
        fun visit(view: View, scrolled: Boolean) {
            if (view.visibility != View.VISIBLE) return
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val place = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            val label = name + "/" + (if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                ?: view.javaClass.simpleName) + (if (view is TextView) " \"${view.text}\"" else "")
            if (shots != null) println("$label ${place.left / 2},${place.top / 2} ${view.width / 2}x${view.height / 2} dp")
            val shown = view.hasOnClickListeners() && view.isEnabled || view is TextView && view.text.isNotEmpty()
            if (shown) {
                if (view.width <= 0 || view.height <= 0) faults += "$label is 0 px: ${view.width}x${view.height}"
                else if (!window.contains(place)) { if (!scrolled) faults += "$label lies off the screen at $place" }
                else if (view.hasOnClickListeners() && view.isEnabled) controls += view
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) {
                visit(view.getChildAt(i), scrolled || view is ScrollView || view is NestedScrollView || view is HorizontalScrollView
                    || view is RecyclerView || view is AbsListView || view is ViewPager)
            }
        }
        visit(root, false)
        for (control in controls) if (!reached(control)) faults += "$name/${runCatching { control.resources.getResourceEntryName(control.id) }.getOrDefault(control.javaClass.simpleName)} takes no touch at its centre"
        if (shots != null) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(shots).mkdirs()
            File(shots, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** A touch going down at [view]'s centre presses it (or a control inside it); the touch is then cancelled. */
    private fun reached(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // a press inside a scrolling parent waits a tap's time
        fun pressed(v: View): Boolean = v.isPressed || v is ViewGroup && (0 until v.childCount).any { pressed(v.getChildAt(it)) }
        val ok = pressed(view) || view.isFocused
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0))
        settle()
        return ok
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
