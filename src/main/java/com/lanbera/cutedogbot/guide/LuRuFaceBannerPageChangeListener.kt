/*
 * Keeps the face-entry banner's indicator in step with paging and, on each page selection, plays
 * audio "21", resizes the banner to the selected item and has the activity re-fit the scroll area.
 * The item binding list is indexed by page position, so it needs one binding per page.
 */
package com.lanbera.cutedogbot.guide

import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerItemBinding
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LuRuFaceBannerPageChangeListener(private val guideLuruFaceBannerBinding: GuideLuruFaceBannerBinding,
                                       private val guideLuruBannerItemList: MutableList<GuideLuruFaceBannerItemBinding>,
                                       private val activity: NewGuideFirstActivity) : BannerViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        guideLuruFaceBannerBinding.guideLookFaceIndicatorView.
        onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        XLog.i("onPageSelected==$position")
        guideLuruFaceBannerBinding.guideLookFaceIndicatorView.
        onPageSelected(position)
        val binding = guideLuruBannerItemList[position]
        activity.playAudio("21")
        // Banner height is the sum of the selected item's two hint views, its image and the dp_16
        // dimension; an item not yet laid out reports height 0 and adds nothing.
        ViewLayoutUtils.setLayoutHeight(guideLuruFaceBannerBinding.guideLookFaceBannerView, binding.guideLuruFaceHit.height + ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_16) + binding.guideLuruFaceHit2.height + binding.guideLuruItemImage.height)
        activity.changeScrollBottomMargin()
        // Runs after the resize so the scroll limits are fitted to the new banner height.
        activity.setScrollMaxHeight(guideLuruFaceBannerBinding.root)
    }
}
