package com.lorvinix.lib.http

/** Default upload progress callback that ignores every update. */
object UploadProgressListener : (Int) -> Unit {
    /**
     * The empty body makes this a no-op wherever an (Int) -> Unit is expected.
     */
    override fun invoke(progress: Int) {}
}
