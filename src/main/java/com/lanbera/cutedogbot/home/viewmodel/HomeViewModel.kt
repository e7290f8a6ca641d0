/*
 * Drives the home screen: three form POST requests fetch the lock task list, the robot's info and
 * the user's robots, each publishing its outcome through its own SingleLiveEvent while a loading
 * dialog is opened before and closed after. Each request sends the token as a Cookie header and
 * the language-wrapped parameters as one "param" field. observeMonitorDeviceUtils turns the socket
 * connection state and an osType into a numeric status for the caller, updates the binding's texts
 * and shows or hides the OS status box. Showing and hiding go through one shared AnimatorSet, so a
 * new call cancels the animation still running.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserRobots
import com.lanbera.cutedogbot.base.viewmodel.BaseMainGameViewModel
import com.lanbera.cutedogbot.databinding.FragmentHomeBinding
import com.lanbera.cutedogbot.home.bean.TaskLineBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class HomeViewModel : BaseMainGameViewModel() {

    /**
     * Held across calls so each new box animation can cancel the one before it.
     */
    private var setAnimation: AnimatorSet? = null
    /**
     * Receives the last SSID from postRobotInfo, or "" when the response has none; nothing is
     * posted when that request fails.
     */
    val wifiInfoEvent = SingleLiveEvent<String>()

    /**
     * Receives the parsed lock task list, or null when the request or parsing fails.
     */
    val singleEvent = SingleLiveEvent<TaskLineBean>()

    /**
     * The same showDialog flag is given to isShowDialog and isCloseDialog, so the close call
     * always matches the open call.
     */
    fun postLockTaskList(showDialog: Boolean = false) {
        val map = LinkedHashMap<String, Any>()
        map["category"] = 2
        isShowDialog(showDialog)

        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/locktask/locktasklist"
            // This only builds the request; nothing is sent until await() runs inside the flow
            // below.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<TaskLineBean>() {})
            // Calling await() inside flow lets catch handle network and parse errors instead of
            // them escaping the coroutine.
            flow { emit(await.await()) }
                .catch {
                    XLog.e(
                        "msg==" + it.getErrorMsg()
                                + "    code==" + it.getErrorCode()
                                + "    requestUrl==" + requestUrl
                    )
                    singleEvent.value = null
                }.collect {
                    singleEvent.value = it
                }
            // Runs once the flow finishes on either the success path or the catch path.
            isCloseDialog(showDialog)
        }
    }

    /**
     * Numeric codes passed to result: connected gives 4 for OSTYPEZERO, 5 for OSTYPETHREE or
     * OSTYPEFIVE, and 6 for OSTYPEFOUR or OSTYPESIX. Disconnected gives 1 with no saved SN, 3 for
     * OSTYPEONE, and 2 for OSTYPEZERO or OSTYPETWO. Any other osType leaves result uncalled.
     */
    fun observeMonitorDeviceUtils(
        mDataBind: FragmentHomeBinding,
        osType: Int,
        result: ((type: Int) -> Unit),
    ) {
        // Resets the status text's scroll offset before new text is shown.
        mDataBind.ivRobotOs.scrollTo(0, 0)
        // The wifi name row is shown only while a device SN is stored.
        if (MmkvManager.apSN.isNullOrEmpty()) {
            mDataBind.wifiName.visibility = View.GONE
        } else {
            if (mDataBind.wifiName.visibility == View.GONE) {
                mDataBind.wifiName.visibility = View.VISIBLE
            }
        }
        XLog.i(
            "当前首页模式=" + SocketManager.getInstance().BRAIN_MODEL
                    + "   连接状态==" + osType
                    + "       mDataBind.ivRobotOs.width==" + mDataBind.ivRobotOs.width
                    + "         mDataBind.ivRobotOs.height==" + mDataBind.ivRobotOs.height
        )

        // Every connected case sets the text size first, then branches on osType.
        if (SocketManager.getInstance().isConnect) {
            ViewLayoutUtils.setTextSize(
                mDataBind.ivRobotOs.context,
                mDataBind.ivRobotOs,
                R.dimen.sp_12
            )
            if (osType == MonitorDeviceUtils.OSTYPEZERO) {
                result(4)
                mDataBind.connectLoona.text =
                    LanguageUtils.getLanguageString(R.string.connect_success)
            } else if (osType == MonitorDeviceUtils.OSTYPEFOUR) {
                result(6)
                mDataBind.ivRobotOs.text = ""
                executeAnimation(true, mDataBind.llConnectOs)
            } else if (osType == MonitorDeviceUtils.OSTYPETHREE) {
                val osId = SocketManager.getInstance().BRAIN_OS_ID
                // With a blank OS id nothing happens, and result is not called.
                if (!osId.isNullOrBlank()) {
                    // The box is shown only when the load callback's value is non-null; a null
                    // value hides it.
                    OsUtils.osLoadById(osId, mDataBind.ivRobotOs) { it ->
                        executeAnimation(it == null, mDataBind.llConnectOs)
                    }
                    result(5)
                }
            } else if (osType == MonitorDeviceUtils.OSTYPEFIVE) {
                val vitsMsg = SocketManager.getInstance().GPT_MESSAGE
                // A message of 4 bytes or fewer is ignored. For example, a 10-byte message gives a
                // 6-byte string built from bytes 4 to 9.
                if (vitsMsg != null && vitsMsg.size > 4) {
                    // the first 4 bytes are a header, the rest is UTF-8 text
                    val strLength = vitsMsg.size - 4
                    val msg = ByteArray(strLength)
                    System.arraycopy(vitsMsg, 4, msg, 0, msg.size)
                    // String(ByteArray) decodes with the platform default charset.
                    val str = String(msg)
                    mDataBind.ivRobotOs.text = str
                    result(5)
                    executeAnimation(TextUtils.isEmpty(str), mDataBind.llConnectOs)
                }
            } else if (osType == MonitorDeviceUtils.OSTYPESIX) {
                mDataBind.ivRobotOs.text = ""
                result(6)
                executeAnimation(true, mDataBind.llConnectOs)
            }
        } else {
            XLog.i("连接失败状态==$osType" + "  当前SN值 = " + MmkvManager.apSN)
            // With no saved SN the prompt to add a robot wins over any osType.
            if (MmkvManager.apSN.isNullOrEmpty()) {
                result(1)
                mDataBind.connectLoona.text =
                    LanguageUtils.getLanguageString(R.string.set_add_robot)
            } else {
                if (osType == MonitorDeviceUtils.OSTYPEONE) {
                    result(3)
                    mDataBind.connectLoona.text =
                        LanguageUtils.getLanguageString(R.string.connect_linking)
                } else if (osType == MonitorDeviceUtils.OSTYPEZERO
                    || osType == MonitorDeviceUtils.OSTYPETWO
                ) {
                    result(2)
                    mDataBind.connectLoona.text =
                        LanguageUtils.getLanguageString(R.string.connect_link)
                }
            }

            // Without a connection the status box is hidden whenever it is still visible.
            if (mDataBind.llConnectOs.visibility == View.VISIBLE) {
                executeAnimation(true, mDataBind.llConnectOs)
            }
        }
    }

    /**
     * true scales the box from 1 to 0 and then sets GONE; false scales it from 0 to 1 and then
     * sets VISIBLE, each over 200 ms.
     */
    private fun executeAnimation(
        mIsPlayClickBox: Boolean,
        llConnectOs: View
    ) {
        if (mIsPlayClickBox) {
            setBoxTranslationXAnimation(llConnectOs, 1f, 0f, 200, View.GONE)
        } else {
            setBoxTranslationXAnimation(llConnectOs, 0f, 1f, 200, View.VISIBLE)
        }
    }

    /**
     * Despite the parameter names, the animated properties are ScaleX and ScaleY. Both run
     * together from startTranslationX to endTranslationX for duration milliseconds. hide is the
     * visibility applied when the set ends.
     */
    fun setBoxTranslationXAnimation(
        view: View,
        startTranslationX: Float,
        endTranslationX: Float,
        duration: Int,
        hide: Int
    ) {
        if (setAnimation == null) {
            setAnimation = AnimatorSet()
        }
        // The previous AnimatorSet is cancelled and replaced by a new one before being built.
        // Animator.cancel() also calls the end listeners, so the earlier call's visibility is
        // applied first.
        setAnimation?.cancel()
        setAnimation = AnimatorSet()
        // ObjectAnimator resolves the "ScaleX" and "ScaleY" names to the view's scale setters by
        // reflection.
        val translationX1 = ObjectAnimator.ofFloat(view, "ScaleX", startTranslationX, endTranslationX)
        val translationY1 = ObjectAnimator.ofFloat(view, "ScaleY", startTranslationX, endTranslationX)
        setAnimation?.play(translationX1)?.with(translationY1)

        setAnimation?.duration = duration.toLong()
        // The visibility is applied only at the end, so during the animation the view keeps the
        // visibility it had before.
        setAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                view.visibility = hide
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        setAnimation?.start()
    }


    /**
     * The dialog flag is fixed at true here. ApiHelper.insetLanguage gets null because this
     * request has no parameters of its own.
     */
    fun postRobotInfo() {
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/robot/robotInfo"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<RobotInfo>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e(
                        "msg==" + msg
                                + "    code==" + code
                                + "    requestUrl==" + requestUrl
                    )
                    XLog.e("postRobotInfo err code==$code  msg==$msg")
                    // On failure only a retry toast is shown, and wifiInfoEvent is not posted.
                    ToastUtils.showFailed(R.string.set_try_again)
                }.collect {
                    XLog.i("postRobotInfo success" + it.list?.last_ssid)
                    // A missing list or SSID becomes "", so observers never receive null from this
                    // path.
                    wifiInfoEvent.value = it.list?.last_ssid ?: ""
                }
            isCloseDialog(true)
        }
    }

    val userDataRobotEvent = SingleLiveEvent<UserRobots>()

    /**
     * Follows the same request pattern as postLockTaskList, with the dialog always shown and no
     * extra parameters.
     */
    fun postUserRobot() {
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/robotinfo/userrobot"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<UserRobots>() {})
            flow { emit(await.await()) }
                .catch {
                    XLog.e(
                        "msg==" + it.getErrorMsg()
                                + "    code==" + it.getErrorCode()
                                + "    requestUrl==" + requestUrl
                    )
                    // Null tells observers that the robot list could not be loaded.
                    userDataRobotEvent.value = null
                }.collect {
                    userDataRobotEvent.value = it
                }
            isCloseDialog(true)
        }
    }
}
