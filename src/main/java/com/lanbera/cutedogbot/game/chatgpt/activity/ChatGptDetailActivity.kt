/*
 * Shows a vertically paged feed of chat game posts, taken from a static bundle or fetched page by
 * page, and lets the user like, comment on, or play a post on the connected device. The
 * companion's startCommunityDetailActivity stores the bundle. initView copies the posts into
 * blogList, initRecyclerView wires the adapter, paging and clicks, and createObserver reacts to
 * view model results and socket frames. Playing takes two round trips: sendChatGptCommand(1)
 * enters mode 101800, a type 1 success reply sends the post's content, and a type 2 success reply
 * opens InnerWorldActivity. Each step arms a five-second timeout on delayHandler, guarded by a
 * flag that the reply clears. Click handlers set selectBlog and selectPosition so that later
 * observers update the right item.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.page.PageItem
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.Comment
import com.lanbera.cutedogbot.community.fragment.CommentEditFragment
import com.lanbera.cutedogbot.community.fragment.CommentFragment
import com.lanbera.cutedogbot.databinding.ActivityChatGptDetailBinding
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.chatgpt.adapter.ChatGptDetailsAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.viewmodel.ChatGptDetailViewModel
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * description ChatGptDetail详情页
 */
class ChatGptDetailActivity :
    BaseCommonTitleActivity<ActivityChatGptDetailBinding, ChatGptDetailViewModel>() {
    private lateinit var recyclerview: RecyclerView
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var blogList: ArrayList<MyGptGameBean.MyChatGptBlog>
    lateinit var chatGptDetailsAdapter: ChatGptDetailsAdapter
    lateinit var decorAdapter: DecorAdapter
    /**
     * Created in initRecyclerView with a callback that calls getBlogList(true); null until then,
     * hence the safe calls throughout.
     */
    var loadMoreFooter: LoadMoreFooter<MutableList<MyGptGameBean.MyChatGptBlog>>? = null

    //加载更多
    private var isLoadMore = false
    /**
     * Page index of the last request. getBlogList resets it to 0 and increments it on refresh, so
     * the first request asks for page 1. requestFailed rolls it back after a failed load-more:
     * with pages 1 and 2 loaded and page 3 failing, it returns to 2.
     */
    var page = 1
    /**
     * Page size sent with every request; a reply shorter than this marks the end of the data.
     */
    var length = 8
    /**
     * 0 disables pull-to-refresh and makes getBlogList do nothing; 1, 2 and 3 choose the home
     * list, user posts and search queries.
     */
    private var fromType = 0
    /**
     * Index to scroll to on open; used only when it is above 0 and inside blogList.
     */
    var scrollPosition = 0
    /**
     * Post last acted on; observers of like, play and comment results update it, so a second click
     * before a reply arrives redirects the update to the newer post.
     */
    var selectBlog: MyGptGameBean.MyChatGptBlog? = null

    var selectPosition = 0
    private lateinit var flCommentLayout: FrameLayout
    lateinit var commentFragment: CommentFragment

    //是否是发送状态
    private var isSendGame = false
    /**
     * Five seconds, used as the delay for every timeout message below.
     */
    private val overtime = (5 * 1000).toLong() //超时时间
    /**
     * The three message codes pair with isContinueGameControl, isJumpGame and isSendGame; a
     * timeout only reports when its flag is still set.
     */
    private val resumeGame = 1 //继续游戏
    private val jumpGame = 2 //进入游戏
    private val sendGame = 3 //发送命令
    /**
     * other_content of the post chosen to play, empty when null; sent once the device confirms
     * entering the mode.
     */
    private var gameContent = ""

    /**
     * True from the play click until the mode-entry reply (type 1) arrives.
     */
    private var isJumpGame = false
    /**
     * Set true after the mode-entry reply and false after the command reply.
     */
    private var mIsStartProgram = false
    /**
     * True while waiting for the device after the continue-game dialog's right button; cleared by
     * any 101800 reply that has a body.
     */
    private var isContinueGameControl = false

    /**
     * Runs on the main looper. A reply clears its flag, so a delayed message that was never
     * removed later does nothing.
     */
    private val delayHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == resumeGame) {
                    if (isContinueGameControl) {
                        XLog.e("chat gpt 继续游戏断开超时")
                        mViewModel.dismissLoading()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                } else if (msg.what == jumpGame) {
                    if (isJumpGame) {
                        mViewModel.dismissLoading()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                } else if (msg.what == sendGame) {
                    if (isSendGame) {
                        mViewModel.dismissLoading()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                }
            }
        }

    override fun switchLanguage() {
        // Full rebind so that every visible item redraws its text in the new language.
        decorAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()
        recyclerview = mDatabinding.recyclerview
        // Touches that land inside a post's text view, once that view has reached its max height,
        // ask the RecyclerView and its parents not to intercept, so the text view keeps the
        // gesture. Touches elsewhere pass false and restore normal paging. The listener never
        // consumes events itself.
        recyclerview.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val childView: View? = recyclerview.findChildViewUnder(e.x, e.y)
                if (childView != null) {
                    val viewHolder = rv.getChildViewHolder(childView)
                    if (viewHolder.itemView != null) {
                        val textView: TextView? =
                            viewHolder.itemView.findViewById<TextView>(R.id.tv_details_content)
                        if (textView != null) {
                            // Only a text view capped at maxHeight gets this treatment; shorter
                            // text never blocks paging.
                            if (textView.height >= textView.maxHeight) {
                                recyclerview.requestDisallowInterceptTouchEvent(
                                    isTouchValue(textView, e.rawX, e.rawY)
                                )
                            }
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        flCommentLayout = mDatabinding.flCommentLayout
        swipeRefreshLayout = mDatabinding.swiperefreshlayout
        blogList = ArrayList()
        // Read from the static companion field, not from intent extras.
        val bundle = bundleData
        if (bundle != null) {
            val parcelableArrayList: ArrayList<MyGptGameBean.MyChatGptBlog>? =
                bundle.getParcelableArrayList("blogData")
            scrollPosition = bundle.getInt("scrollPosition")
            fromType = bundle.getInt("fromType", 0)
            page = bundle.getInt("page", 1)
            // Without a source type there is nothing to refresh from, matching getBlogList's
            // guard.
            if (fromType == 0) {
                swipeRefreshLayout?.isEnabled = false
            }
            if (parcelableArrayList != null && !parcelableArrayList.isEmpty()) {
                // Blog.dispose runs on the incoming list before it is copied; the emptiness is
                // checked again afterwards.
                Blog.dispose(parcelableArrayList as MutableList<Blog>)
                if (!parcelableArrayList.isEmpty()) {
                    blogList.addAll(parcelableArrayList)
                }
            }
        }
        initRecyclerView()
        mViewModel.monitorSocketReceiveData()
    }

    override fun initClick() {
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Clears the static bundle only on this title-bar back path.
                bundleData = null
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_gpt_detail
    }

    override fun initData() {

    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges included.
     * Example: a view at (100, 400) sized 300 by 200 contains (250, 500) but not (250, 650).
     */
    fun isTouchValue(textView: TextView, left: Float, top: Float): Boolean {
        val rect = IntArray(2)
        textView.getLocationOnScreen(rect)
        val width = textView.measuredWidth
        val height = textView.measuredHeight
        val pointInView = left >= rect[0] && left <= rect[0] + width && top >= rect[1] && top <= rect[1] + height
        return pointInView
    }

    override fun createObserver() {
        // true means liked: the flag becomes 2 and the count goes up by one; false sets the flag
        // to 1 and the count down by one. The last argument plays the like animation.
        mViewModel.thumbResponse.observe(this) { isLike ->
            selectBlog?.let {
                if (isLike) {
                    it.thumb_flag = 2
                    it.thumb_count++
                } else {
                    it.thumb_flag = 1
                    it.thumb_count--
                }
                notifyBlogDataChange(it, selectPosition, chatGptDetailsAdapter, true)
            }
        }

        // Fires after postPlayApi reports success; each success adds one to the play count shown
        // on the selected post.
        mViewModel.playList.observe(this) { aBoolean ->
            selectBlog?.let {
                if (aBoolean) {
                    it.collect_count++
                    notifyBlogDataChange(it, selectPosition, chatGptDetailsAdapter, false)
                }
            }
        }
        // Handles only the continue-game dialog, and only while this activity is on top. The right
        // button in mode 101800 arms the resume timeout and resends the mode-entry command. The
        // dialog is dismissed whichever button was used. The subscription goes to
        // setDialogDisposable.
        AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //拿到弹框点击事件
                if (TextUtils.equals(it.fragmentTag, "LOONA_CONNECT_CONTINUE_GAME_DIALOG")) {
                    if (it != null && ActivityUtils.getTopActivity() is ChatGptDetailActivity) {
                        if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                            if (CommDataFactory.selectGameMode == 101800) {
                                isContinueGameControl = true
                                delayHandler.sendEmptyMessageDelayed(resumeGame, overtime)
                                mViewModel.sendChatGptCommand(1)
                            }
                        }
                        dismissDialog(null, it.fragmentTag)
                    }
                }
            }) { throwable: Throwable ->
                XLog.e(
                    throwable
                )
            }.let {
                setDialogDisposable(
                    it
                )
            }
        // A refresh (isLoadMore false) stops the spinner, empties the list and re-enables
        // load-more before the new page is added.
        mViewModel.communityHomeList.observe(this) { myChatGptBlogs: MutableList<MyGptGameBean.MyChatGptBlog>? ->
            if (!isLoadMore) {
                swipeRefreshLayout?.isRefreshing = false
                blogList.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            if (myChatGptBlogs != null && !myChatGptBlogs.isEmpty()) {
                Blog.dispose(myChatGptBlogs as MutableList<Blog>?)
                blogList.addAll(myChatGptBlogs)
                // With length 8, a page of 5 items marks the end; a full page of 8 leaves more to
                // load.
                if (myChatGptBlogs.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                if (page != 1) {
                    // Appends only the new block: with 8 items already present and 8 new ones, the
                    // insert covers positions 8 to 15. Page 1 instead gets the full refresh below.
                    decorAdapter.notifyItemRangeInserted(
                        blogList.size - myChatGptBlogs.size,
                        myChatGptBlogs.size
                    )
                }
            } else {
                // An empty reply on an empty list shows the empty view; on a non-empty list it
                // only marks the end.
                if (blogList.isEmpty()) {
                    decorAdapter.setEmptyView(
                        ViewLayoutUtils.getCommonEmptyView(
                            R.string.cr_list_null,
                            recyclerview as ViewGroup
                        )
                    )
                } else {
                    loadMoreFooter?.onEmpty()
                }
            }
            if (page == 1) {
                decorAdapter.notifyDataSetChanged()
            }
        }

        mViewModel.requestFailed.observe(this) {
            // Only a failed load-more rolls back the page; a failed refresh leaves page at 1.
            if (isLoadMore && page > 1) {
                page--
            }
            swipeRefreshLayout?.isRefreshing = false
            loadMoreFooter?.onError(
                "",
                1
            )
        }

        mViewModel.gameReceiveData.observe(this) {
            val gameModeType: Int = it.command
            XLog.d("chat gpt游戏模式类型 command == %s", gameModeType)
            // 404 carries an error code in its first four bytes. Code 60000, while a
            // BaseCurrencyGameActivity is on top, ends the loading state and the resume timeout.
            if (gameModeType == 404) {
                val bodyValue: ByteArray? = it.body
                if (bodyValue != null) {
                    val errCode = ByteUtils.bytesToInt(bodyValue, 0)
                    if (errCode == 60000 && ActivityUtils.getTopActivity() is BaseCurrencyGameActivity<*, *>) {
                        mViewModel.dismissLoading()
                        delayHandler.removeMessages(resumeGame)
                    }
                }
            } else if (gameModeType == 101800) {
                val bodyBytes: ByteArray? = it.body
                // The body holds the reply type as its first int and the result as the int that
                // follows, at offset Integer.BYTES.
                val type = ByteUtils.bytesToInt(bodyBytes, 0)
                if (bodyBytes != null) {
                    when (type) {
                        // Mode-entry reply. On success, the chosen post's content is sent and the
                        // send timeout is armed. Any non-zero result shows a failure toast. Either
                        // way the entry wait and its timeout end.
                        1 -> {
                            //进入游戏结果
                            //0,加载成功,其他,加载失败
                            val controlResult: Int = ByteUtils.bytesToInt(bodyBytes, Integer.BYTES)
                            XLog.d("chat gpt游戏模式类型进入模式 结果 == %s", controlResult)
                            if (controlResult == 0) {
                                isSendGame = true
                                mViewModel.sendCommendContentMode(2, gameContent)
                                delayHandler.sendEmptyMessageDelayed(sendGame, overtime)
                            } else {
                                ToastUtils.showFailed(
                                    LanguageUtils.getLanguageString(R.string.gui_download_false)
                                )
                            }
                            mIsStartProgram = true
                            isJumpGame = false
                            delayHandler.removeMessages(jumpGame)
                        }
                        // Command reply. On success, a play is recorded for the selected post,
                        // which later fires playList, and InnerWorldActivity opens with fromType
                        // 10.
                        2 -> {
                            //发送命令结果
                            val controlResult: Int = ByteUtils.bytesToInt(bodyBytes, Integer.BYTES)
                            XLog.d("chat gpt游戏模式类型发送命令 结果 == %s", controlResult)
                            if (controlResult == 0) {
                                if (selectPosition >= 0 && blogList.size > selectPosition) {
                                    val blog = blogList[selectPosition]
                                    mViewModel.postPlayApi(blog.com_id)
                                }
                                val intent =
                                    Intent(this, InnerWorldActivity::class.java)
                                intent.putExtra("fromType", 10)
                                this.startActivity(intent)
                            } else {
                                ToastUtils.showFailed(
                                    LanguageUtils.getLanguageString(R.string.gui_download_false)
                                )
                            }
                            mIsStartProgram = false
                            delayHandler.removeMessages(sendGame)
                            isSendGame = false
                        }
                    }
                    // Any 101800 frame with a body, of either type or neither, ends the
                    // continue-game wait and the loading state.
                    delayHandler.removeMessages(resumeGame)
                    isContinueGameControl = false
                    mViewModel.dismissLoading()
                }
            }
        }
    }

    private fun initRecyclerView() {
        // PagerSnapHelper below makes the list snap one post per screen, like a pager.
        recyclerview.layoutManager = LinearLayoutManager(this)
        chatGptDetailsAdapter = ChatGptDetailsAdapter(blogList, baseImageUrl, this)
        chatGptDetailsAdapter.setOnOperateListener(object : ChatGptDetailsAdapter.OnOperateListener {
            override fun onLikeClick(position: Int) {
                if (UserInfoUtils.isLogin()) {
                    if (position >= 0 && blogList.size > position) {
                        val blog = blogList[position]
                        this@ChatGptDetailActivity.selectBlog = blog
                        selectPosition = position
                        mViewModel.postThumbApi(blog.com_id)
                    }
                } else {
                    UserInfoUtils.gotoLogin(this@ChatGptDetailActivity)
                }
            }

            override fun onCommentClick(position: Int) {
                if (UserInfoUtils.isLogin()) {
                    if (position >= 0 && blogList.size > position) {
                        val blog = blogList[position]
                        this@ChatGptDetailActivity.selectBlog = blog
                        selectPosition = position
                        showCommentListFragment(blog.com_id, blog.cot_count, blog.user_id)
                    }
                } else {
                    UserInfoUtils.gotoLogin(this@ChatGptDetailActivity)
                }
            }

            // Unlike like and comment, play needs no login. selectGameMode is set before the
            // connection check because the continue-game dialog handler tests it. The command is
            // sent and the timeout armed only when showConnectErrorDialog returns true.
            override fun onPlayClick(position: Int) {
                if (position >= 0 && blogList.size > position) {
                    val blog = blogList[position]
                    this@ChatGptDetailActivity.selectBlog = blog
                    selectPosition = position
                    gameContent = if (blog.other_content == null) {
                        ""
                    } else {
                        blog.other_content
                    }
                    CommDataFactory.selectGameMode = 101800
                    if (mViewModel.showConnectErrorDialog(
                            false,
                            8000,
                            true
                        )
                    ) {
                        mViewModel.sendChatGptCommand(1)
                        delayHandler.sendEmptyMessageDelayed(jumpGame, overtime)
                        isJumpGame = true
                    }

                }
            }
        })
        decorAdapter = DecorAdapter(chatGptDetailsAdapter)
        recyclerview.adapter = decorAdapter
        PagerSnapHelper().attachToRecyclerView(recyclerview)
        swipeRefreshLayout?.setOnRefreshListener { getBlogList(false) }
        loadMoreFooter =
            LoadMoreFooter<MutableList<MyGptGameBean.MyChatGptBlog>> { getBlogList(true) }
        // With nothing passed in, the first page loads; with passed-in posts, load-more is assumed
        // to be available.
        if (blogList.isEmpty()) {
            getBlogList(false)
        } else {
            loadMoreFooter?.setLoadMore(true)
        }
        if (scrollPosition > 0 && blogList.size > scrollPosition) {
            recyclerview.scrollToPosition(scrollPosition)
        }
        // The footer is attached after the adapter exists, so load-more can append pages below the
        // last post.
        decorAdapter.setFooterLoadMore(loadMoreFooter as PageItem?)
    }

    /**
     * Removes any existing list and edit fragments first, so the container holds at most one of
     * each tag. onAddComment relies on selectBlog, which onCommentClick sets before calling this.
     */
    fun showCommentListFragment(comId: Int, commentCount: Int, userId: Int) {
        flCommentLayout.visibility = View.VISIBLE
        val fragmentManager = supportFragmentManager
        commentFragment = CommentFragment.getInstance(1, comId, commentCount, userId)
        commentFragment.setListener(object : CommentFragment.MyListener {
            override fun onAddComment(isExpansion: Int) {
                if (UserInfoUtils.isLogin()) {
                    showCommentEditFragment(
                        selectBlog!!.com_id,
                        0,
                        0,
                        selectBlog!!.user_id,
                        selectBlog?.nick_name,
                        isExpansion
                    )
                } else {
                    UserInfoUtils.gotoLogin(this@ChatGptDetailActivity)
                }
            }

            override fun onReplyComment(data: Comment) {
                if (UserInfoUtils.isLogin()) {
                    showCommentEditFragment(
                        data.com_id,
                        data.cot_id,
                        data.level_id,
                        data.user_id,
                        data.nick_name
                    )
                } else {
                    UserInfoUtils.gotoLogin(this@ChatGptDetailActivity)
                }
            }

            // Subtracts the number of removed comments, which may include replies, from the post's
            // count and rebinds its text.
            override fun deleteCommentSuccess(deleteCount: Int) {
                if (selectBlog != null) {
                    selectBlog!!.cot_count = selectBlog!!.cot_count - deleteCount
                    notifyBlogDataChange(
                        selectBlog!!,
                        selectPosition,
                        chatGptDetailsAdapter,
                        false
                    )
                }
            }

            override fun onHideAnimEnd(commentCount: Int) {
                // Removes the list fragment only after its hide animation ends.
                hideCommentListFragment()
            }

            override fun gotoLoginFragment() {
                UserInfoUtils.gotoLogin(this@ChatGptDetailActivity)
            }
        })
        hideCommentListFragment()
        hideCommentEditFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fl_comment_layout, commentFragment, "CommentFragment")
            .commitNowAllowingStateLoss()
    }

    /**
     * For a reply, levelId 0 means the parent is itself top level, so pcId becomes the level.
     * Example: replying to comment 42 with level 0 sends level 42. A new comment on the post
     * passes 0 for both. The last argument is 1 when the post has no video path, 2 otherwise.
     */
    fun showCommentEditFragment(
        comId: Int,
        pcId: Int,
        levelId: Int,
        parUserId: Int,
        parNickName: String?,
        isExpansion: Int = 0
    ) {
        val fragmentManager = supportFragmentManager

        val instance: CommentEditFragment = CommentEditFragment.getInstance(
            1,
            comId,
            pcId,
            if (levelId == 0) pcId else levelId,
            parUserId,
            parNickName,
            isExpansion,
            2,
            if (TextUtils.isEmpty(selectBlog?.com_video_path)) 1 else 2
        )
        instance.setListener(object : CommentEditFragment.OnBackPressedListener {
            override fun onBackPressed() {
                hideCommentEditFragment()
            }

            // Keeps three counts in step: the comment fragment's, the selected post's, and the
            // visible item at selectPosition.
            override fun onPublishSuccess(comment: Comment) {
                hideCommentEditFragment()
                commentFragment.publishCommentSuccess(commentFragment.commentCount + 1, comment)
                if (selectBlog != null) {
                    selectBlog!!.cot_count = selectBlog!!.cot_count + 1
                }
                if (selectPosition >= 0 && blogList.size > selectPosition) {
                    val blog = blogList[selectPosition]
                    notifyBlogDataChange(blog, selectPosition, chatGptDetailsAdapter, false)
                }
            }
        })
        fragmentManager.beginTransaction()
            .add(R.id.fl_comment_layout, instance, "CommentEditFragment")
            .commitNowAllowingStateLoss()
    }

    fun hideCommentEditFragment() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("CommentEditFragment")
        if (fragment != null) {
            // commitNow finishes the removal before showCommentListFragment adds a new fragment
            // under the same container.
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }

    fun hideCommentListFragment() {
        // Failures during removal are printed rather than thrown, since this also runs from the
        // fragment's animation callback.
        try {
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag("CommentFragment")
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getBlogList(isLoadMore: Boolean) {
        // Only types 1 to 3 fetch data; type 0 returns without touching state.
        if (fromType == 1 || fromType == 2 || fromType == 3) {
            this.isLoadMore = isLoadMore
            // Without a network, the spinner stops and page stays unchanged, so a later retry asks
            // for the same page.
            if (!NetworkUtil.isAvailable()) {
                swipeRefreshLayout?.isRefreshing = false
                return
            }
            if (!isLoadMore) {
                swipeRefreshLayout?.isRefreshing = true
                page = 0
            }
            page++
            if (fromType == 1) {
                // Query parameters come from the static bundleData; this path needs it to still be
                // set, since back navigation nulls it.
                mViewModel.getCommunityHomeList(
                    page,
                    length,
                    bundleData!!.getString("comMark", ""),
                    bundleData!!.getInt("order")
                )
            } else if (fromType == 3) {
                mViewModel.getSearchCommunity(
                    page,
                    length,
                    bundleData!!.getString("content", "")
                )
            } else if (fromType == 2) {
                val otherUserId = bundleData!!.getInt("userId", -1)
                val type = bundleData!!.getInt("type", 1)
                // A userId of -1, meaning absent, loads the current user's posts; any other value
                // loads that user's posts.
                if (otherUserId != -1) {
                    mViewModel.postOtherUserCommunity(otherUserId, page, length, type)
                } else {
                    mViewModel.postUserCommunity(page, length, type)
                }
            }
        }
    }

    /**
     * Updates only an on-screen holder in place. When the position is not laid out, nothing is
     * redrawn here, and the item shows its updated fields when it is next bound.
     */
    fun notifyBlogDataChange(
        blog: Blog,
        position: Int,
        adapter: ChatGptDetailsAdapter?,
        isClickLike: Boolean
    ) {
        val holder: ChatGptDetailsAdapter.ChatGptDetailsHolder? =
            mDatabinding.recyclerview.findViewHolderForAdapterPosition(position) as ChatGptDetailsAdapter.ChatGptDetailsHolder?
        if (holder == null || adapter == null) {
            return
        }
        if (isClickLike) {
            //点赞动画
            adapter.clickLike(holder, blog)
        } else {
            adapter.bindBaseTextData(holder, blog)
        }
    }

    companion object {
        /**
         * Static hand-off between startCommunityDetailActivity and initView; each new start
         * overwrites it.
         */
        var bundleData: Bundle? = null

        /**
         * Stores the bundle before starting, so the new activity finds it in initView.
         */
        fun startCommunityDetailActivity(context: Context, bundle: Bundle) {
            bundleData = bundle
            context.startActivity(Intent(context, ChatGptDetailActivity::class.java))
        }
    }
}
