/*
 * Subclasses ResponseParser for Any results and adds no members of its own.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class ApiHelperPostCommentListApiParser : ResponseParser<Any>() {


}
