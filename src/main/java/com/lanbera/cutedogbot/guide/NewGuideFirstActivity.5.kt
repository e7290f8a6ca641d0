package com.lanbera.cutedogbot.guide

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerItemBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceItemBinding
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerItemBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.banner.IndicatorViews
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NewGuideFirstActivity : BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {

    var guideLookFaceBannerBinding: GuideLookFaceBannerBinding? = null
    var guideBannerItemList: MutableList<GuideLookFaceBannerItemBinding>? = null
    private var guideLookFaceItemBinding : GuideLookFaceItemBinding ?= null

    var lastDuiShiPagePosition = 0

    /**
     * This builds the two-page banner shown after face recording fails. It clears the guide views,
     * sets the button and title text, adds the banner to guideBubbleContent and plays clip "21".
     */
    private fun initLuRuFaceFailBanner() {
        goneAllViews()
        showGuideUi()
        mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_face_record_again_start)
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
        mDatabinding.guideTopTitle.text  = LanguageUtils.getLanguageString(R.string.gd_50_remember)
        val luruFaceBannerBinding =  GuideLuruFaceBannerBinding.inflate(layoutInflater)
        // This local list shadows the guideBannerItemList field. The field is left as it was, and
        // this banner's pages live only in this method's closures.
        val guideBannerItemList = mutableListOf<GuideLuruFaceBannerItemBinding>()
        for (i in 0 until 2) {
            val guideBannerItemBinding = GuideLuruFaceBannerItemBinding.inflate(layoutInflater)
            when (i) {
                0 ->{
                    val bean = GuideBannerBean()
                    bean.imageRes = R.drawable.guide_luru_face_item1
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    bean.hit3 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerItemBinding.guideLuruFaceHit.text = bean.hit2
                    guideBannerItemBinding.guideLuruFaceHit2.text = bean.hit3
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideLuruItemImage)
                }
                1 ->{
                    val bean = GuideBannerBean()
                    bean.imageRes = R.drawable.guide_luru_face_item2
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    bean.hit3 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerItemBinding.guideLuruFaceHit.text = bean.hit2
                    guideBannerItemBinding.guideLuruFaceHit2.text = bean.hit3
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideLuruItemImage)
                }

            }
            guideBannerItemList.add(guideBannerItemBinding)
        }
        luruFaceBannerBinding.guideLookFaceBannerView.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                luruFaceBannerBinding.guideLookFaceIndicatorView.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            // With two pages, the else branch always means page 0. Each branch rewrites its page's
            // texts and image, then resizes the pager to fit.
            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==$position")
                luruFaceBannerBinding.guideLookFaceIndicatorView.onPageSelected(position)
                val guideBannerBinding = guideBannerItemList[position]
                if (position == guideBannerItemList.size - 1) {
                    val guideLookFaceHitString = LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    guideBannerBinding.guideLuruFaceHit.text = guideLookFaceHitString
                    val guideLookFaceHit2String = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerBinding.guideLuruFaceHit2.text = guideLookFaceHit2String
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_luru_face_item2, guideBannerBinding.guideLuruItemImage)
                    // This resizes the pager to the selected page's two text views plus dp_136,
                    // because each page's tips can wrap to a different number of lines. The page's
                    // views must already be laid out, or their heights read as 0.
                    ViewLayoutUtils.setLayoutHeight(luruFaceBannerBinding.guideLookFaceBannerView,
                        guideBannerBinding.guideLuruFaceHit.height + guideBannerBinding.guideLuruFaceHit2.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_136))
                    // These run after the height change, so the scroll margin and maximum height
                    // are worked out from the banner's new size.
                    changeScrollBottomMargin()
                    setScrollMaxHeight(luruFaceBannerBinding.root)
                } else {
                    val guideLookFaceHitString =  LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    guideBannerBinding.guideLuruFaceHit.text = guideLookFaceHitString
                    val guideLookFaceHit2String = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerBinding.guideLuruFaceHit2.text = guideLookFaceHit2String
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_luru_face_item1, guideBannerBinding.guideLuruItemImage)
                    ViewLayoutUtils.setLayoutHeight(luruFaceBannerBinding.guideLookFaceBannerView,
                        guideBannerBinding.guideLuruFaceHit.height + guideBannerBinding.guideLuruFaceHit2.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_136))
                    changeScrollBottomMargin()
                    setScrollMaxHeight(luruFaceBannerBinding.root)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //自定义PagerAdapter
        val myAdapter = object : BannerPagerAdapter(false) {
            override fun getTruthCount(): Int {
                return guideBannerItemList.size
            }

            // The position is used directly as a list index, so it must stay below getTruthCount.
            override fun getItem(container: ViewGroup?, position: Int): View? {
                return guideBannerItemList[position].root
            }
        }
        val indicatorView: IndicatorViews = luruFaceBannerBinding.guideLookFaceIndicatorView
        indicatorView.setSliderColor(
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewColorUtils.getColor(R.color.color_FF961C)
        )

        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        //设置指示器宽和选中时的宽度
        indicatorView.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5), ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        // The indicator's page count is set from the same list as the adapter, and
        // notifyDataChanged is called after it so the indicator redraws with that count.
        indicatorView.setPageSize(guideBannerItemList.size)
        indicatorView.notifyDataChanged()

        // The placeholders copy page 0's texts so their measured height matches the first page
        // shown. This needs at least one item in the list.
        luruFaceBannerBinding.zhanwei.text = guideBannerItemList[0].guideLuruFaceHit.text
        luruFaceBannerBinding.zhanwei2.text = guideBannerItemList[0].guideLuruFaceHit2.text
        XLog.i("guideLookFaceHitHeight==")
        // Before the first layout pass every view has height 0. So the starting banner height is
        // measured in a posted callback, after the placeholders are laid out. Example:
        // placeholders 40 and 60 px tall give a banner of 100 px plus dp_136.
        luruFaceBannerBinding.zhanwei.post {
            if (luruFaceBannerBinding.zhanwei != null) {
                val height = luruFaceBannerBinding.zhanwei.height + luruFaceBannerBinding.zhanwei2.height
                XLog.i("guideLookFaceHitHeight==$height")
                ViewLayoutUtils.setLayoutHeight(luruFaceBannerBinding.guideLookFaceBannerView,
                    height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_136))
                changeScrollBottomMargin()
                setScrollMaxHeight(luruFaceBannerBinding.root)
            }
        }

        // The page-change listener is registered before the adapter is attached, so it is already
        // in place when the pager gets its pages.
        luruFaceBannerBinding.guideLookFaceBannerView.setAdapter(myAdapter)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The banner fills the bubble's width, and
        // its height comes from the value set on the pager.
        mDatabinding.guideBubbleContent.addView(
            luruFaceBannerBinding.root,
            ConstraintLayout.LayoutParams(-1, -2)
        )
        // The audio starts after the banner is added to the bubble.
        playAudio("21")
    }

    /**
     * This builds the two-page banner with nextPage and lastPage buttons. Its item bindings are
     * kept in fields so the click handlers and the listener can reach them later.
     */
    private fun initDuiShiBanner() {
        // This clears the state left from any earlier showing before new views are inflated.
        // initDuiShiBanner can run more than once.
        lastDuiShiPagePosition = 0
        goneAllViews()
        showGuideUi()
        guideLookFaceItemBinding = null
        mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.cr_next)
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
        mDatabinding.guideTopTitle.text  = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
        // The field bindings are replaced on every call. The listeners and adapter read the fields
        // through !!, so they always use the latest inflation.
        guideLookFaceBannerBinding = GuideLookFaceBannerBinding.inflate(layoutInflater)
        guideBannerItemList = mutableListOf()
        for (i in 0 until 2) {
            val guideBannerItemBinding = GuideLookFaceBannerItemBinding.inflate(layoutInflater)
            val bean = GuideBannerBean()
            when (i) {
                0 ->{
                    guideBannerItemBinding.nextPage.visibility = View.VISIBLE
                    guideBannerItemBinding.nextPage.setOnClickListener() {
                        // Only page 0 shows nextPage. The click moves the pager one item forward,
                        // and page 1 is the last item.
                        guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem = guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem + 1;
                    }
                    bean.imageRes = R.drawable.guide_look_face_item1
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips1)
                    guideBannerItemBinding.guideLookFaceHit.text = bean.hit2
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideTouchHeadImage)
                }

                1 ->{
                    guideBannerItemBinding.lastPage.visibility = View.VISIBLE
                    guideBannerItemBinding.lastPage.setOnClickListener() {
                        // Only page 1 shows lastPage. The click moves back one item, to page 0.
                        guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem =  guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem - 1;
                    }

                    bean.imageRes = R.drawable.guide_look_face_item2
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips2)
                    guideBannerItemBinding.guideLookFaceHit.text = bean.hit2
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideTouchHeadImage)


                }

            }

            guideBannerItemList!!.add(guideBannerItemBinding)
        }
        guideLookFaceBannerBinding!!.guideLookFaceBannerView.addOnPageChangeListener(  object : BannerViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                guideLookFaceBannerBinding!!.guideLookFaceIndicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            // Switching pages plays a different clip: "12" on the last page, "10" on the others.
            // "10" matches the clip started when the banner opens.
            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==$position")
                guideLookFaceBannerBinding!!.guideLookFaceIndicatorView.onPageSelected(position)
                // This stores the page just selected. It is set back to 0 whenever the banner is
                // rebuilt.
                lastDuiShiPagePosition = position
                val guideBannerItemBinding = guideBannerItemList!![position]
                if (position == guideBannerItemList!!.size - 1) {
                    val guideLookFaceHit2 = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips2)
                    guideBannerItemBinding.guideLookFaceHit.text= guideLookFaceHit2
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_look_face_item2, guideBannerItemBinding.guideTouchHeadImage)
                    // This height uses the item's own text and image heights plus dp_16, not the
                    // dp_156 used at startup. Both formulas must stay in step, or the banner
                    // height jumps on the first swipe.
                    ViewLayoutUtils.setLayoutHeight(guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                        guideBannerItemBinding.guideLookFaceHit.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16) + guideBannerItemBinding.guideTouchHeadImage.height)
                    changeScrollBottomMargin()
                    setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                    playAudio("12")
                }else{
                    val guideLookFaceHit2 =  LanguageUtils.getLanguageString(R.string.gd_51_understand_tips1)
                    guideBannerItemBinding.guideLookFaceHit.text= guideLookFaceHit2
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_look_face_item1, guideBannerItemBinding.guideTouchHeadImage)
                    ViewLayoutUtils.setLayoutHeight(guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                        guideBannerItemBinding.guideLookFaceHit.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16) + guideBannerItemBinding.guideTouchHeadImage.height)
                    changeScrollBottomMargin()
                    setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                    playAudio("10")
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val myAdapter = object :BannerPagerAdapter(false){
            override fun getTruthCount(): Int {
                return guideBannerItemList!!.size
            }

            override fun getItem(container: ViewGroup?, position: Int): View? {
                XLog.i("getItem  position==%d", position)
                return guideBannerItemList!![position].root
            }
        }

        val indicatorView: IndicatorViews = guideLookFaceBannerBinding!!.guideLookFaceIndicatorView
        indicatorView.setSliderColor(
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewColorUtils.getColor(R.color.color_FF961C)
        )

        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        //设置指示器宽和选中时的宽度
        indicatorView.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5), ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setPageSize(guideBannerItemList!!.size)
        indicatorView.notifyDataChanged()

        guideLookFaceBannerBinding!!.zhanwei.text = guideBannerItemList!![0].guideLookFaceHit.text
        XLog.i("guideLookFaceHitHeight==")
        // The placeholder holds page 0's tip text. Its laid-out height plus dp_156 sets the
        // starting banner height, until a page change measures the real item.
        guideLookFaceBannerBinding!!.zhanwei.post { //等所有展示的view都加载完 调用
            if (guideLookFaceBannerBinding!!.zhanwei != null) {
                //打印此时的高度
                val height = guideLookFaceBannerBinding!!.zhanwei.height
                XLog.i("guideLookFaceHitHeight==$height")
                ViewLayoutUtils.setLayoutHeight(guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                    height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_156))
                changeScrollBottomMargin()
                setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
            }
        }

        guideLookFaceBannerBinding!!.guideLookFaceBannerView.setAdapter(myAdapter)
        mDatabinding.guideBubbleContent.addView(
            guideLookFaceBannerBinding!!.root,
            ConstraintLayout.LayoutParams(-1, -2)
        )
        playAudio("10")
    }
}
