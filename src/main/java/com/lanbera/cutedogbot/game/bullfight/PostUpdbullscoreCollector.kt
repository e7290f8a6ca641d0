/*
 * Reports a finished score upload to Flutter: each emitted value sends a map with result 1 over
 * the method channel and shows a localized upload-success toast.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.FlowCollector

class PostUpdbullscoreCollector<T : Any> constructor(private val result: MethodChannel.Result) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val map = mutableMapOf<String, Any?>()
        // 1 marks success; the error handler sends 0 under the same key.
        map["result"] = 1
        result.success(map)
        ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.common_upload_success))
    }
}
