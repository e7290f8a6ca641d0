/*
 * Builds the initial editor payload and emits it once to the given collector. When editing a
 * program whose local source folder exists, it copies that folder, then fills the payload from
 * graphical.json and, if needed, extend_fields.json in the temporary source folder. Otherwise it
 * sets up an empty program and creates the temporary json and python files. Either branch points
 * the view model's graphicalJsonFile and graphicalPythonFile at that temporary folder, so they
 * hold the right paths only after this runs.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.program.bean.ExtendFieldsData
import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.BaseJsData
import com.google.gson.reflect.TypeToken
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 初始化数据发射器
 * model 中封装的数据模型
 */
class GraphicalProgramInitFlow(private val model: GraphicalProgramViewModel, private val desFolder: String) {
    suspend operator fun invoke(collector: FlowCollector<BaseJsData<GraphicalJsData>>) {
        val baseJsData = BaseJsData<GraphicalJsData>()
        baseJsData.jsType = 1
        val graphicalJsData = GraphicalJsData()
        baseJsData.data = graphicalJsData

        // 非新建模式且本地有图形化程序目录时复制源文件,否则新建
        val graphicalDirFile = File(model.mLocalSrcPath!!)
        // Both checks are needed: edit mode 0 takes the new-program branch even if the folder
        // exists.
        if (model.mEditMode != 0 && graphicalDirFile.exists()) {
            //有本地源文件code 文件
            FileManager.copyAllFiles2NewPath(model.mLocalSrcPath!!, desFolder)
            model.graphicalPythonFile = File(Constant.GRAPHICAL_TMP_SOURCE + File.separator + "graphical.py")
            model.graphicalJsonFile = File(Constant.GRAPHICAL_TMP_SOURCE + File.separator + "graphical.json")
            val extendFile = File(Constant.GRAPHICAL_TMP_SOURCE + File.separator + "extend_fields.json")
            val graphicalJson = FileManager.readFile(model.graphicalJsonFile)
            XLog.i("graphicalJson : %s", graphicalJson)
            val graphicalJsDataFile = JsonTricks.getSimpleObject(graphicalJson, GraphicalJsData::class.java)
            graphicalJsData.guiType = 1
            graphicalJsData.code_string = graphicalJsDataFile.code_string
            graphicalJsData.var_list = graphicalJsDataFile.var_list
            graphicalJsData.org_lan = graphicalJsDataFile.org_lan
            // extend_fields inside graphical.json wins; extend_fields.json is the fallback, and
            // with neither the field keeps whatever GraphicalJsData starts with.
            if (graphicalJsDataFile.extend_fields != null) {
                graphicalJsData.extend_fields = graphicalJsDataFile.extend_fields
                XLog.i("当前 json数据中extend_fields值为: %s", graphicalJsData.extend_fields.compatible)
            } else if (FileTricks.isFileExist(extendFile.absolutePath)) {
                val extendFileJson = FileManager.readFile(extendFile)
                graphicalJsData.extend_fields = JsonTricks.getSimpleObject(
                    extendFileJson, object : TypeToken<ExtendFieldsData?>() {}.type
                )
                XLog.i("当前本地文件数据中extend_fields值为: %s", graphicalJsData.extend_fields.compatible)
            } else {
                XLog.i("最老版本没有为extend_fields值")
            }
            graphicalJsData.res = graphicalJsDataFile.res
        } else {
            //没有本地源文件目录
            graphicalJsData.guiType = 0
            graphicalJsData.code_string = ""
            val extendFieldsData = ExtendFieldsData()
            extendFieldsData.compatible = 2
            extendFieldsData.oth = ""
            graphicalJsData.extend_fields = extendFieldsData
            val dir = File(Constant.GRAPHICAL_TMP_SOURCE)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            model.graphicalJsonFile = File(Constant.GRAPHICAL_TMP_SOURCE + File.separator + "graphical.json")
            model.graphicalPythonFile = File(Constant.GRAPHICAL_TMP_SOURCE + File.separator + "graphical.py")
            try {
                // createNewFile returns false and leaves a file alone if it already exists, so
                // earlier temporary content is kept; an IOException is only printed and the
                // payload is still emitted.
                model.graphicalJsonFile?.createNewFile()
                model.graphicalPythonFile?.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached once per call unless a file read or parse above throws.
        collector.emit(baseJsData)
    }
}
