/*
 * Immutable tag entry holding a name, a mark, two resource ids and a mutable selected flag.
 */
package com.lanbera.cutedogbot.game.chatgpt.bean

data class ChatGptTagBean(var tagName:String,val comMark:String,val selectRes:Int,val normalRes:Int,var isSelect:Boolean = false)
