/*
 * Decides whether a robot game may start and builds the game card lists for the home screen.
 * showConnectErrorDialog runs its checks in a fixed order: stored serial, socket connection, robot
 * version, charging, guide, overheating, then the robot's current mode. At the first failure it
 * opens a screen, shows a toast or shows a prompt, and returns false. When a different game is
 * already running, getGameStatus and getStartGameName build the prompt text. getGameStatus finds a
 * position in CommDataFactory.gameModelList and reads the title at that same position in
 * gameModelListTitle, so the two lists must share positions. The list builders clear the caller's
 * MutableList and refill it.
 */
package com.lanbera.cutedogbot.base.viewmodel

import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

open class BaseGameViewModel : BaseViewModel() {
    /**
     * Holds localized titles in a fixed order. getGameStatus reads this list by the position of
     * the current mode in CommDataFactory.gameModelList, so entries must not be reordered on their
     * own.
     */
    var gameModelListTitle: ArrayList<String> = ArrayList()
    /**
     * Stays null until getMiniGameModelList first runs, then keeps the list built there.
     */
    var miniGameList: List<Int>? = null

    /**
     * Clears the list first, so calling this again rebuilds the five titles instead of appending a
     * second set.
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
     * 检查连接、版本、充电、引导、过热及当前游戏状态，全部通过时返回true
     */
    fun showConnectErrorDialog(
        isRemote: Boolean = false,
        model: Int,
        isCurrentStatus: Boolean = true,
        isChekLoonaHot: Boolean = true,
    ): Boolean {
        // With no stored serial, the robot status screen opens and no other check runs.
        if (MmkvManager.apSN.isNullOrEmpty()) {
            ActivityUtils.startActivity(
                CheckRobotStatusActivity::class.java
            )
            return false
        }
        // Remote launches skip the socket check. With isRemote=true and the socket down, execution
        // still goes on to the version check.
        if (!isRemote) {
            if (!SocketManager.getInstance().isConnect) {
                MonitorDeviceUtils.titleConnectBrainClick()
                return false
            }
        }
        // From here on, any helper check that returns true ends the chain with false.
        if (MonitorDeviceUtils.checkLoonaVersion()) {
            return false
        }
        // isCharge shows its own failure toast before returning true.
        if (isCharge(model)) {
            return false
        }
        if (MonitorDeviceUtils.isHasGuide()) return false
        // Passing isChekLoonaHot=false skips the overheating check entirely.
        if (isChekLoonaHot) {
            if (MonitorDeviceUtils.checkLoonaHot(LanguageUtils.getLanguageString(R.string.cr_confirm_yes))) return false
        }
        val currentModel = SocketManager.getInstance().BRAIN_MODEL
        // A prompt is needed only when all three hold: the robot's mode is a listed game, the
        // caller asked for the current-status check, and the requested game differs. For example,
        // a current mode of 101000 with a requested 100500 shows the prompt. Requesting 101000
        // again passes through to true.
        if (CommDataFactory.gameModelList.contains(currentModel) && isCurrentStatus && model != currentModel
        ) {
            // Can be an empty string when the current mode has no matching title. The prompt is
            // still shown with that empty content.
            val content = getGameStatus(
                    currentModel,
                    model
                )
            MonitorDeviceUtils.showLoonaContinueGame(
                LanguageUtils.getLanguageString(R.string.game_contunue),
                content
            )
            return false
        }
        return true
    }

    /**
     * The robot reporting mode 18000 is treated as charging. The toast text depends on which game
     * was requested.
     */
    private fun isCharge(model: Int): Boolean {
        if (SocketManager.getInstance().BRAIN_MODEL == 18000) {
            //正在充电中
            ToastUtils.showFailed(getChargeContent(model))
            return true
        }
        return false
    }

    /**
     * Maps a six-digit game code to its localized name and inserts that name into the
     * game_lovely_to_charge template. Code 111300 uses a separate message. Any other code gets the
     * template with no name argument.
     */
    private fun getChargeContent(model: Int): String {
        return when (model) {
            100000 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_dance)
                )
            }
            100900 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_driving)
                )
            }
            100901 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_conversation)
                )
            }
            100500 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_laser)
                )
            }
            101000 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_bullfight)
                )
            }
            101100 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_handgame)
                )
            }
            101400 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_gameball)
                )
            }
            101800 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_chatgpt)
                )
            }
            101200 -> {
                LanguageUtils.getLanguageString(
                    R.string.game_lovely_to_charge,
                    LanguageUtils.getLanguageString(R.string.hm_code)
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
     * 启动游戏时是否有正在执行的任务
     * @param model 启动的游戏模式
     * @param currentModel 当前进行中的游戏
     */
    private fun getGameStatus(currentModel: Int, model: Int): String {
        // Rebuilds the titles on every call, so they follow the current app language.
        initModelTitle()
        var gameStatus = ""
        // For example, index 2 gives the third title, hm_laser. An index of -1, or one past the
        // five titles, leaves gameStatus empty.
        val index = CommDataFactory.gameModelList.indexOf(currentModel)
        if (index != -1 && gameModelListTitle.size > index) {
            // The current game's title is passed twice, followed by the name of the game being
            // started, to fill the template's placeholders.
            gameStatus = LanguageUtils.getLanguageString(
                R.string.game_contunue_tips,
                gameModelListTitle[index],
                gameModelListTitle[index],
                getStartGameName(model)
            )
        }
        return gameStatus
    }

    /**
    启动游戏标题
     **/
    fun getStartGameName(currentModel: Int): String {
        var mName = ""
        when (currentModel) {
            70, 100500 -> {
                mName = LanguageUtils.getLanguageString(R.string.hm_laser)
            }
            6, 100000 -> {
                mName = LanguageUtils.getLanguageString(R.string.hm_dance)
            }
            100900 -> {
                mName = LanguageUtils.getLanguageString(R.string.hm_driving)
            }

            7, 101000 -> {//斗牛
                mName = LanguageUtils.getLanguageString(R.string.hm_bullfight)
            }
            8, 101100 -> {//石头剪头
                mName = LanguageUtils.getLanguageString(R.string.hm_handgame)
            }
            912, 101400 -> {//点球大战
                mName = LanguageUtils.getLanguageString(R.string.hm_gameball)
            }
            911, 101700 -> {//猜球
                mName = LanguageUtils.getLanguageString(R.string.hm_shellgame)
            }
            101500 -> {//大转盘
                mName = LanguageUtils.getLanguageString(R.string.hm_slotmachine)
            }
            101200 -> {//神奇码
                mName = LanguageUtils.getLanguageString(R.string.hm_code)
            }
            101600 -> {//二重唱
                mName = LanguageUtils.getLanguageString(R.string.hm_playguess)
            }
            102400 -> {//打地鼠
                mName = LanguageUtils.getLanguageString(R.string.hm_whackamole)
            }
            102300 -> {//钓鱼
                mName = LanguageUtils.getLanguageString(R.string.hm_fishing)
            }
            8000 -> {
                mName = LanguageUtils.getLanguageString(R.string.hm_chatgpt)
            }
        }
        return mName
    }
    /**
     * Replaces the caller's list with five inner-world entries. Every entry here has 2 as its
     * fifth argument, while miniGameList uses 1 and mainGameList uses 3.
     */
    fun flutterGameList(flutterGameList: MutableList<HomeHeadBean>) {
        flutterGameList.clear()
        flutterGameList.add(HomeHeadBean(R.string.cr_os_feed, R.drawable.icon_innerworld_feed, 1, R.string.cr_os_feed_tips, 2))
        flutterGameList.add(HomeHeadBean(R.string.cr_os_slingshot, R.drawable.icon_dangong, 5, R.string.cr_os_slingshot_tips, 2))
        flutterGameList.add(HomeHeadBean(R.string.cr_os_magic, R.drawable.icon_innerworld_skill_magic, 4, R.string.cr_os_magic_tips, 2))
        flutterGameList.add(HomeHeadBean(R.string.cr_os_today, R.drawable.icon_innerworld_skill_today, 2, R.string.cr_os_today_tips, 2))
        flutterGameList.add(HomeHeadBean(R.string.cr_os_prop, R.drawable.icon_innerworld_skill_prop, 3, R.string.cr_os_prop_tips, 2))
    }

    //小游戏
    fun miniGameList(headBeanList: MutableList<HomeHeadBean>, fromType: Int = 0) {
        // Clearing first means repeated calls on the same list never duplicate cards.
        headBeanList.clear()
        // Only this mini game sets a short model (911) as well as an appModel. The other mini
        // games set appModel alone.
        headBeanList.add(
            HomeHeadBean(
                R.string.hm_shellgame,
                R.drawable.home_pop_card_minigames_shellgame,
                9,
                R.string.hm_shellgame_tips,
                1,
                model = 911,
                appModel = 101700
            )
        )
        headBeanList.add(
            HomeHeadBean(
                R.string.hm_playguess,
                R.drawable.home_pop_card_minigames_playguess,
                8,
                R.string.hm_playguess_tips,
                1,
                appModel = 101600
            )
        )
            headBeanList.add(
                HomeHeadBean(
                    R.string.hm_slotmachine,
                    R.drawable.home_pop_card_minigames_slot,
                    7,
                R.string.hm_slotmachine_tips,
                1,
                appModel = 101500
            )
        )
            // isFirst is read from stored preferences when the list is built. A flag changed later
            // shows up only after this method runs again.
            headBeanList.add(
                HomeHeadBean(
                    R.string.hm_whackamole,
                    R.drawable.home_pop_card_minigames_dishu,
                    16,
                    R.string.hm_whackamole_tips,
                    1,
                    appModel = 102400,
                    isFirst = MmkvManager.whackamoleGameFirst
                )
            )
            headBeanList.add(
                HomeHeadBean(
                    R.string.hm_fishing,
                    R.drawable.home_pop_card_minigames_finish,
                    15,
                    R.string.hm_fishing_tips,
                    1,
                    appModel = 102300,
                    isFirst = MmkvManager.fishGameFirst
                )
            )
    }

    /**
     * 主要游戏
     */
    fun mainGameList(headBeanList: MutableList<HomeHeadBean>, fromType: Int = 0) {
        // Each main game sets a short model and an appModel. Every one of these pairs is also
        // handled by getStartGameName, so either code resolves to the same title.
        headBeanList.clear()
        headBeanList.add(//11
            HomeHeadBean(
                R.string.hm_gameball,
                R.drawable.home_pop_card_maingames_gameball, 
                11,
                R.string.hm_gameball_tips,
                3,
                model = 912,
                appModel = 101400,
            )
        )
        headBeanList.add(//3
            HomeHeadBean(
                R.string.hm_bullfight,
                R.drawable.home_pop_card_maingames_bullfight, 
                3,
                R.string.hm_bullfighting_tips,
                3,
                model = 7,
                appModel = 101000,
            )
        )

        headBeanList.add(//5
            HomeHeadBean(
                R.string.hm_laser,
                R.drawable.home_pop_card_maingames_laser, 
                5,
                R.string.hm_laserchase_tips,
                3,
                model = 70,
                appModel = 100500,
            )
        )
        headBeanList.add(//4
            HomeHeadBean(
                R.string.hm_handgame,
                R.drawable.home_pop_card_maingames_handslap, 
                4,
                R.string.hm_handslap_tips,
                3,
                model = 8,
                appModel = 101100,
            )
        )
    }

    /**
     * Built on first use and then reused. These codes match the appModel values in miniGameList
     * and must be updated along with it.
     */
    fun getMiniGameModelList(): List<Int> {
        if (miniGameList == null) {
            // The entries are the appModel values from miniGameList, though not in the same order.
            miniGameList = arrayListOf(
                101700,
                101600,
                101500, 
                102300,
                102400,
            )
        }
        // Non-null here, because the block above assigns the list whenever it is null.
        return miniGameList!!
    }

    /**
     * 是否可进入游戏
     * true：可进入游戏
     */
    fun isPossibleIntoGame(commCurrentMode: Int): Boolean {
        // Returns true only for mode 10000 or 18000. Since isCharge treats 18000 as charging, a
        // charging robot still counts as able to enter a game here.
        return commCurrentMode == 10000 || commCurrentMode == 18000
    }
}
