/*
 * Passes banner page events on to the indicator views. When the dialog is a
 * BaseCommonDIYHasTitleDialog, it also changes the dialog title to match the page shown: page 0
 * gets the first guide title and every other page gets the second.
 */
package com.lanbera.cutedogbot.setting.home.activity

import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.widget.banner.IndicatorViews
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.base.BaseCommonDIYHasTitleDialog
import com.lorvinix.lib.utlis.LanguageUtils

class RechargeHelpPageChangeListener(
    private val boxTrIndicatorView: IndicatorViews,
    private val commonDiyHasTitleDialog: BaseDialog<*>?
) :BannerViewPager.OnPageChangeListener{

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        XLog.i("onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d",position,positionOffset,positionOffsetPixels)
        boxTrIndicatorView.onPageScrolled(
            position,
            positionOffset,
            positionOffsetPixels
        )

    }

    /**
     * A null dialog, or a dialog of any other type, keeps its title unchanged.
     */
    override fun onPageSelected(position: Int) {
        XLog.i("onPageSelected==%d  ",position)
        boxTrIndicatorView.onPageSelected(
            position
        )
        (commonDiyHasTitleDialog as? BaseCommonDIYHasTitleDialog)?.getTitleView()?.text = LanguageUtils.getLanguageString(
            if (position == 0)R.string.set_ar_guide_title1 else R.string.set_ar_guide_title2)
    }
    /**
     * Scroll state changes are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }
}
