/*
 * Holds integer attributes of one home entry. gameState, content, appModel, isNewGame and isFirst
 * stay mutable after construction.
 */
package com.lanbera.cutedogbot.home.bean

data class HomeHeadBean(
    val name: Int,
    val res: Int,
    val gameId: Int,
    val tips: Int = 0,
    val gameType: Int = 0,
    var gameState: Int = 0,
    val model: Int = 0,
    var content: Int = 0,
    var appModel: Int = 0,
    var isNewGame: Boolean = false,
    var isFirst: Boolean = false)
