/*
 * Wires the shutter button to WebRTC recording: a press starts the recorder view and the control's
 * recording to the activity's path, a stop or auto-completion calls the activity's success
 * handler, and ticks refresh the seconds label.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import android.view.View
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton

class RecordShutterListener(private val activity: ControlIntranetActivity) : CameraShutterButton.OnShutterListener {
    override fun onActionDown(recordType: Int) {
        activity.mDatabinding.webRtcRecord.startRecord()
        activity.mDatabinding.recordTimeGroup.visibility = View.VISIBLE
        // With maxTime 15000 ms the unit label reads "s /15s".
        activity.mDatabinding.recordTimeUnit
            .text = "s" + " /" + (activity.mDatabinding.webRtcRecord.maxTime / 1000) + "s"
        activity.mDatabinding.recordTime.text = "0"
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
        // Milliseconds are truncated to whole seconds, so 2500 shows "2".
        activity.mDatabinding.recordTime
            .text = (secondMillTime / 1000).toString()
    }
}
