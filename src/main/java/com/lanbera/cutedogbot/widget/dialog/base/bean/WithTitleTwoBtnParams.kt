package com.lanbera.cutedogbot.widget.dialog.base.bean

import java.io.Serializable

/**
 * What WithTitleTwoBtnBaseDialog shows; 0 means the default size or button background.
 */
class WithTitleTwoBtnParams : Serializable {
    var width: Int = 0
    var height: Int = 0
    var title: String? = null
    var leftBtnText: String? = null
    var rightBtnText: String? = null
    var leftBtnRes: Int = 0
    var rightBtnRes: Int = 0
    var showCloseIcon: Boolean = false
}
