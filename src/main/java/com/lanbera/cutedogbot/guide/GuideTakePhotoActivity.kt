/*
 * Runs one guided photo step in which the phone camera takes a picture while numbered guide
 * commands are sent to the connected device over the socket. jumpType picks the flow: 110 shows
 * the shot in place with retake and use buttons, 111 and 112 send the saved photo on to
 * GuideShareActivity, and any other value opens PhotoPreViewActivity. When the base class starts
 * the countdown, downTimeCallback sends the command for the current flow. takePicture writes the
 * bitmap to a JPEG on an IO thread and then routes by jumpType. filePath and bitmapImage are
 * shared between that background save, the click handlers and onDestroy.
 */
package com.lanbera.cutedogbot.guide

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityGuideTakePhotoBinding
import com.lanbera.cutedogbot.gamephoto.base.BasePopupViewRecordActivity
import com.lanbera.cutedogbot.gamephoto.photo.activity.PhotoPreViewActivity
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean
import com.lanbera.cutedogbot.gamephoto.photo.viewmodel.TakePhotoViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.TopDrawableNoTitleDialog
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.BitmapUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

class GuideTakePhotoActivity :
    BasePopupViewRecordActivity<ActivityGuideTakePhotoBinding, TakePhotoViewModel>() {

    /**
     * Pose template id sent with command 602; starts at 1, is reset from the first template by
     * initPreViewData and changes when the user picks a template in the dialog.
     */
    var modelId=1
    /**
     * Keeps the last captured bitmap so onDestroy can recycle it; both sides lock on the bitmap
     * itself, so it cannot be recycled during the background write.
     */
    private var bitmapImage: Bitmap?= null
    private var mRecordList: ArrayList<TakePhotoBean> = ArrayList()
    /**
     * Written on the IO thread in takePicture and read by onSuccess and the use-photo click; it
     * stays null until a photo has been saved.
     */
    private var filePath: File ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, a template dialog left over from before is closed by the same tag that
        // showRenameDialog uses.
        if (savedInstanceState != null){
            dismissDialog(null,"photoTemplateDialog")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_take_photo
    }

    override fun layoutDisplay() {
    }

    override fun initView() {
        super.initView()

        mDatabinding.brainTitle.text=LanguageUtils.getLanguageString(R.string.av_do_not_shoot)
        mDatabinding.photoPositionHint.text=LanguageUtils.getLanguageString(R.string.gd_in_middle_tip)
        mDatabinding.reloadTake.text=LanguageUtils.getLanguageString(R.string.gd_reback_photo)
        mDatabinding.usePhoto.text=LanguageUtils.getLanguageString(R.string.gd_use_photo)
        mDatabinding.titleOsTv.visibility = View.VISIBLE
        mDatabinding.titleOsTv.text=LanguageUtils.getLanguageString(R.string.connect_success)
        // Without a socket connection the activity finishes and shows the disconnect prompt, but
        // the rest of initView still runs after finish().
        if (!SocketManager.getInstance().isConnect) {
            XLog.i("initView==finish()")
            finish()
           MonitorDeviceUtils. showLoonaConnectBreak(
                LanguageUtils.getLanguageString(R.string.gd_disconnect),
                LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                LanguageUtils.getLanguageString(R.string.gd_skip_next),
                LanguageUtils.getLanguageString(R.string.gd_reconnect),
            )
        }
        selectRatio()
        initSolo()
        ViewLayoutUtils.setLayoutWidhtAndHeight(
            getPhotoTemplateIv(),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_111),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
        )
        getPhotoTemplateIv()?.setBackgroundResource(R.drawable.photo_bg)
    }
    private fun initSolo(){
        // jumpType 6 keeps the back button and only sets the hint text; every other flow hides the
        // back button and shifts the connection title to the screen margin.
        if (jumpType!=6){
            titleBack?.visibility =View.GONE
            ViewLayoutUtils.setRightMargen(mDatabinding.titleConnectBrainBg, ViewLayoutUtils.getMargin(this))
            // In the two joint-photo flows, brainTitle works as a skip control: it calls
            // destroyState(false), sends 601, opens the share screen and finishes, without taking
            // a photo.
            if (jumpType == 111
                || jumpType ==112) { //引导同框合拍
                mDatabinding.brainTitle.visibility=View.VISIBLE
                ViewLayoutUtils.setLeftMargen(mDatabinding.brainTitle,ViewLayoutUtils.getMargin(this))
                mDatabinding.brainTitle.setOnClickListener(object : MyOnClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        destroyState(false)
                        if (jumpType == 111) {
                            //同框合拍
                            CommDataFactory.sendGuideCommand(601)
                            val intent = Intent(this@GuideTakePhotoActivity, GuideShareActivity::class.java)
                            startActivity(intent)
                        } else if (jumpType == 112) {
                            // This reads the photoPath extra of the intent that started this
                            // activity, because the local intent is only declared on the next
                            // lines; flow 112 passes that path on only when it is non-empty.
                            var filePath = intent.getStringExtra("photoPath")
                            //同框合拍
                            CommDataFactory.sendGuideCommand(601)
                            val intent = Intent(this@GuideTakePhotoActivity, GuideShareActivity::class.java)
                            if (!TextUtils.isEmpty(filePath)){
                                intent.putExtra("photoPath",filePath)
                            }
                            startActivity(intent)
                        }
                        finish()
                    }
                })
                mDatabinding.photoPositionHint.text=LanguageUtils.getLanguageString(R.string.gd_in_middle_tip)
            }
            setSwitchLocation()
            ViewLayoutUtils.setLayoutHeight(
                mDatabinding.photoPositionHint,
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
            )
            // Flow 110 shows the template image, its companion view and the reselect button, hides
            // the base template popup and uses a different hint.
            if (jumpType ==110){
                getPhotoTemplateIv()?.visibility = View.VISIBLE
                getPhotoSystolicIv()?.visibility = View.VISIBLE
                getPhotoTemplateSelect()?.visibility = View.VISIBLE
                getBaseTemplatePopu()?.visibility = View.GONE
                mDatabinding.photoPositionHint.text=LanguageUtils.getLanguageString(R.string.av_tack_lovely)
            }
        }else{
            mDatabinding.photoPositionHint.text=LanguageUtils.getLanguageString(R.string.gd_in_middle_tip)
        }
    }
    override fun switchLanguage() {
        getPhotoTemplateSelect()?.text=LanguageUtils.getLanguageString(R.string.av_reselected_photo)

    }

    override fun initData() {
        currentPhotoType(8)
        recordCircleBtn?.isClick(true,1)

        initPreViewData()
        // Socket replies from this subscription reach createObserver through receiveData.
        mViewModel.monitorSocketReceiveData()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Locks on the same bitmap as doInBackground, so recycling waits for a write that is still
        // running.
        bitmapImage?.let { synchronized(it) { it.recycle() } }
    }

    override fun initClick() {
        super.initClick()
        mDatabinding.reloadTake.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                //重新找脸
                CommDataFactory.sendGuideCommand(500)
                mDatabinding.previewImageGroup.visibility= View.GONE
                onResume()
            }
        })
        mDatabinding.usePhoto.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                //使用图片
                CommDataFactory.sendGuideCommand(502)
                val intent = Intent(this@GuideTakePhotoActivity, GuideAnimationActivity::class.java)
                intent.putExtra("photoPath",filePath?.path)
                startActivity(intent)
                finish()
            }

        })
    }

    override fun downTimeCallback() {
        super.downTimeCallback()
        //倒计时开始
        if (jumpType == 110){
            //引导找脸
            CommDataFactory.sendGuideCommand(501)
        }else if (jumpType == 111
            ||jumpType ==112
        ){
            // Starting a joint-photo countdown logs a "guide.group" tracking event, hides the skip
            // control and sends 602 with the selected template id.
            val trackMap:MutableMap<String,Any> = mutableMapOf()
            trackMap["event_id"] = "guide.group"
            AppDataManager.getIntance().appViewModel.postDataPointApp(trackMap)
            mDatabinding.brainTitle.visibility=View.GONE
            //引导同框合拍
            CommDataFactory.sendGuideCommand(602,modelId)
        }
    }

    override fun takePicture(bitmap: Bitmap) {
        super.takePicture(bitmap)
        //关闭倒计时动画
        recordCircleBtn?.isShowDownTime(false)
        // Kept so onDestroy can recycle it after the activity goes away.
        bitmapImage = bitmap
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<Bitmap>() {
            // Creates the JPEG in the app's sandbox camera output folder and writes it at quality
            // 70. The write is skipped if onDestroy has already recycled the bitmap, and the file
            // is still returned.
            override fun doInBackground(): Bitmap {
                //存入文件
                filePath = FileUtils.createCameraFile(
                    this@GuideTakePhotoActivity,
                    1,
                    "photo.jpeg", ".jpeg",
                    FileUtils.getSandboxCameraOutputPath(this@GuideTakePhotoActivity,"photo")
                )
                synchronized(bitmap) {
                    if (!bitmap.isRecycled) {
                        BitmapUtils.writeBitmapToFile(filePath?.absolutePath, bitmap, 70)
                    }
                }
                return bitmap
            }

            override fun onSuccess(result: Bitmap?) {
                // Cancels this task once it has finished so it is not kept by the thread helper.
                PictureThreadUtils.cancel(this)
                filePath?.let {
                   XLog.i("filePath==%s   jumpType==%d",it.path,jumpType)
                    // Flow 110 freezes the camera and shows the saved file in place, skipping
                    // Glide's memory cache so a retake under the same file name is not served
                    // stale. Flows 111 and 112 forward the path to the share screen and finish.
                    // Any other flow opens the preview screen and stays open.
                    when (jumpType) {
                        110 -> {
                            recordCameraView?.stopPreview()
                            mDatabinding.previewImageGroup.visibility = View.VISIBLE
                            GlideUtils.setImagePathNoMemoryCache(it.path,
                                mDatabinding.previewImage)
                        }
                        111 -> {
                            mDatabinding.brainTitle.visibility = View.VISIBLE
                            val intent = Intent(this@GuideTakePhotoActivity, GuideShareActivity::class.java)
                            intent.putExtra("photoPath", it.path)
                            startActivity(intent)
                            finish()
                        }
                        112 -> {
                            mDatabinding.brainTitle.visibility = View.VISIBLE
                            val intent = Intent(this@GuideTakePhotoActivity, GuideShareActivity::class.java)
                            intent.putExtra("photoPath", it.path)
                            startActivity(intent)
                            finish()
                        }
                        else -> {
                            val intent = Intent(this@GuideTakePhotoActivity, PhotoPreViewActivity::class.java)
                            intent.putExtra("filePath", it.path)
                            startActivity(intent)
                        }
                    }
                }
                // The camera switch button is shown again whatever the route.
                switchCamera?.visibility = View.VISIBLE
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                XLog.e(t)

            }
        })
    }


    override fun createObserver() {
        mViewModel.receiveData.observe(this) {
            when (it.command) {
                // The first 4 bytes of the body give a status; size stays -1 when the body is
                // shorter. 1 hides the OS label. 0 with at least 8 bytes loads the OS by the id
                // read from the body; for example, an 8-byte body starting with int 0 shows the
                // label. Any other status changes nothing.
                5 -> { //os信息返回
                    val byteArraySrc = it.body
                    byteArraySrc?.let {
                        var size=-1
                        if (it.size >= 4){
                            size= ByteUtils.bytesToInt(byteArraySrc,0)
                        }
                        if (size==1){
                            //说明没有os
                            mDatabinding.titleOsTv.visibility=View.INVISIBLE
                        }else{
                            if (it.size >= 8) {
                                val id = OsUtils.getOsId(byteArraySrc)
                                if (size == 0) {
                                    mDatabinding.titleOsTv.visibility = View.VISIBLE
                                    OsUtils.osLoadById(id, mDatabinding.titleOsTv)
                                }
                            }
                        }
                    }
                }
                404 -> {
                    val byteArraySrc = it.body
                    byteArraySrc?.let { body ->
                        val parameter = ByteUtils.bytesToInt(body, 0)
                        XLog.i("TakeTogetherPhotoActivity  command==%d   parameter==%d  "
                                , it.command, parameter)
                        if (parameter == 10000) {
                            ToastUtils.showSuccess(R.string.gd_can_not_sleep)
                        }
                    }
                }
                else -> {
                }
            }

        }
        // Listens for dialog button clicks app-wide and reacts only to the center button of the
        // find-face-fail dialog, which it closes.
        dialogDisposable=AppDataManager.getIntance().dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (TextUtils.equals(it.fragmentTag,
                        "find_face_fail_dialog")
                    && it != null
                    && it.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK
                ) {
                    dismissGuideLoonaErrDialog(null)
                }
            }, {

                XLog.e(it)
            })
    }
    override fun setRecordType(): Int {
        return RECORD_PHOTO
    }

    override fun showIsVideo(): Boolean {
    return false
    }

    override fun photoCallback() {
        super.photoCallback()
        // Queues the white flash on the overlay and starts the capture straight away, so the flash
        // runs on the next frame while the photo is being taken.
        mDatabinding.overlay.post(animationTask)
        recordCameraView?.takePhoto()
    }
    /**
     * Created lazily once, so each capture posts the same Runnable. The overlay is tinted white at
     * alpha 150 and cleared after 100 ms.
     */
    private val animationTask: Runnable by lazy {
        Runnable {
            mDatabinding.overlay.background = ColorDrawable(
                Color.argb(150,
                    255,
                    255,
                    255
                )
            )
            mDatabinding.overlay.postDelayed({ mDatabinding.overlay.background = null },
                100L
            )
        }
    }
    /**
     * Builds three templates with ids 1 to 3, mapped to gd_pose1 to gd_pose3 and all marked saved.
     * The first one sets modelId to 1 and becomes the shown template, so the size check always
     * passes here.
     */
    private fun initPreViewData() {
        mRecordList.clear()
        for (i in 0..2) {
            val recordBean = TakePhotoBean(i + 1)
            recordBean.isSave=true
            when (i) {
                0 -> recordBean.drawableRes = R.drawable.gd_pose1
                1 -> recordBean.drawableRes = R.drawable.gd_pose2
                2 -> recordBean.drawableRes = R.drawable.gd_pose3
            }
            mRecordList.add(recordBean)
        }
        if (mRecordList.size > 0) {
            val takePhotoBean = mRecordList[0]
            modelId=takePhotoBean.modelId
            GlideUtils.setImageUrl(takePhotoBean.drawableRes, getPhotoTemplateIv())
        }
    }

    private fun showRenameDialog() {
        // Rebuilds the templates if the list is empty. A pick in the dialog updates modelId and
        // the template image, so a later 602 sends the chosen id.
        if (mRecordList.size == 0) {
            initPreViewData()
        }
        showDialog(DialogFactory.createPhotoPreviewDialog(
            LanguageUtils.getLanguageString(R.string.av_take_thisone),
            this@GuideTakePhotoActivity, mRecordList, 0,
            modelId,"photoTemplateDialog"
        ) {
            modelId=it.modelId
            GlideUtils.setImageUrl(it.drawableRes, getPhotoTemplateIv())
        },"photoTemplateDialog")
    }
    override fun onPause() {
        super.onPause()
        resetUi()

    }
    /**
     * Cancels the countdown animations and restores the record button, so a countdown that is cut
     * off by onPause or by an error dialog does not leave the button locked. downTimeStart is
     * cleared so a new countdown can begin, and the skip control comes back in the joint-photo
     * flows.
     */
    private fun resetUi(){
        rotateAnimation?.cancel()
        takeTimeDown?.closeDefaultAnimate()
        downGroup?.visibility=View.GONE
        recordCircleBtn?.isClickable=true
        recordCircleBtn?.isClick(true,1)
        downTimeStart=false
        recordCircleBtn?.openButton()
        recordCircleBtn?.isShowDownTime(false)
        switchCamera?.visibility=View.VISIBLE
        if (jumpType == 111
            ||jumpType ==112
        ) {
            mDatabinding.brainTitle.visibility=View.VISIBLE
        }
    }

    override fun selectPopShow() {
        super.selectPopShow()
        // Opening the template popup from the base class shows the template picker dialog instead.
        showRenameDialog()

    }
    private fun showGuideLoonaErrDialog(str:String){
        // Resets the UI first, then shows the dialog under the tag that the subscriber in
        // createObserver listens for.
        resetUi()
        showDialog(DialogFactory.createTopDrawableNoTitleDialog(str),
            "find_face_fail_dialog")
    }
    private fun dismissGuideLoonaErrDialog(dialog: TopDrawableNoTitleDialog?) {
        // Uses the same "find_face_fail_dialog" tag as showGuideLoonaErrDialog and the click
        // filter in createObserver.
        dismissDialog(dialog, "find_face_fail_dialog")
    }
}
