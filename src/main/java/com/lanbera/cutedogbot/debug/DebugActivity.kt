/*
 * Debug screen for choosing which backend server and storage settings the app uses, and for asking
 * a connected robot to change its own server. Most server buttons only record a pending choice in
 * the region and isModel fields and open a confirmation dialog. The dialog result arrives later
 * through an event stream, and only then does switchService persist the choice, rebuild the URLs
 * and clear local tables. The robot's reply to a server switch comes back asynchronously through
 * the device data stream, which updates the toggle label.
 */
package com.lanbera.cutedogbot.debug

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityDebugBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashMap

class DebugActivity : BaseActivity<ActivityDebugBinding, BaseViewModel>() {
    /**
     * Pending region key set by a server button and read by switchService after the dialog is
     * confirmed, so it must be assigned before showDialog is called.
     */
    private var region = ""
    /**
     * True for the production region buttons, whose choice is also written to
     * MmkvManager.userRegion; false for development and test servers, which only change
     * newDebugRegion.
     */
    private var isModel = false
    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    override fun initData() {
    }

    override fun switchLanguage() {
    }

    override fun initView() {
        // An empty newDebugRegion means no debug override exists, so it is seeded from userRegion;
        // otherwise the stored override wins and is shown.
        var initRegion = MmkvManager.userRegion
        if (TextUtils.isEmpty(MmkvManager.newDebugRegion)) {
            MmkvManager.newDebugRegion = initRegion
        } else {
            initRegion = MmkvManager.newDebugRegion
        }
        // isInit = true only refreshes the label and leaves the cloud storage service and base
        // URLs untouched on screen open.
        upDataBaseUrl(initRegion,true)
        // Label text persisted by the robot reply handler, so the toggle shows the last confirmed
        // server when the screen is reopened.
        mDatabinding!!.switchLoonaServer.text = AppDataManager.getIntance().testLoonaServer
        mDatabinding!!.liujianUrl.text = "赵平服务器https://dev-a.example"
        mDatabinding!!.laowangUrl.text = "老周服务器https://dev-b.example"
        mDatabinding!!.ticeUrl.text = "提测服务器https://ts.robot.example"
        mDatabinding!!.usTestUrl.text = "线上测试服务器https://ustest.robot.example"
        mDatabinding!!.zongceshiurl.text = "测试总服务器https://dev-main.example"
        mDatabinding!!.zhengshiUrl.text = "正式服务器https://us.robot.example"
        mDatabinding!!.zhengshiCnUrl.text = "中国--正式服务器https://cn.robot.example"
        mDatabinding!!.zhengshiUsUrl.text = "美国--正式服务器https://us.robot.example"
        mDatabinding!!.zhengshiEuUrl.text = "欧洲--正式服务器https://eu.robot.example"
        mDatabinding!!.zhengshiJpUrl.text = "日本--正式服务器https://jp.robot.example"
        mDatabinding!!.blockly.text = "blocky版本号"+ MmkvManager.blockVersion
        // The target host is chosen by comparing the current label text, so the request always
        // asks for the opposite of what the label shows; the label itself only changes once the
        // robot replies.
        mDatabinding!!.switchLoonaServer.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (SocketManager.getInstance().isConnect) {
                    val host: String = if (TextUtils.equals(
                            mDatabinding!!.switchLoonaServer.text.toString(),
                            "当前Loona服务器为正式服务器"
                        )
                    ) "ts.robot.example" else "us.robot.example"
                    val map = LinkedHashMap<String, Any>()
                    map["host"] = host
                    // Black marks the request as pending; the reply handler paints it red after a
                    // successful switch.
                    mDatabinding!!.switchLoonaServer.setBackgroundColor(
                        ViewColorUtils.getColor(
                            R.color.black
                        )
                    )
                    CommDataFactory.sendSwitchLoonaServer(JsonTricks.getSimpleString(map))
                } else {
                    ToastUtils.showDownFailed("请先连接loona")
                }
            }
        })
        mDatabinding!!.laowangUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = ApiUrl.LAOWANG_REGION
                isModel = false
                showDialog()
            }
        })
        mDatabinding!!.liujianUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = ApiUrl.LIUJIAN_REGION
                isModel = false
                showDialog()
            }
        })

        mDatabinding!!.zhengshiUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "us"
                isModel = true
                showDialog()
            }
        })
        mDatabinding!!.zongceshiurl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "ceshizong_region"
                isModel = false
                showDialog()
            }
        })
        mDatabinding!!.zhengshiUsUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "us"
                isModel = true
                showDialog()
            }
        })
        mDatabinding!!.zhengshiJpUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "jp"
                isModel = true
                showDialog()
            }
        })

        mDatabinding!!.zhengshiCnUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "cn"
                isModel = true
                showDialog()
            }
        })
        mDatabinding!!.ticeUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "test_region"
                isModel = false
                showDialog()
            }
        })
        mDatabinding!!.usTestUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "us_test_region"
                isModel = false
                showDialog()
            }
        })
        mDatabinding!!.zhengshiEuUrl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "eu"
                isModel = true
                showDialog()
            }
        })

        mDatabinding!!.ivBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mDatabinding!!.debugTitle.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })


        // These region buttons skip the confirmation dialog and the table deletion: they set
        // userRegion directly and clear the debug override, so the next initView falls back to
        // userRegion.
        mDatabinding!!.testRegionCn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "cn"
                MmkvManager.userRegion = region
                MmkvManager.newDebugRegion = ""
                upDataBaseUrl(region)
            }
        })


        mDatabinding!!.testRegionUs.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "us"
                MmkvManager.userRegion = region
                MmkvManager.newDebugRegion = ""
                upDataBaseUrl(region)
            }
        })

        mDatabinding!!.testRegionEu.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                region = "eu"
                MmkvManager.userRegion = region
                MmkvManager.newDebugRegion = ""
                upDataBaseUrl(region)
            }
        })

        mDatabinding!!.testRegionNl.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // This local val shadows the region field, so the pending dialog region is left
                // unchanged here; "nl" also has no branch in upDataBaseUrl and is labelled with
                // the European default.
                val region = "nl"
                MmkvManager.userRegion = region
                MmkvManager.newDebugRegion = ""
                upDataBaseUrl(region)
            }
        })



        mDatabinding!!.switchLoonaReset.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(Intent(this@DebugActivity, TestUseActivity::class.java))
            }
        })
    }

    /**
     * Maps a region key to a display name for the label; any key without a branch, such as "nl",
     * keeps the European defaults set before the when.
     */
    private fun upDataBaseUrl(regionTmp: String,isInit:Boolean = false) {
        // Unknown regions fall back to the European server
        var url = "https://eu.robot.example"
        var name = "欧洲"
        when (regionTmp) {
            "eu" -> {
                url = "https://eu.robot.example"
                name = "欧洲"
            }
            "jp" -> {
                url = "https://jp.robot.example"
                name = "日本服务器"
            }
            "cn" -> {
                url = "https://cn.robot.example"
                name = "中国"
            }
            "us" -> {
                url = "https://us.robot.example"
                name = "美国"
            }
            ApiUrl.LIUJIAN_REGION -> {
                url = "https://dev-a.example"
                name = "赵平"
            }
            ApiUrl.LAOWANG_REGION -> {
                url = "https://dev-b.example"
                name = "老周"
            }
            "ceshizong_region" -> {
                url = "https://dev-main.example"
                name = "测试总"
            }
            "test_region" -> {
                url = "https://ts.robot.example"
                name = "提测服务器"
            }
            "us_test_region" -> {
                url = "https://ustest.robot.example"
                name = "线上测试服务器"
            }
            else -> {
            }
        }
        // isInit is passed through so that only the initial call from initView avoids resetting
        // the network state.
        saveUrl(url, name,isInit)
    }

    private fun saveUrl(url: String,name:String,isInit:Boolean = false) {
        // On a real switch, the cached storage service is cleared and the base and storage URLs
        // are reset before the label is built, so the label reads the updated ApiUrl values rather
        // than the old ones.
        if(!isInit) {
            ApiHelper.clearUserCosXmlService()
            ApiUrl.setDebugBaseHostUrl()
            ApiUrl.setDebugOssServerUrl()
        }
        // The label text comes from ApiUrl and ApiHelper state, not from the url argument, so it
        // shows what the networking layer will actually use.
        SpanUtils.with(mDatabinding!!.selectUrl)
            .append("已选择" + name + "服务器："+  ApiUrl.newBaseUrl
                    + "\n 当前云服务器地址: "+ ApiHelper.getBaseFileUrl()
                    + "\n 当前云存储region: "+ ApiUrl.newOssRegion
                    + "\n 当前云存储bucketName: "+ ApiUrl.newOssBucketName)
            .setForegroundColor(ViewColorUtils.getColor(R.color.color_00FFF9)).setUnderline()
            .create()
    }

    override fun initClick() {
        // Reads the stored flag once to build the initial label; each click flips the stored value
        // and rebuilds the label from it.
        val programLocal = MmkvManager.programLocal
        mDatabinding!!.programService.text =
            "点击切换编程服务器地址---当前是否是本地：" + programLocal
        mDatabinding!!.programService.setOnClickListener {
            MmkvManager.programLocal = !MmkvManager.programLocal
            mDatabinding!!.programService.text =
                "点击切换编程服务器地址---当前是否是本地" + MmkvManager.programLocal
        }

        val photoDebug = MmkvManager.photoDebug
        mDatabinding!!.photoDebug.text =
            "点击切换拍照debug，当前是否是debug：" + photoDebug
        // Same toggle pattern as above, but through MyOnClickListener, so rapid repeated taps are
        // filtered by onNoDoubleClick.
        mDatabinding!!.photoDebug.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                MmkvManager.photoDebug = !MmkvManager.photoDebug
                mDatabinding!!.photoDebug.text = "点击切换拍照debug，当前是否是debug：" + MmkvManager.photoDebug

            }
        })
    }

    override fun createObserver() {
        disposableData()
    }

    /**
     * 监听机器人数据
     */
    private fun disposableData() {
        // Only replies with command 0x195 are handled; the first four bytes of the body, read as
        // an int from offset 0, are the result, where 0 means the robot accepted the server
        // switch.
        val disposable = MonitorDeviceUtils.monitorDeviceData()
            .subscribe(
                { bean: ReceiveDataBean ->
                    if (bean.command == 0x195) {
                        val model = ByteUtils.bytesToInt(bean.body, 0)
                        if (model == 0) {
                            ToastUtils.showDownSuccess("服务器切换成功")
                            val content = mDatabinding!!.switchLoonaServer.text.toString()
                            XLog.i("content==$content")
                            // Flips the label between the two states, for example "正式" becomes
                            // "TS". This mirrors the host picked in the click handler, which also
                            // read the label.
                            val text: String =
                                if (TextUtils.equals(content, "当前Loona服务器为正式服务器")) "当前Loona服务器为TS服务器" else "当前Loona服务器为正式服务器"
                            mDatabinding!!.switchLoonaServer.setBackgroundColor(
                                ViewColorUtils.getColor(
                                    R.color.red
                                )
                            )
                            // Stored in AppDataManager so initView can restore the label after the
                            // activity is recreated.
                            AppDataManager.getIntance().testLoonaServer = text
                            mDatabinding!!.switchLoonaServer.text = text
                        } else ToastUtils.showDownFailed("服务器切换失败")
                        XLog.d("当前model==$model")
                    }
                }) { throwable: Throwable? -> XLog.e("监听出现错误了", throwable) }
        // Registered with the base activity so the subscription is disposed with it.
        addDisposable(disposable)

        // Dialog clicks are delivered on the main thread because the handlers below dismiss
        // dialogs and touch views.
        val flowable = AppDataManager.getIntance().dialogClickChangeEvent.observeOn(
            AndroidSchedulers.mainThread()
        )
        setDialogDisposable(flowable.subscribe(
            { baseDialogClickBean: BaseDialogClickBean ->
                if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "SELECT_SERVICE"
                    )
                ) {
                    if (baseDialogClickBean != null) {
                        // The left (cancel) button only dismisses the dialog; the pending region
                        // and isModel stay set until the next server button overwrites them.
                        if (baseDialogClickBean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                            dismissDialog(
                                null,
                                baseDialogClickBean.fragmentTag
                            )
                        } else if (baseDialogClickBean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                            dismissDialog(
                                null,
                                baseDialogClickBean.fragmentTag
                            )
                            // Dismissed first, then switched; switchService reads the region and
                            // isModel values set by the button that opened this dialog.
                            switchService()

                        }
                    }
                }
            }) { throwable: Throwable? -> XLog.e(throwable) })
    }

    /**
     * Both branches set the debug override, rebuild URLs with isInit false and clear local tables;
     * only production choices also overwrite userRegion. Example: tapping the Japan button and
     * confirming stores "jp" in both keys, while the test button with "test_region" changes only
     * newDebugRegion.
     */
    private fun switchService() {
        if(isModel) {
            MmkvManager.newDebugRegion =region
            MmkvManager.userRegion = region
            upDataBaseUrl(region)
            deleteTable()
        } else {
            MmkvManager.newDebugRegion =region
            upDataBaseUrl(region)
            deleteTable()
        }
    }

    /**
     * Any key, not only Back, closes the screen, and returning true consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        finish()
        return true
    }

    /**
     * The same confirmation dialog serves every server button; what it switches to depends only on
     * the region field at confirmation time.
     */
    private fun showDialog() {
        val mdialog = DialogFactory.createCommonTitleDialog(
            "切换服务器",
            "切换服务器",
            "取消",
            "确认"
        )
        showDialog(mdialog as DialogFragment, "SELECT_SERVICE")
    }

    /**
     * 切换服务器删除表
     */
    private fun deleteTable() {
        // Runs on the IO dispatcher within lifecycleScope, so the work is cancelled if the
        // activity is destroyed before collection finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            AppDataManager.getIntance().deleteTable()
                .collect { aBoolean: Boolean ->
                    if (aBoolean) {
                        // The local GUI source directory is removed only after the table deletion
                        // reports true; a false emission leaves files and the home screen
                        // untouched.
                        val del = FileTricks.deleteDir(File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH))
                        XLog.e("删除表成功$del")
                        // The LiveData-style setValue must run on the main thread, hence the
                        // switch back from IO before signalling the home screen to refresh.
                        withContext(Dispatchers.Main) {
                            AppDataManager.getIntance().programHomeRefresh.setValue(true)
                        }
                    }
                }
        }
    }

}
