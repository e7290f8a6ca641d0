/*
 * Ties the shutter button's events to the activity's WebRTC recorder and timer views. Pressing
 * starts recording and shows a seconds counter, and both a manual stop and an automatic finish
 * hand off to recordVideoSuccess.
 */
package com.lanbera.cutedogbot.game.control.activity

import android.view.View
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton

internal class ControlRemoteNewActivityShutterListener(
    private val activity: ControlRemoteNewActivity
) : CameraShutterButton.OnShutterListener {
    override fun onActionDown(recordType: Int) {
        activity.mDatabinding.webRtcRecord.startRecord()
        activity.mDatabinding.recordTimeGroup.setVisibility(View.VISIBLE)
        // Shows the limit in whole seconds, so a getMaxTime of 15000 ms gives "s /15s".
        activity.mDatabinding.recordTimeUnit.setText("s /" + (activity.mDatabinding.webRtcRecord.getMaxTime() / 1000) + "s")
        activity.mDatabinding.recordTime.setText("0")
        activity.insideControl?.startRecord(activity.recordWebRtcVideoPath)
    }

    override fun onStopRecord() {
        activity.mDatabinding.webRtcRecord.stopRecord()
        activity.recordVideoSuccess()
    }

    override fun onAutoRecordSuccess() {
        activity.recordVideoSuccess()
    }

    override fun recordTimeChange(secondMillTime: Int) {
        // Integer division drops partial seconds, so 2999 ms shows 2.
        activity.mDatabinding.recordTime.setText((secondMillTime / 1000).toString())
    }
}
