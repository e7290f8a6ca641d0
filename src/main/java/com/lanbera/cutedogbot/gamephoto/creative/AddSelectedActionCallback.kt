/*
 * Receives a list of actions, stores the first in the shared holder stamped with the current time
 * and server-use flag, then appends it to the activity's selection on the main thread.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import androidx.lifecycle.lifecycleScope
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddSelectedActionCallback(
    private val itemPassBean: Ref.ObjectRef<FreedomAction>,
    private val activity: ControlIntranetActivity
) : (List<FreedomAction>?) -> Unit {
    override fun invoke(list: List<FreedomAction>?) {
        // A null or empty list changes nothing and launches no coroutine.
        if (!list.isNullOrEmpty()) {
            itemPassBean.element = list[0]
            itemPassBean.element?.actionAddTime = System.currentTimeMillis()
            itemPassBean.element?.isSeverUse = true
            activity.lifecycleScope.launch(Dispatchers.Main) {
                addSelectedActionRecord(activity, itemPassBean)
            }
        }
    }
}
