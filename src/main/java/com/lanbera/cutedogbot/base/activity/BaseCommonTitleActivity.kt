/*
 * Base for screens with a plain title bar. initBaseTitleView binds the back button, title text and
 * optional right button from the bound layout and caches the base file URL. initView offsets the
 * back button and makes it finish the activity.
 */
package com.lanbera.cutedogbot.base.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils

abstract class BaseCommonTitleActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {
    var baseImageUrl: String? = null
    lateinit var titleBack: ImageView
    lateinit var titleText: TextView
    /**
     * Nullable, unlike the other views, so a layout without title_right_btn leaves it null instead
     * of failing; callers must null-check it.
     */
    var titleRightBtn: TextView? = null

    override fun initBaseTitleView() {
        baseImageUrl = ApiHelper.baseFileUrl;
        val root = mDatabinding.root;
        titleBack = root.findViewById(R.id.title_back)
        titleText = root.findViewById(R.id.title_text)
        titleRightBtn = root.findViewById(R.id.title_right_btn)
    }

    override fun initView() {
        // Relies on initBaseTitleView having already assigned the lateinit titleBack.
        ViewLayoutUtils.setCommLeftMargen(titleBack, this)
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }
}
