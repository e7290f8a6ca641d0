/*
 * Downloads one video to filePath + videoName and shows its progress through the view model's
 * loading indicator. It then saves the video to the album and either posts a video share event or
 * shows a toast with the save result. If the download fails, the loading state is cleared and the
 * error message is shown instead. The album save runs in a coroutine launched on viewModelScope,
 * so it carries on separately from this suspend function.
 */
package com.lanbera.cutedogbot.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.CommunitySharBean
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

/**
 * des:下载视频类型文件
 */
suspend fun downloadVideoRequest(
    model: BaseViewModel,
    showDialog: Boolean,
    url: String,
    videoName: String,
    filePath: String,
    viewModel: CommunityDetailViewModel,
    isShare: Boolean,
    packageName: String
) {
    // The target path is plain string concatenation, so filePath must end with a separator or the
    // two names run together.
    RxHttp.get(url)
        .addHeader("Cookie", HttpManager.token)//这里是请求头
        .toFlow(FileOutputStreamFactory(filePath + videoName)) {
            val progress = it.progress
            val currentSize = it.currentSize
            val totalSize = it.totalSize
            // Only the progress value is passed on, turned into text for the loading indicator.
            viewModel.showLoading(progress.toString())
        }.catch {
            val msg = it.errorMsg
            val code = it.errorCode
            viewModel.dismissLoading()
            ToastUtils.showFailed(msg)
        }
        .collect {
            viewModel.dismissLoading()
            val msg = "下载完成"
            val file = File(filePath + videoName)
            // The album save is file work, so it runs on Dispatchers.IO; the toasts and the
            // shareLiveEvent assignment that follow switch back to Main.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val isSave = FileTricks.saveVideoToAlbumIfNeed(file.path, false)
                if(isSave && !isShare){
                    // The local copy is removed only after the album save succeeds and it is not needed for sharing.
                    file.delete()
                }
                withContext(Dispatchers.Main) {
                    if (isSave) {
                        if(isShare){
                            val videoBean = CommunitySharBean()
                            videoBean.packageName = packageName
                            videoBean.shareType = 2
                            videoBean.videoPath = file.path
                            viewModel.shareLiveEvent.value = videoBean
                        }else{
                            ToastUtils.showSuccess(R.string.cr_save_success)
                        }
                    } else {
                        ToastUtils.showFailed(R.string.cr_save_error)
                    }
                }

            }
        }
    // This runs as soon as the flow finishes, which can be before the launched album save
    // completes.
    model.isCloseDialog(showDialog)
}
