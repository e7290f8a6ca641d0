/*
 * Runs the laser-tracking game screen on top of BaseCurrencyGameActivity, which supplies the help
 * list, dialogs, handler and mode state used here. initView fills in the tip text and images,
 * builds three help pages, and shows the help dialog only on the first visit. jumpMode and
 * exitMode ask the view model to send mode 1 or 2. The device's reply comes back through
 * commandResult, which reads that same number and updates the UI, the current mode and the loading
 * state.
 */
package com.lanbera.cutedogbot.game.laser

import android.view.LayoutInflater
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityBullfightBinding
import com.lanbera.cutedogbot.databinding.ItemUsehelp2Binding
import com.lanbera.cutedogbot.databinding.ItemUsehelpBinding
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LaserTrackActivity : BaseCurrencyGameActivity<ActivityBullfightBinding, LaserTrackViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.activity_bullfight

    override fun switchLanguage() { }

    override fun initView() {
        super.initView()
        // startGameTips returns this same warning string.
        tvLaserContent?.text = LanguageUtils.getLanguageString(R.string.laser_game_waning_tips)
        GlideUtils.setImageUrl(R.drawable.laser_tips, ivLaserTips)
        GlideUtils.setImageUrl( R.drawable.home_bg,mDatabinding.ivBg)
        setUseHelpList()
        // The flag is saved right after the dialog is shown, so later visits skip the automatic
        // help dialog.
        if (!MmkvManager.getLaserTrackFirst()){
            showUseHelpDialog()
            MmkvManager.setLaserTrackFirst()
        }
    }

    /**
     * 快速操作教程
     */
    private fun setUseHelpList() {
        // Pages are appended to useHelpList in the order start, play, end, each with its own
        // localized texts and images loaded without the memory cache.
        var somatosensoryGuideBinding = ItemUsehelpBinding.inflate(LayoutInflater.from(this), null, true)
        GlideUtils.setImageResNoMemoryCache(R.drawable.laser_help_tips1, somatosensoryGuideBinding.ivFastTips)
        GlideUtils.setImageResNoMemoryCache(R.drawable.bullfight_help_tips2, somatosensoryGuideBinding.ivFastTips2)
        somatosensoryGuideBinding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_laser_help_start_tips1)
        somatosensoryGuideBinding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_laser_help_start_tips2)
        ViewLayoutUtils.setMovementMethod(somatosensoryGuideBinding.tvFastTips2)
        ViewLayoutUtils.setMovementMethod(somatosensoryGuideBinding.tvFastTips1)
        useHelpList.add(somatosensoryGuideBinding.root)

        // The play page uses the three-line layout, so it sets three texts and three images.
        var sayHelpBinding = ItemUsehelp2Binding.inflate(LayoutInflater.from(this@LaserTrackActivity), null, true)
        sayHelpBinding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_laser_help_play_tips1)
        sayHelpBinding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_laser_help_play_tips2)
        sayHelpBinding.tvFastTips3.text = LanguageUtils.getLanguageString(R.string.game_laser_help_play_tips3)
        GlideUtils.setImageResNoMemoryCache(R.drawable.laser_help_tips3,sayHelpBinding.ivFastTips)
        GlideUtils.setImageResNoMemoryCache(R.drawable.laser_help_tips4,sayHelpBinding.ivFastTips2)
        GlideUtils.setImageResNoMemoryCache(R.drawable.laser_help_tips5,sayHelpBinding.ivFastTips3)
        ViewLayoutUtils.setMovementMethod(sayHelpBinding.tvFastTips2)
        ViewLayoutUtils.setMovementMethod(sayHelpBinding.tvFastTips1)
        ViewLayoutUtils.setMovementMethod(sayHelpBinding.tvFastTips3)
        useHelpList.add(sayHelpBinding.root)

        // The variable is reused for a fresh inflation. Page one's root is already in the list, so
        // it stays unchanged.
        somatosensoryGuideBinding = ItemUsehelpBinding.inflate(LayoutInflater.from(this@LaserTrackActivity), null, true)
        somatosensoryGuideBinding.tvFastTips1.text = LanguageUtils.getLanguageString(R.string.game_laser_help_end_tips1)
        somatosensoryGuideBinding.tvFastTips2.text = LanguageUtils.getLanguageString(R.string.game_laser_help_end_tips2)
        GlideUtils.setImageResNoMemoryCache(R.drawable.laser_help_tips6, somatosensoryGuideBinding.ivFastTips)
        GlideUtils.setImageResNoMemoryCache(R.drawable.thug_help_tips8, somatosensoryGuideBinding.ivFastTips2)
        ViewLayoutUtils.setMovementMethod(somatosensoryGuideBinding.tvFastTips2)
        ViewLayoutUtils.setMovementMethod(somatosensoryGuideBinding.tvFastTips1)
        useHelpList.add(somatosensoryGuideBinding.root)
    }

    override fun commandResult(modelAll: ByteArray) {
        // The reply holds the mode number as an int at offset 0 and the result code at offset 4,
        // where 0 means success.
        val modelIndex: Int = ByteUtils.bytesToInt(modelAll, 0)
        XLog.d("激光追踪模式数据: $modelIndex")
        if (modelIndex == 1) { // 跳入模式
            // Example: a reply with 1 then 0 stores gameMode(), which is 100500, in
            // HAND_CURRENT_MODE and calls startUi. A nonzero code only shows the retry toast.
            if (ByteUtils.bytesToInt(modelAll, 4) == 0){ // 开启模式成功
                HAND_CURRENT_MODE = gameMode()
                startUi()
            }else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
            }
            // Runs after either outcome of the enter request, along with dropping any pending
            // message 2 on delayHandler.
            isContinueGameControl = true
            delayHandler.removeMessages(2)
        } else if (modelIndex == 2) { // 退出模式
            // The end-game dialog is dismissed before the result is checked, so it closes even
            // when exiting fails.
            dismissDialog(null, "lasertrack_end_game")
            if (ByteUtils.bytesToInt(modelAll, 4) == 0){ // 退出模式成功
                HAND_CURRENT_MODE = -1
                exitUi()
                // The activity finishes only when the exit succeeded and isCloseActivity was
                // already set.
                if (isCloseActivity) finish()
            }else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_game_return_fail))
            }
        }
        // Runs for every reply, including mode numbers other than 1 and 2, which change nothing
        // else.
        getMViewModel().dismissLoading()
    }

    override fun jumpMode() {
        // Sends 1, the same number commandResult treats as the enter reply.
        getMViewModel().sendCommendMode(1)
    }

    override fun exitMode() {
        // Sends 2, which matches the exit branch in commandResult.
        getMViewModel().sendCommendMode(2)
    }

    override fun startGameTips(): String = LanguageUtils.getLanguageString(R.string.laser_game_waning_tips)

    override fun stopGameTips(): String = LanguageUtils.getLanguageString(R.string.laser_game_waning_tips2)

    /**
     * The base handling runs first, then a failure toast tells the user the game ended
     * automatically.
     */
    override fun autoEndGame() {
        super.autoEndGame()
        ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.game_laser_auto_end))
    }

    // 激光追踪模式编号
    override fun gameMode(): Int = 100500
}
