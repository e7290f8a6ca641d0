package com.lanbera.cutedogbot.program

import android.os.Looper
import android.webkit.WebView
import com.blankj.utilcode.util.ZipUtils
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lanbera.cutedogbot.program.viewmodel.GraphicalProgramViewModel
import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.BaseJsData
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The editor's side in GraphicalProgramViewModel: a new program reaches the page empty, the
 * page's program (as bac.zip's page sends it) is saved under a name (Room plus the program's zip)
 * and packed for a run into the zip the local server hands to the robot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramEditorTest {

    private fun pump(until: () -> Boolean) {
        repeat(300) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun pageData() = GraphicalJsData().apply {
        org_lan = "en"
        code_string = "{\"blocks\":{\"languageVersion\":0,\"blocks\":[{\"type\":\"event_start\",\"id\":\"start\"," +
            "\"next\":{\"block\":{\"type\":\"implement_move\",\"id\":\"b1\",\"fields\":{\"steps\":2}}}}]}}"
        python_code = "# coding=utf-8\nimport module\ndef start():\n  module.move(2)"
        var_list = emptyList()
        res = emptyList()
    }

    @Test
    fun newProgramIsShownSavedAndPackedForARun() {
        val vm = GraphicalProgramViewModel()
        var sent: BaseJsData<GraphicalJsData>? = null
        vm.webViewData.observeForever { sent = it }
        vm.saveGraphicalParam(-1, 0, -1)
        pump { false }
        vm.getGraphicalProgramData()
        pump { sent != null }
        assertEquals(1, sent!!.jsType)
        assertEquals(0, sent!!.data.guiType)

        var saved: Boolean? = null
        vm.saveData.observeForever { saved = it }
        File(Constant.GRAPHICAL_TMP_SOURCE).mkdirs()
        File(Constant.GRAPHICAL_TMP_SOURCE, "face1.png").writeBytes(byteArrayOf(1, 2, 3)) // a face the page drew
        val face = GraphicalJsData.ResDTO().apply { res = "../../source_tmp/face1.png"; type = "implement_image" }
        vm.saveRename("My dance", vm.getProgram(), pageData().apply { res = listOf(face) })
        pump { saved != null }
        assertTrue(saved!!)
        val stored = runBlocking { withContext(Dispatchers.IO) { DBManager().getGraphicalProgramByGuiName("My dance")!! } }
        assertEquals(1, stored.syncState)
        assertTrue(File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + stored.source_path + ".zip").exists())
        val savedFiles = File(Constant.GRAPHICAL_EXECUTE_SOURCE, "saved").apply { mkdirs() }
        ZipUtils.unzipFile(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + stored.source_path + ".zip", savedFiles.path)
        assertTrue(File(savedFiles, "graphical.json").readText().contains("source_tmp/face1.png")) // the program keeps its resource list

        var packed: String? = null
        vm.compressFileZip(pageData()) { ok, path -> if (ok) packed = path }
        pump { packed != null }
        assertTrue(packed!!.startsWith(Constant.GRAPHICAL_MUTUAL_SOURCE))
        val out = File(Constant.GRAPHICAL_EXECUTE_SOURCE, "unpacked").apply { mkdirs() }
        ZipUtils.unzipFile(packed, out.path)
        assertEquals(pageData().python_code, File(out, "graphical.py").readText())
    }

    private fun editor() = Robolectric.buildActivity(GraphicalProgramActivity::class.java).setup().also { screen ->
        pump { page(screen.get()) != null }
    }

    private fun page(screen: GraphicalProgramActivity) = screen.mDatabinding.flContainer.getChildAt(0) as WebView?

    /** Back tapped while the page has history of its own steps back inside the page, and the editor stays. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun backStepsBackInsideThePage() {
        val editor = editor().get()
        val web = page(editor)!!
        editor.handleReceiveData("{\"jsType\":22,\"data\":{\"width\":100}}") {} // its bridge shows the back button
        GameStage.later(100) // laid out
        shadowOf(web).run { pushEntryToHistory(lastLoadedUrl); pushEntryToHistory("$lastLoadedUrl#page2") } // the page went on to another of its pages
        GameStage.tap(editor.mDatabinding.imgBackBg)
        GameStage.later(800) // past the 500 ms the back button waits for the page's program
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(editor.isFinishing)
    }

    /** A recreation (a configuration change) hands the same live page to the new editor; leaving for good destroys it. */
    @Test
    fun pageOutlivesARecreation() {
        val editor = editor()
        val web = page(editor.get())!!
        editor.recreate()
        pump { page(editor.get()) != null }
        assertSame(web, page(editor.get()))
        assertFalse(shadowOf(web).wasDestroyCalled())
        editor.get().finish()
        editor.pause().stop().destroy()
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
