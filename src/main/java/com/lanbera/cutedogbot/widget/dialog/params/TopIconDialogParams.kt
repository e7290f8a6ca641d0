package com.lanbera.cutedogbot.widget.dialog.params

/**
 * Params of TopIconDialog: the colour scheme, whether the help link shows, and the dialog type
 * (-1 when none).
 */
class TopIconDialogParams : DialogParams() {
    var colorType: Int = 2
    var showHelp: Boolean = false
    var type: Int = -1
}
