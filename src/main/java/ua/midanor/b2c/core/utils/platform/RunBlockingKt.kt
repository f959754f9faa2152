/*
 * Wraps kotlinx.coroutines.runBlocking, blocking the calling thread until the block returns its
 * result.
 */
package ua.midanor.b2c.core.utils.platform

import kotlinx.coroutines.CoroutineScope

public fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.runBlocking(block = block)
