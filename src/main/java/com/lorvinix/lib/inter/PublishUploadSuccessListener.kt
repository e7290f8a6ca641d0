/*
 * Adds a final callback to the per-file upload events it inherits.
 */
package com.lorvinix.lib.inter

/**
 * 发布上传回调：上传完成后带回本地文件路径和是否视频
 */
interface PublishUploadSuccessListener : UploadProgressListener {

    fun uploadSuccess(upLoadFilePath: ArrayList<String>, isVideo: Boolean)
}
