/*
 * Keeps the saved badge on the photo preview in step with the page that the ViewPager2 shows,
 * reading the isSave flag of the photo at that index.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanbera.cutedogbot.databinding.DialogPhotoPreviesBinding
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean

class PhotoPreviewPageChangeCallback(
    private val binding: DialogPhotoPreviesBinding,
    private val recordList: ArrayList<TakePhotoBean>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // position must be within recordList; INVISIBLE rather than GONE keeps the badge's space
        // in the layout.
        binding.bannerPhotoSave.visibility =
            if (recordList[position].isSave) View.VISIBLE else View.INVISIBLE
    }
}
