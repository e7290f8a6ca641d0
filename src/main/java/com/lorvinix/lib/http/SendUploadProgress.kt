/*
 * Streams an upload through a producer channel. Progress items are sent while the body uploads,
 * and one final item wraps the string response.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.ProgressT

suspend fun ProducerScope<ProgressT<String>>.sendUploadProgress(factory: BodyParamFactory,
                                                                await: Await<String>) {
    // The callback must be attached before await() runs, because await() suspends until the upload
    // ends and would miss every update.
    factory.param.setProgressCallback(UploadProgressCallback(this))
    // trySend does not suspend, and its result is ignored, so an item the channel cannot accept is
    // lost.
    trySend(ProgressT(await.await()))
}
