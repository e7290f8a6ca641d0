/*
 * Runs with an update result and, when it is positive, removes the long-pressed action from the
 * selection on the main thread.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LongClickRemoveCallback(private val activity: ControlIntranetActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result > 0) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                removeSelectedActionRecord(activity)
            }
        }
    }
}
