/*
 * Checks whether a game mode may be started on the robot and builds the localized texts that go
 * with that decision. showConnectErrorDialog runs a fixed chain of checks: stored serial, socket
 * connection, MonitorDeviceUtils checks, and brain model 18000. The first check that fails shows
 * its own screen, dialog or toast and returns 0. If the robot's brain model is a game in
 * CommDataFactory.gameModelList other than the requested one, a continue-game prompt is shown
 * instead. That prompt's text comes from getGameStatus, which refills gameModelListTitle and looks
 * titles up by list index.
 */
package com.lanbera.cutedogbot.base.viewmodel

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

open class BaseMainGameViewModel : BaseViewModel() {
    /**
     * getGameStatus reads this list by the index a model has in CommDataFactory.gameModelList, so
     * the order of entries matters.
     */
    var gameModelListTitle: ArrayList<String> = ArrayList()

    /**
     * The list is cleared first, so repeated calls don't add duplicates. The order of the five
     * adds fixes which index maps to which title.
     */
    fun initModelTitle() {
        gameModelListTitle.clear()
        gameModelListTitle.add(LanguageUtils.getLanguageString(R.string.hm_bullfight))
        gameModelListTitle.add(LanguageUtils.getLanguageString(R.string.hm_handgame))
        gameModelListTitle.add(LanguageUtils.getLanguageString(R.string.hm_laser))
        gameModelListTitle.add(LanguageUtils.getLanguageString(R.string.hm_gameball))
        gameModelListTitle.add(LanguageUtils.getLanguageString(R.string.hm_chatgpt))
    }

    /**
     * 检测常见错误
     * isChekLoonaHot 是否执行 checkLoonaHot 检测
     * @return
     *  0：检测有异常
     *  1：检测通过
     *  2：当前有其他游戏在进行，已弹出继续游戏提示
     */
    fun showConnectErrorDialog(
        model: Int,
        isChekLoonaHot: Boolean = true
    ): Int {
        // This snapshot of the brain model is used only for the membership test further down.
        val currentModel: Int = SocketManager.getInstance().BRAIN_MODEL
        // Each check returns at once, so at most one prompt is raised per call and later checks
        // are skipped.
        if (MmkvManager.apSN.isNullOrEmpty()) {
            ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            return 0
        }
        if (!SocketManager.getInstance().isConnect()) {
            MonitorDeviceUtils.titleConnectBrainClick()
            return 0
        }
        if (MonitorDeviceUtils.checkLoonaVersion()) {
            return 0
        }
        if (isCharge(model)) {
            return 0
        }
        if (MonitorDeviceUtils.isHasGuide()) {
            return 0
        }
        // The hot check runs only when isChekLoonaHot is true. The string passed in is the
        // confirm-button label.
        if (isChekLoonaHot && MonitorDeviceUtils.checkLoonaHot(
                LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
            )
        ) {
            return 0
        }
        // Worked case: the brain model is in the game list and the requested model differs, so the
        // prompt is shown and 2 is returned. If the requested model equals the brain model, it
        // falls through to 1.
        if (CommDataFactory.gameModelList.contains(currentModel)) {
            XLog.i("model======" + model + "      currentModel==" + currentModel)
            if (model != SocketManager.getInstance().BRAIN_MODEL) {
                // The brain model goes in as getGameStatus's first argument and the requested
                // model as its second. So the parameter named currentModel there receives the
                // requested model.
                MonitorDeviceUtils.showLoonaContinueGame(
                    LanguageUtils.getLanguageString(R.string.game_contunue),
                    getGameStatus(SocketManager.getInstance().BRAIN_MODEL, model)
                )
                return 2
            }
        }
        return 1
    }

    /**
     * 当前模型为 18000 时提示充电相关内容并返回 true
     */
    private fun isCharge(model: Int): Boolean {
        // This depends only on the brain model being 18000. The requested model only chooses the
        // toast text.
        if (SocketManager.getInstance().BRAIN_MODEL == 18000) {
            ToastUtils.showFailed(getChargeContent(model))
            return true
        }
        return false
    }

    /**
     * 不同模型对应的充电提示
     */
    private fun getChargeContent(model: Int): String {
        // A known model id fills the game_lovely_to_charge template with that game's title. For
        // example, 101400 gives the template with the hm_gameball title. 111300 uses
        // cr_os_into_charge, and any other id gets the template with no argument.
        return when (model) {

            101400 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_gameball)
                )
            }

            101200 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_code)
                )
            }

            100900 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_driving)
                )
            }

            101100 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_handgame)
                )
            }

            100901 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_conversation)
                )
            }

            101800 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_chatgpt)
                )
            }

            101000 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_bullfight)
                )
            }

            100500 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_laser)
                )
            }

            100000 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_dance)
                )
            }

            111300 -> {
                LanguageUtils.getLanguageString(R.string.cr_os_into_charge)
            }

            else -> {
                LanguageUtils.getLanguageString(R.string.game_lovely_to_charge)
            }
        }

    }

    /**
     * 生成继续游戏的提示文本
     */
    private fun getGameStatus(model: Int, currentModel: Int): String {
        // The titles are refilled on every call before being indexed, so the list is never empty
        // here.
        initModelTitle()
        val indexOf: Int = CommDataFactory.gameModelList.indexOf(model)
        // If the model isn't in the game list (index -1) or its index is past the titles, the
        // result is an empty string. Otherwise the title fills the first two template slots and
        // the requested game's name fills the third.
        return if (indexOf != -1 && gameModelListTitle.size > indexOf) {
            LanguageUtils.getLanguageString(
                R.string.game_contunue_tips,
                gameModelListTitle[indexOf], gameModelListTitle[indexOf], getStartGameName(
                    currentModel
                )
            )
        } else ""
    }

    /**
     * Unknown ids give an empty string. Some games use different ids here than in
     * getChargeContent, such as 912 here against 101400 there for hm_gameball.
     */
    fun getStartGameName(currentModel: Int): String {
        return when (currentModel) {
            100900 -> LanguageUtils.getLanguageString(R.string.hm_driving)
            101200 -> LanguageUtils.getLanguageString(R.string.hm_code)
            912 -> LanguageUtils.getLanguageString(R.string.hm_gameball)
            7 -> LanguageUtils.getLanguageString(R.string.hm_bullfight)
            70 -> LanguageUtils.getLanguageString(R.string.hm_laser)
            6 -> {
                LanguageUtils.getLanguageString(R.string.hm_dance)
            }
            8 -> LanguageUtils.getLanguageString(R.string.hm_handgame)
            8000 -> LanguageUtils.getLanguageString(R.string.hm_chatgpt)
            101500->LanguageUtils.getLanguageString(R.string.hm_slotmachine)

            102300->LanguageUtils.getLanguageString(R.string.hm_fishing)
            102400->LanguageUtils.getLanguageString(R.string.hm_whackamole)
            101600->LanguageUtils.getLanguageString(R.string.hm_playguess)
            911 -> LanguageUtils.getLanguageString(R.string.hm_shellgame)
            else -> ""
        }
    }
}
