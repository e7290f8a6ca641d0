package com.lanbera.cutedogbot.widget.dialog.params

import android.view.View
import java.io.Serializable

/**
 * What a dialog shows, kept apart from the dialog so it survives recreation (saved as
 * Serializable). 0 means unset for sizes, icons and colour resources; -1 for margins, button
 * backgrounds, text colour and the bottom text.
 */
open class DialogParams : Serializable {
    var width: Int = 0
    var height: Int = 0
    var title: String? = null
    var content: String? = null
    var leftBtnText: String? = null
    var rightBtnText: String? = null
    var centerBtnText: String? = null
    var leftButBgRes: Int = -1
    var rightButBgRes: Int = -1
    var centerButBgRes: Int = -1
    var titleColor: Int = -1
    var titleVisible: Int = View.VISIBLE
    var topIcon: Int = 0
    var closeIcon: Int = 0
    var showCloseIcon: Boolean = false
    var topViewMargin: Int = -1
    var buttonBottomMargin: Int = -1
    var colorContent: Int = 0
    var bottomTextContent: String? = null
    var bottomTextRes: Int = -1
    var bottomTextColor: Int = -1
    var topDrawableWidth: Int = -1
    var topDrawableHeight: Int = -1
}
