/*
 * On onNoDoubleClick, passes code 0 and the shared BooleanRef's value to the result callback, so
 * later changes to it are seen.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.inter.MyOnClickListener
import kotlin.jvm.internal.Ref

class ControllTipNoClickListener(
    private val result: (Int, Boolean) -> Unit,
    private val osCheck: Ref.BooleanRef
) :
    MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result(0, osCheck.element)
    }
}
