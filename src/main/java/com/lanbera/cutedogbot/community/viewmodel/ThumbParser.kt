/*
 * Binds the shared response parser to ThumbBean for thumb requests.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ThumbBean
import com.lorvinix.lib.parser.ResponseParser

class ThumbParser : ResponseParser<ThumbBean>()
