/*
 * Shows a help screen with problem categories in a left list and the matching problems in a right
 * list, both filled from the view model's allBean. initView styles the side strips and reads an
 * optional category id from the "type" extra. With no network, it also hides the content group and
 * adds a disconnect view. initData wires both adapters and makes the first getHelpAndSupport
 * request, and each later request comes from tapping a category. createObserver rebuilds both
 * lists whenever allBean changes, and tapping a problem opens ProblemDetailActivity with its
 * title, link and pro_id.
 */
package com.lanbera.cutedogbot.help.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityAllProblemBinding
import com.lanbera.cutedogbot.help.adapter.ProblemAdapter
import com.lanbera.cutedogbot.help.adapter.ProblemTitleAdapter
import com.lanbera.cutedogbot.help.bean.AllProblemBean
import com.lanbera.cutedogbot.help.bean.HelpSupportBean
import com.lanbera.cutedogbot.help.viewmodel.AllProblemViewModel
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class AllProblemActivity :
    BaseCommonTitleActivity<ActivityAllProblemBinding, AllProblemViewModel>() {
    /**
     * Holds the last non-null result, so a null emission keeps this previous value and the lists
     * are rebuilt from the old data.
     */
    private var allBean = AllProblemBean()
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mRightLinearLayoutManager: LinearLayoutManager? = null
    private val mListData = mutableListOf<HelpSupportBean.HelpListDTO>()
    private var mAdapter: ProblemAdapter? = null
    private val mTitleListData = mutableListOf<AllProblemBean.CatagoryListDTO>()
    private var mTitleAdapter: ProblemTitleAdapter? = null
    /**
     * Index of the last tapped category, re-applied as the selection each time categories reload;
     * it starts at 0, so the first category is selected by default.
     */
    private var position = 0
    /**
     * Category id passed in by the caller; it stays nonzero only until the user taps a category,
     * and while nonzero the observer selects the category whose ser_id matches it.
     */
    private var serId = 0

    override fun initView() {
        super.initView()
        ViewLayoutUtils.setLeftMargen(mDatabinding.vwLeft, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(mDatabinding.vwRight, ViewLayoutUtils.getMargin(this))
        ViewColorUtils.setShapeSolid(
            mDatabinding.vwLeft,
            ViewColorUtils.getColor(R.color.color_199CF7),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        )
        ViewColorUtils.setShapeSolid(
            mDatabinding.vwRight,
            ViewColorUtils.getColor(R.color.color_199CF7),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        )
        titleText.text = LanguageUtils.getLanguageString(R.string.set_question)
        mDatabinding.tvTitle.text = LanguageUtils.getLanguageString(R.string.set_problem_classify)

        GlideUtils.setImageUrl(com.lanbera.cutedogbot.R.drawable.home_bg, mDatabinding.ivBg)

        mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRightLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.gpUi.visibility = View.GONE
            mDatabinding.clBg.addView(
                ViewLayoutUtils.getNetDisconnectView(
                    mDatabinding.clBg,
                    LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)
                )
            )
        }
        // Read after the layout managers are built but before initData uses it for the first
        // request; a missing extra gives 0.
        serId = intent.getIntExtra("type", 0)//如果带过来类型了
    }

    override fun initData() {
        mDatabinding.rvRightContent.layoutManager = mRightLinearLayoutManager
        // The size check ignores a click whose index lies past the current list, for example one
        // arriving after a refresh shrank it.
        mAdapter = ProblemAdapter(mListData) { position ->
            if (mListData.size > position) {

                val helpInfo = mListData[position]
                if (StringUtils.isEmpty(helpInfo.link).equals("")) {
                    return@ProblemAdapter
                }
                val intent = Intent(
                    this@AllProblemActivity,
                    ProblemDetailActivity::class.java
                )
                intent.putExtra("title", helpInfo.title)
                intent.putExtra("webUrl", helpInfo.link)
                intent.putExtra("pro_id", helpInfo.pro_id)
                startActivity(intent)
            }
        }
        mDatabinding.rvRightContent.adapter = mAdapter
        mDatabinding.rvLeftTitle.layoutManager = mLinearLayoutManager
        mTitleAdapter = ProblemTitleAdapter(mTitleListData) { position ->
            this.position = position
            if (mTitleListData.size > position) {
                //重置serId
                serId = 0
                // serId is cleared first so that, when this response arrives, the observer does
                // not move the selection back to the caller's category.
                mViewModel.getHelpAndSupport(
                    mTitleListData[position].ser_id,
                    true
                )
            }
        }
        mDatabinding.rvLeftTitle.adapter = mTitleAdapter
        // With no id from the intent this passes 0 and false; with an id such as 5 it passes 5 and
        // true.
        mViewModel.getHelpAndSupport(serId, serId != 0)
    }

    override fun createObserver() {
        mViewModel.allBean.observe(this) {
            if (it != null) {
                allBean = it
            }
            //标题
            if (allBean.catagory_list != null) {
                mTitleListData.clear()
                mTitleListData.addAll(allBean.catagory_list!!)
                // The tapped index is applied first, and a matching serId below then overrides it.
                mTitleAdapter?.setSelectPosition(position)
                mTitleAdapter?.notifyDataSetChanged()
                if (serId != 0) {
                    // A linear search; if no category has a matching ser_id, the selection stays
                    // at position.
                    for ((index, item) in mTitleListData.withIndex()) {
                        if (item.ser_id == serId) {
                            mTitleAdapter?.setSelectPosition(index)
                            break
                        }

                    }
                }
            }
            //内容
            if (allBean.help_list != null) {
                mListData.clear()
                mListData.addAll(allBean.help_list!!)
                mAdapter?.notifyDataSetChanged()
                // An empty help list shows netDisconnectview, and a list with any item hides it.
                if (mListData.size > 0) {
                    mDatabinding.netDisconnectview.visibility = View.GONE
                } else {
                    mDatabinding.netDisconnectview.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun getLayoutId() = R.layout.activity_all_problem

    override fun initClick() {
    }

    override fun switchLanguage() {
    }
}
