/*
 * On click, hands the photo currently shown in the banner to the result callback, then closes the
 * dialog registered under tag.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.zhpan.bannerview.BannerViewPager
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean

class PhotoPreviewSelectClickListener(
    private val recordList: ArrayList<TakePhotoBean>,
    private val bannerViewPager: BannerViewPager<TakePhotoBean>,
    private val result: (TakePhotoBean) -> Unit,
    private val context: BaseActivity<*,*>,
    private val tag: String
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        // When currentItem is past the end of recordList the callback is skipped, but the dialog
        // is still dismissed.
        if (recordList.size > bannerViewPager.currentItem) {
            val photo = recordList[bannerViewPager.getCurrentItem()]
            result.invoke(photo)
        }
        context.dismissDialog(null, tag)
    }
}
