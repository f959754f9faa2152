/*
 * Enumerates two button shapes, with no properties or logic attached.
 */
package ua.midanor.b2c.core.design.composable.button

enum class ButtonShape {
    ROUNDED,
    PILL
}
