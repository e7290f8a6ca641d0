/*
 * Shows the user's generated images as a paged grid with swipe-to-refresh and a load-more footer,
 * and opens a detail dialog where a tapped image can be saved or deleted. postGptimglist sets the
 * page counter and the isLoadMore flag before asking the view model for data. The list observer
 * then reads that flag and page to decide whether to clear listData and which adapter notification
 * to send. The adapter wraps listData behind one spacer header, so an adapter position is the list
 * index plus one. lastPosition links a tap to the later delete reply and is reset whenever the
 * dialog closes.
 */
package com.lanbera.cutedogbot.home.activity

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.GridBuilder
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.center.adpter.PersionalDIYAdapter
import com.lanbera.cutedogbot.center.bean.GptDIYImageBean
import com.lanbera.cutedogbot.center.viewmodel.PersonalDIYViewModel
import com.lanbera.cutedogbot.databinding.ActivityLoonaDiyactivityBinding
import com.lanbera.cutedogbot.databinding.GptImageDetailDialogBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import kotlin.math.min

class LoonaDIYActivity :
    BaseCommonTitleActivity<ActivityLoonaDiyactivityBinding, PersonalDIYViewModel>() {
    private var recyclerView: RecyclerView? = null
    private var decorAdapter: DecorAdapter? = null


    /**
     * Set by each postGptimglist call; when true, the list observer keeps the existing items and
     * appends the new page.
     */
    private var isLoadMore: Boolean = false
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    var recyclerViewWidth: Int = 0
    var emptyView: View? = null
    var emptyHit: AppCompatTextView? = null

    public override fun initView() {
        super.initView()
        recyclerView = mDatabinding.recyclerView
        initRecyclerView()
    }

    override fun initClick() {
    }

    override fun switchLanguage() {
        loadMoreFooter?.updateLanguage()
        emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_list_null)
        // Starts at adapter position 1 to skip the header and rebinds every item row, so the rows
        // pick up strings in the new language.
        decorAdapter?.notifyItemRangeChanged(1,listData.size)
        titleText.text = LanguageUtils.getLanguageString(R.string.my_loona_album)
    }

    override fun initData() {
        postGptimglist()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loona_diyactivity
    }

    override fun createObserver() {
        mViewModel.imageListLiveData.observe(this) {
            // A refresh or first load replaces the list, so old items are dropped and the footer
            // is re-armed for loading more.
            if (!isLoadMore) {
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                listData.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            if (!it?.list.isNullOrEmpty()) {
                listData.addAll(it.list!!)
                // A page shorter than length means nothing follows; with length 10, a reply of 7
                // items puts the footer in its empty state.
                if (it.list!!.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                // Later pages insert only the new rows: with 10 old and 10 new items,
                // listData.size is 20 and the start is 20 - 10 + 1 = 11, which is index 10 plus
                // the header.
                if (page != 1) {
                    decorAdapter?.notifyItemRangeInserted(
                        listData.size - it.list!!.size + 1,
                        it.list!!.size
                    )
                }
            } else {
                listDataIsEmpty()
                loadMoreFooter?.onEmpty()
            }
            // Page 1 replaced the whole list, so every row is rebound instead of notifying a
            // range.
            if (page == 1) {
                decorAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.deleteGptImage.observe(this) {
            if (it != null) {
                ToastUtils.showSuccess(R.string.cr_cm_delete_success)
                // lastPosition was recorded when the detail dialog was opened from a tap, so it
                // indexes listData, not the adapter. It is -1 once the dialog was closed before the
                // reply, and then nothing is removed here.
                if (lastPosition in listData.indices) {
                    listData.removeAt(lastPosition)
                    decorAdapter?.notifyItemRemoved(lastPosition + 1) //由于recyclerView 有添加头部控件，所以position + 1操作。
                    // Rows after the removed one shift up by one, so they are rebound to refresh
                    // their positions.
                    decorAdapter?.notifyItemRangeChanged(lastPosition + 1, listData.size - lastPosition)
                }
                listDataIsEmpty()
                closeGptDIYImageDialog()
            } else {
                ToastUtils.showFailed(R.string.cr_delete_fail)
            }

        }
        // On a failed request the refresh spinner is stopped and the footer's no-more text is
        // cleared.
        mViewModel.requestFailed.observe(this) {
            mDatabinding.swipeRefreshLayout.isRefreshing = false
            loadMoreFooter?.setNoMoreText("")
        }
    }

    private fun initRecyclerView() {
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            postGptimglist()
        }
        ViewLayoutUtils.setCommMargen(mDatabinding.swipeRefreshLayout, this)
        // Integer division of the usable width (screen width minus both side margins) by 220dp
        // gives the column count; for example, 700 over 220 gives 3.
        var spanCount =
            (ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) * 2) / ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_220
            )
        // With a single column, the grid is narrowed to the smaller of 300dp and the usable width.
        if (spanCount == 1) {
            recyclerViewWidth =
                min(ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) * 2)
            ViewLayoutUtils.setLayoutWidth(mDatabinding.recyclerView, recyclerViewWidth)

        }
        mDatabinding.recyclerView.addItemDecoration(
            GridBuilder(this).setSpace(20f)
                .build()
        )
        val mGridLayoutManager = GridLayoutManager(this, spanCount)
        mDatabinding.recyclerView.layoutManager = mGridLayoutManager
        // With no item animator, the insert, remove and range-change notifications above take
        // effect without animation.
        mDatabinding.recyclerView.itemAnimator = null

        // The click callback gets an index into listData; the size check keeps a stale index from
        // throwing.
        decorAdapter = DecorAdapter(PersionalDIYAdapter(listData) {
            XLog.i("position==$it")
            if (listData.size > it) {
                val itemData = listData[it]
                if (itemData != null) {
                    createImageDetailDialog(itemData)
                    // Remembered so the delete reply knows which row to remove.
                    lastPosition = it
                }
            }
        })
        val margin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        // A 20dp empty header works as top spacing and is the reason adapter positions are offset
        // by one.
        val headView = View(this)
        headView.layoutParams = ViewGroup.LayoutParams(margin, margin)
        decorAdapter?.addHeaderView(headView)
        // The footer asks for the next page with isLoadMore true, so the observer appends instead
        // of clearing.
        loadMoreFooter = LoadMoreFooter {
            postGptimglist(true)
        }
        decorAdapter?.setFooterLoadMore(loadMoreFooter)

        mDatabinding.recyclerView.adapter = decorAdapter
    }

    var page = 0
    var length = 10
    val listData: MutableList<GptDIYImageBean.ListDTO> = mutableListOf()
    private var lastPosition: Int = -1
    /**
     * A refresh resets page to 0 before the increment, so it always requests page 1; a load more
     * moves, for example, from page 2 to 3, with 10 items per request.
     */
    private fun postGptimglist(isLoadMore: Boolean = false) {
        this.isLoadMore = isLoadMore
        if (!isLoadMore) {
            mDatabinding.swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page++
        mViewModel.postGptimglist(page, length)
    }

    /**
     * A new dialog is built for each tap, and its save and delete buttons act on the captured bean
     * rather than on lastPosition.
     */
    private fun createImageDetailDialog(gptDIYImageBean: GptDIYImageBean.ListDTO) {
        val dialogBinding = GptImageDetailDialogBinding.inflate(layoutInflater)
        dialogBinding.gptItemCloseDialog.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                closeGptDIYImageDialog()
            }
        })
        dialogBinding.downGptItem.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mViewModel.downLoadBitmap(gptDIYImageBean.gpt_img)
            }
        })
        dialogBinding.deleteGptItem.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mViewModel.postDelGptImg(gptDIYImageBean.gptcrt_id)
            }
        })
        dialogBinding.gptItemTitle.text =LanguageUtils.getLanguageString(R.string.my_album_prompt)
        dialogBinding.deleteGptItem.text =LanguageUtils.getLanguageString(R.string.my_delete_album)
        dialogBinding.downGptItem.text =LanguageUtils.getLanguageString(R.string.cm_save_pic)
        dialogBinding.gptItemDetail.text = StringUtils.isEmpty(gptDIYImageBean.gpt_aticle)
        ViewColorUtils.setShapeSolid(dialogBinding.gptItemImage,ViewColorUtils.getColor(R.color.white_translucent_50),ViewLayoutUtils.getDimensionDp(R.dimen.dp_4))
        GlideUtils.setImageUrl(
            ApiHelper.baseFileUrl + gptDIYImageBean.gpt_img_thumb,
            dialogBinding.gptItemImage
        )
        // The tag must match the one in closeGptDIYImageDialog, since dismissDialog finds the
        // dialog by it.
        showDialog(
            DialogFactory.createNewCustomDialog(
                dialogBinding.root,
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_300),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_480)
            ),"GPTDIYIMAGEDIALOG"
        )

    }

    /**
     * Clearing lastPosition first means a delete reply arriving after the dialog is closed removes
     * no row.
     */
    private fun closeGptDIYImageDialog() {
        lastPosition = -1
        dismissDialog(null, "GPTDIYIMAGEDIALOG")
    }

    /**
     * The empty view is created and installed only once; later calls do nothing, and emptyHit is
     * kept so switchLanguage can retranslate its text.
     */
    private fun listDataIsEmpty(){
        if(listData.isEmpty() && emptyView == null) {
            emptyView = ViewLayoutUtils.getCommonEmptyView(R.string.cr_list_null, mDatabinding.recyclerView, R.drawable.common_list_empty2, R.color.color_692E03)
            emptyHit = emptyView!!.findViewById(R.id.empty_text_hint)
            decorAdapter?.setEmptyView(emptyView)
        }
    }
}
