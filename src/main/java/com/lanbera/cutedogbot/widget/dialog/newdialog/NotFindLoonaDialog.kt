/*
 * Builds a dialog with a title image and text, a three-page swipeable banner of tips with a page
 * indicator, a retry button and a close button. initView fills listData first, then links the
 * banner's page listener to indicatorView, sizes the indicator from listData, and sets the
 * adapter, which builds each page from listData by position. The retry button passes
 * MonitorDeviceUtils.isAutoConnect, read at click time, to titleConnectBrainClick and then
 * dismisses, while the close button only dismisses. switchLanguage and initData are empty, so all
 * texts are set once in initView.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogNotFindLoonaBinding
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NotFindLoonaDialog : BaseDialog2<DialogNotFindLoonaBinding>() {

    override fun getLayoutId() = R.layout.dialog_not_find_loona

    override fun switchLanguage() {
    }

    /**
     * Each entry holds "tip" and "content_tips" strings and a "content_res" drawable id. The
     * adapter casts content_res to Int, so any other type there throws ClassCastException.
     * initView only appends to this list and nothing clears it.
     */
    val listData = ArrayList<Map<String, Any>>()

    override fun initData() {
    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        // Index 0 and 1 get tips1/image1 and tips2/image2. The else branch covers index 2 with
        // tips3/image3. All three pages share the same cn_offline_tips heading.
        for (index in 0 until 3) {
            val map = mutableMapOf<String, Any>()
            when (index) {
                0 -> {
                    map["tip"] =
                        LanguageUtils.getLanguageString(R.string.cn_offline_tips)
                    map["content_tips"] =
                        LanguageUtils.getLanguageString(R.string.cn_offline_tips1)
                    map["content_res"] = R.drawable.cn_offline_image1
                }

                1 -> {
                    map["tip"] =
                        LanguageUtils.getLanguageString(R.string.cn_offline_tips)
                    map["content_tips"] =
                        LanguageUtils.getLanguageString(R.string.cn_offline_tips2)
                    map["content_res"] = R.drawable.cn_offline_image2
                }

                else -> {
                    map["tip"] =
                        LanguageUtils.getLanguageString(R.string.cn_offline_tips)
                    map["content_tips"] =
                        LanguageUtils.getLanguageString(R.string.cn_offline_tips3)
                    map["content_res"] = R.drawable.cn_offline_image3
                }

            }
            listData.add(map)
        }
        // Fills bannerBg with a solid EAc391 shape, using the dp_10 dimension.
        ViewColorUtils.setShapeSolid(
            mDataBinding.bannerBg,
            ViewColorUtils.getColor(R.color.color_EAc391),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
        mDataBinding.titleImage.setImageResource(R.drawable.img_loona_connect_err)
        mDataBinding.titleText.text =
            LanguageUtils.getLanguageString(R.string.cn_not_found_robot)

        mDataBinding.reConnect.text =
            LanguageUtils.getLanguageString(R.string.connect_retry_high)
        // Forwards pager scroll offsets and page selection to indicatorView so the slider follows
        // the swipe. It is registered before the adapter is set.
        mDataBinding.bannerView.addOnPageChangeListener(object :
            BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                currentPosition: Int,
                offset: Float,
                offsetPixels: Int
            ) {
                XLog.i(
                    "onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d",
                    currentPosition,
                    offset,
                    offsetPixels
                )
                mDataBinding.indicatorView.onPageScrolled(currentPosition, offset, offsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==%d  ", position)
                mDataBinding.indicatorView.onPageSelected(position)

            }

        })
        val adapter: BannerPagerAdapter = object : BannerPagerAdapter(false) {
            // The count is 3 here, one page per listData entry, because the loop above always adds
            // exactly three maps.
            override fun getTruthCount(): Int {
                return listData.size
            }

            override fun getItem(container: ViewGroup, position: Int): View {
                val view: View = layoutInflater.inflate(
                    R.layout.dialog_not_find_loona_item,
                    container,
                    false
                )
                val tipTv = view.findViewById<AppCompatTextView>(R.id.tip)
                val tipImage = view.findViewById<AppCompatImageView>(R.id.tip_image)
                val tipContent = view.findViewById<AppCompatTextView>(R.id.tip_content)
                // Applied to the content text before its text is set, so that text uses
                // ViewLayoutUtils's movement method.
                ViewLayoutUtils.setMovementMethod(tipContent)
                // Position indexes listData directly, so it must be 0 to 2. Any larger position
                // would throw IndexOutOfBoundsException.
                val item = listData[position]
                tipTv.text = item["tip"].toString()
                tipContent.text = item["content_tips"].toString()
                tipImage.setImageResource(item["content_res"] as Int)
                // The first page's image is set to dp_260 wide, and pages 1 and 2 to dp_160.
                if (position == 0) {
                    ViewLayoutUtils.setLayoutWidth(
                        tipImage,
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_260)
                    )
                } else {
                    ViewLayoutUtils.setLayoutWidth(
                        tipImage,
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_160)
                    )
                }
                return view
            }
        }
        mDataBinding.indicatorView.apply {
            setSliderColor(
                ViewColorUtils.getColor(R.color.white_translucent_40),
                ViewColorUtils.getColor(R.color.color_FF961C)
            )
            setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
            setSliderWidth(
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_14)
            )
            setSlideMode(4)
            setIndicatorStyle(4)
            // Must run after the loop has filled listData, so the indicator gets 3 pages.
            // notifyDataChanged then applies the colors, sizes and modes set above.
            setPageSize(listData.size)
            notifyDataChanged()
        }
        // The adapter is attached only after the indicator has its page count, so indicator and
        // pager agree on 3 pages.
        mDataBinding.bannerView.setAdapter(adapter)
        mDataBinding.reConnect.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The flag is read when the click happens, not when the dialog is built. The
                // dialog is dismissed right after the call returns.
                MonitorDeviceUtils.titleConnectBrainClick(MonitorDeviceUtils.isAutoConnect)
                dismiss()
            }
        })
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dismiss()
            }

        })
    }
}
