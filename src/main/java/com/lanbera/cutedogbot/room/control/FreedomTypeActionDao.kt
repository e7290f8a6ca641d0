/*
 * Room data access for maata_freedomtypeaction: a list insert that returns row ids, and two reads
 * that run the same query, giving a user's rows ordered by action_id descending.
 */
package com.lanbera.cutedogbot.room.control

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FreedomTypeActionDao {
    @Insert
    fun insertFreedomActions(graphics:List<@JvmSuppressWildcards FreedomTypeAction>):List<Long>

    @Query("select * from maata_freedomtypeaction where user_id = :user_id  order by action_id DESC")
    fun getAll(user_id: Int): List<FreedomTypeAction>

    @Query("select * from maata_freedomtypeaction where user_id = :user_id  order by action_id DESC")
    fun getSelectAll(user_id: Int): List<FreedomTypeAction>
}
