/*
 * Shows the results of a help search. It reads the query from the launching intent, asks the view
 * model for matching courses and help articles, and fills a three-column video grid and a text
 * list when the observed result arrives. The activity keeps both lists itself: the observer clears
 * and refills them, then notifies the adapters, and the click handlers read the tapped entry from
 * the same lists by position. Tapping a video opens the player screen and tapping an article opens
 * the problem detail screen. Both the back arrow and the search bar close the activity.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.adapter.DecorAdapter
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivitySearchServiceResultBinding
import com.lanbera.cutedogbot.help.activity.ProblemDetailActivity
import com.lanbera.cutedogbot.help.activity.VideoPlayDetailsActivity
import com.lanbera.cutedogbot.setting.home.adapter.SearchServiceTxtAdapter
import com.lanbera.cutedogbot.setting.home.adapter.SearchServiceVideoAdapter
import com.lanbera.cutedogbot.setting.home.bean.SalesCourse
import com.lanbera.cutedogbot.setting.home.bean.SalesHelp
import com.lanbera.cutedogbot.setting.home.viewmodel.SearchServiceResultViewModel
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SearchServiceResultActivity :
    BaseActivity<ActivitySearchServiceResultBinding, SearchServiceResultViewModel>() {
    private val mListVideo: MutableList<SalesCourse> = ArrayList()
    private val mListTxt: MutableList<SalesHelp> = ArrayList()
    private var mAdapterVideo: SearchServiceVideoAdapter? = null
    private var mAdapterTxt: SearchServiceTxtAdapter? = null

    private var decorAdapterTxt: DecorAdapter? = null
    /**
     * Stays null until initData reads the intent extra, so switchLanguage only rewrites the result
     * header once a non-blank query is known.
     */
    private var searchString: String? = null

    override fun switchLanguage() {
        mDatabinding.titleBar.tvGoSearchTitle.text = LanguageUtils.getLanguageString(R.string.hs_search_result)
        mDatabinding.titleBar.tvGoSearch.text = LanguageUtils.getLanguageString(R.string.hs_search_tip)
        if (!searchString.isNullOrBlank()) {
            mDatabinding.tvAboutResult.text = LanguageUtils.getLanguageString(R.string.hs_answer_tip, searchString)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search_service_result

    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.titleBar.titleBack, this)
        mDatabinding.titleBar.gpSearchResult.visibility = View.VISIBLE
        ViewColorUtils.setShapeSolid(
            mDatabinding.titleBar.vvGoSearchBg,
            ViewColorUtils.getColor(R.color.color_306EE5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        )

        ViewColorUtils.setShapeSolid(
            mDatabinding.rlLvTxtFather,
            ViewColorUtils.getColor(R.color.color_card),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        )

        initListviewVideo()
        initListviewTxt()
    }

    override fun initData() {
        // If the extra is missing or blank, no request is sent, so the observer never fires and
        // neither the lists nor the not-found tip appear.
        searchString = intent.getStringExtra("searchString")
        mDatabinding.tvAboutResult.text = LanguageUtils.getLanguageString(R.string.hs_answer_tip, searchString)
        // When offline, the network tip is shown instead of searching, and the lists stay hidden.
        if (NetworkUtil.isAvailable()) {
            if (!searchString.isNullOrBlank()) mViewModel.getSearchCourseHelp(searchString!!)
        } else {
            mDatabinding.tvTip.text = LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)
            mDatabinding.gpTip.visibility = View.VISIBLE
        }
    }

    private fun initListviewVideo() {
        mDatabinding.lvSearchVideo.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        mDatabinding.lvSearchVideo.isFocusable = false
        // Three columns means that, for example, seven courses fill rows of 3, 3 and 1.
        mDatabinding.lvSearchVideo.layoutManager = GridLayoutManager(this, 3)
        // With no item animator, the full notifyDataSetChanged refresh in the observer redraws
        // items without change animations.
        mDatabinding.lvSearchVideo.itemAnimator = null
        mAdapterVideo = SearchServiceVideoAdapter(this, mListVideo)
        mDatabinding.lvSearchVideo.adapter = mAdapterVideo
        mAdapterVideo?.setOnItemClickListener(object : SearchServiceVideoAdapter.ItemOnClickListener {
            // The position is used directly as an index into mListVideo. The extra keys must match
            // the ones VideoPlayDetailsActivity reads.
            override fun onItemClick(position: Int) {
                var intent = Intent(this@SearchServiceResultActivity, VideoPlayDetailsActivity::class.java)
                intent.putExtra("videoUrl", mListVideo[position].video_path)
                intent.putExtra("videoThum", mListVideo[position].pic_path)
                intent.putExtra("title", mListVideo[position].title)
                startActivity(intent)
            }
        })
    }

    private fun initListviewTxt() {
        mDatabinding.lvSearchTxt.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        mDatabinding.lvSearchTxt.isFocusable = false
        mDatabinding.lvSearchTxt.layoutManager = LinearLayoutManager(this)
        mDatabinding.lvSearchTxt.itemAnimator = null
        mAdapterTxt = SearchServiceTxtAdapter(this, mListTxt)
        // The RecyclerView is given the DecorAdapter wrapper. The observer still notifies the
        // inner mAdapterTxt after refilling mListTxt.
        decorAdapterTxt = DecorAdapter(mAdapterTxt)
        mDatabinding.lvSearchTxt.adapter = decorAdapterTxt
        mAdapterTxt?.setOnItemClickListener(object : SearchServiceTxtAdapter.ItemOnClickListener {
            override fun onItemClick(position: Int) {
                var intent = Intent(this@SearchServiceResultActivity, ProblemDetailActivity::class.java)
                intent.putExtra("title", mListTxt[position].title)
                // The link is passed as "webUrl", together with pro_id, for ProblemDetailActivity
                // to load.
                intent.putExtra("webUrl", mListTxt[position].link)
                intent.putExtra("pro_id", mListTxt[position].pro_id)
                startActivity(intent)
            }
        })
    }

    override fun initClick() {
        mDatabinding.titleBar.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        // Tapping the search bar does the same as back: it just finishes this screen.
        mDatabinding.titleBar.vvGoSearchBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })

    }


    override fun createObserver() {
        mViewModel.salesHelpCourseBean.observe(this) {
            XLog.i("help_list?.size == ${it?.help_list?.size}   course_list?.size == ${it?.course_list?.size}")
            // The feedback view is made visible for every result, whether or not anything was
            // found.
            mDatabinding.tvFeedbackBg.visibility = View.VISIBLE
            if (it == null) {
                searchIsNull()
            } else if (it?.help_list?.isEmpty() == true && it?.course_list?.isEmpty() == true) {
                searchIsNull()
            } else {
                mDatabinding.gpTip.visibility = View.GONE
                mDatabinding.tvAboutResult.visibility = View.VISIBLE

                // Clearing before addAll ensures a repeated emission replaces the earlier results
                // rather than appending to them.
                mListVideo.clear()
                it?.course_list?.let { it1 -> mListVideo.addAll(it1) }
                mAdapterVideo?.notifyDataSetChanged()
                // Each section's container is hidden when its list is empty, so only the
                // categories that have matches are shown.
                if (mListVideo.size == 0) {
                    mDatabinding.rlLvVideoFather.visibility = View.GONE
                } else {
                    mDatabinding.rlLvVideoFather.visibility = View.VISIBLE
                }

                mListTxt.clear()
                it?.help_list?.let { it1 -> mListTxt.addAll(it1) }
                mAdapterTxt?.notifyDataSetChanged()
                if (mListTxt.size == 0) {
                    mDatabinding.rlLvTxtFather.visibility = View.GONE
                } else {
                    mDatabinding.rlLvTxtFather.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun searchIsNull() {
        // Sets the top margin of the feedback view to dp_200, which leaves room for the not-found
        // tip now that the result area is hidden.
        mDatabinding.tvTip.text = LanguageUtils.getLanguageString(R.string.hs_answer_nofound, searchString!!)
        mDatabinding.gpTip.visibility = View.VISIBLE
        mDatabinding.tvAboutResult.visibility = View.GONE
        ViewLayoutUtils.setTopMargen(mDatabinding.tvFeedbackBg, ViewLayoutUtils.getDimensionDp(R.dimen.dp_200))
    }

}
