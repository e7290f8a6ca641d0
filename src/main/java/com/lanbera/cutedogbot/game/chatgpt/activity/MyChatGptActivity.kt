/*
 * Shows the user's chat games in a staggered grid under three tabs chosen by selectType: own
 * games, published games, and community games the user liked. Tab taps, pull-to-refresh and the
 * load-more footer all go through postUserChatGame or postUserCommunity. These set page and
 * isLoadMore before calling the view model, and the gptGameList observer reads those same fields
 * to decide whether to replace or append mListData. Delete and copy actions store an index in
 * deletePosition or copyPosition and open a tagged dialog. They finish when the shared
 * dialog-click stream or a view model result arrives. mListData is the one list the adapter
 * renders, so each change to it is followed by a notify call on decorAdapter.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.databinding.ActivityMyGptBinding
import com.lanbera.cutedogbot.game.chatgpt.adapter.MyChatGptGameAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.viewmodel.MyChatGptGamViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class MyChatGptActivity : BaseActivity<ActivityMyGptBinding, MyChatGptGamViewModel>() {

    /**
     * myAdapter draws the items, and decorAdapter wraps it to add the load-more footer and the
     * empty view. Change notifications therefore go to decorAdapter.
     */
    private var myAdapter: MyChatGptGameAdapter? = null
    private var decorAdapter: DecorAdapter? = null
    /**
     * The 1-based page of the last request. A refresh sets it to 0 and then increments it, so the
     * first request sends 1; each load-more adds one more.
     */
    private var page = 0
    /**
     * The page size sent with every request. A reply with fewer items than this marks the footer
     * as having nothing more to load.
     */
    private var length = 10
    /**
     * Set by the request helpers and read by the list observer when the reply arrives. False means
     * the reply replaces mListData; true means it is appended.
     */
    private var isLoadMore = false
    /**
     * The same instance is handed to the adapter in initRecyclerView, so items added or removed
     * here are what the grid shows once decorAdapter is notified.
     */
    private var mListData = ArrayList<MyGptGameBean.MyChatGptBlog>()
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    /**
     * Each of these three fields uses -1 for "no pending item". deletePosition is kept until the
     * delete dialog or deleteResult consumes it. copyPosition is kept until the rename dialog or
     * copyResult consumes it.
     */
    private var deletePosition = -1
    private var copyPosition = -1
    private var currentPosition = -1

    /**
     * 0 我的游戏列表 1 我发布的游戏列表 2 社区点赞游戏列表
     */
    private var selectType = 0

    /**
     * Used to open the game editor so that its result can reload the list.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null

    override fun initActivityResultLauncher() {
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is built in this early hook rather than inside a click handler.
        launcherResult = createActivityResultLauncher()
    }

    /**
     * 用于更新编辑游戏回调
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 9) {
                if (selectType == 0) postUserChatGame()
                else if (selectType == 1) postUserCommunity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields are not saved, so after a restore deletePosition and copyPosition are back
        // at -1. Dialogs recreated under these tags are closed so they cannot act on a lost index.
        if (savedInstanceState != null) {
            dismissDialog(null, "COPY_GTP_DIALOG")
            dismissDialog(null, "DELETE_GTP_DIALOG")
            dismissDialog(null, "SELECT_SHARE_GTP_DIALOG")
            dismissDialog(null, "openDeleteDialog")
        }
    }

    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(
            mDatabinding.titleBack,
            this
        )
        // Builds the adapter and footer before any data request, so the first reply from initData
        // has somewhere to go.
        initRecyclerView()
        dismissDialog(null, "COPY_GTP_DIALOG")
        mDatabinding.bgGptCorner.setPadding(0, 0, ViewLayoutUtils.getMargin(this), 0)
        ViewColorUtils.setShapeSolid(
            mDatabinding.gptLine,
            ViewColorUtils.getColor(R.color.color_3e692E03),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_42)
        )
    }

    override fun switchLanguage() {
        mDatabinding.gptCreat.text = LanguageUtils.getLanguageString(R.string.cr_create)
        mDatabinding.gptPublish.text = LanguageUtils.getLanguageString(R.string.gpt_publish_now)
        mDatabinding.myGpt.text = LanguageUtils.getLanguageString(R.string.gpt_mygame)
        mDatabinding.myPostGpt.text = LanguageUtils.getLanguageString(R.string.my_publish_list)
        mDatabinding.myLikeGpt.text = LanguageUtils.getLanguageString(R.string.my_like_list)
    }

    override fun initData() {
        postUserChatGame()
    }

    override fun initClick() {
        // Opens the editor through launcherResult in create mode and clears any item selection in
        // the adapter.
        mDatabinding.gptCreat.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                ChatGptCreateGameActivity.startChatGptCreateGameActivity(
                    this@MyChatGptActivity,
                    launcherResult
                )
                myAdapter?.removeSelectItem()
            }
        })
        mDatabinding.gptPublish.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Publishing requires a login; otherwise the user is sent to the login flow.
                if (UserInfoUtils.isLogin()) {
                    showSelectGameDialog()
                } else {
                    UserInfoUtils.gotoLogin(this@MyChatGptActivity)
                }
            }
        })

        mDatabinding.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        mDatabinding.myGpt.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Each tab handler clears the selection and sets page and selectType before
                // requesting data, because the list observer and the refresh and footer callbacks
                // all branch on selectType.
                myAdapter?.removeSelectItem()
                mDatabinding.bgGptCorner.visibility = View.VISIBLE
                page = 0
                selectType = 0
                myAdapter?.setSelectType(0)
                postUserChatGame()
                mDatabinding.myGpt.setTextColor(ViewColorUtils.getColor(R.color.white))
                mDatabinding.myPostGpt.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myLikeGpt.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_select
                )
                mDatabinding.myPostGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_nor
                )
                mDatabinding.myLikeGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_nor
                )
            }
        })
        mDatabinding.myPostGpt.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                myAdapter?.removeSelectItem()
                // The corner panel with the create and publish controls is visible only on the
                // own-games tab.
                mDatabinding.bgGptCorner.visibility = View.GONE
                page = 0
                selectType = 1
                myAdapter?.setSelectType(1)
                postUserCommunity()
                mDatabinding.myPostGpt.setTextColor(ViewColorUtils.getColor(R.color.white))
                mDatabinding.myGpt.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myLikeGpt.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myPostGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_select
                )
                mDatabinding.myGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_nor
                )
                mDatabinding.myLikeGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_nor
                )
            }
        })
        mDatabinding.myLikeGpt.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                myAdapter?.removeSelectItem()
                mDatabinding.bgGptCorner.visibility = View.GONE
                page = 0
                selectType = 2
                myAdapter?.setSelectType(2)
                // The liked tab uses the same community request as the published tab; selectType 2
                // is passed on to tell them apart.
                postUserCommunity()
                mDatabinding.myLikeGpt.setTextColor(ViewColorUtils.getColor(R.color.white))
                mDatabinding.myGpt.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myPostGpt.setTextColor(ViewColorUtils.getColor(R.color.color_AA6B3D))
                mDatabinding.myLikeGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_select
                )
                mDatabinding.myGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_nor
                )
                mDatabinding.myPostGpt.background = ViewLayoutUtils.getDrawable(
                    this@MyChatGptActivity,
                    R.drawable.community_nav_tab_bg_nor
                )
            }
        })
    }

    /**
     * 选择游戏分享对话框
     */
    private fun showSelectGameDialog() {
        val tips =
            LanguageUtils.getLanguageString(R.string.gpt_publish_share_tips)
        // The right button, not the left, opens the game chooser; that click is handled in the
        // dialog-click stream under this tag.
        showDialog(
            DialogFactory.createCommonTitleDialog(
                LanguageUtils.getLanguageString(R.string.gpt_publish_my),
                tips,
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                LanguageUtils.getLanguageString(R.string.gpt_to_select_game),
                0,
                0,
                null,
                0,
                R.drawable.yello_btn40,
                0,
                0
            ), "SELECT_SHARE_GTP_DIALOG"
        )
    }

    override fun createObserver() {
        // Handles every list reply, whether from a refresh, a tab switch or load-more, using
        // isLoadMore and page as they were set when the request went out.
        mViewModel.gptGameList.observe(this) { o: List<MyGptGameBean.MyChatGptBlog>? ->
            if (!isLoadMore) {
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                mListData.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            // The publish button and divider are shown again for the own-games tab, then hidden
            // below if the whole list turns out to be empty.
            if (selectType == 0) {
                mDatabinding.gptLine.visibility = View.VISIBLE
                mDatabinding.gptPublish.visibility = View.VISIBLE
            }
            // An empty reply shows the empty view when there is no data at all. Otherwise it only
            // tells the footer there is nothing more to load.
            if (o.isNullOrEmpty()) {
                if (mListData.isEmpty()) {
                    if (selectType == 0) {
                        mDatabinding.gptLine.visibility = View.GONE
                        mDatabinding.gptPublish.visibility = View.GONE
                    }
                    setEmptyView()
                } else {
                    loadMoreFooter?.onEmpty()
                }

            } else {
                // New items go through Blog.dispose before being added. The cast views the same
                // list as a list of Blog.
                Blog.dispose(o as MutableList<Blog>)
                mListData.addAll(o)
                // For example, a reply of 7 items with length 10 ends paging, while a reply of
                // exactly 10 leaves the footer ready to load again.
                if (o.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                // On later pages only the new range is inserted. For example, 10 items already
                // shown plus 10 new ones inserts 10 items starting at index 10.
                if (page != 1)
                    decorAdapter?.notifyItemRangeInserted(mListData.size - o.size, o.size)
            }
            // Page 1 follows a clear, so the whole data set is refreshed instead of a range.
            if (page == 1)
                decorAdapter?.notifyDataSetChanged()
            dismissLoading()
            // Each reply clears the adapter selection and forgets the last tapped item.
            myAdapter?.removeSelectItem()
            currentPosition = -1
        }
        mViewModel.requestFailed.observe(this) {
            mDatabinding.swipeRefreshLayout.isRefreshing = false
            loadMoreFooter?.onError("", 1)
            // A failed load-more steps the page back so a retry requests the same page again.
            if (isLoadMore) page--
            dismissLoading()
        }
        // 监听对话框点击事件
        val dialogClickDisposable = AppDataManager.getIntance().dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The own-game delete dialog's left button is the Delete button. It sends the
                // item's fields back through createUpdateChatGpt with is_save set to "2".
                if (TextUtils.equals(it.fragmentTag, "DELETE_GTP_DIALOG")) {
                    if (it.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                        // The bounds check guards against the list having been reloaded or shrunk
                        // while the dialog was open.
                        if (deletePosition != -1 && deletePosition < mListData.size) {
                            val bean = mListData[deletePosition]
                            val map = mutableMapOf<String, Any>()
                            map["com_id"] = bean.com_id.toString()
                            map["com_title"] = bean.com_title.toString()
                            // offical_mark and com_pic are sent only when present, so a null is
                            // never placed in the map.
                            if (bean.offical_mark != null)
                                map["offical_mark"] = bean.offical_mark
                            if (bean.com_pic != null)
                                map["com_pic"] = bean.com_pic.toString()
                            map["image_x"] = bean.image_x.toString()
                            map["image_y"] = bean.image_y.toString()
                            map["description"] = bean.description
                            map["other_content"] = bean.other_content
                            map["is_save"] = "2"
                            mViewModel.showLoading()
                            mViewModel.createUpdateChatGpt(map)
                        }

                    } else {
                        // Only the cancel side closes the dialog here; the deleteResult observer
                        // also closes this tag.
                        dismissDialog(null, "DELETE_GTP_DIALOG")
                    }
                } else if (TextUtils.equals(it.fragmentTag, "SELECT_SHARE_GTP_DIALOG")) {
                    // The right button opens MyChatGptGameActivity to pick a game. The dialog is
                    // closed for either button.
                    if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                        val intent = Intent(this, MyChatGptGameActivity::class.java)
                        startActivity(intent)
                    }
                    dismissDialog(null, "SELECT_SHARE_GTP_DIALOG")
                } else if (TextUtils.equals(it.fragmentTag, "openDeleteDialog")) {
                    if (it.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                        // The published-games delete request runs only on tab 1 and only while the
                        // stored index still fits the list. The index is passed on with the id.
                        if (selectType == 1 && mListData.size > deletePosition) {
                            mViewModel.postDeleteCommunity(
                                mListData[deletePosition].com_id,
                                deletePosition
                            )
                        }
                    }
                    dismissDialog(null, "openDeleteDialog")
                }
            }
        // The subscription is stored in the inherited dialogDisposable field.
        dialogDisposable = dialogClickDisposable
        // On success the stored row is removed and the grid is fully refreshed. For example,
        // deleting index 2 of 5 items leaves 4, and the empty view appears after removing the last
        // one.
        mViewModel.deleteResult.observe(this) {
            if (!it) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_delete_fail))
            } else {
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cm_delete_success))

                if (deletePosition != -1 && deletePosition < mListData.size) {
                    mListData.removeAt(deletePosition)
                    if (mListData.isEmpty()) {
                        setEmptyView()
                    }
                    decorAdapter?.notifyDataSetChanged()
                    deletePosition = -1
                }
            }
            // The delete dialog and the loading state are closed whether the delete succeeded or
            // failed.
            dismissDialog(null, "DELETE_GTP_DIALOG")
            mViewModel.dismissLoading()
        }
        // A successful copy inserts the returned item at the top, index 0, rather than beside the
        // source. copyPosition only checks that a copy was still pending.
        mViewModel.copyResult.observe(this) {
            ThreadUtils.runOnUiThread {
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_msg_copyed))
                if (copyPosition != -1 && copyPosition < mListData.size) {
                    XLog.e("当前图片地址${it?.com_pic}")
                    Blog.dispose(mutableListOf(it) as MutableList<Blog>)
                    mListData.add(0, it)
                    decorAdapter?.notifyDataSetChanged()
                }
                copyPosition = -1
                dismissDialog(null, "COPY_GTP_DIALOG")
                mViewModel.dismissLoading()
            }

        }
        // Errors close the loading indicator and show the message on the UI thread.
        mViewModel.errorResult.observe(this) {
            runOnUiThread {
                mViewModel.dismissLoading()
                ToastUtils.showFailed(it)
            }
        }
    }

    private fun setEmptyView() {
        // The empty view is attached to decorAdapter and shown when the item list is empty.
        decorAdapter?.setEmptyView(
            ViewLayoutUtils.getCommonEmptyView(
                R.string.cr_list_null,
                mDatabinding.chatGameRecyclerview,
                R.drawable.common_list_empty2,
                R.color.white
            )
        )
    }

    /**
     * 列表数据获取
     */
    private fun postUserChatGame(isLoadMore: Boolean = false) {
        // A refresh resets page to 0 and the increment makes it 1. Load-more increments from the
        // current value, for example from 2 to 3.
        this.isLoadMore = isLoadMore
        if (!this.isLoadMore) {
            mDatabinding.swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page++
        mViewModel.postUserGptGame(page, length)
    }

    /**
     * 列表数据获取
     */
    private fun postUserCommunity(isLoadMore: Boolean = false) {
        // Same paging rules as postUserChatGame. selectType is passed so the view model can return
        // either published or liked items.
        this.isLoadMore = isLoadMore
        if (!this.isLoadMore) {
            mDatabinding.swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page++
        mViewModel.postUserCommunity(page, length, selectType)
    }

    private fun initRecyclerView() {
        val margin = ViewLayoutUtils.getMargin(this)
        // Pull-to-refresh reloads page 1 of whichever tab is active.
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            if (selectType == 0) postUserChatGame()
            else postUserCommunity()
        }
        mDatabinding.chatGameRecyclerview.setPadding(margin, 0, margin, 0)
        // Adds the same bottom gap below every item so that rows are spaced like the side padding.
        mDatabinding.chatGameRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = margin
            }
        })
        // Integer division rounds down. For example, a 1080 px screen with a 40 px margin and a
        // 330 px card gives (1080 - 80) / 330 = 3 columns.
        val spanCount =
            (ViewLayoutUtils.getWidth() - margin * 2) / ViewLayoutUtils.getDimensionDp(R.dimen.dp_220)
        val layoutManager =
            StaggeredGridLayoutManager(
                spanCount, StaggeredGridLayoutManager.VERTICAL
            )
        // With gap handling off, the layout manager does not move items between columns to fill
        // gaps after changes.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mDatabinding.chatGameRecyclerview.layoutManager = layoutManager
        // The list is passed as the same instance, not a copy, so the adapter sees every change
        // made through mListData.
        myAdapter = MyChatGptGameAdapter(mListData as MutableList<Any>, this, 1)
        decorAdapter = DecorAdapter(myAdapter!!)
        mDatabinding.chatGameRecyclerview.adapter = decorAdapter
        // The footer's retry or scroll trigger loads the next page of the active tab with
        // isLoadMore true.
        loadMoreFooter = LoadMoreFooter {
            if (selectType == 0) postUserChatGame(true)
            else postUserCommunity(true)
        }
        decorAdapter?.setFooterLoadMore(loadMoreFooter)
        myAdapter?.setOnClickListener(object : MyChatGptGameAdapter.ItemOnClickListener {

            override fun onItemClickListener(position: Int) {
                // Clicks are ignored when the position no longer fits the list, for example after
                // a refresh emptied it.
                if (mListData.size != 0 && position <= mListData.size - 1) {
                    if (selectType == 0) {
                        val bean = mListData[position]
                        // Own games open the editor with this item and launcherResult, so saving
                        // returns code 9 and reloads the list.
                        ChatGptCreateGameActivity.startChatGptCreateGameActivity(
                            this@MyChatGptActivity,
                            bean,
                            launcherResult
                        )
                    } else {
                        // Other tabs open the community detail with the whole list, the tapped
                        // index, the current page, the user id and the tab type.
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("blogData", mListData)
                        bundle.putInt("scrollPosition", position)
                        bundle.putInt("fromType", 2)
                        bundle.putInt("page", page)
                        bundle.putInt("userId", UserInfoUtils.getUserId())
                        bundle.putInt("type", selectType)
                        CommunityDetailActivity.startCommunityDetailActivity(
                            this@MyChatGptActivity,
                            bundle
                        )
                    }
                    currentPosition = position

                }

            }

            // On tab 0 this shows the own-game delete dialog, and on tab 1 the published-item
            // dialog. On tab 2 it calls postThumbApi at once, with no dialog.
            override fun deleteClick(position: Int) {
                if (mListData.size != 0 && position <= mListData.size - 1) {
                    deletePosition = position
                    when (selectType) {
                        0 -> deleteGtpGame(mListData[position])
                        1 -> openDeleteDialog()
                        else -> mViewModel.postThumbApi(mListData[position].com_id)
                    }
                }
            }

            // The index is stored before the rename dialog opens because the dialog callback reads
            // the item back from copyPosition.
            override fun copyClick(position: Int) {
                if (mListData.size != 0 && position <= mListData.size - 1) {
                    copyPosition = position
                    copyGtpGame(mListData[position])
                }

            }
        })
    }

    /**
     * 弹出删除文件对话框
     */
    private fun openDeleteDialog() {
        // Any dialog already under this tag is closed first, so only one is shown at a time.
        dismissDialog(null, "openDeleteDialog")
        showDialog(
            DialogFactory.createCommonTitleDialog(
                LanguageUtils.getLanguageString(R.string.my_del_content),
                LanguageUtils.getLanguageString(R.string.my_delete_tip),
                LanguageUtils.getLanguageString(R.string.cr_delete),
                LanguageUtils.getLanguageString(R.string.cr_cancel)
            ), "openDeleteDialog"
        )
    }

    /**
     * 弹出删除文件对话框
     */
    private fun deleteGtpGame(itemBean: MyGptGameBean.MyChatGptBlog) {
        // The game title is formatted into the message. The left button is Delete, which matches
        // the LEFT_BUTTON_CLICK branch in the dialog-click stream.
        val tip = LanguageUtils.getLanguageString(R.string.cr_gui_delete, itemBean.com_title)
        showDialog(
            DialogFactory.createCommonTitleDialog(
                LanguageUtils.getLanguageString(R.string.gui_dele_file),
                tip,
                LanguageUtils.getLanguageString(R.string.cr_delete),
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                0,
                0,
                null,
                0,
                R.drawable.blue_btn40,
                R.drawable.red_btn40
            ), "DELETE_GTP_DIALOG"
        )
    }

    /**
     * 弹出复制文件对话框
     */
    private fun copyGtpGame(itemBean: MyGptGameBean.MyChatGptBlog) {
        if (mListData.size == 0) {
            return
        }
        // Items without a title are not offered for copying, since the title fills the prompt and
        // is compared against the new name.
        if (itemBean.com_title == null) {
            return
        }
        val tip = LanguageUtils.getLanguageString(R.string.cr_name_copy, itemBean.com_title)
        showDialog(
            DialogFactory.createRenameDialog(
                this,
                tip,
                LanguageUtils.getLanguageString(R.string.gui_file_copy_title),
                "COPY_GTP_DIALOG"
            )
            { name ->
                if (TextUtils.isEmpty(name)) {
                    // An empty name is rejected with a toast, and the dialog is not closed from
                    // here.
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_empty_input))
                } else {
                    // mListData may have been reloaded while the dialog was open, so the stored
                    // index is checked again before use.
                    if (mListData.size == 0) {
                        return@createRenameDialog
                    }
                    if (copyPosition == -1 || copyPosition >= mListData.size) {
                        return@createRenameDialog
                    }
                    val bean: MyGptGameBean.MyChatGptBlog = mListData[copyPosition]
                    // A copy cannot keep the source's exact title.
                    if (name == bean.com_title) {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_name_repeat))
                        return@createRenameDialog
                    }
                    // Only the source id and the new title are sent. The result comes back through
                    // copyResult.
                    val map = mutableMapOf<String, Any>()
                    map["com_id"] = bean.com_id.toString()
                    map["com_title"] = name
                    mViewModel.showLoading()
                    mViewModel.copyUpdateChatGpt(map)
                }
            }, "COPY_GTP_DIALOG"
        )
    }

    /**
     * Binds this activity to activity_my_gpt, whose views are reached through mDatabinding.
     */
    override fun getLayoutId(): Int =
        R.layout.activity_my_gpt
}
