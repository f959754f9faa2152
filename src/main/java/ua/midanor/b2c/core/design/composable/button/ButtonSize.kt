/*
 * Enumerates two button sizes; ButtonSizeKt adds their padding and minimum height.
 */
package ua.midanor.b2c.core.design.composable.button

enum class ButtonSize {
    SMALL,
    DEFAULT
}
