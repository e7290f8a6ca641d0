/*
 * Runs the shell game screen on the shared currency game base. initView sets the warning tip,
 * builds two help pages in a loop and opens help once on the first visit. The start button calls
 * isSockConnect. jumpMode throttles requests with a timestamp in Constant, then asks
 * ShellViewModel to send mode command 1. commandResult reads the reply, stores 101700 in
 * HAND_CURRENT_MODE on success and clears loading. exitBtnUi turns the start button into an arrow
 * text link.
 */
package com.lanbera.cutedogbot.game.shell

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityBullfightBinding
import com.lanbera.cutedogbot.databinding.ItemUsehelpBinding
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * describe：贝壳游戏
 */
class ShellGameActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, ShellViewModel>() {

    override fun initView() {
        super.initView()
        tvLaserContent?.text = LanguageUtils.getLanguageString(R.string.game_shell_warning_tips)
        // The tip background loads without the memory cache, unlike the page background below.
        GlideUtils.setImageResNoMemoryCache(R.drawable.shellgame_tips_bg, ivLaserTips)
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        setUseHelpList()
        // Help opens on its own only while the stored flag is unset, and the flag is set at once.
        // The help pages are built just above, before this check.
        if (!MmkvManager.getShellFirst()){
            showUseHelpDialog()
            MmkvManager.setShellFirst()
        }
    }

    override fun initClick() {
        super.initClick()
        tvLaserStart?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                isSockConnect()
            }
        })
    }

    /**
     * 使用帮助
     */
    private fun setUseHelpList() {
        useHelpTitleList = arrayListOf(LanguageUtils.getLanguageString(R.string.game_help_start_end_title),
                LanguageUtils.getLanguageString(R.string.game_help_play_title)
        )
        // Builds exactly two pages from one layout, with the branch picking images and texts by
        // index to match the two titles. Any other index would leave the layout's defaults in
        // place.
        for (i in 0 until 2) {
            // A null parent makes the attach flag ineffective, so the returned root is detached.
            val binding = ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
            when (i) {
                0 -> {
                    GlideUtils.setImageUrl(R.drawable.shell_help_tips1, binding.ivFastTips)
                    GlideUtils.setImageUrl(R.drawable.shell_help_tips2, binding.ivFastTips2)
                    binding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_shell_help_start_tips1)
                    binding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_shell_help_start_tips2)
                }
                1 -> {
                    GlideUtils.setImageUrl(R.drawable.shell_help_tips3, binding.ivFastTips)
                    GlideUtils.setImageUrl(R.drawable.shell_help_tips4, binding.ivFastTips2)

                    binding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_shell_help_play_tips1)
                    binding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_shell_help_play_tips2)
                }
            }

            // Runs after either branch, so both pages get the same setup on their two text views.
            ViewLayoutUtils.setMovementMethod(binding.tvFastTips2)
            ViewLayoutUtils.setMovementMethod(binding.tvFastTips1)
            useHelpList.add(binding.root)
        }
    }

    /**
     * 数据回调
     */
    override fun commandResult(modelAll: ByteArray) {
        // Reads the reply type from offset 0. For type 1 only, it reads the result code from
        // offset 4.
        val mode = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("贝壳游戏模式数据: $mode")
        //回复游戏模式提示信息
        if (mode == 1) {
            val code = ByteUtils.bytesToInt(modelAll, 4)
            if (code == 0) {
                // A type 1 reply with code 0 sets HAND_CURRENT_MODE to 101700.
                HAND_CURRENT_MODE = gameMode()
                XLog.d("贝壳游戏模式数据: $mode")
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_mini_toast_tips))
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
            }
            // Success and failure both restore game control and drop message 2.
            isContinueGameControl = true
            delayHandler.removeMessages(2)
        }
        // Loading is dismissed for every reply type.
        mViewModel.dismissLoading()
    }


    /**
     * 跳转到游戏模式
     */
    override fun jumpMode() {
        //校验点击频繁
        if (System.currentTimeMillis() - Constant.GAME_BALL_TIME <= miniGameTime) {
            // Rejects a request made at most miniGameTime ms after the last send. For example,
            // with a 3000 ms window and 1500 ms elapsed, the request is blocked. Flags and message
            // 2 are reset as in commandResult.
            mViewModel.dismissLoading()
            isAllowCancel = true
            isContinueGameControl = true
            delayHandler.removeMessages(2)
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_frequently))
            return
        }
        //真正跳转到游戏模式
        mViewModel.sendCommendMode(1)
        // The stamp is kept in Constant.GAME_BALL_TIME and updated only after an actual send.
        Constant.GAME_BALL_TIME = System.currentTimeMillis()
    }

    override fun exitMode() {

    }

    override fun gameMode(): Int = 101700

    /**
     * Uses the same layout and binding as the play-guess screen.
     */
    override fun getLayoutId(): Int = R.layout.activity_bullfight

    /**
     * Start and stop tips both reuse the warning text.
     */
    override fun startGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_shell_warning_tips)
    }

    override fun stopGameTips(): String = LanguageUtils.getLanguageString(R.string.game_shell_warning_tips)

    override fun switchLanguage() {}

    override fun exitBtnUi() {
        super.exitBtnUi()
        // Bounds must be set first, because setCompoundDrawables draws with the drawable's
        // existing bounds.
        val drawable = ContextCompat.getDrawable(this, R.drawable.box_right_arrow)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        tvLaserStart?.setCompoundDrawables(null, null, drawable, null)
        // Clearing the background and both minimum widths lets the button wrap its text and arrow.
        tvLaserStart?.setBackgroundResource(0)
        tvLaserStart?.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
        tvLaserStart?.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.minWidth = 0
        tvLaserStart?.minimumWidth = 0
        // The arrow tint matches the text color.
        tvLaserStart?.compoundDrawableTintList = ColorStateList.valueOf(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.game_quick_experience)
    }
}
