package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lorvinix.lib.parser.ResponseParser

/**
 * @classDescription : 获取新手任务进度
 */
class NoviceTaskListResponseParser : ResponseParser<MutableList<LoonaChangeBean>>()
