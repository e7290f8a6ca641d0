/*
 * Copies a program's source folder and its zip under a fresh random name. It then fills the
 * caller's new program record from the original and emits it. The folder is copied before the zip.
 * The record is emitted only after both copies return, so if either copy throws, nothing is
 * emitted.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramCopyBlock(
    private val id: Int,
    private val model: ProgramHomeViewModel,
    private val program: GraphicalProgram,
    private val newProgram: GraphicalProgram,
    private val newGuiName: String
) {

    suspend operator fun invoke(collector: FlowCollector<GraphicalProgram>) {
        // 创建一个随机文件夹名字
        val randowName = FileManager.createRandomName()
        // 老： 文件夹 + 老文件名
        val oldPath = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + model.getFileName(program)
        // 新： 文件夹 + 新的文件夹名
        val newPath = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + randowName
        // 文件copy到本地目录
        FileManager.copyAllFiles2NewPath(oldPath, newPath)
        // The zip sits beside the folder with the same base name plus .zip, so folder abc pairs
        // with abc.zip.
        FileManager.copyFile(oldPath + ".zip", newPath + ".zip")
        // 重新构造一个用户模型
        newProgram.let {
            it.user_id = program.user_id
            // Only the random name is stored, not the full path built above.
            it.source_path = randowName
            it.gui_name = newGuiName
            // Both gui_id and build_local_id take the id passed to the flow.
            it.gui_id = id
            it.build_local_id = id
            // Creation time is in whole seconds: 12345678 ms divided by 1000 gives 12345.
            it.gui_create_time = System.currentTimeMillis() / 1000
            it.gui_update_time = 0
            it.syncState = 1
            it.come_from = program.come_from
            it.add_list = program.add_list
            it.internal_gui = program.internal_gui
            it.come_user_id = program.come_user_id
            it.source_path = randowName
            it.from_com_id = program.from_com_id
            it.from_gui_id = program.from_gui_id
            it.model_gui_source_old_list = program.model_gui_source_old_list

            XLog.d("newProgram : ${JsonTricks.getSimpleString(newProgram)}")
        }
        // The emitted object is the newProgram passed in, now changed in place, so the caller's
        // reference sees these fields too.
        collector.emit(newProgram)
    }

}
