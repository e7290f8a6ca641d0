/*
 * Shows one help entry passed in as the serializable "UsingHelpBean" extra: its title, its text in
 * a scrollable view and an optional picture. The picture loads from ApiHelper.baseFileUrl joined
 * with pic_path. The text view and the picture view are each hidden when their field is null or
 * blank. If the extra is missing, the title is null and both views are hidden.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.text.method.ScrollingMovementMethod
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivitySolutionBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.UsingHelpBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Des：使用帮助/问题解决
 */
class SolutionActivity : BaseCommonTitleActivity<ActivitySolutionBinding, BaseViewModel>() {
    var usingHelpBean: UsingHelpBean? = null
    override fun initView() {
        super.initView()
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.usingHelpContent, this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.usingHelpContent, this)
    }

    override fun switchLanguage() {
        // The title comes from the bean rather than string resources, so a language switch just
        // reapplies it.
        titleText.text = usingHelpBean?.title
    }

    override fun initData() {
        usingHelpBean = intent.getSerializableExtra("UsingHelpBean") as UsingHelpBean?
        titleText.text = usingHelpBean?.title
        XLog.i("usingHelpBean?.content=${usingHelpBean?.content}")
        // A null bean makes the safe-call chain null, and isNullOrBlank treats that as blank.
        if (usingHelpBean?.content.isNullOrBlank()) mDatabinding.usingHelpContent.visibility = View.GONE
        else {
            mDatabinding.usingHelpContent.visibility = View.VISIBLE
            mDatabinding.usingHelpContent.text = usingHelpBean?.content
            // Lets long text scroll inside the TextView itself.
            mDatabinding.usingHelpContent.movementMethod = ScrollingMovementMethod.getInstance()
        }
        //图片
        val picPath = ApiHelper.baseFileUrl + usingHelpBean?.pic_path
        XLog.i("picPath=   $picPath")
        XLog.i("usingHelpBean?.pic_path=${usingHelpBean?.pic_path}")
        if (usingHelpBean?.pic_path.isNullOrBlank()) mDatabinding.ivContentPic.visibility = View.GONE
        else {
            mDatabinding.ivContentPic.visibility = View.VISIBLE
            GlideUtils.setImageUrlSolution(picPath, mDatabinding.ivContentPic)
        }
    }

    override fun createObserver() {}
    override fun getLayoutId(): Int = R.layout.activity_solution
    override fun initClick() {}
}
