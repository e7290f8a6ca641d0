/*
 * Wires up a shared device title bar for activities whose layouts contain it: initBaseTitleView
 * looks up the five title views from the data-binding root and makes the back image close the
 * activity. initView then applies common left and right margins to the back image and question
 * text, so it needs the fields bound first.
 */
package com.lanbera.cutedogbot.base.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.widget.rclayout.RCImageView
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils

abstract class BaseDeviceTitleActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {

    /**
     * Assigned only in initBaseTitleView; reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceBackRcIv: RCImageView
    lateinit var deviceConnectTipTv: TextView
    lateinit var deviceConnectQuesTv: TextView
    lateinit var deviceConnectParentBg: View
    lateinit var deviceConnectQuesIv: AppCompatImageView

    override fun initBaseTitleView() {
        // Every subclass layout must contain all five ids, since a missing view returns null and
        // assigning it to these non-null fields throws.
        deviceBackRcIv = mDatabinding.root.findViewById(R.id.device_back_rc_iv)
        deviceConnectTipTv = mDatabinding.root.findViewById(R.id.device_connect_tip_tv)
        deviceConnectQuesTv = mDatabinding.root.findViewById(R.id.device_connect_ques_tv)
        deviceConnectParentBg = mDatabinding.root.findViewById(R.id.cl_bg)
        deviceConnectQuesIv = mDatabinding.root.findViewById(R.id.device_connect_ques_iv)
        // Pressing back in the title bar ends this activity through finish().
        deviceBackRcIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Relies on deviceBackRcIv and deviceConnectQuesTv already being bound by initBaseTitleView.
     */
    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(deviceBackRcIv, this)
        ViewLayoutUtils.setCommRightMargen(deviceConnectQuesTv, this)
    }
}
