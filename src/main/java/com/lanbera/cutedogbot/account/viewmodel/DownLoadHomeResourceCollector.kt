/*
 * Finishes a pag archive download: the file is moved out of the temp folder into its final place,
 * and the temp folder is removed once that move succeeds. Whatever archive then sits at the final
 * place is checked and unzipped into the destination folder. The emitted value is ignored; the
 * collector only reacts to the download flow completing with a value.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.FlowCollector

class DownLoadHomeResourceCollector(private val tempPagFilePath:String,
                                    private val homePagBgFileName:String,
                                    private val homePagBgFile:File,
                                    private val homePagBgFilePath:String):FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Built by string concatenation, so tempPagFilePath must already end with a separator for
        // this to point inside the temp folder.
        val file = File(tempPagFilePath+homePagBgFileName)
        val tempExit = file.exists()
        var homePag = false
        var renameTo = false
        if (tempExit) {
            FileTricks.checkAndMakeDir(homePagBgFile.path)
            // The temp folder is deleted only on a successful rename, so a failed move leaves the
            // downloaded file in place.
            renameTo = file.renameTo(homePagBgFile)
            if (renameTo) {
                FileTricks.deleteDir(File(tempPagFilePath))
            }
        }
        // Checked even when no temp file existed, so an archive already at the final place is
        // unzipped again.
        homePag = homePagBgFile.exists()
        if(homePag){
            try {
                checkZipEntries(homePagBgFile, File(homePagBgFilePath))
                ZipUtils.unzipFile(homePagBgFile.path,homePagBgFilePath)
                XLog.i("pag资源下载资源并解压成功  ")
            }catch (e: Exception){
                // Removing the archive means the next login finds no pag file and downloads it
                // again.
                homePagBgFile.delete()
                XLog.e("pag解压失败  errMsg==$e ")
            }
        }
        XLog.i("downLoadFileSuccess fileName==$homePagBgFileName    homeImgBgFilePath==$homePagBgFilePath   Thread.currentThread()==${Thread.currentThread().name}  homePag==$homePag    renameTo==$renameTo    tempExit==$tempExit")
    }

    /**
     * Canonical paths resolve ".." and links. With base /a/b, entry "../x" resolves to /a/x and
     * throws before anything is unzipped. Adding the separator stops /a/bc from matching as a
     * child of /a/b.
     */
    private fun checkZipEntries(zipFile: File, destDir: File) {
        val base = destDir.canonicalFile
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                val target = File(base, entry.name).canonicalFile
                if (target != base && !target.path.startsWith(base.path + File.separator)) {
                    throw IOException("zip entry outside target folder: ${entry.name}")
                }
            }
        }
    }
}
