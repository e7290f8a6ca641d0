package com.lanbera.cutedogbot.room.apppoint

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "maata_appPointEntity")
data class AppPointEntity(
     @ColumnInfo(name = "event_params")
     var eventParams:Map<String, Any>
 ){
     /**
      * Left at 0 so Room assigns the key on insert.
      */
     @PrimaryKey(autoGenerate = true)
     var id: Long = 0

    @ColumnInfo(name = "data_type")
    var dataType = 0
}
