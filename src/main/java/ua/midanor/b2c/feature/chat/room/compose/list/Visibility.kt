/*
 * Two-state enum telling whether an element is shown or gone.
 */
package ua.midanor.b2c.feature.chat.room.compose.list

enum class Visibility { VISIBLE, GONE }
