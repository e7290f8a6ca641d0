/*
 * Hosts a settings screen in which a TabLayout of four icon-and-text tabs switches between four
 * child fragments kept in one container. initView builds the tabs from two parallel lists and
 * shows the fragment for currentIndex. Tab selection then routes through showHideFragment, which
 * creates each child on first use and afterwards only hides or shows it within a single child
 * transaction. onAttachFragment rebinds the child fields when the child manager reattaches
 * fragments, and currentIndex is saved and read back across recreation so the same tab reopens.
 */
package com.lanbera.cutedogbot.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.setting.home.fragment.SettingAccountFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingHelpFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingRoBotFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingSystemFragment
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.lanbera.cutedogbot.databinding.FragmentSettingBinding

class SettingFragment : BaseFragment<FragmentSettingBinding, BaseViewModel>() {
    /**
     * Also set from outside through showSettingRobotFragment's path and rebound in
     * onAttachFragment, so it may be non-null before this fragment ever adds it.
     */
    var roBotFragment: SettingRoBotFragment? = null//机器人管理fragment
    private var accountFragment: SettingAccountFragment? = null//账号信息fragment
    private var systemFragment: SettingSystemFragment? = null//系统设置fragment
    private var helpFragment: SettingHelpFragment? = null//帮助与反馈fragment

    /**
     * One-based position (1 to 4) matching the when branches of showHideFragment; tab positions
     * are zero-based, hence the minus one when selecting.
     */
    var currentIndex = 1//当前选中的fragment

    private var fragmManager: FragmentManager? = null
    /**
     * Holds the transaction opened by showHideFragment so hideFragment can queue hides into the
     * same commit.
     */
    private var fragmentBeginTransaction: FragmentTransaction? = null

    //TabLayout标题列表
    private val titleTabList: MutableList<String> = ArrayList()
    /**
     * Parallel to titleTabList by index; both lists must hold the same count because the tab loop
     * reads this one with the title's index.
     */
    private val titleIconList: MutableList<Int> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun initData() {

    }

    override fun initView() {
        // The app bar and the fragment container get the same right margin (dp_96 plus the
        // activity margin plus dp_8), so their right edges line up.
        ViewLayoutUtils.setRightMargen(
            mDataBinding.appBarLayout,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_96) + ViewLayoutUtils.getMargin(baseActivity) +
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )
        ViewLayoutUtils.setRightMargen(
            mDataBinding.settingFc, ViewLayoutUtils.getDimensionDp(R.dimen.dp_96) + ViewLayoutUtils.getMargin(baseActivity) +
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )
        //设置TabLayout
        titleIconList.clear()
        // Order must match initTabTitleData, since icon and title are paired only by position.
        titleIconList.add(R.drawable.icon_setting_loona)
        titleIconList.add(R.drawable.icon_setting_account)
        titleIconList.add(R.drawable.icon_setting_system)
        titleIconList.add(R.drawable.icon_setting_about)
        initTabTitleData()
        XLog.i("mDataBinding.tabLayout.tabCount==" + mDataBinding.tabLayout.tabCount)
        for (index in titleTabList.indices) {
            val textTitle = titleTabList[index]

            val textView = AppCompatTextView(fragmentContext)
            //设置自定义的标题，里面包含了图片和文本.
            textView.text = textTitle
            textView.gravity = Gravity.CENTER
            textView.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)//图片与文字的间距
            textView.setTextColor(ViewColorUtils.getColor(R.color.color_f6f1d3))//设置文字颜色
            ViewLayoutUtils.setDrawableLeft(textView, titleIconList[index])//设置图片
            textView.let { ViewLayoutUtils.setTextSize(fragmentContext, it, R.dimen.sp_14) }
            val tab = mDataBinding.tabLayout.newTab()
            //将自定义的布局添加到导航条的View上.
            tab.customView = textView
            //添加到TabLayout中
            mDataBinding.tabLayout.addTab(tab)
        }

        // Must be assigned before showHideFragment, which dereferences it with !!.
        fragmManager = childFragmentManager
        // Runs before the listener is attached, so this selection does not switch fragments; the
        // explicit showHideFragment call below does that. For example, a restored currentIndex of
        // 3 selects tab 2 and shows the system pane.
        mDataBinding.tabLayout.getTabAt(currentIndex - 1)?.select()
        ViewLayoutUtils.setLeftMargen(mDataBinding.root, ViewLayoutUtils.getMargin(baseActivity))
        showHideFragment(currentIndex)

        //添加监听事件
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab is identified by its displayed text rather than its position, so
                // titleTabList must hold the same strings as the tab views; switchLanguage keeps
                // both in step. With duplicate titles the first match wins.
                val tabText: CharSequence? = (tab.customView as TextView?)!!.text
                XLog.i("tabText==$tabText")
                for (index in titleTabList.indices) {
                    val textTitle = titleTabList[index]
                    if (TextUtils.equals(textTitle, tabText)) {
                        showHideFragment(index + 1)
                        break
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselecting the current tab does nothing, which is why showSettingRobotFragment
            // calls showHideFragment itself.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**初始化Tab标题**/
    private fun initTabTitleData() {
        // Cleared first so that switchLanguage can call this again without doubling the list.
        titleTabList.clear()
        titleTabList.add(LanguageUtils.getLanguageString(R.string.set_robot))
        titleTabList.add(LanguageUtils.getLanguageString(R.string.set_account))
        titleTabList.add(LanguageUtils.getLanguageString(R.string.set_system))
        titleTabList.add(LanguageUtils.getLanguageString(R.string.set_help))
    }

    /**
     * If tab 0 was not selected, select() fires onTabSelected and the robot pane is shown there as
     * well. If it already was selected, only the direct call below shows it.
     */
    fun showSettingRobotFragment() {
        val tab = mDataBinding.tabLayout.getTabAt(0)
        tab?.select()
        showHideFragment(1)
    }

    /**
     * Every call opens one transaction, queues hides for all known children, then adds the chosen
     * child (first time) or shows it, and commits. An index outside 1 to 4 hides everything and
     * shows nothing, but still becomes currentIndex.
     */
    private fun showHideFragment(showIndex: Int) {
        currentIndex = showIndex
        fragmentBeginTransaction = fragmManager!!.beginTransaction()
        hideFragment()
        when (showIndex) {
            1 -> {
                XLog.i("SocketManager" + MmkvManager.apSN + "SocketManager" + (SocketManager.getInstance().isConnect))
                //控制RobotFragment是否已经被加载。如果没有，就通过这句代码添加上去
                if (roBotFragment == null) {
                    roBotFragment = SettingRoBotFragment()
                    // The back reference is set only when the child is created here.
                    roBotFragment!!.settingFragment = this
                    if (fragmentBeginTransaction != null) {
                        // The tag lets the child manager restore and reattach this fragment, which
                        // onAttachFragment then picks up.
                        fragmentBeginTransaction!!.add(
                            mDataBinding.settingFc.id,
                            roBotFragment!!, "roBotFragment"
                        )
                    }
                    XLog.i("第二个fragment " + roBotFragment.toString())
                } else {
                    //如果已经添加了，就让它展示
                    if (fragmentBeginTransaction != null) {
                        fragmentBeginTransaction!!.show(roBotFragment!!)
                    }
                }
            }
            2 -> if (accountFragment == null) {
                accountFragment = SettingAccountFragment()
                if (fragmentBeginTransaction != null) {
                    fragmentBeginTransaction!!.add(
                        mDataBinding.settingFc.id,
                        accountFragment!!, "accountFragment"
                    )
                }
                XLog.e("第一个fragment $accountFragment")
            } else {
                if (fragmentBeginTransaction != null) {
                    fragmentBeginTransaction!!.show(accountFragment!!)
                }
            }
            3 -> if (systemFragment == null) {
                systemFragment = SettingSystemFragment()
                if (fragmentBeginTransaction != null) {
                    fragmentBeginTransaction!!.add(
                        mDataBinding.settingFc.id,
                        systemFragment!!, "systemFragment"
                    )
                }
            } else {
                if (fragmentBeginTransaction != null) {
                    fragmentBeginTransaction!!.show(systemFragment!!)
                }
            }
            4 -> if (helpFragment == null) {
                helpFragment = SettingHelpFragment()
                if (fragmentBeginTransaction != null) {
                    fragmentBeginTransaction!!.add(
                        mDataBinding.settingFc.id,
                        helpFragment!!, "helpFragment"
                    )
                }
            } else {
                if (fragmentBeginTransaction != null) {
                    fragmentBeginTransaction!!.show(helpFragment!!)
                }
            }
            else -> {}
        }
        if (fragmentBeginTransaction != null) {
            fragmentBeginTransaction!!.commit()
        }
        if (fragmentBeginTransaction != null) {
            fragmentBeginTransaction!!.isAddToBackStackAllowed
        }
    }

    /**
     * After recreation the child manager reattaches the children it restored. Assigning them here
     * makes showHideFragment show the existing instances instead of adding a second copy to the
     * container.
     */
    override fun onAttachFragment(fragment: Fragment) {
        XLog.i("onAttachFragment")
        if (fragment is SettingAccountFragment) {
            accountFragment = fragment
        } else if (fragment is SettingRoBotFragment) {
            roBotFragment = fragment
        } else if (fragment is SettingSystemFragment) {
            systemFragment = fragment
        } else if (fragment is SettingHelpFragment) {
            helpFragment = fragment
        }
    }

    //隐藏Fragment
    private fun hideFragment() {
        // Children that were never created stay null and are skipped, so only existing ones are
        // hidden.
        if (accountFragment != null && fragmentBeginTransaction != null) {
            fragmentBeginTransaction!!.hide(accountFragment!!)
        }
        if (roBotFragment != null && fragmentBeginTransaction != null) {
            fragmentBeginTransaction!!.hide(roBotFragment!!)
        }
        if (systemFragment != null && fragmentBeginTransaction != null) {
            fragmentBeginTransaction!!.hide(systemFragment!!)
        }
        if (helpFragment != null && fragmentBeginTransaction != null) {
            fragmentBeginTransaction!!.hide(helpFragment!!)
        }
    }

    override fun switchLanguage() {
        mDataBinding.settingTitle.text = LanguageUtils.getLanguageString(R.string.set_title)
        initTabTitleData()
        for (index in titleTabList.indices) {
            val textTitle = titleTabList[index]
            // Tabs are updated in place by position, and a tab without a custom view is skipped.
            val tab = mDataBinding.tabLayout.getTabAt(index)
            val view = tab?.customView as AppCompatTextView?
            if (view != null) {
                view.text = textTitle
            }
        }
    }

    override fun createObserver() {

    }

    override fun initClick() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The index is stored so onCreate can reopen the same pane.
        outState.putInt("currentIndex", currentIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The value is read before super.onCreate, so it is set before initView uses it. A missing
        // key gives 0, which fails the check below and leaves the default of 1.
        val value = savedInstanceState?.getInt("currentIndex", 0)
        if (value != null && value > 0) {
            currentIndex = value;
        }
        super.onCreate(savedInstanceState)
    }

}
