/*
 * Adds the save or upload flags to the caller's parameter map in place and sends it: a save goes
 * to createUpdateChatGpt as a map, and an upload is serialized to JSON for postUploadCommunity.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import com.lorvinix.lib.utlis.JsonTricks

private suspend fun postUploadCommunityTask(
    isSave: Boolean,
    paramsResult: HashMap<String, Any>,
    activity: ChatGptCreateGameActivity
) {
    if (isSave) {
        paramsResult["is_save"] = "1"
        // com_id is added only when it is neither null nor -1; a value of 7 is sent as the string
        // "7".
        if (activity.com_id != null && activity.com_id != -1)
            paramsResult["com_id"] = activity.com_id.toString()
        activity.mViewModel.createUpdateChatGpt(paramsResult)
    } else {
        paramsResult["com_type"] = "5"
        paramsResult["is_save"] = "2"
        val json = JsonTricks.getRequestString(paramsResult)
        activity.mViewModel.postUploadCommunity(json)
    }
}
