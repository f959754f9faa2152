package com.zenrotia.push.worker

/**
 * Data-push states, each holding the string sent as the request's status.
 */
enum class NotificationStatus(val status: String) {
    DELIVERED("delivered"),
    CLICKED("clicked")
}
