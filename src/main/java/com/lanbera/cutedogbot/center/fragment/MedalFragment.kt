/*
 * Shows a user's medals in a grid and swaps between the grid and an empty-state view. initView
 * builds the RecyclerView, wrapping MedalAdapter in a DecorAdapter with a spacer header, and
 * initData requests medals through postOthMedal; pull-to-refresh repeats that request. The view
 * model's LiveData observer stops the refresh spinner, passes the result to
 * NewPersonalCenterActivity when that is the host, copies non-empty results into the shared
 * listData, and then setBlurViewHeight chooses which view to show. userId, itemCount and
 * recyclerViewWidth are read during setup, so they must be set before the view is initialized.
 */
package com.lanbera.cutedogbot.center.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.GridBuilder
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.adpter.MedalAdapter
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.center.viewmodel.MedalViewModel
import com.lanbera.cutedogbot.databinding.FragmentMedalBinding
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.util.ArrayList

class MedalFragment : BaseFragment<FragmentMedalBinding, MedalViewModel>() {
    /**
     * -1 means unset; the first request replaces it with the stored user id and keeps it for later
     * refreshes.
     */
    var userId = -1
    var emptyHit: TextView? = null// 无数据
    var medalAdapter: DecorAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    /**
     * Grid span count; a value of 1 also caps the list's width in initRecyclerView.
     */
    var itemCount = 2
    var recyclerViewWidth = 0
    /**
     * The same list object is handed to MedalAdapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    val listData: MutableList<MedalBean.ListDTO> = ArrayList()


    override fun switchLanguage() {
        emptyHit?.text = LanguageUtils.getLanguageString(R.string.my_other_medal_null)
        medalAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medal
    }

    override fun initClick() {
    }

    override fun createObserver() {
        mViewModel.medalBeanLiveData.observe(this) { bean: MedalBean? ->
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            val baseActivity = baseActivity
            if (baseActivity is NewPersonalCenterActivity) {
                baseActivity.upDataLoonaInfo(bean)
            }
            // A null or empty result leaves listData as it was, so a refresh that returns nothing
            // keeps the earlier medals on screen.
            if (bean?.list != null && bean.list.isNotEmpty()) {
                listData.clear()
                listData.addAll(bean.list)
                medalAdapter?.notifyDataSetChanged()
            }
            setBlurViewHeight()
        }
    }

    override fun initView() {
        emptyView = mDataBinding.rightEmpty
        recyclerView = mDataBinding.recyclerView
        initRecyclerView()
    }

    override fun initData() {
        postOthMedal()
    }

    private fun initRecyclerView() {
        mDataBinding.swipeRefreshLayout.setOnRefreshListener { postOthMedal() }
        if (itemCount == 1) {
            // E.g. with recyclerViewWidth 450 px and dp_300 resolving to 300 px the list becomes
            // 300 px wide; with 250 px it stays 250.
            recyclerViewWidth = Math.min(ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), recyclerViewWidth)
            ViewLayoutUtils.setLayoutWidth(mDataBinding.recyclerView, recyclerViewWidth)
        }
        mDataBinding.recyclerView.addItemDecoration(GridBuilder(context).setSpace(20f).build())
        val gridLayoutManager = GridLayoutManager(fragmentContext, itemCount)
        mDataBinding.recyclerView.layoutManager = gridLayoutManager
        mDataBinding.recyclerView.itemAnimator = null

        val dp20 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        val header = View(fragmentContext).apply { layoutParams = ViewGroup.LayoutParams(dp20, dp20) }

        medalAdapter = DecorAdapter(MedalAdapter(listData, baseActivity)).apply { addHeaderView(header) }
        mDataBinding.recyclerView.adapter = medalAdapter
    }

    private fun postOthMedal() {
        mDataBinding.swipeRefreshLayout.isRefreshing = true
        if (userId == -1) {
            userId = MmkvManager.getUserId()
        }
        mViewModel.postOthMedal(userId)
    }

    private fun setEmptyView() {
        val size = listData.size
        listData.clear()
        // size is taken before clearing so the removal reports how many rows went; when reached
        // from setBlurViewHeight the list is already empty, so it is 0 there.
        medalAdapter?.notifyItemRangeRemoved(0, size)
        setRightEmptyViewVisibly(emptyView, recyclerView)
    }

    fun setBlurViewHeight() {
        if (listData.isNotEmpty())
            setRightEmptyViewGone(recyclerView, emptyView)
        else setEmptyView()
    }


    /**
     * 右侧空页面布局隐藏
     */
    private fun setRightEmptyViewGone(visiblyView: View?, goneView: View?) {
        visiblyView?.visibility = View.VISIBLE
        goneView?.visibility = View.GONE
    }

    /**
     * 右侧无数据页面显示
     */
    private fun setRightEmptyViewVisibly(visiblyView: View?, goneView: View?) {
        goneView?.visibility = View.GONE
        visiblyView?.visibility = View.VISIBLE
        val emptyImage = visiblyView?.findViewById<ImageView>(R.id.empty_image)
        emptyImage?.setImageResource(R.drawable.common_list_empty2)
        // Kept so switchLanguage can retranslate the hint; until the empty view has been shown
        // once, emptyHit is null and a language switch only refreshes the adapter.
        emptyHit = visiblyView?.findViewById(R.id.empty_text_hint)
        emptyHit?.text = LanguageUtils.getLanguageString(R.string.my_other_medal_null)
    }
}
