package com.lanbera.cutedogbot.home.viewmodel

import com.lorvinix.lib.parser.ResponseParser

/**
 * @classDescription : 推送是否
 */
class IsDisplayResponseParser : ResponseParser<String>()
