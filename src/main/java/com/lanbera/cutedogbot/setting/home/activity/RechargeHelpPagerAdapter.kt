/*
 * Supplies the banner with a fixed list of prebuilt views, one per position.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.view.View
import android.view.ViewGroup

import com.aliya.view.banner.BannerPagerAdapter

class RechargeHelpPagerAdapter (private val bannerViewList: List<View>)
    : BannerPagerAdapter(false) {

    override fun getTruthCount(): Int = bannerViewList.size

    /**
     * Returns the same View instance each time, so the position must lie within the list.
     */
    override fun getItem(container: ViewGroup, position: Int): View {
        return bannerViewList[position]
    }
}
