/*
 * Builds each DialogFactory dialog as its callers do, inside a TcpPingActivity laid out by the
 * Config qualifiers, and shows any dialog that does not show itself. It then walks the dialog's
 * decor view with buttons and checks every clickable view, check box and filled scrolling
 * container: its size, that it lies inside the window and every parent (clipped), and that a tap
 * at its centre reaches it. Failures are collected as text and asserted once at the end, so a
 * single run lists every dialog's problems. Each dialog is removed before the next one is built,
 * so the fragment diff always finds only the new one.
 */
package com.lanbera.cutedogbot.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.debug.TcpPingActivity
import com.lanbera.cutedogbot.game.GameStage.Companion.tap
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.LoonasWifiListDialog
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

/**
 * Each dialog DialogFactory builds, at the sizes its callers give, in the app's 640×360 dp landscape
 * window: every shown button or choice (a view that listens to clicks, or a check box) has a size a finger can hit,
 * lies inside the window and its dialog (or in a scrolling list), and a touch at its centre reaches it.
 * `-Ddialogs.shots=<dir>` draws each dialog there, to look at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class DialogsFitTest {
    /**
     * Sizes come from the app's dimension resources, the same way the builders' callers pass them.
     */
    private fun dp(id: Int) = ViewLayoutUtils.getDimensionDp(id)
    private fun s(id: Int) = LanguageUtils.getLanguageString(id)
    /**
     * A listener that overrides nothing, so it compiles only because every DialogClickListener
     * member has a default. The test never checks dialog callbacks.
     */
    private val none = object : DialogClickListener {}

    @Test
    fun everyFactoryDialogShowsItsButtonsInTheWindow() {
        // visible() attaches the activity's window, so the dialogs get real layout sizes and
        // window positions for the checks below.
        val screen = Robolectric.buildActivity(TcpPingActivity::class.java).setup().visible().get()
        val f = DialogFactory
        // a caller's content, with the views its code taps
        fun view(layout: Int, vararg taps: Int): View =
            LayoutInflater.from(screen).inflate(layout, null).also { v -> taps.forEach { v.findViewById<View>(it).setOnClickListener { } } }
        // Height comes first, then width, matching the order the "full" createCustomDialog entries
        // pass them in.
        val full = ViewLayoutUtils.getHeight() to ViewLayoutUtils.getWidth()
        // Two robots give the list dialogs more than one row. The second one fills the third field
        // that the first leaves null.
        val robots = listOf(UserRobotInfo("home", "SN1", null, "Dog", 0L), UserRobotInfo("home", "SN2", "g", "Pup", 0L))
        val medal = MedalBean.ListDTO().apply { title = "Medal"; sub_title = "Won a game"; img_path = "m.png" }
        val head = s(R.string.gd_skip_title)
        val text = s(R.string.cn_set_permission_tip_android)
        val (no, yes, ok) = listOf(s(R.string.cr_cancel), s(R.string.cr_confirm), s(R.string.game_dance_know))
        // each builder as its callers call it (height before width where the code takes them so)
        val dialogs: List<Pair<String, () -> Any?>> = listOf(
            "title 200x320" to { f.createCommonTitleDialog(head, text, no, yes) },
            "title 0x0" to { f.createCommonTitleDialog(head, text, s(R.string.cr_delete), no, 0, 0, "", 0, R.drawable.currency_btn2, R.drawable.currency_btn3) },
            "title 300x400" to { f.createCommonTitleDialog(head, text, no, "", dp(R.dimen.dp_300), dp(R.dimen.dp_400), ok) },
            "title 271x400" to { f.createCommonTitleDialog(s(R.string.cn_face_information_privacy), s(R.string.cn_face_information_privacy_details), "", "", dp(R.dimen.dp_271), dp(R.dimen.dp_400), ok, R.drawable.record_icon_close) },
            "title 300x360" to { f.createCommonTitleDialog(head, text, "", "", dp(R.dimen.dp_300), dp(R.dimen.dp_360), ok) },
            "title 240x360" to { f.createCommonTitleDialog(head, text, no, yes, dp(R.dimen.dp_240), dp(R.dimen.dp_360)) },
            "title untitled" to { f.createCommonTitleDialog("", head, "", "", dp(R.dimen.dp_200), dp(R.dimen.dp_320), yes, R.drawable.record_icon_close, 0, 0, 8) },
            "new title 280x360" to { f.createNewCommonTitleDialog(head, text, null, null, dp(R.dimen.dp_280), dp(R.dimen.dp_360), ok) },
            "no title 200x360" to { f.createCommonNoTitleDialog(contentText = text, btnLeft = no) },
            "no title two" to { f.createCommonNoTitleDialog(contentText = s(R.string.cn_wifi_check_space), btnLeft = s(R.string.cn_wifi_password_withspace), rightBtnText = s(R.string.cr_next)) },
            "top icon 240x0" to { f.createTopIconDialog(null, 0, R.drawable.record_icon_close, R.drawable.top_icon, dp(R.dimen.dp_240), 2, 0, null, head, text, "", "", s(R.string.cn_set_toward_stop)) },
            "top icon 240x0 two" to { f.createTopIconDialog(null, 0, 0, R.drawable.top_icon, dp(R.dimen.dp_240), 2, 0, null, s(R.string.cn_set_gps_title), s(R.string.cn_set_gps_tip), s(R.string.cr_i_know), s(R.string.cn_set_permission_set)) },
            "top icon 233x320" to { f.createTopIconDialog(titleText = head, contentText = text, textBtnLeft = no, textBtnRight = yes) },
            "top icon 233x240" to { f.createTopIconDialog(dialogWidth = dp(R.dimen.dp_240), titleText = head, contentText = text, textBtnLeft = no, textBtnRight = yes) },
            "top drawable 200x200" to { f.createTopDrawableTitleCenterBtnDialog(s(R.string.control_click_standup_hint), "", dialogWidth = dp(R.dimen.dp_200), rightBtnText = s(R.string.control_click_standup), leftBtnText = no, topIcon = R.drawable.control_standup_tips) },
            "top drawable 200x0" to { f.createTopDrawableTitleCenterBtnDialog(head, "", null, no, yes, R.drawable.control_standup_tips, 0, dp(R.dimen.dp_200)) },
            "top drawable 200x280" to { f.createTopDrawableTitleCenterBtnDialog(head, text, no, topIcon = R.mipmap.setting_robot_img_upgrade, dialogWidth = dp(R.dimen.dp_280), showBottomContent = text, bottomTextRes = R.drawable.icon_dance_warn) },
            "top drawable 200x280 two" to { f.createTopDrawableTitleCenterBtnDialog(head, text, leftBtnText = no, rightBtnText = yes, topIcon = R.mipmap.setting_robot_img_upgrade, dialogWidth = dp(R.dimen.dp_280)) },
            "top drawable 200x233" to { f.createTopDrawableTitleCenterBtnDialog(s(R.string.cn_robot_sys_updated), s(R.string.cn_robot_sys_updated_tip), leftBtnText = s(R.string.cn_go_setting), rightBtnText = ok, topIcon = R.drawable.img_bg_upgrade, dialogWidth = dp(R.dimen.dp_233)) },
            "top drawable 200x233 one" to { f.createTopDrawableTitleCenterBtnDialog(s(R.string.cn_robot_sys_updated), s(R.string.cn_robot_sys_updated_tip), ok, topIcon = R.drawable.img_bg_upgrade, dialogWidth = dp(R.dimen.dp_233)) },
            "app update" to { f.appUpdateDialog(s(R.string.cr_app_update_tip), s(R.string.cr_update), true, s(R.string.cr_app_low_version)) },
            "app update two" to { f.appUpdateDialog(text, "", true, s(R.string.set_app_version_title)) },
            "top no title 214x320" to { f.createTopDrawableNoTitleDialog(s(R.string.gd_can_no_face)) },
            "top no title 222x320" to { f.createTopDrawableNoTitleDialog(text, dp(R.dimen.dp_222), centerBtnText = ok, topIcon = R.drawable.top_charge, topIconWidth = dp(R.dimen.dp_80), topIconHeight = dp(R.dimen.dp_120)) },
            "top no title 240x360" to { f.createTopDrawableNoTitleDialog(text, dp(R.dimen.dp_240), dp(R.dimen.dp_360), ok, topIcon = R.drawable.icon_loona_hot) },
            "top title 240x360" to { f.createTopDrawableTopTitleDialog(s(R.string.cn_btn_connect_wifi_failed), text, dp(R.dimen.dp_240), dp(R.dimen.dp_360), "", R.drawable.icon_connect_caution, s(R.string.cr_retry), no) },
            "top title 300x420" to { f.createTopDrawableTopTitleDialog(s(R.string.cn_btn_connect_wifi_failed), s(R.string.cn_retry_close_cell), dp(R.dimen.dp_300), dp(R.dimen.dp_420), "", R.drawable.img_connect_step5_help, s(R.string.cr_retry), s(R.string.cn_step_failed_undo)) },
            "connect 288x240" to { f.createDialogConnect(dp(R.dimen.dp_240), topIcon = R.drawable.icon_help, contentText = s(R.string.cn_no_net), textBtnRight = s(R.string.cn_set_permission_set), textBtnLeft = "") },
            "connect 288x320" to { f.createDialogConnect(dp(R.dimen.dp_320), topIcon = R.drawable.icon_blu_reset, titleText = s(R.string.cn_set_phone_wifi_cotent), contentText = "HomeWifi", textBtnRight = s(R.string.cn_set_permission_set), helpText = s(R.string.cn_reset_wifi), textBtnLeft = s(R.string.cn_control_remote), contentLeftDrawable = R.drawable.icon_wifi_connect) },
            "connect 288x260" to { f.createDialogConnect(dp(R.dimen.dp_260), topIcon = R.drawable.icon_blu_search, titleText = s(R.string.connect_failed), contentText = s(R.string.cn_connect_failed_tips), textBtnRight = s(R.string.connect_retry_high), helpText = s(R.string.set_check_connect_bind), textBtnLeft = "") },
            "connect 288x300" to { f.createDialogConnect(dp(R.dimen.dp_300), titleText = head, contentText = text, textBtnRight = yes, textBtnLeft = "") },
            "share result" to { f.createControlShare(s(R.string.cr_save_success)) },
            "share result more" to { f.createControlShare(s(R.string.cm_upload_success), 8) },
            "end game 200" to { f.createBullfightGame(view(R.layout.dialog_centertext), head, dp(R.dimen.dp_200), R.drawable.currency_btn1, R.drawable.currency_btn2) },
            "editor exit 200" to { f.createBullfightGame(view(R.layout.dialog_centertext), "", dp(R.dimen.dp_200), R.drawable.currency_btn2, R.drawable.currency_btn1, true, s(R.string.gui_exit), s(R.string.cr_save)) },
            "feedback 288x360" to { f.createCommentCustomDialog(view(R.layout.loona_feedback_dialog), head, none, no, yes) },
            "recharge time 280x360" to { f.createCommentCustomDialog(view(R.layout.auto_recharge_wheel_item), s(R.string.set_ad_alert_title), none, "", "", dp(R.dimen.dp_280), dp(R.dimen.dp_360), false, s(R.string.cr_confirm_yes), null, 0) },
            "remote exit 260x480" to { f.createCommentCustomDialog(view(R.layout.remote_exit_loona_dialog, R.id.ground_view, R.id.chart_view, R.id.sleep_view), s(R.string.dg_remote_exit_title), none, no, s(R.string.cr_confirm_yes), dp(R.dimen.dp_260), dp(R.dimen.dp_480)) },
            "wifi reset 240x360" to { f.createCommentCustomDialog(view(R.layout.home_wifi_connect_dialog), s(R.string.cn_cf_wifi_title), none, no, yes, dp(R.dimen.dp_240), dp(R.dimen.dp_360), false) },
            "home mode 240x360" to { f.createCommentCustomDialog(view(R.layout.home_wifi_connect_dialog), s(R.string.cn_mode_title), none, no, yes, dp(R.dimen.dp_240), dp(R.dimen.dp_360), false, ok, centerRes = R.drawable.currency_btn2) },
            "ap help 300x360" to { f.createCommentCustomDialog(view(R.layout.cn_loona_wifi_help_dialog_item2), s(R.string.cn_title_unable_link_ap), none, "", "", dp(R.dimen.dp_300), dp(R.dimen.dp_360), false, s(R.string.cr_i_know)) },
            "wifi name 240x360" to { f.createCommentCustomDialog(view(R.layout.input_wifi_name_dialog), s(R.string.connect_input_wifiname), none, no, s(R.string.cr_confirm_yes), dp(R.dimen.dp_240)) },
            "unbind 300x420" to { f.createCommentCustomDialog(view(R.layout.unbing_loona_dialog_item), s(R.string.connect_change_bind), none, s(R.string.connect_change_bind), s(R.string.cn_exit_net), dp(R.dimen.dp_300), dp(R.dimen.dp_420), false, "", null, R.drawable.currency_btn1) },
            "age 264x320" to { f.showSelectAgeDialog(screen) { } },
            "age 264x320 one" to { f.showSelectAgeDialog(screen, s(R.string.cr_confirm_yes)) { } },
            "location 300x360" to { f.createLocalPermissionDialog(screen, none) },
            "recharge help 330x420" to { f.createCommonDIYHasTitleDialog(view(R.layout.cn_loona_wifi_help_dialog_item), none, s(R.string.set_ar_guide_title1), ViewLayoutUtils.getHeight() - dp(R.dimen.dp_30), dp(R.dimen.dp_420)) },
            "diagnosis 300x520" to { f.createCommonDIYHasTitleDialog(TextView(screen).also { it.text = text }, none, head, dp(R.dimen.dp_300), dp(R.dimen.dp_520)) },
            "gpt help 0x420" to { f.createCommonDIYHasTitleDialog(view(R.layout.dialog_chatgpt_help), none, s(R.string.gpt_help_title), 0, dp(R.dimen.dp_420)) },
            "birthday 320x226" to { f.createCommonDIYHasTitleDialog(view(R.layout.dialog_birthday, R.id.dialog_sure_tv, R.id.dialog_iv), none, width = dp(R.dimen.dp_226), height = dp(R.dimen.dp_320)) },
            "ap help 300x360 titled" to { f.createCommonDIYHasTitleDialog(view(R.layout.cn_loona_wifi_help_dialog_item), none, s(R.string.cn_title_unable_link_ap), dp(R.dimen.dp_300), dp(R.dimen.dp_360)) },
            "rename 240x320" to { f.createRenameDialog(screen, "My program", s(R.string.gui_file_name), "rename") { } },
            "report 240x400" to { f.createReportDialog(screen, "report", List(6) { i -> ReportType().apply { title = "Reason $i" } }) { } },
            "authentication 280x340" to { f.showAuthentication(screen) { } },
            "auto recharge 260x420" to { f.showAutoReChargeDialog(Handler(Looper.getMainLooper())) },
            "listen 260x420" to { f.showListenDialog(Handler(Looper.getMainLooper())) },
            "calling name 240x480" to { f.showSettingLoonaMasterName(screen) { } },
            "guide voice 500x300" to { f.createNewSubTitleDIYContentViewDialog(view(R.layout.guide_voice_dialog), s(R.string.gd_5_guide2_title), s(R.string.gd_5_guide2_subtitle), none, width = dp(R.dimen.dp_300), height = dp(R.dimen.dp_500)) },
            "robot name 288x360" to { f.setLoonaNameDialog(screen, none) },
            "wifi list 320x440" to { f.createNewDIYContentViewDialog(view(R.layout.loona_wifi_dialog_item), s(R.string.cn_cf_wifi_title), none, no, s(R.string.cn_cf_wifi_reset), dp(R.dimen.dp_320), dp(R.dimen.dp_440), false) },
            "cancel account" to { f.createCustomDialog(view(R.layout.dialog_confirm_cancell, R.id.cancell_denial, R.id.cancell_confirm), ViewGroup.LayoutParams.WRAP_CONTENT, ViewLayoutUtils.getWidth()) },
            "list full" to { f.createCustomDialog(view(R.layout.dialog_base_listview, R.id.dialog_close_iv, R.id.dialog_ok_tv, R.id.dialog_cancel_btn, R.id.dialog_confirm_btn), full.first, full.second, true, true) },
            "server full" to { f.createCustomDialog(view(R.layout.register_select_server, R.id.device_back_rc_iv, R.id.confirm, R.id.tv_country_explain), full.first, full.second, true, true) },
            "sound full" to { f.createCustomDialog(view(R.layout.sound_dialog, R.id.img_cancel, R.id.tv_sound_restart, R.id.tv_sound_ok), full.first, full.second, true, true) },
            "progress full" to { f.createCustomDialog(view(R.layout.dialog_draggable_progress, R.id.img_cancel, R.id.img_confirm), full.first, full.second, true, true) },
            "robot wifi full" to { f.createCustomDialog(view(R.layout.check_loona_wifi_dialog, R.id.i_know), full.first, full.second, true, true) },
            "photo preview" to { f.createPhotoPreviewDialog(context = screen, mRecordList = arrayListOf(TakePhotoBean(), TakePhotoBean()), tag = "photo") { } },
            "skill help" to { f.showSkillGuideDialog(screen) },
            "gpt image 300x480" to { f.createNewCustomDialog(view(R.layout.gpt_image_detail_dialog, R.id.gpt_item_close_dialog, R.id.down_gpt_item, R.id.delete_gpt_item), dp(R.dimen.dp_300), dp(R.dimen.dp_480)) },
            "community share 240x360" to { f.createCommunityShareDialog(screen, "share") { } },
            "medal wear" to { f.showMedalPeiDaiDialog(medal) { } },
            "remote help" to { f.createRemoteBannerDialog(screen, listOf(view(R.layout.remote_banner_dialog_item)), listOf(head)) { } },
            "robot language" to { f.createLoonaLanguageDialog(screen) },
            "robot voice" to { f.showLoonaTimbreDialog(screen) },
            "remote tip" to { f.showControllTipDialog(screen, VideoView(screen), s(R.string.ct_funinter), s(R.string.ct_funinter_text), s(R.string.ct_funinter_go)) { _, _ -> } },
            "medal" to { f.showMedalDialog(mutableListOf(medal)) },
            "robot list" to { f.showConnectLoonaListDialog(screen, robots, object : ConnectLoonaListDialog.ConnectLoonaListListener {}) },
            "robot wifi list" to { f.showLoonasWifiListDialog(screen, robots, object : LoonasWifiListDialog.LoonasWifiListListener {}) },
        )
        // Pictures are drawn only when the property is set, and the directory is created if it is
        // missing.
        val shots = System.getProperty("dialogs.shots")?.let { File(it).apply { mkdirs() } }
        // Failures are gathered rather than thrown, so one bad dialog does not hide the others.
        val failures = mutableListOf<String>()
        // The screen size in px. With xhdpi (2 px per dp), the 640×360 dp landscape screen is
        // 1280×720.
        val (width, height) = screen.resources.displayMetrics.run { widthPixels to heightPixels }
        for ((name, build) in dialogs) {
            // A snapshot taken before building, because some builders show their own dialog. The
            // new dialog is then whichever fragment was not here before.
            val before = screen.supportFragmentManager.fragments.toSet()
            (build() as? DialogFragment)?.takeIf { it.tag == null }?.let { screen.showDialog(it, name) } // some show themselves
            // Runs the pending show transaction and layout, so the decor view has its size and
            // positions.
            shadowOf(Looper.getMainLooper()).idle()
            // If the builder returned nothing showable, or showed nothing, this is null and the
            // dialog counts as a failure.
            val dialog = screen.supportFragmentManager.fragments.lastOrNull { it !in before } as? DialogFragment
            val root = dialog?.dialog?.window?.decorView
            // Covers a missing fragment as well as a fragment whose Dialog or window was never
            // created.
            if (root == null) {
                failures += "$name: no dialog shows"
                continue
            }
            // The minimum hit size on both sides. A view that fails it is reported only for its
            // size; the else-if chain skips its other checks.
            val finger = dp(R.dimen.dp_24)
            // Window coordinates a view must fit in: the overlap of the screen and the decor view.
            // For example, with a 1000 px wide decor, x must be 0..999, so a 48 px view at x 980
            // ends at 1027 and fails.
            val seen = (0 until width.coerceAtMost(root.width)) to (0 until height.coerceAtMost(root.height))
            val shown = buttons(root)
            for ((button, listed) in shown) {
                // Ids above 0xffffff are treated as resources and named by their entry. Generated
                // ids stay below that, and NO_ID is -1, so those views are named by class.
                val at = "$name/" + (if (button.id > 0xffffff) button.resources.getResourceEntryName(button.id) else button.javaClass.simpleName)
                // The view's top-left corner in the dialog window's coordinates, the same space
                // that seen covers.
                val box = IntArray(2).also { button.getLocationInWindow(it) }
                if (button.width < finger || button.height < finger) {
                    failures += "$at is ${button.width}x${button.height} px"
                } else if (listed) {
                    // Views inside a scrolling container must still pass the size check; they skip
                    // only the position and tap checks.
                    continue // its list scrolls it into view, and takes the touch that scrolls
                } else if (box[0] !in seen.first || box[0] + button.width - 1 !in seen.first
                    || box[1] !in seen.second || box[1] + button.height - 1 !in seen.second || clipped(button)) {
                    // Both the first and last pixel on each axis must lie in seen, and clipped
                    // also rejects a view cut off by any parent.
                    failures += "$at lies outside the window at ${box[0]},${box[1]} (dialog ${root.width}x${root.height})"
                } else if (!scrolls(button) && shown.none { it.first != button && it.first.isDescendantOf(button) }) {
                    // a backdrop that holds other buttons is tapped around them, not at its centre
                    var clicked = false
                    // Replacing the listener keeps the dialog's own action (which might close it)
                    // from running mid-loop, and counts the click.
                    button.setOnClickListener { clicked = true }
                    tap(button)
                    // A view posts its click after the touch ends, so the looper must run before
                    // clicked is read.
                    shadowOf(Looper.getMainLooper()).idle()
                    // A view on top that takes the touch, or a centre outside the view's touchable
                    // area, leaves clicked false.
                    if (!clicked) failures += "$at takes no touch at its centre"
                }
            }
            shots?.let { dir ->
                val shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Fills a dark grey backdrop and centres the decor in the spare space. For
                // example, an 800×600 decor on 1280×720 is shifted by 240 and 60. maxOf keeps a
                // decor larger than the screen at the top-left, where it is cut at the right and
                // bottom.
                Canvas(shot).apply { drawColor(Color.DKGRAY); translate(maxOf(0, width - root.width) / 2f, maxOf(0, height - root.height) / 2f) }
                    .let { root.draw(it) }
                // PNG is lossless, so the quality value 100 has no effect on the output.
                File(dir, "$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // commitNow removes the dialog at once, so the next round's before set and its search
            // see only dialogs built after this one.
            screen.supportFragmentManager.beginTransaction().remove(dialog).commitNow()
        }
        // The message lists one failure per line, each tagged with its dialog and view name.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The shown views that listen to clicks or check, and the lists; each with whether a list holds it. */
    private fun buttons(view: View, listed: Boolean = false): List<Pair<View, Boolean>> =
        if (view.visibility != View.VISIBLE) emptyList()
        else (if (view.hasOnClickListeners() || view is CompoundButton || scrolls(view)) listOf(view to listed) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it), listed || scrolls(view)) } else emptyList())

    /** A list, pager or scroll view that holds something. */
    private fun scrolls(view: View) = view is ViewGroup && view.childCount > 0 && (view is RecyclerView || view is AbsListView
        || view is ScrollView || view is HorizontalScrollView || view is NestedScrollView || view is ViewPager)

    /**
     * Walks up the parent chain. A view is not its own descendant, so in the tap check a backdrop
     * is skipped only for other buttons nested inside it.
     */
    private fun View.isDescendantOf(group: View): Boolean = parent === group || (parent as? View)?.isDescendantOf(group) == true

    /** Whether a parent cuts the view off: it doesn't lie wholly inside each of its parents. */
    private fun clipped(view: View): Boolean {
        // The view's left and top offsets in each ancestor's coordinate space in turn, starting
        // from the view itself.
        var left = 0; var top = 0
        var at: View = view
        // The walk ends at the decor view, whose parent is the window's view root rather than a
        // ViewGroup.
        while (at.parent is ViewGroup) {
            // The parent's scroll is subtracted, so a child scrolled out of view counts as outside
            // the parent.
            left += at.left - (at.parent as View).scrollX; top += at.top - (at.parent as View).scrollY
            val parent = at.parent as ViewGroup
            // Checks the view's full size against each ancestor in turn. For example, a 48 px view
            // at left 10 inside a group at left 300 has left 310 in the 320 px wide parent; 310 +
            // 48 = 358 > 320, so it is clipped.
            if (left < 0 || top < 0 || left + view.width > parent.width || top + view.height > parent.height) return true
            at = parent
        }
        return false
    }
}
