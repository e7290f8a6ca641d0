/*
 * Connects a log file upload to the feedback request. On success it posts the form map to the view
 * model's log API. On failure it clears the loading indicator and shows an error toast.
 */
package com.lanbera.cutedogbot.setting.home.activity

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.inter.UploadProgressListener
import com.lorvinix.lib.utlis.ToastUtils

class FeedBackUploadListener(
    private val activity: LoonaProblemActivity,
    private val map: MutableMap<String, Any>
):UploadProgressListener {
    override
    fun onProgress(bytesUploaded: Long, bytesTotal: Long) {

    }

    override
    fun onUpLoadFileSuccess(path: String) {
        activity.mViewModel.postLoonaLogApi(map)
    }

    override
    /**
     * Wrapped in runOnUiThread so the loading and toast work happens on the main thread.
     */
    fun onUpLoadFileFail(message: String, code: Int) {
        activity.runOnUiThread {
            activity.dismissLoading()
            ToastUtils.showDownFailed(R.string.cn_log_failed)
        }
    }
}
