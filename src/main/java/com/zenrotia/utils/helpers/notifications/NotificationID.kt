/*
 * Hands out process-wide notification ids starting from 1, incremented atomically so concurrent
 * callers get distinct values.
 */
package com.zenrotia.utils.helpers.notifications

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {
    private val generatorIDs = AtomicInteger(0)
    fun generateId() = generatorIDs.incrementAndGet()
}
