package com.lanbera.cutedogbot.home.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.widget.GuideHollowOutView
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {


    //引导操作相关
    private var guideHollowOutView: GuideHollowOutView?=  null
    private var hollowImage: AppCompatImageView? = null
    private var handImage: AppCompatImageView? = null
    private var hollowTips: AppCompatTextView? = null
    private var setLoonaWifiCloseImage: AppCompatImageView? = null
    //0  设置页  1 连接页
    private  var loonaType:Int = 0
    //os系统
    @JvmField
    var osType = 0

    private fun observeMonitorDeviceUtils() {
        MonitorDeviceUtils.getOsTextStateChange().observeForever { s ->
            s?.let {
                osType = it
                showConnectStatus()
            }
        }
        //解决重复订阅问题、
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.getOsTextStateChange())
        mViewModel.wifiInfoEvent.observe(this@MainActivity) { wifiName ->
            showConnectWifiDialog(wifiName)
        }
    }



    private fun devicesConnectStatus(status: Int) {
        // Any status other than 1 counts as disconnected. The mode resets to -1 and llConnectOs
        // slides back.
        if (1 != status) {
            //断开连接
            if (currentTab == 1) {
                disconnectStopStatus()
            }
            //初始化模式为-1
            mViewModel.setCurrentMode(-1)
            mViewModel.setBoxTranslationXAnimation(mDatabinding.llConnectOs, 0f, 1f,
                200, 0)
        }
    }
    /*
 连接状态
 */
    private fun showConnectStatus() {
        // Statuses 1 to 3 switch the page here. For status 4, connectSuccess does the work, and it
        // stops early if the socket is not connected.
        mViewModel.observeMonitorDeviceUtils(mDatabinding, osType) { status ->
            currentRobotConnectStatus = status
            cancelAnimation()
            when (status) {
                1 -> {
                    connectStatus1()
                    switchPag(0)
                }
                2 -> {
                    connectStatus2()
                    switchPag(0)
                    ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
                    //机器人、os处于断开连接状态
                    devicesConnectStatus(2)
                }
                3 -> {
                    connectStatus3()
                    switchPag(1, 1, 2)
                }
                4 -> {
                    connectSuccess()
                }
            }
        }
    }

    //引导遮罩：设置页提示设置wifi，连接页提示连接
    private fun guideLoonaSettingWifi() {
        val paddingSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)

        //提示框高度
        val connectOsHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_60)
        //剩余高度
        val residueHeight = screenHeight - (screenHeight - mDatabinding.llConnectOs.top)
        XLog.i("residueHeight==$residueHeight" + "   dp60==" + connectOsHeight+"    loonaType=="+loonaType)
        if(loonaType == 0){
            // The mask and the hollow image are built only once, and only in setting mode. If the
            // first call is in connect mode, they stay null and the later visibility calls on them
            // do nothing.
            if (guideHollowOutView == null) {
                guideHollowOutView = GuideHollowOutView(this@MainActivity).apply {
                    this.setBackgroundColor(ViewColorUtils.getColor(R.color.black_translucent_50))
                }
                val padding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                //计算字体控件区域、为了可以穿透
                val location = intArrayOf(
                    mDatabinding.llConnectOs.left - padding, mDatabinding.llConnectOs.top - padding ,
                    mDatabinding.llConnectOs.right + padding, mDatabinding.llConnectOs.bottom)
                guideHollowOutView?.setLocation(location)
                //当引导布局时 被穿透区域
                guideHollowOutView!!.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        //穿透区域内不拦截触摸
                        return !(x >= location[0] && x <= location[2] && y >= location[1] && y <= location[3])
                    }
                })

                val params = ViewGroup.LayoutParams(-1, -1)
                mDatabinding.constraintLayout.addView(guideHollowOutView, params)
                hollowImage = AppCompatImageView(this@MainActivity).apply {
                    setScaleType(ImageView.ScaleType.FIT_XY)
                }


                //初始化镂空图片所在位置
                val imageParams = ConstraintLayout.LayoutParams(
                    mDatabinding.llConnectOs.width + paddingSize,
                    mDatabinding.llConnectOs.getHeight() + padding
                )
                //悬浮布局框 填充图片显示
                GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_image, hollowImage)
                hollowImage?.setLayoutParams(imageParams)
                hollowImage?.setId(View.generateViewId())
                //对齐被穿透布局
                imageParams.startToStart = mDatabinding.llConnectOs.id
                // These constraints still take effect because hollowImage holds this same params
                // object and is added to the layout only afterwards.
                imageParams.endToEnd = mDatabinding.llConnectOs.id
                imageParams.bottomToBottom = mDatabinding.llConnectOs.id
                mDatabinding.constraintLayout.addView(hollowImage)
            }

        }



        // The tip, hand and close views are built once. Later calls reuse them and show them
        // again. In setting mode that also clears the stored wifi-guide flag through
        // changeGuideHollowOutView.
        if (hollowTips == null) {
            //初始化提示文案
            val params = ConstraintLayout.LayoutParams(-2, connectOsHeight)
            hollowTips = AppCompatTextView(this@MainActivity).apply {
                setBackground( ViewLayoutUtils.getDrawable(this@MainActivity, R.drawable.home_loona_os_bg))
            }
            hollowTips?.setId(View.generateViewId())
            hollowTips?.setGravity(Gravity.CENTER)
            hollowTips?.setPadding(paddingSize,0,paddingSize,
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
            ViewLayoutUtils.setTextSize(this,hollowTips ,R.dimen.sp_12)
            hollowTips?.setTextColor(ViewColorUtils.getColor(R.color.color_284AB8))
            hollowTips?.setLayoutParams(params)
            mDatabinding.constraintLayout.addView(hollowTips)

            //手掌控件
            handImage = AppCompatImageView(this@MainActivity)
            // The hand is twice paddingSize tall.
            val handParams = ConstraintLayout.LayoutParams( ViewLayoutUtils.getDimensionDp(R.dimen.dp_108), paddingSize+paddingSize)
            handImage?.setLayoutParams(handParams)
            handParams.startToStart = hollowTips!!.id
            handParams.endToEnd = hollowTips!!.id
            handParams.topToBottom = hollowTips!!.id
            GlideUtils.setImageResNoMemoryCache(R.drawable.icon_hollow_hand_image, handImage)
            mDatabinding.constraintLayout.addView(handImage)

            //关闭控件
            val  closeSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_22)
            setLoonaWifiCloseImage = AppCompatImageView(this@MainActivity)
            val closeParams = ConstraintLayout.LayoutParams( closeSize, closeSize)
            // Pairing start and end with the tip's end edge, and top and bottom with its top edge,
            // centres the close button on the tip's top-end corner.
            closeParams.startToEnd = hollowTips!!.id
            closeParams.endToEnd = hollowTips!!.id
            closeParams.bottomToTop = hollowTips!!.id
            closeParams.topToTop = hollowTips!!.id
            setLoonaWifiCloseImage?.setLayoutParams(closeParams);
            setLoonaWifiCloseImage?.setImageResource(R.drawable.icon_photo_close);
            mDatabinding.constraintLayout.addView(setLoonaWifiCloseImage);
            setLoonaWifiCloseImage?.setOnClickListener {
                changeGuideHollowOutView();
            }

        }else{
            changeGuideHollowOutView(View.VISIBLE)
        }

        // The same LayoutParams object is changed in place, then set again below so the new
        // anchors and margins are applied.
        val hollowParams = hollowTips?.getLayoutParams()

        //判断masker的位置
        if(loonaType == 0){
            //重新添加，使提示控件位于最上层
            mDatabinding.constraintLayout.removeView(hollowTips)
            mDatabinding.constraintLayout.removeView(handImage)
            mDatabinding.constraintLayout.removeView(setLoonaWifiCloseImage)
            mDatabinding.constraintLayout.addView(hollowTips)
            mDatabinding.constraintLayout.addView(handImage)
            mDatabinding.constraintLayout.addView(setLoonaWifiCloseImage)
            //默认距离
            var paddingInt = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
            //剩余距离不够,自动调盾距离
            if(residueHeight<connectOsHeight){
                //加上需要调盾的距离
                paddingInt = paddingInt+(connectOsHeight-residueHeight)
            }
            guideHollowOutView?.setVisibility(View.VISIBLE)
            hollowImage?.setVisibility(View.VISIBLE)
            hollowTips?.setText(LanguageUtils.getLanguageString(R.string.hm_loonawifi_tips))
            if (hollowParams is ConstraintLayout.LayoutParams) {
                val lp = hollowParams
                lp.startToEnd = hollowImage!!.id
                lp.bottomToTop = hollowImage!!.id
                // A negative bottom margin pulls the tip down over its anchor. When the space
                // above the bar is smaller than the tip height, the shortfall is added. For
                // example, with 30px of space and a 60px tip, the margin grows by 30px.
                lp.bottomMargin = -paddingInt
                lp.marginStart = -ViewLayoutUtils.getDimensionDp(R.dimen.dp_25)
            }
            // In setting mode the close button stays hidden, because the mask closes itself after
            // 5 seconds.
            setLoonaWifiCloseImage?.setVisibility(View.GONE)
            /**
             * 5秒后自动关闭提示遮罩
             */
            delayHandler.sendEmptyMessageDelayed(LOONAWIFICLOSE_WHAT,5000)
        }else{
            hollowTips?.setText(LanguageUtils.getLanguageString(R.string.hm_connect_tips))
            guideHollowOutView?.setVisibility(View.GONE)
            hollowImage?.setVisibility(View.GONE)
            //默认距离
            var paddingInt = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            //剩余距离不够,自动调盾距离
            if(residueHeight<connectOsHeight){
                //加上需要调盾的距离
                paddingInt = paddingInt+(connectOsHeight-residueHeight)
            }
            if (hollowParams is ConstraintLayout.LayoutParams) {
                val lp = hollowParams
                lp.startToEnd = mDatabinding.llConnectOs.id
                lp.bottomToTop = mDatabinding.llConnectOs.id
                lp.bottomMargin = -paddingInt
                lp.marginStart = -ViewLayoutUtils.getDimensionDp(R.dimen.dp_13)
            }
        }
        hollowTips?.setLayoutParams(hollowParams);




    }

    //关闭镂空层
    private fun changeGuideHollowOutView(visibility:Int=View.GONE){
        XLog.i("changeGuideHollowOutView    visibility=="+visibility)
        // Only setting mode clears the stored flag. Hiding the connect tip leaves it as it is.
        if(loonaType == 0){
            MmkvManager.setHomeSettingLoonaWifi(0)
        }
        setLoonaWifiCloseImage?.setVisibility(visibility)
        handImage?.setVisibility(visibility)
        hollowImage?.setVisibility(visibility)
        hollowTips?.setVisibility(visibility)
        guideHollowOutView?.setVisibility(visibility)
    }
    //引导连接Loona
    fun guideConnectLoona(){
        // Nothing in this class sets loonaType back to 0, so later guides stay in connect mode.
        loonaType = 1
        guideLoonaSettingWifi()
    }


    private fun connectSuccess() {
        if(!SocketManager.getInstance().isConnect){
            return
        }
        changeGuideHollowOutView()
        isShowVoltage(View.VISIBLE)
        val barinElectricity = SocketManager.getInstance().BRAIN_ELECTRICITY
        XLog.i("连接成功后当前电量$barinElectricity")
        //动画显示电量
        if(barinElectricity!=0){
            mViewModel.powerIcon(barinElectricity,mDatabinding.ivVoltage)
        }else{
            mDatabinding.ivVoltage.setImageResource(R.drawable.icon_home_loading)
            startVoltageAnimation(mDatabinding.ivVoltage)
        }
        // TextUtils.isEmpty covers both null and empty. In either case the stored wifi name is
        // used instead of lastSsid.
        mDatabinding.tvConnectStatus.setText(if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.getWifiName() else MonitorDeviceUtils.lastSsid)
        connectStatus4()
        switchPag(3, 1, 3)
        currentRobotConnectStatus = 4
        //机器人、Loona处于连接状态
        devicesConnectStatus(1)
    }

}
