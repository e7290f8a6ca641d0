/*
 * A ResponseParser typed to a list of LoonaChangeBean that adds no behaviour of its own.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lorvinix.lib.parser.ResponseParser

class NoviceTaskParser : ResponseParser<List<LoonaChangeBean>>()
