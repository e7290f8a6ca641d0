/*
 * Binds ResponseParser to ReportTypeList, the reply type the report-list request parses.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import com.lorvinix.lib.parser.ResponseParser

class PostReportListParser : ResponseParser<ReportTypeList>()
