/*
 * Click handler that opens the fragment's stop-service dialog. It passes two flags saying whether
 * the bean's title and description are empty, not the text itself. A null bean makes the click do
 * nothing.
 */
package com.lanbera.cutedogbot.home.fragment

import android.view.View
import com.lanbera.cutedogbot.home.bean.StopServerBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils

class HomeFragmentStopServerClickListener(private val stopServerBean: StopServerBean?, private val fragment: HomeFragment) :
    MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        stopServerBean?.let {
            val isEmptyTitleBean = StringUtils.isEmpty(stopServerBean.title)
            val isEmptyTiDes = StringUtils.isEmpty(stopServerBean.descript)
            fragment.showStopServerDialog(isEmptyTitleBean,isEmptyTiDes)
        }
    }
}
