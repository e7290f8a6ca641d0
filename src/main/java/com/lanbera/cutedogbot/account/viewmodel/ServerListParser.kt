/*
 * Parses the server-list response into a CountryBean through ResponseParser.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.CountryBean
import com.lorvinix.lib.parser.ResponseParser

class ServerListParser : ResponseParser<CountryBean>()
