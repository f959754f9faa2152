/*
 * Fixed set of colour styles a client avatar can take.
 */
package ua.midanor.b2b.core.clients.domain.models

enum class AvatarStyle {
    PURPLE,
    GREEN,
    RED,
    ORANGE,
    BLUE
}
