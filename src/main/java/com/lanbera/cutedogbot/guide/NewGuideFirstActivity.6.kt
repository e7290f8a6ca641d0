package com.lanbera.cutedogbot.guide

import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.graphics.drawable.ClipDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideSettingNameItemBinding
import com.lanbera.cutedogbot.databinding.GuideVoiceItemBinding
import com.lanbera.cutedogbot.guide.bean.GuideSettingName
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.PrinterTextView
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NewGuideFirstActivity : BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {

    private var voiceStep3AudioName: String? = null
    var guideVoiceItemBinding: GuideVoiceItemBinding? = null
        private set

    private var valueAnimator: ValueAnimator? = null

    /**
     * 停止指令界面语音进度条动画
     * @param  index 进度条标记的点的位置 【1：停止指令】 【2：确定】【3：下一步】
     */
    private fun setTingZhiLingProgressWidth(index: Int = 0) {
        // The voice item is inflated and added to the bubble only on the first call. Later calls
        // reuse the same binding, so the styling, the sound-wave image and addView all run once.
        if (guideVoiceItemBinding == null) {
            goneAllViews()
            //设置气泡背景和边角弧度
            showBubbleJiaoBubbleBgAndTopTitle()
            mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_52_helloloona_title)
            //初始化第一步停止指令界面
            guideVoiceItemBinding = GuideVoiceItemBinding.inflate(layoutInflater)
            // 设置背景圆角
            ViewColorUtils.setShapeSolid(guideVoiceItemBinding!!.guideVoiceBg, ViewColorUtils.getColor(R.color.black_translucent_30), ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
            //试机界面停止指令颜色处理
            val conner = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10).toFloat()
            ViewColorUtils.setGradientRadii(
                guideVoiceItemBinding!!.guideVoiceFirst,
                intArrayOf(ViewColorUtils.getColor(R.color.color_ffa400), ViewColorUtils.getColor(R.color.color_FF8303)),
                floatArrayOf(conner, conner, conner, conner, conner, conner, conner, conner)
            )
            //绑定横向声波动画
            GlideUtils.setImageResNoMemoryCache(R.drawable.guide_voice_image, guideVoiceItemBinding!!.guideVoiceImage)
            mDatabinding.guideBubbleContent.addView(guideVoiceItemBinding!!.root, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setScrollMaxHeight(guideVoiceItemBinding!!.root)
        }

        when (index) {
            // Step 0 only prints the hint and plays audio, then returns before the progress bar is
            // touched. The button group appears only after printing completes.
            0 -> {//第一步 打印字符   播放音频14
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            group.visibility = View.VISIBLE
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()

                playAudio("14")
                return
            }

            else -> {
                // Every index other than 0 plays this sound first, including values outside 1..3.
                playNiChengAudio("flutter_assets/assets/rives/games/bullfighting/combo-1513535.mp3")
            }
        }

        // Steps 1 to 3 can be reached before step 0's printing finishes, so the group is forced
        // visible here too.
        if (guideVoiceItemBinding!!.group.visibility == View.GONE) {
            guideVoiceItemBinding!!.group.visibility = View.VISIBLE
        }

        when (index) {
            1 -> {//停止指令 确定按钮  播放音频15
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona_ok1))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()
                playAudio("15")
            }

            2 -> {//停止指令 重启按钮  播放音频16
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona_ok2))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()
                playAudio("16")
            }

            3 -> {//停止指令 下一步  播放音频
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona_ok3))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()
                // Step 3 takes its audio name from voiceStep3AudioName instead of a fixed number.
                playAudio(voiceStep3AudioName, true)
            }
        }


        //根据设定规则设置进度条长度，

        val lavelDrawable = guideVoiceItemBinding!!.guideVoiceProgress.drawable as ClipDrawable
        // ClipDrawable levels run from 0 to 10000. Each step owns a third of that: 3333, 6666 and
        // 9999.
        val lastLevel = lavelDrawable.level
        XLog.i("setTingZhiLingProgressWidth lastLevel==$lastLevel   count==$index")
        // Each threshold sits just above the previous step's target (0, 3333, 6666). A level past
        // it means this step's animation already ran, so it is skipped. The text and audio above
        // have still been replayed.
        if (index == 1 && lastLevel > 100) { //不重复播放
            return
        }
        if (index == 2 && lastLevel > 3400) { //不重复播放
            return
        }
        if (index == 3 && lastLevel > 6700) { //不重复播放
            return
        }

        //这里弄个动画
        val baseLevel = 3333
        // For example, at lastLevel 3333 and index 2, levelDiff is 3333. Halfway through the
        // animation the level is 3333 + 1666 = 4999.
        val levelDiff = baseLevel * index - lastLevel

        // The bar's full width in pixels is the 360dp content minus 24dp padding on each side.
        // Each step adds one third of it.
        val fullWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_24) * 2
        val oneDesWidth = fullWidth / 3f

        // This reads 0 if the view has not been laid out yet, and the animation then starts from
        // zero width.
        val lastWidth = guideVoiceItemBinding!!.guideVoiceFirst.width
        val desWidth = oneDesWidth * index - lastWidth
        // Only one animator writes the width and level. A running one is cancelled first, so two
        // steps never fight over the bar.
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofInt(0, desWidth.toInt())
        val dp2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
        valueAnimator?.apply {
            duration = 2000L
            addUpdateListener { value ->
                val addwidth = value.animatedValue as Int
                // Once the level has reached 10000 before this call, updates change nothing.
                if (lastLevel < 10000) {
                    val toWidth = (lastWidth + addwidth) + dp2
                    lavelDrawable.level = lastLevel + (addwidth / desWidth * levelDiff).toInt()
                    // Within 3px of full width the bar switches to MATCH_PARENT, so rounding
                    // cannot leave a gap. At the full width the static image is swapped for the
                    // PAG animation.
                    if (toWidth >= (fullWidth - 3)) {
                        val layoutParams = guideVoiceItemBinding!!.guideVoiceFirst.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        guideVoiceItemBinding!!.guideVoiceFirst.layoutParams = layoutParams
                        if (toWidth >= fullWidth) {
                            // 增加横向声波动画
                            guideVoiceItemBinding!!.guideVoiceImage.visibility = View.GONE
                            guideVoiceItemBinding!!.guideVoicePag.visibility = View.VISIBLE
                            startSaHuaPag(guideVoiceItemBinding!!.guideVoicePag)
                        }
                    } else {
                        ViewLayoutUtils.setLayoutWidth(guideVoiceItemBinding!!.guideVoiceFirst, toWidth)
                    }
                }
            }
            start()
        }
    }

    /**
     * 记录昵称 即称呼
     */
    private var selectGuideSettingName: GuideSettingName? = null

    /**
     * Every map key must be the id of an AppCompatTextView inside settingNameBinding.layout.
     * Otherwise the cast fails. The selected view gets the filled style, and all others are reset
     * to the outlined style.
     */
    private fun selectSettingName(settingNameMap: MutableMap<Int, GuideSettingName>, selectTextView: AppCompatTextView, settingNameBinding: GuideSettingNameItemBinding) {
        // 遍历所有昵称缓存
        for (key in settingNameMap.keys) {
            val keyId = key.toInt()
            val guideSettingName = settingNameMap[keyId]
            // 选择的按钮
            if (keyId == selectTextView.id) {
                // 昵称语音
                when (guideSettingName!!.name) {
                    LanguageUtils.getLanguageString(R.string.set_et_papa) -> playNiChengAudio("guide/PAPA.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_mom) -> playNiChengAudio("guide/MAMA.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_kiddo) -> playNiChengAudio("guide/Boss.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_bro) -> playNiChengAudio("guide/Buddy.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_friend) -> playNiChengAudio("guide/Bestie.mp3")
                }
                selectGuideSettingName = guideSettingName
                selectTextView.setTextColor(ViewColorUtils.getColor(R.color.white))
                ViewColorUtils.setShape180(selectTextView, ViewColorUtils.getColor(guideSettingName.bgColor))
                ViewLayoutUtils.setDrawables(selectTextView, guideSettingName.iconLeft, 0, R.drawable.icon_guide_xingge_select, 0)
                // Next becomes visible once any name is selected, and it stays visible.
                if (!mDatabinding.guideButtonNext.isVisible) mDatabinding.guideButtonNext.visibility = View.VISIBLE
            } else {
                val findViewById = settingNameBinding.layout.findViewById<View>(keyId)
                val findTV = findViewById as AppCompatTextView
                findTV.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                ViewColorUtils.setStore180(findViewById, ViewColorUtils.getColor(guideSettingName!!.bgColor))
                ViewLayoutUtils.setDrawables(findTV, guideSettingName.iconLeft, 0, guideSettingName.iconRight, 0)
            }
        }
        changeScrollBottomMargin()
        setScrollMaxHeight(settingNameBinding.root)
    }

    private var whiteAnimatable: Animatable? = null
    /**
     * This re-enables Next, stops its animated drawable and restores the static arrow icon.
     */
    private fun stopAnimatableNextButton() {
        mDatabinding.guideButtonNext.isEnabled = true
        whiteAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
    }

}
