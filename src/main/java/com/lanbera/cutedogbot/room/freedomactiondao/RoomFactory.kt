/*
 * Keeps one process-wide RoomFactory that hands out a single, lazily built FreedomActionRoom.
 * FreedomActionRoom is a thin wrapper over DBManager: it forwards updates of a freedom action and
 * reads the actions selected by the current user. The user id comes from MmkvManager, and a null
 * list becomes an empty one. Callers go through getInstance() and then roomInitFreedomAction().
 */
package com.lanbera.cutedogbot.room.freedomactiondao

import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lorvinix.lib.mmkv.MmkvManager

/**
 * 数据库操作入口，按表取对应的操作对象（需在子线程调用）
 */
class RoomFactory private constructor() {

    /**
     * Built on first use, so DBManager.getInstance() runs then and not when the factory is
     * created.
     */
    private val freedomActionRoom by lazy { FreedomActionRoom(DBManager.getInstance()) }

    fun roomInitFreedomAction(): FreedomActionRoom = freedomActionRoom

    /**
     * 自由动作表
     */
    class FreedomActionRoom(private val dbManager: DBManager) {

        /**
         * 更新一个动作（只改数据，不带列表动画）
         */
        fun updateFreedomActionNoAnima(action: FreedomAction): Int = dbManager.updateFreedomAction(action)

        /**
         * 当前用户已选择的动作
         */
        fun getSelectActionList(): List<FreedomAction> =
            dbManager.getFreedomActionSelectList(MmkvManager.getUserId()) ?: emptyList()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * factory.
         */
        private val factory: RoomFactory by lazy { RoomFactory() }

        @JvmStatic
        fun getInstance(): RoomFactory = factory
    }
}
