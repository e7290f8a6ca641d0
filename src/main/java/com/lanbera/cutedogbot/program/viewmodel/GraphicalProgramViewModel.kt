/*
 * Backs a block-programming screen that hosts a BridgeWebView: it loads a stored program by id,
 * prepares a local source folder, saves the block JSON and generated Python into files and the
 * data store, handles renaming, copies and pastes resource files between temporary folders, zips a
 * preview, sends program-mode commands over the socket and builds a picture-selector style. Each
 * async operation launches in viewModelScope, runs its producing steps on Dispatchers.IO through
 * flowOn, sends failures to a handler in catch, and hands results to a collector object built
 * around this ViewModel. Those steps share the mutable fields below, chiefly mGraphicalProgram,
 * mLocalSrcPath, graphicalJsonFile and graphicalPythonFile. Calls have an order:
 * saveGraphicalParam sets the id that getGraphicalProgramData reads, initGraphicalProgramData
 * needs mGraphicalProgram, and a type 0 localFileManage call needs mLocalSrcPath and both file
 * fields already set, since it asserts them non-null.
 */
package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.program.bean.ActionJsData
import com.lanbera.cutedogbot.program.bean.CopyJsData
import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ParcelHelper
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.BaseJsData
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import com.lanbera.cutedogbot.program.viewmodel.clearOnExitGraphicalProgram as clearOnExitState
import com.lanbera.cutedogbot.program.viewmodel.saveDataRoom as saveDataRoomToDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import org.json.JSONObject

class GraphicalProgramViewModel : BaseGameViewModel() {

    /**
     * Held weakly so that this ViewModel, which can outlive an activity, does not keep a finished
     * activity from being garbage-collected.
     */
    private var weakReferenceActivity: WeakReference<BaseActivity<*, *>>? = null

    var webViewData: SingleLiveEvent<BaseJsData<GraphicalJsData>> = SingleLiveEvent()
    /**
     * Posted by needSave when the code is unchanged; the value is isSave, which is true when the
     * program's syncState is not 0.
     */
    var saveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    @JvmField
    var mWebView: BridgeWebView? = null
    /**
     * Program entity being edited; saveRename replaces it with whatever program it receives, and
     * getProgram returns a fresh entity while this is null.
     */
    internal var mGraphicalProgram: GraphicalProgram? = null
    /**
     * Set by saveGraphicalParam and read by getGraphicalProgramData; -1, like edit mode 0, makes
     * saveGraphicalParam request a new id.
     */
    internal var mGraphicalProgramId: Int = 0
    internal var mGraphicalProgramLocalId: Long = 0
    internal var mEditMode: Int = 0
    /**
     * USER_MODEL_GUI_LOCAL_SOURCE_PATH plus mLocalFolderName, set by initGraphicalProgramData; a
     * type 0 localFileManage call asserts it non-null and syncs resources into it.
     */
    internal var mLocalSrcPath: String? = null
    internal var mLocalFolderName: String? = null
    internal var mOldLocalFolderName: String? = null
    internal var isSave: Boolean = false
    /**
     * isSaveAble reads this file to get the last saved code_string, and localFileManage writes the
     * block JSON under its name, asserting it non-null.
     */
    internal var graphicalJsonFile: File? = null
    internal var graphicalPythonFile: File? = null
    internal val mDataManager = AppDataManager.getIntance()
    internal var comFrom = 1
    /**
     * Scratch lists that localFileManage clears at its start, so after a call they hold only that
     * call's resource names.
     */
    private val newSrcNameList: MutableList<String> = ArrayList()
    private val mediaList: MutableList<String> = ArrayList()
    @JvmField
    var mCallBackFunction: CallBackFunction? = null
    var actionJsData: BaseJsData<ActionJsData>? = null

    /**
     * Path of the current preview zip; empty means none. isSaveAble clears it when the blocks
     * changed outside a run, and setPreviewZipPath clears it once the zip is used.
     */
    var compressZipSrcPath: String = ""
    internal var oldZipHashCode: String = ""

    /**
     * 退出图形化编程，每次退出前清除webView
     */
    fun clearOnExitGraphicalProgram() {
        XLog.d("图形化编程： clearOnExitGraphicalProgram")
        // Removing the WebView from its parent first means the view hierarchy no longer holds it
        // once the field is nulled; the cast assumes the parent is a ViewGroup.
        mWebView?.apply {
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
        mWebView = null
        mCallBackFunction = null
        actionJsData = null
        // The state reset runs asynchronously in viewModelScope, so it finishes after this method
        // returns.
        viewModelScope.launch {
            clearOnExitGraphicalProgramState()
        }
    }


    /**
     * 根据ID拿到顽皮狗本地数据
     */
    fun getGraphicalProgramData() {
        XLog.d("图形化编程：getGraphicalProgramData ")
        viewModelScope.launch {
            // Reads mGraphicalProgramId, so saveGraphicalParam must run first; each stored row is
            // mapped through mapGraphicalProgramData and the flow continues in order with
            // flatMapConcat.
            mDataManager.getLocalGraphicalProgramByFlowId(mGraphicalProgramId)
                .flatMapConcat {
                    mapGraphicalProgramData(it)
                }
                // A program not stored yet comes back as no row at all; it starts as a new one.
                .onEmpty { emit(GraphicalProgram()) }
                .flowOn(Dispatchers.IO)
                .catch {
                    onGraphicalProgramDataError(it)
                }
                .collect {
                    collectGraphicalProgramData(it)
                }
        }
    }

    /**
     * 初始化资源目录，图形化代码。
     */
    internal fun initGraphicalProgramData() {
        XLog.d("图形化编程： initGraphicalProgramData")
        // Does nothing while no program is loaded.
        mGraphicalProgram?.apply {
            if (!source_path.isNullOrEmpty()) {
                // Example: a source_path of "dir/abc.zip" gives folder name "abc" and
                // mLocalSrcPath USER_MODEL_GUI_LOCAL_SOURCE_PATH + "abc"; when source_path is
                // empty, an earlier non-empty folder name is kept and a random one is made only if
                // none exists.
                mLocalFolderName = getFileName(this)
            }

            if (TextUtils.isEmpty(mLocalFolderName)) {
                // 生成一个用于保存文件的名称
                mLocalFolderName = FileManager.createRandomName()
            }

            mLocalSrcPath = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + mLocalFolderName
            XLog.i("mLocalFolderName = %s , mLocalSrcPath = %s", mLocalFolderName, mLocalSrcPath)
            val newFolderName: String = Constant.GRAPHICAL_TMP_SOURCE
            // The temporary source folder is emptied synchronously, before the flow starts, so
            // files from an earlier session are gone before it is passed to
            // initGraphicalProgramFlow as the destination.
            FileManager.delAllFile(newFolderName)
            viewModelScope.launch {
                flow {
                    initGraphicalProgramFlow(newFolderName)
                }.flowOn(Dispatchers.IO)
                    .catch {
                        onInitGraphicalProgramError(it)
                    }
                    .collect {
                        collectInitGraphicalProgram(it)
                    }
            }
        }
    }

    /**
     * 修改名称
     */
    fun showNameProgramDialog(graphicalJsData: GraphicalJsData, activity: BaseActivity<*, *>) {
        // The latest activity passed is kept, replacing any earlier one. The method stops
        // if that activity has been collected.
        weakReferenceActivity = WeakReference(activity)
        weakReferenceActivity?.get() ?: return
        // The dialog is prefilled with the current name or an empty string; TextUtils.isEmpty
        // rejects only an empty string, so input made only of spaces reaches saveRename.
        val renameDialog = DialogFactory.createRenameDialog(
            activity,
            mGraphicalProgram?.gui_name ?: "",
            LanguageUtils.getLanguageString(R.string.gui_file_name),
            "renameDialog",
            { name ->
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_empty_input))
                } else {
                    saveRename(name, getProgram(), graphicalJsData)
                }
            }
        )
        weakReferenceActivity?.get()?.showDialog(renameDialog, "renameDialog")
    }


    /**
     * 某些修改是不需要保存数据到本地
     */
    fun saveRename(
        name: String,
        graphicalProgram: GraphicalProgram?,
        graphicalJsData: GraphicalJsData?
    ) {
        // Either argument being null ends the rename without any feedback.
        graphicalProgram ?: return
        graphicalJsData ?: return
        mGraphicalProgram = graphicalProgram
        var isRepeat = false
        var isNameChanged = true
        // Both sides are trimmed before comparing: new name " Dog " against stored "Dog" counts as
        // unchanged, so isNameChanged is false.
        if (name.trim { it <= ' ' } == (mGraphicalProgram?.gui_name?.trim() ?: "")) {
            isNameChanged = false
        }
        viewModelScope.launch {
            // The lookup uses the untrimmed name, and every row the query emits is passed to
            // collectSaveRename with the flags computed here.
            mDataManager.getLocalGraphicalProgramByFlowGuiName(name)
                .flowOn(Dispatchers.IO)
                .catch {
                    onSaveRenameError(it)
                }
                .collect {
                    collectSaveRename(name, isRepeat, graphicalJsData, isNameChanged, it)
                }
        }
    }

    internal fun needSave(
        graphicalJsData: GraphicalJsData,
        isNameChanged: Boolean,
        isRepeat: Boolean,
        name: String
    ) {
        // Result codes from isSaveAble: 0 not savable, 1 code unchanged, 2 changed.
        val isSaveAble: Int = isSaveAble(graphicalJsData)
        if (isNameChanged) {
            // A changed name that already exists only shows a toast; unchanged code saves just the
            // name; any other result, 0 included, runs the full file and data save under the new
            // name.
            when {
                isRepeat -> {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_name_repeat))
                }
                isSaveAble == 1 -> {
                    saveGraphicalProgramName(name)
                    return
                }
                else -> {
                    saveGraphicalProgramData(graphicalJsData, name)
                    return
                }
            }
        } else {
            // With the name unchanged and the code unchanged, no files are written; the method
            // only reports success through saveData.
            if (isSaveAble == 1) {
                // If mGraphicalProgram is null, null != 0 is true, so isSave becomes true.
                isSave = mGraphicalProgram?.syncState != 0
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_save_success))
                saveData.postValue(isSave)
            } else {
                saveGraphicalProgramData(graphicalJsData, name)
            }
        }
    }


    /**
     * 保存图形化编程的JS生成的相关数据，首先操作本地目录，然后保存GUI数据
     */
    fun saveGraphicalProgramData(graphicalJsData: GraphicalJsData, programName: String) {
        viewModelScope.launch {
            flow {
                // Calls the one-argument saveGraphicalProgramData, not this two-argument member;
                // its Boolean result reaches mapSaveGraphicalProgramData as the compress result,
                // and flatMapConcat keeps the store step strictly after it.
                saveGraphicalProgramDataFlow(graphicalJsData)
            }.flatMapConcat {
                mapSaveGraphicalProgramData(programName, it)
            }.flowOn(Dispatchers.IO)
                .catch {
                    onSaveGraphicalProgramDataError(it)
                }
                .collect {
                    collectSaveGraphicalProgramData(it)
                }
        }
    }


    /**
     * 整理本地资源文件夹：复制新增的资源，删除不再使用的资源，并写入图形化代码文件
     * return 本地资源文件夹，失败时返回null
     */
    internal fun localFileManage(graphicalJsData: GraphicalJsData, type: Int = 0): File? {
        // Type 0 syncs resources into the program's own folder and also writes the JSON and Python
        // files to graphicalJsonFile and graphicalPythonFile plus extend_fields.json; type 1 fills
        // a new random folder, adds media files and rewrites temporary paths in the Python code.
        // Returns the folder, or null when any write fails.
        newSrcNameList.clear()
        mediaList.clear()
        graphicalJsData.res?.apply {
            val itemListIterator = listIterator()
            var newSrcName = ""
            itemListIterator.forEach {
                // Only type 1 collects animation and audio entries, turning res "clip" into
                // "clip.mp4" or "clip.aac".
                if (type == 1) {
                    if (it.type == "implement_anim" || it.type == "implement_anim_until") {
                        if (!TextUtils.isEmpty(it.res)) {
                            mediaList.add(it.res + ".mp4")
                        }
                    } else if (it.type == "implement_audio_until" || it.type == "implement_audio") {
                        if (!TextUtils.isEmpty(it.res)) {
                            mediaList.add(it.res + ".aac")
                        }
                    }
                }
                if (it.type == "implement_image" || it.type == "implement_recorder" || it.type == "implement_recorder_until") {
                    // Example: res "../../source_tmp/pic.png" yields "pic.png", the name used in
                    // the temporary source folder.
                    if (it.res.contains("../../source_tmp/")) {
                        newSrcName = it.res.replace("../../source_tmp/", "")
                    }
                    if (!TextUtils.isEmpty(newSrcName)) {
                        newSrcNameList.add(newSrcName)
                    }
                }
            }
        }
        XLog.i("newSrcNameList = %s", JsonTricks.getSimpleString(newSrcNameList))
        XLog.i("mediaList = %s", JsonTricks.getSimpleString(mediaList))

        // Type 1 uses a fresh random folder, so nothing is retained and every resource is copied;
        // type 0 throws if mLocalSrcPath was never set.
        val newLocalSrcPath = if (type == 1) {
            Constant.GRAPHICAL_TMP_SOURCE2 + FileManager.createRandomName()
        } else {
            mLocalSrcPath!!
        }
        /**
         * 当前使用 的 文件夹数据
         */
        var localSrcNameList: MutableList<String> = ArrayList()
        val mutualFile: File = File(newLocalSrcPath)
        // A missing folder is created and treated as empty.
        if (mutualFile.exists() && mutualFile.isDirectory) {
            val tempList = mutualFile.list()
            if (!tempList.isNullOrEmpty()) {
                localSrcNameList = ArrayList(tempList.asList())
            }
        } else {
            mutualFile.mkdirs()
        }

        XLog.i("localSrcNameList = %s", JsonTricks.getSimpleString(localSrcNameList))
        // 做是个集合比较，从2个集合形成2个交集，删除掉不再交集中的图片

        val retainList = ParcelHelper.copySerializeList(localSrcNameList)
        // Example: folder holds [a.png, b.png, graphical.py] and the blocks use [b.png, c.png];
        // retainList is [b.png], deleteList is [a.png, graphical.py] and addList is [c.png]. Files
        // not used by the blocks, code files included, are deleted here and the code files are
        // rewritten below.
        retainList.retainAll(newSrcNameList)
        XLog.i("retainList = %s", JsonTricks.getSimpleString(retainList))
        val deleteList = ParcelHelper.copySerializeList(localSrcNameList)
        deleteList.removeAll(retainList)
        XLog.i("deleteList = %s", JsonTricks.getSimpleString(deleteList))
        val addList: MutableList<String> = ParcelHelper.copySerializeList(newSrcNameList)
        addList.removeAll(retainList)
        XLog.i("addList = %s", JsonTricks.getSimpleString(addList))

        for (i in deleteList.indices) {
            val delPath: String = newLocalSrcPath + File.separator + deleteList[i]
            val delFile = File(delPath)
            if (delFile.exists()) {
                delFile.delete()
            }
        }

        for (i in addList.indices) {
            // New resources come from the temporary source folder under the same file name.
            val oldPath: String = Constant.GRAPHICAL_TMP_SOURCE + File.separator + addList[i]
            val newPath: String = newLocalSrcPath + File.separator + addList[i]
            XLog.i("oldPath = %s \nnewPath = %s ", oldPath, newPath)
            FileManager.copyFile(oldPath, newPath)
        }

        if (type == 1 && mediaList.size > 0) {
            for (media in mediaList) {
                // Media files are copied from GRAPHICAL_MEDIA into the new folder under the same
                // names the Python code refers to.
                val path = Constant.GRAPHICAL_MEDIA
                val videoSource2 = File(path, media)
                XLog.e("视频列表" + videoSource2.absolutePath)
                val outVideoPath =
                    newLocalSrcPath + File.separator + media
                FileManager.copyFile(videoSource2.absolutePath, outVideoPath)
            }
        }

        // 保存graphicalJS数据至graphicalJsonFile
        val newGraphicalJsData = GraphicalJsData()
        /**
         * 保存前新建一个对象，只写入需要的字段
         */
        newGraphicalJsData.code_string = graphicalJsData.code_string
        // Fields not copied, such as python_code and extend_fields, are left out of the JSON; the
        // Python code goes to its own file below.
        newGraphicalJsData.org_lan = graphicalJsData.org_lan
        newGraphicalJsData.var_list = graphicalJsData.var_list
        newGraphicalJsData.res = graphicalJsData.res
        val graphicalJson = JsonTricks.getSimpleString(newGraphicalJsData)
        XLog.d("graphicalJson : %s", graphicalJson)
        // Type 0 writes the JSON twice, next to graphicalJsonFile and into the program folder, and
        // returns null if either write fails; files deleted or copied above stay as they are after
        // a failure.
        if (type == 1) {
            val isSuccess1 = FileManager.writeString2File(
                newLocalSrcPath,
                File.separator + graphicalJsonFile!!.name,
                graphicalJson
            )  // GUI JS文件
            if (!isSuccess1) {
                return null
            }
        } else {
            val isSuccess1 = FileManager.writeString2File(
                graphicalJsonFile!!.parent, File.separator + graphicalJsonFile!!.name,
                graphicalJson
            )  // GUI JS文件
            val isSuccess2 = FileManager.writeString2File(
                newLocalSrcPath,
                File.separator + graphicalJsonFile!!.name,
                graphicalJson
            )
            if (!isSuccess1 || !isSuccess2) {
                return null
            }
        }

        // 保存python代码至graphical.py文件
        var pythonCode = graphicalJsData.python_code
        // This token rewrite applies to every save, whatever the type.
        pythonCode = pythonCode.replace("act_skele_color_wocao", "act_skele_color")
        if (type == 1) {
            // Type 1 makes paths relative to the new folder: "../../source_tmp/pic.png" becomes
            // "./pic.png", matching the copies placed beside graphical.py.
            pythonCode = pythonCode.replace("../../source_tmp/", "./")
        }
        if (type == 1) {
            val isSuccess4 = FileManager.writeString2File(
                newLocalSrcPath,
                File.separator + "graphical.py", pythonCode
            )  // python临时文件
            if (!isSuccess4) {
                return null
            }
        } else {
            val isSuccess3 = FileManager.writeString2File(
                graphicalPythonFile!!.parent, File.separator + graphicalPythonFile!!.name,
                pythonCode
            )  // python临时文件 2
            if (!isSuccess3) {
                return null
            }

            val isSuccess4 = FileManager.writeString2File(
                newLocalSrcPath,
                File.separator + "graphical.py", pythonCode
            )  // python临时文件
            if (!isSuccess4) {
                return null
            }

            // Only type 0 stores extend_fields, and a failed write fails the whole call.
            val isSuccess5 = FileManager.writeString2File(
                newLocalSrcPath,
                File.separator + "extend_fields.json", JsonTricks.getSimpleString(graphicalJsData.extend_fields)
            )  // 拓展的字段
            if (!isSuccess5) {
                XLog.i("写入extends_fields文件失败")
                return null
            }
        }

        XLog.e("保存过程$111133333")
        // The folder is listed again after writing, so saveList holds every file now present, the
        // code files included.
        localSrcNameList.clear()
        val localNewFile: File = File(newLocalSrcPath)
        if (localNewFile.exists() && localNewFile.isDirectory) {
            val tempList = localNewFile.list()
            if (!tempList.isNullOrEmpty()) {
                localSrcNameList = ArrayList(tempList.asList())
            }
        }
        val saveList = ParcelHelper.copySerializeList(localSrcNameList)
        // 老文件列表中已有的文件（graphical.json、graphical.py除外）不计入新增列表
        if (!TextUtils.isEmpty(mGraphicalProgram?.model_gui_source_old_list)) {
            val oldSourceList = JsonTricks.getSimpleObject(
                mGraphicalProgram?.model_gui_source_old_list,
                object : TypeToken<ArrayList<String>>() {}.type
            )
                    as MutableList<String>
            XLog.i(
                "oldSourceList = %s ,\nlocalSrcNameList = %s",
                JsonTricks.getSimpleString(oldSourceList),
                JsonTricks.getSimpleString(localSrcNameList)
            )
            val newOldSourceList = ParcelHelper.copySerializeList(oldSourceList)

            if (localSrcNameList.size > 0) {
                newOldSourceList.removeAll(localSrcNameList)
            }

            XLog.e("保存过程$1111444444")
            if (oldSourceList.size > 0) {
                oldSourceList.remove("graphical.json")
                oldSourceList.remove("graphical.py")
                saveList.removeAll(oldSourceList)
            }
        }
        XLog.e("保存过程$11115555555")

        // add_list is written only when something is left; otherwise its previous value stays.
        if (saveList.size > 0) {
            mGraphicalProgram?.add_list = JsonTricks.getSimpleString(saveList)
        }
        return localNewFile
    }

    /**
     * 保存数据至DB
     * @return Flow<Boolean> 返回保存是否成功
     */
    internal fun saveDataRoom(
        programName: String,
        sourceZipSuccess: Boolean
    ): Flow<Boolean> =
        flow {
            // The flow is cold, so nothing is written until it is collected; saveDataRoomToDb is
            // an import alias, because an unqualified saveDataRoom here would resolve to this
            // member itself.
            saveDataRoomFlow(sourceZipSuccess, programName)
        }

    /**
     * 只保存图形化编程名称
     */
    fun saveGraphicalProgramName(programName: String) {
        viewModelScope.launch {
            flow {
                // Same pipeline shape as the full save, but only the name is stored and no files
                // are touched.
                saveGraphicalProgramNameFlow(programName)
            }.flowOn(Dispatchers.IO)
                .catch {
                    onSaveGraphicalProgramNameError(it)
                }
                .collect {
                    collectSaveGraphicalProgramName(it)
                }
        }
    }

    /**
     * 根据比较保存的js里面的javascript和最新的js里面的javascript是否相同判断是否需要进入保存流程
     * 返回 0 不可保存，1 未发生变化，2 发生了变化
     */
    fun isSaveAble(newData: GraphicalJsData?, isRun: Boolean = false): Int {
        newData ?: return 0
        // A null input or an empty code_string is never savable.
        if (TextUtils.isEmpty(newData.code_string)) return 0
        if (isRun) {
            // Only when isRun is true: if the first top-level block has no "next" key, nothing is
            // chained below it and 0 is returned. Only the first block is checked, and malformed
            // JSON throws here, outside the try below, to the caller.
            val jsonObject = JSONObject(newData.code_string)
            if (jsonObject.has("blocks")) {
                val blocks = jsonObject.getJSONObject("blocks")
                if (blocks.has("blocks")) {
                    val blocksArr = blocks.getJSONArray("blocks")
                    if (blocksArr.length() > 0) {
                        val blocksObj = blocksArr.getJSONObject(0)
                        if (!blocksObj.has("next")) {
                            return 0
                        }
                    }
                }
            }
        }
        var pythonCode: String = newData.python_code
        pythonCode = pythonCode.replace("\n", "")
        // The comparison runs after all newlines are removed, so a script that is just the default
        // template with its line breaks collapses to this string and returns 0.
        val defPythonCode = "# coding=utf-8import moduledef start():  pass"
        XLog.i("equal==" + TextUtils.equals(pythonCode, defPythonCode) + "     pythonCode==" + pythonCode + "    defPythonCode==" + defPythonCode)
        //如果python代码块只有import module，视角积木块没有拖入源码，则不允许保存
        if (TextUtils.equals(pythonCode, defPythonCode))
            return 0
        return try {
            // A missing saved file or unparsable JSON leaves lastJavascript as "", so any
            // non-empty new code counts as changed; any exception also yields 2.
            val graphicalJson: String? = FileManager.readFile(graphicalJsonFile)
            XLog.i("graphicalJson==%s     newData==%s", graphicalJson, newData)
            val localJs = JsonTricks.getSimpleObject(graphicalJson, GraphicalJsData::class.java)
            val lastJavascript: String = if (localJs != null) localJs.code_string.replace("\n", "") else ""
            val newJavascript: String = newData.code_string.replace("\n", "")
            if (newJavascript == lastJavascript) {
                1
            } else {
                if (!isRun) {
                    // 不相同则说明数据发生了变化， 则删除之前保存的压缩包
                    FileManager.delAllFile(Constant.GRAPHICAL_MUTUAL_SOURCE)
                    compressZipSrcPath = ""
                }
                2
            }
        } catch (e: Exception) {
            e.printStackTrace()
            2
        }
    }

    /**
     * 获取需要的新建图形化编程或编辑时相关的参数
     * @param graphicalProgramId  图形化ID
     * @param editMode 编辑模式0新建 1编辑
     */
    fun saveGraphicalParam(graphicalProgramId: Int, editMode: Int, graphicalProgramLocalId: Long) {
        // The fields are stored before the async id request starts; for a new program the id that
        // arrives is handed to GraphicalParamCollector.
        mGraphicalProgramId = graphicalProgramId
        mGraphicalProgramLocalId = graphicalProgramLocalId
        mEditMode = editMode
        if (editMode == 0 || graphicalProgramId == -1) {
            viewModelScope.launch {
                AppDataManager.getIntance().getNewGraphicalProgramId()
                    .collect {
                        collectNewGraphicalProgramId(it)
                    }
            }
        } else {
            XLog.d("mGraphicalProgramId = %d ,mEditMode = %s", graphicalProgramId, mEditMode)
        }
    }

    /**
     * 获取 图形化GUI实体
     */
    fun getProgram(): GraphicalProgram {
        // The fallback entity is not stored in mGraphicalProgram here; saveRename stores whatever
        // program it is given.
        return if (mGraphicalProgram == null) {
            GraphicalProgram()
        } else {
            mGraphicalProgram!!
        }
    }

    /**
     * 判断是否保存
     */
    fun getSaveState(): Boolean {
        return isSave
    }

    /**
     * 复制文件
     */
    private fun copyFile(actionData: List<String>) {
        // The store folder is created if missing before anything is copied into it.
        val storeFile = File(Constant.GRAPHICAL_TMP_SOURCE_STORE)
        if (!storeFile.exists()) {
            storeFile.mkdirs()
        }
        if (actionData.isNotEmpty()) {
            var sourceFile: File
            for (path in actionData) {
                sourceFile = File(path)
                XLog.i("当前复制数据路径==" + sourceFile.path)
                if (sourceFile.exists() && !sourceFile.isDirectory) {
                    val targetFile =
                        storeFile.path + path.subSequence(path.lastIndexOf("/"), path.length)
                    FileManager.copyFile(path, targetFile)

                }
            }
        } else {
            // An empty list empties the store, so a later paste copies nothing.
            FileManager.delAllFile(Constant.GRAPHICAL_TMP_SOURCE_STORE)
        }
    }

    /**
     * 将JS文件中保存的数据转化为文件列表
     * 此处以record和svg为例
     * record_arr 为文件名称，需要拼接临时资源目录得到全路径
     * svg_arr 去掉"../"后，需要拼接本地目录得到全路径
     */
    fun copyData(actionData: BaseJsData<CopyJsData>) {
        // A null payload empties the store through the elvis branch; apply returns its non-null
        // receiver, so that branch never runs otherwise.
        actionData.data?.apply {
            val recordFinalList: MutableList<String> = ArrayList()
            val recordArr = record_arr
            val svgArr = svg_arr
            if (svgArr != null && svgArr.size > 0) {
                for (i in svgArr.indices) {
                    // Every "../" is removed, so "../../img/a.svg" becomes GRAPHICAL_LOCAL_HOME +
                    // "img/a.svg".
                    val svgPath = svgArr[i].replace("../", "")
                    recordFinalList.add(Constant.GRAPHICAL_LOCAL_HOME + svgPath)
                }
            }
            if (recordArr != null && recordArr.size > 0) {
                for (i in recordArr.indices) {
                    val recordPath = Constant.GRAPHICAL_TMP_SOURCE + File.separator + recordArr[i]
                    recordFinalList.add(recordPath)
                }
            }
            // The store is emptied before copying, so it holds only the files of the latest copy.
            FileManager.delAllFile(Constant.GRAPHICAL_TMP_SOURCE_STORE)
            copyFile(recordFinalList)
        } ?: FileManager.delAllFile(Constant.GRAPHICAL_TMP_SOURCE_STORE)
    }

    /**
     * 粘贴文件
     */
    fun pasteFile() {
        val copyFile = File(Constant.GRAPHICAL_TMP_SOURCE_STORE)
        var file: MutableList<String> = ArrayList()
        // A missing store folder is created, and nothing is pasted from it.
        if (copyFile.exists() && copyFile.isDirectory) {
            val tempList = copyFile.list()
            if (!tempList.isNullOrEmpty()) {
                file = ArrayList(tempList.asList())
            }
        } else {
            copyFile.mkdirs()
        }
        // Files go back into the temporary source folder under the same names; the store is left
        // intact, so the same files can be pasted again.
        if (file.size > 0) {
            for (fileName in file) {
                val filePath = Constant.GRAPHICAL_TMP_SOURCE_STORE + "/" + fileName
                val destFilePath = Constant.GRAPHICAL_TMP_SOURCE + "/" + fileName
                FileManager.copyFile(filePath, destFilePath)
            }
        }
    }

    /**
     * 从Program中拿出文件名。部分文件名称带有.zip
     */
    private fun getFileName(program: GraphicalProgram): String {
        // Example: "dir/abc.zip" gives "abc", since the last four characters are dropped; a path
        // without ".zip" is returned whole, directories included. The caller checks that
        // source_path is non-empty before the assertions here.
        val fileName: String = if (program.source_path!!.contains(".zip")) {
            program.source_path!!.substring(
                program.source_path!!.lastIndexOf("/") + 1,
                program.source_path!!.length - 4
            )
        } else {
            program.source_path!!
        }
        return fileName
    }

    /**
     * 压缩临时Zip文件
     */
    fun compressFileZip(graphicalJsData: GraphicalJsData, zipResult: (Boolean, String) -> Unit) {
        // 压缩
        viewModelScope.launch {
            flow {
                // Compression runs on IO; ZipResultCollector receives its Boolean result and the
                // zipResult callback.
                compressFileZipFlow(graphicalJsData)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    onCompressFileZipError(it)
                }
                .collect {
                    collectCompressFileZip(zipResult, it)
                }
        }
    }

    fun getPreviewZipPath(): String {
        // Empty when no preview zip is current.
        return compressZipSrcPath
    }

    /** 标记图形化预览zip 文件已被使用 **/
    fun setPreviewZipPath() {
        compressZipSrcPath = ""
    }

    /**
     * 发送进入图形化编程模块指令
     */
    fun sendJumpCommand() {
        XLog.e("发送进入图形化编程模式type ==1")
        // Code 1 enters program mode; unlike exit, it is sent without checking the connection.
        CommDataFactory.sendProgramCommand(1)
    }

    /**
     * 发送退出图形化编程模块指令
     */
    fun sendExitCommand() {
        // 已连接时发送退出编程模式指令
        if (SocketManager.getInstance().isConnect())
            // Code 2 exits program mode and is skipped when the socket is not connected.
            CommDataFactory.sendProgramCommand(2)
    }

    /**
     * 发送同步源码指令
     */
    fun sendSyncDataCommand(jsonString: String) {
        // Code 3 carries the JSON string as the sync payload.
        CommDataFactory.sendProgramSyncCommand(3, jsonString)
    }

    /**
     * 图片选择器样式
     */
    fun setImageStyle(): PictureSelectorStyle {
        // Builds a new style object on every call; the three sub-styles are attached only at the
        // end.
        val pictureSelectorStyle = PictureSelectorStyle()
        //选择菜单数据
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources =
            R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor = ViewColorUtils.getColor(R.color.ps_color_53575e)
        selectMainStyle.selectNormalText = LanguageUtils.getLanguageString(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource =
            R.drawable.ps_preview_gallery_bg
        selectMainStyle.adapterPreviewGalleryItemSize =
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_52)
        selectMainStyle.previewSelectText = LanguageUtils.getLanguageString(R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = ViewColorUtils.getColor(R.color.ps_color_white)
        selectMainStyle.previewSelectMarginRight =
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.selectText = LanguageUtils.getLanguageString(R.string.ps_send_num)
        selectMainStyle.selectTextColor = ViewColorUtils.getColor(R.color.ps_color_white)
        selectMainStyle.mainListBackgroundColor = ViewColorUtils.getColor(R.color.ps_color_black)
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false

        // 头部TitleBar 风格
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        //底部导航条样式
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor =
            ViewColorUtils.getColor(R.color.ps_color_half_grey)
        bottomNavBarStyle.bottomPreviewNormalText =
            LanguageUtils.getLanguageString(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ViewColorUtils.getColor(R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.bottomPreviewSelectText =
            LanguageUtils.getLanguageString(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor =
            ViewColorUtils.getColor(R.color.ps_color_white)

        pictureSelectorStyle.titleBarStyle = titleBarStyle
        pictureSelectorStyle.bottomBarStyle = bottomNavBarStyle
        pictureSelectorStyle.selectMainStyle = selectMainStyle
        return pictureSelectorStyle
    }

    // The steps of the flows above live in the files beside this one.
    private suspend fun mapGraphicalProgramData(program: GraphicalProgram): Flow<GraphicalProgram> =
        GraphicalProgramFlowLambda(this)(program)

    /**
     * Runs inside catch with the flow's FlowCollector as receiver and passes the error to a new
     * GraphicalProgramErrorHandler.
     */
    private suspend fun FlowCollector<GraphicalProgram>.onGraphicalProgramDataError(e: Throwable) =
        with(GraphicalProgramErrorHandler()) { invoke(e) }

    private suspend fun collectGraphicalProgramData(program: GraphicalProgram) =
        GraphicalProgramCollector(this).emit(program)

    /**
     * this@GraphicalProgramViewModel names the ViewModel, because plain this here is the
     * FlowCollector, which is passed as the collector argument.
     */
    private suspend fun FlowCollector<BaseJsData<GraphicalJsData>>.initGraphicalProgramFlow(desFolder: String) =
        GraphicalProgramInitFlow(this@GraphicalProgramViewModel, desFolder)(this)

    private suspend fun FlowCollector<BaseJsData<GraphicalJsData>>.onInitGraphicalProgramError(e: Throwable) =
        with(GraphicalProgramInitErrorHandler()) { invoke(e) }

    private suspend fun collectInitGraphicalProgram(data: BaseJsData<GraphicalJsData>) =
        GraphicalProgramWebViewCollector(this).emit(data)

    private suspend fun FlowCollector<GraphicalProgram>.onSaveRenameError(e: Throwable) = saveRenameError(e)

    private suspend fun collectSaveRename(
        name: String,
        isRepeat: Boolean,
        graphicalJsData: GraphicalJsData,
        isNameChanged: Boolean,
        program: GraphicalProgram
    ) {
        // Each emitted row gets fresh Ref.BooleanRef holders that start from the flags saveRename
        // computed.
        val repeat = Ref.BooleanRef().apply { element = isRepeat }
        val nameChanged = Ref.BooleanRef().apply { element = isNameChanged }
        RenameResultCollector(this, name, repeat, graphicalJsData, nameChanged).emit(program)
    }

    /**
     * emitAll forwards every value of the one-argument saveGraphicalProgramData flow into this
     * flow.
     */
    private suspend fun FlowCollector<Boolean>.saveGraphicalProgramDataFlow(graphicalJsData: GraphicalJsData) =
        emitAll(saveGraphicalProgramData(graphicalJsData))

    private fun mapSaveGraphicalProgramData(programName: String, compressResult: Boolean): Flow<Boolean> =
        saveAfterCompress(programName, compressResult)

    private suspend fun FlowCollector<Boolean>.onSaveGraphicalProgramDataError(e: Throwable) = handleSaveError(e)

    private suspend fun collectSaveGraphicalProgramData(value: Boolean) = SaveDataCollector(this).emit(value)

    private suspend fun FlowCollector<Boolean>.saveDataRoomFlow(sourceZipSuccess: Boolean, programName: String) =
        emitAll(saveDataRoomToDb(programName, sourceZipSuccess))

    /**
     * Qualifying with the ViewModel makes the call reach its two-argument
     * saveGraphicalProgramNameFlow instead of recursing into this extension.
     */
    private suspend fun FlowCollector<Boolean>.saveGraphicalProgramNameFlow(programName: String) =
        this@GraphicalProgramViewModel.saveGraphicalProgramNameFlow(this, programName)

    private suspend fun FlowCollector<Boolean>.onSaveGraphicalProgramNameError(e: Throwable) =
        saveGraphicalProgramNameError(e)

    private suspend fun collectSaveGraphicalProgramName(value: Boolean) = SaveNameResultCollector(this).emit(value)

    private suspend fun collectNewGraphicalProgramId(id: Int) = GraphicalParamCollector(this).emit(id)

    /**
     * Calls the compressFileZip that takes this ViewModel and the data, not the member that takes
     * a callback.
     */
    private suspend fun FlowCollector<Boolean>.compressFileZipFlow(graphicalJsData: GraphicalJsData) =
        compressFileZip(this@GraphicalProgramViewModel, graphicalJsData)

    private suspend fun FlowCollector<Boolean>.onCompressFileZipError(e: Throwable) = compressFailed(e)

    private suspend fun collectCompressFileZip(zipResult: (Boolean, String) -> Unit, value: Boolean) =
        ZipResultCollector(zipResult, this).emit(value)

    /**
     * Uses the import alias, because an unqualified clearOnExitGraphicalProgram here would resolve
     * to this class's own member.
     */
    private suspend fun clearOnExitGraphicalProgramState() = clearOnExitState()
}
