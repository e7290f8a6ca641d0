package com.lanbera.cutedogbot.home.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.adapter.divider.GridBuilder
import com.aliya.adapter.divider.ListBuilder
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.debug.DeBugAllActivity
import com.lanbera.cutedogbot.debug.TestUseActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.home.adapter.HomeExpandAdapter
import com.lanbera.cutedogbot.home.adapter.HomeNewAdapter
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.ViewColorUtils

// This part wires up the click and touch listeners of the home screen and handles
// switching between its three tabs.
// Members used here but declared in the other parts of this class:
//   private fun changeGuideHollowOutView(i: Int) (with a default argument)
//   private fun setBoxTranslationXAnimation(exitView: View, duration: Int, showView: View)
//   private fun showModeStatusDialog()
class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>(MainViewModel::class.java) {
    // 0 互动  1 游戏  2 助手
    private var currentTab = 0
    private var homeNewAdapter: HomeNewAdapter? = null
    private var mAssistAdapter: HomeExpandAdapter? = null
    private var homeManager: LinearLayoutManager? = null//一整列
    private var assistManager: GridLayoutManager? = null

    private var tabBean1List: List<HomeNewBean>? = null
    private var tabBean0List: List<HomeNewBean>? = null
    private var assistList: List<HomeHeadBean>? = null

    private var currentRobotConnectStatus: Int = 0
    private val delayHandler: Handler

    private val LOONAWIFICLOSE_WHAT: Int

    private var currentMode: Int = 0
    override fun initClick() {
        mDatabinding.debug.setOnClickListener {
            startActivity(Intent(this, DeBugAllActivity::class.java))
        }

        mDatabinding.resetData.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, TestUseActivity::class.java))
            }
        })
        mDatabinding.usermedalBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                val intent = Intent(this@MainActivity, NewPersonalCenterActivity::class.java)
                intent.putExtra("isxunzhang", true)
                startActivity(intent)
            }
        })
        mDatabinding.homeCommunity.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, CommunityHomeActivity::class.java))
            }
        })
        mDatabinding.homeRightAssistant.setOnClickListener {
            XLog.i("mDatabinding.homeRightAssistant  currentTab==$currentTab")

            // Tapping the tab that is already active returns early. Without this guard, the
            // adapter and decoration would be rebuilt for nothing.
            if (currentTab == 2) return@setOnClickListener
            currentTab = 2
            mDatabinding.homeRightGame.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            mDatabinding.homeRightAssistant.setTextColor(ViewColorUtils.getColor(R.color.white))
            mDatabinding.homeRightInteraction.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            mDatabinding.homeRightGame.setBackgroundResource(R.drawable.home_right_game_nomor)
            mDatabinding.homeRightAssistant.setBackgroundResource(R.drawable.home_right_game_select)
            mDatabinding.homeRightInteraction.setBackgroundResource(R.drawable.home_right_game_nomor)
            // This tab uses the grid manager, while tabs 0 and 1 share the single-column
            // homeManager.
            mDatabinding.rvPlay.layoutManager = assistManager
            // Walk the indices from last to first so each removal leaves the lower indices
            // unchanged. Clearing every decoration first keeps spacing from stacking up each time
            // the tab is switched.
            for (i in mDatabinding.rvPlay.itemDecorationCount - 1 downTo 0) {
                mDatabinding.rvPlay.removeItemDecorationAt(i)
            }
            mDatabinding.rvPlay.addItemDecoration(
                GridBuilder(this@MainActivity)
                    .setSpace(8f)
                    .setIncludeEdge(true).build()
            )
            // The list is handed to the adapter before the adapter is attached to rvPlay.
            mAssistAdapter?.setBaseList(assistList)
            mDatabinding.rvPlay.adapter = mAssistAdapter
            // The collapse animation only runs while the game list is showing. Otherwise rvPlay is
            // left as it is.
            if (mDatabinding.gameListLayout.visibility == View.VISIBLE) {
                setBoxTranslationXAnimation(mDatabinding.gameListLayout, 300, mDatabinding.rvPlay)
            }
        }
        mDatabinding.homeRightGame.setOnClickListener {
            XLog.i("mDatabinding.homeRightGame   currentTab==$currentTab")

            // Returns when the tab is already active, so selectOne only runs when the tab actually
            // changes.
            if (currentTab == 1) return@setOnClickListener
            selectOne()
        }
        mDatabinding.homeRightInteraction.setOnClickListener {
            XLog.i("mDatabinding.homeRightInteraction   currentTab==$currentTab")

            // Returns when the tab is already active, so selectTabZero only runs when the tab
            // actually changes.
            if (currentTab == 0) return@setOnClickListener
            selectTabZero()
        }
        mDatabinding.mainGameBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                setBoxTranslationXAnimation(
                    mDatabinding.gameListLayout,
                    300,
                    mDatabinding.rvPlay
                )
            }
        })
        mDatabinding.userHeader.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, NewPersonalCenterActivity::class.java))
            }
        })
        mDatabinding.usernameBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@MainActivity, NewPersonalCenterActivity::class.java))
            }
        })

        mDatabinding.llConnectOs.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                XLog.i("clickRobotJumpInnerWord   mDatabinding.llConnectOs")
                goneGuideHollowOutView()
            }
        })
        mDatabinding.ivRobotOs.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                XLog.i("clickRobotJumpInnerWord   mDatabinding.ivRobotOs")

                goneGuideHollowOutView()
            }
        })
        // Unlike llConnectOs and ivRobotOs, this tap leaves the guide view and the pending message
        // untouched.
        mDatabinding.homePagLayout.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                XLog.i("clickRobotJumpInnerWord   mDatabinding.homePagLayout")

                clickRobotJumpInnerWord()
            }
        })
        mDatabinding.llConnectStatus3.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Only statuses 2 and 4 re-post robot info. Taps in any other status do nothing.
                when (currentRobotConnectStatus) {
                    2 -> mViewModel.postRobotInfo()

                    4 -> mViewModel.postRobotInfo()
                }
            }
        })
        mDatabinding.llConnectStatus4.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Disconnected, the tap goes to the connect flow. Connected, the mode dialog is
                // shown only when the view model's currentMode is not -1.
                if (!SocketManager.getInstance().isConnect) {
                    XLog.i("clickRobotJumpInnerWord   mDatabinding.llConnectStatus4")

                    clickRobotJumpInnerWord()
                } else {
                    if (mViewModel.currentMode != -1) {
                        showModeStatusDialog()
                    }
                }
            }
        })
        //拦截gameListLayout的触摸事件，触摸时收起列表
        mDatabinding.gameListLayout.setOnIntercept(true)
        // Any touch the game list layout intercepts collapses it back to rvPlay with a 300 ms
        // animation.
        mDatabinding.gameListLayout.setOnInterceptTouchEventListen {
            setBoxTranslationXAnimation(mDatabinding.gameListLayout, 300, mDatabinding.rvPlay)
        }
    }

    /**
     * 去除引导机器人操作，并点击机器人跳转
     */
    private fun goneGuideHollowOutView() {
        // Pending LOONAWIFICLOSE_WHAT messages are dropped before the guide view is changed, so
        // none is delivered after this tap.
        if (delayHandler.hasMessages(LOONAWIFICLOSE_WHAT)) {
            delayHandler.removeMessages(LOONAWIFICLOSE_WHAT)
        }
        // Uses the default argument of changeGuideHollowOutView.
        changeGuideHollowOutView()
        clickRobotJumpInnerWord()
    }

    /**
     * isAutoConnect is only used when the socket is not connected, where it is passed to
     * titleConnectBrainClick. It defaults to 2.
     */
    private fun clickRobotJumpInnerWord(isAutoConnect: Int = 2) {
        XLog.i("clickRobotJumpInnerWord")

        // With the photo debug flag set, InnerWorldActivity opens with no connection or guide
        // check.
        if (MmkvManager.getPhotoDebug()) {
            startActivity(Intent(this, InnerWorldActivity::class.java))
        } else {
            if (!SocketManager.getInstance().isConnect) {
                MonitorDeviceUtils.titleConnectBrainClick(isAutoConnect)
            } else {
                // While connected, a pending guide stops the jump and nothing is opened.
                if (MonitorDeviceUtils.isHasGuide()) {
                    return
                }
                startActivity(Intent(this, InnerWorldActivity::class.java))
            }
        }
    }

    private fun selectOne() {
        currentTab = 1
        mDatabinding.homeRightGame.setTextColor(ViewColorUtils.getColor(R.color.white))
        mDatabinding.homeRightAssistant.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightInteraction.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightGame.setBackgroundResource(R.drawable.home_right_game_select)
        mDatabinding.homeRightAssistant.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.homeRightInteraction.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.rvPlay.layoutManager = homeManager
        // Same reverse-order clear as the other tabs, so only the list decoration added below
        // stays attached.
        for (i in mDatabinding.rvPlay.itemDecorationCount - 1 downTo 0) {
            mDatabinding.rvPlay.removeItemDecorationAt(i)
        }
        mDatabinding.rvPlay.addItemDecoration(
            ListBuilder(this@MainActivity)
                .setSpace(16f)
                .setMarginLeft(0f)
                .setMarginRight(0f).build()
        )
        homeNewAdapter?.setHomeBeanList(tabBean1List)

        mDatabinding.rvPlay.adapter = homeNewAdapter
        // Unlike the other two tabs, this one hides the game list at once instead of animating it
        // away.
        mDatabinding.gameListLayout.visibility = View.GONE
        mDatabinding.rvPlay.visibility = View.VISIBLE
    }

    private fun selectTabZero() {
        currentTab = 0
        mDatabinding.homeRightGame.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightAssistant.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        mDatabinding.homeRightInteraction.setTextColor(ViewColorUtils.getColor(R.color.white))
        mDatabinding.homeRightGame.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.homeRightAssistant.setBackgroundResource(R.drawable.home_right_game_nomor)
        mDatabinding.homeRightInteraction.setBackgroundResource(R.drawable.home_right_game_select)

        mDatabinding.rvPlay.layoutManager = homeManager
        // Same reverse-order clear, so switching back and forth never stacks decorations.
        for (i in mDatabinding.rvPlay.itemDecorationCount - 1 downTo 0) {
            mDatabinding.rvPlay.removeItemDecorationAt(i)
        }
        mDatabinding.rvPlay.addItemDecoration(
            ListBuilder(this@MainActivity)
                .setSpace(16f)
                .setMarginLeft(0f)
                .setMarginRight(0f).build()
        )
        homeNewAdapter?.setHomeBeanList(tabBean0List)
        mDatabinding.rvPlay.adapter = homeNewAdapter
        // This resets the activity's own currentMode. The check in llConnectStatus4 reads
        // mViewModel.currentMode instead.
        currentMode = -1

        if (mDatabinding.gameListLayout.visibility == View.VISIBLE) {
            setBoxTranslationXAnimation(mDatabinding.gameListLayout, 300, mDatabinding.rvPlay)
        }

    }

}
