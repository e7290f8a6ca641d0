/*
 * Fixes ResponseParser's type to MyGptGameBean; requestUserCommunity passes one to toParser.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lorvinix.lib.parser.ResponseParser

class MyGptGameParser : ResponseParser<MyGptGameBean>()
