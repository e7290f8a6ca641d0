/*
 * Response parser for ServerHostBean, with all parsing logic inherited from ResponseParser.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.ServerHostBean
import com.lorvinix.lib.parser.ResponseParser

class ServerHostParser : ResponseParser<ServerHostBean>()
