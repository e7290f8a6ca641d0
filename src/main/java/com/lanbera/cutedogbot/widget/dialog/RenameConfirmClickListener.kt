/*
 * On click, passes the rename field's text, with surrounding whitespace trimmed, to the result
 * callback.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.databinding.DialogRenameBinding
import com.lorvinix.lib.inter.MyOnClickListener

class RenameConfirmClickListener(
    private val result: (String) -> Unit,
    private val binding: DialogRenameBinding
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Input made only of spaces arrives as an empty string; the dialog is not closed here.
        val trim: String = binding.renameEt.getText().toString().trim()
        result.invoke(trim)

    }
}
