/*
 * Response model whose list carries the voice strings used by InnerWorldViewModel.
 */
package com.lanbera.cutedogbot.game.innerworld

class VoiceUiBean {
    val list: List<String>? = null
}
