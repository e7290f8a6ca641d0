/*
 * Shows a community feed of blog posts in a three-column staggered grid, with pull-to-refresh,
 * paging, tag filters, sort tabs and auto-play of one item at a time. getCommunityHomeList moves
 * the page counter and asks the view model for data. The observer in createObserver fills
 * communityList, notifies the DecorAdapter and calls checkShowVideo. checkShowVideo then has
 * showVideoView bind the single shared VideoView, or a banner, to the first fully visible item,
 * and scrolling runs checkIsVisible, which calls stopVideo. The page, isLoadMore, isDelayShowPlay
 * and play* fields carry state across these calls. initRecyclerView must run before initTabLayout
 * because it creates communityHomeHeaderView.
 */
package com.lanbera.cutedogbot.community.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.StaggeredBuilder
import com.aliya.adapter.page.PageItem
import com.aliya.view.banner.BannerView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.adpter.CommunityHomeAdapter
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.viewmodel.CommunityHomeViewModel
import com.lanbera.cutedogbot.databinding.ActivityCommunityHomeBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.indicator.bean.CommunityHomeTag
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lanbera.cutedogbot.widget.video.CustomErrorView
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.util.LinkedHashMap

class CommunityHomeActivity : BaseActivity<ActivityCommunityHomeBinding, CommunityHomeViewModel>() {

    lateinit var communityHomeAdapter: CommunityHomeAdapter
    /**
     * One player instance serves the whole list; it is handed to whichever item showVideoView
     * picks, so it is never inside more than one row at a time.
     */
    var videoView: VideoView? = null
    /**
     * Cover image inside the player's PrepareView, passed to bindVideoItem along with the player.
     */
    var thumb: ImageView? = null
    /**
     * True between onPause and onResume; the state listener reads it to stop playback that begins
     * while the screen is in the background.
     */
    var onPause: Boolean = false
    var screenHeight: Int = 0
    /**
     * Set before every network request and cleared by the observer or the failure handler. While
     * it is true, scroll-idle checks skip auto-play, and the observer runs its check one second
     * late so new rows can lay out first.
     */
    var isDelayShowPlay: Boolean = false
    /**
     * Adapter position of the playing item, header rows included; startCommunityDetail subtracts
     * headerCount from it.
     */
    var playPosition: Int = 0
    private var decorAdapter: DecorAdapter? = null
    var totalDy: Int = 0 //滚动距离
    private var isLoadMore = false
    private var loadMoreFooter: LoadMoreFooter<Any>? = null
    /**
     * Number of the last requested page; 0 before any request. getCommunityHomeList increments it
     * before asking, so the first request is page 1.
     */
    private var page = 0
    /**
     * Page size. It is also the last-page test: a reply shorter than this marks the footer as
     * having no more data.
     */
    private var length = 10
    /**
     * Backing list shared with CommunityHomeAdapter and sent whole to the detail page; it is
     * cleared on refresh and appended on load more.
     */
    private val communityList = java.util.ArrayList<Blog>()
    private var playBannerView: BannerView? = null

    var onFirstResume = true
    private var playImageView: ImageView? = null//上一次播放
    /**
     * The post now playing; showVideoView compares against it so that the same post is not bound
     * twice.
     */
    private var playBlog: Blog? = null
    /**
     * stopVideo does not clear this, so checkIsVisible also relies on playImageView being null
     * after a stop.
     */
    private var playItemView: View? = null
    internal var communityHomeHeaderView: CommunityHomeHeaderView? = null
    internal val tagTitleList: MutableList<CommunityHomeTag> = mutableListOf()
    /**
     * An empty string means no tag filter ("all"); other values come from the comMark of the
     * entries in tagTitleList.
     */
    internal var comMark = "" //标签
    internal var order = 1 // 排序 1：推荐社区 2：最新社区 3：最热社区

    internal val viewFilterList: MutableList<TextView> = mutableListOf()


    /**
     * Layout resource the base activity inflates into mDatabinding.
     */
    override fun getLayoutId(): Int = R.layout.activity_community_home


    /**
     * Sends the enter event, builds the shared muted player and its controller, then sets up the
     * list, the filter panel and the tabs, in that order.
     */
    override fun initView() {
        val properties = LinkedHashMap<String, Any>()
        properties["event_id"] = "community.enter"
        AppDataManager.getIntance().getAppViewModel().postDataPointApp(properties)

        screenHeight = ViewLayoutUtils.getHeight()
        videoView = VideoView(this@CommunityHomeActivity)
        // 5 = center crop scale type
        videoView!!.setScreenScaleType(5)
        videoView!!.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_IDLE -> XLog.i("loopPlayer STATE_IDLE")
                    VideoView.STATE_PREPARING -> XLog.i("loopPlayer STATE_PREPARING")
                    VideoView.STATE_PREPARED -> XLog.i("loopPlayer STATE_PREPARED")
                    // Preparing is asynchronous, so playback can start after the activity has
                    // paused; the player is paused again at that moment.
                    VideoView.STATE_PLAYING -> if (onPause) {
                        videoView?.pause()
                    }
                    VideoView.STATE_PAUSED -> XLog.i("loopPlayer STATE_PAUSED")
                    VideoView.STATE_BUFFERING -> XLog.i("loopPlayer STATE_BUFFERING")
                    VideoView.STATE_BUFFERED -> XLog.i("loopPlayer STATE_BUFFERED")
                    VideoView.STATE_ERROR -> XLog.i("loopPlayer STATE_ERROR")
                }
            }
        })

        // tapping the playing video opens the detail page
        val controller = object : StandardVideoController(this@CommunityHomeActivity) {
            // A tap on the playing video opens the detail page at that item, then lets the
            // controller do its own tap handling.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                XLog.i("onSingleTapConfirmed")
                startCommunityDetail(playPosition)
                return super.onSingleTapConfirmed(e)
            }
        }

        // The prepare component shows the cover until playback starts; the error view is added
        // first, so it sits under the prepare view.
        val titleView: PrepareView = PrepareView(this@CommunityHomeActivity)
        thumb = titleView.findViewById<ImageView>(R.id.thumb)
        controller.addControlComponent(CustomErrorView(this@CommunityHomeActivity))
        controller.addControlComponent(titleView)
        videoView!!.setVideoController(controller)
        videoView!!.setMute(true)
        // Creates communityHomeHeaderView, which initTabLayout below dereferences.
        initRecyclerView()


        initFilterLine()

        initTabLayout()
    }

    /**
     * Loads a page: isLoadMore true appends the next page, false restarts from page 1. The flag is
     * stored so the observer knows whether to clear the list. The player is released first so that
     * no stale video keeps playing over rows that are about to change.
     */
    private fun getCommunityHomeList(isLoadMore: Boolean, isShowSwipeRefresh: Boolean = false) {
        showLoading("")
        this.isLoadMore = isLoadMore
        videoView?.release()
        // When offline, the list is emptied and the disconnect view shown after one second,
        // without touching page.
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.communityRecyclerview.postDelayed({
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                communityList.clear()
                decorAdapter?.setEmptyView(ViewLayoutUtils.getNetDisconnectView(mDatabinding.communityRecyclerview, LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)))
                decorAdapter?.notifyDataSetChanged()
                dismissLoading()
            }, 1000)
        } else {
            if (!isLoadMore) {
                if (isShowSwipeRefresh)
                    mDatabinding.swipeRefreshLayout.isRefreshing = true
                // The shared player is detached from the row it was last bound to, so it is not
                // left inside a row that the rebuilt list recycles.
                if (videoView!!.parent is ConstraintLayout)
                    (videoView!!.parent as ConstraintLayout).removeView(videoView)
                page = 0
            }
            // Example: page 3 with load more asks for 4; a refresh first resets to 0 and so asks
            // for 1.
            page++

            isDelayShowPlay = true
            mViewModel.getCommunityHomeList(page, length, comMark, order)
        }
    }

    /**
     * Wires the header buttons and the publish button; each one uses MyOnClickListener's
     * onNoDoubleClick.
     */
    override fun initClick() {
        communityHomeHeaderView?.communityHeadFilter?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The filter icon toggles the tag panel together with its backdrop; a tap on the
                // backdrop closes both.
                if (mDatabinding.communityFiltrateLin.visibility == View.VISIBLE) {
                    goneFilterView()

                } else {
                    mDatabinding.communityFiltrateLin.visibility = View.VISIBLE
                    mDatabinding.communityFiltrateZhanwei.visibility = View.VISIBLE
                }
            }
        })
        communityHomeHeaderView?.titleSearchBg?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                CommunitySearchActivity.startCommunitySearchActivity(this@CommunityHomeActivity)
            }
        })
        communityHomeHeaderView?.titleBack?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        mDatabinding.communityPublish.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Publishing needs a signed-in user; otherwise the login flow is opened instead.
                if (UserInfoUtils.isLogin()) {
                    PublishBlogActivity.startPublishActivity(this@CommunityHomeActivity)
                } else {
                    UserInfoUtils.gotoLogin(this@CommunityHomeActivity)
                }
            }
        })
        mDatabinding.communityFiltrateZhanwei.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                goneFilterView()
            }
        })

    }

    /**
     * Hides the tag panel and its backdrop together so they never show apart.
     */
    fun goneFilterView() {
        mDatabinding.communityFiltrateLin.visibility = View.GONE
        mDatabinding.communityFiltrateZhanwei.visibility = View.GONE
    }

    /**
     * Sets up pull-to-refresh, the staggered grid, the adapter wrapper with its load-more footer,
     * the scroll listeners and the header view holder.
     */
    private fun initRecyclerView() {
        val margin = ViewLayoutUtils.getMargin(this@CommunityHomeActivity)


        // Pull-to-refresh reloads page 1 and keeps the refresh spinner on until the observer or
        // the failure handler turns it off.
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            getCommunityHomeList(false, true)
        }

        mDatabinding.communityRecyclerview.setPadding(margin, 0, margin, 0)

        //多列
        mDatabinding.communityRecyclerview.addItemDecoration(
            StaggeredBuilder(mDatabinding.communityRecyclerview.context)
                .setSpace(20f)
                .setIncludeEdge(false)
                .build())

        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps items from being moved between columns after layout, so a
        // playing row does not jump.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mDatabinding.communityRecyclerview.layoutManager = layoutManager
        // No item animator, so the range inserts and full refreshes made by the observer apply
        // without animation.
        mDatabinding.communityRecyclerview.itemAnimator = null

        //适配器
        communityHomeAdapter = CommunityHomeAdapter(this, communityList)
        // The wrapper adds header, footer and empty-view rows, so its adapter positions are list
        // indexes plus headerCount.
        decorAdapter = DecorAdapter(communityHomeAdapter)

        communityHomeAdapter.setOnOperateListener(object : CommunityHomeAdapter.OnOperateListener {
            override fun onItemClick(position: Int) {
                startCommunityDetail(position)
            }

            override fun onPortraitClick(position: Int) {
            }

            override fun onTakeSameParagraph(position: Int) {

            }
        })
        mDatabinding.communityRecyclerview.adapter = decorAdapter

        mDatabinding.communityRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                // Auto-play is chosen when scrolling stops, except while a request is pending; the
                // observer makes that choice once the data arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isDelayShowPlay) {
                    checkShowVideo()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Runs on every scroll step so the video stops as soon as its row moves near a
                // screen edge.
                checkIsVisible()

                totalDy += dy
            }
        })

        //上拉加载更多
        loadMoreFooter = LoadMoreFooter(LoadMoreFooter.LoadMoreListener { getCommunityHomeList(true, false) })
        decorAdapter!!.setFooterLoadMore(loadMoreFooter as PageItem?)


        communityHomeHeaderView = CommunityHomeHeaderView(mDatabinding.includeTitle.rootView)
        ViewLayoutUtils.setLeftMargen(communityHomeHeaderView!!.titleBack,margin)
        // The filter icon gets the side margin minus 6 dp so it lines up with the row content.
        ViewLayoutUtils.setRightMargen(communityHomeHeaderView?.communityHeadFilter,margin-ViewLayoutUtils.getDimensionDp(R.dimen.dp_6))

    }

    /**
     * Opens the detail page with the whole loaded list. It also passes page, order and comMark so
     * the detail page can continue paging with the same query.
     */
    internal fun startCommunityDetail(position: Int) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("blogData", communityList)
        // Converts an adapter position to a list index; example: with one header row, position 4
        // becomes index 3.
        bundle.putInt("scrollPosition", position - (decorAdapter?.headerCount ?: 0))
        bundle.putInt("fromType", 1)
        bundle.putInt("page", page)
        bundle.putInt("order", order)
        bundle.putString("comMark", comMark)

        CommunityDetailActivity.startCommunityDetailActivity(this@CommunityHomeActivity, bundle)
    }

    //检测video是否在屏幕中
    private fun checkIsVisible() {

        //把视频移除界面 就停止播放
        if (playItemView != null && playImageView != null) {
            if (playImageView!!.visibility == View.INVISIBLE) {
                val videoOnScreen = playImageView!!.height
                val rect: Rect = Rect()
                playImageView!!.getGlobalVisibleRect(rect)
                //part of player is offscreen or full offscreen
                if ((rect.bottom < videoOnScreen || rect.bottom > screenHeight - videoOnScreen) && playImageView != null) {
                    stopVideo()
                }
            }
        }
    }

    /**
     * Puts the row back to its cover image, stops and empties the banner, clears the post's isPlay
     * flag and releases the player. It then forgets the active item so the next showVideoView may
     * bind any row.
     */
    private fun stopVideo() {

        playImageView?.visibility = View.VISIBLE
        playBannerView?.visibility = View.GONE
        playBannerView?.onStop()
        playBannerView?.setAdapter(null)

        playBlog?.isPlay = false
        videoView?.release()

        playImageView = null
        playBannerView = null
        playBlog = null
    }


    //当滚动停止时 ，判断当前可见view是否显示播放
    private fun checkShowVideo(isDelayed: Boolean = false) {
        val layoutManager = mDatabinding.communityRecyclerview.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val lastVisibles = layoutManager.findLastVisibleItemPositions(null)
            val firstVisibles = layoutManager.findFirstVisibleItemPositions(null)
            var firstItemPosition = 0
            var lastItemPosition = 0
            if (firstVisibles != null && firstVisibles.isNotEmpty()) {
                firstItemPosition = firstVisibles[0]
            }
            if (lastVisibles != null && lastVisibles.isNotEmpty()) {
                lastItemPosition = lastVisibles[0]
            }


            // If the last visible position has not yet passed the header rows while data exists,
            // the range is widened by one row per column, up to three. Example: headerCount 1,
            // last 1, five posts gives last 4.
            if (lastItemPosition <= (decorAdapter?.headerCount ?: 0) && communityList.isNotEmpty()) {
                (0 until communityList.size).forEach {
                    if (it <= 2) lastItemPosition++
                }
            }

            if (isDelayed) {
                mDatabinding.communityRecyclerview.postDelayed({ showVideoView(firstItemPosition, lastItemPosition) }, 1000)
            } else {
                showVideoView(firstItemPosition, lastItemPosition)
            }


        }
    }

    /**
     * Walks the range and stops at the first post row whose whole height is on screen; the bare
     * return leaves the whole method, so at most one item is ever started.
     */
    private fun showVideoView(firstItemPosition: Int, lastItemPosition: Int) {

        (firstItemPosition..lastItemPosition).forEach { index ->

            if (decorAdapter != null && index >= decorAdapter!!.headerCount && communityList.size > index - decorAdapter!!.headerCount &&
                mDatabinding.communityRecyclerview.findViewHolderForAdapterPosition(index)
                    is CommunityHomeAdapter.CommunityHomeHolder
            ) {
                val viewHolder = mDatabinding.communityRecyclerview.findViewHolderForAdapterPosition(index) as CommunityHomeAdapter.CommunityHomeHolder
                //视图框
                val rect: Rect = Rect()
                val itemHeight = viewHolder.itemView.height
                viewHolder.itemView.getLocalVisibleRect(rect)
                // The local visible rect equals the full item only when no part of it is clipped.
                if (rect.top == 0 && rect.bottom == itemHeight) {
                    val blog = communityList[index - decorAdapter!!.headerCount]
                    XLog.i("showVideoView   index==$index    blog!=playBlog==${blog != playBlog}")
                    // The same post is left alone; a different one replaces the active item, and
                    // the old row is stopped only when it uses a different image view.
                    if (blog != playBlog) {
                        blog.isPlay = true

                        if (playImageView != null && playImageView != viewHolder.communityItemImage) {
                            stopVideo()
                        }
                        // A video path takes priority; otherwise a non-empty picture list gets a
                        // banner; a post with neither is still recorded as active.
                        if (!TextUtils.isEmpty(blog.com_video_path)) {
                            communityHomeAdapter.bindVideoItem(viewHolder, blog, videoView, thumb)
                        } else {
                            if (!blog.com_picList.isNullOrEmpty()) {
                                communityHomeAdapter.bindBannerViewItem(viewHolder, blog)
                            }
                        }

                        playBlog = blog
                        playBannerView = viewHolder.bannerView
                        playImageView = viewHolder.communityItemImage as ImageView
                        playItemView = viewHolder.itemView
                        playPosition = index

                    }
                    return
                }

            }
        }
    }


    /**
     * Sets the tab icons and makes each tab reload only when it changes the sort order.
     */
    private fun initTabLayout() {
        ViewLayoutUtils.setDrawableLeft(communityHomeHeaderView?.recommend, R.drawable.community_nav_tab_bg_icon_recommend)
        ViewLayoutUtils.setDrawableLeft(communityHomeHeaderView?.newest, R.drawable.community_nav_tab_bg_icon_newets)
        ViewLayoutUtils.setDrawableLeft(communityHomeHeaderView?.hot, R.drawable.community_nav_tab_bg_icon_hot)


        communityHomeHeaderView?.recommend?.setOnClickListener {
            if (order != 1) {
                order = 1
                switchTab()
            }
        }
        communityHomeHeaderView?.newest?.setOnClickListener {
            if (order != 2) {
                order = 2
                switchTab()
            }
        }
        communityHomeHeaderView?.hot?.setOnClickListener {
            if (order != 3) {
                order = 3
                switchTab()
            }
        }
    }

    /**
     * Highlights the tab matching order, with any value other than 1 or 2 treated as the hot tab.
     * It then releases the player and reloads page 1 with the current order and comMark.
     */
    private fun switchTab(): Unit {

        if (order == 1) {
            communityHomeHeaderView?.recommend?.setTextColor(ViewColorUtils.getColor(R.color.white))
            communityHomeHeaderView?.newest?.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            communityHomeHeaderView?.hot?.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))

            communityHomeHeaderView?.recommend?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_select)
            communityHomeHeaderView?.newest?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
            communityHomeHeaderView?.hot?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
        } else if (order == 2) {
            communityHomeHeaderView?.recommend?.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            communityHomeHeaderView?.newest?.setTextColor(ViewColorUtils.getColor(R.color.white))
            communityHomeHeaderView?.hot?.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))

            communityHomeHeaderView?.recommend?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
            communityHomeHeaderView?.newest?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_select)
            communityHomeHeaderView?.hot?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
        } else {
            communityHomeHeaderView?.recommend?.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            communityHomeHeaderView?.newest?.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            communityHomeHeaderView?.hot?.setTextColor(ViewColorUtils.getColor(R.color.white))

            communityHomeHeaderView?.recommend?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
            communityHomeHeaderView?.newest?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_nor)
            communityHomeHeaderView?.hot?.background = ViewLayoutUtils.getDrawable(this, R.drawable.community_nav_tab_bg_select)
        }

        videoView?.release()
        getCommunityHomeList(false)
    }


    /**
     * Applies results from the view model and reports them to the footer, then runs the auto-play
     * check.
     */
    override fun createObserver() {
        mViewModel.apply {
            //社区数据
            communityHomeList.observe(this@CommunityHomeActivity) { blogList ->
                playBlog = null

                if (!isLoadMore) {
                    mDatabinding.swipeRefreshLayout.isRefreshing = false
                    communityList.clear()
                    // A refresh re-enables load more, because an earlier short page may have
                    // switched it off.
                    loadMoreFooter?.setLoadMore(true)
                }
                if (blogList != null && blogList.isNotEmpty()) {
                    communityList.addAll(blogList)
                    if (blogList.size < length) {
                        loadMoreFooter?.onEmpty()
                    } else {
                        loadMoreFooter?.onSuccess()
                    }
                    if (page != 1 && decorAdapter != null)
                        // Only new rows are announced. Example: header 1, 10 posts already shown,
                        // 10 more arrive: the list holds 20, so the insert starts at 11 with count
                        // 10.
                        decorAdapter!!.notifyItemRangeInserted(decorAdapter!!.headerCount + communityList.size - blogList.size, blogList.size)

                } else {
                    // An empty reply shows the empty view only when nothing is loaded; otherwise
                    // it just marks the end of the list.
                    if (communityList.isEmpty()) {
                        decorAdapter?.setEmptyView(ViewLayoutUtils.getCommonEmptyView(R.string.cr_list_null, mDatabinding.communityRecyclerview))
                    } else {
                        loadMoreFooter?.onEmpty()
                    }
                }
                XLog.i("showVideoView   index==  1111111")
                // The first page replaces the whole list, so everything is redrawn.
                if (page == 1) {
                    decorAdapter?.notifyDataSetChanged()
                }

                //数据更新后检测下自动播放
                checkShowVideo(isDelayShowPlay)
                // Cleared after the check, so later idle scrolls can choose auto-play themselves
                // again.
                isDelayShowPlay = false

                dismissLoading()
            }
            requestFailed.observe(this@CommunityHomeActivity) {
                mDatabinding.swipeRefreshLayout.isRefreshing = false
                loadMoreFooter?.onError("", 1)
                // A failed load more rolls the counter back so the retry asks for the same page;
                // example: page 4 fails, it goes back to 3, and the next try requests 4.
                if (isLoadMore) page--
                isDelayShowPlay = false
                dismissLoading()
            }

        }

    }

    /**
     * Only the first resume schedules a delayed auto-play check; later resumes only resume the
     * player, which keeps its bound row.
     */
    override fun onResume() {
        super.onResume()
        onPause = false

        //恢复时 检测视频是否需要展示, video恢复
        if (onFirstResume) {
            checkShowVideo(true)
        }
        onFirstResume = false

        videoView?.resume()
    }

    /**
     * The flag lets the state listener catch playback that starts after this pause.
     */
    override fun onPause() {
        super.onPause()
        onPause = true

        videoView?.pause()
    }

    override fun initData() {

    }

    /**
     * Reloads page 1 and sets the tab and search texts again in the current language.
     */
    override fun switchLanguage() {
        getCommunityHomeList(false)
        communityHomeHeaderView?.recommend?.text = LanguageUtils.getLanguageString(R.string.cm_community_recommend)
        communityHomeHeaderView?.newest?.text = LanguageUtils.getLanguageString(R.string.cm_community_newest)
        communityHomeHeaderView?.hot?.text = LanguageUtils.getLanguageString(R.string.cm_community_hottest)
        communityHomeHeaderView?.titleSearchHit?.text = LanguageUtils.getLanguageString(R.string.cm_search_title)
    }

    /**
     * Builds the tag panel from four tags, the first with an empty comMark meaning "all". It
     * highlights the first one and gives each view a click handler that changes comMark and order,
     * then reloads.
     */
    private fun initFilterLine(): Unit {

        tagTitleList.add(CommunityHomeTag(LanguageUtils.getLanguageString(R.string.cm_all), ""))
        tagTitleList.add(CommunityHomeTag(LanguageUtils.getLanguageString(R.string.cm_program), "blockly"))
        tagTitleList.add(CommunityHomeTag(LanguageUtils.getLanguageString(R.string.cm_pet), "pet"))
        tagTitleList.add(CommunityHomeTag(LanguageUtils.getLanguageString(R.string.cm_daily_interaction), "daily"))

        // The container and viewFilterList are cleared so that view indexes match tagTitleList
        // indexes.
        mDatabinding.communityFiltrateLin.removeAllViews()
        viewFilterList.clear()
        ViewColorUtils.setShapeSolid(mDatabinding.communityFiltrateLin, ViewColorUtils.getColor(R.color.color_EFDAAB), ViewLayoutUtils.getDimensionDp(
            R.dimen.dp_12))

        ViewLayoutUtils.setRightMargen(mDatabinding.communityFiltrateLin, ViewLayoutUtils.getMargin(this))

        (0 until tagTitleList.size).forEach { index ->
            val filterView = ViewLayoutUtils.getInflaterView(this@CommunityHomeActivity, R.layout.community_filter_item, mDatabinding.communityFiltrateLin)

            mDatabinding.communityFiltrateLin.addView(filterView)
            val filter = filterView.findViewById<TextView>(R.id.community_filter_name)
            filter.text = tagTitleList[index].tagName

            if (index == 0) {
                val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_12).toFloat()
                // The first tag starts out selected; it rounds its corners with the first four
                // radius values, and the last tag uses the other four.
                ViewColorUtils.setShapeSolidRadii(filter, ViewColorUtils.getColor(R.color.white_translucent_50), floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))

            }

            viewFilterList.add(filter)
            // The view's tag holds its index, which the click handler reads back as position.
            filterView.tag = index

            filterView.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    val position = filterView.tag as Int
                    val newComMark = tagTitleList[index].comMark
                    // Nothing changes unless the tag differs. "All" shows the recommend tab and
                    // sorts by recommendation (1); any other tag hides that tab and sorts by
                    // newest (2).
                    if (!TextUtils.equals(comMark, newComMark)) {
                        if (TextUtils.equals(newComMark, "")) {
                            communityHomeHeaderView?.recommend?.visibility = View.VISIBLE
                            order = 1 // 排序 1：推荐社区 2：最新社区 3：最热社区
                        } else {
                            if (TextUtils.equals(comMark, "")) {
                                communityHomeHeaderView?.recommend?.visibility = View.GONE
                                order = 2
                            } else {
                                order = 2
                            }
                        }
                        comMark = newComMark
                        (0 until viewFilterList.size).forEach { filterIndex ->
                            val filterText = viewFilterList[filterIndex]
                            if (position == filterIndex) {
                                if (position == 0) {
                                    val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_12).toFloat()
                                    ViewColorUtils.setShapeSolidRadii(filterText, ViewColorUtils.getColor(R.color.white_translucent_50), floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
                                } else if (position == viewFilterList.size - 1) {
                                    val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_12).toFloat()
                                    ViewColorUtils.setShapeSolidRadii(filterText, ViewColorUtils.getColor(R.color.white_translucent_50), floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
                                } else {
                                    ViewColorUtils.setShapeSolid(filterText, ViewColorUtils.getColor(R.color.white_translucent_50), 0)
                                }

                            } else {
                                filterText.background = null
                            }
                        }
                        switchTab()
                    }
                    // The panel and backdrop close after any tap, even when the tag did not
                    // change.
                    mDatabinding.communityFiltrateLin.visibility = View.GONE
                    mDatabinding.communityFiltrateZhanwei.visibility = View.GONE
                }
            })

        }


    }

    /**
     * Sends the exit event and releases the shared player.
     */
    override fun onDestroy() {
        super.onDestroy()
        val properties = LinkedHashMap<String, Any>()
        properties["event_id"] = "community.exit"
        AppDataManager.getIntance().getAppViewModel().postDataPointApp(properties)
        onPause = false
        videoView?.release()
    }

    /**
     * Holds the header views looked up once by id; each lookup must find a view of the declared
     * type, or the constructor fails.
     */
    class CommunityHomeHeaderView {

        var communityHeadFilter: ImageView
        var titleSearchBg: View //搜索
        var titleSearchHit: TextView //搜索
        var titleBack: View

        var hot: AppCompatTextView
        var recommend: AppCompatTextView
        var newest: AppCompatTextView


        constructor(headerView: View) {
            communityHeadFilter = headerView.findViewById(R.id.community_heade_filter)
            titleBack = headerView.findViewById(R.id.title_header)
            titleSearchBg = headerView.findViewById(R.id.title_search_bg)
            titleSearchHit = headerView.findViewById(R.id.title_cm_search_title)


            hot = headerView.findViewById(R.id.hot)
            recommend = headerView.findViewById(R.id.recommend)
            newest = headerView.findViewById(R.id.newest)
        }
    }


}
