/*
 * A base fragment whose open hooks for recording, saving, back navigation and socket commands are
 * empty, for subclasses to override. Its one concrete behaviour, compareCurrentGame, checks the
 * connected model and may close activities.
 */
package com.lanbera.cutedogbot.newgamephoto.base

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.base.viewmodel.BaseViewModel

/**
 * 类名称：BaseRecordFragment
 * @Description 拍照基类的Fragment
 */
abstract class BaseRecordFragment<VB : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<VB, VM>() {
    /**
     *   底部编辑状态的隐藏与显示，自行写内容
     */
    open fun onBackShowStatus(visibility: Int) {}
    /**
     *   OsContent状态，自行写内容
     */
    open fun showOsContent() {}

    open fun saveJump(videoPath: String) {}

    open fun startRecord() {}

    /**
     *   脑本内测视频和照片，自行写内容
     */
    open fun commandBody(receiveData: ReceiveDataBean) {}

    /**
     *   脑本内部记录视频，自行写内容
     */
     open fun stopRecord() {}

    /**
     *   回调应用拍照，自行写内容
     */
    open fun backCallBack() {}


    /**
     * 切换到游戏底部的返回按钮的显示试
     *
     */
    open fun onBack() {}

    /**
     * Returns true when SocketManager's BRAIN_MODEL is in CommDataFactory.photoModelList. When it
     * is not, it walks ActivityUtils' activity list and finishes each activity. MainActivity is
     * skipped, and the walk stops at the first InnerWorldActivity, so activities listed after it
     * stay open.
     */
    fun compareCurrentGame(): Boolean {
        return CommDataFactory.photoModelList.contains(SocketManager.getInstance().BRAIN_MODEL).also { isImm ->
            if (!isImm) {
                val activityList = ActivityUtils.getActivityList()
                for (activity in activityList) {
                    if (activity is MainActivity) {
                        continue
                    }
                    if (activity is InnerWorldActivity) {
                        break
                    }
                    ActivityUtils.finishActivity(activity)
                }
            }
        }
    }
}
