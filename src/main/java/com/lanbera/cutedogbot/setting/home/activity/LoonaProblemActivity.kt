/*
 * Drives the device log feedback screen. The confirm button asks the robot for its log over the
 * socket, shows loading and arms a two-minute timeout, and the view model's receive stream
 * delivers the reply. A command 10 reply is split into a four-byte log type and the file bytes,
 * the timeout is cancelled, and a dialog collects a description and an email. Submitting uploads
 * the bytes with a form map through the view model, and FeedBackUploadListener posts that map once
 * the upload finishes.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityLoonaProblemBinding
import com.lanbera.cutedogbot.setting.home.viewmodel.LoonaProblemViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Loona问题反馈界面，获取设备日志并上传
 */
class LoonaProblemActivity : BaseCommonTitleActivity<ActivityLoonaProblemBinding, LoonaProblemViewModel>() {
    /**
     * Created on first use by initHandler and set back to null in onDestroy; it only carries the
     * what=1 timeout message.
     */
    var handler: Handler? = null

    override
    fun switchLanguage() {
        mDatabinding.cnLogTip.movementMethod = ScrollingMovementMethod.getInstance()
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_set_log_title)
        mDatabinding.bottomHit.text=LanguageUtils.getLanguageString(R.string.cn_log_warning)
        mDatabinding.cnLogTip.text=LanguageUtils.getLanguageString(R.string.cn_log_tip)
        mDatabinding.cancel.text= LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDatabinding.confirm.text= LanguageUtils.getLanguageString(R.string.cn_log_bugInfo)

    }
    override
    fun getLayoutId(): Int {
        return R.layout.activity_loona_problem
    }
    override
    fun initView() {
        super.initView()
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.bgImage)
        val margin=ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        // The tip's side margins are the base margin from ViewLayoutUtils plus twice the dp_20
        // dimension.
        val titleMargin: Int =  ViewLayoutUtils.getMargin(this) + margin* 2
        ViewLayoutUtils.setLeftMargen(mDatabinding.cnLogTip,titleMargin)
        ViewLayoutUtils.setRightMargen(mDatabinding.cnLogTip,titleMargin )
        // Closes any feedback dialog still registered under this tag when the screen is built.
        dismissDialog(null, "LOONA_FEED_BACK_DIALOG")
    }
    override
    fun initData() {
        mViewModel.monitorDeviceData()
    }
    override
    fun initClick() {
        mDatabinding.confirm.setOnClickListener(object : MyOnClickListener() {
            override
            fun onNoDoubleClick(view: View) {
                // With photoDebug set, the device round trip is skipped and the dialog opens with
                // a two-byte zero array and log type 1.
                if (MmkvManager.photoDebug){
                    showFeedBackDialog(ByteArray(2) , 1)
                }else{
                    showLoading("")
                    // Requests the log from the robot, then arms a what=1 message at 2 * 60 * 1000
                    // = 120000 ms. If no command 10 reply removes it first, the handler shows a
                    // timeout toast and hides loading.
                    CommDataFactory.sendLoonaLogCommand()
                    initHandler().sendEmptyMessageDelayed(1, 2 * 60 * 1000L)
                }
            }
        })

        mDatabinding.cancel.setOnClickListener(object : MyOnClickListener() {
            override
            fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }
    private
    /**
     * Lazily builds a main-looper handler. handleMessage ignores msg.what, so any message it
     * receives is treated as the log request timing out.
     */
    fun initHandler(): Handler {
        if (handler == null) {
            val mainLooper = Looper.getMainLooper()
            handler = object : Handler(mainLooper) {
                override
                fun handleMessage(msg: Message) {
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)
                    dismissLoading()
                }
            }
        }
        return handler!!
    }
    override
    fun createObserver() {
        mViewModel.receiveDataSingleLive.observe(this) {
            XLog.i("LoonaProblemActivity  it.command==" + it.command)
            // Only command 10, the log reply, is handled; other commands are just logged above.
            when (it.command) {
                10->{
                    // 第0-3个字节 为log类型，剩余的则是文件的byte数组
                    val body = it.body
                    // A body needs more than four bytes to hold a type plus file data; e.g. 104
                    // bytes give a log type from bytes 0–3 and a 100-byte file copied from offset
                    // 4. Shorter bodies are only logged, so loading stays up until the timeout
                    // fires.
                    if (body.size>4){
                        val logType:Int =ByteUtils.bytesToInt(body,0)
                        //去掉前四个字节,获取文件数组
                        val imageByte = ByteArray(body.size - 4)
                        System.arraycopy(body,4,imageByte,0,imageByte.size)
                        XLog.i("LoonaProblemActivity   byte.size=="+imageByte.size)
                        showFeedBackDialog(imageByte,logType)
                        dismissLoading()
                        // Cancels the pending timeout so it cannot toast after a successful reply.
                        initHandler().removeMessages(1)
                    }else{
                        XLog.i("Loona返回数据错误")
                    }
                }
            }
        }
    }
    private
    /**
     * Builds the feedback form from a custom layout, styles both input backgrounds and attaches
     * the 100-character watcher. It shows the form under the LOONA_FEED_BACK_DIALOG tag that every
     * close path dismisses, and the submit listener captures imageByte and logType.
     */
    fun showFeedBackDialog(imageByte:ByteArray,logType:Int) {
        val layout = layoutInflater.inflate(R.layout.loona_feedback_dialog, null)
        val contentBG: View = layout.findViewById(R.id.feed_content_bg)
        val emailBg: View = layout.findViewById(R.id.feed_email_bg)
        val emailEdit = layout.findViewById<AppCompatEditText>(R.id.feed_email_edit)
        val contentEdit = layout.findViewById<AppCompatEditText>(R.id.feed_content_edit)
        val contentTotalText = layout.findViewById<AppCompatTextView>(R.id.feed_content_total)
        contentEdit.hint = LanguageUtils.getLanguageString(R.string.cn_log_question_input)
        emailEdit.hint=LanguageUtils.getLanguageString(R.string.cn_log_email_input)

        ViewColorUtils.setShapeStore(
            contentBG,
            ViewColorUtils.getColor(R.color.transparent),
            ViewColorUtils.getColor(R.color.color_63B8FF),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_18)
        )
        ViewColorUtils.setShapeStore(
            emailBg,
            ViewColorUtils.getColor(R.color.transparent),
            ViewColorUtils.getColor(R.color.color_63B8FF),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_18)
        )
        contentEdit.addTextChangedListener(FeedContentWatcher(contentEdit,contentTotalText,this))
        val title = LanguageUtils.getLanguageString(R.string.cn_log_feekback)
        val listener: DialogClickListener = object : DialogClickListener {
            override
            fun leftBtnClickListener(view: View) {
                dismissDialog(null, "LOONA_FEED_BACK_DIALOG")
            }

            override
            fun rightBtnClickListener(view: View) {
                // Checks run in order: trimmed description non-empty, email non-empty (not
                // trimmed), then email format via CheckInput. The first failure shows a toast and
                // keeps the dialog open.
                val content = contentEdit.text.toString().trim()
                val email = emailEdit.text.toString()
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_log_question_empty))
                    return
                }
                if(TextUtils.isEmpty(email)){
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_log_email_input))
                    return
                }
                if(!CheckInput.inputCheckAccountEmailIsEmpty(email)){
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
                    return
                }
                // The same map goes to the upload and to FeedBackUploadListener, which posts it to
                // the log API once the file upload succeeds.
                val map = mutableMapOf<String,Any>()
                map["sn"] = StringUtils.isEmpty(MmkvManager.apSN)
                map["content"]=content
                map["loona_version"]=MmkvManager.robotVersionJson
                map["email"]=email
                map["log_type"]=logType
                // On upload failure, FeedBackUploadListener clears this loading indicator.
                showLoading("")
                mViewModel.uploadLoonLog(imageByte, map, FeedBackUploadListener(this@LoonaProblemActivity, map))
                dismissDialog(null, "LOONA_FEED_BACK_DIALOG")
            }

            override
            fun closeImageClickListener(view: View) {
                dismissDialog(null, "LOONA_FEED_BACK_DIALOG")
            }
        }
        val left = LanguageUtils.getLanguageString(R.string.cn_log_feekback_no)
        val right = LanguageUtils.getLanguageString(R.string.cn_log_feekback_now)
        showDialog(
            DialogFactory.createCommentCustomDialog(layout, title, listener, left, right),
            "LOONA_FEED_BACK_DIALOG"
        )
    }
    override
    fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout so its toast cannot fire after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
