/*
 * Plays one video whose title, file path and thumbnail path come in as intent extras. initData
 * reads the extras and prefixes both paths with ApiHelper.baseFileUrl, then playVideo builds a
 * StandardVideoController with prepare, completion, error and on-demand control components before
 * handing the URL to play. onResume, onPause and onDestroy forward to the same VideoView, so
 * playback follows the screen's visibility and the player is released when the activity goes away.
 */
package com.lanbera.cutedogbot.help.activity

import android.view.View
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityProblemVideodetailsBinding
import com.lanbera.cutedogbot.help.viewmodel.ProblemVideoTeachViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.CompleteView
import com.lanbera.cutedogbot.widget.video.CustomErrorView
import com.lorvinix.lib.utlis.StringUtils
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView
import com.lanbera.cutedogbot.R

class VideoPlayDetailsActivity: BaseCommonTitleActivity<ActivityProblemVideodetailsBinding, ProblemVideoTeachViewModel>() {

    /**
     * Set only in initData, before playVideo reads them; before that they are null.
     */
    private var videoUrl: String? =null
    private var videoThum: String? =null

    override fun getLayoutId(): Int =R.layout.activity_problem_videodetails

    override fun createObserver() {

    }

    override fun initData() {
        // Inside apply, getStringExtra is called on the intent itself.
        intent?.apply {
            titleText.text=getStringExtra("title")
            videoUrl=ApiHelper.baseFileUrl+getStringExtra("videoUrl")
            videoThum=ApiHelper.baseFileUrl+getStringExtra("videoThum")
        }
        mDatabinding.includeContent.setBackgroundResource(R.color.transparent)
        titleBack.setImageResource(R.drawable.icon_back_photo)
        // playVideo gets the String that StringUtils.isEmpty returns for videoUrl and uses it as
        // the URL to play, so the extras must be read above first.
        playVideo(StringUtils.isEmpty(videoUrl))
    }

    override fun initClick() {

    }

    override fun switchLanguage() {

    }

    private fun playVideo(result: String) {
        mDatabinding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        val controller = StandardVideoController(this)
        val prepareView = PrepareView(this)
        // Lets a tap on the prepare view start playback; the thumbnail is loaded into its thumb
        // image so it shows before the video begins.
        prepareView.setClickStart()
        val thumb: ImageView = prepareView.findViewById(R.id.thumb)
        GlideUtils.setImageUrl(videoThum, thumb)
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(CustomErrorView(this))
        val vodControlView = VodControlView(this)
        val fullscreen: ImageView = vodControlView.findViewById(R.id.fullscreen)
        // INVISIBLE hides the fullscreen button but keeps its space in the control bar; the bottom
        // progress bar is turned off as well.
        fullscreen.visibility=View.INVISIBLE
        vodControlView.showBottomProgress(false)
        controller.addControlComponent(vodControlView)
        // The controller is attached before play is called, so its components receive the player's
        // state from the first frame.
        mDatabinding.videoview.setVideoController(controller)
        play(videoView = mDatabinding.videoview, result)
    }

    /**
     * Calling release before setUrl drops any earlier source. isLoop defaults to false, so the
     * video plays once. Any exception is printed and logged but not rethrown, so the activity
     * stays open.
     */
    private fun play(videoView: VideoView, videoName: String,
                     isLoop: Boolean=false) {
        try {
            videoView.let {
                it.release()
                it.setUrl(videoName)
                //视频循环播放播放
                it.setLooping(isLoop)
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    override fun onResume() {
        super.onResume()
        mDatabinding.videoview.resume();
    }

    override fun onPause() {
        super.onPause()
        mDatabinding.videoview.pause()
    }

    /**
     * After this release the view has no source; playing again would need another setUrl.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabinding.videoview.release()
    }
}
