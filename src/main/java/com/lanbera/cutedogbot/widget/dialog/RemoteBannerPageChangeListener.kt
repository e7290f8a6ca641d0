/*
 * Ties the remote-control help banner to its page indicator and title. Scroll offsets and page
 * selections are logged and forwarded to IndicatorViews, and each newly selected page takes its
 * title from titleText at the same index.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.widget.banner.IndicatorViews

class RemoteBannerPageChangeListener(
    private val boxTrIndicatorView: IndicatorViews,
    private val useHelpList: List<View>,
    private val title: AppCompatTextView,
    private val titleText:List<String>
) :
    BannerViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        XLog.i(
            "onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d",
            position,
            positionOffset,
            positionOffsetPixels
        )
        boxTrIndicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        XLog.i("onPageSelected==%d  ", position)
        boxTrIndicatorView.onPageSelected(position)
        // The bound comes from useHelpList, so titleText needs at least as many entries as there
        // are help pages.
        if (useHelpList.size > position) {
            title.text = titleText[position]
        }
    }

    /**
     * Scroll state changes need no handling here.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }
}
