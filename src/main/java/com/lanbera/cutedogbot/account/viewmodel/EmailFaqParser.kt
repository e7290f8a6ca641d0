/*
 * Parses the FAQ response body into a string-keyed map through ResponseParser.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lorvinix.lib.parser.ResponseParser

class EmailFaqParser : ResponseParser<Map<String, Any>>()
