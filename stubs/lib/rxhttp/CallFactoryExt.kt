// Stand-in for RxHttp's coroutine extensions (library not served): toParser, toClass and toFlow run the
// request on okhttp and parse the answer with the given parser.
package rxhttp

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser

/**
 * With append set, the download only opens its output for appending and sends no Range header
 * asking the server for the rest, unlike the resumed downloads of RxHttp.
 */
fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        newCall().execute().use { parser.onParse(it) }
    }
}

inline fun <reified T> CallFactory.toClass(): Await<T> = toParser(object : SimpleParser<T>() {})

fun <T> CallFactory.toFlow(parser: Parser<T>): Flow<T> = flow { emit(toParser(parser).await()) }

/** Downloads the body into [osFactory]'s stream, reporting [progress]; emits the factory's result. */
fun <T> CallFactory.toFlow(
    osFactory: OutputStreamFactory<T>,
    append: Boolean = false,
    progress: (suspend (Progress) -> Unit)? = null
): Flow<T> = flow {
    val call = newCall()
    val resp = call.execute()
    resp.use { response ->
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val body = response.body ?: throw IOException("empty body")
        val total = body.contentLength()
        var done = 0L
        var last = -1
        osFactory.openOutputStream(append).use { out ->
            val buf = ByteArray(8192)
            val input = body.byteStream()
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                done += n
                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                if (progress != null && percent != last) {
                    last = percent
                    progress(Progress(percent, done, total))
                }
            }
        }
        if (progress != null && last != 100) progress(Progress(100, done, if (total > 0) total else done))
    }
    emit(osFactory.result)
}.flowOn(Dispatchers.IO)

/** Uploads with progress: [progress] gets each step, the flow emits the parsed answer once. */
inline fun <reified T> BodyParamFactory.toFlow(
    noinline progress: suspend (Progress) -> Unit
): Flow<T> = toFlowProgress(object : SimpleParser<T>() {}, progress)

fun <T> BodyParamFactory.toFlowProgress(parser: Parser<T>, progress: suspend (Progress) -> Unit): Flow<T> {
    val steps = callbackFlow<ProgressT<T>> {
        param.setProgressCallback { p, cur, total -> trySend(ProgressT(p, cur, total)) }
        launch {
            try {
                send(ProgressT(toParser(parser).await()))
                close()
            } catch (e: Throwable) {
                close(e)
            }
        }
        awaitClose()
    }
    return flow {
        steps.collect {
            @Suppress("UNCHECKED_CAST")
            if (it.isResult) emit(it.result as T) else progress(it)
        }
    }
}
