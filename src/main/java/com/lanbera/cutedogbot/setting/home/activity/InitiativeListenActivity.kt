/*
 * Shows the robot's active-listening switch and a two-page help banner. The starting state comes
 * from the system info cached in MMKV. A tap sends the opposite state through the view model,
 * shows a loading dialog and queues a 5-second timeout message on a main-thread handler. The
 * result observer acts only while that timeout message is still pending, so a reply that arrives
 * after the timeout is dropped. A success flips the switch and writes the new value back to the
 * cache.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.BannerView
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityInitiativeListenBinding
import com.lanbera.cutedogbot.databinding.InitiativeListenBannerItemBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.InitiativeListenViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils.getLanguageString
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 *  主动聆听页面
 */
class InitiativeListenActivity : BaseCommonTitleActivity<ActivityInitiativeListenBinding, InitiativeListenViewModel>() {

    /**
     * Parsed copy of the cached system info, kept so that a confirmed change can be written back
     * into it. When parsing gives null, a successful change updates only the switch and nothing is
     * saved.
     */
    var robotSystemInfoBean: RobotSystemInfoBean? = null
    /**
     * Current switch state: 2 means on, and any other value is drawn as off. It stays at 1 unless
     * the cached info supplies a value.
     */
    var listen_actively = 1

    override fun createObserver() {
        // A result of 0 counts as success; any other value, or null, shows the failure toast.
        mViewModel.listenResult.observe(this, { isSuccess ->
            dismissLoading()
            // Message 1 is the timeout queued in initClick. If it has already fired, the failure
            // was already reported, so a late reply only closes the loading dialog.
            if (initHandler().hasMessages(1)) {
                initHandler().removeMessages(1)
                if (isSuccess != null && isSuccess == 0) {
                    ToastUtils.showSuccessSpecial(getLanguageString(R.string.loona_setting_lg_success))
                    // Flips the local value instead of reading back the status that was sent. For
                    // example, 1 becomes 2, which turns the switch on.
                    listen_actively = if (listen_actively == 2) 1 else 2
                    setSwitchType()
                    robotSystemInfoBean?.let {
                        it.listen_actively =listen_actively
                        // The bean is serialized and stored, so the next opening of this page
                        // starts from the new state.
                        val info =  JsonTricks.getSimpleString(it)
                        MmkvManager.setLoonaSystemData(info)
                    }
                }else{
                    setSaveDataFail()
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        /**获取聆听指令 2 打开 1 关闭*/
        val robotInfo = MmkvManager.getLoonaSystemData()
        XLog.i("当前获取到的数据+"+robotInfo)
        // The view starts from whatever listen_actively the cache holds. With no parsed bean, the
        // default of 1 shows the switch as off.
        robotSystemInfoBean =  JsonTricks.getSimpleObject(robotInfo, RobotSystemInfoBean::class.java)
        robotSystemInfoBean?.apply {
        this@InitiativeListenActivity.listen_actively = this.listen_actively
        }
        GlideUtils.setImageResNoMemoryCache(R.drawable.icon_listen_imag, mDatabinding.listenImage )
        mDatabinding.listenText.text = getLanguageString(R.string.set_listen_open)
        titleText.text = getLanguageString(R.string.set_listen_open)
        setSwitchType()
        // Both banner pages are inflated once and returned by index from the adapter. The loop
        // range therefore fixes how many pages exist.
        val datalist = ArrayList<View>()
        for (position in 0..1){//...R.layout.initiative_listen_banner_item
            val item =  InitiativeListenBannerItemBinding.inflate(layoutInflater,null,false)
            datalist.add(item.root)
            ViewLayoutUtils.setMovementMethod(item.bannerText as TextView)
            when(position){
                0->{ GlideUtils.setImageUrl(R.drawable.listen_banner1, item.bannerImage as ImageView)
                    item.bannerText.text = getLanguageString(R.string.set_listen_open_help1)
                }
                1->
                {  GlideUtils.setImageUrl(R.drawable.listen_banner2, item.bannerImage as ImageView)
                    item.bannerText.text = getLanguageString(R.string.set_listen_open_help2)
                }
            }
        }
        val bannerView: BannerView = mDatabinding.bannerView
        val pagerViews = mDatabinding.indicatorView

        // Forwards banner paging to the indicator so its slider follows the visible page.
        bannerView.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                XLog.i("onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d",position,positionOffset,positionOffsetPixels)
                pagerViews.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==%d  ",position)
                pagerViews.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        val bannerPagerAdapter: BannerPagerAdapter = object : BannerPagerAdapter(false) {
            // The adapter and the indicator's pageSize both take their count from datalist, so
            // they stay at the same two pages.
            override fun getTruthCount(): Int {
                return datalist.size
            }
            override fun getItem(container: ViewGroup, position: Int): View {
                return datalist[position]
            }

        }

        pagerViews!!.setSliderColor(ViewColorUtils.getColor(R.color.black), ViewColorUtils.getColor(R.color.color_FF961C))
        pagerViews!!.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        pagerViews!!.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        pagerViews!!.setSlideMode(4)
        pagerViews!!.setIndicatorStyle(4)
        pagerViews!!.pageSize = datalist.size
        pagerViews!!.notifyDataChanged()
        bannerView.setAdapter(bannerPagerAdapter)
    }

    override fun initData() {
        mViewModel.disposableData()
    }

    override fun initClick() {
        mDatabinding.switchBg.setOnClickListener(object :MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {

                // In photo-debug mode the connection check and the robot round trip are both
                // skipped, and the switch only changes locally.
                if(!MmkvManager.getPhotoDebug()){
                    if(!SocketManager.getInstance().isConnect()) {
                        finish()
                        ToastUtils.showFailedSpecial(getLanguageString(R.string.cn_empty_connect_tips))
                        return
                    }
                }
                val allIn =  SocketManager.getInstance().BRAIN_MODEL
                // While BRAIN_MODEL equals 18000, the change is refused with a toast and nothing
                // is sent.
                if (allIn == 18000) {
                    ToastUtils.showFailed(getLanguageString(R.string.game_lovely_to_charge,getLanguageString(R.string.voice_lan_set)))
                    return
                }
                // The requested state is the opposite of the current one. On (2) requests 1, and
                // off (1 or any other value) requests 2.
                var  status = if(listen_actively == 2) 1 else 2
                if(!MmkvManager.getPhotoDebug()){
                    showLoading("")
                    mViewModel.sendListenCommand(status)
                    // Queues the 5000 ms timeout, which createObserver removes when a result
                    // arrives in time.
                    initHandler().sendEmptyMessageDelayed(1,5000)
                }else{
                    listen_actively = if(listen_actively == 2) 1 else 2
                    setSwitchType()
                }

            }

        })
    }

    private var handler: Handler? = null
    /**
     * Lazily creates a main-looper handler whose only job is the timeout. Any message it handles
     * closes the loading dialog and shows the failure toast.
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

    /**
     * Redraws the switch image and its accessibility text from listen_actively, treating only 2 as
     * on.
     */
    private fun setSwitchType(){
        mDatabinding.apply {
            switchBg.setImageResource(
                if (listen_actively == 2){
                    R.drawable.switch_open
                }else{
                    R.drawable.switch_off})
            switchBg.contentDescription = getLanguageString(
                if (listen_actively == 2){
                    R.string.pb_open
                }else{
                    R.string.pb_unopen})
        }
    }

    private fun setSaveDataFail(){
        XLog.i("setSaveDataFail")
        ToastUtils.showFailed(getLanguageString(R.string.loona_setting_lg_failed))
    }

    override fun switchLanguage() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so that it cannot show toasts after the page is gone. Clearing
        // the field makes any later initHandler call build a new handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_initiative_listen
    }

}
