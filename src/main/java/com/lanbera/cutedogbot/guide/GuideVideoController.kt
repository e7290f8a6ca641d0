/*
 * Drives the guide's steps from video playback position. setProgress checks each reported position
 * against time marks, all shifted by the activity's plusTime, and reads the activity's stepNumber
 * string. A mark then either moves to a new step and calls executeNext, or seeks back so a stretch
 * of video repeats until stepNumber changes.
 */
package com.lanbera.cutedogbot.guide

import android.text.TextUtils
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

class GuideVideoController(
    private val activity: NewGuideFirstActivity) : NewBaseVideoController(
        activity) {
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            // Only play state 3 is handled, by calling startProgress; every other state goes just
            // to the base class.
            3 -> {
                startProgress()
            }
        }
    }

    // Loops or advances the guide video depending on the current step and playback position
    override fun setProgress(
        duration: Int,
        position: Int) {
        // Step "2.0" is checked before the else chain: with plusTime 0 it fires at 20417 ms,
        // becomes "4.0" and runs executeNext. In the chain the first matching branch wins, so one
        // tick makes at most one seek or step change.
        if(position>=20417+activity.plusTime && TextUtils.equals(activity.stepNumber, "2.0")){
            activity.stepNumber = "4.0"
            activity.executeNext()
        }else{
            if(position>=22192+activity.plusTime && TextUtils.equals(activity.stepNumber, "4.0")){
                // Step "4.0" loops: with plusTime 0, reaching 22192 seeks back to 20850, so about
                // 1.3 s repeats.
                activity.mDatabinding.videoView.seekTo(20850+activity.plusTime)
            }else if(position>=39250+activity.plusTime && TextUtils.equals(activity.stepNumber, "5.0")){
                activity.stepNumber = "6.0"
                activity.executeNext()
            }else if(position>=57775+activity.plusTime && (TextUtils.equals(activity.stepNumber, "6.0")
                    || TextUtils.equals(activity.stepNumber, "7.0") || TextUtils.equals(activity.stepNumber, "8.0"))){
                // Steps "6.0" to "8.0" share one loop, from 57775 back to 55833.
                activity.mDatabinding.videoView.seekTo(55833+activity.plusTime)
            }else if(position>=68250+activity.plusTime && TextUtils.equals(activity.stepNumber, "9.0")){
                activity.stepNumber = "10.0"
                activity.executeNext()
            }else if(position>=70708+activity.plusTime && (TextUtils.equals(activity.stepNumber, "10.0") || TextUtils.equals(activity.stepNumber, "12.0"))){
                activity.mDatabinding.videoView.seekTo(68250+activity.plusTime)
            }else if(position>=48875+activity.plusTime && (TextUtils.equals(activity.stepNumber, "11.0"))){
                activity.stepNumber = "13.0"
                activity.executeNext()
            }else if(position >= 51192+activity.plusTime && (TextUtils.equals(activity.stepNumber, "13.0") || TextUtils.equals(activity.stepNumber, "14.0") || TextUtils.equals(activity.stepNumber, "15.0") || TextUtils.equals(activity.stepNumber, "15.0.1")|| TextUtils.equals(activity.stepNumber, "15.0.2"))){
                // Steps "13.0" through "15.0.2" loop between 49000 and 51192, just after the
                // "11.0" mark at 48875.
                activity.mDatabinding.videoView.seekTo(49000+activity.plusTime)
            }else if(position>=duration-20 && (TextUtils.equals(activity.stepNumber, "16.0"))){
                // Step "16.0" is timed from the video end, not a fixed mark: within 20 ms of
                // duration it shows the waiting hint and starts its animation, and plusTime does
                // not shift this check.
                activity.mDatabinding.bottomHit.visibility = View.VISIBLE
                activity.mDatabinding.bottomHit.text = LanguageUtils.getLanguageString(R.string.gd_50_wait)
                activity.startGuideBottomHitAnimatable()
            }else if(position>=22192+activity.plusTime && (TextUtils.equals(activity.stepNumber, "17.0"))){
                // Step "17.0" loops from 22192 back to 20417.
                activity.mDatabinding.videoView.seekTo(20417+activity.plusTime)
            }else if(position>=27483+activity.plusTime && (TextUtils.equals(activity.stepNumber, "19.0") ||
                            TextUtils.equals(activity.stepNumber, "18.0") || TextUtils.equals(
                        activity.stepNumber, "20.0") || TextUtils.equals(activity.stepNumber, "21.0")|| TextUtils.equals(activity.stepNumber, "21.0.1") || TextUtils.equals(activity.stepNumber, "21.0.2"))){
                // Steps "18.0" to "21.0.2" repeat the section from 25750 to 27483.
                activity.mDatabinding.videoView.seekTo(25750+activity.plusTime)

            }else if(position>=70708+activity.plusTime && (TextUtils.equals(activity.stepNumber, "22.0") || TextUtils.equals(activity.stepNumber, "27.0"))){
                // Same 68250–70708 loop used by "10.0" and "12.0".
                activity.mDatabinding.videoView.seekTo(68250+activity.plusTime)
            }else if(position>=73417+activity.plusTime && (TextUtils.equals(activity.stepNumber, "26.0") || TextUtils.equals(activity.stepNumber, "28.0"))){
                // At 73417 step "28.0" becomes "29.0" and jumps to 29375, while "26.0" jumps to
                // 63917 and becomes "27.0", whose loop above then holds it.
                if(TextUtils.equals(activity.stepNumber, "28.0")){
                    activity.stepNumber = "29.0"
                    activity.mDatabinding.videoView.seekTo(29375+activity.plusTime)
                }else{
                    activity.mDatabinding.videoView.seekTo(63917+activity.plusTime)
                    activity.stepNumber = "27.0"
                }
                XLog.i("stepNumber======"+activity.stepNumber+"    position >= 73417      mDatabinding.videoView.currentPosition=="+
                        activity.mDatabinding.videoView.currentPosition+"     position=="+position)
            }else if(position>=31155+activity.plusTime && (TextUtils.equals(activity.stepNumber, "29.0"))){
                // Step "29.0" loops from 31155 back to 29375.
                activity.mDatabinding.videoView.seekTo(29375+activity.plusTime)
            }
        }
    }
}
