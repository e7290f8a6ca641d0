/*
 * Compares a file's age to the limit at each check. A file exactly maxTimeMillis old is kept; only
 * older ones are cleaned. A missing file reports lastModified 0, so it counts as old.
 */
package com.lorvinix.lib.log

import com.elvishew.xlog.printer.file.clean.CleanStrategy
import java.io.File

/**
 * 最后修改时间超过 maxTimeMillis 的日志文件需要清理
 */
class FileLastModifiedCleanStrategy2(private val maxTimeMillis: Long) : CleanStrategy {
    override fun shouldClean(file: File): Boolean {
        return System.currentTimeMillis() - file.lastModified() > maxTimeMillis
    }
}
