/*
 * Hands each UserInfo from a password login to the login view model, then asks the app view model
 * for getLoonaApi.
 */
package com.lanbera.cutedogbot.account.viewmodel

import androidx.lifecycle.viewModelScope

import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.utils.AppDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginPwdCollector(private val viewModel: LoginViewModel) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        // Launched but not awaited, so getLoonaApi below can run before handleLoginUserInfo
        // finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.handleLoginUserInfo(value)
        }
        val appViewModel = AppDataManager.intance.getAppViewModel()
        appViewModel.getLoonaApi()
    }
}
