package com.lanbera.cutedogbot.game.innerworld

import android.text.TextUtils
import com.lanbera.cutedogbot.utils.ByteUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the voice instruction whose id is at offset 4 and, if found, continues on the main thread
internal suspend fun InnerWorldActivity.loadVoiceInstruct(msg: ByteArray) {
    // Throws if voiceFileUtils is null. The lookup runs on the caller's dispatcher; only the step
    // update moves to Main.
    executeInstructContent = voiceFileUtils!!.voiceLoadById(
        this, ByteUtils.bytesToInt(msg, 4).toString()
    )
    // With no content found, nothing advances.
    if (!TextUtils.isEmpty(executeInstructContent)) {
        withContext(Dispatchers.Main) {
            stepNumber = "4.1"
            executeNext()
        }
    }
}
