/*
 * Runs the hamster mini-game screen on top of a shared currency-game base. It sets the tip and
 * background images and builds two help pages, and it shows the help dialog on the first visit
 * only. The start text calls isSockConnect. jumpMode sends start action 1 through HamsterModel
 * unless the last start, kept in Constant.HAMSTER_TIME, was within miniGameTime. Byte replies
 * arrive in commandResult, which closes the loading view on every reply.
 */
package com.lanbera.cutedogbot.game.hamster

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

class HamsterActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, HamsterModel>() {

    override fun getLayoutId() = R.layout.activity_bullfight

    override fun initView() {
        super.initView()
        tvLaserContent?.let {
            it.text = LanguageUtils.getLanguageString(R.string.game_playguess_tips)
        }
        GlideUtils.setImageUrl(R.drawable.hamster_tips_bg, ivLaserTips)
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        setUseHelpList()
        // The help dialog is shown automatically only on the first visit
        if (!MmkvManager.hamsterFirst) {
            showUseHelpDialog()
            MmkvManager.setHamsterFirst()
        }
    }

    private fun setUseHelpList() {
        // The two titles pair by index with the two pages built below, so their order must match
        // the loop's cases.
        useHelpTitleList = arrayListOf(
            LanguageUtils.getLanguageString(R.string.game_help_start_end_title),
            LanguageUtils.getLanguageString(R.string.game_help_play_title)
        )
        for (index in 0 until 2) {
            // With a null parent the true attach flag has no effect, so the inflated root stays
            // free to be added to useHelpList.
            val mItemUseHelpBinding =
                ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
            when (index) {
                0 -> {
                    GlideUtils.setImageUrl(R.drawable.hamster_help_tip1, mItemUseHelpBinding.ivFastTips)
                    GlideUtils.setImageUrl(R.drawable.hamster_help_tip2, mItemUseHelpBinding.ivFastTips2)
                    mItemUseHelpBinding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_whackamole_help_start_tips)
                    mItemUseHelpBinding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_whackamole_help_end_tips)
                }

                1 -> {
                    GlideUtils.setImageUrl(R.drawable.hamster_help_tip3, mItemUseHelpBinding.ivFastTips)
                    GlideUtils.setImageUrl(R.drawable.hamster_help_tip4, mItemUseHelpBinding.ivFastTips2)
                    mItemUseHelpBinding.tvFastTips1.text =
                        LanguageUtils.getLanguageString(R.string.game_whackamole_help_play_tips1)
                    mItemUseHelpBinding.tvFastTips2.text =
                        LanguageUtils.getLanguageString(R.string.game_whackamole_help_play_tips2)
                }
            }
            ViewLayoutUtils.setMovementMethod(mItemUseHelpBinding.tvFastTips2)
            ViewLayoutUtils.setMovementMethod(mItemUseHelpBinding.tvFastTips1)
            useHelpList.add(mItemUseHelpBinding.root)
        }
    }

    override fun initClick() {
        super.initClick()
        tvLaserStart?.let {
            it.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    isSockConnect()
                }
            })
        }
    }

    /**
     * The reply holds an int at offset 0 and, when that int is 1, a second int at offset 4. For
     * example, 1 then 0 stores gameMode() (102400) in HAND_CURRENT_MODE and shows the mini-game
     * tip, while 1 then 5 shows the try-again toast.
     */
    override fun commandResult(modelAll: ByteArray) {
        val parameter = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("钓鱼数据: $parameter")
        if (parameter == 1) {
            val score = ByteUtils.bytesToInt(modelAll, 4)
            if (score == 0) {
                HAND_CURRENT_MODE = gameMode()
                XLog.d("钓鱼数据: $parameter")
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_mini_toast_tips))
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
            }
            // Both outcomes let control continue and drop any queued message 2 on delayHandler, so
            // it is not handled after this reply.
            isContinueGameControl = true
            delayHandler.removeMessages(2)
        }
        // This runs for every parameter, including values other than 1 that skip the block above.
        mViewModel.dismissLoading()
    }

    /**
     * The same value is written to HAND_CURRENT_MODE when a reply carries a score of 0.
     */
    override fun gameMode() = 102400

    override fun jumpMode() {
        // Rate-limits how often the hamster game can be started
        if (System.currentTimeMillis() - Constant.HAMSTER_TIME > miniGameTime) {
            mViewModel.sendCommendMode(1)
            // The timestamp moves only when a command is sent, so refused presses do not lengthen
            // the wait.
            Constant.HAMSTER_TIME = System.currentTimeMillis()
        } else {
            // A refused start resets the same state a reply would: loading closed, cancel allowed,
            // control re-enabled and message 2 removed.
            mViewModel.dismissLoading()
            isAllowCancel = true
            isContinueGameControl = true
            delayHandler.removeMessages(2)
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_frequently))
        }
    }

    override fun exitMode() {

    }

    override fun exitBtnUi() {
        super.exitBtnUi()
        val drawableRight = ContextCompat.getDrawable(this, R.drawable.box_right_arrow)
        // setCompoundDrawables draws nothing without bounds, so the arrow gets its minimum size
        // here.
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        tvLaserStart?.let {
            it.setCompoundDrawables(null, null, drawableRight, null)
        }
        // A resource id of 0 removes the button background, leaving only the text and the arrow.
        tvLaserStart?.setBackgroundResource(0)
        tvLaserStart?.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
        tvLaserStart?.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        // minWidth is the TextView limit and minimumWidth is the View limit, so both are cleared
        // to let the text shrink to its content.
        tvLaserStart?.minWidth = 0
        tvLaserStart?.minimumWidth = 0
        // The arrow tint uses the same color as the text.
        tvLaserStart?.compoundDrawableTintList =
            ColorStateList.valueOf(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.game_quick_experience)
    }

    override fun startGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }

    override fun stopGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }

    override fun switchLanguage() {

    }

}
