/*
 * A developer debug screen that toggles flags persisted in MmkvManager, shows the blocky and
 * server API versions, opens other debug screens, deletes or shares log files, and can wipe stored
 * data and end the process. initView sets up the flag labels and their toggles, and initData
 * fetches the server version in a coroutine tied to the lifecycle. initClick wires the buttons.
 * createObserver handles the reset dialog's answer, which comes back through AppDataManager's
 * dialog click event. That link works only because the tag given to showDialog matches the tag the
 * observer filters on. onResume reapplies the region through the view model each time the screen
 * comes back.
 */
package com.lanbera.cutedogbot.debug

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityTestDebugAllBinding
import com.lanbera.cutedogbot.guide.GuideFirstActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.TimeUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.App
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.log.LogUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.text.SimpleDateFormat
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class DeBugAllActivity : BaseActivity<ActivityTestDebugAllBinding, DebugViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_test_debug_all
    override fun initView() {
        mDatabinding.tvCurrentBlocky.text = "blocky版本号：" + MmkvManager.getBlockVersion()//blocky版本号
        // This captured value only sets the first label; the listener re-reads the stored flag, so
        // repeated taps keep alternating between 测试 and 正式.
        var debug = MmkvManager.photoDebug
        val bugContent = if (debug) "切换DeBug：测试" else "切换DeBug：正式"
        mDatabinding.tvPhotoName.text = bugContent
        mDatabinding.llPhoto.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The stored flag is the source of truth, so the toggle stays correct even if
                // something else changed it while the screen was open.
                debug = MmkvManager.photoDebug
                MmkvManager.photoDebug = !debug
                val bugContent = if (MmkvManager.photoDebug) "切换DeBug：测试" else "切换DeBug：正式"
                mDatabinding.tvPhotoName.text = bugContent
            }
        })
        // The label follows programLocal: true shows 本地 and false shows 线上; the click handler
        // below flips the flag and then repeats this same choice.
        if (MmkvManager.programLocal) {
            mDatabinding.tvProgramName.text = "切换线上图形化：本地"
        } else {
            mDatabinding.tvProgramName.text = "切换线上图形化：线上"
        }
        mDatabinding.llProgram.setOnClickListener {
            MmkvManager.programLocal = !MmkvManager.programLocal
            if (MmkvManager.programLocal) {
                mDatabinding.tvProgramName.text = "切换线上图形化：本地"
            } else {
                mDatabinding.tvProgramName.text = "切换线上图形化：线上"
            }
        }
    }

    override fun initData() {
        //监听版本号
        lifecycleScope.launch {
            // The language parameter and the session token sent as the Cookie header go with the
            // version request.
            var parm = ApiHelper.insetLanguage(null)
            var url = ApiUrl.newBaseUrl + "api/v1/tsversion/apiversion"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", parm)
                .toParser(object : ResponseParser<Map<String, Any>>() {})
            // await runs inside the flow, so a failed request reaches catch and is only logged
            // with its URL; the server version label then keeps whatever text the layout gave it.
            flow { emit(await.await()) }
                .catch { tr: Throwable ->
                    XLog.e("msg==" + tr.getErrorMsg() + "    code==" + tr.getErrorCode() + "    requestUrl==" + url)
                }.collect {
                    // Only a String value updates the label; a missing key or a numeric
                    // api_version leaves it unchanged.
                    var version = it["api_version"]
                    if (version is String) {
                        mDatabinding.serverVersion.text = "服务器版本号:" + version
                    }
                }
        }
    }

    override fun initClick() {

        mDatabinding.llService.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@DeBugAllActivity, DebugActivity::class.java))
            }
        })
        mDatabinding.testSearchSn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@DeBugAllActivity, TcpConnectActivity::class.java))
            }
        })
        mDatabinding.ivClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        mDatabinding.testTcp.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@DeBugAllActivity, TcpPingActivity::class.java))
            }
        })
        mDatabinding.llReset.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                var dialog = DialogFactory.createCommonTitleDialog(
                    "重置注册表",
                    "重置注册表需要重启app",
                    "取消",
                    "确认"
                )
                // The tag "rest_data" must match the check in createObserver, or the confirm
                // button will do nothing.
                showDialog(dialog, "rest_data")
            }
        })
        mDatabinding.showLog.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(this@DeBugAllActivity, LogCatActivity::class.java))   //日志
            }
        })

        mDatabinding.startGuideFirst.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {

                // The guide opens only when the debug flag and the socket state differ. Debug on
                // while connected shows "先关闭debug模式", debug off while disconnected shows
                // "先打开debug模式", and either mixed case starts GuideFirstActivity.
                if (MmkvManager.photoDebug && SocketManager.getInstance().isConnect()) {
                    ToastUtils.showFailed("先关闭debug模式")
                } else if (!MmkvManager.photoDebug && !SocketManager.getInstance().isConnect()) {
                    ToastUtils.showFailed("先打开debug模式")
                }else{
                    startActivity(Intent(this@DeBugAllActivity,GuideFirstActivity::class.java))

                }
            }
        })


        mDatabinding.deleteLocalLog.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {

                // The name is today's date in yyyy-MM-dd form, so only today's file in the LogCat
                // folder is a candidate for deletion; older dated files are untouched.
                var LOG_FILE = TimeUtils.millis2String(
                    System.currentTimeMillis(),
                    SimpleDateFormat("yyyy-MM-dd")
                )

                var file = File(FileManager.getExternalAppFilePath(App.instance, "LogCat") + File.separator + LOG_FILE)
                XLog.i("file.exists()==" + file.exists())
                if (file.exists()) {
                    // The delete runs on the IO dispatcher; its boolean result is not checked, and
                    // the second exists log on the main thread records whether the file is really
                    // gone.
                    lifecycleScope.launch(Dispatchers.IO) {
                        file.delete()
                        withContext(Dispatchers.Main) {
                            XLog.i("file.exists()==" + file.exists())
                            ToastUtils.showFailed("文件已删除")
                        }
                    }
                } else {
                    ToastUtils.showFailed("文件不存在")
                }
            }
        })
        mDatabinding.llLog.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // With an empty save path the tap does nothing.
                if (!TextUtils.isEmpty(LogUtils.saveFilePath)) {
                    try {
                        var file = File(LogUtils.saveFilePath + File.separator + LogUtils.fileName)
                        //适配
                        val packageName = App.instance.packageName
                        // The authority must equal the FileProvider authority declared for this
                        // package; getUriForFile throws IllegalArgumentException when the file
                        // lies outside its configured paths, which the catch below only prints.
                        val uri = FileProvider.getUriForFile(this@DeBugAllActivity, "$packageName.fileprovider", file)
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.type = "*/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // The receiving app needs this grant to read the content URI, since it
                        // cannot open the app's private file path directly.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "日志分享"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    override fun createObserver() {
        // Every dialog click event arrives here on the main thread; only events tagged "rest_data"
        // are handled, and a left click just closes the dialog.
        var dialogObserver = AppDataManager.intance.dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({ t ->
            if (TextUtils.equals(t.fragmentTag, "rest_data")) {
                if (t.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {//点击事件中为负面按钮
                    dismissDialog(null, t.fragmentTag)
                } else if (t.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {//点击事件中为正面按钮
                    dismissDialog(null, t.fragmentTag)
                    // commit writes synchronously, so the Flutter preferences are cleared on disk
                    // before exitProcess ends the process; a write that was still pending could be
                    // lost.
                    getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE).edit().clear().commit()
                    MmkvManager.clearAllData()
                    // Ending the process forces the next launch to start from the emptied
                    // preferences and MMKV data.
                    exitProcess(0)
                }
            }
        }, { e -> XLog.e(e) })
        setDialogDisposable(dialogObserver)
    }

    override fun switchLanguage() {

    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the server labels reflect whatever region is stored at that
        // moment.
        switch_()
    }

    private fun switch_() {
        // A stored newDebugRegion wins over the user's region. When it is empty, the user's region
        // is saved as newDebugRegion, so later calls read the same value.
        var userRegion = MmkvManager.getUserRegion()
        val newDebugRegion = MmkvManager.newDebugRegion
        if (!TextUtils.isEmpty(newDebugRegion)) {
            // isEmpty is true for null, so reaching this branch means the value is non-null and
            // non-empty.
            userRegion = newDebugRegion!!
        } else {
            MmkvManager.newDebugRegion = userRegion
        }
        // The callback's argument is shown in both labels; the span reads ApiUrl and ApiHelper
        // values when the callback runs, after the view model has been handed the region.
        mViewModel.upDataBaseUrl(userRegion, true) {
            mDatabinding.tvServiceName.text = "当前服务器：$it"
            SpanUtils.with(mDatabinding.tvCurrentService)
                .append("已选择" + it + "服务器：" + ApiUrl.newBaseUrl + "        当前云服务器地址: " + ApiHelper.getBaseFileUrl() + "     当前云存储region: " + ApiUrl.newOssRegion + "            当前云存储bucketName: " + ApiUrl.newOssBucketName)
                .setForegroundColor(ViewColorUtils.getColor(R.color.color_00FFF9))
                .setUnderline()
                .create()
        }
    }
}
