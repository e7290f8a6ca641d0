/*
 * Screen where the user picks one of four quiz subjects and starts a ChatGPT answer game on the
 * connected device. Role data from the view model, or OsUtils.getCr8LanguageMap() when it is null,
 * becomes four list items, and each item holds the prompt to send. Tapping an item moves the
 * selection and sendData. Starting sends command 5 with sendData, shows loading and arms a
 * 5-second timeout message. A device reply of command 5 that arrives while that message is pending
 * cancels it, then either opens InnerWorldActivity or shows a retry toast.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityEncyclopediaBinding
import com.lanbera.cutedogbot.game.chatgpt.adapter.EncyclopediaAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.EncyclopediaBean
import com.lanbera.cutedogbot.game.chatgpt.viewmodel.EncyclopediaViewModel
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class EncyclopediaActivity :
    BaseCommonTitleActivity<ActivityEncyclopediaBinding, EncyclopediaViewModel>() {
    /**
     * Created lazily by initHandler and cleared in onDestroy; its pending message 1 is the only
     * marker that a start request is waiting for a reply.
     */
    private var handler: Handler? = null
    val listData: MutableList<EncyclopediaBean> = mutableListOf()
    var encyclopediaAdapter: EncyclopediaAdapter? = null
    /**
     * Index of the selected item; starts at 0 to match item 0, which initRecyclerViewData marks
     * selected.
     */
    var lastPosition: Int = 0
    /**
     * Prompt sent when the game starts; it stays empty until role data arrives, then holds item
     * 0's prompt until another item is tapped.
     */
    var sendData = ""

    /**
     * The outer key is a subject tag or "gpt_answer_role"; the inner key is a language code such
     * as lexLanguage.
     */
    var gptAnswerMap: Map<String, Map<String, String>>? = null
    var gptAnswerRoleMap: Map<String, String>? = null
    var lexLanguage: String = "en_US"

    /**
     * handleMessage ignores msg.what, so any message that reaches it counts as a timeout; only
     * removeMessages(1) on a reply stops it.
     */
    private fun initHandler(): Handler {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    //game去说话操作超时，重置状态，防止操作卡死
                    dismissLoading()
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
        return handler!!
    }

    override fun initView() {
        super.initView()
        mDatabinding.textTips.maxWidth=
            (ViewLayoutUtils.getWidth() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_32))
    }

    override fun switchLanguage() {
        titleText.text=LanguageUtils.getLanguageString(R.string.gpt_answer_title)
        mDatabinding.tvStartGame.text=LanguageUtils.getLanguageString(R.string.cr_game_start)
        mDatabinding.textTips.text=LanguageUtils.getLanguageString(R.string.gpt_answer_tips)

        ViewLayoutUtils.setMovementMethod(mDatabinding.textTips)
        mDatabinding.recyclerView.layoutManager=LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Taps on the current item, or on an index past the list, change nothing. Example: with
        // item 0 selected, tapping 2 clears item 0, selects item 2, copies its prompt into
        // sendData and sets lastPosition to 2.
        encyclopediaAdapter=EncyclopediaAdapter(listData){ position->
            if (lastPosition!=position&&listData.size>position){
                if (listData.size>lastPosition){
                    listData[lastPosition]?.isSelect=false
                    encyclopediaAdapter?.notifyItemChanged(lastPosition)
                }
                listData[position]?.isSelect=true
                sendData= listData[position]?.sendSubData?:""
                encyclopediaAdapter?.notifyItemChanged(position)
                lastPosition=position
            }
        }
        mDatabinding.recyclerView.adapter=encyclopediaAdapter;
    }

    override fun initData() {
        mViewModel.postGptAnswerRole()
    }

    override fun initClick() {
        mDatabinding.layoutStartGame.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Set before the connection check so the dialog listener in createObserver can
                // tell that a retry belongs to this game.
                CommDataFactory.selectGameMode = 101800
                // When this returns false nothing is sent here; the send can still come from the
                // continue-dialog listener when its right button is clicked.
                if (mViewModel.showConnectErrorDialog(false, 8000, true)) {
                    sendChatGptCommand()
                }
            }
        })
    }

    override fun createObserver() {
        //监听设备数据变化
        addDisposable(
            MonitorDeviceUtils.monitorDeviceData()
                .subscribe({ receivedData ->
                    if (receivedData.command == 101800) {
                        // Reads the sub-command as the int at offset 0 of the body; the status int
                        // follows at offset 4.
                        val command = ByteUtils.bytesToInt(receivedData.body, 0)
                        val hasMessages = initHandler().hasMessages(1)
                        XLog.i("monitorDeviceData   command1==$command    hasMessages==$hasMessages")
                        // Replies that arrive with no pending timeout message, such as late ones
                        // after the timeout toast, are only logged.
                        if (command == 5&&hasMessages) {
                            val status = ByteUtils.bytesToInt(receivedData.body, 4)
                            initHandler().removeMessages(1)
                            dismissLoading()
                            // Status 0 opens InnerWorldActivity with fromType 10; any other status
                            // leaves the user on this screen to retry.
                            if (status==0){
                                startActivity(Intent(
                                    this,
                                    InnerWorldActivity::class.java).putExtra("fromType",10))
                            }else{
                                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.set_try_again))
                            }
                        }
                    }
                }, { throwable ->
                    XLog.e("EncyclopediaActivity   throwable==${throwable?.message}")
                    throwable.printStackTrace()
                })
        )

        setDialogDisposable(
            AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                if (TextUtils.equals(
                        result.fragmentTag,
                        "LOONA_CONNECT_CONTINUE_GAME_DIALOG"
                    ) ) {
                    // Returns before dismissing, so the dialog is left alone while another
                    // activity is on top.
                    if (ActivityUtils.getTopActivity() !is EncyclopediaActivity){
                        return@subscribe
                    }
                    // Only a right-button click while selectGameMode is still 101800 resends;
                    // every click that gets this far closes the dialog.
                    if (result.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK&&CommDataFactory.selectGameMode== 101800) {
                        sendChatGptCommand()
                    }
                    dismissDialog(null, result.fragmentTag)
                }
            })
        )

        mViewModel.gptAnswerRoleLiveData.observe(this){
            // The stored language is read here, after the data arrives, so the lookups in
            // setSendSubData use it.
            gptAnswerMap=it?:OsUtils.getCr8LanguageMap()
            lexLanguage= MmkvManager.getLoonaSettingLanguage()
            initRecyclerViewData()
        }
    }

    private fun initRecyclerViewData(){
        gptAnswerRoleMap=gptAnswerMap?.get("gpt_answer_role")
        listData.clear()
        // Rebuilds exactly four items in the same list on each role update; only item 0 starts
        // selected and sets sendData.
        for (index in 0..3){
            val bean=EncyclopediaBean();
            when(index){
                0->{
                    bean.isSelect=true
                    bean.resSelectImage=R.drawable.img_renwen_select
                    bean.resNormalImage=R.drawable.img_renwen_nor
                    bean.titleText=LanguageUtils.getLanguageString(R.string.gpt_answer_renwen)
                    setSendSubData("gpt_answer_renwen",bean,"Humanities")
                    sendData= bean.sendSubData?:""
                }
                1->{
                    bean.resSelectImage=R.drawable.img_tianwen_select
                    bean.resNormalImage=R.drawable.img_tianwen_nor
                    bean.titleText=LanguageUtils.getLanguageString(R.string.gpt_answer_tianwen)
                    setSendSubData("gpt_answer_tianwen",bean,"Astronomy")
                }
                2->{
                    bean.resSelectImage=R.drawable.img_wuli_select
                    bean.resNormalImage=R.drawable.img_wuli_nor
                    bean.titleText=LanguageUtils.getLanguageString(R.string.gpt_answer_wuli)
                    setSendSubData("gpt_answer_wuli",bean,"Physics")
                }
                3->{
                    bean.resSelectImage=R.drawable.img_zonghe_select
                    bean.resNormalImage=R.drawable.img_zonghe_nor
                    bean.titleText=LanguageUtils.getLanguageString(R.string.gpt_answer_zonghe)
                    setSendSubData("gpt_answer_zonghe",bean,"Comprehensive")
                }
            }
            listData.add(bean)
        }
        encyclopediaAdapter?.notifyItemRangeChanged(0,listData.size)
    }

    private fun setSendSubData(tag: String, encyclopediaBean: EncyclopediaBean, deftSubData: String){
        var subData=deftSubData
        // The subject text comes from gptAnswerMap[tag][lexLanguage]; a missing tag or language
        // falls back to the English default, so gpt_answer_wuli with no entry gives "Physics".
        gptAnswerMap?.get(tag)?.let {
            subData= it.get(lexLanguage)?:deftSubData
        }
        var answerRole=gptAnswerRoleMap?.get(lexLanguage)
        // With no role template for the language, the built-in English one is used; its doubled
        // backslashes leave backslash-n and backslash-quote pairs in the text rather than real
        // line breaks and quotes.
        if (answerRole==null){
            answerRole="Answering Challenge Game, where you, as the game host, need to use an exaggerated and funny language style to give me a question of type %s with 1, 2, 3, a total of 3 answer options. After I provide an answer, you need to strictly follow these steps:\\n1.Judge if my answer is correct:\\nIf my answer is correct, respond with: \\\"Congratulations! You got it right!\\\"\\nIf my answer is incorrect, reply with: \\\"Oh no! The correct answer is X (X representing the correct answer)!\\\"\\n2.No need for additional explanations. After confirming the accuracy of the answer, present the next new question.\\nThe question and answer requirements must not deviate from or contradict real-world knowledge, and avoid prematurely ending the game! All answers must not exceed 30 words!\\nFormat example:\\n\\\"Oh no! The correct answer is X.\\nNew question with three options 1, 2, 3.\\\"\\nLet's begin the game."
        }
        // The subject text is passed as the argument for the template's %s placeholder.
        encyclopediaBean.sendSubData=StringUtils.formatString(answerRole,subData)
    }

    /**
     * Sends command 5 with the selected prompt, shows loading, then posts message 1 after 5000 ms;
     * the reply handler in createObserver acts only while that message is still pending.
     */
    private fun sendChatGptCommand(){
        CommDataFactory.sendChatGptCommand(5,sendData)
        showLoading("")
        initHandler().sendEmptyMessageDelayed(1, 5000L)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_encyclopedia
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so it cannot show a toast after the screen is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
