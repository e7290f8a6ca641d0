package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.inter.MyOnClickListener
import kotlin.jvm.internal.Ref

class ControllTipClickListener1(
    private val result: (Int, Boolean) -> Unit,
    private val osCheck: Ref.BooleanRef
) : MyOnClickListener() {
    override fun onNoDoubleClick(v: View) {
        // Reports 1; the shared Ref is read at click time, not construction.
        result(1, osCheck.element)
    }
}
