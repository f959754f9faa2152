/*
 * Five colour styles that an avatar can take.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

enum class AvatarStyle {
    PURPLE,
    GREEN,
    RED,
    ORANGE,
    BLUE;
}
