/*
 * When invoked, publishes the activity's post with the stored title, description, type and content
 * plus the activity's selected images, then records authentication state 1 in MMKV storage.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import com.lorvinix.lib.mmkv.MmkvManager

private class GtpGameSaveCallback constructor(
    private val type: Int,
    private val activity: ChatGptCreateGameActivity,
    private val title: String,
    private val describe: String,
    private val content: String
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        if (type == 1) {
            // selectImageList is read at invoke time, not at construction, so it holds the
            // selection as it stands when the callback runs.
            activity.publishBlog(
                title,
                describe,
                type,
                content,
                activity.selectImageList
            )
        } else {
            activity.publishBlog(
                title,
                describe,
                type,
                content,
                activity.selectImageList
            )
        }
        MmkvManager.setAuthentication(1)
    }
}
