package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

// upload_graphical 请求的 ResponseParser。
class UploadGraphicalParser : ResponseParser<Any>()
