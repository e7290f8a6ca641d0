/*
 * Three callbacks: byte progress, per-file success with a path, and failure with a message and
 * code.
 */
package com.lorvinix.lib.inter

/**
 * 文件上传回调
 */
interface UploadProgressListener {

    fun onProgress(bytesUploaded: Long, bytesTotal: Long)

    fun onUpLoadFileSuccess(path: String)

    fun onUpLoadFileFail(message: String, code: Int)
}
