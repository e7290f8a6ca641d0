/*
 * Shows a personal center whose left side flips between a user card and a robot-info card, while
 * the right side hosts a community fragment in its own container and message, medal and DIY
 * fragments that are hidden and shown by tag in another. initView reads the userId extra to pick
 * the viewer's own layouts (tabs, edit link, message badge) or another user's, stacks both cards
 * in leftLayout, sizes the right side and opens the medal or community view. Clicks call
 * replaceFragment or replaceCommunity, then setRotation animates the flip; userFragmentTag and
 * loonaFragmentTag remember what each card last showed on the right. The view model's message
 * count drives the badge and restarts its timer, which onResume starts and onStop stops.
 */
package com.lanbera.cutedogbot.center.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.center.fragment.MedalFragment
import com.lanbera.cutedogbot.center.fragment.MessageCenterFragment
import com.lanbera.cutedogbot.center.fragment.PersonalCommunityFragment
import com.lanbera.cutedogbot.center.fragment.PersonalDIYFragment
import com.lanbera.cutedogbot.center.viewmodel.PersonalCenterViewModel
import com.lanbera.cutedogbot.community.bean.Comment
import com.lanbera.cutedogbot.community.fragment.CommentEditFragment
import com.lanbera.cutedogbot.databinding.ActivityNewPersonalCenterBinding
import com.lanbera.cutedogbot.databinding.LoonaCenterMyInfoBinding
import com.lanbera.cutedogbot.databinding.LoonaCenterOtherInfoBinding
import com.lanbera.cutedogbot.databinding.PersonalCenterMyInfoBinding
import com.lanbera.cutedogbot.databinding.PersonalCenterOtherInfoBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.utils.DateUtil
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.widget.rclayout.RCImageView
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 个人中心
 */
class NewPersonalCenterActivity : BaseActivity<ActivityNewPersonalCenterBinding, PersonalCenterViewModel>() {

    private var userInfoRoot: ConstraintLayout? = null
    private var loonaInfoRoot: ConstraintLayout? = null
    private var flCommentLayout: FrameLayout? = null
    private var avatarImage: RCImageView? = null
    private var shareCountText: AppCompatTextView? = null
    private var likeCountText: AppCompatTextView? = null
    private var commentCountText: AppCompatTextView? = null
    private var loonaInfo: AppCompatTextView? = null

    //我的发布
    private var myPost: AppCompatTextView? = null

    //我的赞
    private var myLike: AppCompatTextView? = null

    //消息中心
    private var messageCenter: AppCompatTextView? = null

    //消息数量
    private var titleMessageCountTv: AppCompatTextView? = null

    //编辑按钮
    private var userInfoEdit: AppCompatTextView? = null

    //个人中心按钮
    private var userInfoText: AppCompatTextView? = null

    //个人中心
    private var userInfoCardLayout: View? = null
    /**
     * The robot-info card that setRotation turns, paired with userInfoCardLayout on the user side.
     */
    private var loonaInfoCardLayout: View? = null

    //勋章墙
    var xunzhangqiang: AppCompatTextView? = null

    //loona相册
    var diyImage: AppCompatTextView? = null
    private var userName: AppCompatTextView? = null
    /**
     * Stays -1 when the intent has no userId extra; -1 or the logged-in user's id both mean the
     * viewer is on their own page, a test repeated in initData, createObserver and
     * upDataLoonaInfo.
     */
    private var userId: Int = -1
    var personalCommunityFragment: PersonalCommunityFragment? = null
    val personalCommunityTag = "personalCommunityFragment"
    var messageCenterFragment: MessageCenterFragment? = null
    val messageCenterTag = "messageCenterFragment"
    var medalFragment: MedalFragment? = null
    val medalTag = "medalFragment"
    var personalDIYFragment: PersonalDIYFragment? = null
    val personalDIYTag = "personalDIYFragment"
    /**
     * Set in initView from the screen width and handed to each list fragment as recyclerViewWidth,
     * so fragments made before initView runs would get 0.
     */
    var rightWidth = 0
    /**
     * Replaced in initView by how many fixed-width items fit in rightWidth; 2 is only the value
     * before that.
     */
    var itemCount = 2

    //个人信息
    private var userInfo: UserInfoX? = null
    private var titleSettingIv: AppCompatTextView? = null
    var bindLoonaWifi: AppCompatTextView? = null
    private var titleBack: AppCompatImageView? = null
    var otherLoonaInfoEmpty: AppCompatImageView? = null
    var loonaBindDate: AppCompatTextView? = null
    /**
     * Last right-side content of the user card, restored when flipping back to it; replaceFragment
     * and replaceCommunity keep it current.
     */
    var userFragmentTag = personalCommunityTag
    /**
     * Last right-side content of the robot card, either medalTag or personalDIYTag, reopened by
     * the loonaInfo click.
     */
    var loonaFragmentTag = medalTag

    // 使用registerForActivityResult创建一个ActivityResultLauncher
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    /**
     * From the intent; true makes initView open the medal view with the robot card instead of the
     * community view.
     */
    private var isxunzhang: Boolean = false

    override fun initView() {
        flCommentLayout = mDatabinding.flCommentLayout
        GlideUtils.setImageResNoMemoryCache(R.drawable.home_new_bg, mDatabinding.imageBg)
        val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16).toFloat()
        // Eight values, two per corner; only the middle four are nonzero, so two of the blur
        // view's four corners are rounded.
        val radii = floatArrayOf(0F, 0F, radius, radius, radius, radius, 0F, 0F)
        ViewColorUtils.setShapeSolidRadii(mDatabinding.leftBlurView, ViewColorUtils.getColor(R.color.color_EFDAAB), radii)
        titleBack = mDatabinding.titleBack
        titleSettingIv = mDatabinding.setting
        userId = intent.getIntExtra("userId", -1)
        isxunzhang = intent.getBooleanExtra("isxunzhang", false)
        // Own page: inflate the bindings that carry the tabs, the edit link and the message badge.
        if (userId == -1 || userId == UserInfoUtils.getUserId()) {
            val inflate = PersonalCenterMyInfoBinding.inflate(layoutInflater, mDatabinding.rootView, false)
            userInfoCardLayout = inflate.userInfoCardLayout
            userInfoRoot = inflate.userInfoRoot
            titleMessageCountTv = inflate.titleMessageCount
            // This local radius shadows the outer one and is used only for the badge's gradient.
            val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_180).toFloat()
            ViewColorUtils.setGradientRadii(
                titleMessageCountTv, intArrayOf(
                    ViewColorUtils.getColor(R.color.color_FF8A7D),
                    ViewColorUtils.getColor(R.color.color_FF5858)
                ),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            )
            userInfoEdit = inflate.userInfoEdit
            ViewLayoutUtils.setTextViewUnderline(userInfoEdit)
            userName = inflate.userName
            shareCountText = inflate.userInfoShareCount
            likeCountText = inflate.userInfoLikeCount
            myLike = inflate.myLike
            myPost = inflate.myPost
            messageCenter = inflate.message
            commentCountText = inflate.userInfoComment
            avatarImage = inflate.avatarImage
            loonaInfo = inflate.loonaInfo
            val select = ViewColorUtils.getColor(R.color.color_c69876)
            val noSelect = ViewColorUtils.getColor(R.color.transparent)
            // My posts is the one tab highlighted before any click, matching the community view
            // that initView opens by default.
            myPost!!.setBackgroundColor(select)
            // The edit screen gets the current userInfo; its result is handled by the launcher
            // registered in initActivityResultLauncher, and while launcherResult is null the click
            // does nothing.
            inflate.userInfoEdit.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    val intent = Intent()
                    intent.setClass(this@NewPersonalCenterActivity, PersonalInfoEditActivity::class.java)
                    intent.putExtra("UserInfo", userInfo)
                    launcherResult?.launch(intent)
                }
            })
            // Each tab sets exactly one of the three highlights. Posts and likes share the
            // community fragment and only tell it which list to load.
            inflate.myPost.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    myPost!!.setBackgroundColor(select)
                    messageCenter!!.setBackgroundColor(noSelect)
                    myLike!!.setBackgroundColor(noSelect)
                    replaceCommunity()
                    personalCommunityFragment?.myPostClick()
                }
            })
            inflate.myLike.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    myPost!!.setBackgroundColor(noSelect)
                    messageCenter!!.setBackgroundColor(noSelect)
                    myLike!!.setBackgroundColor(select)
                    replaceCommunity()
                    personalCommunityFragment?.myLikeClick()
                }
            })
            // The highlight moves to messages even when the user is not logged in and is sent to
            // login instead.
            inflate.message.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    myPost!!.setBackgroundColor(noSelect)
                    messageCenter!!.setBackgroundColor(select)
                    myLike!!.setBackgroundColor(noSelect)
                    if (UserInfoUtils.isLogin()) {
                        // Opening messages clears and hides the badge right away; the next count
                        // from the view model can show it again.
                        titleMessageCountTv?.text = ""
                        titleMessageCountTv?.visibility = View.GONE
                        replaceFragment(messageCenterTag)
                    } else {
                        UserInfoUtils.gotoLogin(this@NewPersonalCenterActivity)
                    }
                }
            })
            // The viewer's own robot card, which has the medal and DIY tabs.
            val loonaCenterMyInfoBinding = LoonaCenterMyInfoBinding.inflate(layoutInflater, mDatabinding.rootView, false)
            userInfoText = loonaCenterMyInfoBinding.userInfo
            loonaInfoRoot = loonaCenterMyInfoBinding.loonaInfoRoot
            loonaBindDate = loonaCenterMyInfoBinding.loonaSnBindDate
            loonaInfoCardLayout = loonaCenterMyInfoBinding.loonaInfoCardLayout
            xunzhangqiang = loonaCenterMyInfoBinding.xunzhangqiang
            diyImage = loonaCenterMyInfoBinding.diyImage
            val strSn = MmkvManager.getApSN()
            // With a stored serial the split serial is shown; without one the serial and bind date
            // hide and the add-robot button appears.
            if (!TextUtils.isEmpty(strSn)) {
                loonaCenterMyInfoBinding.loonaSn.text = Utils.getSplitLoonaSn(strSn)
            } else {
                // bindLoonaWifi is only assigned here, so initClick gives it a click handler only
                // when no serial is stored.
                bindLoonaWifi = loonaCenterMyInfoBinding.bindLoonaWifi
                loonaCenterMyInfoBinding.loonaSn.visibility = View.GONE
                loonaBindDate!!.visibility = View.GONE
                bindLoonaWifi!!.visibility = View.VISIBLE
            }
            xunzhangqiang!!.setBackgroundColor(select)
            val cornerRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16).toFloat()
            // The medal tab rounds the corners given by the first four radii values and the DIY
            // tab those in the last four, so each tab's selected shape is the other's complement.
            ViewColorUtils.setShapeSolidRadii(
                xunzhangqiang, select,
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0F, 0F, 0F, 0F)
            )
            xunzhangqiang!!.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // Clearing the other tab's background before drawing this one leaves only one
                    // tab highlighted.
                    diyImage!!.background = null
                    ViewColorUtils.setShapeSolidRadii(
                        xunzhangqiang, select,
                        floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0F, 0F, 0F, 0F)
                    )
                    replaceFragment(medalTag)
                }
            })
            diyImage!!.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    xunzhangqiang!!.background = null
                    ViewColorUtils.setShapeSolidRadii(
                        diyImage, select,
                        floatArrayOf(0F, 0F, 0F, 0F, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    )
                    replaceFragment(personalDIYTag)
                }
            })
        } else {
            // Another user's page: no tabs, edit link or badge, so titleMessageCountTv, myPost,
            // myLike, messageCenter and diyImage stay null and every later null-safe use of them
            // skips.
            val inflate = PersonalCenterOtherInfoBinding.inflate(layoutInflater, mDatabinding.rootView, false)
            userInfoRoot = inflate.userInfoRoot
            shareCountText = inflate.userInfoShareCount
            likeCountText = inflate.userInfoLikeCount
            commentCountText = inflate.userInfoLikeComment
            userInfoCardLayout = inflate.userInfoCardLayout
            userName = inflate.userName
            avatarImage = inflate.avatarImage
            loonaInfo = inflate.loonaInfo

            // Settings belong only to the viewer's own page.
            titleSettingIv!!.visibility = View.GONE
            val otherLoonaCenterOtherInfoBinding = LoonaCenterOtherInfoBinding.inflate(
                layoutInflater,
                mDatabinding.rootView, false
            )
            loonaInfoRoot = otherLoonaCenterOtherInfoBinding.loonaInfoRoot
            loonaBindDate = otherLoonaCenterOtherInfoBinding.loonaSnBindDate
            otherLoonaInfoEmpty = otherLoonaCenterOtherInfoBinding.otherLoonaInfoEmpty
            userInfoText = otherLoonaCenterOtherInfoBinding.userInfo
            loonaInfoCardLayout = otherLoonaCenterOtherInfoBinding.loonaInfoCardLayout
            // The medal label is kept for switchLanguage, but on this page it gets no click
            // handler and only the medal view is reachable.
            xunzhangqiang = otherLoonaCenterOtherInfoBinding.xunzhangqiang
        }
        // Both cards start with the robot card hidden; replaceCommunity or replaceMedal below
        // decides which one shows.
        loonaInfoRoot?.visibility = View.GONE
        val activity: Activity = this
        val margin = ViewLayoutUtils.getMargin(activity)
        val leftWidth: Int
        leftWidth = if (ViewLayoutUtils.isNotchScreen(activity)) {
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_276)
        } else {
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_248)
        }
        // Right width is screen width less left panel, margin and dp_20. Example: width 2340,
        // leftWidth 744, margin 90 and dp_20 of 60 give 1446.
        rightWidth = ViewLayoutUtils.getWidth() - leftWidth - margin - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        val itemWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_220)
        // Integer division drops the remainder: 1446 / 660 gives 2. A right side narrower than one
        // item gives 0.
        itemCount = rightWidth / itemWidth
        ViewLayoutUtils.setLayoutWidth(mDatabinding.leftBlurView, leftWidth)
        // Both cards fill leftLayout and overlap, so the code keeps just one visible at a time.
        mDatabinding.leftLayout.addView(userInfoRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mDatabinding.leftLayout.addView(loonaInfoRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ViewLayoutUtils.setCommLeftMargen(userInfoCardLayout, activity)
        ViewLayoutUtils.setCommLeftMargen(loonaInfoCardLayout, activity)
        ViewLayoutUtils.setCommLeftMargen(titleBack, activity)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.frameLayout, activity)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.communityFrameLayout, activity)
        // Chooses the first right-side content; replaceMedal also switches the left side to the
        // robot card without animation.
        if (isxunzhang){
            replaceMedal()
        }else{
            replaceCommunity()
        }
    }

    /**
     * Shows one of the frameLayout fragments by tag, creating it on first use, and records the
     * tag: medal and DIY tags go to loonaFragmentTag, any other tag to userFragmentTag.
     */
    private fun replaceFragment(fragmentTag: String) {
        if (TextUtils.equals(fragmentTag, medalTag)) {
            loonaFragmentTag = fragmentTag
        } else if (TextUtils.equals(fragmentTag, personalDIYTag)) {
            loonaFragmentTag = fragmentTag
        } else {
            userFragmentTag = fragmentTag
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Looked up before anything is added, so null means this tag has not been added yet.
        val findFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // The community fragment is not hidden in the transaction; its container is hidden
        // instead.
        mDatabinding.communityFrameLayout.visibility = View.GONE
        mDatabinding.frameLayout.visibility = View.VISIBLE
        (messageCenterFragment ?: supportFragmentManager.findFragmentByTag(messageCenterTag))?.let {
            fragmentTransaction.hide(it)
        }
        (medalFragment ?: supportFragmentManager.findFragmentByTag(medalTag))?.let {
            fragmentTransaction.hide(it)
        }
        (personalDIYFragment ?: supportFragmentManager.findFragmentByTag(personalDIYTag))?.let {
            fragmentTransaction.hide(it)
        }
        if (findFragment != null) {
            fragmentTransaction.show(findFragment)
            // A medal or message fragment being shown again gets its blur height reset; the DIY
            // fragment is not.
            if (findFragment is MedalFragment) {
                findFragment.setBlurViewHeight()
            }else if (findFragment is MessageCenterFragment) {
                findFragment.setBlurViewHeight()
            }
        } else {
            // New fragments get the width fields from initView; only the medal fragment also gets
            // userId.
            val fragment: Fragment
            if (TextUtils.equals(fragmentTag, medalTag)) {
                medalFragment = MedalFragment()
                medalFragment?.userId = userId
                medalFragment?.itemCount = itemCount
                medalFragment?.recyclerViewWidth = rightWidth
                fragment = medalFragment!!
            } else if (TextUtils.equals(fragmentTag, personalDIYTag)) {
                personalDIYFragment = PersonalDIYFragment()
                personalDIYFragment?.itemCount = itemCount
                personalDIYFragment?.recyclerViewWidth = rightWidth
                fragment = personalDIYFragment!!
            } else {
                messageCenterFragment = MessageCenterFragment()
                fragment = messageCenterFragment!!
            }
            fragmentTransaction.add(R.id.frameLayout, fragment, fragmentTag)
        }
        XLog.i("replaceFragment   findFragment==" + findFragment + "    fragmentTag==" + fragmentTag)
        // Allows commits after state is saved, at the cost of possibly losing this change if the
        // activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun initActivityResultLauncher() {
        // Handles the edit screen's result: only RESULT_OK with a UserInfoX extra updates
        // userInfo, the name and the avatar; the counts are left as they were.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val userInfoX: UserInfoX?
                userInfoX = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getSerializableExtra("UserInfoX",UserInfoX::class.java)
                } else {
                    result.data?.getSerializableExtra("UserInfoX") as UserInfoX?
                }

                if (userInfoX != null) {
                    userInfo = userInfoX
                    userName?.text = userInfo?.nick_name
                    GlideUtils.setPortraitImageUrl(ApiHelper.baseFileUrl + userInfo?.avatar, avatarImage)
                }
            }
        })
    }

    override fun initData() {
        // Only the viewer's own page fetches the unread message count, since only it has a badge.
        if (userId == -1 || userId == UserInfoUtils.getUserId()) {
            mViewModel.getMessageNumber()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop so the count timer runs only while the screen is in the foreground.
        mViewModel.startPcCountDownTimer()
    }

    override fun initClick() {
        titleSettingIv?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                ActivityUtils.startActivity(SettingActivity::class.java)
            }
        })
        bindLoonaWifi?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            }
        })
        titleBack?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        loonaInfo?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Reopens whichever medal or DIY view was last used, then flips to the robot card.
                replaceFragment(loonaFragmentTag)
                // Starts the robot card edge-on at -270 so the second half of the flip can turn it
                // from -270 to -360.
                loonaInfoCardLayout?.rotationY = -270.0f
                setRotation(true)
            }
        })
        userInfoText?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (TextUtils.equals(userFragmentTag, personalCommunityTag)) {
                    // replaceCommunity hides the robot card at once; making it visible again keeps
                    // it on screen for the flip-out half of the animation.
                    replaceCommunity()
                    loonaInfoRoot?.visibility = View.VISIBLE
                } else {
                    // The message center, the only other user-side content, is reopened through
                    // replaceFragment.
                    replaceFragment(userFragmentTag)
                }
                // Same edge-on start as the robot card, so the user card can flip in from -270.
                userInfoCardLayout?.rotationY = -270f
                setRotation(false)
            }
        })
    }

    /**
     * Every call is null-safe, so labels the current page never inflated are skipped.
     */
    override fun switchLanguage() {
        userInfoEdit?.text = LanguageUtils.getLanguageString(R.string.cr_edit)
        myLike?.text = LanguageUtils.getLanguageString(R.string.my_like_list)
        myPost?.text = LanguageUtils.getLanguageString(R.string.my_publish_list)
        messageCenter?.text = LanguageUtils.getLanguageString(R.string.my_message)
        titleSettingIv?.text = LanguageUtils.getLanguageString(R.string.set_title)
        bindLoonaWifi?.text = LanguageUtils.getLanguageString(R.string.set_add_robot)
        xunzhangqiang?.text = LanguageUtils.getLanguageString(R.string.hm_medal)
        diyImage?.text = LanguageUtils.getLanguageString(R.string.my_loona_album)
        loonaInfo?.text = LanguageUtils.getLanguageString(R.string.my_loona_homepage)
        userInfoText?.text = LanguageUtils.getLanguageString(R.string.my_my_homepage)
    }

    override fun onStop() {
        super.onStop()
        // Stops the timer started in onResume and after each count update.
        mViewModel.stopCountDownTimer()
    }

    override fun createObserver() {
        // Counts from the view model reach the badge only on the viewer's own page.
        mViewModel.count.observe(this) { integer ->
            if (userId == -1 || userId == UserInfoUtils.getUserId()) {
                if (integer != null && integer > 0) {
                    titleMessageCountTv?.visibility = View.VISIBLE
                    // Counts from 1 to 98 show as numbers and 99 or more as 99+; for example 42
                    // shows 42 and 120 shows 99+. Null or 0 hides the badge.
                    if (integer < 99) {
                        titleMessageCountTv?.text = integer.toString()
                    } else {
                        titleMessageCountTv?.text = "99+"
                    }
                } else {
                    titleMessageCountTv?.visibility = View.GONE
                }
                // Each count restarts the timer, so counts keep coming while the screen is
                // visible.
                mViewModel.startPcCountDownTimer()
            }
        }
    }

    /**
     * Fills the user card from a UserInfoX and keeps it as userInfo, which the edit screen later
     * receives; null is ignored.
     */
    fun upDataUserInfo(it: UserInfoX?) {
        if (it != null) {
            userInfo = it
            userName?.text = it.nick_name
            shareCountText?.text = userInfo?.share_count.toString()
            likeCountText?.text = userInfo?.thumb_count.toString()
            commentCountText?.text = userInfo?.comment_count.toString()
            GlideUtils.setPortraitImageUrl(ApiHelper.baseFileUrl + userInfo?.avatar, avatarImage)
        }
    }

    /**
     * A zero last_active_time counts as no robot data; only another user's page then shows the
     * empty image, while the viewer's own page keeps its current state.
     */
    fun upDataLoonaInfo(medalBean: MedalBean?) {
        if (medalBean != null && medalBean.last_active_time != 0L) {
            loonaBindDate?.visibility = View.VISIBLE
            otherLoonaInfoEmpty?.visibility = View.GONE
            // DateUtil formats the time as year-month-day.
            loonaBindDate?.text = DateUtil.getDateToString(medalBean.last_active_time, "yyyy-MM-dd")
        } else {
            if (userId != -1 && userId != UserInfoUtils.getUserId()) {
                loonaBindDate?.visibility = View.GONE
                otherLoonaInfoEmpty?.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_personal_center
    }

    /**
     * Opens the medal view and shows the robot card at once, without the flip used by clicks.
     */
    private fun replaceMedal() {
        replaceFragment(medalTag)
        userInfoRoot?.visibility = View.INVISIBLE
        loonaInfoRoot?.visibility = View.VISIBLE
    }

    /**
     * Post and like share this one fragment and only change its list. It is added with its tag,
     * so a restored instance is found again by that tag.
     */
    private fun replaceCommunity() {
        // Recorded first, so flipping back to the user card returns to the community view.
        userFragmentTag = personalCommunityTag
        // The two right-side containers are swapped, which hides any frameLayout fragment without
        // touching its transaction state.
        mDatabinding.communityFrameLayout.visibility = View.VISIBLE
        mDatabinding.frameLayout.visibility = View.GONE
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (personalCommunityFragment == null) {
            // A restored instance has lost the fields set below, so it is given them again.
            personalCommunityFragment =
                (supportFragmentManager.findFragmentByTag(personalCommunityTag) as PersonalCommunityFragment?)?.also {
                    it.userId = userId
                    it.itemCount = itemCount
                    it.recyclerViewWidth = rightWidth
                }
        }
        // Nothing found by field or tag means first use: the fragment is created, given the same
        // fields and added under its tag.
        if (personalCommunityFragment == null) {
            personalCommunityFragment = PersonalCommunityFragment()
            personalCommunityFragment?.userId = userId
            personalCommunityFragment?.itemCount = itemCount
            personalCommunityFragment?.recyclerViewWidth = rightWidth
            fragmentTransaction.add(R.id.communityFrameLayout, personalCommunityFragment!!, personalCommunityTag)
        } else {
            fragmentTransaction.show(personalCommunityFragment!!)
        }
        XLog.i("replaceCommunity========")
        fragmentTransaction.commitAllowingStateLoss()
        // Leaves the user card showing and the robot card hidden, whatever was visible before.
        userInfoRoot?.visibility = View.VISIBLE
        loonaInfoRoot?.visibility = View.GONE
    }

    /**
     * Flips the left panel with two animations: the visible card turns from 0 to -90, then at its
     * end the cards swap visibility and the other card turns from -270 to -360. true goes to the
     * robot card, false back to the user card.
     */
    private fun setRotation(looanInfo: Boolean) {
        // 设置视角距离，进行远近效果
        val scale = resources.displayMetrics.density * 16000
        userInfoCardLayout!!.cameraDistance = scale
        loonaInfoCardLayout!!.cameraDistance = scale

        // 宏观上是组合动画，实现细节上是分解动画实现，分别实现前半部分和后半部分
        // 前半部分旋转0~-90度，后半部分旋转-270~-360度
        if (looanInfo) {
            val flipOutAnim =
                ObjectAnimator.ofFloat(userInfoCardLayout!!, "rotationY", 0f, -90f)
            flipOutAnim.duration = 300
            flipOutAnim.start()
            // The listener is added after start, which still works because the end callback only
            // comes after the 300 ms run.
            flipOutAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The swap happens when the outgoing card is edge-on at -90, so the change is
                    // hidden; the whole flip takes 600 ms.
                    userInfoRoot?.visibility = View.INVISIBLE
                    loonaInfoRoot!!.visibility = View.VISIBLE
                    val flipInAnim =
                        ObjectAnimator.ofFloat(loonaInfoCardLayout!!, "rotationY", -270f, -360f)
                    flipInAnim.duration = 300
                    flipInAnim.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            val flipOutAnim =
                ObjectAnimator.ofFloat(loonaInfoCardLayout!!, "rotationY", 0f, -90f)
            flipOutAnim.duration = 300
            flipOutAnim.start()
            flipOutAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    loonaInfoRoot?.visibility = View.GONE
                    userInfoRoot!!.visibility = View.VISIBLE
                    val flipInAnim =
                        ObjectAnimator.ofFloat(userInfoCardLayout!!, "rotationY", -270f, -360f)
                    flipInAnim.duration = 300
                    flipInAnim.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Overlays a comment editor in flCommentLayout; replies with a level_id of 0 use parentId
     * instead, so level 0 with parent 15 passes 15, and level 7 passes 7.
     */
    fun showCommentEditFragment(
        com_id: Int,
        parentId: Int,
        level_id: Int,
        par_user_id: Int,
        par_nick_name: String?
    ) {
        val fragmentManager = supportFragmentManager
        val editFragment = CommentEditFragment.getInstance(
            1,
            com_id,
            parentId,
            if (level_id == 0) parentId else level_id,
            par_user_id,
            par_nick_name,
            0,
            3,
            3
        )
        // Both back and a successful publish remove the editor; a publish also reloads the message
        // center's list if that fragment exists.
        editFragment.setListener(object : CommentEditFragment.OnBackPressedListener {
            override fun onBackPressed() {
                hideCommentEditFragment()
            }

            override fun onPublishSuccess(comment: Comment?) {
                hideCommentEditFragment()
                // messageCenterFragment is created the first time the message tab is opened; a
                // restored instance is found by its tag.
                (messageCenterFragment
                    ?: supportFragmentManager.findFragmentByTag(messageCenterTag) as MessageCenterFragment?)
                    ?.getNetList(false)
            }
        })
        flCommentLayout?.visibility = View.VISIBLE
        // commitNow adds the editor synchronously, so hideCommentEditFragment can find it by tag
        // right after this returns.
        fragmentManager.beginTransaction()
            .add(R.id.fl_comment_layout, editFragment, "CommentEditFragment")
            .commitNowAllowingStateLoss()
    }

    /**
     * Removes the editor found by its tag, if any, and hides its container in every case.
     */
    fun hideCommentEditFragment() {
        val fragmentManager = supportFragmentManager
        val editFragment = fragmentManager.findFragmentByTag("CommentEditFragment")
        if (editFragment != null) {
            fragmentManager.beginTransaction().remove(editFragment).commitNowAllowingStateLoss()
        }
        flCommentLayout?.visibility = View.GONE
    }
}
