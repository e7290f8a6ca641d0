/*
 * Callback that ignores its Int? argument, calls the activity's publishBlog with the stored title,
 * describe, type and content plus the activity's current selectImageList, then stores 1 through
 * MmkvManager.setAuthentication.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import com.lorvinix.lib.mmkv.MmkvManager

internal class ChatGptCreateGameActivityGtpGameSaveCallback(
    private val type: Int,
    private val activity: ChatGptCreateGameActivity,
    private val title: String,
    private val describe: String,
    private val content: String
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        if (type == 1) {
            activity.publishBlog(title, describe, type, content, activity.selectImageList)
        } else {
            activity.publishBlog(title, describe, type, content, activity.selectImageList)
        }
        MmkvManager.setAuthentication(1)
    }

}
