/*
 * Handles a failed medal PAG download by logging the error message and code, then showing the
 * medal's static image instead.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalDialogItemBinding
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

class GetPagDataErrorHandler(
    private val listDTO: MedalBean.ListDTO,
    private val binding: MedalDialogItemBinding
) {
    suspend fun handle(collector: FlowCollector<String>, e: Throwable) {
        XLog.e(
            "showMedalDialog  msg==" + getErrorMsg(
                e
            ) + "    code==" + getErrorCode(
                e
            )
        )
        // Uses the list entry's image path, so the dialog still shows something when the animation
        // cannot be fetched.
        DialogFactory.setPagImage(listDTO.img_path, binding)
    }
}
