/*
 * Room row for one tracked event and its parameter map.
 */
package com.lanbera.cutedogbot.room.apppoint

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 埋点数据表 app_point_data，AppPointDao_Impl 读写的表结构
 */
@Entity(tableName = "app_point_data")
data class AppPoint(
    var eventParams: Map<String, Any>
) {
    /**
     * Left at 0, the id is assigned by Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var dataType = 0
}
