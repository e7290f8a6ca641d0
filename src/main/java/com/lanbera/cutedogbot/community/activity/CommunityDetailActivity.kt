/*
 * Shows community posts as a vertical feed that snaps one post per screen. The feed starts from
 * posts handed over in a static Bundle, and fromType decides whether more pages are fetched from
 * the view model and which request fetches them. A single VideoView is moved into whichever video
 * post is first visible once scrolling stops, and the same check sends view enter and exit
 * statistics. Item actions from the adapter's listener store the chosen post in selectBlog and
 * selectPosition before calling the view model; LiveData observers then update that stored post
 * and rebind only its view holder. The comment list and comment editor are fragments added to one
 * frame layout and removed again by tag.
 */
package com.lanbera.cutedogbot.community.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aliya.adapter.DecorAdapter
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.community.adpter.CommunityDetailsAdapter
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.Comment
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.community.fragment.CommentEditFragment
import com.lanbera.cutedogbot.community.fragment.CommentFragment
import com.lanbera.cutedogbot.community.viewmodel.CommunityDetailViewModel
import com.lanbera.cutedogbot.databinding.ActivityCommunityDetailBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.ShareUtil
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.CommonDialog
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter
import com.lanbera.cutedogbot.widget.video.CommunityDetailVideoController
import com.lanbera.cutedogbot.widget.video.CustomErrorView
import com.lanbera.cutedogbot.widget.video.CustomVodControlView
import com.lanbera.cutedogbot.widget.video.ProxyVideoCacheManager
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.DensityUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.VideoView

/**
 *  社区帖子详情
 */
class CommunityDetailActivity :
    BaseCommonTitleActivity<ActivityCommunityDetailBinding, CommunityDetailViewModel>() {

    private lateinit var communityHomeDetailsRecyclerview: RecyclerView
    lateinit var decorAdapter: DecorAdapter
    lateinit var communityHomeDetailsAdapter: CommunityDetailsAdapter
    /**
     * Created empty in initView and passed to the adapter, then only changed in place with clear
     * and addAll, never reassigned.
     */
    lateinit var blogList: ArrayList<Blog>
    /**
     * Page number of the last request. getBlogList sets it to 0 and then increments it for a
     * refresh, so a refresh always asks for page 1. A failed load-more decrements it so the retry
     * asks for the same page again.
     */
    var page = 1
    /**
     * Page size sent with every request. A response with fewer items than this marks the end of
     * the list.
     */
    var length = 8

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var loadMoreFooter: LoadMoreFooter<List<Blog>>

    /**
     * The post that a pending like, report or comment action refers to. It is only assigned by
     * those paths, so any observer or comment callback that reads it before one of them runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectBlog: Blog
    /**
     * Adapter position that goes with selectBlog and with shares. Every use checks it against
     * blogList's bounds first.
     */
    var selectPosition = 0


    lateinit var commentFragment: CommentFragment
    private lateinit var flCommentLayout: FrameLayout

    /**
     * Created on the first long press and reused afterwards. Its button listeners are rebound on
     * each long press.
     */
    var commonDialog: CommonDialog? = null
    /**
     * Read from the bundle. Values 1, 2 and 3 choose the request made in getBlogList. Any other
     * value, including the default 0, means nothing is fetched, so only the posts passed in are
     * shown.
     */
    private var fromType = 0
    /**
     * Remembers the mode of the last getBlogList call. The list observer uses it to choose between
     * replacing and appending, and the failure observer uses it to decide whether to roll back
     * page.
     */
    private var isLoadMore = false
    var scrollPosition = 0
    /**
     * One player shared by every video item. showPlayerVideo moves it from item to item.
     */
    var videoView: VideoView? = null;
    /**
     * Cover image inside the PrepareView. It is reloaded for each post the player moves to.
     */
    var thumb: ImageView? = null;
    /**
     * First visible position seen at the last idle check, or -1 when none is known yet. While it
     * is -1, the next check always attaches the player and reports only a view enter.
     */
    var lastVideoPlayItemPosition = -1

    override fun switchLanguage() {
        // Rebinds every item so text taken from language resources is read again.
        decorAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()
        videoView = VideoView(this).apply {
            this.setScreenScaleType(0)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Fills whichever item layout the player is added to later.
        videoView?.layoutParams = params

        val controller =
            object : CommunityDetailVideoController(this) {
                // A long press on the video surface opens the same save dialog as a long press on
                // an item. It passes no image view, so only the video-download branch of that
                // dialog can do anything. The bounds check guards against a stale index after the
                // list changes.
                override fun onLongPress(e: MotionEvent) {
                    if (lastVideoPlayItemPosition >= 0 && lastVideoPlayItemPosition < blogList.size) {
                        communityHomeDetailsAdapter.mOnOperateListener.onLongClickListener(
                            lastVideoPlayItemPosition, null
                        )
                    }
                }
            }
        //准备播放界面
        val prepareView = PrepareView(this)
        //点击开始播放
        prepareView.setClickStart()
        thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        controller.addControlComponent(prepareView)
        //播放出错界面
        controller.addControlComponent(CustomErrorView(this))

        val customVodControlView = CustomVodControlView(this)
        // Hides the full-screen button, both time labels and the play button, and shows the bottom
        // container without the bottom progress bar.
        customVodControlView.mFullScreen.visibility = View.INVISIBLE
        customVodControlView.mTotalTime.visibility = View.GONE
        customVodControlView.mCurrTime.visibility = View.GONE
        customVodControlView.mPlayButton.visibility = View.GONE
        customVodControlView.showBottomProgress(false)
        customVodControlView.showBottomContainer(true);
        controller.addControlComponent(customVodControlView)
        videoView?.setVideoController(controller)

        titleBack.setImageResource(R.drawable.icon_back_photo)
        communityHomeDetailsRecyclerview =
            mDatabinding.communityHomeDetailsRecyclerview
        flCommentLayout =
            mDatabinding.flCommentLayout
        swipeRefreshLayout = mDatabinding.swiperefreshlayout
        blogList = ArrayList()
        // bundleData is the static field filled by startCommunityDetailActivity. If it is null,
        // the list starts empty and fromType stays 0.
        bundleData?.let { bundle ->
            val blogData = bundle.getParcelableArrayList<Blog>("blogData")
            scrollPosition = bundleData!!.getInt("scrollPosition")
            fromType = bundleData!!.getInt("fromType", 0)
            if (fromType == 0) {
                swipeRefreshLayout.isEnabled = false
            }
            // The caller's page number is kept, so the first load-more continues after the posts
            // that were passed in.
            page = bundleData!!.getInt("page", 1)
            if (!blogData.isNullOrEmpty()) {
                val blogs = Blog.dispose(blogData)
                if (blogs.isNotEmpty()) {
                    blogList.addAll(blogs)
                }
            }
        }
        initTitle()
        initRecyclerView()
        // Closes any report or share dialog still registered under these tags before the list is
        // built.
        dismissDialog(null, "report_dialog")
        dismissDialog(null, "creatCommunityShareDialog")
    }

    private fun initTitle() {
        mDatabinding.titleBar.background = null
    }


    override fun onResume() {
        super.onResume()
        // The player follows the activity lifecycle: it resumes here, pauses in onPause and is
        // released in onDestroy before super runs.
        videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroy() {
        videoView?.release()
        super.onDestroy()
    }

    override fun initClick() {
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Clears the shared static bundle before leaving by the title-bar back button.
                bundleData = null
                videoView?.release()
                finish()
            }

        })
    }

    override fun initData() {
    }

    companion object {
        /**
         * Arguments are passed through this static field instead of intent extras. Only one set
         * can exist at a time, and each new start overwrites the last.
         */
        var bundleData: Bundle? = null
        fun startCommunityDetailActivity(context: Context, bundle: Bundle) {
            bundleData = bundle
            context.startActivity(Intent(context, CommunityDetailActivity::class.java))
        }
    }

    override fun createObserver() {
        // true means the like was applied: thumb_flag becomes 2 and the count goes up by one (for
        // example 5 becomes 6; the prefix increment changes it only once). false sets the flag to
        // 1 and lowers the count by one. clickLike then refreshes only the visible holder.
        mViewModel.thumbResponse.observe(this) {
            if (it) {
                selectBlog.thumb_flag = 2
                selectBlog.thumb_count = ++selectBlog.thumb_count
            } else {
                selectBlog.thumb_flag = 1
                selectBlog.thumb_count = --selectBlog.thumb_count
            }
            notifyBlogDataChange(selectBlog, selectPosition, communityHomeDetailsAdapter, true)
        };
        // Fires after postReportList. The dialog lists the fetched report types; on confirm the
        // chosen pro_id values are collected, and no report is sent if none were chosen.
        mViewModel.reportTypeList.observe(this) {
            val reportDialog = DialogFactory.createReportDialog(
                this,
                "report_dialog",
                it
            ) { list: List<ReportType> ->
                val typeList = ArrayList<Int>()
                for (reportType in list) {
                    typeList.add(reportType.pro_id)
                }
                if (typeList.size > 0) {
                    mViewModel.postReportApi(
                        1,
                        typeList,
                        selectBlog.com_id
                    )
                }
            }
            showDialog(reportDialog, "report_dialog")
        };
        mViewModel.shareLiveEvent.observe(this) {
            // shareType 1 shares images and 2 shares a video. In both cases the local share count
            // is raised after the share starts, and a statistics event with the matching type is
            // sent.
            it?.let {
                if (it.shareType == 1) {
                    ShareUtil().shareMoreImage(
                        this, it.packageName,
                        it.imagePaths
                    )
                    // The image branch redraws the whole item with notifyItemChanged, while the
                    // video branch only rebinds the visible holder's text.
                    if (selectPosition >= 0 && blogList.size > selectPosition) {
                        val responseBlog = blogList[selectPosition]
                        responseBlog?.let {
                            responseBlog.share_count++
                            //刷新UI
                            decorAdapter.notifyItemChanged(selectPosition)
                            //数据点统计
                            postDataPointApp(
                                "community.share",
                                responseBlog.com_id,
                                1
                            )
                        }
                    }
                } else if (it.shareType == 2) {
                    ShareUtil().shareVideo(
                        this,
                        it.packageName,
                        it.videoPath
                    )
                    val responseBlog = blogList.getOrNull(selectPosition)
                    responseBlog?.let {
                        responseBlog.share_count++
                        notifyBlogDataChange(
                            responseBlog,
                            selectPosition,
                            communityHomeDetailsAdapter,
                            false
                        )
                        //数据点统计
                        postDataPointApp(
                            "community.share",
                            responseBlog.com_id,
                            2
                        )
                    }
                }
            }
        }
        mViewModel.communityHomeList.observe(this) {
            // For a refresh, the old posts are cleared and load-more is turned back on before the
            // new page is appended.
            if (!isLoadMore) {
                swipeRefreshLayout.isRefreshing = false
                blogList.clear()
                loadMoreFooter.setLoadMore(true)
            }
            if (!it.isNullOrEmpty()) {
                val newsBlog = Blog.dispose(it)
                if (newsBlog.isNotEmpty()) {
                    blogList.addAll(newsBlog)
                }
                // With length 8, a response of 5 items marks the end, while 8 items leaves
                // load-more open.
                if (it.size < length) {
                    loadMoreFooter.onEmpty()
                } else {
                    loadMoreFooter.onSuccess()
                }
                // For later pages, the insert starts at the old size. For example, 16 posts plus 8
                // new ones becomes 24, with 8 items inserted from position 16. The count uses the
                // size after Blog.dispose, not the raw response size.
                if (page != 1) {
                    decorAdapter.notifyItemRangeInserted(
                        blogList.size - newsBlog.size,
                        newsBlog.size
                    )
                }
            } else if (blogList.isNullOrEmpty()) {
                decorAdapter.setEmptyView(
                    ViewLayoutUtils.getCommonEmptyView(
                        R.string.cr_list_null,
                        communityHomeDetailsRecyclerview
                    )
                )
            } else {
                loadMoreFooter.onEmpty()
            }
            if (page == 1) {
                decorAdapter.notifyDataSetChanged()
            }
            // getBlogList released the player and positions may have changed, so the next check is
            // treated as a fresh entry. The 100 ms delay lets the new layout happen before the
            // first visible item is looked up.
            lastVideoPlayItemPosition = -1;
            communityHomeDetailsRecyclerview.postDelayed({
                findLayoutManager(communityHomeDetailsRecyclerview)
            }, 100);
        };
        mViewModel.requestFailed.observe(this) {
            if (isLoadMore) {
                // Undoes the page++ from getBlogList so the next load-more asks for the failed
                // page again.
                page--
            }
            swipeRefreshLayout.isRefreshing = false
            loadMoreFooter.onError("", 1);
        }
    }


    private fun initRecyclerView() {
        communityHomeDetailsRecyclerview.layoutManager = LinearLayoutManager(this)
        communityHomeDetailsAdapter =
            CommunityDetailsAdapter(blogList, baseImageUrl, this)
        communityHomeDetailsAdapter.setmOnOperateListener(object :
            CommunityDetailsAdapter.OnOperateListener {
            override fun onPortraitClick(user_id: Int, nikeName: String) {
                startPersonalCenter(user_id, nikeName)

            }

            // Stores the post and its position for the thumbResponse observer, then sends the like
            // request and an event shaped as event_id plus property with id.
            override fun onLikeClick(position: Int) {
                if (UserInfoUtils.isLogin()) {
                    if (position >= 0 && blogList.size > position) {
                        val blog = blogList[position]
                        selectBlog = blog
                        selectPosition = position
                        mViewModel.postThumbApi(blog.com_id)
                        //数据打点
                        val event = mutableMapOf<String, Any>()
                        event["event_id"] = "community.like"
                        val property = mutableMapOf<String, Any>()
                        property["id"] = blog.com_id
                        event["property"] = property
                        AppDataManager.intance.getAppViewModel().postDataPointApp(event)
                    }
                } else {
                    UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
                }
            }

            override fun onCommentClick(position: Int) {
                if (UserInfoUtils.isLogin()) {
                    if (position >= 0 && blogList.size > position) {
                        val blog = blogList[position]
                        selectBlog = blog
                        selectPosition = position
                        // Stores the selection before opening the comments, because the comment
                        // callbacks below read selectBlog and selectPosition.
                        showCommentListFragment(blog.com_id, blog.cot_count, blog.user_id)
                    }
                } else {
                    UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
                }
            }

            /**
             * 一键下载
             */
            override fun onDownloadClick(position: Int) {
                if (UserInfoUtils.isLogin()) {
                    download(position);
                } else {
                    UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
                }
            }

            override fun onTakeSameParagraph(position: Int) {

            }

            /**
             * 保存图片
             */
            override fun onLongClickListener(position: Int, imgView: ImageView?) {
                // Guards against a position that is no longer in the list.
                if (position >= 0 && blogList.size > position) {
                    if (commonDialog == null) {
                        val dialogView = LayoutInflater.from(this@CommunityDetailActivity)
                            .inflate(R.layout.community_saveimage_dialog_item, null)
                        commonDialog = CommonDialog.createDialog(
                            this@CommunityDetailActivity,
                            dialogView,
                            (DensityUtils.getWidth(this@CommunityDetailActivity) * 0.43103448f).toInt(),
                            ViewLayoutUtils.getDimensionDp(R.dimen.dp_136)
                        );
                    }
                    val blog = blogList[position]
                    val tvCancel = commonDialog!!.findViewById<TextView>(R.id.cancle_text)
                    val tvSaveImg = commonDialog!!.findViewById<TextView>(R.id.save_image)
                    tvCancel.setTextColor(ViewColorUtils.getColor(R.color.white))
                    tvSaveImg.setTextColor(ViewColorUtils.getColor(R.color.white))
                    val dimensionDp =
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
                    ViewColorUtils.setShapeSolid(
                        tvSaveImg,
                        ViewColorUtils.getColor(R.color.color_card),
                        dimensionDp
                    )
                    ViewColorUtils.setShapeSolid(
                        tvCancel,
                        ViewColorUtils.getColor(R.color.color_card),
                        dimensionDp
                    )
                    // A post with a video path offers a download; otherwise it offers to save the
                    // picture.
                    if (!TextUtils.isEmpty(blog.com_video_path)) {
                        tvSaveImg.text = LanguageUtils.getLanguageString(R.string.cm_share_download)
                    } else {
                        tvSaveImg.text = LanguageUtils.getLanguageString(R.string.cm_save_pic)
                    }

                    //取消
                    tvCancel.setOnClickListener {
                        commonDialog!!.dismiss()
                    }
                    tvSaveImg.setOnClickListener {
                        commonDialog!!.dismiss()
                        if (UserInfoUtils.isLogin()) {
                            // The video path wins over the image. For a post without a video and a
                            // null image view, tapping save only dismisses the dialog.
                            if (!TextUtils.isEmpty(blog.com_video_path)) {
                                val videoUrl = baseImageUrl + blog.com_video_path
                                mViewModel.downLoadVideo(videoUrl)
                                //数据打点
                                postDataPointApp(
                                    "community.download.source",
                                    blog.com_id,
                                    2
                                )
                            } else if (imgView != null) {
                                postDataPointApp(
                                    "community.download.source",
                                    blog.com_id,
                                    1
                                )
                                mViewModel.saveImage(blog, it.context, imgView);
                            }
                        } else {
                            UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
                        }
                    }
                    // Shows the dialog only if it is not already showing.
                    if (commonDialog != null && !commonDialog!!.isShowing) {
                        commonDialog!!.show();
                    }
                }
            }

            /**
             * 点击标签
             */
            override fun onTagClick(position: Int, markBean: CommunitySearch.MarkBean?) {
                // A tag click without a tag does nothing.
                markBean?.let {
                    val intent =
                        Intent(
                            this@CommunityDetailActivity,
                            SearchResultActivity::class.java
                        )
                    intent.putExtra("markBean", markBean);
                    startActivity(intent)
                }
            }

            override fun onShareClick(position: Int) {
                // Only the position is stored here. selectBlog is set only in the report branch,
                // where the report observer needs it.
                selectPosition = position
                val createCommunityShareDialog = DialogFactory.createCommunityShareDialog(
                    this@CommunityDetailActivity,
                    "creatCommunityShareDialog"
                ) {
                    if (selectPosition >= 0 && blogList.size > selectPosition) {
                        val blog = blogList[selectPosition]
                        // Each platform branch works the same way: image posts call downLoadBitmap
                        // with that platform's package, and video posts call downLoadVideo with
                        // the package and true. The result arrives through shareLiveEvent.
                        if (it == AppDataManager.intance.INS_SHAR_CLICK) {          //点击了Ins
                            dismissDialog(null, "creatCommunityShareDialog")
                            if (TextUtils.isEmpty(blog.com_video_path)) {
                                mViewModel.downLoadBitmap(blog, ShareUtil.instagramPackageName)
                            } else {
                                val videoUrl = baseImageUrl + blog.com_video_path
                                mViewModel.downLoadVideo(
                                    videoUrl,
                                    ShareUtil.instagramPackageName,
                                    true
                                );
                            }
                        } else if (it == AppDataManager.intance.TIKTOK_SHAR_CLICK) {    //点击了抖音
                            dismissDialog(null, "creatCommunityShareDialog")
                            if (TextUtils.isEmpty(blog.com_video_path)) {
                                mViewModel.downLoadBitmap(blog, ShareUtil.tikTokPackageName)
                            } else {
                                val videoUrl = baseImageUrl + blog.com_video_path
                                mViewModel.downLoadVideo(
                                    videoUrl,
                                    ShareUtil.tikTokPackageName,
                                    true
                                );
                            }
                        } else if (it == AppDataManager.intance.FACEBOOK_SHAR_CLICK) {  //点击了FaceBook
                            dismissDialog(null, "creatCommunityShareDialog")
                            if (TextUtils.isEmpty(blog.com_video_path)) {
                                mViewModel.downLoadBitmap(blog, ShareUtil.faceBookPackageName)
                            } else {
                                val videoUrl = baseImageUrl + blog.com_video_path
                                mViewModel.downLoadVideo(
                                    videoUrl,
                                    ShareUtil.faceBookPackageName, true
                                );
                            }
                        } else {    //举报
                            // Any other choice is treated as a report. It fetches the report
                            // types, which opens the dialog in the reportTypeList observer.
                            selectBlog = blog;
                            mViewModel.postReportList(1);
                        }
                    }
                }
                showDialog(createCommunityShareDialog, "creatCommunityShareDialog")
            }
        })
        decorAdapter = DecorAdapter(communityHomeDetailsAdapter)
        communityHomeDetailsRecyclerview.adapter = decorAdapter
        val pagerSnapHelper = PagerSnapHelper()
        // Makes each fling settle on exactly one post.
        pagerSnapHelper.attachToRecyclerView(communityHomeDetailsRecyclerview)
        communityHomeDetailsRecyclerview.postDelayed({
            findLayoutManager(communityHomeDetailsRecyclerview)
        }, 100)
        communityHomeDetailsRecyclerview.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs the player and statistics check only once scrolling has settled, not on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findLayoutManager(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        });

        /*下拉刷新*/
        swipeRefreshLayout.setOnRefreshListener {
            getBlogList(false)
        }
        // The footer calls getBlogList(true) when it wants the next page.
        loadMoreFooter = LoadMoreFooter { this@CommunityDetailActivity.getBlogList(true) }
        // With no posts passed in, a first fetch starts. Otherwise load-more is enabled so paging
        // continues after those posts.
        if (blogList.isEmpty()) {
            getBlogList(false)
        } else {
            loadMoreFooter.setLoadMore(true)
        }
        decorAdapter.setFooterLoadMore(loadMoreFooter)
        // Jumps to the post the caller had open, but only when the position is greater than 0 and
        // inside the list.
        if (scrollPosition > 0 && blogList.size > scrollPosition) {
            communityHomeDetailsRecyclerview.scrollToPosition(scrollPosition)
        }
    }

    fun showCommentListFragment(com_id: Int, commentCount: Int, userId: Int) {
        // The container is made visible here. Closing the comments only removes the fragments.
        flCommentLayout.visibility = View.VISIBLE
        val fragmentManager = supportFragmentManager
        commentFragment =
            CommentFragment.getInstance(1, com_id, commentCount, userId)
        commentFragment.setListener(object : CommentFragment.MyListener {
            override fun onHideAnimEnd(commentCount: Int) {
                hideCommentListFragment()
            }

            // Lowers the stored post's comment count by the number of deleted comments and rebinds
            // its text.
            override fun deleteCommentSuccess(deleteCommentCount: Int) {
                selectBlog.cot_count = selectBlog.cot_count - deleteCommentCount
                notifyBlogDataChange(
                    selectBlog,
                    selectPosition,
                    communityHomeDetailsAdapter,
                    false
                )
            }

            override fun onAddComment(type: Int) {
                if (UserInfoUtils.isLogin()) {
                    // A new top-level comment uses parent 0 and level 0, so
                    // showCommentEditFragment passes 0 as the level as well.
                    showCommentEditFragment(
                        selectBlog.com_id, 0, 0,
                        selectBlog.user_id, selectBlog.nick_name, type
                    )
                } else {
                    UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
                }
            }

            override fun onReplyComment(comment: Comment) {
                if (UserInfoUtils.isLogin()) {
                    // A reply uses the comment's cot_id as parent and its level_id as level.
                    showCommentEditFragment(
                        comment.com_id,
                        comment.cot_id, comment.level_id, comment.user_id,
                        comment.nick_name
                    )
                } else {
                    UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
                }
            }

            override fun gotoLoginFragment() {
                UserInfoUtils.gotoLogin(this@CommunityDetailActivity)
            }
        })
        // Removing any existing list and editor first keeps at most one fragment per tag in the
        // container. commitNow makes the change take effect at once, so a lookup by tag sees it
        // immediately.
        hideCommentListFragment();
        hideCommentEditFragment();
        fragmentManager.beginTransaction()
            .add(R.id.fl_comment_layout, commentFragment, "CommentFragment")
            .commitNowAllowingStateLoss()
    }

    fun showCommentEditFragment(
        com_id: Int,
        parentId: Int,
        level_id: Int,
        par_user_id: Int,
        par_nick_name: String?,
        type: Int = 0
    ) {
        val fragmentManager = supportFragmentManager
        // A level of 0 takes the parent id instead. For example, a reply to top-level comment 42
        // with level 0 is sent with level 42, while a reply under it keeps level 42. The last
        // argument is 1 for an image post and 2 for a video post.
        val commentEditFragment = CommentEditFragment.getInstance(
            1, com_id, parentId,
            if (level_id == 0) parentId else level_id,
            par_user_id, par_nick_name, type, 1,
            if (TextUtils.isEmpty(selectBlog.com_video_path)) 1 else 2
        )
        commentEditFragment.setListener(object : CommentEditFragment.OnBackPressedListener {
            override fun onBackPressed() {
                hideCommentEditFragment()
            }

            // The list fragment gets its own count plus one, and the stored post's count is raised
            // by one. The post is then rebound from blogList at selectPosition.
            override fun onPublishSuccess(comment: Comment) {
                hideCommentEditFragment()
                commentFragment.publishCommentSuccess(commentFragment.commentCount + 1, comment)
                selectBlog.cot_count = selectBlog.cot_count + 1
                if (selectPosition >= 0 && blogList.size > selectPosition) {
                    val blog = blogList[selectPosition]
                    notifyBlogDataChange(blog, selectPosition, communityHomeDetailsAdapter, false)
                }
            }
        })
        // The editor is added on top of the comment list in the same container, so removing it by
        // tag shows the list again.
        fragmentManager.beginTransaction()
            .add(R.id.fl_comment_layout, commentEditFragment, "CommentEditFragment")
            .commitNowAllowingStateLoss()
    }

    fun hideCommentEditFragment() {
        val fragmentManager = supportFragmentManager
        val editFragment = fragmentManager.findFragmentByTag("CommentEditFragment")
        if (editFragment != null) {
            fragmentManager.beginTransaction().remove(editFragment).commitNowAllowingStateLoss()
        }
    }

    fun hideCommentListFragment() {
        // Failures while removing the list fragment are printed and not passed on.
        try {
            val fragmentManager = supportFragmentManager
            val commentFragment = fragmentManager.findFragmentByTag("CommentFragment")
            if (commentFragment != null) {
                fragmentManager.beginTransaction().remove(commentFragment).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取帖子列表
     */
    private fun getBlogList(isLoadMore: Boolean) {
        // run is inline, so this return leaves getBlogList. For fromType values other than 1 to 3
        // nothing is requested; a load-more only marks the footer as ended.
        run {
            if (fromType != 1 && fromType != 2 && fromType != 3) {
                if (isLoadMore) {
                    loadMoreFooter.onEmpty()
                }
                return
            }
        }
        this.isLoadMore = isLoadMore
        // The player is released before new data arrives because item positions may change.
        videoView?.release()
        // With no network, only the spinner stops. page is left unchanged and isLoadMore is
        // already recorded.
        if (!NetworkUtil.isAvailable()) {
            swipeRefreshLayout.isRefreshing = false
            return
        }
        // A refresh sets page to 0 so the increment below gives 1. A load-more goes from the
        // current page to the next, for example 2 to 3.
        if (!isLoadMore) {
            swipeRefreshLayout.isRefreshing = true
            page = 0
        }
        page++
        if (fromType == 1) {
            if (bundleData != null) {
                // Query values come from the static bundle, with defaults of an empty mark and
                // order 1.
                mViewModel.getCommunityHomeList(
                    page,
                    length,
                    (bundleData!!.getString("comMark", "")),
                    (bundleData!!.getInt("order", 1))
                )
            }
        } else if (fromType == 3) {
            if (bundleData != null) {
                mViewModel.getSearchCommunity(
                    page,
                    length,
                    bundleData!!.getString("content", "")
                )
            }
        } else if (fromType == 2) {
            if (bundleData != null) {
                val userId =
                    bundleData!!.getInt("userId", -1)
                val type = bundleData!!.getInt("type", 1)
                // A userId of -1 means no other user was given, so the current user's own posts
                // are requested.
                if (userId != -1) {
                    mViewModel.postOtherUserCommunity(userId, page, length, type)
                } else {
                    mViewModel.postUserCommunity(page, length, type)
                }
            }
        }
    }


    private fun findLayoutManager(recyclerView: RecyclerView) {
        // Despite its name, this method moves the player and sends view statistics for the first
        // visible item.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(
                this
            )
        }
        val layoutManager = recyclerView.layoutManager
        layoutManager?.let {
            if (it is LinearLayoutManager) {
                val layoutManager = it
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                //更新播放器
                showPlayerVideo(recyclerView, firstVisibleItem);
                //视频埋点数据统计
                if (lastVideoPlayItemPosition >= 0) {
                    // On a change, an enter event goes to the new post and an exit event to the
                    // old one, each only if its index is inside the list. Type is 1 for an image
                    // post and 2 for a video post. For example, a move from 3 to 4 sends exit for
                    // 3 and enter for 4.
                    if (lastVideoPlayItemPosition != firstVisibleItem) {
                        var enterBlog: Blog? = null;
                        var exiteBlog: Blog? = null;
                        if (blogList.size > firstVisibleItem) {
                            enterBlog = blogList[firstVisibleItem]
                        }
                        if (lastVideoPlayItemPosition < blogList.size) {
                            exiteBlog = blogList[lastVideoPlayItemPosition]
                        }
                        enterBlog?.let {
                            val type = if (TextUtils.isEmpty(it.com_video_path)) 1 else 2
                            postDataPointApp(
                                "community.view.enter",
                                it.com_id, type
                            );
                        }
                        exiteBlog?.let {
                            val type = if (TextUtils.isEmpty(it.com_video_path)) 1 else 2;
                            postDataPointApp(
                                "community.view.exit",
                                it.com_id, type
                            );
                        }
                    }
                } else {
                    // With no previous position, only an enter event is sent.
                    if (firstVisibleItem >= 0 && firstVisibleItem < blogList.size) {
                        val blog = blogList[firstVisibleItem]
                        val type = if (TextUtils.isEmpty(blog.com_video_path)) 1 else 2;
                        postDataPointApp(
                            "community.view.enter",
                            blog.com_id, type
                        );
                    }
                }
                lastVideoPlayItemPosition = firstVisibleItem



                //视频埋点数据统计  end
                XLog.i("firstVisibleItem = %d", firstVisibleItem)
            }
        }
    }

    private fun showPlayerVideo(recyclerView: RecyclerView, firstPosition: Int) {
        // Nothing happens while the first visible position stays the same, so repeated idle checks
        // do not restart playback.
        if (lastVideoPlayItemPosition != firstPosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstPosition);
            // Only a video holder whose root is a ConstraintLayout receives the player. If there
            // is no holder, or the holder is of another type, the player is released so the
            // previous video stops.
            if (viewHolder is CommunityDetailsAdapter.CommunityDetailsVideoHolder) {
                val playView = viewHolder.itemView;
                if (playView is ConstraintLayout) {
                    val viewParent = videoView?.parent
                    // The player is detached from its previous item first, because a view can have
                    // only one parent.
                    if (viewParent is ConstraintLayout) {
                        viewParent.removeView(videoView);
                    }
                    if (firstPosition < blogList.size) {
                        val blog = blogList[firstPosition];
                        // Uses video_pic as the cover when it is non-empty, and otherwise loads
                        // the cover from the video path URL.
                        if (blog.video_pic?.isNotEmpty() == true && blog.video_pic?.length!! > 0) {
                            GlideUtils.setImageUrlNoPlaceholder(
                                baseImageUrl + blog.video_pic,
                                thumb
                            );
                        } else {
                            GlideUtils.setImageUrlNoPlaceholder(
                                baseImageUrl + blog.com_video_path,
                                thumb
                            );
                        }
                        // Index 0 places the player beneath the item's other children. Releasing
                        // it before setting the new URL stops any earlier playback.
                        playView.addView(videoView, 0);
                        videoView?.release();
                        videoView?.setLooping(true)
                        val baseVideoUrl = baseImageUrl + blog.com_video_path;
                        //边下边播
                        var videoUrl = ProxyVideoCacheManager.getProxy(this)
                            .getProxyUrl(baseVideoUrl)
                        XLog.i("playVideo  videoUrl==$videoUrl");
                        videoView?.setUrl(videoUrl);
                        videoView?.start()
                    }
                }
            } else {
                videoView?.release();
            }
        }
    }

    /**进入个人主页*/
    private fun startPersonalCenter(user_id: Int, nikeName: String) {
        // Opening your own page requires login. Another user's page opens without login and also
        // passes that user's nickname.
        if (user_id == UserInfoUtils.getUserId()) {
            if (UserInfoUtils.isLogin()) {
                val intent = Intent()
                intent.setClass(this, NewPersonalCenterActivity::class.java)
                intent.putExtra("userId", user_id)
                startActivity(intent)
            } else {
                UserInfoUtils.gotoLogin(this)
            }
        } else {
            val intent = Intent()
            intent.setClass(this, NewPersonalCenterActivity::class.java)
            intent.putExtra("userId", user_id)
            intent.putExtra("nikeName", nikeName)
            startActivity(intent)
        }
    }

    /**
     * 刷新列表数据
     */
    fun notifyBlogDataChange(
        blog: Blog,
        position: Int,
        adapter: CommunityDetailsAdapter?,
        isClickLike: Boolean
    ) {
        // Only a holder currently laid out is updated. Callers have already changed the Blog
        // object, so an item that is off screen shows the new values when it is bound again.
        // isClickLike chooses the like animation path over a plain text rebind.
        val viewHolder =
            mDatabinding.communityHomeDetailsRecyclerview.findViewHolderForAdapterPosition(
                position
            ) as CommunityDetailsAdapter.CommunityDetailsBaseHolder?
        if (viewHolder != null && adapter != null) {
            if (isClickLike) {
                adapter.clickLike(viewHolder, blog)
            } else {
                adapter.bindBaseTextData(viewHolder, blog)
            }
        }
    }

    /**
     * 下载节目
     */
    private fun download(position: Int) {
        // On API 33 and above no storage permission is requested. Below that, read and write
        // storage permissions are requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downProgram(position);
        } else {
            PermissionManager.request(
                this,
                object : PermissionCallback {
                    override fun onGranted(isAlready: Boolean) {
                        downProgram(position)
                    }

                    override fun onDenied(
                        deniedPermissions: MutableList<String>,
                        neverAskPermissions: MutableList<String>?
                    ) {
                        XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions");
                        // The message depends on whether any permission was marked
                        // never-ask-again.
                        if (neverAskPermissions.isNullOrEmpty()) {
                            ToastUtils.showBottom("Can't enable the permission")
                        } else {
                            ToastUtils.showBottom("Denied permission without ask never again")
                        }
                    }
                },
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        }
    }

    private fun downProgram(position: Int) {
        // Ignores positions outside the list. The event is recorded before the request is made.
        if (position >= 0 && blogList.size > position) {
            val blog = blogList[position];
            //数据打点
            val event = mutableMapOf<String, Any>()
            event["event_id"] = "community.download.code";
            val property = mutableMapOf<String, Any>()
            property["id"] = blog.com_id;
            event["property"] = property
            AppDataManager.intance.getAppViewModel().postDataPointApp(event)
            mViewModel.downProgram(blog.com_id) {
                // On success, shows a toast, rebinds the post's text and calls downProgramStatus
                // for the post. On failure, only a toast is shown.
                if (it) {
                    ToastUtils.showDownSuccess(
                        LanguageUtils.getLanguageString(R.string.cr_download_program)
                    );
                    notifyBlogDataChange(blog, position, communityHomeDetailsAdapter, false);
                    mViewModel.downProgramStatus(blog.com_id);
                } else {
                    ToastUtils.showDownFailed(
                        LanguageUtils.getLanguageString(R.string.set_try_again)
                    );
                }

            }
        }
    }


    /**
     * Sends an event shaped as event_id plus property with id and type. Callers use type 1 for
     * image content and 2 for video content.
     */
    private fun postDataPointApp(eventId: String, id: Int, type: Int) {
        val event = mutableMapOf<String, Any>();
        event["event_id"] = eventId
        val property = mutableMapOf<String, Any>();
        property["id"] = id;
        property["type"] = type
        event["property"] = property
        AppDataManager.intance.getAppViewModel().postDataPointApp(event)
    }

    override fun getLayoutId(): Int = R.layout.activity_community_detail

}
