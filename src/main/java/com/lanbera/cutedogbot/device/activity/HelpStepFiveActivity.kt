/*
 * Shows a help screen with two selectable option cards that carry the same three step labels, then
 * opens a help page chosen by the selected card. The card click handlers restyle both cards, swap
 * the selection indicators and enable the confirm button. They record the choice in selectIndex,
 * which is the only state the card handlers share with the confirm handler. The confirm handler
 * reads selectIndex to pick a title and a relative web path for ProblemDetailActivity. The title's
 * right button opens NetworkEnvironmentDiagnosisActivity instead.
 */
package com.lanbera.cutedogbot.device.activity

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityHelpStepFiveBinding
import com.lanbera.cutedogbot.help.activity.ProblemDetailActivity
import com.lanbera.cutedogbot.setting.home.activity.NetworkEnvironmentDiagnosisActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.DensityUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Uses the plain BaseViewModel; initData and createObserver are empty, so the screen observes
 * nothing and all of its behaviour sits in the view and click setup.
 */
class HelpStepFiveActivity : BaseCommonTitleActivity<ActivityHelpStepFiveBinding, BaseViewModel>(){
    // -1: nothing chosen, 0: left option, 1: right option
    var selectIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_help_step_five
    }

    override fun initData() {

    }

    /**
     * Draws the unselected look: both cards get the same fill with 20dp corners, confirm gets a
     * translucent white pill, and both indicators get translucent dark circles. Each card handler
     * reapplies the matching card and indicator shape to the side that was not tapped.
     */
    override fun initView() {
        super.initView()
        ViewColorUtils.setShapeSolid(
            mDatabinding.vvBgLeft,
            ViewColorUtils.getColor(R.color.color_2B69D4),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        )

        ViewColorUtils.setShapeSolid(
            mDatabinding.vvBgRight,
            ViewColorUtils.getColor(R.color.color_2B69D4),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        )

        // Confirm keeps this dim background until either card is tapped, which replaces it with
        // currency_btn1. Nothing restores the dim look afterwards.
        ViewColorUtils.setShapeSolid(
            mDatabinding.tvConfirm,
            ViewColorUtils.getColor(R.color.color_FFFFFF_99),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
        )

        ViewColorUtils.setShapeSolid(
            mDatabinding.ivSelectLeft,
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
        )

        ViewColorUtils.setShapeSolid(
            mDatabinding.ivSelectRight,
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
        )

    }

    /**
     * Every visible text comes from LanguageUtils here. Both cards deliberately use the same three
     * string resources, so only their position tells the options apart.
     */
    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_link_err_title)
        // The screen width is converted with px2dip and compared with 670. A width that converts
        // to 540 caps the button at dp_188, while 720 leaves its width unchanged.
        if (DensityUtils.px2dip(this, ViewLayoutUtils.getWidth()) < 670) {
            titleRightBtn?.let {
                it.maxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_188)
            }
        }

        // titleRightBtn can be null, and the safe call then skips the whole block. When present,
        // the button is made visible with the color_00FFF9 text and the network error icon on its
        // left.
        titleRightBtn?.let {
            it.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))

            it.visibility = View.VISIBLE
            it.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
            it.text = LanguageUtils.getLanguageString(R.string.set_check_connect_bind)
            ViewLayoutUtils.setDrawableLeft(it, R.drawable.icon_network_err)
        }

        mDatabinding.tvLeftOne.text = LanguageUtils.getLanguageString(R.string.cn_step_connect_robot)
        mDatabinding.tvLeftTwo.text = LanguageUtils.getLanguageString(R.string.cn_step_trans_info)
        mDatabinding.tvLeftThree.text = LanguageUtils.getLanguageString(R.string.cn_set_bind_sync)

        mDatabinding.tvRightOne.text = LanguageUtils.getLanguageString(R.string.cn_step_connect_robot)
        mDatabinding.tvRightTwo.text = LanguageUtils.getLanguageString(R.string.cn_step_trans_info)
        mDatabinding.tvRightThree.text = LanguageUtils.getLanguageString(R.string.cn_set_bind_sync)


        mDatabinding.tvPlease.text = LanguageUtils.getLanguageString(R.string.cn_link_err_tip)
        mDatabinding.tvConfirm.text = LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
    }

    override fun initClick() {
        // Opens the diagnosis screen without finishing this one, so going back returns here.
        titleRightBtn?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@HelpStepFiveActivity, NetworkEnvironmentDiagnosisActivity::class.java))
            }
        })

        // Selects the right option. The left card goes back to a plain fill and the right card
        // gets a 2dp color_00FFF9 stroke. The indicators swap, and confirm gets its active
        // background.
        mDatabinding.vvBgRight.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                selectIndex = 1
                ViewColorUtils.setShapeSolid(
                    mDatabinding.vvBgLeft,
                    ViewColorUtils.getColor(R.color.color_2B69D4),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )

                ViewColorUtils.setShapeStore(
                    mDatabinding.vvBgRight,
                    ViewColorUtils.getColor(R.color.color_2B69D4),
                    ViewColorUtils.getColor(R.color.color_00FFF9),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                )

                ViewColorUtils.setShapeSolid(
                    mDatabinding.ivSelectLeft,
                    ViewColorUtils.getColor(R.color.black_translucent_30),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
                )
                mDatabinding.ivSelectRight.background = ContextCompat.getDrawable(
                    this@HelpStepFiveActivity,
                    R.drawable.action_select
                )
                mDatabinding.tvConfirm.background = ContextCompat.getDrawable(
                    this@HelpStepFiveActivity,
                    R.drawable.currency_btn1
                )

            }
        })

        // Mirrors the right-card handler with the sides swapped. The only difference is that
        // selectIndex is set last here rather than first.
        mDatabinding.vvBgLeft.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                mDatabinding.tvConfirm.background = ContextCompat.getDrawable(this@HelpStepFiveActivity,
                    R.drawable.currency_btn1
                )

                ViewColorUtils.setShapeSolid(
                    mDatabinding.vvBgRight,
                    ViewColorUtils.getColor(R.color.color_2B69D4),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )

                ViewColorUtils.setShapeStore(
                    mDatabinding.vvBgLeft,
                    ViewColorUtils.getColor(R.color.color_2B69D4),
                    ViewColorUtils.getColor(R.color.color_00FFF9),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                )

                ViewColorUtils.setShapeSolid(
                    mDatabinding.ivSelectRight,
                    ViewColorUtils.getColor(R.color.black_translucent_30),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
                )
                mDatabinding.ivSelectLeft.background = ContextCompat.getDrawable(
                    this@HelpStepFiveActivity,
                    R.drawable.action_select
                )
                selectIndex = 0
            }

        })

        mDatabinding.tvConfirm.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                // Without a selection, shows a failure toast using the same tip string as tvPlease
                // and returns without navigating.
                if (selectIndex == -1) {
                    ToastUtils.showFailed(R.string.cn_link_err_tip)
                    return
                }
                // "title" and "webUrl" are the extra keys handed to ProblemDetailActivity. The web
                // value is a relative path, not a full address.
                var intent = Intent(this@HelpStepFiveActivity, ProblemDetailActivity::class.java)
                if (selectIndex == 0) {
                    intent.putExtra("title", LanguageUtils.getLanguageString(R.string.cn_link_err_help_title1))
                    intent.putExtra("webUrl", "web/help/index?id=67")
                }else {
                    intent.putExtra("title", LanguageUtils.getLanguageString(R.string.cn_link_err_help_title2))
                    intent.putExtra("webUrl", "web/help/index?id=68")
                }
                startActivity(intent)
            }
        })
    }

    override fun createObserver() {

    }
}
