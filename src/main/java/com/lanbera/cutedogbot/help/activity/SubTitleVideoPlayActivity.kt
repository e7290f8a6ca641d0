/*
 * Plays a single help video with a subtitle overlay, using values passed in the launching intent.
 * initData reads the extras, records an enter event with the course id and sets up the player.
 * When a subtitle path was given, it also asks the view model to download it. The srtLiveData
 * observer then hands the entries to the controller, which drives the subtitle text view. Playback
 * pauses and resumes with the activity, and onDestroy records an exit event with the fraction
 * watched before releasing the player.
 */
package com.lanbera.cutedogbot.help.activity

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivitySubTitleVideoPlayBinding
import com.lanbera.cutedogbot.help.viewmodel.SubTitleViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.srt.SRTBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.CompleteView
import com.lanbera.cutedogbot.widget.video.CustomErrorView
import com.lanbera.cutedogbot.widget.video.controller.VideoViewSrtController
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import java.util.LinkedHashMap

import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

class SubTitleVideoPlayActivity : BaseCommonTitleActivity<ActivitySubTitleVideoPlayBinding,SubTitleViewModel>() {
    private var videoUrl :String? = null
    private var videoThum :String? = null
    /**
     * Kept in a field so the subtitle observer can pass entries to it after setup.
     */
    var controller: VideoViewSrtController? = null
    private var subtitleDownLoadUrl : String? = null
    /**
     * Stays 0 when the intent carries no course id; it is sent with both the enter and the exit
     * event.
     */
    private  var courseId :Int =0
    override fun getLayoutId()= R.layout.activity_sub_title_video_play

    override fun initData() {
        intent?.apply {
           titleText.text = getStringExtra("title")
            // A missing extra leaves this field null, so the download below is skipped.
            subtitleDownLoadUrl  =getStringExtra("subtitleDownLoadUrl")
            courseId = getIntExtra("course_id",0)
            // The intent carries relative paths, which are joined to ApiHelper.baseFileUrl here.
            videoUrl = ApiHelper.baseFileUrl+(getStringExtra("videoUrl"))
            videoThum = ApiHelper.baseFileUrl+(getStringExtra("videoThum"))
            // The event payload has an "event_id" key and a nested "property" map that holds the
            // course id.
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["event_id"] = "help.video.enter"
            val map1: MutableMap<String, Any> = LinkedHashMap()
            map1["id"]=courseId
            map["property"]=map1
            AppDataManager.intance.appViewModel.postDataPointApp(map)
        }
        mDatabinding.includeContent.setBackgroundResource(R.color.transparent)
        titleBack.setImageResource(R.drawable.icon_back_photo)
        playVideo(StringUtils.isEmpty(videoUrl))
        subtitleDownLoadUrl?.apply {
            mViewModel.downLoadVideoSrt(ApiHelper.baseFileUrl+this)
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(result: String) {
        mDatabinding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        controller = VideoViewSrtController(this)
        controller?.apply {
            setSrtTextView(mDatabinding.srtText)
            // Gives the subtitle text a translucent black background with a 16dp corner setting.
            ViewColorUtils.setShapeSolid(
                mDatabinding.srtText,
                ViewColorUtils.getColor(R.color.black_translucent_40),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
            )
        }
        val prepareView: PrepareView = PrepareView(this) //准备播放界面
        prepareView.setClickStart() // 开始播放事件
        val thumb: ImageView = prepareView.findViewById(R.id.thumb) //封面图
        GlideUtils.setImageUrl(videoThum,thumb)
        // Components are added in order: cover and start view, completion view, error view, then
        // the control bar.
        controller?.addControlComponent(prepareView)
        val completeView = CompleteView(this) //自动完成播放界面
        controller?.addControlComponent(completeView)
        val errorView: CustomErrorView = CustomErrorView(this) //错误界面
        controller?.addControlComponent(errorView)
        val controlView: VodControlView = VodControlView(this) //点播控制条
        val fullscreenView: ImageView = controlView.findViewById(R.id.fullscreen)
        // The fullscreen button is hidden and the bottom progress bar is turned off, so the
        // control bar shows only its other controls.
        fullscreenView.visibility = View.INVISIBLE
        controlView.showBottomProgress(false)
        controller?.addControlComponent(controlView)
        mDatabinding.videoview.setVideoController(controller)

        play(mDatabinding.videoview,result,false)
    }


    override fun switchLanguage() {

    }

    override fun initClick() {

    }

    /**
     * Releases any earlier playback before setting the new URL, so repeated calls start fresh.
     * Exceptions are printed and logged rather than thrown.
     */
    private fun play(mViewVideoView: VideoView, videoName: String, isLoop: Boolean = false) {
        try {
            //准备播放
            mViewVideoView.release()
            mViewVideoView.setUrl(videoName)
            mViewVideoView.setLooping(isLoop)
            mViewVideoView.start()

        }catch (e:Exception){
            e.printStackTrace()
            XLog.e(e)
        }

    }

    override fun createObserver() {
        // The observed value is cast to a nullable mutable list of SRTBean before it is handed to
        // the controller.
        mViewModel.srtLiveData.observe(this, Observer {srtData -> controller?.setSrtData(srtData as MutableList<SRTBean>?) })
    }

    override fun onResume() {
        super.onResume()
        mDatabinding.videoview.resume()
    }

    override fun onPause() {
        super.onPause()
        mDatabinding.videoview.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["event_id"] = "help.video.exit"
        val map1: MutableMap<String, Any> = LinkedHashMap()
        map1["id"]=courseId
        val duration: Long = mDatabinding.videoview.duration
        // Progress is a fraction of the video watched: at 30000 ms of a 120000 ms video it is
        // 0.25. A duration of zero or less gives 0f, which avoids dividing by zero.
        map1["progress"]=if (duration>0) {
            mDatabinding.videoview.currentPosition/duration.toFloat()
        }else 0f
        map["property"]=map1
        AppDataManager.intance.appViewModel.postDataPointApp(map)
        // Runs after the position and duration have been read, since both come from the player.
        mDatabinding.videoview.release()
    }
}
