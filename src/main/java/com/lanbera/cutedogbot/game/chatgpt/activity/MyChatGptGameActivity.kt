/*
 * Lists the signed-in user's own chat games in a three-column staggered grid with paged loading,
 * and runs in one of two modes chosen by the "type" extra. In the normal mode it offers create,
 * edit, delete, copy and a publish prompt; in mode 2 the tapped game is sent to the community as a
 * blog. postUserChatGame sets page and isLoadMore, the view model answers through gptGameList, and
 * the observer merges each page into mListData, which the adapter reads by reference. Dialog
 * buttons come back through a shared event stream matched by fragment tag, and deletePosition,
 * copyPosition and currentPosition hold the item each action refers to.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.BlogUploadRequest
import com.lanbera.cutedogbot.databinding.ActivityMyGptGameBinding
import com.lanbera.cutedogbot.game.chatgpt.adapter.MyChatGptGameAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.viewmodel.MyChatGptGamViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class MyChatGptGameActivity : BaseCommonTitleActivity<ActivityMyGptGameBinding, MyChatGptGamViewModel>() {

    /**
     * The page counter is one-based on the wire: a refresh resets it to 0 and postUserChatGame
     * increments it before the request, so the first request asks for page 1.
     */
    private var page = 0
    /**
     * Page size, also used as the end-of-list test, since any page shorter than this is taken as
     * the last one.
     */
    private var length = 10
    /**
     * Tells the gptGameList observer whether the pending response replaces the list or is appended
     * to it.
     */
    private var isLoadMore:Boolean = false

    private var myAdapter: MyChatGptGameAdapter? = null
    private var decorAdapter: DecorAdapter? = null
    private var loadMoreFooter: LoadMoreFooter<Any>? = null

    /**
     * The same list instance is handed to MyChatGptGameAdapter, so every change made here must be
     * followed by a notify call on decorAdapter to keep the grid in step.
     */
    private var mListData = mutableListOf<MyGptGameBean.MyChatGptBlog>()
    private var typeResult:Int = 0 // 2：选择游戏发布

    /**
     * registerForActivityResult must be called before the activity is started, so the launcher has
     * to be created in this early hook rather than at click time.
     */
    override fun initActivityResultLauncher() {
        launcherResult = createActivityResultLauncher()
    }

    private var launcherResult: ActivityResultLauncher<Intent>? = null

    /**
     * A child screen that finishes with result code 9 causes the first page to be reloaded; any
     * other result code is ignored.
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 9) {
                postUserChatGame()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the position fields start again at -1, so dialogs restored by the
        // system would act on no item and are closed here.
        if(savedInstanceState != null){
            dismissDialog(null, "COPY_GTP_DIALOG")
            dismissDialog(null, "DELETE_GTP_DIALOG")
            dismissDialog(null, "SELECT_SHARE_GTP_DIALOG")
        }
    }

    override fun initView() {
        super.initView()
        intent?.let {
            // Without the extra the mode stays 0, which is the normal mode.
            typeResult = intent.getIntExtra("type",0)
        }
        ViewLayoutUtils.setCommLeftMargen(titleBack, this)
        titleText.setText(LanguageUtils.getLanguageString(R.string.gpt_mygame))
        // Mode 2 only picks a game to publish, so the create button and its separator line are
        // hidden and just the publish button stays.
        if(typeResult != 2){
            mDatabinding.gptLine.visibility = View.VISIBLE
            mDatabinding.gptCreat.visibility = View.VISIBLE
            mDatabinding.gptPublish.visibility = View.VISIBLE
        }else{
            mDatabinding.gptLine.visibility = View.GONE
            mDatabinding.gptCreat.visibility = View.GONE
            mDatabinding.gptPublish.visibility = View.VISIBLE
        }
        mDatabinding.gptCreat.text = LanguageUtils.getLanguageString(R.string.cr_create)
        mDatabinding.gptPublish.text = LanguageUtils.getLanguageString(R.string.gpt_publish_now)
        initRecyclerView()
        dismissDialog(null, "COPY_GTP_DIALOG")
        val margin = ViewLayoutUtils.getMargin(this)
        // The right padding on the corner background uses the same margin value as the grid's side
        // padding.
        mDatabinding.bgGptCorner.setPadding(0, 0, margin, 0)
        ViewColorUtils.setShapeSolid(mDatabinding.gptLine,ViewColorUtils.getColor(R.color.color_3e692E03),ViewLayoutUtils.getDimensionDp(R.dimen.dp_42))
    }

    override fun initData() {
        postUserChatGame()
    }

    override fun initClick() {
        mDatabinding.gptCreat.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The create screen is opened through launcherResult so that a result of 9 reloads
                // this list, and any highlighted item is cleared first.
                ChatGptCreateGameActivity.startChatGptCreateGameActivity(this@MyChatGptGameActivity, launcherResult)
                myAdapter?.removeSelectItem()
            }
        })
        mDatabinding.gptPublish.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // In the normal mode publishing only opens a prompt, and a user who is not logged
                // in is sent to the login screen instead.
                if(typeResult != 2){
                    if(UserInfoUtils.isLogin()){
                        showSelectGameDialog()
                    }else{
                        UserInfoUtils.gotoLogin(this@MyChatGptGameActivity)
                    }
                }else{
                    // currentPosition is set by an item tap; it is -1 before any tap and after
                    // each list reload, and in that case an error toast is shown instead.
                    if (currentPosition!= -1 && currentPosition <= mListData.size - 1) {
                        val appFlavorName = AppUtils.getAppFlavorName(this@MyChatGptGameActivity)
                        // 指定渠道且未认证时先进行实名认证
                        if ((TextUtils.equals(appFlavorName, "yingyongbao") ||
                                    TextUtils.equals(appFlavorName, "xiaomi") ||
                                    TextUtils.equals(appFlavorName, "huawei")) &&
                                MmkvManager.getAuthentication() == 0
                        ) {
                            // postSend is passed as the callback here, so it runs from the
                            // authentication dialog instead of running at once.
                            DialogFactory.showAuthentication(this@MyChatGptGameActivity) {
                                postSend()
                            }
                        } else {
                            postSend()
                        }
                    }else{
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gpt_publish_empty))
                    }
                }
            }
        })
    }

    /**
     * The right button of this dialog is handled by the dialog event subscriber under the
     * SELECT_SHARE_GTP_DIALOG tag, which opens a fresh instance of this screen in mode 2.
     */
    private fun showSelectGameDialog(){
        val title = LanguageUtils.getLanguageString(R.string.gpt_publish_share_tips)
        showDialog(
            DialogFactory.createCommonTitleDialog(
                LanguageUtils.getLanguageString(R.string.gpt_publish_my),
                title,
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                LanguageUtils.getLanguageString(R.string.gpt_to_select_game),
                0, 0, "", 0,
                R.drawable.currency_btn1
            ),
            "SELECT_SHARE_GTP_DIALOG"
        )
    }

    /**
     * Indexes mListData with currentPosition without checking it again, so callers must have
     * bounds-checked it first. Null tag and picture entries are skipped, and empty lists leave
     * their request fields unset.
     */
    fun postSend() {
        val blog = mListData[currentPosition]
        val body = BlogUploadRequest()
        val marks = mutableListOf<String>()
        if (blog.markListBean != null && blog.markListBean.isNotEmpty()) {
            for (i in blog.markListBean.indices) {
                val tags = blog.markListBean[i]
                if (tags != null) {
                    marks.add(tags.mark_name)
                }
            }
        }
        if (marks.isNotEmpty()) {
            body.offical_mark = marks
        }
        val comPic = mutableListOf<String>()
        if (blog.com_picList != null && blog.com_picList.isNotEmpty()) {
            for (i in blog.com_picList.indices) {
                val tags = blog.com_picList[i]
                if (tags != null) {
                    comPic.add(tags)
                }
            }
        }
        if (comPic.isNotEmpty()) {
            body.com_pic = comPic
        }
        if (!TextUtils.isEmpty(blog.image_x)) {
            // toInt throws NumberFormatException on text that is not a number, so image_x and
            // image_y are expected to hold integer strings.
            body.image_x =  blog.image_x.toInt()
        }
        if (!TextUtils.isEmpty(blog.image_y)) {
            body.image_y = blog.image_y.toInt()
        }
        body.com_title = blog.com_title.toString()
        body.description = blog.description
        body.other_content = blog.other_content
        body.com_type = 5
        // The request is sent as a JSON string, and success comes back through publishResult.
        val requestString = JsonTricks.getRequestString(body)
        mViewModel.showLoading()
        mViewModel.postUploadCommunity(requestString)
    }

    override fun createObserver() {
        mViewModel.gptGameList.observe(this) { gptGameList ->
            if (!this.isLoadMore) {
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                mListData.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            if (gptGameList != null && gptGameList.isNotEmpty()) {
                // Brings back the buttons that setEmptyView hid, once the list has content again.
                if(typeResult != 2){
                    mDatabinding.gptLine.visibility = View.VISIBLE
                    mDatabinding.gptCreat.visibility = View.VISIBLE
                    mDatabinding.gptPublish.visibility = View.VISIBLE
                }
                Blog.dispose(gptGameList as MutableList<Blog>?)
                mListData.addAll(gptGameList as MutableList<MyGptGameBean.MyChatGptBlog>)
                // For example, a page of 7 items (fewer than 10) makes the footer stop loading
                // more, while a full page of 10 leaves the footer ready to fetch the next page.
                if (gptGameList.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                if (page != 1) {
                    // Later pages notify only the appended range. If the list held 10 items and a
                    // page of 10 arrives, the size becomes 20 and the insert starts at 20 - 10 =
                    // 10 with a count of 10.
                    decorAdapter?.notifyItemRangeInserted(mListData.size - gptGameList.size, gptGameList.size)
                }
            } else if (mListData.isEmpty()) {
                setEmptyView()
            }else{
                loadMoreFooter?.onEmpty()
            }
            if (page == 1) {
                // Page 1 cleared the list before adding, so the whole data set is refreshed
                // instead of a range.
                decorAdapter?.notifyDataSetChanged()
            }
            dismissLoading()
            myAdapter?.removeSelectItem()
            // Indices can change after a reload, so the highlighted item and the publish selection
            // are both cleared.
            currentPosition = -1
        }
        // 请求失败
        mViewModel.requestFailed.observe(this) {
            mDatabinding.swipeRefreshLayout.isRefreshing = false
            loadMoreFooter?.onError("",1)
            if (isLoadMore && page > 1) {
                // A failed load-more takes the page counter back by one, so the next scroll asks
                // for the same page again; a refresh resets the page anyway.
                page--
            }
            dismissLoading()
        }
        // 删除、分享弹窗按钮点击
        setDialogDisposable(AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe { mData ->
            if(TextUtils.equals(mData.fragmentTag,"DELETE_GTP_DIALOG")) {
                // In the delete dialog the left button carries the delete label, so a left click
                // sends the item with is_save set to "2" through createUpdateChatGpt; the outcome
                // comes back on deleteResult.
                if (mData.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                    if (deletePosition != -1 && deletePosition < mListData.size) {
                        val blog = mListData[deletePosition]
                        val map: MutableMap<String, Any> = HashMap()
                        map.put("com_id", blog.com_id.toString())
                        map.put("com_title", blog.com_title.toString())
                        blog.offical_mark?.let { tag ->
                            map.put("offical_mark", tag)
                        }
                        blog.com_pic?.let {
                            map.put("com_pic", blog.com_pic.toString())
                        }
                        map.put("image_x", blog.image_x.toString())
                        map.put("image_y", blog.image_y.toString())
                        map.put("description", blog.description)
                        map.put("other_content", blog.other_content)
                        map.put("is_save", "2")
                        mViewModel.showLoading()
                        mViewModel.createUpdateChatGpt(map)
                    }
                } else {
                    dismissDialog(null, "DELETE_GTP_DIALOG")
                }
            }else if(TextUtils.equals(mData.fragmentTag,"SELECT_SHARE_GTP_DIALOG")) {
                // The right button carries the select-game label and opens a new instance in mode
                // 2 with startActivity, not through the launcher. The dialog closes whichever
                // button was pressed.
                if (mData.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                    // 选择游戏
                    val intent  = Intent(this, MyChatGptGameActivity::class.java)
                    intent.putExtra("type",2)
                    startActivity(intent)
                }
                dismissDialog(null, "SELECT_SHARE_GTP_DIALOG")
            }
        })
        // 删除
        mViewModel.deleteResult.observe(this){
            // On success the item at deletePosition is removed and the grid is fully refreshed;
            // when the last item goes, the empty view is shown. The dialog and loading indicator
            // close in both outcomes.
            ThreadUtils.runOnUiThread{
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
                dismissDialog(null, "DELETE_GTP_DIALOG")
                mViewModel.dismissLoading()
            }
        }
        // 复制结果
        mViewModel.copyResult.observe(this){
            // The copy returned by the view model is put at index 0, so it shows first;
            // copyPosition only serves as a guard here and is reset afterwards.
            val result = it
            ThreadUtils.runOnUiThread{
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_msg_copyed))
                if (copyPosition != -1 && copyPosition < mListData.size) {
                    XLog.e("当前图片地址${result?.com_pic}")
                    Blog.dispose(mutableListOf<Blog>(result))
                    mListData.add(0,result)
                    decorAdapter?.notifyDataSetChanged() // 重新刷新
                }
                copyPosition = -1
                dismissDialog(null, "COPY_GTP_DIALOG")
                mViewModel.dismissLoading()
            }
        }
        // 错误
        mViewModel.errorResult.observe(this){
            runOnUiThread{
                mViewModel.dismissLoading()
                ToastUtils.showFailed(it)
            }
        }
        // 发布成功
        mViewModel.publishResult.observe(this){
            // Finishing with result 9 makes a screen that opened this one through a launcher like
            // launcherResult reload its list.
            mViewModel.dismissLoading()
            ToastUtils.showFailedSpecial(LanguageUtils.getLanguageString(R.string.gpt_save_publish_success))
            setResult(9)
            finish()
        }
    }

    // 空页面
    private fun setEmptyView() {
        // In the normal mode an empty list still offers the create button, but hides publish and
        // the line.
        if(typeResult != 2) {
            mDatabinding.gptLine.visibility = View.GONE
            mDatabinding.gptCreat.visibility = View.VISIBLE
            mDatabinding.gptPublish.visibility = View.GONE
        }
        decorAdapter?.setEmptyView(
                ViewLayoutUtils.getCommonEmptyView(
                        0,
                        mDatabinding.chatGameRecyclerview,
                        R.drawable.common_list_empty2,
                        0
                )
        )
    }

    /**
     * 请求用户数据
     */
    private fun postUserChatGame(isLoadMore: Boolean = false) {
        // A call without the argument is a refresh: it shows the spinner and restarts from page 1.
        this.isLoadMore = isLoadMore
        if (!isLoadMore) {
            mDatabinding.swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page++
        mViewModel.postUserGptGame(page,length)
    }

    private fun initRecyclerView() {
        val margin = ViewLayoutUtils.getMargin(this)
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            postUserChatGame()
        }
        mDatabinding.chatGameRecyclerview.setPadding(margin, 0, margin, 0)
        // Picks the column edge from the adapter position modulo the span count. With 3 spans and
        // a margin of 12, position 3 gets left 12 and right 6, position 4 gets 6 and 6, and
        // position 5 gets 6 and 12. With an item count of 8, position 6 gets a bottom margin
        // because 8 - 6 = 2 is less than 3.
        mDatabinding.chatGameRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount
                val itemCount = parent.adapter?.itemCount ?: 0
                val itemMargin = ViewLayoutUtils.getMargin(this@MyChatGptGameActivity)
                if (position % spanCount == 0) { // left edge
                    outRect.left = itemMargin
                    outRect.right = itemMargin / 2
                } else if ((position + 1) % spanCount == 0) { // right edge
                    outRect.left = itemMargin / 2
                    outRect.right = itemMargin
                } else {
                    outRect.left = itemMargin / 2
                    outRect.right = itemMargin / 2
                }
                if (itemCount - position < spanCount) { // bottom edge
                    outRect.bottom = itemMargin
                }
                outRect.top = itemMargin
            }
        })
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout from moving items between columns to close gaps.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mDatabinding.chatGameRecyclerview.layoutManager = layoutManager
        myAdapter = MyChatGptGameAdapter(mListData, this,typeResult)
        decorAdapter = DecorAdapter(myAdapter)
        mDatabinding.chatGameRecyclerview.adapter = decorAdapter
        // The footer's callback appends the next page instead of refreshing.
        loadMoreFooter = LoadMoreFooter {
            postUserChatGame(true)
        }
        decorAdapter?.setFooterLoadMore(loadMoreFooter)
        myAdapter?.setOnClickListener(object : MyChatGptGameAdapter.ItemOnClickListener {
            // In the normal mode a tap opens the item in the editor through the launcher; in both
            // modes the tap also records currentPosition, which the publish button reads.
            override fun onItemClickListener(position: Int) {
                if (mListData.size != 0 && position <= mListData.size - 1) {
                    if (typeResult != 2) {
                        val tagBean = mListData[position]
                        ChatGptCreateGameActivity.startChatGptCreateGameActivity(this@MyChatGptGameActivity, tagBean,launcherResult)
                    }
                    currentPosition = position
                }
            }

            override fun deleteClick(position: Int) {
                if (mListData.size != 0 && position <= mListData.size - 1) {
                    // The position is stored before the dialog opens, because the dialog result
                    // arrives later through the event stream and only carries the tag.
                    deletePosition = position
                    deleteGtpGame(mListData[position])
                }
            }

            override fun copyClick(position: Int) {
                if (mListData.size != 0 && position <= mListData.size - 1) {
                    copyPosition = position
                    copyGtpGame(mListData[position])
                }
            }
        })
    }

    /**
     * A value of -1 in any of these three fields means no item is pending.
     */
    private var deletePosition = -1
    private var copyPosition = -1
    private var currentPosition = -1

    // 删除
    private fun deleteGtpGame(itemBean: MyGptGameBean.MyChatGptBlog) {
        // The item title is put into the confirmation text, and the confirm click is handled under
        // the DELETE_GTP_DIALOG tag.
        val delete = LanguageUtils.getLanguageString(R.string.cr_gui_delete, itemBean.com_title)
        showDialog(
            DialogFactory.createCommonTitleDialog(
                LanguageUtils.getLanguageString(R.string.gui_dele_file),
                delete,
                LanguageUtils.getLanguageString(R.string.cr_delete),
                LanguageUtils.getLanguageString(R.string.cr_cancel),
                0, 0, "", 0,
                R.drawable.currency_btn2,
                R.drawable.currency_btn3
            ),
            "DELETE_GTP_DIALOG"
        )
    }

    // 复制
    private fun copyGtpGame(itemBean: MyGptGameBean.MyChatGptBlog) {
        // A missing title stops the copy before the rename dialog opens, since the title seeds its
        // text.
        if (mListData.size == 0) return
        if (itemBean.com_title == null) return
        val copy = LanguageUtils.getLanguageString(R.string.cr_name_copy, itemBean.com_title)
        showDialog(DialogFactory.createRenameDialog(this@MyChatGptGameActivity, copy, LanguageUtils.getLanguageString(R.string.gui_file_copy_title),"COPY_GTP_DIALOG") { name ->
            if (!TextUtils.isEmpty(name)) {
                // The list may have changed while the dialog was open, so copyPosition is checked
                // again before it is used.
                if (mListData.size == 0 || copyPosition == -1 || copyPosition >= mListData.size) return@createRenameDialog
                val blog = mListData[copyPosition]
                // A copy must get a new name: a name equal to the original title is rejected with
                // a toast. Otherwise only com_id and the new title are sent, and the result comes
                // back on copyResult.
                if (name == blog.com_title) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_name_repeat))
                } else {
                    val map: MutableMap<String, Any> = HashMap<String, Any>()
                    map.put("com_id", blog.com_id.toString())
                    map.put("com_title", name)
                    mViewModel.showLoading()
                    mViewModel.copyUpdateChatGpt(map)
                }
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_empty_input))
            }
        },"COPY_GTP_DIALOG")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_gpt_game
    }

    override fun switchLanguage() {

    }
}
