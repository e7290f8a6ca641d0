/*
 * Shows a medal's animation file in a row, downloading it only when no cached copy exists. The
 * file name is the last path segment of pagLink, stored under the medal directory. A fresh
 * download is written to a ".tmp" file and renamed into place on success. On failure, the player
 * is marked as not downloaded and given the expected path. Both branches end by closing the view
 * model dialog, using showDialog.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalPeidaiDialogItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.utlis.Constant

import java.io.File

import kotlinx.coroutines.flow.catch

import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

suspend fun BaseViewModel.downloadMedalPeiDai(
    showDialog: Boolean, pagLink: String, binding: MedalPeidaiDialogItemBinding,
    listDTO: MedalBean.ListDTO
) {
    // Takes the text after the last "/": "x/y/m.pag" gives "m.pag". With no slash, lastIndexOf
    // gives -1, so the whole string is used.
    val medalName = pagLink.substring(pagLink.lastIndexOf("/") + 1)
    val downLoadFile = Constant.USER_MEDAL_PAG_PATH + medalName
    if (File(downLoadFile).exists()) {
        XLog.i("showMedalDialog   downLoadFile==${downLoadFile}")
        DialogFactory.setPeiDaiMedalPagPath(downLoadFile, binding)
    } else {
        // The download URL comes from listDTO.pag_link, while the file name comes from pagLink.
        val url = ApiHelper.baseFileUrl + listDTO.pag_link // 下载Url
        val destPath = Constant.USER_MEDAL_PAG_PATH
        RxHttp.get(url)
            .addHeader("Cookie", HttpManager.token)
            .toFlow(FileOutputStreamFactory(destPath + medalName + ".tmp")) {
            }.catch {
                // Recomputes the path from pag_link. It matches downLoadFile only when both links
                // end in the same name.
                val pagName =
                    listDTO.pag_link.substring(listDTO.pag_link.lastIndexOf("/") + 1)
                val downLoadFile = Constant.USER_MEDAL_PAG_PATH + pagName
                // 异常捕获
                binding.pagPlayerView.setDown(false)
                binding.pagPlayerView.setPagPath(downLoadFile)
            }.collect {
                // The temporary file is renamed to the final name only after the download
                // completes.
                File(destPath + medalName + ".tmp").renameTo(File(downLoadFile))
                DialogFactory.setPeiDaiMedalPagPath(downLoadFile, binding)
            }
    }
    // Runs after either branch, including after a caught download failure.
    isCloseDialog(showDialog)
}
