/*
 * Screen for the game mode numbered 101100, built on BaseCurrencyGameActivity, which supplies the
 * shared views, help dialog and flags used here. initView fills three help pages and shows them
 * once, on first launch. jumpMode and exitMode send action 1 or 2 through ThugViewModel. The reply
 * comes back to commandResult, which switches the UI in or out and ends the loading state.
 * HAND_CURRENT_MODE holds gameMode() while the mode is active and -1 after a confirmed exit.
 */
package com.lanbera.cutedogbot.game.thug

import android.view.LayoutInflater
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityBullfightBinding
import com.lanbera.cutedogbot.databinding.ItemUsehelpBinding
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ThugActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, ThugViewModel>() {

    override fun initView() {
        super.initView()
        tvLaserContent?.text =
            LanguageUtils.getLanguageString(R.string.teaser_game_warning_tips)
        GlideUtils.setImageUrl(R.drawable.thug_tips_bg, ivLaserTips)
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        setUseHelpList()
        // The stored flag is false only until the first visit, so the help dialog opens once and
        // setting the flag skips it later. The pages are built just above so they exist before it
        // opens.
        if (!MmkvManager.getThugFirst()) {
            showUseHelpDialog()
            MmkvManager.setThugFirst()
        }
    }

    /**
     * Builds three help pages, one per pass, for the start, play and end tips. The else branch
     * handles i = 2, and pages join useHelpList in that order.
     */
    private fun setUseHelpList() {
        for (i in 0..2) {
            val binding = ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
            when (i) {
                0 -> {
                    GlideUtils.setImageResNoMemoryCache(R.drawable.thug_help_tips1, binding.ivFastTips)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.bullfight_help_tips2, binding.ivFastTips2)
                    binding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_teaser_help_start_tips1)
                    binding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_teaser_help_start_tips2)
                }
                1 -> {
                    GlideUtils.setImageResNoMemoryCache(R.drawable.thug_help_tips3, binding.ivFastTips)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.thug_help_tips4, binding.ivFastTips2)
                    binding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_teaser_help_play_tips1)
                    binding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_teaser_help_play_tips2)
                }
                else -> {
                    GlideUtils.setImageResNoMemoryCache(R.drawable.thug_help_tips5, binding.ivFastTips)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.thug_help_tips8, binding.ivFastTips2)
                    binding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_teaser_help_end_tips1)
                    binding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_teaser_help_end_tips2)
                }
            }
            ViewLayoutUtils.setMovementMethod(binding.tvFastTips2)
            ViewLayoutUtils.setMovementMethod(binding.tvFastTips1)
            useHelpList.add(binding.root)
        }
    }

    /**
     * Each reply carries an int at byte 0 naming the action and an int at byte 4 that is 0 on
     * success. For example, 2 then 0 sets HAND_CURRENT_MODE to -1, runs exitUi and finishes if
     * isCloseActivity is set. 2 then any other value only shows a failure toast, and unknown
     * action ids change nothing.
     */
    override fun commandResult(modelAll: ByteArray) {
        val mode = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("打手模式数据: $mode")
        when (mode) {
            1 -> {
                if (ByteUtils.bytesToInt(modelAll, 4) == 0) {
                    HAND_CURRENT_MODE = gameMode()
                    startUi()
                } else {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
                }
            }
            2 -> {
                // The end-game dialog closes before the result is checked, so it goes away on
                // failure too.
                dismissDialog(null, "lasertrack_end_game")
                val result = ByteUtils.bytesToInt(modelAll, 4)
                XLog.d("退出打手模式结果: $result")
                if (result == 0) {
                    HAND_CURRENT_MODE = -1
                    exitUi()
                    if (isCloseActivity) {
                        finish()
                    }
                } else {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_game_return_fail))
                }
            }
        }
        // Runs after every branch, unknown ids included, so any reply ends the loading state.
        mViewModel.dismissLoading()
    }

    /**
     * Action 1 here and 2 in exitMode match the ids that commandResult expects back.
     */
    override fun jumpMode() {
        mViewModel.sendCommendMode(1)
    }

    override fun exitMode() {
        mViewModel.sendCommendMode(2)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bullfight
    }

    override fun startGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.teaser_game_warning_tips)
    }

    override fun stopGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.teaser_game_warning_tips2)
    }

    override fun autoEndGame() {
        super.autoEndGame()
        ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.game_teaser_auto_end))
    }

    override fun gameMode(): Int {
        return 101100
    }

    override fun switchLanguage() {
    }
}
