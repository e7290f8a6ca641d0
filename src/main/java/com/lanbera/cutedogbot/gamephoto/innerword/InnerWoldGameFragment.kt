/*
 * Shows the robot's game picker inside a host activity and starts, continues and stops games over
 * the socket. The view model fills three game lists, a tab switch copies one of them into
 * listData, and the grid adapter renders listData. Clicking an item either launches a photo game
 * through PhotoRecordActivity or sends a start command for selectAppModel. Each outgoing command
 * arms a delayed timeout message on delayHandler. commandBody, which receives socket replies,
 * clears those messages, ends the loading state and marks the running game, while dialog button
 * clicks arrive through the stream subscribed in createObserver.
 */
package com.lanbera.cutedogbot.gamephoto.innerword

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.aliya.adapter.divider.GridBuilder
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogCentertextBinding
import com.lanbera.cutedogbot.databinding.FragmentInnerwoldGameBinding
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.home.adapter.HomeNewAdapter
import com.lanbera.cutedogbot.home.adapter.HomePopAdapter
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.CommonNavigator
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.CommonNavigatorAdapter
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerIndicator
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerTitleView
import com.lanbera.cutedogbot.widget.indicator.indicators.LinePagerIndicator
import com.lanbera.cutedogbot.widget.indicator.titles.ScaleTransitionPagerTitleView
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class InnerWoldGameFragment : BaseFragment<FragmentInnerwoldGameBinding, InnerWorldGameViewModel>() {


    /**
     * Host activity, cast in initView. It is used to dismiss dialogs by tag and to decide whether
     * switchActivity can show a photo game in place or must start PhotoRecordActivity.
     */
    private var activity: BaseActivity<*,*>?=null

    //是否可以取消 联网中
    var  isAllowCancel=false

    /**
     * Set true by switchPhotoActivity and false by isSockConnect. The continue-game dialog's right
     * button reads it to choose between sendFlutterCommand and sendCommand.
     */
    var  isClickFlutterGame=false


    /**
     * Cleared just before a start command is sent and set by mainGame when any game reply arrives.
     * Timeout message 2 therefore shows its toast only when no reply came in time.
     */
    var isContinueGameControl=false

    private var mAssistAdapter: HomePopAdapter?=null

    //当前view 选中的游戏
    var selectAppModel=0
    /**
     * Model of the last clicked non-photo item. isSockConnect passes it to showConnectErrorDialog
     * for games outside the mini-game list, while selectAppModel is the value actually sent as the
     * command.
     */
    var selectModel=0
    //当前选中的tab
    var tabIndex=0




    /**
     * Last model handled by isGameStatus. Starting at -1 lets the first call always proceed, and a
     * repeat of the same model returns early.
     */
    private var currentMode=-1

    //超时 5s
    private val overtime=5000L


    override fun getLayoutId(): Int {
        return R.layout.fragment_innerwold_game
    }

    /**
     * Filled by the view model in initRecyclerView. mainGameList is also the list scanned when
     * marking or clearing the running game.
     */
    private val mainGameList = mutableListOf<HomeHeadBean>()
    private val miniGameList= mutableListOf<HomeHeadBean>()
    private val flutterGameList= mutableListOf<HomeHeadBean>()

    /**
     * Backing list of the grid adapter. switchTab clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    private val listData= mutableListOf<HomeHeadBean>()

    override fun switchLanguage() {

    }

    /**
     * Photo game type waiting for the robot's confirmation, or -1 when none is pending.
     * commandBody ignores photo replies while it is negative, and switchActivity resets it to -1
     * after each launch.
     */
    private var currentPhotoMode = -1

    /**
     * Command code of the current photo game. It is sent by sendFlutterCommand, matched against
     * replies in commandBody, and passed to PhotoRecordActivity as the "gameModel" extra.
     */
    private var currentPhotoCommand=100800


    private val tabTitleList= mutableListOf<String>()

    /**
     * Index of the item currently marked with gameState 1, or -1 when no item is marked.
     */
    private var oldSelect=-1

    //创建观察者
    override fun createObserver() {
        // Subscribes on the main thread to dialog click events and hands the disposable to
        // setDialogDisposable; only two dialog tags are handled here. For the continue dialog's
        // right button, the code acts only when this fragment's activity is the top activity, so
        // an instance in a buried activity does not send a second command. The continue dialog is
        // dismissed whatever button was clicked.
        var  dispose= AppDataManager.intance.dialogClickChangeEvent.
            observeOn(AndroidSchedulers.mainThread()).subscribe({

                if (TextUtils.equals(it.fragmentTag,"LOONA_CONNECT_CONTINUE_GAME_DIALOG") && it!= null){
                        if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK){
                            var currentActivity: Activity = getFragmentContext() as Activity
                            var topActivity: Activity = ActivityUtils.getTopActivity()
                            XLog.i("栈顶activity == "+topActivity.componentName+"当前activity =="+currentActivity.componentName)
                            if (topActivity.componentName!= currentActivity.componentName){
                                return@subscribe
                            }
                            if (isClickFlutterGame){
                                sendFlutterCommand()
                            }else{
                                isContinueGameControl=false
                                // Resends only while the robot still reports a model from
                                // gameModelList. Timeout message 2 is armed before the start
                                // command goes out.
                                if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)){
                                    getMViewModel().showLoading()
                                    delayHandler.sendEmptyMessageDelayed(2, overtime)
                                    sendCommand()
                                }
                            }
                        }

                    activity?.dismissDialog(null,it.fragmentTag)


                }else  if (TextUtils.equals(it.fragmentTag,"game_end_game") && it!=null){
                    var topActivity: Activity = ActivityUtils.getTopActivity()
                    // Confirming the end-game dialog sends a stop, with second argument 2, for
                    // selectAppModel, and arms timeout message 4. This happens only while
                    // InnerWorldActivity is on top.
                    if (topActivity  is InnerWorldActivity && it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK  ){
                        getMViewModel().showLoading()
                        getMViewModel().sendCommand(selectAppModel,2)
                        //5s超时
                        delayHandler.sendEmptyMessageDelayed(4, 5000)
                    }


                }
            }, {
                // Errors are only logged. By RxJava rules an error ends the subscription, so later
                // clicks are no longer delivered here.
                it.printStackTrace()
                XLog.e("InnerWoldGameFragment  it.message==" +it.message)
            })
        setDialogDisposable(dispose)
    }

    override fun initView() {
        mDataBinding.endMainGame.setText( LanguageUtils.getLanguageString(R.string.cr_game_stop))
        // The host must be a BaseActivity, because this cast throws otherwise.
        activity=(getFragmentContext() as BaseActivity<*, *>)
        initTabLayout()
    }

    override fun initData() {
        initRecyclerView()
    }

    /**
     * When hosted in InnerWorldActivity, this syncs selectAppModel from the model the socket
     * reports, using the first mainGameList entry whose model matches. A later stop then targets
     * the running game, and the stop button is shown only while that model is a game model.
     */
    override fun onResume() {
        super.onResume()

        if (getBaseActivity() is InnerWorldActivity) {
            val model = SocketManager.getInstance().BRAIN_MODEL
            if (CommDataFactory.gameModelList.contains(model)) {
                for (bean in mainGameList) {
                    if (bean!= null &&  bean.model == model) {
                        selectAppModel=bean.appModel
                        break
                    }
                }
                showEndGameBtn(View.VISIBLE)
            } else {
               showEndGameBtn()
            }

         }
    }


    /**
     * The three titles are added in the order main, mini, virtual, matching the switchTab indices
     * 0, 1 and 2. No pager is attached, so the click handler moves the indicator by hand with
     * onPageSelected and onPageScrolled(index, 0, 0) before switching lists. A click on the
     * already selected tab does nothing.
     */
    private fun initTabLayout(){
        tabTitleList.add(LanguageUtils.getLanguageString(R.string.hm_maingames))
        tabTitleList.add(LanguageUtils.getLanguageString(R.string.hm_minigames))
        tabTitleList.add(LanguageUtils.getLanguageString(R.string.hm_virtualgames))
        var navigator =  CommonNavigator(getFragmentContext())
        var adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitleList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                var titleTextView = ScaleTransitionPagerTitleView(getFragmentContext())
                titleTextView.minScale = 1.0f
                //设置标题

                titleTextView.text = tabTitleList[index]
                //设置普通字体颜色
                titleTextView.setNormalColor(ViewColorUtils.getColor(R.color.color_text_lv2))
                //设置滚动字体颜色
                titleTextView.setSelectedColor(ViewColorUtils.getColor(R.color.white))
                //设置粗体
                titleTextView.setBold(true)
                //设置大小
                ViewLayoutUtils.setTextSize(getFragmentContext(),titleTextView,R.dimen.sp_14)
                titleTextView.setOnClickListener {
                    XLog.i("tabName==" +tabIndex+"    index=="+index)
                    if (tabIndex != index) {
                        mDataBinding.includeGame.tabLayout.onPageSelected(index)
                        mDataBinding.includeGame.tabLayout.onPageScrolled(index, 0F, 0)
                        tabIndex = index
                        switchTab(index)
                    }
                }
                return titleTextView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.yOffset =  ViewLayoutUtils.getDimensionDp(R.dimen.dp_2).toFloat()
                indicator.setColors(ViewColorUtils.getColor(R.color.color_ff8225))
                return indicator
            }

        }

        navigator.isAdjustMode = true
        navigator.adapter = adapter
        mDataBinding.includeGame.tabLayout.navigator = navigator
    }

    /**
     * The view model fills the three lists passed in as targets. The main list is shown first,
     * matching the initial tabIndex of 0. Items with gameType 2 are photo games mapped from gameId
     * 1–5 to command codes, and an unmatched gameId still closes the list without launching
     * anything. All other items store their models and go through isSockConnect.
     */
    private fun initRecyclerView() {

        getMViewModel().flutterGameList(flutterGameList)
        getMViewModel().mainGameList(mainGameList)
        getMViewModel().miniGameList(miniGameList)
        listData.clear()
        //默认加载 主机游戏
        listData.addAll(mainGameList)
        mAssistAdapter = HomePopAdapter(false, listData,
            object : HomeNewAdapter.OnOperateListener {
                override fun onChildItemClick(parentId: Int, position: Int) {
                    // The bounds check guards against a position that became stale after switchTab
                    // refilled listData.
                    if (listData.size>position){
                        val bean = listData.get(position)
                        if (bean != null) {
                            if (bean.gameType == 2){
                                when(bean.gameId){
                                    1->{
                                        currentPhotoCommand=102100
                                        switchPhotoActivity(102100)
                                    }
                                    2 ->{
                                        currentPhotoCommand=100800
                                        switchPhotoActivity(100800)
                                    }
                                    3 ->{
                                        currentPhotoCommand=102000
                                        switchPhotoActivity(102000)
                                    }
                                    4->{
                                        currentPhotoCommand=102200
                                        switchPhotoActivity(102200)
                                    }
                                    5->{
                                        currentPhotoCommand=102500
                                        switchPhotoActivity(102500)
                                    }
                                }
                                hideGameDialog()
                            }else{
                                selectAppModel=bean.appModel
                                selectModel=bean.model
                                isSockConnect()
                            }

                        }
                    }

                }

            })
        // Two-column grid with 8f spacing that also applies to the outer edges.
        mDataBinding.includeGame.rvPlay.layoutManager =GridLayoutManager(getFragmentContext(),2)
        mDataBinding.includeGame.rvPlay.addItemDecoration(GridBuilder(getFragmentContext()).setSpace(8f).setIncludeEdge(true).build())
        mDataBinding.includeGame.rvPlay.adapter=mAssistAdapter

        // The initial running-game state is evaluated only when the game panel group is visible.
        if (mDataBinding.gpInnerwrod.visibility == View.VISIBLE){
            isGameStatus()
        }
    }




    //socket加載中
    // 超时提示
    val delayHandler = object : Handler(Looper.getMainLooper()) {
        // What codes the timeouts: 1 is connect, 2 is start or continue, 3 is a photo game and 4
        // is a stop. Each is armed for 5000 ms and removed by the matching reply: mainGame removes
        // 1, 2 and 4, and commandBody removes 3. Messages 1 and 2 also check a flag that the reply
        // sets, in case it was handled before the message ran, while 3 and 4 always toast.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                2->{//延伸游戏超时
                    if (!isContinueGameControl){
                        getMViewModel().dismissLoading()
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(R.string.cr_tcp_timeout)
                        )
                    }
                }
                1->{//连接超时
                    if (!isAllowCancel)  {
                        getMViewModel().dismissLoading()
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(R.string.cr_tcp_timeout)
                        )
                    }
                }
                3->{//翻转游戏
                    getMViewModel().dismissLoading()
                    ToastUtils.showFailed(
                        LanguageUtils.getLanguageString(R.string.cr_tcp_timeout)
                    )
                }
                4->{//停止
                    getMViewModel().dismissLoading()
                    ToastUtils.showFailed(
                        LanguageUtils.getLanguageString(R.string.cr_tcp_timeout)
                    )
                }
            }
        }
    }

    /**
     * The close button hides the game list and innerGame shows it. The end button builds a prompt
     * with the current game's name and opens the confirm dialog, whose right button createObserver
     * handles.
     */
    override fun initClick() {
        val popClose = mDataBinding.includeGame.popClose
        popClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                hideGameDialog()

            }
        })

        var  innerGame = mDataBinding.innerGame
        innerGame.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showGameList(View.VISIBLE)

            }
        })

        var  endMainGame = mDataBinding.endMainGame
        endMainGame.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                //提示框
                var tips = LanguageUtils.getLanguageString(R.string.cr_game_stop,LanguageUtils.getLanguageString(getGameName()))
               showGameEndDialog(tips)
            }
        })
    }

    /**
     * Calls showGameList with its default GONE, which hides both the list container and the horn
     * icon.
     */
    private fun hideGameDialog() {
        showGameList()

    }

    //切换游戏tab
    private fun switchTab(tabIndex: Int) {
        // For tab 0, the code first finds the first mainGameList item with gameState 1 and records
        // its index in oldSelect, then copies the list. Any index above 2 falls back to the
        // virtual game list. notifyDataSetChanged is used because the whole content is replaced.
        XLog.i("切换游戏tab"+tabIndex)
        listData.clear()
        when(tabIndex){
            0->{
                run breaking@{
                    mainGameList.forEachIndexed { index, body ->
                        if (body != null && body.gameState==1){
                            oldSelect=index
                            return@breaking
                        }
                    }
                }

                listData.addAll(mainGameList)
            }
            1->{
                listData.addAll(miniGameList)
            }
            2->{
                listData.addAll(flutterGameList)
            }
            else -> {
                listData.addAll(flutterGameList)
            }

        }
        mAssistAdapter?.notifyDataSetChanged()

    }

    //当前选中的游戏界面展示
    private fun showGameStatus(position: Int, model: Int) {
        //设置旧的状态item
        if (oldSelect != -1 && oldSelect!=position){

            // The previous mark is cleared only when it differs from the new position and still
            // lies inside listData.
            if (listData.size > oldSelect) {
                var item = listData.get(oldSelect)
                if (item != null) {
                    item.gameState = 0
                    mAssistAdapter?.notifyItemChanged(oldSelect)
                }
            }
        }
        // Example: with oldSelect 1 and position 3, item 1 gets gameState 0, item 3 gets 1, the
        // end button is shown for the model, and oldSelect becomes 3.
        if (position>=0 && listData.size > position) {

            var item = listData.get(position)
            if (item != null) {
                item.gameState = 1
                showEndGameBtn(View.VISIBLE,model)
                mAssistAdapter?.notifyItemChanged(position)

            }
            oldSelect=position
        }
    }

    //取消游戏状态
    private fun stopGameStatus() {
        // Only the first running item in mainGameList is cleared, and oldSelect is reset only when
        // such an item is found. If none is found, oldSelect keeps its value.
        XLog.i("停止显示游戏中ui    "+"oldSelect=="+oldSelect)
        //设置旧的状态item
        if (oldSelect != -1){
            run breaking@{
                mainGameList.forEachIndexed { index, body ->
                    if (body != null && body.gameState == 1){
                        body.gameState = 0
                        mAssistAdapter?.notifyItemChanged(index)
                        oldSelect=-1
                        return@breaking
                    }
                }
            }

        }
     }

    //数据发生改变 游戏状态刷新
    private fun updateGameStatus(result : Int) {
        // A result of 404, or any result while the socket is disconnected, leaves the displayed
        // state unchanged.
        if (result==404  ||  !SocketManager.getInstance().isConnect()) {
            return
        }
        isGameStatus(result)
    }

    private fun isGameStatus(model : Int = SocketManager.getInstance().BRAIN_MODEL) {
        // The default argument reads the socket's current model at call time. Example: with
        // currentMode -1 and a model found in gameModelList, every mainGameList entry with that
        // model is marked as running; a second call with the same model returns at once. A model
        // not in gameModelList clears the marks and hides the end button.
        XLog.i("currentMode==="+currentMode+"     model=="+model)
        if (currentMode==model){
            return
        }
        currentMode=model
        if (CommDataFactory.gameModelList.contains(currentMode)) {
            //游戏中
            mainGameList.forEachIndexed { index, body ->
                if (body!!.model == currentMode){
                    showGameStatus(index,currentMode)
                }
            }
        } else {
            //关闭游戏
            stopGameStatus()
            showEndGameBtn()
        }
    }

    /**
     * The list container and the horn icon always share one visibility, and the default GONE hides
     * both.
     */
    fun showGameList(gone :Int = View.GONE){
        mDataBinding.includeGame.includeCl.visibility=gone
        mDataBinding.ivGameHorn.visibility=gone
    }

    /**
     * This takes effect only while InnerWorldActivity is on top. The end button and the progress
     * layout share one visibility, and the tip text is refreshed only when they are shown. The
     * default model is read from the socket at call time.
     */
    fun  showEndGameBtn(gone :Int= View.GONE,model : Int= SocketManager.getInstance().BRAIN_MODEL):Unit{
        var topActivity: Activity = ActivityUtils.getTopActivity()
        if (topActivity  is InnerWorldActivity){
            mDataBinding.endMainGame.visibility=
                 gone
            mDataBinding.progressLayout.visibility =
                 gone
            if (gone == View.VISIBLE){
                mDataBinding.headItemTips.text=getGameTips(model)
            }
        }
    }

    //是否已经连接
    fun isSockConnect(){
       // Checks run in order. The network must be available, and a selectAppModel of 0 means
       // nothing was selected. Mini games then need a live socket and can be stopped by the
       // hot-spot check, while other games go through showConnectErrorDialog with selectModel.
       if (!NetworkUtil.isAvailable()){
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_no_internet ))
           return
       }
        if (selectAppModel==0){
            return
        }
        XLog.i("当前mini游戏模式=="+selectAppModel  )
        isClickFlutterGame=false
        if (getMViewModel().getMiniGameModelList().contains(selectAppModel)){

            if (SocketManager.getInstance().isConnect()){
                //如果是热点模式，不允许
                var tips=LanguageUtils.getLanguageString(R.string.cr_confirm_yes )
                if (MonitorDeviceUtils.checkLoonaHot(tips)){
                    return
                }
                //如果有游戏,进行游戏延续
                getMViewModel().initModelTitle()
                // Index of the robot's current model in gameModelList, or -1 when no game is
                // running.
                var findBrainModel: Int = CommDataFactory.gameModelList.indexOf(SocketManager.getInstance().BRAIN_MODEL)
                // initModelTitle fills gameModelListTitle, which must cover the found index. With
                // an index of -1, this check rejects only an empty title list.
                if (getMViewModel().gameModelListTitle.size== 0 || getMViewModel().gameModelListTitle.size <= findBrainModel){
                    return
                }
                // With no game running, the start command is sent directly. Otherwise the continue
                // prompt is shown, naming the running game and the new one, and its answer is
                // handled in createObserver.
                if (findBrainModel<0){
                    //直接提交游戏
                    isContinueGameControl=false
                    getMViewModel().showLoading()
                    //5s超时
                    delayHandler.sendEmptyMessageDelayed(2, overtime)
                    sendCommand()
                }else{
                    //游戏延伸提示
                    val msg = LanguageUtils.getLanguageString(
                        R.string.game_contunue_tips,
                        getMViewModel().gameModelListTitle[findBrainModel],
                        getMViewModel().gameModelListTitle[findBrainModel],
                        getMViewModel().getStartGameName(selectAppModel)
                    )
                    var tips = LanguageUtils.getLanguageString(R.string.game_contunue )
                    MonitorDeviceUtils.showLoonaContinueGame( tips,msg)

                }
            }else  getMViewModel().showConnectErrorDialog(false,selectAppModel,false)
        }else if (getMViewModel().showConnectErrorDialog(false,selectModel)){
            // Reached only when showConnectErrorDialog returns true. isAllowCancel is cleared so
            // that timeout message 1 reports a failure unless mainGame answers first.
            getMViewModel().showLoading()
            //游戏连接
            isAllowCancel =false
            sendCommand()
            //5s超时
            delayHandler.sendEmptyMessageDelayed(1, overtime)
        }
    }

    private fun sendCommand(){
        // Start commands use the single-argument form, while stops pass 2 and photo games pass 1.
        getMViewModel().sendCommand(selectAppModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending timeouts so the handler does not touch the view model after the fragment
        // is destroyed.
        delayHandler.removeCallbacksAndMessages(null)
    }
    fun commandBody(receiveData: ReceiveDataBean) {
        // Replies are routed by command code. Game replies match selectAppModel or one of four
        // fixed codes and go to mainGame, and a reply without a body is ignored. A reply matching
        // currentPhotoCommand is a photo-game confirmation, and command 4 carries the robot's
        // current model.
        val body: ByteArray?= receiveData.body

        XLog.i("commandBody=="+receiveData.command)
        if (receiveData.command ==selectAppModel || receiveData.command == 101000|| receiveData.command == 101100|| receiveData.command == 100500 || receiveData.command == 101400 ) {
            //游戏链接回复
            if (body != null) {
                mainGame(receiveData.command,body)
            }

        } else if (receiveData.command ==currentPhotoCommand){
            // Loading ends first, even when the reply is ignored below.
            getMViewModel().dismissLoading()
            if(currentPhotoMode<0){
                return
            }
            if (body != null) {
                var status = ByteUtils.bytesToInt(body,0)
                XLog.i("当前游戏模式=="+currentPhotoCommand+"  是否开始游戏=="+status)
                // The reply is acted on only while timeout message 3 is still pending; after the
                // timeout toast, a late reply is ignored. A status of 1 at offset 0 opens the
                // game, and any other status shows the timeout toast.
                if (delayHandler.hasMessages(3)){
                    delayHandler.removeMessages(3)
                    //连接成功
                    if (status == 1) {
                        switchActivity(currentPhotoMode)
                    } else if (currentPhotoMode > 0) {
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }

                }

            }



        } else if (receiveData.command == 4 ){
            if (body != null) {
                var result = ByteUtils.bytesToInt(body,0)
                updateGameStatus(result)
            }
        }

    }

    private fun mainGame(model:Int,body: ByteArray){
        // Any game reply sets both flags and removes timeouts 1, 2 and 4, so no timeout toast
        // follows a reply. The body holds an int at offset 0, with 1 for a start and 2 for a stop,
        // and a result int at offset 4, where 0 means success.
        isAllowCancel=true
        isContinueGameControl=true
        delayHandler.removeMessages(1)
        delayHandler.removeMessages(2)
        delayHandler.removeMessages(4)
         //连接或者停止游戏
         var startType= ByteUtils.bytesToInt(body,0)
         /*当游戏开始时，startType值为1，
         当游戏结束（机器人处于静止状态）时，startType值为2。*/
         if (startType == 1) {
             // result 0成功 1失败
             var result: Int = ByteUtils.bytesToInt(body,4)
             // Only a result of 0 hides the list. A failed start leaves the list open and shows no
             // toast.
             if (result == 0) {
                 showGameList(View.GONE)
             }
         }else if (startType == 2) {
            var result: Int = ByteUtils.bytesToInt(body,4)
            //停止成功
            getMViewModel().dismissLoading()
            if (result == 0) {
                // After a successful stop, the end-game dialog is dismissed by its tag and
                // isGameStatus re-reads the socket's model to clear the running mark.
                var baseActivity =  getBaseActivity()
                if (baseActivity is BaseActivity<*,*>){
                    baseActivity.dismissDialog(null,"game_end_game")
                 }
                //设置游戏结束
                isGameStatus()
            } else {
                ToastUtils.showFailed(
                    LanguageUtils.getLanguageString(R.string.cr_game_return_fail)
                )
            }
        }
        // Loading ends for every reply, including unknown start types.
        getMViewModel().dismissLoading()
    }

    //type 开始游戏
    fun switchPhotoActivity(type :Int){
        // When the debug flag from MmkvManager is set, the robot handshake is skipped and the game
        // opens at once. Otherwise isClickFlutterGame is set, so the continue dialog routes to
        // sendFlutterCommand, and the command is sent only if showConnectErrorDialog returns true.
        currentPhotoMode=type
        if (MmkvManager.getPhotoDebug()){
            switchActivity(type)
        }else{
            isClickFlutterGame=true
            if (getMViewModel().showConnectErrorDialog(model = 111300)){
                sendFlutterCommand()
            }
        }
    }

    //发送翻转游戏
    private fun sendFlutterCommand(){
        // Arms timeout message 3 before sending. commandBody checks that message to tell a timely
        // reply from a late one.
        getMViewModel().showLoading()
        delayHandler.sendEmptyMessageDelayed(3, overtime)
        getMViewModel().sendCommand(currentPhotoCommand,1)
    }

    private fun switchActivity(type: Int){
        // If the host is already a PhotoRecordActivity, the matching game is shown in place with
        // currentPhotoCommand. Otherwise permissions are requested and PhotoRecordActivity is
        // started with the type. Unknown types do nothing, and currentPhotoMode is reset
        // afterwards so that later photo replies are ignored until the next click.
        when(type){
            2->{
                var activity= this.activity
                //找蛋
                if (activity is PhotoRecordActivity){
                    activity.showInnerWold()
                }else{
                    openAlbum(PhotoRecordActivity::class.java,type)
                }


            }
            100800->{  //答题
                var activity= this.activity
                if ( activity is PhotoRecordActivity){
                    activity.showAnswerBook(currentPhotoCommand)
                }else{
                    openAlbum(PhotoRecordActivity::class.java,type)
                }
            }
            102000->{ //查理补习
                var activity= this.activity
                if(activity is PhotoRecordActivity){
                    activity.showPlusSkill(currentPhotoCommand)
                }else{
                    openAlbum(PhotoRecordActivity::class.java,type)
                }

            }
            102100->{//喂食
                var activity= this.activity
                if(activity is PhotoRecordActivity){
                    activity.showFeedFragment(currentPhotoCommand)
                }else{
                    openAlbum(PhotoRecordActivity::class.java,type)
                }

            }
            102200->{//魔术表演
                var activity= this.activity
                if(activity is PhotoRecordActivity){
                    activity.showMagicFragment(currentPhotoCommand)
                }else{
                    openAlbum(PhotoRecordActivity::class.java,type)
                }

            }
            102500->{//胆功游戏
                var activity= this.activity
                if(activity is PhotoRecordActivity){
                    activity.showDanGongFragment(currentPhotoCommand)
                }else{
                    openAlbum(PhotoRecordActivity::class.java,type)
                }

            }
            else -> {

            }
        }
        //重置模式
        currentPhotoMode=-1
    }

    fun openAlbum(clazz: Class<*>,fromType:Int = 0) {
        // On API 33 (TIRAMISU) and later, the request covers media images, media video, audio
        // recording and camera. Earlier versions request external storage writing, camera and
        // audio.
        var PERMISSIONS_STORAGE : Array<String>
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            PERMISSIONS_STORAGE =
                arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)
        }else{
            PERMISSIONS_STORAGE=
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }


        PermissionManager.request(
            getBaseActivity() as Activity, object : PermissionCallback {

                override fun onGranted(isAlready: Boolean) {

                    // The extras are read when permission is granted, so "gameModel" carries the
                    // value of currentPhotoCommand at that moment.
                    val intent = Intent(activity, clazz)
                    intent.putExtra("fromType",fromType)
                    intent.putExtra("gameModel",currentPhotoCommand)

                    startActivity(intent)
                }

                override fun onDenied(
                    deniedPermissions: MutableList<String>,
                    neverAskPermissions: MutableList<String>?
                ) {
                    XLog.i("deniedPermissions=="+deniedPermissions+  "     neverAskPermissions=="+neverAskPermissions)
                    // The toast differs depending on whether any permission was marked
                    // never-ask-again.
                    if (neverAskPermissions!= null && !neverAskPermissions.isEmpty()){
                        ToastUtils.showBottom("Denied permission without ask never again")
                    }else{
                        ToastUtils.showBottom("Can't enable the permission")
                    }
                }
            },
            *PERMISSIONS_STORAGE
        )
    }


    /**
     * 游戏结束对话框
     */
    private fun showGameEndDialog(title: String) {
        // The dialog is shown only when the host is a BaseActivity. Its tag "game_end_game" is
        // what createObserver matches on a click and what mainGame uses to dismiss it after a
        // successful stop.
        var baseActivity=  getBaseActivity()
        if (baseActivity is BaseActivity<*,*>){
            val centerTextBinding = DialogCentertextBinding.inflate(LayoutInflater.from(getBaseActivity() as Context), null, true)
            centerTextBinding.contentTv.text =
                LanguageUtils.getLanguageString(R.string.set_interrupting_game)
            var contentView = centerTextBinding.root
            var mmDailog = DialogFactory.createBullfightGame(
                view=contentView, title=title,height=ViewLayoutUtils.getDimensionDp(R.dimen.dp_200) ,leftRes = R.drawable.currency_btn1,rightRes = R.drawable.currency_btn2
            )
            baseActivity.showDialog(mmDailog, "game_end_game")
        }

    }

    fun getGameTips(model: Int):String{
        // Each game matches two model values, so either value yields the same tip; for example,
        // both 7 and 101000 give the bullfight text. An unknown model gives an empty string.
        return when(model){
            //斗牛
            7,101000->{
                LanguageUtils.getLanguageString(R.string.game_execute,LanguageUtils.getLanguageString(R.string.hm_bullfight))
            }
            //猜拳
            8,101100->{
                LanguageUtils.getLanguageString(R.string.game_execute,LanguageUtils.getLanguageString(R.string.hm_handgame))
            }
            //绕圈
            70,100500->{
                LanguageUtils.getLanguageString(R.string.game_execute,LanguageUtils.getLanguageString(R.string.hm_laser))
            }
            911,101700->{
                LanguageUtils.getLanguageString(R.string.game_execute,LanguageUtils.getLanguageString(R.string.hm_shellgame))
            }
            912,101400->{
                LanguageUtils.getLanguageString(R.string.game_execute,LanguageUtils.getLanguageString(R.string.hm_gameball))
            }

            else ->""
        }



    }


    fun getGameName(model: Int =SocketManager.getInstance().BRAIN_MODEL):Int{
        // Uses the same model pairs as getGameTips but returns a string resource id, falling back
        // to hm_home for unknown models. The end button uses it to name the game in its confirm
        // prompt.
        return when(model){
            //斗牛
            7,101000->{
                R.string.hm_bullfight
            }
            //猜拳
            8,101100->{
                R.string.hm_handgame
            }
            //绕圈
            70,100500->{
                R.string.hm_laser
            }
            911,101700->{
                R.string.hm_shellgame
            }
            912,101400->{
                R.string.hm_gameball
            }

            else ->R.string.hm_home
        }

    }

}
