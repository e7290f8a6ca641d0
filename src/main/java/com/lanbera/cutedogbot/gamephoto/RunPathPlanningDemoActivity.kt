/*
 * Runs a path-planning demo by sending command 102800 to the device with one int sub-command (2
 * from the title back button, 3 start, 4 stop, 5 delete) and waiting for the reply. Each click
 * shows loading, queues a delayed message on delayHandler under its own what-code, then sends the
 * command. createObserver reads each 102800 reply body as two ints: the sub-command and a result,
 * where 0 counts as success. The queued message marks a request as awaiting a reply. A matching
 * reply removes it, which cancels the timeout, and if the 5-second delay runs out first the
 * handler shows a timeout toast instead.
 */
package com.lanbera.cutedogbot.gamephoto

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityRunPathPlanningDemoBinding
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

class RunPathPlanningDemoActivity : BaseCommonTitleActivity<ActivityRunPathPlanningDemoBinding, BaseViewModel>() {
    override fun getLayoutId() = R.layout.activity_run_path_planning_demo
    override fun switchLanguage() {

    }

    override fun initData() {

    }

    override fun initClick() {
        // The back button does not close the screen by itself; finish() runs only when a reply for
        // sub-command 2 comes back with result 0.
        titleBack.setOnClickListener {
            showLoading("")
            // The timeout is queued before sending so that hasMessages(exitModel) is already true
            // when the reply is checked; a reply seen before the post would be ignored.
            delayHandler.sendEmptyMessageDelayed(exitModel, overtime)
            CommDataFactory.sendCommand(
                102800,
                CommDataFactory.assembleOneIntCommand(2)
            )
        }
        mDatabinding.start.setOnClickListener {
            showLoading("")
            delayHandler.sendEmptyMessageDelayed(start_what, overtime)
            CommDataFactory.sendCommand(
                102800,
                CommDataFactory.assembleOneIntCommand(3)
            )
        }
        mDatabinding.stop.setOnClickListener {
            showLoading("")
            delayHandler.sendEmptyMessageDelayed(stop_what, overtime)
            CommDataFactory.sendCommand(
                102800,
                CommDataFactory.assembleOneIntCommand(4)
            )
        }
        mDatabinding.delet.setOnClickListener {
            showLoading("")
            delayHandler.sendEmptyMessageDelayed(delet_what, overtime)
            CommDataFactory.sendCommand(
                102800,
                CommDataFactory.assembleOneIntCommand(5)
            )
        }
    }

    override fun createObserver() {
        val d = MonitorDeviceUtils.monitorDeviceData()
            .subscribe({ deviceDataModel ->
                if (deviceDataModel.command == 102800) {
                    mViewModel.dismissLoading()
                    // The body must hold at least 8 bytes, read as ints at offsets 0 and 4. For
                    // example, a reply carrying 3 then 0 takes the start branch and shows success
                    // if start_what is still queued.
                    val command = ByteUtils.bytesToInt(deviceDataModel.body, 0)
                    val command2 = ByteUtils.bytesToInt(deviceDataModel.body, 4)
                    XLog.i("command==$command  command2==$command2")
                    // If the timeout has already fired, its message is gone and the reply is
                    // dropped. removeMessages also clears every copy queued by repeated clicks.
                    if (command == 2 && delayHandler.hasMessages(exitModel)) {
                        delayHandler.removeMessages(exitModel)
                        if (command2 == 0) {
                            finish()
                        } else {
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        }
                    } else if (command == 3 && delayHandler.hasMessages(start_what)) {
                        delayHandler.removeMessages(start_what)
                        if (command2 == 0) {
                            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                        } else {
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        }
                    } else if (command == 4 && delayHandler.hasMessages(stop_what)) {
                        delayHandler.removeMessages(stop_what)
                        if (command2 == 0) {
                            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                        } else {
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        }
                    } else if (command == 5 && delayHandler.hasMessages(delet_what)) {
                        delayHandler.removeMessages(delet_what)
                        if (command2 == 0) {
                            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                        } else {
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        }
                    }
                }
            }, { throwable ->
                XLog.e("BaseBrainActivity   throwable==" + throwable.message)
                throwable.printStackTrace()
            })
        addDisposable(d)

    }

    /**
     * 退出模式
     */
    var exitModel = 0
        /**
         * The four what-codes 0 to 3 must stay distinct, because hasMessages, removeMessages and
         * handleMessage all match on them.
         */
        private set
    val start_what = 1
    val stop_what = 2
    val delet_what = 3
    /**
     * One 5000 ms timeout is shared by all four requests.
     */
    private val overtime = (1000 * 5).toLong()

    //超时Handler
    private val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A message reaches this point only if no matching reply removed it within the
            // timeout. Every branch dismisses loading and shows the same timeout toast, and for
            // the exit case the activity stays open.
            when (msg.what) {
                exitModel -> {
                    XLog.i("退出超时")
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
                start_what -> {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
                stop_what -> {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
                delet_what -> {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }
}
