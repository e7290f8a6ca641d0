/*
 * Loads action records from AppDataManager flows, fills each item's name with localized text, and
 * publishes the lists through SingleLiveEvent fields for the UI to observe. Each loader starts a
 * coroutine in viewModelScope that keeps collecting its flow. The per-type loader keeps its job in
 * mCurrentTypeJob, so a new type selection replaces the previous collector. setActionList reruns
 * that loader each time the full action flow emits, and single-action calls return results through
 * callbacks.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActionSelectViewModel : BaseViewModel() {

    private val mDataManager: AppDataManager = AppDataManager.getIntance()

    //已选动作信息
    var mSelectRecordList: SingleLiveEvent<List<FreedomAction>> = SingleLiveEvent()

    //全部动作信息
    var mAllRecordList: SingleLiveEvent<List<FreedomAction>> = SingleLiveEvent()

    //动作类型信息
    var mActionType: SingleLiveEvent<List<FreedomTypeAction>> = SingleLiveEvent()

    //当前动作类型的加载任务
    @Volatile
    private var mCurrentTypeJob: Job? = null

    //获取已选择的动作
    fun getLocalSelectFreedomAction() {
        viewModelScope.launch {
            mDataManager.getFreedomsSelectLocal().collect {
                // A null emission skips localization but is still posted, so observers must handle
                // a null list.
                if (it != null) {
                    it.forEach { data ->
                        data.name = LanguageUtils.castLanguage(data.title, "title_")
                    }
                }
                mSelectRecordList.postValue(it)
            }
        }
    }

    //获取动作类型
    fun getLocalActionType() {
        viewModelScope.launch {
            mDataManager.getFreedomsTypeLocal().collect {
                // Unlike the selected list, null emissions are dropped here and the last type list
                // stays.
                if (it != null) {
                    it.forEach { data ->
                        data.name = LanguageUtils.castLanguage(data.type_name, "name_")
                    }
                    // Assigned directly rather than posted, since this coroutine runs on
                    // viewModelScope's main dispatcher.
                    mActionType.value = it
                }
            }
        }
    }

    //动作数据变化时刷新当前动作类型的全部动作
    fun setActionList(aType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mDataManager.getFreedomsLocal().collect {
                // This collector only triggers reloads; the reload launches its own job, so it
                // returns at once.
                getLocalCurrentTypeFreedomAction(aType)
            }
        }
    }

    //获取当前动作类型的全部动作
    fun getLocalCurrentTypeFreedomAction(aType: Int) {
        // Cancelling first stops the old type's flow from overwriting mAllRecordList after the
        // user picks another type.
        mCurrentTypeJob?.cancel()
        mCurrentTypeJob = viewModelScope.launch(Dispatchers.IO) {
            // Type 0 loads the unfiltered list; any other value is passed on as a type filter.
            if (aType == 0) {
                mDataManager.getFreedomsLocal().collect {
                    if (it != null) {
                        it.forEach { data ->
                            data.name = LanguageUtils.castLanguage(data.title, "title_")
                        }
                    }
                    mAllRecordList.postValue(it)
                }
            } else {
                mDataManager.getFreedomCurrentTypeLocal(aType).collect {
                    if (it != null) {
                        it.forEach { data ->
                            data.name = LanguageUtils.castLanguage(data.title, "title_")
                        }
                    }
                    mAllRecordList.postValue(it)
                }
            }
        }
    }

    //更新个人自由动作
    fun updateFreedomCreation(freedomAction: FreedomAction, result: ((Int) -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            mDataManager.updateFreedomActionOne(freedomAction).collect {
                XLog.e("更新单个动作")
                // The callback runs on an IO thread, so callers must switch threads before
                // touching views.
                result(it!!)
            }
        }
    }

    //获取单个动作
    fun getSingleAction(userId: Int, actionId: Int, result: ((FreedomAction) -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            mDataManager.getSingleAction(userId, actionId).collect {
                XLog.e("更新单个动作")
                result(it!!)
            }
        }
    }
}
