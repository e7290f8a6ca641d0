/*
 * Builds and maintains an overlay card that lists growth tasks in groups, placed in the given
 * ConstraintLayout over a host activity. noviceTaskListEvent flattens the server groups through
 * setListData into separator, header, task, footer and placeholder rows. It hands those rows to
 * initLoonaChangeRecyclerView, which inflates the card once and afterwards only refreshes it. A
 * click stores the chosen row in selectPosition, task_id and listType, and
 * cptNoviceTaskEventChange, loonaDataChange and the Flutter channel read those fields later.
 * Collapsed groups are kept in zheDieMap, and list changes recompute the card height through
 * setLoonaGuideCardViewHeight.
 */
package com.lanbera.cutedogbot.home.growth

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideBinding
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.flutter.FaceFlutterEngineManager
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.game.gameball.GameBallActivity
import com.lanbera.cutedogbot.game.gameball.GameBallViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lanbera.cutedogbot.home.adapter.LoonaChangeGuideAdapter
import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.web.WebViewActivity
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.nio.ByteBuffer

/**
 * Takes the host activity, the ConstraintLayout that receives the overlay, and screenHeight in
 * pixels, which caps the card height. Much of the behaviour branches on whether baseActivity is a
 * MainActivity or a GameBallActivity.
 */
class LoonaGrowth constructor(
    var baseActivity: BaseActivity<*, *>,
    var constraintLayout: ConstraintLayout,
    var screenHeight: Int
) {
    /**
     * Non-null only while the overlay is attached. removeLoonaChangeGuideView nulls it, and
     * initLoonaChangeRecyclerView treats null as the signal to inflate and wire everything again.
     */
    private var loonaChangeGuideBinding: LoonaChangeGuideBinding? = null
    /**
     * Created in isShowLoonaGuideHand and hidden on the first item click.
     */
    private var guideHandImage: AppCompatImageView? = null
    /**
     * The single list instance given to the adapter. Later updates clear and refill it, or edit it
     * in place, so the adapter keeps seeing the current rows.
     */
    private var loonaChangeList: MutableList<LoonaChangeBean.ListDTO>? = null
    private var loonaChangeGuideAdapter: LoonaChangeGuideAdapter? = null
    /**
     * The bubble view and its text, created on first use by showQiPao and reused after that.
     */
    var qiPaoLayout: ConstraintLayout? = null
    var qiPaoTextView: TextView? = null
    /**
     * selectPosition, task_id and listType record the last clicked row. cptNoviceTaskEventChange
     * uses them to decide what to remove, and the Flutter handlers and schedule pushes read
     * task_id.
     */
    private var selectPosition = 0
    private var task_id = 0
    private var listType = 0
    /**
     * The Flutter fragment, engine manager and channel manager exist only while the growth page is
     * open. back_pop nulls all three, and other methods test for a non-null channelManager to know
     * that a page is open.
     */
    var flutterFragment: FlutterFragment? = null
    var faceFlutterEngineManager: FaceFlutterEngineManager? = null
    var channelManager: FlutterMessageChannelManager? = null
    /**
     * Maps a listType to the task rows hidden when that group was collapsed. zheDie fills and
     * empties it, and initLoonaChangeRecyclerView uses it to keep those tasks hidden when a fresh
     * list arrives.
     */
    var zheDieMap: MutableMap<Int, MutableList<LoonaChangeBean.ListDTO>>? = null
    /**
     * Maps a group type to the all_flag last received for it; the LinkedHashMap keeps insertion
     * order.
     */
    var allFlagMap: MutableMap<Int, Int>? = null
    /**
     * Creates the map only when it is absent, so existing entries survive; noviceTaskListEvent
     * calls this first.
     */
    fun createAllFlagMap() {
        if (allFlagMap == null) {
            allFlagMap = LinkedHashMap()
        }
    }

    /**
     * Records all_flag for a group type, where -1 means remove the entry. For example,
     * putAllFlag(-1, 1) drops type 1, while putAllFlag(3, 2) stores 3 under type 2.
     */
    fun putAllFlag(all_flag: Int, type: Int) {
        if (allFlagMap == null) {
            allFlagMap = LinkedHashMap()
        }
        if (all_flag == -1) {
            allFlagMap!!.remove(type)
        } else {
            allFlagMap!![type] = all_flag
        }
    }

    /**
     * Nulls the map after clearing it, so the next createAllFlagMap or putAllFlag starts a new
     * one.
     */
    fun clearAllFlagMap() {
        allFlagMap?.clear()
        allFlagMap = null
    }
    //显示任务列表
    fun initLoonaChangeRecyclerView(list: MutableList<LoonaChangeBean.ListDTO>) {

        // Before the rows are replaced, collapsed state is applied again to each incoming row
        // whose listType has a stored collapsed group. A footer row (itemType 2) is marked
        // isZheDie, and a task whose task_id matches a stored one is dropped from the incoming
        // list. This only runs when a list already exists, and removeLoonaChangeGuideView sets the
        // list to null.
        if (loonaChangeList != null && zheDieMap != null && !zheDieMap.isNullOrEmpty()){
            // An explicit iterator lets rows be removed from list during the walk without a
            // ConcurrentModificationException.
            val iterator = list.iterator()
            while (iterator.hasNext()){
                val change = iterator.next()
                if (change!=null){
                    if (zheDieMap!!.containsKey(change.listType)){
                        val changeSpread = zheDieMap!![change.listType]!!
                        var i = 0
                        val size = changeSpread.size
                        while (i < size){
                            val loonaChangeBean = changeSpread[i]
                            if (loonaChangeBean!=null){
                                // Stored rows are gathered by zheDie with a single listType, so
                                // the first non-null stored row already decides the footer case.
                                if (change.listType == loonaChangeBean.listType && change.itemType == 2){
                                    change.isZheDie = true
                                    break
                                }else if (change.listType == loonaChangeBean.listType && change.task_id!=-1 && loonaChangeBean.task_id == change.task_id){
                                    iterator.remove()
                                    break
                                }
                            }
                            i++
                        }
                    }
                }
            }
        }
        // Clears and refills instead of assigning a new list, because the adapter holds this
        // instance.
        if (loonaChangeList != null) {
            loonaChangeList!!.clear()
        } else {
            loonaChangeList = ArrayList()
        }
        loonaChangeList!!.addAll(list)
        if (!loonaChangeList.isNullOrEmpty()) {
            // Raw height is one dp_48 per row, so 7 rows give 7 × dp_48; dp_50 is added on top of
            // it further down.
            var cardHeight = loonaChangeList!!.size * ViewLayoutUtils.getDimensionDp(R.dimen.dp_48)
            // First build inflates the overlay, adds it to constraintLayout at the size
            // ViewLayoutUtils reports, and attaches the layout manager, adapter and touch
            // handling. Later calls take the else branch and only refresh.
            if (loonaChangeGuideBinding == null) {
                loonaChangeGuideBinding =
                    LoonaChangeGuideBinding.inflate(baseActivity.layoutInflater)
                constraintLayout.addView(
                    loonaChangeGuideBinding!!.root,
                    ViewGroup.LayoutParams(
                        ViewLayoutUtils.getWidth(),
                        ViewLayoutUtils.getHeight()
                    )
                )
                loonaChangeGuideBinding!!.cardChangeRecyclerview.layoutManager =
                    LinearLayoutManager(baseActivity)
                // First-run guide, shown only on MainActivity while loonaMedalGuideFirst is set.
                // The root is dimmed, the tip and clickView are shown, and tapping clickView runs
                // translationLoonaGuide. The height is cardHeight + dp_50 only while that stays
                // below screenHeight − dp_120. For example, with screenHeight 2000, dp_120 at 240
                // and a wanted 1900, 1760 is not above 1900, so 1760 is used.
                if (MmkvManager.loonaMedalGuideFirst && baseActivity is MainActivity) {
                    val dp120 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_120)
                    val maxCardHeight = screenHeight - dp120
                    val guideCardHeight =
                        if (maxCardHeight > cardHeight + ViewLayoutUtils.getDimensionDp(R.dimen.dp_50)) cardHeight + ViewLayoutUtils.getDimensionDp(R.dimen.dp_50) else maxCardHeight
                    loonaChangeGuideBinding!!.loonaChangeTip.text = LanguageUtils.getLanguageString(R.string.gd_home_growth_tips)
                    loonaChangeGuideBinding!!.loonaChangeTip.visibility = View.VISIBLE
                    loonaChangeGuideBinding!!.clickView.visibility = View.VISIBLE
                    ViewLayoutUtils.setLayoutHeight(loonaChangeGuideBinding!!.cardBg, guideCardHeight)
                    loonaChangeGuideBinding!!.root.setBackgroundColor(
                        ViewColorUtils.getColor(R.color.black_translucent_70)
                    )
                    loonaChangeGuideBinding!!.clickView.setOnClickListener { translationLoonaGuide() }
                } else {
                    // Normal path: anchor the card at top-start, size it with the row corrections
                    // and the screen cap, and possibly add the hand hint.
                    setCardLocation()
                    ViewLayoutUtils.setLayoutHeight(
                        loonaChangeGuideBinding!!.cardBg,
                        setLoonaGuideCardViewHeight(
                            cardHeight + ViewLayoutUtils.getDimensionDp(
                                R.dimen.dp_50
                            )
                        )
                    )
                    isShowLoonaGuideHand()
                }
                loonaChangeGuideAdapter =
                    LoonaChangeGuideAdapter(
                        loonaChangeList!!,
                        object : LoonaChangeGuideAdapter.LoonaGrowthItemListener {
                            // Records the clicked row, hides the hand hint if it is showing, and
                            // then picks an action. A placeholder row (flag 101) asks the view
                            // model to complete task 0 for its group. An unfinished task (flag 2
                            // or schedule below 100) opens the Flutter page for listType 1, or the
                            // bubble for other groups. Any other row is sent to postCptNoviceTask
                            // with its task_id. For example, schedule 100 with flag 0 posts
                            // completion, while schedule 40 shows progress.
                            override fun onItemClick(position: Int, itemView: View) {
                                val loonaChangeBean: LoonaChangeBean.ListDTO =
                                    loonaChangeList!![position]
                                if (loonaChangeBean!=null) {
                                    selectPosition = position
                                    task_id = loonaChangeBean.task_id
                                    listType = loonaChangeBean.listType
                                    if (guideHandImage!=null && guideHandImage!!.visibility == View.VISIBLE){
                                        guideHandImage?.visibility = View.GONE
                                        MmkvManager.setLoonaMedalGuideHandFirst()
                                    }
                                    if (loonaChangeBean.flag == 101) {
                                        // Only MainViewModel and GameBallViewModel hosts send the
                                        // request; with any other view model the click does
                                        // nothing here.
                                        if (baseActivity.mViewModel is MainViewModel){
                                            (baseActivity.mViewModel as MainViewModel).postCptNoviceTask(0,listType)
                                        }else if (baseActivity.mViewModel is GameBallViewModel){
                                            (baseActivity.mViewModel as GameBallViewModel).postCptNoviceTask(0,listType)
                                        }

                                    } else if (loonaChangeBean.flag == 2 || loonaChangeBean.schedule < 100) {
                                        if (loonaChangeBean.listType == 1) {
                                            showFlutterUi(loonaChangeBean)
                                        } else {
                                            showQiPao(loonaChangeBean, itemView)
                                        }
                                    } else {
                                        if (baseActivity.mViewModel is MainViewModel){
                                            (baseActivity.mViewModel as MainViewModel).postCptNoviceTask(task_id,listType)
                                        }else if (baseActivity.mViewModel is GameBallViewModel){
                                            (baseActivity.mViewModel as GameBallViewModel).postCptNoviceTask(task_id,listType)
                                        }
                                    }
                                }
                                XLog.i("setLoonaGuideRecyclerViewAdapter")
                            }

                            // The bubble is positioned from a row's screen y, so it is hidden
                            // before rows are inserted or removed under it.
                            override fun onZheDieClick(position: Int) {
                                if (qiPaoLayout!=null && qiPaoLayout!!.visibility == View.VISIBLE){
                                    qiPaoLayout!!.visibility = View.GONE
                                }
                                zheDie(position)
                            }

                        })
                loonaChangeGuideBinding!!.cardChangeRecyclerview.adapter = loonaChangeGuideAdapter
                loonaChangeGuideBinding!!.layoutRoot.setOnTouchListener(object :
                    View.OnTouchListener {
                    // Only ACTION_DOWN closes the bubble. Returning false leaves the event
                    // unconsumed, so the root's normal touch handling still runs.
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (qiPaoLayout!=null && qiPaoLayout!!.visibility == View.VISIBLE){
                            if (event!=null && event.action == MotionEvent.ACTION_DOWN){
                                qiPaoLayout!!.visibility = View.GONE
                            }
                        }
                        return false
                    }
                })
            } else {
                // The overlay already exists, so the refilled list is shown by notifying the
                // adapter, and the height is recomputed for the new row count.
                loonaChangeGuideAdapter?.notifyDataSetChanged()
                cardHeight = loonaChangeList!!.size * ViewLayoutUtils.getDimensionDp(R.dimen.dp_48)
                ViewLayoutUtils.setLayoutHeight(
                    loonaChangeGuideBinding!!.cardBg,
                    setLoonaGuideCardViewHeight(
                        cardHeight + ViewLayoutUtils.getDimensionDp(
                            R.dimen.dp_50
                        )
                    )
                )
            }
        }
    }

    /**
     * Opens the growth Flutter page inside MainActivity's framLayout, but only while that
     * container is GONE, so a second tap does not stack another engine. A loading indicator stays
     * up until Flutter calls getGrowthModel. The channel listener is set before the fragment is
     * added, and back_pop tears everything down.
     */
    private fun showFlutterUi(loonaChangeBean: LoonaChangeBean.ListDTO) {
        if (baseActivity is MainActivity) {
            val binding: MainActivityBinding =
                (baseActivity as MainActivity).mDatabinding
            if (binding.framLayout.visibility == View.GONE) {
                baseActivity.mViewModel.showLoading("")
                if (binding.framLayout.visibility == View.GONE) {
                    binding.framLayout.visibility = View.VISIBLE
                }
                channelManager = FlutterMessageChannelManager()
                faceFlutterEngineManager =
                    FaceFlutterEngineManager()
                flutterFragment = faceFlutterEngineManager!!.getFlutterFragment(
                    baseActivity,
                    "growthMain"
                )
                // Channels are wired only when the engine exists. The locale message sends the app
                // language right after the method and binary channels are set up.
                if (faceFlutterEngineManager!=null && faceFlutterEngineManager!!.flutterEngine!=null) {
                    faceFlutterEngineManager!!.flutterEngine!!.dartExecutor.binaryMessenger?.apply {
                        channelManager!!.initMethodChannel(this)
                        channelManager!!.initBinaryMessage(this)
                        channelManager!!.sendMethodChannel(
                            channelManager!!.locale,
                            LanguageUtils.getLanguage()
                        )
                    }
                }
                channelManager?.setChannelListener(object :
                    FlutterMessageChannelManager.MessageChannelListener {
                    override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                        XLog.i("messageChannel==" + call.method + "    call.arguments==" + call.arguments)
                        if (TextUtils.equals(
                                call.method,
                                channelManager?.back_pop
                            )
                        ) {
                            // Hides the container, destroys the channel and removes the fragment.
                            // Nulling the fields afterwards leaves framLayout GONE, which lets the
                            // next tap open a fresh page.
                            binding.framLayout.visibility = View.GONE
                            channelManager?.destroy()
                            baseActivity.supportFragmentManager.beginTransaction()
                                .remove(flutterFragment!!).commit()
                            channelManager = null
                            faceFlutterEngineManager = null
                            flutterFragment = null
                        } else if (TextUtils.equals(
                                call.method,
                                channelManager?.getGrowthModel
                            )
                        ) {
                            // Replies with the task_id field as it stands at call time, and with
                            // the title and schedule of the bean this listener captured when the
                            // page opened. Later progress reaches Flutter through
                            // sendLoonaSchedule.
                            baseActivity.mViewModel.dismissLoading()
                            val map: MutableMap<String, Any?> = mutableMapOf()
                            map["task_id"] = task_id
                            map["task_title"] = loonaChangeBean.listTitle
                            map["schedule"] = loonaChangeBean.schedule
                            result.success(map)
                        } else if (TextUtils.equals(
                                call.method,
                                channelManager?.getLoonaMode
                            )
                        ) {
                            val map: MutableMap<String, Any?> = mutableMapOf()
                            // Reports SocketManager's current BRAIN_MODEL value.
                            map["loonaMode"] = SocketManager.getInstance().BRAIN_MODEL
                            result.success(map)
                        } else if (TextUtils.equals(call.method, channelManager?.openUrl)) {
                            // A missing or non-map argument, or a url that is not a String, ends
                            // the handler without calling result. Only the two named keys open
                            // screens; any other url is ignored.
                            val arguments = call.arguments as Map<String, Any?>? ?: return
                            val url = arguments["url"]
                            if (url !is String) return
                            if (!TextUtils.isEmpty(url)) {
                                if (TextUtils.equals(url, "interactionGuide")) {
                                    // Opens WebViewActivity on a relative skill guide path that
                                    // carries the skillH5GuideFirst value, with showTile set to
                                    // false.
                                    val intent = Intent(baseActivity, WebViewActivity::class.java)
                                    intent.putExtra(
                                        "webUrl",
                                        "web/skill/skillguide.html?first=${MmkvManager.skillH5GuideFirst}&mode=20&page=1"
                                    )
                                    intent.putExtra("showTile", false)
                                    baseActivity.startActivity(intent)
                                } else if (TextUtils.equals(
                                        url,
                                        "voiceCommand"
                                    )
                                ) {
                                    baseActivity.startActivity(
                                        Intent(
                                            baseActivity,
                                            SkillHomeActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }

                    override fun byteMessageChannel(
                        message: ByteBuffer,
                        reply: BasicMessageChannel.Reply<ByteBuffer>
                    ) {
                        // Passes the bytes of the buffer's backing array to
                        // CommDataFactory.sendByteBufferCommand with 1 as the second argument;
                        // reply is not used.
                        CommDataFactory.sendByteBufferCommand(message.array(), 1)
                    }
                })

                // The fragment is added only when getFlutterFragment returned one. commit()
                // schedules the transaction instead of running it at once.
                if (flutterFragment!=null) {
                    baseActivity.supportFragmentManager.beginTransaction()
                        .add(binding.framLayout.id, flutterFragment!!).commit()
                }
            }
        }
    }

    //设置引导卡片的位置
    private fun setCardLocation() {
        // Moves the card to a fixed top-start spot. endToEnd, bottomToTop and verticalChainStyle
        // are set to -1, ConstraintLayout's unset value, so only the remaining constraints and the
        // margins position it. The top margin is dp_100 on MainActivity and dp_44 elsewhere.
        // Assigning the params back makes the view lay out again.
        var layoutParams = loonaChangeGuideBinding!!.cardBg.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams1 = layoutParams
            layoutParams1.endToEnd = -1
            layoutParams1.bottomToTop = -1
            layoutParams1.verticalChainStyle = -1
            layoutParams1.marginStart = ViewLayoutUtils.getMargin(baseActivity)
            if (baseActivity is MainActivity) {
                layoutParams1.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_100)
            } else {
                layoutParams1.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_44)
            }
            layoutParams = layoutParams1
        }
        loonaChangeGuideBinding!!.cardBg.layoutParams = layoutParams
    }

    //点击弹出气泡的任务名称
    private fun showQiPao(loonaChangeBean: LoonaChangeBean.ListDTO?, itemView: View) {
        // Builds the bubble once: a dp_200 × dp_84 ConstraintLayout tied to the parent's top and
        // start (0 is the parent id). Its start margin is dp_15 plus the card's width at that
        // moment plus the side margin, and it holds a centred text view. It is added to
        // layoutRoot, and later calls reuse it.
        if (qiPaoLayout == null) {
            qiPaoLayout = ConstraintLayout(baseActivity)
            qiPaoLayout!!.background = ViewLayoutUtils.getDrawable(baseActivity, R.drawable.home_title_icon_qipao)
            var layoutParams = ConstraintLayout.LayoutParams(
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_84)
            )
            layoutParams.startToStart = 0
            layoutParams.topToTop = 0
            layoutParams.marginStart =
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_15) + loonaChangeGuideBinding!!.cardBg.width + ViewLayoutUtils.getMargin(
                    baseActivity
                )
            qiPaoLayout!!.layoutParams = layoutParams
            qiPaoTextView = AppCompatTextView(baseActivity)
            qiPaoTextView!!.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            ViewLayoutUtils.setTextSize(baseActivity, qiPaoTextView, R.dimen.sp_12)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            layoutParams.topToTop = 0
            layoutParams.bottomToBottom = 0
            qiPaoTextView!!.layoutParams = layoutParams
            qiPaoLayout!!.addView(qiPaoTextView)
            loonaChangeGuideBinding!!.layoutRoot.addView(qiPaoLayout)
        }
        // Each call moves the bubble to the tapped row: topMargin = the row's screen y + dp_24 −
        // dp_42. For example, y 600 with dp_24 at 24 and dp_42 at 42 gives 582. Screen coordinates
        // are used directly as a margin inside layoutRoot.
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val y = location[1]
        var h24 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_24)
        val h42 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_42)
        val margin: Int = y + h24 - h42
        val layoutParams = qiPaoLayout!!.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = margin
        qiPaoLayout!!.layoutParams = layoutParams
        qiPaoTextView!!.text = StringUtils.isEmpty(loonaChangeBean!!.task_content)
        qiPaoLayout!!.visibility = View.VISIBLE
    }

    /**
     * Toggles a group from its footer row at position; the footer stays in the list in both
     * states. isZheDie is read before it is flipped. True means the group was collapsed and is
     * expanded again; false means it is collapsed now. Out-of-range positions do nothing.
     */
    private fun zheDie(position: Int) {
        if (zheDieMap == null) {
            zheDieMap = LinkedHashMap()
        }
        if (loonaChangeList != null && loonaChangeList!!.size > position){
            val loonaChangeBean = loonaChangeList!![position]
            if (loonaChangeBean != null){
                val listType = loonaChangeBean.listType
                val zheDie = loonaChangeBean.isZheDie
                loonaChangeBean.isZheDie = !zheDie
                loonaChangeGuideAdapter?.notifyItemChanged(position)
                // Expanding puts the stored rows back in front of the footer and drops the map
                // entry. For example, a footer at 4 with three stored rows gets them at 4–6, and
                // the footer moves to 7.
                if (zheDie){
                    val changeSpread = zheDieMap!![listType]
                    if (changeSpread != null && changeSpread.isNotEmpty()){
                        loonaChangeList!!.addAll(position, changeSpread)
                        loonaChangeGuideAdapter?.notifyItemRangeInserted(position, changeSpread.size)
                    }
                    zheDieMap!!.remove(listType)
                }else{
                    // Collapsing gathers the group's rows whose task_id is above zero, removes
                    // them and stores them for expanding again. Rows with task_id zero or below
                    // stay. The removal notice covers the rows directly above the footer: a footer
                    // at 7 with tasks at 4–6 reports start 4 and count 3.
                    val deleteList = ArrayList<LoonaChangeBean.ListDTO>()
                    var i = 0
                    val size = loonaChangeList!!.size
                    while (i < size) {
                        val change = loonaChangeList!![i]
                        if (change!=null && change.listType == listType && change.task_id>0){
                            deleteList.add(change)
                        }
                        i++
                    }
                    loonaChangeList?.removeAll(deleteList)
                    loonaChangeGuideAdapter?.notifyItemRangeRemoved(position-deleteList.size, deleteList.size)
                    zheDieMap!![listType] = deleteList
                }
                // Height follows the new row count, since rows were added or removed.
                val cardHeight = loonaChangeList!!.size * ViewLayoutUtils.getDimensionDp(R.dimen.dp_48)
                ViewLayoutUtils.setLayoutHeight(
                    loonaChangeGuideBinding!!.cardBg,
                    setLoonaGuideCardViewHeight(
                        cardHeight + ViewLayoutUtils.getDimensionDp(
                            R.dimen.dp_50
                        )
                    )
                )
            }
        }

    }


    /**
     * Sends a schedule to the open Flutter page through setGrowthModel; it does nothing while
     * channelManager is null.
     */
    private fun sendLoonaSchedule(schedule: Int) {
        val maps: MutableMap<String, Any?> = mutableMapOf()
        maps["schedule"] = schedule
        if (channelManager != null) {
            channelManager?.sendMethodChannel(channelManager!!.setGrowthModel, maps)
        }
    }

    /**
     * Detaches the overlay and the hand image, then drops the binding, adapter and list, so the
     * next initLoonaChangeRecyclerView builds from scratch. zheDieMap and allFlagMap keep their
     * contents.
     */
    fun removeLoonaChangeGuideView() {
        if (loonaChangeGuideBinding != null) {
            constraintLayout.removeView(loonaChangeGuideBinding!!.root)
            if (guideHandImage != null) {
                constraintLayout.removeView(guideHandImage)
            }
            guideHandImage = null
            loonaChangeGuideBinding = null
            loonaChangeGuideAdapter = null
            loonaChangeList = null
        }
    }

    /**
     * Ends the first-run guide on MainActivity with a 500 ms animation. It runs only while the tip
     * is visible, clears loonaMedalGuideFirst, removes the dim, and slides the card toward
     * userHeaderBg while shrinking it. When the slide ends, setCardLocation gives the final layout
     * position and both translations go back to 0. The click catcher is then hidden, and the hand
     * hint may appear.
     */
    private fun translationLoonaGuide() {
        if (baseActivity is MainActivity) {
            val binding: MainActivityBinding =
                (baseActivity as MainActivity).mDatabinding
            if (loonaChangeGuideBinding!!.loonaChangeTip.visibility == View.VISIBLE) {
                MmkvManager.loonaMedalGuideFirst = false
                val cardBgHeight: Int = loonaChangeGuideBinding!!.cardBg.height
                // The target is the current height passed through setLoonaGuideCardViewHeight,
                // which also sets downGuide. chaGao is the amount to lose; for example, 900 − 700
                // = 200.
                val cardHeight = setLoonaGuideCardViewHeight(loonaChangeGuideBinding!!.cardBg.height)
                val chaGao = cardBgHeight - cardHeight.toFloat()
                loonaChangeGuideBinding!!.root.setBackgroundColor(ViewColorUtils.getColor(R.color.transparent))
                loonaChangeGuideBinding!!.loonaChangeTip.visibility = View.INVISIBLE
                val chaWidth =
                    ViewLayoutUtils.getWidth() - loonaChangeGuideBinding!!.cardBg.width - binding.userHeaderBg.x
                // widthAnimator's own values are not read; it acts as a 500 ms clock. fraction =
                // play time / 500, and height = cardBgHeight − chaGao × fraction, so with chaGao
                // 200 the card is 100 shorter at 250 ms. The height is left alone when chaGao is
                // zero or negative.
                val widthAnimator = ValueAnimator.ofInt(
                    loonaChangeGuideBinding!!.cardBg.x.toInt(),
                    chaWidth.toInt()
                )
                widthAnimator.duration = 500
                widthAnimator.start()
                widthAnimator.addUpdateListener {
                    val fraction: Float = widthAnimator.currentPlayTime.toFloat() / 500
                    if (chaGao > 0) {
                        ViewLayoutUtils.setLayoutHeight(loonaChangeGuideBinding!!.cardBg, (cardBgHeight - chaGao * fraction))
                    }
                }
                val animatorSet = AnimatorSet()
                // animatorX slides the card left until its x meets userHeaderBg's x. animatorY
                // lifts it to land dp_40 below userHeaderBg's bottom, with half of chaGao included
                // in the offset. Both run together for 500 ms.
                val animatorX =
                    ObjectAnimator.ofFloat(
                        loonaChangeGuideBinding!!.cardBg,
                        "translationX",
                        0f,
                        -(loonaChangeGuideBinding!!.cardBg.x - binding.userHeaderBg.x)
                    )
                val animatorY =
                    ObjectAnimator.ofFloat(
                        loonaChangeGuideBinding!!.cardBg,
                        "translationY",
                        0f,
                        -(loonaChangeGuideBinding!!.cardBg.y + chaGao / 2 - binding.userHeaderBg.y - binding.userHeaderBg.height - ViewLayoutUtils.getDimensionDp(
                            R.dimen.dp_40
                        )
                                )
                    )
                animatorSet.play(animatorX)?.with(animatorY)
                animatorSet.duration = 500
                animatorSet.start()
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        setCardLocation()
                        loonaChangeGuideBinding!!.cardBg.translationX = 0f
                        loonaChangeGuideBinding!!.cardBg.translationY = 0f
                        loonaChangeGuideBinding!!.clickView.visibility = View.GONE
                        isShowLoonaGuideHand()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    //展示hand
    private fun isShowLoonaGuideHand() {
        // On MainActivity, while the MmkvManager hand flag is set, adds a new dp_108 × dp_64 hand
        // image to the activity's constraintLayout. It sits below userHeaderBg, dp_93 in and dp_82
        // down. The params object is attached before its constraints are filled in, and the same
        // instance is mutated before addView, so the constraints still apply.
        if (baseActivity is MainActivity) {
            val binding: MainActivityBinding =
                (baseActivity as MainActivity).mDatabinding
            if (MmkvManager.getLoonaMedalGuideHandFirst()) {
                guideHandImage = AppCompatImageView(baseActivity)
                val layoutParams = ConstraintLayout.LayoutParams(
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_108),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_64)
                )
                if (guideHandImage != null) {
                    guideHandImage!!.layoutParams = layoutParams
                }
                layoutParams.startToStart = binding.userHeaderBg.id
                layoutParams.topToBottom = binding.userHeaderBg.id
                layoutParams.marginStart = ViewLayoutUtils.getDimensionDp(R.dimen.dp_93)
                layoutParams.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_82)
                GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_hand_image, guideHandImage)
                binding.constraintLayout.addView(guideHandImage)
            }
        }
    }

    /**
     *
     * 设置lona引导卡片的高度
     */
    private fun setLoonaGuideCardViewHeight(cardHeight: Int): Int {
        // Turns a raw height (rows × dp_48 + dp_50) into the card height. Each footer row
        // (itemType 2) takes off dp_28 and each separator row (itemType 3) takes off dp_38. The
        // result is then capped at screenHeight − userView, where userView is dp_240 or dp_180 on
        // MainActivity depending on stopServer, and dp_70 elsewhere. loonaChangeList and
        // loonaChangeGuideBinding must be non-null.
        var cardHeight = cardHeight
        val userView: Int = if (baseActivity is MainActivity) {
            val binding: MainActivityBinding =
                (baseActivity as MainActivity).mDatabinding
            if (binding.stopServer.visibility == View.VISIBLE) {
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)
            } else {
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_180)
            }
        } else {
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_70)
        }
        var i = 0
        val size = loonaChangeList!!.size
        while (i < size) {
            val loonaChangeBean = loonaChangeList!![i]
            if (loonaChangeBean != null) {
                if (loonaChangeBean.itemType == 2) {
                    cardHeight -= ViewLayoutUtils.getDimensionDp(R.dimen.dp_28)
                } else if (loonaChangeBean.itemType == 3) {
                    cardHeight -= ViewLayoutUtils.getDimensionDp(R.dimen.dp_38)
                }
            }
            i++
        }
        // If the height fits, downGuide is hidden; otherwise the card is cut to dp_20 under the
        // cap and downGuide is shown. For example, with screenHeight 2000 and userView 180 the cap
        // is 1820, so 1500 stays 1500 while 1900 becomes 1820 − dp_20.
        val maxHeight = screenHeight - userView
        if (maxHeight >= cardHeight) {
            loonaChangeGuideBinding!!.downGuide.visibility = View.GONE
        } else {
            cardHeight = maxHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            loonaChangeGuideBinding!!.downGuide.visibility = View.VISIBLE
        }
        return cardHeight
    }

    /**
     * Holds is_display of the last type 2 group seen by noviceTaskListEvent.
     */
    var gameBallIsDisplay = 0
    /**
     * Applies pushed progress, but only while the overlay and list exist. The body is decoded with
     * the platform default charset, and its task_list entry is read as a map from task id keys,
     * compared as strings, to schedules. Each Int value that differs from a matching row's
     * schedule updates and redraws that row. For example, key "12" with Int 60 sets schedule 60 on
     * the row whose task_id is 12. Non-Int values are skipped.
     */
    fun loonaDataChange(receiveDataBean: ReceiveDataBean) {
        if (loonaChangeGuideBinding != null) {
            if (loonaChangeList != null) {
                val jsonString = String(receiveDataBean.body, 0, receiveDataBean.body.size)
                XLog.i("jsonString==$jsonString")
                val map: MutableMap<String?, Any?>? = JsonTricks.jsonToMap(
                    jsonString,
                    object : TypeToken<Map<*, *>>() {}.type
                ) as MutableMap<String?, Any?>?
                if (map != null) {
                    val valueObject = map["task_list"]
                    if (valueObject is MutableMap<*, *>) {
                        for ((key, value) in valueObject.entries) {
                            val keyString = key.toString()
                            var i = 0
                            val size = loonaChangeList!!.size
                            while (i < size) {
                                val loonaChangeBean = loonaChangeList!![i]
                                if (loonaChangeBean != null) {
                                    if (TextUtils.equals(
                                            loonaChangeBean.task_id.toString(),
                                            keyString
                                        ) && value is Int && value != loonaChangeBean.schedule
                                    ) {
                                        XLog.i(
                                            ("value==" + value + "    index==" + i
                                                    + "    key==" + keyString
                                                    + "    loonaChangeGuideAdapter==" + loonaChangeGuideAdapter
                                                    + "     changeBean.task_title==" + loonaChangeBean.task_title)
                                        )
                                        loonaChangeBean.schedule = value
                                        loonaChangeGuideAdapter?.notifyItemChanged(i)
                                    }
                                    // While a Flutter page is open, the selected task's value is
                                    // also sent there. This check sits inside the row loop, so it
                                    // runs once for each non-null row.
                                    if (channelManager != null && TextUtils.equals(
                                            task_id.toString(),
                                            keyString
                                        ) && value is Int
                                    ) {
                                        sendLoonaSchedule(value)
                                    }
                                }
                                i++
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rows from the server groups; null or empty input removes the overlay. On
     * GameBallActivity only type 2 groups are taken, and they need all_flag other than 3 and a
     * non-empty list. Elsewhere a group needs is_display 1, all_flag other than 3 and a non-empty
     * list, and no group is added after a type 1 group. For example, [type 2, type 1, type 3]
     * yields types 2 and 1. If nothing passes, the current overlay is left as it is.
     */
    fun noviceTaskListEvent(loonaChangeBeans: List<LoonaChangeBean>?) {
        createAllFlagMap()
        if (!loonaChangeBeans.isNullOrEmpty()) {
            val lonaChangeList = ArrayList<LoonaChangeBean.ListDTO>()
            var isGrowth = true
            for (loonaChangeBean in loonaChangeBeans) {
                if (loonaChangeBean != null) {
                    if (loonaChangeBean.type == 2) {
                        gameBallIsDisplay = loonaChangeBean.is_display
                    }

                    if (baseActivity is GameBallActivity) {
                        if (loonaChangeBean.all_flag != 3) { //all_flag 为 3 时不显示这部分
                            if (!loonaChangeBean.list.isNullOrEmpty() && loonaChangeBean.type == 2) {
                                setListData(loonaChangeBean, lonaChangeList)
                            }
                        }
                    } else {
                        if (loonaChangeBean.is_display == 1 && loonaChangeBean.all_flag != 3) {
                            if (!loonaChangeBean.list.isNullOrEmpty() && isGrowth) {
                                setListData(loonaChangeBean, lonaChangeList)
                                if (loonaChangeBean.type == 1) {
                                    isGrowth = false
                                }
                            }
                        }
                    }
                }
            }
            if (lonaChangeList.isNotEmpty()) {
                initLoonaChangeRecyclerView(lonaChangeList)
            }
        } else {
            removeLoonaChangeGuideView()
        }
    }

    /**
     * Appends one group's rows. A separator (itemType 3) comes first when rows already exist, then
     * a header (itemType 4) with the title, plus colour and icon for types 1 and 2. After that
     * come the tasks and a footer (itemType 2), or a single flag 101 placeholder when no task
     * remains. Tasks with flag 2 are dropped, and kept tasks are tagged with the group's title and
     * type.
     */
    private fun setListData(
        loonaChangeBean: LoonaChangeBean,
        loonaGrowthList: MutableList<LoonaChangeBean.ListDTO>
    ) {
        putAllFlag(loonaChangeBean.all_flag, loonaChangeBean.type)
        val list = ArrayList<LoonaChangeBean.ListDTO>()
        for (information in loonaChangeBean.list) {
            if (information != null && information.flag != 2) {
                information!!.listTitle = loonaChangeBean.title
                information!!.listType = loonaChangeBean.type
                list.add(information)
                // Sends the remembered task's fresh schedule to an open Flutter page while the
                // list is being rebuilt.
                if (channelManager != null && information.task_id == task_id) {
                    sendLoonaSchedule(information.schedule)
                }
            }
        }

        // For two groups A and B the result is header A, tasks A, footer A, separator, header B,
        // tasks B, footer B. The separator carries B's type, so removing B by type also removes
        // its separator.
        if (loonaGrowthList.isNotEmpty()) {
            val lonaChange = LoonaChangeBean.ListDTO()
            lonaChange.itemType = 3
            lonaChange.listType = loonaChangeBean.type
            loonaGrowthList.add(lonaChange)
        }
        val lonaChange = LoonaChangeBean.ListDTO()
        lonaChange.listTitle = loonaChangeBean.title
        lonaChange.itemType = 4
        lonaChange.listType = loonaChangeBean.type
        if (loonaChangeBean.type == 1) {
            lonaChange.listTitleColor = (R.color.color_469c0c)
            lonaChange.listTitleIcon = (R.drawable.home_title_icon_tree)
        } else if (loonaChangeBean.type == 2) {
            lonaChange.listTitleColor = (R.color.color_AA6B3D)
            lonaChange.listTitleIcon = (R.drawable.home_title_icon_gameball)
        }
        loonaGrowthList.add(lonaChange)
        if (list.isEmpty()) {
            val change = LoonaChangeBean.ListDTO()
            change.flag = 101
            change.listType = (loonaChangeBean.type)
            list.add(change)
            loonaGrowthList.addAll(list)
        } else {
            loonaGrowthList.addAll(list)
            val change = LoonaChangeBean.ListDTO()
            change.itemType = 2
            change.listType = loonaChangeBean.type
            loonaGrowthList.add(change)
        }
    }

    /**
     * Updates the rows after a completion for the remembered row. For a task_id other than -1, the
     * clicked row is removed. If no row of that group with task_id other than -1 is left, a footer
     * of that group at selectPosition is removed and a flag 101 placeholder is inserted there. For
     * task_id -1, the whole group and its all_flag are removed.
     */
    fun cptNoviceTaskEventChange() {
        if (task_id != -1) {
            if (loonaChangeList != null) {
                if (loonaChangeList!!.size>selectPosition) {
                    loonaChangeList!!.removeAt(selectPosition)
                }
                var isZheDie = false
                var i = 0
                val size = loonaChangeList!!.size
                while (i < size) {
                    val loonaChangeBean = loonaChangeList!![i]
                    if (loonaChangeBean!=null && loonaChangeBean.listType == listType && loonaChangeBean.task_id!=-1){
                        isZheDie = true
                        break
                    }
                    i++
                }
                if (!isZheDie){
                    if (loonaChangeList!!.size>selectPosition) {
                        val loonaChangeBean = loonaChangeList!![selectPosition]
                        if (loonaChangeBean!=null && loonaChangeBean.listType == listType && loonaChangeBean.itemType == 2){
                            loonaChangeList!!.removeAt(selectPosition)
                        }
                    }
                    val change = LoonaChangeBean.ListDTO()
                    change.flag = 101
                    change.listType = listType
                    loonaChangeList?.add(selectPosition, change)
                }
                if (loonaChangeGuideAdapter != null) {
                    loonaChangeGuideAdapter!!.notifyDataSetChanged()
                    val cardBgHeight = loonaChangeList!!.size * ViewLayoutUtils.getDimensionDp(R.dimen.dp_48)
                    val cardHeight =
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_50) + cardBgHeight
                    ViewLayoutUtils.setLayoutHeight(loonaChangeGuideBinding!!.cardBg, setLoonaGuideCardViewHeight(cardHeight))
                }
            }
        } else {
            putAllFlag(-1, listType)
            if (loonaChangeList != null) {
                val deleteList = ArrayList<LoonaChangeBean.ListDTO>()
                var index = -1
                for (i in loonaChangeList!!.indices) {
                    val loonaChangeBean = loonaChangeList!![i]
                    if (loonaChangeBean != null && loonaChangeBean.listType == listType) {
                        if (index == -1) {
                            index = i
                        }
                        deleteList.add(loonaChangeBean)
                    }
                }
                loonaChangeList!!.removeAll(deleteList)
                // If the removed group started the list, the row now at 0 is the next group's
                // separator, and it is dropped. For example, header1, task, footer1, separator,
                // header2 becomes header2 and the rows after it.
                if (index == 0 && loonaChangeList!!.isNotEmpty()){
                    val loonaChangeBean = loonaChangeList!![index]
                    if (loonaChangeBean!=null && loonaChangeBean.itemType == 3){
                        loonaChangeList!!.removeAt(index)
                    }
                }
                if (loonaChangeList!!.isNotEmpty()) {
                    if (loonaChangeGuideAdapter != null) {
                        loonaChangeGuideAdapter!!.notifyDataSetChanged()
                        val cardBgHeight = loonaChangeList!!.size * ViewLayoutUtils.getDimensionDp(R.dimen.dp_48)
                        val cardHeight =
                            ViewLayoutUtils.getDimensionDp(R.dimen.dp_50) + cardBgHeight
                        ViewLayoutUtils.setLayoutHeight(loonaChangeGuideBinding!!.cardBg, setLoonaGuideCardViewHeight(cardHeight))
                    }
                } else {
                    // With no rows left, the overlay is detached completely instead of showing an
                    // empty card.
                    removeLoonaChangeGuideView()
                }
            }
            // After a type 1 group is removed on MainActivity, the task list is requested again.
            // The cast expects MainActivity's view model to be a MainViewModel.
            if (listType == 1 && baseActivity is MainActivity) {
                (baseActivity.mViewModel as MainViewModel).postNoviceTaskList()
            }
        }
    }

}
