/*
 * Shows and toggles the robot's auto_gpt setting, with a two-page help banner above the switch.
 * initView reads the cached system info JSON from MMKV into auto_gpt and draws the switch from it.
 * A click sends the flipped value through the view model and posts a 5-second timeout message
 * (what 1) on a main-thread Handler. createObserver acts on a reply only while that message is
 * still pending. A success reply flips auto_gpt, redraws the switch and writes the value back into
 * the cached JSON. In photo-debug mode the switch flips locally and nothing is sent.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.BannerView
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityGptSettingBinding
import com.lanbera.cutedogbot.databinding.InitiativeListenBannerItemBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.GptSettingViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.banner.IndicatorViews
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class GptSettingActivity : BaseCommonTitleActivity<ActivityGptSettingBinding,GptSettingViewModel>(){





    /**
     * Parsed copy of the cached system info. When it is null, a successful toggle still updates
     * the screen but nothing is written back to MMKV.
     */
    var robotSystemInfoBean: RobotSystemInfoBean? = null
    /**
     * 1 means on and 0 means off. It stays 1 when no cached info parses. It decides both the
     * switch image and the value sent on the next click.
     */
    var auto_gpt = 1
    override fun initView() {
        super.initView()
        robotSystemInfoBean = MmkvManager.getLoonaSystemData().run {
            XLog.i("当前获取到的数据+$this")
            JsonTricks.getSimpleObject(this,RobotSystemInfoBean::class.java)
        }
        robotSystemInfoBean?.run {
            this@GptSettingActivity.auto_gpt = this.auto_gpt
        }

        mDatabinding.listenText.text=LanguageUtils.getLanguageString(R.string.set_loona_gpt_title)
        GlideUtils.setImageResNoMemoryCache(R.drawable.icon_gptlisten,mDatabinding.listenImage)
        titleText.text=LanguageUtils.getLanguageString(R.string.set_loona_gpt_title)
        setSwitchType()
        val imageViews = mutableListOf<View>()
        // Builds exactly two page views up front. Index 0 and index 1 pick the image and text. The
        // second text is formatted with the two OsUtils values.
        for (i in 0..1){
            val inflate = InitiativeListenBannerItemBinding.inflate(layoutInflater, null, false)
            imageViews.add(inflate.root)
            ViewLayoutUtils.setMovementMethod(inflate.bannerText)
            when(i){
                0->{
                    GlideUtils.setImageUrl(R.drawable.gpt_listen_banner1,inflate.bannerImage)
                    inflate.bannerText.text=LanguageUtils.getLanguageString(R.string.set_loona_gpt_tips1)
                }
                1->{
                    GlideUtils.setImageUrl(R.drawable.gpt_listen_banner2,inflate.bannerImage)
                    inflate.bannerText.text=LanguageUtils.getLanguageString(R.string.set_loona_gpt_tips2,
                        OsUtils.getSettingGptChat1(),OsUtils.getSettingGptChat2())
                }
            }
        }

        val bannerView: BannerView = mDatabinding.bannerView
        val indicatorViews: IndicatorViews = mDatabinding.indicatorView
        bannerView.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                XLog.i("onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d",
                    position,positionOffset,positionOffsetPixels)
                indicatorViews.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==%d  ",position)
                indicatorViews.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Page count comes from imageViews, and getItem returns the prebuilt view at realPosition,
        // so the same two views are reused rather than inflated per page.
        val bannerPagerAdapter: BannerPagerAdapter =
            object : BannerPagerAdapter(false) {
                override fun getTruthCount(): Int {
                    return imageViews.size
                }

                override fun getItem(container: ViewGroup, realPosition: Int): View {
                    return imageViews[realPosition]
                }
            }


        indicatorViews.setSliderColor(ViewColorUtils.getColor(R.color.black), ViewColorUtils.getColor(R.color.color_FF961C))
        indicatorViews.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        indicatorViews.setSliderWidth(
            ViewLayoutUtils.getDimensionDp( R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp( R.dimen.dp_14)
        )
        indicatorViews.setSlideMode(4)
        indicatorViews.setIndicatorStyle(4)
        // The indicator's page count must match the adapter's count (2), or the slider and the
        // pages drift apart.
        indicatorViews.setPageSize(imageViews.size)
        indicatorViews.notifyDataChanged()
        // The adapter is assigned last, after the listener and the indicator are fully set up.
        bannerView.adapter=bannerPagerAdapter
    }

    override fun initData() {
        mViewModel.disposableData()
    }

    override fun switchLanguage() {

    }

    override fun initClick() {
        mDatabinding.switchBg.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                val photoDebug = MmkvManager.getPhotoDebug()
                // The toggle is allowed when the debug flag is set or the socket is connected.
                // Otherwise the screen closes and a no-connection toast is shown.
                if(photoDebug|| SocketManager.getInstance().isConnect()){
                    val brainModel = SocketManager.getInstance().BRAIN_MODEL
                    // When the socket's BRAIN_MODEL equals 18000, the toggle is refused with a
                    // failure toast and nothing is sent.
                    if(brainModel== 18000){
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.game_lovely_to_charge,
                            LanguageUtils.getLanguageString(R.string.voice_lan_set)))
                    }else{
                        if(!photoDebug){
                            // Sends the opposite of the current state but leaves auto_gpt
                            // unchanged until a reply confirms it. For example, auto_gpt 1 sends
                            // 0.
                            val value = if(auto_gpt == 1) 0 else 1
                            showLoading("")
                            mViewModel.sendGptSettingCommand(value)
                            // Treat a missing reply within 5 seconds as a failure
                            initHandler().sendEmptyMessageDelayed(1,5*1000)
                        }else{
                            // This debug path only changes local state. Nothing is sent or saved
                            // to MMKV.
                            auto_gpt = if(auto_gpt == 0) 1 else 0
                            setSwitchType()
                        }
                    }
                }else{
                    finish()
                    ToastUtils.showFailedSpecial(LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips))

                }
            }
        })
    }

    /**
     * Created lazily by initHandler and cleared in onDestroy.
     */
    private var handler: Handler?=null

    private fun initHandler():Handler{
        if(handler == null){
            handler=object :Handler(Looper.getMainLooper()){
                // Runs only when message 1 was not removed by a reply within 5 seconds, so it
                // reports failure.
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
        mViewModel.listenResult.observe(this){
            dismissLoading()
            // A pending message 1 means a request is still outstanding. A reply that arrives after
            // the timeout has fired, or with no request sent, only dismisses the loading view.
            if(initHandler().hasMessages(1)){
                initHandler().removeMessages(1)
                // Only a reply of 0 counts as success. Null or any other value shows the failure
                // toast.
                if(it!=null&&it==0){
                    ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                    // Flips rather than storing the sent value. For example, auto_gpt 1 sends 0,
                    // and a reply of 0 sets auto_gpt to 0.
                    auto_gpt = if(auto_gpt==0) 1 else 0
                    setSwitchType()
                    if(null != robotSystemInfoBean){
                        robotSystemInfoBean!!.auto_gpt = auto_gpt
                        // Writes the whole bean back, so the other cached fields keep their
                        // current values alongside the new auto_gpt.
                        val jsonString = JsonTricks.getSimpleString(robotSystemInfoBean!!)
                        MmkvManager.setLoonaSystemData(jsonString)
                    }
                }else{
                    setSaveDataFail()
                }
            }
        }
    }


    /**
     * Any value other than 1 draws the off image and the "unopened" accessibility text.
     */
    private fun setSwitchType(){
        mDatabinding.switchBg.setImageResource(
            if(auto_gpt== 1)
                R.drawable.switch_open
            else
                R.drawable.switch_off
        )
        mDatabinding.switchBg.contentDescription=
            LanguageUtils.getLanguageString(if(auto_gpt == 1) R.string.pb_open else R.string.pb_unopen)
    }

    /**
     * Shared by the timeout path and the non-zero reply path.
     */
    private fun setSaveDataFail(){
        XLog.i("setSaveDataFail")
        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.loona_setting_lg_failed))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so it cannot show a toast or touch the loading view after the
        // screen is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler=null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gpt_setting
    }
}
