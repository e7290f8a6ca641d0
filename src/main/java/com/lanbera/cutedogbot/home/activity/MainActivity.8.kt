package com.lanbera.cutedogbot.home.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.guardian.GuardianActivity
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.databinding.RemoteBannerDialogItemBinding
import com.lanbera.cutedogbot.home.adapter.HomeExpandAdapter
import com.lanbera.cutedogbot.home.adapter.HomeNewAdapter
import com.lanbera.cutedogbot.home.adapter.HomePopAdapter
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import org.libpag.PAGView
import xyz.doikki.videoplayer.player.VideoView

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {

    private var videoPreview: VideoView? = null
    private var hollowTips: AppCompatTextView? = null
    val VIDEO_RELEASE_WHAT = 2
    val STOP_VIDEO_RELEASE_WHAT = 3
    private val MEDAL_WHAT = 4
    private var useAge = -1
    private var familyEmail: String = ""
    private var userAvatarUrl: String? = null
    private var onPause = false
    private lateinit var delayHandler: DelayHandler
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    var pagView: PAGView? = null

    private var mAdapterDetails: HomePopAdapter? = null

    private var mAssistAdapter: HomeExpandAdapter? = null

    private var homeNewAdapter: HomeNewAdapter? = null

    private var loonaGrowth: LoonaGrowth? = null
    private var loonaType = 0

    override fun switchLanguage() {
        initText()
        homeNewAdapter?.notifyDataSetChanged()
        mAdapterDetails?.notifyDataSetChanged()
        mAssistAdapter?.notifyDataSetChanged()
        // A loonaType of 0 shows the Wi-Fi tip, and any other value shows the connect tip.
        if (loonaType == 0) {
            hollowTips?.text =
                LanguageUtils.getLanguageString(R.string.hm_loonawifi_tips)
        } else {
            hollowTips?.text =
                LanguageUtils.getLanguageString(R.string.hm_connect_tips)
        }
    }


    override fun initActivityResultLauncher() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result?.resultCode == 124) {
                    familyEmail = result.data?.getStringExtra("family_email") ?: ""
                    // A missing "useAge" extra stores 0, replacing the 1 set when the guardian
                    // option was chosen.
                    useAge = result?.data?.getIntExtra("useAge",0) ?: 0
                    MmkvManager.setUseAge(useAge)
                    // The stored user JSON is rewritten only if it parses. Otherwise only the
                    // separate age value is saved.
                    var user =
                        JsonTricks.getSimpleObject(MmkvManager.getUserData(), UserInfoX::class.java)
                    if (user != null) {
                        user.setFamily_email(familyEmail)
                        user.setUser_age(useAge)
                        MmkvManager.setUserData(JsonTricks.getSimpleString(user))
                    }

                    dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
                }
            }
    }

    private fun startActivityResult(intent: Intent) {
        launcherResult?.launch(intent)
    }


    override fun onStart() {
        super.onStart()
        val finishGuide = MmkvManager.getFinishGuide()
        val success = MmkvManager.getGuideUpdateServerSuccess()
        // While the guide step is between 1 and 100 and not yet confirmed by the server, every
        // start retries the upload. A step of 0 or above 100 is never sent.
        if (finishGuide in 1..100) {
            if (!success) {
                mViewModel.postGuideUpdateUser(finishGuide)
            }
        }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loonaGrowth?.flutterFragment?.onNewIntent(intent)
        // Growth flags are cleared before postIsDisplay rechecks the task list.
        loonaGrowth?.clearAllFlagMap()
        // fromType 111 brings the home screen back to the first tab and background.
        if (intent.getIntExtra("fromType", 0) == 111) {
            selectTabZero()
            initHomeBg()
        }
        postIsDisplay()
    }

    private fun postIsDisplay() {
        authorAndGuide()
        val isTrue = MmkvManager.getAutoRechargeDialogFirst()
        val listenDialog = MmkvManager.getListenDialogFirst()
        val finishGuide = MmkvManager.getFinishGuide()
        // Mode 2 needs the guide finished (step 100 or more), the auto-recharge flag false and the
        // listen flag not 1. Every other combination uses mode 1.
        if (finishGuide >= 100 && !isTrue && listenDialog != 1){
            mViewModel.postIsDisplay(2, mDatabinding.medalCount)
        }else{
            mViewModel.postIsDisplay(1, mDatabinding.medalCount)
        }
        if (SocketManager.getInstance().isConnect() && finishGuide >= 100){
            MonitorDeviceUtils.firstTypeDialog()
        }
        postNoviceTaskList()
    }

    private fun postNoviceTaskList(){
        val finishGuide = MmkvManager.getFinishGuide()
        if (!MmkvManager.getApSN().isNullOrEmpty() && finishGuide >= 100){
            // A null map, which includes a null loonaGrowth, still fetches the task list. Only a
            // present but empty map removes the guide view.
            if (loonaGrowth?.allFlagMap == null || loonaGrowth?.allFlagMap!!.isNotEmpty() ){
                mViewModel.postNoviceTaskList()
            }else{
                loonaGrowth?.removeLoonaChangeGuideView()
            }
        }else{
            loonaGrowth?.removeLoonaChangeGuideView()
        }
    }



    override fun onResume() {
        super.onResume()
        // userAvatarUrl starts null, so the first resume always loads the avatar. Later resumes
        // reload it only when the combined URL changes.
        if (userAvatarUrl != (ApiHelper.baseFileUrl + UserInfoUtils.getUserAvatar())) {
            userAvatarUrl = (ApiHelper.baseFileUrl + UserInfoUtils.getUserAvatar())
            GlideUtils.setPortraitImageUrl(
                (ApiHelper.baseFileUrl + UserInfoUtils.getUserAvatar()),
                mDatabinding.userHeader
            )
        }
        mDatabinding.titleName.text = UserInfoUtils.getNickName()
        // Play is called only when the animation is stopped, so a running one is not restarted.
        if (pagView != null && !pagView!!.isPlaying) {
            pagView?.play()
        }
        videoPreview?.resume()
        showConnectStatus()
        // The mode 3 refresh and the task list run once per set flag, which is cleared here.
        if (onPause) {
            onPause = false
            mViewModel.postIsDisplay(3, mDatabinding.medalCount)
            postNoviceTaskList()
        }
        // A MEDAL_WHAT message is queued 30000 ms after every resume.
        delayHandler.sendEmptyMessageDelayed(MEDAL_WHAT,30000)
    }


    private fun showSelectAgeDialog() {
        showDialog(
            DialogFactory.showSelectAgeDialog(
                this,
                LanguageUtils.getLanguageString(R.string.cr_confirm_yes)
            ) { type: Int ->
                when(type){
                    // Choice 1 collects the guardian email through GuardianActivity, and the
                    // result arrives in the launcher callback.
                    1 -> {
                        useAge = 1
                        Intent(this, GuardianActivity::class.java).apply {
                            putExtra("from_type", 124)
                            startActivityResult(this)
                        }
                    }
                    // Choice 2 sends the update at once with whatever familyEmail currently holds,
                    // which is empty unless a guardian result already set it.
                    2 -> {
                        useAge = 2
                        postUpdateUserInfo()
                    }
                }
            }, "REGISTER_SELECT_AGE_DIALOG"
        )
    }

    private fun postUpdateUserInfo(){
        mViewModel.postUpdateUserInfo(useAge,familyEmail)
    }



    fun showStopServerDialog(title:String, content:String) {
        showDialog(
            DialogFactory.createCommonTitleDialog(
                title,
                content,
                "",
                "",
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_300),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_360),
                LanguageUtils.getLanguageString(R.string.game_dance_know)
            ), "stop_server")

    }

    private fun showControllTipDialog(title:String, content:String, btnText:String) {
        // Each dialog gets a new VideoView. Release messages queued by an earlier dialog are
        // removed so they cannot fire while this one is showing.
        videoPreview = VideoView(this)
        delayHandler.removeMessages(VIDEO_RELEASE_WHAT)
        delayHandler.removeMessages(STOP_VIDEO_RELEASE_WHAT)
        showDialog(
            DialogFactory.showControllTipDialog(
                this, videoPreview!!, title, content,
                btnText
            ) { type: Int, isCheck: Boolean ->
                if (type == 1) {
                    MmkvManager.setLocalControlRemind(isCheck)
                    isJumpControlActivity()
                }
                dismissDialog(null, "TAG_CONTROL_INNERCONTROL")
                videoPreview?.pause()
                videoPreview?.release()
                delayHandler.removeMessages(VIDEO_RELEASE_WHAT)
                delayHandler.removeMessages(STOP_VIDEO_RELEASE_WHAT)
                // After removing, exactly one of each release message stays queued, at 1000 ms and
                // 20000 ms after close.
                delayHandler.sendEmptyMessageDelayed(VIDEO_RELEASE_WHAT,1000)
                delayHandler.sendEmptyMessageDelayed(STOP_VIDEO_RELEASE_WHAT,20000)
            }, "TAG_CONTROL_INNERCONTROL"
        )
    }

    private fun showRemoteTipDialog() {
        val views: MutableList<View> = ArrayList()
        // The three titles give one per page and must match the three pages built below.
        val tipTitles: MutableList<String> = arrayListOf(LanguageUtils.getLanguageString(R.string.hm_conversation), LanguageUtils.getLanguageString(R.string.hm_conversation),LanguageUtils.getLanguageString(R.string.hm_conversation))
        for ( i in 0 until  3) {
            val binding: RemoteBannerDialogItemBinding = RemoteBannerDialogItemBinding.inflate(layoutInflater)
            // Each page gets its own flag, and only the page 2 listener uses it.
            var selectNoRemind:Boolean = false
            when(i){
                0 -> {
                    binding.tvTips.text =  LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips1)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.assistant_remote_pop_img_1, binding.image)
                }

                1 -> {
                    binding.tvTips.text =  LanguageUtils.getLanguageString(R.string.ct_funinter_remote_tips2)
                    GlideUtils.setImageResNoMemoryCache(R.drawable.assistant_remote_pop_img_2, binding.image)
                }

                2 -> {
                    binding.tvTips.text =  LanguageUtils.getLanguageString(R.string.gd_0_hello1)
                    binding.nextNoRemind.text = LanguageUtils.getLanguageString(R.string.cr_next_no_reminder)
                    binding.nextNoRemind.visibility = View.VISIBLE
                    binding.nextNoRemind.setOnClickListener {
                        // The icon is picked from the state before the toggle, so a click that
                        // selects shows cb_pressed.
                        ViewLayoutUtils.setDrawableLeft(binding.nextNoRemind, if (selectNoRemind) R.drawable.cb_normal else R.drawable.cb_pressed
                        )
                        selectNoRemind = !selectNoRemind
                        XLog.i("showRemoteTipDialog  selectNoRemind=="+selectNoRemind)
                        // The saved value is the reverse of the checkbox: checked means do not
                        // remind.
                        MmkvManager.setRemindControlRemote(!selectNoRemind)
                    }
                    GlideUtils.setImageResNoMemoryCache(R.drawable.assistant_remote_pop_img_3, binding.image)
                }
            }
            ViewLayoutUtils.setMovementMethod(binding.tvTips)

            val root = binding.root

            views.add(root)
        }
        showDialog(
            DialogFactory.createRemoteBannerDialog(
                this, views, tipTitles
            ) {jumpRemoteControlActivity()}, "controlRemoteDialog")
    }



}
