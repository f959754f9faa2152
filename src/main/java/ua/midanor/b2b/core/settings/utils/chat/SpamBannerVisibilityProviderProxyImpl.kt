package ua.midanor.b2b.core.settings.utils.chat

import ua.midanor.b2b.core.settings.data.settings.Settings

/**
 * A hidden banner stays hidden: the room is remembered in the app settings.
 */
class SpamBannerVisibilityProviderProxyImpl(
    private val appSettings: Settings,
) : SpamBannerVisibilityProviderProxy {

    companion object {
        private const val KEY_SPAM_BANNER_HIDDEN = "KEY_SPAM_BANNER_HIDDEN_"
    }

    override fun hideBanner(roomId: String) {
        appSettings.putBoolean(KEY_SPAM_BANNER_HIDDEN + roomId, true)
    }

    override fun isBannerVisible(roomId: String): Boolean =
        !appSettings.getBoolean(KEY_SPAM_BANNER_HIDDEN + roomId)
}
