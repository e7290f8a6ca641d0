package com.lanbera.cutedogbot.community

import com.lanbera.cutedogbot.pointAppHere
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorvinix.lib.utlis.LanguageUtils
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.center.viewmodel.MedalViewModel
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.fragment.PersonalCommunityFragment
import com.lanbera.cutedogbot.center.adpter.PersonalCommunityAdapter
import com.lanbera.cutedogbot.community.activity.SearchResultActivity
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.community.activity.PublishBlogActivity
import com.lanbera.cutedogbot.community.adpter.CommunityHomeAdapter
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.os.SystemClock
import com.lanbera.cutedogbot.community.activity.BannerViewActivity
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.utils.ShareUtil
import com.lorvinix.lib.utlis.Constant
import android.content.pm.PackageInfo
import com.lanbera.cutedogbot.community.viewmodel.CommentEditViewModel
import com.lanbera.cutedogbot.community.viewmodel.CommunitySearchViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import stubs.server.Req

/**
 * Community and personal-centre jobs through the app's own screens and view models against the backend
 * stand-in. The feed filters by tag and sorts by likes; picked images are previewed and published after
 * the real-name check; a post is searched for by tag, commented on by another user and the counts come
 * back from the server; that user's medals are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommunityJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
        NetworkUtil.isSuccessPing() // the app's own network check, against this server (the start's check answers later)
        waitFor { NetworkUtil.isAvailable.takeIf { it } }
    }

    @After
    fun tearDown() = server.stop()

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        var failure: String? = null
        runBlocking {
            HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { msg, code -> failure = "$code $msg" })
        }
        return result ?: throw AssertionError("$api failed: $failure")
    }

    /** Registers and logs in a user; the app then sends that user's token. Returns the user id. */
    private fun login(email: String): Int {
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        UserInfoUtils.saveUserInfo(login) // as the login screen does: token, user id, real-name flag
        return login.user_info!!.user_id
    }

    private fun <T> awaitValue(data: LiveData<T>): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        return data.value
    }

    /** A post (com_type 0, as the publish screen sends it) or a published GPT game (com_type 5). */
    private fun publish(title: String, mark: String, comType: Int = 0): Int {
        val posted = post<Map<String, Any>>("api/v1/community/uploadCommunity",
            mapOf("com_title" to title, "com_pic" to listOf("upload/p.png"), "com_type" to comType, "com_mark" to listOf(mark)))
        return (posted["com_id"] as Double).toInt()
    }

    @Test
    fun searchFindsThePublishedTag() {
        login("author@example.org")
        publish("My robot dances", "robotdance")
        val search = CommunitySearchViewModel()
        search.getSearchTag("robot", 1)
        val marks = awaitValue(search.communitySearchList)!!.map { it.mark_name }
        // the typed text first, then the server's matching tags
        assertEquals(listOf("robot", "robotdance"), marks)
    }

    @Test
    fun commentIsStoredAndCountedAndEmptyIsRefused() {
        val authorId = login("author@example.org")
        val comId = publish("Look", "pets")
        login("reader@example.org")
        val edit = CommentEditViewModel()
        edit.uploadComment(1, comId, 0, 0, authorId, "author", "Nice!", 0, "", "")
        assertEquals("Nice!", awaitValue(edit.uploadCommentSuccess)!!.content)

        val empty = CommentEditViewModel()
        empty.uploadComment(1, comId, 0, 0, authorId, "author", "", 0, "", "")
        assertNull(awaitValue(empty.uploadCommentSuccess))

        val detail = post<Map<String, Map<String, Any>>>("api/v1/community/communityDetail", mapOf("com_id" to comId))
        assertEquals(1.0, detail["list"]!!["cot_count"])
    }

    @Test
    fun medalsOfAUserAreListed() {
        val userId = login("author@example.org")
        val medals = MedalViewModel()
        medals.postOthMedal(userId)
        val list = awaitValue(medals.medalBeanLiveData)!!.list
        assertTrue(list.isNotEmpty())
    }

    @Test
    fun publishPreviewPagesThroughThePickedImages() {
        val pictures = (1..2).map { File.createTempFile("pick", ".png").path }
        val intent = Intent(ApplicationProvider.getApplicationContext(), BannerViewActivity::class.java)
            .putStringArrayListExtra("imageUrl", ArrayList(pictures)).putExtra("currentPosition", 1)
        val screen = Robolectric.buildActivity(BannerViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.mDatabinding.bannerView.currentItem)
        assertEquals(2, screen.mDatabinding.bannerIndicator.childCount)
    }

    private fun <T> waitFor(value: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** The cards of a post grid, in order, once laid out. */
    private fun cards(list: RecyclerView): List<CommunityHomeAdapter.CommunityHomeHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? CommunityHomeAdapter.CommunityHomeHolder }
            .sortedBy { it.bindingAdapterPosition }
    }

    /** The feed's cards' titles in order. */
    private fun feedTitles(list: RecyclerView): List<String> = cards(list).map { it.communityItemContent.text.toString() }

    /**
     * The feed opens newest first; a tag narrows it (newest only, no recommend tab), the hot tab sorts by likes.
     * Only a post to shoot the same (com_type 2) shows that control, on a card reused from a plain post too; so
     * does a post's page and my posts.
     */
    @Test
    fun feedFiltersByTagAndSortsByLikes() {
        login("author@example.org")
        val liked = publish("Sleepy pet", "pet", comType = 2)
        publish("Morning walk", "daily")
        publish("Pet bath", "pet")
        publish("Pet quiz", "pet", comType = 5) // a GPT game: in its own list, not the feed
        login("reader@example.org")
        post<Map<String, Any>>("api/v1/thumb/thumbApi", mapOf("com_id" to liked))

        val feed = Robolectric.buildActivity(CommunityHomeActivity::class.java).setup().get()
        val list = feed.mDatabinding.communityRecyclerview
        val all = listOf("Pet bath", "Morning walk", "Sleepy pet")
        assertEquals(all, waitFor { feedTitles(list).takeIf { it == all } })
        fun shooting() = cards(list).filter { it.communityItemNext.visibility == View.VISIBLE }.map { it.communityItemContent.text.toString() }
        assertEquals(listOf("Sleepy pet"), shooting()) // plain posts: no "next" control

        feed.findViewById<View>(R.id.community_heade_filter).performClick()
        feed.mDatabinding.communityFiltrateLin.getChildAt(2).performClick() // the pet tag
        assertEquals(View.GONE, feed.findViewById<View>(R.id.recommend).visibility)
        val pets = listOf("Pet bath", "Sleepy pet")
        assertEquals(pets, waitFor { feedTitles(list).takeIf { it == pets } })
        assertEquals(listOf("Sleepy pet"), shooting())

        feed.findViewById<View>(R.id.hot).performClick()
        assertEquals(pets.reversed(), waitFor { feedTitles(list).takeIf { it == pets.reversed() } })
        assertEquals(listOf("Sleepy pet"), shooting())

        cards(list).first().itemView.performClick()
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val (plain, same) = listOf("1", "2").map { type -> detail.blogList.indexOfFirst { it.com_type == type } }
        for ((adapter, id) in listOf(detail.communityHomeDetailsAdapter to R.id.community_shoot, PersonalCommunityAdapter(detail, detail.blogList, 0) to R.id.community_item_next)) {
            @Suppress("UNCHECKED_CAST") val cards = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val card = cards.createViewHolder(detail.mDatabinding.communityHomeDetailsRecyclerview, 0) // bound to a plain post, then reused
            cards.bindViewHolder(card, plain)
            cards.bindViewHolder(card, same)
            assertEquals(View.VISIBLE, card.itemView.findViewById<View>(id).visibility)
        }
    }

    /** Two picked images go to the file store and the post is published after the one real-name check. */
    @Test
    fun publishPickedImagesAfterTheRealNameCheck() {
        val userId = login("author@example.org")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(PublishBlogActivity::class.java).setup().get()
        // the picker opens once per 600 ms of the clock, which restarts with each test: forget another test's open
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        screen.mDatabinding.publishAddImageOrVideoLayout.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val picked = (1..2).map { i ->
            val file = File.createTempFile("pick", ".png")
            file.outputStream().use { Bitmap.createBitmap(4 * i, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png"; size = file.length() }
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, ArrayList(picked)))

        screen.mDatabinding.publishEdit.setText("My robot")
        screen.mDatabinding.publishPost.performClick()
        // a store flavour: the real-name check comes first, once
        val check = waitFor { screen.supportFragmentManager.findFragmentByTag("SHOWAUTHENTICATION") as DialogFragment? }!!
        check.requireView().findViewById<EditText>(R.id.user_name).setText("Li Lei")
        check.requireView().findViewById<EditText>(R.id.user_id_card).setText("110101199003070000")
        check.requireView().findViewById<View>(R.id.user_authentication).performClick()
        val ask = waitFor { screen.supportFragmentManager.findFragmentByTag("publish_dialog") as DialogFragment? }!!
        assertEquals(1, server.backend.users[userId]!!.renzheng)
        assertEquals(1, MmkvManager.getAuthentication()) // not asked again before the next post
        ask.requireView().findViewById<View>(R.id.left_btn).performClick() // publish without a program

        val stored = waitFor { server.backend.posts.values.singleOrNull() }!!
        val pics = Req(stored.fields, null).list("com_pic")
        assertEquals("My robot", Req(stored.fields, null).str("com_title"))
        assertEquals(2, pics.size)
        pics.forEachIndexed { i, key ->
            assertTrue(key, key.startsWith("upload/userpublic/$userId/com_img/"))
            assertArrayEquals(File(picked[i].path).readBytes(), server.backend.files[key])
        }
        assertEquals(4, Req(stored.fields, null).int("image_x"))
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("creatPublishBlogSuccessDialog") } != null)
    }

    /** An empty post is refused on the screen, before the real-name check or any upload: no text, then no picture. */
    @Test
    fun emptyPostIsRefused() {
        login("author@example.org")
        val screen = Robolectric.buildActivity(PublishBlogActivity::class.java).setup().get()
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
        screen.mDatabinding.publishPost.performClick()
        assertEquals(LanguageUtils.getLanguageString(R.string.cr_empty_input), toast())
        screen.mDatabinding.publishEdit.setText("My robot")
        Thread.sleep(1100) // the button drops a second tap within a second
        screen.mDatabinding.publishPost.performClick()
        assertEquals(LanguageUtils.getLanguageString(R.string.cm_upload_null), toast())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("SHOWAUTHENTICATION"))
        assertTrue(server.backend.posts.isEmpty())
    }

    /** A picture post is shared to the app picked in the share dialog, with its picture fetched from the file store. */
    @Test
    fun aPicturePostIsSharedToThePickedApp() {
        login("author@example.org")
        publish("Sleepy pet", "pet")
        server.backend.files["upload/p.png"] = byteArrayOf(1, 2, 3)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = ShareUtil.instagramPackageName })
        val feed = Robolectric.buildActivity(CommunityHomeActivity::class.java).setup().get()
        val list = feed.mDatabinding.communityRecyclerview
        waitFor { feedTitles(list).takeIf { it.isNotEmpty() } }
        list.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val posts = detail.mDatabinding.communityHomeDetailsRecyclerview
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        waitFor { posts.apply { measure(exactly(1200), exactly(2000)); layout(0, 0, 1200, 2000) }.findViewById<View>(R.id.tv_share_num) }!!.performClick()
        val dialog = waitFor { detail.supportFragmentManager.findFragmentByTag("creatCommunityShareDialog") as DialogFragment? }!!
        dialog.requireView().findViewById<View>(R.id.share_ins).performClick()

        val share = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND_MULTIPLE } }!!
        assertEquals(ShareUtil.instagramPackageName, share.`package`)
        assertArrayEquals(byteArrayOf(1, 2, 3), File(Constant.USER_MODEL_USER_DOWN_IMAGE_PATH + "p.png").readBytes())
    }

    /** A post the reader liked opens from the feed as liked, so the next tap takes the like back; a comment written in the editor's card is sent. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun likedPostOpensLiked() {
        login("author@example.org")
        val liked = publish("Sleepy pet", "pet")
        login("reader@example.org")
        post<Map<String, Any>>("api/v1/thumb/thumbApi", mapOf("com_id" to liked))
        val feed = Robolectric.buildActivity(CommunityHomeActivity::class.java).setup().get()
        val list = feed.mDatabinding.communityRecyclerview
        waitFor { feedTitles(list).takeIf { it == listOf("Sleepy pet") } }
        cards(list).single().itemView.performClick()
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        assertEquals(2, detail.blogList.single().thumb_flag)

        MmkvManager.setAuthentication(1) // the real-name check was passed before
        detail.findViewById<View>(R.id.tv_comment_num).performClick()
        GameStage.later(1100) // the panel slides in
        GameStage.tap(detail.findViewById(R.id.comment_edit))
        shadowOf(Looper.getMainLooper()).idle() // a tap's click runs from the looper
        detail.findViewById<EditText>(R.id.et_comment_edit).setText("So cute")
        val send = detail.findViewById<View>(R.id.commit)
        assertFalse(Rect().also { send.getGlobalVisibleRect(it) }.intersect(Rect().also { detail.findViewById<View>(R.id.title_text).getGlobalVisibleRect(it) }))
        GameStage.tap(send)
        assertEquals("So cute", waitFor { server.backend.comments.values.singleOrNull() }!!.content)
    }

    /** A tag picked on the search screen opens the results, which hold the posts of every kind carrying it, not GPT games. */
    @Test
    fun pickedTagFindsItsPosts() {
        login("author@example.org")
        publish("Sleepy dog", "pet", comType = 0)
        publish("Morning walk", "daily", comType = 0)
        publish("Pet bath", "pet", comType = 2)
        publish("Pet quiz", "pet", comType = 5)
        val picked = Intent(ApplicationProvider.getApplicationContext(), SearchResultActivity::class.java)
            .putExtra("markBean", CommunitySearch.MarkBean("pet", "pet", 0)).putExtra("com_type", 1) // as the search screen opens it
        val results = Robolectric.buildActivity(SearchResultActivity::class.java, picked).setup().get()
        assertEquals(listOf("Pet bath", "Sleepy dog"), waitFor { feedTitles(results.mDatabinding.searchResultRecyclerview).takeIf { it.isNotEmpty() } })
    }

    /** "My likes" lists the posts I liked, "My posts" my own (to shoot the same too), and the GPT tab my GPT games. */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    fun myLikesAndMyGptGamesAreListed() {
        login("author@example.org")
        val liked = publish("Sleepy pet", "pet", 2)
        login("reader@example.org")
        publish("My walk", "daily")
        publish("Walk the same", "daily", 2)
        publish("Pirate captain", "game", 5)
        post<Map<String, Any>>("api/v1/thumb/thumbApi", mapOf("com_id" to liked))
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup().get()
        val shown = centre.supportFragmentManager.fragments.filterIsInstance<PersonalCommunityFragment>().single().mViewModel.communityHomeList
        fun listed(titles: List<String>) = assertEquals(titles, waitFor { shown.value?.map { it.com_title }?.takeIf { it == titles } })
        listed(listOf("Walk the same", "My walk"))
        centre.findViewById<View>(R.id.my_like).performClick()
        listed(listOf("Sleepy pet"))
        centre.findViewById<View>(R.id.my_post).performClick()
        listed(listOf("Walk the same", "My walk"))
        centre.findViewById<View>(R.id.gpt_tab).performClick()
        listed(listOf("Pirate captain"))
    }
}
