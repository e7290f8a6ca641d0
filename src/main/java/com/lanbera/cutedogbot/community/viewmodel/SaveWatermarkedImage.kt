/*
 * Builds a watermarked copy of the bitmap shown in an ImageView and saves it to a file. It stamps
 * the watermark icon near the bottom right, draws "@" plus the blog's nick_name in white there
 * too, and saves the result. It then shows a success or failure toast on the main thread. Any
 * exception during decoding, drawing or saving ends in the same failure toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.Blog
import com.lorvinix.lib.utlis.BitmapUtils
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

@Suppress("TooGenericExceptionCaught")
internal suspend fun CommunityDetailViewModel.saveWatermarkedImage(
    context: Context,
    imageView: ImageView,
    blog: Blog
) {
    try {
        val watermark = BitmapFactory.decodeResource(context.resources, R.drawable.icon_watermark)
        // A drawable that is not a BitmapDrawable, including null, throws here and is handled by
        // the catch below.
        val bitmap = ((imageView.drawable) as BitmapDrawable).bitmap
        val shareName = "@${blog.nick_name}"
        val stampMap = BitmapUtils.createWaterMaskRightBottom(
            bitmap,
            watermark,
            ViewLayoutUtils.getDimensionDp(context, R.dimen.dp_11),
            ViewLayoutUtils.getDimensionDp(context, R.dimen.dp_30)
        )
        val finalMap = BitmapUtils.drawTextToRightBottom(context,
            stampMap,
            shareName,
            ViewLayoutUtils.getDimensionDp(context, R.dimen.dp_16),
            Color.WHITE,
            ViewLayoutUtils.getDimensionDp(context, R.dimen.dp_11) +
                    ViewLayoutUtils.getDimensionDp(context, R.dimen.dp_7),
            ViewLayoutUtils.getDimensionDp(context, R.dimen.dp_20)
        )
        // The saved file is judged by whether the returned path exists afterwards, not by a return
        // flag.
        val path = FileTricks.saveBitmap(finalMap)
        // Toasts need the main thread, while the work above runs on whatever dispatcher the caller
        // chose.
        withContext(Dispatchers.Main) {
            if (!File(path).exists()) {
                ToastUtils.showFailed(R.string.cr_save_error)
            } else {
                ToastUtils.showSuccess(R.string.cr_save_success)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ToastUtils.showFailed(R.string.cr_save_error)
        }
    }
}
