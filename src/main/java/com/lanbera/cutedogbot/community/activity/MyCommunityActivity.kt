/*
 * Shows one user's community posts in a paged staggered grid, with one tab for published posts
 * (type 1) and one for liked posts (type 2). Pull-to-refresh, tab switches and the load-more
 * footer all go through postUserCommunity, which asks the view model for a page. The observers in
 * createObserver merge each result into communityList, set the footer state and show an empty view
 * when there is nothing to list. Deleting a published post goes through a dialog: the tapped
 * position is saved, and the delete request is sent only when a left-button click arrives for the
 * "openDeleteDialog" tag.
 */
package com.lanbera.cutedogbot.community.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.StaggeredBuilder
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.adpter.PersonalCommunityAdapter
import com.lanbera.cutedogbot.center.viewmodel.PersonalCommunityViewModel
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.databinding.ActivityMyCommunityBinding
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class MyCommunityActivity :
    BaseActivity<ActivityMyCommunityBinding, PersonalCommunityViewModel>() {
    /**
     * Hint text view inside emptyView; it stays null until the first empty result builds that
     * view, so text updates before then do nothing.
     */
    var emptyHit: AppCompatTextView? = null
    private var pCenterAdapter: PersonalCommunityAdapter? = null
    private var decorAdapter: DecorAdapter? = null
    private var loadMoreFooter: LoadMoreFooter<Any?>? = null
    /**
     * Number of the last page requested, starting at 1. A refresh resets it to 0 and
     * postUserCommunity then increments it, so a refresh always asks for page 1.
     */
    private var page: Int = 0
    /**
     * Whether the request in flight appends to the list (true) or replaces it (false); the
     * communityHomeList observer reads it.
     */
    private var isLoadMore: Boolean = false
    /**
     * Item index saved by openDeleteDialog and read later by the dialog-click subscriber to pick
     * the post to delete.
     */
    private var position: Int = 0
    private var dialogTitle: String = ""
    private var dialogContent: String = ""
    private var dialogLeftBtn: String = ""
    private var dialogRightBtn: String = ""
    /**
     * Page size sent with every request; a reply with fewer items than this marks the end of the
     * list.
     */
    private var length: Int = 10
    var emptyView: View? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_my_community
    }

    /**
     * Backing list shared by reference with the adapter and passed whole to the detail screen. The
     * view model's MyChatGptBlog items are added straight into it, so they must be Blog instances.
     */
    private var communityList: ArrayList<Blog> = ArrayList()
    /**
     * 1 = published posts, 2 = liked posts; it picks the request, the item action and the
     * empty-hint text.
     */
    private var type: Int = 1

    /**
     * Re-binds every current item and re-reads all language-dependent strings (tabs, footer, empty
     * hint, dialog) after a language change.
     */
    override fun switchLanguage() {
        if (decorAdapter != null) {
            decorAdapter!!.notifyItemRangeChanged(0, communityList.size)
        }
        loadMoreFooter?.updateLanguage()
        mDatabinding.myPost.text = LanguageUtils.getLanguageString(R.string.my_publish_list)
        mDatabinding.myLike.text = LanguageUtils.getLanguageString(R.string.my_like_list)
        publishOrLikeIsNull(false)
        resetDialogContent()
    }

    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.titleBack, this)
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.swipeRefreshLayout, this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.swipeRefreshLayout, this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            postUserCommunity(false)
        }
        // Integer division sets the number of columns from the usable width; for example, a 1800px
        // usable width with a 440px dp_220 gives 4 columns.
        var spanCount: Int = (ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) * 2) /
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_220)

        mDatabinding.recyclerView.addItemDecoration(
            StaggeredBuilder(this as Context).setSpace(20f).build()
        )
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        mDatabinding.recyclerView.layoutManager = layoutManager
        mDatabinding.recyclerView.itemAnimator = null
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)

        // The adapter gets userId's value at this point, so userId must be set before initView
        // runs.
        pCenterAdapter = PersonalCommunityAdapter(
            this, communityList,userId
        )
        pCenterAdapter!!.setType(type)
        resetDialogContent()
        decorAdapter = DecorAdapter(pCenterAdapter)
        mDatabinding.recyclerView.adapter = decorAdapter
        // The footer's load-more callback requests the next page in append mode.
        loadMoreFooter = LoadMoreFooter<Any?> {
            postUserCommunity(true)
        }
        decorAdapter?.setFooterLoadMore(loadMoreFooter)
        pCenterAdapter?.setItemOnClickListener(object : PersonalCommunityAdapter.ItemOnClickListener {
            override fun takeParagraph(position: Int) {

            }

            override fun OnItemClickListener(position: Int) {
                val bundle = Bundle()
                // The detail screen receives the whole loaded list plus the paging state (page,
                // userId, type), so it can continue from the same list.
                bundle.putParcelableArrayList("blogData", communityList)
                bundle.putInt("scrollPosition", position)
                bundle.putInt("fromType", 2)
                bundle.putInt("page", page)
                bundle.putInt("userId", userId)
                bundle.putInt("type", type)
                CommunityDetailActivity.startCommunityDetailActivity(this@MyCommunityActivity, bundle)
            }

            // On the published tab this asks for confirmation first. On the liked tab it sends the
            // item's com_id and position to postThumbApi right away, with no dialog.
            override fun deleteClick(position: Int) {

                if (type == 1) {
                    openDeleteDialog(position)
                } else {
                    mViewModel.postThumbApi(communityList.get(position).com_id, position)
                }
            }

        })
    }

    override fun initData() {
        postUserCommunity(false)
    }

    override fun initClick() {
        mDatabinding.myPost.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                mDatabinding.myPost.setTextColor(ViewColorUtils.getColor(R.color.white))
                mDatabinding.myLike.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myPost.background = ViewLayoutUtils.getDrawable(
                    this@MyCommunityActivity, R.drawable.community_nav_tab_bg_select
                )
                mDatabinding.myLike.background = ViewLayoutUtils.getDrawable(
                    this@MyCommunityActivity, R.drawable.community_nav_tab_bg_nor
                )
                myPostClick()

            }
        })
        mDatabinding.myLike.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                mDatabinding.myLike.setTextColor(ViewColorUtils.getColor(R.color.white))
                mDatabinding.myPost.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myLike.background = ViewLayoutUtils.getDrawable(
                    this@MyCommunityActivity, R.drawable.community_nav_tab_bg_select
                )
                mDatabinding.myPost.background = ViewLayoutUtils.getDrawable(
                    this@MyCommunityActivity, R.drawable.community_nav_tab_bg_nor
                )
                myLikeClick()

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
            // In replace mode, the loading spinner stops, old items are cleared and the footer's
            // load-more is turned back on. Tab switches turn it off, so it stays off until the
            // first page of the new tab arrives.
            val data = it as List<MyGptGameBean.MyChatGptBlog>?
            if (!isLoadMore) {
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                communityList.clear()
                loadMoreFooter?.setLoadMore(true)
            }

            if (data != null && data.isNotEmpty()) {
                communityList.addAll(data)
                // With length 10, a reply of 7 items marks the footer as finished; a reply of
                // exactly 10 leaves it ready to load more.
                if (data.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                // For later pages only the new block is inserted. For example, 10 existing items
                // plus 10 new ones make the list 20 long, so 10 items are inserted at index 10.
                // Page 1 is redrawn in full further down.
                if (page != 1) {
                    if (decorAdapter != null) {
                        decorAdapter?.notifyItemRangeInserted(communityList.size - data.size, data.size)
                    }
                }
            } else {
                // The empty view is built and attached only once; later empty results only update
                // its hint text.
                if (communityList.isEmpty()) {
                    //空白状态
                    if (emptyView == null) {
                        emptyView = ViewLayoutUtils.getCommonEmptyView(
                            R.string.cr_list_null, mDatabinding.recyclerView as ViewGroup?,
                            R.drawable.common_list_empty2, R.color.color_692E03
                        )
                        emptyHit = emptyView!!.findViewById<AppCompatTextView>(R.id.empty_text_hint)
                        decorAdapter?.setEmptyView(emptyView)
                    }
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onEmpty()
                }
            }
            if (page == 1) {
                decorAdapter?.notifyDataSetChanged()
            }
            publishOrLikeIsNull(false)

        })

        // On failure the spinner stops, the footer text is blanked and the empty hint switches to
        // the no-connection message; the list keeps what it had.
        mViewModel.requestFailed.observe(this, Observer { it ->
            val errorMsg = it as String?
            mDatabinding.swipeRefreshLayout.isRefreshing = false
            loadMoreFooter?.setNoMoreText("")
            decorAdapter?.notifyDataSetChanged()
            ToastUtils.showDownFailed(errorMsg)
            publishOrLikeIsNull(true)
        })

        // The view model reports the index of a deleted post; a negative or null index removes
        // nothing but still refreshes the grid.
        mViewModel.deletePosition.observe(this, Observer {
            val position = it as Int?
            if (position != null && position >= 0) {
                communityList.remove(communityList[position])
            }
            decorAdapter?.notifyDataSetChanged()
            publishOrLikeIsNull(false)
        })

        // Dialog clicks come through a shared app-wide stream, so events are filtered by the tag
        // used in openDeleteDialog. Any click with that tag closes the dialog, and only the left
        // button on the published tab sends the delete.
        dialogDisposable = AppDataManager.intance.dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val bean = it as BaseDialogClickBean?
                if (TextUtils.equals(bean?.fragmentTag, "openDeleteDialog") && bean != null) {
                    if (bean.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                        if (type == 1) {
                            mViewModel.postDeleteCommunity(
                                communityList[position].com_id,
                                position
                            )
                        }
                    }
                    dismissDialog(null, "openDeleteDialog")
                }
            }) {
                XLog.e("createObserver    it.message==" + it.message)
            }
    }

    /**
     * userId -1 or the current user's id loads the user's own list; any other id uses the endpoint
     * for another user's list. The trailing 1 is passed to both calls unchanged.
     */
    private fun postUserCommunity(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (!isLoadMore) {
            mDatabinding.swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page += 1
        //如果userId不是自己，则根据接口调他人的，否则调用自己的
        if (userId != -1 && userId != UserInfoUtils.getUserId()) {
            mViewModel.postOtherUserCommunity(userId, page, length, type, 1)
        } else {
            mViewModel.postUserCommunity(page, length, type, 1)
        }


    }

    /**
     * Picks the empty-hint text from failure state, tab and whether the list belongs to someone
     * else. When the list is empty, the footer's no-more text is also blanked.
     */
    private fun publishOrLikeIsNull(isFailed: Boolean) {
        if (isFailed) {
            emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_no_internet)
        } else {
            if (type == 1) {
                if (userId != -1 && userId != MmkvManager.getUserId()){
                    emptyHit?.text = LanguageUtils.getLanguageString(R.string.my_other_pub_null)
                }else{
                    emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_pub_null)
                }
            } else {
                emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_like_null)
            }
        }

        if(communityList.isEmpty()){
            loadMoreFooter?.setNoMoreText("")
        }else{
            loadMoreFooter?.updateLanguage()
        }
    }

    /**
     * Only type 1 opens the delete dialog, so the strings are set only for that tab; on type 2 the
     * old values are kept.
     */
    private fun resetDialogContent() {
        if (type == 1) {
            dialogTitle = LanguageUtils.getLanguageString(R.string.my_del_content)
            dialogContent = LanguageUtils.getLanguageString(R.string.my_delete_tip)
            dialogLeftBtn = LanguageUtils.getLanguageString(R.string.cr_delete)
            dialogRightBtn = LanguageUtils.getLanguageString(R.string.cr_cancel)
        }
    }

    /**
     * Any dialog already open with the same tag is closed first, so only one delete dialog is
     * shown at a time.
     */
    fun openDeleteDialog(position: Int) {
        dismissDialog(null, "openDeleteDialog")
        this.position = position
        showDialog(
            DialogFactory.createCommonTitleDialog(
                dialogTitle, dialogContent, dialogLeftBtn, dialogRightBtn
            ), "openDeleteDialog"
        )
    }

    /**
     * -1 means no specific user, which is treated the same as the signed-in user.
     */
    var userId: Int = -1

    //我发布的
    private fun myPostClick() {
        // The footer's load-more is turned off until the replacing response arrives. The type is
        // set before resetDialogContent and the request, because both read it.
        loadMoreFooter?.setLoadMore(false)
        type = 1
        pCenterAdapter?.setType(1)
        resetDialogContent()
        postUserCommunity(false)
    }

    //我喜欢的
    private fun myLikeClick() {
        loadMoreFooter?.setLoadMore(false)
        type = 2
        pCenterAdapter?.setType(2)
        resetDialogContent()
        postUserCommunity(false)
    }
}
