/*
 * Collects Room table names as compile-time constants, so they can be used in annotation arguments
 * and in query strings.
 */
package com.lanbera.cutedogbot.room

/**
 * <p> Room 表名
 */
object ConstantsRoom {
    /*图形化编程表*/
    const val TABLE_USER_GRAPHICAL_PROGRAM = "user_graphical_programs"

    /*点位*/
    const val TABLE_APP_POINT_DATA = "app_point_data"

    /*自由动作表*/
    const val TABLE_USER_FREEDOM = "freedom_action"

    /*自由动作类型*/
    const val TABLE_USER_FREEDOM_TYPE = "freedom_type"

    /*用户习惯表*/
    const val TABLE_USER_HABIT = "user_habit"
    const val TABLE_USER_HABIT_LIST = "user_habit_list"
    const val TABLE_USER_RECORD_LIST = "user_habit_punchrecord"

}
