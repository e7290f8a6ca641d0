package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.ServerHostBean
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.http.ApiUrl

import kotlinx.coroutines.flow.FlowCollector

class LoginServerCollector(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String
) : FlowCollector<ServerHostBean> {
    /**
     * The credentials are kept only to pass on to loginPwdRequest once the host is known.
     */
    override suspend fun emit(value: ServerHostBean) {
        // Switch to the server returned for this account, then log in with the password
        UserInfoUtils.clearUserInfo()
        ApiUrl.setServerConfig(value.server_info)
        // This runs only after the server config has been replaced.
        viewModel.loginPwdRequest(email, password)
    }
}
