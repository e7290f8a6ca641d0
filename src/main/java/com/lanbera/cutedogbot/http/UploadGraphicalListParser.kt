package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

// upload_graphical_list 请求的 ResponseParser。
class UploadGraphicalListParser : ResponseParser<Any>()
