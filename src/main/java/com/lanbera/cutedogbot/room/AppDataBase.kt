/*
 * Declares the Room database with four entity tables, each reached through its abstract DAO
 * property. getInstance builds one shared instance from the application context on its first call,
 * backed by the cute.db file.
 */
package com.lanbera.cutedogbot.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanbera.cutedogbot.room.apppoint.AppPoint
import com.lanbera.cutedogbot.room.apppoint.AppPointDao
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.control.FreedomActionDao
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import com.lanbera.cutedogbot.room.control.FreedomTypeActionDao
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.room.program.GraphicalProgramDao
import com.lorvinix.lib.App

@Database(
    entities = [GraphicalProgram::class,
        AppPoint::class,
        FreedomAction::class,
        FreedomTypeAction::class],
    version = 5,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {
    abstract val graphicalProgramDao: GraphicalProgramDao
    abstract val appPointDao: AppPointDao
    abstract val freedomActionDao: FreedomActionDao
    abstract val freedomTypeActionDao: FreedomTypeActionDao

    companion object {
        private const val DB_NAME = "cute.db"

        @Volatile
        private var appDatabase: AppDataBase? = null

        /**
         * Synchronized makes the null check and the creation one atomic step, so concurrent first
         * calls build only one database, and Volatile makes the stored instance visible to other
         * threads.
         */
        @Synchronized
        fun getInstance(): AppDataBase {
            if (appDatabase == null) {
                appDatabase = create(App.getInstance())
            }
            return appDatabase as AppDataBase
        }

        private fun create(context: Context): AppDataBase {
            val builder = Room.databaseBuilder(
                context,
                AppDataBase::class.java,
                DB_NAME
            )
            // If no migration path reaches the current version, which is 5, Room drops and
            // recreates the tables, and the stored data is lost.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
