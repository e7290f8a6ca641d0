/*
 * Configures a PictureSelector gallery picker for subclasses to use. setImageStyle stores the
 * given activity in a weak reference and builds the title bar, bottom bar and main styles.
 * selectFromGallery takes such a style and builds a single-select, landscape picker from that
 * stored context. When the reference is empty or cleared, selectFromGallery and both path helpers
 * fall back to App.instance, so calling setImageStyle first is what makes the picker start from
 * the activity. The path helpers return a Sound or Sandbox folder under the app's external files
 * directory and create it when it is missing.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.picture.engine.GlideEngine
import com.lanbera.cutedogbot.picture.engine.ImageCompressEngine
import com.lanbera.cutedogbot.picture.engine.MeSandboxFileEngine
import com.lanbera.cutedogbot.picture.inter.MeOnSelectLimitTipsListener
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import java.io.File
import java.lang.ref.WeakReference

open class BasePictureSelectViewModel: BaseGameViewModel() {
    /**
     * Weak, so the view model does not keep a finished activity alive. It stays null until
     * setImageStyle runs, and any reader that finds it null or cleared puts App.instance in it
     * instead.
     */
    private var mContext: WeakReference<Context>? = null


    /**
     * Builds and returns the picker model without launching it, using the given style and maxNum,
     * with chooseMode defaulting to images. The camera, audio and query directories use the Sound
     * folder only when chooseMode equals SelectMimeType.ofAudio(), and the Sandbox folder
     * otherwise.
     */
    fun selectFromGallery(
        selectImageList: List<LocalMedia>, selectorStyle: PictureSelectorStyle,maxNum:Int,chooseMode:Int = SelectMimeType.ofImage()
    ): PictureSelectionModel{
        // Refills the reference when no activity is stored or it has been collected, so
        // PictureSelector.create then receives the application instance instead of an activity.
        if (mContext?.get() == null){
            mContext = WeakReference(App.instance)
        }
        val model = PictureSelector.create(mContext?.get())
            .openGallery(chooseMode)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine() as ImageEngine)
            .setSkipCropMimeType()
            .setCompressEngine(ImageCompressEngine()) //压缩引擎
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCameraInterceptListener(null)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            .setSelectLimitTipsListener(MeOnSelectLimitTipsListener())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setOutputCameraDir(if (chooseMode == SelectMimeType.ofAudio()) getSandboxAudioOutputPath() else getSandboxCameraOutputPath())
            .setOutputAudioDir(if (chooseMode == SelectMimeType.ofAudio()) getSandboxAudioOutputPath() else getSandboxCameraOutputPath())
            .setQuerySandboxDir(if (chooseMode == SelectMimeType.ofAudio()) getSandboxAudioOutputPath() else getSandboxCameraOutputPath())
            .isWithSelectVideoImage(false) //是否可以同时选择视频/图片
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)//查看是否有缩放动画
            .isPreviewImage(true)//可以预览图片
            .isPreviewVideo(true)//可以播放视频
            .setMaxSelectNum(maxNum)
        return model
    }

    /**
     * Besides building a new style object on every call, this stores the activity as the context
     * that selectFromGallery and the path helpers read, so it should run before selectFromGallery.
     */
    fun setImageStyle(activity: Activity):PictureSelectorStyle{
        mContext = WeakReference(activity)
        val selectorStyle = PictureSelectorStyle()

        val selectMainStyle = SelectMainStyle()
        // Selection in the grid shows numbered badges, while the preview screen does not number
        // its check control.
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor = ViewColorUtils.getColor(R.color.ps_color_53575e)
        selectMainStyle.selectNormalText = LanguageUtils.getLanguageString(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        selectMainStyle.adapterPreviewGalleryItemSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_52)
        selectMainStyle.previewSelectText = LanguageUtils.getLanguageString(R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = ViewColorUtils.getColor( R.color.ps_color_white)
        selectMainStyle.previewSelectMarginRight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.selectText = LanguageUtils.getLanguageString(R.string.ps_send_num)
        selectMainStyle.selectTextColor = ViewColorUtils.getColor(R.color.ps_color_white)
        selectMainStyle.mainListBackgroundColor = ViewColorUtils.getColor(R.color.ps_color_black)
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false

        // 头部TitleBar 风格
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        // 底部NavBar 风格
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ViewColorUtils.getColor(R.color.ps_color_half_grey)
        bottomNavBarStyle.bottomPreviewNormalText = LanguageUtils.getLanguageString(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ViewColorUtils.getColor(R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.bottomPreviewSelectText = LanguageUtils.getLanguageString(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor = ViewColorUtils.getColor(R.color.ps_color_white)

        // Only these three sub-styles are set here, and the rest of PictureSelectorStyle keeps its
        // defaults.
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        selectorStyle.selectMainStyle = selectMainStyle
        return selectorStyle
    }

    /**
     * 语音存放地址
     */
    private fun getSandboxAudioOutputPath(): String {
        // Uses the same fallback as selectFromGallery, so a path can still be built after the
        // activity is gone.
        if (mContext?.get() == null){
            mContext = WeakReference(App.instance)
        }
        // An empty type asks for the root of the app-specific external files directory. If that
        // returns null, the File parent is null and the result is the relative path Sound.
        val externalFilesDir = mContext?.get()?.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sound")
        if (!customFile.exists()) {
            // A failed mkdirs is only logged, and the path is still returned even though the
            // directory may not exist.
            if (!customFile.mkdirs()) {
                XLog.e("新建失败")
            }
        }
        // Ends with a separator, so for a root of /x/files this returns /x/files/Sound/.
        return customFile.absolutePath + File.separator
    }


    /**
     * 获取自定义沙盒相机目录  存放路径
     */
    private fun getSandboxCameraOutputPath(): String {
        if (mContext?.get() == null){
            mContext = WeakReference(App.instance)
        }
        val externalFilesDir = mContext?.get()?.getExternalFilesDir("")
        // Works like the audio helper but with the Sandbox folder, so for the same root it returns
        // /x/files/Sandbox/. It also falls back to the relative path Sandbox when the root is
        // null.
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            if (!customFile.mkdirs()) {
                XLog.e("新建失败")
            }
        }
        return customFile.absolutePath + File.separator
    }

}
