/*
 * Caps the feedback text at 100 characters and keeps a live "n/100" counter beside the field.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.lorvinix.lib.utlis.KeyboardUtils

class FeedContentWatcher(
    private val feedContentEdit:AppCompatEditText,
    private val feedContentTotal:AppCompatTextView,
    private val activity: LoonaProblemActivity
):TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Over the cap, the field is reset to its first 100 characters and the keyboard is hidden;
        // e.g. pasting 120 characters keeps characters 0–99. The setText call fires this watcher
        // again with length 100, which takes the else branch and writes the same 100/100.
        if (s.length > 100) {
            feedContentEdit.setText(s.subSequence(0, 100))
            feedContentTotal.text =
                String.format("%d/100", 100)
            KeyboardUtils.hideSoftInput(activity)
        } else {
            feedContentTotal.text = String.format("%d/100", s.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
