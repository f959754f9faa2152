/*
 * Adapts SpamBannerVisibilityProvider to SpamBannerVisibilityProviderProxy, forwarding hide and
 * visibility checks per room id with no added logic or state.
 */
package com.zenrotia.feature.chat.dependencies.providers

import ua.midanor.b2b.core.settings.utils.chat.SpamBannerVisibilityProviderProxy
import ua.midanor.b2c.feature.chat.besida.data.SpamBannerVisibilityProvider

class SpamBannerVisibilityProviderImpl(
    private val proxy: SpamBannerVisibilityProviderProxy
) : SpamBannerVisibilityProvider {

    override fun hideBanner(roomId: String) {
        proxy.hideBanner(roomId)
    }

    override fun isBannerVisible(roomId: String): Boolean {
        return proxy.isBannerVisible(roomId)
    }
}
