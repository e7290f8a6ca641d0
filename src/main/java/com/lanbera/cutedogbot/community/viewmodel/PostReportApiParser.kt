/*
 * Binds ResponseParser to Any, the reply type the report-submit request parses.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lorvinix.lib.parser.ResponseParser

class PostReportApiParser : ResponseParser<Any>()
