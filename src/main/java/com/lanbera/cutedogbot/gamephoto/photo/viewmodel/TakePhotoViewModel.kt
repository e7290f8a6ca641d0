/*
 * ViewModel for the photo-taking screen: it writes bitmaps to storage off the main thread and
 * passes device socket data on to observers. saveImage does the write on the IO dispatcher and
 * hops back to Main for the callback and toasts. monitorSocketReceiveData must be called to start
 * forwarding, and its subscription is handed to addDisposable for cleanup by the base class.
 */
package com.lanbera.cutedogbot.gamephoto.photo.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakePhotoViewModel : BaseRecordViewModel() {

    /**
     * Created on first access.
     */
    val receiveData by lazy { SingleLiveEvent<ReceiveDataBean>() }

    /**
     * result is called only on success, and then always with true and the saved path; on failure
     * the caller gets only the error toast.
     */
    fun saveImage(bitmap: Bitmap,result:(res:Boolean,path:String)->Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val path = FileTricks.saveBitmap(bitmap)
            // The callback and toasts run on the main thread because they touch the UI.
            viewModelScope.launch(Dispatchers.Main){
                // Success is judged by whether a file exists at the returned path.
                if (File(path).exists()){
                    result.invoke(true,path)
                    ToastUtils.showSuccess(R.string.cr_save_success)
                }else{
                    ToastUtils.showFailed(R.string.cr_save_error)
                }
            }
        }
    }

    fun monitorSocketReceiveData() {
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({
            // Each device message replaces the event's current value.
            receiveData.value = it
        }, {
            // Errors are only logged, and under RxJava rules the stream ends after an error, so no
            // more data arrives until this method is called again.
            XLog.e("TakePhotoViewModel   throwable==" + it.message)
            it.printStackTrace()
        })
        // The base class holds this disposable so the subscription can be ended with the
        // ViewModel.
        addDisposable(disposable)
    }
}
