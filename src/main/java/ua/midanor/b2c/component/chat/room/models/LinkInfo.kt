/*
 * Holds one link's url and its start and end character offsets.
 */
package ua.midanor.b2c.component.chat.room.models

internal data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int,
)
