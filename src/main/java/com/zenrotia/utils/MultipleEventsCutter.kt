/*
 * Runs an event only if more than one second has passed since the last accepted one, so rapid
 * repeated clicks act once.
 */
package com.zenrotia.utils

private const val DEFAULT_CLICK_DEBOUNCE = 1_000L

class MultipleEventsCutter {

    private var lastEventTime: Long = 0L

    private val now: Long
        get() = System.currentTimeMillis()

    fun processEvent(event: () -> Unit) {
        if ((now - lastEventTime) > DEFAULT_CLICK_DEBOUNCE) {
            event.invoke()
            lastEventTime = now
        }
    }
}
