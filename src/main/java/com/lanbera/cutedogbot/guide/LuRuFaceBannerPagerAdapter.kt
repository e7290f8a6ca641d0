/*
 * Serves the face-entry banner's pages straight from a list of prebuilt item bindings: the page
 * count is the list size, and each position returns that binding's root view, so a page is the
 * same view object every time.
 */
package com.lanbera.cutedogbot.guide

import android.view.View
import android.view.ViewGroup

import com.aliya.view.banner.BannerPagerAdapter
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerItemBinding

class LuRuFaceBannerPagerAdapter(private val guideLuruBannerItemList:
                                 MutableList<GuideLuruFaceBannerItemBinding>) : BannerPagerAdapter(false) {

    override fun getTruthCount(): Int {
        return guideLuruBannerItemList.size
    }

    override fun getItem(container: ViewGroup?, position: Int): View {
        XLog.i("getItem  position==%d", position)
        return guideLuruBannerItemList[position].root
    }
}
