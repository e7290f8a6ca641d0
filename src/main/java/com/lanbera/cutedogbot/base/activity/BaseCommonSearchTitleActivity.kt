/*
 * Binds the views of the shared search title bar in the bound layout to lateinit fields and caches
 * ApiHelper.baseFileUrl for subclasses. initView then offsets the back button and makes it close
 * the activity. Because these fields are lateinit, initView and any subclass access must come
 * after initBaseTitleView.
 */
package com.lanbera.cutedogbot.base.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.text.ClickIconEditText
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils

abstract class BaseCommonSearchTitleActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {
    var baseImageUrl: String? = null
    lateinit var titleBack: ImageView
    lateinit var titleSearchIcon: ImageView
    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references.
     */
    lateinit var titleSearchGroup: Group
    lateinit var titleSearchBg: View
    lateinit var titleSearchEdit: ClickIconEditText
    lateinit var titleAddTag: TextView
    lateinit var titleText: TextView
    lateinit var titleRightBtn: TextView

    override fun initBaseTitleView() {
        // Copied here, so subclasses can read baseImageUrl only after initBaseTitleView has run.
        baseImageUrl = ApiHelper.baseFileUrl;
        val root = mDatabinding.root;
        titleBack = root.findViewById(R.id.title_back)
        titleSearchIcon = root.findViewById(R.id.title_search_icon)
        titleSearchGroup = root.findViewById(R.id.title_search_group)
        titleSearchBg = root.findViewById(R.id.title_search_bg)
        titleSearchEdit = root.findViewById(R.id.title_search_edit)
        titleAddTag = root.findViewById(R.id.title_add_tag)
        titleText = root.findViewById(R.id.title_text)
        titleRightBtn = root.findViewById(R.id.title_right_btn)
    }

    override fun initView() {
        // Reads titleBack, so this throws UninitializedPropertyAccessException if
        // initBaseTitleView has not run first.
        ViewLayoutUtils.setCommLeftMargen(titleBack, this)
        // Tapping back finishes the activity; MyOnClickListener delivers taps through
        // onNoDoubleClick.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }
}
