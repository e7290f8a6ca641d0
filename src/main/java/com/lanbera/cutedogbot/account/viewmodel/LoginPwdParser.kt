/*
 * Parses the login response into UserInfo through ResponseParser.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lorvinix.lib.parser.ResponseParser

class LoginPwdParser: ResponseParser<UserInfo>()
