/*
 * Shows a grid of AI features and keeps its voice-command card in step with the view model and the
 * connected device. postVoiceCategory is requested on resume, on unhide, on pull-to-refresh and
 * when the device reports state 1; each voiceCategory result or failure rebuilds aiGamesList and
 * refreshes the adapter. A device-data stream watches for a command naming a locked voice entry in
 * the expanded card. It records that entry's view and bean in lockIntentView and lockListBean,
 * then posts a lock intent. The lockIntent observer flips that view and loads its cover image.
 */
package com.lanbera.cutedogbot.home.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentAiBinding
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.EncyclopediaActivity
import com.lanbera.cutedogbot.home.activity.AiTakeGuideActivity
import com.lanbera.cutedogbot.home.activity.LoonaDIYActivity
import com.lanbera.cutedogbot.home.adapter.AiAdapter
import com.lanbera.cutedogbot.home.bean.AiBean
import com.lanbera.cutedogbot.home.bean.ListBean
import com.lanbera.cutedogbot.home.viewmodel.AiViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.widget.refresh.CustomGridBuilder
import com.lanbera.cutedogbot.widget.refresh.callback.GridItemDecorationCallback
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils

class AiFragment : BaseFragment<FragmentAiBinding, AiViewModel>() {
    /**
     * The adapter is never attached directly; it is wrapped by decorAdapter, which is what the
     * RecyclerView uses and where clicks are registered.
     */
    var aiAdapter: AiAdapter? = null
    var decorAdapter: DecorAdapter? = null
    /**
     * One list instance is shared by the adapter, the item decoration, the span lookup, the click
     * handler and the device handlers. It is cleared and refilled in place so the adapter keeps
     * its reference, and after a rebuild index 2 is always the voice-command card.
     */
    val aiGamesList: MutableList<AiBean> = ArrayList()
    /**
     * Holds the latest voiceCategory value and stays null until one arrives; a failed request
     * rebuilds from whatever is stored here.
     */
    var voiceCategoryList: AiBean? = null
    /**
     * Starts true so the guide cannot open before onResume or onHiddenChanged reports the fragment
     * as visible.
     */
    var fragmentHidden = true
    /**
     * Set by the device-data handler just before postLockIntent and read by the lockIntent
     * observer as the view to flip.
     */
    var lockIntentView: View? = null
    var lockListBean: ListBean? = null
    /**
     * Set to true on the first launch and never cleared here, so the guide activity opens at most
     * once per fragment instance.
     */
    var aiTakeGuideShow = false
    override fun initView() {
        ViewLayoutUtils.setCommLeftMargen(mDataBinding.swipeRefreshLayout, baseActivity!!)
        // The right margin is the sum of dp_96, the common margin and dp_8.
        ViewLayoutUtils.setRightMargen(
            mDataBinding.swipeRefreshLayout,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_96)
                    + ViewLayoutUtils.getMargin(baseActivity!!)
                    + ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        )
        // The column count is the screen width minus dp_107, divided by dp_196 and truncated. For
        // example, if the width is 1000 and the dimensions are 107 and 196, then 893 / 196 = 4.56,
        // giving 4 columns.
        val spanCount1 =
            ((ViewLayoutUtils.getWidth() - (ViewLayoutUtils.getDimensionDp(R.dimen.dp_107)))
                .toFloat() / (ViewLayoutUtils.getDimensionDp(R.dimen.dp_196))).toInt()
        val rv_content = mDataBinding.recyclerView
        val grid1 = GridLayoutManager(
            fragmentContext,
            spanCount1
        )
        rv_content.layoutManager = grid1
        // The adapter is given the same list object, so it sees every later clear and refill
        // without being reassigned.
        aiAdapter = AiAdapter(aiGamesList, mViewModel)
        decorAdapter = DecorAdapter(aiAdapter)
        // Positions beyond the list, such as during a rebuild, fall back to the callback's default
        // group and margin.
        val dimension =
            CustomGridBuilder(rv_content.context).setSpace(40.0f)
                .setGridItemDecorationCallback(object : GridItemDecorationCallback {
                    override fun getTopGroupId(position: Int): Int {
                        if (aiGamesList.size > position) {
                            return aiGamesList[position].decorationGroupId
                        }
                        return super.getTopGroupId(position)
                    }

                    override fun getGroupId(position: Int): Int {
                        if (aiGamesList.size > position) {
                            return aiGamesList[position].decorationGroupId
                        }
                        return super.getGroupId(position)
                    }

                    // Items with a group id of 0 or more get no extra top margin; the three
                    // feature cards are built with group 0.
                    override fun getTopMargin(position: Int): Int {
                        return if (aiGamesList.size > position) {
                            if (aiGamesList[position].decorationGroupId >= 0) 0 else super.getTopMargin(
                                position
                            )
                        } else {
                            super.getTopMargin(position)
                        }

                    }

                }).build()
        rv_content.addItemDecoration(dimension)
        rv_content.adapter = decorAdapter
        // Only view type 0 occupies a single column. Every other type, including a null type when
        // aiAdapter is unset, spans the whole row.
        grid1.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int? = aiAdapter?.getItemViewType(position)
                return if (viewType != 0) {
                    grid1.getSpanCount()
                } else {
                    1
                }
            }
        }
        // The spinner is turned off again by either the voiceCategory observer or the failure
        // observer.
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            mDataBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.postVoiceCategory()
        }
    }

    /**
     * Keeps fragmentHidden current for the guide check and refetches whenever the fragment becomes
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentHidden = hidden
        if (!hidden) {
            mViewModel.postVoiceCategory()
        }
        XLog.i("onHiddenChanged    onHiddenChanged    hidden==$hidden")
    }

    override fun onResume() {
        super.onResume()
        // onResume does not call onHiddenChanged, so visibility is read from isHidden here for the guide check.
        fragmentHidden = isHidden
        XLog.i("onResume onResume  onResume")
        if (!isHidden) {
            mViewModel.postVoiceCategory()
        }
    }

    override fun initData() {

    }

    override fun initClick() {
        // Only items of view type 0 react to clicks. Their gameModel codes match those assigned in
        // initRecyclerData, and any other code is ignored.
        decorAdapter?.setOnItemClickListener { view, position ->
            if (aiGamesList.size > position) {
                val aiBean = aiGamesList[position]
                val gameModel: Int = aiBean.gameModel
                if (aiBean.viewItemType == 0) {
                    when (gameModel) {
                        111301 -> startActivity(
                            Intent(
                                fragmentContext,
                                ChatGptActivity::class.java
                            )
                        )


                        111302 -> {
                            startActivity(Intent(fragmentContext, EncyclopediaActivity::class.java))
                        }

                        111303 -> {
                            startActivity(Intent(fragmentContext, LoonaDIYActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
        // The list is rebuilt even when the value is null, so the voice card then appears without
        // lock data.
        mViewModel.voiceCategory.observe(this) {
            voiceCategoryList = it
            initRecyclerData()
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            it?.let {
                // The guide opens only when the socket is connected, progress is 0 or more, the
                // stored guide flag is false, the fragment is visible and aiTakeGuideShow is still
                // false.
                if (SocketManager.getInstance().isConnect && it.progress >= 0 && !MmkvManager.getAiTalkGuideDialog() && !fragmentHidden) {
                    XLog.i("isConnect==${SocketManager.getInstance().isConnect} && it != null && it.progress >= 0 && !MmkvManager.getAiTalkGuideDialog() && !fragmentHidden==$fragmentHidden    aiTakeGuideShow==$aiTakeGuideShow")
                    if (!aiTakeGuideShow) {
                        aiTakeGuideShow = true
                        startActivity(Intent(activity, AiTakeGuideActivity::class.java))
                    }
                }
            }
        }
        // After a failure the list is rebuilt from the last stored voiceCategoryList, so the grid
        // still appears.
        mViewModel.getRequestFailed().observe(this) {
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            ToastUtils.showFailed(it)
            initRecyclerData()
        }
        mViewModel.lockIntent.observe(this) {
            if (it != null) {
                // flip the card, then load the cover of the unlocked item
                val view = lockIntentView?.findViewById<AppCompatImageView>(R.id.image)
                // Rotates from -180 to 0 degrees around the Y axis over 200 ms.
                val objectAnimator = ObjectAnimator.ofFloat(lockIntentView, "rotationY", -180f, 0f)
                objectAnimator.duration = 200
                objectAnimator.start()
                objectAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The cover URL is the base file URL with the recorded bean's cover_path
                        // appended, loaded only once the flip ends.
                        GlideUtils.setImageUrl(ApiHelper.getBaseFileUrl()+lockListBean?.cover_path, view)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
        }
        // The isAdded guard stops a late event from touching a detached fragment. State 1 triggers
        // a refetch, and any other state only rebinds position 2, the voice-command card.
        val disposable = MonitorDeviceUtils.monitorDeviceConnectState().subscribe({
            XLog.d("createObserver disposableConnectState: ------> deviceState == %s", it)
            if (!isAdded) return@subscribe
            if (it == 1) {
                mViewModel.postVoiceCategory()
            } else {
                decorAdapter?.notifyItemChanged(2)
            }
        }, {
            XLog.e("createObserver   throwable==" + it.message)
            it.printStackTrace()
        })
        addDisposable(disposable)
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)
        // Only command 0x197 with a body is handled. The body carries a sub-command int at offset
        // 0; when that equals 1001, a command id follows at offset 4.
        val disposable1 = MonitorDeviceUtils.monitorDeviceData().subscribe({
            if (it.command == 0x197) {
                if (it.body != null) {
                    val cmd = ByteUtils.bytesToInt(it.body, 0)
                    if (cmd == 1001) {
                        val commandId = ByteUtils.bytesToInt(it.body, 4)
                        // Acts only when voice data has arrived and the list is built. The holder
                        // at position 2 is null when that card is off screen or not yet laid out,
                        // and the check falls through.
                        if (voiceCategoryList != null && aiGamesList.size > 3) {
                            val holder =
                                mDataBinding.recyclerView.findViewHolderForAdapterPosition(2)
                            if (holder is AiAdapter.ViewType5Holder) {
                                val binding = holder.aiAdapterItem1Binding
                                // The card counts as expanded only while its linearLayout is
                                // visible; a collapsed card ignores the command.
                                val isExpanded = binding?.linearLayout?.isVisible ?: false
                                if (binding != null && isExpanded) {
                                    val childCount = aiAdapter?.viewList?.size ?: 0
                                    val arrayList = aiGamesList[2].list
                                    // The same index i is used for viewList and the card's list,
                                    // so the two must stay in the same order. A view's tag is
                                    // compared with the command id, and only an entry whose
                                    // is_lock is 1 goes further.
                                    for (i in 0 until childCount) {
                                        val view = aiAdapter!!.viewList[i]
                                        val tagId = view.tag
                                        if (tagId == commandId) {
                                            if (arrayList != null && (arrayList[i]?.is_lock
                                                    ?: 0) == 1
                                            ) {
                                                lockListBean = arrayList[i]
                                                lockIntentView = view
                                                mViewModel.postLockIntent(commandId)
                                                // Stops at the first locked match, so one command
                                                // starts at most one flip.
                                                return@subscribe
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }, {
            XLog.e("MonitorDeviceUtils   throwable==" + it.message)
            it.printStackTrace()
        })
        addDisposable(disposable1)
    }

    override fun switchLanguage() {}

    /**
     * Builds a fixed eight-item layout: a type 1 title, a type 2 header, the type 5 voice card at
     * index 2, a second type 2 header, three feature cards and a closing type 4 item. The voice
     * card carries lock_list, list and progress only when voiceCategoryList is non-null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerData() {
        aiGamesList.clear()
        aiGamesList.add(AiBean(viewItemType = 1, gameName = LanguageUtils.getLanguageString(R.string.home_tab_2)))
        aiGamesList.add(AiBean(viewItemType = 2, gameName = LanguageUtils.getLanguageString(R.string.hm_ai_voicecommand)))
        if (voiceCategoryList == null) {
            aiGamesList.add(AiBean(viewItemType = 5, gameName = LanguageUtils.getLanguageString(R.string.hm_ai_voicecommand)))
        } else {
            aiGamesList.add(
                AiBean(
                    viewItemType = 5,
                    gameName = LanguageUtils.getLanguageString(R.string.hm_ai_voicecommand),
                    lock_list = voiceCategoryList!!.lock_list,
                    list = voiceCategoryList!!.list,
                    progress = voiceCategoryList!!.progress
                )
            )
        }
        aiGamesList.add(AiBean(viewItemType = 2, gameName = LanguageUtils.getLanguageString(R.string.hm_ai_title)))
        aiGamesList.add(
            AiBean(
                gameName = LanguageUtils.getLanguageString(R.string.hm_chatgpt),
                gameImageRes = R.drawable.home_card_games_gpt,
                gameModel = 111301,
                decorationGroupId = 0,
                gameTips = LanguageUtils.getLanguageString(R.string.hm_chatgpt_tips)
            )
        )
        aiGamesList.add(
            AiBean(
                gameName = LanguageUtils.getLanguageString(R.string.hm_encyclopedia),
                gameImageRes = R.drawable.home_card_games_encyclopedia,
                gameModel = 111302,
                decorationGroupId = 0,
                gameTips = LanguageUtils.getLanguageString(R.string.hm_encyclopedia_tips)
            )
        )
        aiGamesList.add(
            AiBean(
                gameName = LanguageUtils.getLanguageString(R.string.hm_ai_loona_album),
                gameImageRes = R.drawable.home_card_games_gpt_image,
                gameModel = 111303,
                decorationGroupId = 0,
                gameTips = LanguageUtils.getLanguageString(R.string.hm_ai_loona_album_tips)
            )
        )
        aiGamesList.add(AiBean(viewItemType = 4))
        decorAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns screen x, screen y, width and height of the voice card's leftBg. If the holder at
     * position 2 is absent or of another type, it returns all zeros.
     */
    fun getCardLocalXY() :IntArray{
        val location = IntArray(2)
        val location1 = IntArray(4)
        if (aiGamesList.size > 3) {
            val holder =
                mDataBinding.recyclerView.findViewHolderForAdapterPosition(2)
            if (holder is AiAdapter.ViewType5Holder) {
                holder.aiAdapterItem1Binding?.leftBg?.getLocationOnScreen(location)
                location1[0] = location[0]
                location1[1] = location[1]
                location1[2] = holder.aiAdapterItem1Binding?.leftBg?.width ?: 0
                location1[3] = holder.aiAdapterItem1Binding?.leftBg?.height ?: 0
            }
        }
        return location1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai
    }

}
