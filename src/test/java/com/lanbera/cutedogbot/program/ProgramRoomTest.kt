package com.lanbera.cutedogbot.program

import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * My programs as the app keeps them: Room (AppDataBase_Impl and the program DAO) through DBManager.
 * Room refuses the main thread, so the calls run on IO as the app's do. New ids, rename, the list that leaves out programs waiting to be deleted on the server, delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramRoomTest {

    private fun program(id: Int, name: String, state: Int, time: Long) = GraphicalProgram().apply {
        gui_id = id
        gui_name = name
        source_path = "src$id"
        user_id = 7
        syncState = state
        gui_create_time = time
        gui_update_time = time
    }

    @Test
    fun storesRenamesListsAndDeletesPrograms() = runBlocking(Dispatchers.IO) {
        val db = DBManager()
        val next = db.getNewGraphicalProgramId()
        val first = program(db.getNewGraphicalProgramId(), "Dance", 1, 100)
        db.insertGraphicalPrograms(first)
        val second = program(db.getNewGraphicalProgramId(), "Patrol", 3, 200)
        db.insertGraphicalPrograms(second)
        assertEquals(next + 1, second.gui_id)
        assertEquals(next + 2, db.getNewGraphicalProgramId())

        assertEquals("Dance", db.getGraphicalProgramLocalById(first.gui_id)!!.gui_name)
        first.gui_name = "Dance 2"
        first.syncState = 2
        db.updateGraphicalProgramsOne(first)
        assertEquals("Dance 2", db.getGraphicalProgramByGuiName("Dance 2")!!.gui_name)
        assertNull(db.getGraphicalProgramByGuiName("Dance"))

        // state 3 waits for the server delete, so my-programs leaves it out
        assertEquals(listOf("Patrol", "Dance 2"), db.getGraphicalProgramsOfUser(7)!!.map { it.gui_name }.reversed())
        assertEquals(listOf("Dance 2"), db.getGraphicalProgramsOfExceptDeleteUser(7)!!.map { it.gui_name })

        assertEquals(1, db.deleteGraphicalProgramOne(second))
        assertNull(db.getGraphicalProgramLocalById(second.gui_id))
    }
}
