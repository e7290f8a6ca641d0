package com.lanbera.cutedogbot.widget.dialog.params

/**
 * Params of the dialog with a top drawable and no title; isGuide marks the guide's version.
 */
class TopDrawableNoTitleParams : DialogParams() {
    var isGuide: Boolean = false
}
