/*
 * Posts each init payload to webViewData; postValue works off the main thread, and observers may
 * see only the latest of quick posts.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.BaseJsData
import kotlinx.coroutines.flow.FlowCollector

class GraphicalProgramWebViewCollector(private val model: GraphicalProgramViewModel) : FlowCollector<BaseJsData<GraphicalJsData>> {
    override suspend fun emit(value: BaseJsData<GraphicalJsData>) {
        model.webViewData.postValue(value)
    }

}
