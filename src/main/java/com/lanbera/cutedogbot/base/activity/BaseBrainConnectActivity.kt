/*
 * Adds a back button to the title bar of the device-data base activity. initBaseTitleView finds
 * title_back in the bound layout, shows it with the back icon and finishes the activity on tap.
 */
package com.lanbera.cutedogbot.base.activity

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener

abstract class BaseBrainConnectActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseBrainActivity<VB, VM>() {

    var baseImageUrl: String? = null
    lateinit var titleBack: ImageView

    override fun initBaseTitleView() {
        val root = mDatabinding.root;
        // titleBack is used without a check afterwards, so the layout bound to mDatabinding needs
        // a title_back view.
        titleBack = root.findViewById(R.id.title_back)
        titleBack.setVisibility(View.VISIBLE)
        titleBack.setImageResource(R.drawable.device_icon_back)
        // MyOnClickListener delivers taps through onNoDoubleClick.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Empty, unlike the other title bases, so no left margin is applied to the back button here.
     */
    override fun initView() {}
}
