/*
 * Shows a vertical list of help entries and opens a different screen for whichever one is tapped.
 * onResume empties mFeatureParentlist and refills it based on the login state. switchLanguage
 * repeats the same build so that every label is fetched again through LanguageUtils, and both then
 * tell the adapter that the data changed. The adapter is created in initView over that same list
 * object. Its click callback receives a position, looks up that row's itemType and picks the
 * target activity from the type rather than from the position.
 */
package com.lanbera.cutedogbot.setting.home.fragment

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.policy.PrivacyAgreementActivity
import com.lanbera.cutedogbot.databinding.FragmentSettingAccountBinding
import com.lanbera.cutedogbot.help.activity.AllProblemActivity
import com.lanbera.cutedogbot.setting.home.activity.AboutUsActivity
import com.lanbera.cutedogbot.setting.home.activity.InformationListActivity
import com.lanbera.cutedogbot.setting.home.activity.WriteOpinionNewActivity
import com.lanbera.cutedogbot.setting.home.adapter.SettingFeaturesAdapter
import com.lanbera.cutedogbot.setting.home.bean.SettingHelpBean
import com.lanbera.cutedogbot.setting.home.viewmodel.FeedbackViewModel
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.utlis.LanguageUtils

class SettingHelpFragment : BaseFragment<FragmentSettingAccountBinding, FeedbackViewModel>() {

    /**
     * Handed to SettingFeaturesAdapter in initView and afterwards only cleared and refilled, never
     * reassigned, so the adapter and this fragment always refer to the same list object.
     */
    private val mFeatureParentlist = mutableListOf<SettingHelpBean>()

    private var mAdapter: SettingFeaturesAdapter? = null

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mLinearManager: LinearLayoutManager

    override fun initClick() {

    }

    override fun createObserver() {

    }

    override fun initData() {}

    override fun initView() {
        // Vertical and not reversed, so rows appear top to bottom in the order they were added to
        // mFeatureParentlist.
        mLinearManager = LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
        mDataBinding.accountRv.layoutManager = mLinearManager


        // Item types: 1 FAQ, 2 privacy, 3 feedback (logged in only), 4 third-party sharing,
        // 5 permission description, 6 personal information collection
        mAdapter = SettingFeaturesAdapter(mFeatureParentlist) {

            // The callback's argument indexes mFeatureParentlist, and routing depends only on
            // itemType, so reordering rows does not change where a row leads. Example: when logged
            // in, position 5 holds type "3" and opens WriteOpinionNewActivity; when logged out,
            // position 4 holds type "6" and opens InformationListActivity.
            if (mFeatureParentlist[it].itemType == "1") {
                val intent = Intent()
                intent.setClass(
                    fragmentContext,
                    AllProblemActivity::class.java
                )
                startActivity(intent)
            } else if (mFeatureParentlist[it].itemType == "2") {
                val intent = Intent(fragmentContext, PrivacyAgreementActivity::class.java)
                startActivity(intent)
            } else if (mFeatureParentlist[it].itemType == "3") {
                val intent = Intent()
                intent.setClass(
                    fragmentContext,
                    WriteOpinionNewActivity::class.java
                )
                val bundle = Bundle()
                bundle.putBoolean("fromSettingHelpFragment", true)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (mFeatureParentlist[it].itemType == "4") {
                // Types 4 and 5 both open AboutUsActivity; only the webFromActivity value differs,
                // and the tapped row's own label is sent as webTitle.
                val intent = Intent(fragmentContext, AboutUsActivity::class.java)
                intent.putExtra("webFromActivity", "infoShare")
                intent.putExtra("webTitle", mFeatureParentlist[it].itemName)
                startActivity(intent)
            } else if (mFeatureParentlist[it].itemType == "5") {
                val intent = Intent(fragmentContext, AboutUsActivity::class.java)
                intent.putExtra("webFromActivity", "permission")
                intent.putExtra("webTitle", mFeatureParentlist[it].itemName)
                startActivity(intent)
            } else if (mFeatureParentlist[it].itemType == "6") {
                val intent = Intent(fragmentContext, InformationListActivity::class.java)
                startActivity(intent)
            } else {
                ToastUtils.showLong(mFeatureParentlist[it].itemName)
            }
        }


        // Until this runs, the adapter lookups in onResume and switchLanguage find nothing, and
        // their safe calls skip the refresh.
        mDataBinding.accountRv.adapter = mAdapter

    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops repeated resumes from stacking duplicate rows onto the list.
        mFeatureParentlist.clear()
        // Both branches add the same five entries in the order 1, 2, 4, 5, 6. A logged-in user
        // also gets feedback (type 3) appended last, which gives six rows instead of five.
        if (UserInfoUtils.isLogin()){
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_question), "1"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_privacy), "2"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_third_party_information), "4"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_application_permission_description), "5"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_personal_information_collection), "6"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_feedback), "3"))
        }else{
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_question), "1"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_privacy), "2"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_third_party_information), "4"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_application_permission_description), "5"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_personal_information_collection), "6"))
        }


        // Reaches the adapter through the binding with a safe call, so nothing is notified if no
        // adapter is attached yet.
        mDataBinding.accountRv.adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_account
    }


    override fun switchLanguage() {
        // Rebuilds the list exactly as onResume does so that each label is read again in the newly
        // selected language; a change to the entries has to be made in both methods.
        mFeatureParentlist.clear()
        if (UserInfoUtils.isLogin()){
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_question), "1"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_privacy), "2"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_third_party_information), "4"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_application_permission_description), "5"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_personal_information_collection), "6"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_feedback), "3"))
        }else{
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_question), "1"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_privacy), "2"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_third_party_information), "4"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_application_permission_description), "5"))
            mFeatureParentlist.add(SettingHelpBean(LanguageUtils.getLanguageString(R.string.set_personal_information_collection), "6"))
        }

        // Uses the mAdapter field rather than the binding; the field stays null until initView has
        // run, and in that case the safe call does nothing.
        mAdapter?.notifyDataSetChanged()
    }
}
