/*
 * Wraps a single label; the companion constants are raw presence strings, and IN_STOCK stands for
 * "presence_for_sure" rather than its own name.
 */
package com.zenrotia.data.model.hardcode

class ProductPresenceType(
    val label: String
) {
    companion object {
        const val NONE = "none"
        const val ORDER = "order"
        const val IN_STOCK = "presence_for_sure"
        const val NOT_AVAIL = "not_avail"
        const val AVAIL = "avail"
        const val SERVICE = "service"
    }
}
