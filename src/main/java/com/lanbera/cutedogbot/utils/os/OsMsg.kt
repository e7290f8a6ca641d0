/*
 * Holds one message text per language code: en, zh, ja and ft.
 */
package com.lanbera.cutedogbot.utils.os

data class OsMsg(
	var en: String?,
	var zh: String?,
	var ja: String?,
	var ft: String?,
)
