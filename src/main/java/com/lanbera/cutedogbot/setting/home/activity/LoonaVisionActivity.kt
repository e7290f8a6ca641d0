/*
 * Shows a settings screen with an on/off switch for the robot's `image_text` flag and a three-page
 * banner of tips. `initView` reads the flag from system info cached as JSON in MMKV. A tap sends
 * the opposite value through the view model and shows a loading state. The switch flips and the
 * cache is saved only when `listenResult` reports 0 while the 5-second timeout message is still
 * queued on a main-looper Handler. In `photoDebug` mode the switch flips locally, with no command
 * and no save.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityLoonaVisionBinding
import com.lanbera.cutedogbot.databinding.InitiativeListenBannerItemBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.LoonaVisionViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LoonaVisionActivity : BaseCommonTitleActivity<ActivityLoonaVisionBinding, LoonaVisionViewModel>() {
    /**
     * Parsed from the cached JSON in `initView`; when it is null the flag stays 0 and later
     * toggles are not written back to MMKV.
     */
    var robotSystemInfoBean: RobotSystemInfoBean? = null
    private var handler: Handler? = null
    /**
     * 1 shows the switch as open; any other value shows it as closed.
     */
    var image_text = 0



    override fun initView() {
        super.initView()
        val loonaSystemData = MmkvManager.loonaSystemData
        XLog.i("当前获取到的数据=$loonaSystemData")
        robotSystemInfoBean =
            JsonTricks.getSimpleObject(loonaSystemData, RobotSystemInfoBean::class.java)
        //获取该数据
        if (robotSystemInfoBean != null) {
            image_text = robotSystemInfoBean!!.image_text
        }

        GlideUtils.setImageResNoMemoryCache(R.drawable.icon_vision_imag, mDatabinding.listenImage)
        titleText.text = LanguageUtils.getLanguageString(R.string.set_vision_title)
        // The image and its accessibility description are both chosen from the same flag, e.g. 1
        // gives `switch_open` with `pb_open`, and 0 gives `switch_off` with `pb_close`.
        mDatabinding.switchBg.setImageResource(if (image_text == 1) R.drawable.switch_open else R.drawable.switch_off)
        mDatabinding.switchBg.contentDescription=LanguageUtils.getLanguageString(if (image_text == 1) R.string.pb_open else R.string.pb_close)
        val vList = ArrayList<View>()
        // Builds exactly three pages; index 2 takes the else branch with the `listen_banner2`
        // image and the third tip text.
        for (index in 0 until 3) {
            val sayingBinding = InitiativeListenBannerItemBinding.inflate(
                layoutInflater, null, false
            )
            vList.add(sayingBinding.root)
            ViewLayoutUtils.setMovementMethod(sayingBinding.bannerText)
            when (index) {
                0 -> {
                    GlideUtils.setImageUrl(R.drawable.vision_banner1, sayingBinding.bannerImage)
                    sayingBinding.bannerText.text =
                        LanguageUtils.getLanguageString(R.string.set_vision_tips1)
                }
                1 -> {
                    GlideUtils.setImageUrl(R.drawable.vision_banner2, sayingBinding.bannerImage)
                    sayingBinding.bannerText.text =
                        LanguageUtils.getLanguageString(R.string.set_vision_tips2)
                }
                else -> {
                    GlideUtils.setImageUrl(R.drawable.listen_banner2, sayingBinding.bannerImage)
                    sayingBinding.bannerText.text =
                        LanguageUtils.getLanguageString(R.string.set_vision_tips3)


                }
            }
        }

        val bannerView = mDatabinding.bannerView
        val indicatorView = mDatabinding.indicatorView
        // Forwards scroll offsets and selections to the indicator so its slider follows the pager.
        bannerView.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                XLog.i("onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d", position, positionOffset, positionOffsetPixels)
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==%d  ", position)
                indicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        indicatorView.setSliderColor(
            ViewColorUtils.getColor(R.color.black),
            ViewColorUtils.getColor(R.color.color_FF961C)
        )
        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        indicatorView.setSliderWidth(
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_14)
        )
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        // The indicator's page count comes from the same list the adapter reports through
        // `getTruthCount`, so the two stay equal.
        indicatorView.setPageSize(vList.size)
        indicatorView.notifyDataChanged()

        bannerView.setAdapter(object : BannerPagerAdapter(false) {
            override fun getTruthCount(): Int {
                return vList.size
            }

            // Returns the prebuilt view from `vList` by index, so the position must stay below
            // `vList.size`.
            override fun getItem(container: ViewGroup, position: Int): View {
                return vList[position]
            }
        })
    }


    override fun initData() {
        mViewModel.disposableData()
    }

    override fun switchLanguage() {
    }

    override fun initClick() {
        mDatabinding.switchBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Outside debug mode, a missing socket connection closes the screen and shows a
                // toast instead of sending anything.
                if (!MmkvManager.photoDebug && !SocketManager.getInstance().isConnect) {
                    finish()
                    ToastUtils.showFailedSpecial(LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips))
                    return
                }
                if (!MmkvManager.photoDebug) {
                    // When `BRAIN_MODEL` equals 18000, the command is not sent and a failure toast
                    // is shown.
                    if (SocketManager.getInstance().BRAIN_MODEL==18000){
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_lovely_to_charge,LanguageUtils.getLanguageString(R.string.voice_lan_set)))
                        return
                    }
                    showLoading("")
                    // Sends the inverse of the current flag without changing `image_text`, so the
                    // switch stays as it was until a successful reply arrives.
                    mViewModel.sendLoonaVisionCommand(if (image_text == 0) 1 else 0)
                    // Queues timeout message 1 for 5000 ms; while it is still queued, the observer
                    // treats a reply as belonging to this request.
                    initHandler().sendEmptyMessageDelayed(1, 5000)

                } else {
                    setSwitchBg()
                }
            }
        })
    }


    /**
     * Creates the handler lazily and reuses it; any message it receives is handled as a timeout,
     * which hides loading and shows the failure toast.
     */
    private fun initHandler(): Handler {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    dismissLoading()
                    setSaveDataFail()
                }
            }
        }
        return handler!!
    }

    override fun createObserver() {
        // Loading is hidden on every reply, but a reply that arrives after the timeout has fired
        // finds no message 1 and is otherwise ignored.
        mViewModel.listenResult.observe(this) {
            dismissLoading()
            if (initHandler().hasMessages(1)) {
                initHandler().removeMessages(1)
                // Only 0 counts as success. For example, with the flag at 0 the app sends 1; a
                // reply of 0 flips the flag to 1 and saves it, while any other reply or null shows
                // the failure toast.
                if (it != null && it == 0) {
                    ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                    setSwitchBg()
                    if (robotSystemInfoBean != null) {
                        // Writes the flipped flag back into the bean and re-serializes it to MMKV,
                        // so the next `initView` starts from the new state.
                        robotSystemInfoBean!!.image_text = image_text
                        MmkvManager.loonaSystemData = JsonTricks.getSimpleString(robotSystemInfoBean)
                    }
                } else setSaveDataFail()
            }
        }

    }

    private fun setSwitchBg() {
        // Flips 0 to 1 and any other value to 0, then redraws the switch and its description.
        image_text = if (image_text == 0) 1 else 0
        mDatabinding.switchBg.setImageResource(if (image_text == 1) R.drawable.switch_open else R.drawable.switch_off)
        mDatabinding.switchBg.contentDescription=LanguageUtils.getLanguageString(if (image_text == 1) R.string.pb_open else R.string.pb_close)
    }

    private fun setSaveDataFail() {
        XLog.i("setSaveDataFail")
        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.loona_setting_lg_failed))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout so it cannot fire toasts after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loona_vision
    }
}
