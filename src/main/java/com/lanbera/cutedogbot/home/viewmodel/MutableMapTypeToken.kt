/*
 * Gives Gson a reusable token for reading untyped maps.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps Map<*, *> in the superclass signature for Gson.
 */
internal class MutableMapTypeToken : TypeToken<Map<*, *>>()
