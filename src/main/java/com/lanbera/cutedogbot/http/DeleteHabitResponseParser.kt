/*
 * Declares a ResponseParser typed as Any that adds nothing to the base class.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class DeleteHabitResponseParser : ResponseParser<Any>() {
}
