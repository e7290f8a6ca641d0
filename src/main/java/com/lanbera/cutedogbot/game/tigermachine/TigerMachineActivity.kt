/*
 * Screen for game mode 101500, built on BaseCurrencyGameActivity; a successful entry request here
 * does not switch the screen into a game UI. initView fills two help pages with matching titles
 * and shows them once, on first launch. The start button is restyled in exitBtnUi and wired to
 * isSockConnect in initClick. jumpMode throttles action 1 using a timestamp kept in Constant.
 * commandResult handles only the reply to that action, reports the outcome by toast and clears
 * pending message 2 on delayHandler. No exit command is sent, so exitMode is empty.
 */
package com.lanbera.cutedogbot.game.tigermachine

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

class TigerMachineActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, TigerMachineModel>() {

    override fun initView() {
        super.initView()
        tvLaserContent?.text =
            LanguageUtils.getLanguageString(R.string.game_playguess_tips)
        GlideUtils.setImageUrl(R.drawable.tigermachine_tips_bg, ivLaserTips)
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        setUseHelpList()
        if (!MmkvManager.getTigerFirst()) {
            showUseHelpDialog()
            MmkvManager.setTigerFirst()
        }
    }

    private fun setUseHelpList() {
        // The titles line up by index with the two pages built below: start/end first, play
        // second.
        useHelpTitleList = arrayListOf(
                LanguageUtils.getLanguageString(R.string.game_help_start_end_title),
                LanguageUtils.getLanguageString(R.string.game_help_play_title)
        )
        for (i in 0..1) {
            val binding = ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
            when (i) {
                0 -> {
                    GlideUtils.setImageUrl(R.drawable.tiger_help_tip1, binding.ivFastTips)
                    GlideUtils.setImageUrl(R.drawable.tiger_help_tip2, binding.ivFastTips2)
                    binding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_tigermachine_help_start_tips1)
                    binding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_tigermachine_help_start_tips2)
                }
                1 -> {
                    GlideUtils.setImageUrl(R.drawable.tiger_help_tip3, binding.ivFastTips)
                    GlideUtils.setImageUrl(R.drawable.tiger_help_tip4, binding.ivFastTips2)
                    binding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_tigermachine_help_play_tips1)
                    binding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_tigermachine_help_play_tips2)
                }
            }
            ViewLayoutUtils.setMovementMethod(binding.tvFastTips2)
            ViewLayoutUtils.setMovementMethod(binding.tvFastTips1)
            useHelpList.add(binding.root)
        }
    }

    override fun initClick() {
        super.initClick()
        // setOnClickListener replaces any listener set earlier, including one from
        // super.initClick, so a press here only runs isSockConnect().
        tvLaserStart?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                isSockConnect()
            }
        })
    }

    /**
     * Only action id 1 is handled, and the int at byte 4 is 0 on success. Success records
     * gameMode() and shows a toast but starts no game UI. Either outcome sets
     * isContinueGameControl again and drops pending what=2 messages from delayHandler.
     */
    override fun commandResult(modelAll: ByteArray) {
        val mode = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("老虎机数据: $mode")
        when (mode) {
            1 -> {
                if (ByteUtils.bytesToInt(modelAll, 4) == 0) {
                    HAND_CURRENT_MODE = gameMode()
                    XLog.d("老虎机数据: ${ByteUtils.bytesToInt(modelAll, 0)}")
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_mini_toast_tips))
                } else {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
                }
                isContinueGameControl = true
                delayHandler.removeMessages(2)
            }
        }
        mViewModel.dismissLoading()
    }

    override fun jumpMode() {
        // Rate limit: the request goes out only when more than miniGameTime ms have passed since
        // the last send. For example, with miniGameTime at 5000, a call 3000 ms after the last is
        // refused. The timestamp lives in Constant, so it outlasts this activity instance.
        if (System.currentTimeMillis() - Constant.TIGERMACHINE_TIME > miniGameTime) {
            mViewModel.sendCommendMode(1)
            Constant.TIGERMACHINE_TIME = System.currentTimeMillis()
        } else {
            // No reply comes for a refused call, so the state that commandResult would reset is
            // reset here, and cancelling is allowed again.
            mViewModel.dismissLoading()
            isAllowCancel = true
            isContinueGameControl = true
            delayHandler.removeMessages(2)
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_frequently))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bullfight
    }

    override fun startGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }

    override fun stopGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }

    override fun exitBtnUi() {
        super.exitBtnUi()
        val dra = ContextCompat.getDrawable(this, R.drawable.box_right_arrow)
        dra?.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight) //此处必须设置
        // setCompoundDrawables draws at the drawable's own bounds, which stay empty until set, so
        // without setBounds above the drawable would not show.
        tvLaserStart?.setCompoundDrawables(null, null, dra, null)
        // The background is removed and both the TextView minWidth and the View minimumWidth are
        // cleared, so the button can shrink to its text and end drawable.
        tvLaserStart?.setBackgroundResource(0)
        tvLaserStart?.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
        tvLaserStart?.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.minWidth = 0
        tvLaserStart?.minimumWidth = 0
        // Tints the end drawable in the same color as the text.
        tvLaserStart?.compoundDrawableTintList = ColorStateList.valueOf(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.game_quick_experience)
    }

    override fun gameMode(): Int {
        return 101500
    }

    override fun exitMode() {
    }

    override fun switchLanguage() {

    }
}
