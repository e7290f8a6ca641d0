package com.lanbera.cutedogbot.game

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptCreateGameActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.MyChatGptGameActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptDetailActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.EncyclopediaActivity
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.home.activity.LoonaDIYActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.mmkv.MmkvManager
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Req

/**
 * AI jobs against the backend and robot stand-ins: the robot's inner world and its quiz, GPT role-play
 * games browsed and tried on the robot, and the user's own ones created, edited, copied and published, the encyclopedia quiz and the AI image album.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class AiGameJobsTest {
    private lateinit var stage: GameStage

    @Before
    fun setUp() {
        stage = GameStage()
        // getValue throws if the stage's user is missing, so a broken stage fails here and not
        // deep inside a test.
        MmkvManager.setLoonaSettingLanguage(stage.server.backend.users.getValue(stage.userId).voiceLanguage) // as the login keeps it
        // With 0 stored, saving or publishing a game first shows the real-name dialog that
        // passRealNameCheck handles.
        MmkvManager.setAuthentication(0) // the new user has not passed the real-name check
    }

    @After
    fun tearDown() = stage.close()

    /**
     * Rows are bound only after the screen's data loads in the background, so this waits for the
     * holder at position i before returning its item view.
     */
    private fun RecyclerView.row(i: Int): View {
        GameStage.waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun innerWorldFromHomeShowsTheRobotsQuestionAndSendsTheAnswer() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // itemClick is reached through reflection with its access check lifted, called with a head
        // item for the hm_chatgpt string at position 0.
        MainActivity::class.java.getDeclaredMethod("itemClick", HomeHeadBean::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(home, HomeHeadBean(R.string.hm_chatgpt, 0, 6), 0)
        val world = GameStage.next(home, InnerWorldActivity::class.java)

        // the robot talks with the user (GPT mode) and asks a question, then shows the answer buttons
        stage.robot.changeMode(8000)
        // The frame carries an integer encoded by ByteUtils.intToBytes followed by the question
        // text, and the next frame carries only an integer.
        stage.robot.pushToAuthed(11, ByteUtils.intToBytes(0) + "Which is a planet? 1 Mars, 2 Moon, 3 Sun".toByteArray())
        GameStage.waitFor("question shown") { world.findViewById<TextView>(R.id.look_title).text.contains("Mars") }
        stage.robot.pushToAuthed(11, ByteUtils.intToBytes(2))
        GameStage.waitFor("answer buttons") { world.findViewById<View>(R.id.inner_world_textA)?.visibility == View.VISIBLE }
        assertEquals("Speak English. Say \"End the conversation\" to exit", world.findViewById<TextView>(R.id.guide_bottom_message).text.toString())
        world.findViewById<View>(R.id.inner_world_textA).performClick()
        GameStage.waitFor("answer on the robot") { stage.robot.state.gptAnswers == listOf(1) }
        GameStage.waitFor("its reply shown") { world.findViewById<TextView>(R.id.look_title).text.contains("You chose 1") }
        val layout = world.findViewById<android.view.ViewGroup>(R.id.constraintLayout) // the robot's video lies under its words
        // A lower child index is drawn first, so the video being earlier than the title puts it
        // under the words.
        assertTrue(layout.indexOfChild(world.findViewById(R.id.video_view)) < layout.indexOfChild(world.findViewById(R.id.look_title)))
        GameStage.tap(world.findViewById(R.id.inner_world_back)) // a finger on back leaves
        GameStage.waitFor("leaving") { world.isFinishing }
    }

    @Test
    fun publishedGptGameIsBrowsedAndTriedOnTheRobot() {
        val role = "You are a pirate captain and I am your new sailor; give me a task each turn."
        // The game is posted straight to the backend with the user's token, standing for one
        // published by another screen.
        val posted = stage.server.backend.call("community/uploadCommunity", Req(JsonParser.parseString(
            """{"com_title":"Pirate ship","com_type":"5","other_content":"$role","com_pic":["upload/p.png"]}""").asJsonObject,
            MmkvManager.getRequestToken()))
        // The post's id from the reply is used below to check its play count.
        val comId = (posted["data"] as Map<*, *>)["com_id"] as Int

        val browse = Robolectric.buildActivity(ChatGptActivity::class.java).setup().get()
        val list = browse.findViewById<RecyclerView>(R.id.recyclerview)
        list.row(1).performClick() // row 0 is the encyclopedia card
        val detail = GameStage.next(browse, ChatGptDetailActivity::class.java)
        detail.findViewById<RecyclerView>(R.id.recyclerview).row(0).findViewById<View>(R.id.ll_play).performClick()

        // Trying the game sends its role text to the robot and counts a play on the backend, and
        // both are awaited, since they arrive separately.
        GameStage.waitFor("the game's role on the robot") { stage.robot.state.gptRole == role }
        GameStage.waitFor("play counted") { stage.server.backend.posts[comId]!!.plays == 1 }
        assertEquals(InnerWorldActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun encyclopediaQuizAsksTheRobotAboutTheChosenSubject() {
        // visible() lays the window out, so the touch GameStage.tap sends to the Start label lands
        // on a measured view.
        val quiz = Robolectric.buildActivity(EncyclopediaActivity::class.java).setup().visible().get()
        val topics = quiz.findViewById<RecyclerView>(R.id.recycler_view)
        // Both the four topics and gptAnswerMap must be loaded before a topic is picked, or the
        // start would have no data to send.
        GameStage.waitFor("topics from the backend") { topics.adapter?.itemCount == 4 && quiz.gptAnswerMap != null }
        topics.row(1).performClick()
        GameStage.tap(quiz.findViewById(R.id.tv_start_game)) // a finger on the Start label starts it

        GameStage.waitFor("quiz role on the robot") { stage.robot.state.gptRole != null }
        assertEquals("Quiz host: ask me a question about Space with the options 1, 2 and 3, say if my answer is right, then ask the next one.",
            stage.robot.state.gptRole)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // gets it.
        GameStage.waitFor("inner world opened") { shadowOf(quiz).peekNextStartedActivity() != null }
        val next = shadowOf(quiz).nextStartedActivity
        assertEquals(InnerWorldActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing fromType extra fail the check for 10.
        assertEquals(10, next.getIntExtra("fromType", 0))
    }

    @Test
    fun albumListsTheRobotsImagesAndDeletesOne() {
        // The images need only some bytes, so the first four bytes of the PNG signature are used.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        stage.server.backend.addGptImage(stage.userId, "a cat on the moon", png)
        // The key of the second image is kept to check after the delete that it is gone from the
        // backend.
        val second = stage.server.backend.addGptImage(stage.userId, "a dog in a boat", png)

        val album = Robolectric.buildActivity(LoonaDIYActivity::class.java).setup().get()
        GameStage.waitFor("album") { album.listData.size == 2 }
        assertEquals("a dog in a boat", album.listData[0].gpt_aticle) // newest first
        album.findViewById<RecyclerView>(R.id.recycler_view).row(1).performClick() // row 0 is a spacer
        GameStage.waitFor("image dialog") { album.supportFragmentManager.findFragmentByTag("GPTDIYIMAGEDIALOG") != null }
        val dialog = album.supportFragmentManager.findFragmentByTag("GPTDIYIMAGEDIALOG") as androidx.fragment.app.DialogFragment
        // The delete button lives in the image dialog's view, which is why the dialog fragment is
        // looked up first.
        dialog.requireView().findViewById<View>(R.id.delete_gpt_item).performClick()

        GameStage.waitFor("deleted") { album.listData.size == 1 }
        // The row is removed both from the screen's list and from the backend's image store.
        assertTrue(stage.server.backend.gptImages.keys.none { it == second })
        assertEquals("a cat on the moon", album.listData[0].gpt_aticle)
    }

    @Test
    fun ownGptGameTakesATemplateIsCopiedAndPublished() {
        val token = MmkvManager.getRequestToken()
        stage.server.backend.call("Chatgpt/createUpdateChatgpt", Req(JsonParser.parseString( // saved earlier on the create screen
            """{"com_title":"Space trip","description":"Fly","other_content":"You are a rocket pilot; tell me what you see.","com_pic":["upload/c.png"],"image_x":"9","image_y":"9","is_save":"1"}""").asJsonObject, token))
        // The type extra of 1 opens the screen on the user's own saved games; the publish step
        // below uses 2.
        val mine = Robolectric.buildActivity(MyChatGptGameActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        val games = mine.mDatabinding.chatGameRecyclerview
        games.row(0).findViewById<View>(R.id.constraintLayout).performClick()
        val edit = GameStage.next(mine, ChatGptCreateGameActivity::class.java)
        // The template list loads in the background, so the template button is tapped only after
        // it arrives.
        GameStage.waitFor("templates") { edit.getMViewModel().chatGptList.isNotEmpty() }
        edit.findViewById<View>(R.id.gtp_create_formwork).performClick()
        edit.findViewById<View>(R.id.gtp_create_save).performClick()
        // setUp stored authentication 0, so this first save always shows the real-name dialog.
        passRealNameCheck(edit)
        val template = "Let's play twenty questions: think of an animal and answer my questions with yes or no."
        // The saved game is found by the template's text, so the tap on the template replaced the
        // game's role.
        GameStage.waitFor("saved with the template") { own().any { it.str("other_content") == template } }
        assertEquals(1, MmkvManager.getAuthentication()) // the passed check is kept: the next save does not ask again

        GameStage.later(1000)
        games.row(0).findViewById<View>(R.id.item_more).performClick()
        // The copy entry only appears after the row's more button is tapped.
        games.row(0).findViewById<View>(R.id.item_gpt_more_copy).performClick()
        GameStage.waitFor("copy dialog") { mine.supportFragmentManager.findFragmentByTag("COPY_GTP_DIALOG") != null }
        val copy = (mine.supportFragmentManager.findFragmentByTag("COPY_GTP_DIALOG") as DialogFragment).requireView()
        copy.findViewById<TextView>(R.id.rename_et).text = "Moon trip"
        copy.findViewById<View>(R.id.dialog_sure_tv).performClick()
        // Sorting makes the check independent of the order in which the backend holds the posts.
        GameStage.waitFor("copied") { own().map { it.str("com_title") }.sorted() == listOf("Moon trip", "Space trip") }

        val pick = Robolectric.buildActivity(MyChatGptGameActivity::class.java, Intent().putExtra("type", 2)).setup().get()
        pick.mDatabinding.chatGameRecyclerview.row(0).findViewById<View>(R.id.constraintLayout).performClick()
        pick.mDatabinding.gptPublish.performClick()
        // The check passed in the earlier save is kept in MMKV, so the dialog is handled only if
        // the flag is still 0.
        if (MmkvManager.getAuthentication() == 0) passRealNameCheck(pick)
        // A published post lacks the gpt_own field that marks the user's own saved games, which
        // keeps it apart from the copy itself.
        GameStage.waitFor("published") { stage.server.backend.posts.values.any { !it.fields.has("gpt_own") && Req(it.fields, null).str("com_title") == "Moon trip" } }
    }

    /** A new game from scratch: the cover picked in the picker goes through COS to the file store, the game is kept with it. */
    @Test
    fun newGptGameWithAPickedCoverIsSaved() {
        // The picker path is granted its media, audio and camera permissions up front so no
        // permission request stops the tap on the cover.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val mine = Robolectric.buildActivity(MyChatGptGameActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        mine.mDatabinding.gptCreat.performClick()
        val create = GameStage.next(mine, ChatGptCreateGameActivity::class.java)
        val role = "You are a castle guard and I am a traveller asking to come in."
        create.mDatabinding.etGtpCreateTitle.setText("Castle gate")
        create.mDatabinding.etGtpCreateDescribe.setText("Talk your way in")
        create.mDatabinding.etGtpCreateContent.setText(role)
        pickCover(create)
        create.mDatabinding.gtpCreateSave.performClick()
        if (MmkvManager.getAuthentication() == 0) passRealNameCheck(create)

        GameStage.waitFor("kept") { own().any { it.str("com_title") == "Castle gate" } }
        // single() fails unless exactly one own game exists, so the save created one game and no
        // duplicate.
        val game = own().single()
        assertEquals(role, game.str("other_content"))
        val cover = game.list("com_pic").single()
        // The cover's path is passed as the assertion message, so a failure shows where the file
        // went.
        assertTrue(cover, cover.startsWith("upload/userinfo/${stage.userId}/com_img/"))
        // The upload path must also be present in the backend's file store with some bytes.
        assertTrue(stage.server.backend.files[cover]!!.isNotEmpty())
    }

    /** An own game edited with a new cover and published: the game itself is updated (not kept twice) and posted. */
    @Test
    fun editedGptGameWithANewCoverIsPublishedWithoutACopy() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        stage.server.backend.call("Chatgpt/createUpdateChatgpt", Req(JsonParser.parseString( // saved earlier on the create screen
            """{"com_title":"Space trip","description":"Fly","other_content":"You are a rocket pilot; tell me what you see.","com_pic":["upload/c.png"],"image_x":"9","image_y":"9","is_save":"1"}""").asJsonObject,
            MmkvManager.getRequestToken()))
        val mine = Robolectric.buildActivity(MyChatGptGameActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        mine.mDatabinding.chatGameRecyclerview.row(0).findViewById<View>(R.id.constraintLayout).performClick()
        val edit = GameStage.next(mine, ChatGptCreateGameActivity::class.java)
        pickCover(edit)
        // gtpCreatePost publishes from the edit screen, with no separate save step.
        edit.mDatabinding.gtpCreatePost.performClick()
        if (MmkvManager.getAuthentication() == 0) passRealNameCheck(edit)

        GameStage.waitFor("posted") { stage.server.backend.posts.values.any { !it.fields.has("gpt_own") && Req(it.fields, null).str("com_title") == "Space trip" } }
        // Exactly one own game remains after publishing, so the edit updated the saved game and
        // did not add a second one.
        val game = own().single()
        assertTrue(game.list("com_pic").single().startsWith("upload/userinfo/${stage.userId}/com_img/"))
    }

    /** The edit screen keeps its game in the saved state; once the process is gone it edits the same post again. */
    @Test
    fun editScreenGetsItsGameBackFromTheSavedState() {
        // The game is handed to the screen through a static field, the same place the test reads
        // it from after the restore.
        ChatGptCreateGameActivity.setBeanBlog(MyGptGameBean.MyChatGptBlog().apply {
            com_id = 7; com_title = "Space trip"; other_content = "You are a rocket pilot."; is_save = 1 })
        val saved = Bundle()
        // The first screen's saved state is written into this bundle.
        Robolectric.buildActivity(ChatGptCreateGameActivity::class.java).setup().saveInstanceState(saved)
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) } // the system keeps it outside the process
        // Clearing the static field means the second screen can only get the game back from the
        // restored bundle.
        ChatGptCreateGameActivity.setBeanBlog(null)
        // setup with a bundle passes it as the saved state to the new screen's onCreate.
        Robolectric.buildActivity(ChatGptCreateGameActivity::class.java).setup(parcel.readBundle(javaClass.classLoader))
        parcel.recycle()
        val game = ChatGptCreateGameActivity.getBeanBlog()!!
        assertEquals(7, game.com_id)
        assertEquals("Space trip", game.com_title)
        assertEquals("You are a rocket pilot.", game.other_content)
        assertEquals(1, game.is_save)
    }

    /** The real-name check this build asks for before a game is saved or published. */
    private fun passRealNameCheck(screen: androidx.fragment.app.FragmentActivity) {
        // The dialog is shown in the background after the tap, so the test waits for its tag
        // before filling it.
        GameStage.waitFor("real-name check") { screen.supportFragmentManager.findFragmentByTag(DialogFactory.SHOWAUTHENTICATION) != null }
        val check = (screen.supportFragmentManager.findFragmentByTag(DialogFactory.SHOWAUTHENTICATION) as DialogFragment).requireView()
        check.findViewById<TextView>(R.id.user_name).text = "Pat Lee"
        check.findViewById<TextView>(R.id.user_id_card).text = "110101199001011234"
        // Confirming with a name and an id number filled in is what stores the passed check, as
        // the assertion after the first save expects.
        check.findViewById<View>(R.id.user_authentication).performClick()
    }

    /**
     * Each post is wrapped in a Req with no token so its fields can be read with str and list.
     */
    private fun own() = stage.server.backend.posts.values.filter { it.fields.has("gpt_own") }.map { Req(it.fields, null) }

    /** Picks an 8x8 PNG as the game's cover through the create screen's picker. */
    private fun pickCover(screen: ChatGptCreateGameActivity) {
        // the picker opens once per 600 ms of the clock, which restarts with each test: forget another test's open
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        // Tapping the add layout starts the picker for a result, which
        // nextStartedActivityForResult then takes from the queue.
        screen.mDatabinding.gtpCreateAddImageOrVideoLayout.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val image = File.createTempFile("cover", ".png")
        // PNG compression is lossless, so the quality of 100 has no effect; the 8x8 bitmap only
        // needs to be a readable image.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's result is sent back under EXTRA_RESULT_SELECTION with path and realPath
        // both set to the temp file, so the screen can read the image through either field.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
            arrayListOf(LocalMedia().apply { path = image.path; realPath = image.path; mimeType = "image/png" })))
    }
}
