/*
 * Supplies the ResponseParser typed to CommentBean that commentListRequest passes to toParser.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.CommentBean
import com.lorvinix.lib.parser.ResponseParser

class CommentListParser: ResponseParser<CommentBean>() {
}
