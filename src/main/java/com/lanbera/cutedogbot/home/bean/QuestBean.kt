/*
 * Empty class with no members or behaviour.
 */
package com.lanbera.cutedogbot.home.bean

class QuestBean
