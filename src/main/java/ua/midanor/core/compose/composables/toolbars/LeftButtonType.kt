/*
 * Lists the three options for the toolbar's left button, including hiding it.
 */
package ua.midanor.core.compose.composables.toolbars

enum class LeftButtonType {
    BACK, CLOSE, HIDDEN
}
