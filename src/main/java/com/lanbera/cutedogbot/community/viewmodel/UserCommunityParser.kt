/*
 * Binds the shared response parser to Community for user community requests.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.Community
import com.lorvinix.lib.parser.ResponseParser

class UserCommunityParser : ResponseParser<Community>()
