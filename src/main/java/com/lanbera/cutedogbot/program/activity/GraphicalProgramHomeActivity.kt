/*
 * Shows the user's graphical programs as a four-column grid whose first cell is a placeholder for
 * creating a new program, or as one large create tile when there are no programs. Data comes from
 * the view model's programList LiveData into mListData, which is handed to ProgramHomeAdapter and
 * then changed in place, so each change is followed by a notify call on the DecorAdapter wrapper.
 * Tapping an item opens GraphicalProgramActivity through an activity-result launcher, and fillData
 * merges the returned program into the list and then uploads it. Rename and copy use dialog
 * callbacks, while delete and resync confirmations arrive as tagged events on a shared
 * dialog-click stream. Item actions are refused until a stored sync status is true and the chosen
 * item is not already syncing.
 */
package com.lanbera.cutedogbot.program.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.aliya.adapter.divider.GridBuilder
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityGraphicalProgramHomeBinding
import com.lanbera.cutedogbot.home.viewmodel.LoginStatus
import com.lanbera.cutedogbot.program.adapter.ProgramHomeAdapter
import com.lanbera.cutedogbot.program.viewmodel.ProgramHomeViewModel
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import java.io.File

class GraphicalProgramHomeActivity :
    BaseCommonTitleActivity<ActivityGraphicalProgramHomeBinding, ProgramHomeViewModel>() {

    /**
     * Side length in pixels of the square create tile, used for both width and height; for example
     * a screen height of 1080 gives 1080 * 0.45333335 = 489.6, truncated to 489.
     */
    private val height: Int = (ViewLayoutUtils.getHeight() * 0.45333335f).toInt()
    private var programHomeAdapter: ProgramHomeAdapter? = null
    /**
     * Wrapper around programHomeAdapter that is the adapter actually attached to the RecyclerView,
     * so every list change in this class is announced through it.
     */
    var decorAdapter: DecorAdapter? = null
    /**
     * Whenever the grid is shown, index 0 holds the placeholder from addFirstProgram and real
     * programs start at index 1. The list is passed to ProgramHomeAdapter in initRecyclerView and
     * is only mutated in place after that.
     */
    var mListData: MutableList<GraphicalProgram> = ArrayList()
    /**
     * Set by showDeleteDialog and read by the dialog-event handler, because the delete
     * confirmation event carries only a tag and a button type, not the item.
     */
    private var deleteGraphicalProgram: GraphicalProgram? = null
    /**
     * Index to remove from mListData once the delete succeeds; set together with
     * deleteGraphicalProgram.
     */
    var deletePosition = 0
    /**
     * Index of the item opened in the editor, or -1 when a new program is being created; fillData
     * uses it to choose between replacing that entry and inserting at index 1.
     */
    var selectPosition = -1
    /**
     * Item being renamed, kept so the asynchronous rename callback can update it.
     */
    var renameProgram: GraphicalProgram? = null
    /**
     * Source item of a copy, read again inside the dialog and download callbacks.
     */
    var copyProgram: GraphicalProgram? = null
    /**
     * Stays null until initActivityResultLauncher runs; while null, updateBlockly launches
     * nothing.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_graphical_program_home
    }

    /**
     * Clears mListData before initRecyclerView hands it to the adapter, then starts the first
     * load, which fills the list when programList is observed.
     */
    override fun initView() {
        super.initView()

        mDatabinding.swipeRefreshLayout.setBackgroundResource(R.drawable.home_bg)
        mDatabinding.titleBar.setBackground(null)
        // The same value for width and height makes the create tile square.
        ViewLayoutUtils.setLayoutWidhtAndHeight(
            mDatabinding.programCreate.programBg, height, height
        )
        ViewColorUtils.setShapeSolid(
            mDatabinding.programCreate.programBg,
            ViewColorUtils.getColor(R.color.color_card),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        )

        mListData.clear()
        // Starts with the create tile visible and the grid hidden; the programList observer swaps
        // them once a non-empty list arrives.
        initProgramData()
        initRecyclerView()
        getProgramList()
        //防止异常退出
        dismissDialog(null, "showRenameDialog")
        dismissDialog(null, "copyDialog")
        dismissDialog(null, "deleteProgramDialog")
    }

    /**
     * The loading indicator shown here is dismissed by the programList observer in createObserver,
     * which is where the result of getLocalProgramList arrives.
     */
    private fun getProgramList() {
        mViewModel.showLoading("")
        mViewModel.getLocalProgramList()
    }

    /**
     * Create tile shown, grid hidden; used as the initial state before any data is loaded.
     */
    private fun initProgramData() {
        mDatabinding.programCreate.programCl.visibility = View.VISIBLE
        mDatabinding.programRecyclerview.visibility = View.GONE
    }

    /**
     * Only a result code of 123 reaches fillData; any other code, such as the cancel code from a
     * plain back press, leaves the list as it is.
     */
    override fun initActivityResultLauncher() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == 123) {
                    fillData(result.data)
                }
            }
    }

    /**
     * Redraws language-dependent text: the grid is refreshed only when it has items, and the
     * create tile label is always reset.
     */
    override fun switchLanguage() {
        if (null != programHomeAdapter) {
            if (mListData.size > 0) programHomeAdapter?.notifyDataSetChanged()
        }
        mDatabinding.programCreate.programCreateTv.setText(LanguageUtils.getLanguageString(R.string.cr_gui_newprogram))
    }

    /**
     * Placeholder for index 0 with gui_id -1 and an empty name; showDeleteDialog and
     * showRenameDialog reject position 0, so this entry is never renamed or deleted.
     */
    internal fun addFirstProgram(): GraphicalProgram {

        return GraphicalProgram().apply { gui_id = -1;gui_name = "" }

    }

    public override fun createObserver() {
        // Reloads the list once the login sync reports true; a false value is only logged.
        LoginStatus.isSyncStateEvent.observe(this) {
            XLog.e("登录图形化是否同步成功${it}")
            if (it) getProgramList()
        }

        // Any refresh event from the shared AppDataManager reloads the list, whatever its value.
        AppDataManager.getIntance().programHomeRefresh.observe(this) {
            XLog.i("baseActivity.programHomeRefresh.observe "+"  decorAdapter=="+decorAdapter.toString()+"    mListData=="+mListData.size.toString())
            getProgramList()
        }


        //显示数据,进行回显
        mViewModel.programList.observe(this) {
            XLog.e("当前数据列表${it.size}")

            // A non-empty result rebuilds the list from scratch with the placeholder in front, so
            // three programs give four entries with the programs at indices 1 to 3. An empty
            // result only switches back to the create tile and leaves mListData unchanged.
            if (it.isNotEmpty()) {
                mListData.clear()
                mListData.add(addFirstProgram())
                mListData.addAll(it)

                mDatabinding.programCreate.programCl.visibility = View.GONE
                mDatabinding.programRecyclerview.visibility = View.VISIBLE
                decorAdapter?.notifyDataSetChanged()
            } else {
                mDatabinding.programCreate.programCl.visibility = View.VISIBLE
                mDatabinding.programRecyclerview.visibility = View.GONE
            }
            // Runs in both branches, so the loading indicator and the sync progress overlay are
            // always cleared after a load.
            mViewModel.dismissLoading()
            synchroProgress(false)
        }

        // Dialog clicks arrive as events keyed by fragment tag and are handled on the main thread;
        // the subscription is passed to setDialogDisposable, and errors are only logged.
        setDialogDisposable(AppDataManager.getIntance().dialogClickChangeEvent.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ bean: BaseDialogClickBean? ->
            if (TextUtils.equals(
                    bean!!.fragmentTag, "deleteProgramDialog"
                ) && bean != null) { //删除程序
                // A left-button click on the delete dialog confirms the delete of the item stored
                // by showDeleteDialog; any other click just closes the dialog.
                if (bean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                    mViewModel.deleteNetWorkProgram(deleteGraphicalProgram!!) {

                        // The delete callback may run off the main thread, so the list and view
                        // updates are posted to the UI thread.
                        ThreadUtils.runOnUiThread {


                            if (!it) {
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_delete_fail))

                            } else {
                                // Analytics event reporting a successful delete, identified by its
                                // event_id.
                                val map: MutableMap<String, Any> = LinkedHashMap()
                                map["event_id"] = "code.delete"

                                AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cm_delete_success))
                                // Removes by the stored index; a remaining size of 1 means only
                                // the placeholder is left, so the create tile comes back, for
                                // example after deleting the only program.
                                mListData.removeAt(deletePosition)
                                decorAdapter?.notifyDataSetChanged()
                                if (mListData.size <= 1) {
                                    mDatabinding.programCreate.programCl.visibility = View.VISIBLE
                                    mDatabinding.programRecyclerview.visibility = View.GONE
                                }
                            }
                            // Closes the dialog whether the delete succeeded or failed.
                            dismissDialog(null, "deleteProgramDialog")
                        }
                    }

                } else {
                    dismissDialog(null, "deleteProgramDialog")
                }
            } else if (TextUtils.equals(
                    bean.fragmentTag, "program_sync"
                ) && bean != null)
            {
                // Tag of the resync dialog from showDialog; a right-button click uploads the local
                // programs, with each progress value shown through synchroProgress on the UI
                // thread.
                dismissDialog(null, "program_sync")
                if (bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                    mViewModel.dismissLoading()
                    mViewModel.uploadLocalProgramList({ progress, result ->
                        ThreadUtils.runOnUiThread {
                            synchroProgress(true, progress)
                        }
                    }) {

                    }
                }

            }
        }, { throwable: Throwable? ->
            XLog.e(throwable)
            // 处理异常
        }))
    }

    private fun initRecyclerView() {
        // Side padding comes from the screen margin and the top padding is 60dp; the grid has four
        // columns, 20 spacing between cells and no spacing on the outer edges.
        val padding = ViewLayoutUtils.getMargin(this)
        mDatabinding.programRecyclerview.setPadding(padding, ViewLayoutUtils.getDimensionDp(this,R.dimen.dp_60), padding, 0)
        mDatabinding.programRecyclerview.addItemDecoration(
            GridBuilder(mDatabinding.programRecyclerview.context)
                .setSpace(20f)
                .setIncludeEdge(false)
                .build()
        )
        programHomeAdapter = ProgramHomeAdapter(mListData, this)
        mDatabinding.programRecyclerview.setLayoutManager(GridLayoutManager(this, 4))
        // Created after programHomeAdapter, because the wrapper needs the adapter it decorates.
        decorAdapter = DecorAdapter(programHomeAdapter!!)
        mDatabinding.programRecyclerview.setAdapter(decorAdapter)
    }

    override fun initData() {

    }

    override fun initClick() {
        // Pull-to-refresh reloads and stops the spinner at once; the loading indicator from
        // getProgramList shows progress instead.
        mDatabinding.swipeRefreshLayout.isRefreshing = false
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {

            getProgramList()
            mDatabinding.swipeRefreshLayout.isRefreshing = false
        }

        // selectPosition -1 makes fillData treat the returned program as a new one to insert at
        // index 1.
        mDatabinding.programCreate.programBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                selectPosition = -1
                XLog.e("界面点击新建")
                updateBlockly()
            }
        })

        // Item listeners are attached only if the adapter already exists, so this depends on
        // initRecyclerView having run first.
        programHomeAdapter?.let {
            it.setOnClickListener(object : ProgramHomeAdapter.ItemOnClickListener {
                override fun onItemClickListener(position: Int) {
                    // Each item action first passes checkError, which refuses placeholder-free
                    // out-of-range positions, items being synced, or a false stored sync status.
                    if (checkError(position)) return
                    val program = mListData[position]
                    // The stored record's source_path wins when it is non-empty; otherwise the
                    // path already held by the list item is kept before the local path is built.
                    mViewModel.getProgram(program.gui_id) { dbProgram ->
                        program.source_path =
                            if (dbProgram.source_path.isNullOrEmpty()) program.source_path else dbProgram.source_path
                        val path =
                            Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mViewModel.getFileName(
                                program
                            )
                        // The editor opens only when the local path exists and checkDirFileName
                        // returns at least two names; fewer names give a damaged-file message, and
                        // a missing path offers the resync dialog.
                        if (FileTricks.isFileExist(path)) {
                            val list = FileTricks.checkDirFileName(path, false)
                            XLog.e("文件长度" + list.size)
                            if (list.size < 2) {
                                ToastUtils.showFailed(
                                    LanguageUtils.getLanguageString(
                                        R.string.gui_file_damaged
                                    )
                                )
                            } else {
                                val intent = Intent(
                                    this@GraphicalProgramHomeActivity,
                                    GraphicalProgramActivity::class.java
                                )
                                // selectPosition is recorded so that fillData replaces this entry
                                // when the editor returns.
                                intent.putExtra("program", program)
                                intent.putExtra("edit_model", 1)
                                selectPosition = position
                                updateBlockly(intent)
                            }
                        } else {
                            showDialog()
                        }
                    }

                }


                override fun renameClick(position: Int) {
                    if (checkError(position)) return
                    showRenameDialog(position)
                }

                // The proposed name comes from copyRename checked against the current list, and
                // the dialog is tagged copyDialog so that initView can close it after a restart.
                override fun copyClick(position: Int) {

                    if (checkError(position)) return
                    copyProgram = mListData[position]
                    if (copyProgram == null) return
                    val copyName = mViewModel.copyRename(copyProgram!!, mListData)
                    val dialog = DialogFactory.createRenameDialog(
                        this@GraphicalProgramHomeActivity,
                        copyName,
                        LanguageUtils.getLanguageString(R.string.gui_file_copy_title),
                        "copyDialog"
                    ) { name ->
                        if (TextUtils.isEmpty(name)) {
                            // An empty name keeps the dialog open and shows an error instead of
                            // copying.
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_empty_input))
                            return@createRenameDialog
                        }
                        // Guards against the list or the source item having been cleared while the
                        // dialog was open.
                        if (mListData.size == 0 || copyProgram == null) return@createRenameDialog
                        mViewModel.showLoading("")
                        val path =
                            Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mViewModel.getFileName(
                                copyProgram!!
                            )
                        if (!File("$path.zip").exists()) {
                            //如果这个文件不存在，需要去网络读取下文件，如果读取失败，直接不能复制
                            mViewModel.downZipFile(copyProgram!!, null, true) {
                                // After a successful download the copy follows the same steps as
                                // the local branch: a duplicate-name check, then
                                // copyGraphicalProgram.
                                if (it) {
                                    if (StringUtils.isEmpty(name).equals("")) {
                                        ThreadUtils.runOnUiThread {
                                            mViewModel.dismissLoading()
                                            ToastUtils.showFailed(
                                                LanguageUtils.getLanguageString(
                                                    R.string.cr_name_repeat
                                                )
                                            )
                                        }
                                    } else {
                                        // The callback reports whether the name already exists;
                                        // only a free name leads to the copy.
                                        mViewModel.renameFile(name) { exists ->
                                            if (exists) {
                                                ThreadUtils.runOnUiThread {
                                                    mViewModel.dismissLoading()
                                                    ToastUtils.showFailed(
                                                        LanguageUtils.getLanguageString(
                                                            R.string.cr_name_repeat
                                                        )
                                                    )
                                                }
                                            } else {
                                                mViewModel.copyGraphicalProgram(
                                                    copyProgram!!, name
                                                ) { graphicalProgram ->
                                                    ThreadUtils.runOnUiThread {
                                                        // The new copy goes in at index 1, right after the
                                                        // placeholder, so it appears first in the grid.
                                                        mListData.add(1, graphicalProgram)
                                                        decorAdapter?.notifyDataSetChanged()
                                                        mViewModel.dismissLoading()
                                                        ToastUtils.showSuccess(
                                                            LanguageUtils.getLanguageString(
                                                                R.string.cr_msg_copyed
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //下载失败
                                    ThreadUtils.runOnUiThread {
                                        // Loading is dismissed when the download fails, so the
                                        // screen does not stay blocked.
                                        mViewModel.dismissLoading()
                                        ToastUtils.showSuccess(
                                            LanguageUtils.getLanguageString(R.string.gui_copy_error)
                                        )
                                    }
                                }
                            }
                            // Stops here so the local-file branch below does not also run for a
                            // program that needed downloading.
                            return@createRenameDialog
                        }
                        // Local branch, used when the zip file is already on disk.
                        if (!StringUtils.isEmpty(name).equals("")) {
                            mViewModel.renameFile(name) { exists ->
                                if (exists) {
                                    ThreadUtils.runOnUiThread {
                                        mViewModel.dismissLoading()
                                        ToastUtils.showFailed(
                                            LanguageUtils.getLanguageString(
                                                R.string.cr_name_repeat
                                            )
                                        )
                                    }
                                } else {
                                    mViewModel.copyGraphicalProgram(
                                        copyProgram!!, name
                                    ) { graphicalProgram ->
                                        ThreadUtils.runOnUiThread {
                                            mListData.add(1, graphicalProgram)
                                            decorAdapter?.notifyDataSetChanged()
                                            mViewModel.dismissLoading()
                                            ToastUtils.showSuccess(
                                                LanguageUtils.getLanguageString(
                                                    R.string.cr_msg_copyed
                                                )
                                            )
                                        }
                                    }
                                    // Closes the dialog right after starting the copy, without
                                    // waiting for copyGraphicalProgram to finish; on a duplicate
                                    // name the dialog stays open for another try.
                                    dismissDialog(null, "copyDialog")
                                }
                            }
                        } else {
                            mViewModel.dismissLoading()
                            ToastUtils.showFailed(
                                LanguageUtils.getLanguageString(
                                    R.string.cr_empty_input
                                )
                            )
                        }

                    }

                    showDialog(dialog, "copyDialog")
                }

                // Grid-cell equivalent of the create tile, with the same -1 selection.
                override fun createProgram(position: Int) {
                    selectPosition = -1
                    XLog.e("列表点击新建")
                    updateBlockly()

                }

                override fun backClick(position: Int) {
                }

                override fun deleteClick(position: Int) {
                    if (checkError(position)) return

                    showDeleteDialog(position)
                }
            })
        }



    }

    /**
     * Returns true to block the action. Blocking cases are a false sync status in MMKV, a position
     * past the end or an item flagged as syncing, and each case except the out-of-range one shows
     * a message. For example, with four entries, position 4 is refused without a message.
     */
    private fun checkError(position: Int): Boolean {
        val programSyncStatus = MmkvManager.getProgramSyncStatus()
        XLog.e("LoginStatus.isSyncState =${programSyncStatus} ")
        if (!programSyncStatus) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gui_sync))
            return true
        }
        if (mListData.size == 0 || position >mListData.size-1) return true

        //如果这个程序正在同步
        if (mListData[position].isSync) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gui_sync))
            return true
        }
        return false
    }

    /**
     * The default intent carries no program extras and is used for new programs; the launch is
     * posted to the UI thread so that callbacks on other threads can call this.
     */
    internal fun updateBlockly(startIntent: Intent = Intent(
        this,
        GraphicalProgramActivity::class.java
    )) {

        ThreadUtils.runOnUiThread {
            launcherResult?.launch(startIntent)
        }

    }

    /**
     * Acts only when selectPosition is past the end of a non-empty list, and then clears the
     * isSelect flag of the entry at the adapter's previous more-select index.
     */
    private fun updateUi() {
        ThreadUtils.runOnUiThread {

            if (mListData.size > 0 && selectPosition > mListData.size - 1) {
                if (programHomeAdapter != null) {
                    if (programHomeAdapter!!.getOldMoreSelect() != -1) {
                        val motionPointTitleDataBean =
                            mListData[programHomeAdapter!!.getOldMoreSelect()]
                        if (motionPointTitleDataBean.isSelect) {
                            motionPointTitleDataBean.isSelect = false
                            decorAdapter?.notifyItemChanged(selectPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects the placeholder at index 0 and out-of-range positions, then stores the item and
     * index for the dialog-event handler, which performs the actual delete.
     */
    private fun showDeleteDialog(position: Int) {
        if (position == 0 || position > mListData.size - 1) return

        val program = mListData[position]
        deleteGraphicalProgram = program
        deletePosition = position

        //程序删除弹窗
        val showDialogDeleteProgramTitle = LanguageUtils.getLanguageString(
            R.string.cr_gui_delete, program?.gui_name
        )
        val showDialogDeleteProgramMessageStr = LanguageUtils.getLanguageString(
            R.string.gui_dele_file
        )
        val showDialogDeleteProgramOkStr = LanguageUtils.getLanguageString(
            R.string.cr_delete
        )
        val showDialogDeleteProgramCancelStr = LanguageUtils.getLanguageString(
            R.string.cr_cancel
        )
        val dialog = DialogFactory.createCommonTitleDialog(
            showDialogDeleteProgramMessageStr,
            showDialogDeleteProgramTitle,
            showDialogDeleteProgramOkStr,
            showDialogDeleteProgramCancelStr,
            0,
            0,
            "",
            0,
            R.drawable.currency_btn2,
            R.drawable.currency_btn3,
            0
        )
        // Shown directly with the tag deleteProgramDialog, which the dialog-click stream uses to
        // route the answer back to createObserver.
        dialog.show(supportFragmentManager, "deleteProgramDialog")
    }

    private fun showRenameDialog(position: Int) {
        // Index 0 is the placeholder and cannot be renamed.
        if (position == 0 || position > mListData.size - 1) return
        renameProgram = mListData[position]
        if (renameProgram == null) return
        val oldGuiName = renameProgram!!.gui_name
        val title = LanguageUtils.getLanguageString(R.string.cr_rename)
        val dialog = DialogFactory.createRenameDialog(
            this,
            oldGuiName,
            title,
            "showRenameDialog"
        ) { name ->
            if (!TextUtils.isEmpty(name)) {
                // The callback reports true when the name is already taken, in which case the
                // dialog stays open with an error.
                mViewModel.renameFile(name) {
                    ThreadUtils.runOnUiThread {
                        if (it) {
                            ToastUtils.showFailed(
                                LanguageUtils.getLanguageString(
                                    R.string.cr_name_repeat
                                )
                            )
                            return@runOnUiThread
                        } else {
                            XLog.e("名字$it")
                            renameProgram?.gui_name = name
                            // A syncState of 1 is kept as it is, and any other value becomes 2
                            // before the record is sent to updateNetwork.
                            if (renameProgram?.syncState != 1) {
                                renameProgram?.syncState = 2
                            }
                            showLoading("")
                            // When the network update finishes, the cell is redrawn only if the
                            // position still exists in the adapter.
                            mViewModel.updateNetwork(renameProgram!!) {
                                decorAdapter?.apply {
                                    if (itemCount > position) {
                                        notifyItemChanged(position)
                                    }
                                }
                                mViewModel.dismissLoading()
                            }

                            // The dialog closes as soon as the update starts, without waiting for
                            // updateNetwork.
                            dismissDialog(null, "showRenameDialog")
                        }
                    }
                }
            } else {
                ToastUtils.showFailed(
                    LanguageUtils.getLanguageString(
                        R.string.cr_empty_input
                    )
                )
            }
        }
        showDialog(dialog, "showRenameDialog")
    }

    /**
     * 图形化编辑返回后，按返回的程序刷新列表，并上传该程序
     */
    fun fillData(intent: Intent?) {
        if (intent == null) return
        var position = -1
        val guiId = intent.getIntExtra("gui_id", -1)
        val update = intent.getIntExtra("update", 0)
        // Needs both a gui_id and a non-zero update flag. A flag of 1 inserts or replaces an
        // entry, and any other non-zero value only replaces the entry at selectPosition.
        if (guiId == -1 || update == 0) return
        mViewModel.getProgram(guiId) { dbProgram ->
            lifecycleScope.launch {
                // A stored record with an empty name is ignored, and nothing is uploaded.
                if (dbProgram.gui_name.isNullOrEmpty()) return@launch
                ThreadUtils.runOnUiThread {
                    if (update == 1) {
                        // A size of 1 or less means only the placeholder or nothing is present, so
                        // the list is rebuilt as the placeholder plus this program at index 1.
                        if (mListData.size <= 1) { //项目列表为空
                            mListData.clear()
                            mListData.add(addFirstProgram())
                            dbProgram.isSync = true
                            mListData.add(dbProgram)
                            mDatabinding.programCreate.programCl.visibility = View.GONE
                            mDatabinding.programRecyclerview.visibility = View.VISIBLE
                            position = 1
                            decorAdapter?.notifyDataSetChanged()
                        } else {
                            XLog.e("新建需要上传111的${selectPosition}")
                            // A positive selectPosition means an existing item was edited and is
                            // replaced in place; otherwise the returned program is new and goes in
                            // at index 1.
                            if (selectPosition > 0) {
                                if (mListData.size > selectPosition) {
                                    XLog.e("新建需要上传的${selectPosition}")
                                    position = selectPosition
                                    // isSync true marks the entry as uploading, which makes
                                    // checkError refuse actions on it until the upload callback
                                    // clears the flag.
                                    dbProgram.isSync = true
                                    mListData[selectPosition] = dbProgram
                                    decorAdapter?.notifyItemRangeChanged(selectPosition, 1)
                                }
                            } else {
                                position=1
                                dbProgram.isSync = true
                                mListData.add(1, dbProgram)
                                decorAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // With no selected item there is nothing to replace, so the grid is only
                        // redrawn.
                        if (selectPosition == -1) {
                            decorAdapter?.notifyDataSetChanged()
                        } else {
                            if (mListData.size > selectPosition) {
                                position = selectPosition
                                dbProgram.isSync = true
                                mListData[selectPosition] = dbProgram
                                decorAdapter?.notifyItemRangeChanged(selectPosition, 1)
                            }
                        }
                    }
                }
                // position, set in the block above, marks which entry the upload result updates;
                // -1 or a stale index falls back to a full redraw.
                mViewModel.uploadOneLocalProgram(guiId) {
                    ThreadUtils.runOnUiThread {
                        XLog.e("更新成功${position}")
                        // An empty name in the uploaded record counts as failure, and only the
                        // syncing flag is cleared so the item becomes usable again.
                        if (it.gui_name.isNullOrEmpty()) {//上传失败
                            if (mListData.size > position && position != -1) {
                                mListData[position].isSync = false
                                decorAdapter?.notifyItemRangeChanged(position, 1)
                            } else {
                                decorAdapter?.notifyDataSetChanged()
                            }
                            return@runOnUiThread
                        }
                        XLog.e("更新成功11${position}")
                        // On success, update 1 replaces the whole entry with the uploaded record;
                        // other values copy only the syncState onto the existing entry.
                        it.isSync = false
                        if (update == 1) {
                            if (mListData.size > position && position != -1) {
                                XLog.e("更新成功122222222${position}")
                                mListData[position] = it
                                mListData[position].isSync = false
                                decorAdapter?.notifyItemRangeChanged(position, 1)

                            } else {
                                decorAdapter?.notifyDataSetChanged()
                            }

                        } else {
                            XLog.e("${it.syncState}更新成功22${position}")
                            if (position == -1) {
                                decorAdapter?.notifyDataSetChanged()
                            } else {
                                if (mListData.size > position) {
                                    mListData[position].isSync = false
                                    mListData[position].syncState = it.syncState
                                    decorAdapter?.notifyItemRangeChanged(position, 1)
                                }
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * Confirmation dialog tagged program_sync, whose right button is handled in createObserver by
     * uploading the local programs.
     */
    internal fun showDialog() {
        val title = LanguageUtils.getLanguageString(R.string.gui_again_sync_title)
        val content = LanguageUtils.getLanguageString(R.string.gui_again_sync)
        val showSyncDialogOkStr = LanguageUtils.getLanguageString(R.string.cr_confirm)
        val showSyncDialogCancelStr = LanguageUtils.getLanguageString(R.string.cr_cancel)

        val dialog = DialogFactory.createCommonTitleDialog(
            title,
            content,
            showSyncDialogCancelStr,
            showSyncDialogOkStr
        )
        showDialog(dialog, "program_sync")
    }


    /**
     * 图形化上传进度
     *
     * @param progress 进度
     */
    fun synchroProgress(isSynch: Boolean, progress: Int = 0) {

        // The bar value and the "0%" label are reset on every call. With isSynch true the overlay
        // is shown, and a progress of 40 reads "40%"; false hides the overlay.
        mDatabinding.progressLayout.pbProgress!!.progress = progress
        mDatabinding.progressLayout.pbProgressLength!!.text = "0%"
        if (isSynch) {
            mDatabinding.progressLayout.clParent!!.visibility = View.VISIBLE
            mDatabinding.progressLayout.pbProgressLength!!.text = progress.toString() + "%"
            mDatabinding.progressLayout.pbProgress.setContent(LanguageUtils.getLanguageString(R.string.hm_sync))

        } else {
            mDatabinding.progressLayout.clParent!!.visibility = View.GONE

        }


    }

}
