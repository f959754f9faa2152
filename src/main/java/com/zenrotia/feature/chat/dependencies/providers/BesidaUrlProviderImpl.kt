package com.zenrotia.feature.chat.dependencies.providers

import com.zenrotia.BuildConfig
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider

/**
 * A WebSocket base for chat and an HTTPS base for Komora: fixed hosts, unless BuildConfig.SERVER_URL is set.
 */
class BesidaUrlProviderImpl : BesidaUrlProvider {
    override val chatBaseUrl: String get() = BuildConfig.SERVER_URL?.replaceFirst("http", "ws")?.plus("/ws") ?: "wss://chat.example/ws"

    override val komoraBaseUrl: String get() = BuildConfig.SERVER_URL ?: "https://files.example"
}
