/*
 * Backs the intranet control screen: it saves recorded video to the album off the main thread,
 * opens the system share sheet for a photo or video, runs a 30-second countdown that signals its
 * end through kvsTimerFinish, and sends control commands through CommDataFactory. Movement
 * commands are throttled by lastTimeStamp and delayedTime unless the caller asks to bypass that.
 * Every command send is skipped while MmkvManager.photoDebug is set. Call startKvsDownTimer again
 * to restart the countdown, and stopKvsDownTimer to end it without the event.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.ConstantsVideo
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.gamephoto.creative.updateFreedomActionSelection
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

class ControlIntranetViewModel : FreedomCreationViewModel() {

    private var kvsDownTimer: CountDownTimer? = null

    //可以理解为发送番的时戳
    private var lastTimeStamp: Long = 0
    var kvsTimerFinish: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Minimum gap in milliseconds between throttled movement sends.
     */
    private var delayedTime = 20

    /**
     * Saves the reset action, then refills the selection when it held six or more.
     */
    suspend fun deleteAction(itemBean: FreedomAction, oldSelectNum: Int, activity: ControlIntranetActivity) {
        updateFreedomActionSelection(activity, itemBean)
    }

    fun saveVideo(filePath: String,result:(Boolean)->Unit) {
        // Saving runs on the IO dispatcher, and the callback is then posted to the Main dispatcher
        // so it can update the UI.
        viewModelScope.launch(Dispatchers.IO) {
            val saveOK = FileTricks.saveVideoToAlbumIfNeed(filePath, true)
            viewModelScope.launch(Dispatchers.Main) {
                result(saveOK)
            }
        }
    }

    /**
     * 系统分享
     * */
    fun systemShare(photoPath: String, activity: ControlIntranetActivity, type:Int = 2) {
        val weakActivity = WeakReference(activity)
        // Nothing happens for an empty path or a missing activity.
        if (TextUtils.isEmpty(photoPath) || weakActivity.get() == null) return
        try {
            val file = File(photoPath)
            // getUriForFile throws when the file lies outside the provider's configured paths; the
            // catch below swallows that, so no share sheet appears.
            val fileUri = FileProvider.getUriForFile(
                weakActivity.get()!! as Context,
                ConstantsVideo.FILE_PROVIDER,
                file
            )
            val share = Intent()
            share.action = Intent.ACTION_SEND
            // Type 1 shares as an image; any other value, including the default 2, shares as
            // video.
            if (type == 1){
                share.type = "image/*"
            }else{
                share.type = "video/*"
            }
            share.putExtra(Intent.EXTRA_STREAM, fileUri)
            // Lets the receiving app read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            weakActivity.get()!!.startActivity(
                Intent.createChooser(
                    share,
                    LanguageUtils.getLanguageString(R.string.cm_share_title)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun startKvsDownTimer() {
        // Cancelling first means each call builds a fresh 30-second timer, so the null check below
        // always passes.
        stopKvsDownTimer()
        val time = (30 * 1000).toLong()
        if(kvsDownTimer == null) {
            kvsDownTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    XLog.d("startKvsDownTimer onFinish")
                    // postValue lets the event be set from any thread.
                    kvsTimerFinish.postValue(true)
                }

            }
        }
        kvsDownTimer?.start()
        XLog.d("startKvsDownTimer")
    }

    fun stopKvsDownTimer() {
        XLog.d("stopKvsDownTimer")
        kvsDownTimer?.cancel()
        kvsDownTimer = null
    }

    override fun sendRightAllCommand(speed: Int, radian: Int, leftWaist: Int, rightWaist: Int, leftEar: Int, rightEar: Int,isNoTime:Boolean) {
        if (MmkvManager.photoDebug) return
        // With delayedTime at 20, a call 15 ms after the last send is dropped, while one 21 ms
        // after is sent and resets the stamp. When isNoTime is true, the command is always sent
        // and the stamp is left unchanged.
        if (System.currentTimeMillis() - lastTimeStamp > delayedTime && !isNoTime) {
            lastTimeStamp = System.currentTimeMillis()
            CommDataFactory.sendAllControlCommand(103, speed, radian, leftWaist, rightWaist, leftEar, rightEar)
        }else if (isNoTime) {
            CommDataFactory.sendAllControlCommand(103, speed, radian, leftWaist, rightWaist, leftEar, rightEar)
        }

    }

    fun sendStartUpCommand(actionNumber: Int) {
        if (MmkvManager.photoDebug) return
        CommDataFactory.sendControlCommand(101, actionNumber)
    }

    fun sendActionStartupCommand(actionNumber: Int) {
        if (MmkvManager.photoDebug) return
        CommDataFactory.sendControlCommand(104, actionNumber)
    }
}
