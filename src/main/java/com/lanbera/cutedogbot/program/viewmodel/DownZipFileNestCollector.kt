/*
 * Runs once a resource zip has been downloaded: unzips it into a folder next to it, updates the
 * program's sync state and reports the outcome through resultTag. The emitted value is ignored,
 * and the archive is found at filePath plus fileName. When isUpdate is set, the program is saved
 * through the view model with the new state. On any exception it stores the failure state when
 * updating, deletes mLocalSrcPath, and reports false.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载网络图形化资源文件
 */
internal class DownZipFileNestCollector(
    private val filePath: String,
    private val fileName: String,
    private val viewModel: ProgramHomeViewModel,
    private val program: GraphicalProgram,
    private val isUpdate: Boolean,
    private val resultTag: (isSucceed: Boolean) -> Unit,
    private val mLocalSrcPath: String
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        try {
            val srcFile = File(filePath + fileName)
            // Drops the last four characters, so "a.zip" becomes folder "a". A name shorter than
            // four characters throws here and is handled by the catch.
            val toDirectory = fileName.substring(0, fileName.length - 4)
            FileTricks.makeDir(filePath + toDirectory)
            ZipUtils.unzipFile(srcFile.path, filePath + "/" + toDirectory)
            XLog.i("下载资源成功")
            if (isUpdate) {
                //更新同步状态
                program.syncState = 0
                // Success stores syncState 0 and the catch stores 4. Each is saved only when
                // isUpdate is set.
                viewModel.updateLocalProgramNest(program)
            }
            resultTag.invoke(true)

        } catch (e: Exception) {
            if (isUpdate) {
                //更新失败状态
                program.syncState = 4
                viewModel.updateLocalProgramNest(program)
            }
            XLog.e("解压失败" + e.message)
            //删除文件
            if (FileTricks.delFile(mLocalSrcPath)) {
                XLog.e("删除成功地==地址" + mLocalSrcPath)
            }
            resultTag.invoke(false)
        }
    }
}
