package com.lanbera.cutedogbot.widget.dialog.params

/**
 * Params of the dialogs with a drawable above a title.
 */
class TopDialogCommonParams : DialogParams()
