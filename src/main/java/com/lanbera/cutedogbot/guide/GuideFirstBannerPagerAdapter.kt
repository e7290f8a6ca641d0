/*
 * Builds each page of the first guide banner from a GuideBannerBean, filling a title, two hint
 * texts and an image, with the second hint scrollable and drawn on a rounded colored shape. Once
 * the page is laid out, the second hint's height is capped so that the title, bottom button and
 * both hints, plus the dp70 and dp50 margins, fit into screllHeight. Only position 2 shows the
 * bottom button, which sets the activity's step to "1.1" and calls executeNext.
 */
package com.lanbera.cutedogbot.guide

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.aliya.view.banner.BannerPagerAdapter
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * dp70, dp50 and screllHeight are compared with measured view heights, so they must be in pixels.
 */
class GuideFirstBannerPagerAdapter(
    private val guideBannerList: ArrayList<GuideBannerBean>,
    private val activity: GuideFirstActivity,

    private val dp70: Int,
    private val dp50: Int,
    private val screllHeight: Int
) : BannerPagerAdapter(false) {
    /**
     * The page count comes straight from the list, so an empty list gives zero pages.
     */
    override fun getTruthCount(): Int {
        return guideBannerList.size
    }

    override fun getItem(container: ViewGroup, position: Int): View {
        XLog.i("getItem  position==%d", position)
        val bannerBean = guideBannerList[position]
        // Inflated without a parent, and the returned view goes back to the banner base class.
        val mItemView = activity.layoutInflater.inflate(R.layout.guide_banner_step_item, null, false)
        var guide_banner_step_title = mItemView.findViewById<TextView>(R.id.guide_banner_step_title)
        var bottom_message = mItemView.findViewById<TextView>(R.id.bottom_message)
        var guide_banner_step_image = mItemView.findViewById<AppCompatImageView>(R.id.guide_banner_step_image)
        var guide_banner_step_hit = mItemView.findViewById<TextView>(R.id.guide_banner_step_hit)
        var guide_banner_step_hit2 = mItemView.findViewById<TextView>(R.id.guide_banner_step_hit2)

        // Lets the second hint scroll once its height is capped below.
        guide_banner_step_hit2.movementMethod = ScrollingMovementMethod.getInstance()

        guide_banner_step_title?.let {
            guide_banner_step_title.text = StringUtils.isEmpty(bannerBean.title)
        }
        guide_banner_step_hit.text = StringUtils.isEmpty(bannerBean.hit)
        guide_banner_step_hit2.text = StringUtils.isEmpty(bannerBean.hit2)
        GlideUtils.setImageResNoMemoryCache(bannerBean.imageRes, guide_banner_step_image)

        ViewColorUtils.setShapeSolid(guide_banner_step_hit2, ViewColorUtils.getColor(R.color.color_EFDAAB), ViewLayoutUtils.getDimensionDp(R.dimen.dp_16))
        // Limit the second hint's height so the whole item fits into the scroll area
        guide_banner_step_title?.post {
            guide_banner_step_title?.let {
                val viewHeight1 = it.height
                val viewHeight2 = bottom_message.height
                val viewHeight3 = guide_banner_step_hit.height
                val viewHeight4 = guide_banner_step_hit2.height
                // Example: heights 40, 60, 50 and 300 plus margins 70 and 50 sum to 570; with
                // screllHeight 500, maxH = 500-40-60-50-70-50 = 230, so hit2 loses 70 pixels and
                // scrolls. On pages where bottom_message is GONE, its height is 0.
                if (viewHeight1 + viewHeight2 + viewHeight3 + viewHeight4 + dp70 + dp50 > screllHeight) {
                    val maxH = screllHeight - viewHeight1 - viewHeight2 - viewHeight3 - dp70 - dp50
                    guide_banner_step_hit2.maxHeight = maxH
                }
            }
        }
        // Only position 2 gets the button; every other page hides it.
        if (position == 2) {
            bottom_message.visibility = View.VISIBLE
            bottom_message.text = LanguageUtils.getLanguageString(R.string.gd_0_go)
            bottom_message.background = ContextCompat.getDrawable(activity, R.drawable.currency_btn1)
            ViewLayoutUtils.setDrawableLeft(bottom_message, R.drawable.icon_guide_right_next)
            // stepNumber must be set before executeNext, since it picks the step that runs.
            bottom_message.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    activity.stepNumber = "1.1"
                    activity.executeNext()
                }
            })
        } else {
            bottom_message.visibility = View.GONE
        }
        return mItemView
    }

}
