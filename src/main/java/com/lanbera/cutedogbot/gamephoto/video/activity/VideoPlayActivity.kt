/*
 * Plays one local video on a loop behind a cover image, using a controller with prepare,
 * completion, error and playback-control layers. startActivity passes the video path and thumbnail
 * path as extras. initView builds the controller and picks out the cover ImageView, and initData
 * reads the extras, loads the cover into that view and starts playback. The player follows the
 * activity lifecycle, pausing, resuming and releasing with it.
 */
package com.lanbera.cutedogbot.gamephoto.video.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityVideoPlayBinding
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.CompleteView
import com.lanbera.cutedogbot.widget.video.CustomErrorView
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayActivity : BaseCommonTitleActivity<ActivityVideoPlayBinding, BaseViewModel>() {
    private var vVideoPlayer: VideoView? = null

    private var videoPath: String? = null
    private var videoThumbPath: String? = null
    companion object {
        /**
         * These extra keys must match the ones read in initData exactly, including the spelling
         * "VideoThumFilePath".
         */
        fun startActivity(activity: Activity, fileName: String, videoThumbPath: String) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra("VideoFilePath",fileName)
            intent.putExtra("VideoThumFilePath",videoThumbPath)
            activity.startActivity(intent)
        }
    }

    /**
     * Cover image inside the PrepareView; it stays null until initView runs, and initData relies
     * on it being set by then.
     */
    var thumb : ImageView ?= null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun initView() {
        super.initView()
        vVideoPlayer = mDatabinding.videoPreview
        val controller = StandardVideoController(this)
        val completeView = PrepareView(this)
        // Lets a tap on the prepare view start playback.
        completeView.setClickStart()
        thumb = completeView.findViewById<ImageView>(R.id.thumb)
        //准备播放界面，包括封面和一个开始播放按钮
        controller.addControlComponent(completeView)
        //自动完成播放界面
        controller.addControlComponent(CompleteView(this))
        //错误界面
        controller.addControlComponent(CustomErrorView(this))
        //点播控制界面
        val titleView = VodControlView(this)
        //隐藏全屏按钮
        val download = titleView.findViewById<ImageView>(R.id.fullscreen)
        // INVISIBLE rather than GONE keeps the button's space in the control bar layout.
        download.visibility = View.INVISIBLE
        //不显示底部进度条
        titleView.showBottomProgress(false)
        controller.addControlComponent(titleView)
        vVideoPlayer?.setVideoController(controller)
    }

    override fun initData() {
        val intent =intent
        this.videoPath = intent.getStringExtra("VideoFilePath")
        this.videoThumbPath = intent.getStringExtra("VideoThumFilePath")
        mDatabinding.includeContent.setBackgroundResource(R.color.transparent)
        GlideUtils.setImageUrl(videoThumbPath,thumb)
        // The path comes straight from the extra, so a missing extra passes null here.
        vVideoPlayer?.setUrl(videoPath)
        vVideoPlayer?.setLooping(true)
        vVideoPlayer?.start()
    }

    override fun initClick() {
        // The back arrow in the title bar closes the activity.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    override fun createObserver() {
    }

    override fun switchLanguage() {
    }
    override fun onResume() {
        super.onResume()
        // Playback is paused in onPause and resumed here, so it stops while the activity is not in
        // the foreground.
        vVideoPlayer?.resume()
    }
    override fun onPause() {
        super.onPause()
        vVideoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        vVideoPlayer?.release()
    }
}
