/*
 * Empty subclass, so all parsing comes from ResponseParser with type Community.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.Community
import com.lorvinix.lib.parser.ResponseParser

class SearchCommunityParser : ResponseParser<Community>() {
}
