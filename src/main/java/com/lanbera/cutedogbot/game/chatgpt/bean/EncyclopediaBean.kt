/*
 * Mutable entry holding a title, a selected flag, two image resource ids and a send string.
 */
package com.lanbera.cutedogbot.game.chatgpt.bean

class EncyclopediaBean {
    var titleText = ""
    var isSelect = false
    var resNormalImage = 0
    var resSelectImage = 0
    var sendSubData = ""
}
