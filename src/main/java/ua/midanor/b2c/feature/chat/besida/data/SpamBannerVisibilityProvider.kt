/*
 * Declares per-room spam banner checks and hiding, keyed by room ID.
 */
package ua.midanor.b2c.feature.chat.besida.data

interface SpamBannerVisibilityProvider {

    fun isBannerVisible(roomId: String): Boolean

    fun hideBanner(roomId: String)
}
