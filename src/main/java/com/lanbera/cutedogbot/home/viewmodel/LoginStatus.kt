/*
 * Marks programs unsynced, uploads local programs through one shared ProgramHomeViewModel, then
 * signals completion and stores the synced status.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanbera.cutedogbot.program.viewmodel.ProgramHomeViewModel
import com.lorvinix.lib.mmkv.MmkvManager

// 同步用户登录状态
object LoginStatus {
    private val programViewModel = ProgramHomeViewModel()
    var isSyncStateEvent = MutableLiveData<Boolean>()
    //登录成功，上传本地程序并记录同步状态
    fun loginSuccessSyncProgram() {
        // Cleared before uploading, so an upload that never completes leaves the stored status
        // false.
        MmkvManager.setProgramSyncStatus(false)
        // The first callback ignores both of its arguments; only the second one updates state.
        programViewModel.uploadLocalProgramList({_,_->}) {
            isSyncStateEvent.value = true
            MmkvManager.setProgramSyncStatus(true)
        }
    }
}
