package com.lanbera.cutedogbot.home.activity

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView
import xyz.doikki.videoplayer.player.VideoView

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {

    private val MEDAL_WHAT: Int

    private lateinit var tabBean0List: MutableList<HomeNewBean>

    private lateinit var mainGameList: MutableList<HomeHeadBean>

    private lateinit var miniGameList: MutableList<HomeHeadBean>

    private lateinit var flutterGameList: MutableList<HomeHeadBean>

    private var currentMode = -1

    private lateinit var pagList: ArrayList<String>

    private var videoPreview: VideoView? = null

    private var animation: Animation? = null

    private var voltageAnimation: Animation? = null

    private var onPause = false

    private var oldFileName: String? = null

    var pagView: PAGView? = null

    private lateinit var delayHandler: Handler

    private fun cancelAnimation() {
        animation?.cancel()
        mDatabinding.ivGroup.clearAnimation()
    }

    /**
     * 电量加载动画
     */
    private fun startVoltageAnimation(view: View) {
        // The animation is loaded once and reused until cancelVoltageAnimation clears it.
        if (voltageAnimation==null) {
            voltageAnimation =
                AnimationUtils.loadAnimation(this, R.anim.home_animal_loading)
            voltageAnimation?.interpolator = LinearInterpolator()
        }
        view.startAnimation(voltageAnimation)
    }

    private fun cancelVoltageAnimation() {
        if (voltageAnimation != null) {
            voltageAnimation?.cancel()
            mDatabinding.ivVoltage.clearAnimation()
            // Clearing the field makes the next start load a fresh animation.
            voltageAnimation = null
        }
    }

    /**
     * 显示底部 wifi图标
     */
    private fun showBottomWifiIcon(icon: Int = R.drawable.home_connect_status4) {
        mDatabinding.ivConnectStatus.setImageResource(icon)
    }

    /**
     * isShow is a View visibility constant, applied to both the icon and its divider.
     */
    private fun isShowVoltage(isShow: Int) {
        mDatabinding.ivVoltage.visibility = isShow
        mDatabinding.line.visibility = isShow
    }

    private fun showPower() {
        mViewModel.powerIcon(
            SocketManager.getInstance().BRAIN_ELECTRICITY, mDatabinding.ivVoltage
        )
        // The loading animation ends once the real power icon is shown.
        cancelVoltageAnimation()
    }

    private fun initText() {
        mDatabinding.homeCommunity.text = LanguageUtils.getLanguageString(R.string.hm_community)
        // Japanese uses the smaller sp_10 size for this label. Every other language uses sp_12.
        if (TextUtils.equals(LanguageUtils.getLanguage(), "ja")) {
            ViewLayoutUtils.setTextSize(
                this,
                mDatabinding.homeRightInteraction,
                R.dimen.sp_10
            )

        } else {
            ViewLayoutUtils.setTextSize(
                this,
                mDatabinding.homeRightInteraction,
                R.dimen.sp_12
            )
        }
        mDatabinding.homeRightInteraction.text = LanguageUtils.getLanguageString(R.string.hm_interaction)
        mDatabinding.homeRightAssistant.text = LanguageUtils.getLanguageString(R.string.hm_assist)
        mDatabinding.homeRightGame.text = LanguageUtils.getLanguageString(R.string.hm_home)
    }

    private fun initPagReadyGo() {
        pagView = PAGView(this)
        mDatabinding.homePagLayout.addView(pagView)
        XLog.i("是否初始化动画$pagView")
    }

    private fun switchPag(index: Int, count: Int = -1, type: Int = 0) {
        XLog.i("连接动画 === $index   type = $type  pagView=$pagView")
        // An index past the end of pagList is ignored rather than thrown.
        if(pagList.size<=index){
            return
        }
        val newFileName = pagList[index]
        if (TextUtils.isEmpty(newFileName) || TextUtils.equals(oldFileName, newFileName)) {
            XLog.i("新动画和旧动画一致，新的文件$newFileName  旧的文件$oldFileName")
            return
        }
        // The name is recorded before the load starts, so a repeat call with the same file returns
        // early even while the previous load is still running.
        this.oldFileName = newFileName
        // Stop the current animation and free its cache before the new composition replaces it.
        if (pagView != null) {
            pagView!!.stop()
            pagView!!.freeCache()
        }
        //开协程去执行切换动画
        lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(assets, newFileName)
            withContext(Dispatchers.Main) {
                pagView?.setComposition(pagFile)
                pagView?.setRepeatCount(count)
                pagView?.play()
            }
        }
    }

    private fun isGameStatus(model: Int = SocketManager.getInstance().BRAIN_MODEL) {
        XLog.i("model======$model      currentMode=====$currentMode     ")
        if(currentMode == model) return
        // The mode is stored before the empty-list check, so a later call with the same mode does
        // nothing even if the list has filled since.
        currentMode = model
        if (mainGameList.size == 0) {
            return
        }
        //主要在首页
        if (TextUtils.equals(mDatabinding.mainGameTopTitle.text, LanguageUtils.getLanguageString(R.string.hm_maingames))) {
            // A mode outside gameModelList clears every playing flag. A game mode marks only the
            // matching entry as playing (gameState 1) and resets the others, and only changed rows
            // are notified.
            if(CommDataFactory.gameModelList.contains(currentMode)){
                //更新ui
                var index=0
                for (bean in mainGameList) {
                    index++
                    bean?.let {
                        if(bean.model == currentMode){
                            bean.gameState = 1
                            mDatabinding.mainGameRecyclerview.adapter?.notifyItemChanged(index)
                        }else{
                            if(bean.gameState == 1){
                                bean.gameState = 0
                                mDatabinding.mainGameRecyclerview.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }else{
                stopGameStatus()
            }
        }
    }

    // 停止显示游戏中的ui
    private fun disconnectStopStatus() {
        // With no main games loaded there are no flags to clear.
        if (mainGameList.size == 0) {
            return
        }
        stopGameStatus()
    }

    private fun stopGameStatus() {
        XLog.i("首页停止显示游戏中ui")
        //主要在首页
        if (TextUtils.equals(mDatabinding.mainGameTopTitle.text, LanguageUtils.getLanguageString(R.string.hm_maingames))) {
            XLog.i("hhhhhhhhhhhhhhhhhhhhhhhhhhhhh    ")
            var index=0
            for (bean in mainGameList) {
                index++
                bean?.let {
                    if (bean.gameState == 1) {
                        XLog.i("hhhhhhhhhhhhhhhhhhhhhhhhhhhhh    index==${index - 1}")
                        bean.gameState = 0
                        //更新ui
                        mDatabinding.mainGameRecyclerview.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    /**
     * 设置用户年龄
     */
    private fun setUseAge() {
        // An age of 0 means none has been chosen yet, so the dialog asks for one.
        if (MmkvManager.useAge == 0) {
            showSelectAgeDialog()
        }
    }

    private fun setAllList() {
        //拉取首页 列表数据
        mViewModel.getTab0ListData(tabBean0List)
        mViewModel.mainGameList(mainGameList,1)
        mViewModel.miniGameList(miniGameList,1)
        mViewModel.flutterGameList(flutterGameList)
    }


    /**
     *  已登录时设置用户年龄
     */
    private fun authorAndGuide() {
        // Guests are never asked for an age.
        if (!UserInfoUtils.isLogin()) return
        setUseAge()
    }


    override fun onPause() {
        super.onPause()
        onPause = true
        // Pending MEDAL_WHAT messages are dropped so they cannot fire while the activity is
        // paused.
        delayHandler.removeMessages(MEDAL_WHAT)
        // Stop only an animation that is actually playing. The composition stays loaded.
        if (pagView != null) {
            if (pagView!!.isPlaying) {
                pagView!!.stop()
            }
        }
        videoPreview?.pause()
    }

}
