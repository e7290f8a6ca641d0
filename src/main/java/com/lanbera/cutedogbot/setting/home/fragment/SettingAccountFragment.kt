/*
 * Shows the account settings page as a vertical list of five actions and routes each tap by the
 * item's type code to a screen or to the logout flow. The list is rebuilt in the current language
 * by switchLanguage. Logout opens a confirm dialog tagged "quit_logon". Its button clicks come
 * back over an app-wide dialog event stream, and a confirm calls the view model. A true isLoginOut
 * value then restarts the app at the login screen. Each resume shows the list only to a logged-in
 * user; anyone else sees an empty-state prompt that opens login.
 */
package com.lanbera.cutedogbot.setting.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.databinding.FragmentSettingAccountBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.setting.account.AccountCancellActivity
import com.lanbera.cutedogbot.setting.account.RoBotInfoActivity
import com.lanbera.cutedogbot.setting.account.UpdatePwdActivity
import com.lanbera.cutedogbot.setting.home.adapter.SettingFeaturesAdapter
import com.lanbera.cutedogbot.setting.home.bean.SettingHelpBean
import com.lanbera.cutedogbot.setting.home.viewmodel.SettingAccountFragmentModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class SettingAccountFragment : BaseFragment<FragmentSettingAccountBinding, SettingAccountFragmentModel>() {

    /**
     * Assigned in initView before it is attached to the RecyclerView, so it must not be read
     * before initView runs.
     */
    lateinit var mLinearManager: LinearLayoutManager

    private var mAdapter: SettingFeaturesAdapter? = null
    /**
     * The adapter holds this same list instance, so clearing and refilling it in place is what the
     * adapter displays. Click positions index straight into it, and its type codes "0" to "4"
     * select the branch in the click handler.
     */
    private val mFeatureParentlist:MutableList<SettingHelpBean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_account
    }

    override fun initView() {
        mLinearManager = LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL,false)

        mDataBinding.accountRv.layoutManager = mLinearManager

        // The callback receives an adapter position and reads the item type from the backing list.
        // The list contents and adapter must therefore stay in step, or a tap could hit the wrong
        // action or go out of range.
        mAdapter = SettingFeaturesAdapter(mFeatureParentlist, onClick = {

            val itemType = mFeatureParentlist.get(it).itemType

            when(itemType){
                "0" ->{
                    //添加机器人 我的设备
                    ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
                }
                "1" -> {
                    //所绑定的机器人
                    ActivityUtils.startActivity(RoBotInfoActivity::class.java)
                }
                "2" -> {
                    //更新密码
                    ActivityUtils.startActivity(UpdatePwdActivity::class.java)
                }
                "3" -> {
                    //删除账号
                    if (MmkvManager.getEmail() == "") {
                        // With an empty stored email, the delete-account item does nothing and
                        // gives the user no feedback.
                        return@SettingFeaturesAdapter
                    } else {
                        ActivityUtils.startActivity(AccountCancellActivity::class.java)
                    }
                }
                "4" -> {
                    //登出当前账号
                    if (!NetworkUtil.isAvailable()) {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_no_internet))
                        // Offline, the dialog is never shown, so no logout request can start
                        // without a network.
                        return@SettingFeaturesAdapter
                    }
                    val title = LanguageUtils.getLanguageString(R.string.set_logout)
                    val tip = LanguageUtils.getLanguageString(R.string.lg_logout_tip)
                    val confirm = LanguageUtils.getLanguageString(R.string.cr_confirm)
                    val cancel = LanguageUtils.getLanguageString(R.string.cr_cancel)

                    val dialog = DialogFactory.createCommonTitleDialog(
                        title,tip,cancel,confirm
                    )
                    // This tag must match the filter in createObserver and every dismissDialog
                    // call. Renaming it in one place breaks confirm, cancel and cleanup.
                    dialog.show(parentFragmentManager,"quit_logon")
                }
            }


        })
        mDataBinding.accountRv.adapter = mAdapter
    }

    override fun createObserver() {
        //监听是否登出
        mViewModel.isLoginOut.observe(this) {
            // Only a true value opens login, in a cleared task so the old screens and their bus
            // subscriptions go. The leftover logout dialog is then closed by its tag.
            if (it) {
                startActivity(Intent(fragmentContext, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                (fragmentContext as BaseActivity<*,*>).dismissDialog(null,"quit_logon")
            }
        }
        //基础对话框事件监听
        var flowable = AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())
        // The stream carries events from every basic dialog, so only events tagged for the logout
        // dialog are acted on. Stream errors are only logged.
        dialogDisposable = flowable.subscribe({
            if (TextUtils.equals(it.fragmentTag,"quit_logon")){
                if (it?.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK){
                    // On confirm, the dialog is left open. It is closed only in the isLoginOut
                    // observer when a true value arrives, or by cancel.
                    mViewModel.getNetList()
                }else if (it?.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK){
                    (fragmentContext as BaseActivity<*,*>).dismissDialog(null,"quit_logon")
                }
            }
        },{XLog.e(it)})

    }
    /**
     * Nothing to load here; the list content comes from switchLanguage instead.
     */
    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Visibility is rechecked on every resume, so returning from the login screen swaps the
        // empty state for the list without rebuilding the fragment.
        isFragmentVisible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is recreated from saved state, any restored logout dialog is
        // dismissed. Like the other casts here, this assumes the host is a BaseActivity.
        if(savedInstanceState!=null){
            (fragmentContext as BaseActivity<*,*>).dismissDialog(null,"quit_logon")
        }
    }

    private fun isFragmentVisible() {
        if (UserInfoUtils.isLogin()){
            mDataBinding.accountRv.visibility = View.VISIBLE
            mDataBinding.nullListIv.visibility = View.GONE
            mDataBinding.nullListTv.visibility = View.GONE
        }else{
            mDataBinding.accountRv.visibility = View.GONE
            mDataBinding.nullListIv.visibility = View.VISIBLE
            mDataBinding.nullListTv.visibility = View.VISIBLE
            // The rounded orange background is applied only in the logged-out branch, where the
            // prompt text is visible.
            ViewColorUtils.setShape180(mDataBinding.nullListTv, ViewColorUtils.getColor(R.color.color_FF750D))

        }
    }

    override fun switchLanguage() {

        // Clearing first keeps repeated language switches from stacking duplicate rows. The list
        // always ends up with exactly five items in this order.
        mFeatureParentlist.clear()

        val add_robot = LanguageUtils.getLanguageString(R.string.set_add_robot)
        mFeatureParentlist.add(SettingHelpBean(add_robot,"0"))

        val bind_robot = LanguageUtils.getLanguageString(R.string.set_bind_robot)
        mFeatureParentlist.add(SettingHelpBean(bind_robot,"1"))

        val update_password = LanguageUtils.getLanguageString(R.string.set_update_password)
        mFeatureParentlist.add(SettingHelpBean(update_password,"2"))

        val del_user = LanguageUtils.getLanguageString(R.string.set_del_user)
        mFeatureParentlist.add(SettingHelpBean(del_user,"3"))

        val logout = LanguageUtils.getLanguageString(R.string.set_logout)
        mFeatureParentlist.add(SettingHelpBean(logout,"4"))

        // The safe call covers a switch that runs before initView has created the adapter. An
        // adapter created later still sees the filled list because it shares the instance.
        mAdapter?.notifyDataSetChanged()
    }

    override fun initClick() {
        mDataBinding.nullListTv.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                // Tapping the empty-state prompt hands off to the shared login entry point with
                // the fragment's context.
                UserInfoUtils.gotoLogin(fragmentContext)
            }
        })
    }
}
