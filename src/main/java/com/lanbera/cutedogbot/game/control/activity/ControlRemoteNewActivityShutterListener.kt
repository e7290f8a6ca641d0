package com.lanbera.cutedogbot.game.control.activity

import com.lanbera.cutedogbot.databinding.ActivityControlRemoteNewBinding
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton

internal class ControlRemoteNewActivityShutterListener(
    private val activity: ControlRemoteNewActivity
) : CameraShutterButton.OnShutterListener {
    /**
     * Starts the on-screen recorder and the remote recording together and resets the shown time to
     * 0.
     */
    override fun onActionDown(recordType: Int) {
        val binding = activity.mDatabinding as ActivityControlRemoteNewBinding
        binding.webRtcRecord.startRecord()
        val binding2 = activity.mDatabinding as ActivityControlRemoteNewBinding
        // 0 is View.VISIBLE.
        binding2.recordTimeGroup.setVisibility(0)
        val binding3 = activity.mDatabinding as ActivityControlRemoteNewBinding
        // getMaxTime is in milliseconds, so 15000 gives "s /15s".
        binding3.recordTimeUnit.setText("s /" + ((activity.mDatabinding as ActivityControlRemoteNewBinding).webRtcRecord.getMaxTime() / 1000) + "s")
        val binding4 = activity.mDatabinding as ActivityControlRemoteNewBinding
        binding4.recordTime.setText("0")
        activity.insideControl?.startRecord(activity.recordWebRtcVideoPath)
    }

    override fun onStopRecord() {
        val binding = activity.mDatabinding as ActivityControlRemoteNewBinding
        binding.webRtcRecord.stopRecord()
        activity.recordVideoSuccess()
    }

    /**
     * Unlike onStopRecord, this does not call stopRecord on the view.
     */
    override fun onAutoRecordSuccess() {
        activity.recordVideoSuccess()
    }

    override fun recordTimeChange(secondMillTime: Int) {
        val binding = activity.mDatabinding as ActivityControlRemoteNewBinding
        // Integer division truncates, so 2999 ms shows 2.
        binding.recordTime.setText((secondMillTime / 1000).toString())
    }
}
