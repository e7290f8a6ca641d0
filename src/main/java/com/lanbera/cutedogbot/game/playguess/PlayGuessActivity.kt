/*
 * Runs one game screen on the shared currency game base. initView sets the tip text and images,
 * builds two help pages and opens help on the first visit only. The start button calls
 * isSockConnect. jumpMode throttles repeated requests, then asks PlayGuessModel to send mode
 * command 1. commandResult parses the reply, records gameMode() in HAND_CURRENT_MODE on success
 * and clears the loading state. exitBtnUi restyles the start button as a text link with an arrow.
 */
package com.lanbera.cutedogbot.game.playguess

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityBullfightBinding
import com.lanbera.cutedogbot.databinding.ItemUsehelp2Binding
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
 * describe：你画我猜
 */
class PlayGuessActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, PlayGuessModel>() {

    override fun initView() {
        super.initView()
        tvLaserContent?.text = LanguageUtils.getLanguageString(R.string.game_playguess_tips)
        GlideUtils.setImageUrl(R.drawable.playguess_tips_bg, ivLaserTips)
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        setUseHelpList()
        // Help opens by itself only while the stored first-visit flag is unset, and the flag is
        // set right after, so later visits skip it. Both help lists are filled just above, so they
        // are ready before the dialog may open.
        if (!MmkvManager.getPlayGuessFirst()){
            showUseHelpDialog()
            MmkvManager.setPlayGuessFirst()
        }
    }

    /**
     * 使用帮助
     */
    private fun setUseHelpList() {
        // Titles pair with pages by position: index 0 goes with the first page added below and
        // index 1 with the second. A new page needs a title at the same index.
        useHelpTitleList = arrayListOf(
                LanguageUtils.getLanguageString(R.string.game_help_start_end_title),
                LanguageUtils.getLanguageString(R.string.game_help_play_title)
        )
        // With a null parent the attach flag has no effect, so the root comes back unattached and
        // can be stored in useHelpList.
        val binding = ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
        binding.ivFastTips.setImageResource(R.drawable.playguess_help_tips1)
        binding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_playguess_help_start_tips1)
        binding.ivFastTips2.setImageResource(R.drawable.playguess_help_tips2)
        binding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_playguess_help_start_tips2)
        // Every tip text view on both pages gets this call, and a new tip view should get it too.
        ViewLayoutUtils.setMovementMethod(binding.tvFastTips2)
        ViewLayoutUtils.setMovementMethod(binding.tvFastTips1)
        useHelpList.add(binding.root)
        // The second page uses a different binding that has a third image and text pair.
        val binding2 = ItemUsehelp2Binding.inflate(LayoutInflater.from(this), null, true)
        binding2.ivFastTips.setImageResource(R.drawable.playguess_help_tips3)
        binding2.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_playguess_help_play_tips1)
        binding2.ivFastTips2.setImageResource(R.drawable.playguess_help_tips4)
        binding2.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_playguess_help_play_tips2)
        binding2.ivFastTips3.setImageResource(R.drawable.playguess_help_tips5)
        binding2.tvFastTips3.text = LanguageUtils.getLanguageString(R.string.game_playguess_help_play_tips3)
        ViewLayoutUtils.setMovementMethod(binding2.tvFastTips2)
        ViewLayoutUtils.setMovementMethod(binding2.tvFastTips1)
        ViewLayoutUtils.setMovementMethod(binding2.tvFastTips3)
        useHelpList.add(binding2.root)
    }

    override fun initClick() {
        super.initClick()

        tvLaserStart?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Taps reach this only through MyOnClickListener's onNoDoubleClick filter.
                isSockConnect()
            }
        })
    }


    /**
     * 跳转到游戏模式
     */
    override fun jumpMode() {
        //校验点击频繁
        if (System.currentTimeMillis() - Constant.PLAYGUESS_TIME <= miniGameTime) {
            // Reached when the last send was at most miniGameTime ms ago. For example, with a 3000
            // ms window and a send 2000 ms earlier, 2000 <= 3000 rejects the tap. Loading, the
            // cancel and continue flags and message 2 on delayHandler are reset the same way
            // commandResult resets them, which releases the screen without sending anything.
            mViewModel.dismissLoading()
            isAllowCancel = true
            isContinueGameControl = true
            delayHandler.removeMessages(2)
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_frequently))
            return
        }
        //真正跳转到游戏模式
        mViewModel.sendCommendMode(1)
        // The stamp is written only after a send, so rejected taps don't push the window forward.
        // It lives in Constant rather than the activity, so it outlasts this screen instance.
        Constant.PLAYGUESS_TIME = System.currentTimeMillis()
    }

    /**
     * 数据回调
     */
    override fun commandResult(modelAll: ByteArray) {
        // Reads an int at offset 0 as the reply type. For type 1 only, it also reads the result
        // code at offset 4.
        val mode = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("你画我猜数据: $mode")
        //回复游戏模式提示信息
        if (mode == 1) {
            val code = ByteUtils.bytesToInt(modelAll, 4)
            if (code == 0) {
                XLog.d("你画我猜数据: $mode")
                // Code 0 counts as success: a reply of type 1 with code 0 sets HAND_CURRENT_MODE
                // to 101600.
                HAND_CURRENT_MODE = gameMode()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_mini_toast_tips))
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
            }
            // Both outcomes re-enable game control and drop pending message 2.
            isContinueGameControl = true
            delayHandler.removeMessages(2)
        }
        // Runs for every reply, whatever its type.
        mViewModel.dismissLoading()
    }

    override fun exitMode() {

    }

    override fun gameMode(): Int = 101600

    /**
     * Shares the activity_bullfight layout and binding type with the shell screen.
     */
    override fun getLayoutId(): Int = R.layout.activity_bullfight

    /**
     * Start and stop tips return the same text that initView puts in tvLaserContent.
     */
    override fun startGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }

    override fun stopGameTips(): String = LanguageUtils.getLanguageString(R.string.game_playguess_tips)

    override fun switchLanguage() {}

    override fun exitBtnUi() {
        super.exitBtnUi()
        // setCompoundDrawables, unlike its intrinsic-bounds variant, uses the bounds already set
        // on the drawable, so they are set to its minimum size first. A null drawable just leaves
        // the right slot empty.
        val drawable = ContextCompat.getDrawable(this, R.drawable.box_right_arrow)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        tvLaserStart?.setCompoundDrawables(null, null, drawable, null)
        // The background is removed and both minimum widths are zeroed, since the TextView
        // minWidth and the View minimumWidth are separate limits. This lets the button shrink to
        // its text and arrow.
        tvLaserStart?.setBackgroundResource(0)
        tvLaserStart?.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
        tvLaserStart?.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.minWidth = 0
        tvLaserStart?.minimumWidth = 0
        // Tints the arrow the same color as the text.
        tvLaserStart?.compoundDrawableTintList = ColorStateList.valueOf(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.game_quick_experience)
    }
}
