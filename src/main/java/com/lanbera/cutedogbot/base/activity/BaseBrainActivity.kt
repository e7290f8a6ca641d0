/*
 * Keeps one subscription to the device data stream from MonitorDeviceUtils for the activity's
 * lifetime. The subscription opens in onCreate. Each ReceiveDataBean it receives is published
 * through gameReceiveData for subclasses to observe. onDestroy disposes the subscription.
 */
package com.lanbera.cutedogbot.base.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable

abstract class BaseBrainActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {
    /**
     * 监听数据
     */
    private var disposableData: Disposable? = null
    /**
     * Set again on every emission, so subclasses observe this rather than subscribing to the
     * stream themselves.
     */
    var gameReceiveData: SingleLiveEvent<ReceiveDataBean> = SingleLiveEvent()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposableData()
    }

    override fun onDestroy() {
        disposableData?.dispose()
        // Clearing the field would let disposableData() subscribe again, since it subscribes only
        // while the field is null.
        disposableData = null
        super.onDestroy()

    }
    private fun disposableData(){
        // Guards against a second subscription; the Disposable is kept through also so onDestroy
        // can release it.
        if(disposableData == null){
            MonitorDeviceUtils.monitorDeviceData().subscribe({
                gameReceiveData.value = it
            }){
                XLog.e("BaseBrainActivity   throwable==${it.message}")
                it.printStackTrace()
            }.also { disposableData = it }

        }
    }

}
