/*
 * Shows search results in a three-column staggered grid backed by one list, which is handed either
 * to a ChatGPT blog adapter or to a community blog adapter depending on comType. The keyword comes
 * from the markBean extra. initData and pull-to-refresh request page 1, while the load-more footer
 * requests the next page. Each page delivered by searchCommunityList is appended to the shared
 * list and reported to the DecorAdapter, and requestFailed rolls back the page counter. Tapping
 * the search box reopens the search screen; tapping an item or avatar opens a detail screen or a
 * personal center.
 */
package com.lanbera.cutedogbot.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.StaggeredBuilder
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonSearchTitleActivity2
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.community.adpter.CommunityHomeAdapter
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.community.viewmodel.SearchResultVieModel
import com.lanbera.cutedogbot.databinding.ActivitySearchResultBinding
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptDetailActivity
import com.lanbera.cutedogbot.game.chatgpt.adapter.ChatGptAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SearchResultActivity :
    BaseCommonSearchTitleActivity2<ActivitySearchResultBinding, SearchResultVieModel>(),
    CommunityHomeAdapter.OnOperateListener {

    private lateinit var loadMoreFooter: LoadMoreFooter<Any>
    private var markBean: CommunitySearch.MarkBean? = null
    /**
     * Last requested page, counted from 1; it is 0 only before the first request and briefly
     * during a refresh.
     */
    private var page = 0
    /**
     * Page size sent to the view model; a page shorter than this marks the end of results.
     */
    private var length = 10
    /**
     * Whether the pending request is a load-more, read by the observers to decide between
     * replacing and appending.
     */
    private var isLoadMore = false
    private lateinit var decorAdapter: DecorAdapter
    /**
     * Single backing list for whichever adapter is built; the community adapter receives it cast
     * to MutableList<Blog>, so both adapters share this one list.
     */
    private val myChatGptBlogs = ArrayList<MyGptGameBean.MyChatGptBlog>()
    var content = ""

    /**
     * Search category; 5 shows ChatGPT blogs, other values show community blogs.
     */
    var comType = 1

    override fun initView() {
        super.initView()
        // Read here before initTitle builds the adapter, because the adapter class is chosen from
        // this value.
        comType = intent.getIntExtra("com_type", 1)
        initTitle()
    }

    override fun switchLanguage() {
    }

    private fun initTitle() {
        titleSearchEdit.setHintTextColor(ViewColorUtils.getColor(R.color.color_DBE2FF))
        titleSearchEdit.setTextColor(ViewColorUtils.getColor(R.color.color_DBE2FF))
        initRecyclerView()
    }

    override fun initData() {
        markBean = intent.getParcelableExtra("markBean")
        comType = intent.getIntExtra("com_type", 1)
        // Without markBean, content stays empty and the empty keyword is what gets searched.
        markBean?.let {
            content = it.name ?: ""
            titleSearchEdit.setText(it.name ?: "")
        }

        titleSearchEdit.setTextColor(ViewColorUtils.getColor(R.color.white))
        // Not focusable, so the box acts as a button: tapping it runs the listener in initClick
        // instead of starting to edit.
        titleSearchEdit.setFocusable(false)
        getSearchCommunity(false)
    }

    override fun initClick() {
        titleSearchEdit.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                val bundle = Bundle()
                bundle.putInt("com_type", comType)
                CommunitySearchActivity.startCommunitySearchActivity(
                    this@SearchResultActivity, bundle
                )
                // Finishing here lets the search screen replace this one rather than stack on top
                // of it.
                finish()
            }

        })
    }


    override fun createObserver() {
        mViewModel.searchCommunityList.observe(this) {
            val list = it
            // A refresh response replaces the list: stop the spinner, drop the old items and
            // re-enable loading more.
            if (!isLoadMore) {
                mDatabinding.swipeRefreshLayout.setRefreshing(false)
                myChatGptBlogs.clear()
                loadMoreFooter.setLoadMore(true)
            }
            if (list.isNullOrEmpty()) {
                // After a refresh the list was just cleared, so an empty page shows the empty
                // view; during load-more an empty page only means there is nothing further.
                if (myChatGptBlogs.isEmpty()) {
                    decorAdapter.setEmptyView(
                        ViewLayoutUtils.getCommonEmptyView(
                            R.string.cr_list_null,
                            mDatabinding.searchResultRecyclerview
                        )
                    )
                } else {
                    loadMoreFooter.onEmpty()
                }
            } else {
                if (comType == 5) {
                    @Suppress("UNCHECKED_CAST")
                    Blog.dispose(list as List<Blog>)
                }
                // Appended items start at the old size, e.g. with 10 items present a page of 10 is
                // reported as inserted at 10, count 10.
                val insertStart = myChatGptBlogs.size
                myChatGptBlogs.addAll(list)
                // A short page ends paging: with length 10, a page of 7 calls onEmpty, while a
                // full page of 10 leaves load-more enabled.
                if (list.size < length) {
                    loadMoreFooter.onEmpty()
                } else {
                    loadMoreFooter.onSuccess()
                }
                if (page != 1) {
                    decorAdapter.notifyItemRangeInserted(insertStart, list.size)
                }
            }
            // Page 1 redraws everything because the list was cleared; later pages only notify the
            // inserted range.
            if (page == 1) {
                decorAdapter.notifyDataSetChanged()
            }
        }

        mViewModel.requestFailed.observe(this) {
            mDatabinding.swipeRefreshLayout.setRefreshing(false)
            // A failed load-more undoes its page increment so the footer's retry asks for the same
            // page; a failed refresh keeps page at 1.
            if (isLoadMore && page > 1) {
                page -= 1
            }
            loadMoreFooter.onError("", 1)
        }
    }

    private fun initRecyclerView() {
        val margin = ViewLayoutUtils.getMargin(this)
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            getSearchCommunity(false)
        }
        // 瀑布式效果
        val manager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Gap handling is turned off, so items are not moved between columns after layout.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        if (comType == 5) {
            val chatGptAdapter = ChatGptAdapter(this, myChatGptBlogs)
            chatGptAdapter.setOnOperateListener(this@SearchResultActivity)
            decorAdapter = DecorAdapter(chatGptAdapter)
        } else {
            val communityHomeAdapter = CommunityHomeAdapter(this, myChatGptBlogs as MutableList<Blog>)
            communityHomeAdapter.setOnOperateListener(this@SearchResultActivity)
            decorAdapter = DecorAdapter(communityHomeAdapter)
        }
        val recycleView = mDatabinding.searchResultRecyclerview
        recycleView.setPadding(margin, 0, margin, 0)
        recycleView.addItemDecoration(
            StaggeredBuilder(this)
                .setSpace(20F)
                .setIncludeEdge(false)
                .build()
        )
        recycleView.layoutManager = manager
        recycleView.itemAnimator = null
        recycleView.adapter = decorAdapter

        // The footer calls back with isLoadMore true, which appends the next page.
        loadMoreFooter = LoadMoreFooter {
            getSearchCommunity(true)
        }
        decorAdapter.setFooterLoadMore(loadMoreFooter)
        // Both branches send the same bundle (loaded list, clicked position, current page and
        // keyword); only the target activity differs by comType.
        decorAdapter.setOnItemClickListener { v, position ->
            if (comType == 5) {
                val bundle = Bundle()
                bundle.putParcelableArrayList("blogData", myChatGptBlogs)
                bundle.putInt("scrollPosition", position)
                bundle.putInt("fromType", 3)
                bundle.putInt("page", page)
                bundle.putString("content", content)
                ChatGptDetailActivity.startCommunityDetailActivity(this, bundle)
            } else {
                val bundle = Bundle()
                bundle.putParcelableArrayList("blogData", myChatGptBlogs)
                bundle.putInt("scrollPosition", position)
                bundle.putInt("fromType", 3)
                bundle.putInt("page", page)
                bundle.putString("content", content)
                CommunityDetailActivity.startCommunityDetailActivity(this, bundle)
            }
        }
    }

    /**
     * A refresh resets page to 0 and the increment makes it 1, so the first request is page 1 and
     * each load-more asks for the following page.
     */
    private fun getSearchCommunity(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore

        if (!isLoadMore) {
            mDatabinding.swipeRefreshLayout.setRefreshing(true)
            page = 0
        }
        page += 1
        mViewModel.getSearchCommunity(page, length, content, comType)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun onTakeSameParagraph(position: Int) {
    }

    override fun onPortraitClick(position: Int) {
        // Ignores positions outside the loaded list.
        if (position >= 0 && position < myChatGptBlogs.size) {
            val data = myChatGptBlogs.get(position)
            startPersonalCenter(data.user_id, StringUtils.isEmpty(data.nick_name))
        }
    }

    private fun startPersonalCenter(userId: Int, nikeName: String) {
        // The user's own center requires a login first; other users' centers open directly with
        // the nickname extra attached.
        if (userId == UserInfoUtils.userId) { // 自己的个人中心
            if (UserInfoUtils.isLogin()) {
                val intent = Intent(this@SearchResultActivity, NewPersonalCenterActivity::class.java)
                intent.putExtra("userId", userId)
                startActivity(intent)
            } else {
                // 去登陆
                UserInfoUtils.gotoLogin(this@SearchResultActivity)
            }
        } else {
            val intent = Intent(this@SearchResultActivity, NewPersonalCenterActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nikeName", nikeName)
            startActivity(intent)
        }
    }

    override fun onItemClick(position: Int) {

    }
}
