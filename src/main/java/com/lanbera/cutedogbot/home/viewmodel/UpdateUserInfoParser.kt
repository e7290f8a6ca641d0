/*
 * Declares the parser that decodes update user info responses into UserInfo.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lorvinix.lib.parser.ResponseParser

class UpdateUserInfoParser :ResponseParser<UserInfo>(){

}
