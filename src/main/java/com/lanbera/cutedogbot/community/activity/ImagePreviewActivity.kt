/*
 * Loads a single image into the layout's image view, taking the path from the "imageUrl" intent
 * extra. When "fromNet" is true the path is appended to ApiHelper.baseFileUrl; otherwise
 * GlideUtils receives it unchanged. The other lifecycle hooks do nothing.
 */
package com.lanbera.cutedogbot.community.activity

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityImagePreviewBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class ImagePreviewActivity : BaseCommonTitleActivity<ActivityImagePreviewBinding, BaseViewModel>() {

    var imageUrl: String? = null

    override fun initView() {
        super.initView()

    }

    override fun switchLanguage() {
    }

    override fun initData() {
        imageUrl = intent.getStringExtra("imageUrl")
        // Defaults to false when the extra is absent, so a plain path or URL is loaded as given.
        val fromNet = intent.getBooleanExtra("fromNet", false)
        if (fromNet) {
            GlideUtils.setImageUrl(ApiHelper.baseFileUrl + imageUrl, mDatabinding.imageView)
        } else {
            GlideUtils.setImageUrl(imageUrl, mDatabinding.imageView)
        }
    }

    override fun initClick() {
    }

    override fun createObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_image_preview

}
