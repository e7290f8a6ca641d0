/*
 * Subclass of ResponseParser<Any?> that adds no behavior of its own.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class ApiHelperPostOthMedalParser: ResponseParser<Any?>() {

}
