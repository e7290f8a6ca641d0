/*
 * Shows a paged, three-column staggered grid of shared entries loaded through ChatGptViewModel,
 * filtered by a row of tag tabs and sorted by one of two order values, and offers a start button
 * that sends a mode command over the socket. The fields page, isLoadMore, comMark and order are
 * written by getCommunityHomeList and its callers, then read back by the communityHomeList and
 * requestFailed observers to decide whether a response replaces the list or appends to it. After a
 * fresh load, index 0 of communityList is a placeholder entry marked with
 * chatGptAdapter.COM_TITLE, and item clicks and the detail screen account for it. delayHandler
 * carries the start-command timeout and the delayed re-show of the start button after scrolling
 * stops, and the 101800 branch of the gameReceiveData observer opens InnerWorldActivity only while
 * that timeout is still pending.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.StaggeredBuilder
import com.aliya.adapter.page.PageItem
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.activity.CommunitySearchActivity
import com.lanbera.cutedogbot.community.adpter.CommunityHomeAdapter
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.databinding.ActivityChatGptBinding
import com.lanbera.cutedogbot.databinding.DialogChatgptHelpBinding
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.chatgpt.adapter.ChatGptAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.ChatGptTagBean
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.viewmodel.ChatGptViewModel
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class ChatGptActivity : BaseActivity<ActivityChatGptBinding, ChatGptViewModel>() {

    /**
     * Wraps chatGptAdapter so the load-more footer can be attached; its headerCount is subtracted
     * from adapter positions to get communityList indexes.
     */
    private var decorAdapter: DecorAdapter? = null
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    private lateinit var chatGptAdapter: ChatGptAdapter
    /**
     * Set by getCommunityHomeList on every request and read by the observers: false means the next
     * response replaces the list, true means it is appended, and a failed load-more steps page
     * back.
     */
    private var isLoadMore = false
    /**
     * Number of the last requested page, starting at 1: a fresh load resets it to 0 and then
     * increments it, and the value 1 makes the observer redraw everything instead of inserting a
     * range.
     */
    private var page = 0
    /**
     * Page size sent with every request; a response shorter than this tells the footer there is
     * nothing more to load.
     */
    private var length = 10
    /**
     * Backing list handed by reference to ChatGptAdapter in initRecyclerView, so the adapter shows
     * whatever is added to or cleared from this list.
     */
    private var communityList: java.util.ArrayList<MyGptGameBean.MyChatGptBlog> = arrayListOf()
    private val tabTitleList: MutableList<ChatGptTagBean> = ArrayList()

    /**
     * Sort value sent to the server: 3 while gptHot is selected and 2 while gptHis is selected,
     * starting at 3 to match the initial icons.
     */
    private var order: Int = 3
    /**
     * Tag mark of the selected tab. It starts equal to the first tab's mark, so the first tab,
     * which initTabLayout always draws as selected, matches it.
     */
    private var comMark = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_gpt
    }

    /**
     * Resets the filter to the first tab's mark and reloads page 1 with the spinner, then rebuilds
     * the tabs so their text follows the new language and the first tab shows as selected,
     * matching comMark.
     */
    override fun switchLanguage() {
        mDatabinding.llPersonal.text = LanguageUtils.getLanguageString(R.string.gpt_mygame)
        mDatabinding.tvChatStart.text = LanguageUtils.getLanguageString(R.string.gpt_home_chat)
        comMark = ""
        getCommunityHomeList(isLoadMore = false, isShowSwipeRefresh = true)
        initTabLayout()
        mDatabinding.titleCmSearchTitle.text = LanguageUtils.getLanguageString(R.string.cr_search)
    }

    override fun initView() {
        initRecyclerView()
        initTabLayout()
        mDatabinding.llChatgpt.setPadding(ViewLayoutUtils.getDimensionDp(R.dimen.dp_17), 0, ViewLayoutUtils.getMargin(this), 0)
        mDatabinding.llPersonal.setPadding(ViewLayoutUtils.getDimensionDp(R.dimen.dp_20), 0, ViewLayoutUtils.getMargin(this), 0)
        ViewColorUtils.setShapeSolid(mDatabinding.gptLine, ViewColorUtils.getColor(R.color.color_3e692E03), ViewLayoutUtils.getDimensionDp(R.dimen.dp_42))
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.titleBack, this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.help, this)
    }

    override fun initData() {
        // Starts socket listening so that replies reach the gameReceiveData observer set up in
        // createObserver.
        mViewModel.monitorSocketReceiveData()
    }

    override fun initClick() {
        // Opens the shared search screen with com_type 5 in its bundle.
        mDatabinding.titleCmSearchTitle.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                val bundle = Bundle()
                bundle.putInt("com_type", 5)
                CommunitySearchActivity.startCommunitySearchActivity(this@ChatGptActivity, bundle)
            }
        })

        mDatabinding.llPersonal.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The personal list needs a logged-in user; otherwise the user is sent to login
                // instead.
                if (UserInfoUtils.isLogin()) {
                    val mIntent = Intent(this@ChatGptActivity, MyChatGptGameActivity::class.java)
                    mIntent.putExtra("type", 1)
                    startActivity(mIntent)
                } else {
                    UserInfoUtils.gotoLogin(this@ChatGptActivity)
                }
            }
        })

        // Reloads page 1 only when the order really changes, so repeated taps on the selected
        // button do not refetch; the two icons are swapped to show the choice.
        mDatabinding.gptHot.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (order != 3) {
                    order = 3
                    mDatabinding.gptHot.setImageResource(R.drawable.icon_gpt_hot_select)
                    mDatabinding.gptHis.setImageResource(R.drawable.icon_gpt_his_nor)
                    getCommunityHomeList(isLoadMore = false, isShowSwipeRefresh = false)
                }
            }
        })

        mDatabinding.gptHis.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (order != 2) {
                    order = 2
                    mDatabinding.gptHis.setImageResource(R.drawable.icon_gpt_his_select)
                    mDatabinding.gptHot.setImageResource(R.drawable.icon_gpt_hot_nor)
                    getCommunityHomeList(isLoadMore = false, isShowSwipeRefresh = false)
                }
            }
        })

        // selectGameMode is set before the connection check so the continue-game dialog handler in
        // createObserver can tell that this mode was requested. When the check passes, mode 3 is
        // sent and a jumpGame message is queued for overtime (5000 ms); the 101800 reply removes
        // it, and if it fires first while isJumpGame is set, a timeout toast is shown.
        mDatabinding.llChatgpt.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                CommDataFactory.selectGameMode = 101800
                var isAvailable = mViewModel.showConnectErrorDialog(false, 8000, true)
                if (isAvailable) {
                    mViewModel.showLoading()
                    mViewModel.sendCommendMode(3)
                    delayHandler.sendEmptyMessageDelayed(jumpGame, overtime)
                    isJumpGame = true
                }
            }
        })

        mDatabinding.help.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showHelpDialog()
            }
        })

        mDatabinding.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun createObserver() {
        mViewModel.communityHomeList.observe(this, Observer {
            // A fresh load empties the list, re-enables the footer and puts the placeholder entry
            // back at index 0 before the new entries are added.
            if (!isLoadMore) {
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                communityList.clear()
                loadMoreFooter?.setLoadMore(true)
                val gptBlog = MyGptGameBean.MyChatGptBlog()
                gptBlog.com_title = chatGptAdapter.COM_TITLE
                communityList.add(gptBlog)
            }

            val communityData: List<MyGptGameBean.MyChatGptBlog>? = it
            if (communityData != null && communityData.isNotEmpty()) {
                Blog.dispose(it)
                communityList.addAll(communityData)
                // For example, with length 10, a page of 10 entries leaves the footer ready to
                // load more, while a page of 7 marks the end.
                if (communityData.size >= length) {
                    loadMoreFooter?.onSuccess()
                } else {
                    loadMoreFooter?.onEmpty()
                }

                // From page 2 on, only the new range is inserted: with 11 entries held and 10 new
                // ones, the list grows to 21 and the insert starts at 21 - 10 = 11 with count 10.
                if (page != 1) {
                    decorAdapter?.notifyItemRangeInserted(communityList.size - communityData.size, communityData.size)
                }
            } else {
                // A fresh load always leaves the placeholder in the list, so the empty view is
                // reached only when a load-more returns nothing and the list had already been
                // cleared, for example by the offline branch of getCommunityHomeList.
                if (communityList.isEmpty()) {
                    decorAdapter?.setEmptyView(
                        ViewLayoutUtils.getCommonEmptyView(
                            R.string.cr_list_null,
                            mDatabinding.recyclerview
                        )
                    )
                } else {
                    loadMoreFooter?.onEmpty()
                }
            }
            // Page 1 is redrawn in full, which covers the cleared list and the re-added
            // placeholder.
            if (page == 1) {
                decorAdapter?.notifyDataSetChanged()
            }
            dismissLoading()
        })

        mViewModel.requestFailed.observe(this, Observer {
            mDatabinding.swipeRefreshLayout.isRefreshing = false
            // Stepping back after a failed load-more makes the next footer request ask for the
            // same page again; a failed fresh load leaves page at 1.
            if (isLoadMore) page--
            loadMoreFooter?.onError("", 1)
            dismissLoading()
        })

        setDialogDisposable(
            AppDataManager.intance.getDialogClickChangeEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (TextUtils.equals(it.fragmentTag, "LOONA_CONNECT_CONTINUE_GAME_DIALOG") && it != null
                    && ActivityUtils.getTopActivity() is ChatGptActivity
                ) {
                    if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {
                        if (CommDataFactory.selectGameMode == 101800) {
                            mViewModel.showLoading()
                            isJumpGame = true
                            delayHandler.sendEmptyMessageDelayed(jumpGame, overtime)
                            mViewModel.sendCommendMode(3)
                        }
                    }
                    dismissDialog(null, it.fragmentTag)
                }
            })

        mViewModel.gameReceiveData.observe(this) {
            when (it?.command) {
                // Command 404 carries a result int at offset 0; when it equals 60000 and a
                // BaseCurrencyGameActivity is on top, the loading state and the pending start
                // timeout are cleared.
                404 -> {

                    var body = it?.body
                    body?.let {

                        val result = ByteUtils.bytesToInt(body, 0);
                        if (result == 60000) {
                            if (ActivityUtils.getTopActivity() is BaseCurrencyGameActivity<*, *>) {
                                mViewModel.dismissLoading()
                                delayHandler.removeMessages(jumpGame)
                            }
                        }
                    }
                }

                // 模式启动命令返回
                101800 -> {
                    var body = it?.body
                    body?.let {
                        // The reply holds the mode type as an int at offset 0 and, for mode 3, a
                        // result code at offset 4.
                        val modeType = ByteUtils.bytesToInt(it, 0)
                        if (it != null) {
                            if (modeType == 3) {
                                val resultCode = ByteUtils.bytesToInt(it, 4)
                                XLog.i("chat gpt游戏模式类型进入模式 结果 == %s", resultCode)
                                if (resultCode == 0) {
                                    // The game screen opens only while the timeout message is
                                    // still queued. Once it fires it leaves the queue, so a reply
                                    // that arrives after the timeout toast does not open the game.
                                    if (delayHandler.hasMessages(jumpGame)) {
                                        val intent = Intent(this, InnerWorldActivity::class.java)
                                        intent.putExtra("fromType", 10)
                                        startActivity(intent)
                                    }
                                } else {
                                    ToastUtils.showFailed(
                                        LanguageUtils.getLanguageString(
                                            R.string.gui_download_false
                                        )
                                    )
                                }
                                // Runs for every mode-3 reply, success or not, so the timeout is
                                // cancelled and isJumpGame no longer asks for a toast.
                                mIsStartProgram = true
                                isJumpGame = false
                                delayHandler.removeMessages(jumpGame)
                            }

                            // Loading is dismissed for any 101800 reply with a body, including
                            // mode types other than 3.
                            mViewModel.dismissLoading()
                        }
                    }
                }
            }
        }
    }

    private var mIsStartProgram = false
    /**
     * True from sending the start command until its reply; the jumpGame message shows a toast only
     * while this is set.
     */
    private var isJumpGame = false
    private var isSendGame = false
    /**
     * Marks the start button as hidden during a drag, so the hide animation runs once per drag
     * until the idle re-show message clears it.
     */
    private var isExcute = false
    /**
     * The most recent animator set; each call of setBoxTranslationXAnimation replaces it.
     */
    private var setAnimation: AnimatorSet? = null

    /**
     * Rebuilds both the bean list and the tab views from scratch, so repeated calls such as the
     * one from switchLanguage do not duplicate tabs. The view at child index i always belongs to
     * tabTitleList[i], and the click handler relies on that.
     */
    private fun initTabLayout() {
        tabTitleList.clear()
        mDatabinding.tagLinearLayout.removeAllViews()

        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_all),
                "", R.drawable.icon_gpt_all_on, R.drawable.icon_gpt_all_off
            )
        )
        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_rpg),
                Constant.RPG, R.drawable.icon_gpt_rpg_on, R.drawable.icon_gpt_rpg_off
            )
        )
        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_decrypt),
                Constant.DECRYPT, R.drawable.icon_gpt_puzzle_on, R.drawable.icon_gpt_puzzle_off
            )
        )
        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_create),
                Constant.CREATE, R.drawable.icon_gpt_creative_on, R.drawable.icon_gpt_creative_off
            )
        )
        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_cosplay),
                Constant.COSPLAY, R.drawable.icon_gpt_character_on, R.drawable.icon_gpt_character_off
            )
        )
        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_helper),
                Constant.ASSIST, R.drawable.icon_gpt_helper_on, R.drawable.icon_gpt_helper_off
            )
        )
        tabTitleList.add(
            ChatGptTagBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_answer),
                Constant.ANSWER, R.drawable.icon_gpt_wiki_on, R.drawable.icon_gpt_wiki_off
            )
        )
        val padding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        val padding5 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
        val leftMarGen = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        val height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_34)
        for (index in 0 until tabTitleList.size) {
            val tabBean = tabTitleList[index]
            val textView = AppCompatTextView(this)
            textView.text = tabBean.tagName
            textView.compoundDrawablePadding = padding5
            textView.gravity = Gravity.CENTER
            ViewLayoutUtils.setTextSize(this, textView, R.dimen.sp_14)
            textView.setPadding(padding, 0, padding, 0)
            // Only index 0 is styled as selected, whatever comMark holds, so each caller keeps
            // comMark equal to the first tab's mark.
            if (index == 0) {
                textView.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_select)
                textView.setTextColor(ViewColorUtils.getColor(R.color.white))
                ViewLayoutUtils.setDrawableLeft(textView, tabBean.selectRes)
                ViewLayoutUtils.setTypeface(textView, Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                textView.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
                ViewLayoutUtils.setDrawableLeft(textView, tabBean.normalRes)
                textView.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                ViewLayoutUtils.setTypeface(textView, Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height
            )
            params.leftMargin = leftMarGen
            textView.layoutParams = params
            mDatabinding.tagLinearLayout.addView(textView)

            // A click on the tab that is already selected does nothing. Otherwise every child is
            // restyled: the clicked one with its selected icon and white bold text, the rest with
            // their normal icons, and page 1 is then reloaded without the spinner.
            textView.setOnClickListener {
                XLog.i("comMark==%s    tabTitleList[index].comMark==%s", comMark, tabTitleList[index].comMark)
                if (!TextUtils.equals(tabTitleList[index].comMark, comMark)) {
                    for (childIndex in 0 until tabTitleList.size) {
                        val childView = mDatabinding.tagLinearLayout[childIndex]
                        if (childView is AppCompatTextView) {
                            if (childIndex == index) {
                                ViewLayoutUtils.setTypeface(childView, Typeface.defaultFromStyle(Typeface.BOLD))
                                ViewLayoutUtils.setDrawableLeft(childView, tabBean.selectRes)
                                childView.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_select)
                                childView.setTextColor(ViewColorUtils.getColor(R.color.white))
                            } else {
                                ViewLayoutUtils.setTypeface(childView, Typeface.defaultFromStyle(Typeface.NORMAL))
                                childView.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
                                ViewLayoutUtils.setDrawableLeft(childView, tabTitleList[childIndex].normalRes)
                                childView.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                            }
                        }
                    }
                    comMark = tabTitleList[index].comMark
                    getCommunityHomeList(isLoadMore = false)
                }
            }
        }
    }

    /**
     * Records isLoadMore for the observers before anything else. When offline, it waits 1000 ms,
     * stops the spinner, empties the list (placeholder included) and shows the disconnect view,
     * without changing page. When online, a fresh load sets page to 0 and the increment makes it
     * 1, while a load-more goes from 2 to 3, for example.
     */
    private fun getCommunityHomeList(isLoadMore: Boolean, isShowSwipeRefresh: Boolean = false) {
        this.isLoadMore = isLoadMore
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.recyclerview.postDelayed({
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                communityList.clear()
                decorAdapter?.setEmptyView(
                    ViewLayoutUtils.getNetDisconnectView(
                        mDatabinding.recyclerview,
                        LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)
                    )
                )
                decorAdapter?.notifyDataSetChanged()
                dismissLoading()
            }, 1000)
        } else {
            if (!isLoadMore) {
                if (isShowSwipeRefresh) {
                    mDatabinding.swipeRefreshLayout.isRefreshing = true
                }
                page = 0
            }
            page++
            mViewModel.getCommunityHomeList(page, length, comMark, order)
        }
    }

    /**
     * Pull-to-refresh runs a fresh load with the spinner shown.
     */
    private fun initRecyclerView() {
        val padding = ViewLayoutUtils.getMargin(this)
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            getCommunityHomeList(isLoadMore = false, isShowSwipeRefresh = true)
        }
        mDatabinding.recyclerview.apply {
            setPadding(padding, 0, padding, 0)
            addItemDecoration(
                StaggeredBuilder(context)
                    .setSpace(20f)
                    .setIncludeEdge(false)
                    .build()
            )
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            // Turning off the item animator means range inserts and full redraws appear without
            // change animations.
            itemAnimator = null
            chatGptAdapter = ChatGptAdapter(this@ChatGptActivity, communityList)
            chatGptAdapter.setOnOperateListener(object : CommunityHomeAdapter.OnOperateListener {
                override fun onPortraitClick(position: Int) {
                    // Adapter positions include header items, so headerCount is subtracted to get
                    // a communityList index, and out-of-range indexes are ignored.
                    val index = position - decorAdapter!!.headerCount
                    if (index in communityList.indices) {
                        val userId = communityList[index].user_id
                        startPersonalCenter(userId, StringUtils.isEmpty(communityList[index].nick_name))
                    }
                }

                override fun onTakeSameParagraph(position: Int) {
                }

                override fun onItemClick(position: Int) {
                    // The raw position is checked against the list size, and the entry is then
                    // looked up at position minus headerCount; the placeholder opens
                    // EncyclopediaActivity, and any other entry opens the detail screen.
                    if (communityList.size > position) {
                        if (TextUtils.equals(
                                communityList[position - (decorAdapter?.headerCount ?: 0)].com_title,
                                chatGptAdapter.COM_TITLE
                            )
                        ) {
                            startActivity(
                                Intent(
                                    this@ChatGptActivity,
                                    EncyclopediaActivity::class.java
                                )
                            )
                        } else {
                            startCommunityDetail(position)
                        }
                    }
                }
            })

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // When scrolling stops, the re-show is queued 2000 ms later, replacing any
                        // earlier one so that only the last stop counts.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            delayHandler.removeMessages(animationType)
                            delayHandler.sendEmptyMessageDelayed(animationType, 2000)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // A new drag cancels a queued re-show. The hide runs only once until
                            // the re-show clears isExcute.
                            delayHandler.removeMessages(animationType)
                            if (isExcute) return
                            isExcute = true
                            var location: IntArray = IntArray(2)
                            mDatabinding.llChatgpt.getLocationOnScreen(location)
                            // Setting x fixes translationX so the button sits at its on-screen
                            // left plus the width of tvChatStart. The animation then fades
                            // tvChatStart from 1 to 0 and moves llChatgpt's translationX from 0 to
                            // that width.
                            mDatabinding.llChatgpt.x = (location[0] + mDatabinding.tvChatStart.width).toFloat()
                            setBoxTranslationXAnimation(
                                mDatabinding.llChatgpt, mDatabinding.tvChatStart, 1f, 0f, 0f,
                                mDatabinding.tvChatStart.width.toFloat(), isEnd = true
                            )
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })

            //需要用到PageItem才能显示load more
            decorAdapter = DecorAdapter(chatGptAdapter)
            adapter = decorAdapter
            // The footer calls back here to request the next page as a load-more.
            loadMoreFooter = LoadMoreFooter<Any> {
                getCommunityHomeList(isLoadMore = true)
            }
            decorAdapter?.setFooterLoadMore(loadMoreFooter as PageItem)
        }
    }

    private fun startPersonalCenter(userId: Int, nikeName: String) {
        // Opening one's own profile needs a logged-in user. Other users' profiles open directly
        // and also receive the nikeName extra.
        if (userId == UserInfoUtils.getUserId()) {
            if (UserInfoUtils.isLogin()) {
                val mIntent = Intent(
                    this@ChatGptActivity,
                    com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity::class.java
                )
                mIntent.putExtra("userId", userId)
                startActivity(mIntent)
            } else {
                UserInfoUtils.gotoLogin(this@ChatGptActivity)
            }
        } else {
            val mIntent = Intent(
                this@ChatGptActivity,
                com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity::class.java
            )
            mIntent.putExtra("userId", userId)
            mIntent.putExtra("nikeName", nikeName)
            startActivity(mIntent)
        }
    }

    private fun startCommunityDetail(position: Int) {
        // The list is copied so that removing the placeholder at index 0 does not touch the
        // adapter's list. The detail screen opens only if at least one real entry remains.
        val list = java.util.ArrayList<MyGptGameBean.MyChatGptBlog>()
        list.addAll(communityList)
        if (list.size > 1) {
            val bundle = Bundle()
            list.removeAt(0)
            bundle.putParcelableArrayList("blogData", list)
            // Subtracting one more than headerCount accounts for the removed placeholder. For
            // example, with no headers, adapter position 3 becomes 2, the same entry's index in
            // the trimmed list.
            bundle.putInt("scrollPosition", position - ((decorAdapter?.headerCount ?: 0) + 1))
            bundle.putInt("fromType", 1)
            // The current page, order and comMark are passed along with the entries.
            bundle.putInt("page", page)
            bundle.putInt("order", order)
            bundle.putString("comMark", comMark)
            ChatGptDetailActivity.startCommunityDetailActivity(this, bundle)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            val type = getIntExtra("type", 0)
            when (type) {
                // An intent with type 9 scrolls back to the top and reloads page 1 with the
                // current filter and order.
                9 -> {
                    mDatabinding.recyclerview.scrollToPosition(0)
                    getCommunityHomeList(isLoadMore = false)
                }
            }
        }
    }

    /**
     * These are message codes for delayHandler plus the start-command timeout; animationType and
     * jumpGame are removed individually, so each needs its own code.
     */
    private val animationType = 5
    private val overtime = 5000L
    private val jumpGame = 0x2
    private val sendGame = 0x3
    /**
     * Runs on the main looper, so handlers touch views and fields on the same thread as the click
     * and observer code.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == animationType) {
                isExcute = false
                // Reverses the drag hide: tvChatStart fades back from 0 to 1 while llChatgpt moves
                // from the text width back to 0.
                setBoxTranslationXAnimation(
                    mDatabinding.llChatgpt, mDatabinding.tvChatStart, 0f, 1f,
                    mDatabinding.tvChatStart.width.toFloat(), 0f, isEnd = false
                )
            } else if (msg.what == jumpGame) {
                if (isJumpGame) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == sendGame) {
                // Works like the jumpGame branch, guarded by isSendGame instead.
                if (isSendGame) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }

    /**
     * The first float pair drives the alpha of view2 and the second pair drives the translationX
     * of view, whatever the names say. A new AnimatorSet is built for each call, and a running one
     * is cancelled before the new 200 ms pair starts.
     */
    fun setBoxTranslationXAnimation(view: View, view2: View, startTranslationX: Float, endTranslationX: Float, startTranslationX2: Float, endTranslationX2: Float, isEnd: Boolean = false) {
        if (setAnimation == null) {
            setAnimation = AnimatorSet()
        }
        // The old set is cancelled before it is replaced, so it stops driving the same properties
        // while the new pair runs.
        if (setAnimation?.isRunning() == true) {
            setAnimation?.cancel()
        }
        setAnimation = AnimatorSet()
        val translationAnim1: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationX", startTranslationX2, endTranslationX2)
        val translationAnim2: ObjectAnimator =
            ObjectAnimator.ofFloat(view2, "alpha", startTranslationX, endTranslationX)
        setAnimation?.play(translationAnim1)?.with(translationAnim2)
        setAnimation?.setDuration(200L)
        setAnimation?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the activity is recreated, a help dialog restored under the CHAT_GPT_HELP tag is
        // dismissed rather than left showing.
        if (savedInstanceState != null) {
            dismissDialog(null, "CHAT_GPT_HELP")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the animation and removing all handler messages keeps queued timeouts and
        // re-shows from touching views after the activity is destroyed.
        setAnimation?.cancel()
        delayHandler.removeCallbacksAndMessages(null)
    }

    private fun showHelpDialog() {
        // The help body is placed in a common titled dialog that is 420dp wide and is shown and
        // dismissed under the CHAT_GPT_HELP tag.
        var binding = DialogChatgptHelpBinding.inflate(layoutInflater, null, false)
        binding.helpTitle1.text = LanguageUtils.getLanguageString(R.string.gpt_help_tip1)
        binding.helpTitle2.text = LanguageUtils.getLanguageString(R.string.gpt_help_tip2)

        val mContainerView = binding.root

        var dialog = DialogFactory.createCommonDIYHasTitleDialog(
            mContainerView,
            object : DialogClickListener {
                override fun closeImageClickListener(view: View) {
                    dismissDialog(null, "CHAT_GPT_HELP")
                }
            }, LanguageUtils.getLanguageString(R.string.gpt_help_title), 0, ViewLayoutUtils.getDimensionDp(R.dimen.dp_420)
        )
        showDialog(dialog, "CHAT_GPT_HELP")

        // Posting waits until the two text views have been measured, so their heights are known.
        binding.helpTitle2.post {
            // The height starts at the screen height minus 20dp. Above 354dp it shrinks to the
            // content estimate if that is smaller. For example, with a screen height of 800 and 1
            // px per dp, the start is 780; texts of 60 and 80 give 60 + 80 + 400 + 122 = 662,
            // which is used.
            var height = ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            val defHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_354)
            if (height > defHeight) {
                //高度大于需要适配高度
                var desheight =
                    binding.helpTitle1.height + binding.helpTitle2.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_400) + ViewLayoutUtils.getDimensionDp(
                        R.dimen.dp_122
                    )
                if (desheight < height) {
                    height = desheight
                }
            }
            // The measured height and the fixed 420dp width are written back to the dialog
            // window's attributes so they take effect.
            var layoutParams = dialog.dialog?.window?.attributes!!
            layoutParams.height = height
            layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_420)
            dialog.dialog?.window?.attributes = layoutParams
        }
    }
}
