/*
 * Plays a single video file whose path arrives in the launch intent, locks the screen to
 * landscape, and lets the user save the video or go back. Tapping save pauses playback and hides
 * both buttons behind a progress bar that the view model's progress stream fills. The buttons come
 * back when the save callback reports, and a successful save opens a share dialog tagged
 * "control_share". Clicks in that dialog return through a shared event stream from AppDataManager,
 * are filtered by that tag, and go either to app-specific sharing or to the system share sheet.
 * The player is resumed, paused and released along with the activity, and it retries once with a
 * different player factory after the first playback error.
 */
package com.lanbera.cutedogbot.gamephoto.video.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityVideoEditBinding
import com.lanbera.cutedogbot.gamephoto.video.viewmodel.VideoEditViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ShareUtil
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.DialogShareClick
import com.lanbera.cutedogbot.widget.video.CommunityDetailVideoController
import com.lanbera.cutedogbot.widget.video.CustomErrorView
import com.lanbera.cutedogbot.widget.video.CustomVodControlView
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * 视频预览页，可保存并分享视频
 */
class VideoWatchActivity : BaseActivity<ActivityVideoEditBinding, VideoEditViewModel>() {

    /**
     * Read by playback, save and share. When it is null or empty, nothing is loaded and save does
     * nothing.
     */
    private var mVideoPath : String? = null

    /**
     * Counts playback errors. Only the first error triggers the fallback retry, so later errors
     * are only logged.
     */
    private var playNumber = 0

    private var mContext: Context? = null

    companion object {
        /**
         * Despite the name, this uses startActivity, so no result comes back. The path travels
         * under the "VideoFilePath" extra, which initView reads.
         */
        fun startActivityForResult(
            activity: Activity,
            fileName: String?
        ) {
            val intent = Intent(activity, VideoWatchActivity::class.java)
            intent.putExtra("VideoFilePath", fileName)
            activity.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the player that onPause paused.
        mDatabinding.editVideoPlayer.resume()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState !=null){
            // Keeps the current value as the default when the bundle has no entry under this key.
            mVideoPath  = savedInstanceState.getString("VideoFilePath", mVideoPath)
        }
        // Uses reverse landscape only when the display is rotated 270 degrees. Any other rotation,
        // or a null display, gives normal landscape.
        val orientation = if(display?.rotation == Surface.ROTATION_270){
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }else{
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        requestedOrientation = orientation
    }
    override fun switchLanguage() {
        mDatabinding.takePhotoRemake.text = LanguageUtils.getLanguageString(R.string.cr_back)
        mDatabinding.takePhotoSave.text = LanguageUtils.getLanguageString(R.string.av_album_save)
    }

    override fun initView() {
        // Uses the same tag that showDialog uses.
        dismissDialog(null, "control_share")
        mContext = this
        //当前保存的视频路径
        mVideoPath = intent.getStringExtra("VideoFilePath")
        // Must run after mVideoPath is set, because bindVideoItem returns before setUrl when the
        // path is empty.
        bindVideoItem()
    }

    override fun initClick() {
        mDatabinding.takePhotoSave.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                //点击暂停
                mDatabinding.editVideoPlayer.pause()
                if (TextUtils.isEmpty(mVideoPath)) {
                    return
                }
                //开启进度
                compress()
            }
        })
        mDatabinding.takePhotoRemake.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Passes the path to saveVideo. Hiding both buttons keeps the user from tapping back or save
     * again mid-save. Either result of the callback restores the buttons.
     */
    private fun compress() {
        mDatabinding.takePhotoRemake.visibility = View.GONE
        mDatabinding.takePhotoSave.visibility = View.GONE
        mDatabinding.progressLayout.visibility = View.VISIBLE
        mVideoPath?.let { path ->
            mViewModel.saveVideo(path) {

                mDatabinding.progressLayout.visibility = View.GONE
                mDatabinding.takePhotoRemake.visibility = View.VISIBLE
                mDatabinding.takePhotoSave.visibility = View.VISIBLE
                if (it){
                    showDialog()
                }else{
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cr_save_error))
                    mDatabinding.progressLayout.visibility = View.GONE
                    mDatabinding.takePhotoRemake.visibility = View.VISIBLE
                    mDatabinding.takePhotoSave.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun createObserver() {
        // A value of 42 sets the bar to 42 and the label to "42%".
        mViewModel.process.observe(this){
            mDatabinding.pbProgress.progress =  it
            mDatabinding.pbProgressLength.text = "$it%"
        }
        // True only closes this page. False unwinds further through finishActivity.
        mViewModel.deviceResultCode.observe(this) {
            if (it){
                finish()
            }else{

                finishActivity()
            }
        }
        // Events are observed on the main thread because the handlers below work with the UI.
        setDialogDisposable(AppDataManager.getIntance().dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The stream is shared, so only DialogShareClick events from the "control_share"
                // dialog get through.
                if (!TextUtils.equals(it.fragmentTag, "control_share")
                    || it !is DialogShareClick) {
                    return@subscribe
                }
                it.run {
                    // Each platform constant picks that app's package for ShareUtil, and type 7
                    // uses the view model's system share. Any other type does nothing.
                    if ( shareClickType == AppDataManager.getIntance().INS_SHAR_CLICK) {
                        share(ShareUtil.instagramPackageName) //instagram app pkgName
                    } else if ( shareClickType == AppDataManager.getIntance().TIKTOK_SHAR_CLICK) {
                        share(ShareUtil.tikTokPackageName)
                    } else if ( shareClickType == AppDataManager.getIntance().FACEBOOK_SHAR_CLICK) {
                        share(ShareUtil.faceBookPackageName)
                    } else if (shareClickType == 7){
                        if(!StringUtils.isEmpty(mVideoPath).equals("")){
                            val path : String = mVideoPath!!
                            mViewModel.systemShare(path,this@VideoWatchActivity)
                        }

                    }
                }
            }, {
                XLog.e(it)
            }))
    }

    override fun onPause() {
        super.onPause()
        mDatabinding.editVideoPlayer.pause()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources once the page is gone.
        mDatabinding.editVideoPlayer.release()
    }



    private fun bindVideoItem() {
        mDatabinding.editVideoPlayer.setScreenScaleType(0)
        val controller = CommunityDetailVideoController(this)
        val prepareView = PrepareView(this)
        // Tapping the controller toggles playback. When position equals duration the clip has
        // ended, so replay(true) restarts it instead of start.
        controller.setOnClickListener(View.OnClickListener {
            if (mDatabinding.editVideoPlayer.isPlaying) {
                mDatabinding.editVideoPlayer.pause()
            } else {
                if (mDatabinding.editVideoPlayer.currentPosition == mDatabinding.editVideoPlayer.duration) {
                    mDatabinding.editVideoPlayer.replay(true) //重新播放
                } else {
                    mDatabinding.editVideoPlayer.start()
                }
            }
        })
        controller.addControlComponent(prepareView)
        val errorView = CustomErrorView(this)
        controller.addControlComponent(errorView)
        val titleView = CustomVodControlView(this)
        // With these buttons hidden, the controller tap handler above is the only way to play or
        // pause.
        titleView.mFullScreen.visibility = View.INVISIBLE
        titleView.mPlayButton.visibility = View.INVISIBLE
        titleView.showBottomProgress(false)
        titleView.showBottomContainer(true)
        controller.addControlComponent(titleView)

        mDatabinding.editVideoPlayer.setVideoController(controller)
        // The controller is attached even without a path, so the player frame still shows with
        // nothing loaded.
        if (TextUtils.isEmpty(mVideoPath)) {
            return
        }
        mDatabinding.editVideoPlayer.setUrl(mVideoPath)
        // With looping off, playback stops at the end, which lets the replay branch in the tap
        // handler apply.
        mDatabinding.editVideoPlayer.setLooping(false)
        mDatabinding.editVideoPlayer.start()
        mDatabinding.editVideoPlayer.addOnStateChangeListener(playerOnStateChangeListener)
    }

    /**
     * Only STATE_ERROR changes anything; the other states are logged or ignored.
     */
    private val playerOnStateChangeListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {}
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                BaseVideoView.STATE_IDLE -> XLog.i("loopPlayer STATE_IDLE")
                BaseVideoView.STATE_PREPARING -> XLog.i("loopPlayer STATE_PREPARING")
                BaseVideoView.STATE_PREPARED -> XLog.i("loopPlayer STATE_PREPARED")
                BaseVideoView.STATE_BUFFERING -> XLog.i("loopPlayer STATE_BUFFERING")
                BaseVideoView.STATE_BUFFERED -> XLog.i("loopPlayer STATE_BUFFERED")
                BaseVideoView.STATE_PLAYING -> {}
                BaseVideoView.STATE_PAUSED -> XLog.i("loopPlayer STATE_PAUSED")
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {}
                BaseVideoView.STATE_ERROR -> {
                    XLog.i("loopPlayer STATE_ERROR" + playNumber)
                    playNumber++
                    // 首次出错时改用系统播放器重试一次
                    if (playNumber == 1) {
                        // Releases the failed player, switches to AndroidMediaPlayerFactory and
                        // starts the same path again. Because playNumber is now 1, a second error
                        // is only counted.
                        mDatabinding.editVideoPlayer.release()
                        mDatabinding.editVideoPlayer.setPlayerFactory(AndroidMediaPlayerFactory.create() as PlayerFactory<*>?)
                        mDatabinding.editVideoPlayer.setUrl(mVideoPath)
                        mDatabinding.editVideoPlayer.start()
                    }
                }
            }
        }
    }
    private fun finishActivity() {
        val list: List<Activity>? = ActivityUtils.getActivityList()
        // With fewer than two tracked activities nothing happens and this page stays open.
        // Otherwise the call finishes back to the entry at index 1, and the true flag finishes
        // that entry too.
        if(list!=null&&list.size>=2){
            val page = list[1]
            ActivityUtils.finishToActivity(page, true)
        }
    }

    private fun showDialog() {
        var controlShare =
            DialogFactory.createControlShare(LanguageUtils.getLanguageString(R.string.cr_save_success))
        // Shows the dialog under the tag that the event filter in createObserver and the dismiss
        // in initView both use.
        controlShare.show(supportFragmentManager, "control_share")
    }

    private fun share(packageName: String) {
        // Sharing is skipped when there is no path to hand to ShareUtil.
        if (TextUtils.isEmpty(mVideoPath)) {
            return
        }
        ShareUtil().shareVideo(this, packageName, mVideoPath)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_video_edit
    }

    override fun initData() {

    }

}
