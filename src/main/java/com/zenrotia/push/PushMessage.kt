/*
 * Platform-neutral push message: optional title and body plus the string data payload.
 */
package com.zenrotia.push

data class PushMessage(
    val title: String?,
    val body: String?,
    val data: Map<String, String>,
)
