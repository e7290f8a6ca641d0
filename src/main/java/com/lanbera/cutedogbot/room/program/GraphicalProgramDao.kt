/*
 * Room data access for maata_graphicalprogram: inserts, deletes and updates of whole entities, and
 * lookups by user, name, gui_id or build_local_id. Field-level UPDATE statements write a gui_id
 * and name into rows, and two of them match only rows whose gui_id is 0. The max queries read the
 * largest gui_id and build_local_id in the table.
 */
package com.lanbera.cutedogbot.room.program

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface GraphicalProgramDao {
    @Insert
    fun insertGraphicalPrograms(vararg graphics: GraphicalProgram):List<Long>

    @Delete
    fun deleteGraphicalPrograms(vararg graphics: GraphicalProgram):Int


    @Query("select * from maata_graphicalprogram where user_id = :user_id order by gui_id DESC")
    fun getGraphicalProgramsByUserId(user_id: Int): List<GraphicalProgram>

    /**
     * Returns every program not owned by the given user id, newest gui_id first; the community
     * variant below uses the same filter with no ordering.
     */
    @Query("select * from maata_graphicalprogram where user_id != :user_id order by gui_id DESC")
    fun getGraphicalProgramsByExceptDeleteUserId(user_id: Int): List<GraphicalProgram>


    @Query("select * from maata_graphicalprogram where user_id != :user_id")
    fun communityGetGraphicalProgramsByExceptDeleteUserId(user_id: Int): List<GraphicalProgram>


    /**
     * Returns null when no row has this name; if several rows match, Room returns only the first
     * one.
     */
    @Query("select * from maata_graphicalprogram where gui_name =:guiName")
    fun getGraphicalProgramGuiName(guiName:String): GraphicalProgram?


    @Query("select * from maata_graphicalprogram where gui_id =:gui_id")
    fun getGraphicalProgramByGuiId(gui_id: Int): GraphicalProgram?

    @Query("select * from maata_graphicalprogram where build_local_id =:build_local_id")
    fun getGraphicalProgramByGuiLocalId(build_local_id: Int): GraphicalProgram?
    @Update
    fun updateGraphicalPrograms(vararg graphics: GraphicalProgram):Int

    @Update
    fun updateGraphicalProgram(program:GraphicalProgram): Int

    /**
     * Only rows still at gui_id 0 with this source_path change, so once a nonzero gui_id is
     * written a repeat call matches nothing.
     */
    @Query("Update maata_graphicalprogram set gui_name = :guiName,gui_id = :gui_id,update_time = :updateTime where gui_id = 0 and source_path = :sourcePath")
    fun updateGraphicalProgramsOnes(guiName: String, gui_id:Int, updateTime:Long, sourcePath:String): Int
    //更新本地 Program 云端id

    @Query("Update maata_graphicalprogram set gui_name = :guiName,gui_id = :gui_id where gui_id = 0")
    fun updateGraphicalProgramsOne(guiName: String, gui_id:Int): Int

    /**
     * Matches on create_time, so every row sharing that timestamp gets the same name, gui_id,
     * path, sync state and update time.
     */
    @Query("Update maata_graphicalprogram set gui_name = :guiName,gui_id = :gui_id,source_path = :sourcePath,syc_state = :sycState," +
            "update_time = :updateTime where create_time = :createTime")
    fun updateGraphicalProgramsId(guiName: String, gui_id:Int, sourcePath:String,sycState:Int, updateTime:Long,
                                  createTime: Long): Int

    @Query("Update maata_graphicalprogram set gui_name = :guiName,gui_id = :gui_id,syc_state = :sycState," +
            "update_time = :updateTime where source_path = :sourcePath")
    fun updateGraphicalProgramsOne(guiName: String, gui_id:Int, sourcePath:String, sycState:Int, updateTime: Long): Int

    /**
     * Passing gui_id 0 removes every row still at gui_id 0.
     */
    @Query("delete from maata_graphicalprogram where gui_id = :gui_id")
    fun deleteProgramOne(gui_id: Int): Int

    @Query("delete from maata_graphicalprogram")
    fun deleteTable(): Int


    @Query("select gui_id from maata_graphicalprogram")
    fun getAllGuiId(): List<Int>

    @Query("select max(gui_id) from maata_graphicalprogram")
    fun getMaxProgramId(): Int

    @Query("select max(build_local_id) from maata_graphicalprogram")
    fun getMaxProgramLocalId(): Int

    @Query("SELECT * FROM maata_graphicalprogram")
    fun getAll(): List<GraphicalProgram>
}
