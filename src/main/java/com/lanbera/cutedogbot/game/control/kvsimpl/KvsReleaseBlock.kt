/*
 * Suspending wrapper that runs the given release lambda directly on the caller's coroutine.
 */
package com.lanbera.cutedogbot.game.control.kvsimpl

//协程
suspend fun runReleaseBlock(releaseBlock: () -> Unit) {
        releaseBlock()
}
