/*
 * Keeps a help banner's page indicator, previous and next arrows and title in step with the pager.
 * Scroll callbacks only pass through to the indicator view. On each page selection the indicator
 * is updated, the arrows are shown or hidden depending on whether the page is first, last or in
 * between, and the title is taken from titleText at the same index. The listener changes only the
 * visibility and text of views it is given.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.widget.banner.IndicatorViews

class BannerPageChangeListener(
    private val boxTrIndicatorView: IndicatorViews,
    private val lastPage: AppCompatImageView,
    private val useHelpList: MutableList<View>,
    private val nextPage: AppCompatImageView,
    private val title: AppCompatTextView,
    private val titleText: List<String>
) : BannerViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        XLog.i("onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d", position, positionOffset, positionOffsetPixels)
        boxTrIndicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        XLog.i("onPageSelected==%d  ", position)
        boxTrIndicatorView.onPageSelected(position)
        if (position == 0) {
            lastPage.visibility = View.GONE
            // With one page, position 0 is both first and last, so this branch hides both arrows,
            // and the last-page branch is never reached.
            nextPage.visibility = if (useHelpList.size > 1) View.VISIBLE else View.GONE
        } else if (position == useHelpList.size - 1) {
            nextPage.visibility = View.GONE
            lastPage.visibility = View.VISIBLE
        } else {
            if (lastPage.visibility == View.GONE) {
                lastPage.visibility = View.VISIBLE
            }
            if (nextPage.visibility == View.GONE) {
                nextPage.visibility = View.VISIBLE
            }
        }
        // titleText needs an entry for every page index, or this lookup throws.
        title.text = titleText[position]
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
