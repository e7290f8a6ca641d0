package com.lanbera.cutedogbot.game.bullfight

import com.google.gson.reflect.TypeToken

/**
 * Subclassed so the Map type survives erasure and Gson can read it.
 */
class BullhistoryMapType : TypeToken<Map<*, *>>() {
}
