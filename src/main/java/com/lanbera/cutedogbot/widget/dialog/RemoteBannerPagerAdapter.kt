/*
 * Serves prebuilt help views as banner pages: getTruthCount reports how many there are, and
 * getItem returns the stored view at each position.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import android.view.ViewGroup
import com.aliya.view.banner.BannerPagerAdapter

class RemoteBannerPagerAdapter(private val useHelpList: List<View>) :
    BannerPagerAdapter(false) {
    override fun getTruthCount(): Int {
        return useHelpList.size
    }

    override fun getItem(
        container: ViewGroup,
        position: Int
    ): View {
        return useHelpList[position]
    }
}
