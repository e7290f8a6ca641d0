/*
 * Backs the home screen. It fills caller-owned lists with the cards for each home tab, maps robot
 * readings such as battery level and brain mode onto icons and text, and sends robot commands
 * through CommDataFactory. Connection and mode state are read from the SocketManager singleton on
 * every call; only oldSelect, currentMode, currentModeRes and the animator set carry state between
 * calls. Network work follows one pattern: call isShowDialog, then launch in viewModelScope, so
 * the coroutine is cancelled when the view model is cleared. Changes to the status text drive a
 * shared scale animation that shows or hides the status box.
 */
package com.lanbera.cutedogbot.home.viewmodel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.addListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.home.bean.DisPlayBean
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.http.PostCodeIconAwait
import com.lanbera.cutedogbot.http.PostCodeIconCollector
import com.lanbera.cutedogbot.http.PostCodeIconErrorHandler
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Common
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MainViewModel : BaseGameViewModel() {

    /**
     * String resource id of the mode name last matched by showCurrentModelIcon; stays -1 until a
     * known mode code has been shown.
     */
    var currentMode = -1

    /**
     * Drawable id of the large icon for the same mode as currentMode, set together with it; -1
     * until the first known mode.
     */
    var currentModeRes = -1

    /**
     * Appends five animation asset paths in a fixed order and never clears the list first, so
     * calling it twice on the same list leaves ten entries.
     */
    fun getRobotConnectStatus(connectList: MutableList<String>) {
        connectList.add("pag/connect/sleep_bmp.pag")
        connectList.add("pag/connect/wakeup_bmp.pag")
        connectList.add("pag/connect/wait_bmp.pag")
        connectList.add("pag/connect/openeyes_bmp.pag")
        connectList.add("pag/connect/look_bmp.pag")

    }


    val singleLiveEvent = SingleLiveEvent<String>()

    val wifiInfoEvent = SingleLiveEvent<String>()

    val cptNoviceTaskEvent = SingleLiveEvent<Map<*, *>>()

    val noviceTaskListEvent = SingleLiveEvent<List<LoonaChangeBean>>()

    /**
     * True only when the locale from LanguageUtils equals Common.CNLOCALE; every other locale,
     * including an unmatched one, gives false.
     */
    fun getLanguage(): Boolean {
        return if (Common.CNLOCALE == LanguageUtils.getLanguageLocale()) {
            true
        } else {
            false
        }
    }

    var userInfo = MutableLiveData<UserInfo>()

    /**
     * The guide step and the cleared server-success flag are written to MmkvManager before the
     * request is launched, so local storage holds the new step whatever happens to the request.
     */
    fun postGuideUpdateUser(guideStep: Int) {
        MmkvManager.setFinishGuide(guideStep)
        MmkvManager.setGuideUpdateServerSuccess(false)
        isShowDialog(false)
        viewModelScope.launch {
            postGuideUpdateUserForm(false, guideStep)
        }
    }

    /**
     * Rebuilds the list from empty on every call and ends with four entries in this order: three
     * single-card entries of kind 0, then one kind-1 entry that has a null head and carries the
     * two AI cards as a sub-list.
     */
    fun getTab1ListData(mBeanList: MutableList<HomeNewBean>) {
        mBeanList.clear()
        //添加数据

        // 主游戏数据集合
        val mainBean = HomeNewBean(0, HomeHeadBean(

            name = R.string.hm_maingames,
            res = R.drawable.home_card_games_main,
            gameId = 100,
            tips = R.string.hm_maingames_tips,
            content = R.string.hm_maingames_content,
        ))

        // Order of the add calls is the order the cards appear in the list; positions are not
        // stored anywhere else.
        mBeanList.add(mainBean)
        // 休闲游戏集合
        val miniBean = HomeNewBean(

            0, HomeHeadBean(
                name = R.string.hm_minigames,
                res = R.drawable.home_card_games_mini,
                gameId = 102,
                tips = R.string.hm_minigames_tips,
                content = R.string.hm_minigames_content,
                isNewGame = MmkvManager.getHomeNewGameFirst() != 1
            )
        )
        mBeanList.add(miniBean)

        // 虚拟游戏
        val virtualBean = HomeNewBean(

            0, HomeHeadBean(
                name = R.string.hm_virtualgames,
                res = R.drawable.home_card_games_flutter,
                gameId = 105,
                tips = R.string.hm_virtualgames_tips,
                content = R.string.hm_interaction_content
            )
        )
        mBeanList.add(virtualBean)

        // 人工智能
        val aiBeans = ArrayList<HomeHeadBean>()

        // GPT
        aiBeans.add(
            HomeHeadBean(
                name = R.string.hm_chatgpt,
                res = R.drawable.home_card_games_gpt,
                gameId = 103,
                tips = R.string.hm_chatgpt_tips,
                content = R.string.hm_chatgpt_content
            )
        )

        //dance
        val danceBean = HomeHeadBean(
            name = R.string.hm_dance,
            res = R.drawable.home_card_games_dance,
            gameId = 104,
            tips = R.string.hm_dance_tips,
            content = R.string.hm_dance_content
        )
        aiBeans.add(danceBean)

        // Kind 1 is the only entry here built without a head bean; the GPT and dance cards go into
        // its list instead.
        val aiBean = HomeNewBean(
            1,
            null,
            aiBeans
        )

        mBeanList.add(aiBean)

    }

    /**
     * Clears the list and refills it with four single-card entries, each of kind 0 and with no
     * content text.
     */
    fun getTab0ListData(mBeanList: MutableList<HomeNewBean>) {
        mBeanList.clear()

        //动作盲盒
        val bliandBean = HomeNewBean(0, HomeHeadBean(
            name = R.string.hm_maininteraction,
            res = R.drawable.home_card_interaction_box,
            gameId = 1,
            tips = R.string.hm_maininteraction_tips
        ))
        mBeanList.add(bliandBean)

        // 语音指令
        val voiceBean = HomeNewBean(0, HomeHeadBean(
            name = R.string.hm_voicecommand,
            res = R.drawable.home_card_interaction_voicecommand,
            gameId = 10,
            tips = R.string.hm_voicecommmand_tips
        ))
        mBeanList.add(voiceBean)

        // 玩转剧本
        val useBean = HomeNewBean(0, HomeHeadBean(
            name = R.string.hm_useboot,
            res = R.drawable.home_card_interaction_playbook,
            gameId = 13,
            tips = R.string.hm_useboot_tips
        ))
        mBeanList.add(useBean)

        // 探索心界
        val innerWorldBean = HomeNewBean(0, HomeHeadBean(
            name = R.string.hm_innerworld,
            res = R.drawable.home_card_interaction_innerworld,
            gameId = 14,
            tips = R.string.hm_innerworld_tips
        ))
        mBeanList.add(innerWorldBean)
    }


    /**
     * Index of the card marked as running by isGameStatus2 in the list it was last given; -1 means
     * none is marked.
     */
    private var oldSelect = -1

    /**
     * Clears the list and adds the four assistant cards, game ids 21 to 24, in the order they are
     * shown.
     */
    fun setAssistList(headBeanList: MutableList<HomeHeadBean>) {
        headBeanList.clear()
        // 行车记录仪
        headBeanList.add(
            HomeHeadBean(
                name = R.string.hm_driving,
                res = R.drawable.home_card_assistant_racing,
                gameId = 21,
                tips = R.string.hm_driving_tips
            )
        )

        // 遥控器
        headBeanList.add(
            HomeHeadBean(
                name = R.string.hm_conversation,
                res = R.drawable.home_card_assistant_remote,
                gameId = 22,
                tips = R.string.hm_conversation_tips
            )
        )

        // 编程器
        headBeanList.add(
            HomeHeadBean(
                name = R.string.hm_code,
                res = R.drawable.home_card_assistant_program,
                gameId = 23,
                tips = R.string.hm_code_tips
            )
        )

        // 意见反馈
        headBeanList.add(
            HomeHeadBean(
                name = R.string.hm_feedback,
                res = R.drawable.home_card_assistant_surpport,
                gameId = 24,
                tips = R.string.hm_feedback_tips
            )
        )
    }


    /**
     * family_email is sent only when useAge is not 2; for example useAge 1 with the default gives
     * {user_age=1, family_email=""}, while useAge 2 sends only {user_age=2}.
     */
    fun postUpdateUserInfo(useAge: Int, family_email: String = "") {
        val map = HashMap<String, Any>()
        map["user_age"] = useAge
        if (useAge != 2) {
            map["family_email"] = family_email
        }
        isShowDialog(true)
        viewModelScope.launch {
            postUpdateUserInfoRequest(this@MainViewModel, true, map, this@MainViewModel)
        }
    }

    /**
     * Sends the dance command with argument 1; no reply is awaited.
     */
    fun intoDanceModel() {
        CommDataFactory.sendDanceCommand(1)
    }


    /**
     * Sends the control command with argument 1, without waiting for an answer.
     */
    fun intLocalControl() {
        CommDataFactory.sendControlCommand(1)
    }

    /**
     * Picks the icon from ten-point bands: 47 falls in 45 to 54 and shows the 55 icon, and 95 or
     * more shows the full icon. A negative value matches no branch, so the previous image stays.
     */
    fun powerIcon(battery: Int, robotPowerTv: ImageView) {
        when {
            battery >= 0 && battery < 5 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_5)
            }
            5 <= battery && battery < 15 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_15)
            }
            15 <= battery && battery < 25 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_25)
            }
            25 <= battery && battery < 35 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_35)
            }
            35 <= battery && battery < 45 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_45)
            }
            45 <= battery && battery < 55 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_55)
            }
            55 <= battery && battery < 65 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_65)
            }
            65 <= battery && battery < 75 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_75)
            }
            75 <= battery && battery < 85 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_85)
            }
            85 <= battery && battery < 95 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_95)
            }
            battery >= 95 -> {
                robotPowerTv.setImageResource(R.drawable.icon_battary_100)
            }
        }
    }

    /**
     * Status text and the result code both depend first on whether the socket is connected.
     * Connected: osType picks the text, and only osType 0 calls result (with 4). Disconnected:
     * result gets 1 when no SN is stored, 3 when osType is 1 and 2 otherwise. Any other connected
     * osType changes neither text nor box.
     */
    fun observeMonitorDeviceUtils(
        mDataBind: MainActivityBinding,
        osType: Int,
        result: (Int) -> Unit
    ) {
        // Scrolls the text view back to its origin so new text is not shown at a leftover offset.
        mDataBind.ivRobotOs.scrollTo(0, 0)
        XLog.i("当前首页模式=${SocketManager.getInstance().BRAIN_MODEL}   连接状态==$osType       mDataBind.ivRobotOs.width==${mDataBind.ivRobotOs.width}         mDataBind.ivRobotOs.height==${mDataBind.ivRobotOs.height}")
        if (SocketManager.getInstance().isConnect()) {
            //已经连接上了
            ViewLayoutUtils.setTextSize(mDataBind.ivRobotOs.context, mDataBind.ivRobotOs, R.dimen.sp_12)

            when (osType) {
                0 -> {
                    mDataBind.ivRobotOs.text = LanguageUtils.getLanguageString(R.string.connect_success)
                    mDataBind.ivRobotOs.setTextColor(ViewColorUtils.getColor(R.color.color_284AB8))
                    result(4)
                }
                3 -> {
                    // A null or blank BRAIN_OS_ID does nothing here. Otherwise OsUtils loads the
                    // text, and the box hides when its callback value is null.
                    SocketManager.getInstance().BRAIN_OS_ID?.run {
                        if (isNotBlank()) {
                            OsUtils.osLoadById(this, mDataBind.ivRobotOs) {
                                executeAnimation(
                                    it == null,
                                    mDataBind.llConnectOs
                                )
                            }
                        }
                    }
                }
                4 -> {
                    mDataBind.ivRobotOs.text = ""
                    executeAnimation(true, mDataBind.llConnectOs)
                }
                5 -> {
                    SocketManager.getInstance().GPT_MESSAGE?.run {
                        // Messages of four bytes or fewer are ignored. A 10-byte message gives a
                        // 6-byte array copied from index 4 onward.
                        if (size > 4) {
                            // the first 4 bytes are a header, the rest is UTF-8 text
                            val realData = ByteArray(size - 4)
                            System.arraycopy(
                                this,
                                4,
                                realData,
                                0,
                                realData.size
                            )
                            val text = String(realData, Charsets.UTF_8)
                            mDataBind.ivRobotOs.text = text
                            // An empty decoded string hides the box. Any other text shows it, or
                            // keeps it shown.
                            executeAnimation(TextUtils.isEmpty(text), mDataBind.llConnectOs)
                        }
                    }
                }
                6 -> {
                    //各种繁忙
                    mDataBind.ivRobotOs.text = ""
                    executeAnimation(true, mDataBind.llConnectOs)
                }
            }
        } else {
            //连接失败
            XLog.i("连接失败状态==$osType" + "  当前SN值 = ${MmkvManager.getApSN()}")
            // No stored SN is treated as no paired robot: it asks the user to add one and
            // overrides whatever osType says.
            if (MmkvManager.getApSN().isNullOrEmpty()) {
                ViewLayoutUtils.setTextSize(
                    mDataBind.ivRobotOs.context,
                    mDataBind.ivRobotOs,
                    R.dimen.sp_14
                )
                result(1)
                mDataBind.ivRobotOs.text = LanguageUtils.getLanguageString(R.string.set_add_robot)
                mDataBind.ivRobotOs.setTextColor(ViewColorUtils.getColor(R.color.white))
            } else {
                if (osType == 1) {
                    //连接EDOG中...
                    result(3)
                    ViewLayoutUtils.setTextSize(
                        mDataBind.ivRobotOs.context,
                        mDataBind.ivRobotOs,
                        R.dimen.sp_12
                    )
                    mDataBind.ivRobotOs.text = LanguageUtils.getLanguageString(R.string.connect_linking)
                    mDataBind.ivRobotOs.setTextColor(ViewColorUtils.getColor(R.color.color_284AB8))
                } else {
                    result(2)
                    //去连接EDOG
                    ViewLayoutUtils.setTextSize(
                        mDataBind.ivRobotOs.context,
                        mDataBind.ivRobotOs,
                        R.dimen.sp_14
                    )
                    mDataBind.ivRobotOs.text = LanguageUtils.getLanguageString(R.string.connect_link)
                    mDataBind.ivRobotOs.setTextColor(ViewColorUtils.getColor(R.color.white))
                }
            }
            // Every disconnected branch ends here, so the box visibility follows whether the text
            // just set is empty.
            executeAnimation(mDataBind.ivRobotOs.text == "", mDataBind.llConnectOs)
        }
    }

    /**
     * Runs an animation only on a real change. It hides only a visible box and shows only a hidden
     * one, so repeated calls with the same state do not restart the animation.
     */
    private fun executeAnimation(isEmpty: Boolean, llView: View) {
        if (isEmpty) {
            if (llView.visibility == View.VISIBLE) {
                setBoxTranslationXAnimation(llView, 1f, 0f, 200, View.GONE)
            }
        } else {
            if (llView.visibility != View.VISIBLE) {
                // Made visible before the grow animation starts, otherwise scaling from 0 to 1
                // would run on a view that cannot be seen.
                llView.visibility = View.VISIBLE
                setBoxTranslationXAnimation(llView, 0f, 1f, 200, View.VISIBLE)
            }
        }
    }

    /**
     * Only one scale animation exists at a time, shared by every box animated through this view
     * model.
     */
    private var setAnimation: AnimatorSet? = null
    /**
     * Despite the parameter names, the two values are scale factors applied to both X and Y, and
     * hide is the visibility set on the view when the set ends. Calling it with 1f, 0f and GONE
     * shrinks the view and then removes it.
     */
    fun setBoxTranslationXAnimation(
        view: View,
        startTranslationX: Float,
        endTranslationX: Float,
        duration: Int,
        hide: Int
    ) {
        if (setAnimation == null) {
            setAnimation = AnimatorSet()
        }
        // A running scale is cancelled before the next one starts, and each call gets a fresh set,
        // so earlier scales and end listeners never run again with the new ones.
        setAnimation?.cancel()
        setAnimation = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(
            view,
            "ScaleX",
            startTranslationX,
            endTranslationX
        )
        val animatorY = ObjectAnimator.ofFloat(
            view,
            "ScaleY",
            startTranslationX,
            endTranslationX
        )
        // Both axes are played together, so the view scales evenly about its pivot.
        setAnimation?.play(animator)?.with(animatorY)
        setAnimation?.duration = duration.toLong()
        setAnimation?.addListener(onEnd = {
            view.visibility = hide
        })
        setAnimation?.start()
    }

    /**
     * Several mode codes share one look; 6, 8, 70, 911 and 912 all map to the game icon. Each
     * branch sets the small icon and both fields together. An unlisted code changes nothing, so
     * the previous icon and fields remain.
     */
    fun showCurrentModelIcon(current: Int, imageView: ImageView) {
        when (current) {
            1, 10, 60 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_1
                imageView.setImageResource(R.drawable.icon_home_loona_mode_1)
                currentMode = R.string.cn_mode_name_ground
            }
            6, 8, 70, 911, 912 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_7
                currentMode = R.string.cn_mode_name_game
                imageView.setImageResource(R.drawable.icon_home_loona_mode_7)
            }
            2, 30 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_2
                imageView.setImageResource(R.drawable.icon_home_loona_mode_2)
                currentMode = R.string.cn_mode_name_face
            }

            3 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_3
                imageView.setImageResource(R.drawable.icon_home_loona_mode_3)
                currentMode = R.string.cn_mode_name_humanoid
            }
            4 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_4
                imageView.setImageResource(R.drawable.icon_home_loona_mode_4)
                currentMode = R.string.cn_mode_name_voice
            }

            8000 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_9
                imageView.setImageResource(R.drawable.icon_home_loona_mode_9)
                currentMode = R.string.cn_mode_name_gpt

            }
            20, 90 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_6
                imageView.setImageResource(R.drawable.icon_home_loona_mode_6)
                currentMode = R.string.cn_mode_name_guard

            }
            80 -> {
                currentModeRes = R.drawable.icon_home_big_loona_mode_8
                imageView.setImageResource(R.drawable.icon_home_loona_mode_8)
                currentMode = R.string.cn_mode_name_partner

            }

        }
    }

    /**
     * Shows the loading dialog, then passes this view model to the request helper both as the
     * second and as the last argument.
     */
    fun postRobotInfo() {
        isShowDialog(true)
        viewModelScope.launch {
            postRobotInfoRequest(this@MainViewModel, true, this@MainViewModel)
        }
    }


    /**
     * Shows the loading dialog and hands task_id, which defaults to 0, and type to the form
     * request.
     */
    fun postCptNoviceTask(task_id: Int = 0, type: Int) {
        isShowDialog(true)
        viewModelScope.launch {
            postCptNoviceTaskForm(this@MainViewModel, true, task_id, type)
        }
    }

    /**
     * Marks at most one card as running. When BRAIN_MODEL is a game mode, the previously marked
     * card is reset and the first card whose model matches is set to state 1. Example: three
     * cards, oldSelect 1, a match at index 2: card 1 goes to 0, card 2 to 1, and result receives
     * 2. An empty list calls result not at all.
     */
    fun isGameStatus2(headBeanList: List<HomeHeadBean>, result: (Int) -> Unit) {
        XLog.i("旧的游戏选中状态=$oldSelect     SocketManager.getInstance().BRAIN_MODEL==${SocketManager.getInstance().BRAIN_MODEL}")
        //判断是现在的状态是否为游戏状态
        if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
            //首先重置上次的选中状态
            if (headBeanList.size > 0) {
                if (oldSelect != -1) {
                    // The size check guards against a list that has shrunk since oldSelect was
                    // recorded.
                    if (headBeanList.size > oldSelect) {
                        headBeanList[oldSelect].gameState = 0
                    }
                }
                for ((index, homeHeadBean) in headBeanList.withIndex()) {
                    if (homeHeadBean.model == SocketManager.getInstance().BRAIN_MODEL) {
                        oldSelect = index
                        homeHeadBean.gameState = 1
                        // Stops at the first match, so duplicate models leave the later cards
                        // unmarked.
                        break
                    }
                }
                result(oldSelect)
            }
        } else {
            //重置游戏列表的状态
            oldSelect = -1
            // Outside game modes the stored index is forgotten and -1 is reported, but the card
            // states in the list are left unchanged.
            result(oldSelect)
        }
    }

    /**
     * startGame, 1 by default, is packed as a single int payload by assembleOneIntCommand and sent
     * with model as the command.
     */
    fun sendCommand(model: Int, startGame: Int = 1) {
        XLog.i("当前选择的游戏是$model" + "  类型$startGame")
        CommDataFactory.sendCommand(model, CommDataFactory.assembleOneIntCommand(startGame))
    }


    /**
     * Runs without the loading dialog and passes the caller's text view on to the request helper.
     */
    fun postIsDisplay(alert_type: Int, medalCountView: AppCompatTextView) {
        isShowDialog(false)
        viewModelScope.launch {
            postIsDisplayRequest(false, alert_type, medalCountView, this@MainViewModel)
        }
    }

    /**
     * Holders for dialog data, null until assigned; this view model only declares them.
     */
    var webViewDialogData: Map<*, *>? = null

    var webViewDialogUrl: String? = null

    var medalDialogData: List<MedalBean.ListDTO>? = null

    /**
     * Loads the task list without showing the loading dialog.
     */
    fun postNoviceTaskList() {
        isShowDialog(false)
        viewModelScope.launch {
            postNoviceTaskListRequest(false, this@MainViewModel)
        }
    }


    /**
     * 新首页：弹窗、勋章和首页动画路径
     */
    fun postIsDisplay(alert_type: Int) {
        // The dialog call passes false here, and the matching isCloseDialog(false) runs only after
        // collect returns.
        isShowDialog(false)
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            // A missing SN is sent as an empty string, so the sn field is always present.
            map["sn"] = MmkvManager.apSN ?: ""
            map["alert_type"] = alert_type
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/collect/isdisplay"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", ApiHelper.insetLanguage(map))
                .toParser(object : ResponseParser<DisPlayBean>() {})
            // Exceptions thrown upstream of catch are logged with the request URL rather than
            // propagated, so collect still returns and the dialog close after it runs.
            flow { emitAwaitedDisplay(await) }
                .catch { logDisplayError(it, requestUrl) }
                .collect(DisplayCollector<DisPlayBean>(this@MainViewModel))
            // Because collect suspends until the flow finishes, this runs after the result has
            // been handled or the error logged.
            isCloseDialog(false)
        }
    }

    /**
     * Sends the stored push token with no loading dialog.
     */
    fun postSdDeviceToken() {
        viewModelScope.launch {
            postSdDeviceTokenRequest(false, MmkvManager.getNewPushToken())
        }
    }

    /**
     * 新首页 Flutter 的 tap_event：上报点击的图标
     */
    fun postCodeIcon() {
        // Follows the same flow pattern as postIsDisplay, but shows no dialog and sends
        // insetLanguage(null) as param.
        viewModelScope.launch {
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/codeIcon"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", ApiHelper.insetLanguage(null))
                .toParser(object : ResponseParser<Any>() {})
            flow { with(PostCodeIconAwait(await)) { collectAwaited() } }
                .catch { PostCodeIconErrorHandler(requestUrl) { _, _ -> }.handle(it) }
                .collect(PostCodeIconCollector<Any> { XLog.i("postCodeIcon==$it") })
        }
    }

}
