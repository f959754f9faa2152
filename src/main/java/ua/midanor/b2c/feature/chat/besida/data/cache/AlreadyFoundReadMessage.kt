/*
 * Holds two mutable flags for whether my and the opponent's last-read message were found.
 */
package ua.midanor.b2c.feature.chat.besida.data.cache

data class AlreadyFoundReadMessage(
    var foundMyLastRead: Boolean = false,
    var foundOpponentLastRead: Boolean = false,
) {
}
