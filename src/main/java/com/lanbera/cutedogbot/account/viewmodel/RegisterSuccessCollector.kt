/*
 * Saves each emitted UserInfo, then posts it to the view model's registerSuccess, so observers are
 * notified only after the save call returns.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.utils.UserInfoUtils

import kotlinx.coroutines.flow.FlowCollector

class RegisterSuccessCollector(private val viewModel: RegisterViewModel) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        UserInfoUtils.saveUserInfo(value)
        viewModel.registerSuccess.postValue(value)
    }
}
