package com.lanbera.cutedogbot.widget.dialog.params

/**
 * Params of the robot-connection dialog: help text and bottom text, content colour and the
 * drawables left of the content and the help text (0 when none).
 */
class DialogConnectParams : DialogParams() {
    var helpText: String? = null
    var bottom_text: String? = null
    var contentLeftDrawable: Int = 0
    var contentColor: Int = 0
    var helpLeftDrawable: Int = 0
    var dialogType: Int = 0
}
