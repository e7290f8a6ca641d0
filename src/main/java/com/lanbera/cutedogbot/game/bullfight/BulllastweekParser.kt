/*
 * Response parser typed to String for the lastweek request's raw body.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.lorvinix.lib.parser.ResponseParser

class BulllastweekParser : ResponseParser<String>() {
}
