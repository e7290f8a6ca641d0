/*
 * initData builds the pager from the intent extras, moves it to the requested image and sets up
 * dots only for more than one image; the other hooks are empty.
 */
package com.lanbera.cutedogbot.community.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aliya.view.banner.BannerIndicatorLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.adpter.BlogImagePagerAdapter
import com.lanbera.cutedogbot.databinding.ActivityBannerViewBinding
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel

/**
 * Full-screen pager over the images in the "imageUrl" extra, opened at "currentPosition". A tap on
 * an image closes it.
 */
class BannerViewActivity : BaseActivity<ActivityBannerViewBinding, BaseViewModel>() {

    override fun initView() {
    }

    override fun initData() {
        // A missing extra becomes an empty list, so the adapter gets an empty array, not null.
        val imageUrls = intent.getStringArrayListExtra("imageUrl") ?: arrayListOf()
        val currentPosition = intent.getIntExtra("currentPosition", 0)
        val adapter = BlogImagePagerAdapter(currentPosition)
        adapter.setImageArray(imageUrls.toTypedArray())
        adapter.setListener { finish() }
        mDatabinding.bannerView.setAdapter(adapter)
        val viewPager = mDatabinding.bannerView.viewPager
        // The offset is added to the item the banner starts on rather than assigned; a position
        // outside the list, such as 5 with three images, leaves the pager where the adapter put
        // it.
        if (currentPosition in imageUrls.indices) {
            viewPager.currentItem = viewPager.currentItem + currentPosition
        }
        // With one image or none the indicator is hidden instead.
        if (imageUrls.size > 1) {
            mDatabinding.bannerIndicator.setAdapter(object : BannerIndicatorLayout.IndicatorAdapter {
                override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
                    // Reuses convertView when one is given and inflates a new dot only when it is
                    // null.
                    return convertView ?: LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_banner_indicator_dot, parent, false)
                }

                override fun onPagerScrolled(position: Int, leavingView: View?, leavingOffset: Float,
                                             enteringIndex: Int, enteringView: View?, enteringOffset: Float) {
                }
            })
            // Connects the dots to the banner's pages once the banner has its adapter.
            mDatabinding.bannerIndicator.setupWithBanner(mDatabinding.bannerView)
        } else {
            mDatabinding.bannerIndicator.visibility = View.GONE
        }
    }

    override fun initClick() {
    }

    override fun getLayoutId(): Int = R.layout.activity_banner_view

    override fun switchLanguage() {
    }

    override fun createObserver() {
    }
}
