// Stand-in for RxHttp's OutputStreamFactory (library not served): where a download is written.
package rxhttp.wrapper.callback

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

abstract class OutputStreamFactory<T> {
    abstract val result: T
    abstract fun openOutputStream(append: Boolean): OutputStream
}

/** Writes the download to the file at [path], creating its folder; the result is the path. */
open class FileOutputStreamFactory(private val path: String) : OutputStreamFactory<String>() {
    override val result: String get() = path

    override fun openOutputStream(append: Boolean): OutputStream {
        val file = File(path)
        file.parentFile?.mkdirs()
        return FileOutputStream(file, append)
    }
}
