/*
 * Runs the fishing game screen on top of BaseCurrencyGameActivity. initView sets the tips, the
 * background and two help pages, and shows the help dialog on first launch only. The start button
 * calls isSockConnect. jumpMode sends action 1 through FishingModel, but only if enough time has
 * passed since the last send. commandResult reads two ints from the byte array it receives. Both
 * paths share the base class's flags (isContinueGameControl, isAllowCancel), delayHandler message
 * 2 and HAND_CURRENT_MODE.
 */
package com.lanbera.cutedogbot.game.fishing

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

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
 * 釣魚
 */
class FishingActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, FishingModel>() {
    /**
     * The fishing screen reuses this layout. It must match the ActivityBullfightBinding type
     * parameter behind mDatabinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_bullfight
    }

    override fun switchLanguage() {
    }


    override fun initView() {
        super.initView()
        tvLaserContent?.text = LanguageUtils.getLanguageString(R.string.game_playguess_tips)
        GlideUtils.setImageUrl(R.drawable.fishing_tips_bg, ivLaserTips)
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        setUseHelpList()
        // The flag is stored right after the dialog is shown, so later launches skip it.
        if (!MmkvManager.getFishingFirst()){
            showUseHelpDialog()
            MmkvManager.setFishingFirst()
        }
    }
    //使用说明列表
    private fun setUseHelpList() {
        // Two titles pair with the two pages built by the loop below, index for index.
        useHelpTitleList = arrayListOf(
            LanguageUtils.getLanguageString(R.string.game_help_start_end_title),
            LanguageUtils.getLanguageString(R.string.game_help_play_title),
        )
        for (i in 0..1) {
            // With a null parent, the attach flag has no effect. The root comes back detached and
            // is added to useHelpList.
            val itemUseHelpConnectBinding = ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
            if (i == 0) {
                GlideUtils.setImageUrl(R.drawable.fishing_help_tip1, (itemUseHelpConnectBinding.ivFastTips as ImageView))
                GlideUtils.setImageUrl(R.drawable.fishing_help_tip2, (itemUseHelpConnectBinding.ivFastTips2 as ImageView))
                itemUseHelpConnectBinding.tvFastTips1.text =
                    LanguageUtils.getLanguageString(R.string.game_fishing_help_start_tips)
                itemUseHelpConnectBinding.tvFastTips2.text =
                    LanguageUtils.getLanguageString(R.string.game_fishing_help_end_tips)
            } else if (i == 1) {
                GlideUtils.setImageUrl(R.drawable.fishing_help_tip3, (itemUseHelpConnectBinding.ivFastTips as ImageView))
                GlideUtils.setImageUrl(R.drawable.fishing_help_tip4, (itemUseHelpConnectBinding.ivFastTips2 as ImageView))
                itemUseHelpConnectBinding.tvFastTips1.text =
                    LanguageUtils.getLanguageString(R.string.game_fishing_help_play_tips1)
                itemUseHelpConnectBinding.tvFastTips2.text =
                    LanguageUtils.getLanguageString(R.string.game_fishing_help_play_tips2)
            }
            // Both tip texts get the same movement-method setup on each page.
            ViewLayoutUtils.setMovementMethod(itemUseHelpConnectBinding.tvFastTips2)
            ViewLayoutUtils.setMovementMethod(itemUseHelpConnectBinding.tvFastTips1)
            val itemUseHelpView = itemUseHelpConnectBinding.root
            useHelpList.add(itemUseHelpView)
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
    override fun exitMode() {

    }
    override fun commandResult(modelAll: ByteArray) {
        // The first int, at offset 0, selects the reply kind. Only 1 is handled; any other value
        // just dismisses the loading.
        val bytesToInt = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("钓鱼数据: $bytesToInt")
        if (bytesToInt == 1) {
            // The second int, at offset 4, is the result. For example, a reply of 1 then 0 stores
            // 102300 into HAND_CURRENT_MODE. A reply of 1 then any non-zero value shows the
            // try-again message.
            if (ByteUtils.bytesToInt(modelAll, 4) == 0) {
                HAND_CURRENT_MODE=gameMode()
                XLog.d("钓鱼数据: $bytesToInt")
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_mini_toast_tips))
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
            }
            // Reopens game control and cancels any pending message 2 once a reply arrives.
            isContinueGameControl = true
            delayHandler.removeMessages(2)
        }
        // Runs for every reply, whatever its first int.
        mViewModel.dismissLoading()
    }

    override fun jumpMode() {
        // FISH_TIME holds the time of the last sent command. A send happens only when the gap is
        // strictly greater than miniGameTime. The timestamp updates only on a send, so rejected
        // taps do not extend the wait.
        if (System.currentTimeMillis() - Constant.FISH_TIME > miniGameTime) {
            mViewModel.sendCommendMode(1)
            Constant.FISH_TIME = System.currentTimeMillis()
        } else {
            mViewModel.dismissLoading()
            isAllowCancel = true
            isContinueGameControl = true
            delayHandler.removeMessages(2)
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_frequently))
        }
    }

    /**
     * The start and stop tips return the same string that initView puts in tvLaserContent.
     */
    override fun startGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }

    override fun stopGameTips(): String {
        return LanguageUtils.getLanguageString(R.string.game_playguess_tips)
    }
    override fun exitBtnUi() {
        super.exitBtnUi()
        // Bounds come from the drawable's minimum size, because setCompoundDrawables draws a
        // drawable only with bounds already set.
        val topic = ContextCompat.getDrawable(
            this@FishingActivity,
            R.drawable.box_right_arrow
        )
        topic?.setBounds(0, 0, topic.minimumWidth, topic.minimumHeight)
        tvLaserStart?.setCompoundDrawables(null, null, topic, null)
        tvLaserStart?.setBackgroundResource(0)
        tvLaserStart?.compoundDrawablePadding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
        tvLaserStart?.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
        // TextView's minWidth and View's minimumWidth are separate limits. Clearing both lets the
        // button shrink to its text and arrow.
        tvLaserStart?.minWidth = 0
        tvLaserStart?.minimumWidth = 0
        tvLaserStart?.compoundDrawableTintList=ColorStateList.valueOf(ViewColorUtils.getColor(R.color.color_00FFF9))
        tvLaserStart?.text = LanguageUtils.getLanguageString(R.string.game_quick_experience)
    }
    /**
     * This mode code is stored into HAND_CURRENT_MODE when commandResult sees a result of 0.
     */
    override fun gameMode(): Int {
        return 102300
    }

}
