/*
 * A smaller variant of the search title base that binds only the back button, the search
 * background and the edit field. It also caches ApiHelper.baseFileUrl for subclasses. initView
 * adjusts the back button's margin and makes it close the activity.
 */
package com.lanbera.cutedogbot.base.activity

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.text.ClickIconEditText
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils

abstract class BaseCommonSearchTitleActivity2<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {
    var baseImageUrl: String? = null
    lateinit var titleBack: ImageView
    lateinit var titleSearchBg: View
    lateinit var titleSearchEdit: ClickIconEditText

    override fun initBaseTitleView() {
        // Set here, so subclasses see baseImageUrl only after initBaseTitleView.
        baseImageUrl = ApiHelper.baseFileUrl;
        val root = mDatabinding.root;
        titleBack = root.findViewById(R.id.title_back)
        titleSearchBg = root.findViewById(R.id.title_search_bg)
        titleSearchEdit = root.findViewById(R.id.title_search_edit)
    }

    override fun initView() {
        // Needs initBaseTitleView to have assigned titleBack, otherwise the lateinit access
        // throws.
        ViewLayoutUtils.setCommLeftMargen(titleBack, this)
        // Tapping back finishes the activity.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }
}
