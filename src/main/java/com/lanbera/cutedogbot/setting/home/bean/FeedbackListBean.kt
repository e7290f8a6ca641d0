/*
 * Response data carrying a list of FeedbackBean entries, null until set.
 */
package com.lanbera.cutedogbot.setting.home.bean

import com.lorvinix.lib.base.response.ResponseResult

class FeedbackListBean : ResponseResult() {
    var list: List<FeedbackBean>? = null
}
