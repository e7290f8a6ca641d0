package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.inter.MyOnClickListener
import kotlin.jvm.internal.Ref

class ControllTipClickListener2(
    private val result: (Int, Boolean) -> Unit,
    private val osCheck: Ref.BooleanRef
) : MyOnClickListener() {
    override fun onNoDoubleClick(v: View) {
        // Reports 0; the shared Ref's current value is read per click.
        result(0, osCheck.element)
    }
}
