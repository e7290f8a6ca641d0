/*
 * Debug screen that lets the user enter a host and port, then either open or close a socket
 * through DebugSocketManager or run a shell ping against the host. Both results land in the same
 * success text view, so whichever arrives last is what is shown. The connect button reads the
 * manager's current state to decide whether to disconnect or to set up and connect. Socket state
 * changes come back through a stream subscribed in createObserver. The ping runs on a background
 * dispatcher and posts its result to the main thread.
 */
package com.lanbera.cutedogbot.debug

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityTcpPingBinding
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.netlistener.util.ShellUtil
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TcpPingActivity: BaseActivity<ActivityTcpPingBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_tcp_ping

    override fun initView() {
        // Both input fields get the same rounded shape built from the transparent and white
        // colours and the dp_10 radius.
        ViewColorUtils.setShapeStore(mDatabinding.ip, ViewColorUtils.getColor(R.color.transparent), ViewColorUtils.getColor(
            R.color.white), ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
        ViewColorUtils.setShapeStore(mDatabinding.port, ViewColorUtils.getColor(R.color.transparent), ViewColorUtils.getColor(
            R.color.white), ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))

    }

    override fun initData() {

    }

    override fun initClick() {
        mDatabinding.connect.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // One button toggles the connection. When it is already connected, it only
                // disconnects. Otherwise initSocketConnection runs first, so that connect uses the
                // host and port text as it is at the moment of the click.
                if (DebugSocketManager.getInstance().isConnect()) {
                    DebugSocketManager.getInstance().disConnect()
                }else{
                    DebugSocketManager.getInstance().initSocketConnection(mDatabinding.ip.text.toString(), mDatabinding.port.text.toString(), 10)
                    DebugSocketManager.getInstance().connect()
                }
            }
        })

        mDatabinding.ping.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {

                // The ping can block, so it runs on Dispatchers.IO. lifecycleScope cancels it when
                // the activity is destroyed. The text view write must switch back to Main.
                lifecycleScope.launch (Dispatchers.IO){
                    var isPing = ShellUtil.isAvailableByPing(mDatabinding.ip.text.toString())
                    withContext(Dispatchers.Main) {
                        mDatabinding.success.setText("${isPing}")
                    }
                }
            }

        })



        mDatabinding.ivClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    override fun createObserver() {
        // Registering the subscription with addDisposable ties it to the base activity's disposal.
        // observeOn moves each state onto the main thread before it touches the view.
        addDisposable(DebugSocketManager.getSocketStateChangeEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mDatabinding.success.setText("${it}")
            })
    }

    override fun switchLanguage() {

    }
}
