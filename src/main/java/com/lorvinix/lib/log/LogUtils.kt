/*
 * Sets up XLog so log calls go both to logcat and to a dated file under the app's external LogCat
 * directory. initXLog first fills the companion's shared path and file-name fields. It then picks
 * a log level from the build type and a switch file. Last, it builds the configuration and the two
 * printers and hands them to XLog.init.
 */
package com.lorvinix.lib.log

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator
import com.elvishew.xlog.printer.file.writer.SimpleWriter
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.FileManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LogUtils {
    companion object {
        /**
         * Stays empty until initXLog sets it.
         */
        var saveFilePath = ""
        var fileName = ""

        /**
         * The property already gives the JVM a getSaveFilePath getter, so this function needs a
         * different JVM name to avoid a signature clash.
         */
        @JvmName("getSaveFilePathCall")
        fun getSaveFilePath(): String = saveFilePath

        @JvmName("getFileNameCall")
        fun getFileName(): String = fileName

        /**
         * 日志存储的最大时间
         */
        private const val MAX_TIME = 1000 * 60 * 60L //1个小时

        /**
         * 单个日志文件最大100M
         */
        val MAX_SIZE: Long = 100 * 1024 * 1024

        /**
         * 初始化xLog
         * 保存本地的文件路径
         */
        fun initXLog() {
            try {
                saveFilePath =
                    FileManager.getExternalAppFilePath(App.instance, "LogCat")

                // An openLog.txt file in the Open_Log external files directory acts as a switch
                // that keeps logging on when isDebugRelease returns false.
                val openLog: String =
                    App.instance.getExternalFilesDir("Open_Log")?.path + File.separator
                        .toString() + "openLog.txt"

                val openLogDirExists = !TextUtils.isEmpty(openLog) && File(openLog).exists()

                // This uses android.util.Log directly because XLog is not initialized until the
                // end of this method.
                Log.e("TAGGGG", "openLog==$openLog    openLogDirExists==$openLogDirExists")

                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                date.timeZone = TimeZone.getDefault()
                // ChangelessFileNameGenerator below keeps reusing this name, so logs written after
                // midnight still land in the file named for the day initXLog ran.
                fileName = date.format(Date(System.currentTimeMillis()))

                // Int.MIN_VALUE lets every level through and Int.MAX_VALUE blocks every level, so
                // output is silenced only when isDebugRelease is false and the switch file is
                // absent.
                var mLogLevel = Int.MIN_VALUE
                if (!openLogDirExists && !AppUtils.isDebugRelease(App.instance)) {
                    mLogLevel = Int.MAX_VALUE
                }

                //log配置信息
                val mConfig = LogConfiguration.Builder()
                    .logLevel(mLogLevel)
                    .tag("Loona_Log")
                    .enableStackTrace(4)
                    .jsonFormatter(MyJsonFormatter())
                    .borderFormatter(MyBorderFormatter())//边框
                    .throwableFormatter(DefaultThrowableFormatter())
                    .enableBorder()//边框
                    .enableThreadInfo() //输出当前线程信息
                    .build()

                //输出到控制台的打印器
                val androidPrinter = AndroidPrinter(false)

                //输出到文件需要的打印起
                val filePrinter = FilePrinter.Builder(saveFilePath)
                    .fileNameGenerator(ChangelessFileNameGenerator(fileName)) // 指定文件名生成器
                    .backupStrategy(
                        FileSizeBackupStrategy2(
                            MAX_SIZE,
                            1
                        )
                    ) //指定备份策略
                    .cleanStrategy(FileLastModifiedCleanStrategy2(MAX_TIME))
                    // 指定日志平铺器
                    .flattener(ClassicFlattener())
                    .writer(object : SimpleWriter() {
                        // Runs for each newly created log file, so every file starts with device
                        // and app version details. trimIndent strips the shared 17-space indent
                        // and the blank first and last lines.
                        override fun onNewFileCreated(file: File) {
                            super.onNewFileCreated(file)
                            appendLog(
                                ("\n\n                 >>>>>>>>>>>>>>>> File Header >>>>>>>>>>>>>>>>"
                                        + "\n                 Device Manufacturer: " + Build.MANUFACTURER
                                        + "\n                 Device Model       : " + Build.MODEL
                                        + "\n                 Android Version    : " + Build.VERSION.RELEASE
                                        + "\n                 Android SDK        : " + Build.VERSION.SDK_INT
                                        + "\n                 App VersionName    : " + com.blankj.utilcode.util.AppUtils.getAppVersionName()
                                        + "\n                 App VersionCode    : " + com.blankj.utilcode.util.AppUtils.getAppVersionCode()
                                        + "\n                 <<<<<<<<<<<<<<<< File Header <<<<<<<<<<<<<<<<\n\n\n                 ").trimIndent()
                            )
                        }
                    })
                    .build()
                //初始化封装的XLog
                XLog.init(mConfig, androidPrinter, filePrinter)
            } catch (e: Exception) {
                // Any failure while building the setup is only printed, so the app keeps running
                // without this logging configuration.
                e.printStackTrace()
            }

        }
    }
}
