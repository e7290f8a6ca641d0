/*
 * Supplies the ResponseParser typed to CommunitySingle that communityDetailRequest passes to
 * toParser.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.CommunitySingle
import com.lorvinix.lib.parser.ResponseParser

class CommunityDetailParser: ResponseParser<CommunitySingle>() {
}
