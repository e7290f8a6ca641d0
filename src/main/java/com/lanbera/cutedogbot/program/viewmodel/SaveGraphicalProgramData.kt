/*
 * Builds a flow that writes program data under a freshly generated local folder name, zips that
 * folder's files, then deletes the previous folder and its archive, emitting whether zipping
 * succeeded. It emits false at once if the current folder name or source path is empty. The new
 * name goes into both mLocalFolderName and the program's source_path. saveDataRoom later reads
 * these.
 */
package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

fun GraphicalProgramViewModel.saveGraphicalProgramData(graphicalJsData: GraphicalJsData?) :Flow<Boolean> =
    flow {
        var compressionResult:Boolean
        if(TextUtils.isEmpty(mLocalFolderName) || TextUtils.isEmpty(mLocalSrcPath)){
            XLog.e("保存错误33333")
            emit(false)
            return@flow
        }else{
            // The old name is kept so its folder and archive can be removed once the new copy is
            // zipped.
            mOldLocalFolderName = mLocalFolderName
            mLocalFolderName = FileManager.createRandomName()
            XLog.e("保存过程44444")
            mLocalSrcPath = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mLocalFolderName
        }
        val compressionFile = localFileManage(graphicalJsData!!)
        // A null result from localFileManage leaves nothing to zip, so the flow emits false.
        if(compressionFile == null){
            emit(false)
        }else {
            XLog.e("保存过程555555")
            mGraphicalProgram!!.source_path = mLocalFolderName
            val filePath =
                Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mGraphicalProgram!!.source_path
            val zipPath =
                Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mGraphicalProgram!!.source_path + ".zip"
            val fileList: Array<File>? = compressionFile.listFiles()
            XLog.i("model_zip filePath = %s ,zipPath = %s \nfileList = %s", filePath, zipPath, JsonTricks.getSimpleString(fileList))
            compressionResult = false
            // An empty or null listing leaves compressionResult false without attempting a zip.
            if (!fileList.isNullOrEmpty()) {
                compressionResult =
                    ZipUtils.zipFiles(fileList.asList(), File(zipPath))
            }
            XLog.e("保存过程66666")
            // Cleanup errors are only printed, so they never change the emitted result.
            try {
                FileTricks.delFile(File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + "${mOldLocalFolderName?.replace(".zip","")}"), true)
                FileTricks.delFile(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mOldLocalFolderName+".zip")
                XLog.e("保存过程7777777")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            emit(compressionResult)
        }
    }
