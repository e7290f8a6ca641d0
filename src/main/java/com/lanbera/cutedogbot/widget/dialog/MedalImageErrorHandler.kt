/*
 * Handles a failed medal asset download by logging the error message and code, then showing the
 * medal from its stored image path instead.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalDialogItemBinding
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class MedalImageErrorHandler(
    private val listDTO: MedalBean.ListDTO,
    private val medalDialogItemBinding: MedalDialogItemBinding,
) {
    suspend operator fun invoke(e: Throwable) {
        XLog.e("showMedalDialog  msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode())
        // Both the PAG view and the plain image view are passed to DialogFactory.setPagImage for
        // the fallback.
        DialogFactory.setPagImage(
            listDTO.img_path,
            medalDialogItemBinding.pagView,
            medalDialogItemBinding.itemImage
        )
    }
}
