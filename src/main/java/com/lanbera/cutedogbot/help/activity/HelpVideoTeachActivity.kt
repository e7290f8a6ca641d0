/*
 * Shows a paged, three-column grid of help video courses with pull-to-refresh and a load-more
 * footer, and opens the player screen when an item is tapped. initData builds the list and then
 * requests the first page. getVideoTeach moves the page counter and asks the view model for a page
 * of `length` items. The helpBean observer merges each result into mListData, the list handed to
 * the adapter. The isLoadMore flag set by each request decides whether the observer replaces or
 * appends, and requestFailed steps the page counter back after a failed load-more.
 */
package com.lanbera.cutedogbot.help.activity

import android.content.Intent

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.aliya.adapter.DecorAdapter
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityHelpVideoteachBinding
import com.lanbera.cutedogbot.help.adapter.ProblemVideoTeachAdapter
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.help.viewmodel.ProblemVideoTeachViewModel
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ViewLayoutUtils

class HelpVideoTeachActivity : BaseCommonTitleActivity<ActivityHelpVideoteachBinding,ProblemVideoTeachViewModel>(){
    private var mAdapter: DecorAdapter? = null
    private lateinit var mVideoAdapter : ProblemVideoTeachAdapter
    private lateinit var loadMoreFooter: LoadMoreFooter<Any>
    /**
     * Read by the click handler and changed in place by the observers, which clear and append to
     * it but never reassign it.
     */
    private var mListData:MutableList<VideoTeachBean.CourseListDTO> = mutableListOf()
    /**
     * Page number of the last request: 0 before any request, and reset to 0 before the increment
     * so that a refresh asks for page 1.
     */
    private var page = 0
    /**
     * Page size; a response with fewer items than this means there are no more pages.
     */
    private var length = 10
    /**
     * Set by each request and read by both observers, so a response is handled in the mode of the
     * most recent request.
     */
    private var isLoadMore = false

    override fun getLayoutId() = R.layout.activity_help_videoteach

    override fun initData() {
        GlideUtils.setImageUrl(R.drawable.home_bg,mDatabinding.ivBg)
        initRecyclerView()
        getVideoTeach(false)
    }

    override fun initClick() {

    }

    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.hs_btn_teachvideo)
    }

    override fun createObserver() {

        mViewModel.helpBean.observe(this, Observer {
            dismissLoading()
            // Checked before this response is merged, so it looks at the list as it was before.
            if (mListData.isEmpty()){
                mAdapter?.setEmptyView(ViewLayoutUtils.getCommentEmptyView(mDatabinding.homeListRv))
            }
            mDatabinding.homeRefreshSwiperefreshlayout.isRefreshing = false
            // A refresh drops the old items and re-enables load-more before the new page is added.
            if (!isLoadMore){
                mListData.clear()
                loadMoreFooter.setLoadMore(true)
            }
            if(it != null && it.course_list.isNotEmpty()){
                mListData.addAll(it.course_list)
                // With length 10, a page of 7 items puts the footer in its end state; a full page
                // of 10 leaves load-more enabled.
                if (it.course_list.size < length){
                    loadMoreFooter.onEmpty()
                }else{
                    loadMoreFooter.onSuccess()
                }
                // Later pages are announced as a range inserted at the end. For example, a list of
                // 20 after adding 10 items gives start 10 and count 10. Page 1 is covered by the
                // full refresh below.
                if (page != 1){
                    mAdapter?.apply {
                        notifyItemRangeInserted(
                            mListData.size - it.course_list.size, it.course_list.size
                        )
                    }
                }
            }else{
                if (mListData.isEmpty()){
                    mAdapter?.setEmptyView(ViewLayoutUtils.getCommonEmptyView(R.string.cr_list_null,mDatabinding.homeListRv))
                }else{
                    loadMoreFooter.onEmpty()
                }
            }
            if (page == 1){
                mAdapter?.notifyDataSetChanged()
            }

        })

       mViewModel.requestFailed.observe(this, Observer {
           dismissLoading()
           mDatabinding.homeRefreshSwiperefreshlayout.isRefreshing = false
           // Undoes the increment from getVideoTeach, so the next load-more asks for the same page
           // again.
           if (isLoadMore) page--
           loadMoreFooter.onError("",1)
       })
    }

    private fun getVideoTeach(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        showLoading("")
        // When offline, no request is sent; after one second the list is emptied and a disconnect
        // view is shown.
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.homeListRv.postDelayed({
                mListData.clear()
                mDatabinding.homeRefreshSwiperefreshlayout.isRefreshing = false
                mAdapter?.setEmptyView(
                    ViewLayoutUtils.getNetDisconnectView(
                        mDatabinding.homeListRv,
                        LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)
                    )
                )
                mAdapter?.notifyDataSetChanged()
                dismissLoading()
            }, 1000)
        } else {
            if (!isLoadMore) {
                mDatabinding.homeRefreshSwiperefreshlayout.isRefreshing = true
                page = 0
            }
            page++

            mViewModel.getVideoTeachList(page,length)
        }
    }

    private fun initRecyclerView(){
        mDatabinding.homeRefreshSwiperefreshlayout.isRefreshing = false
        mDatabinding.homeRefreshSwiperefreshlayout.setOnRefreshListener {
           getVideoTeach(false)
        }
        val margin = ViewLayoutUtils.getMargin(this)
        mDatabinding.homeListRv.setPadding(margin, 0, 0, 0)
        mVideoAdapter = ProblemVideoTeachAdapter(mListData,this) {
            // Ignores a tap whose position lies past the end of the current list.
            if (mListData.size>it) {
                startActivity(Intent(this,SubTitleVideoPlayActivity::class.java).apply {
                    putExtra("videoUrl",mListData[it].video_path)
                    putExtra("videoThum",mListData[it].pic_path)
                    putExtra("title",mListData[it].title)
                    putExtra("course_id",mListData[it].course_id)
                    putExtra("subtitleDownLoadUrl",mListData[it].caption)
                })
            }
        }



        mAdapter = DecorAdapter(mVideoAdapter)
        mDatabinding.homeListRv.layoutManager = GridLayoutManager(this, 3)
        mDatabinding.homeListRv.adapter = mAdapter
        // Reaching the footer asks for the next page.
        loadMoreFooter = LoadMoreFooter {
            getVideoTeach(true)
        }
        mAdapter?.setFooterLoadMore(loadMoreFooter)


    }
}
