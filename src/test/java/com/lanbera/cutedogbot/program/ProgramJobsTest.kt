package com.lanbera.cutedogbot.program

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.community.activity.PublishBlogActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramHomeActivity
import com.lanbera.cutedogbot.program.activity.SelectProgramActivity
import com.lanbera.cutedogbot.home.viewmodel.LoginStatus
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.os.SystemClock
import org.robolectric.Robolectric
import stubs.server.Req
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.io.File
import java.util.zip.ZipInputStream

/**
 * My programs, against the backend stand-in: a program saved on this phone is uploaded (zip to
 * the file store, then uploadUserGui) as the home screen does when the editor returns, is listed and
 * copied under a free name; the sync at login, a rename and a delete on the home screen. Then,
 * through the community screens: a post's program is downloaded into my programs, one of mine goes up
 * with a post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
        NetworkUtil.isSuccessPing() // the app's own network check, against this server
        waitFor { NetworkUtil.isAvailable.takeIf { it } }
        io { DBManager().deleteTable() } // user ids restart with each server: drop another test's programs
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
        val login = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        UserInfoUtils.saveUserInfo(login) // as the login screen does: token and user id
        return login.user_info!!.user_id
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
    fun uploadListAndCopy() {
        val userId = login("coder@example.org")
        val db = DBManager()
        val local = saveProgram(userId, "Dance", "dance1")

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
        val py = { p: GraphicalProgram -> File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + vm.getFileName(p), "graphical.py") }
        assertTrue(py(copy) != py(uploaded) && py(copy).isFile && py(uploaded).isFile) // its own files; the original's stay
        assertEquals(setOf("Dance", copyName), serverNames().toSet()) // and it goes up at once
        assertEquals(copy.source_path, io { db.getGraphicalProgramByGuiName(copyName)!! }.source_path)
        val reopened = await<List<GraphicalProgram>> { done -> ProgramHomeViewModel().apply { programList.observeForever { done(it) } }.getLocalProgramList() }
        assertEquals(setOf("Dance", copyName), reopened.map { it.gui_name }.toSet()) // the copy is still mine on the next opening
    }

    /**
     * Round trip: at each login the programs made on the phone go up once and the one only on the backend
     * comes down and opens in the editor, where an edit is saved: it stays one program, in the backend and in
     * My programs at the next login; a rename and a delete on the home screen reach the backend.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun loginSyncEditRenameAndDelete() {
        val userId = login("coder@example.org")
        val key = "upload/userinfo/$userId/blockly/tablet1.zip"
        server.backend.files[key] = zipOf("tablet1") // made on a tablet
        post<Map<String, Any>>("api/v1/graphical/uploadUserGui", mapOf("gui_name" to "From Tablet", "source_path" to key))
        saveProgram(userId, "Patrol Loop", "patrol1")
        saveProgram(userId, "Wave Hello", "wave1")
        repeat(2) {
            LoginStatus.loginSuccessSyncProgram() // as the login screen does
            waitFor { MmkvManager.getProgramSyncStatus().takeIf { it } }!!
            assertEquals(listOf("From Tablet", "Patrol Loop", "Wave Hello"), serverNames().sorted())
        }

        val home = Robolectric.buildActivity(GraphicalProgramHomeActivity::class.java).setup().get()
        row(home, "From Tablet").findViewById<View>(R.id.vw_item_bg).performClick()
        val open = waitFor { shadowOf(home).nextStartedActivityForResult }!!
        assertEquals(GraphicalProgramActivity::class.java.name, open.intent.component!!.className)
        // edited in the editor (its page played here), saved and left: the backend keeps one program, with the new blocks
        val editor = Robolectric.buildActivity(GraphicalProgramActivity::class.java, open.intent).setup().get()
        val web = shadowOf(editor.mDatabinding.flContainer.getChildAt(0) as WebView)
        val page = web.getJavascriptInterface("AndroidInterface") as GraphicalProgramActivity.JavaScriptInterface
        val blocks = "{\"jsType\":2,\"data\":{\"code_string\":\"{}\",\"python_code\":\"# coding=utf-8\\nimport module\\ndef start():\\n  module.spin(1)\"}}"
        page.nativeInject("ready")
        editor.handleReceiveData("{\"jsType\":22,\"data\":{\"width\":100}}") {} // its bridge shows the back button
        waitFor { web.lastEvaluatedJavascript?.takeIf { "nativeCallJs" in it } }!! // the page has the program
        GameStage.tap(editor.mDatabinding.imgSave)
        shadowOf(Looper.getMainLooper()).idle() // the tap's click: the page is asked for its program
        page.nativeInject(blocks)
        waitFor { io { DBManager().getGraphicalProgramByGuiName("From Tablet") }!!.takeIf { it.syncState == 2 } }!!
        GameStage.tap(editor.mDatabinding.imgBackBg)
        shadowOf(Looper.getMainLooper()).idle() // asked again on leaving: unchanged since the save
        page.nativeInject(blocks)
        shadowOf(home).receiveResult(open.intent, 123, waitFor { shadowOf(editor).resultIntent }!!)
        waitFor { io { DBManager().getGraphicalProgramByGuiName("From Tablet") }!!.takeIf { it.syncState == 0 } }!!
        assertEquals(listOf("From Tablet", "Patrol Loop", "Wave Hello"), serverNames().sorted())
        val edited = server.backend.programs.values.single { it.name == "From Tablet" }.sourcePath
        assertTrue(ZipInputStream(server.backend.files[edited]!!.inputStream()).run { generateSequence { nextEntry }.first { it.name == "graphical.py" }; reader().readText() }.contains("spin(1)"))

        row(home, "Patrol Loop").findViewById<View>(R.id.item_program_more_rename).performClick()
        val rename = dialog(home, "showRenameDialog")
        rename.findViewById<EditText>(R.id.rename_et).setText("Patrol Route")
        rename.findViewById<View>(R.id.dialog_sure_tv).performClick()
        waitFor { serverNames().takeIf { "Patrol Route" in it } }!!
        row(home, "Wave Hello").findViewById<View>(R.id.item_program_more_delete).performClick()
        GameStage.tap(dialog(home, "deleteProgramDialog").findViewById(R.id.left_btn))
        assertEquals(listOf("From Tablet", "Patrol Route"), waitFor { serverNames().sorted().takeIf { it.size == 2 } })

        LoginStatus.loginSuccessSyncProgram() // the next login: My programs lists each once
        waitFor { MmkvManager.getProgramSyncStatus().takeIf { it } }!!
        val again = Robolectric.buildActivity(GraphicalProgramHomeActivity::class.java).setup().get()
        assertEquals(listOf("From Tablet", "Patrol Route"), waitFor { rows(again).map { it.second }.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() } }!!.sorted())
    }

    /**
     * The editor returns an edit of a program while the list has lost the row it was opened from: the
     * list is left as it is, whether the row was gone on its return or goes while the edit uploads.
     */
    @Test
    fun editReturnsAfterTheListShrank() {
        val userId = login("coder@example.org")
        saveProgram(userId, "Dance", "dance1", state = 2) // an edit saved in the editor
        saveProgram(userId, "Wave Hello", "wave1", state = 0)
        MmkvManager.setProgramSyncStatus(true) // this login's sync is done
        val home = Robolectric.buildActivity(GraphicalProgramHomeActivity::class.java).setup().get()
        waitFor { home.mListData.takeIf { it.size == 3 } }!!
        val dance = { io { DBManager().getGraphicalProgramByGuiName("Dance")!! } }
        val back = { Intent().putExtra("gui_id", dance().gui_id).putExtra("update", 2) }
        val shrink = { at: Int -> home.mListData.removeAt(at); home.mDatabinding.programRecyclerview.adapter!!.notifyDataSetChanged() }
        val uploaded = { waitFor { dance().takeIf { it.syncState == 0 } }!!; GameStage.later(300) }

        home.selectPosition = 2
        shrink(2)
        home.fillData(back())
        uploaded()
        io { DBManager().updateGraphicalPrograms(dance().apply { syncState = 2 }) } // edited again
        home.selectPosition = 1
        home.fillData(back())
        val main = shadowOf(Looper.getMainLooper()) // one task at a time: the row is set, its upload not yet answered
        val end = System.currentTimeMillis() + 7_000
        while (!home.mListData[1].isSync && System.currentTimeMillis() < end) if (main.isIdle) Thread.sleep(5) else main.runOneTask()
        assertTrue(home.mListData[1].isSync)
        shrink(1)
        uploaded()
        assertEquals(1, home.mListData.size)
    }

    /** A program whose zip is only on the file store is copied under a name already taken: the loading closes. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun copyUnderATakenNameFetchesTheZipFirst() {
        val userId = login("coder@example.org")
        val key = "upload/userinfo/$userId/blockly/tablet1.zip"
        server.backend.files[key] = zipOf("tablet1") // made on a tablet, not yet fetched to this phone
        io { DBManager().run { insertGraphicalPrograms(GraphicalProgram().apply {
            gui_id = getNewGraphicalProgramId(); gui_name = "From Tablet"; source_path = key; user_id = userId.toLong(); syncState = 0 }) } }
        MmkvManager.setProgramSyncStatus(true) // this login's sync is done
        val home = Robolectric.buildActivity(GraphicalProgramHomeActivity::class.java).setup().get()
        row(home, "From Tablet").findViewById<View>(R.id.item_program_more_copy).performClick()
        val copy = dialog(home, "copyDialog")
        copy.findViewById<EditText>(R.id.rename_et).setText("From Tablet")
        GameStage.tap(copy.findViewById(R.id.dialog_sure_tv))
        shadowOf(Looper.getMainLooper()).idle() // the tap's click
        waitFor { File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + "tablet1.zip").takeIf { it.exists() } }!!
        assertEquals(false, waitFor { ShadowDialog.getLatestDialog().isShowing.takeIf { !it } }) // the loading, shown after the copy dialog
    }

    private fun rows(home: GraphicalProgramHomeActivity): List<Pair<View, String>> {
        val list = layOut(home.mDatabinding.programRecyclerview)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it to (it.findViewById<TextView>(R.id.item_program_tv)?.text?.toString() ?: "") }
    }

    private fun row(home: GraphicalProgramHomeActivity, name: String): View = waitFor { rows(home).firstOrNull { it.second == name }?.first }!!

    private fun dialog(screen: GraphicalProgramHomeActivity, tag: String): View =
        waitFor { (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView }!!

    /** A program's files as the editor writes them, zipped; the folder stays unless [keep] is false. */
    private fun zipOf(folderName: String, keep: Boolean = false): ByteArray {
        val folder = File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + folderName).apply { mkdirs() }
        File(folder, "graphical.py").writeText("# coding=utf-8\nimport module\ndef start():\n  module.move(2)")
        File(folder, "graphical.json").writeText("{}")
        ZipUtils.zipFiles(folder.listFiles()!!.toList(), File(folder.path + ".zip"))
        val zip = File(folder.path + ".zip").readBytes()
        if (!keep) { folder.deleteRecursively(); File(folder.path + ".zip").delete() }
        return zip
    }

    /** A program as the editor saves it: a folder and its zip under the user's source folder, and its Room row. */
    private fun saveProgram(userId: Int, name: String, folderName: String, state: Int = 1): GraphicalProgram {
        zipOf(folderName, keep = true)
        val db = DBManager()
        val program = GraphicalProgram().apply {
            gui_id = io { db.getNewGraphicalProgramId() }
            gui_name = name
            source_path = folderName
            user_id = userId.toLong()
            syncState = state // 1: new on this phone
        }
        io { db.insertGraphicalPrograms(program) }
        return program
    }

    private fun layOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 2000)
        return list
    }

    private fun <T> waitFor(value: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** The publish screen opens my programs, the one picked comes back (it can be taken off and picked again) and goes up with the post. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun attachMyProgramToAPost() {
        val userId = login("coder@example.org")
        MmkvManager.setAuthentication(1) // the real-name check was passed before
        saveProgram(userId, "Dance", "dance1") // only on this phone: it goes up when picked
        val publish = Robolectric.buildActivity(PublishBlogActivity::class.java).setup().get()
        publish.mDatabinding.publishAddConfigurationLayout.performClick()
        val open = shadowOf(publish).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectProgramActivity::class.java, open.intent).setup().get()
        val list = select.mDatabinding.programRecyclerview
        waitFor { layOut(list).findViewById<View>(R.id.program_cl) }!!.performClick()
        select.titleRightBtn!!.performClick()
        waitFor { shadowOf(select).resultCode.takeIf { it == 1111 } }!!
        assertEquals(listOf("Dance"), serverNames())
        shadowOf(publish).receiveResult(open.intent, 1111, shadowOf(select).resultIntent)
        assertEquals("Dance", publish.mDatabinding.publishConfigurationName.text.toString())
        GameStage.later(1100) // its delete is laid out, and the add button takes a tap again (taps closer than a second are one)
        GameStage.tap(publish.mDatabinding.ivDelete)
        GameStage.tap(publish.mDatabinding.publishAddConfigurationLayout)
        shadowOf(Looper.getMainLooper()).idle() // a tap's click runs from the looper
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, 1111, shadowOf(select).resultIntent)

        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // the picker opens once per 600 ms of the clock, which restarts with each test: forget another test's open
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        publish.mDatabinding.publishAddImageOrVideoLayout.performClick()
        val picker = shadowOf(publish).nextStartedActivityForResult
        val image = File.createTempFile("pick", ".png")
        image.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
            arrayListOf(LocalMedia().apply { path = image.path; realPath = image.path; mimeType = "image/png" })))
        publish.mDatabinding.publishEdit.setText("Dancing robot")
        publish.mDatabinding.publishPost.performClick() // with a program attached it publishes at once

        val post = waitFor { server.backend.posts.values.singleOrNull() }!!
        val gui = Req(post.fields, null).arr("gui_list").single().asJsonObject
        assertEquals("Dance", gui.get("gui_name").asString)
        val key = gui.get("source_path").asString
        assertTrue(key, key.startsWith("upload/userpublic/$userId/com_blockly/"))
        assertTrue(File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + "dance1.zip").readBytes().contentEquals(server.backend.files[key]!!))
    }

    /** From the feed, a post's program is downloaded into my programs and opens in the editor; its author is told. */
    @Test
    fun downloadACommunityProgramFromAPost() {
        val authorId = login("author@example.org")
        val key = "upload/userpublic/$authorId/com_blockly/walk.zip"
        server.backend.files[key] = zipOf("walk")
        val comId = (post<Map<String, Any>>("api/v1/community/uploadCommunity", mapOf("com_title" to "Walk program", "com_pic" to listOf("p.png"),
            "com_type" to 1, "gui_list" to listOf(mapOf("gui_name" to "Walk", "source_path" to key))))["com_id"] as Double).toInt()
        val readerId = login("reader@example.org")

        val feed = Robolectric.buildActivity(CommunityHomeActivity::class.java).setup().get()
        val cards = feed.mDatabinding.communityRecyclerview
        waitFor { layOut(cards).findViewById<View>(R.id.community_item_content)?.let { cards.findContainingItemView(it) } }!!.performClick()
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        waitFor { layOut(detail.mDatabinding.communityHomeDetailsRecyclerview).findViewById<View>(R.id.tv_file_download_num) }!!.performClick()

        val mine = waitFor { io { DBManager().getGraphicalProgramsOfUser(readerId) }?.singleOrNull() }!!
        assertEquals("Walk_1", mine.gui_name) // a download is kept as a copy
        assertEquals(comId, mine.from_com_id)
        assertEquals(1, server.backend.posts[comId]!!.downs)
        assertTrue(waitFor { server.backend.messages.values.firstOrNull { it.userId == authorId && it.category == 4 } } != null)
        MmkvManager.setProgramSyncStatus(true) // this login's sync is done
        val home = Robolectric.buildActivity(GraphicalProgramHomeActivity::class.java).setup().get()
        shadowOf(home).clearNextStartedActivities()
        row(home, "Walk_1").findViewById<View>(R.id.vw_item_bg).performClick() // my copy opens in the editor
        assertEquals(GraphicalProgramActivity::class.java.name, waitFor { shadowOf(home).nextStartedActivityForResult }!!.intent.component!!.className)
    }

    private companion object {
        val NONE = Any()
    }
}
