/*
 * Lets the user enter a search term and shows up to ten past terms as tappable tags. Submitting
 * text and tapping a tag both go through next, which gets the updated history from the view model,
 * opens the result screen with the first entry's name, and redraws the tags from that list.
 * historyFlowList is the shared in-memory history that the tag views, the clear button and these
 * updates all work on. initData must create it before any search or tag tap, because it is cast to
 * ArrayList without a null check.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.databinding.ActivitySearchServiceBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.SearchServiceViewModel
import com.lanbera.cutedogbot.widget.FlowLayout
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SearchServiceActivity : BaseActivity<ActivitySearchServiceBinding, SearchServiceViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_search_service
    }

    var historyFlowList: MutableList<CommunitySearch.MarkBean>? = null

    override fun switchLanguage() {
        mDatabinding.titleBar.etTitleSearchInput.hint = LanguageUtils.getLanguageString(R.string.hs_search_tip)
    }

    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.titleBar.titleBack, this)
        mDatabinding.titleBar.gpSearchList.setVisibility(View.VISIBLE)
        ViewColorUtils.setShapeSolid(
            mDatabinding.titleBar.vvTitleSearchBg, ViewColorUtils.getColor(R.color.color_306EE5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        )
        // A non-blank firstSearchString extra only prefills the input. No search starts until the
        // button or a tag is tapped.
        var stringExtra = intent.getStringExtra("firstSearchString")
        if (!stringExtra.isNullOrBlank()) {
            mDatabinding.titleBar.etTitleSearchInput.setText(stringExtra)
        }
    }

    override fun initData() {
        historyFlowList = ArrayList()
        initOrUpdateList(mViewModel.getSearchSealHistoryList())
    }

    override fun initClick() {
        mDatabinding.titleBar.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        mDatabinding.titleBar.tvSearchBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Blank or whitespace-only input shows an empty-input toast instead of searching.
                if (mDatabinding.titleBar.etTitleSearchInput.text.toString().isNotBlank()) {
                    next(mViewModel.addSearchBean(mDatabinding.titleBar.etTitleSearchInput.text.toString()))
                }else{
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cr_empty_input))
                }
            }
        })
        mDatabinding.ivSearchHsyDelete.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Clears the in-memory list, the tag views and the stored history string together,
                // then hides the history group so no empty panel is left.
                historyFlowList?.clear()
                mDatabinding.flSearchHsy.removeAllViews()
                MmkvManager.setSearchSealHistoryList("")
                mDatabinding.gpSearch.setVisibility(View.GONE)
            }
        })
    }

    fun next(markBean: CommunitySearch.MarkBean) {
        XLog.i("markBean.mark_name == " + markBean.mark_name)
        mDatabinding.titleBar.etTitleSearchInput.setText(markBean.mark_name)
        // Copying into a fresh list keeps newList separate from historyFlowList. Otherwise,
        // clearing historyFlowList in initOrUpdateList would empty the list it is about to copy
        // from.
        var list = ArrayList<CommunitySearch.MarkBean>()
        list.addAll(mViewModel.addToSearchTagHistoryList(markBean, historyFlowList as ArrayList<CommunitySearch.MarkBean>))
        startActivity(list)
    }

    fun startActivity(newList: List<CommunitySearch.MarkBean>) {
        var intent = Intent(this, SearchServiceResultActivity::class.java)
        var bundle = Bundle()
        // Only the first entry's name is passed on, so the returned list must be non-empty or this
        // indexing throws.
        bundle.putString("searchString", newList[0].name)
        intent.putExtras(bundle)
        startActivity(intent)

        initOrUpdateList(newList)
    }

    private fun initOrUpdateList(historyList: List<CommunitySearch.MarkBean>) {
        if (historyList.isNotEmpty()) {
            historyFlowList?.clear()
            historyFlowList?.addAll(historyList)
            mDatabinding.gpSearch.setVisibility(View.VISIBLE)
            historyFlowList?.let {
                if (it.size > 0) {
                    initFlowLayout(historyFlowList as ArrayList<CommunitySearch.MarkBean>, mDatabinding.flSearchHsy)
                }
            }

            // The history width is capped at the screen width minus the common margin and 45dp.
            // The check is posted so it runs after layout, when the measured width is known, and
            // it only narrows a layout that is wider than this limit.
            var i = ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_45)
            mDatabinding.flSearchHsy.post {
                if (mDatabinding.flSearchHsy.width > i) {
                    ViewLayoutUtils.setLayoutWidth(mDatabinding.flSearchHsy, i)
                }
            }
        } else{
            mDatabinding.gpSearch.setVisibility(View.GONE)
        }
    }

    private fun initFlowLayout(mark_list: MutableList<CommunitySearch.MarkBean>, flowLayout: FlowLayout) {
        flowLayout.removeAllViews()
        // 只保留最后 10 条记录
        if (mark_list.size > 10) {
            // Trims in place from the front. With 13 entries, num is 3 and index 0 is removed
            // three times, which leaves the last ten. Because mark_list is historyFlowList, the
            // in-memory history is shortened too.
            var num = mark_list.size - 10
            for (i in 0 until num) {
                mark_list.removeAt(0)
            }
        }
        val size = mark_list.size
        for (i in 0 until size) {
            val bean = mark_list[i]
            var view: View =
                layoutInflater.inflate(R.layout.community_search_flow_item, flowLayout, false)
            val flowTitle = view.findViewById<TextView>(R.id.tag_text)
            // Each tag stores its position, so its click looks up the entry in mark_list by that
            // index and takes the same next path as a typed search.
            flowTitle.setTag(i)
            flowTitle.text = StringUtils.isEmpty(bean.name)
            ViewColorUtils.setStore180(view, ViewColorUtils.getColor(R.color.color_text_lv2))
            flowTitle.setOnClickListener(object : MyOnClickListener(){
                override fun onNoDoubleClick(view: View) {
                    next(mark_list[flowTitle.getTag() as Int])
                }
            })
            flowLayout.addView(view)
        }

    }

    override fun createObserver() {
    }

}
