/*
 * Builds a flow that reconciles a fixed network list against a local list. The view model's
 * contrast result becomes its differentList, and a first pass writes each entry's state to the
 * local database. A refresh flag is then posted, and a second pass performs the upload, download
 * or delete that each entry's syncState selects. This builder resets model.number to zero but
 * never advances it, so the final emit depends on the view model's other methods raising it.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.utils.AppDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 返回对比结果
 */
internal class ContrastListFlowBuilder(
    private val model: ProgramHomeViewModel,
    private val netWorkList: List<GraphicalProgram>,
    private val updateProgress: (currentNumber: Int, total: Int) -> Unit
) {
    operator fun invoke(list: List<GraphicalProgram>): Flow<Boolean> {
        return flow {

            // The old list object is emptied before the reference is replaced, so any other holder
            // of it sees it cleared.
            model.differentList.clear()
            model.differentList = model.contrast(netWorkList, list).toMutableList()
            // Resetting here makes the completion check count only this run's work.
            model.number = 0

            // 同步状态：0 线上新建，1 本地新建，2 本地更新，3 网络待删除，4 同步失败，100 线上删除，101 本地待下载
            for (graphicalProgram in model.differentList) {

                when (graphicalProgram.syncState) {

                    0 -> {
                        // The same object is reused later, so entries that arrive as state 0 reach
                        // the second pass with state 4 and take the re-download branch.
                        graphicalProgram.syncState = 4
                        val i =
                            model.insertLocalProgramNestLong(graphicalProgram)
                        i?.let {
                            if (it.isNotEmpty()) {
                                // A null or empty result from the insert leaves localId unchanged.
                                graphicalProgram.localId = i.first()
                            }
                        }
                    }

                    // States 3 and 100 are left untouched in this pass and are handled only by the
                    // second loop.
                    1,
                    2,
                    4,
                    101 -> {
                        model.updateLocalProgramNest(graphicalProgram)
                    }

                }
            }

            // This is posted after local rows are written but before any network work, so a
            // refresh can happen while syncing continues.
            AppDataManager.intance.programHomeRefresh.postValue(true)

            for (graphicalProgram in model.differentList) {
                // Progress is reported before each entry is handled, so with three entries it is
                // called three times and never after the last one finishes.
                updateProgress.invoke(model.number, model.differentList.size)
                XLog.i("当前数据状态=${graphicalProgram.syncState} 需要更新数据长度=${model.differentList.size}")
                when (graphicalProgram.syncState) {

                    0 -> {
                        var programBean = model.getProgramBean(graphicalProgram.gui_id)

                        XLog.i("线上存在，本地不存在$programBean")
                        if (programBean != null) {
                            model.mDataManager.getLocalGraphicalProgramByFlowId(graphicalProgram.gui_id)
                                .collect {
                                    model.downZipFileNest(it, model.numberLambda, null, true)
                                }
                        } else {
                            var insertedCount = model.insertLocalProgramNest(graphicalProgram)
                            XLog.i("线上存在，本地不存在$insertedCount")
                            if (insertedCount > 0) {
                                XLog.i("ProgramHomeViewModel线上存在，本地不存在11111")
                                model.mDataManager.getLocalGraphicalProgramByFlowId(graphicalProgram.gui_id)
                                    .collect {
                                        model.downZipFileNest(it, model.numberLambda, null, true)
                                    }
                            }
                        }
                    }
                    1 -> {
                        XLog.i("本地新建11111")
                        //云端新建
                        model.uploadNetworkNest(graphicalProgram, model.numberLambda)
                    }
                    2 -> {
                        XLog.i("更新3333")
                        //更新云端数据
                        if (model.updateNetworkNest(graphicalProgram)) {
                            model.downZipFileNest(graphicalProgram, model.numberLambda)
                        }
                        XLog.i("更新成功${model.number}")

                    }
                    3 -> {
                        XLog.i("网络待删除")
                        //删除线上，删除本地
                        var isDelete = false
                        // The local copy is deleted only if the callback has already set true by
                        // the time this call returns.
                        model.deleteNetWorkProgramNest(graphicalProgram) { isDelete = it }
                        if (isDelete) {
                            model.deleteLocalNest(graphicalProgram, model.numberLambda)
                        }

                    }
                    4 -> {
                        XLog.i("同步失败需要重新下载")
                        model.downZipFileNest(graphicalProgram, model.numberLambda, null, true)
                    }

                    101 -> {
                        XLog.i("更新本地数据库 下载网络数据")
                        // The state is reset before the local update, and the download runs only
                        // if at least one row was updated.
                        graphicalProgram.syncState = 0
                        val i = model.updateLocalProgramNest(graphicalProgram)
                        //更新数据成功，下载数据
                        if (i > 0) {
                            model.downZipFileNest(graphicalProgram, model.numberLambda)
                        }
                        XLog.i("${i}更新本地数据库成功${model.number}")

                    }

                    100 -> {
                        XLog.i("线上删除，删除本地")
                        // A program deleted online is removed locally with no network call.
                        model.deleteLocalNest(graphicalProgram, model.numberLambda)
                    }

                }


            }

            XLog.i("${model.number}不同数据长度1111${model.differentList.size}")
            // With five differences, true is emitted only if the counter reached five. An empty
            // differentList with the counter at zero also yields true.
            emit(model.number == model.differentList.size)
        }
    }
}
