package com.lanbera.cutedogbot.home.activity

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.GridBuilder
import com.aliya.adapter.divider.ListBuilder
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.constant.AppConstant
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.home.adapter.HomeExpandAdapter
import com.lanbera.cutedogbot.home.adapter.HomeNewAdapter
import com.lanbera.cutedogbot.home.adapter.HomePopAdapter
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.jetty.JettyServer
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {
    private var animation: Animation? = null
    private var currentMode = 0
    /**
     * A value of 1 switches the item click handling to the tab 1 behaviour.
     */
    private var currentTab = 0

    var homeNewAdapter: HomeNewAdapter? = null
        private set
    private var mAdapterDetails: HomePopAdapter? = null
    private var mAssistAdapter: HomeExpandAdapter? = null
    private var homePopDecorAdapter: DecorAdapter? = null
    private var homeManager: LinearLayoutManager? = null
    private var assistManager: GridLayoutManager? = null
    private var tabBean0List: MutableList<HomeNewBean>? = null
    var tabBean1List: MutableList<HomeNewBean>? = null
        private set
    private var mainGameList: MutableList<HomeHeadBean>? = null
    private var miniGameList: MutableList<HomeHeadBean>? = null
    private var flutterGameList: MutableList<HomeHeadBean>? = null
    private var assistList: MutableList<HomeHeadBean>? = null

    private fun initHomeBg(){
        val ivBg = findViewById<AppCompatImageView>(R.id.iv_bg)

        val bgDir = File(Constant.USER_HOME_BG_IMAGE_PATH)
        var userBgPicPath = ""
        // list() returns null when the path is missing or unreadable, and its order is not
        // defined. Only the first entry found is used.
        bgDir.list()?.let {
            if (bgDir.exists() && bgDir.isDirectory && it.isNotEmpty()){
                userBgPicPath = it[0]
            }
        }

        if (TextUtils.isEmpty(userBgPicPath)){
            GlideUtils.setImageResNoMemoryCache(R.drawable.home_new_bg, ivBg)
        }else{
            // list() gives bare names, so the full path is rebuilt from the directory.
            GlideUtils.setImagePathNoMemoryCache(bgDir.path + File.separator + userBgPicPath, ivBg)
        }
    }

    /**
     * Each tag must match the tag the dialog was shown with. Dismissing a tag that is not showing
     * has no effect here.
     */
    private fun closeDialog() {
        dismissDialog(null, "stop_server")
        dismissDialog(null, "rest_data")
        dismissDialog(null, "TAG_CONTROL_INNERCONTROL")
        dismissDialog(null, "controlRemoteDialog")
        dismissDialog(null, "LOONA_CONNECT_CONTINUE_GAME_DIALOG")

        dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
        dismissDialog(null, "SETTING_LOONA_LISTEN")
        dismissDialog(null, "RESERTWIFI")
        dismissDialog(null, "HOME_MODEL_STATUS")
    }

    override fun initData() {
        // The listener is built and registered on the IO dispatcher, so its callback keeps no
        // reference to a view and only reports the state through EventBus.
        lifecycleScope.launch(Dispatchers.IO) {
            deviceListener = SocketManager.DeviceListener {
                // On disconnect the cached best search result loses its IP. It is cleared only
                // when it is present and not already empty.
                if (SocketManager.getInstance().isDeviceConnect == SocketManager.DEVICE_DISCONNECT
                        && null != JettyServer.bestSearchResult
                        && !JettyServer.bestSearchResult.ip.isNullOrEmpty()
                ) {
                    JettyServer.bestSearchResult.ip = ""
                }
                // A pooled Message carries the state. Connected and disconnected map to their own
                // broadcasts, and any other state is reported as the wifi broadcast.
                val data = Message.obtain()
                if (SocketManager.getInstance()
                                .isDeviceConnect == SocketManager.DEVICE_CONNECTED
                ) {
                    data.what = AppConstant.BROADCAST_DEVICE_CONNECTED
                } else if (SocketManager.getInstance().isDeviceConnect == SocketManager
                                .DEVICE_DISCONNECT
                ) {
                    data.what = AppConstant.BROADCAST_DEVICE_DISCONNECT
                    // Only a disconnect clears the remembered SSID and triggers a wifi state
                    // refresh.
                    currentWifiSsid = ""
                    MonitorDeviceUtils.changeWifiState()
                } else {
                    data.what = AppConstant.BROADCAST_DEVICE_WIFI
                }
                EventBus.getDefault().post(data)
            }
            SocketManager.getInstance().addDeviceListener(deviceListener)
        }

        CrashReport.setUserId(MmkvManager.userId.toString())
        // This runs before the lists are handed to the view model and adapters below, which
        // receive whatever each field holds at that moment.
        setAllList()

        mViewModel.getTab1ListData(tabBean1List)
        mViewModel.setAssistList(assistList)
        homeNewAdapter = HomeNewAdapter(tabBean0List, this, object : HomeNewAdapter.OnOperateListener {
            override fun onItemClick(position: Int) {
                // The position indexes the adapter's own list and is not range-checked here.
                val gameBean = if (homeNewAdapter != null && homeNewAdapter?.getHomeBeanList() != null) {
                    homeNewAdapter?.getHomeBeanList()!![position]
                } else null
                gameBean?.oneBean?.let {
                    // On tab 1 a header tap opens a game panel; on any other tab it launches the
                    // item directly.
                    if (currentTab == 1) {
                        tabItemClick(it ,position)
                    } else {
                        itemClick(it, position)
                    }
                }
            }

            override fun onChildItemClick(parentId: Int, position: Int) {
                if (currentTab == 1) {
                    // parentId selects the row in tabBean1List. A child position past that row's
                    // twoBean size is ignored.
                    tabBean1List!![parentId].twoBean?.let {
                        if (it.size > position) itemClick(it[position], position)
                    }
                }
            }

            override fun onLongItemClick(parentId: Int, childPosition: Int) {

            }
        })
        homeManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDatabinding.rvPlay.layoutManager = homeManager
        mDatabinding.rvPlay.adapter = homeNewAdapter
        mDatabinding.rvPlay.addItemDecoration(
            ListBuilder(this)
                .setSpace(16f)
                .setMarginLeft(0f)
                .setMarginRight(0f)
                .build()
        )
        mAdapterDetails = HomePopAdapter( true,mainGameList, object : HomeNewAdapter.OnOperateListener{
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
            }

            override fun onLongItemClick(parentId: Int, childPosition: Int) {
                super.onLongItemClick(parentId, childPosition)
            }

            override fun onChildItemClick(parentId: Int, position: Int) {
                // A tap past the end of the current panel list is ignored.
                if (mAdapterDetails?.getBaseList() != null  && mAdapterDetails?.getBaseList()?.size!! <= position)return
                     val bean = mAdapterDetails?.getBaseList()!![position]
                     itemClick(bean!!, position)
            }

        })
        mDatabinding.mainGameRecyclerview.layoutManager = GridLayoutManager(this, 2)
        homePopDecorAdapter = DecorAdapter(mAdapterDetails)
        val height =  ViewLayoutUtils.getDimensionDp(R.dimen.dp_44).toInt()
        // Empty header view that spaces the top of the game list
        val view = View(this)
        // The header is a 44dp square used only as spacing above the grid.
        val layoutParams = ViewGroup.LayoutParams(height, height)
        view.layoutParams = layoutParams
        homePopDecorAdapter?.addHeaderView(view)
        mDatabinding.mainGameRecyclerview.adapter = homePopDecorAdapter
        mDatabinding.mainGameRecyclerview.scrollTo(0, 120)
        mDatabinding.mainGameRecyclerview.addItemDecoration(
            GridBuilder(this)
                .setSpace(8f)
                .build()
        )
        mAssistAdapter = HomeExpandAdapter(assistList, this, object : HomeNewAdapter.OnOperateListener {

            override fun onChildItemClick(parentId: Int, position: Int) {
                super.onChildItemClick(parentId, position)
            }

            override fun onLongItemClick(parentId: Int, childPosition: Int) {
                super.onLongItemClick(parentId, childPosition)
            }

            override fun onItemClick(position: Int) {
               mAssistAdapter!!.baseList.let{list ->
                   if (list.size > position) {
                       val gameBean = list[position]
                       gameBean?.let {
                           itemClick(it, position)
                       }
                   }
               }
            }
        })
        assistManager = GridLayoutManager(this, 2)
        postIsDisplay()
    }

    private fun tabItemClick(homeNewBean: HomeHeadBean, position: Int){
        // Only game ids 100, 102 and 105 open the panel. Any other id, or a missing panel adapter,
        // leaves the screen unchanged.
        if (homeNewBean.gameId == 100 ||
            homeNewBean.gameId == 102 ||
            homeNewBean.gameId == 105) {
            if (mAdapterDetails != null){
                when(homeNewBean.gameId){
                    100 -> {
                        // Only main games whose model equals the robot's current brain model get
                        // gameState 1; all others get 0, and null entries are skipped.
                        currentMode = SocketManager.getInstance().BRAIN_MODEL
                        mainGameList?.forEach {
                            if (it!= null){
                                if (it.model == currentMode){
                                    it.gameState = 1
                                }else{
                                    it.gameState = 0
                                }
                            }

                        }
                        mAdapterDetails?.setBaseList(mainGameList)
                        mDatabinding.mainGameTopTitle.text = LanguageUtils.getLanguageString(R.string.hm_maingames)
                    }
                    102 ->{
                        mAdapterDetails?.setBaseList(miniGameList)
                        mDatabinding.mainGameTopTitle.text = LanguageUtils.getLanguageString(R.string.hm_minigames)
                        // The new-game badge is cleared once. The flag is persisted through
                        // MmkvManager and only that header row is redrawn.
                        if (homeNewBean.isNewGame){
                            homeNewBean.isNewGame = false
                            MmkvManager.setHomeNewGameFirst(1)
                            homeNewAdapter?.notifyItemChanged(position)
                        }
                    }
                    105 ->{
                        mAdapterDetails?.setBaseList(flutterGameList)
                        mDatabinding.mainGameTopTitle.text = LanguageUtils.getLanguageString(R.string.hm_virtualgames)
                    }
                }
                // The whole backing list was swapped, so the panel needs a full refresh rather
                // than an item-level one.
                mAdapterDetails?.notifyDataSetChanged()
                setBoxTranslationXAnimation(mDatabinding.rvPlay, 300, mDatabinding.gameListLayout)
            }

        }
    }
    /**
     * Status 1 shows the gradient label, hides the voltage row and leaves the status text unset.
     */
    private fun connectStatus1() {
        val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20).toFloat()
        // Eight radii, two per corner and all set to 20dp, round every corner of the gradient
        // behind the robot label.
        ViewColorUtils.setGradientRadii(mDatabinding.ivRobotOs,
                intArrayOf(ViewColorUtils.getColor(R.color.color_71B1FF), ViewColorUtils.getColor(R.color.color_4885FF)),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))

        mDatabinding.llVoltage.visibility = View.GONE
        isShowVoltage(View.GONE)
        setRobotOsDrawable(R.drawable.icon_home_connect1)
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
    }

    /**
     * Status 2 is the offline state. It shows the last known SSID with an unlinked icon and stops
     * any running loading animation.
     */
    private fun connectStatus2() {
        val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20).toFloat()
        ViewColorUtils.setGradientRadii(mDatabinding.ivRobotOs,
                intArrayOf(ViewColorUtils.getColor(R.color.color_71B1FF), ViewColorUtils.getColor(R.color.color_4885FF)),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))

        mDatabinding.tvVoltage.visibility = View.VISIBLE
        isShowVoltage(View.GONE)
        mDatabinding.llVoltage.visibility = View.VISIBLE
        setRobotOsDrawable(R.drawable.icon_home_connect2)
        showBottomWifiIcon()
        // Falls back to the stored wifi name when no SSID has been seen in this session.
        mDatabinding.tvConnectStatus.text = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.wifiName else MonitorDeviceUtils.lastSsid
        mDatabinding.ivGroup.setImageResource(R.drawable.home_loona_bar_icon_unlink)
        mDatabinding.tvVoltage.text = LanguageUtils.getLanguageString(R.string.cn_connect_offline)
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
        cancelVoltageAnimation()
    }

    /**
     * Status 3 is the connecting state. The loading icon spins until another status replaces it.
     */
    private fun connectStatus3() {
        mDatabinding.ivRobotOs.background = null
        mDatabinding.tvVoltage.visibility = View.VISIBLE
        mDatabinding.llVoltage.visibility = View.VISIBLE
        setRobotOsDrawable()
        showBottomWifiIcon()
        mDatabinding.tvConnectStatus.text = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.wifiName else MonitorDeviceUtils.lastSsid
        isShowVoltage(View.GONE)
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
        mDatabinding.tvVoltage.text = LanguageUtils.getLanguageString(R.string.connect_linking)
        mDatabinding.ivGroup.setImageResource(R.drawable.icon_home_loading)
        startAnimation(mDatabinding.ivGroup)
        mDatabinding.tvVoltage.text = LanguageUtils.getLanguageString(R.string.connect_linking)
    }

    /**
     * Status 4 hides the voltage text and resets the displayed mode to the ground mode in the view
     * model.
     */
    private fun connectStatus4() {
        mDatabinding.ivRobotOs.background = null
        mDatabinding.llVoltage.visibility = View.VISIBLE
        setRobotOsDrawable(rightDrawable = R.drawable.icon_home_loona_os_1)
        showBottomWifiIcon()
        mDatabinding.tvConnectStatus.text = if (TextUtils.isEmpty(MonitorDeviceUtils.lastSsid)) MmkvManager.wifiName else MonitorDeviceUtils.lastSsid
        ViewLayoutUtils.setTextViewUnderline(mDatabinding.tvConnectStatus)
        mDatabinding.tvVoltage.visibility = View.GONE
        mDatabinding.ivGroup.setImageResource(R.drawable.icon_home_loona_mode_1)
        mViewModel.setCurrentMode(R.string.cn_mode_name_ground)
        mViewModel.setCurrentModeRes(R.drawable.icon_home_big_loona_mode_1)
    }

    /**
     * A resource id of 0 means no icon on that side. The top and bottom icons are always cleared,
     * so calling with no arguments removes every icon.
     */
    private fun setRobotOsDrawable(leftDrawable: Int = 0, rightDrawable: Int = 0) {
        val leftDrawablei = if (leftDrawable != 0) ContextCompat.getDrawable(this, leftDrawable) else null
        val rightDrawablei = if (rightDrawable != 0) ContextCompat.getDrawable(this, rightDrawable) else null
        mDatabinding.ivRobotOs.setCompoundDrawablesWithIntrinsicBounds(leftDrawablei, null, rightDrawablei, null)
    }

    /**
     * The animation is loaded once and reused for every later call. The linear interpolator gives
     * it a constant rate with no easing.
     */
    private fun startAnimation(view: View) {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.home_animal_loading)
            animation?.interpolator = LinearInterpolator()
        }
        view.startAnimation(animation)
    }

}
