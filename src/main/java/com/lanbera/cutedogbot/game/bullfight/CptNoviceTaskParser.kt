/*
 * Response parser typed to String for the novice task request's raw body.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.lorvinix.lib.parser.ResponseParser

class CptNoviceTaskParser : ResponseParser<String>() {
}
