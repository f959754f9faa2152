/*
 * Paged room query where mode picks active, archived, banned or all rooms.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

data class GetRoomsBesidaInput(
    val page: Int,
    val limit: Int,
    val mode: Mode
) {
    enum class Mode {
        ACTIVE,
        ARCHIVED,
        BANNED,
        ALL
    }
}
