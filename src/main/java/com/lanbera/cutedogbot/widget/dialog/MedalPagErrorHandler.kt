/*
 * Handles a failed medal request by logging its error message and code. It then passes the item's
 * img_path, pagView and itemImage to DialogFactory.setPagImage.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalPeidaiDialogItemBinding
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

     fun catchHandler(e: Throwable, dto: MedalBean.ListDTO, binding: MedalPeidaiDialogItemBinding) {
        // errorMsg and errorCode are extension properties on Throwable, imported from the lorvinix
        // http package.
        XLog.e("showMedalDialog  msg==" + e.errorMsg + "    code==" + e.errorCode)
        DialogFactory.setPagImage(
            dto.img_path,
            binding.pagView,
            binding.itemImage
        )
    }
