/*
 * Collects a download flow and ignores the emitted value. On each emit it moves the temp image
 * into homeImgBgFile and logs the outcome.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves the downloaded home background image from the temp directory to its final location.
 */
class HomeResourceCollector(
    private val tempImageFilePath: String,
    private val homeImgBgFileName: String,
    private val homeImgBgFile: File,
    private val homeImgBgFilePath: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        var moveResult = false
        // The path is built by plain concatenation, so tempImageFilePath must end with a
        // separator: "/tmp/" plus "bg.png" gives "/tmp/bg.png".
        val file = File(tempImageFilePath + homeImgBgFileName)
        val tempExists = file.exists()
        if (tempExists) {
            FileTricks.checkAndMakeDir(homeImgBgFile.path)
            // renameTo returns false instead of throwing when the move fails.
            moveResult = file.renameTo(homeImgBgFile)
            if (moveResult) { //移动完成
                // The temp directory is deleted only after a successful move, so a failed move
                // leaves the temp file in place.
                FileTricks.deleteDir(File(tempImageFilePath))
            }
        }
        // Logged on every path; moveResult stays false when the temp file was missing.
        XLog.i(
            "downLoadFileSuccess fileName==" + homeImgBgFileName +
                "    homeImgBgFilePath==$homeImgBgFilePath" +
                "   Thread.currentThread()==${Thread.currentThread().name}" +
                "  homeImage==${homeImgBgFile.exists()}" +
                "    renameTo==$moveResult" +
                "    tempExit==$tempExists"
        )
    }
}
