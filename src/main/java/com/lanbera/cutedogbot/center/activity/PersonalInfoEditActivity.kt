/*
 * Lets the user edit a profile's nickname, birthday, gender and avatar, then sends the edited
 * values to the view model and hands the returned UserInfoX back to the caller as the result. A
 * UserInfoX arrives through the intent or saved state, and userInfoInit copies it into the
 * editable fields and views. The click handlers change those fields until save calls
 * postUpdateUserInfo. A single result launcher serves two flows: the avatar picker (permission
 * request, PictureSelector, upload of the chosen file) and guardian verification. Guardian
 * verification starts from the birthday wheel dialog when the chosen date is under 16 years old
 * and the stored user has no family email.
 */
package com.lanbera.cutedogbot.center.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.guardian.GuardianActivity
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.center.viewmodel.PersonalInfoEditViewModel
import com.lanbera.cutedogbot.databinding.ActivityPersonalInfoEditBinding
import com.lanbera.cutedogbot.databinding.DialogBirthdayBinding
import com.lanbera.cutedogbot.picture.engine.GlideEngine
import com.lanbera.cutedogbot.picture.engine.ImageCompressEngine
import com.lanbera.cutedogbot.picture.engine.ImageCropEngine
import com.lanbera.cutedogbot.picture.engine.MeSandboxFileEngine
import com.lanbera.cutedogbot.picture.inter.MeOnSelectLimitTipsListener
import com.lanbera.cutedogbot.utils.DateUtil
import com.lanbera.cutedogbot.utils.DateUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.adpter.ArrayDataWheelAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.PickDataBean
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.StyleUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The fields below hold the pending edit and are read only when save builds the request, so every
 * handler must write its field before save is pressed.
 */
class PersonalInfoEditActivity : BaseCommonTitleActivity<ActivityPersonalInfoEditBinding, PersonalInfoEditViewModel>() {
    /**
     * Shared by the picture selector and GuardianActivity; the callback tells them apart by result
     * code, so any new screen launched here needs a code that does not clash with RESULT_OK,
     * RESULT_CANCELED or 124.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    /**
     * Built once in initView and reused by both the selector UI and buildOptions, which reads its
     * status bar and title colors.
     */
    private var selectorStyle: PictureSelectorStyle? = null

    var avatar: String? = null
    /**
     * Gender code sent to the server as a string: 1 lights the secrecy icon, 2 the boy icon and 3
     * the girl icon; 1 is also the value used when nothing else is chosen.
     */
    var userGender: Int = 1
    var userNickName: String? = null
    /**
     * 0 means no birthday is set; userInfoInit then shows the "set birth" prompt and the birthday
     * click opens the wheel at the current time.
     */
    var userBirthday: Long = 0
    private var chooseMode: Int = SelectMimeType.ofImage()
    /**
     * Holds at most the last picked item, because analyticalSelectResults clears it before every
     * add.
     */
    var selectImageList: ArrayList<LocalMedia> = ArrayList()
    var TAG: String = "PersonalInfoEditActivity"
    /**
     * Parent email returned by GuardianActivity; cleared to an empty string each time a new
     * birthday is confirmed in the dialog.
     */
    private var familyEmail: String = ""//儿童帐户的，家长的邮箱
    /**
     * Sent with the update request; set to 1 only by the 124 result and reset to -1 by the
     * dialog's confirm button, so a new date always needs fresh guardian approval.
     */
    private var useAge: Int = -1//监护人页面返回后为1，否则为-1

    /**
     * Scratch calendar that refreshTime overwrites on every wheel change; its value matters only
     * as the source of timeDesc.
     */
    val calender: Calendar by lazy {
        Calendar.getInstance()
    }
    /**
     * One entry per year from 1900 up to the current year, labelled with the localized year
     * suffix; selectBirthDayDialog looks up the wheel index by matching each entry's time against
     * the target year.
     */
    private val yearList: ArrayList<PickDataBean> by lazy {
        val year = calender[Calendar.YEAR]
        val label = LanguageUtils.getLanguageString(R.string.cr_year)
        DateUtils.generateArray(1900, year, label)
    }
    private val yearAdapter: ArrayDataWheelAdapter by lazy {
        ArrayDataWheelAdapter(yearList)
    }
    /**
     * Initial day adapter with 31 entries, taken from the same cache getDayArray fills, so later
     * calls asking for 31 get this same instance.
     */
    private val dayAdapter: ArrayDataWheelAdapter by lazy {
        getDayArray(31)
    }
    /**
     * Date-only pattern shared by the dialog; timeDesc is always in this format, and the confirm
     * button parses it back with the same pattern.
     */
    private val sdf: SimpleDateFormat by lazy {
        java.text.SimpleDateFormat("yyyy-MM-dd")
    }
    /**
     * The date currently shown on the wheels, formatted yyyy-MM-dd; it is what confirm and the
     * guardian result copy into the birthday text.
     */
    private var timeDesc = "";

    var userInfo: UserInfoX? = null
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the launcher is
     * created here rather than on first use.
     */
    override fun initActivityResultLauncher() {
        launcherResult = createActivityResultLauncher()
    }


    override fun initView() {
        super.initView()
        titleText.text = LanguageUtils.getLanguageString(R.string.my_edite_info)
        mDatabinding.personalInfoTips.text = LanguageUtils.getLanguageString(R.string.my_info_updat_tips)
        ViewLayoutUtils.setCommMargen(mDatabinding.personalInfoTips, this)
        GlideUtils.setImageUrl(R.drawable.center_info_bg, mDatabinding.vvBg)
        ViewLayoutUtils.setCommLeftMargen(titleBack, this)
        // The picker styles are configured in code: number-style selection badges, a preview
        // gallery strip, a hidden cancel button and a grey preview bottom bar.
        selectorStyle = PictureSelectorStyle()
        var mainStyle = SelectMainStyle()
        mainStyle.isSelectNumberStyle = true
        mainStyle.isPreviewSelectNumberStyle = false
        mainStyle.isPreviewDisplaySelectGallery = true
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        mainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        mainStyle.selectNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
        mainStyle.setSelectNormalText(R.string.ps_send)
        mainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        mainStyle.adapterPreviewGalleryItemSize =
            DensityUtil.dip2px(this, 52f)
        mainStyle.setPreviewSelectText(R.string.ps_select)
        mainStyle.previewSelectTextSize = 14
        mainStyle.previewSelectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)
        mainStyle.previewSelectMarginRight =
            DensityUtil.dip2px(this, 6f)
        mainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        mainStyle.setSelectText(R.string.ps_send_num)
        mainStyle.selectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)
        mainStyle.mainListBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_black)
        mainStyle.isCompleteSelectRelativeTop = true
        mainStyle.isPreviewSelectRelativeBottom = true
        mainStyle.isAdapterItemIncludeEdge = false

        // 头部TitleBar 风格
        var titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        // 底部NavBar 风格
        var bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(
            ContextCompat.getColor(this, R.color.ps_color_half_grey)
        )
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomNavBarStyle.setBottomPreviewNormalTextColor(
            ContextCompat.getColor(this, R.color.ps_color_9b)
        )
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomNavBarStyle.setBottomPreviewSelectTextColor(
            ContextCompat.getColor(this, R.color.ps_color_white)
        )

        // All three sub-styles must be attached before selectFromGallery or buildOptions runs,
        // since both read selectorStyle with !!.
        selectorStyle!!.titleBarStyle = titleBarStyle
        selectorStyle!!.bottomBarStyle = bottomNavBarStyle
        selectorStyle!!.selectMainStyle = mainStyle
    }

    /**
     * Re-applies every label from LanguageUtils so the screen follows a language change without
     * being recreated; the avatar label is capped at dp_150 wide.
     */
    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.my_edite_info)
        mDatabinding.personalInfoEditAvatarTv.maxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_150)
        mDatabinding.personalInfoEditAvatarTv.text = LanguageUtils.getLanguageString(R.string.my_upload_head)
        mDatabinding.personalInfoStickNameTv.text = LanguageUtils.getLanguageString(R.string.my_nick)
        mDatabinding.personalInfoBirthdayTv.text = LanguageUtils.getLanguageString(R.string.my_birth)
        mDatabinding.personalInfoSexTv.text = LanguageUtils.getLanguageString(R.string.my_sex)
        mDatabinding.tvMyBoy.text = LanguageUtils.getLanguageString(R.string.my_boy)
        mDatabinding.tvMyGirl.text = LanguageUtils.getLanguageString(R.string.my_girl)
        mDatabinding.tvMySecrecy.text = LanguageUtils.getLanguageString(R.string.my_secrecy)
        mDatabinding.personalInfoSaveTv.text = LanguageUtils.getLanguageString(R.string.cr_save)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the copy written by onSaveInstanceState under the same key; when none was
        // saved, the intent data loaded by initData stays in effect.
        val savedInfo = savedInstanceState?.getSerializable("personalEditInfo") as UserInfoX?
        savedInfo?.let {
            userInfo = it
            userInfoInit(it)
        }
        // Uses the same tag that showDialog gives the birthday picker, so a birthday dialog left
        // over from before recreation, whose listeners point at an older binding, is closed.
        dismissDialog(null, "BIRTH_DIALOG")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null userInfo is skipped, so after recreation onCreate finds nothing and keeps
        // whatever initData loaded.
        if (userInfo != null) outState.putSerializable("personalEditInfo", userInfo)
    }

    override fun initData() {
        // The caller passes the profile under "UserInfo"; results go back under the different key
        // "UserInfoX".
        userInfo = intent.getSerializableExtra("UserInfo") as UserInfoX?
        userInfoInit(userInfo)
    }

    /**
     * Accepts null: the fields then keep their defaults (gender 1, birthday 0), so the secrecy
     * icon is lit and the birthday prompt is shown.
     */
    private fun userInfoInit(userInfo: UserInfoX?) {
        if (userInfo != null) {
            val userName = userInfo.nick_name
            if (userName != null) {
                userNickName = userInfo.nick_name
                mDatabinding.personalInfoNameEt.setText(userNickName)
            }
            // The stored birthday string is converted with toLong, so it must hold a number in the
            // unit DateUtil.getDateToString expects; any other case falls back to 0.
            userBirthday = if (StringUtils.isEmpty(userInfo.birthday).isNotEmpty() && userInfo.birthday != null) {
                userInfo.birthday!!.toLong()
            } else {
                0
            }
            userGender = userInfo.gender
        }
        mDatabinding.personalInfoBirthdayEt.text =
            if (userBirthday == 0L) LanguageUtils.getLanguageString(R.string.setting_birth) else DateUtil.getDateToString(
                userBirthday,
                "yyyy-MM-dd"
            )
        // Only the icon for the current code is switched to its active image; codes other than 1,
        // 2 or 3 leave every icon as the layout draws it.
        when (userGender) {
            1 -> {
                GlideUtils.setImageUrl(
                    R.drawable.center_info_secrecy_act,
                    mDatabinding.personalInfoSexSecrecyIv
                )
            }

            2 -> {
                GlideUtils.setImageUrl(R.drawable.center_info_boy_act, mDatabinding.personalInfoSexBoyIv)
            }

            3 -> {
                GlideUtils.setImageUrl(R.drawable.center_info_girl_act, mDatabinding.personalInfoSexGirlIv)
            }
        }
        // The avatar comes from UserInfoUtils.userAvatar joined to baseImageUrl, not from the
        // passed userInfo.
        GlideUtils.setPortraitImageUrl(baseImageUrl + UserInfoUtils.userAvatar, mDatabinding.personalInfoEditAvatarRiv)
    }

    override fun initClick() {
        // Back returns RESULT_OK with the current userInfo even when nothing was saved, so the
        // caller still receives changes userInfoChange may have delivered.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                var intent = Intent()
                intent.putExtra("UserInfoX", userInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        mDatabinding.personalInfoEditAvatarTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                openAlbum()
            }
        })
        mDatabinding.personalInfoBirthdayEt.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The birthday text is either a yyyy-MM-dd date or the localized prompt; the
                // prompt is only present when userBirthday is 0, and that case opens at the
                // current time instead of using the parsed value.
                var t = mDatabinding.personalInfoBirthdayEt.text.toString()
                var birth: Long =
                    if (t.isNotEmpty()) DateUtil.getTimeMills(t, "yyyy-MM-dd") else 0
                selectBirthDayDialog(if (userBirthday == 0L) System.currentTimeMillis() else birth)
            }
        })
        // Each gender handler sets the code and redraws all three icons, one active and two
        // normal, so exactly one stays highlighted after any click.
        mDatabinding.personalInfoSexBoyIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                userGender = 2
                GlideUtils.setImageUrl(R.drawable.center_info_boy_act, mDatabinding.personalInfoSexBoyIv)
                GlideUtils.setImageUrl(R.drawable.center_info_girl_nor, mDatabinding.personalInfoSexGirlIv)
                GlideUtils.setImageUrl(R.drawable.center_info_secrecy_nor, mDatabinding.personalInfoSexSecrecyIv)
            }
        })
        mDatabinding.personalInfoSexGirlIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {

                userGender = 3
                GlideUtils.setImageUrl(R.drawable.center_info_boy_nor, mDatabinding.personalInfoSexBoyIv)
                GlideUtils.setImageUrl(R.drawable.center_info_girl_act, mDatabinding.personalInfoSexGirlIv)
                GlideUtils.setImageUrl(R.drawable.center_info_secrecy_nor, mDatabinding.personalInfoSexSecrecyIv)
            }
        })
        mDatabinding.personalInfoSexSecrecyIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                userGender = 1
                GlideUtils.setImageUrl(R.drawable.center_info_boy_nor, mDatabinding.personalInfoSexBoyIv)
                GlideUtils.setImageUrl(R.drawable.center_info_girl_nor, mDatabinding.personalInfoSexGirlIv)
                GlideUtils.setImageUrl(R.drawable.center_info_secrecy_act, mDatabinding.personalInfoSexSecrecyIv)
            }
        })
        mDatabinding.personalInfoSaveTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The nickname is trimmed before the check, so "  a " has length 1 and is rejected
                // with the two-character toast, while "ab" is accepted.
                userNickName = mDatabinding.personalInfoNameEt.text.toString().trim()
                if (userNickName != null && userNickName!!.length >= 2) {
                    postUpdateUserInfo()
                } else {
                    ToastUtils.showFailed(R.string.my_input_two)
                }
            }
        })
    }

    override fun createObserver() {
        // Fires when the update request succeeds: it shows the success toast, stores the server
        // copy, returns it to the caller and closes the screen.
        mViewModel.userInfo.observe(this) { userInfoX ->
            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.my_info_update_success))
            userInfo = userInfoX
            var intent = Intent()
            intent.putExtra("UserInfoX", userInfo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Keeps userInfo in step with changes posted by the view model without closing the screen,
        // so a later back press returns them.
        mViewModel.userInfoChange.observe(this) { newUserInfo ->
            userInfo = newUserInfo.user_info
        }
    }

    /**
     * Sends the pending fields as they stand; gender goes as its numeric string, for example "3"
     * for girl.
     */
    private fun postUpdateUserInfo() {
        mViewModel.postUpdateUserInfo(
            avatar,
            userGender.toString(),
            userNickName,
            userBirthday,
            familyEmail,
            useAge
        )
    }

    fun openAlbum() {
        var permission: Array<String>
        // On API 33 and above, media access needs READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; below
        // that, WRITE_EXTERNAL_STORAGE is requested. CAMERA is requested in both cases for the
        // picker's camera tile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XLog.i("走的android 13")
            //Android 13及以上获取的权限
            permission =
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )

        } else {
            //Android 13以下获取的权限
            permission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // The picker opens only from onGranted and always with image mode and a limit of 1.
        PermissionManager.request(this, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                chooseMode = SelectMimeType.ofImage()
                selectFromGallery(1)
            }

            override fun onDenied(deniedPermissions: List<String?>, neverAskPermissions: List<String?>?) {
                XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions)
                // A non-empty never-ask list means the system will not show the prompt again, so
                // only the wording of the toast changes; nothing else is retried.
                if (neverAskPermissions != null && neverAskPermissions.isNotEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again")
                } else {
                    ToastUtils.showBottom("Can't enable the permission")
                }
            }
        }, *permission)
    }

    /**
     * selectMode becomes the maximum number of selections; openAlbum passes 1, which together with
     * SINGLE selection yields one image.
     */
    private fun selectFromGallery(selectMode: Int) {
        // The result goes through launcherResult rather than a callback, so it arrives in
        // createActivityResultLauncher as RESULT_OK or RESULT_CANCELED. Crop and compression run
        // inside the selector before that. Because chooseMode is image here, all three output and
        // query directories resolve to the Sandbox folder.
        var model = PictureSelector.create(this)
            .openGallery(chooseMode)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageCropEngine(buildOptions()))
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCameraInterceptListener(null)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            .setSelectLimitTipsListener(MeOnSelectLimitTipsListener())
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isUseSystemVideoPlayer(false)
            .isPageSyncAlbumCount(true)
            .setQueryFilterListener { false }
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setOutputCameraDir(if (chooseMode == SelectMimeType.ofAudio()) getSandboxAudioOutputPath() else getSandboxCameraOutputPath())
            .setOutputAudioDir(if (chooseMode == SelectMimeType.ofAudio()) getSandboxAudioOutputPath() else getSandboxCameraOutputPath())
            .setQuerySandboxDir(if (chooseMode == SelectMimeType.ofAudio()) getSandboxAudioOutputPath() else getSandboxCameraOutputPath())
            .isPageStrategy(true)
            .isOriginalControl(false)
            .isDisplayCamera(true)
            .isOpenClickSound(false)
            .setSkipCropMimeType(*getNotSupportCrop())
            .isFastSlidingSelect(false)
            .isWithSelectVideoImage(false)
            .isMaxSelectEnabledMask(false)
            .isDirectReturnSingle(false)
            .setMaxSelectNum(selectMode)
            .setMaxVideoSelectNum(1)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .isPreviewVideo(true)

        model.forResult(launcherResult)
    }

    /**
     * Fills in missing sizes, logs every path the selector produced, and uploads the result. Each
     * item with width or height 0 is measured again: images through MediaUtils.getImageSize,
     * videos through getVideoSize.
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        for (media in result) {
            if (media?.width == 0 || media?.height == 0) {
                if (PictureMimeType.isHasImage(media?.mimeType)) {
                    var imageExtraInfo = MediaUtils.getImageSize(this, media?.path)
                    media?.setWidth(imageExtraInfo.width)
                    media?.setHeight(imageExtraInfo.height)
                } else if (PictureMimeType.isHasVideo(media?.mimeType)) {
                    media?.let {
                        val videoExtraInfo =
                            MediaUtils.getVideoSize(PictureAppMaster.getInstance().appContext, it.path)
                        it.setWidth(videoExtraInfo.width)
                        it.setHeight(videoExtraInfo.height)
                    }
                }
            }
            XLog.i(TAG, "文件名: " + media?.fileName)
            XLog.i(TAG, "是否压缩:" + media?.isCompressed)
            XLog.i(TAG, "压缩:" + media?.compressPath)
            XLog.i(TAG, "原图:" + media?.path)
            XLog.i(TAG, "绝对路径:" + media?.realPath)
            XLog.i(TAG, "是否裁剪:" + media?.isCut)
            XLog.i(TAG, "裁剪:" + media?.cutPath)
            XLog.i(TAG, "是否开启原图:" + media?.isOriginal)
            XLog.i(TAG, "原图路径:" + media?.originalPath)
            XLog.i(TAG, "沙盒路径:" + media?.sandboxPath)
            XLog.i(TAG, "原始宽高: " + media?.width + "x" + media?.height)
            XLog.i(TAG, "裁剪宽高: " + media?.cropImageWidth + "x" + media?.cropImageHeight)
            XLog.i(TAG, "文件大小: " + media?.size)
            // Clearing before each add leaves only the last media in the list; with single
            // selection that is the one chosen item.
            selectImageList.clear()
            selectImageList.add(media)
        }
        // availablePath is what gets uploaded (it reflects crop or compression output when
        // present), while the preview is drawn from the original path.
        if (selectImageList.isNotEmpty()) {
            var path = selectImageList[0].availablePath
            mViewModel.postUpDataUserPortrait(path)
            GlideUtils.setPortraitImageUrl(
                selectImageList[0].path,
                mDatabinding.personalInfoEditAvatarRiv
            )
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // One callback for both launches: RESULT_OK carries PictureSelector data, RESULT_CANCELED
        // is only logged, and 124 is GuardianActivity's return. Any other code, including a
        // guardian screen closed without 124, leaves the birthday dialog open.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult? ->
                when (result?.getResultCode()) {
                    Activity.RESULT_OK -> {
                        var selectList = PictureSelector.obtainSelectorList(result?.getData())
                        analyticalSelectResults(selectList)
                    }

                    Activity.RESULT_CANCELED -> {
                        XLog.i(TAG, "onActivityResult PictureSelector Cancel")
                    }

                    // 监护人页面返回
                    124 -> {
                        // A missing extra becomes an empty string, so familyEmail is never null
                        // when sent.
                        val registerEmail = result?.getData()?.getStringExtra("family_email")
                        familyEmail = registerEmail ?: ""
                        useAge = 1
                        // userBirthday was already set from timeDesc by the confirm button before
                        // the launch, so here only the displayed text and the dialog need
                        // finishing.
                        mDatabinding.personalInfoBirthdayEt.text = timeDesc
                        dismissDialog(null, "BIRTH_DIALOG")
                    }
                }
            })
    }

    /**
     * Both sandbox helpers build a folder under the app's external files directory, creating it on
     * first use, and return the path with a trailing separator. getExternalFilesDir returning null
     * makes the !! throw.
     */
    private fun getSandboxAudioOutputPath(): String {
        val file = File(getExternalFilesDir("")!!.absolutePath, "Sound")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    private fun getSandboxCameraOutputPath(): String {
        val file = File(getExternalFilesDir("")!!.absolutePath, "Sandbox")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + File.separator

    }

    /**
     * birthday 0 opens at the current date. The dialog is built fresh each time, but the year
     * wheel always gets yearAdapter and the day wheel starts with dayAdapter. Both adapters are
     * shared lazy instances that live across dialogs.
     */
    private fun selectBirthDayDialog(birthday: Long) {
        var mDataBinding: DialogBirthdayBinding = DialogBirthdayBinding.inflate(layoutInflater, null, false)
        mDataBinding.dialogSureTv.text = LanguageUtils.getLanguageString(R.string.cr_done)
        val careBirthday = Calendar.getInstance()
        if (birthday != 0L) {
            careBirthday.time = Date(birthday)
        }
        val year = careBirthday[Calendar.YEAR]
        var selectIndexYear: Int
        // If the year is not in the list, for example before 1900, no index is set and the year
        // wheel keeps its default position.
        for (index in 0 until yearList.size) {
            if (yearList[index].time == year) {
                selectIndexYear = index
                mDataBinding.year.currentItem = selectIndexYear
                break
            }
        }
        // Calendar.MONTH is 0-based, so it is used directly as the wheel index; DAY_OF_MONTH is
        // 1-based, which is why the day index subtracts 1.
        val month = careBirthday[Calendar.MONTH]
        mDataBinding.month.currentItem = month
        val day = careBirthday[Calendar.DAY_OF_MONTH]

        mDataBinding.day.currentItem = day - 1
        // Seeds timeDesc so that confirming without touching any wheel keeps the opening date.
        timeDesc = sdf.format(careBirthday.time)
        val yearWheel = mDataBinding.year
        yearWheel.setItemsVisibleCount(3)
        yearWheel.setDividerColor(
            ViewColorUtils.getColor(R.color.transparent)
        )
        yearWheel.adapter = yearAdapter
        yearWheel.setTextSize(16f)
        yearWheel.setLineSpacingMultiplier(2.8f)
        yearWheel.setTypeface(Typeface.DEFAULT)
        // A year change can shrink or grow both the month and the day ranges, so it recomputes
        // months, then days, then the text; a month change only needs the days.
        yearWheel.setOnItemSelectedListener { index ->
            calculateMonthSize(mDataBinding)
            calculateDaySize(mDataBinding)
            refreshTime(mDataBinding)
        }
        val monthWheel = mDataBinding.month
        monthWheel.setItemsVisibleCount(3)
        monthWheel.setDividerColor(ViewColorUtils.getColor(R.color.transparent))
        val curYearCalendar = Calendar.getInstance()
        val curYear = curYearCalendar[Calendar.YEAR]
        val curMonth = curYearCalendar[Calendar.MONTH] + 1
        // Preliminary month count: 12 for any past year, the current month number for the current
        // year; calculateMonthSize sets the same value again below.
        monthWheel.adapter = getMonthArray(if (curYear != year) 12 else curMonth)
        monthWheel.setTextSize(16f)
        monthWheel.setLineSpacingMultiplier(2.8f)
        monthWheel.setTypeface(Typeface.DEFAULT)
        monthWheel.setOnItemSelectedListener {
            calculateDaySize(mDataBinding)
            refreshTime(mDataBinding)
        }
        val dayWheel = mDataBinding.day
        dayWheel.setItemsVisibleCount(3)
        dayWheel.setDividerColor(ViewColorUtils.getColor(R.color.transparent))
        dayWheel.adapter = dayAdapter
        dayWheel.setTextSize(16f)
        dayWheel.setLineSpacingMultiplier(2.8f)
        dayWheel.setTypeface(Typeface.DEFAULT)
        dayWheel.setOnItemSelectedListener { refreshTime(mDataBinding) }
        // Runs after every wheel has its adapter, so the month and day ranges match the opening
        // year and month before the dialog is shown.
        calculateMonthSize(mDataBinding)
        calculateDaySize(mDataBinding)
        mDataBinding.dialogSureTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Converts the pending text into userBirthday in the unit DateUtil.getStringToDate
                // returns; countDay then reads this new value.
                userBirthday = DateUtil.getStringToDate(timeDesc, "yyyy-MM-dd")
                useAge = -1
                familyEmail = ""
                var dayD = countDay()

                // countDay is true when the date is under 16 years ago. Guardian verification is
                // launched only if the stored user exists and has an empty family_email; a null
                // stored user skips straight to accepting the date.
                if (dayD) {
                    val userInfo = JsonTricks.getSimpleObject(
                        MmkvManager.userData, UserInfoX::class.java
                    )
                    XLog.i("是否绑定过邮箱=" + userInfo?.family_email)
                    if (userInfo != null && TextUtils.isEmpty(
                            userInfo.family_email
                        )
                    ) {
                        // 未绑定监护人邮箱时先进入监护人页面
                        val intent = Intent(this@PersonalInfoEditActivity, GuardianActivity::class.java)
                        intent.putExtra("from_type", 125)
                        launcherResult?.launch(intent)
                        // Returns without closing the dialog; the 124 result closes it and writes
                        // the text later.
                        return
                    }
                }
                mDatabinding.personalInfoBirthdayEt.text = timeDesc
                dismissDialog(null, "BIRTH_DIALOG")
            }
        })
        // Closing with the icon discards timeDesc without changing userBirthday or the text.
        mDataBinding.dialogIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dismissDialog(null, "BIRTH_DIALOG")
            }
        })
        // The dialog cannot be dismissed by back or an outside tap, so it only ends through
        // confirm, the close icon, the guardian result or recreation.
        showDialog(
            DialogFactory.createCommonDIYHasTitleDialog(
                mDataBinding.getRoot(),
                object : DialogClickListener {
                    override fun closeImageClickListener(view: View) {

                    }
                },
                width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_226),
                height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320)
            ).apply { isCancelable = false }, "BIRTH_DIALOG"
        )
    }


    /**
     * Caps the day range so no future date can be chosen. If the selected year and month are the
     * current ones, the count is today's day; for example, day 12 gives 12 entries. Otherwise the
     * count is the month's last day from DateUtils.
     */
    private fun calculateDaySize(mDataBinding: DialogBirthdayBinding) {
        if (mDataBinding.year == null) {
            return
        }
        val year = yearAdapter.getItemData(mDataBinding.year.currentItem)
        val instance = Calendar.getInstance()

        val curYear = instance[Calendar.YEAR]
        val curMonth = instance[Calendar.MONTH] + 1
        val curDay = instance[Calendar.DAY_OF_MONTH]

        val selectMonth = mDataBinding.month.currentItem + 1
        val day = if (curYear == year && selectMonth == curMonth) {
            curDay
        } else {
            DateUtils.getLastDayOfMonth(year, selectMonth)
        }
        // getDayArray returns a cached adapter per length, so switching back and forth between
        // months reuses adapters instead of rebuilding them.
        mDataBinding.day.adapter = getDayArray(day)
    }

    /**
     * Same rule for months: the current year offers months up to the current one (current month 5
     * gives 5 entries) and any earlier year offers 12.
     */
    private fun calculateMonthSize(mDataBinding: DialogBirthdayBinding) {
        if (mDataBinding.year == null) {
            return
        }
        val year = yearAdapter.getItemData(mDataBinding.year.currentItem)
        val instance = Calendar.getInstance()

        val curYear = instance[Calendar.YEAR]
        val curMonth = instance[Calendar.MONTH] + 1

        val month = if (curYear == year) {
            curMonth
        } else {
            12
        }
        mDataBinding.month.adapter = getMonthArray(month)
    }

    /**
     * Reads all three wheels into the shared calendar and reformats timeDesc; wheel index plus 1
     * gives the day, and the month index is passed as is because Calendar months start at 0.
     */
    private fun refreshTime(mDataBinding: DialogBirthdayBinding) {
        calender[Calendar.YEAR] = yearAdapter.getItemData(mDataBinding.year.currentItem)
        calender[Calendar.MONTH] = mDataBinding.month.currentItem
        calender[Calendar.DAY_OF_MONTH] = mDataBinding.day.currentItem + 1
        timeDesc = sdf.format(calender.time)

    }

    /**
     * Both caches map an entry count to its adapter, so each distinct length is built at most once
     * for the life of the activity.
     */
    private val dayArrayCache: SparseArray<ArrayDataWheelAdapter> by lazy {
        SparseArray()
    }
    private val monthArrayCache: SparseArray<ArrayDataWheelAdapter> by lazy {
        SparseArray()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info_edit;
    }

    /**
     * Builds entries 1 to daySize with the localized day label on a cache miss, stores them, and
     * returns the adapter; for example, 28 and 31 end up as two separate cached adapters.
     */
    private fun getDayArray(daySize: Int): ArrayDataWheelAdapter {
        return if (dayArrayCache.indexOfKey(daySize) >= 0) {
            dayArrayCache[daySize]
        } else {
            val label = LanguageUtils.getLanguageString(R.string.cr_day)
            val dayArray: List<PickDataBean> = DateUtils.generateArray(
                1, daySize, label
            )
            val arrayWheelAdapter = ArrayDataWheelAdapter(dayArray)
            dayArrayCache.put(daySize, arrayWheelAdapter)
            arrayWheelAdapter
        }
    }

    /**
     * Same as getDayArray but for months, with the localized month label and a count from 1 to 12.
     */
    private fun getMonthArray(monthSize: Int): ArrayDataWheelAdapter {
        return if (monthArrayCache.indexOfKey(monthSize) >= 0) {
            monthArrayCache[monthSize]
        } else {
            val label = LanguageUtils.getLanguageString(R.string.cr_month)
            val monthArray: List<PickDataBean> = DateUtils.generateArray(
                1, monthSize, label
            )
            val arrayWheelAdapter = ArrayDataWheelAdapter(monthArray)
            monthArrayCache.put(monthSize, arrayWheelAdapter)
            arrayWheelAdapter
        }
    }

    // 生日距今不满16周岁时返回true，需要监护人验证
    private fun countDay(): Boolean {
        // Compares calendar fields, not elapsed time: years first, then months, then days. A
        // 16-year gap with the birth month later in the year gives monthInterval below 0 and
        // returns true. A 16-year gap on the same month and day gives dayInterval 0 and returns
        // false. So at exactly 16 it returns false once the month, or the day within the month,
        // has reached the birth one.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd")
        // Both timestamps become yyyy-MM-dd strings and are parsed back, so only the calendar date
        // fields are compared and the time of day has no effect.
        val nowTime = DateUtil.getDateToString(System.currentTimeMillis() / 1000, "yyyy-MM-dd")
        val birthTime = DateUtil.getDateToString(userBirthday, "yyyy-MM-dd")
        val cal = java.util.Calendar.getInstance()
        val startDay = java.util.Calendar.getInstance()
        //当前时间

        startDay.setTime(sdf.parse(nowTime));
        //生日
        cal.setTime(sdf.parse(birthTime));
        //获得日差
        val dayInterval: Int = startDay.get(java.util.Calendar.DAY_OF_MONTH) - cal.get(
            java.util.Calendar.DAY_OF_MONTH
        )
        XLog.i("日份差异: " + dayInterval)
        //获得月差
        val monthInterval: Int = startDay.get(java.util.Calendar.MONTH) - cal.get(java.util.Calendar.MONTH)
        XLog.i("月份差异: " + monthInterval)
        //获得年差
        val yearInterval: Int =
            startDay.get(java.util.Calendar.YEAR) - cal.get(java.util.Calendar.YEAR)
        XLog.i("年份差异: " + yearInterval)


        // With today's year minus the birth year at 17 or more the answer is false at once; with
        // 15 or less it is true, whatever the months and days.
        if (yearInterval > 16) {
            return false
        }
        if (yearInterval < 16) {
            XLog.i("需要安全认证11")
            return true

        } else if (yearInterval == 16) {
            if (monthInterval < 0) {
                XLog.i("需要安全认证11")
                return true
            } else if (monthInterval > 0) {
                //不需要安全认证
                return false
            } else {
                //比较天
                if (dayInterval >= 0) {
                    return false
                } else {
                    XLog.i("需要安全认证11")
                    return true

                }
            }

        } else {
            return false
        }
    }


    /**
     * Crop setup for avatars: a circular dimmed overlay with hidden bottom controls, no frame or
     * grid, output to the FileTricks sandbox, and zoom allowed up to 100x. GIF and WEBP are
     * skipped through the same list the selector uses.
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        // 是否设置圆形裁剪
        options.setCircleDimmedLayer(true)
        // 裁剪比例
        options.withAspectRatio(-1f, -1f)
        //输出目录
        options.setCropOutputPathDir(FileTricks.getSandboxPath())
        // 是否移动至中心
        options.isCropDragSmoothToCenter(false)
        // 不使用自定义Bitmap加载
        options.isUseCustomLoaderBitmap(false)
        //处理动态图
        options.setSkipCropMimeType(*getNotSupportCrop())
        // With this and the skip list, animated GIF and WEBP files reach the result uncropped.
        options.isForbidCropGifWebp(true)
        //强制多次裁剪
        options.isForbidSkipMultipleCrop(true)
        //极限放大
        options.setMaxScaleMultiplier(100f)
        // The toolbar takes the selector's colors only when mainStyle has a non-zero status bar
        // color. initView sets none on mainStyle, so what happens depends on the library's
        // default; the fallback is a grey bar with white widgets.
        if (selectorStyle != null && selectorStyle!!.selectMainStyle.statusBarColor != 0) {
            val mainStyle: SelectMainStyle = selectorStyle!!.selectMainStyle
            val isDarkStatusBarBlack: Boolean = mainStyle.isDarkStatusBarBlack
            val statusBarColor: Int = mainStyle.statusBarColor
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            // An invalid color by StyleUtils' check falls back to grey for both the status bar and
            // the toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(ContextCompat.getColor(App.instance, R.color.ps_color_grey))
                options.setToolbarColor(ContextCompat.getColor(App.instance, R.color.ps_color_grey))
            }
            // The toolbar text and icons follow the title color of the title bar style when that
            // color is valid, and are white otherwise.
            val titleBarStyle: TitleBarStyle? = selectorStyle!!.titleBarStyle
            if (StyleUtils.checkStyleValidity(titleBarStyle!!.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(
                    ContextCompat.getColor(App.instance, R.color.ps_color_white)
                )
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(App.instance, R.color.ps_color_grey))
            options.setToolbarColor(ContextCompat.getColor(App.instance, R.color.ps_color_grey))
            options.setToolbarWidgetColor(
                ContextCompat.getColor(App.instance, R.color.ps_color_white)
            )
        }
        return options
    }

    /**
     * The MIME types passed both to the selector and to UCrop so that these formats skip cropping.
     */
    private fun getNotSupportCrop(): Array<String> {
        return arrayOf(
            PictureMimeType.ofGIF(),
            PictureMimeType.ofWEBP()
        )
    }


    /**
     * A camera hook that opens SimpleCameraX writing into the Sandbox folder, the same folder the
     * selector reads for image mode.
     */
    inner class MeOnCameraInterceptListener : OnCameraInterceptListener {
        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            var camera = SimpleCameraX.of()
            camera.setCameraMode(cameraMode)
            camera.setVideoFrameRate(25)
            // 3 * 1024 * 1024 equals 3145728 bits per second, used with the 25 fps set above for
            // recorded video.
            camera.setVideoBitRate(3 * 1024 * 1024)
            camera.isDisplayRecordChangeTime(true)
            camera.setOutputPathDir(getSandboxCameraOutputPath())
            // Loads previews with Glide, matching the GlideEngine used by the picker.
            camera.setImageEngine { context, url, imageView ->
                Glide.with(context).load(url).into(
                    imageView
                )
            }
            // Passes the requesting fragment and requestCode so the captured file returns to the
            // picker fragment that asked for it.
            camera.start(this@PersonalInfoEditActivity, fragment, requestCode)
        }

    }
}
