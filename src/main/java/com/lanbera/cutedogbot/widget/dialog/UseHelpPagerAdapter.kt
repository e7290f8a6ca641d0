/*
 * Gives the banner pager the help page views from a list by index, and getTruthCount reports the
 * list size as the page count.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import android.view.ViewGroup
import com.aliya.view.banner.BannerPagerAdapter

class UseHelpPagerAdapter(private val useHelpList: MutableList<View>) : BannerPagerAdapter(false) {
    override fun getItem(container: ViewGroup, position: Int): View {
        return useHelpList[position]
    }

    override fun getTruthCount(): Int {
        return useHelpList.size
    }
}
