/*
 * Shows a user's medals in a grid, grouped under tabs: one tab built from the response's user_list
 * and one for each non-empty key of robot_list. postOthMedal requests the data; pull-to-refresh
 * and switchLanguage both call it. createObserver receives the MedalBean from
 * mViewModel.medalBeanLiveData, rebuilds tabList, fills the grid from the user tab and then
 * rebuilds the tab views. setRecyclerViewData splits a list into two sections, each headed by a
 * synthetic overlay item, and writes them into listData, which MedalAdapter, the item decoration
 * and the span lookup all read. A non-empty section needs medalAdapter, which is created in
 * initRecyclerView, because its TYPE_OVERLAY is read through medalAdapter!!.
 */
package com.lanbera.cutedogbot.home.activity

import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliya.adapter.divider.OverlayItemDecoration
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.center.adpter.MedalAdapter
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.center.viewmodel.MedalViewModel
import com.lanbera.cutedogbot.databinding.ActivityLoonaMediaActivityBinding
import com.lanbera.cutedogbot.home.bean.LoonaMediaTabBean
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Loona媒体
 * */
class LoonaMediaActivity : BaseCommonTitleActivity<ActivityLoonaMediaActivityBinding, MedalViewModel>() {

    // Context has a getUserId() of its own (the system user); the JVM names keep them apart.
    @get:JvmName("getMediaUserId") @set:JvmName("setMediaUserId")
    var userId: Int = -1
    private var recyclerView: RecyclerView? = null
    /**
     * MedalAdapter, the item decoration and the click listener all hold this same list, so it is
     * only cleared and refilled in place, never reassigned.
     */
    val listData: MutableList<MedalBean.ListDTO?>

    /**
     * Index i of tabList pairs with index i of tabViewList, and switchTab relies on that pairing,
     * so initTabData rebuilds both together.
     */
    var tabList: MutableList<LoonaMediaTabBean>? = null
    var tabViewList = mutableListOf<AppCompatTextView>()
    private var emptyView: View? = null
    /**
     * Position in listData of the item whose flag is 2, or -1 when there is none. Each call to
     * setRecyclerViewData resets it, and the dialog callback moves it.
     */
    var peidaiPosition = -1

    /**
     * Hint text inside the empty view. It stays null until listDataIsEmpty first creates that
     * view, so switchLanguage only updates it after that.
     */
    var emptyHit: TextView? = null

    init {
        this.listData = ArrayList()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_loona_media_activity
    }


    /**
     * Updates the empty hint if it exists, then fetches again so the tab names taken from string
     * resources are rebuilt in the current language.
     */
    override fun switchLanguage() {
        emptyHit?.setText(LanguageUtils.getLanguageString(R.string.my_other_medal_null))
        postOthMedal()
    }

    override fun initClick() {


    }

    override fun initView() {
        super.initView()
        recyclerView = mDatabinding.recyclerView
        // -1 means no id was set before the screen was built, so the stored id is used. A value
        // set earlier through the public setter is kept.
        if (userId == -1) userId = MmkvManager.getUserId()

        // The tab row's left margin is the common margin plus 44dp.
        ViewLayoutUtils.setLeftMargen(
            mDatabinding.horizontalScrollView,
            ViewLayoutUtils.getMargin(this) + ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_44
            )
        )
        ViewLayoutUtils.setCommRightMargen(
            mDatabinding.horizontalScrollView, this
        )
        initRecyclerView()
    }

    /**
     * Needs a non-null tabList. Each tab is styled from its bean's isSelect and is followed by an
     * 8dp-wide spacer View. tabLinear therefore holds two children per tab, while tabViewList gets
     * only the text views so that its indices match tabList.
     */
    private fun initTabData() {
        mDatabinding.tabLinear.removeAllViews()
        tabViewList.clear()
        for (i in tabList!!.indices) {
            val bean = tabList!![i]
            val appCompatTextView = AppCompatTextView(this).apply {
                gravity = Gravity.CENTER
            }
            ViewLayoutUtils.setTextSize(
                this, appCompatTextView, R.dimen.dp_14
            )
            if (bean.isSelect) {
                appCompatTextView.setTextColor(ViewColorUtils.getColor(R.color.white))
                appCompatTextView.background = ViewLayoutUtils.getDrawable(
                    this, R.drawable.community_nav_tab_bg_select
                )

                ViewLayoutUtils.setTypeface(appCompatTextView, Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                appCompatTextView.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                appCompatTextView.background = ViewLayoutUtils.getDrawable(
                    this, R.drawable.community_nav_tab_bg_nor
                )
                ViewLayoutUtils.setTypeface(appCompatTextView, Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            ViewLayoutUtils.setDrawableLeft(appCompatTextView, bean.icon)
            appCompatTextView.text = bean.tabName
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val px = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
            val px2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_4)
            appCompatTextView.setPadding(px, px2, px, px2)
            appCompatTextView.compoundDrawablePadding = px2
            appCompatTextView.layoutParams = layoutParams
            ViewLayoutUtils.setRightMargen(appCompatTextView, ViewLayoutUtils.getDimensionDp(R.dimen.dp_8))
            val view = View(this)
            appCompatTextView.setOnClickListener {
                switchTab(bean)
            }

            tabViewList.add(appCompatTextView)

            view.layoutParams =
                ConstraintLayout.LayoutParams(ViewLayoutUtils.getDimensionDp(R.dimen.dp_8), 1)
            mDatabinding.tabLinear.addView(appCompatTextView)
            mDatabinding.tabLinear.addView(view)
        }
    }

    /**
     * Restyles every tab and marks only the matching bean as selected. The grid is refilled from
     * the matching tab's list, which also resets peidaiPosition.
     */
    private fun switchTab(loonaMediaTabBean: LoonaMediaTabBean) {
        for (i in tabList!!.indices) {
            val bean = tabList!![i]
            val view = tabViewList[i]
            if (bean == loonaMediaTabBean) {
                bean.isSelect = true
                view.background = ViewLayoutUtils.getDrawable(
                    this, R.drawable.community_nav_tab_bg_select
                )
                view.setTextColor(ViewColorUtils.getColor(R.color.white))
                setRecyclerViewData(loonaMediaTabBean.list)
                ViewLayoutUtils.setTypeface(view, Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                view.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                bean.isSelect = false
                view.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
                ViewLayoutUtils.setTypeface(view, Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }

    var medalAdapter: MedalAdapter? = null

    /**
     * Builds the adapter, the click handling, the spacing decoration and the grid layout. They all
     * share listData and itemCount.
     */
    private fun initRecyclerView() {
        ViewLayoutUtils.setCommRightMargen(
            mDatabinding.recyclerView, this
        )
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            postOthMedal()
        }

        val margin = ViewLayoutUtils.getMargin(this)
        val width: Int = ViewLayoutUtils.getWidth() - margin * 2
        // Columns come from integer division of the usable width by the dp_220 width. For example,
        // a 1080px width with 40px margins gives 1000px, and with dp_220 at 330px that makes 3
        // columns.
        val itemCount = width / ViewLayoutUtils.getDimensionDp(R.dimen.dp_220)
        medalAdapter = MedalAdapter(userId, listData, this, itemCount, width)

        // The item click listener is set only when the shown user is the logged-in user. For
        // anyone else, clicks do nothing.
        if (userId == UserInfoUtils.getUserId()) {
            medalAdapter!!.setOnItemClickListener { view: View?, position: Int ->
                XLog.i("medalAdapter=MedalAdapter  position==" + position + "     peidaiPosition==" + peidaiPosition)
                // Overlay header rows are skipped, and the size and null checks keep out positions
                // that no longer hold an item.
                if (listData.size > position && listData[position] != null
                    && (listData[position]!!.viewType != medalAdapter!!.TYPE_OVERLAY)
                ) {
                    val medalBean = listData[position]!!
                    DialogFactory.showMedalPeiDaiDialog(medalBean) {
                        // After the dialog's callback, the previously stored item gets flag 1 and
                        // is redrawn, but only if it is a different, still valid position. The
                        // clicked item is then redrawn and becomes the stored position.
                        if (peidaiPosition != -1 && peidaiPosition != position && peidaiPosition < listData.size) {
                            val medalBeanItem = listData[peidaiPosition]
                            medalBeanItem?.flag = 1
                            medalAdapter!!.notifyItemChanged(peidaiPosition)
                        }
                        medalAdapter!!.notifyItemChanged(position)
                        peidaiPosition = position
                    }
                }
            }
        }
        val dp10 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        mDatabinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Only items whose decorationGroupId is 0 or more get spacing; setRecyclerViewData
                // sets -1 on the overlay headers. Each spaced item gets a 10dp bottom. Its column
                // is its index in the section modulo itemCount: with 3 columns, index 0 gets the
                // left margin, index 2 the right margin and index 4 gets 10dp on both sides.
                if (listData.size > position && listData[position] != null) {
                    val medalBean = listData[position]
                    if (medalBean!!.decorationGroupId >= 0) {
                        XLog.i(
                            "addItemDecoration  position==" + position + "      medalBean.index==" + medalBean.index + "   medalBean!!.title==" + StringUtils.isEmpty(
                                medalBean.title
                            ) + "       medalBean!!.lockNumber==" + medalBean.lockNumber + "    medalBean.index%itemCount==" + medalBean.index % itemCount
                        )
                        outRect.bottom = dp10
                        if (medalBean.index % itemCount == 0) {
                            outRect.left = margin
                        } else if (medalBean.index % itemCount == itemCount - 1) {
                            outRect.right = margin
                        } else {
                            outRect.right = dp10
                            outRect.left = dp10
                        }
                    }
                }
            }
        })
        mDatabinding.recyclerView.addItemDecoration(OverlayItemDecoration())


        // overlay rows take the full row width
        val gridLayoutManager = GridLayoutManager(this, itemCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Overlay headers fill the whole row, so with itemCount 3 a header spans 3 and
                // each medal spans 1.
                val viewType = medalAdapter?.getAbsItemViewType(position)
                return if (medalAdapter?.TYPE_OVERLAY == viewType) gridLayoutManager.spanCount else 1
            }
        }
        mDatabinding.recyclerView.layoutManager = gridLayoutManager
        // Without an item animator, the notifyItemChanged calls from the dialog callback redraw
        // items without a change animation.
        mDatabinding.recyclerView.itemAnimator = null
        mDatabinding.recyclerView.adapter = medalAdapter
    }

    /**
     * Each result stops the refresh spinner and replaces every tab.
     */
    override fun createObserver() {
        mViewModel.medalBeanLiveData.observe(
            this
        ) { medalBean: Any? ->
            val bean = medalBean as MedalBean?
            mDatabinding.swipeRefreshLayout.setRefreshing(false)
            if (tabList == null) tabList = ArrayList()
            tabList!!.clear()
            // The user tab always comes first and starts selected, and the grid is filled from its
            // list straight away.
            val mediaTabBean =
                LoonaMediaTabBean(bean?.user_list, LanguageUtils.getLanguageString
                    (R.string.user_media), true, R.drawable.icon_media_people)
            tabList!!.add(mediaTabBean)
            setRecyclerViewData(bean?.user_list)

            val robotList = bean?.robot_list
            // Each robot_list entry with a non-empty key becomes an unselected tab named by that
            // key. Entries with an empty key are dropped.
            if (robotList != null) for ((key, value) in robotList) if (!TextUtils.isEmpty(key)) tabList!!.add(
                LoonaMediaTabBean(value, key, false, R.drawable.icon_media_loona))
            initTabData()
        }
    }

    /**
     * Items with a non-zero flag go into the first section and flag 0 items into the second. When
     * viewing another user, flag 0 items are left out. A null or empty list just leaves listData
     * empty.
     */
    private fun setRecyclerViewData(list: List<MedalBean.ListDTO?>?) {
        listData.clear()
        peidaiPosition = -1
        if (!(list == null || list.isEmpty())) {
            val flag_0 = ArrayList<MedalBean.ListDTO>()
            val flag_other: MutableList<MedalBean.ListDTO> = ArrayList()
            for (i in list.indices) {
                val mediaBean = list[i] ?: continue
                if (userId == UserInfoUtils.getUserId() || mediaBean.flag != 0) {
                    if (mediaBean.flag != 0) {
                        flag_other.add(mediaBean)
                    } else {
                        flag_0.add(mediaBean)
                    }
                }
            }

            // The header stores the section's flag and its item count in lockNumber. Each item's
            // index is its place in the section minus the header: for [header, a, b], a gets 0 and
            // b gets 1, which the spacing decoration uses as columns.
            if (flag_other.isNotEmpty()) {
                // overlay header of the group
                val otherDto = MedalBean.ListDTO()
                otherDto.viewType = medalAdapter!!.TYPE_OVERLAY
                otherDto.flag = 1
                otherDto.lockNumber = flag_other.size
                otherDto.decorationGroupId = -1
                flag_other.add(0, otherDto)

                for (i in flag_other.indices) {
                    val medalBean = flag_other[i] ?: continue
                    if (medalBean.flag == 2) {
                        // This section is added first to the emptied listData, so i equals the
                        // item's adapter position. If several items have flag 2, the last one is
                        // kept.
                        peidaiPosition = i
                    }
                    if (medalBean.viewType != medalAdapter!!.TYPE_OVERLAY) medalBean.index = i - 1
                }

            }
            listData.addAll(flag_other)
            if (flag_0.isNotEmpty()) {
                val otherDto = MedalBean.ListDTO()
                otherDto.viewType = medalAdapter!!.TYPE_OVERLAY
                otherDto.flag = 0
                otherDto.lockNumber = flag_0.size
                otherDto.decorationGroupId = -1
                flag_0.add(0, otherDto)

                for (i in flag_0.indices) {
                    val medalBean = flag_0[i] ?: continue
                    if (medalBean.viewType != medalAdapter!!.TYPE_OVERLAY) medalBean.index = i - 1
                }
            }
            // The flag 0 section follows the first one, and its indices restart at 0 after its own
            // header.
            listData.addAll(flag_0)
        }
        // A full refresh is needed because both the contents and the length of the list may
        // change.
        medalAdapter?.notifyDataSetChanged()
        listDataIsEmpty()
    }

    override fun initData() {
    }


    /**
     * Shows the spinner until the observer receives the result and turns it off.
     */
    private fun postOthMedal() {
        mDatabinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.postOthMedal(userId)
    }

    /**
     * The empty view is created and handed to the adapter only once. Later calls find emptyView
     * already set and do nothing, even when the list is empty again.
     */
    private fun listDataIsEmpty() {
        if (listData.isEmpty() && emptyView == null) {
            emptyView = ViewLayoutUtils.getCommonEmptyView(
                R.string.cr_list_null,
                mDatabinding.recyclerView,
                R.drawable.common_list_empty2, R.color.color_692E03
            )
            emptyHit = emptyView!!.findViewById(R.id.empty_text_hint)
            if (medalAdapter != null) medalAdapter!!.setEmptyView(emptyView)
        }
    }
}
