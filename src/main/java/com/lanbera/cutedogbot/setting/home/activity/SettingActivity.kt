/*
 * Shows the settings screen, where four tabs (account, robot, system, help) share one fragment
 * container. Each tab switch runs one transaction that hides every tab fragment already created.
 * It then shows the chosen fragment, or adds it with a tag on its first visit. The chosen tab
 * lives in currentIndex and is saved across recreation. onCreate passes the saved tab to initView
 * through the "selectIndex" intent extra. onAttachFragment puts re-attached fragments back into
 * their fields, so the next switch shows them instead of adding a second copy. The container
 * background depends on login state, and for the robot tab on the device connection.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivitySettingBinding
import com.lanbera.cutedogbot.setting.home.fragment.SettingAccountFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingHelpFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingRoBotFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingSystemFragment
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SettingActivity : BaseCommonTitleActivity<ActivitySettingBinding, BaseViewModel>() {

    /**
     * Assigned in the init block at construction, and each tab switch begins a new transaction on
     * it.
     */
    private var fragmManager: FragmentManager
    /**
     * Only meaningful during one showHideFragment call; hideFragment uses it, so it must be begun
     * before hideFragment runs.
     */
    private var fragmentBeginTransaction: FragmentTransaction? = null
    private var accountFragment: SettingAccountFragment? = null//账户
    var roBotFragment: SettingRoBotFragment? = null//机器人
    private var systemFragment: SettingSystemFragment? = null//系统
    private var helpFragment: SettingHelpFragment? = null//帮助
    /**
     * 1 is account, 2 robot, 3 system, 4 help.
     */
    var currentIndex = 1


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentIndex", currentIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A default of 0 means no saved tab, so only positive values are taken. Example: rotating
        // while on help saves 4, and initView then opens help.
        val index = savedInstanceState?.getInt("currentIndex", 0)
        if (index != null && index > 0) {
            currentIndex = index
            // Written into the intent, not just currentIndex, because initView reloads
            // currentIndex from this extra.
            intent.putExtra("selectIndex", index)
        }

        super.onCreate(savedInstanceState)


    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        titleText.text = LanguageUtils.getLanguageString(R.string.set_title)
        if (UserInfoUtils.isLogin()) {
            mDatabinding.settingFc.setBackgroundResource(R.drawable.setting_bg)
        } else {
            ViewColorUtils.setShapeSolid(
                mDatabinding.settingFc, ViewColorUtils.getColor(R.color.transparent),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            )
        }
        ViewLayoutUtils.setLeftMargen(mDatabinding.settingFunctionBg, ViewLayoutUtils.getMargin(this))
        // Highlights the account tab by default; the setDrawable call inside showHideFragment then
        // moves the highlight to the real tab.
        mDatabinding.settingAccountLayout.setBackgroundResource(R.drawable.setting_select_bg1)
        // The caller picks the opening tab with "selectIndex", which defaults to 1. After a
        // recreation onCreate has put the restored tab there.
        currentIndex = intent.getIntExtra("selectIndex", 1)
        showHideFragment(currentIndex)
        ViewLayoutUtils.setRightMargen(mDatabinding.settingFc, ViewLayoutUtils.getMargin(this))
    }

    /**
     * Keeps the fields pointing at fragments the manager attaches, including ones it re-creates
     * after recreation, matched by their type.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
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

    /**
     * Fragments are created lazily and kept for the activity's life. An index outside 1 to 4
     * clears every highlight and hides everything, so the container shows nothing.
     */
    fun showHideFragment(showIndex: Int) {
        currentIndex = showIndex
        setDrawable(currentIndex)
        fragmentBeginTransaction = fragmManager.beginTransaction()
        hideFragment()
        // The system and help tabs always use setting_bg, robot depends on the device, and account
        // depends on login.
        when (showIndex) {
            4 -> {
                reShowBg()
                if (helpFragment == null) {
                    helpFragment = SettingHelpFragment()
                    fragmentBeginTransaction?.add(mDatabinding.settingFc.id, helpFragment!!, "helpFragment")
                } else {
                    fragmentBeginTransaction?.show(helpFragment!!)
                }
            }
            3 -> {
                reShowBg()
                if (systemFragment == null) {
                    systemFragment = SettingSystemFragment()
                    fragmentBeginTransaction?.add(mDatabinding.settingFc.id, systemFragment!!, "systemFragment")
                } else {
                    fragmentBeginTransaction?.show(systemFragment!!)
                }
            }
            2 -> {
                XLog.e("SocketManager" + MmkvManager.apSN + "SocketManager" + SocketManager.getInstance().isConnect())
                // Relies on currentIndex having been set to 2 above, or it does nothing.
                showIndex2BgChange()
                if (roBotFragment == null) {
                    roBotFragment = SettingRoBotFragment()
                    fragmentBeginTransaction?.add(mDatabinding.settingFc.id, roBotFragment!!, "roBotFragment")
                    XLog.e("第二个fragment " + roBotFragment)
                } else {
                    fragmentBeginTransaction?.show(roBotFragment!!)
                }
            }
            1 -> {
                reSetBg()
                if (accountFragment == null) {
                    accountFragment = SettingAccountFragment()
                    fragmentBeginTransaction?.add(mDatabinding.settingFc.id, accountFragment!!, "accountFragment")
                    XLog.e("第一个fragment " + accountFragment)
                } else {
                    fragmentBeginTransaction?.show(accountFragment!!)
                }
            }
        }
        // commit schedules the transaction, so the fragment changes are applied later, not on
        // return.
        fragmentBeginTransaction?.commit()
        fragmentBeginTransaction?.isAddToBackStackAllowed
    }

    //第二个tab根据设备变化改变背景
    fun showIndex2BgChange() {
        // Returns on other tabs so a call from outside cannot repaint another tab's background.
        if (currentIndex != 2) return
        // setting_bg is used when photoDebug is on, or when apSN is non-empty and the socket is
        // connected; otherwise the background is cleared. Example: an empty apSN with photoDebug
        // off gives no background.
        if (MmkvManager.photoDebug || !(MmkvManager.apSN.isNullOrEmpty() || !SocketManager.getInstance().isConnect())) {
            mDatabinding.settingFc.setBackgroundResource(R.drawable.setting_bg)
        } else {
            mDatabinding.settingFc.setBackgroundResource(0)
        }
    }

    /**
     * Account tab background: setting_bg when logged in, otherwise a transparent shape using the
     * dp_20 dimension.
     */
    private fun reSetBg() {
        if (UserInfoUtils.isLogin()) {
            mDatabinding.settingFc.setBackgroundResource(R.drawable.setting_bg)
        } else {
            ViewColorUtils.setShapeSolid(
                mDatabinding.settingFc, ViewColorUtils.getColor(R.color.transparent),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            )
        }
    }

    private fun reShowBg() {
        mDatabinding.settingFc.setBackgroundResource(R.drawable.setting_bg)
    }

    /**
     * Hides only the fragments created so far, and adds its steps to the transaction already
     * begun.
     */
    private fun hideFragment() {
        if (accountFragment != null) {
            fragmentBeginTransaction?.hide(accountFragment!!)
        }
        if (roBotFragment != null) {
            fragmentBeginTransaction?.hide(roBotFragment!!)
        }
        if (systemFragment != null) {
            fragmentBeginTransaction?.hide(systemFragment!!)
        }
        if (helpFragment != null) {
            fragmentBeginTransaction?.hide(helpFragment!!)
        }
    }

    /**
     * Exactly one of the four tab layouts is highlighted for a value from 1 to 4; robot and system
     * share setting_select_bg2.
     */
    fun setDrawable(select: Int) {
        if (select == 1) mDatabinding.settingAccountLayout.setBackgroundResource(R.drawable.setting_select_bg1)
        else mDatabinding.settingAccountLayout.setBackgroundResource(0)

        if (select == 2) mDatabinding.settingRobtLayout.setBackgroundResource(R.drawable.setting_select_bg2)
        else mDatabinding.settingRobtLayout.setBackgroundResource(0)

        if (select == 3) mDatabinding.settingSystemLayout.setBackgroundResource(R.drawable.setting_select_bg2)
        else mDatabinding.settingSystemLayout.setBackgroundResource(0)

        if (select == 4) mDatabinding.settingHelpLayout.setBackgroundResource(R.drawable.setting_select_bg3)
        else mDatabinding.settingHelpLayout.setBackgroundResource(0)

    }

    /**
     * Reloads the title and all four tab labels from the current language.
     */
    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.set_title)
        mDatabinding.settingAccountTv.text = LanguageUtils.getLanguageString(R.string.set_account)
        mDatabinding.settingRobtTv.text = LanguageUtils.getLanguageString(R.string.set_robot)
        mDatabinding.settingSystemTv.text = LanguageUtils.getLanguageString(R.string.set_system)
        mDatabinding.settingHelpTv.text = LanguageUtils.getLanguageString(R.string.set_help)
    }

    override fun initClick() {
        mDatabinding.settingAccountLayout.setOnClickListener { showHideFragment(1) }
        mDatabinding.settingRobtLayout.setOnClickListener { showHideFragment(2) }
        mDatabinding.settingSystemLayout.setOnClickListener { showHideFragment(3) }
        mDatabinding.settingHelpLayout.setOnClickListener { showHideFragment(4) }
    }

    override fun getLayoutId() = R.layout.activity_setting


    override fun createObserver() {

    }

    /**
     * supportFragmentManager can be read at construction, before onCreate.
     */
    init {
        fragmManager = supportFragmentManager
    }
}
