/*
 * Selects what TextFieldTrailingIcon draws: a tappable clear button or a static done check.
 */
package ua.midanor.b2c.core.design.composable.input.trailingIcon

enum class TextFieldTrailingIconType {
    CLEAR,
    DONE
}
