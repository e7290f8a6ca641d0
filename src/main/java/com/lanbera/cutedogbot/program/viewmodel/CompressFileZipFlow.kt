/*
 * Builds or reuses a zip of the locally prepared preview folder, then emits whether that zip is
 * ready. The zip is named by a hash of graphical.py and kept under the mutual source folder, so a
 * zip that already has that name is reused. Otherwise the old zips are wiped and a new zip
 * replaces the preview folder. The path is stored in compressZipSrcPath for collectors to read.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.DeviceIdUtil
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.StringUtils
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.compressFileZip(
    viewModel: GraphicalProgramViewModel,
    graphicalJsData: GraphicalJsData
) {
    // A null folder means nothing was prepared, so failure is emitted and the zip cache is left
    // alone.
    val listFile: File? = viewModel.localFileManage(graphicalJsData, 1)
    if (listFile == null) {
        emit(false)
    } else {
        var isSuccess = false
        // The graphical JSON copy is deleted before listing, so it never goes into the zip. The !!
        // means graphicalJsonFile must already be set.
        val pyFileName =
            listFile.absolutePath + File.separator + viewModel.graphicalJsonFile!!.name
        FileTricks.delFile(pyFileName)
        XLog.e("本地临时预览文件" + listFile.absolutePath)
        val filePath = listFile.absolutePath + File.separator + "graphical.py"
        val readString = FileTricks.readStringFromFile(filePath)
        val hashParent = if (!StringUtils.isEmpty(readString).equals("")) {
            DeviceIdUtil.toSha(readString)
        } else {
            "123456789"
        }

        val hashZipPath = Constant.GRAPHICAL_MUTUAL_SOURCE + hashParent + ".zip"
        XLog.e(FileTricks.isFileExist(hashZipPath).toString() + "旧的hash值包" + hashParent)
        // Only the zip built last can be hit here, because the else branch wipes the folder before
        // writing a new zip.
        if (FileTricks.isFileExist(hashZipPath)) {
            viewModel.compressZipSrcPath = hashZipPath
            isSuccess = true
//           发现hash 一样回复之前的数据
            emit(isSuccess)
        } else {
//            将旧的包全部删除
            FileManager.delAllFile(Constant.GRAPHICAL_MUTUAL_SOURCE)
            val filePath2 = Constant.GRAPHICAL_MUTUAL_SOURCE + hashParent
            //先将本地文件夹压缩成zip文件
            viewModel.compressZipSrcPath = Constant.GRAPHICAL_MUTUAL_SOURCE + hashParent + ".zip"
            val listFiles = listFile.listFiles()
            XLog.i(
                "压缩资源model_zip filePath = %s ,zipPath = %s \nfileList = %s",
                filePath2, viewModel.compressZipSrcPath, JsonTricks.getSimpleString(listFiles)
            )
            // If listFiles returns null or an empty array, false is emitted. The folder and
            // oldZipHashCode stay as they were, but compressZipSrcPath already names a zip that
            // was never written.
            if (listFiles != null && listFiles.isNotEmpty()) {
                isSuccess = ZipUtils.zipFiles(
                    listOf(*listFiles),
                    File(viewModel.compressZipSrcPath)
                )
                FileManager.delFolder(listFile.absolutePath)
                viewModel.oldZipHashCode = hashParent
            }

            XLog.e("压缩过程中1111$isSuccess")
            emit(isSuccess)
        }
    }

}
