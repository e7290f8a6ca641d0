/*
 * Keeps a local database of freedom actions in step with a network list, tracks a capped set of
 * selected actions, and sends throttled control commands. The sync path runs getNetAction, then
 * contrastList. contrastList tags each action as new (1), kept (2) or dropped (3) with contrast,
 * passes the tagged list to DifferentActionMapper, and then reloads the selected actions into
 * mSelectRecordList. updateSelectActionList either updates an already selected action or adds a
 * new one. When six or more actions are already selected it records the least-used entry in
 * deleteAction and minIndex. These public fields are reset at the start of each
 * updateSelectActionList call.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseSteerWheelViewModel
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

open class FreedomCreationViewModel : BaseSteerWheelViewModel() {

    fun getLocalFreedomAction() {
        viewModelScope.launch {
            // Every emission of the local selection is posted, and postValue lets this run off the
            // main thread.
            mDataManager.getFreedomsSelectLocal().collect {
                mSelectRecordList.postValue(it)
            }
        }
    }

    fun getNetAction() {
        postFormRequest(false) {
            GetNetActionRequest(this, false, this).run()
        }
    }

    // sql请求到动作列表，放入数据库
    fun insertFreedomTypeAction(beanList: List<FreedomTypeAction>) {
        viewModelScope.launch {
            // Errors are printed and swallowed, and the empty collect is still needed because
            // nothing runs until the flow is collected.
            mDataManager.insertFreedomTypes(beanList)
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    // 对比网络动作列表与本地数据库动作列表
    fun contrastList(netWorkList: List<FreedomAction>) {
        viewModelScope.launch {
            // A null local result counts as an empty table, so every network action comes out
            // tagged 1. The tagged list is also kept in differentList.
            mDataManager.getFreedomsLocal()
                .flatMapConcat { sqlList ->
                    differentList = contrast(netWorkList, sqlList ?: emptyList())
                    flowOf(differentList)
                }
                .flatMapConcat { list ->
                    // inserts new (1), updates kept (2) and deletes dropped (3) actions
                    DifferentActionMapper(this@FreedomCreationViewModel)(list)
                }
                .catch { it.printStackTrace() }
                .collect { getLocalFreedomAction() }
        }
    }

    val mDataManager = AppDataManager.getIntance()
    var mSelectRecordList: SingleLiveEvent<List<FreedomAction>> = SingleLiveEvent()

    /**
     * Position in the passed selection list of the action matched by the last
     * updateSelectActionList call, or -1 when there was no match.
     */
    var exitIndex = -1

    var differentList: MutableList<FreedomAction> = mutableListOf()

    var insertList: MutableList<FreedomAction> = mutableListOf()

    // type: 1 新增  2 同步  3 删除
    fun contrast(
        netWorkList: List<FreedomAction>, sqlList: List<FreedomAction>
    ): MutableList<FreedomAction> {
        // 存在已有动作，不存在新增，存在本地多余，就从sql列表里取，删除掉新增多余的动作
        val map: LinkedHashMap<Any?, FreedomAction> =
            LinkedHashMap(netWorkList.size + sqlList.size)
        // The longer list becomes max; on equal sizes the network list wins (isNetMore = true).
        var max: List<FreedomAction>
        val min: List<FreedomAction>
        val isNetMore: Boolean
        val resultList: MutableList<FreedomAction> = mutableListOf()
        if (sqlList.size > netWorkList.size) {
            max = sqlList
            min = netWorkList
            isNetMore = false
        } else {
            max = netWorkList
            min = sqlList
            isNetMore = true
        }
        // Each item of the longer list is pre-tagged: 1 (insert) if it came from the network, 3
        // (delete) if it came from the database. It is keyed by action_id, so a later duplicate id
        // replaces an earlier one.
        for (info in max) {
            if (isNetMore) {
                info.type = 1
            } else {
                // 本地多就标记需要删除
                info.type = 3
            }
            map[info.action_id] = info
        }
        // Shorter-list items overwrite the map entry with the same action_id, and LinkedHashMap
        // keeps the original position. These objects are mutated in place.
        for (info in min) {
            val checkInfo: FreedomAction? = map[info.action_id]
            if (checkInfo != null) {
                // 说明是重复的，修改为同步状态
                info.type = 2
                // When the database is longer, the network item takes the local id and
                // select_status. When the network is longer, the local item takes the network's
                // content fields but keeps its own identity.
                if (!isNetMore) {
                    info.select_status = checkInfo.select_status
                    info.id = checkInfo.id
                } else {
                    info.act_time = checkInfo.act_time
                    info.pic_path = checkInfo.pic_path
                    info.title = checkInfo.title
                    info.video_path = checkInfo.video_path
                    info.act_type = checkInfo.act_type
                    info.act_index = checkInfo.act_index
                    info.update_time = checkInfo.update_time
                }
            } else {
                // An unmatched item is appended at the end. With net [A,B,C] and sql [B,D] the
                // result is A(1), B(2, local copy with network fields), C(1), D(3).
                info.type = if (isNetMore) 3 else 1
            }
            map[info.action_id] = info
        }
        // Result order is the longer list's order, followed by unmatched items from the shorter
        // list.
        val entry = map.entries.iterator()
        while (entry.hasNext()) {
            val info = entry.next().value
            resultList.add(info)
        }
        return resultList
    }

    private var lastTimeStamp = 0L

    private var delayedTime = 20

    override fun sendAllCommand(
        speed: Int, radian: Int, leftWaist: Int,
        rightWaist: Int, leftEar: Int, rightEar: Int, isNoTime: Boolean
    ) {
        // With photoDebug set, no command is sent at all.
        if (MmkvManager.photoDebug) {
            // 打对肢体动作标定
            return
        }
        // Throttled sends go out only if more than delayedTime (20) ms have passed since the last
        // throttled send; otherwise the call is dropped. isNoTime sends immediately and does not
        // move lastTimeStamp.
        if (System.currentTimeMillis() - lastTimeStamp > delayedTime && !isNoTime) {
            lastTimeStamp = System.currentTimeMillis()
            CommDataFactory.sendAllControlCommand(
                100,
                speed,
                radian,
                leftWaist,
                rightWaist,
                leftEar,
                rightEar
            )
        } else if (isNoTime) {
            CommDataFactory.sendAllControlCommand(
                100,
                speed,
                radian,
                leftWaist,
                rightWaist,
                leftEar,
                rightEar
            )
        }
    }

    private suspend fun getSelectActionLeastNum(
        serverNum: Int,
        result: (List<FreedomAction>) -> Unit
    ) {
        // A null query result is passed on as an empty list.
        mDataManager.getActionSelectListLeastNum(serverNum)
            .collect { result(it ?: emptyList()) }
    }

    var minIndex = -1

    var number = 0
    var min = 0L

    suspend fun getActionSelectListPassNum(
        serverNum: Int = 0,
        isServer: Boolean = false,
        result: (List<FreedomAction>) -> Unit
    ) {
        mDataManager.getActionSelectListPassNum(serverNum, isServer)
            .collect { result(it ?: emptyList()) }
    }

    fun updateFreedomCreation(
        freedomAction: FreedomAction,
        result: (Int) -> Unit
    ) {
        // Runs on Dispatchers.IO, so result is called on an IO thread and UI work in it must
        // switch threads. A null row count becomes 0.
        viewModelScope.launch(Dispatchers.IO) {
            mDataManager.updateFreedomActionOne(freedomAction)
                .collect { result(it ?: 0) }
        }
    }

    /**
     * Same update as updateFreedomCreation, but it runs in the caller's coroutine and on its
     * dispatcher.
     */
    suspend fun updateFreedomCreation2(
        freedomAction: FreedomAction,
        result: (Int) -> Unit
    ) {

        mDataManager.updateFreedomActionOne(freedomAction)
            .collect { result(it ?: 0) }
    }

    // 关联用户选择过的不规则动作列表
    private var actionSelect: FreedomAction? = null
    /**
     * Least-used selected action found when a new action is added to a list of six or more, or
     * null.
     */
    var deleteAction: FreedomAction? = null
    private var isExitDB = false

    fun updateFreedomAction(
        freedomActionList: MutableList<FreedomAction>,
        result: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // result is true only when at least one row was reported changed.
            mDataManager.updateFreedomAction(freedomActionList)
                .collect { result((it ?: 0) > 0) }
        }
    }

    fun updateSelectActionList(
        action: FreedomAction,
        mSelectRecordList: MutableList<FreedomAction>,
        result: (Boolean) -> Unit
    ) {
        // Shared fields are cleared first so values from a previous call cannot leak into this
        // one. An empty list leaves them cleared and never calls result.
        exitIndex = -1
        isExitDB = false
        deleteAction = null
        actionSelect = null
        minIndex = -1
        if (mSelectRecordList.size > 0) {
            // 寻找是否存在数据
            var index = 0
            // Linear search by action_id, and the first match sets exitIndex.
            for (freedomAction in mSelectRecordList) {
                if (freedomAction.action_id == action.action_id) {
                    isExitDB = true
                    exitIndex = index
                    break
                }
                index++
            }
            if (mSelectRecordList.size > exitIndex && exitIndex != -1) {
                val foundIndex = exitIndex
                val dbAction = mSelectRecordList[foundIndex]
                // Only the add time and use-count fields are copied onto the stored entry, and the
                // list slot is replaced only after a successful update.
                dbAction.actionAddTime = action.actionAddTime
                dbAction.severeUseNum = action.severeUseNum
                dbAction.isSeverUse = action.isSeverUse
                updateFreedomCreation(dbAction) {
                    if (it > 0) {
                        mSelectRecordList[foundIndex] = dbAction
                    }
                    result(it > 0)
                }
            } else {
                // 判断已选数据是否达到6个
                if (mSelectRecordList.size >= 6) {
                    // The least-used query is keyed by the new action's severeUseNum. Its first
                    // row becomes deleteAction, and minIndex is that row's position in the list by
                    // equals, or -1. Then the new action is saved. mSelectRecordList itself is not
                    // changed on this path.
                    viewModelScope.launch(Dispatchers.IO) {
                        mDataManager.getActionSelectListLeastNum(action.severeUseNum)
                            .flatMapConcat { leastList ->
                                actionSelect = action
                                deleteAction = leastList?.firstOrNull()
                                flowOf(leastList)
                            }
                            .flatMapConcat { leastList ->
                                minIndex = mSelectRecordList.indexOf(deleteAction)
                                flowOf(leastList)
                            }
                            .flatMapConcat {
                                mDataManager.updateFreedomActionOne(action)
                            }
                            .flowOn(Dispatchers.IO) // 转IO线程
                            .catch { it.printStackTrace() }
                            .collect { result((it ?: 0) > 0) }
                    }
                } else {
                    // With fewer than six selected, the action is appended only if the database
                    // reports an updated row. The append happens on the IO thread that runs the
                    // callback.
                    updateFreedomCreation(action) {
                        if (it > 0) {
                            mSelectRecordList.add(action)
                        }
                        result(it > 0)
                    }
                }
            }
        }
    }
}
