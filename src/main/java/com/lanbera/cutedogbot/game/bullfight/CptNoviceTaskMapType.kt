/*
 * Gson TypeToken capturing Map<*, *> so JsonTricks can parse novice task responses.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.google.gson.reflect.TypeToken

class CptNoviceTaskMapType : TypeToken<Map<*, *>>() {
}
