/*
 * Runs a dance screen that sizes its artwork to the screen width, plays a looping intro video and
 * lists songs, and lets the user start singing, dancing, performing or a chosen song on a
 * connected device. Each start request goes through showStopPlayDialog, which first asks to end
 * any running mode and may show a two-page tips panel. It then sends a start code through the view
 * model (commandAction), or in photoDebug mode updates the UI directly (showAction). Device
 * replies come in on gameReceiveData with command 100000, and a zero result switches the UI into
 * the mode held in showType. The fields showType, type, currentSelectDance and currentAppointMusic
 * are shared by these paths, and hideAction and stopMusic return them to idle.
 */
package com.lanbera.cutedogbot.game.dance.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainConnectActivity
import com.lanbera.cutedogbot.databinding.ActivityDanceNewhomeBinding
import com.lanbera.cutedogbot.databinding.DialogCentertextBinding
import com.lanbera.cutedogbot.game.dance.adpter.DanceHomeAdapter
import com.lanbera.cutedogbot.game.dance.bean.Dance
import com.lanbera.cutedogbot.game.dance.viewmodel.DanceHomeViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.SpacesItemDecoration
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.base.WithTitleTwoBtnBaseDialog
import com.lanbera.cutedogbot.widget.video.CustomVideoController
import com.lanbera.cutedogbot.widget.video.DanceVideoController
import com.lanbera.cutedogbot.widget.video.ProxyVideoCacheManager
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.VideoView

class DanceNewHomeActivity : BaseBrainConnectActivity<ActivityDanceNewhomeBinding, DanceHomeViewModel>(){

    /**
     * Set to true when the device reports a return to home (first reply int 3); the 3-second
     * back-button timeout reads it to skip its failure toast.
     */
    var isAllowCancel = false
    /**
     * Backing list handed to the adapter; the list observer replaces its contents in place, so the
     * adapter keeps seeing the same list object.
     */
    private val mList: MutableList<Dance> = mutableListOf()

    private var mAdapter: DanceHomeAdapter? = null
    /**
     * Song picked from the list. commandAction reads its num_index and showPlayMusic reads its
     * voice_path; stopMusic, the close button and the tips cancel button set it to null.
     */
    private var currentSelectDance: Dance? = null
    /**
     * Relative picture path from the intro data; it is appended to the base file URL when loading
     * the cover image.
     */
    private var videoThumb: String? = null
    /**
     * Mode currently shown as active: 0 means none, otherwise one of typeSing, typeDance, typeAct
     * or typeMusic (1 to 4).
     */
    private var showType = 0
    private val typeSing = 1
    private var typeDance = 2
    private var typeAct = 3
    private var typeMusic = 4
    /**
     * num_index of the song sent as a start code; a reply whose first int equals it is handled as
     * that song's result. stopMusic sets it back to 0.
     */
    private var currentAppointMusic = 0

    private var baseFileUrl: String? = null

    /**
     * Mode the user asked for but that has not started yet; it is kept across the stop dialog and
     * the tips panel, and becomes -1 when the user cancels either one.
     */
    private var type = -1
    /**
     * Timeout coroutine started by the back button; it is cancelled when the device reports home
     * or when the activity is destroyed.
     */
    private var titleBackJob: Job? = null

    private var margin = 0 //边距

    private var currentHeight = 0
    private var currentWidth = 0

    /**
     * Tips page on display, 1 or 2; renameBtn uses it to choose between moving to page two and
     * starting the mode.
     */
    private var showTipsType = 1

    /**
     * Prompt text that isExitAction sets for the stop dialog, naming the mode that would be ended.
     */
    private var currentAction: String = ""

    /**
     * Reference width that the size helpers scale from; each size is currentWidth times a fixed
     * amount divided by 812.
     */
    private val baseWidth = 812

    override fun initView() {
        super.initView()
        currentHeight = ViewLayoutUtils.getHeight()
        currentWidth = ViewLayoutUtils.getWidth()

        val imageHeight = 348
        // Example: with currentWidth 1624, topHeight = 1624 × 348 / 812 = 696 px, and topBgWidth =
        // 696 × 0.5632184 ≈ 392 px.
        val topHeight = currentWidth.times(imageHeight.toFloat() / baseWidth.toFloat())
        val topBgWidth = topHeight * 0.5632184f
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.cdBg, topBgWidth.toInt(), topHeight.toInt())

        GlideUtils.setImageUrl(R.drawable.dance_bg, mDatabinding.danceBg)
        GlideUtils.setImageUrl(R.drawable.dance_sing, mDatabinding.ivDanceSing)
        GlideUtils.setImageUrl(R.drawable.dance_act, mDatabinding.ivDanceAct)
        GlideUtils.setImageUrl(R.drawable.dance_dance, mDatabinding.ivDanceDance)
        GlideUtils.setImageUrl(R.drawable.dance_library, mDatabinding.ivDanceLibrary)
        // The four artwork images, their four buttons and their four small icons are each sized
        // from the screen width by the helpers below.
        setImageSize(mDatabinding.ivDanceDance)
        setImageSize(mDatabinding.ivDanceSing)
        setImageSize(mDatabinding.ivDanceAct)
        setImageSize(mDatabinding.ivDanceLibrary)
        setBtnSize(mDatabinding.llDance)
        setBtnSize(mDatabinding.llAct)
        setBtnSize(mDatabinding.llSing)
        setBtnSize(mDatabinding.llLibrary)
        setIconSize(mDatabinding.ivDance)
        setIconSize(mDatabinding.ivAct)
        setIconSize(mDatabinding.ivSing)
        setIconSize(mDatabinding.ivLibrary)

        // Kept so that showPlayMusic and downMusic can turn a song's relative voice_path into a
        // full URL.
        baseFileUrl = ApiHelper.getBaseFileUrl()

        //底部距离左右2边的间距
        margin = ViewLayoutUtils.getMargin(this)

        ViewColorUtils.setShapeSolid(
            mDatabinding.cdBg,
            ViewColorUtils.getColor(R.color.color_70C4FF),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_24)
        )

        // The close button gets the same side margin as the song list padding set in
        // initRecyclerView.
        ViewLayoutUtils.setLeftMargen(mDatabinding.ivClsoe, ViewLayoutUtils.getMargin(this))

        initRecyclerView()


        //对ui进行适配
        mDatabinding.llLibrary.post {
            // This runs inside post, so the bottom values compared below come from views that have
            // already been laid out.
            val layoutParams = mDatabinding.tvDanceTips.layoutParams as ConstraintLayout.LayoutParams
            // A negative difference means the library button ends above the content text. Example:
            // library bottom 500 and content bottom 540 give -40, so the tips are anchored below
            // the content; 560 and 540 give 20, so they go below the library button.
            if (mDatabinding.llLibrary.bottom - mDatabinding.tvDanceContent.bottom < 0) { //如果两个控件重叠,则UI换行展示
                layoutParams.topToBottom = mDatabinding.tvDanceContent.id
            } else {
                layoutParams.topToBottom = mDatabinding.llLibrary.id
            }
            mDatabinding.tvDanceTips.layoutParams = layoutParams
        }

    }

    /**
     * Height is currentWidth × 100 / 812 and width is 90% of that. Example: a width of 1624 gives
     * 200 px tall and 180 px wide.
     */
    private fun setImageSize(view: View) {
        val imageHeight = 100
        val imgMaxHeight = currentWidth.times(imageHeight.toFloat() / baseWidth.toFloat())
        val imgMaxWidth = imgMaxHeight * 0.9f
        ViewLayoutUtils.setLayoutWidhtAndHeight(view, imgMaxWidth.toInt(), imgMaxHeight.toInt())
    }

    /**
     * Uses the same 100/812 ratio. Example: a width of 1624 gives btnWidth 200 and btnHeith 64;
     * the call passes 64 as the width argument and 200 as the height argument.
     */
    private fun setBtnSize(view: View) {
        val imageHeight = 100
        val btnWidth = currentWidth.times(imageHeight.toFloat() / baseWidth.toFloat())
        val btnHeith = btnWidth * 0.32f
        ViewLayoutUtils.setLayoutWidhtAndHeight(view, btnHeith.toInt(), btnWidth.toInt())
    }

    /**
     * Square icons at 16/812 of the screen width. Example: a width of 1624 gives 32 × 32 px.
     */
    private fun setIconSize(view: View) {
        val imageHeight = 16
        val iconWidth = currentWidth.times(imageHeight.toFloat() / baseWidth.toFloat())
        val iconheith = iconWidth
        ViewLayoutUtils.setLayoutWidhtAndHeight(view, iconWidth.toInt(), iconheith.toInt())
    }

    /**
     * Sets localized default texts. The title and content are overwritten later with the server
     * intro text once mIntroBean arrives.
     */
    override fun switchLanguage() {
        mDatabinding.tvDanceTitle.text = LanguageUtils.getLanguageString(R.string.dance_title)
        mDatabinding.tvDanceContent.text = LanguageUtils.getLanguageString(R.string.dance_content)

        mDatabinding.tvDanceDance.text = LanguageUtils.getLanguageString(R.string.cr_dance)
        mDatabinding.tvDanceSing.text = LanguageUtils.getLanguageString(R.string.dance_sing)
        mDatabinding.tvDanceAct.text = LanguageUtils.getLanguageString(R.string.dance_perform)
        mDatabinding.tvDanceLibrary.text = LanguageUtils.getLanguageString(R.string.dance_library)
        mDatabinding.tvDanceTips.text = LanguageUtils.getLanguageString(R.string.dance_warning)
        mDatabinding.tvDanceTips1.text = LanguageUtils.getLanguageString(R.string.dance_warning)

    }

    override fun initData() {

        // When the song controller invokes its play callback, the device's running mode is stopped
        // and the selected song state is cleared.
        val controller = CustomVideoController(this)
        controller.setPlayCallback {
            mViewModel.stopDance()
            stopMusic()
        }
        mDatabinding.musicVideoView.setVideoController(controller)



        // Both requests return through the mList and mIntroBean observers registered in
        // createObserver.
        mViewModel.postDanceList()
        mViewModel.postDanceIntro()
    }

    private fun playVideo(videoUrl: String) {
        mDatabinding.danceVideoView.setScreenScaleType(5)
        val controller = DanceVideoController(this)
        val mPrepareView = PrepareView(this)
        mPrepareView.setClickStart()
        val thumb = mPrepareView.findViewById<ImageView>(R.id.thumb) //封面图
        if (StringUtils.isEmpty(videoThumb) == "") {
            GlideUtils.setVideoImageUrl(videoUrl, thumb)
        } else {
            GlideUtils.setImageUrl(ApiHelper.getBaseFileUrl() + videoThumb, thumb)
        }
        controller.addControlComponent(mPrepareView)
        mDatabinding.danceVideoView.setVideoController(controller)
        // The intro video loops, unlike songs, which play once on musicVideoView.
        play(mDatabinding.danceVideoView, videoUrl, true)
    }

    /**
     * Only the intro video is muted. showAction mutes it while a mode runs, and each idle reset
     * unmutes it.
     */
    private fun isMute(isMute: Boolean) {
        mDatabinding.danceVideoView.setMute(isMute)
    }

    private fun initRecyclerView() {
        //添加间距
        mDatabinding.myRecyclerview.setPadding(margin, 0, margin, 0)
        // Side padding matches the screen margin, and items are spaced by dp_10 in the horizontal
        // list set up below.
        mDatabinding.myRecyclerview.addItemDecoration(SpacesItemDecoration(ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)))

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDatabinding.myRecyclerview.layoutManager = layoutManager
        mDatabinding.myRecyclerview.itemAnimator = null
        mAdapter = DanceHomeAdapter(this, mList as ArrayList<Dance>)
        mDatabinding.myRecyclerview.adapter = mAdapter
    }


    override fun initClick() {
        // In photoDebug mode the screen just closes. Otherwise, if BRAIN_MODEL is 1, it closes
        // only when this activity is on top. Any other value asks the device to leave dance mode
        // and waits for the home reply (first int 3), which cancels the timeout and finishes the
        // activity.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (MmkvManager.photoDebug) {
                    finish()
                } else {
                    XLog.i("当前模式" + SocketManager.getInstance().BRAIN_MODEL)
                    if (SocketManager.getInstance().BRAIN_MODEL == 1) {
                        if (ActivityUtils.getTopActivity() is DanceNewHomeActivity) {
                            finish()
                        }
                    } else {
                        mViewModel.showLoading()
                        mViewModel.exitDanceModel()
                        titleBackJob = lifecycleScope.launch {
                            // After 3000 ms with no home reply, the loading view is hidden and a
                            // timeout toast appears; the activity stays open.
                            delay(3000)
                            if (!isAllowCancel) {
                                mViewModel.dismissLoading()
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                            }
                        }
                    }
                }
            }
        })
        mAdapter?.setOnItemClickListener(object : DanceHomeAdapter.ItemOnClickListener {

            // A position beyond the list keeps the previous selection. If musicPath returns true
            // the stop/start flow opens at once; otherwise the permission request and download run
            // first, and a successful download opens the same flow.
            override fun onItemClick(position: Int) {
                if (mList.size > position) {
                    currentSelectDance = mList.get(position)
                }
                if (currentSelectDance != null) {
                    val voicePath = currentSelectDance!!.voice_path
                    if (voicePath != null && voicePath.isNotEmpty()) {
                        if (mViewModel.musicPath(voicePath)) {
                            showStopPlayDialog(typeMusic)
                        } else {
                            openAlbum(voicePath)
                        }
                    }
                }
            }
        })
        // Hides the song picker and drops the selection without touching any running mode.
        mDatabinding.ivClsoe.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                currentSelectDance = null
                hideSelectMusic(true)
            }
        })

        // Tapping the button of the active mode stops it on the device and in the UI. Tapping any
        // other mode starts the confirm/tips/start flow for it; the dance and sing buttons below
        // work the same way.
        mDatabinding.llAct.setOnClickListener {
            if (showType == typeAct) {
                //停止演出
                hideStartActUi(true)
                showType = 0
                mViewModel.stopDance()
            } else {
                showStopPlayDialog(typeAct)
            }
        }
        mDatabinding.llDance.setOnClickListener {
            if (showType == typeDance) {
                //停止跳舞
                hideStartDanceUi(true)
                showType = 0
                mViewModel.stopDance()
            } else {
                showStopPlayDialog(typeDance)
            }
        }
        mDatabinding.llSing.setOnClickListener {
            if (showType == typeSing) {
                //停止唱歌
                hideStartSingUi(true)
                showType = 0
                mViewModel.stopDance()
            } else {
                showStopPlayDialog(typeSing)
            }
        }
        // With a song active, this stops it; otherwise switchLibrary runs, and with no selection
        // that opens the song picker.
        mDatabinding.llLibrary.setOnClickListener {
            if (showType == typeMusic && currentSelectDance != null) {
                //停止歌曲
                mViewModel.stopDance()
                stopMusic()
            } else {
                switchLibrary()
            }
        }
    }

    /**
     * false shows the active look (highlighted background, icon, "performing" text); true restores
     * the idle look and unmutes the intro video.
     */
    private fun hideStartActUi(isHide: Boolean) {
        if (!isHide) {
            mDatabinding.llAct.setBackgroundResource(R.drawable.currency_btn1)
            mDatabinding.ivAct.setVisibility(View.VISIBLE)
            mDatabinding.tvDanceAct.text = LanguageUtils.getLanguageString(R.string.dance_performing)
            mDatabinding.tvDanceAct.setSelected(true)
        } else {
            mDatabinding.llAct.setBackgroundResource(R.drawable.currency_btn2)
            mDatabinding.ivAct.setVisibility(View.GONE)
            mDatabinding.tvDanceAct.text = LanguageUtils.getLanguageString(R.string.dance_perform)

            isMute(false)
            mDatabinding.tvDanceAct.setSelected(false)
        }
    }

    private fun hideStartDanceUi(isHide: Boolean) {
        if (!isHide) {
            mDatabinding.llDance.setBackgroundResource(R.drawable.currency_btn1)
            mDatabinding.ivDance.setVisibility(View.VISIBLE)
            mDatabinding.tvDanceDance.text = LanguageUtils.getLanguageString(R.string.dance_dancing)
            mDatabinding.tvDanceDance.setSelected(true)
        } else {
            mDatabinding.llDance.setBackgroundResource(R.drawable.currency_btn2)
            mDatabinding.ivDance.setVisibility(View.GONE)
            mDatabinding.tvDanceDance.text = LanguageUtils.getLanguageString(R.string.cr_dance)
            isMute(false)
            mDatabinding.tvDanceDance.setSelected(false)
        }
    }

    private fun hideStartSingUi(isHide: Boolean) {
        if (isHide) {
            mDatabinding.llSing.setBackgroundResource(R.drawable.currency_btn2)
            mDatabinding.ivSing.setVisibility(View.GONE)
            mDatabinding.tvDanceSing.text = LanguageUtils.getLanguageString(R.string.dance_sing)
            isMute(false)
            mDatabinding.tvDanceSing.setSelected(false)
        } else {
            mDatabinding.llSing.setBackgroundResource(R.drawable.currency_btn1)
            mDatabinding.ivSing.setVisibility(View.VISIBLE)
            mDatabinding.tvDanceSing.text = LanguageUtils.getLanguageString(R.string.dance_singing)
            mDatabinding.tvDanceSing.setSelected(true)
        }
    }


    /**
     * Returns true when any mode is active and sets currentAction to the matching stop prompt;
     * returns false when showType is 0.
     */
    private fun isExitAction(): Boolean {
        if (showType == typeSing) {
            currentAction = LanguageUtils.getLanguageString(R.string.dance_stop_sing)
            return true
        } else if (showType == typeDance) {
            currentAction = LanguageUtils.getLanguageString(R.string.dance_stop_dance)
            return true
        } else if (showType == typeAct) {
            currentAction = LanguageUtils.getLanguageString(R.string.dance_stop_perform)
            return true
        } else if (showType == typeMusic) {
            currentAction = LanguageUtils.getLanguageString(R.string.dance_stop_library)
            return true
        }
        return false
    }

    /**
     * With no selection it shows the idle library button and opens the picker. With a selection it
     * shows the stop icon and the song's name.
     */
    private fun switchLibrary() {
        if (currentSelectDance == null) {
            mDatabinding.llLibrary.setBackgroundResource(R.drawable.currency_btn2)
            mDatabinding.ivLibrary.setImageResource(R.drawable.icon_music)
            mDatabinding.tvDanceLibrary.text = LanguageUtils.getLanguageString(R.string.dance_library)
            hideSelectMusic(false)
            mDatabinding.tvDanceLibrary.setSelected(false)
        } else {
            mDatabinding.llLibrary.setBackgroundResource(R.drawable.currency_btn1)
            mDatabinding.ivLibrary.setImageResource(R.drawable.program_icon_stop)
            currentSelectDance?.let {
                mDatabinding.tvDanceLibrary.text = it.name
                mDatabinding.tvDanceLibrary.setSelected(true)
            }
        }
    }

    /**
     * Must run with currentSelectDance set so the button shows the song name. The song plays once
     * from baseFileUrl plus voice_path.
     */
    private fun showPlayMusic() {
        //播放歌曲
        hideSelectMusic(true)
        switchLibrary()
        if (currentSelectDance != null) {
            play(mDatabinding.musicVideoView, baseFileUrl + currentSelectDance?.voice_path, false)
        }
    }

    private fun hideSelectMusic(isHide: Boolean) {
        if (isHide) {
            mDatabinding.gpSelectMusic.setVisibility(View.GONE)
        } else {
            mDatabinding.gpSelectMusic.setVisibility(View.VISIBLE)
        }
    }

    override fun createObserver() {
        // A null or empty list is ignored, so the previously shown songs stay in place.
        mViewModel.mList.observe(this) { envBeen: List<Dance>? ->
            envBeen?.let {
                if (it.isEmpty()) {
                    return@let
                }
                mList.clear()
                mList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
        }

        mViewModel.mIntroBean.observe(this) {
            // Nothing is shown unless the intro data includes a video path; the thumbnail path is
            // saved before playVideo so the cover can use it.
            if (it == null || it.list == null || it.list.video_path == null) {
                return@observe
            }
            mDatabinding.tvDanceTitle.text = LanguageUtils.castLanguage(it.list.title, "title_")
            mDatabinding.tvDanceContent.text = LanguageUtils.castLanguage(it.list.content, "content_")

            videoThumb = it.list.pic_path
            playVideo(ApiHelper.getBaseFileUrl() + it.list.video_path)
        }

        gameReceiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            // The body holds two ints, at byte offsets 0 and 4. Example: modelAll 101 with
            // modelType 0 leads to danceCommand(0), which calls showAction(showType).
            if (it.command == 100000) {
                val modelAll = ByteUtils.bytesToInt(it.body, 0)
                val modelType = ByteUtils.bytesToInt(it.body, 4)
                XLog.d("跳舞模式  modelAll[0] --> $modelAll}  modelAll[1] --> $modelType")
                //跳舞 101  演唱 201  表演 301
                if (modelAll == 3) {
                    //返回首页
                    mViewModel.dismissLoading()
                    // Prevents the pending back-button timeout from showing its toast, since the
                    // device has answered.
                    isAllowCancel = true
                    if (titleBackJob != null) {
                        titleBackJob!!.cancel()
                    }
                    if (ActivityUtils.getTopActivity() is DanceNewHomeActivity) {
                        finish()
                    }
                } else if (modelAll == 101) {
                    //跳舞
                    danceCommand(modelType)
                } else if (modelAll == 201) {
                    //演唱
                    danceCommand(modelType)
                } else if (modelAll == 301) {
                    //表演
                    danceCommand(modelType)
                } else if(modelAll == currentAppointMusic) { //指定歌曲的舞蹈模式
                    // Only reached when the song's num_index is not 3, 101, 201 or 301; those
                    // values are handled by the earlier branches.
                    danceCommand(modelType)
                }
            }
        }

        //停止表演弹窗的点击事件
        val flowableDisposable =
            AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                if (TextUtils.equals(bean.fragmentTag, "dance_stop_dialog")) {
                    // Right button: the user confirms ending the current mode. The device is
                    // stopped and the UI reset, then the requested type starts through the tips
                    // panel or directly. Left or close clears the request.
                    val dialog = supportFragmentManager.findFragmentByTag("dance_stop_dialog") as WithTitleTwoBtnBaseDialog?
                    if (dialog != null) {
                        if (bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                            dialog.dismiss()
                            removeDialogList("dance_stop_dialog")
                            mViewModel.stopDance()
                            // hideAction's stopMusic clears the selection that commandAction sends.
                            val nextDance = currentSelectDance
                            hideAction()
                            currentSelectDance = nextDance
                            if (!MmkvManager.danceTips) {
                                showDanceTips()
                            } else {
                                if (MmkvManager.photoDebug) {
                                    showAction(type)
                                } else {
                                    commandAction(type)
                                }
                            }
                        } else if (bean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK ||
                            bean.clickType == AppDataManager.getIntance().CLOSE_BUTTON_CLICK
                        ) {
                            // Clearing type means a later tips panel or reply cannot start the
                            // cancelled mode.
                            type = -1
                        }
                    }
                }
            }, { XLog.e(it) })
        setDialogDisposable(flowableDisposable)
    }

    /**
     * showType was set by commandAction before the command was sent, so a zero result shows the UI
     * for that mode. A non-zero result is only logged, and the buttons stay idle.
     */
    private fun danceCommand(result: Int) {
        if (result == 0) {
            showAction(showType)
        } else {
            XLog.e("表演失败")
        }
    }

    /**
     * The view is released first so it can load a new URL, and the URL goes through the caching
     * proxy. Any exception, including a failed String cast, is logged and playback does not start.
     */
    private fun play(mViewVideoView: VideoView, videoName: Any, isLoop: Boolean = false) {
        try {
            mViewVideoView.release()
            val proxy = ProxyVideoCacheManager.getProxy(this)
            mViewVideoView.setUrl(
                proxy.getProxyUrl(videoName as String)
            )
            mViewVideoView.setLooping(isLoop)
            mViewVideoView.setEnableAudioFocus(false)
            mViewVideoView.start()

        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Leaving the screen pauses the intro, releases the song player, stops the device mode when
     * connected and resets the buttons, so the screen shows the idle state on return.
     */
    override fun onPause() {
        super.onPause()
        mDatabinding.danceVideoView.pause()
        mDatabinding.musicVideoView.release()
        if (CommDataFactory.isBrainConnect()) {
            mViewModel.stopDance()
        }
        hideAction()
    }

    override fun onResume() {
        super.onResume()
        // Only the intro video resumes; any mode or song ended in onPause stays ended.
        mDatabinding.danceVideoView.resume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both players are released and the back timeout is cancelled so the coroutine does not
        // touch a finished activity.
        mDatabinding.danceVideoView.release()
        mDatabinding.musicVideoView.release()
        if (titleBackJob != null) {
            titleBackJob!!.cancel()
        }
        removeDialogList("dance_stop_dialog")
    }


    private fun showStopPlayDialog(type: Int) {
        // type is stored first because the dialog's right-button handler and the tips panel read
        // it later to know what to start.
        this.type = type
        if (isExitAction()) {
            //弹出提示停止播放
            val view = DialogCentertextBinding.inflate(LayoutInflater.from(this), null, true)
            view.contentTv.text = currentAction
            val permissionDialog = DialogFactory.createBullfightGame(
                view.root,
                LanguageUtils.getLanguageString(R.string.dance_end_current_perform),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
                R.drawable.currency_btn1,
                R.drawable.currency_btn2
            )
            // The tag must match the one the click handler and closeDialog look up.
            showDialog(permissionDialog as DialogFragment, "dance_stop_dialog")
            addDialogList("dance_stop_dialog")

        } else {
            // With nothing running there is no confirmation step; the tips panel shows unless
            // danceTips has been saved as true.
            if (!MmkvManager.danceTips) {
                showDanceTips()
            } else {
                if (MmkvManager.photoDebug) {
                    showAction(type)
                } else {
                    commandAction(type)
                }
            }
        }
    }

    /**
     * Resets every mode to idle. A music mode is only stopped through stopMusic when a song is
     * selected. showType always ends at 0 and the intro is unmuted.
     */
    fun hideAction() {
        XLog.i("$currentSelectDance" + "关闭动作ui" + showType)
        if (showType == typeSing) {
            hideStartSingUi(true)
        } else if (showType == typeDance) {
            hideStartDanceUi(true)
        } else if (showType == typeAct) {
            hideStartActUi(true)
        } else if (showType == typeMusic && currentSelectDance != null) {
            stopMusic()
        }
        showType = 0
        isMute(false)
    }

    /**
     * Hides the tips panel, returning it to page one, and dismisses the stop dialog if it is
     * showing.
     */
    fun closeDialog() {
        goneSwitchTips1()
        if (supportFragmentManager.findFragmentByTag("dance_stop_dialog") != null) {
            val fragment =
                supportFragmentManager.findFragmentByTag("dance_stop_dialog") as DialogFragment
            dismissDialog(fragment, "dance_stop_dialog")
        }
    }

    /**
     * Clears the song selection and its start code, restores the library button and releases the
     * song player, so a later reply cannot match the old num_index.
     */
    private fun stopMusic() {
        currentAppointMusic = 0
        currentSelectDance = null
        mDatabinding.llLibrary.setBackgroundResource(R.drawable.currency_btn2)
        mDatabinding.ivLibrary.setImageResource(R.drawable.icon_music)
        mDatabinding.tvDanceLibrary.text = LanguageUtils.getLanguageString(R.string.dance_library)
        mDatabinding.musicVideoView.release()
        showType = 0
        isMute(false)

        mDatabinding.tvDanceLibrary.setSelected(false)
    }

    /**
     * UI-only switch into a mode, used after a zero reply or directly in photoDebug mode; the
     * intro is muted for the whole mode.
     */
    private fun showAction(showTypes: Int) {
        showType = showTypes
        isMute(true)
        if (showType == typeSing) { //演唱
            hideStartSingUi(false)
        } else if (showType == typeDance) {//跳舞
            hideStartDanceUi(false)
        } else if (showType == typeAct) {//表演
            hideStartActUi(false)
        } else if (showType == typeMusic) {//播放音乐
            showPlayMusic()
        }
    }

    private fun commandAction(showTypes: Int) {
        // showType is set before sending so the reply handled in danceCommand shows the right
        // mode. Sing, dance and perform send fixed codes 201, 101 and 301; a song sends its
        // num_index. If num_index is null nothing is sent, but showType still becomes typeMusic.
        showType = showTypes
        if (showType == typeSing) {
            //开始唱歌
            mViewModel.startDance(201)

        } else if (showType == typeDance) {
            //开始跳舞
            mViewModel.startDance(101)


        } else if (showType == typeAct) {
            //开始演出
            mViewModel.startDance(301)


        } else if (showType == typeMusic) {
            //播放指定歌曲
            currentSelectDance?.num_index?.let {
                currentAppointMusic = it
                mViewModel.startDance(currentAppointMusic)
            }
        }
    }

    fun openAlbum(voicePath: String) {
        // The permission set depends on the API level: media read permissions from TIRAMISU up,
        // external storage write permission below that.
        val ss: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PermissionManager.request(this, object : PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                downMusic(voicePath)
            }

            // Denial only shows a toast; the song is not downloaded and no mode starts.
            override fun onDenied(deniedPermissions: MutableList<String>, neverAskPermissions: MutableList<String>?) {
                XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                if (neverAskPermissions == null || neverAskPermissions.isEmpty()) {
                    ToastUtils.showBottom("Can't enable the permission")
                } else {
                    ToastUtils.showBottom("Denied permission without ask never again")
                }
            }
        }, *ss)
    }


    private fun downMusic(voicePath: String) {
        // Only a successful download (true) opens the stop/start flow for the song; false does
        // nothing.
        mViewModel.downMusic(baseFileUrl + voicePath) {
            if (it) {
                showStopPlayDialog(typeMusic)
            }
        }
    }


    //弹窗开始展示
    private fun showDanceTips() {
        // The click listeners are set again on each call. Next on page one shows page two; on page
        // two the panel closes and the stored type starts. Cancel drops the request and the song.
        // The checkbox saves danceTips, so later starts skip the panel.
        mDatabinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.cr_next)
        mDatabinding.groupDialog.setVisibility(View.VISIBLE)
        mDatabinding.renameBtn.setOnClickListener {
            //第一张点击下一步,显示第二张;第二张点击开始,才进行跳舞操作
            if (showTipsType == 2) {
                goneSwitchTips1()
                if (MmkvManager.photoDebug){
                    showAction(type)
                }else {
                    commandAction(type)
                }
            } else {
                showDanceTips2()
            }
        }
        mDatabinding.imgCancel.setOnClickListener {
            type = -1
            currentSelectDance = null
            goneSwitchTips1()
        }
        mDatabinding.osCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvManager.danceTips = isChecked
        }
    }

    /**
     * Hiding always resets to page one, so the next time the panel opens it starts from the first
     * page.
     */
    private fun goneSwitchTips1() {
        mDatabinding.groupDialog.setVisibility(View.GONE)
        showDanceTip1()
    }

    private fun showDanceTip1() {
        showTipsType = 1
        mDatabinding.ivDanceTips.setImageResource(R.drawable.dance_tips_bg1)
        mDatabinding.tvDanceTipsDialog.text = LanguageUtils.getLanguageString(R.string.dances_top_tis_1)
        mDatabinding.osCheckbox.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
        mDatabinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.cr_next)
    }

    private fun showDanceTips2() {
        showTipsType = 2
        mDatabinding.ivDanceTips.setImageResource(R.drawable.dance_tips_bg2)
        mDatabinding.tvDanceTipsDialog.text = LanguageUtils.getLanguageString(R.string.dances_top_tis_2)
        mDatabinding.osCheckbox.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
        mDatabinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.dances_tis_start)
    }

    /**
     * On recreation a restored stop dialog is dismissed, since this instance's type and showType
     * were not restored with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            //Activity被系统回收后,需要清空show状态的dialog,避免重叠显示问题
            dismissDialog(null, "dance_stop_dialog")
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_dance_newhome
    }

}
