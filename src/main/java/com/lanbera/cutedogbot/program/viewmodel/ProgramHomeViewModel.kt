/*
 * Keeps a user's graphical programs in step between a local database, a local folder of zip files
 * and a server, and publishes local program lists through programList. Uploads always push the
 * program's zip to cloud storage first and only then post its metadata. Downloads fetch a zip into
 * USER_MODEL_GUI_LOCAL_SOURCE_PATH and unzip it into a sibling folder. A sync pass merges server
 * and local lists in contrast, tagging each entry with a syncState code, and contrastList then
 * uploads, updates the server or rewrites the local row for each code. syncJob, number and
 * differentList carry sync state between calls, and every file path is checked with isWithin
 * before files are deleted or unzipped.
 */
package com.lanbera.cutedogbot.program.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import rxhttp.toClass
import rxhttp.toFlow
import rxhttp.toParser
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp
import com.lanbera.cutedogbot.program.viewmodel.updateNetwork as updateNetworkWithFile

open class ProgramHomeViewModel : BaseGameViewModel() {
    /**
     * Incremented by numberLambda, which contrastList passes to uploadNetworkNest for state 100,
     * so it counts uploads that reported success.
     */
    internal var number = 0
    /**
     * Both local-list loaders write into this same event, so an observer cannot tell which query a
     * value came from.
     */
    var programList =  SingleLiveEvent<List<GraphicalProgram>>()

    /**
     * Set by contrastList so closeSyncProgramJob can cancel the pass; a second contrastList call
     * overwrites the reference without cancelling the earlier job.
     */
    private  var  syncJob: Job? = null
    val mDataManager = AppDataManager.getIntance()
    /**
     * Replaced with the merged list once a sync pass has walked every entry.
     */
    internal var differentList: MutableList<GraphicalProgram> = ArrayList()

    // 上传成功时计数
    internal val numberLambda: (Boolean) -> Unit = {
        if (it) {
            number++
        }
    }

    /**
     * The collector lives as long as viewModelScope, so each later emission of the query replaces
     * programList again, and calling this twice leaves two collectors writing.
     */
    fun getLocalProgramList() {
        viewModelScope.launch {
            mDataManager.getGraphicalProgramExceptDeleteList()
                .collect {
                    programList.value = it
                }
        }
    }

    fun communityGetLocalProgramList() {
        viewModelScope.launch {
            mDataManager.getCommunityGraphicalProgramExceptDeleteList()
                .collect {
                    programList.value = it
                }
        }
    }


    /**
     * The server copy is deleted first, and the local row is removed only when the server call did
     * not throw; on failure result(false) is sent and the row stays. Folders and zips on disk are
     * left untouched on this path.
     */
    fun deleteNetWorkProgram(program: GraphicalProgram, result: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            deleteNetWorkProgramNest(program) { success ->
                dismissLoading()
                if (success) {
                    deleteLocal(program, result)
                } else {
                    result(false)
                }
            }
        }

    }

    /**
     * result gets true when at least one row was deleted; if the delete throws, the error is
     * printed and result is never invoked.
     */
    internal fun deleteLocal(program: GraphicalProgram, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            flow{
                emit(
                    mDataManager.deleteUserGraphicalProgramsOfLocalOne(program) > 0
                )
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }.collect {
                    result(it)
                }
        }
    }

    /**
     * Removes the program's unzipped folder and its zip, then its row. For source_path
     * "upload/u/7/blockly/abc.zip", getFileName gives "abc", so base+"abc" and base+"abc.zip" are
     * deleted. File errors are caught inside the flow, so the row delete still runs and decides
     * result.
     */
    internal suspend fun deleteLocalNest(program: GraphicalProgram, result: (Boolean) -> Unit) {
        flow {
            try {
                val baseDir = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH
                // A name that resolves outside the base folder, for example through "..", skips
                // the delete instead of touching other files.
                if (isWithin(baseDir, baseDir + getFileName(program))) {
                    FileTricks.delFile(
                        File(
                            Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH +
                                    getFileName(program)
                        ), true
                    )
                }
                if (isWithin(baseDir, baseDir + getFileName(program) + ".zip")) {
                    FileTricks.delFile(
                        Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH +
                                getFileName(program) + ".zip"
                    )
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
            emit(mDataManager.deleteUserGraphicalProgramsOfLocalOne(program) > 0)
        }.flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
            }
            .collect {
                result(it)
            }
    }

    /**
     * result fires only when updateNetworkNest reports a local row write above zero, which can
     * happen after a failed upload too. It runs on the IO dispatcher, so callers must switch
     * threads before touching views.
     */
    fun updateNetwork(
        program: GraphicalProgram,
        guiId: Int = -1,
        result: (GraphicalProgram) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (updateNetworkNest(program)) {
                result(program)
            }
        }
    }

    /**
     * Hands the work to the package-level updateNetwork, imported as updateNetworkWithFile so it
     * does not resolve back to this member.
     */
    fun updateNetwork(program: GraphicalProgram, result: (GraphicalProgram) -> Unit) {
        val map = mutableMapOf<String, Any>()
        map["gui_name"] = program.gui_name
        map["source_path"] = program.source_path
        map["gui_id"] = program.gui_id
        map["come_from"] = program.come_from
        map["internal_gui"] = program.internal_gui

        viewModelScope.launch(Dispatchers.IO) {
            isShowDialog(false)
            updateNetworkWithFile(program, result)
        }
    }

    /**
     * type is passed on to updateMaybeInsert, so 1 inserts a new local row and any other value
     * updates one. If the upload fails, result is never called.
     */
    fun uploadNetwork(
        program: GraphicalProgram,
        type: Int = 0,
        result: (GraphicalProgram) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadNetworkNest(program) { success ->
                if (success) {
                    updateMaybeInsert(type, program, result)
                }
            }
        }

    }

    /**
     * type 为1时插入本地,否则更新本地
     */
    internal fun updateMaybeInsert(
        type: Int,
        program: GraphicalProgram,
        result: (GraphicalProgram) -> Unit,
    ) {
        // In both branches result fires only when the database reports more than zero rows
        // affected.
        if (type == 1) {
            insertLocalProgram(program) {
                if (it > 0) {
                    result(program)
                }
            }
        } else {
            updateLocalProgram(program) {
                if (it > 0) {
                    result(program)
                }
            }
        }
    }

    /**
     * 上传压缩包,并把上传后的地址写入参数 source_path
     */
    fun ossUploadGraphicalProgramFile(program: GraphicalProgram, param: MutableMap<String, Any>): Exception? {
        val localPath = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + getFileName(program)
        val zipPath = "$localPath.zip"
        val zipName = getFileName(program) + ".zip"
        val remotePath = "upload/userinfo/" + MmkvManager.getUserId() + "/blockly/" + zipName
        val e = ApiHelper.cosUploadSync(remotePath, zipPath, 0, null)
        // source_path is written even when the upload failed. Callers read the returned exception
        // first, and null means the upload succeeded.
        param["source_path"] = remotePath
        return e
    }

    @JvmName("updateLocalProgramById")
    internal fun updateLocalProgram(
        program: GraphicalProgram,
        result: (Int) -> Unit,
    ) {
        viewModelScope.launch {
            flow {
                emit(mDataManager.updateGraphicalProgramsOfLocal1(program))
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    result(it)
                }
        }

    }

    /**
     * result receives the number of ids the insert returned. If the insert throws, the error is
     * printed and result is not called.
     */
    fun insertLocalProgram(
        program: GraphicalProgram,
        result: (Int) -> Unit,
    ) {
        viewModelScope.launch {
            flow {
                emit(insertLocalProgramNest(program))
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    result(it)
                }
        }
    }

    /**
     * A flow error makes result receive an empty GraphicalProgram, and an element that is not a
     * GraphicalProgram is skipped. After an upload attempt, result gets the loaded program whether
     * or not the upload succeeded, because the Boolean is ignored.
     */
    fun uploadOneLocalProgram(guiId: Int, result: (GraphicalProgram) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mDataManager.getLocalGraphicalProgramByFlowId(guiId)
                .catch {
                    result(GraphicalProgram())
                }
                .collect { list ->
                    val localProgram =
                        list as? GraphicalProgram ?: return@collect
                    uploadNetworkNest(localProgram) {
                        result(localProgram)
                    }
                }
        }
    }

    /**
     * 复制程序数据并重新命名
     */
    fun copyGraphicalProgram(
        program: GraphicalProgram,
        newGuiName: String,
        result: (GraphicalProgram) -> Unit,
    ) {
        // Created before the coroutine starts, so the copy flow and the collector share this one
        // instance.
        val newProgram = GraphicalProgram()
        viewModelScope.launch(Dispatchers.IO) {
            // The copy gets its own folder and zip under a new name (ProgramCopyBlock), is kept with
            // state 1 and goes up at once (ProgramCopyCollector); result gets the uploaded copy.
            mDataManager.getNewGraphicalProgramId()
                .flatMapConcat { newId ->
                    ProgramCopyFlow(this@ProgramHomeViewModel, program, newProgram, newGuiName)(newId)
                }.flowOn(Dispatchers.IO)
                .catch {
                    ProgramCopyErrorHandler()(this, it)
                }
                .collect(ProgramCopyCollector(this@ProgramHomeViewModel, result))
        }
    }

    /**
     * 复制复用目标,重新命名
     */
    fun copyRename(program: GraphicalProgram, programList: List<GraphicalProgram>): String {
        // The name is computed only from the given program and list.
        return mDataManager.getCopyConfigurationName(program,programList)
    }

    /**
     * The download and unzip run on the IO dispatcher, so result arrives off the main thread.
     */
    fun downZipFile(
        program: GraphicalProgram,
        renameManually: String? = "",
        isUpdate: Boolean = false,
        result: (Boolean) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            downZipFileNest(program, result, renameManually, isUpdate)
        }
    }

    /**
     * 批量上传
     */
    fun uploadLocalProgramList(updateProgress: (Int, Int) -> Unit,result: (Boolean) -> Unit) {
        // user_id comes from the stored login, so the request lists the current user's programs.
        val param = HashMap<String, Any>()
        param["user_id"] = MmkvManager.getUserId()

        viewModelScope.launch {
            requestLocalProgramList(param, this@ProgramHomeViewModel, updateProgress, result)
        }
    }

    internal fun contrastList(
        netWorkList: List<GraphicalProgram>,
        updateProgress: (Int, Int) -> Unit,
        result: (Boolean) -> Unit,
    ) {
        // A full pass starts for every emission of the local list. Inside each pass the items are
        // handled one at a time, so one upload finishes before the next begins.
        syncJob =   viewModelScope.launch {
            mDataManager.getGraphicalProgramList().flatMapConcat { sqlList ->
                val contrastList = contrast(netWorkList, sqlList)
                val size = contrastList.size
                for (key in contrastList.indices) {
                    val program = contrastList[key]
                    when (program.syncState) {
                        // 仅本地存在,上传
                        100 -> uploadNetworkNest(program, numberLambda)
                        // 本地较新,更新网络
                        2 -> updateNetworkNest(program)
                        // 网络较新或冲突,更新本地
                        4, 101 -> updateLocalProgramNest(program)
                    }
                    // key starts at 0, so a list of three reports (3,0), (3,1), (3,2) and never
                    // (3,3).
                    updateProgress(size, key)
                }
                flowOf(contrastList)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }
                .collect { list ->
                    differentList = list.toMutableList()
                    result(true)
                }
        }

    }

    /**
     * Merges the server list and the local list by gui_id into one list of entries that need work,
     * marked with syncState. The longer list goes into the map, with network first on a tie, and
     * the shorter list is walked against it. When the local list is longer the roles swap:
     * sqlProgram holds a server entry and netProgram a local one. Matching entries with the same
     * name, path and time become placeholders unless either side is in state 4. Unmatched entries
     * from the longer list stay in the map unchanged.
     */
    fun contrast(netWorkList: List<GraphicalProgram>, sqlList: List<GraphicalProgram>): List<GraphicalProgram> {
        val programMap: MutableMap<Int, GraphicalProgram> = HashMap<Int, GraphicalProgram>(netWorkList.size + sqlList.size)
        val returnList: MutableList<GraphicalProgram> = ArrayList<GraphicalProgram>()
        //先以gui_id为key 把数量较多的列表放入到hashmap
        var firstIsNetWork = true
        var firstMap: List<GraphicalProgram>
        var secondList: List<GraphicalProgram>

        if (sqlList.size > netWorkList.size) {
            firstMap = sqlList
            secondList = netWorkList
            firstIsNetWork = false
        } else {
            firstMap = netWorkList
            secondList = sqlList
        }
        for (netProgram in firstMap) {
            programMap.put(netProgram.gui_id, netProgram)
        }
        for (sqlProgram in secondList) {


            var netProgram = programMap.get(sqlProgram.gui_id)
            if (netProgram != null) {
                // When either side has state 4, the entry from the shorter list is kept, takes
                // over a nonzero localId when its own is 0, and is forced to 4, so contrastList
                // rewrites that local row.
                if (netProgram.gui_id == sqlProgram.gui_id) {
                    //相同ID对比数据,如果数据一致则放入空对象不处理
                    if (sqlProgram.gui_name == netProgram.gui_name && sqlProgram.source_path == netProgram.source_path && sqlProgram.gui_update_time == netProgram.gui_update_time) {
                        if (sqlProgram.syncState == 4 || netProgram.syncState == 4) {
                            XLog.i("" + netProgram.localId + "localId" + sqlProgram.localId)
                            if (sqlProgram.localId.toInt() == 0) {
                                sqlProgram.localId = netProgram.localId
                            }
                            sqlProgram.syncState = 4
                            programMap.put(sqlProgram.gui_id, sqlProgram)
                        } else {
                            programMap.put(sqlProgram.gui_id, GraphicalProgram())
                        }
                    } else {

                        // Network is the longer list here. A local time of 12 against a server
                        // time of 10 gives state 2, which contrastList pushes to the server, and a
                        // local state of 3 stays 3. Otherwise the server's time, name and path
                        // overwrite the local object under state 101.
                        if (firstIsNetWork) { //本地数据较新时等待上传,网络数据较新时用网络数据更新本地
                            if (sqlProgram.gui_update_time > netProgram.gui_update_time) {
                                if (sqlProgram.syncState == 3) {
                                    sqlProgram.syncState = 3
                                } else {
                                    sqlProgram.syncState = 2
                                }
                            } else {
                                sqlProgram.syncState = 101
                                sqlProgram.localId = sqlProgram.localId
                                sqlProgram.gui_update_time = netProgram.gui_update_time
                                sqlProgram.gui_name = netProgram.gui_name
                                sqlProgram.source_path = netProgram.source_path
                            }
                        } else { //网络数据较新时更新本地
                            // Local is the longer list, so sqlProgram is the server entry. A
                            // server time of 12 against a local time of 10 gives 101 with the
                            // local localId, so updateLocalProgramNest writes the server data into
                            // that local row.
                            if (sqlProgram.gui_update_time > netProgram.gui_update_time) {
                                sqlProgram.syncState = 101
                                sqlProgram.localId = netProgram.localId


                            } else {
                                //本地数据较新时用本地数据等待上传
                                if (netProgram.syncState == 3) {
                                    sqlProgram.syncState = 3
                                } else {
                                    sqlProgram.syncState = 2
                                    sqlProgram.gui_update_time = netProgram.gui_update_time
                                    sqlProgram.gui_name = netProgram.gui_name
                                    sqlProgram.source_path = netProgram.source_path
                                }

                            }
                        }
                        programMap.put(sqlProgram.gui_id, sqlProgram)
                    }
                }
            } else {
                // Entries present only in the shorter list: when that list is local, they become
                // 100 (upload) unless in state 1. When it is the server list, they keep whatever
                // state they arrived with.
                if (firstIsNetWork) {
                    if (sqlProgram.syncState != 1) {
                        sqlProgram.syncState = 100
                    }
                }
                programMap.put(sqlProgram.gui_id, sqlProgram)
            }
        }
        // Iteration follows HashMap order, not gui_id order. Entries with no name are dropped, and
        // when local is the longer list a leftover state 3 becomes 100, so it gets uploaded.
        for ((_, value) in programMap) {
            if (value.gui_name.isNullOrEmpty()) {
                continue
            }
            if (!firstIsNetWork) {
                if (value.syncState == 3) {
                    value.syncState = 100
                }
            }


            returnList.add(value)
        }

        return returnList

    }

    /**
     * When the path contains ".zip", it takes the text after the last "/" and cuts the final four
     * characters: "upload/u/7/blockly/abc.zip" gives "abc", and "abc.zip" with no slash gives
     * "abc" because lastIndexOf returns -1. Any other path is returned whole.
     */
    fun getFileName(program: com.lanbera.cutedogbot.room.program.GraphicalProgram): String {

        return program.source_path.run {
            if (contains(".zip")) {
                this.substring(lastIndexOf("/")+1, this.length-4)
            } else {
                program.source_path
            }
        }

    }

    /**
     * Sends the zip to cloud storage, then posts the name and new source_path to the server. If
     * either step fails, the program is saved locally as state 2 (state 1 is kept) so a later sync
     * retries it through updateNetworkNest, and result(false) is sent.
     */
    suspend fun uploadNetworkNest(
        program: GraphicalProgram,
        result: (Boolean) -> Unit,
    ) {
       val param = mutableMapOf<String, Any>()

        param["gui_name"] = program.gui_name
        param["source_path"] = ""
        val e = ossUploadGraphicalProgramFile(program,param)
        if (e != null) {
            XLog.i("上传异常" + e.message)
            if (program.syncState != 1) {
                program.syncState = 2
            }
            updateLocalProgramNest(program)
            return result(false)
        }

        ApiHelper.insetLanguage(param).let { param ->
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/graphical/uploadUserGui"
            // The whole parameter map goes in a single form field named "param", after
            // insetLanguage has processed it.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(UploadNestGraphicalParser())
            flow {
                emit(await.await())
            }
                .catch {
                    XLog.e(requestUrl + it.message)
                    if (program.syncState != 1) {
                        program.syncState = 2
                    }
                    updateLocalProgramNest(program)
                    result(false)
                }
                // Takes the server's id, path and times, so later updates and deletes name the server's program.
                .collect(ProgramHomeViewModelUploadNetworkNestCollector(result, this, program))
        }
    }

    /**
     * The `!!` throws when the insert returns null, so callers inside a flow end up in their catch
     * block.
     */
    fun insertLocalProgramNest(program: GraphicalProgram): Int {
        return mDataManager.insertGraphicalProgramsOfLocal(program)?.size!!
    }

    fun insertLocalProgramNestLong(program: GraphicalProgram): List<Long>? {
        return mDataManager.insertGraphicalProgramsOfLocal(program)
    }

    internal fun getProgramBean(programId: Int): GraphicalProgram? {

        return mDataManager.getLocalGraphicalProgramById(programId)

    }

    /**
     * Downloads the program's zip if it is missing, unzips it into a folder with the zip's name
     * minus ".zip", and reports true or false. When isUpdate is set, the local row's state becomes
     * 0 on success or 4 on failure, and state 4 is picked up by the next sync. For source_path
     * "upload/u/7/blockly/abc.zip", it saves base+"abc.zip" and unzips into base+"abc".
     */
    internal suspend fun downZipFileNest(
        program: GraphicalProgram,
        result: (Boolean) -> Unit,
        renameManually: String? = "",
        isUpdate: Boolean = false,
    ) {
        val localPath: String = Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH
        val sourcePath = program.source_path
        var fileName = renameManually
        if (renameManually.isNullOrEmpty()) {
            // 未指定名称时取下载地址最后一段
            fileName = sourcePath?.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.length).toString()
        }
        val zipFile: String = localPath + fileName
        // The folder is named after the saved zip, e.g. "<random>.zip" unzips into "<random>".
        val folder = localPath + fileName!!.removeSuffix(".zip")
        XLog.i("本地文件是否存在$zipFile")

        // canonicalPath can throw IOException, and that counts as an invalid path instead of
        // crashing the coroutine.
        val pathsValid = try {
            isWithin(localPath, zipFile) && isWithin(localPath, folder)
        } catch (exception: Exception) {
            false
        }
        if (!pathsValid) {
            if (isUpdate) {
                program.syncState = 4
                updateLocalProgramNest(program)
            }
            XLog.e("文件路径无效$zipFile")
            result(false)
            return
        }

        if (FileTricks.isFileExist(zipFile)) {
            try {
                // An existing folder is taken as already unzipped, so a cached zip gives success
                // without extracting again.
                if (!File(folder).exists()) {
                    unzipWithin(zipFile, folder)
                }
                if (isUpdate) {
                    program.syncState = 0
                    updateLocalProgramNest(program)
                }
                result(true)
            } catch (exception: Exception) {
                if (isUpdate) {
                    program.syncState = 4
                    updateLocalProgramNest(program)
                }
                XLog.e("解压失败" + exception.message)
                // The zip is deleted after a failed unzip, so the next call downloads it again
                // instead of retrying the same file.
                if (FileTricks.delFile(zipFile)) {
                    XLog.e("删除成功地址$zipFile")
                }
                result(false)
            }
            return
        }

        // The file URL is the base file URL plus source_path as stored, and the body is streamed
        // straight to the zip path.
        val url = ApiHelper.getBaseFileUrl() + sourcePath
        RxHttp.get(url)
            .addHeader("Cookie", HttpManager.getToken())
            .toFlow(FileOutputStreamFactory(localPath + fileName)) {
                XLog.i("进度" + it.progress)
            }
            .catch {
                if (isUpdate) {
                    program.syncState = 4
                    updateLocalProgramNest(program)
                }
                it.printStackTrace()
                result(false)
            }
            .collect {
                try {
                    // A fresh download is always extracted, even when the folder already exists.
                    unzipWithin(zipFile, folder)
                    if (isUpdate) {
                        program.syncState = 0
                        updateLocalProgramNest(program)
                    }
                    result(true)
                } catch (exception: Exception) {
                    if (isUpdate) {
                        program.syncState = 4
                        updateLocalProgramNest(program)
                    }
                    XLog.e("解压失败" + exception.message)
                    result(false)
                }
            }
    }

    /**
     * Returns whether the local row write affected more than zero rows, not whether the server
     * accepted the change. Every path sets syncState: 2 on upload or request failure and 0 on
     * success. After a failed upload it also stamps the current time, so the next contrast sees
     * the local copy as newer.
     */
    suspend fun updateNetworkNest(program: GraphicalProgram): Boolean {
        val param = mutableMapOf<String, Any>()
        param["gui_name"] = program.gui_name
        param["source_path"] = program.source_path
        param["gui_id"] = program.gui_id
        var isSuccess = false
        val e = ossUploadGraphicalProgramFile(program, param)
        if (e != null) {
            XLog.i("上传异常" + e.message)
            program.syncState = 2
            // Seconds since the epoch, the same unit compared against server times in contrast.
            program.gui_update_time = System.currentTimeMillis() / 1000
            isSuccess = updateLocalProgramNest(program) > 0
            return isSuccess
        }

        ApiHelper.insetLanguage(param).let { param ->
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/graphical/updateUserGui"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toClass<String>()
            flow {
                emit(await.await())
            }
                .catch {
                    XLog.e(requestUrl + it.message)
                    program.syncState = 2
                    isSuccess = updateLocalProgramNest(program) > 0
                }
                .collect {
                    program.syncState = 0
                    isSuccess = updateLocalProgramNest(program) > 0
                }
        }
        return isSuccess
    }

    /**
     * Any response that completes without throwing counts as success, because the body is not
     * inspected.
     */
    suspend fun deleteNetWorkProgramNest(
        program: GraphicalProgram,
        result: (Boolean) -> Unit,
    ) {
        val param = mutableMapOf<String, Any>()
        // ids takes the single gui_id of the program being deleted.
        param["ids"] = program.gui_id

        ApiHelper.insetLanguage(param).let { param ->
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/graphical/deleteUserGui"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toClass<String>()
            flow {
                emit(await.await())
            }
                .catch {
                    XLog.e(requestUrl + it.message)
                    result(false)
                }
                .collect {
                    result(true)
                }
        }
    }

    fun updateLocalProgramNest(program: GraphicalProgram): Int {
        return mDataManager.updateGraphicalProgramsOfLocal1(program)
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The separator suffix
     * stops "/data/gui2" from passing as inside "/data/gui".
     */
    private fun isWithin(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalPath
        val target = File(path).canonicalPath
        return target == base || target.startsWith(base + File.separator)
    }

    /**
     * Every entry is checked before ZipUtils extracts anything, so an entry like "../x" aborts the
     * whole unzip with an IOException and callers treat that as an unzip failure.
     */
    private fun unzipWithin(zipFile: String, destDir: String) {
        val dest = File(destDir).canonicalFile
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                if (!isWithin(dest.path, File(dest, entry.name).path)) {
                    throw IOException("Invalid zip entry: " + entry.name)
                }
            }
        }
        ZipUtils.unzipFile(zipFile, destDir)
    }


    /**
     * result gets true when a local program with exactly this name exists, meaning the name is
     * already taken, and false when the query yields null. It is called once per emission.
     */
    fun renameFile(name: String, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mDataManager.getLocalGraphicalProgramByFlowGuiName(name)
                .collect { cacheProgram ->
                    result(cacheProgram?.gui_name == name)
                }
        }

    }

    fun getProgram(guiId: Int, result: (com.lanbera.cutedogbot.room.program.GraphicalProgram) -> Unit) {

        viewModelScope.launch(Dispatchers.IO) {
            // result is called for every emission of the lookup, on the IO dispatcher.
            mDataManager.getLocalGraphicalProgramByFlowId(guiId).collect {
                result(it as GraphicalProgram)
            }
        }

    }

    fun closeSyncProgramJob() {
        viewModelScope.launch {
            XLog.i("关闭图形化")
            // Cancellation is cooperative, so a running pass stops at its next suspending upload
            // or request; a local row write already underway still completes.
            syncJob?.cancel()
        }
    }
}
