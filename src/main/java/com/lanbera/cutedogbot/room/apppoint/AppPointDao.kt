/*
 * Room data access for the maata_appPointEntity table: it inserts, updates and deletes
 * AppPointEntity rows, and reads them newest-first by id, a page at a time, filtered by data_type
 * in ascending id order, or as a row count.
 */
package com.lanbera.cutedogbot.room.apppoint

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AppPointDao {
    @Insert
    fun addDataAppPointData(vararg appPointEntity: AppPointEntity): List<Long>
    @Delete
    fun deleteDataAppPointData(vararg appPointEntity: AppPointEntity):Int

    @Query("DELETE FROM maata_appPointEntity;")
    fun deleteAllDataAppPointData():Int

    @Update
    fun upDataAppPointData(vararg appPointEntity: AppPointEntity):Int

    @Query("SELECT * FROM maata_appPointEntity  order by id DESC")
    fun getAllAppPointData(): List<AppPointEntity>

    /**
     * Paging by offset: offset 20 with limit 10 yields the 21st to 30th rows, counting down from
     * the highest id.
     */
    @Query("SELECT * FROM maata_appPointEntity  order by id DESC LIMIT :limit OFFSET :offset")
    fun getLimitDataTypePointData(offset: Int,limit: Int): List<AppPointEntity>

    @Query("SELECT * FROM maata_appPointEntity WHERE data_type=:dataType  order by id ASC")
    fun getFormDataTypePointData(dataType:Int): List<AppPointEntity>

    @Query("SELECT count(*) FROM maata_appPointEntity")
    fun getAppPointDataCount(): Int
}
