/*
 * Loads the voice instruction whose id is the int at offset 4 of bs into the activity, then, if it
 * is non-empty, advances the guide step on the main thread.
 */
package com.lanbera.cutedogbot.guide

import com.lanbera.cutedogbot.utils.ByteUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuideFirstInstructLoader(
    private val activity: GuideFirstActivity, private val bs: ByteArray
) {
    suspend fun load() {
        activity.executeInstructContent = activity.voiceFileUtils!!.voiceLoadById(activity,
            ByteUtils.bytesToInt(bs, 4).toString())
        if (!activity.executeInstructContent.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                GuideFirstStepUpdate(activity).update()
            }
        }
    }
}
