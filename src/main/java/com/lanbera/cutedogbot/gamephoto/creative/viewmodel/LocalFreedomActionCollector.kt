/*
 * Localizes and publishes the local action list: each action's name is set from castLanguage
 * applied to its title with the "title_" prefix, then the list is posted to the view model's
 * selection records.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lorvinix.lib.utlis.LanguageUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 本地自由动作收集器
 */
class LocalFreedomActionCollector(
    private val model: FreedomCreationViewModel
) : FlowCollector<List<FreedomAction>?> {

    override suspend fun emit(value: List<FreedomAction>?) {
        value?.let { actionList ->
            actionList.forEach { action: FreedomAction ->
                action.name = LanguageUtils.castLanguage(action.title, "title_")
            }
        }
        // A null value skips the renaming and is still posted; postValue hands it to observers on
        // the main thread.
        model.mSelectRecordList.postValue(value as MutableList<FreedomAction>?)
    }
}
