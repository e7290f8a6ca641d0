/*
 * Binds the generic ResponseParser to ReportTypeList so the request yields that type.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import com.lorvinix.lib.parser.ResponseParser

class ReportTypeListParser : ResponseParser<ReportTypeList>()
