package com.zenrotia.feature.chat.dependencies.providers

import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider

/**
 * Fixed endpoints: a WebSocket base for chat and an HTTPS base for Komora.
 */
class BesidaUrlProviderImpl : BesidaUrlProvider {
    override fun getChatBaseUrl(): String = "wss://chat.example/ws"

    override fun getKomoraBaseUrl(): String = "https://files.example"
}
