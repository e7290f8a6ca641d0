package com.lanbera.cutedogbot.guide

import android.animation.AnimatorSet
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideSelectXinggeBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.widget.PrinterTextView
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

// Guide bubble and its xingge (personality / relationship) selection layout, sending the chosen
// xingge command, showing the result and its icons, and pausing or resuming the guide video.
class NewGuideFirstActivity : BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {

    /**
     * 切换性格的 Handler 消息 what
     */
    private val guideXingGeWhat = 0x10

    var guideSelectXinggeBinding: GuideSelectXinggeBinding? = null

    // 选择的类型 1、2：性格，3、4：关系
    private var xinggeType = 0

    private lateinit var mHandler: Handler

    private var blackAnimatable: Animatable? = null

    private val tcpTimeOut: Long = 0

    private var stepNumber: String? = null

    private var bubbleBgAnimator: AnimatorSet? = null

    private fun goneAllViews() {
        // Nothing happens while the bubble is hidden. Audio is released only if it is playing, and
        // this happens before the bubble animation is started with true.
        if (mDatabinding.guideBubbleBg.visibility == View.VISIBLE) {
            if (mDatabinding.audioPlay.isPlaying) {
                mDatabinding.audioPlay.release()
            }
            bubbleBgAnimator(true)
        }
    }

    /**
     * 移除guide_bubble_content 下的 view，并还原滚动区域高度
     */
    fun removeScrollViews() {
        mDatabinding.guideBubbleContent.removeAllViews()
        val layoutParams = mDatabinding.guideContentScroll.layoutParams
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        // The layoutParams are reassigned so the view applies the WRAP_CONTENT height.
        mDatabinding.guideContentScroll.layoutParams = layoutParams
    }

    private fun showGuideUi() {
        showBubbleJiaoBubbleBgAndTopTitle()
        mDatabinding.guideButtonNext.visibility = View.VISIBLE
    }

    private fun showBubbleJiaoBubbleBgAndTopTitle() {
        bubbleBgAnimator()
        mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        mDatabinding.guideTopTitle.visibility = View.VISIBLE
    }

    /**
     * 切换性格layout
     */
    private fun switchChangeXingGeLayout(type: Int) {
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
        mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_i_confirm)
        showBubbleJiaoBubbleBgAndTopTitle()

        // Each call inflates a new binding and adds its root to guideBubbleContent. An earlier
        // root stays there unless removeScrollViews cleared it first.
        guideSelectXinggeBinding = GuideSelectXinggeBinding.inflate(layoutInflater)
        val xinggeBg1 = ViewColorUtils.getColor(R.color.color_749BFF)
        val xinggeBg2 = ViewColorUtils.getColor(R.color.color_FF8177)

        ViewColorUtils.setStore180(guideSelectXinggeBinding!!.guideXingge1Bg, xinggeBg1)
        ViewColorUtils.setStore180(guideSelectXinggeBinding!!.guideXingge2Bg, xinggeBg2)

        val xingGe1RightIcon: Int
        val xingGe2RightIcon: Int
        // Any type other than 1 builds the relationship layout.
        if (type == 1) {
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_50_character_tips))
            guideSelectXinggeBinding!!.guideXinggeTitle.startPrint()
            playAudio("2")
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrinterListener(object : PrinterTextView.PrinterListener {
                override fun stopPrint() {
                }

                override fun printComplete() {
                    // The listener can fire after printing ends. The field is a nullable var, so
                    // it is checked again before the hidden group is shown and the scroll area is
                    // resized.
                    if (guideSelectXinggeBinding != null) {
                        guideSelectXinggeBinding!!.groupContent.visibility = View.VISIBLE
                        changeScrollBottomMargin()
                        setScrollMaxHeight(guideSelectXinggeBinding!!.root)
                    }
                }
            })
            guideSelectXinggeBinding!!.guideXingge1Name.setText(LanguageUtils.getLanguageString(R.string.gd_behavior_quitely))
            guideSelectXinggeBinding!!.guideXingge2Name.setText(LanguageUtils.getLanguageString(R.string.gd_behavior_lively))
            mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_character_title)
            xingGe1RightIcon = R.drawable.icon_guide_anjing
            xingGe2RightIcon = R.drawable.icon_guide_huopo
        } else {
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_50_guanxi_tips))
            guideSelectXinggeBinding!!.guideXinggeTitle.startPrint()
            playAudio("3")
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrinterListener(object : PrinterTextView.PrinterListener {
                override fun stopPrint() {
                }

                override fun printComplete() {
                    if (guideSelectXinggeBinding != null) {
                        guideSelectXinggeBinding!!.groupContent.visibility = View.VISIBLE
                        changeScrollBottomMargin()
                        setScrollMaxHeight(guideSelectXinggeBinding!!.root)
                    }
                }
            })
            guideSelectXinggeBinding!!.guideXingge1Name.setText(LanguageUtils.getLanguageString(R.string.gd_50_harmonious))
            guideSelectXinggeBinding!!.guideXingge2Name.setText(LanguageUtils.getLanguageString(R.string.gd_50_free))
            mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_guanxi)
            xingGe1RightIcon = R.drawable.icon_guide_jizhang_nor
            xingGe2RightIcon = R.drawable.icon_guide_qinqin
        }
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding!!.guideXingge1Name, xingGe1RightIcon, 0, R.drawable.icon_guide_xingge_nor, 0)
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding!!.guideXingge2Name, xingGe2RightIcon, 0, R.drawable.icon_guide_xingge_nor, 0)

        // A personality choice goes through sendXingGeCommand with beh1 3 and beh2 0 (first
        // option) or 1 (second option). A relationship choice sets xinggeType 3 or 4 and is
        // applied at once, with no command sent.
        guideSelectXinggeBinding!!.guideXingge1Bg.setOnClickListener {
            if (type == 1) {
                sendXingGeCommand(
                    guideSelectXinggeBinding!!.guideXingge1Name,
                    1,
                    3,
                    0,
                    guideXingGeWhat
                )
            } else {
                xinggeType = 3
                xinggeSelectSuccess(3, guideSelectXinggeBinding)
            }
        }
        guideSelectXinggeBinding!!.guideXingge2Bg.setOnClickListener {
            if (type == 1) {
                sendXingGeCommand(
                    guideSelectXinggeBinding!!.guideXingge2Name,
                    2,
                    3,
                    1,
                    guideXingGeWhat
                )
            } else {
                xinggeType = 4
                xinggeSelectSuccess(4, guideSelectXinggeBinding)
            }
        }
        mDatabinding.guideBubbleContent.addView(
            guideSelectXinggeBinding!!.root,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * 发送切换的命令
     */
    private fun sendXingGeCommand(guideName: TextView, type: Int, beh1: Int, beh2: Int, what: Int) {
        mDatabinding.guideBubbleBg.setOnIntercept(true)
        xinggeType = type
        CommDataFactory.sendGuideCommand(beh1, beh2)
        // Only personality types 1 and 2 grey out the Next button and start the spinner.
        // xinggeType is set before this check, so the check reads the value just passed in.
        if (xinggeType == 1 || xinggeType == 2) {
            ViewColorUtils.setShapeSolid(mDatabinding.guideButtonNext,
                ViewColorUtils.getColor(R.color.color_96C3FF),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16))
            startGuideXingeAnimatable(guideName, type)
            // The type 1 and 2 path posts `what` to mHandler after 10 000 ms.
            mHandler.sendEmptyMessageDelayed(what, 10000)
        } else {
            // tcpTimeOut is always 0, so here the message is queued with no delay.
            mHandler.sendEmptyMessageDelayed(what, tcpTimeOut)
        }
    }

    /**
     * 选择成功后刷新选项的颜色和图标
     */
    private fun xinggeSelectSuccess(type: Int, guideSelectXinggeBinding: GuideSelectXinggeBinding?) {
        if (guideSelectXinggeBinding == null) return
        // A type outside 1..4 leaves these ids at 0 and leaves text colours and backgrounds
        // unchanged.
        var xingGe1RightIcon = 0
        var xingGe2RightIcon = 0
        var xingge1BgIn = 0
        var xingge2BgIn = 0
        val xinggeBg1 = ViewColorUtils.getColor(R.color.color_749BFF)
        val xinggeBg2 = ViewColorUtils.getColor(R.color.color_FF8177)
        val textWhite = ViewColorUtils.getColor(R.color.white)
        val xinggeTextHave = ViewColorUtils.getColor(R.color.color_692E03)
        when (type) {
            1 -> {
                xingGe1RightIcon = R.drawable.icon_guide_anjing
                xingGe2RightIcon = R.drawable.icon_guide_huopo
                xingge1BgIn = R.drawable.icon_guide_xingge_select
                xingge2BgIn = R.drawable.icon_guide_xingge_nor
            }

            2 -> {
                xingGe1RightIcon = R.drawable.icon_guide_anjing
                xingGe2RightIcon = R.drawable.icon_guide_huopo
                xingge1BgIn = R.drawable.icon_guide_xingge_nor
                xingge2BgIn = R.drawable.icon_guide_xingge_select
            }

            3 -> {
                xingGe1RightIcon = R.drawable.icon_guide_jizhang_select
                xingGe2RightIcon = R.drawable.icon_guide_qinqin
                xingge1BgIn = R.drawable.icon_guide_xingge_select
                xingge2BgIn = R.drawable.icon_guide_xingge_nor
            }

            4 -> {
                xingGe1RightIcon = R.drawable.icon_guide_jizhang_nor
                xingGe2RightIcon = R.drawable.icon_guide_qinqin_select
                xingge1BgIn = R.drawable.icon_guide_xingge_nor
                xingge2BgIn = R.drawable.icon_guide_xingge_select
            }
        }
        // Types 1 and 3 select the first option, and types 2 and 4 select the second. The selected
        // option gets white text and a setShape180 background. The other option gets color_692E03
        // text and a setStore180 background.
        if (type == 1 || type == 3) {
            guideSelectXinggeBinding.guideXingge1Name.setTextColor(textWhite)
            guideSelectXinggeBinding.guideXingge2Name.setTextColor(xinggeTextHave)
            ViewColorUtils.setShape180(guideSelectXinggeBinding.guideXingge1Bg, xinggeBg1)
            ViewColorUtils.setStore180(guideSelectXinggeBinding.guideXingge2Bg, xinggeBg2)
        } else if (type == 2 || type == 4) {
            guideSelectXinggeBinding.guideXingge1Name.setTextColor(xinggeTextHave)
            guideSelectXinggeBinding.guideXingge2Name.setTextColor(textWhite)
            ViewColorUtils.setShape180(guideSelectXinggeBinding.guideXingge2Bg, xinggeBg2)
            ViewColorUtils.setStore180(guideSelectXinggeBinding.guideXingge1Bg, xinggeBg1)
        }
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge1Name, xingGe1RightIcon, 0, xingge1BgIn, 0)
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge2Name, xingGe2RightIcon, 0, xingge2BgIn, 0)

        // Only the first successful choice reveals Next and recomputes the scroll margin and
        // height. Later choices skip this because the button is already visible.
        if (mDatabinding.guideButtonNext.visibility != View.VISIBLE) {
            mDatabinding.guideButtonNext.visibility = View.VISIBLE
            changeScrollBottomMargin()
            setScrollMaxHeight(guideSelectXinggeBinding.root)
        }
    }

    /**
     * 失败 取出来旋转的动画
     */
    private fun xinggeSelectFail(type: Int, guideSelectXinggeBinding: GuideSelectXinggeBinding?) {
        if (guideSelectXinggeBinding == null) return
        // Only personality options 1 and 2 are handled. Each one puts back its unselected
        // drawables, which removes the loading drawable. blackAnimatable is not stopped here.
        when (type) {
            1 -> {
                ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge1Name,
                    R.drawable.icon_guide_anjing,
                    0,
                    R.drawable.icon_guide_xingge_nor,
                    0)
            }

            2 -> {
                ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge2Name,
                    R.drawable.icon_guide_huopo,
                    0,
                    R.drawable.icon_guide_xingge_nor,
                    0)
            }
        }
    }

    /**
     * 开始加载动画
     */
    private fun startGuideXingeAnimatable(guideName: TextView, type: Int) {
        when (type) {
            1 -> {
                ViewLayoutUtils.setDrawables(guideName, R.drawable.icon_guide_anjing, 0, R.drawable.animal_loading_black, 0)
            }

            2 -> {
                ViewLayoutUtils.setDrawables(guideName, R.drawable.icon_guide_huopo, 0, R.drawable.animal_loading_black, 0)
            }
        }
        // Stop the earlier loading animation before its reference is replaced, so that only the
        // current option's spinner keeps running.
        if (blackAnimatable != null) {
            blackAnimatable!!.stop()
        }
        // The loading drawable was passed third to setDrawables and is read back here as
        // compoundDrawables[2]. The cast throws ClassCastException if that slot does not hold an
        // Animatable.
        val drawable: Drawable = guideName.compoundDrawables[2]
        blackAnimatable = drawable as Animatable
        blackAnimatable?.start()
    }

    override fun onPause() {
        super.onPause()
        // The video is paused only if it is playing.
        if (mDatabinding.videoView.isPlaying) {
            mDatabinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // TextUtils.equals accepts null, so a null stepNumber counts as not "1.0" and the video is
        // resumed.
        if (!TextUtils.equals(stepNumber, "1.0")) {
            mDatabinding.videoView.resume()
        }
    }
}
