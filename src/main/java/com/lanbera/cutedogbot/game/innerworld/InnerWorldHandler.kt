package com.lanbera.cutedogbot.game.innerworld

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.lanbera.cutedogbot.socket.CommDataFactory

// Counts down once per second; on timeout hides the choices and sends an empty answer
class InnerWorldHandler(private val activity: InnerWorldActivity, looper: Looper) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // timeOver is decremented before the check, so a start of 5 shows 4 down to 0, with
        // progress -40 to 0.
        if (msg.what == 1) {
            activity.timeOver -= 1
            if (activity.timeOver >= 0) {
                activity.circleProgress?.setText(activity.timeOver.toString())
                activity.circleProgress?.setProgress(-(activity.timeOver * 10))
                sendEmptyMessageDelayed(1, 1000L)
            } else {
                // No further message is queued, so the countdown ends here.
                activity.visibleABC(View.GONE)
                CommDataFactory.sendChatGptAnswerCommand(0)
            }
        }
    }
}
