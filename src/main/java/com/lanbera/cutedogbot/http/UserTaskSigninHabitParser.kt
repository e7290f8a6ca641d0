package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

// user_task_signin_habit 请求的 ResponseParser。
class UserTaskSigninHabitParser : ResponseParser<Any>()
