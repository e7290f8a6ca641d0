/*
 * Builds the app's dialogs from one singleton. Most create* functions chain setters on a dialog
 * class and return it unshown, for the caller to show under a tag. The show* functions inflate a
 * view binding, wire its listeners and call BaseActivity.showDialog themselves with a tag constant
 * or literal. Listeners close dialogs through the activity's dismissDialog with the same tag
 * string, so the show tag and the dismiss tag must match. The language and timbre pickers load
 * their lists through the activity's mViewModel scope, then fetch a bind token with cuteBindApp
 * before a collector sends the choice. The medal sequence keeps its binding, handler and animator
 * sets in shared fields here, and getPagData resets them after the last medal.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActionBar
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.aliya.adapter.divider.GridBuilder
import com.aliya.adapter.divider.ListBuilder
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.BannerView
import com.aliya.view.banner.view.BannerViewPager.OnPageChangeListener
import com.blankj.utilcode.util.ActivityUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.databinding.AuthenticationDialogBinding
import com.lanbera.cutedogbot.databinding.AutoRechargeSettingBinding
import com.lanbera.cutedogbot.databinding.CommunityShareDialogBinding
import com.lanbera.cutedogbot.databinding.DialogOsPromptBinding
import com.lanbera.cutedogbot.databinding.DialogPhotoPreviesBinding
import com.lanbera.cutedogbot.databinding.DialogRenameBinding
import com.lanbera.cutedogbot.databinding.ItemUsehelpBinding
import com.lanbera.cutedogbot.databinding.LocalPermisstionDialogBinding
import com.lanbera.cutedogbot.databinding.LoonaSettingTimbreDialogBinding
import com.lanbera.cutedogbot.databinding.MedalDialogItemBinding
import com.lanbera.cutedogbot.databinding.RegisterSelectAgeBinding
import com.lanbera.cutedogbot.databinding.ReportDialogBinding
import com.lanbera.cutedogbot.databinding.SettingFaceLoonaNameItemBinding
import com.lanbera.cutedogbot.databinding.SettingLoonaNameDialogItemBinding
import com.lanbera.cutedogbot.databinding.MedalPeidaiDialogItemBinding
import com.lanbera.cutedogbot.gamephoto.photo.adapter.PhotoPreviewAdapter
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean
import com.lanbera.cutedogbot.guide.GuideFirstActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lanbera.cutedogbot.widget.banner.IndicatorViews
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaLexLgAdapter
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaTimbreAdapter
import com.lanbera.cutedogbot.widget.dialog.adpter.ReportAdapter
import com.lanbera.cutedogbot.widget.dialog.base.BaseCommonDIYDialog
import com.lanbera.cutedogbot.widget.dialog.base.BaseCommonDIYHasTitleDialog
import com.lanbera.cutedogbot.widget.dialog.base.BaseCommonDialog
import com.lanbera.cutedogbot.widget.dialog.base.WithTitleTwoBtnBaseDialog
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.dialog.inter.WebViewDialogJavaScriptInterface
import com.lanbera.cutedogbot.widget.dialog.newdialog.BaseDialog2
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.LoonasWifiListDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.NewCommonTitleDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.NewDIYContentViewDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.NewBaseCommonDIYDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.NewBaseCommonDIYHasTitleDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.NewCommonNoTitleDialog
import com.lanbera.cutedogbot.widget.dialog.newdialog.NewSubtitleDIYContentViewDialog
import com.lanbera.cutedogbot.widget.video.DanceVideoController
import com.lanbera.cutedogbot.widget.video.ProxyVideoCacheManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lanbera.cutedogbot.account.bean.RegStatus
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.zhpan.bannerview.BannerViewPager

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlin.jvm.internal.Ref
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.withContext

import org.libpag.PAGFile

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Stateless apart from the medal fields near the end. Starting a second medal sequence while one
 * runs overwrites dialogItemBinding, the handler and the animator sets of the first.
 */
object DialogFactory {

    /**
     * Each value is a fragment tag passed to showDialog and to the matching dismissDialog. The
     * string value, not the constant's name, is what has to match between the two calls.
     */
    const val SELECT_SERVICE = "SELECT_SERVICE"

    const val RENAME_PROGRAM_DIALOG = "renameDialog"
    const val PUBLISH_BLOG_SUCCESS_DIALOG = "creatPublishBlogSuccessDialog"
    const val TAG_COMMUNITY_SHARE_DIALOG = "creatCommunityShareDialog"
    const val SHOW_NEDD_SAVE_DIALOG = "showNeedSaveDialog"
    const val TAG_SOUND_RECORD_DIALOG = "SoundRecordDialog"
    const val TAG_REPORT_DIALOG = "report_dialog"
    const val PUBLISH_PROGRAM_DIALOG = "publish_dialog"
    const val DELETE_DIALOG = "deleteProgramDialog"
    const val COPY_DIALOG = "copyDialog"
    const val SHOW_LOCATION_TIP_DIALOG = "showLocationTipDialog"
    const val TAG_COMMENT_DELETE = "TAG_COMMENT_DELETE"
    const val SHOW_STOP_PROGRAM_DIALOG = "showStopProgramDialog"
    const val OPEN_DELETE_DIALOG = "openDeleteDialog"
    const val SHOWRENAME_DIALOG = "showRenameDialog"
    const val TAG_TEMPLATE_DIALOG = "photoTemplateDialog"


    /**
     * Several of these constants have names that differ from their string values. Callers must
     * pass the constant itself rather than retyping its name.
     */
    const val APP_UPADTE_DIALOG_CLOSE_TAG = "APP_UPADTE_DIALOG_CLOSE_TAG"
    const val LOONA_UPADTE_CONTRAST_DIALOG_TAG = "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
    const val LONA_UPDATE_TIP_DIALOG = "lonaUpdateTipDialog"
    const val TAG_UPDATEDIALOG = "upDateDialog"
    const val CAMERA_PERMISSION_TIP_DIALOG = "CameraPermissionTipDialog"
    const val TAG_GAME_END_GAME = "game_end_game"
    const val CHECK_AP_CONNECT_IS_ERROR = "checkApConnectIsError"
    const val CHECK_PASS_CONTAINS_NULL = "checkPassContainsNull"
    const val TAG_LASERTRACK_END_GAME = "lasertrack_end_game"
    const val DMS_STEP_FIVE = "dmsStepFive"
    const val IMU_GOING_DIALOG = "imuGoingDialog"
    const val IMU_READYTIP_DIALOG = "imuReadyTipDialog"
    const val IMU_CHARGE_BACK = "imuChargeBackDialog"
    const val EXIT_CONFIG_DIALOG = "exit_config_net"
    const val CREATE_INFO_SECURITY = "infoSecurityDialog"
    const val FACE_ENTRY_DIALOG = "faceEntryDialog"
    const val FACE_ENTRY_DELETE_DIALOG = "faceEntryOrDeleteDialog"
    const val UNBIND_LOONA_DIALOG = "UNBIND_LOONA_DIALOG"
    const val RESERTWIFI = "RESERTWIFI"
    const val BANNER_DIALOG = "BANNER_DIALOG"
    const val SETTING_LOONA_MASTER = "SETTING_LOONA_MASTER"
    const val SELECT_LANGUAGE_DIALOG = "SELECT_LANGUAGE_DIALOG"
    const val SHOWAUTHENTICATION = "SHOWAUTHENTICATION"
    const val REGISTER_SELECT_COUNTRY_DIALOG = "REGISTER_SELECT_COUNTRY_DIALOG"
    const val REGISTER_SELECT_AGE_DIALOG = "REGISTER_SELECT_AGE_DIALOG"
    const val REGISTER_SELECT_CONFIRM_DIALOG = "REGISTER_SELECT_CONFIRM_DIALOG"
    const val VERIFYINPUT_DIALOG = "VerifyInput"

    const val ROBOTCALIBARATION_DIALOG = "ROBOTCALIBARATION_DIALOG"
    const val CONTROL_SHARE_DIALOG = "control_share"
    const val TAG_CONTROL_REMOTE = "controlRemoteDialog"

    const val CHAT_GPT_HELP = "CHAT_GPT_HELP"

    const val CONNECTLOONAHELPDIALOG = "CONNECTLOONAHELPDIALOG"
    const val CONNECTLOONAHELPDIALOG2 = "CONNECTLOONAHELPDIALOG2"
    const val TAG_CONTROL_INNERCONTROL = "TAG_CONTROL_INNERCONTROL"

    const val CONNECT_LOONA_LOADING = "CONNECT_LOONA_LOADING"
    const val CONNECT_WIFI_FAILE_DIALOG = "CONNECT_WIFI_FAILE_DIALOG"
    const val INPUTWIFINAMEDIALOG = "INPUTWIFINAMEDIALOG"
    const val CONTROL_STAND_UP = "control_stand_up"
    const val LOONA_CHARGE_DIALOG = "LOONA_CHARGE_DIALOG"
    const val GPTDIYIMAGEDIALOG = "GPTDIYIMAGEDIALOG"
    const val MEDALDIALOGITEM = "MEDALDIALOGITEM"

    const val COPY_GTP_DIALOG = "COPY_GTP_DIALOG"
    const val DELETE_GTP_DIALOG = "DELETE_GTP_DIALOG"
    const val SELECT_SHARE_GTP_DIALOG = "SELECT_SHARE_GTP_DIALOG"

    const val GUIDE_DIALOG_TAG = "GUIDE_DIALOG_TAG"

    const val QUIT_LOGIN = "quit_logon"
    const val LOONA_FEED_BACK_DIALOG = "LOONA_FEED_BACK_DIALOG"

    const val DANCE_STOP_DIALOG = "dance_stop_dialog"
    const val GD_VOICE_DIALOG = "GD_VOICE_DIALOG"

    const val DIALOG_SKIP_GUIDE = "skip_guide"
    const val DIALOG_REST_DATA = "rest_data"

    const val SETTING_LOONA_LANGUAGE = "SETTING_LOONA_LANGUAGE"
    const val SETTING_LOONA_TNBRE_LANGUAGE = "SETTING_LOONA_TNBRE_LANGUAGE"
    const val SETTING_LOONA_LISTEN = "SETTING_LOONA_LISTEN"

    const val LOONA_HEIGHT_HUMID_DIALOG = "LOONA_HEIGHT_HUMID_DIALOG"

    const val PROGROM_SYNC = "program_sync"

    const val TAG_PROGRAM_TURN = "program_turn"

    const val DIALOG_STOP_SERVER = "stop_server"
    const val DIALOG_STOP_SERVERING = "stop_servering"
    const val DIALOG_SPLASH = "DIALOG_SPLASH"

    const val SETTING_LOONA_AUTO_RECHAGE = "SETTING_LOONA_AUTO_RECHAGE"
    const val AUTO_RECHARAGE_TIME_DIALOG = "AUTO_RECHARAGE_TIME_DIALOG"
    const val NETWORKENVIRONMENT_DIALOG = "NETWORKENVIRONMENT_DIALOG"
    const val HOME_MODEL_STATUS = "HOME_MODEL_STATUS"
    const val SETTING_WIFI_DIALOG = "SETTING_WIFI_DIALOG"
    const val FIND_FACE_PRIVACY_DIALOG_TAG = "find_face_privacy_dialog"//隐私政策Dilaog Tag
    const val FIND_FACE_FAIL_DIALOG_TAG = "find_face_fail_dialog"//未识别到对象Dilaog Tag
    const val RESTORE_FACTORY_DIALOG = "RESTORE_FACTORY_DIALOG"
    const val DialogConnect = "DialogConnect"
    const val BIRTH_DIALOG = "BIRTH_DIALOG"
    const val LOONA_CONNECT_BREAK_DIALOG = "LOONA_CONNECT_BREAK_DIALOG"
    const val LOONA_CONNECT_CONTINUE_GAME_DIALOG = "LOONA_CONNECT_CONTINUE_GAME_DIALOG"
    const val LOONA_PICK_DIALOG = "LOONA_PICK_DIALOG"
    const val RECHARGE_HELP_DALOG = "RECHARGE_HELP_DALOG"
    const val REMOTE_EXIT_LOONA_DIALOG = "REMOTE_EXIT_LOONA_DIALOG"
    const val SHOWTRANSLUCENTWEBVIEWDIALOG = "SHOWTRANSLUCENTWEBVIEWDIALOG"

    /**
     * Returns a new FaceDialogLoading on each call. The caller picks the tag it is shown and
     * dismissed under.
     */
    fun createFaceDialogLoading(): BaseDialog<*> {
        return FaceDialogLoading()
    }

    /*
       User center rename Dialog
        */
    fun createRenameDialog(
        context: BaseActivity<*, *>,
        content: String = "",
        title: String = "",
        dialogTag: String,
        result: (letContent: String) -> Unit,
    ): BaseDialog<*> {
        // dialogSureTv only hands the edited text to result and does not dismiss. The caller
        // closes the dialog with dialogTag once it has handled the name, and an empty field is
        // passed on as an empty string.
        val binding =
            DialogRenameBinding.inflate(LayoutInflater.from(context), null, true).apply {
                dialogSureTv.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
                renameEt.setText(content)
                dialogSureTv.setOnClickListener {
                    result.invoke(renameEt.text.toString())
                }
            }
        // Only the negative button closes the dialog. The positive button does nothing, so
        // confirming happens solely through dialogSureTv inside the content view.
        val dismissListener = object : DialogClickListener {
            override fun positiveButtonClick() {
            }

            override fun negativeButtonClick() {
                context.dismissDialog(null, dialogTag)
            }
        }
        // The dimension arguments are height then width, in createCommonDIYHasTitleDialog's
        // parameter order: 240 dp tall by 320 dp wide, with the close icon shown.
        return createCommonDIYHasTitleDialog(
            binding.root,
            dismissListener,
            title,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_240),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
            showCloseIcon = true
        )
    }


    /**
     * Full-screen carousel of the caller's photos. The save text under it dismisses and passes the
     * photo on the current page to result, and tapping the background dismisses without a result.
     * pageType goes to setPageStyle and mSelectPosition chooses the opening page.
     */
    fun createPhotoPreviewDialog(
        title: String = LanguageUtils.getLanguageString(R.string.av_take_thisone),
        context: BaseActivity<*, *>,
        mRecordList: ArrayList<TakePhotoBean>,
        pageType: Int = 4,
        mSelectPosition: Int = 0,
        tag: String,
        result: (photoPath: TakePhotoBean) -> Unit,
    ): BaseDialog<*> {
        val view = DialogPhotoPreviesBinding.inflate(LayoutInflater.from(context), null, true)
        (view.root.findViewById<View>(R.id.banner_view) as BannerViewPager<TakePhotoBean>).let {
            view.bannerPhotoSave.text = title
            // Margin and page height are fractions of the screen height scaled against 375. On a
            // 750 px tall screen the top margin is 750 * 49 / 375 = 98 px and each page is 750 *
            // 235 / 375 = 470 px tall.
            ViewLayoutUtils.setTopMargen(it, (ViewLayoutUtils.getHeight() * (49f / 375)).toInt())
            view.bannerPhotoSave.text = title
            view.bannerPhotoSave.visibility = View.VISIBLE
            var itemHeight = (ViewLayoutUtils.getHeight() * (235f / 375)).toInt()
            // Each neighbouring page peeks in by 21.1% of the screen width on both sides. On a
            // 2000 px wide screen that is 422 px.
            val revealWidth = (ViewLayoutUtils.getWidth() * 0.211f).toInt()
            val layoutParams = it.layoutParams
            layoutParams?.height = itemHeight
            it.layoutParams = layoutParams
            with(it) {
                setLifecycleRegistry((context).lifecycle)
                adapter = PhotoPreviewAdapter(context)
                //It can also be called in xml(也可以在xml中调用)
                setOnPageClickListener { _, position ->
                    setCurrentItem(position, true)
                }
                //indicator visibility (指示器可见性)
                setIndicatorVisibility(View.GONE)
                // Auto play is off, so the 3000 ms interval has no effect here. Looping is off as
                // well, so the first and last photos do not wrap around.
                setAutoPlay(false)
                setCanLoop(false)
                setInterval(3000)
                setRoundCorner(ViewLayoutUtils.getDimensionDp(R.dimen.dp_18))
                setPageMargin(ViewLayoutUtils.getDimensionDp(R.dimen.dp_25))
                setScrollDuration(1000)

                //If you need to display the left and right page effects.
                // (如果需要显示左右页面效果)
                setRevealWidth(revealWidth, revealWidth)
                setPageStyle(pageType)
                create(mRecordList)
                // Opens one page before mSelectPosition, clamped at zero. mSelectPosition 3 opens
                // page 2, and both 0 and 1 open page 0.
                var curretPage = mSelectPosition - 1
                if (curretPage < 0) curretPage = 0
                // false skips the scroll animation, so the dialog appears already on that page
                // instead of sliding to it.
                setCurrentItem(curretPage, false)
            }
            view.clBg.setOnClickListener {
                context.dismissDialog(null, tag)
            }
            // getOrNull yields null for an empty list or an out-of-range page. The click then
            // returns early and the dialog stays open.
            view.bannerPhotoSave.setOnClickListener { _ ->
                // the photo shown on the current page is the chosen one
                val photoBean = mRecordList.getOrNull(it.currentItem) ?: return@setOnClickListener
                // The dialog is dismissed before result runs, so it is already gone when the
                // callback starts work with the chosen photo.
                context.dismissDialog(null, tag)
                result.invoke(photoBean)
            }
            it.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Keeps isSelect in step with the visible page: after moving to page 2 of four,
                // only mRecordList[2] has isSelect true. These are the caller's own bean objects,
                // so the flags remain on them after the dialog closes.
                override fun onPageSelected(position: Int) {
                    for (i in mRecordList.indices) {
                        mRecordList[i].isSelect = position == i
                    }
                }
            })
        }
        // Height then width, both the full screen, with setWindowWidth and setWindowHeight both
        // true.
        return createCustomDialog(
            view.root,
            ViewLayoutUtils.getHeight(),
            ViewLayoutUtils.getWidth(), true, true
        )
    }

    /**
     * Only forwards its arguments to the DialogConnect setters. Zero for a drawable or colour and
     * -1 for dialogType are passed through unchanged, and DialogConnect decides what they mean.
     */
    fun createDialogConnect(
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        topIcon: Int = R.drawable.top_icon,
        closeIcon: Int = R.drawable.record_icon_close,
        helpLeftDrawable: Int = 0,
        titleText: String = "",
        contentText: String = "",
        textBtnLeft: String = LanguageUtils.getLanguageString(R.string.cr_cancel),
        textBtnRight: String = LanguageUtils.getLanguageString(R.string.cr_confirm_ok),
        textBtnCenter: String = "",
        helpText: String = LanguageUtils.getLanguageString(R.string.connect_help_need),
        bottomText: String = "",
        dialogType: Int = -1,
        contentLeftDrawable: Int = 0,
        contentColor: Int = 0,
        setContentGravity: Int = Gravity.CENTER
    ): BaseDialog2<*> {
        // qualified because the tag constant shares the class name
        return com.lanbera.cutedogbot.widget.dialog.newdialog.DialogConnect()
            .setHelpLeftDrawable(helpLeftDrawable)
            .setBottomText(bottomText)
            .setContentColor(contentColor)
            .setContentGravity_2(setContentGravity)
            .setHelpText(helpText)
            .setDialogType(dialogType)
            .setContentLeftDrawable(contentLeftDrawable)
            .setWidth(dialogWidth)
            .setHeight(dialogHeight)
            .setBaseTopIcon(topIcon)
            .setBaseTitle(titleText)
            .setBaseContent(contentText)
            .setBaseLeftBtnText(textBtnLeft)
            .setBaseRightBtnText(textBtnRight)
            .setBaseCenterBtnText(textBtnCenter)
            .setBaseCloseIcon(closeIcon)
    }

    /**
     * context is used only by setColorContent, together with colorContent. It defaults to null,
     * and the other setters take no context.
     */
    fun createTopIconDialog(
        context: Context? = null,
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
        closeIcon: Int = R.drawable.record_icon_close,
        topIcon: Int = R.drawable.top_icon,
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_233),
        colorType: Int = 2,
        colorContent: Int = 0,
        contentTextSpannable: SpannableString? = null,
        titleText: String = "",
        contentText: String = "",
        textBtnLeft: String = LanguageUtils.getLanguageString(R.string.cr_cancel),
        textBtnRight: String = LanguageUtils.getLanguageString(R.string.cr_confirm_ok),
        textBtnCenter: String = "",
        showHelp: Boolean = false,
        type: Int = -1,
    ): BaseDialog<*> {
        return TopIconDialog()
            .setColorType(colorType)
            .setColorContent(context,colorContent)
            .setContentTextSpannable(contentTextSpannable)
            .setShowHelp(showHelp)
            .setType(type)
            .setBaseCloseIcon(closeIcon)
            .setBaseTopIcon(topIcon)
            .setBaseTitle(titleText)
            .setBaseContent(contentText)
            .setBaseLeftBtnText(textBtnLeft)
            .setBaseRightBtnText(textBtnRight)
            .setBaseCenterBtnText(textBtnCenter).setWidth(dialogWidth).setHeight(height)
    }

    /**
     * Empty button texts and the -1 defaults for bottomTextRes, bottomTextColor and
     * buttonBottomMargin are forwarded as they are. TopDrawableTitleDialog decides how each is
     * treated.
     */
    fun createTopDrawableTitleCenterBtnDialog(
        title: String,
        contentMessage: String,
        centerBtnText: String? = "",
        leftBtnText: String? = "",
        rightBtnText: String? = "",
        topIcon: Int,
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
        isShowClose: Boolean = false,
        showBottomContent: String = "",
        bottomTextRes: Int = -1,
        bottomTextColor: Int = -1,
        buttonBottomMargin: Int = -1
    ): BaseDialog<*> {
        return TopDrawableTitleDialog()
            .setBottomTextRes(bottomTextRes)
            .setBottomTextTextColor(bottomTextColor)
            .setBottomTextContent(showBottomContent)

            .setBaseTopIcon(topIcon)
            .setBaseTitle(title)
            .setBaseContent(contentMessage)
            .setBaseCenterBtnText(centerBtnText)
            .setBaseLeftBtnText(leftBtnText)
            .setBaseRightBtnText(rightBtnText)
            .setShowCloseIcon(isShowClose)
            .setButtonBottomMargin(buttonBottomMargin)
            .setHeight(dialogHeight)
            .setWidth(dialogWidth)
    }


    /**
     * Builds a content-only dialog with one centre button. isGuide and the icon's width and height
     * go straight to TopDrawableNoTitleDialog.
     */
    fun createTopDrawableNoTitleDialog(
        contentMessage: String,
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_214),
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
        centerBtnText: String = LanguageUtils.getLanguageString(R.string.cr_confirm_ok),
        isGuide: Boolean = false,
        topIcon: Int = R.drawable.top_icon,
        topIconHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_72),
        topIconWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_72),
        rightText: String = ""
    ): BaseDialog<*> {
        return TopDrawableNoTitleDialog()
            .setIsGuide(isGuide)
            .setTopIconWidthHeight(topIconWidth, topIconHeight)
            .setTopIcon(topIcon)
            .setBaseContent(contentMessage)
            .setBaseCenterBtnText(centerBtnText)
            .setHeight(dialogHeight)
            .setWidth(dialogWidth)
    }

    /**
     * Forwards a title, content, up to three button texts and the close-icon flag. Empty texts are
     * passed through unchanged.
     */
    fun createTopDrawableTopTitleDialog(
        title: String,
        contentMessage: String,
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_214),
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        centerBtnText: String = "",
        topIcon: Int = R.drawable.top_icon,
        rightText: String = "",
        leftText: String = "",
        showCloseIcon: Boolean = false
    ): BaseDialog<*> {
        return TopDrawableTopTitleDialog()
            .setTopIcon(topIcon)
            .setBaseTitle(title)
            .setBaseContent(contentMessage)
            .setBaseRightBtnText(rightText)
            .setBaseLeftBtnText(leftText)
            .setBaseCenterBtnText(centerBtnText)
            .setHeight(dialogHeight)
            .setWidth(dialogWidth)
            .setShowCloseIcon(showCloseIcon)
    }

    /**
     * The closeIcon, rightRes, leftRes and titleVisible defaults of 0 are forwarded as given.
     * titleVisible is an Int handed to setTitleVisible, not a Boolean.
     */
    fun createCommonTitleDialog(
        title: String,
        contentMessage: String,
        leftBtnText: String,
        rightBtnText: String,
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
        centerBtnText: String = "",
        closeIcon: Int = 0,
        rightRes: Int = 0,
        leftRes: Int = 0,
        titleVisible: Int = 0
    ): BaseDialog<*> {
        return CommonTitleDialog()
            .setRightBtnBgRes(rightRes)
            .setLeftBtnBgRes(leftRes)
            .setHeight(dialogHeight)
            .setWidth(dialogWidth)
            .setBaseLeftBtnText(leftBtnText)
            .setBaseRightBtnText(rightBtnText)
            .setBaseTitle(title)
            .setBaseContent(contentMessage)
            .setBaseCenterBtnText(centerBtnText)
            .setBaseCloseIcon(closeIcon)
            .setTitleVisible(titleVisible)
    }

    /**
     * Two-column grid of report reasons where each tap toggles the tapped reason. Confirm passes
     * every selected reason to result and dismisses. With none selected it shows a failure toast
     * and stays open.
     */
    fun createReportDialog(
        context: BaseActivity<*, *>,
        tag: String,
        data: List<ReportType>,
        result: (List<ReportType>) -> Unit,
    ): BaseDialog<*> {
        var selectType: ReportType? = null
        var reportAdapter: ReportAdapter? = null
        // Rebuilt from data after every tap, so it holds the currently selected reasons in data
        // order. Tapping items 3 then 1 leaves [item 1, item 3].
        val selectList: MutableList<ReportType> = ArrayList()
        val view = ReportDialogBinding.inflate(context.layoutInflater, null, false).apply {
            reportCancle.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
            reportConfirm.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
            reportRecycler.layoutManager = GridLayoutManager(context, 2)
            // The adapter gets a copy of the list that holds the same ReportType objects. Toggling
            // data[position].isSelect is therefore what the adapter shows after
            // notifyDataSetChanged. reportAdapter is assigned before any tap can run this lambda.
            reportAdapter = ReportAdapter(data.toMutableList()) { position ->
                val item = data[position]
                item.isSelect = !item.isSelect
                //refresh current set data('刷新当前设置数据哦)
                selectType = item
                selectList.clear()
                selectList.addAll(data.filter { it.isSelect })
                reportAdapter?.notifyDataSetChanged()
            }
            reportRecycler.adapter = reportAdapter

            reportCancle.setOnClickListener {
                selectType = null
                context.dismissDialog(null, tag)
            }
            // The same selectList object is handed to result and is cleared and refilled if the
            // user taps again before the dialog closes.
            reportConfirm.setOnClickListener {
                if (selectList.isEmpty()) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_cm_confirm_report))
                } else {
                    result.invoke(selectList)
                    context.dismissDialog(null, tag)
                }
            }

        }
        // Both base-dialog buttons only dismiss. A result comes only from reportConfirm inside the
        // content view.
        val temp = object : DialogClickListener {
            override fun positiveButtonClick() {
                context.dismissDialog(null, tag)
            }

            override fun negativeButtonClick() {
                context.dismissDialog(null, tag)
            }
        }
        // 240 dp tall and 400 dp wide, with no close icon, so the cancel and confirm views in the
        // content are the way out.
        return createCommonDIYHasTitleDialog(
            view.root,
            temp,
            LanguageUtils.getLanguageString(R.string.cr_cm_report),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_240),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_400),
            showCloseIcon = false
        )
    }

    /**
     * Share sheet. The result codes are AppDataManager's INS_SHAR_CLICK, TIKTOK_SHAR_CLICK and
     * FACEBOOK_SHAR_CLICK for the shares and 0 for report. Only report and the close icon dismiss
     * the dialog, so after a share code the caller decides whether to close it.
     */
    fun createCommunityShareDialog(
        context: BaseActivity<*, *>,
        dialogTag: String,
        result: (type: Int) -> Unit,
    ): BaseDialog2<*> {
        val binding =
            CommunityShareDialogBinding.inflate(LayoutInflater.from(context), null, true).apply {
            shareTitle.text = LanguageUtils.getLanguageString(R.string.cm_share_title)
            shareFacebook.text =
                LanguageUtils.getLanguageString(R.string.cm_share_facebook)
            shareIns.text = LanguageUtils.getLanguageString(R.string.cm_share_instgram)

            shareTiktok.text =
                LanguageUtils.getLanguageString(R.string.cm_share_tiktok)

            report.text = LanguageUtils.getLanguageString(R.string.cr_cm_report)
            ViewLayoutUtils.setTextViewUnderline(report)
        }
        // Share taps report their code but leave the dialog open. Only report and the close icon
        // dismiss it.
        binding.shareIns.setOnClickListener {
            result.invoke(AppDataManager.intance.INS_SHAR_CLICK)
        }
        binding.shareTiktok.setOnClickListener {
            result.invoke(AppDataManager.intance.TIKTOK_SHAR_CLICK)
        }
        binding.shareFacebook.setOnClickListener {
            result.invoke(AppDataManager.intance.FACEBOOK_SHAR_CLICK)
        }
        binding.report.setOnClickListener {
            result.invoke(0)
            context.dismissDialog(null, dialogTag)
        }
        binding.closeIv.setOnClickListener {
            context.dismissDialog(null, dialogTag)
        }
        // Height 240 dp and width 360 dp on the BaseDialog2 base.
        return createNewCustomDialog(
            binding.root,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_240),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
        )
    }

    /**
     * Returns the dialog unshown. Its listener dismisses by REGISTER_SELECT_AGE_DIALOG, so the
     * caller must show it under that tag or the buttons will not close it.
     */
    fun showSelectAgeDialog(
        context: BaseActivity<*, *>,
        centerBtnText: String = "",
        result: (type: Int) -> Unit,
    ): BaseDialog<*> {
        // Starts at 1, so confirming without a tap reports the first option. Tapping the second
        // option sets 2, and the last tap wins.
        var type = 1
        val tempClickListener = object : DialogClickListener {
            override fun positiveButtonClick() {
                result.invoke(type)
                context.dismissDialog(null, REGISTER_SELECT_AGE_DIALOG)
            }

            override fun negativeButtonClick() {
                context.dismissDialog(null, REGISTER_SELECT_AGE_DIALOG)
            }
        }
        val view = RegisterSelectAgeBinding.inflate(context.layoutInflater, null, false).apply {
            // The chosen option gets a solid color_FF8636 fill and the other a transparent fill
            // with a color_CDE3FF stroke. Each tap repeats this pair of calls with the two views
            // swapped.
            ViewColorUtils.setShape180(lessAge, ViewColorUtils.getColor(R.color.color_FF8636))
            ViewColorUtils.setShapeStore180(greaterAge, ViewColorUtils.getColor(R.color.transparent),
                ViewColorUtils.getColor(R.color.color_CDE3FF))
            lessAge.text = LanguageUtils.getLanguageString(R.string.lg_select_age1)
            greaterAge.text = LanguageUtils.getLanguageString(R.string.lg_select_age2)
            greaterHit.text = LanguageUtils.getLanguageString(R.string.lg_select_age_tips)
            // Applies ViewLayoutUtils' movement method to the hint text.
            ViewLayoutUtils.setMovementMethod(greaterHit)
            lessAge.setOnClickListener {
                type = 1
                ViewColorUtils.setShape180(lessAge, ViewColorUtils.getColor(R.color.color_FF8636))
                ViewColorUtils.setShapeStore180(greaterAge, ViewColorUtils.getColor(R.color.transparent),
                    ViewColorUtils.getColor(R.color.color_CDE3FF))
            }
            greaterAge.setOnClickListener {
                type = 2
                ViewColorUtils.setShape180(greaterAge, ViewColorUtils.getColor(R.color.color_FF8636))
                ViewColorUtils.setShapeStore180(lessAge, ViewColorUtils.getColor(R.color.transparent),
                    ViewColorUtils.getColor(R.color.color_CDE3FF))
            }
        }
        return createCommentCustomDialog(view.root, LanguageUtils.getLanguageString(R.string.lg_select_age_title), tempClickListener,
            LanguageUtils.getLanguageString(R.string.cr_cancel),
            LanguageUtils.getLanguageString(R.string.cr_confirm_yes),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_264),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_320), showCloseIcon = false, centerBtnText = centerBtnText)
    }

    /**
     * Shows the GPS prompt immediately under CREATE_INFO_SECURITY and returns nothing. The
     * caller's listener receives both button presses, so closing the dialog is up to that
     * listener.
     */
    fun createLocalPermissionDialog(
        activity: BaseActivity<*, *>,
        dialogClickListener: DialogClickListener,
    ) {
        val binding = LocalPermisstionDialogBinding.inflate(activity.layoutInflater, null, false)
        binding.topTitle.text = LanguageUtils.getLanguageString(R.string.cn_location_power_tip_1)
        // The highlighted phrase is inserted through a format argument and then searched for again
        // in the finished sentence, so the span lands wherever the translation places it.
        binding.topContent.text = LanguageUtils.getLanguageString(R.string.cn_location_power_tip_2,
            LanguageUtils.getLanguageString(R.string.cn_location_power_tip_high))
        //1.获得Textview中的string
        val spanString =
            SpannableStringBuilder(binding.topContent.text)
        //2.找出要设置的文本的位置index
        val index: Int =
            binding.topContent.text.indexOf(LanguageUtils.getLanguageString(R.string.cn_location_power_tip_high), 0)

        //3.创建点击事件类对象
        var span: ClickableSpan? = null

        //4.设置点击事件
        if (binding.topContent.text.contains(LanguageUtils.getLanguageString(R.string.cn_location_power_tip_high))) {
            //设置成为可点击文字后设置点击事件
            span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the phrase opens the system location source settings screen.
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            // The span covers the phrase exactly. A phrase at index 10 with length 4 spans 10 to
            // 14, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside it.
            spanString.setSpan(span, index, index + (LanguageUtils.getLanguageString(R.string.cn_location_power_tip_high)).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Assigned whether or not a span was added, so without the phrase the view shows the same
        // text without a clickable part.
        binding.topContent.text = spanString

        // 300 dp tall and 360 dp wide with no close icon, so only the two buttons through
        // dialogClickListener lead out.
        activity.showDialog(
            createCommentCustomDialog(
                binding.root,
                LanguageUtils.getLanguageString(R.string.cn_set_gps_title),
                dialogClickListener,
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                LanguageUtils.getLanguageString(R.string.set_title),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_300),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
                false
            ), CREATE_INFO_SECURITY
        )

    }

    /**
     * showMore defaults to 0 and is forwarded unchanged.
     */
    fun createControlShare(content: String, showMore: Int = 0): ControlShareDialog {
        return ControlShareDialog().setContent(content).showMore(showMore)
    }

    /**
     * Configures WithTitleTwoBtnBaseDialog with plain setter calls and adds view as its content.
     * The caller shows it and handles its buttons.
     */
    fun createBullfightGame(
        view: View,
        title: String,
        height: Int,
        leftRes: Int,
        rightRes: Int,
        isShowClose: Boolean = false,
        leftBtnText: String = LanguageUtils.getLanguageString(R.string.cr_cancel),
        rightBtnText: String = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
    ): WithTitleTwoBtnBaseDialog {
        val dialog = WithTitleTwoBtnBaseDialog()
        dialog.setTitle(title)
        dialog.setHeight(height)
        dialog.setRightRes(rightRes)
        dialog.setLeftRes(leftRes)
        dialog.setLeftText(leftBtnText)
        dialog.setRightText(rightBtnText)
        dialog.setShowCloseIcon(isShowClose)
        dialog.addView(view)
        return dialog
    }

    /**
     * Wraps createTopDrawableTitleCenterBtnDialog with the app update icon, a cancel label on the
     * left and an update label on the right. title, content, centerBtnText, height and isShowClose
     * pass through.
     */
    fun appUpdateDialog(
        content: String,
        centerBtnText: String = "",
        isShowClose: Boolean,
        title: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
        isShowTips: Boolean = false
    ): BaseDialog<*> {
        val rightText = LanguageUtils.getLanguageString(R.string.cr_update)
        return createTopDrawableTitleCenterBtnDialog(
            title,
            content,
            centerBtnText,
            LanguageUtils.getLanguageString(R.string.cr_cancel),
            rightText,
            R.drawable.update_icon_app,
            dialogHeight = height,
            isShowClose = isShowClose
        )
    }


    /**
     * Titled dialog with topCustomView as its body, an optional bottomCustomView and up to three
     * buttons. clickListener is handed to BaseCommonDialog, and the callers in this object dismiss
     * from inside it. centerRes defaults to -1 and is forwarded as given.
     */
    fun createCommentCustomDialog(
        topCustomView: View,
        title: String,
        clickListener: DialogClickListener,
        leftText: String = "",
        rightText: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        showCloseIcon: Boolean = true,
        centerBtnText: String = "",
        bottomCustomView: View? = null,
        centerRes: Int = -1
    ): BaseDialog<*> {
        return BaseCommonDialog()
            .setBottomView(bottomCustomView)
            .setDialogClickListener(clickListener)
            .setContentView(topCustomView)
            .setBaseTitle(title)
            .setShowCloseIcon(showCloseIcon)
            .setHeight(height)
            .setWidth(width)
            .setBaseLeftBtnText(leftText)
            .setBaseRightBtnText(rightText)
            .setBaseCenterBtnText(centerBtnText)
            .setCenterBtnBgRes(centerRes)
    }

    /**
     * Titled dialog around a fully custom view with no button texts. topMargin goes to
     * setTopViewMargin.
     */
    fun createCommonDIYHasTitleDialog(
        customView: View,
        clickListener: DialogClickListener,
        title: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        showCloseIcon: Boolean = true,
        topMargin: Int = 0,
    ): BaseDialog<*> {
        return BaseCommonDIYHasTitleDialog()
            .setDialogClickListener(clickListener)
            .setContentView(customView)
            .setBaseTitle(title)
            .setShowCloseIcon(showCloseIcon)
            .setHeight(height)
            .setWidth(width)
            .setTopViewMargin(topMargin)
    }

    /**
     * Same setup as createCommonDIYHasTitleDialog, but on the BaseDialog2 base, and the listener
     * may be null.
     */
    fun createNewCommonDIYHasTitleDialog(
        customView: View,
        clickListener: DialogClickListener? = null,
        title: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        showCloseIcon: Boolean = true,
        topMargin: Int = 0,
    ): BaseDialog2<*> {
        return NewBaseCommonDIYHasTitleDialog()
            .setDialogClickListener(clickListener)
            .setContentView(customView)
            .setBaseTitle(title)
            .setShowCloseIcon(showCloseIcon)
            .setHeight(height)
            .setWidth(width)
            .setTopViewMargin(topMargin)
    }

    /**
     * Adds a subtitle under the title on top of the custom-view dialog, with the usual left, right
     * or centre button texts.
     */
    fun createSubTitleDIYContentViewDialog(
        topCustomView: View,
        title: String,
        subtitle: String,
        clickListener: DialogClickListener,
        leftText: String = "",
        rightText: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        showCloseIcon: Boolean = true,
        centerBtnText: String = "",
    ): BaseDialog<*> {
        return SubtitleDIYContentViewDialog()
            .setDialogClickListener(clickListener)
            .setContentView(topCustomView)
            .setSubtitle(subtitle)
            .setBaseTitle(title)
            .setShowCloseIcon(showCloseIcon)
            .setHeight(height)
            .setWidth(width)
            .setBaseLeftBtnText(leftText)
            .setBaseRightBtnText(rightText)
            .setBaseCenterBtnText(centerBtnText)
    }

    /**
     * BaseDialog2 version of createSubTitleDIYContentViewDialog with the same parameters and
     * defaults.
     */
    fun createNewSubTitleDIYContentViewDialog(
        topCustomView: View,
        title: String,
        subtitle: String,
        clickListener: DialogClickListener,
        leftText: String = "",
        rightText: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        showCloseIcon: Boolean = true,
        centerBtnText: String = "",
    ): BaseDialog2<*> {
        return NewSubtitleDIYContentViewDialog()
            .setDialogClickListener(clickListener)
            .setContentView(topCustomView)
            .setSubtitle(subtitle)
            .setBaseTitle(title)
            .setShowCloseIcon(showCloseIcon)
            .setHeight(height)
            .setWidth(width)
            .setBaseLeftBtnText(leftText)
            .setBaseRightBtnText(rightText)
            .setBaseCenterBtnText(centerBtnText)
    }

    /**
     * BaseDialog2 counterpart of createCommonTitleDialog.
     */
    fun createNewCommonTitleDialog(
        title: String,
        contentMessage: String,
        leftBtnText: String?,
        rightBtnText: String?,
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
        centerBtnText: String = "",
    ): BaseDialog2<*> {
        return NewCommonTitleDialog()
            .setHeight(dialogHeight)
            .setWidth(dialogWidth)
            .setBaseLeftBtnText(leftBtnText)
            .setBaseRightBtnText(rightBtnText)
            .setBaseTitle(title)
            .setBaseContent(contentMessage)
            .setBaseCenterBtnText(centerBtnText)
    }

    /**
     * A custom view under a title, with left and right (or one center) buttons.
     */
    fun createNewDIYContentViewDialog(
        customView: View,
        title: String,
        clickListener: DialogClickListener,
        leftText: String = "",
        rightText: String = "",
        height: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_288),
        width: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        showCloseIcon: Boolean = true,
        centerBtnText: String = "",
    ): BaseDialog2<*> {
        // All button presses go to clickListener. Empty button texts are forwarded as they are.
        return NewDIYContentViewDialog()
            .setDialogClickListener(clickListener)
            .setContentView(customView)
            .setBaseTitle(title)
            .setShowCloseIcon(showCloseIcon)
            .setHeight(height)
            .setWidth(width)
            .setBaseLeftBtnText(leftText)
            .setBaseRightBtnText(rightText)
            .setBaseCenterBtnText(centerBtnText)
    }

    /**
     * 账号下的脑仔列表，选中一个交给 listener；connectType 决定标题 (1 切换，2 建立互动，其他 连接)
     */
    fun showConnectLoonaListDialog(
        activity: BaseActivity<*, *>,
        loonaList: List<UserRobotInfo>,
        listener: ConnectLoonaListDialog.ConnectLoonaListListener,
        connectType: Int = 0,
    ) {
        // Shown under the literal tag CONNECT_LOONA_LIST_DIALOG, which is not among the constants
        // above. Dismissing it needs that exact string.
        val dialog = ConnectLoonaListDialog()
        dialog.loonaList = loonaList
        dialog.connectType = connectType
        dialog.connectLoonaListListener = listener
        activity.showDialog(dialog, "CONNECT_LOONA_LIST_DIALOG")
    }

    /**
     * 选择要重新配网的脑仔
     */
    fun showLoonasWifiListDialog(
        activity: BaseActivity<*, *>,
        loonaList: List<UserRobotInfo>,
        listener: LoonasWifiListDialog.LoonasWifiListListener,
    ) {
        // The listener is set through setConnectLoonaListListener, and the dialog is shown under
        // the literal tag LOONAS_WIFI_LIST_DIALOG.
        val dialog = LoonasWifiListDialog()
        dialog.loonaList = loonaList
        dialog.setConnectLoonaListListener(listener)
        activity.showDialog(dialog, "LOONAS_WIFI_LIST_DIALOG")
    }

    /**
     * 修改脑仔昵称；确认时把输入的昵称交给 clickListener.centerBtnClickListener(view, name)
     */
    fun setLoonaNameDialog(activity: BaseActivity<*, *>, clickListener: DialogClickListener) {
        // Both the read-only label and the editable field start from AppDataManager's current
        // loonaName.
        val binding = SettingLoonaNameDialogItemBinding.inflate(activity.layoutInflater, null, false)
        binding.loonaName.text = AppDataManager.getIntance().loonaName
        binding.loonaNameEditt.setText(AppDataManager.getIntance().loonaName)
        // Shown under the literal tag LOONA_SETTING_NICHENG at the default 288 by 360 dp, with
        // only a centre confirm button. The wrapper listener receives the binding and the activity
        // along with the caller's listener.
        activity.showDialog(
            createNewDIYContentViewDialog(
                binding.root,
                LanguageUtils.getLanguageString(R.string.cr_rename),
                LoonaNameDialogClickListener(clickListener, binding, activity),
                centerBtnText = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
            ), "LOONA_SETTING_NICHENG"
        )
    }

    /**
     * 勋章墙里的一枚勋章：佩戴 / 取下；成功后调用 callBack
     */
    fun showMedalPeiDaiDialog(dto: MedalBean.ListDTO, callBack: () -> Unit) {
        // Uses whichever activity is on top. If that is not a BaseActivity, the function returns
        // without showing anything.
        val activity = ActivityUtils.getTopActivity()
        if (activity !is BaseActivity<*, *>) {
            return
        }
        val binding = MedalPeidaiDialogItemBinding.inflate(activity.layoutInflater, null, false)
        // flag 0 shows unlock_path and any other flag shows img_path, each appended to the base
        // file URL.
        GlideUtils.setImageUrlNoPlaceholder(ApiHelper.getBaseFileUrl() + if (dto.flag == 0) dto.unlock_path else dto.img_path, binding.itemImage)
        binding.itemTitle.text = StringUtils.isEmpty(dto.title)
        binding.itemSubTitle.text = StringUtils.isEmpty(dto.sub_title)
        // flag 2 shows the lock tag and the take-off label; other flags hide the tag and show
        // put-on. For example, flag 1 shows img_path with put-on.
        binding.lockTag.visibility = if (dto.flag == 2) View.VISIBLE else View.GONE
        binding.peidai.text = LanguageUtils.getLanguageString(if (dto.flag == 2) R.string.my_takeoff else R.string.my_puton)
        // The put-on button's listener gets the medal, binding and callBack. The close button's
        // listener is built with the activity alone.
        binding.peidai.setOnClickListener(MedalPeiDaiClickListener(activity, dto, binding, callBack))
        binding.close.setOnClickListener(MedalPeiDaiClickListener(activity))
        // Full-screen on the BaseDialog2 base, under the literal tag MEDALDIALPEIDAIOGITEM.
        activity.showDialog(
            createNewCustomDialog(binding.root, ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth()),
            "MEDALDIALPEIDAIOGITEM"
        )
    }

    /**
     * 记录脑仔语言弹窗的状态 (RegStatus.loona_language_state)，存到本地并上传
     */
    fun saveLanguageFirst(state: Int) {
        // Starts from the stored RegStatus JSON, or from a new RegStatus when getSimpleObject
        // returns null. Other fields already stored are therefore kept when only
        // loona_language_state changes.
        val regStatus = JsonTricks.getSimpleObject(MmkvManager.getRegStatus(), RegStatus::class.java) ?: RegStatus()
        regStatus.loona_language_state = state
        val json = JsonTricks.getSimpleString(regStatus)
        MmkvManager.setRegStatus(json)
        // The same JSON is written locally first and then posted. The local copy does not wait for
        // postUpDregStatus to finish.
        AppDataManager.getIntance().appViewModel.postUpDregStatus(json)
    }

    /**
     * Pager of caller-supplied help views with previous and next arrows, an indicator and one
     * title per page. titleText must hold at least as many entries as useHelpList, because
     * selecting page n reads titleText[n].
     */
    fun createBannerDialog(context: BaseActivity<*, *>, useHelpList: List<View>, titleText: List<String>): BaseDialog<*> {
        val bannerDialog = LayoutInflater.from(context).inflate(R.layout.common_banner_dialog, null)

        // Sized to the full screen. LayoutParams takes width then height, the reverse of the
        // height-first order of the factory calls here.
        bannerDialog.layoutParams = LinearLayout.LayoutParams(ViewLayoutUtils.getWidth(), ViewLayoutUtils.getHeight())
        val banner_view = bannerDialog.findViewById<BannerView>(R.id.banner_view)
        val indicatorView = bannerDialog.findViewById<IndicatorViews>(R.id.indicatorView)
        val btnNextPage = bannerDialog.findViewById<AppCompatImageView>(R.id.next_page)
        val btnLastPage = bannerDialog.findViewById<AppCompatImageView>(R.id.last_page)
        val tv_title = bannerDialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val img_close = bannerDialog.findViewById<AppCompatImageView>(R.id.img_close)
        // Read before anything else, so titleText must not be empty.
        tv_title.text = titleText[0]

        // Closing dismisses by BANNER_DIALOG, so the returned dialog has to be shown under that
        // tag.
        img_close.setOnClickListener {
            context.dismissDialog(null, BANNER_DIALOG)
        }
        btnLastPage.setOnClickListener {
            // The arrows step one page from the current one. onPageSelected below hides the
            // previous arrow on page 0 and the next arrow on the last page.
            banner_view.viewPager.setCurrentItem(banner_view.viewPager.currentItem - 1)
        }
        btnNextPage.setOnClickListener {
            banner_view.viewPager.setCurrentItem(banner_view.viewPager.currentItem + 1)
        }
        banner_view.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                indicatorView.onPageSelected(position)
                // With three pages, page 0 hides previous, page 2 hides next, and page 1 shows
                // both.
                if (position == 0) btnLastPage.visibility = View.GONE else btnLastPage.visibility = View.VISIBLE
                if (position == useHelpList.size - 1) btnNextPage.visibility =
                    View.GONE else btnNextPage.visibility = View.VISIBLE
                // The title follows the page, so page 2 shows titleText[2].
                tv_title.text = titleText[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicatorView.onPageScrollStateChanged(state)
            }
        })


        // each page shows one of the given help views
        val bannerAdapter = object : BannerPagerAdapter() {
            // One page per supplied view. The adapter never copies or inflates views.
            override fun getCount(): Int = useHelpList.size

            // Each page object is the view itself, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemView = useHelpList[position]
                (itemView.parent as? ViewGroup)?.removeView(itemView)
                // Runs after the detach above. addView throws when the view still has a parent,
                // which happens if a page is rebuilt before its old container released it.
                container.addView(itemView)
                return itemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The indicator takes its page count from useHelpList, and notifyDataChanged comes after
        // all the setters so it redraws with the final settings.
        indicatorView.setSliderColor(ViewColorUtils.getColor(R.color.white_translucent_40), ViewColorUtils.getColor(R.color.color_FF961C))
        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        indicatorView.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setPageSize(useHelpList.size)
        indicatorView.notifyDataChanged()

        banner_view.setAdapter(bannerAdapter)
        // A single page hides both arrows. For more pages, the arrows start as the layout defines
        // them until a page is selected.
        if (useHelpList.size == 1) {
            btnLastPage.visibility = View.GONE
            btnNextPage.visibility = View.GONE

        }
        // Height then width, both the full screen, with setWindowWidth and setWindowHeight true.
        return createCustomDialog(bannerDialog, ViewLayoutUtils.getHeight(),
            ViewLayoutUtils.getWidth(), true, true)
    }

    /**
     * Same pager as createBannerDialog, but without arrows and on the BaseDialog2 base. With type
     * 0 a confirm button dismisses TAG_CONTROL_REMOTE and then reports 1; any other type hides
     * that button.
     */
    fun createRemoteBannerDialog(
        context: BaseActivity<*, *>,
        useHelpList: List<View>,
        titleText: List<String>,
        type: Int = 0,
        result: (type: Int) -> Unit,
    ): BaseDialog2<*> {
        val bannerDialog =
            LayoutInflater.from(context).inflate(R.layout.remote_banner_dialog, null)

        bannerDialog.layoutParams = LinearLayout.LayoutParams(ViewLayoutUtils.getWidth(), ViewLayoutUtils.getHeight())
        val bannerView = bannerDialog.findViewById<BannerView>(R.id.banner_view)
        val indicatorView = bannerDialog.findViewById<IndicatorViews>(R.id.indicatorView)
        val tvTitle = bannerDialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val confirm = bannerDialog.findViewById<AppCompatTextView>(R.id.confirm)
        val imgClose = bannerDialog.findViewById<AppCompatImageView>(R.id.img_close)
        if (type == 0) {
            confirm.visibility = View.VISIBLE
            confirm.text = LanguageUtils.getLanguageString(R.string.ct_funinter_go)
            confirm.setOnClickListener {
                // Dismisses before reporting. The close icon dismisses without calling result, so
                // the caller must show this dialog under TAG_CONTROL_REMOTE.
                context.dismissDialog(null, TAG_CONTROL_REMOTE)
                result.invoke(1)
            }
        } else {
            confirm.visibility = View.GONE
        }
        // Like createBannerDialog, titleText must be non-empty and have an entry for every page.
        tvTitle.text = titleText[0]
        imgClose.setOnClickListener { context.dismissDialog(null, TAG_CONTROL_REMOTE) }
        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                indicatorView.onPageSelected(position)
                tvTitle.text = titleText[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicatorView.onPageScrollStateChanged(state)
            }
        })
        // each page shows one of the given help views
        val bannerAdapter = object : BannerPagerAdapter() {
            override fun getCount(): Int = useHelpList.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemView = useHelpList[position]
                (itemView.parent as? ViewGroup)?.removeView(itemView)
                container.addView(itemView)
                return itemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        indicatorView.setSliderColor(ViewColorUtils.getColor(R.color.white_translucent_40), ViewColorUtils.getColor(R.color.color_FF961C))
        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        indicatorView.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setPageSize(useHelpList.size)
        indicatorView.notifyDataChanged()
        bannerView.setAdapter(bannerAdapter)
        return createNewCustomDialog(bannerDialog, ViewLayoutUtils.getHeight(),
            ViewLayoutUtils.getWidth())
    }

    /**
     * Grid of robot languages filled by the view model. Type 1 is the guide variant with its own
     * texts; type 0 marks the stored language. Confirm passes the chosen entry to
     * setLoonaLexLanguage, and with nothing chosen it shows a toast and stays open.
     */
    fun createLoonaLanguageDialog(topActivity: BaseActivity<*, *>, type: Int = 0): BaseDialog2<*> {
        var selectPosition = -1
        val infos = mutableListOf<LoonaSettingLanguage.LoonaLanguage>()
        val context: Context = topActivity
        val bannerDialog =
            LayoutInflater.from(context).inflate(R.layout.loona_setting_language_dialog, null)

        bannerDialog.layoutParams = LinearLayout.LayoutParams(ViewLayoutUtils.getWidth(), ViewLayoutUtils.getHeight())
        val tvTitle = bannerDialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvContext = bannerDialog.findViewById<AppCompatTextView>(R.id.sub_title)
        ViewLayoutUtils.setMovementMethod(tvContext)
        val loonaTip = bannerDialog.findViewById<AppCompatTextView>(R.id.loona_setting_tip)
        val closeBtn = bannerDialog.findViewById<AppCompatImageView>(R.id.img_close)
        val confirm = bannerDialog.findViewById<AppCompatTextView>(R.id.confirm)
        confirm.text = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
        // Type 1 uses the guide strings. Every other type, including values besides 0, uses the
        // settings strings.
        if (type == 1) {
            tvTitle.text = LanguageUtils.getLanguageString(R.string.gd_loona_setting_lg_title)
            tvContext.text = LanguageUtils.getLanguageString(R.string.gd_loona_setting_lg_tip2)
            loonaTip.text = LanguageUtils.getLanguageString(R.string.gd_loona_setting_lg_tip)
        } else {
            tvTitle.text = LanguageUtils.getLanguageString(R.string.loona_setting_lg_title)
            tvContext.text = LanguageUtils.getLanguageString(R.string.loona_setting_lg_tip2)
            loonaTip.text = LanguageUtils.getLanguageString(R.string.loona_setting_lg_tip)
        }
        // language stays empty for types other than 0. Nothing is marked after loading, and
        // loonaLanguage stays null until a tap.
        var language = ""
        var loonaLanguage: LoonaSettingLanguage.LoonaLanguage? = null
        if (type == 0) {
            // An empty stored language is replaced by en_US and written back, so the settings
            // variant always has a current language to mark.
            language = MmkvManager.getLoonaSettingLanguage()
            if (TextUtils.isEmpty(language)) {
                language = "en_US"
                MmkvManager.setLoonaSettingLanguage(language)
            }
            // Built as a separate object from the stored values, not taken from infos. Confirming
            // without a tap therefore resends the stored language and its stored name.
            loonaLanguage = LoonaSettingLanguage.LoonaLanguage()
            loonaLanguage!!.language = language
            loonaLanguage!!.mark = MmkvManager.getLoonaSettingLanguageName()
            loonaLanguage!!.select = true
        } else if (!MmkvManager.getPhotoDebug()){
            closeBtn.visibility = View.GONE
        }

        val recyclerView = bannerDialog.findViewById<RecyclerView>(R.id.language_list)
        var lgAdapter: LoonaLexLgAdapter? = null
        // A tap marks every entry whose language equals the tapped entry's language, keeping the
        // last such index in selectPosition. loonaLanguage points at that entry. With four
        // distinct languages, tapping index 2 leaves only infos[2] selected.
        lgAdapter = LoonaLexLgAdapter(infos) { position ->
            val info = infos[position]
            selectPosition = -1
            infos.forEachIndexed { index, item ->
                if (info.language == item.language) {
                    item.select = true
                    selectPosition = index
                    loonaLanguage = item
                } else {
                    item.select = false
                }
            }
            // Refreshes the whole grid, since any entry's select flag can change on a tap.
            lgAdapter?.notifyDataSetChanged()
        }
        recyclerView.addItemDecoration(GridBuilder(context).setSpace(14f).build())
        // Four columns with GridBuilder spacing between items.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = lgAdapter


        val mViewModel = topActivity.mViewModel
        mViewModel.isShowDialog(true)
        mViewModel.viewModelScope.launch {
            // getLoonaLanguageList is handed infos to fill and calls back with true on success.
            // Only then is the stored language matched and the grid refreshed; on false nothing
            // changes.
            mViewModel.getLoonaLanguageList("SettingLoonaAboutViewModel", infos) {
                if (it) {
                    infos.forEachIndexed { index, item ->
                        if (language == item.language) {
                            item.select = true
                            selectPosition = index
                        } else {
                            item.select = false
                        }
                    }
                    lgAdapter?.notifyDataSetChanged()
                    // Scrolls only in the settings variant, and only when the stored language was
                    // found; otherwise selectPosition stays -1.
                    if (type == 0 && selectPosition >= 0) {
                        recyclerView.scrollToPosition(selectPosition)
                    }
                    // After a successful load, type 1 always shows the close button. Other types
                    // show it only when photo debug is on.
                    if (type == 1) {
                        closeBtn.visibility = View.VISIBLE
                    } else {
                        if (MmkvManager.getPhotoDebug()) {
                            closeBtn.visibility = View.VISIBLE
                        } else {
                            closeBtn.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Closing dismisses without saving anything. From GuideFirstActivity it also calls
        // setLoonaLanguageHit.
        closeBtn.setOnClickListener {
            topActivity.dismissDialog(null, SETTING_LOONA_LANGUAGE)
            if (topActivity is GuideFirstActivity) {
                topActivity.setLoonaLanguageHit()
            }
        }
        confirm.setOnClickListener {
            // Null only for types other than 0 before any tap, since type 0 starts with the stored
            // choice.
            if (loonaLanguage == null) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gd_loona_setting_lg_no))
            } else {
                setLoonaLexLanguage(topActivity, loonaLanguage)
            }
        }

        return createNewCustomDialog(bannerDialog, ViewLayoutUtils.getHeight(),
            ViewLayoutUtils.getWidth())
    }

    /**
     * Runs in the activity's lifecycleScope, so leaving the activity cancels it. A null language
     * returns at once without closing the dialog.
     */
    fun setLoonaLexLanguage(
        topActivity: BaseActivity<*, *>,
        loonaLanguage: LoonaSettingLanguage.LoonaLanguage?,
    ) {
        topActivity.lifecycleScope.launch {
            if (loonaLanguage == null) {
                return@launch
            }
            // The language is stored before the request, so the local setting changes even if the
            // bind call fails and nothing reaches the collector.
            MmkvManager.setLoonaSettingLanguage(loonaLanguage.language)
            topActivity.dismissDialog(null, SETTING_LOONA_LANGUAGE)
            // the robot takes the language with a fresh bind token; it answers with setting 8
            cuteBindApp().collect(LoonaLanguageBindCollector(loonaLanguage, topActivity))
        }
    }

    /** A fresh bind token and timestamp from user/cutebindapp, sent with a voice setting to the robot. */
    private fun cuteBindApp() = flow {
        // A form POST carrying the stored token as a Cookie header and the param value built by
        // ApiHelper.insetLanguage(null). await suspends until CuteBindAppParser has parsed the
        // reply.
        emit(RxHttp.postForm(ApiUrl.getNewBaseUrl() + "api/v1/user/cutebindapp").addHeader("Cookie", HttpManager.getToken())
            .add("param", ApiHelper.insetLanguage(null)).toParser(CuteBindAppParser()).await())
    }.catch {
        // Failures in the request or the parser are logged and toasted here. The flow then
        // completes without emitting, so the collector is never called.
        XLog.e("cutebindapp msg==${it.getErrorMsg()}")
        ToastUtils.showFailed(it.getErrorMsg())
    }


    /**
     * Horizontal list of voice timbres with a preview played in the dialog's video view. The
     * current timbre comes from the cached robot system data, and confirm stores it and sends it
     * to the robot. Returns the dialog it shows, or null when topActivity is null.
     */
    fun showLoonaTimbreDialog(topActivity: BaseActivity<*, *>?): BaseDialog2<*>? {
        if (topActivity != null) {
            var currentTimbreDialog: BaseDialog2<*>? = null
            val data = MmkvManager.getLoonaSystemData()
            XLog.i("当前获取到的数据+" + data)
            val loonaSettingLanguage = MmkvManager.getLoonaSettingLanguage()
            //The current AI timbre(当前AI音色)
            var currentTimbre = ""
            // Data that does not parse, or has no voice, leaves currentTimbre empty. Confirm then
            // does nothing until a timbre is tapped.
            val robotSystemInfoBean =
                JsonTricks.getSimpleObject(data, RobotSystemInfoBean::class.java)
            val voice = robotSystemInfoBean?.voice?.voice
            if (voice != null && !TextUtils.isEmpty(voice)) {
                currentTimbre = voice
            }

            val infos = mutableListOf<LoonaTimbreBean.ListDTO>()
            var selectPosition = -1
            var adapter: LoonaTimbreAdapter? = null

            val binding = LoonaSettingTimbreDialogBinding.inflate(topActivity.layoutInflater)

            //Dialog data display is selected by default - the interface is initialized(默认显示的数据-弹出框初始化）
            binding.subTitle.text = LanguageUtils.getLanguageString(R.string.set_lex_voice_subTitle)
            binding.tvTitle.text = LanguageUtils.getLanguageString(R.string.set_lex_voice_title)
            binding.confirm.text = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)

            binding.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {
                    // When a preview finishes, only the selected row is rebound. The index check
                    // skips this while nothing is selected and selectPosition is -1.
                    if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED && selectPosition in infos.indices) {
                        adapter?.notifyItemChanged(selectPosition)
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {
                }

            })

            //Close the dialog box(关闭弹出框)
            binding.imgClose.setOnClickListener(View.OnClickListener {
                // Releasing the player before dismissing stops a preview that is still playing.
                binding.videoView.release()
                topActivity.dismissDialog(null, SETTING_LOONA_TNBRE_LANGUAGE)
            })

            //Selected timbre data request(选择音色数据请求)
            binding.confirm.setOnClickListener(View.OnClickListener {
                //3.1 If the timbre is empty, the request is not sent.(3.1 如果音色为空，不发起请求)
                if (TextUtils.isEmpty(currentTimbre)) return@OnClickListener

                // The preview is released before the request starts, so it stops even if the send
                // later fails.
                binding.videoView.release()
                val mViewModel = topActivity.mViewModel
                mViewModel.isShowDialog(false)

                mViewModel.viewModelScope.launch {
                    // The timbre and the language it was chosen under are both stored before the
                    // dialog closes and the bind request begins.
                    MmkvManager.setLoonaTimbre(currentTimbre)
                    MmkvManager.setLoonaTimbreLanguage(loonaSettingLanguage)
                    // After this point a Ref.ObjectRef holding a snapshot of currentTimbre goes to
                    // the collector, so later taps cannot change the value this send uses.
                    topActivity.dismissDialog(null, SETTING_LOONA_TNBRE_LANGUAGE)
                    // the robot takes the timbre with a fresh bind token; it answers with setting 15
                    cuteBindApp().collect(LoonaTimbreSendCollector(loonaSettingLanguage, Ref.ObjectRef<String>().apply { element = currentTimbre }))
                }
            })

            //RecyclerView data loading(RecocylerView数据加载)
            adapter = LoonaTimbreAdapter(infos) { position ->
                val info = infos[position]
                selectPosition = infos.indexOf(info)
                // flag 2 marks the tapped entry and 1 every other, the same values the initial
                // load uses. Tapping index 1 of three gives flags 1, 2, 1.
                infos.forEach { item -> item.flag = if (item == info) 2 else 1 }
                // A null timbre_type clears currentTimbre, after which confirm does nothing.
                currentTimbre = info.timbre_type ?: ""
                adapter?.notifyDataSetChanged()
                // Each tap restarts the preview with that entry's voice_path.
                playLoonaTimbre(binding.videoView, info.voice_path)
            }

            binding.timbreList.addItemDecoration(
                ListBuilder(topActivity)
                    .setSpace(10f)
                    .setMarginLeft(10f)
                    .setMarginRight(10f)
                    .build())
            binding.timbreList.layoutManager =
                LinearLayoutManager(topActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.timbreList.adapter = adapter

            // This loading indicator is dismissed in the getTimbre callback whether the list
            // loaded or not.
            topActivity.mViewModel.showLoading("")

            val mViewModel = topActivity.mViewModel
            mViewModel.isShowDialog(false)
            mViewModel.viewModelScope.launch {
                // getTimbre is handed infos to fill. On success, the entry whose timbre_type
                // equals the stored voice gets flag 2 and becomes selectPosition, and every other
                // entry gets 1. An empty stored voice leaves all of them at 1.
                mViewModel.getTimbre("GoverningNameDialog", infos) {
                    if (it) {
                        //Find the default tone color and set the default selected data(找到默认音色并设置默认选中的数据）
                        infos.forEachIndexed { index, timbreInfo ->
                            if (!TextUtils.isEmpty(currentTimbre)
                                && TextUtils.equals(currentTimbre, timbreInfo.timbre_type)
                            ) {
                                timbreInfo.flag = 2
                                selectPosition = index
                            } else {
                                timbreInfo.flag = 1
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                    mViewModel.dismissLoading()
                }
            }

            val dialog = createNewCustomDialog(
                binding.root,
                ViewLayoutUtils.getHeight(),
                ViewLayoutUtils.getWidth()
            ).also { currentTimbreDialog = it }
            // Shown under SETTING_LOONA_TNBRE_LANGUAGE, the tag both the close and confirm paths
            // dismiss. The same object is also returned.
            topActivity.showDialog(currentTimbreDialog as DialogFragment, SETTING_LOONA_TNBRE_LANGUAGE)
            return dialog
        }
        return null
    }

    /**
     * Releases any earlier playback, then plays videoName through the local proxy URL from
     * HttpProxyCacheServer, which lets that library cache the file while it streams.
     */
    fun playLoonaTimbre(mViewVideoView: VideoView, videoName: String?) {
        try {
            mViewVideoView.release()
            // play through the local caching proxy
            val proxy: HttpProxyCacheServer = ProxyVideoCacheManager.getProxy(mViewVideoView.context)
            // A null videoName fails this cast. The exception is caught and logged below, and the
            // player stays released.
            mViewVideoView.setUrl(proxy.getProxyUrl(videoName as String))
            mViewVideoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /*
    Normal does not have a title bar
     */
    fun createCommonNoTitleDialog(
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
        rightBtnText: String = "",
        centerBtnText: String = "",
        contentText: String = "",
        btnLeft: String = ""
    ): BaseDialog<*> {
        // Content plus up to three buttons and no title. Empty button texts are forwarded as they
        // are.
        return CommonNoTitleDialog()
            .setBaseCenterBtnText(centerBtnText)
            .setBaseRightBtnText(rightBtnText)
            .setBaseLeftBtnText(btnLeft)
            .setBaseContent(contentText)
            .setWidth(dialogWidth)
            .setHeight(dialogHeight)
    }

    /*
    Normal does not have a title bar
     */
    fun createNewCommonNoTitleDialog(
        dialogWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
        dialogHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
        rightBtnText: String = "",
        centerBtnText: String = "",
        contentText: String = "",
        btnLeft: String = ""
    ): BaseDialog2<*> {
        // BaseDialog2 version of createCommonNoTitleDialog with the same defaults.
        return NewCommonNoTitleDialog()
            .setBaseCenterBtnText(centerBtnText)
            .setBaseRightBtnText(rightBtnText)
            .setBaseLeftBtnText(btnLeft)
            .setBaseContent(contentText)
            .setWidth(dialogWidth)
            .setHeight(dialogHeight)
    }

    /**
     * The custom view is the whole dialog. Note the height-then-width order; both window flags
     * default to false and are forwarded.
     */
    fun createCustomDialog(
        customView: View,
        height: Int,
        width: Int,
        setWindowWidth: Boolean = false,
        setWindowHeight: Boolean = false
    ): BaseDialog<*> {
        return BaseCommonDIYDialog()
            .setContentView(customView)
            .setHeight(height)
            .setWidth(width)
            .setWindowWidth(setWindowWidth)
            .setWindowHeight(setWindowHeight)
    }

    /**
     * BaseDialog2 version of createCustomDialog without the window flags.
     */
    fun createNewCustomDialog(
        customView: View,
        height: Int,
        width: Int,
    ): BaseDialog2<*> {
        return NewBaseCommonDIYDialog()
            .setContentView(customView)
            .setHeight(height)
            .setWidth(width)
    }

    /**
     * The server checks the name and ID number (user/shiming); on success 1 is reported and the dialog
     * closes.
     */
    fun showAuthentication(context: BaseActivity<*, *>, result: (type: Int) -> Unit) {
        val view = AuthenticationDialogBinding.inflate(context.layoutInflater, null, false).apply {
            authenticationHit.text =
                LanguageUtils.getLanguageString(R.string.user_authentication_hit)
            userAuthentication.text =
                LanguageUtils.getLanguageString(R.string.user_authentication)
            userName.hint =
                LanguageUtils.getLanguageString(R.string.user_authentication_name_empty)
            userIdCard.hint =
                LanguageUtils.getLanguageString(R.string.user_authentication_idcard_empty)
            ViewColorUtils.setShapeStore(userIdCard, ViewColorUtils.getColor(R.color.transparent),
                ViewColorUtils.getColor(R.color.white), ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
            ViewColorUtils.setShapeStore(userName, ViewColorUtils.getColor(R.color.transparent),
                ViewColorUtils.getColor(R.color.white), ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))

            // this is the binding inside apply, so the listener gets both input fields together
            // with the activity and result.
            userAuthentication.setOnClickListener(AuthenticationClickListener(this, context, result))
        }
        // The negative button only dismisses. The positive button does nothing, so submitting
        // happens only through userAuthentication in the content.
        val authenticationListener = object : DialogClickListener {
            override fun positiveButtonClick() {
            }

            override fun negativeButtonClick() {
                context.dismissDialog(null, SHOWAUTHENTICATION)
            }
        }
        // Shown at 280 dp tall by 340 dp wide with the default close icon.
        context.showDialog(
            createCommonDIYHasTitleDialog(
                view.root,
                authenticationListener,
                LanguageUtils.getLanguageString(R.string.user_autonym_authentication),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_340)
            ), SHOWAUTHENTICATION
        )
    }

    /**
     * Prompt around a caller-owned VideoView with a don't-remind checkbox. The button reports (1,
     * checked) and the close icon (0, checked). Neither dismisses, so the caller closes the dialog
     * after handling the result.
     */
    fun showControllTipDialog(
        context: BaseActivity<*, *>,
        videoPreview: VideoView,
        title: String,
        content: String,
        btnText: String,
        result: (Int, Boolean) -> Unit,
    ): BaseDialog2<*> {
        val view = DialogOsPromptBinding.inflate(context.layoutInflater, null, false)
        // videoPreview is added to this layout, so it must not already have a parent; addView
        // throws if it does.
        view.osVideo.addView(videoPreview)
        // Tracks the checkbox so both exits report its latest state, false if it was never
        // touched.
        var isChecked = false
        view.osDialogTitle.text = title
        view.osContentHint.text = content
        view.osCheckbox.text =
            LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
        view.osHint.text = LanguageUtils.getLanguageString(R.string.ct_funinter_waring)
        view.osBtn.text = btnText
        ViewLayoutUtils.setMovementMethod(view.osContentHint)
        view.osBtn.setOnClickListener {
            result.invoke(1, isChecked)
        }
        view.osCheckbox.setOnCheckedChangeListener { _, checked ->
            isChecked = checked
        }

        view.closeIv.setOnClickListener {
            result.invoke(0, isChecked)
        }
        val controller = DanceVideoController(context)
        videoPreview.setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
        videoPreview.setVideoController(controller)

        // The IO hop only checks isFinishing. Playback starts back on the main thread and only
        // when the view is not already playing, so a running preview is not restarted.
        context.lifecycleScope.launch(Dispatchers.IO) {
            if (context.isFinishing) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (!videoPreview.isPlaying) {
                    videoPreview.setVideoController(controller)
                    videoPreview.start()
                }
            }
        }
        return createNewCustomDialog(view.root, ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth())
    }

    /**
     * Five fixed calling names on name1 to name5. Confirm reports the map for the tapped name and
     * dismisses, and it does nothing until a name is tapped.
     */
    fun showSettingLoonaMasterName(activity: BaseActivity<*, *>, result: (newName: Map<String, Any>) -> Unit) {
        val binding = SettingFaceLoonaNameItemBinding.inflate(activity.layoutInflater, null, false)
        var selectIndex = -1
        val nameList: MutableList<Map<String, Any>> = ArrayList()
        for (nameIndex in 0..4) {
            var name = ""
            var nameView: AppCompatTextView? = null
            // Each map holds callingName, the localised text, and callingNameIndex from 0 to 4, in
            // insertion order. Tapping name3 reports callingNameIndex 2.
            val map: MutableMap<String, Any> = LinkedHashMap()
            when (nameIndex) {
                0 -> {
                    nameView = binding.name1
                    name = LanguageUtils.getLanguageString(R.string.set_et_papa)
                }
                1 -> {
                    nameView = binding.name2
                    name = LanguageUtils.getLanguageString(R.string.set_et_mom)
                }
                2 -> {
                    nameView = binding.name3
                    name = LanguageUtils.getLanguageString(R.string.set_et_kiddo)
                }
                3 -> {
                    nameView = binding.name4
                    name = LanguageUtils.getLanguageString(R.string.set_et_bro)
                }
                4 -> {
                    nameView = binding.name5
                    name = LanguageUtils.getLanguageString(R.string.set_et_friend)
                }
            }
            if (nameView != null) {
                nameView.text = name
            }
            map["callingName"] = name
            map["callingNameIndex"] = nameIndex
            nameList.add(map)
            nameView?.setOnClickListener{
                selectIndex = nameIndex
                XLog.i("selectIndex==$selectIndex")
                // highlight the clicked name and reset the others
                if (binding.root is ViewGroup) {
                    val viewGroup = binding.root as ViewGroup
                    for (i in 0 until viewGroup.childCount) {
                        val child = viewGroup.getChildAt(i)
                        if (child.id == it.id) {
                            ViewColorUtils.setShapeStore(it, ViewColorUtils.getColor(R.color.color_3D69DE),
                                ViewColorUtils.getColor(R.color.color_ffa400),
                                ViewLayoutUtils.getDimensionDp(R.dimen.dp_38),
                                ViewLayoutUtils.getDimensionDp(R.dimen.dp_2))
                        } else {
                            ViewColorUtils.setShapeSolid(child, ViewColorUtils.getColor(R.color.color_284AB8),
                                ViewLayoutUtils.getDimensionDp(R.dimen.dp_38))
                        }
                    }
                }
            }
            // Runs once for each name as it is built, so all five start with the plain fill.
            ViewColorUtils.setShapeSolid(nameView, ViewColorUtils.getColor(R.color.color_284AB8),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_38))
        }
        val masterNameListener = object : DialogClickListener {
            override fun positiveButtonClick() {
                // selectIndex stays -1 until a name is tapped, which fails this range check, so
                // confirm is ignored.
                if (selectIndex in nameList.indices) {
                    result.invoke(nameList[selectIndex])
                    activity.dismissDialog(null, SETTING_LOONA_MASTER)
                }
            }

            override fun negativeButtonClick() {
                activity.dismissDialog(null, SETTING_LOONA_MASTER)
            }
        }
        // Subtitle dialog 240 dp tall and 480 dp wide, with only a centre confirm button.
        activity.showDialog(
            createNewSubTitleDIYContentViewDialog(
                binding.root,
                LanguageUtils.getLanguageString(R.string.set_et_title),
                LanguageUtils.getLanguageString(R.string.set_et_tips),
                masterNameListener,
                height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_240),
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_480),
                centerBtnText = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
            ), SETTING_LOONA_MASTER
        )
    }

    /**
     * Built on whichever activity is on top. If that is not a BaseActivity, nothing happens and
     * the first-time flag is left as it was.
     */
    fun showAutoReChargeDialog(delayHandler: Handler) {
        val activity = ActivityUtils.getTopActivity()
        XLog.i("showAutoReChargeDialog   activity==" + activity)
        if (activity is BaseActivity<*, *>) {
            // The first-time flag is cleared as soon as the dialog is built, before the user
            // responds.
            MmkvManager.setAutoRechargeDialogFirst(false)
            val binding = AutoRechargeSettingBinding.inflate(activity.layoutInflater, null, false)
            val lightTip = LanguageUtils.getLanguageString(R.string.set_et_auto_recharge_tips_light)
            val tips =
                LanguageUtils.getLanguageString(R.string.set_et_auto_recharge_tips, lightTip)

            binding.skipSetting.text =
                LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
            // length is an end index, not a length. If lightTip starts at index 8 and has 5
            // characters, the colour span covers 8 to 13.
            if (tips.contains(lightTip)) {
                val index = tips.indexOf(lightTip)
                val length = index + lightTip.length
                binding.tvContext.text = StringUtils.setSpanColor(tips, index, length, ViewColorUtils.getColor(R.color.color_00FFF9))
            } else {
                binding.tvContext.text = StringUtils.isEmpty(tips)
            }
            ViewLayoutUtils.setMovementMethod(binding.tvContext)
            binding.skipSetting.setOnClickListener {
                activity.dismissDialog(null, SETTING_LOONA_AUTO_RECHAGE)
                // Going to settings dismisses the dialog and removes every pending callback and
                // message on delayHandler, so nothing the caller queued there runs afterwards.
                delayHandler.removeCallbacksAndMessages(null)
            }
            val autoRechargeListener = object : DialogClickListener {
                override fun positiveButtonClick() {
                }

                override fun negativeButtonClick() {
                    activity.dismissDialog(null, SETTING_LOONA_AUTO_RECHAGE)
                }
            }
            // 260 dp tall and 420 dp wide. The title row's negative button closes it, while
            // skipSetting also clears delayHandler.
            activity.showDialog(
                createNewCommonDIYHasTitleDialog(
                    binding.root,
                    autoRechargeListener,
                    LanguageUtils.getLanguageString(R.string.set_et_atuo_recharge),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_260),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_420)
                ),
                SETTING_LOONA_AUTO_RECHAGE
            )
        }
    }

    /**
     * Same flow as showAutoReChargeDialog with the listening texts and the SETTING_LOONA_LISTEN
     * tag. Its first-time marker is written as 0 rather than a Boolean.
     */
    fun showListenDialog(delayHandler: Handler) {
        val activity = ActivityUtils.getTopActivity()
        XLog.i("showListenDialog   activity==" + activity)
        if (activity is BaseActivity<*, *>) {
            MmkvManager.setListenDialogFirst(0)
            val binding = AutoRechargeSettingBinding.inflate(activity.layoutInflater, null, false)
            val dialogContent = LanguageUtils.getLanguageString(R.string.set_active_listening_content_light)
            val tips =
                LanguageUtils.getLanguageString(R.string.set_active_listening_content, dialogContent)

            binding.skipSetting.text =
                LanguageUtils.getLanguageString(R.string.cn_set_permission_set)
            // Colours only the inserted phrase, from its start index to start plus its length,
            // when the translated sentence contains it.
            if (tips.contains(dialogContent)) {
                val index = tips.indexOf(dialogContent)
                val length = index + dialogContent.length
                binding.tvContext.text = StringUtils.setSpanColor(tips, index, length, ViewColorUtils.getColor(R.color.color_00FFF9))
            } else {
                binding.tvContext.text = StringUtils.isEmpty(tips)
            }
            ViewLayoutUtils.setMovementMethod(binding.tvContext)
            binding.skipSetting.setOnClickListener {
                activity.dismissDialog(null, SETTING_LOONA_LISTEN)
                // Like the recharge dialog, this also drops everything still queued on the
                // caller's delayHandler.
                delayHandler.removeCallbacksAndMessages(null)
            }
            val listenListener = object : DialogClickListener {
                override fun positiveButtonClick() {
                }

                override fun negativeButtonClick() {
                    activity.dismissDialog(null, SETTING_LOONA_LISTEN)
                }
            }
            activity.showDialog(
                createNewCommonDIYHasTitleDialog(
                    binding.root,
                    listenListener,
                    LanguageUtils.getLanguageString(R.string.set_active_listening_title),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_260),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_420)
                ),
                SETTING_LOONA_LISTEN
            )
        }
    }

    /**
     * A single help page, so createBannerDialog hides both arrows, and the one title matches the
     * one page.
     */
    fun showSkillGuideDialog(activity: BaseActivity<*, *>) {
        val viewList: MutableList<View> = ArrayList()
        val titleText = mutableListOf(LanguageUtils.getLanguageString(R.string.voice_help_title))
        val binding = ItemUsehelpBinding.inflate(LayoutInflater.from(activity), null, true)
        binding.ivFastTips.setImageResource(R.drawable.voice_use_tip1)
        binding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.voice_help_tip1)
        binding.ivFastTips2.setImageResource(R.drawable.voice_use_tip2)
        binding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.voice_help_tip2)
        ViewLayoutUtils.setMovementMethod(binding.tvFastTips2)
        ViewLayoutUtils.setMovementMethod(binding.tvFastTips1)
        viewList.add(binding.root)
        activity.showDialog(
            createBannerDialog(activity, viewList, titleText),
            BANNER_DIALOG
        )
    }


    /**
     * Shared medal state used by showMedalDialog, setPagPath, the animator functions and the tap
     * handler. getPagData sets every one of these back to null when the list runs out.
     */
    var dialogItemBinding: MedalDialogItemBinding? = null
    var medalbgScaleAnimatorSet: AnimatorSet? = null
    var medalbgTranslationAnimatorSet: AnimatorSet? = null
    var medalgetScaleAnimatorSet: AnimatorSet? = null
    var medalgetTranslationAnimatorSet: AnimatorSet? = null
    var handler: Handler? = null

    /**
     * Shows queued medals one at a time in one full-screen dialog. A tap either ends the playing
     * PAG animation or moves to the next medal, and the dialog closes itself after the last one.
     * The caller's list is consumed, because each shown medal is removed from it.
     */
    fun showMedalDialog(list: MutableList<MedalBean.ListDTO>?) {
        val activity = ActivityUtils.getTopActivity()
        // Returns early for a null or empty list, a top activity that is not a BaseActivity, or a
        // null first medal.
        if (list.isNullOrEmpty() || activity !is BaseActivity<*, *> || list[0] == null) {
            return
        }
        dialogItemBinding = MedalDialogItemBinding.inflate(activity.layoutInflater, null, false)
        val listIterator = list.listIterator()
        // Created once per sequence. Because getPagData sets it back to null at the end, the next
        // sequence builds a fresh one.
        if (handler == null) {
            handler = MedalDialogHandler(Looper.getMainLooper())
        }

        // The first medal is loaded before the dialog is shown, so the content is already filled
        // when it appears.
        getPagData(listIterator, activity, dialogItemBinding!!)
        // Message 2 is scheduled only here, once per opening, so the continue text shows 3000 ms
        // after the first medal. Medals reached by tapping do not schedule it again.
        handler?.sendEmptyMessageDelayed(2, 3000)

        dialogItemBinding?.root?.setOnClickListener {
            // Taps do nothing while message 2 is still pending, which is the first 3000 ms after
            // opening. The dialog cannot be skipped or advanced until the continue text shows.
            // A null handler means the medal state has already been torn down.
            if (handler == null || handler!!.hasMessages(2)) {
                return@setOnClickListener
            }
            // Pending message 1 and all four animator sets are stopped before the choice below, so
            // nothing from the current medal keeps running into the next.
            handler?.removeMessages(1)
            medalbgScaleAnimatorSet?.cancel()
            medalbgTranslationAnimatorSet?.cancel()
            medalgetScaleAnimatorSet?.cancel()
            medalgetTranslationAnimatorSet?.cancel()
            // A tap during the PAG animation jumps it to the end and shows getMedal. Only a tap
            // after playback has stopped advances, so a medal tapped while playing takes two taps
            // to pass.
            val isPlaying = dialogItemBinding?.pagView != null && dialogItemBinding?.pagView!!.isPlaying
            if (isPlaying) {
                //如果在播放，直接去掉pag动画显示后方文件
                dialogItemBinding?.pagView?.setProgress(1.0)
                dialogItemBinding?.getMedal?.visibility = View.VISIBLE
            } else {
                // When no medal is left, this call closes the dialog and clears the shared state.
                getPagData(listIterator, activity, dialogItemBinding!!)
            }
        }

        // Full-screen on the BaseDialog2 base under MEDALDIALOGITEM, the same tag getPagData
        // dismisses at the end.
        activity.showDialog(
            createNewCustomDialog(dialogItemBinding!!.root, ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth()),
            MEDALDIALOGITEM
        )
    }

    /**
     * Advances by one medal. It fills the title, subtitle and optional tip tag, starts the PAG
     * load or falls back to the static image, and removes the medal from the caller's list. With
     * none left, it clears MainActivity's pending dialog data, dismisses the dialog and resets
     * every shared field.
     */
    private fun getPagData(listIterator: MutableListIterator<MedalBean.ListDTO>, activity: BaseActivity<*, *>, medalDialogItemBinding: MedalDialogItemBinding) {
        if (listIterator.hasNext()) {
            val dto = listIterator.next()
            if (dto != null) {
                medalDialogItemBinding!!.itemTitle.text = StringUtils.isEmpty(dto.title)
                medalDialogItemBinding!!.itemSubTitle.text = StringUtils.isEmpty(dto.sub_title)
                // tip_path is optional. The tip tag is hidden when it is empty and otherwise
                // loaded from the base file URL.
                if (!TextUtils.isEmpty(dto.tip_path)) {
                    medalDialogItemBinding!!.leftTag.visibility = View.VISIBLE
                    GlideUtils.setImageUrlNoPlaceholder(ApiHelper.baseFileUrl + dto.tip_path, medalDialogItemBinding!!.leftTag)
                } else {
                    medalDialogItemBinding!!.leftTag.visibility = View.GONE
                }
                val pagUrl = dto.pag_link
                //pag link有效时加载pag文件，否则显示图片
                if (!TextUtils.isEmpty(pagUrl) && pagUrl!!.contains("/") && pagUrl.length > pagUrl.lastIndexOf("/") + 1) {
                    val mViewModel = activity.mViewModel
                    mViewModel.isShowDialog(false)
                    mViewModel.viewModelScope.launch {
                        // The PAG file is fetched in the view model's coroutine scope, and the
                        // request is handed the binding and dto it displays into.
                        GetPagDataRequest(mViewModel, false, pagUrl, medalDialogItemBinding!!, dto).loadPag()
                    }
                } else {
                    setPagImage(dto.img_path, medalDialogItemBinding!!)
                }
            }
            // Removes the element that next returned, including a null one, so the caller's list
            // shrinks as medals are shown.
            listIterator.remove()
        } else {
            val list = ActivityUtils.getActivityList()
            if (list != null) {
                for (j in 0 until list.size) {
                    val itemActivity = list[j]
                    if (itemActivity is MainActivity) {
                        // Both fields are cleared on every MainActivity found in the activity
                        // list, not only on the one hosting this dialog.
                        itemActivity.mViewModel.medalDialogData = null
                        itemActivity.mViewModel.webViewDialogData = null
                    }
                }
            }
            activity.dismissDialog(null, MEDALDIALOGITEM)
            // Messages are removed before the handler is nulled, so no delayed message 1 or 2
            // arrives after the sequence ends.
            handler?.removeCallbacksAndMessages(null)
            handler = null
            medalbgScaleAnimatorSet = null
            medalbgTranslationAnimatorSet = null
            medalgetScaleAnimatorSet = null
            medalgetTranslationAnimatorSet = null
            dialogItemBinding = null
        }
    }

    /**
     * Swaps the static image for the PAG view, plays the file at pagePath and starts the enter
     * animations on the root. getMedal is hidden here; the tap handler in showMedalDialog shows it
     * again when the animation is cut short.
     */
    fun setPagPath(pagePath: String, dialogItemBinding: MedalDialogItemBinding) {
        dialogItemBinding!!.pagView.visibility = View.VISIBLE
        dialogItemBinding!!.itemImage.visibility = View.INVISIBLE
        dialogItemBinding!!.getMedal.visibility = View.GONE
        val pagFile = PAGFile.Load(pagePath)
        dialogItemBinding!!.pagView.composition = pagFile
        // A repeat count of 1 plays the composition once instead of looping.
        dialogItemBinding!!.pagView.repeatCount = 1
        dialogItemBinding!!.pagView.play()
        // Any earlier message 1 is removed first, so only one is pending per medal, due 2500 ms
        // after playback starts.
        handler?.removeMessages(1)
        handler?.sendEmptyMessageDelayed(1, 2500)
        medalbgScaleAnimator(dialogItemBinding!!.root)
        medalbgTranslationAnimator(dialogItemBinding!!.root)
    }

    /**
     * Static fallback: hides the PAG view, shows itemImage and loads baseFileUrl + imgPath. A null
     * imgPath is joined as the text null.
     */
    fun setPagImage(imgPath: String?, dialogItemBinding: MedalDialogItemBinding) {
        dialogItemBinding!!.pagView.visibility = View.GONE
        dialogItemBinding!!.itemImage.visibility = View.VISIBLE
        GlideUtils.setImageUrl(ApiHelper.baseFileUrl + imgPath, dialogItemBinding!!.itemImage)
    }


    /**
     * Reuses one AnimatorSet. Cancelling it and removing its listeners first stops a running pass
     * and keeps an earlier exit listener from firing on this one. Entering scales from 0.8 to 1.0
     * over 200 ms; exit runs 1.0 to 0.8 and then hides the PAG view, the image and the view
     * itself.
     */
    fun medalbgScaleAnimator(view: View, isExit: Boolean = false) {
        if (medalbgScaleAnimatorSet == null) {
            medalbgScaleAnimatorSet = AnimatorSet()
        }
        medalbgScaleAnimatorSet?.cancel()
        medalbgScaleAnimatorSet?.removeAllListeners()
        var scaleStart = 0.8f
        var scaleEnd = 1.0f
        if (isExit) {
            scaleStart = 1.0f
            scaleEnd = 0.8f
        }
        // ObjectAnimator derives setScaleX from the property name, so the capitalised ScaleX still
        // resolves.
        val scaleCenterX = ObjectAnimator.ofFloat(view, "ScaleX", scaleStart, scaleEnd)
        val scaleCenterY = ObjectAnimator.ofFloat(view, "ScaleY", scaleStart, scaleEnd)
        //两个动画同时播放
        medalbgScaleAnimatorSet?.play(scaleCenterX)?.with(scaleCenterY)
        medalbgScaleAnimatorSet?.duration = 200
        medalbgScaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (isExit) {
                    dialogItemBinding?.pagView?.visibility = View.GONE
                    dialogItemBinding?.itemImage?.visibility = View.GONE
                    view.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        medalbgScaleAnimatorSet?.start()
    }

    /**
     * Same reuse pattern as the scale set. translationX and translationY go from 0 to 1 px over
     * 200 ms, or 1 to 0 on exit, and the end listener does nothing.
     */
    fun medalbgTranslationAnimator(view: View, isExit: Boolean = false) {
        if (medalbgTranslationAnimatorSet == null) {
            medalbgTranslationAnimatorSet = AnimatorSet()
        }
        medalbgTranslationAnimatorSet?.cancel()
        medalbgTranslationAnimatorSet?.removeAllListeners()
        var start = 0.0f
        var end = 1.0f
        if (isExit) {
            start = 1.0f
            end = 0.0f
        }
        val animX = ObjectAnimator.ofFloat(view, "translationX", start, end)
        val animY = ObjectAnimator.ofFloat(view, "translationY", start, end)
        //两个动画同时播放
        medalbgTranslationAnimatorSet?.play(animX)?.with(animY)
        medalbgTranslationAnimatorSet?.duration = 200
        medalbgTranslationAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        medalbgTranslationAnimatorSet?.start()
    }

    /**
     * Shrinks view from twice its size to normal over 200 ms, with no end listener.
     */
    fun medalgetScaleAnimator(view: View) {
        if (medalgetScaleAnimatorSet == null) {
            medalgetScaleAnimatorSet = AnimatorSet()
        }
        medalgetScaleAnimatorSet?.cancel()
        medalgetScaleAnimatorSet?.removeAllListeners()

        val scaleCenterX = ObjectAnimator.ofFloat(view, "ScaleX", 2.0f, 1.0f)
        val scaleCenterY = ObjectAnimator.ofFloat(view, "ScaleY", 2.0f, 1.0f)
        //两个动画同时播放
        medalgetScaleAnimatorSet?.play(scaleCenterX)?.with(scaleCenterY)
        medalgetScaleAnimatorSet?.duration = 200
        medalgetScaleAnimatorSet?.start()
    }

    /**
     * Moves view from 0 to 1 px on both axes over 200 ms, reusing one set like the others.
     */
    fun medalgetTranslationAnimator(view: View) {
        if (medalgetTranslationAnimatorSet == null) {
            medalgetTranslationAnimatorSet = AnimatorSet()
        }
        medalgetTranslationAnimatorSet?.cancel()
        medalgetTranslationAnimatorSet?.removeAllListeners()

        val animX = ObjectAnimator.ofFloat(view, "translationX", 0.0f, 1.0f)
        val animY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 1.0f)
        //两个动画同时播放
        medalgetTranslationAnimatorSet?.play(animX)?.with(animY)
        medalgetTranslationAnimatorSet?.duration = 200
        medalgetTranslationAnimatorSet?.start()
    }


    /**
     * Shows a web page full screen with a transparent background over the top activity. Platform,
     * user id, language and, when stored, the device SN are added as query parameters, and a
     * main-frame load error closes the dialog. It does nothing for an empty path or when the top
     * activity is not a BaseActivity.
     */
    fun showTranslucentWebViewDialog( webUrlPath: String?) {
        val activity = ActivityUtils.getTopActivity()
        XLog.i("showTranslucentWebViewDialog    topActivity==${activity}     webUrlPath==${webUrlPath}")
        if (activity !is BaseActivity<*, *>) {
            return
        }
        if (TextUtils.isEmpty(webUrlPath)) {
            return
        }
        val webView = WebView(activity)
        val params = ActionBar.LayoutParams(ViewLayoutUtils.getWidth(), ViewLayoutUtils.getHeight())
        webView.layoutParams = params
        val webSettings: WebSettings = webView.settings
        // Scripts are enabled, which the messageHandlers bridge added below depends on.
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        //设置是否出现显示放大缩小的控制器
        webSettings.builtInZoomControls = false
        //是否显示缩放按钮
        webSettings.displayZoomControls = false
        //返回键处理
        webView.setOnKeyListener { _: View?, i: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                // Back first walks the page history. The listener returns false in every case, so
                // the key event still reaches the dialog as well.
                webView.goBack()
            }
            false
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame errors close the dialog. A failed image or script request leaves
                // it open.
                if (request?.isForMainFrame == true) {
                    activity.dismissDialog(null, SHOWTRANSLUCENTWEBVIEWDIALOG)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {}
        val sn = MmkvManager.getApSN()
        // Path a with SN X gives baseWebUrl + a?platform=android&sn=X&userid=...&lan=..., and
        // without an SN the sn parameter is left out. The path comes straight before the question
        // mark.
        var url = ApiHelper.baseWebUrl + webUrlPath + "?platform=android&userid=" + MmkvManager.getUserId() + "&lan=" + LanguageUtils.getLanguage()
        if (!TextUtils.isEmpty(sn)) {
            url = ApiHelper.baseWebUrl + webUrlPath + "?platform=android&sn=" + sn + "&userid=" + MmkvManager.getUserId() + "&lan=" + LanguageUtils.getLanguage()
        }
        XLog.i("showTranslucentWebViewDialog  url==$url")
        webView.loadUrl(url)
        // Page scripts reach WebViewDialogJavaScriptInterface under the name messageHandlers.
        webView.addJavascriptInterface(WebViewDialogJavaScriptInterface(), "messageHandlers")
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The web view itself is the content of a full-screen BaseDialog2, shown under
        // SHOWTRANSLUCENTWEBVIEWDIALOG, the tag the error handler dismisses.
        val webViewDialog = createNewCustomDialog(webView, ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth())
        activity.showDialog(webViewDialog, SHOWTRANSLUCENTWEBVIEWDIALOG)
    }

}
