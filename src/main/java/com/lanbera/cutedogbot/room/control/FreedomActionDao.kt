/*
 * Room data access for maata_freedomaction rows: list inserts and updates, per-user reads ordered
 * by action_id descending, and selection queries that mix a user's own rows with rows stored under
 * user_id 0.
 */
package com.lanbera.cutedogbot.room.control

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FreedomActionDao {
    @Insert
    fun insertFreedomActions(graphics:List<@JvmSuppressWildcards FreedomAction>):List<Long>

    @Query("select * from maata_freedomaction where user_id = :user_id  order by action_id DESC")
    fun getAll(user_id: Int): List<FreedomAction>

    @Query("select * from maata_freedomaction where user_id = :user_id and action_type = :actType order by action_id DESC")
    fun getCurrentTypeAll(user_id: Int,actType:Int):List<FreedomAction>

    /**
     * Rows stored under user_id 0 are returned together with the given user's rows, filtered on
     * the isSelect flag.
     */
    @Query("select * from maata_freedomaction where isSelect = :isSeverUse  and ( user_id = 0 or user_id = :user_id )  order by isSelect DESC")
    fun getSelectAll(user_id: Int, isSeverUse: Boolean): List<FreedomAction>

    @Update
    fun updateFreedomActions(graphicalProgram:List<@JvmSuppressWildcards FreedomAction>):Int

    @Update
    fun updateFreedomAction(graphicalProgram: FreedomAction):Int

    @Query("select * from maata_freedomaction where action_key_id = :actionId")
    fun getSingleAction(user_id: Int,actionId:Int):FreedomAction

    /**
     * Removes only the rows kept under user_id 0 and leaves every per-user row in place.
     */
    @Query("DELETE FROM maata_freedomaction where user_id = 0")
    fun deleteAllUser()

    @Delete
    fun deleteFreedomActions(vararg graphics: FreedomAction):Int

    /**
     * Takes the severeNum rows with the lowest nSeverUse; getActionPassNum below uses the same
     * filter but takes the highest values, so severeNum 3 picks three rows from one end of that
     * ordering or the other.
     */
    @Query("select * from maata_freedomaction where isSelect = :isSeverUse  and ( user_id = 0 or user_id = :user_id )  order by nSeverUse ASC LIMIT :severeNum OFFSET 0")
    fun getActionLeastNum(user_id: Int, isSeverUse: Boolean,severeNum:Int): List<FreedomAction>

    @Query("select * from maata_freedomaction where isSelect = :isSeverUse  and ( user_id = 0 or user_id = :user_id )  order by nSeverUse DESC LIMIT :severeNum OFFSET 0")
    fun getActionPassNum(user_id: Int, isSeverUse: Boolean,severeNum:Int): List<FreedomAction>
}
