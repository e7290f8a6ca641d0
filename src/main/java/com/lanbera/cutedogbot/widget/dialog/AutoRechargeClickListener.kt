/*
 * Handles the button of the auto-recharge prompt. When the socket is connected, it shows a loading
 * indicator and sends the system command. It then schedules message 5 on the given handler after
 * 5000 ms and leaves the dialog open. Otherwise it dismisses the dialog and routes to
 * SettingActivity page 2.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * Loona自动充电提示弹框按钮事件处理类
 */
class AutoRechargeClickListener(private val activity: Activity,
                                /*Loona自动充电-延迟Handler*/
                                private val delayHandler: Handler) : MyOnClickListener() {

    override fun onNoDoubleClick(view: View) {
        when {
            SocketManager.getInstance().isConnect -> {
                //Loona在线
                (activity as BaseActivity<*,*>).showLoading("")
                CommDataFactory.sendLoonaSystemCommand()
                //5s后发送延迟消息
                delayHandler.sendEmptyMessageDelayed(5,5000)
            }
            else -> {
                //Loona不在线 - 跳转至设置页面
                (activity as BaseActivity<*,*>).dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
                // Outside SettingActivity, a new SettingActivity is started with extra selectIndex
                // 2. Inside it, the fragment is switched only when page 2 is not already showing.
                if (activity !is SettingActivity) {
                    //非SettingActivity中跳转
                    val intent = Intent(activity, SettingActivity::class.java)
                    intent.putExtra("selectIndex", 2)
                    activity.startActivity(intent)
                    return
                }
                if(activity.currentIndex != 2){
                    //SettingActivity中切换至对应页面
                    activity.showHideFragment(2)
                }
            }
        }
    }
}
