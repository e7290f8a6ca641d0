package com.lanbera.cutedogbot.http

// Resumes a suspended emit on the owning collector.
class LoginOutApiSuccessCollectorContinuation(
    private val owner: LoginOutApiSuccessCollector
) {
    var result: Any? = null

    /**
     * The owner's onSuccess is always called with null; the passed value is kept only in result.
     */
    suspend operator fun invoke(result: Any?) {
        this.result = result
        owner.emit(null)
    }
}
