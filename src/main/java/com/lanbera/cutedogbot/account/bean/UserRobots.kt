/*
 * Groups UserRobotInfo entries in a nullable, mutable list, so callers must handle null separately
 * from empty.
 */
package com.lanbera.cutedogbot.account.bean

data class UserRobots(
        val robot_info: MutableList<UserRobotInfo>?
)
