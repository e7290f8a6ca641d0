/*
 * Shows one image whose file path comes in the "filePath" intent extra and lets the user save it.
 * initData reads the path into bitmapImage, decodes it into the preview and makes the save and
 * share buttons visible only when a path was supplied. The save click reuses that stored path,
 * passes it to FileTricks.saveImageFile, shows a toast for the outcome and hides the save button
 * once a save succeeds.
 */
package com.lanbera.cutedogbot.gamephoto.photo.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseDeviceTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityPhotoPreviewBinding
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.BitmapUtils
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

class PhotoPreViewActivity : BaseDeviceTitleActivity<ActivityPhotoPreviewBinding, BaseViewModel>() {
    private var bitmapImage: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_preview
    }

    override fun initData() {
        // The inherited title bar gets a transparent background and a photo-specific back icon,
        // overriding what the base activity set up.
        deviceConnectParentBg.setBackgroundResource(R.color.transparent)
        deviceBackRcIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_back_photo))
        bitmapImage = intent?.getStringExtra("filePath")
        // With no extra, the picture and both buttons are left as the layout defines them.
        if (bitmapImage != null) {
            mDatabinding.run {
                previewPicture.setImageBitmap(BitmapUtils.getBitmap(bitmapImage!!))
                previewDown.visibility = View.VISIBLE
                previewShare.visibility = View.VISIBLE
            }
        }
    }

    override fun initClick() {
        mDatabinding.previewDown.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                saveImage(bitmapImage!!)
            }
        })

        mDatabinding.previewShare.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                shareDialog()
            }
        })
    }

    private fun saveImage(resourcePath: String) {
        // res is true only when saveImageFile returns true; a thrown exception is handled like a
        // false result, with the same failure toast.
        val res = try {
            FileTricks.saveImageFile(resourcePath).apply {
                if (this) ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.cr_save_success))
                else ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_save_error))
            }
        } catch (e: Exception) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_save_error))
            false
        }
        mDatabinding.run {
            // After a successful save the button disappears so the same image cannot be saved
            // again from this screen; after a failure it stays visible for a retry.
            previewDown.visibility = if (res) View.GONE else View.VISIBLE
        }
    }

    private fun shareDialog() {
        //TODO 录屏或拍照分享
    }

    override fun createObserver() {
    }

    override fun switchLanguage() {
    }
}
