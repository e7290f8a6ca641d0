/*
 * Success handler for the delete-comment flow; the parsed response body is ignored, and only the
 * fact that the request succeeded matters.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class DelCommentCollector(val  viewModel: CommentViewModel,val position:Int): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Publishing the deleted position lets observers remove that row.
        viewModel.deleteComment.value=position
        viewModel.dismissLoading()
        ToastUtils.showSuccess(R.string.cr_cm_delete_success)
    }
}
