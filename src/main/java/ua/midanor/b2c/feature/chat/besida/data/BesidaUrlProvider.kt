package ua.midanor.b2c.feature.chat.besida.data

/**
 * Provides the base URLs used by the Besida chat feature.
 */
interface BesidaUrlProvider {

    /**
     * Komora base URL.
     *
     * Used as the prefix for file URLs built from media IDs.
     */
    val komoraBaseUrl: String

    /**
     * Besida chat backend base URL.
     */
    val chatBaseUrl: String
}
