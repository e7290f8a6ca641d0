/*
 * Shows the photo taken in the guide flow and lets the user save it, share it to another app,
 * retake it, or finish the guide. setImageDate reads the "photoPath" extra during initData and
 * picks the layout: with a path, the photo group is shown; without one, a skip event is logged and
 * the bottom share row is shown instead. Top-row share buttons send photoPath straight away.
 * Bottom-row buttons first store the target package in sharePackageName and ask the view model to
 * save guideShareBg, and the saveImageDefaultLocal observer then shares the saved file, so the
 * package must be stored before that save is requested. createObserver also drains the socket
 * messages collected by monitorSocketReceiveData.
 */
package com.lanbera.cutedogbot.guide

import android.Manifest
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityGuideShareBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.ShareUtil
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils

import java.io.File

/**
 * mDatabinding and mViewModel come from BaseGuideActivity, typed here as the guide share binding
 * and GuideFirstViewModel.
 */
class GuideShareActivity : BaseGuideActivity<ActivityGuideShareBinding, GuideFirstViewModel>() {

    /**
     * Path of the captured photo from the launching intent; null or empty means the guide reached
     * this screen without a photo. It is forwarded again when the user retakes.
     */
    var photoPath: String? = null
    /**
     * Target package chosen by a bottom-row button, held until the view model reports the saved
     * background image; the observer reads it with !!, so it has to be set before saveImageToLocal
     * is called.
     */
    var sharePackageName: String? = null

    override fun initView() {
        super.initView()
        ViewColorUtils.setStore180(mDatabinding.guideShareReload, ViewColorUtils.getColor(R.color.color_FF8636))
        mDatabinding.guideShareReload.text = LanguageUtils.getLanguageString(R.string.av_shoot_again)
        mDatabinding.guideShareSaveAlbum.text = LanguageUtils.getLanguageString(R.string.av_album_save)
        mDatabinding.guideShareEnd.text = LanguageUtils.getLanguageString(R.string.guide_know_understand)
        GlideUtils.setImageUrl(R.drawable.guide_share_bg, mDatabinding.guideShareBg)
        GlideUtils.setImageResNoMemoryCache(R.drawable.guide_share_photo_bg, mDatabinding.guideCameraImageBg)
    }

    override fun initData() {
        // Reads the photo path first, because it decides which button group is visible.
        setImageDate(intent)
        // Starts collecting socket messages into receiveDataLiveData, which createObserver drains.
        mViewModel.monitorSocketReceiveData()
    }

    override fun initClick() {
        mDatabinding.guideShareSaveAlbum.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                mViewModel.saveImage(photoPath!!) //保存
            }
        })
        mDatabinding.guideShareReload.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Retaking goes through the permission request before leaving this screen.
                openAlbum()
            }
        })
        mDatabinding.guideShareEnd.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Both end buttons run the same guideEnd path.
                guideEnd()
            }
        })
        mDatabinding.guideTopShareEnd.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                guideEnd()
            }
        })
        mDatabinding.guideIns.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Top-row buttons share the existing photo file directly.
                share(ShareUtil.instagramPackageName, photoPath)
            }
        })
        mDatabinding.guideFacebook.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                share(ShareUtil.faceBookPackageName, photoPath)
            }
        })
        mDatabinding.guideTiktok.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                share(ShareUtil.tikTokPackageName, photoPath)
            }
        })

        mDatabinding.guideFacebookBottom.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Bottom-row buttons share a saved copy of the background view rather than the
                // photo; the actual share happens when saveImageDefaultLocal emits the saved path.
                sharePackageName = ShareUtil.faceBookPackageName
                mViewModel.saveImageToLocal(mDatabinding.guideShareBg)
            }
        })
        mDatabinding.guideInsBottom.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                sharePackageName = ShareUtil.instagramPackageName
                mViewModel.saveImageToLocal(mDatabinding.guideShareBg)
            }
        })
        mDatabinding.guideTiktokBottom.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                sharePackageName = ShareUtil.tikTokPackageName
                mViewModel.saveImageToLocal(mDatabinding.guideShareBg)
            }

        })
    }

    //分享
    private fun share(packageName: String, imagePath: String?) {
        XLog.i("share imagePath==${imagePath}   packageName==${packageName}")
        // A null or empty path makes share do nothing, so a tap with no image is ignored.
        if (!TextUtils.isEmpty(imagePath)) {
            val shareUtil = ShareUtil()
            shareUtil.shareImage(this, packageName, imagePath!!)
        }
    }

    override fun createObserver() {
        // Each emission is a mutable collection, and entries are removed through the iterator as
        // they are read, so a later emission of the same collection does not repeat them.
        mViewModel.receiveDataLiveData.observe(this) {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val receiveDataBean = iterator.next()
                val command = receiveDataBean.command
                // Only command 404 is acted on: its body holds an int read from offset 0, and a
                // value of 10000 shows the gd_can_not_sleep toast. Other commands are simply
                // discarded.
                if (command == 404) {
                    var parameter: Int
                    if (receiveDataBean.body != null) {
                        parameter = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                        XLog.i("GuideShareActivity  command==%d   parameter==%d  ",command,parameter)
                        if (parameter==10000){
                            ToastUtils.showSuccess(R.string.gd_can_not_sleep)
                        }
                    }
                }
                //从列表移除已经遍历了的对象
                iterator.remove()
            }
        }
        // Gets the path of the image saved by saveImageToLocal and shares it to the package picked
        // by the bottom-row button.
        mViewModel.saveImageDefaultLocal.observe(this){
            share(sharePackageName!!,it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_share
    }

    /**
     * 申请相册/存储与相机权限后重新拍照
     */
    private fun openAlbum() {
        val permission:Array<String>
        // From Android 13 (TIRAMISU), media access is requested as READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO; older versions ask for WRITE_EXTERNAL_STORAGE. CAMERA is requested in
        // both cases.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            permission= arrayOf(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.CAMERA)
        }else{
            permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        PermissionManager.request(this, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                // Sends guide command 600 before opening the camera screen.
                CommDataFactory.sendGuideCommand(600)

                val intent = Intent(this@GuideShareActivity, GuideTakePhotoActivity::class.java)
                // GuideTakePhotoActivity gets jumpType 112, plus the current photoPath only when
                // it is non-empty. finish() then removes this screen from the back stack.
                intent.putExtra("jumpType", 112)
                if (!TextUtils.isEmpty(photoPath)) {
                    intent.putExtra("photoPath", photoPath)
                }
                this@GuideShareActivity.startActivity(intent)
                this@GuideShareActivity.finish()
            }

            override fun onDenied(deniedPermissions: List<String>, neverAskPermissions: List<String>?) {
                XLog.i("deniedPermissions==${deniedPermissions}     neverAskPermissions==${neverAskPermissions}")
                // A non-empty neverAskPermissions list means the system will no longer prompt, so
                // a different toast is shown.
                if (!neverAskPermissions.isNullOrEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again")
                } else {
                    ToastUtils.showBottom("Can't enable the permission")
                }
            }
        }, *permission)
    }

    private fun setImageDate(intent: Intent?) {
        // With a null intent neither group's visibility is changed here.
        if (intent != null) {
            photoPath = intent.getStringExtra("photoPath")
            if (!TextUtils.isEmpty(photoPath)) {
                // A path whose file no longer exists still shows the photo group, just without
                // loading an image.
                var exists=File(photoPath!!).exists()
                XLog.i("exists==%b   photoPath==%s",exists,photoPath)
                if (exists){
                    GlideUtils.setImagePathNoMemoryCache(photoPath!!, mDatabinding.guideCameraImage)
                }
                mDatabinding.guideShareBottomGroup.visibility = View.GONE
                mDatabinding.guideShareGroup.visibility=View.VISIBLE
            } else {
                // No photo: logs a guide.skipStep event with id 7 and a message, then shows the
                // bottom share row and hides the photo group with INVISIBLE, which keeps its space
                // in the layout.
                val pathMap1: MutableMap<String, Any> = mutableMapOf()
                pathMap1.put("event_id", "guide.skipStep")
                val map: MutableMap<String, Any> = mutableMapOf()
                map.put("id", 7)
                map.put("msg", "拍合照")
                pathMap1.put("property", map)
                AppDataManager.intance.appViewModel.postDataPointApp(pathMap1)
                mDatabinding.guideShareBottomGroup.visibility = View.VISIBLE
                mDatabinding.guideShareGroup.visibility=View.INVISIBLE
            }
        }
    }

    private fun guideEnd() {
        // Reports 100 through postGuideUpdateUser, sends guide command 699 and logs guide.finish
        // before opening MainActivity; this activity itself is not finished here.
        mViewModel.postGuideUpdateUser(100)
        CommDataFactory.sendGuideCommand(699)
        val pathMap1: MutableMap<String, Any> = mutableMapOf()
        pathMap1.put("event_id", "guide.finish")
        AppDataManager.intance.appViewModel.postDataPointApp(pathMap1)
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Left empty; the button texts are set only once, in initView.
     */
    override fun switchLanguage() {}
}
