package ua.midanor.b2b.core.settings.utils.chat

/**
 * Whether the spam warning banner of a chat room is still shown; kept per room.
 */
interface SpamBannerVisibilityProviderProxy {
    fun hideBanner(roomId: String)

    fun isBannerVisible(roomId: String): Boolean
}
