/*
 * Keeps one shared DBManager that wraps four data access objects: graphical programs, freedom
 * actions, freedom action types and app point data. The first three are fetched from AppDataBase
 * when the manager is built, and the app point one is fetched on the first app point call and then
 * kept. Almost every method passes its arguments straight to one DAO call. Methods with a nullable
 * return type hand back null when the DAO is missing, while those with a non-null type use !! and
 * throw NullPointerException instead. The two id generators never throw; when the query fails they
 * return a fixed fallback value.
 */
package com.lanbera.cutedogbot.room

import com.lanbera.cutedogbot.room.apppoint.AppPointDao
import com.lanbera.cutedogbot.room.apppoint.AppPointEntity
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.control.FreedomActionDao
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import com.lanbera.cutedogbot.room.control.FreedomTypeActionDao
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.room.program.GraphicalProgramDao

class DBManager {
    /**
     * Starts null and is filled from AppDataBase by whichever app point method runs first; every
     * app point method repeats that check before using it.
     */
    private var appPointDao: AppPointDao? = null

    /**
     * Fetched when the singleton is constructed, so AppDataBase.getInstance() must already work at
     * the first DBManager.getInstance() call.
     */
    private var graphicalProgramDao: GraphicalProgramDao? =
        AppDataBase.getInstance().graphicalProgramDao

    private var freedomActionDao: FreedomActionDao? =
        AppDataBase.getInstance().freedomActionDao

    private var freedomTypeActionDao: FreedomTypeActionDao? =
        AppDataBase.getInstance().freedomTypeActionDao

    /**
     * Nullable variant that passes through whatever the lookup yields, whereas
     * getGraphicalProgramById below turns a null result into a NullPointerException.
     */
    fun getGraphicalProgramLocalById(gui_id:Int):GraphicalProgram?{
        return graphicalProgramDao?.getGraphicalProgramByGuiId(gui_id)
    }
    fun getGraphicalProgramById(gui_id:Int):GraphicalProgram{
        return graphicalProgramDao?.getGraphicalProgramByGuiId(gui_id)!!
    }
    /**
     * Looks up by the local build id instead of gui_id; a null result throws through !!.
     */
    fun getGraphicalProgramByLocalId(build_local_id:Int):GraphicalProgram{
        return graphicalProgramDao?.getGraphicalProgramByGuiLocalId(build_local_id)!!
    }

    fun getGraphicalProgramByGuiName(gui_name:String):GraphicalProgram?{
        return graphicalProgramDao?.getGraphicalProgramGuiName(gui_name)
    }

    fun insertGraphicalPrograms(vararg graphicalProgram:GraphicalProgram):List<Long>?{
        return graphicalProgramDao?.insertGraphicalPrograms(*graphicalProgram)
    }
    /**
     * A call with one argument resolves to this overload rather than the vararg one, but it
     * reaches the same DAO insert and still returns a list of row ids.
     */
    fun insertGraphicalPrograms(graphicalProgram:GraphicalProgram):List<Long>?{
        return graphicalProgramDao?.insertGraphicalPrograms(graphicalProgram)
    }

    fun updateGraphicalPrograms(vararg graphics:GraphicalProgram):Int?{
        return graphicalProgramDao?.updateGraphicalPrograms(*graphics)
    }
    /**
     * This single-object overload calls the DAO's singular updateGraphicalProgram, which is the
     * same call that updateGraphicalProgram below makes.
     */
    fun updateGraphicalPrograms(graphics:GraphicalProgram):Int?{
        return graphicalProgramDao?.updateGraphicalProgram(graphics)
    }
    fun updateGraphicalProgramsOne(graphics:GraphicalProgram):Int?{
        // Updates only the listed fields: name, gui_id, source path, sync state and update time.
        // updateGraphicalProgramsSQLOne sends exactly the same values.
        return graphicalProgramDao?.updateGraphicalProgramsOne(graphics.gui_name,graphics.gui_id,graphics.source_path,graphics.syncState,graphics.gui_update_time)
    }
    fun updateGraphicalProgramsSQLOne(graphics:GraphicalProgram):Int?{
        return graphicalProgramDao?.updateGraphicalProgramsOne(graphics.gui_name,graphics.gui_id,graphics.source_path,graphics.syncState,graphics.gui_update_time)
    }
    fun updateGraphicalProgramsSQLId(graphics:GraphicalProgram):Int?{
        // Sends the same fields as above plus gui_create_time, through the DAO's
        // updateGraphicalProgramsId query.
        return graphicalProgramDao?.updateGraphicalProgramsId(graphics.gui_name,graphics.gui_id,graphics.source_path,graphics.syncState,graphics.gui_update_time,graphics.gui_create_time)
    }
    fun updateGraphicalProgram(graphics:GraphicalProgram):Int?{
        return graphicalProgramDao?.updateGraphicalProgram(graphics)
    }

    fun getGraphicalProgramsOfUser(user_id:Int):List<GraphicalProgram>?{
        return graphicalProgramDao?.getGraphicalProgramsByUserId(user_id)
    }
    fun getGraphicalProgramsOfExceptDeleteUser(user_id:Int):List<GraphicalProgram>?{
        return graphicalProgramDao?.getGraphicalProgramsByExceptDeleteUserId(user_id)
    }
    fun deleteTable():Int{
        return graphicalProgramDao?.deleteTable()!!
    }

    fun communityGetGraphicalProgramsByExceptDeleteUserId(user_id:Int):List<GraphicalProgram>?{
        return graphicalProgramDao?.communityGetGraphicalProgramsByExceptDeleteUserId(user_id)
    }
    fun deleteGraphicalPrograms(vararg graphics:GraphicalProgram):Int?{
        return graphicalProgramDao?.deleteGraphicalPrograms(*graphics)
    }
    fun deleteGraphicalProgramOne(graphics:GraphicalProgram):Int{
        // Deletes by gui_id alone, so the other fields of the passed object play no part.
        return graphicalProgramDao?.deleteProgramOne(graphics.gui_id)!!
    }
    //新id至少为2147463648，查询失败时返回2147463647
    fun getNewGraphicalProgramId():Int{
        // This fallback is kept when the max query throws, including the NullPointerException from
        // !! when the DAO or its result is null.
        var id = 2147463647
        try {
            val newId = graphicalProgramDao?.getMaxProgramId()!!
            // Example: a stored max of 2147463700 gives 2147463701, while a max of 5, or anything
            // up to 2147463647, gives 2147463648.
            id = if (newId > 2147463647) newId + 1 else 2147463648
        }catch (err:Exception){}
        return id
    }
    fun getNewGraphicalProgramLocalId():Int{
        var id = 2147463647
        try {
            // Follows the same rule as getNewGraphicalProgramId, applied to the DAO's maximum
            // local id.
            val newId = graphicalProgramDao?.getMaxProgramLocalId()!!
            id = if (newId > 2147463647) newId + 1 else 2147463648
        }catch (err:Exception){}
        return id
    }
    fun deleteAllFreedom(){
        // Because of !!, this throws NullPointerException when the DAO is missing, rather than
        // silently doing nothing.
        freedomActionDao?.deleteAllUser()!!
    }
    fun deleteFreedomAction(action:FreedomAction):Int{
        return freedomActionDao?.deleteFreedomActions(action)!!
    }

    fun insertFreedomActions(graphicalProgram:List<FreedomAction>):List<Long>?{
        return freedomActionDao?.insertFreedomActions(graphicalProgram)
    }
    fun getFreedomActionList(user_id:Int):List<FreedomAction>?{
        return freedomActionDao?.getAll(user_id)
    }
    fun getFreedomActionCurrentTypeList(user_id:Int,aType:Int):List<FreedomAction>?{
        return freedomActionDao?.getCurrentTypeAll(user_id,aType)
    }
    fun getFreedomActionSelectList(user_id:Int):List<FreedomAction>?{
        // Sends the fixed value true as the DAO's second argument alongside the user id.
        return freedomActionDao?.getSelectAll(user_id,true)
    }
    fun updateFreedomActions(graphicalProgram:List<FreedomAction>):Int{
        return freedomActionDao?.updateFreedomActions(graphicalProgram)!!
    }
    fun updateFreedomAction(graphicalProgram:FreedomAction):Int{
        return freedomActionDao?.updateFreedomAction(graphicalProgram)!!
    }
    fun getActionSelectListLeastNum(user_id:Int, serverNum:Int,isServer:Boolean):List<FreedomAction>?{
        // The argument order differs: this wrapper takes serverNum before isServer, but the DAO
        // receives isServer before serverNum. Keep that swap in mind when editing either
        // signature.
        return freedomActionDao?.getActionLeastNum(user_id,isServer,serverNum)
    }
    /**
     * Has the same parameter-to-DAO swap as getActionSelectListLeastNum.
     */
    fun getActionSelectListPassNum(user_id:Int,serverNum:Int,isServer:Boolean):List<FreedomAction>?{
        return freedomActionDao?.getActionPassNum(user_id,isServer,serverNum)
    }

    fun insertFreedomActionTypes(graphicalProgram:List<FreedomTypeAction>):List<Long>?{
        // Although the DAO method is named insertFreedomActions, this writes FreedomTypeAction
        // rows through the type-action DAO.
        return freedomTypeActionDao?.insertFreedomActions(graphicalProgram)
    }
    fun getFreedomTypeActionList(user_id:Int):List<FreedomTypeAction>?{
        return freedomTypeActionDao?.getAll(user_id)
    }
    fun getSingleAction(user_id:Int,actionId:Int):FreedomAction{
        // Throws NullPointerException through !! when no action matches this user and action id.
        return freedomActionDao?.getSingleAction(user_id,actionId)!!
    }

    //查询所有data数据
    fun getAllAppPointData():List<AppPointEntity>{
        // Lazy fetch: unlike the other DAOs, this one is looked up only when app point data is
        // first touched.
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.getAllAppPointData()
    }

    //按dataType查询data数据
    fun getFormDataTypePointData(dataType:Int):List<AppPointEntity>{
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.getFormDataTypePointData(dataType)
    }

    //更新data数据
    fun upDataAppPointData(vararg appPointEntity: AppPointEntity):Int{
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.upDataAppPointData(*appPointEntity)
    }

    //加或单个或多个项
    fun addDataAppPointData(vararg appPointEntity: AppPointEntity):List<Long>{
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.addDataAppPointData(*appPointEntity)
    }

    //删除单个或多个项
    fun deleteDataAppPointData(vararg appPointEntity: AppPointEntity):Int{
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.deleteDataAppPointData(*appPointEntity)
    }

    //全部删除
    fun deleteAllDataAppPointData():Int{
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.deleteAllDataAppPointData()
    }
    fun getAppPointDataCount():Int{
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.getAppPointDataCount()
    }
    fun getLimitDataTypePointData(offset:Int,limit:Int):List<AppPointEntity>{
        // Passes offset and limit to the DAO unchanged and in that order.
        if (appPointDao==null)appPointDao = AppDataBase.getInstance().appPointDao
        return appPointDao!!.getLimitDataTypePointData(offset,limit)
    }


    companion object {
        /**
         * Volatile, so that an instance written under the lock is visible to every thread that
         * reads it.
         */
        @Volatile
        private var instance: DBManager? = null

        /**
         * Synchronized on the companion, so concurrent first calls build only one DBManager; every
         * later call still takes the lock.
         */
        @Synchronized
        fun getInstance(): DBManager {
            if (instance == null) {
                instance = DBManager()
            }
            return instance!!
        }
    }
}
