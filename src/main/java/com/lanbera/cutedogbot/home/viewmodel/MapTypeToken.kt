/*
 * Gson type token describing an untyped Map for loose JSON parsing.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<*, *>>()
