/*
 * Shows the user's generated images in a paged grid. Pages are loaded through PersonalDIYViewModel
 * and drawn by a DecorAdapter that adds a spacer header and a load-more footer. postGptimglist
 * sets page and isLoadMore before each request, and the imageListLiveData observer reads both to
 * decide whether to replace or append listData. Tapping an item opens a detail dialog and records
 * its index in lastPosition; the delete observer uses that index to remove the item, then closes
 * the dialog, which resets it. Because of the header, adapter positions are list index plus one.
 */
package com.lanbera.cutedogbot.center.fragment

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.GridBuilder
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.adpter.PersionalDIYAdapter
import com.lanbera.cutedogbot.center.bean.GptDIYImageBean
import com.lanbera.cutedogbot.center.viewmodel.PersonalDIYViewModel
import com.lanbera.cutedogbot.databinding.FragmentPersonaldiyBinding
import com.lanbera.cutedogbot.databinding.GptImageDetailDialogBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import kotlin.math.min

/**
 *  GPT创作相关功能
 *
 */
class PersonalDIYFragment : BaseFragment<FragmentPersonaldiyBinding, PersonalDIYViewModel>() {

    /**
     * Span count for the grid; a value of 1 also narrows the list width in initRecyclerView.
     */
    var itemCount: Int = 2  //列数
    val listData = mutableListOf<GptDIYImageBean.ListDTO>()        //列表数据
    private var decorAdapter: DecorAdapter? = null
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    var recyclerViewWidth = 0
    var emptyView: View? = null
    var emptyHit: AppCompatTextView? = null

    var page = 0
    private var isLoadMore = false
    private var recyclerView: RecyclerView? = null
    /**
     * Page size sent with each request; a reply shorter than this is taken as the last page.
     */
    var length = 10
    /**
     * Index in listData of the item whose detail dialog is open, or -1 when none is open.
     */
    private var lastPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_personaldiy
    }

    override fun switchLanguage() {
        loadMoreFooter?.updateLanguage()
        emptyHit?.text = LanguageUtils.getLanguageString(R.string.cr_list_null)
        // Rebinds the item rows so their text follows the new language; it starts at 1 to skip the
        // header.
        decorAdapter?.notifyItemRangeChanged(1, listData.size)
    }

    override fun initClick() {
    }

    override fun initView() {
        recyclerView = mDataBinding.recyclerView
        initRecyclerView()
    }

    override fun initData() {
        postGptimglist()
    }

    override fun createObserver() {
        mViewModel.imageListLiveData.observe(this) {
            // A refresh replaces the list and re-enables the footer, while a load-more keeps the
            // earlier pages.
            if (!isLoadMore) {
                mDataBinding.swipeRefreshLayout.isRefreshing = false
                listData.clear()
                loadMoreFooter?.setLoadMore(true)
            }
            if (it?.list != null && it.list.isNotEmpty()) {
                listData.addAll(it.list)
                // For example, with length 10 a page of 4 items means there are no further pages,
                // so the footer stops asking.
                if (it.list.size < length) {
                    loadMoreFooter?.onEmpty()
                } else {
                    loadMoreFooter?.onSuccess()
                }
                // Later pages insert only the new rows. With 10 old and 10 new items,
                // listData.size is 20, so the insert starts at 20 - 10 + 1 = 11, because the
                // header holds position 0.
                if (page != 1) {
                    decorAdapter?.apply {
                        notifyItemRangeInserted(listData.size - it.list.size + 1, it.list.size)
                    }
                }
            } else {
                listDataIsEmpty()
                loadMoreFooter?.onEmpty()
            }
            // The first page redraws everything, since clear() may have dropped rows the adapter
            // was still showing.
            if (page == 1) {
                decorAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.deleteGptImage.observe(this) { bean ->
            if (bean != null) {  //删除成功
                ToastUtils.showSuccess(R.string.cr_cm_delete_success)
                // Relies on lastPosition set when the detail dialog was opened for this item. It is
                // -1 once the dialog was closed before the reply, and then nothing is removed here.
                if (lastPosition in listData.indices) {
                    // For a 5-item list, deleting index 2 removes adapter position 3. The 4 - 2 =
                    // 2 rows after it are then rebound so the positions they hold shift down.
                    listData.removeAt(lastPosition)
                    decorAdapter?.notifyItemRemoved(lastPosition + 1)
                    decorAdapter?.notifyItemRangeChanged(lastPosition + 1, listData.size - lastPosition)
                }
                listDataIsEmpty()   //判断是否删除完了
                // Runs after the removal because it resets lastPosition to -1.
                closeGptDIYImageDialog()
            } else {
                ToastUtils.showFailed(R.string.cr_delete_fail)
            }
        }
        mViewModel.requestFailed.observe(this) {
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            loadMoreFooter?.setNoMoreText("")
        }
    }

    private fun initRecyclerView() {
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            postGptimglist()
        }
        // A single column is limited to the smaller of dp_300 and recyclerViewWidth.
        if (itemCount == 1) {
            recyclerViewWidth =
                min(
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), recyclerViewWidth
                )
            ViewLayoutUtils.setLayoutWidth(
                mDataBinding.recyclerView, recyclerViewWidth
            )
        }
        mDataBinding.recyclerView.addItemDecoration(
            GridBuilder(context).setSpace(20f)
                .build()
        )

        val manager = GridLayoutManager(getFragmentContext(), itemCount)
        mDataBinding.recyclerView.layoutManager = manager
        mDataBinding.recyclerView.itemAnimator = null

        // The click position is treated as a listData index and is checked against the list size
        // before use.
        decorAdapter = DecorAdapter(PersionalDIYAdapter(listData) { position ->
            XLog.i("position==$position")
            if (listData.size > position) {
                val itemData = listData[position]
                if (itemData != null) {
                    createImageDetailDialog(itemData)
                    lastPosition = position
                }
            }
        })
        val dp20 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        // A 20dp square blank view serves as the header; it is the reason every adapter position
        // is offset by one.
        val header = View(getFragmentContext())
        header.layoutParams = ViewGroup.LayoutParams(dp20, dp20)
        decorAdapter?.addHeaderView(header)

        // The footer callback requests the next page and keeps the current rows.
        loadMoreFooter = LoadMoreFooter {
            postGptimglist(true)
        }
        decorAdapter?.setFooterLoadMore(loadMoreFooter)
        mDataBinding.recyclerView.adapter = decorAdapter
    }

    private fun postGptimglist(isLoadMore: Boolean = false) {
        this.isLoadMore = isLoadMore
        // A refresh resets page to 0 and then increments it, so it always asks for page 1; a
        // load-more only increments.
        if (!isLoadMore) {
            mDataBinding.swipeRefreshLayout.isRefreshing = true
            page = 0        //刷新
        }
        page++
        mViewModel.postGptimglist(page, length)
    }

    private fun createImageDetailDialog(gptDIYImageBean: GptDIYImageBean.ListDTO) {
        val gptImageDetailDialogBinding =
            GptImageDetailDialogBinding.inflate(layoutInflater)

        // The close, download and delete buttons act on the item captured here. Delete only sends
        // the request, and the list changes when deleteGptImage reports back.
        gptImageDetailDialogBinding.gptItemCloseDialog.setOnClickListener(object :
            MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                closeGptDIYImageDialog()
            }
        })

        gptImageDetailDialogBinding.downGptItem.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mViewModel.downLoadBitmap(gptDIYImageBean.gpt_img)
            }
        })

        gptImageDetailDialogBinding.deleteGptItem.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mViewModel.postDelGptImg(gptDIYImageBean.gptcrt_id)
            }
        })

        gptImageDetailDialogBinding.apply {
            gptItemTitle.text = LanguageUtils.getLanguageString(R.string.my_album_prompt)
            deleteGptItem.text = LanguageUtils.getLanguageString(R.string.my_delete_album)
            downGptItem.text = LanguageUtils.getLanguageString(R.string.cm_save_pic)
        }
        gptImageDetailDialogBinding.gptItemDetail.text =
            StringUtils.isEmpty(gptDIYImageBean.gpt_aticle)
        ViewColorUtils.setShapeSolid(
            gptImageDetailDialogBinding.gptItemImage,
            ViewColorUtils.getColor(R.color.white_translucent_50), ViewLayoutUtils.getDimensionDp(R.dimen.dp_4)
        )
        // The dialog shows the thumbnail by joining the base file URL with the item's thumb path,
        // while download uses gpt_img.
        GlideUtils.setImageUrl(
            ApiHelper.baseFileUrl + gptDIYImageBean.gpt_img_thumb,
            gptImageDetailDialogBinding.gptItemImage
        )


        // The dialog is only shown when the host is a BaseActivity, and its tag must match the one
        // in closeGptDIYImageDialog.
        val dialog = DialogFactory.createNewCustomDialog(
            gptImageDetailDialogBinding.root, ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_300
            ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_480)
        )
        val activity: FragmentActivity? = (baseActivity)
        if (activity is BaseActivity<*, *>) {
            activity.showDialog(
                dialog, "GPTDIYIMAGEDIALOG"
            )
        }
    }

    private fun closeGptDIYImageDialog() {
        val activity: FragmentActivity? = (baseActivity)
        if (activity is BaseActivity<*, *>) {
            // Clearing lastPosition here makes a delete reply that arrives after closing remove
            // nothing.
            lastPosition = -1
            activity.dismissDialog(null, "GPTDIYIMAGEDIALOG")
        }
    }


    //列表数据为空
    private fun listDataIsEmpty() {
        // The empty view is built once and kept. emptyHit holds its text view so that
        // switchLanguage can translate it again.
        if (listData.isEmpty() && emptyView == null) {
            emptyView = ViewLayoutUtils.getCommonEmptyView(
                R.string.cr_list_null,
                mDataBinding.recyclerView as ViewGroup,
                R.drawable.common_list_empty2,
                R.color.color_692E03
            )
            emptyHit = emptyView?.findViewById(R.id.empty_text_hint)
            decorAdapter?.setEmptyView(emptyView)
        }
    }

}
