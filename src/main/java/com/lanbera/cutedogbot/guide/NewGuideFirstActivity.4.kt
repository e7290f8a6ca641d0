package com.lanbera.cutedogbot.guide

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerItemBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceItemBinding
import com.lanbera.cutedogbot.databinding.GuideSelectXinggeBinding
import com.lanbera.cutedogbot.databinding.GuideSettingFaceItem1Binding
import com.lanbera.cutedogbot.databinding.GuideSettingFaceItem2Binding
import com.lanbera.cutedogbot.databinding.GuideSettingNameItemBinding
import com.lanbera.cutedogbot.databinding.GuideStepItem1Binding
import com.lanbera.cutedogbot.databinding.GuideTouchHeadItemBinding
import com.lanbera.cutedogbot.databinding.GuideVoiceItemBinding
import com.lanbera.cutedogbot.guide.bean.GuideSettingName
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.PrinterTextView
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

// This file holds one section of NewGuideFirstActivity: the step handler executeNext,
// which drives the guide screens, their text printing, audio and video for each step.
class NewGuideFirstActivity : BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {
    private var blackAnimatable: Animatable? = null
    private var bottomHitAnimatable: Animatable? = null
    private var faceTime = 0
    private var guideBannerItemList: List<GuideLookFaceBannerItemBinding>? = null
    private var guideLookFaceBannerBinding: GuideLookFaceBannerBinding? = null
    var guideLookFaceItemBinding: GuideLookFaceItemBinding? = null
        private set
    private var guideSelectXinggeBinding: GuideSelectXinggeBinding? = null
    var guideTouchHeadItemBinding: GuideTouchHeadItemBinding? = null
        private set
    private var guideVoiceItemBinding: GuideVoiceItemBinding? = null
    private var lastDuiShiPagePosition = 0
    private var selectGuideSettingName: GuideSettingName? = null
    private var xinggeType = 0

    /**
     * 当前指引步骤
     */
    private lateinit var stepNumber:String
    private lateinit var mHandler: Handler

    private val guide_3_0_0 : String

    /**
     * 页面信息
     */
    private var screenHeight = 0
    private var screenWidth = 0

    private val guideSettingFaceWhat: Int
    private val showFaceUiDelayed: Int
    private val settingFaceTimeOut: Long
    private val plusTime: Long


    /**
     * Dispatches on stepNumber. A value that no branch matches, such as "26.0" or "28.0", does
     * nothing here. The branches for "1.0" and "23.0" to "25.0" change stepNumber themselves. Only
     * the "1.0" button calls back in here, so the others take effect on the next call.
     */
    fun executeNext() {
        XLog.i("executeNext   stepNumber==" + stepNumber)
        when (stepNumber) {
            /**
             * 首屏指引
             */
            "1.0" -> {

                //播放开场白视屏
                playVideo(guide_3_0_0)


                //记录用户指引进度
                mViewModel.postGuideUpdateUser(50)

                //图片的尺寸
                var imageFinalWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_500)

                //图片最大尺寸
                val imageMaxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_450)

                //间隔
                val px20 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)

                //油画纸的宽度
                var withBodyWidth = ((screenWidth - px20 - ViewLayoutUtils.getMargin(this) * 2) / 2f).toInt()

                //油画纸的高度
                val withBodyHeight = screenHeight - 2 * px20

                //图片原始尺寸截取一把
                if (imageFinalWidth > minOf(withBodyHeight, withBodyWidth)) {
                    // The poster is a square no bigger than the smaller of the paper's height and
                    // width. For example, with screenWidth 1920, px20 20 and margin 40, the width
                    // is (1920 - 20 - 80) / 2 = 910. With screenHeight 1080 the height is 1040, so
                    // a 500 px image stays 500. This check runs before the dp_450 cap below, so it
                    // compares against the uncapped width.
                    imageFinalWidth = minOf(withBodyHeight, withBodyWidth)
                }

                //防止图片无限变大
                if (withBodyWidth > imageMaxWidth) {
                    // The paper is capped at dp_450 after the image was sized. The image can
                    // therefore stay wider than the capped paper when dp_500 fits the uncapped
                    // space.
                    withBodyWidth = imageMaxWidth
                }

                //Ui的装载和海报
                var stepBinding: GuideStepItem1Binding? =
                    GuideStepItem1Binding.inflate(
                        layoutInflater
                    )

                //设置首屏默认的背景图片
                GlideUtils.setImageResNoMemoryCache(R.drawable.home_new_bg, stepBinding!!.guideStep1Bg)
                //把海报图片设置成宽高一致
                ViewLayoutUtils.setLayoutWidhtAndHeight(
                    stepBinding!!.guideBannerStepImage,
                    imageFinalWidth,
                    imageFinalWidth
                )
                //设置油画纸宽度
                ViewLayoutUtils.setLayoutWidth(stepBinding!!.rightBg, withBodyWidth)
                //加载海报图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_banner_imag1, stepBinding!!.guideBannerStepImage
                )

                ViewLayoutUtils.setMovementMethod(stepBinding!!.guideStep1Hit)

                //设置油画纸颜色和圆角
                ViewColorUtils.setShapeSolid(
                    stepBinding!!.rightBg,
                    ViewColorUtils.getColor(R.color.color_f6f1d3),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )
                //标题
                val title = LanguageUtils.getLanguageString(R.string.gd_0_hello1)

                //标题高亮部分
                val lighttitle = LanguageUtils.getLanguageString(R.string.gd_0_hello1_light)

                //标题中包含高亮文字时才设置高亮颜色
                if (title.contains(lighttitle)) {
                    // The span covers only the first occurrence of the highlight text, from its
                    // index to index + length.
                    val mapString = title.indexOf(lighttitle)
                    stepBinding!!.guideStep1Title.text = StringUtils.setSpanColor(
                        title, mapString, mapString + lighttitle.length,
                        ViewColorUtils.getColor(R.color.color_FF8303)
                    )
                }else{
                    stepBinding!!.guideStep1Title.text = title
                }


                //设置警示
                stepBinding!!.guideStep1Hit.text = LanguageUtils.getLanguageString(R.string.gd_0_warn1)
                //下一步
                stepBinding!!.bottomBtn.text = LanguageUtils.getLanguageString(R.string.gd_0_go)

                // The click tears the first screen down and moves on. The views are hidden first,
                // then the root is detached, then the binding is dropped.
                stepBinding!!.bottomBtn.setOnClickListener {
                    stepBinding!!.bottomBtn.visibility = View.GONE
                    stepBinding!!.rightBg.visibility = View.GONE
                    stepBinding!!.guideStep1Title.visibility = View.GONE
                    stepBinding!!.guideStep1Hit.visibility = View.GONE
                    // This must run before stepBinding is set to null, because it dereferences the
                    // binding with !!.
                    mDatabinding.constraintLayout.removeView(stepBinding!!.root)
                    stepBinding = null
                    // stepNumber must be set before the call, because executeNext reads it to
                    // choose the branch.
                    stepNumber = "2.0"
                    executeNext()
                }

                //添加到父布局
                mDatabinding.constraintLayout.addView(
                    stepBinding!!.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )

            }

            /**
             * 播放第一段语音
             */
            "2.0" -> {
                // The audio starts and the paused video resumes. This step does not change
                // stepNumber, so advancing depends on a later call.
                playAudio("1")
                //恢复播放器
                mDatabinding.videoView.resume()
            }
            "3.0" -> {
            }
            //第一聊天(创建第一次聊天)
            "4.0" -> {
                //隐藏其他的view
                goneAllViews()
                // Every step that rebuilds the bubble first clears the old views with goneAllViews
                // and then shows the bubble and title again. Skipping the first call leaves the
                // previous step's content behind.
                showBubbleJiaoBubbleBgAndTopTitle()
                //按钮文案
                mDatabinding.guideButtonNext.setText(LanguageUtils.getLanguageString(R.string.gd_start_create))
                //标题 第一次聊天
                mDatabinding.guideTopTitle.setText(LanguageUtils.getLanguageString(R.string.gd_create_first))

                val printerTextView = PrinterTextView(this@NewGuideFirstActivity)
                printerTextView.gravity = Gravity.CENTER_VERTICAL
                ViewLayoutUtils.setTextSize(this, printerTextView, R.dimen.sp_16)
                printerTextView.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                printerTextView.setPrintText(LanguageUtils.getLanguageString(R.string.gd_create_first_tips))
                printerTextView.startPrint()
                printerTextView.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(printerTextView)
                    }

                    override fun stopPrint() {

                    }
                })
                val layoutParams2 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                mDatabinding.guideBubbleContent.addView(printerTextView, layoutParams2)

            }
            "5.0" ->{
                goneAllViews()
                stopAnimatableNextButton()
                // Every seek in this method adds plusTime to its fixed target, so changing
                // plusTime shifts all targets by the same amount.
                mDatabinding.videoView.seekTo(32083 + plusTime)
            }
            "6.0" -> {
                //跳转视频进度
                mDatabinding.videoView.seekTo(55833 + plusTime)
                goneAllViews()
                switchChangeXingGeLayout(1)
            }
            //性格选择成功
            "7.0" -> {
                mDatabinding.guideBubbleBg.setOnIntercept(false)
                blackAnimatable?.stop()
                xinggeSelectSuccess(xinggeType, guideSelectXinggeBinding)
                mDatabinding.guideButtonNext.background = ViewLayoutUtils.getDrawable(this@NewGuideFirstActivity, R.drawable.yello_btn40)
            }
            //性格选择失败
            "8.0" -> {
                mDatabinding.guideBubbleBg.setOnIntercept(false)
                xinggeSelectFail(xinggeType, guideSelectXinggeBinding)
                blackAnimatable?.stop()
                mDatabinding.guideButtonNext.background = ViewLayoutUtils.getDrawable(this@NewGuideFirstActivity, R.drawable.yello_btn40)
            }
            "9.0" -> {
                stopAnimatableNextButton()
                goneAllViews()
                mDatabinding.videoView.seekTo(57875 + plusTime)
            }
            "10.0" -> {
                switchChangeXingGeLayout(2)
            }

            "11.0" -> {
                goneAllViews()
                mDatabinding.guideBubbleBg.setOnIntercept(false)
                stopAnimatableNextButton()
                mDatabinding.videoView.seekTo(39250 + plusTime)
            }
            "12.0" -> {
                mDatabinding.guideBubbleBg.setOnIntercept(false)
                stopAnimatableNextButton()
            }

            "13.0" -> {
                mDatabinding.videoView.seekTo(49000 + plusTime)
                // 1.25秒
                mHandler.sendEmptyMessageDelayed(showFaceUiDelayed, 1250)
            }


            //启动名字
            "14.0" -> {
                //记录用户指引进度
                mViewModel.postGuideUpdateUser(60)

                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()
                //下一步
                ViewLayoutUtils.setDrawableLeft(
                    mDatabinding.guideButtonNext,
                    R.drawable.icon_guide_right_next
                )
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_50_continue)
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_call)



                // The view is inflated without a parent. It gets its size from the WRAP_CONTENT
                // params when it is added to guideBubbleContent below.
                var guideSettingNameItemBingding =  GuideSettingNameItemBinding.inflate(layoutInflater)

                //不展示 昵称设置
                guideSettingNameItemBingding.nichengGroup.visibility = View.GONE


                guideSettingNameItemBingding.guideSettingNameTitle.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(guideSettingNameItemBingding.root)
                    }

                    override fun stopPrint() {

                    }
                })
                guideSettingNameItemBingding.guideSettingNameTitle.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_50_call_tips)
                )
                guideSettingNameItemBingding.guideSettingNameTitle.startPrint()

                playAudio("4")
                mDatabinding.guideBubbleContent.addView(
                    guideSettingNameItemBingding.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                //指定名字
                val selectGuideSettingName1 = mutableMapOf<Int, GuideSettingName>()
                //爸爸
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingPapa.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_papa),
                    R.drawable.icon_guide_papa, R.color.color_FF4F4E, 0
                )
                //妈妈
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingMama.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_mom),
                    R.drawable.icon_guide_mama, R.color.color_FF4F4E, 1
                )
                //宝贝
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingKiddo.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_kiddo),
                    R.drawable.icon_guide_kiddo, R.color.color_4E7E40, 2
                )
                //哥们
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingBro.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_bro),
                    R.drawable.icon_guide_bro, R.color.color_FF9A40, 3
                )
                //朋友
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingFriend.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_friend),
                    R.drawable.icon_guide_friend, R.color.color_0056A8, 4
                )

                val viewGroup: ViewGroup = guideSettingNameItemBingding.layout
                val length = viewGroup.childCount


                // Only the direct children of layout are checked. The title is skipped, and only
                // AppCompatTextView children become selectable. A child with no map entry keeps
                // its layout text but still gets the click listener.
                for (i in 0..< length) {
                    val viewView: View = viewGroup[i]
                    if (viewView.id != guideSettingNameItemBingding.guideSettingNameTitle.id) {
                        if (viewView is AppCompatTextView) {
                            val textView: TextView = viewView
                            //获取该名字_在列表中指定的位置信息
                            val indexGuideSettingName = selectGuideSettingName1[textView.id]
                            indexGuideSettingName?.let {
                                textView.text = it.name
                                ViewColorUtils.setStore180(viewView, ViewColorUtils.getColor(it.bgColor))
                                ViewLayoutUtils.setDrawables(
                                    textView,
                                    it.iconLeft, 0, it.iconRight, 0
                                )
                            }
                            //设置等级栏目的名字的点击事件
                            viewView.setOnClickListener { //选择 设置等级栏目名称
                                // The whole map is passed so the selection can be looked up from
                                // the clicked view's id.
                                selectSettingName(
                                    selectGuideSettingName1,
                                    viewView,
                                    guideSettingNameItemBingding
                                )
                            }
                        }
                    }


                }

                // The video is started only when idle, so entering this step does not restart
                // playback that is already running.
                if(!mDatabinding.videoView.isPlaying){
                    playVideo()
                }
            }


            //启动名字_2
            "15.0" -> {
                //记录开始录入的时间戳(秒)
                faceTime = (System.currentTimeMillis() / 1000).toInt()

                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()

                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_remember)
                //按钮
                ViewLayoutUtils.setDrawableLeft(
                    mDatabinding.guideButtonNext,
                    R.drawable.icon_guide_right_next
                )
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_start_record)


                var printerTextView = GuideSettingFaceItem1Binding.inflate(layoutInflater)

                // The body text is set now but stays hidden until printComplete makes it and the
                // image visible.
                printerTextView.guideSettingFaceContent.text = LanguageUtils.getLanguageString(R.string.gd_50_remember_tips2)
                printerTextView.guideSettingFaceTitle.setPrinterListener(object :
                    PrinterTextView.PrinterListener {

                    override fun printComplete() {
                        //按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        // The image and body appear only after the title finishes printing, so
                        // they do not show under a half-printed title.
                        printerTextView.guideSettingFaceImage.visibility = View.VISIBLE
                        printerTextView.guideSettingFaceContent.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(printerTextView.root)
                    }

                    override fun stopPrint() {

                    }
                })
                printerTextView.guideSettingFaceTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_50_remember_tips1))
                printerTextView.guideSettingFaceTitle.startPrint()
                playAudio("5")

                mDatabinding.guideBubbleContent.addView(
                    printerTextView.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            //开始拍摄图片
            "15.0.1" -> {
                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()

                //隐藏标题
                mDatabinding.guideTopTitle.visibility = View.GONE
                //按钮
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_start_recording)

                //录入提示界面
                val guideSettingFaceItemBinding =
                    GuideSettingFaceItem2Binding.inflate(layoutInflater)

                // The listener is registered before startPrint, so completion cannot be missed.
                guideSettingFaceItemBinding.guideSettingFaceTitle.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //执行下一步按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(guideSettingFaceItemBinding.root)
                    }

                    override fun stopPrint() {

                    }
                })

                guideSettingFaceItemBinding.guideSettingFaceTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_start_record_tip))
                guideSettingFaceItemBinding.guideSettingFaceTitle.startPrint()

                //播放声音
                playAudio("6")

                //添加到父布局
                mDatabinding.guideBubbleContent.addView(
                    guideSettingFaceItemBinding.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                //调整父布局
                changeScrollBottomMargin()
                //自动滚动
                setScrollMaxHeight(guideSettingFaceItemBinding.root)

                val languag = mutableMapOf<String,Any>()
                languag["index"] = 0
                // callingName and callingNameIndex are sent only when a name was chosen at step
                // 14.0. Otherwise those keys are left out of the payload entirely.
                if(selectGuideSettingName != null){
                    languag["callingName"] = selectGuideSettingName!!.name
                    languag["callingNameIndex"] = selectGuideSettingName!!.callingNameIndex
                }
                languag["myName"] = ""
                languag["birthday"] = ""
                languag["gender"] = ""
                // likeColor is an empty Any() rather than a string. The JSON it produces depends
                // on how JsonTricks serializes it.
                languag["likeColor"] = Any()
                languag["luckyNum"] = ""
                languag["otherInfo"] = ""
                //发送指令
                CommDataFactory.sendGuideCommand(5, JsonTricks.getSimpleString(languag))


                //录入逻辑
                startGuideWhiteAnimatable()
                // The timeout starts only after command 5 is sent and the animation begins. It
                // fires guideSettingFaceWhat after settingFaceTimeOut unless it is removed first.
                mHandler.sendEmptyMessageDelayed(guideSettingFaceWhat, settingFaceTimeOut)
            }

            //录入失败
            "15.0.2" -> {
                // On a failed capture only the failure banner is set up. stepNumber is not changed
                // here.
                initLuRuFaceFailBanner()
            }


            //对视指令
            "16.0" -> {
                goneAllViews()

                //记录用户指引进度
                mViewModel.postGuideUpdateUser(51)

                stopAnimatableNextButton()
                mDatabinding.videoView.seekTo(73958 + plusTime)
            }
            //	摸摸头
            "17.0" -> {
                // This step can run repeatedly. The touch-head view is built only on the first
                // entry, and later entries reuse it to reprint the text and replay audio 7.
                XLog.i("摸摸头ui切换不同文案     stepNumber==$stepNumber")
                //盖印Ui
                if (guideTouchHeadItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    bottomHitAnimatable?.stop()
                    mDatabinding.bottomHit.visibility = View.GONE

                    // The binding is kept in a field so later "17.0" calls skip this block. Step
                    // 18.0 and 19.0 reset it to null, after which the block rebuilds.
                    guideTouchHeadItemBinding = GuideTouchHeadItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideTouchHeadItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                //摸头
                animatorAlpha()

                //视频未在播放时
                if (!mDatabinding.videoView.isPlaying) {
                    //只需要播放一次
                    if(mDatabinding.videoView.currentPosition <= 0) {
                        // A position of 0 or less means the video never started, so it is started
                        // fresh. Otherwise it jumps to its target.
                        playVideo()
                    }else{
                        mDatabinding.videoView.seekTo(20417 + plusTime)
                    }

                }

                // Each entry replaces the previous listener, so only one completion handler is
                // active per print.
                guideTouchHeadItemBinding!!.guideTouchHeadHit.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        // The binding may already be null if step 18.0 or 19.0 ran before printing
                        // finished. This check keeps a late callback from touching a dropped view.
                        if (guideTouchHeadItemBinding != null) {
                            guideTouchHeadItemBinding!!.guideTouchHeadImage.visibility =
                                View.VISIBLE

                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(
                                guideTouchHeadItemBinding!!.root
                            )
                        }
                    }

                    override fun stopPrint() {

                    }
                })
                guideTouchHeadItemBinding!!.guideTouchHeadHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_imprint_tips)
                )
                guideTouchHeadItemBinding!!.guideTouchHeadHit.startPrint()

                //摸头提示语音
                playAudio("7")
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_imprint)
            }
            "18.0" -> {
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
                //判断是否已经初始化对视
                if (guideLookFaceItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    // The touch-head binding is dropped so that a pending touch-head printComplete
                    // sees null, and so a later "17.0" rebuilds its view.
                    guideTouchHeadItemBinding = null
                    guideLookFaceItemBinding = GuideLookFaceItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideLookFaceItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                //对视ui
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        if (guideLookFaceItemBinding != null) {
                            guideLookFaceItemBinding!!.guideTouchHeadImage.visibility =
                                View.VISIBLE
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(
                                guideLookFaceItemBinding!!.root
                            )
                        }
                    }

                    override fun stopPrint() {

                    }
                })
                //eye_error
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_eyes_error)
                )
                //设置图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_face_err,
                    guideLookFaceItemBinding!!.guideTouchHeadImage
                )
                guideLookFaceItemBinding!!.guideLookFaceHit.startPrint()
            }
            "19.0" -> {
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
                //判断是否已经初始化对视
                if (guideLookFaceItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    guideTouchHeadItemBinding = null
                    guideLookFaceItemBinding = GuideLookFaceItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideLookFaceItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                //对视ui
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        if (guideLookFaceItemBinding != null) {
                            guideLookFaceItemBinding!!.guideTouchHeadImage.visibility =
                                View.VISIBLE
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(
                                guideLookFaceItemBinding!!.root
                            )
                        }
                    }

                    override fun stopPrint() {

                    }
                })
                //eye_ok
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_eyes_ok)
                )
                guideLookFaceItemBinding!!.guideLookFaceHit.startPrint()
                //设置图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_face1,
                    guideLookFaceItemBinding!!.guideTouchHeadImage
                )
                playAudio("8")
                mDatabinding.videoView.seekTo(22292 + plusTime)
            }
            "20.0" -> {
                //判断是否已经初始化对视
                if (guideLookFaceItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    guideLookFaceItemBinding = GuideLookFaceItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideLookFaceItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                // Here the next button is shown at once, not after printing. The layout is also
                // adjusted right away, at the end of this branch.
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_51_understand)
                //下一步
                ViewLayoutUtils.setDrawableLeft(
                    mDatabinding.guideButtonNext,
                    R.drawable.icon_guide_right_next
                )
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
                //执行下一步按钮
                mDatabinding.guideButtonNext.visibility = View.VISIBLE
                //对视ui
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_lookme)
                )
                guideLookFaceItemBinding!!.guideLookFaceHit.startPrint()

                //播放对视语音
                playAudio("9")

                //设置图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_face2,
                    guideLookFaceItemBinding!!.guideTouchHeadImage
                )

                //调整父布局
                changeScrollBottomMargin()
                //自动滚动
                setScrollMaxHeight(
                    guideLookFaceItemBinding!!.root
                )
            }

            //对视指令_2
            "21.0" -> {
                initDuiShiBanner()
            }

            //对视第一页成功
            "21.0.1" -> {
                // This applies only while the banner is on page 0 and still exists. Step 22.0
                // nulls the banner, so success events after that are ignored.
                if (lastDuiShiPagePosition == 0 && guideLookFaceBannerBinding != null) {
                    if (guideBannerItemList != null) {
                        // Page 0 needs at least one item in guideBannerItemList.
                        val itemBinding = guideBannerItemList!![lastDuiShiPagePosition]
                        val okTips: CharSequence = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips1_ok)
                        //文案未切换时才更新
                        if (!TextUtils.equals(okTips, itemBinding.guideLookFaceHit.text)) {
                            itemBinding.guideLookFaceHit.text = okTips
                            GlideUtils.setImageResNoMemoryCache(
                                R.drawable.guide_look_face_item1_success,
                                itemBinding.guideTouchHeadImage
                            )
                            // The banner height is set to the text height + dp_16 + the image
                            // height. For example, 120 + 16 + 300 = 436. Both heights come from
                            // the current layout pass, before the new image has loaded.
                            ViewLayoutUtils.setLayoutHeight(
                                guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                                itemBinding.guideLookFaceHit.height
                                        + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                                        + itemBinding.guideTouchHeadImage.height
                            )
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                            playAudio("11")
                        }
                    }
                }
            }

            //对视第二页成功
            "21.0.2" -> {
                // This applies only while the banner is on page 1 and still exists. The list needs
                // at least two items.
                if (lastDuiShiPagePosition == 1 && guideLookFaceBannerBinding != null) {
                    if (guideBannerItemList != null) {
                        val itemBinding = guideBannerItemList!![lastDuiShiPagePosition]
                        val okTips: CharSequence = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips2_ok)
                        //文案未切换时才更新
                        if (!TextUtils.equals(okTips, itemBinding.guideLookFaceHit.text)) {
                            itemBinding.guideLookFaceHit.text = okTips
                            GlideUtils.setImageResNoMemoryCache(
                                R.drawable.guide_look_face_item2_success,
                                itemBinding.guideTouchHeadImage
                            )
                            ViewLayoutUtils.setLayoutHeight(
                                guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                                itemBinding.guideLookFaceHit.height
                                        + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                                        + itemBinding.guideTouchHeadImage.height
                            )
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                            playAudio("13")
                        }
                    }
                }
            }

            //ttm三指令
            "22.0" -> {
                goneAllViews()
                stopAnimatableNextButton()
                setTingZhiLingProgressWidth()
                // Dropping the banner makes any later "21.0.1" or "21.0.2" event a no-op.
                guideLookFaceBannerBinding = null
                if (!mDatabinding.videoView.isPlaying) {
                    playVideo()
                }else{
                    // If the video is idle it is started, otherwise it jumps forward. Only the
                    // already-playing case seeks.
                    mDatabinding.videoView.seekTo(63917 + plusTime)
                }
            }

            "23.0" -> {
                setTingZhiLingProgressWidth(1)
                // 23.0 and 24.0 both lead to "26.0" and 25.0 leads to "28.0". All three seek to
                // the same point. The new value is used on the next executeNext call.
                stepNumber = "26.0"
                mDatabinding.videoView.seekTo(70708 + plusTime)
            }

            "24.0" -> {
                setTingZhiLingProgressWidth(2)
                stepNumber = "26.0"
                mDatabinding.videoView.seekTo(70708 + plusTime)
            }

            "25.0" -> {
                setTingZhiLingProgressWidth(3)
                stepNumber = "28.0"
                mDatabinding.videoView.seekTo(70708 + plusTime)
                //记录用户指引进度
                mViewModel.postGuideUpdateUser(53)
            }


            //拍照指引
            "29.0" -> {
                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()
                // The voice binding is cleared on entry, so nothing holds the previous voice view
                // after this point.
                guideVoiceItemBinding = null

                //按钮文案
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_53_takephoto_btn)
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_53_takephoto)

                val printerTextView = PrinterTextView(this@NewGuideFirstActivity)
                printerTextView.gravity = Gravity.CENTER_VERTICAL
                printerTextView.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        // Skip appears together with the next button, only after the tip text has
                        // fully printed.
                        mDatabinding.guideSkip.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(printerTextView)
                    }

                    override fun stopPrint() {

                    }
                })


                mDatabinding.guideSkip.text = LanguageUtils.getLanguageString(R.string.hm_guide_skip)
                // Skipping leaves the guide by starting NewGuideAnimationActivity and finishing
                // this activity, so back does not return here.
                mDatabinding.guideSkip.setOnClickListener {
                    startActivity(Intent(this@NewGuideFirstActivity, NewGuideAnimationActivity::class.java))
                    this@NewGuideFirstActivity.finish()
                }
                ViewLayoutUtils.setTextViewUnderline(mDatabinding.guideSkip)

                printerTextView.setPrintText(LanguageUtils.getLanguageString(R.string.gd_53_takephoto_tips))
                printerTextView.startPrint()
                playAudio("18")
                ViewLayoutUtils.setTextSize(this, printerTextView, R.dimen.sp_16)
                printerTextView.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                val layoutParams1 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )

                mDatabinding.guideBubbleContent.addView(printerTextView, layoutParams1)


                // As in 14.0, the video starts only when idle, so playback that is already running
                // is not restarted.
                if(!mDatabinding.videoView.isPlaying){
                    playVideo()
                }
            }
        }
    }
}
