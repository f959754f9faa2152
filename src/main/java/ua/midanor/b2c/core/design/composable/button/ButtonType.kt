/*
 * Lists eight button variants: five plain ones and three prefixed TEXT_.
 */
package ua.midanor.b2c.core.design.composable.button

enum class ButtonType {
    PRIMARY, SECONDARY, YELLOW, GRAY, WHITE,

    TEXT_VIOLET,
    TEXT_YELLOW,
    TEXT_BLACK,
}
