/*
 * Shows robot actions as a four-column grid grouped under type tabs, with a floating video preview
 * card, a like toggle and a confirm button. initData asks the view model for the local action
 * types; the mActionType observer builds the tabs, then asks for the actions of actType, which
 * arrive through mAllRecordList and are copied in place into mRecordList, the list the adapter
 * shows. Selected actions arrive through mSelectRecordList and are merged into the grid by
 * updateAllList. Tapping an item runs it through the host, and the preview path fetches fresh like
 * data before it places and plays the card. The host activity must implement
 * ActionSelectInterface, since onAttach casts it unconditionally.
 */
package com.lanbera.cutedogbot.gamephoto.creative.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentActionselect2Binding
import com.lanbera.cutedogbot.gamephoto.base.BaseSteerWheelActivity
import com.lanbera.cutedogbot.gamephoto.base.BaseSteerWheelIntranetActivity
import com.lanbera.cutedogbot.gamephoto.creative.adapter.ActionAllList2Adapter
import com.lanbera.cutedogbot.gamephoto.creative.viewmodel.ActionSelectViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.CommonNavigator
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.CommonNavigatorAdapter
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerIndicator
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerTitleView
import com.lanbera.cutedogbot.widget.indicator.indicators.LinePagerIndicator
import com.lanbera.cutedogbot.widget.indicator.titles.ScaleTransitionPagerTitleView
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class ActionSelectFragment2 : BaseFragment<FragmentActionselect2Binding, ActionSelectViewModel>() {

    /**
     * True while the preview card is at the large 180×320 size; calculationSize flips it and the
     * close button resets it.
     */
    private var isEnlarge = false
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null
    private var actionAllAdapter: ActionAllList2Adapter? = null
    /**
     * Filled by the mActionType observer with addAll, so each emission appends. The tab index maps
     * to an entry here, and the act_type of a clicked entry becomes actType.
     */
    private var tabTitle: MutableList<FreedomTypeAction> = ArrayList()
    /**
     * Starts at 0, so insertSqlData and the first getCurrentType use type 0 until a tab is
     * clicked.
     */
    private var actType: Int = 0
    /**
     * This same instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned; otherwise the grid would keep showing the old list.
     */
    private val mRecordList = mutableListOf<FreedomAction>()
    /**
     * Selection from the view model; the confirm button hands this exact list to the host.
     */
    private val mSelectRecordList = mutableListOf<FreedomAction>()
    private var selectNumber = 0
    /**
     * Starts at 0 to match the first tab, so clicking the already shown tab does not reload.
     */
    private var lastSelectIndex = 0
    private var activityType = 0
    private var actionSelectInterface: ActionSelectInterface? = null
    /**
     * Grid position of the last previewed item, or -1 before any preview; the like button acts on
     * mRecordList at this index.
     */
    private var longClickPosition = -1
    private var itemWidth = 0
    /**
     * Offset used when the card must sit to the left of an item.
     */
    private val preViewWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_210)  //预览view所占用的宽度
    /**
     * Amount the card is raised above the top of the item it previews.
     */
    private val preViewHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
    /**
     * Measured card height, written after layout in calculationLocation.
     */
    private var viewVideoHeight = 0
    /**
     * Item width added to the item's x to find its right edge when the card is placed.
     */
    private val itemWidth2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_91)
    /**
     * Card width checked against the screen's right edge to choose a side.
     */
    private val popuDialogWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)

    override fun switchLanguage() {
        mDataBinding.tvActionTips.text = LanguageUtils.getLanguageString(R.string.action_set_common_tips)
        mDataBinding.tvActionEmpty.text = LanguageUtils.getLanguageString(R.string.cr_list_null)
    }

    /**
     * The `as` cast throws ClassCastException if the host activity does not implement
     * ActionSelectInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionSelectInterface = activity as ActionSelectInterface
    }

    override fun createObserver() {
        // The steps run in order: the tabs must be built from tabTitle before getCurrentType
        // starts loading the actions of the current type.
        mViewModel.mActionType.observe(this) {
            tabTitle.addAll(it)
            initTabLayout()
            //插入数据库数据
            insertSqlData()
            getCurrentType()
            getSelectAction()
        }

        //所有已选列表
        mViewModel.mSelectRecordList.observe(this) {
            // A non-empty emission is appended to the existing selection without clearing it,
            // selectNumber becomes the total size, and the grid marks and button style are
            // refreshed.
            if (it.size > 0) {
                mSelectRecordList.addAll(it)
                selectNumber = mSelectRecordList.size
                updateAllList()
                upSelectBtn()
            } else {
                // An empty emission clears the selection and refreshes the grid so the last
                // removed item loses its mark; upSelectBtn is not called here, so the button keeps
                // its previous style.
                mSelectRecordList.clear()
                //有可能最后一个也移除列表了
                updateAllList()
            }
        }
        //所有数据
        mViewModel.mAllRecordList.observe(this) {
            // Replaces the contents in place so the adapter keeps the same list.
            mRecordList.clear()
            mRecordList.addAll(it)
            updateAllList()
        }
    }

    fun setActivityType(activityType: Int) {
        this.activityType = activityType
    }

    /**
     * 刷新动作列表
     */
    private fun updateAllList() {
        // Every record is first reset to 0, then set to 1 if any selected entry with the same
        // act_index has select_status 1. Example: records with act_index 3 and 5 and a selection
        // holding only 5 with status 1 give 3→0 and 5→1. An empty grid is skipped without
        // notifying.
        if (mRecordList.size > 0) {
            mRecordList.forEach { public ->
                public.select_status = 0
                mSelectRecordList.forEach { select ->
                    if (public.act_index == select.act_index && select.select_status == 1) {
                        public.select_status = 1
                    }
                }
            }
            actionAllAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets up the panel backgrounds and gives the confirm button the same style upSelectBtn uses
     * when nothing is selected.
     */
    override fun initView() {
        //设置背景宽度
        ViewLayoutUtils.setLeftMargen(mDataBinding.actionBg,
            ViewLayoutUtils.getMargin(activity))
        ViewLayoutUtils.setRightMargen(mDataBinding.actionBg,
            ViewLayoutUtils.getMargin(activity))
        ViewColorUtils.setShapeStore(mDataBinding.actionBg,
            ViewColorUtils.getColor(R.color.black_translucent_70),
            ViewColorUtils.getColor(R.color.black_translucent_70),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_12))
        //计算宽高比
        itemWidth = (ViewLayoutUtils.getHeight() * (80 / 375f)).toInt()
        ViewColorUtils.setShapeStore(mDataBinding.vwSevereBg,
            ViewColorUtils.getColor(R.color.black_translucent_70),
            ViewColorUtils.getColor(R.color.black_translucent_70),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_22))

        //确认
        mDataBinding.tvActionConfirm.setBackgroundResource(R.drawable.currency_btn1)
        mDataBinding.tvActionConfirm.setTextColor(ViewColorUtils.getColor(R.color.white))
        mDataBinding.tvActionConfirm.setPadding(ViewLayoutUtils.getDimensionDp(R.dimen.dp_16), 0, ViewLayoutUtils.getDimensionDp(R.dimen.dp_16), 0)

        mDataBinding.actionVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mDataBinding.tvSevere.text = LanguageUtils.getLanguageString(R.string.action_set_common)
    }

    /**
     * The type request eventually fires the mActionType observer, which starts the rest of the
     * loading chain.
     */
    override fun initData() {
        mViewModel.getLocalActionType()
        //列表
        initAllActionList()
    }

    /**
     * Resets the adapter's position state, empties the grid at once so the old type's items
     * vanish, then requests the actions of actType; they come back through the mAllRecordList
     * observer.
     */
    private fun getCurrentType() {
        actionAllAdapter?.notifyPosition()
        mRecordList.clear()
        actionAllAdapter?.notifyDataSetChanged()
        mViewModel.getLocalCurrentTypeFreedomAction(actType)

    }

    private fun initAllActionList() {
        mRecordList.clear()
        mDataBinding.actionSelectList.layoutManager = GridLayoutManager(fragmentContext, 4, GridLayoutManager.VERTICAL, false)
        // Width after margins, minus five dp_20 gaps, split six ways and truncated. Example: 1000
        // px available and dp_20 = 40 px gives (1000 − 200) / 6 = 133.
        val item = (((ViewLayoutUtils.getSubtractMarginWidth(context as Activity) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20) * 5) / 6f)).toInt()
        actionAllAdapter = ActionAllList2Adapter(mRecordList, fragmentContext, item, ViewLayoutUtils.getDimensionDp(R.dimen.dp_20))
        mDataBinding.actionSelectList.adapter = actionAllAdapter
    }

    /**
     * Asks the view model to store the action list for the current actType.
     */
    private fun insertSqlData() {
        mViewModel.setActionList(actType)
    }

    private fun initTabLayout() {
        //设置TabLayout
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitle.size
            }

            // Every tab except the first gets dp_30 of left padding, which spaces the titles
            // apart.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val padding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabTitle[index].name
                if (index != 0) {
                    colorTransitionPagerTitleView.setPadding(padding, 0, 0, 0)
                }
                colorTransitionPagerTitleView.normalColor = ViewColorUtils.getColor(R.color.color_text_lv2)
                colorTransitionPagerTitleView.selectedColor = ViewColorUtils.getColor(R.color.white)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewLayoutUtils.getDimensionDp(R.dimen.sp_16).toFloat())
                // Only a different tab updates actType, moves the navigator to the clicked index
                // with a zero offset, and reloads the grid; lastSelectIndex is updated either way.
                colorTransitionPagerTitleView.setOnClickListener {
                    if (lastSelectIndex != index) {
                        actType = tabTitle[index].act_type
                        mDataBinding.tabLayout.onPageSelected(index)
                        mDataBinding.tabLayout.onPageScrolled(index, 0f, 0)
                        //更新tabLayout
                        getCurrentType()
                    }
                    lastSelectIndex = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.yOffset =
                    ViewLayoutUtils.getDimensionDp(fragmentContext, R.dimen.dp_2).toFloat()
                indicator.setColors(ViewColorUtils.getColor(R.color.color_ff8225))
                return indicator
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        mDataBinding.tabLayout.setNavigator(commonNavigator)
    }

    override fun initClick() {
        // A tap on the outer area closes any open preview, then hides this fragment through the
        // host. Any host that is not the intranet type is cast to BaseSteerWheelActivity, and that
        // cast throws if the host is neither type.
        mDataBinding.clParent.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (mDataBinding.videoGroup.visibility == View.VISIBLE) {
                    hidePreView()
                }
                when (baseActivity) {
                    is BaseSteerWheelIntranetActivity<*, *> -> {
                        (baseActivity as BaseSteerWheelIntranetActivity<*, *>).hideFragment()
                    }

                    else -> {
                        (baseActivity as BaseSteerWheelActivity<*, *>).hideFragment()
                    }
                }
            }
        })



        // A tap on the panel background only closes the preview; the fragment stays open.
        mDataBinding.actionBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (mDataBinding.videoGroup.visibility == View.VISIBLE) {
                    hidePreView()
                }
            }
        })

        // Hands the selection to the host and frees the player.
        mDataBinding.tvActionConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                //确认
                actionSelectInterface?.popBackStack(mSelectRecordList)
                releaseVideo()
            }
        })
        actionAllAdapter?.setClick(object : ActionAllList2Adapter.OnItemClickListener {
            // While a preview is showing, the first tap only closes it; otherwise the tapped
            // action is run.
            override fun onItemClick(position: Int, recordBean: FreedomAction) {
                if (mDataBinding.videoGroup.visibility == View.VISIBLE) {
                    hidePreView()
                } else {
                    //执行机器人动作
                    setSeverUseDB(0, recordBean)
                }
            }

            // Saves the position for the like button before loading, because setSeverUseDB reads
            // it later.
            override fun onItemPreviewClick(position: Int, recordBean: FreedomAction) {
                longClickPosition = position
                getSingleAction(recordBean, position)
            }

            override fun onItemDeleteClick(position: Int, recordBean: FreedomAction) {

            }
        })

        mDataBinding.actionVideoView.addOnStateChangeListener(playerOnStateChangeListener)

        // Every scroll closes the preview, because the card's margins were computed from the
        // item's coordinates when it opened and would no longer line up with it.
        mDataBinding.actionSelectList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                hidePreView()
            }
        })

        // Toggles the like state of the item at longClickPosition.
        mDataBinding.vwSevereBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                //点赞
                setSeverUseDB(1, null)
            }
        })
    }

    /**
     * Fetches the action's like data for the current user. The callback is moved onto the main
     * thread through lifecycleScope before any view is touched. The fields are copied only for a
     * nonzero action_id, then the card is placed and the video started.
     */
    private fun getSingleAction(recordBean: FreedomAction, position: Int) {
        mViewModel.getSingleAction(MmkvManager.userId, recordBean.action_id) { itemSeverUseEvent ->
            //切换到主线程
            lifecycleScope.launch(Dispatchers.Main) {
                if (recordBean.action_id != 0) {
                    recordBean.isSeverUse = itemSeverUseEvent.isSeverUse
                    recordBean.actionAddTime = itemSeverUseEvent.actionAddTime
                    recordBean.severeUseNum = itemSeverUseEvent.severeUseNum
                }
                showPreviewPop(position)
                playVideo(recordBean.video_path, position)
            }
        }
    }

    /**
     * 数据库更新点赞状态
     */
    private fun setSeverUseDB(typeSeverUse: Int, recordBean: FreedomAction?) {//0执行动作 1点赞
        // Type 1 toggles a like on mRecordList[longClickPosition] and returns early when no
        // preview has opened or the index is out of range. Unliking zeroes the time and count;
        // liking stamps the current time and adds 30, so a count of 5 becomes 35 and the next
        // toggle sets it to 0. Type 0 marks recordBean used and adds 1; the `!!` throws if
        // recordBean is null.
        var action: FreedomAction? = null
        if (typeSeverUse == 1) {
            if (longClickPosition == -1) {
                return
            }
            if (mRecordList.size <= longClickPosition) {
                return
            }
            action = mRecordList[longClickPosition]
            if (action.isSeverUse) {
                action.actionAddTime = 0
                action.isSeverUse = false
                action.severeUseNum = 0
            } else {
                action.actionAddTime = System.currentTimeMillis()
                action.isSeverUse = true
                action.severeUseNum += 30
            }
        } else {
            action = recordBean
            action?.isSeverUse = true
            action?.actionAddTime = System.currentTimeMillis()
            action?.severeUseNum = action?.severeUseNum?.plus(1)!!
        }


            // Type 1 passes the changed action to the host's setSevereUse. Type 0 asks the host to
            // execute it and then hides the fragment. Both paths close the preview.
            if (typeSeverUse == 1) {
                //点赞
                actionSelectInterface?.setSevereUse(action!!)
            } else {
                //跳转
                actionSelectInterface?.executeAction(recordBean!!)
                when (baseActivity) {
                    is BaseSteerWheelIntranetActivity<*, *> -> {
                        (baseActivity as BaseSteerWheelIntranetActivity<*, *>).hideFragment()
                    }

                    else -> {
                        (baseActivity as BaseSteerWheelActivity<*, *>).hideFragment()
                    }
                }

            }
            hidePreView()


    }

    /**
     * 显示预览视频弹窗
     */
    internal fun showPreviewPop(position: Int) {
        // Returns without showing the card if the item view is not laid out. The card is pinned to
        // the list top with a margin of the item's y minus preViewHeight.
        val manager = mDataBinding.actionSelectList.layoutManager as GridLayoutManager
        val view = manager.findViewByPosition(position) ?: return
        var param = mDataBinding.actionCardView.layoutParams as ConstraintLayout.LayoutParams?
        //重置
        param?.topToTop = R.id.action_select_list
        param?.topMargin = view.y.toInt() - preViewHeight
        // Example: screen width 1000, dp_20 = 20, item at x 700, list x 0, itemWidth2 91 and card
        // width 200 give 991 > 980, so the card goes to the left at 700 − 210 = 490.
        if ((view.x + mDataBinding.actionSelectList.x + itemWidth2).toInt() + popuDialogWidth > ViewLayoutUtils.getWidth() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)) {
            param?.marginStart = (view.x + mDataBinding.actionSelectList.x - preViewWidth).toInt()
        } else {
            param?.marginStart = (view.x + mDataBinding.actionSelectList.x + itemWidth2).toInt()
        }
        mDataBinding.actionCardView.layoutParams = param
        mDataBinding.videoGroup.visibility = View.VISIBLE
        // The like icon is chosen from the record only while the position is inside the list.
        if (mRecordList.size > position) {
            if (mRecordList[position].isSeverUse) {
                mDataBinding.ivSevere.setImageResource(R.drawable.icon_like_select)
            } else {
                mDataBinding.ivSevere.setImageResource(R.drawable.icon_like_nor)
            }
        }
    }

    /**
     * 更新确认btn状态
     */
    private fun upSelectBtn() {
        // Both states use the same background and text color. With nothing selected the button has
        // dp_16 padding and no icon; otherwise it has dp_8 padding and the photo_save icon on the
        // left with 4 px of padding.
        if (selectNumber == 0) {
            mDataBinding.tvActionConfirm.setBackgroundResource(R.drawable.currency_btn1)
            mDataBinding.tvActionConfirm.setTextColor(ViewColorUtils.getColor(R.color.white))
            mDataBinding.tvActionConfirm.setPadding(ViewLayoutUtils.getDimensionDp(R.dimen.dp_16), 0, ViewLayoutUtils.getDimensionDp(R.dimen.dp_16), 0)
            mDataBinding.tvActionConfirm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mDataBinding.tvActionConfirm.compoundDrawablePadding = 0
        } else {
            mDataBinding.tvActionConfirm.setBackgroundResource(R.drawable.currency_btn1)
            mDataBinding.tvActionConfirm.setTextColor(ViewColorUtils.getColor(R.color.white))
            mDataBinding.tvActionConfirm.setPadding(ViewLayoutUtils.getDimensionDp(R.dimen.dp_8), 0, ViewLayoutUtils.getDimensionDp(R.dimen.dp_8), 0)
            val drawable = ContextCompat.getDrawable(fragmentContext, R.drawable.photo_save)
            if (drawable != null) {
                mDataBinding.tvActionConfirm.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                mDataBinding.tvActionConfirm.compoundDrawablePadding = 4
            }
        }
    }

    /**
     * Does nothing when the card is hidden, so the scroll listener, which fires on every scroll
     * step, releases the player only once. The adapter is told to redraw its previously
     * highlighted item.
     */
    private fun hidePreView() {
        if (mDataBinding.videoGroup.visibility == View.VISIBLE) {
            releaseVideo()
            mDataBinding.videoGroup.visibility = View.GONE
            actionAllAdapter?.itemChangedOldPosition()
        }
    }

    /**
     * Frees any earlier player before loading the new file from base file URL + videoName.
     * Playback loops by default and does not request audio focus.
     */
    private fun playVideo(videoName: String, position: Int, isLoop: Boolean = true) {
        releaseVideo()
        mDataBinding.actionVideoView.setUrl(ApiHelper.getBaseFileUrl() + videoName)
        mDataBinding.actionVideoView.setLooping(isLoop)
        mDataBinding.actionVideoView.setEnableAudioFocus(false)
        mDataBinding.actionVideoView.start()

        // Both listeners are set again on each call, so the close handler captures the current
        // position.
        mDataBinding.ivEnlarge.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                //放大缩小
                calculationSize()
            }
        })

        // Closing pauses and frees the player, refreshes the previewed item, and calls
        // calculationSize(true), which puts the card back at its small size for the next preview.
        mDataBinding.videoviewClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                //关闭预览框
                mDataBinding.videoGroup.visibility = View.GONE
                isEnlarge = false
                if (mDataBinding.actionVideoView.isPlaying) {
                    mDataBinding.actionVideoView.pause()
                }
                releaseVideo()
                actionAllAdapter?.notifyItem(position)
                calculationSize(true)
            }
        })
    }

    /**
     * 计算预览界面空间大小位置
     */
    private fun calculationSize(cancel: Boolean = false) {
        // Swaps the card between the small 90×160 and large 180×320 sizes; cancel always picks
        // small. The vertical anchor is then recomputed because the height changed.
        if (!isEnlarge && !cancel) {
            ViewLayoutUtils.setLayoutWidhtAndHeight(mDataBinding.actionCardView, ViewLayoutUtils.getDimensionDp(R.dimen.dp_180), ViewLayoutUtils.getDimensionDp(R.dimen.dp_320))
            isEnlarge = true
            mDataBinding.ivEnlarge.setImageResource(R.drawable.icon_narrows)
        } else {
            ViewLayoutUtils.setLayoutWidhtAndHeight(mDataBinding.actionCardView, ViewLayoutUtils.getDimensionDp(R.dimen.dp_90), ViewLayoutUtils.getDimensionDp(R.dimen.dp_160))
            isEnlarge = false
            mDataBinding.ivEnlarge.setImageResource(R.drawable.icon_systolic)
        }

        calculationLocation()
    }

    /**
     * 设置环绕的位置
     */
    private fun calculationLocation() {
        // Runs in post so the height is read after the new size has been laid out.
        mDataBinding.actionCardView.post {
            viewVideoHeight = mDataBinding.actionCardView.height
            //超过屏幕
            if (ViewLayoutUtils.getDimensionDp(R.dimen.dp_236) + viewVideoHeight + ViewLayoutUtils.getDimensionDp(R.dimen.dp_40) > ViewLayoutUtils.getHeight()) {
                var param = mDataBinding.actionCardView.layoutParams as ConstraintLayout.LayoutParams
                param.topToTop = ConstraintSet.PARENT_ID
                param.bottomToTop = ConstraintSet.UNSET
                param.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                mDataBinding.actionCardView.layoutParams = param
            } else {
                var param = mDataBinding.actionCardView.layoutParams as ConstraintLayout.LayoutParams
                param.topToTop = ConstraintSet.UNSET
                param.bottomToTop = mDataBinding.actionBg.id
                param.bottomMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                mDataBinding.actionCardView.layoutParams = param
            }
        }
    }

    /**
     * Only logs the playback states; the playing state and player-state changes are ignored.
     */
    private val playerOnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        @SuppressLint("SwitchIntDef")
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                VideoView.STATE_IDLE -> XLog.i("videoView STATE_IDLE")
                VideoView.STATE_PREPARING -> XLog.i("videoView STATE_PREPARING")
                VideoView.STATE_PREPARED -> XLog.i("videoView STATE_PREPARED")
                VideoView.STATE_PLAYING -> {}
                VideoView.STATE_PAUSED -> XLog.i("videoView STATE_PAUSED")
                VideoView.STATE_BUFFERING -> XLog.i("videoView STATE_BUFFERING")
                VideoView.STATE_BUFFERED -> XLog.i("videoView STATE_BUFFERED")
                VideoView.STATE_PLAYBACK_COMPLETED -> XLog.i("videoView COMPLETED")
                VideoView.STATE_ERROR -> XLog.i("videoView STATE_ERROR")
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {}
    }

    /**
     * Resumes the player along with the fragment, and onPause pauses it.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.actionVideoView.resume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.actionVideoView.pause()
    }

    /**
     * Frees the player when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseVideo()
    }

    private fun releaseVideo() {
        mDataBinding.actionVideoView?.release()
    }

    /**
     * Implemented by the host activity. popBackStack receives this fragment's own selection list,
     * setSevereUse receives the action whose like was toggled, and executeAction receives the
     * tapped action.
     */
    interface ActionSelectInterface {
        fun popBackStack(mSelectRecordList: MutableList<FreedomAction>)
        fun setSevereUse(action: FreedomAction)
        fun executeAction(action: FreedomAction)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_actionselect2
    }

    private fun getSelectAction() {

    }

}
