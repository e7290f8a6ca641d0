/*
 * Shows the user's messages as a paged list in a pull-to-refresh RecyclerView, wrapped in a
 * DecorAdapter that adds a load-more footer. getNetList records the page and whether the load is a
 * refresh or an append, then asks the view model. The LiveData observers in createObserver read
 * that state to replace or extend messageList, which the adapter shares. After each change to the
 * list, setBlurViewHeight sizes the list and switches between the list and the empty view. Row
 * clicks open a reply editor, fetch a post and open its detail screen, or delete the row.
 */
package com.lanbera.cutedogbot.center.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.adapter.DecorAdapter
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.adpter.MessageDetailAdapter
import com.lanbera.cutedogbot.center.viewmodel.MessageCenterViewModel
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity
import com.lanbera.cutedogbot.community.bean.Message
import com.lanbera.cutedogbot.databinding.ActivityMessageCenterBinding
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptDetailActivity
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class MessageCenterFragment :
    BaseFragment<ActivityMessageCenterBinding, MessageCenterViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_message_center

    override fun initView() {
        baseActivity
        initRecyclerView()
    }

    override fun initClick() {
    }

    /**
     * Updates the text already on screen for the new language, then reloads from the first page.
     */
    override fun switchLanguage() {
        decorAdapter?.notifyItemChanged(0, messageList.size)
        loadMoreFooter?.updateLanguage()
        emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_list_null)
        getNetList(false)
    }


    override fun initData() {
        getNetList(false)
    }

    override fun createObserver() {
        // delPosition carries the index sent by onDeleteClick. Negative values are ignored, and
        // the row is removed from the same list instance the adapter reads.
        getMViewModel().delPosition.observe(this) {
            it?.let {
                if (it >= 0) {
                    messageList.removeAt(it)
                    decorAdapter?.notifyItemRemoved(it)
                    setBlurViewHeight()
                }
            }
        }
        // On a refresh the old rows are cleared and the footer can load again before the new page
        // is added.
        getMViewModel().netList.observe(this) {
            if (!isLoadMore) {
                mDataBinding.swipeRefreshLayout.isRefreshing = false
                messageList.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            if (it?.isNotEmpty() == true) {
                messageList.addAll(it)
                // A page shorter than length means nothing more to fetch. For example, 9 rows
                // marks the end, while 14 leaves more loading open.
                if (it.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                // The footer is hidden while every row fits on screen.
                loadMoreFooter?.hiddenFooter(isHiddenFooter())
                // For later pages the row before the appended block is rebound and the block is
                // reported as inserted. For example, 14 existing items plus 14 new gives a size of
                // 28, so index is 14 - 1 = 13 and the insert starts at 14.
                if (page != 1) {
                    var index = messageList.size - it.size
                    if (index > 0) {
                        index -= 1
                    }
                    decorAdapter?.notifyItemChanged(index)
                    decorAdapter?.notifyItemRangeInserted(messageList.size - it.size, it.size)
                }
            } else if (messageList.isNotEmpty()) {
                // An empty result after earlier pages marks the end of the list.
                loadMoreFooter?.onEmpty()
                loadMoreFooter?.hiddenFooter(isHiddenFooter())
            }
            // The first page rebinds everything because the list was cleared and refilled.
            if (page == 1) {
                decorAdapter?.notifyDataSetChanged()
            }

            setBlurViewHeight()
            isLoadMore = false
        }
        getMViewModel().requestFailed.observe(this) {
            // A failed load-more gives its page back, so the retry asks for the same page. A
            // failed delete comes here too, so the flag only holds while a load-more is pending.
            if (isLoadMore && page > 1) {
                page--
                isLoadMore = false
            }
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            loadMoreFooter?.onError("", 1)
            loadMoreFooter?.hiddenFooter(isHiddenFooter())
            decorAdapter?.notifyDataSetChanged()
            setBlurViewHeight()
            ToastUtils.showDownFailed(it)
        }
        getMViewModel().blogBean.observe(this) {
            it?.let {
                onGetBlogSuccess(it)
            }
        }
    }

    /**
     * The list takes the dp_73 row height times the row count, capped at the screen height minus
     * dp_40. For example, 3 rows take 3 row heights unless that exceeds the cap. An empty list
     * takes the full capped height and shows the empty view.
     */
    fun setBlurViewHeight() {
        val screenHeight = ViewLayoutUtils.getHeight()
        val itemHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_73)
        val visibilityHeight = screenHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        val listHeight = itemHeight * messageList.size
        //没有消息时显示空布局
        if (messageList.isEmpty()) {
            ViewLayoutUtils.setLayoutHeight(mDataBinding.myRecyclerview, visibilityHeight)
            setRightEmptyViewVisibly(
                mDataBinding.rightEmpty, mDataBinding.blurView
            )
        } else {
            setRightEmptyViewGone(
                mDataBinding.blurView, mDataBinding.rightEmpty
            )
            if (listHeight > visibilityHeight) {
                ViewLayoutUtils.setLayoutHeight(mDataBinding.myRecyclerview, visibilityHeight)
            } else {
                ViewLayoutUtils.setLayoutHeight(mDataBinding.myRecyclerview, listHeight)
            }
        }

    }

    /**
     * Uses the same height figures as setBlurViewHeight. It returns true when all rows fit within
     * the visible height.
     */
    private fun isHiddenFooter(): Boolean {
        val screenHeight = ViewLayoutUtils.getHeight()
        val itemHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_73)
        val visibilityHeight = screenHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
        val listHeight = itemHeight * messageList.size
        return listHeight <= visibilityHeight
    }


    /**
     * Holds the last page requested. It is 0 until the first request, and getNetList raises it to
     * 1 before asking.
     */
    private var page = 0
    /**
     * The page size sent with each request and compared against each result to detect the last
     * page.
     */
    private var length = 14
    /**
     * The adapter is given this same instance and the observers change it in place, so it must not
     * be reassigned.
     */
    private var messageList: MutableList<Message> = mutableListOf()
    private var decorAdapter: DecorAdapter? = null
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    /**
     * Stays null until the empty view is first shown, which is why switchLanguage uses a safe
     * call.
     */
    var emptyHit: TextView? = null
    private fun initRecyclerView() {
        // Pull to refresh starts again from page 1.
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            getNetList(false)
        }
        mDataBinding.myRecyclerview.layoutManager = LinearLayoutManager(getFragmentContext())
        //去掉局部刷新闪烁
        mDataBinding.myRecyclerview.itemAnimator = null
        // The cast holds because mutableListOf returns an ArrayList on the JVM, so adapter and
        // fragment share one list.
        mAdapter = MessageDetailAdapter(messageList as ArrayList<Message>)
        MessageDetailAdapter(messageList)
        decorAdapter = DecorAdapter(mAdapter)
        mDataBinding.myRecyclerview.adapter = decorAdapter
        // Scrolling to the footer requests the next page as an append.
        loadMoreFooter =
            LoadMoreFooter { getNetList(true) }
        decorAdapter?.setFooterLoadMore(loadMoreFooter)
        mAdapter?.setOnMessageDetailItemClickListener(object :
            MessageDetailAdapter.OnMessageDetailItemClickListener {


            override fun onReplyClick(position: Int) {
                // Skips positions outside the current list, such as -1 for a row being removed.
                if (position !in messageList.indices) return
                val message = messageList[position]
                // When level_id is 0, cot_id is used as the reply level.
                val level = if (message.level_id == 0) {
                    message.cot_id
                } else message.level_id
                val curActivity = baseActivity
                // The editor opens only when the host is NewPersonalCenterActivity; other hosts
                // ignore the tap.
                if (curActivity is NewPersonalCenterActivity) {
                    curActivity.showCommentEditFragment(
                        message.com_id,
                        message.cot_id,
                        level,
                        message.act_id,
                        message.nick_name
                    )
                }

            }

            override fun onJumpClick(position: Int) {
                if (position !in messageList.indices) return
                val message = messageList[position]
                when (message.type) {
                    // Only these message types fetch a community post; the result comes back
                    // through blogBean.
                    1, 2, 3, 4, 7, 10, 11 -> {
                        if (message.com_id.toString().isEmpty()) return
                        getMViewModel().postCommunityDetail(message.com_id)
                    }
                }
            }

            override fun onDeleteClick(position: Int) {
                if (position !in messageList.indices) return
                val message = messageList[position]
                // The position goes along with the request so the delPosition observer can remove
                // that row.
                getMViewModel().postDelMessage(message.category, message.mess_id, position)
            }
        })
    }


    /**
     * A refresh resets page to 0, so the increment requests page 1. A load-more continues from the
     * current page, so after pages 1 and 2 it asks for 3.
     */
    fun getNetList(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (!isLoadMore) {
            mDataBinding.swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page++
        getMViewModel().getNetList(page, length)
    }

    /**
     * Wraps the post in a one-item list under "blogData" with scroll position 0. com_type "5"
     * opens ChatGptDetailActivity and any other value opens CommunityDetailActivity.
     */
    private fun onGetBlogSuccess(blog: MyGptGameBean.MyChatGptBlog?) {
        val blogList: MutableList<MyGptGameBean.MyChatGptBlog> = java.util.ArrayList()
        if (blog != null) {
            blogList.add(blog)
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "blogData",
            blogList as java.util.ArrayList<out Parcelable?>?
        )
        //value为整型
        bundle.putInt("scrollPosition", 0)
        if ((blog?.com_type) == "5") {
            ChatGptDetailActivity.startCommunityDetailActivity(
                getFragmentContext(),
                bundle
            )
        } else {
            CommunityDetailActivity.startCommunityDetailActivity(
                getFragmentContext(),
                bundle
            )
        }
    }

    /**
     * Set by getNetList and cleared once a result or failure for that load is handled.
     */
    private var isLoadMore: Boolean = false

    var mAdapter: MessageDetailAdapter? = null


    /**
     * Shows the first view and hides the second. setBlurViewHeight calls it with blurView shown
     * and rightEmpty hidden.
     */
    private fun setRightEmptyViewGone(visiblyView: View, goneView: View) {
        visiblyView.visibility = View.VISIBLE
        goneView.visibility = View.GONE
    }

    /**
     * Shows the empty view and hides the list area. It refills the image, hint text and colour on
     * each call and keeps the hint in emptyHit.
     */
    private fun setRightEmptyViewVisibly(visiblyView: View, goneView: View) {
        goneView.visibility = View.GONE
        visiblyView.visibility = View.VISIBLE
        val emptyImage = visiblyView.findViewById<ImageView>(R.id.empty_image)
        emptyImage.setImageResource(R.drawable.common_list_empty2)
        emptyHit = visiblyView.findViewById(R.id.empty_text_hint)
        emptyHit!!.text = LanguageUtils.getLanguageString(R.string.cr_list_null)
        emptyHit!!.setTextColor(
            ViewColorUtils.getColor(R.color.color_692E03)
        )
    }
}
