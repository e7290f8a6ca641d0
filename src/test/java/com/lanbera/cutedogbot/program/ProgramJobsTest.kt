package com.lanbera.cutedogbot.program

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.viewmodel.ProgramHomeViewModel
import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.blankj.utilcode.util.ZipUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.io.File

/**
 * P1, my programs, through ProgramHomeViewModel against the backend stand-in: a program saved on
 * this phone is uploaded (zip to the file store, then uploadUserGui) as the home screen does when
 * the editor returns, is listed, copied under a free name, renamed and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        runBlocking {
            HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> })
        }
        return result ?: throw AssertionError("$api failed")
    }

    private fun login(email: String): Int {
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<Map<String, Any>>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        @Suppress("UNCHECKED_CAST")
        val id = ((login["user_info"] as Map<String, Any>)["user_id"] as Double).toInt()
        MmkvManager.setUserId(id)
        return id
    }

    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        var value: Any? = NONE
        block { value = it }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value !== NONE) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    private fun serverNames(): List<String> {
        val list = post<Map<String, List<Map<String, Any>>>>("api/v1/graphical/userGuiList", emptyMap<String, Any>())
        return list["list"]!!.map { it["gui_name"] as String }
    }

    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun uploadListCopyRenameAndDelete() {
        val userId = login("coder@example.org")
        val db = DBManager()
        // a program as the editor saves it: a folder and its zip under the user's source folder
        val folder = File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + "dance1").apply { mkdirs() }
        File(folder, "graphical.py").writeText("# coding=utf-8\nimport module\ndef start():\n  module.move(2)")
        ZipUtils.zipFiles(folder.listFiles()!!.toList(), File(folder.path + ".zip"))
        val local = GraphicalProgram().apply {
            gui_id = io { db.getNewGraphicalProgramId() }
            gui_name = "Dance"
            source_path = "dance1"
            user_id = userId.toLong()
            syncState = 1
        }
        io { db.insertGraphicalPrograms(local) }

        // back from the editor the home screen uploads the new program: zip to the file store, then uploadUserGui
        val vm = ProgramHomeViewModel()
        val uploaded = await<GraphicalProgram> { done -> vm.uploadOneLocalProgram(local.gui_id, done) }
        assertEquals(0, uploaded.syncState)
        assertEquals(listOf("Dance"), serverNames())
        assertTrue(server.backend.files.keys.any { it.endsWith("upload/userinfo/$userId/blockly/dance1.zip") })

        val shown = await<List<GraphicalProgram>> { done ->
            vm.programList.observeForever { done(it) }
            vm.getLocalProgramList()
        }
        assertEquals(listOf("Dance"), shown.map { it.gui_name })

        val copyName = vm.copyRename(uploaded, shown)
        val copy = await<GraphicalProgram> { done -> vm.copyGraphicalProgram(uploaded, copyName, done) }
        assertEquals("dance1", copy.source_path)
        assertEquals("dance1", io { db.getGraphicalProgramByGuiName(copyName)!! }.source_path)

        uploaded.gui_name = "Dance 2"
        await<GraphicalProgram> { done -> vm.updateNetwork(uploaded, done) }
        assertEquals("Dance 2", io { db.getGraphicalProgramLocalById(uploaded.gui_id)!! }.gui_name)

        assertTrue(await<Boolean> { done -> vm.deleteNetWorkProgram(uploaded, done) })
        assertEquals(0, io { db.getGraphicalProgramsOfUser(userId)!! }.size)
    }

    private companion object {
        val NONE = Any()
    }
}
