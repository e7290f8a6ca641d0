/*
 * Writes into the caller's map and sends it one of two ways: a save sets is_save to 1 and passes
 * the map to createUpdateChatGpt, otherwise com_type 5 and is_save 2 are added and the map goes to
 * postUploadCommunity as one request string.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import com.lorvinix.lib.utlis.JsonTricks

internal fun ChatGptCreateGameActivity.postUploadCommunity(
    isSave: Boolean,
    paramsResult: HashMap<String, Any>
) {
    if (isSave) {
        paramsResult["is_save"] = "1"
        // A com_id of -1 adds no com_id key.
        if (com_id != -1) {
            paramsResult["com_id"] = com_id.toString()
        }
        mViewModel.createUpdateChatGpt(paramsResult)
    } else {
        paramsResult["com_type"] = "5"
        paramsResult["is_save"] = "2"
        val requestString = JsonTricks.getRequestString(paramsResult)
        mViewModel.postUploadCommunity(requestString)
    }
}
