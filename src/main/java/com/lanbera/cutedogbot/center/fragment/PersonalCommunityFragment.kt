/*
 * Shows a paged, staggered grid of a user's blog posts inside a personal-center screen, switching
 * between a posted list and a liked list (type) and between community and GPT content (comType).
 * postUserCommunity resets or advances the page counter and asks the view model for either the
 * logged-in user's list or another user's list. The communityHomeList observer then replaces or
 * extends communityList, which the adapter shares, and drives the load-more footer and the empty
 * view. Deleting is a two-step exchange: openDeleteDialog saves the row position, the app-wide
 * dialog click stream calls postDeleteCommunity, and the deletePosition observer removes the row.
 */
package com.lanbera.cutedogbot.center.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.StaggeredBuilder
import com.aliya.adapter.page.PageItem
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.adpter.PersonalCommunityAdapter
import com.lanbera.cutedogbot.center.viewmodel.PersonalCommunityViewModel
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.databinding.FragmentPersonalCommunityBinding
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptDetailActivity
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PersonalCommunityFragment : BaseFragment<FragmentPersonalCommunityBinding, PersonalCommunityViewModel>() {
    var fragmentPersonalCommunityBinding: FragmentPersonalCommunityBinding? = null
    private var pCenterAdapter: PersonalCommunityAdapter? = null
    private var decorAdapter: DecorAdapter? = null
    /**
     * Page of the last request, counted from 1; postUserCommunity sets it to 0 and then increments
     * it, so a refresh always asks for page 1.
     */
    private var page = 0
    /**
     * Row picked in openDeleteDialog, read later when the dialog's delete button is clicked.
     */
    private var position = 0
    /**
     * Set by postUserCommunity and read by the communityHomeList observer: true appends the
     * response, false replaces the list.
     */
    private var isLoadMore = false
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    private var dialogTitle = ""
    private var dialogContent = ""
    private var dialogLeftBtn = ""
    private var dialogRightBtn = ""
    /**
     * Page size sent with each request; a response shorter than this is taken as the last page.
     */
    private var length = 10
    /**
     * The same instance is handed to PersonalCommunityAdapter, so every change here must be
     * followed by a notify call on decorAdapter.
     */
    private var communityList: ArrayList<Blog> = ArrayList()
    /**
     * 1 shows the posted list, where the item action asks to delete; 2 shows the liked list, where
     * the same action calls postThumbApi.
     */
    private var type = 1
    /**
     * Text of the selected tab; tab clicks compare against it to ignore a tap on the tab already
     * selected.
     */
    private var lastTagName = ""
    var emptyView: View? = null
    var emptyHit: AppCompatTextView? = null
    /**
     * Column count of the staggered grid; with 1 the list width is also capped.
     */
    var itemCount = 2
    /**
     * 1 for the community tab, 5 for the GPT tab; it is sent with each request and picks the
     * detail activity.
     */
    var comType = 1
    /**
     * -1 or the logged-in user's id loads the own list; any other id loads that user's list.
     */
    var userId = -1
    var recyclerViewWidth = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_community
    }

    /**
     * Rebinds the data rows and refreshes tab, footer, empty-hint and dialog strings in the
     * current language.
     */
    override fun switchLanguage() {
        decorAdapter?.notifyItemRangeChanged(0, communityList.size)
        loadMoreFooter?.updateLanguage()
        fragmentPersonalCommunityBinding?.communityTab?.text = LanguageUtils.getLanguageString(R.string.my_community_content)
        fragmentPersonalCommunityBinding?.gptTab?.text = LanguageUtils.getLanguageString(R.string.my_gpt_game)
        publishOrLikeIsNull()
        resetDialogContent()
    }

    override fun createObserver() {
        mViewModel.communityHomeList.observe(this) {
            // A refresh drops the old rows and re-enables load-more before the new page is added.
            if (!isLoadMore) {
                fragmentPersonalCommunityBinding?.swipeRefreshLayout?.isRefreshing = false
                communityList.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            if (it != null && it.isNotEmpty()) {
                communityList.addAll(it)
                // With length 10, a response of 7 items marks the end; exactly 10 lets the footer
                // offer another page.
                if (it.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                // Later pages notify only the appended range: a list of 20 after adding 10 gives
                // start 10, count 10. Page 1 is refreshed by notifyDataSetChanged below.
                if (page != 1) {
                    decorAdapter?.apply {
                        this.notifyItemRangeInserted(communityList.size - it.size, it.size)
                    }
                }
            } else if (communityList.isEmpty()) {
                // The empty view is built once, on the first empty result, and kept on the
                // DecorAdapter; emptyHit is its hint text that publishOrLikeIsNull rewrites.
                if (emptyView == null) {
                    emptyView = ViewLayoutUtils.getCommonEmptyView(
                        R.string.cr_list_null,
                        fragmentPersonalCommunityBinding?.communityRecyclerview,
                        R.drawable.common_list_empty2,
                        R.color.color_692E03
                    )
                    emptyHit = emptyView!!.findViewById(R.id.empty_text_hint)
                    decorAdapter?.setEmptyView(emptyView)
                }
                loadMoreFooter?.onEmpty()
            } else {
                loadMoreFooter?.onEmpty()
            }

            if (page == 1) {
                decorAdapter?.notifyDataSetChanged()
            }

            publishOrLikeIsNull()
        }

        // On failure the spinner stops, the footer text is cleared, and the empty hint switches to
        // the no-connection text.
        mViewModel.requestFailed.observe(this) {
            fragmentPersonalCommunityBinding?.swipeRefreshLayout?.isRefreshing = false
            loadMoreFooter?.setNoMoreText("")
            decorAdapter?.notifyDataSetChanged()
            ToastUtils.showDownFailed(it)
            publishOrLikeIsNull(true)
        }

        // A null or negative index removes nothing, but the list is still redrawn.
        mViewModel.deletePosition.observe(this) {
            if (it != null && it >= 0) {
                communityList.remove(communityList[it])
            }
            decorAdapter?.notifyDataSetChanged()
            publishOrLikeIsNull()
        }

        // Only events tagged "openDeleteDialog" are handled; the disposable is handed to
        // setDialogDisposable.
        val dialogDisposable: Disposable = AppDataManager.getIntance().dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (TextUtils.equals(it.fragmentTag, "openDeleteDialog")) {
                    if (it!=null) {
                        // The left button is the delete button set in resetDialogContent. Deletion
                        // happens only in type 1, on the row saved by openDeleteDialog; on the GPT
                        // tab a data-point event is posted first. The dialog is dismissed
                        // whichever button was clicked.
                        if (it.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                            if (type == 1) {
                                if (comType==5){
                                    val map: MutableMap<String, Any> = LinkedHashMap()
                                    map["event_id"] = "gptWonderland.delete"
                                    AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                                }
                                mViewModel.postDeleteCommunity(
                                    communityList[position].com_id,
                                    position
                                )
                            }
                        }
                        baseActivity.apply {
                            if (this is BaseActivity<*, *>) {
                                this.dismissDialog(null, "openDeleteDialog")
                            }
                        }
                    }
                }
            }, {
                XLog.e("createObserver    it.message==" + it.message)
            })
        setDialogDisposable(dialogDisposable)

        // User info is passed on only when the host is a NewPersonalCenterActivity.
        mViewModel.userInfo.observe(this){
            baseActivity.apply {
                if (this is NewPersonalCenterActivity){
                    this.upDataUserInfo(it)
                }
            }
        }
    }

    override fun initView() {
        XLog.i("initView   userId==" + userId)
        // The binding is stored before initRecyclerView, which reads it.
        fragmentPersonalCommunityBinding = mDataBinding
        initRecyclerView()
        initTabLayout()
    }

    override fun initData() {
        postUserCommunity(false)
    }

    /**
     * Both tab handlers mirror each other: swap colors and backgrounds, set comType, remember the
     * tab text and reload from page 1.
     */
    override fun initClick() {
        fragmentPersonalCommunityBinding?.communityTab?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (TextUtils.equals("${fragmentPersonalCommunityBinding?.communityTab?.text}", lastTagName)) {
                    return
                }
                fragmentPersonalCommunityBinding?.communityTab?.setTextColor(ViewColorUtils.getColor(R.color.white))
                fragmentPersonalCommunityBinding?.gptTab?.setTextColor(ViewColorUtils.getColor(R.color.color_6D4d2b))
                fragmentPersonalCommunityBinding?.communityTab?.background =
                    ViewLayoutUtils.getDrawable(fragmentContext, R.drawable.icon_personal_tab_select)
                fragmentPersonalCommunityBinding?.gptTab?.background =
                    ViewLayoutUtils.getDrawable(fragmentContext, R.drawable.icon_personal_tab_noselect)
                comType = 1
                lastTagName = "${fragmentPersonalCommunityBinding?.communityTab?.text}"
                postUserCommunity(false)
            }
        })
        fragmentPersonalCommunityBinding?.gptTab?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (TextUtils.equals("${fragmentPersonalCommunityBinding?.gptTab?.text}", lastTagName)) {
                    return
                }
                fragmentPersonalCommunityBinding?.gptTab?.setTextColor(ViewColorUtils.getColor(R.color.white))
                fragmentPersonalCommunityBinding?.communityTab?.setTextColor(ViewColorUtils.getColor(R.color.color_6D4d2b))
                fragmentPersonalCommunityBinding?.communityTab?.background =
                    ViewLayoutUtils.getDrawable(fragmentContext, R.drawable.icon_personal_tab_noselect)
                fragmentPersonalCommunityBinding?.gptTab?.background =
                    ViewLayoutUtils.getDrawable(fragmentContext, R.drawable.icon_personal_tab_select)
                comType = 5
                lastTagName = "${fragmentPersonalCommunityBinding?.gptTab?.text}"
                postUserCommunity(false)
            }
        })
    }

    private fun initTabLayout() {
        // The community tab starts selected, so its text is the first lastTagName.
        lastTagName = LanguageUtils.getLanguageString(R.string.my_community_content);
    }

    private fun initRecyclerView() {
        fragmentPersonalCommunityBinding?.swipeRefreshLayout?.setOnRefreshListener {
            postUserCommunity(false)
        }
        if (itemCount == 1) {
            // A single column is no wider than the dp_300 dimension or recyclerViewWidth,
            // whichever is smaller.
            recyclerViewWidth = Math.min(ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), recyclerViewWidth)
            ViewLayoutUtils.setLayoutWidth(fragmentPersonalCommunityBinding?.communityRecyclerview, recyclerViewWidth)
        }

        fragmentPersonalCommunityBinding?.communityRecyclerview?.addItemDecoration(
            StaggeredBuilder(context)
                .setSpace(20f)
                .setIncludeEdge(false)
                .build()
        )

        val linearLayoutManager = StaggeredGridLayoutManager(itemCount, StaggeredGridLayoutManager.VERTICAL)
        fragmentPersonalCommunityBinding?.communityRecyclerview?.layoutManager = linearLayoutManager
        // No item animation, and with GAP_HANDLING_NONE items are not moved between columns to
        // fill gaps.
        fragmentPersonalCommunityBinding?.communityRecyclerview?.itemAnimator = null
        linearLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        pCenterAdapter = PersonalCommunityAdapter(baseActivity as Activity, communityList, userId)
        pCenterAdapter?.setType(type)
        resetDialogContent()
        // DecorAdapter wraps the adapter to add the empty view and the load-more footer.
        decorAdapter = DecorAdapter(pCenterAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder?>)
        fragmentPersonalCommunityBinding?.communityRecyclerview?.adapter = decorAdapter
        // The footer's callback loads the next page.
        loadMoreFooter = LoadMoreFooter<Any> { `object` -> postUserCommunity(true) }
        decorAdapter?.setFooterLoadMore(loadMoreFooter as PageItem)
        pCenterAdapter?.setItemOnClickListener(object : PersonalCommunityAdapter.ItemOnClickListener {
            override fun deleteClick(position: Int) {
                // In type 1 the user must confirm first; otherwise the thumb call goes out at once
                // with the row's com_id and position.
                if (type == 1) {
                    openDeleteDialog(position)
                } else {
                    mViewModel.postThumbApi(communityList[position].com_id, position)
                }
            }

            override fun takeParagraph(position: Int) {
            }

            override fun OnItemClickListener(position: Int) {
                // The detail screen gets the whole list, the tapped position, the current page,
                // userId and type; comType 5 opens the GPT detail screen.
                val bundle = Bundle()
                bundle.putParcelableArrayList("blogData", communityList)
                bundle.putInt("scrollPosition", position)
                bundle.putInt("fromType", 2)
                bundle.putInt("page", page)
                bundle.putInt("userId", userId)
                bundle.putInt("type", type)
                if (comType==5){
                    ChatGptDetailActivity.startCommunityDetailActivity(fragmentContext, bundle)
                }else{
                    CommunityDetailActivity.startCommunityDetailActivity(fragmentContext, bundle)
                }
            }
        })
    }

    private fun postUserCommunity(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        // Refresh: page 0 becomes 1. Load more after page 1: page becomes 2.
        if (!isLoadMore) {
            fragmentPersonalCommunityBinding?.swipeRefreshLayout?.isRefreshing = true
            page = 0
        }
        page++
        if (userId != -1 && userId != UserInfoUtils.userId) {
            mViewModel.postOtherUserCommunity(userId, page, length, type,comType)
        } else {
            mViewModel.postUserCommunity(page, length, type,comType)
        }
    }

    /**
     * Only type 1 sets the texts; the dialog is opened only in type 1, so type 2 keeps the
     * previous strings.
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
     * Picks the empty hint: no-connection text on error, otherwise a posted-list hint (one text
     * for another user's list, another for the own list) or the liked-list hint. The footer text
     * is cleared when the list is empty and restored via updateLanguage otherwise.
     */
    private fun publishOrLikeIsNull(loadError: Boolean = false) {
        if (loadError) {
            emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_no_internet)
        } else {
            if (type == 1) {
                if (userId!=-1&&userId!=MmkvManager.getUserId()){
                    emptyHit?.text = LanguageUtils.getLanguageString(R.string.my_other_pub_null)
                }else{
                    emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_pub_null)
                }
            } else {
                emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_like_null)
            }
        }
        if (communityList.isEmpty()) {
            loadMoreFooter?.setNoMoreText("")
        } else {
            loadMoreFooter?.updateLanguage()
        }
    }

    /**
     * Dismisses any dialog with the same tag before showing a new one; nothing happens unless the
     * host is a BaseActivity.
     */
    fun openDeleteDialog(position: Int) {
        baseActivity.apply {
            if (this is BaseActivity<*, *>) {
                this.dismissDialog(null, "openDeleteDialog")
                this@PersonalCommunityFragment.position = position
                this.showDialog(
                    DialogFactory.createCommonTitleDialog(
                        dialogTitle,
                        dialogContent,
                        dialogLeftBtn,
                        dialogRightBtn
                    ), "openDeleteDialog"
                )
            }
        }
    }

    /**
     * Load-more is turned off until the refresh response, whose observer turns it back on; then
     * the posted list reloads from page 1.
     */
    fun myPostClick() {
        loadMoreFooter?.setLoadMore(false)
        type = 1
        pCenterAdapter?.setType(type)
        resetDialogContent()
        postUserCommunity(false)
    }

    /**
     * Same steps as myPostClick, switching to the liked list.
     */
    fun myLikeClick() {
        loadMoreFooter?.setLoadMore(false)
        type = 2
        pCenterAdapter?.setType(type)
        resetDialogContent()
        postUserCommunity(false)
    }
}
