package com.lanbera.cutedogbot.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.BuildConfig
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.account.forgetpwd.ForgetPwdActivity
import com.lanbera.cutedogbot.account.guardian.GuardianActivity
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.account.register.RegisterActivity
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.activity.SplashActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.room.AppDataBase
import com.lanbera.cutedogbot.setting.account.AccountCancellActivity
import com.lanbera.cutedogbot.setting.account.RoBotInfoActivity
import com.lanbera.cutedogbot.setting.account.UpdatePwdActivity
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.setting.home.fragment.SettingAccountFragment
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.time.Duration

/**
 * Account jobs from the app's own screens against the backend stand-in, then the rules they rest on:
 * the input checks before any request, codes checked by the server, an ended session, a newer privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var server: BackendServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // the MMKV stand-in, the Room database behind DBManager and utilcode's app live once per JVM
        MmkvManager.clearAllData()
        runBlocking(Dispatchers.IO) { AppDataBase.getInstance().clearAllTables() }
        Utils.init(app)
        server = BackendServer(0).start()
        server.pointAppHere()
        NetworkUtil.isSuccessPing() // the app's own check, against this server
        waitFor("the network check") { NetworkUtil.isAvailable }
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun toast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() ?: ""

    private fun text(id: Int, vararg args: String) = LanguageUtils.getLanguageString(id, *args)

    private fun View.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /** Taps a view; the app's click listeners drop a second tap within a second. */
    private fun View.tap() { Thread.sleep(1100); performClick() }

    /** Waits for the app to start [cls] and returns the intent it sent. */
    private fun opened(cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor("${cls.simpleName} to open") {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun dialog(screen: FragmentActivity, tag: String): View {
        waitFor("dialog $tag") { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
    }

    private fun user(email: String) = server.backend.users.values.single { it.email == email }

    /** A user made on the backend and logged in the way the app keeps a login. */
    private fun signedIn(email: String, password: String = "first1234"): UserInfo {
        var info: UserInfo? = null
        runBlocking {
            HttpManager.postFormRequest<Any>("api/v1/user/sendCode", ApiHelper.insetLanguage(mapOf("email" to email, "code_type" to 1)), {}, { _, _ -> })
            HttpManager.postFormRequest<UserInfo>("api/v1/user/register", ApiHelper.insetLanguage(mapOf("email" to email, "password" to password,
                "code" to server.backend.codes[email to 1], "server_id" to 1, "user_region" to "eu")), { info = it }, { _, _ -> })
        }
        UserInfoUtils.saveUserInfo(info!!)
        return info!!
    }

    /** The splash overlay holds the app until the user agrees to both notices; then it goes on to Login. */
    @Test
    fun splashGoesOnOnlyAfterConsent() {
        val splash = start(SplashActivity::class.java)
        val b = splash.mDatabinding
        b.securityNoAgree.performClick()
        settle()
        assertEquals(text(R.string.lg_auth_user_need, text(R.string.lg_userinfo_privacy), text(R.string.lg_userinfo_register)), toast())
        assertEquals(View.VISIBLE, b.clBg.visibility)
        assertNull(shadowOf(app).nextStartedActivity)

        b.securityAgree.performClick() // the policy
        assertEquals(text(R.string.lg_info_tips), b.securityTitle.text.toString())
        b.securityAgree.performClick() // the use of personal information
        opened(LoginActivity::class.java)
        assertTrue(MmkvManager.privacy)
        assertEquals(server.backend.privacyVersion, MmkvManager.newPrivacy)
    }

    /** Login checks the agreement box, asks loginServer then login, shows the server's refusal, then opens the main screen. */
    @Test
    fun loginWithEmailAndPassword() {
        signedIn("ann@example.org", "first1234")
        UserInfoUtils.clearUserInfo()
        val login = start(LoginActivity::class.java)
        val b = login.mDatabinding
        b.loginPhoneEt.type(R.id.common_et, "ann@example.org")
        b.loginPwdEt.type(R.id.password_et, "wrong1234")
        b.loginBtn.performClick()
        assertEquals(text(R.string.lg_userinfo_toast, text(R.string.lg_userinfo_register), text(R.string.lg_userinfo_privacy)), toast())

        b.loginAgreementTv.isChecked = true
        b.loginBtn.tap()
        waitFor("the server's refusal") { toast() == "Wrong password" }
        assertFalse(UserInfoUtils.isLogin())

        b.loginPwdEt.type(R.id.password_et, "first1234")
        b.loginBtn.tap()
        assertEquals(111, opened(MainActivity::class.java).getIntExtra("fromType", 0))
        assertEquals(user("ann@example.org").id, MmkvManager.getUserId())
        assertEquals(user("ann@example.org").id, server.backend.tokens[MmkvManager.getRequestToken()])
        waitFor("the newer voice texts") { MmkvManager.voiceJsonVersion == server.backend.voiceVersion }
    }

    /**
     * Register picks the server's recommended country, mails a code, registers and opens the main screen.
     * Opened here by Login's guardian check, it saves the age the check gave.
     */
    @Test
    fun registerWithCountryAndMailedCode() {
        val register = start(RegisterActivity::class.java, Intent(app, RegisterActivity::class.java)
            .putExtra("useAge", 1).putExtra("familyEmail", "parent@example.org"))
        val b = register.mDatabinding
        b.vwRegisterArea.performClick()
        dialog(register, "REGISTER_SELECT_COUNTRY_DIALOG").findViewById<View>(R.id.confirm).performClick()
        assertEquals("Local", b.registerAreaEt.getEditTextContent())

        b.registerPhoneEt.type(R.id.common_et, "bob@example.org")
        b.verificationCodeBtn.performClick()
        waitFor("the mailed code") { server.backend.codes.containsKey("bob@example.org" to 1) }
        b.registerPwdEt.type(R.id.password_et, "second123")
        b.registerCodeEt.type(R.id.verification_et, server.backend.codes["bob@example.org" to 1]!!)
        b.registerAgreementTv.isChecked = true
        b.registerBtn.performClick()

        assertEquals(111, opened(MainActivity::class.java).getIntExtra("fromType", 0))
        assertEquals("second123", user("bob@example.org").password)
        assertEquals("eu", user("bob@example.org").region)
        assertEquals(user("bob@example.org").id, MmkvManager.getUserId())
        waitFor("the age saved") { user("bob@example.org").age == 1 }
        assertEquals("parent@example.org", user("bob@example.org").familyEmail)
        assertEquals(1, MmkvManager.useAge)
    }

    /** From Login's link, a code mailed for the reset sets a new password and goes back to Login. */
    @Test
    fun forgottenPasswordIsReset() {
        signedIn("cat@example.org")
        UserInfoUtils.clearUserInfo()
        val login = start(LoginActivity::class.java)
        login.mDatabinding.loginForgetPwd.performClick()
        val forget = start(ForgetPwdActivity::class.java, opened(ForgetPwdActivity::class.java))
        val b = forget.mDatabinding
        b.registerPhoneEt.type(R.id.common_et, "cat@example.org")
        b.registerCodeEt.findViewById<View>(R.id.verification_code_btn).performClick()
        waitFor("the mailed code") { server.backend.codes.containsKey("cat@example.org" to 3) }
        b.registerPwdEt.type(R.id.password_et, "newpass123")
        b.registerCodeEt.type(R.id.verification_et, server.backend.codes["cat@example.org" to 3]!!)
        b.registerBtn.performClick()

        opened(LoginActivity::class.java)
        assertEquals("newpass123", user("cat@example.org").password)
    }

    /** A logged-in user without an age is asked on the main screen; "under age" goes through the guardian's mailed code. */
    @Test
    fun ageChoiceAndGuardianCheck() {
        signedIn("kid@example.org")
        val main = start(MainActivity::class.java)
        dialog(main, "REGISTER_SELECT_AGE_DIALOG").findViewById<View>(R.id.center_btn).performClick() // the default: under age
        settle()
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(124, ask.intent.getIntExtra("from_type", 0))
        val guardian = start(GuardianActivity::class.java, ask.intent)
        val b = guardian.mDatabinding
        b.registerPhoneEt.type(R.id.common_et, "parent@example")
        b.registerCodeEt.findViewById<View>(R.id.verification_code_btn).performClick()
        assertEquals(text(R.string.lg_email_error), toast())

        b.registerPhoneEt.type(R.id.common_et, "parent@example.org")
        b.registerCodeEt.findViewById<View>(R.id.verification_code_btn).tap()
        waitFor("the guardian's code") { server.backend.codes.containsKey("parent@example.org" to 5) }
        b.registerCodeEt.type(R.id.verification_et, server.backend.codes["parent@example.org" to 5]!!)
        b.registerBtn.performClick()
        waitFor("the guardian's answer") { guardian.isFinishing }
        val answer = shadowOf(guardian)
        assertEquals(124, answer.resultCode)
        shadowOf(main).receiveResult(ask.intent, answer.resultCode, answer.resultIntent)
        settle()

        assertEquals(1, MmkvManager.useAge)
        assertNull(main.supportFragmentManager.findFragmentByTag("REGISTER_SELECT_AGE_DIALOG"))
        assertEquals("parent@example.org", user("kid@example.org").familyEmail)
        assertEquals(1, user("kid@example.org").age)
    }

    /** A logged-in user changes the password with a code mailed to the account's address. */
    @Test
    fun changePasswordWhileLoggedIn() {
        signedIn("dan@example.org")
        val screen = start(UpdatePwdActivity::class.java)
        val b = screen.mDatabinding
        assertEquals("dan@example.org", b.updatePhoneTv.text.toString())
        b.updateCodeEt.findViewById<View>(R.id.verification_code_btn).performClick()
        waitFor("the mailed code") { server.backend.codes.containsKey("dan@example.org" to 3) }
        b.forgetpwdPwdEt.type(R.id.password_et, "changed123")
        b.updateCodeEt.type(R.id.verification_et, server.backend.codes["dan@example.org" to 3]!!)
        b.forgetpwdBtn.performClick()
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals("changed123", user("dan@example.org").password)
        assertEquals(user("dan@example.org").id, server.backend.tokens[MmkvManager.getRequestToken()]) // still logged in
    }

    private fun accountTab(): Pair<SettingActivity, SettingAccountFragment> {
        val settings = start(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra("selectIndex", 1))
        val tab = settings.supportFragmentManager.findFragmentByTag("accountFragment") as SettingAccountFragment
        return settings to tab
    }

    private fun SettingAccountFragment.row(i: Int): View {
        val list: RecyclerView = mDataBinding.accountRv
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 2000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Settings › Account › Log out, confirmed, ends the session at the server and opens Login. */
    @Test
    fun logOutFromSettings() {
        val token = signedIn("eve@example.org").PHPSESSID
        val (settings, tab) = accountTab()
        tab.row(4).performClick()
        dialog(settings, "quit_logon").findViewById<View>(R.id.right_btn).performClick()
        assertTrue(opened(LoginActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) // the old screens and their listeners go
        assertFalse(UserInfoUtils.isLogin())
        assertNull(server.backend.tokens[token])
    }

    /** Settings › Account › Delete account: the mailed code confirms it, the account is gone and Login opens. */
    @Test
    fun deleteAccountFromSettings() {
        signedIn("fay@example.org")
        val (_, tab) = accountTab()
        tab.row(3).performClick()
        val screen = start(AccountCancellActivity::class.java, opened(AccountCancellActivity::class.java))
        screen.mDatabinding.robotUnbindingConfirm.performClick()
        val confirm = dialog(screen, "ACCOUNT_CANCELL_DIALOG")
        confirm.findViewById<View>(R.id.cancel_code_et).findViewById<View>(R.id.verification_code_btn).performClick()
        waitFor("the mailed code") { server.backend.codes.containsKey("fay@example.org" to 4) }
        confirm.type(R.id.verification_et, server.backend.codes["fay@example.org" to 4]!!)
        confirm.findViewById<View>(R.id.cancell_confirm).performClick()

        opened(LoginActivity::class.java)
        assertTrue(server.backend.users.values.none { it.email == "fay@example.org" })
        assertFalse(UserInfoUtils.isLogin())
    }

    /** This store flavour asks for the real-name check; the server refuses a bad ID number, then accepts a good one. */
    @Test
    fun realNameCheckIsDoneByTheServer() {
        assertEquals(BuildConfig.FLAVOR, AppUtils.getAppFlavorName(app))
        assertTrue(AppUtils.isChainMark())
        signedIn("gus@example.org")
        val screen = start(CommunityHomeActivity::class.java)
        var passed = 0
        DialogFactory.showAuthentication(screen) { passed = it }
        val check = dialog(screen, "SHOWAUTHENTICATION")
        check.type(R.id.user_name, "Li Lei")
        check.type(R.id.user_id_card, "1101")
        check.findViewById<View>(R.id.user_authentication).performClick()
        waitFor("the refusal") { toast() == text(R.string.user_authentication_fail) }
        assertEquals(0, passed)

        check.type(R.id.user_id_card, "110101199003070000")
        check.findViewById<View>(R.id.user_authentication).tap()
        waitFor("the check to pass") { passed == 1 }
        assertEquals(1, user("gus@example.org").renzheng)
        settle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("SHOWAUTHENTICATION"))
    }

    // --- the rules the jobs rest on ---

    /** Login refuses empty and malformed e-mail before asking the server; an unknown account gets the server's message. */
    @Test
    fun loginChecksTheEmailBeforeAskingTheServer() {
        val b = start(LoginActivity::class.java).mDatabinding
        b.loginAgreementTv.isChecked = true
        b.loginPwdEt.type(R.id.password_et, "first1234")
        b.loginBtn.performClick()
        assertEquals(text(R.string.lg_account_empty), toast())
        b.loginPhoneEt.type(R.id.common_et, "ann@example")
        b.loginBtn.tap()
        assertEquals(text(R.string.lg_email_error), toast())
        b.loginPhoneEt.type(R.id.common_et, "nobody@example.org")
        b.loginBtn.tap()
        waitFor("the server's answer") { toast() == "This account does not exist" }
    }

    /** Register refuses a weak password and a missing agreement without a request; a code the server never sent is refused. */
    @Test
    fun registerChecksPasswordAgreementAndCode() {
        val register = start(RegisterActivity::class.java)
        val b = register.mDatabinding
        b.vwRegisterArea.performClick()
        dialog(register, "REGISTER_SELECT_COUNTRY_DIALOG").findViewById<View>(R.id.confirm).performClick()
        b.registerPhoneEt.type(R.id.common_et, "hal@example.org")
        b.registerPwdEt.type(R.id.password_et, "short")
        b.registerCodeEt.type(R.id.verification_et, "123456")
        b.registerBtn.performClick()
        assertEquals(text(R.string.lg_passwordtip), toast())
        b.registerPwdEt.type(R.id.password_et, "second123")
        b.registerBtn.tap()
        assertEquals(text(R.string.lg_userinfo_toast, text(R.string.lg_userinfo_register), text(R.string.lg_userinfo_privacy)), toast())
        assertTrue(server.backend.users.isEmpty())

        b.registerAgreementTv.isChecked = true
        b.registerBtn.tap()
        waitFor("the server's refusal") { toast() == "Wrong verification code" }
        assertTrue(server.backend.users.isEmpty())
    }

    /** A session the server has ended answers 100, and the open screen sends the user to Login. */
    @Test
    fun endedSessionOpensLogin() {
        signedIn("ivy@example.org")
        server.backend.tokens.clear() // e.g. the password was reset on another phone
        val (_, tab) = accountTab()
        tab.row(1).performClick() // my robot: asks the server for the user's robot
        start(RoBotInfoActivity::class.java, opened(RoBotInfoActivity::class.java))
        opened(LoginActivity::class.java)
    }

    /** A newer privacy policy from the server brings the overlay back for a user who agreed to the old one. */
    @Test
    fun newerPrivacyPolicyAsksAgain() {
        MmkvManager.privacy = true
        MmkvManager.newPrivacy = 1
        server.backend.privacyVersion = 2
        val b = start(SplashActivity::class.java).mDatabinding
        waitFor("the overlay") { b.clBg.visibility == View.VISIBLE }
        b.securityAgree.performClick()
        opened(LoginActivity::class.java)
        assertEquals(2, MmkvManager.newPrivacy)
    }
}
