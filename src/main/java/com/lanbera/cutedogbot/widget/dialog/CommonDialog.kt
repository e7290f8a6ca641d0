/*
 * Builds a plain Dialog around a view the caller supplies. The dialog has no title, closes on an
 * outside touch, and gets a transparent window background and the requested window size.
 * setDialogHeight can change the height of any dialog's window afterwards.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/**
 * A plain centred dialog around a view the caller inflated, with a transparent window of the given
 * size.
 */
class CommonDialog(context: Context) : Dialog(context) {

    /**
     * Acts on the dialog passed in, not on this instance, and does nothing if that dialog has no
     * window.
     */
    fun setDialogHeight(dialog: Dialog, height: Int) {
        val window = dialog.window ?: return
        val params = window.attributes
        params.height = height
        window.attributes = params
    }

    companion object {
        @JvmStatic
        fun createDialog(activity: Activity, view: View, width: Int, height: Int): CommonDialog {
            val dialog = CommonDialog(activity)
            // Must come before setContentView, because Android rejects window features requested
            // after the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window.attributes
                // Values are pixels or the MATCH_PARENT and WRAP_CONTENT constants of
                // WindowManager.LayoutParams.
                params.width = width
                params.height = height
                window.attributes = params
            }
            return dialog
        }
    }
}
