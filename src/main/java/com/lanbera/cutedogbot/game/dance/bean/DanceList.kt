/*
 * Response wrapper whose list holds Dance items.
 */
package com.lanbera.cutedogbot.game.dance.bean

import com.lorvinix.lib.base.response.ResponseResult

class DanceList : ResponseResult(){
    var list: List<Dance>? = null
}
