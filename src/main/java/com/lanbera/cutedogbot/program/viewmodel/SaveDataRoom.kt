/*
 * Builds a cold flow that writes the view model's current program record to local storage after
 * compression and emits whether the write worked. A failed compression emits false without
 * touching the record. When edit mode is nonzero and sync state is not 1, the record gets sync
 * state 2 and is updated. In every other case it receives a new local id, user id, creation time,
 * origin and sync state 1, and is inserted.
 */
package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils
import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.flow

fun GraphicalProgramViewModel.saveDataRoom(programName: String, sourceZipSuccess:Boolean)= flow<Boolean>{
    XLog.e("压缩文件后保存到数据库"+sourceZipSuccess)
    if(!sourceZipSuccess){
        emit(false)
        return@flow
    }
    if(TextUtils.isEmpty(mGraphicalProgram?.source_path)){
        mGraphicalProgram?.source_path = mLocalFolderName//记录文件源
    }
    mGraphicalProgram!!.source_path = mLocalFolderName
    mGraphicalProgram?.gui_update_time = System.currentTimeMillis() / 1000
    mGraphicalProgram?.gui_name = programName
    if(mEditMode != 0 && mGraphicalProgram?.syncState != 1){
        if (mGraphicalProgram?.syncState != 1) {
            mGraphicalProgram?.syncState = 2
        }
        // Success means the update reported a count above zero.
        val result:Int = mDataManager.updateGraphicalProgramsOfLocal(mGraphicalProgram!!)
        XLog.e("保存错误数据库22222222"+result)
        emit(result>0)
    }else{
        var result = 0
        mGraphicalProgram?.let { mDataManager.getLocalGraphicalProgramByFlowId(it.gui_id).collect { } }
        mGraphicalProgram?.build_local_id = mDataManager.getNewGraphicalProgramLocalId()
        mGraphicalProgram?.syncState = 1
        XLog.e("当前用户id"+mDataManager.getUserId().toLong())
        mGraphicalProgram?.user_id = mDataManager.getUserId().toLong()
        mGraphicalProgram?.gui_create_time = mGraphicalProgram!!.gui_update_time
        mGraphicalProgram?.come_from = comFrom
        val insertResult = mDataManager.insertGraphicalProgramsOfLocal(mGraphicalProgram!!)
        // A non-empty insert result counts as success, and its first element becomes the record's
        // local id.
        if(!insertResult.isNullOrEmpty()) {
            result = insertResult.size
            mGraphicalProgram?.localId = insertResult[0]
        }
        XLog.e("${insertResult?.get(0)}保存错误数据库111111111"+result)
        emit(result>0)
    }
}
