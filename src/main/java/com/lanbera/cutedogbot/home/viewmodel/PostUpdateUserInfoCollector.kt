/*
 * Hides the view model's loading indicator when the updated user info arrives from a flow, logs
 * it, then posts it to the view model's user info.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class PostUpdateUserInfoCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        viewModel.dismissLoading()
        XLog.d("postUpdateUserInfo")
        viewModel.userInfo.postValue(value)
    }
}
