/*
 * Mutable holder for one home tab: its name, background, bound item view, selected and unselected
 * color resources, and the fragment with its tag.
 */
package com.lanbera.cutedogbot.home.bean

import androidx.fragment.app.Fragment
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.HomeTabItemBinding

class TabItemBean {
    var tabName:String = ""
    var bgColor:Int = 0
    var homeTabItemBinding:HomeTabItemBinding? = null
    var selectColor:Int = R.color.white

    /**
     * Fixed at construction, unlike selectColor, so only the selected color can be changed per
     * tab.
     */
    val noSelectColor:Int = R.color.color_692E03

    var fragment: Fragment? = null
    var fragmentTag = ""
}
