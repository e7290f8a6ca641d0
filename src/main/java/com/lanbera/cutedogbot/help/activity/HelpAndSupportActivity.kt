/*
 * Shows the help and support screen: a list of common problems, a contact entry, teaching video
 * and feedback entries, and a tap-only search bar. initView styles the shared search title bar and
 * creates the layout manager. initData attaches the adapter to the shared mListData and asks the
 * view model to load. createObserver then fills that same list and the contact address when
 * helpBean emits. Most clicks open other activities, and analytics events are posted through
 * AppDataManager on first entry and on contact taps.
 */
package com.lanbera.cutedogbot.help.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonSearchTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityHelpSupportBinding
import com.lanbera.cutedogbot.help.adapter.ProblemAdapter
import com.lanbera.cutedogbot.help.bean.HelpSupportBean
import com.lanbera.cutedogbot.help.viewmodel.HelpAndSupportViewModel
import com.lanbera.cutedogbot.setting.home.activity.SearchServiceActivity
import com.lanbera.cutedogbot.setting.home.activity.WriteOpinionNewActivity
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class HelpAndSupportActivity : BaseCommonSearchTitleActivity<ActivityHelpSupportBinding, HelpAndSupportViewModel>() {

    private var mAdapter: ProblemAdapter? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Single list instance shared with ProblemAdapter. createObserver refills it in place, so the
     * adapter never needs a new list, and the row and search click handlers read it by index.
     */
    private val mListData: MutableList<HelpSupportBean.HelpListDTO> = ArrayList()
    /**
     * Default target of the contact entry. createObserver overwrites it with the server's
     * contact_us value, so taps made before the data arrives use this default.
     */
    private var contactUs ="https://support.example/hc/en-us" //联系我们跳转地址

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("HelpAndSupportActivity      savedInstanceState==$savedInstanceState")
        // Posts help.enter only on a fresh start, not when the activity is recreated with saved
        // state, so a rotation does not count as a second visit.
        if (savedInstanceState == null){
            // The cast holds because mutableMapOf creates a LinkedHashMap on the JVM, which
            // extends HashMap.
            @Suppress("UNCHECKED_CAST") val params = mutableMapOf<String, Any>() as HashMap<String, Any>
            params.put("event_id", "help.enter")
            AppDataManager.getIntance().appViewModel.postDataPointApp(params)
        }

    }

    /**
     * Reapplies the four static labels from LanguageUtils strings.
     */
    override fun switchLanguage() {
        mDatabinding.tvTeachvideo.setText(LanguageUtils.getLanguageString(R.string.hs_btn_teachvideo))
        mDatabinding.tvTelephone.setText(LanguageUtils.getLanguageString(R.string.hs_contactus))
        mDatabinding.tvLookAllPrograrm.setText(LanguageUtils.getLanguageString(R.string.hs_look_all_problem))
        mDatabinding.yijianfeed.setText(LanguageUtils.getLanguageString(R.string.set_feedback))
    }

    override fun initView() {
        super.initView()
        titleSearchGroup.visibility = View.VISIBLE
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        ViewColorUtils.setShape180(titleSearchBg, ViewColorUtils.getColor(R.color.color_activity_bg))
        ViewLayoutUtils.setRightMargen(titleSearchBg, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setLeftMargen(titleBack, ViewLayoutUtils.getMargin(this))
        titleSearchEdit.setHintTextColor(ViewColorUtils.getColor(R.color.color_CDE3FF))
        titleSearchEdit.setHint(LanguageUtils.getLanguageString(R.string.hs_search_tip))
        // Non-focusable, so a tap does not bring up the keyboard and instead raises the click
        // handler set in initClick, which opens SearchServiceActivity.
        titleSearchEdit.setFocusable(false)
        titleText.setText(LanguageUtils.getLanguageString(R.string.hs_home_title))
        // Detaches the search pill from the start edge and pins its end to the parent with a fixed
        // width, so it sits at the right of the title bar.
        var lp = titleSearchBg.layoutParams as ConstraintLayout.LayoutParams
        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
        lp.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
        lp.endToEnd =ConstraintLayout.LayoutParams.PARENT_ID
        titleSearchBg.layoutParams = lp

        ViewLayoutUtils.setLayoutWidth(mDatabinding.ivImgVideos, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240))
        ViewLayoutUtils.setLayoutHeight(mDatabinding.ivImgVideos, ViewLayoutUtils.getDimensionDp(R.dimen.dp_200))
        ViewLayoutUtils.setRightMargen(mDatabinding.vwBg, ViewLayoutUtils.getMargin(this))
        ViewColorUtils.setShapeSolid(mDatabinding.vwBg, ViewColorUtils.getColor(R.color.color_199CF7), ViewLayoutUtils.getDimensionDp(R.dimen.dp_16))

        ViewLayoutUtils.setLeftMargen(mDatabinding.vwLeft, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setLeftMargen(mDatabinding.tvTelephone, ViewLayoutUtils.getMargin(this))
        // Created here but attached in initData, so initData relies on initView having run first.
        mLinearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        //没有网络
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.gpUi.visibility = View.GONE
            mDatabinding.netDisconnectview.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        mDatabinding.rvProgramList.layoutManager = mLinearLayoutManager
        mAdapter = ProblemAdapter(mListData) { position ->
            if (mListData.size > position) {
                val detailBean = mListData[position]
                if (StringUtils.isEmpty(detailBean.link).equals("")){
                    return@ProblemAdapter
                }
                // Passes the tapped row on under the keys title, webUrl and pro_id.
                val intent = Intent(this@HelpAndSupportActivity, ProblemDetailActivity::class.java)
                intent.putExtra("title", detailBean.title)
                intent.putExtra("webUrl", detailBean.link)
                intent.putExtra("pro_id", detailBean.pro_id)
                startActivity(intent)

            }
        }
        mDatabinding.rvProgramList.adapter = mAdapter
        // Only starts the load; the rows arrive later through helpBean in createObserver.
        mViewModel.getHelpAndSupport()
    }

    override fun initClick() {
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })

        mDatabinding.tvTelephone.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Any failure, such as no installed app able to view the address, is caught and
                // logged, so the tap does not crash the screen.
                try {
                    @Suppress("UNCHECKED_CAST") val params = mutableMapOf<String, Any>() as HashMap<String, Any>
                    params.put("event_id", "help.support") // 添加事件ID
                    AppDataManager.getIntance().appViewModel.postDataPointApp(params)
                    val uri: Uri = Uri.parse(contactUs)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Wrapping the intent in a chooser makes the system ask which app should open
                    // the address.
                    startActivity(Intent.createChooser(intent, ""))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    XLog.e(ex.message)
                }

            }
        })

        mDatabinding.tvLookAllPrograrm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {

                startActivity(Intent(this@HelpAndSupportActivity, AllProblemActivity::class.java))
            }
        })
        mDatabinding.ivImgVideos.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@HelpAndSupportActivity, HelpVideoTeachActivity::class.java))
            }
        })
        mDatabinding.tvTeachvideo.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@HelpAndSupportActivity, HelpVideoTeachActivity::class.java))
            }
        })

        mDatabinding.yijianfeed.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@HelpAndSupportActivity, WriteOpinionNewActivity::class.java))
            }
        })
        titleSearchEdit.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                val intent = Intent(this@HelpAndSupportActivity, SearchServiceActivity::class.java)
                // With rows loaded, the first problem's title is handed over as firstSearchString.
                // With an empty list, the search screen opens without that extra.
                if (mListData.size > 0){
                    intent.putExtra("firstSearchString",mListData[0].title)
                }
                startActivity(intent)
            }
        })
    }

    override fun createObserver() {
        // A null bean or a null help_list leaves the current rows untouched. Otherwise the list is
        // replaced wholesale and the whole adapter is redrawn.
        mViewModel.helpBean.observe(this) {
            if (it != null) {
                if (it.help_list != null) {
                    mListData.clear()
                    mListData.addAll(it.help_list)
                    mAdapter?.notifyDataSetChanged()
                }

                if (StringUtils.isEmpty(it.contact_us).equals("")){
                  return@observe
                }
                // Later contact taps use this address instead of the default.
                contactUs = it.contact_us
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help_support
    }
}
