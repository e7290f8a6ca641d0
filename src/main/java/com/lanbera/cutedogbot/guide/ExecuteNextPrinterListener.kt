/*
 * When the name-setting item's typing animation finishes, reveals its nickname group and has the
 * activity re-fit the scroll area's bottom margin and maximum height to that item; stopping the
 * print does nothing.
 */
package com.lanbera.cutedogbot.guide

import android.view.View

import com.lanbera.cutedogbot.databinding.GuideSettingNameItemBinding
import com.lanbera.cutedogbot.widget.PrinterTextView

class ExecuteNextPrinterListener(
    private val guideSettingNameItemBinding: GuideSettingNameItemBinding,
    private val activity: NewGuideFirstActivity) : PrinterTextView.PrinterListener {

    override fun printComplete() {
        guideSettingNameItemBinding.nichengGroup.visibility = View.VISIBLE
        activity.changeScrollBottomMargin()
        activity.setScrollMaxHeight(guideSettingNameItemBinding.root)
    }

    override fun stopPrint() {
    }
}
