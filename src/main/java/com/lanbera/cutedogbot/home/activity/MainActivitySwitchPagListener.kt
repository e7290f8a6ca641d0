/*
 * Chains PAG animations: when a type 2 or type 3 animation ends, it asks the activity to switch
 * animation based on osType and the socket connection.
 */
package com.lanbera.cutedogbot.home.activity

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.SocketManager
import org.libpag.PAGView

internal class MainActivitySwitchPagListener(
    private val activity: MainActivity,
    private val type: Int
) : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView) {
        }

        override fun onAnimationEnd(pagView: PAGView) {
            XLog.i("当前连接状态osType " + activity.osType)
            // Type 2 with osType 1 switches to animation 2. Type 3 switches to animation 4 only
            // when the socket is connected and osType is 0. Any other case leaves the finished
            // animation in place.
            if (activity.osType == 1 && type == 2) {
                activity.switchPag(2)
            } else if (SocketManager.getInstance().isConnect && activity.osType == 0 && type == 3) {
                //从连上服务器的动画播放结束;更新到连上服务器状态
                activity.switchPag(4)
            }
        }

        override fun onAnimationCancel(pagView: PAGView) {
        }

        override fun onAnimationRepeat(pagView: PAGView) {
        }

        override fun onAnimationUpdate(pagView: PAGView) {
        }
    }
