/*
 * Shows a medal's PAG animation in the dialog, downloading the file first when it is not already
 * stored locally. The file name is the last segment of the link, stored under the medal PAG
 * directory. A stored file is used directly; otherwise the file is streamed to disk with progress
 * logging. On failure, the partial file is removed and the static image is shown.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalDialogItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.Constant
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

class GetPagDataRequest constructor(
    private val model: BaseViewModel,
    private val showDialog: Boolean,
    private val pagLink: String,
    private val binding: MedalDialogItemBinding,
    private val listDTO: MedalBean.ListDTO
)  {
    suspend fun loadPag() {
        // For example, "x/y/medal.pag" yields "medal.pag"; a link with no slash gives index -1, so
        // the whole link becomes the name.
        val index = pagLink.lastIndexOf("/")
        val pagName = pagLink.substring(index + 1)
        val downLoadFile = Constant.USER_MEDAL_PAG_PATH + pagName
        val file = File(downLoadFile)
        if (file.exists()) {
            XLog.i("showMedalDialog   downLoadFile==$downLoadFile")
            DialogFactory.setPagPath(downLoadFile, binding)
        } else {
            RxHttp.get(ApiHelper.baseFileUrl + listDTO.pag_link)
                .addHeader("Cookie", HttpManager.getToken())
                .toFlow(
                    FileOutputStreamFactory(Constant.USER_MEDAL_PAG_PATH + pagName),
                    progress = { progress ->
                        val p = progress.progress
                        val current = progress.currentSize    //当前已下载的字节大小
                        val total = progress.totalSize        //要下载的总字节大小
                        XLog.i("showMedalDialog   it==$p")
                    }
                ).catch { throwable ->
                    XLog.e(
                        "showMedalDialog  msg==" + getErrorMsg(
                            throwable
                        ) + "    code==" + getErrorCode(
                            throwable
                        )
                    )
                    // Removes any partly written file so that the exists check on a later call
                    // does not treat it as complete.
                    file.delete()
                    DialogFactory.setPagImage(listDTO.img_path, binding)
                }
                .collect {
                    DialogFactory.setPagPath(downLoadFile, binding)
                }
        }
        // Runs after either branch, since collect suspends until the download flow ends or its
        // error is caught.
        model.isCloseDialog(showDialog)

    }
}
