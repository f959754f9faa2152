package com.zenrotia.feature.chat.dependencies

import ua.midanor.b2c.feature.chat.ChatUserAgent

/**
 * Same shape as the app's HTTP user agent: "bazaarCabinet-android/<version>/<device>".
 */
class ChatUserAgentImpl(
    private val device: String,
    private val appVersion: String,
) : ChatUserAgent {
    override fun getAgent(): String = "bazaarCabinet-android/$appVersion/$device"
}
